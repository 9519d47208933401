/*
 * Binds the ten view fields of a notification row holder to views looked up by id under a given
 * root, and clears them again on unbind. The constructor fills every field at once on the UI
 * thread. Afterwards unbind nulls the same fields and drops the holder reference, so the holder
 * can be bound only once per instance of this class.
 */
package com.fentalin.krestioc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.krestioc.R;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationListAdapter.ViewHolder target;

  @UiThread
  public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the id is absent under source, or the view found is not of the
    // given class, Utils throws with the quoted field name in the message rather than leaving the
    // field null.
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    target.viewBackground = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'viewBackground'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textCountDown = Utils.findRequiredViewAsType(source, R.id.text_count_down, "field 'textCountDown'", TextView.class);
    target.linearCount = Utils.findRequiredViewAsType(source, R.id.linear_count, "field 'linearCount'", LinearLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", LinearLayout.class);
    target.notificationTime = Utils.findRequiredViewAsType(source, R.id.notification_time, "field 'notificationTime'", TextView.class);
    target.viewForeground = Utils.findRequiredViewAsType(source, R.id.viewForeground, "field 'viewForeground'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListAdapter.ViewHolder target = this.target;
    // A null target marks that unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the target is already marked as released when
    // the fields are nulled one by one.
    this.target = null;

    target.deleteIcon = null;
    target.viewBackground = null;
    target.image = null;
    target.textCountDown = null;
    target.linearCount = null;
    target.textTitle = null;
    target.textDesc = null;
    target.mainLinear = null;
    target.notificationTime = null;
    target.viewForeground = null;
  }
}
