/*
 * Connects RecoveryActivity's options button to its viewClicked method through a debouncing click
 * listener, and removes that link in unbind.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class RecoveryActivity_ViewBinding implements Unbinder {
  private RecoveryActivity target;

  private View optionBtnView;

  @UiThread
  public RecoveryActivity_ViewBinding(final RecoveryActivity target, View source) {
    this.target = target;

    View view;
    // The button must exist in the source view. The description names the method for the error
    // raised when it is missing.
    view = Utils.findRequiredView(source, R.id.act_recovery_option_btn, "method 'viewClicked'");
    optionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the reference back to the activity that the listener holds.
    optionBtnView.setOnClickListener(null);
    optionBtnView = null;
  }
}
