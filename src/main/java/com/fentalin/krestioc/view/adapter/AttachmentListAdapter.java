/*
 * Feeds a horizontal strip of file thumbnails from a list of paths that the owning screen shares
 * and edits. Each row loads its file with Glide. Tapping a row's cross sends the row's index to
 * ImageCrossListener, which removes that path and refreshes the adapter.
 */
package com.fentalin.krestioc.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.ImageCrossListener;

import java.io.File;
import java.util.List;

/**
 * Thumbnails of the files chosen for a task, comment, message or reply; the cross on each one
 * asks the screen to remove it.
 */
public class AttachmentListAdapter extends RecyclerView.Adapter<AttachmentListAdapter.AttachmentViewHolder> {

    /**
     * The caller's own list is kept, so the screen adds and removes paths itself and then calls
     * notifyDataSetChanged.
     */
    private final List<String> filePaths;
    private final ImageCrossListener imageCrossListener;

    public AttachmentListAdapter(List<String> filePaths, ImageCrossListener imageCrossListener) {
        this.filePaths = filePaths;
        this.imageCrossListener = imageCrossListener;
    }

    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attachment_item, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AttachmentViewHolder holder, int position) {
        // Each path is loaded as a local file, and the task icon shows until the image arrives.
        Glide.with(holder.itemView.getContext())
                .load(new File(filePaths.get(position)))
                .placeholder(R.drawable.task_image_icon)
                .into(holder.attachmentImage);
        holder.crossIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read when the cross is tapped, not when the row is bound, so it
                // matches the list after earlier removals.
                imageCrossListener.removeImage(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        ImageView attachmentImage;
        ImageView crossIcon;

        AttachmentViewHolder(View itemView) {
            super(itemView);
            attachmentImage = (ImageView) itemView.findViewById(R.id.attachmentImage);
            crossIcon = (ImageView) itemView.findViewById(R.id.crossIcon);
        }
    }
}
