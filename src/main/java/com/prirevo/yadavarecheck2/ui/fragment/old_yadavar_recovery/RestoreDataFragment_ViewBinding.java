/*
 * Fills RestoreDataFragment's ten view fields from the given root view and sends exit clicks to
 * onClick. That is three fields per restore step plus the exit text. Every lookup is required, so
 * a layout lacking one of these ids makes construction throw, with the field name in the message.
 * unbind nulls every field and removes the click listener, and it may run only once.
 */
package com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class RestoreDataFragment_ViewBinding implements Unbinder {
  private RestoreDataFragment target;

  private View exitTextView;

  @UiThread
  public RestoreDataFragment_ViewBinding(final RestoreDataFragment target, View source) {
    this.target = target;

    // Three fields per step (text, spinner and check image), which the fragment later regroups
    // into WalkThroughLoadingFragment.Item objects.
    target.downloadDataText = Utils.findRequiredViewAsType(source, R.id.frg_roy_restore_download_data_text, "field 'downloadDataText'", TextView.class);
    target.downloadDataLoading = Utils.findRequiredViewAsType(source, R.id.frg_roy_restore_download_data_loading, "field 'downloadDataLoading'", ProgressBar.class);
    target.downloadDataCheck = Utils.findRequiredViewAsType(source, R.id.frg_roy_restore_download_data_check, "field 'downloadDataCheck'", ImageView.class);
    target.deleteOldDataText = Utils.findRequiredViewAsType(source, R.id.frg_roy_restore_delete_old_data_text, "field 'deleteOldDataText'", TextView.class);
    target.deleteOldDataLoading = Utils.findRequiredViewAsType(source, R.id.frg_roy_restore_delete_old_data_loading, "field 'deleteOldDataLoading'", ProgressBar.class);
    target.deleteOldDataCheck = Utils.findRequiredViewAsType(source, R.id.frg_roy_restore_delete_old_data_check, "field 'deleteOldDataCheck'", ImageView.class);
    target.sortChecksText = Utils.findRequiredViewAsType(source, R.id.frg_roy_restore_sort_checks_text, "field 'sortChecksText'", TextView.class);
    target.sortChecksLoading = Utils.findRequiredViewAsType(source, R.id.frg_roy_restore_sort_checks_loading, "field 'sortChecksLoading'", ProgressBar.class);
    target.sortChecksCheck = Utils.findRequiredViewAsType(source, R.id.frg_roy_restore_sort_checks_check, "field 'sortChecksCheck'", ImageView.class);
    View view;
    // exitText is the only view here that gets a listener, so it is the only view kept in a field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.frg_roy_restore_exit_text, "field 'exitText' and method 'onClick'");
    target.exitText = Utils.castView(view, R.id.frg_roy_restore_exit_text, "field 'exitText'", TextView.class);
    exitTextView = view;
    // Debounced, so a double tap does not call finish twice before the main thread's queue runs
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RestoreDataFragment target = this.target;
    // Throws on a second call. target is cleared before the fields, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadDataText = null;
    target.downloadDataLoading = null;
    target.downloadDataCheck = null;
    target.deleteOldDataText = null;
    target.deleteOldDataLoading = null;
    target.deleteOldDataCheck = null;
    target.sortChecksText = null;
    target.sortChecksLoading = null;
    target.sortChecksCheck = null;
    target.exitText = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    exitTextView.setOnClickListener(null);
    exitTextView = null;
  }
}
