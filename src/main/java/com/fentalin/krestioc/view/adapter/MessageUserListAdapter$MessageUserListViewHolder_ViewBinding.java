/*
 * Binds the profileImage and userNameTV fields of a MessageUserListViewHolder to the views with
 * ids profile_image and userNameTV in a row, and clears both on unbind.
 */
package com.fentalin.krestioc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.krestioc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageUserListAdapter$MessageUserListViewHolder_ViewBinding implements Unbinder {
  private MessageUserListAdapter.MessageUserListViewHolder target;

  @UiThread
  public MessageUserListAdapter$MessageUserListViewHolder_ViewBinding(
      MessageUserListAdapter.MessageUserListViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from the row or its view is of another type.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageUserListAdapter.MessageUserListViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.userNameTV = null;
  }
}
