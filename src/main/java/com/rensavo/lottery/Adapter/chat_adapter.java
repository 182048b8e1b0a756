/*
 * Renders chat messages in RecyclerView rows inflated from chat_item and loads sender avatars with
 * Picasso. For each position, onBindViewHolder first resets the row's sender views. It then fills
 * them either from JSON packed into the model's name or from the model's separate age, gen, name
 * and image getters.
 */
package com.rensavo.lottery.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.rensavo.lottery.Model.chat_model;
import com.rensavo.lottery.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class chat_adapter extends RecyclerView.Adapter<chat_adapter.MyViewHolder> {
    private Context context;
    private List<chat_model> list;
    public chat_adapter(Context context,List<chat_model> list){
        this.context=context;
        this.list=list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String colors[] = {"#3F51B5", "#FF9800", "#009688", "#673AB7", "#D50000", "#3F51B5", "#388E3C"};
        chat_model chatModel = list.get(position);
        holder.image.setVisibility(View.GONE);
        holder.message.setText(chatModel.getMessage());
        // The sender views are cleared first, so a recycled row shows no earlier row's sender.
        holder.name.setText("");
        holder.age.setText("");
        holder.gen.setText("");
        // The pending Picasso request on this view is cancelled before the placeholder is set.
        // Otherwise a load started for an earlier binding could finish later and overwrite this
        // row's avatar.
        Picasso.get().cancelRequest(holder.imageView);
        holder.imageView.setImageResource(R.drawable.profile);
        // A name holding JSON carries the sender's profile fields
        if (chatModel.getName().contains("{")){
            // The JSON must hold the keys name, age, gen and image. A missing key throws
            // JSONException, which is caught here. Views after the failing key stay cleared.
            try {
                JSONObject jsonObject = new JSONObject(chatModel.getName());
                holder.name.setText(jsonObject.getString("name"));
                holder.age.setText(jsonObject.getString("age"));
                holder.gen.setText(jsonObject.getString("gen"));
                // The image value is an id, not a full address; an image of abc loads the .jpeg
                // with that id from the image host. The load is asynchronous, so the placeholder
                // shows until it completes.
                Picasso.get().load("https://i.imgur.com/"+jsonObject.getString("image")+".jpeg").into(holder.imageView);

            } catch (JSONException e) {
                // On a parse failure only the stack trace is printed. The row still shows its
                // message and date.
                e.printStackTrace();
            }
        }else {

            // Age, gender and name come from the model. With no image, the avatar stays the
            // fallback drawable.
            holder.age.setText(chatModel.getAge());
            holder.gen.setText(chatModel.getGen());
            holder.name.setText(chatModel.getName());
            if (chatModel.getImage() != null) {
                Picasso.get().load("https://i.imgur.com/"+chatModel.getImage()+".jpeg").into(holder.imageView);
            }
        }
        // The date is set after both branches, so it shows even when JSON parsing fails part way.
        holder.date.setText(chatModel.getDate());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class  MyViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        CircleImageView imageView;
        TextView gen;
        TextView age;
        TextView name;
        TextView date;
        TextView message;
        CardView Card;
        /**
         * Child views are looked up once per holder, and later binds of the recycled row reuse
         * these references.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.timage);
            age = itemView.findViewById(R.id.age);
            gen = itemView.findViewById(R.id.gen);
            imageView = itemView.findViewById(R.id.profile_image);
            date = itemView.findViewById(R.id.date);
            name = itemView.findViewById(R.id.name);
            message = itemView.findViewById(R.id.message);

        }
    }
}
