/*
 * Backs the grid of pictures. Each row inflates row_image, whose root is cast to an ImageView and
 * filled from the picture's path. A tap reports the cell's current adapter position through
 * PassPosition. The list is held by reference, so items added to it elsewhere appear once the
 * adapter is notified.
 */
package com.welmelix.photo.main.pictures;

import android.content.Context;
import android.view.LayoutInflater;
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
public class PicturesListRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough because binding reaches the image through itemView
        // alone.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Utils.loadImage((ImageView) holder.itemView, imagesList.get(position).getPath());
        // The position is read when the tap happens, so a cell that has moved since binding
        // reports where it is now; it can be NO_POSITION, which is -1, during a layout change.
        holder.itemView.setOnClickListener(view -> passPosition.getPosition(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }
}
