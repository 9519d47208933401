/*
 * Binds MainFragment's four view fields from the inflated layout and routes taps on the messages
 * button to onViewClicked(View), then clears both in unbind(). Missing or wrongly typed views make
 * the constructor throw IllegalStateException naming the field.
 */
package com.fentalin.krestioc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.krestioc.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second call then throws instead of clearing again.
   */
  private MainFragment target;

  /**
   * Holds the clickable view so its listener can be removed after the typed field is nulled.
   */
  private View messagesTaskBtnView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.messagesTaskBtn, "field 'messagesTaskBtn' and method 'onViewClicked'");
    target.messagesTaskBtn = Utils.castView(view, R.id.messagesTaskBtn, "field 'messagesTaskBtn'", LinearLayout.class);
    messagesTaskBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the fragment can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.helloUser = Utils.findRequiredViewAsType(source, R.id.helloUser, "field 'helloUser'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.messagesTaskBtn = null;
    target.helloUser = null;
    target.image = null;

    // Detaching the listener stops taps from reaching a fragment whose view fields were just
    // nulled.
    messagesTaskBtnView.setOnClickListener(null);
    messagesTaskBtnView = null;
  }
}
