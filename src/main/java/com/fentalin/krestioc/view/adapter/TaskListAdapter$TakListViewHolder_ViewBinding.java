/*
 * Links the nine view fields of a task row holder, including a loading spinner, to the views under
 * a row root, and releases them on unbind. All fields are assigned in the constructor, so the
 * holder can use them as soon as it is built.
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

public class TaskListAdapter$TakListViewHolder_ViewBinding implements Unbinder {
  private TaskListAdapter.TakListViewHolder target;

  @UiThread
  public TaskListAdapter$TakListViewHolder_ViewBinding(TaskListAdapter.TakListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing from the row layout
    // or the view's class differs, so a layout mismatch shows up at bind time.
    target.taskIMageIV = Utils.findRequiredViewAsType(source, R.id.taskIMageIV, "field 'taskIMageIV'", ImageView.class);
    target.imageLoader = Utils.findRequiredViewAsType(source, R.id.imageLoader, "field 'imageLoader'", AVLoadingIndicatorView.class);
    target.taskTitelTV = Utils.findRequiredViewAsType(source, R.id.taskTitelTV, "field 'taskTitelTV'", TextView.class);
    target.taskDescriptionTV = Utils.findRequiredViewAsType(source, R.id.taskDescriptionTV, "field 'taskDescriptionTV'", TextView.class);
    target.createdBtTV = Utils.findRequiredViewAsType(source, R.id.createdBtTV, "field 'createdBtTV'", TextView.class);
    target.createdOnTV = Utils.findRequiredViewAsType(source, R.id.createdOnTV, "field 'createdOnTV'", TextView.class);
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", LinearLayout.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", ImageView.class);
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.mainBg, "field 'mainBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListAdapter.TakListViewHolder target = this.target;
    // The first unbind nulls target, so any repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer references the row's views after unbinding.
    target.taskIMageIV = null;
    target.imageLoader = null;
    target.taskTitelTV = null;
    target.taskDescriptionTV = null;
    target.createdBtTV = null;
    target.createdOnTV = null;
    target.mainLinear = null;
    target.attachmentIcon = null;
    target.mainBg = null;
  }
}
