/*
 * Connects NotificationDescriptionFragment's title, description, slider and view button to its
 * fields and sends taps on the button to onViewClicked. unbind undoes all of this when the
 * fragment's view is destroyed.
 */
package com.fentalin.krestioc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.krestioc.R;

public class NotificationDescriptionFragment_ViewBinding implements Unbinder {
    private NotificationDescriptionFragment target;

    /**
     * Kept so that unbind can detach the click listener from the view button.
     */
    private View viewTakBtnView;

    @UiThread
    public NotificationDescriptionFragment_ViewBinding(final NotificationDescriptionFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, and the message names the field.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
        target.sliderNotification = Utils.findRequiredViewAsType(source, R.id.sliderNotification, "field 'sliderNotification'", SliderLayout.class);
        View view = Utils.findRequiredView(source, R.id.viewTakBtn, "field 'viewTakBtn' and method 'onViewClicked'");
        target.viewTakBtn = Utils.castView(view, R.id.viewTakBtn, "field 'viewTakBtn'", LinearLayout.class);
        viewTakBtnView = view;
        // DebouncingOnClickListener collapses rapid repeat taps, so one burst opens the target
        // screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationDescriptionFragment target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.textDesc = null;
        target.sliderNotification = null;
        target.viewTakBtn = null;

        // Once the listener is removed, the button can no longer call into the fragment after
        // unbind.
        viewTakBtnView.setOnClickListener(null);
        viewTakBtnView = null;
    }
}
