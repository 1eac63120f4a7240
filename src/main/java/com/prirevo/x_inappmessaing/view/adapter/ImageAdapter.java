/*
 * RecyclerView adapter that shows each ImageItm in an itm_pop_image row and loads its image URL
 * with Picasso. A row with a non-empty link opens that link with an ACTION_VIEW intent when
 * tapped.
 */
package com.prirevo.x_inappmessaing.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.prirevo.x_inappmessaing.R;
import com.prirevo.x_inappmessaing.model.ImageItm;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private ArrayList<ImageItm> items;
    private Context context;

    public ImageAdapter(Context context, ArrayList<ImageItm> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.itm_pop_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, not copied, and must not be null.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.itm_image_im);
        }

        private void bind(int pos) {
            ImageItm item = items.get(pos);
            // Picasso cancels any earlier load into this ImageView, so a recycled row shows only
            // its current item's image.
            Picasso.get().load(item.getImageUrl()).into(imageView);
            // Relies on getLink() returning a non-null string; an empty link means the row has no
            // tap action.
            if (!item.getLink().isEmpty()){
                imageView.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(item.getLink()));
                    context.startActivity(intent);
                });
            } else {
                // Holders are recycled, so the listener is cleared here; otherwise a row reused
                // for a linkless image would still open the previous item's link.
                imageView.setOnClickListener(null);
            }
        }
    }
}
