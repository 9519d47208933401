/*
 * Binds the nine views of a comment row to the fields of CommentAdapter.CommentViewHolder and
 * releases them again. The constructor resolves each view from the row by id and class and assigns
 * it to the holder. unbind sets those fields back to null. The two calls pair up: unbind is valid
 * once after construction and throws on any later call.
 */
package com.fentalin.krestioc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.customwidgets.RoundedImageView.RoundedImageView;

/**
 * ButterKnife.bind creates this from CommentViewHolder's constructor.
 */
public class CommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
    private CommentAdapter.CommentViewHolder target;

    @UiThread
    public CommentAdapter$CommentViewHolder_ViewBinding(CommentAdapter.CommentViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, with the quoted field
        // text in the message, so every id here must exist in the comment_item layout.
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", RoundedImageView.class);
        target.postedBy = Utils.findRequiredViewAsType(source, R.id.posted_by, "field 'postedBy'", TextView.class);
        target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", TextView.class);
        target.commentItem = Utils.findRequiredViewAsType(source, R.id.comment_item, "field 'commentItem'", TextView.class);
        target.attachmentBadge = Utils.findRequiredViewAsType(source, R.id.attachmentBadge, "field 'attachmentBadge'", TextView.class);
        target.imageAttachment = Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttachment'", ImageView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
        target.reportComment = Utils.findRequiredViewAsType(source, R.id.report_comment, "field 'reportComment'", TextView.class);
        target.commentMainLayout = Utils.findRequiredViewAsType(source, R.id.commentMainLayout, "field 'commentMainLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentAdapter.CommentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a second unbind hit the check above and
        // throw.
        this.target = null;

        target.profileImage = null;
        target.postedBy = null;
        target.commentTime = null;
        target.commentItem = null;
        target.attachmentBadge = null;
        target.imageAttachment = null;
        target.loader = null;
        target.reportComment = null;
        target.commentMainLayout = null;
    }
}
