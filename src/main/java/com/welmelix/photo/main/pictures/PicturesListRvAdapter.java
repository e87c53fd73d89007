package com.welmelix.photo.main.pictures;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelix.photo.R;
import com.welmelix.photo.remote.model.Images;
import com.welmelix.photo.utils.Utils;

import java.util.List;

/**
 * The grid's cells, one picture each; a tap passes the cell's position.
 */
public class PicturesListRvAdapter extends RecyclerView.Adapter<PicturesListRvAdapter.ViewHolder> {

    private final Context context;
    private final List<Images> imagesList;
    private final PassPosition passPosition;

    public PicturesListRvAdapter(Context context, List<Images> imagesList, PassPosition passPosition) {
        this.context = context;
        this.imagesList = imagesList;
        this.passPosition = passPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Utils.loadImage(holder.ivImage, imagesList.get(position).getPath());
        holder.itemView.setOnClickListener(view -> passPosition.getPosition(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView ivImage;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
