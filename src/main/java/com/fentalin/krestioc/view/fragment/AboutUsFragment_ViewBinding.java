/*
 * Binds AboutUsFragment's three TextViews by id and sends clicks on the website view to
 * onViewClicked through a debouncing listener. The clickable view is also kept in its own field so
 * unbind can detach the listener. unbind throws if it is called twice.
 */
package com.fentalin.krestioc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.krestioc.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  /**
   * Holds the website view so unbind can remove its click listener after the fragment fields are
   * cleared.
   */
  private View view2131231053;

  @UiThread
  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    target.versionNumber = Utils.findRequiredViewAsType(source, R.id.version_number, "field 'versionNumber'", TextView.class);
    target.aboutustext = Utils.findRequiredViewAsType(source, R.id.aboutustext, "field 'aboutustext'", TextView.class);
    // A single lookup serves both the field and the click method. castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.official_website, "field 'officialWebsite' and method 'onViewClicked'");
    target.officialWebsite = Utils.castView(view, R.id.official_website, "field 'officialWebsite'", TextView.class);
    view2131231053 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so onViewClicked fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionNumber = null;
    target.aboutustext = null;
    target.officialWebsite = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // anonymous class.
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
  }
}
