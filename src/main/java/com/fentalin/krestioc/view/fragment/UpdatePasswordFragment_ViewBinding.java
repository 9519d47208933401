/*
 * Links UpdatePasswordFragment's fields to its layout. The constructor looks up the three password
 * fields and the submit button by id in the source view, stores them in the fragment, and attaches
 * a click listener that calls onViewClicked. unbind reverses every step, and a second call throws.
 */
package com.fentalin.krestioc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.krestioc.R;

public class UpdatePasswordFragment_ViewBinding implements Unbinder {
  private UpdatePasswordFragment target;

  /**
   * The submit button is kept here so unbind can detach its listener.
   */
  private View view2131231167;

  @UiThread
  public UpdatePasswordFragment_ViewBinding(final UpdatePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // has the wrong type.
    target.oldPasswordET = Utils.findRequiredViewAsType(source, R.id.oldPasswordET, "field 'oldPasswordET'", EditText.class);
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.newPasswordET, "field 'newPasswordET'", EditText.class);
    target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmPasswordET, "field 'confirmPasswordET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    view2131231167 = view;
    // A debouncing listener drops a second click that arrives before the first is handled, which
    // limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordFragment target = this.target;
    // The target is cleared before the fields, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordET = null;
    target.newPasswordET = null;
    target.confirmPasswordET = null;
    target.submitButton = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
  }
}
