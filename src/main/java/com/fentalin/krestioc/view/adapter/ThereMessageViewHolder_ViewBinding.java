/*
 * Binds the nine view fields of a ThereMessageViewHolder to child views of a source view, looked
 * up by id, and clears them again in unbind. The constructor resolves each field with
 * findRequiredViewAsType, which throws if a view with that id is missing or has a different type.
 * The holder's fields can therefore be used right after construction. The binding stays valid
 * until unbind, which may run only once.
 */
package com.fentalin.krestioc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.utils.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class ThereMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the bound fields. Setting it to null in unbind is also how
   * a second unbind call is detected.
   */
  private ThereMessageViewHolder target;

  @UiThread
  public ThereMessageViewHolder_ViewBinding(ThereMessageViewHolder target, View source) {
    this.target = target;

    target.previousMsg = Utils.findRequiredViewAsType(source, R.id.previousMsg, "field 'previousMsg'", CustomTextView.class);
    target.roundedImageThere = Utils.findRequiredViewAsType(source, R.id.roundedImageThere, "field 'roundedImageThere'", RoundedImageView.class);
    target.imageLoaderThere = Utils.findRequiredViewAsType(source, R.id.imageLoaderThere, "field 'imageLoaderThere'", AVLoadingIndicatorView.class);
    target.imageNumberThere = Utils.findRequiredViewAsType(source, R.id.imageNumberThere, "field 'imageNumberThere'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.imageLayoutThere = Utils.findRequiredViewAsType(source, R.id.imageLayoutThere, "field 'imageLayoutThere'", RelativeLayout.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.message_body, "field 'messageBody'", CustomTextView.class);
    target.replyIcon = Utils.findRequiredViewAsType(source, R.id.replyIcon, "field 'replyIcon'", ImageView.class);
    target.createdTime = Utils.findRequiredViewAsType(source, R.id.createdTime, "field 'createdTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThereMessageViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the owner must call unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding holds nothing once
    // unbind returns.
    this.target = null;

    target.previousMsg = null;
    target.roundedImageThere = null;
    target.imageLoaderThere = null;
    target.imageNumberThere = null;
    target.name = null;
    target.imageLayoutThere = null;
    target.messageBody = null;
    target.replyIcon = null;
    target.createdTime = null;
  }
}
