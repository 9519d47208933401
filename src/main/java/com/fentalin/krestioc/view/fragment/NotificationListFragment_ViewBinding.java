/*
 * Connects NotificationListFragment's view fields to views found by id in the inflated layout and
 * routes the retry button's clicks to onViewClicked. unbind undoes both steps, and the fragment
 * may use these fields only between binding and unbinding.
 */
package com.fentalin.krestioc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class NotificationListFragment_ViewBinding implements Unbinder {
  private NotificationListFragment target;

  /**
   * Keeps the retry button view so that unbind can remove its click listener.
   */
  private View view2131231097;

  @UiThread
  public NotificationListFragment_ViewBinding(final NotificationListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or if the view is of a different
    // type, so the layout must contain all these views.
    target.recyclerViewNotificationList = Utils.findRequiredViewAsType(source, R.id.recyclerViewNotificationList, "field 'recyclerViewNotificationList'", RecyclerView.class);
    target.notificationsDataLayout = Utils.findRequiredViewAsType(source, R.id.notificationsDataLayout, "field 'notificationsDataLayout'", RelativeLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
    view2131231097 = view;
    // DebouncingOnClickListener filters out repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws because the target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old views be collected after onDestroyView even while the
    // fragment itself lives on.
    target.recyclerViewNotificationList = null;
    target.notificationsDataLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;

    // Detaching the listener stops a late click from calling onViewClicked after the fields are
    // null.
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
