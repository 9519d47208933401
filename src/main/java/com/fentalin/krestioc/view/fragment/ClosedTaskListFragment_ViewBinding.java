/*
 * Connects the views of a ClosedTaskListFragment layout to its fields and routes taps on the retry
 * view to the fragment's onViewClicked. Bindings are all made in the constructor and released
 * together by unbind, which is allowed once.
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

public class ClosedTaskListFragment_ViewBinding implements Unbinder {
  private ClosedTaskListFragment target;

  /**
   * Kept only so unbind can remove the retry listener.
   */
  private View view2131231097;

  @UiThread
  public ClosedTaskListFragment_ViewBinding(final ClosedTaskListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // One lookup yields the view used both for the retryBtn field and for the listener.
    View view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls straight into the fragment, which the listener holds through the captured target.
        target.onViewClicked();
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClosedTaskListFragment target = this.target;
    // target is null after the first unbind, so repeat calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;

    // Detaching the listener lets the retry view stop referencing the fragment.
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
