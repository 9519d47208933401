/*
 * Wires the eight view fields of a MessageListViewHolder to the views with matching ids inside a
 * row view, and clears them again on unbind. The constructor looks up each view and casts it to
 * the field's declared type. unbind nulls the same fields, and it can succeed only once per
 * binding.
 */
package com.fentalin.krestioc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.krestioc.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MessageListAdapter$MessageListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated; unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private MessageListAdapter.MessageListViewHolder target;

  @UiThread
  public MessageListAdapter$MessageListViewHolder_ViewBinding(MessageListAdapter.MessageListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row or its
    // view is of another type, so the layout must contain all eight ids with compatible view
    // classes.
    target.taskIMageIV = Utils.findRequiredViewAsType(source, R.id.taskIMageIV, "field 'taskIMageIV'", ImageView.class);
    target.imageLoader = Utils.findRequiredViewAsType(source, R.id.imageLoader, "field 'imageLoader'", AVLoadingIndicatorView.class);
    target.messageDescription = Utils.findRequiredViewAsType(source, R.id.messageDescription, "field 'messageDescription'", TextView.class);
    target.createdBy = Utils.findRequiredViewAsType(source, R.id.createdBy, "field 'createdBy'", TextView.class);
    target.createdOn = Utils.findRequiredViewAsType(source, R.id.createdOn, "field 'createdOn'", TextView.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", ImageView.class);
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", LinearLayout.class);
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.mainBg, "field 'mainBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.MessageListViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskIMageIV = null;
    target.imageLoader = null;
    target.messageDescription = null;
    target.createdBy = null;
    target.createdOn = null;
    target.attachmentIcon = null;
    target.mainLinear = null;
    target.mainBg = null;
  }
}
