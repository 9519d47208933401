/*
 * Lists a task's comments in a RecyclerView, showing the author, text, formatted time and
 * attachment count for each row. Rows whose author id equals the id given to the constructor get a
 * distinct background. Tapping the attachment icon turns every attachment of that comment into an
 * image URL and opens SlideshowDialogFragment through the given FragmentManager, starting at the
 * first image. The Context used for colors and date formatting is taken in onCreateViewHolder and
 * shared by all bindings.
 */
package com.fentalin.krestioc.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.customwidgets.RoundedImageView.RoundedImageView;
import com.fentalin.krestioc.model.task.AllCommentDataItem;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.fragment.SlideshowDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    List<AllCommentDataItem> allCommentData;
    Context context;
    /**
     * Rebuilt on each attachment tap and passed to the dialog in its arguments.
     */
    private ArrayList<String> images;
    FragmentManager fragmentManager;
    /**
     * Compared with each comment's updater id to pick the self color. It must be non-null, because
     * equals is called on it.
     */
    String assignedTaskById;

    public CommentAdapter(List<AllCommentDataItem> allCommentData, FragmentManager fragmentManager, String assignedTaskById) {
        this.allCommentData = allCommentData;
        this.fragmentManager = fragmentManager;
        this.assignedTaskById = assignedTaskById;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        // All binding happens here in the adapter; the holder only carries the views.
        AllCommentDataItem allCommentDataItem = allCommentData.get(position);
        Log.i("TAG", "onBindViewHolderCooment: "+allCommentDataItem.getTaskUpdatedTaskComment());
        holder.postedBy.setText(allCommentDataItem.getAssignedTaskUpdatedBy());
        holder.commentItem.setText(allCommentDataItem.getTaskUpdatedTaskComment());
        String nowDate = Singleton.getInstance().parseDateToddMMyyyy(context, allCommentDataItem.getTaskUpdateTime());
        holder.commentTime.setText(nowDate);
        if (assignedTaskById.equals(allCommentDataItem.getAssignedTaskUpdatedByID())) {
            holder.commentMainLayout.setBackgroundColor(context.getResources().getColor(R.color.commentselfcolor));
        } else {
            holder.commentMainLayout.setBackgroundColor(context.getResources().getColor(R.color.colorbg));
        }
        if (allCommentDataItem.getTaskAttachment().size() > 0) {
            holder.imageAttachment.setVisibility(View.VISIBLE);
            holder.attachmentBadge.setVisibility(View.VISIBLE);
            // The badge shows the attachment count; for example, a comment with three attachments
            // shows "3".
            holder.attachmentBadge.setText(String.valueOf(allCommentDataItem.getTaskAttachment().size()));

            // The listener captures this item, so a tap opens the attachments of the comment most
            // recently bound to this row.
            holder.imageAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh list on each tap keeps earlier taps from piling up duplicate URLs.
                    images = new ArrayList<>();
                    Log.i("TAG", "onBindViewHoldersss: "+allCommentDataItem.getTaskAttachment().size());
                    for (int i = 0; i < allCommentDataItem.getTaskAttachment().size(); i++) {
                        String attachment = allCommentDataItem.getTaskAttachment().get(i);
                        // Each name is trimmed before Singleton turns it into a URL.
                        String imageUrl = Singleton.getInstance().getImageUrlInCurrectFormat(attachment.trim());
                        images.add(imageUrl);

                    }
                    Log.i("TAG", "setProductImagesSSSS: "+ String.valueOf(images));
                    Bundle bundle = new Bundle();
                    // The dialog receives the URL list under "images" and the start index under
                    // "position"; 0 opens the first attachment.
                    bundle.putStringArrayList("images", images);
                    bundle.putInt("position", 0);

                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    // show commits the transaction and adds the dialog under the tag "slideshow".
                    newFragment.show(ft, "slideshow");
                }
            });

        } else {
            // Both are hidden so that a recycled row does not keep the previous comment's icon and
            // count.
            holder.imageAttachment.setVisibility(View.GONE);
            holder.attachmentBadge.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        return allCommentData.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_image)
        RoundedImageView profileImage;
        @BindView(R.id.posted_by)
        TextView postedBy;
        @BindView(R.id.comment_time)
        TextView commentTime;
        @BindView(R.id.comment_item)
        TextView commentItem;
        @BindView(R.id.attachmentBadge)
        TextView attachmentBadge;
        @BindView(R.id.image_attachment)
        ImageView imageAttachment;
        @BindView(R.id.loader)
        ProgressBar loader;
        @BindView(R.id.report_comment)
        TextView reportComment;
        @BindView(R.id.commentMainLayout)
        LinearLayout commentMainLayout;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
