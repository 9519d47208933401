/*
 * Connects the nine view fields of a MyMessageViewHolder to the views with matching ids in a row
 * view, and nulls them on unbind. Each lookup checks that the id exists and casts the view to the
 * field's type, so the row layout must contain all nine ids with compatible view classes.
 */
package com.fentalin.krestioc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.utils.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class MyMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private MyMessageViewHolder target;

  @UiThread
  public MyMessageViewHolder_ViewBinding(MyMessageViewHolder target, View source) {
    this.target = target;

    // previousMsg and messageBody are looked up as CustomTextView, so those ids must be that class
    // or a subclass, or the lookup throws.
    target.previousMsg = Utils.findRequiredViewAsType(source, R.id.previousMsg, "field 'previousMsg'", CustomTextView.class);
    target.roundedImageMy = Utils.findRequiredViewAsType(source, R.id.roundedImageMy, "field 'roundedImageMy'", RoundedImageView.class);
    target.imageLoaderMy = Utils.findRequiredViewAsType(source, R.id.imageLoaderMy, "field 'imageLoaderMy'", AVLoadingIndicatorView.class);
    target.imageNumberMy = Utils.findRequiredViewAsType(source, R.id.imageNumberMy, "field 'imageNumberMy'", TextView.class);
    target.imageLayoutMy = Utils.findRequiredViewAsType(source, R.id.imageLayoutMy, "field 'imageLayoutMy'", RelativeLayout.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.message_body, "field 'messageBody'", CustomTextView.class);
    target.replyIcon = Utils.findRequiredViewAsType(source, R.id.replyIcon, "field 'replyIcon'", ImageView.class);
    target.messageBodyLayout = Utils.findRequiredViewAsType(source, R.id.messageBodyLayout, "field 'messageBodyLayout'", LinearLayout.class);
    target.createdTime = Utils.findRequiredViewAsType(source, R.id.createdTime, "field 'createdTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException instead of nulling fields on a holder that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previousMsg = null;
    target.roundedImageMy = null;
    target.imageLoaderMy = null;
    target.imageNumberMy = null;
    target.imageLayoutMy = null;
    target.messageBody = null;
    target.replyIcon = null;
    target.messageBodyLayout = null;
    target.createdTime = null;
  }
}
