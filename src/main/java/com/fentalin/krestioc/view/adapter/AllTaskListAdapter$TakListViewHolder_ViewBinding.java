/*
 * Wires the row views of an AllTaskListAdapter.TakListViewHolder to its fields and clears them
 * again. The constructor looks up each view in the row by its resource id, casts it to the field's
 * type and stores it on the holder. unbind later nulls those same fields. Construction must come
 * first, and unbind may run only once: a second call finds no target and throws.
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

/**
 * ButterKnife.bind in the holder's constructor reaches this class by its name and passes in the
 * holder and its row view.
 */
public class AllTaskListAdapter$TakListViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is set to null by unbind, which is how a repeated unbind is detected.
     */
    private AllTaskListAdapter.TakListViewHolder target;

    @UiThread
    public AllTaskListAdapter$TakListViewHolder_ViewBinding(AllTaskListAdapter.TakListViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException that quotes the field text if the id is
        // missing from the row or the view is of another class, so the row layout must hold all
        // ten ids.
        target.taskIMageIV = Utils.findRequiredViewAsType(source, R.id.taskIMageIV, "field 'taskIMageIV'", ImageView.class);
        target.imageLoader = Utils.findRequiredViewAsType(source, R.id.imageLoader, "field 'imageLoader'", AVLoadingIndicatorView.class);
        target.taskTitelTV = Utils.findRequiredViewAsType(source, R.id.taskTitelTV, "field 'taskTitelTV'", TextView.class);
        target.taskDescriptionTV = Utils.findRequiredViewAsType(source, R.id.taskDescriptionTV, "field 'taskDescriptionTV'", TextView.class);
        target.createdBtTV = Utils.findRequiredViewAsType(source, R.id.createdBtTV, "field 'createdBtTV'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.createdOnTV = Utils.findRequiredViewAsType(source, R.id.createdOnTV, "field 'createdOnTV'", TextView.class);
        target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", LinearLayout.class);
        target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", ImageView.class);
        target.mainBg = Utils.findRequiredViewAsType(source, R.id.mainBg, "field 'mainBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below still
        // reaches the holder.
        AllTaskListAdapter.TakListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taskIMageIV = null;
        target.imageLoader = null;
        target.taskTitelTV = null;
        target.taskDescriptionTV = null;
        target.createdBtTV = null;
        target.status = null;
        target.createdOnTV = null;
        target.mainLinear = null;
        target.attachmentIcon = null;
        target.mainBg = null;
    }
}
