/*
 * Wires the two views of GoogleDriveBackupActivity.ProgressDialog into its fields by id, and
 * clears them when unbound.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.prirevo.yadavarecheck2.R;

public class GoogleDriveBackupActivity$ProgressDialog_ViewBinding implements Unbinder {
  private GoogleDriveBackupActivity.ProgressDialog target;

  @UiThread
  public GoogleDriveBackupActivity$ProgressDialog_ViewBinding(
      GoogleDriveBackupActivity.ProgressDialog target, View source) {
    this.target = target;

    // Each lookup fails right away if the layout lacks the id or the view has a different type, so
    // a layout change surfaces here rather than later at first use.
    target.statusText = Utils.findRequiredViewAsType(source, R.id.pop_google_drive_progress_text, "field 'statusText'", TextView.class);
    target.numberProgressBar = Utils.findRequiredViewAsType(source, R.id.pop_google_drive_progress_progressbar, "field 'numberProgressBar'", NumberProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleDriveBackupActivity.ProgressDialog target = this.target;
    // A second unbind throws, and the target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusText = null;
    target.numberProgressBar = null;
  }
}
