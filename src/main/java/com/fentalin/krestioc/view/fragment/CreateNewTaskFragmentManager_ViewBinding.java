/*
 * Connects sixteen views of a CreateNewTaskFragmentManager layout to its fields and routes taps
 * from seven of them to one onViewClicked(View) handler. The seven are the attachment text, the
 * submit button, the start and end date-time fields, the department and store fields and the user
 * field. The constructor makes all bindings, and unbind clears every field, removes the seven
 * listeners and refuses a second call.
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

public class CreateNewTaskFragmentManager_ViewBinding implements Unbinder {
  private CreateNewTaskFragmentManager target;

  /**
   * One stored view for each of the seven listeners, kept so unbind can detach them after the
   * target fields are nulled.
   */
  private View boundEditSelectAttach;
  private View boundSubmitButton;
  private View boundStartdateTimeET;
  private View boundEnddateTimeET;
  private View boundDepartmentET1;
  private View boundStoreET;
  private View boundUserET;

  @UiThread
  public CreateNewTaskFragmentManager_ViewBinding(final CreateNewTaskFragmentManager target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each value is copied into its bound field before the next
    // lookup replaces it.
    View view;
    // Each required lookup throws an exception naming the field if the id is absent from the
    // layout or the view has the wrong type.
    target.recyclerViewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerViewTaskList, "field 'recyclerViewTaskList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_select_attach, "field 'editSelectAttach' and method 'onViewClicked'");
    target.editSelectAttach = Utils.castView(view, R.id.edit_select_attach, "field 'editSelectAttach'", TextView.class);
    boundEditSelectAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler with the tapped view, so it must branch on
        // that view.
        target.onViewClicked(p0);
      }
    });
    // Title and description are bound as fields only, with no listener.
    target.titleET = Utils.findRequiredViewAsType(source, R.id.titleET, "field 'titleET'", EditText.class);
    target.descriptionET = Utils.findRequiredViewAsType(source, R.id.descriptionET, "field 'descriptionET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    boundSubmitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start date-time EditText is a click source as well as a field; its TextInputLayout is
    // bound next without a listener.
    view = Utils.findRequiredView(source, R.id.startdateTimeET, "field 'startdateTimeET' and method 'onViewClicked'");
    target.startdateTimeET = Utils.castView(view, R.id.startdateTimeET, "field 'startdateTimeET'", EditText.class);
    boundStartdateTimeET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layouts are bound separately from their edit texts and never get listeners.
    target.startdateTimeLayout = Utils.findRequiredViewAsType(source, R.id.startdateTimeLayout, "field 'startdateTimeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.enddateTimeET, "field 'enddateTimeET' and method 'onViewClicked'");
    target.enddateTimeET = Utils.castView(view, R.id.enddateTimeET, "field 'enddateTimeET'", EditText.class);
    boundEnddateTimeET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enddateTimeLayout = Utils.findRequiredViewAsType(source, R.id.enddateTimeLayout, "field 'enddateTimeLayout'", TextInputLayout.class);
    // Like the date fields, department and store are EditTexts that take clicks.
    view = Utils.findRequiredView(source, R.id.departmentET1, "field 'departmentET1' and method 'onViewClicked'");
    target.departmentET1 = Utils.castView(view, R.id.departmentET1, "field 'departmentET1'", EditText.class);
    boundDepartmentET1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeET, "field 'storeET' and method 'onViewClicked'");
    target.storeET = Utils.castView(view, R.id.storeET, "field 'storeET'", EditText.class);
    boundStoreET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeLayout = Utils.findRequiredViewAsType(source, R.id.storeLayout, "field 'storeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.userET, "field 'userET' and method 'onViewClicked'");
    target.userET = Utils.castView(view, R.id.userET, "field 'userET'", EditText.class);
    boundUserET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // userLayout, departmentLayout and remarksET are plain field bindings; each lookup stands
    // alone, so their order in this list does not matter.
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.userLayout, "field 'userLayout'", TextInputLayout.class);
    target.departmentLayout = Utils.findRequiredViewAsType(source, R.id.departmentLayout, "field 'departmentLayout'", TextInputLayout.class);
    target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarksET, "field 'remarksET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewTaskFragmentManager target = this.target;
    // target becomes null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all sixteen fields, matching the constructor one for one.
    target.recyclerViewTaskList = null;
    target.editSelectAttach = null;
    target.titleET = null;
    target.descriptionET = null;
    target.submitButton = null;
    target.startdateTimeET = null;
    target.startdateTimeLayout = null;
    target.enddateTimeET = null;
    target.enddateTimeLayout = null;
    target.departmentET1 = null;
    target.storeET = null;
    target.storeLayout = null;
    target.userET = null;
    target.userLayout = null;
    target.departmentLayout = null;
    target.remarksET = null;

    // Removes each of the seven listeners; a listener left in place would keep the fragment
    // reachable through its captured target.
    boundEditSelectAttach.setOnClickListener(null);
    boundEditSelectAttach = null;
    boundSubmitButton.setOnClickListener(null);
    boundSubmitButton = null;
    boundStartdateTimeET.setOnClickListener(null);
    boundStartdateTimeET = null;
    boundEnddateTimeET.setOnClickListener(null);
    boundEnddateTimeET = null;
    boundDepartmentET1.setOnClickListener(null);
    boundDepartmentET1 = null;
    boundStoreET.setOnClickListener(null);
    boundStoreET = null;
    boundUserET.setOnClickListener(null);
    boundUserET = null;
  }
}
