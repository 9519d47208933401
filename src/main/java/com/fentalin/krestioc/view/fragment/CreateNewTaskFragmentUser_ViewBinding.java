/*
 * Binds the views of a CreateNewTaskFragmentUser layout to the fragment's fields and routes clicks
 * on five of them to the fragment's onViewClicked(View), then reverses all of it in unbind(). The
 * constructor looks up each view by id in source; ButterKnife's Utils throws
 * IllegalStateException, naming the field in the quoted text, when a required view is missing or
 * has the wrong type. Each clickable view is also kept in a private field so unbind() can detach
 * its listener. The constructor must run first, and unbind() may run only once, because a second
 * call throws.
 */
package com.fentalin.krestioc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.krestioc.R;

public class CreateNewTaskFragmentUser_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null is the marker that the bindings were already
   * cleared.
   */
  private CreateNewTaskFragmentUser target;

  /**
   * The five private View fields hold the views that got click listeners, separately from the
   * target's typed fields, so unbind() can still reach them after those fields are nulled.
   */
  private View editSelectAttachView;

  private View submitButtonView;

  private View startdateTimeView;

  private View enddateTimeView;

  private View userView;

  /**
   * Binding order follows the layout fields; views with a click handler go through
   * findRequiredView plus castView so the untyped View can be kept for unbind().
   */
  @UiThread
  public CreateNewTaskFragmentUser_ViewBinding(final CreateNewTaskFragmentUser target,
      View source) {
    this.target = target;

    target.recyclerViewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerViewTaskList, "field 'recyclerViewTaskList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_select_attach, "field 'editSelectAttach' and method 'onViewClicked'");
    target.editSelectAttach = Utils.castView(view, R.id.edit_select_attach, "field 'editSelectAttach'", TextView.class);
    editSelectAttachView = view;
    // The debouncing listener drops repeated clicks that arrive before the first has been handled;
    // every bound click passes the clicked view, so onViewClicked must tell the five sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleET = Utils.findRequiredViewAsType(source, R.id.titleET, "field 'titleET'", EditText.class);
    target.descriptionET = Utils.findRequiredViewAsType(source, R.id.descriptionET, "field 'descriptionET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startdateTimeET, "field 'startdateTimeET' and method 'onViewClicked'");
    target.startdateTimeET = Utils.castView(view, R.id.startdateTimeET, "field 'startdateTimeET'", EditText.class);
    startdateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input layouts are bound only as fields and get no listener, so unbind() has nothing to
    // detach for them.
    target.startdateTimeLayout = Utils.findRequiredViewAsType(source, R.id.startdateTimeLayout, "field 'startdateTimeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.enddateTimeET, "field 'enddateTimeET' and method 'onViewClicked'");
    target.enddateTimeET = Utils.castView(view, R.id.enddateTimeET, "field 'enddateTimeET'", EditText.class);
    enddateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enddateTimeLayout = Utils.findRequiredViewAsType(source, R.id.enddateTimeLayout, "field 'enddateTimeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.userET, "field 'userET' and method 'onViewClicked'");
    target.userET = Utils.castView(view, R.id.userET, "field 'userET'", EditText.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields (userLayout, remarksET) are plain lookups and take no clicks.
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.userLayout, "field 'userLayout'", TextInputLayout.class);
    target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarksET, "field 'remarksET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewTaskFragmentUser target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // fragment's views while any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTaskList = null;
    target.editSelectAttach = null;
    target.titleET = null;
    target.descriptionET = null;
    target.submitButton = null;
    target.startdateTimeET = null;
    target.startdateTimeLayout = null;
    target.enddateTimeET = null;
    target.enddateTimeLayout = null;
    target.userET = null;
    target.userLayout = null;
    target.remarksET = null;

    // Removing the listeners stops the views from calling onViewClicked on a fragment whose view
    // fields are now null.
    editSelectAttachView.setOnClickListener(null);
    editSelectAttachView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    startdateTimeView.setOnClickListener(null);
    startdateTimeView = null;
    enddateTimeView.setOnClickListener(null);
    enddateTimeView = null;
    userView.setOnClickListener(null);
    userView = null;
  }
}
