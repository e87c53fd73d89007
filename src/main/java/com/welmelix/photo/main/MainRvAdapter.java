/*
 * Binds a list of category Data items to a single row layout, showing each item's attachment
 * image, stripped name, attachment count, selection highlight and a new badge. Clicking a non-ads
 * row marks it as the only selected item and reports its id through PassPosition. Clicking an ads
 * row starts an ACTION_VIEW intent instead. The list is held by reference, so isSelected changes
 * made here land on the same Data objects the caller passed in.
 */
package com.welmelix.photo.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welmelix.photo.R;
import com.welmelix.photo.main.pictures.PassPosition;
import com.welmelix.photo.remote.model.Data;
import com.welmelix.photo.utils.Utils;

import java.util.Date;
import java.util.List;

public class MainRvAdapter extends RecyclerView.Adapter<MainRvAdapter.ViewHolder> {

    /**
     * This layout resource id doubles as the view type, because onCreateViewHolder inflates
     * viewType directly, so every row uses this layout.
     */
    private int ROW_PIC_STATUS = R.layout.row_pic_status;
    private List<Data> listImages;
    private PassPosition passPositionMain;
    private String title;
    private Context context;


    public MainRvAdapter(Context context, List<Data> listImages, PassPosition passPositionMain) {
        this.listImages = listImages;
        this.context = context;
        this.passPositionMain = passPositionMain;
    }

    @Override
    public int getItemViewType(int position) {

            return ROW_PIC_STATUS;

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Replaces the constructor's context with the RecyclerView's context, which the click
        // handler later uses to start activities.
        this.context = recyclerView.getContext();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    // Shows the "new" badge for attachments created within the last 30640000 ms
    private void checkNewTag(ViewHolder holder, int position){
        // The timestamp is treated as seconds. Multiplying by 1000L makes the product a long in
        // milliseconds, e.g. 1700000 s becomes 1700000000 ms.
        long time = listImages.get(position).getAttachment().getCreated_at_timestamp().intValue() * 1000L;
        Date now = new Date();

        // Age is now minus the created time. Any age at or under the limit, including a negative
        // age from a future timestamp, shows the badge.
        if(now.getTime() - time <= 30640000L){
            holder.icNew.setVisibility(View.VISIBLE);
        }else {
            holder.icNew.setVisibility(View.GONE);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The highlight comes from the isSelected flag on the Data itself, so it stays correct
        // when rows are recycled.
        if (listImages.get(position).isSelected) {
            holder.viewSelected.setVisibility(View.VISIBLE);
        } else {
            holder.viewSelected.setVisibility(View.GONE);
        }

        if (listImages.get(position).getAttachment() != null) {
            Utils.loadImage(holder.ivImage, listImages.get(position).getAttachment().getPath());
        } else Glide.with(holder.ivImage).clear(holder.ivImage);
        holder.tvTitle.setText(listImages.get(position).getName().replace("photo", ""));
        // Names containing "ads" show the ads label, hide viewBlack and have "photo", "ads" and
        // "athkar" removed from the title, e.g. "photoadsathkarSun" becomes "Sun". Other rows only
        // have "photo" stripped.
        if (listImages.get(position).getName().contains("ads")) {
            holder.tvAds.setVisibility(View.VISIBLE);
            holder.viewBlack.setVisibility(View.GONE);
            title = listImages.get(position).getName().replace("photo", "");
            title = title.replace("ads", "");
            if (listImages.get(position).getName().contains("athkar"))
                title = title.replace("athkar", "");
            holder.tvTitle.setText(title);

        } else {
            holder.tvAds.setVisibility(View.GONE);
            holder.viewBlack.setVisibility(View.VISIBLE);
        }

        // The lambda captures this bind's position. notifyDataSetChanged rebinds every row, so the
        // listeners are refreshed whenever positions could shift.
        holder.itemView.setOnClickListener(view -> {
            if (!listImages.get(position).getName().contains("ads")) {
                passPositionMain.getPosition(listImages.get(position).getId());
                // Clearing every flag before setting this one keeps at most one row selected.
                // notifyDataSetChanged then redraws all rows so the old highlight disappears.
                for (Data data : listImages) {
                    data.isSelected = false;
                }
                listImages.get(position).isSelected = true;
                notifyDataSetChanged();
            } else {
                if (listImages.get(position).getName().contains("ads") && listImages.get(position).getName().contains("athkar")) {
                    Intent browse = new Intent( Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.athkar"));
                    context.startActivity(browse);
                } else {
                    Intent browse = new Intent( Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.athkar"));
                    context.startActivity(browse);
                }
            }
        });

        if (listImages.get(position).getTotal_attachments() != null) {
            holder.tvStatusCount.setText(listImages.get(position).getTotal_attachments() + "");
        }
        // The badge is only computed when an attachment exists, because checkNewTag dereferences
        // it. Otherwise the badge is hidden.
        if (listImages.get(position).getAttachment() != null){
            checkNewTag(holder,position);
        } else holder.icNew.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return listImages.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_ads)
        AppCompatTextView tvAds;
        @BindView(R.id.tv_desc)
        AppCompatTextView tvTitle;
        @BindView(R.id.iv_counts)
        AppCompatImageView ivCounts;
        @BindView(R.id.tv_status_count)
        AppCompatTextView tvStatusCount;
        @BindView(R.id.view_selected)
        View viewSelected;
        @BindView(R.id.viewBlack)
        View viewBlack;
        @BindView(R.id.ic_new)
        AppCompatImageView icNew;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields above from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
