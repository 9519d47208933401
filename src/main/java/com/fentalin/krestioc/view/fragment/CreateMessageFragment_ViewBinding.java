/*
 * Connects six views of a CreateMessageFragment layout to its fields. Three of them, the
 * attachment text, the submit button and the user field, send taps to a single onViewClicked(View)
 * handler that receives the tapped view. unbind clears all six fields and detaches the three
 * listeners, and may run only once.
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

public class CreateMessageFragment_ViewBinding implements Unbinder {
  private CreateMessageFragment target;

  /**
   * One stored view per listener, so unbind can remove each.
   */
  private View boundEditSelectAttach;
  private View boundSubmitButton;
  private View boundUserET;

  @UiThread
  public CreateMessageFragment_ViewBinding(final CreateMessageFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; each result is saved in its bound field before the next
    // lookup overwrites it.
    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or has the wrong type.
    target.recyclerViewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerViewTaskList, "field 'recyclerViewTaskList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_select_attach, "field 'editSelectAttach' and method 'onViewClicked'");
    target.editSelectAttach = Utils.castView(view, R.id.edit_select_attach, "field 'editSelectAttach'", TextView.class);
    boundEditSelectAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the shared handler can tell the three sources apart.
        target.onViewClicked(p0);
      }
    });
    // editText1 gets a field but no listener.
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    boundSubmitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // userET is an EditText that is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.userET, "field 'userET' and method 'onViewClicked'");
    target.userET = Utils.castView(view, R.id.userET, "field 'userET'", EditText.class);
    boundUserET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.userLayout, "field 'userLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMessageFragment target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTaskList = null;
    target.editSelectAttach = null;
    target.editText1 = null;
    target.submitButton = null;
    target.userET = null;
    target.userLayout = null;

    // The bound copies still hold the views after the fragment fields are cleared, so the
    // listeners can be removed here.
    boundEditSelectAttach.setOnClickListener(null);
    boundEditSelectAttach = null;
    boundSubmitButton.setOnClickListener(null);
    boundSubmitButton = null;
    boundUserET.setOnClickListener(null);
    boundUserET = null;
  }
}
