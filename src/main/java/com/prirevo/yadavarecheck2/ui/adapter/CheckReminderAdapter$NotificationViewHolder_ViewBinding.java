/*
 * Wires the eight view fields of a CheckReminderAdapter.NotificationViewHolder to the views with
 * matching ids under a given root, and later clears them. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which fails with an exception carrying the quoted field
 * description when a view is absent or of another type. unbind drops the holder reference before
 * nulling every bound field, so a second call finds it null and throws IllegalStateException.
 */
package com.prirevo.yadavarecheck2.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.prirevo.yadavarecheck2.R;

public class CheckReminderAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private CheckReminderAdapter.NotificationViewHolder target;

  @UiThread
  public CheckReminderAdapter$NotificationViewHolder_ViewBinding(
      CheckReminderAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    target.timeIcon = Utils.findRequiredViewAsType(source, R.id.item_notification_time_icon, "field 'timeIcon'", ImageView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.item_notification_time_text, "field 'timeTextView'", TextView.class);
    target.timeOffsetTextView = Utils.findRequiredViewAsType(source, R.id.item_notification_time_offset_text, "field 'timeOffsetTextView'", TextView.class);
    target.statSwitch = Utils.findRequiredViewAsType(source, R.id.item_notification_stat_switch, "field 'statSwitch'", ShSwitchView.class);
    target.statTextView = Utils.findRequiredViewAsType(source, R.id.item_notification_stat_text, "field 'statTextView'", TextView.class);
    target.editTextView = Utils.findRequiredViewAsType(source, R.id.itm_notification_edit_text, "field 'editTextView'", TextView.class);
    target.removeTextView = Utils.findRequiredViewAsType(source, R.id.itm_notification_remove_text, "field 'removeTextView'", TextView.class);
    target.swipeRoot = Utils.findRequiredViewAsType(source, R.id.itm_notification_root, "field 'swipeRoot'", SwipeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckReminderAdapter.NotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeIcon = null;
    target.timeTextView = null;
    target.timeOffsetTextView = null;
    target.statSwitch = null;
    target.statTextView = null;
    target.editTextView = null;
    target.removeTextView = null;
    target.swipeRoot = null;
  }
}
