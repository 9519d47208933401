/*
 * Connects OverDueTaskListFragment's view fields to views found by id and routes retry clicks to
 * onViewClicked; unbind clears both, so the fragment may use these fields only between binding and
 * unbinding.
 */
package com.fentalin.krestioc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.krestioc.R;

/**
 * Binds five views and the retry click, which calls onViewClicked.
 */
public class OverDueTaskListFragment_ViewBinding implements Unbinder {
  private OverDueTaskListFragment target;

  /**
   * Keeps the retry button view so that unbind can detach its listener.
   */
  private View view2131231097;

  @UiThread
  public OverDueTaskListFragment_ViewBinding(final OverDueTaskListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or if the view is of a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
    view2131231097 = view;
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
    OverDueTaskListFragment target = this.target;
    // A second unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;

    // Removing the listener stops a late click from reaching onViewClicked once the fields are
    // null.
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
