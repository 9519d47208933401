/*
 * Connects MessageDetailFragment's view fields to its layout in one pass when the fragment is
 * bound, and undoes every link in unbind. Each field is found by its id and checked against its
 * declared class, so a missing id or a view of another class throws IllegalStateException at bind
 * time. The views form a list area with a no-connection state and a retry control, plus two
 * parallel groups with "My" and "There" suffixes. Each group has a message body, time, reply icon,
 * image view, loader and image count. Only the retry control gets a click listener; the rest are
 * plain lookups.
 */
package com.fentalin.krestioc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.utils.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Fills 26 view fields of MessageDetailFragment from its layout and binds the retry click.
 */
public class MessageDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on this to refuse a second call.
   */
  private MessageDetailFragment target;

  /**
   * Keeps the retry view so its listener can be removed in unbind after the target's retryBtn
   * field has been nulled.
   */
  private View view2131231097;

  @UiThread
  public MessageDetailFragment_ViewBinding(final MessageDetailFragment target, View source) {
    this.target = target;

    // The field recyclerView is filled from the id recyclerViewChatList, so the field name and the
    // layout id differ; renaming either one needs this line changed too.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewChatList, "field 'recyclerView'", RecyclerView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // Found as a plain View so the listener can be attached, then cast to LinearLayout for the
    // retryBtn field.
    View view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, since the fragment's onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    // The layout's message_body_my view must be a CustomTextView, not just any TextView, or the
    // type check throws.
    target.messageBodyMy = Utils.findRequiredViewAsType(source, R.id.message_body_my, "field 'messageBodyMy'", CustomTextView.class);
    target.createdTimeMy = Utils.findRequiredViewAsType(source, R.id.createdTime_my, "field 'createdTimeMy'", TextView.class);
    target.myMessageLayout = Utils.findRequiredViewAsType(source, R.id.myMessageLayout, "field 'myMessageLayout'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.messageBodyThere = Utils.findRequiredViewAsType(source, R.id.message_body_there, "field 'messageBodyThere'", CustomTextView.class);
    target.createdTimeThere = Utils.findRequiredViewAsType(source, R.id.createdTime_there, "field 'createdTimeThere'", TextView.class);
    target.thereMessageLayout = Utils.findRequiredViewAsType(source, R.id.thereMessageLayout, "field 'thereMessageLayout'", LinearLayout.class);
    target.replyIconMy = Utils.findRequiredViewAsType(source, R.id.replyIconMy, "field 'replyIconMy'", ImageView.class);
    target.messageBodyLayoutMy = Utils.findRequiredViewAsType(source, R.id.messageBodyLayoutMy, "field 'messageBodyLayoutMy'", LinearLayout.class);
    target.replyIconThere = Utils.findRequiredViewAsType(source, R.id.replyIconThere, "field 'replyIconThere'", ImageView.class);
    target.messagebodylayoutThere = Utils.findRequiredViewAsType(source, R.id.messagebodylayoutThere, "field 'messagebodylayoutThere'", LinearLayout.class);
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The image views and loaders are typed as RoundedImageView and AVLoadingIndicatorView from
    // their libraries, so the layout must declare those classes or subclasses of them for these
    // lookups to pass.
    target.roundedImageMy = Utils.findRequiredViewAsType(source, R.id.roundedImageMy, "field 'roundedImageMy'", RoundedImageView.class);
    target.imageLoaderMy = Utils.findRequiredViewAsType(source, R.id.imageLoaderMy, "field 'imageLoaderMy'", AVLoadingIndicatorView.class);
    target.imageLayoutMy = Utils.findRequiredViewAsType(source, R.id.imageLayoutMy, "field 'imageLayoutMy'", RelativeLayout.class);
    target.roundedImageThere = Utils.findRequiredViewAsType(source, R.id.roundedImageThere, "field 'roundedImageThere'", RoundedImageView.class);
    target.imageLoaderThere = Utils.findRequiredViewAsType(source, R.id.imageLoaderThere, "field 'imageLoaderThere'", AVLoadingIndicatorView.class);
    target.imageLayoutThere = Utils.findRequiredViewAsType(source, R.id.imageLayoutThere, "field 'imageLayoutThere'", RelativeLayout.class);
    target.imageNumberThere = Utils.findRequiredViewAsType(source, R.id.imageNumberThere, "field 'imageNumberThere'", TextView.class);
    target.imageNumberMy = Utils.findRequiredViewAsType(source, R.id.imageNumberMy, "field 'imageNumberMy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailFragment target = this.target;
    // Target is cleared before the fields so that any later call throws here instead of touching
    // an unbound fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 26 fields are set to null, the same set the constructor fills, so any use of them after
    // unbind throws NullPointerException.
    target.recyclerView = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.messageBodyMy = null;
    target.createdTimeMy = null;
    target.myMessageLayout = null;
    target.name = null;
    target.messageBodyThere = null;
    target.createdTimeThere = null;
    target.thereMessageLayout = null;
    target.replyIconMy = null;
    target.messageBodyLayoutMy = null;
    target.replyIconThere = null;
    target.messagebodylayoutThere = null;
    target.mainLinearLayout = null;
    target.scrollView = null;
    target.roundedImageMy = null;
    target.imageLoaderMy = null;
    target.imageLayoutMy = null;
    target.roundedImageThere = null;
    target.imageLoaderThere = null;
    target.imageLayoutThere = null;
    target.imageNumberThere = null;
    target.imageNumberMy = null;

    // Removes the retry listener, which holds the fragment through the captured target.
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
