/*
 * Wires the views of MessageUserListFragmnet's layout into its fields and routes taps on the retry
 * button to onViewClicked. unbind reverses all of this and is reached through the fragment's
 * onDestroyView.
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

public class MessageUserListFragmnet_ViewBinding implements Unbinder {
    private MessageUserListFragmnet target;

    /**
     * Kept so that unbind can detach the click listener from the retry button.
     */
    private View view2131231097;

    @UiThread
    public MessageUserListFragmnet_ViewBinding(final MessageUserListFragmnet target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, and the message names the field.
        target.recyclerViewUserList = Utils.findRequiredViewAsType(source, R.id.recyclerViewUserList, "field 'recyclerViewUserList'", RecyclerView.class);
        target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
        view2131231097 = view;
        // DebouncingOnClickListener collapses rapid repeat taps, so a burst of taps leads to a
        // single onViewClicked call.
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
        MessageUserListFragmnet target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewUserList = null;
        target.noInternetImage = null;
        target.noDataText = null;
        target.retryBtn = null;
        target.noIntenetConnectedLayout = null;

        // Removing the listener means the button can no longer call into the fragment after
        // unbind.
        view2131231097.setOnClickListener(null);
        view2131231097 = null;
    }
}
