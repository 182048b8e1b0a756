/*
 * Shows a list of result records in RecyclerView rows inflated from result_item. The constructor
 * keeps the caller's list. onCreateViewHolder inflates a row, and its holder looks up each text
 * view once. onBindViewHolder then copies the getters of the model at that position into those
 * views, so each row mirrors one ResultModels entry field for field.
 */
package com.rensavo.lottery.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavo.lottery.Model.ResultModels;
import com.rensavo.lottery.R;

import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.MyViewHolder> {
    private List<ResultModels> list;
    private Context context;
    private CardView AdView;

    public ResultAdapter(Context context, List<ResultModels> list){
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.result_item,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ResultModels resultModels = list.get(position);
        // Only the update time gets a fixed prefix; an uptime of 10:05 shows as "✅ Update :
        // 10:05". The other ten views show the model strings unchanged.
        holder.updatetime.setText("✅ Update : "+resultModels.getUptime());
        // Getters and views are paired by name: Twelve* goes to twelve_*, Four* to four_half_*,
        // and Nine* and Two* to nine_* and two_*. A swapped pair would put a value in the wrong
        // view without any error.
        holder.twelve_result.setText(resultModels.getTwelveResult());
        holder.twelve_set.setText(resultModels.getTwelveSet());
        holder.twelve_value.setText(resultModels.getTwelveValue());
        holder.four_half_result.setText(resultModels.getFourResult());
        holder.four_half_set.setText(resultModels.getFourSet());
        holder.four_half_value.setText(resultModels.getFourValue());
        holder.nine_internet.setText(resultModels.getNineInternet());
        holder.nine_modern.setText(resultModels.getNineModern());
        holder.two_internet.setText(resultModels.getTwoInternet());
        holder.two_modern.setText(resultModels.getTwoModern());

    }

    @Override
    public int getItemCount() {
        // There is one row per model. The size is read from the stored list each time, because the
        // list is kept by reference rather than copied.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView number;
        TextView updatetime;
        TextView   twelve_set;
        TextView   twelve_value;
        TextView   twelve_result;
        TextView   four_half_set;
        TextView   four_half_value;

        TextView   four_half_result;
        TextView   nine_modern;
        TextView   nine_internet;
        TextView   two_modern;
        TextView two_internet;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each view is found once when the holder is created, so binding a recycled row only
            // has to set text.
            updatetime = itemView.findViewById(R.id.updatetime);
            twelve_set = itemView.findViewById(R.id.twelve_set);
            twelve_value = itemView.findViewById(R.id.twelve_value);
            twelve_result = itemView.findViewById(R.id.twelve_result);
            four_half_set = itemView.findViewById(R.id.four_half_set);
            four_half_value = itemView.findViewById(R.id.four_half_value);
            four_half_result = itemView.findViewById(R.id.four_half_result);
            nine_modern = itemView.findViewById(R.id.nine_modern);
            nine_internet = itemView.findViewById(R.id.nine_internet);
            two_modern = itemView.findViewById(R.id.two_modern);
            two_internet = itemView.findViewById(R.id.two_internet);

        }
    }

}
