/*
 * Binds SelectAlarmSoundFragment's five check images and sends clicks on the five row containers
 * to onViewClicked, then removes both in unbind. The containers are not fields of the fragment, so
 * each is kept in its own field here only so unbind can detach its listener. Every lookup is
 * required: a missing id throws IllegalStateException naming the field or method, and binding
 * stops at that point with earlier fields already set.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class SelectAlarmSoundFragment_ViewBinding implements Unbinder {
  private SelectAlarmSoundFragment target;

  private View alarm1View;

  private View alarm2View;

  private View alarm3View;

  private View alarm4View;

  private View defaultAlarmView;

  @UiThread
  public SelectAlarmSoundFragment_ViewBinding(SelectAlarmSoundFragment target, View source) {
    this.target = target;

    View view;
    target.alarm1CheckBox = Utils.findRequiredViewAsType(source, R.id.select_alarm_alarm_1_container_check_checkbox, "field 'alarm1CheckBox'", ImageView.class);
    target.alarm2CheckBox = Utils.findRequiredViewAsType(source, R.id.select_alarm_alarm_2_container_check_checkbox, "field 'alarm2CheckBox'", ImageView.class);
    target.alarm3CheckBox = Utils.findRequiredViewAsType(source, R.id.select_alarm_alarm_3_container_check_checkbox, "field 'alarm3CheckBox'", ImageView.class);
    target.alarm4CheckBox = Utils.findRequiredViewAsType(source, R.id.select_alarm_alarm_4_container_check_checkbox, "field 'alarm4CheckBox'", ImageView.class);
    target.alarmDefaultCheckBox = Utils.findRequiredViewAsType(source, R.id.select_alarm_alarm_default_container_check_checkbox, "field 'alarmDefaultCheckBox'", ImageView.class);
    // Rows are looked up only for their clicks, so the message names the method rather than a
    // field.
    view = Utils.findRequiredView(source, R.id.select_alarm_alarm_1_container, "method 'onViewClicked'");
    alarm1View = view;
    // All five listeners call the same onViewClicked, which tells rows apart by view id;
    // ButterKnife's debouncing drops any further tap on these bound views until the previous one
    // has been processed, so a quick double tap starts one preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_alarm_alarm_2_container, "method 'onViewClicked'");
    alarm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_alarm_alarm_3_container, "method 'onViewClicked'");
    alarm3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_alarm_alarm_4_container, "method 'onViewClicked'");
    alarm4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_alarm_alarm_default_container, "method 'onViewClicked'");
    defaultAlarmView = view;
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
    SelectAlarmSoundFragment target = this.target;
    // A second unbind throws here because target is nulled right after the first check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The check-image fields are cleared before the listeners are removed; both steps must finish,
    // or a late click would reach updateSelection with null check images.
    target.alarm1CheckBox = null;
    target.alarm2CheckBox = null;
    target.alarm3CheckBox = null;
    target.alarm4CheckBox = null;
    target.alarmDefaultCheckBox = null;

    // Each stored container has its listener removed and its reference dropped, in the same order
    // they were bound.
    alarm1View.setOnClickListener(null);
    alarm1View = null;
    alarm2View.setOnClickListener(null);
    alarm2View = null;
    alarm3View.setOnClickListener(null);
    alarm3View = null;
    alarm4View.setOnClickListener(null);
    alarm4View = null;
    defaultAlarmView.setOnClickListener(null);
    defaultAlarmView = null;
  }
}
