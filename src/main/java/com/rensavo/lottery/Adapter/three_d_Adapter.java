/*
 * Lists threeD_Models entries in RecyclerView rows inflated from three_d_item. Each row shows the
 * model's date and number in two text views, and the row count follows the size of the list the
 * constructor keeps by reference.
 */
package com.rensavo.lottery.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavo.lottery.Model.threeD_Models;
import com.rensavo.lottery.R;

import java.util.List;

public class three_d_Adapter extends RecyclerView.Adapter<three_d_Adapter.MyViewHolder> {
    private List<threeD_Models> list;
    private Context context;
    public  three_d_Adapter(Context context,List<threeD_Models> list){
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.three_d_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        threeD_Models models = list.get(position);
        holder.date.setText(models.getDate());
        // The model's number goes into the view found under the Three_d id, which the holder
        // stores as threed.
        holder.threed.setText(models.getNumber());

    }

    @Override
    public int getItemCount() {
        // The size is read on each call rather than cached, so it reflects the stored list as it
        // stands.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView threed;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            threed = itemView.findViewById(R.id.Three_d);
        }
    }
}
