/*
 * Fills RecoveryOldYadavar's container and spinner fields from the inflated layout, checking each
 * view's type, and clears them again in unbind.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class RecoveryOldYadavar_ViewBinding implements Unbinder {
  private RecoveryOldYadavar target;

  @UiThread
  public RecoveryOldYadavar_ViewBinding(RecoveryOldYadavar target, View source) {
    this.target = target;

    // Both views are required. A missing id, or a view of another class, stops binding with an
    // error that names the field.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.act_recovery_old_yadavar_frameLayout, "field 'fragmentContainer'", FrameLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.act_recovery_old_yadavar_loading, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoveryOldYadavar target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.spinner = null;
  }
}
