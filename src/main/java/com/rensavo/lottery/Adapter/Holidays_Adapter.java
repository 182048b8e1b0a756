/*
 * Binds a list of holiday models into RecyclerView rows inflated from holiday_item, with one row
 * per list entry. The constructor keeps the caller's list by reference, and getItemCount reads
 * that list's size on each call.
 */
package com.rensavo.lottery.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavo.lottery.Model.Holiday_Models;
import com.rensavo.lottery.R;

import java.util.List;

public class Holidays_Adapter extends RecyclerView.Adapter<Holidays_Adapter.MyViewHolder> {
    private List<Holiday_Models> list;
    private Context context;

    public Holidays_Adapter(Context context,List<Holiday_Models> list){
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.holiday_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Holiday_Models models = list.get(position);
        // Date and content share the date view. A model with date D and content C shows as "(D)
        // C".
        holder.date.setText("("+models.getDate()+") "+models.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView content;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the date view is looked up, since onBindViewHolder writes the whole combined
            // line into it.
            date = itemView.findViewById(R.id.date);
        }
    }
}
