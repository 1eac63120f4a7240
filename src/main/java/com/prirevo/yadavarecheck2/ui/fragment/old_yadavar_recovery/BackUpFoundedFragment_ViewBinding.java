/*
 * Binds BackUpFoundedFragment to its inflated layout. Three text views are looked up into the
 * fragment's fields. The restore button and the exit text are each stored in a fragment field and
 * wired to the fragment's onViewClicked. unbind may run only once; it clears those fields and
 * listeners so the fragment and this object release the views.
 */
package com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class BackUpFoundedFragment_ViewBinding implements Unbinder {
  private BackUpFoundedFragment target;

  private View recoveryBtnView;

  private View exitView;

  @UiThread
  public BackUpFoundedFragment_ViewBinding(final BackUpFoundedFragment target, View source) {
    this.target = target;

    View view;
    target.foundedDesc = Utils.findRequiredViewAsType(source, R.id.frg_roy_information_founded_desc, "field 'foundedDesc'", TextView.class);
    target.backupDate = Utils.findRequiredViewAsType(source, R.id.frg_roy_information_founded_backup_date, "field 'backupDate'", TextView.class);
    target.backupCheckCount = Utils.findRequiredViewAsType(source, R.id.frg_roy_information_founded_backup_check_count, "field 'backupCheckCount'", TextView.class);
    // Each clickable view is looked up once and then cast, so the fragment field and the click
    // listener use the same view. The cast throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.frg_roy_information_founded_recovery_btn, "field 'recoveryBtn' and method 'onViewClicked'");
    target.recoveryBtn = Utils.castView(view, R.id.frg_roy_information_founded_recovery_btn, "field 'recoveryBtn'", ImageView.class);
    recoveryBtnView = view;
    // Debounced like the other click bindings, and the listener holds the captured fragment until
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_roy_information_founded_exit, "field 'exit' and method 'onViewClicked'");
    target.exit = Utils.castView(view, R.id.frg_roy_information_founded_exit, "field 'exit'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackUpFoundedFragment target = this.target;
    // Nulling target before any clearing makes a second unbind throw here, instead of failing
    // partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foundedDesc = null;
    target.backupDate = null;
    target.backupCheckCount = null;
    target.recoveryBtn = null;
    target.exit = null;

    // Detaching the listeners drops the captured fragment reference held by each view.
    recoveryBtnView.setOnClickListener(null);
    recoveryBtnView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
