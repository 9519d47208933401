/*
 * Binds the views of TaskDescriptionFragment's layout into its fields. Clicks on sendCommentBtn,
 * retryBtn and commentAttacment all go to one onViewClicked(View) method, which gets the clicked
 * view and so can tell the three apart. The constructor looks up each view by id, casting it to
 * the field's declared type, and keeps the three clickable views so unbind can detach their
 * listeners. unbind clears every bound field and listener and may run only once.
 */
package com.fentalin.krestioc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.krestioc.R;
import com.fentalin.krestioc.utils.CustomTextView;

public class TaskDescriptionFragment_ViewBinding implements Unbinder {
  private TaskDescriptionFragment target;

  /**
   * Held here so that unbind can still reach the view and remove its listener after the target's
   * fields are nulled.
   */
  private View sendCommentBtnView;

  private View retryBtnView;

  private View commentAttacmentView;

  @UiThread
  public TaskDescriptionFragment_ViewBinding(final TaskDescriptionFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up as a plain View, stored, then cast into the
    // target field.
    View view;
    // Each lookup throws if its id is missing from the inflated layout or has a different type, so
    // every view listed here is required.
    target.departmentsDrawable = Utils.findRequiredViewAsType(source, R.id.departmentsDrawable, "field 'departmentsDrawable'", CustomTextView.class);
    target.taskRemarksTV = Utils.findRequiredViewAsType(source, R.id.taskRemarksTV, "field 'taskRemarksTV'", TextView.class);
    target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.remarksLayout, "field 'remarksLayout'", LinearLayout.class);
    // remarksViewSepr is bound as a plain View, with no cast.
    target.remarksViewSepr = Utils.findRequiredView(source, R.id.remarksViewSepr, "field 'remarksViewSepr'");
    target.notupdatedByDrawable = Utils.findRequiredViewAsType(source, R.id.notupdatedByDrawable, "field 'notupdatedByDrawable'", CustomTextView.class);
    target.notupdatedBy = Utils.findRequiredViewAsType(source, R.id.notupdatedBy, "field 'notupdatedBy'", TextView.class);
    target.notUpdatedByLayout = Utils.findRequiredViewAsType(source, R.id.notUpdatedByLayout, "field 'notUpdatedByLayout'", LinearLayout.class);
    target.commentListRecyView = Utils.findRequiredViewAsType(source, R.id.commentListRecyView, "field 'commentListRecyView'", RecyclerView.class);
    target.taskDescription = Utils.findRequiredViewAsType(source, R.id.taskDescriptionTV, "field 'taskDescription'", TextView.class);
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'taskTitle'", TextView.class);
    target.commentET = Utils.findRequiredViewAsType(source, R.id.commentET, "field 'commentET'", EditText.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
    target.submittedByTV = Utils.findRequiredViewAsType(source, R.id.submittedByTV, "field 'submittedByTV'", TextView.class);
    target.departmentTV = Utils.findRequiredViewAsType(source, R.id.departmentTV, "field 'departmentTV'", TextView.class);
    // All three click handlers call the same onViewClicked and pass the clicked view p0, which is
    // how that method can tell the buttons apart.
    view = Utils.findRequiredView(source, R.id.sendCommentBtn, "field 'sendCommentBtn' and method 'onViewClicked'");
    target.sendCommentBtn = Utils.castView(view, R.id.sendCommentBtn, "field 'sendCommentBtn'", ImageView.class);
    sendCommentBtnView = view;
    // Debouncing drops a repeated tap that comes right after one is handled, so a double tap does
    // not send the same comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", RelativeLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
    retryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    // sliderTask is a SliderLayout from the slider library; the other fields are framework widgets
    // or the app's CustomTextView.
    target.sliderTask = Utils.findRequiredViewAsType(source, R.id.sliderTask, "field 'sliderTask'", SliderLayout.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.startTimeTV, "field 'startTimeTV'", TextView.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.endTimeTV, "field 'endTimeTV'", TextView.class);
    target.taskAttachment = Utils.findRequiredViewAsType(source, R.id.taskAttachment, "field 'taskAttachment'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
    target.nocomment = Utils.findRequiredViewAsType(source, R.id.nocomment, "field 'nocomment'", TextView.class);
    target.assignedTo = Utils.findRequiredViewAsType(source, R.id.assignedTo, "field 'assignedTo'", TextView.class);
    target.assignedToDrawable = Utils.findRequiredViewAsType(source, R.id.assignedToDrawable, "field 'assignedToDrawable'", CustomTextView.class);
    // The id, the field and the binding text all use the spelling commentAttacment, so a rename
    // has to change all of them together.
    view = Utils.findRequiredView(source, R.id.commentAttacment, "field 'commentAttacment' and method 'onViewClicked'");
    target.commentAttacment = Utils.castView(view, R.id.commentAttacment, "field 'commentAttacment'", ImageView.class);
    commentAttacmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyViewAttachment = Utils.findRequiredViewAsType(source, R.id.recyViewAttachment, "field 'recyViewAttachment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDescriptionFragment target = this.target;
    // Guards against a second unbind. The target is nulled before the fields are cleared, so a
    // repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no references to the destroyed layout.
    target.departmentsDrawable = null;
    target.taskRemarksTV = null;
    target.remarksLayout = null;
    target.remarksViewSepr = null;
    target.notupdatedByDrawable = null;
    target.notupdatedBy = null;
    target.notUpdatedByLayout = null;
    target.commentListRecyView = null;
    target.taskDescription = null;
    target.taskTitle = null;
    target.commentET = null;
    target.commentLayout = null;
    target.submittedByTV = null;
    target.departmentTV = null;
    target.sendCommentBtn = null;
    target.dataLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.sliderTask = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.taskAttachment = null;
    target.loader = null;
    target.nocomment = null;
    target.assignedTo = null;
    target.assignedToDrawable = null;
    target.commentAttacment = null;
    target.recyViewAttachment = null;

    // Listeners are removed last, through the stored views, because the target's fields are
    // already null by this point.
    sendCommentBtnView.setOnClickListener(null);
    sendCommentBtnView = null;
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
    commentAttacmentView.setOnClickListener(null);
    commentAttacmentView = null;
  }
}
