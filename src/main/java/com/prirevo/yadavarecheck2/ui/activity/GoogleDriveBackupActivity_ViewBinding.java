/*
 * Connects the views of a GoogleDriveBackupActivity layout to the activity's fields, and routes
 * clicks on seven views to the activity's single onViewClicked method. The constructor looks up
 * each required view inside the given source view and casts it when a field needs a specific type.
 * It also keeps its own reference to every view that gets a click listener. unbind later uses
 * those references to detach the listeners, and it also clears the activity's fields. A binding
 * can be unbound only once, because the target reference doubles as the "still bound" marker.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.prirevo.yadavarecheck2.R;

public class GoogleDriveBackupActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, and a null value is what makes a
   * second unbind call fail.
   */
  private GoogleDriveBackupActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener, including the
   * six clickable views that have no matching field on the target.
   */
  private View headerContainerView;

  private View connectContainerView;

  private View periodContainerView;

  private View maximumBackupsContainerView;

  private View recoveryContainerView;

  private View signOutView;

  private View backButtonView;

  @UiThread
  public GoogleDriveBackupActivity_ViewBinding(final GoogleDriveBackupActivity target, View source) {
    this.target = target;

    View view;
    target.signIn = Utils.findRequiredViewAsType(source, R.id.act_google_drive_backup_connect_text, "field 'signIn'", TextView.class);
    // The header container is looked up once as a plain View and then cast, so the same view both
    // fills the signInLayoutHeaderContainer field and receives the click listener; the description
    // names both roles for the error message.
    view = Utils.findRequiredView(source, R.id.act_google_drive_backup_static_backup_text_container, "field 'signInLayoutHeaderContainer' and method 'onViewClicked'");
    target.signInLayoutHeaderContainer = Utils.castView(view, R.id.act_google_drive_backup_static_backup_text_container, "field 'signInLayoutHeaderContainer'", ConstraintLayout.class);
    headerContainerView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners forward to the same onViewClicked, so the activity must tell them
        // apart by the clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.signInLayoutFooterContainer = Utils.findRequiredViewAsType(source, R.id.act_google_drive_backup_sign_in_footer_container, "field 'signInLayoutFooterContainer'", ConstraintLayout.class);
    target.settingTitle = Utils.findRequiredViewAsType(source, R.id.act_google_drive_backup_settings_title_text, "field 'settingTitle'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.act_google_drive_backup_loading_progress, "field 'loading'", ConstraintLayout.class);
    target.autoBackupPeriodText = Utils.findRequiredViewAsType(source, R.id.act_google_drive_backup_automatic_period_backup_text, "field 'autoBackupPeriodText'", TextView.class);
    target.maximumBackupFileCountText = Utils.findRequiredViewAsType(source, R.id.act_google_drive_backup_maximum_backups_text_view, "field 'maximumBackupFileCountText'", TextView.class);
    target.autoBackupSwitch = Utils.findRequiredViewAsType(source, R.id.act_google_drive_backup_automatic_backup_switch, "field 'autoBackupSwitch'", ShSwitchView.class);
    target.imagesBackupSwitch = Utils.findRequiredViewAsType(source, R.id.act_google_drive_backup_images_backup_switch, "field 'imagesBackupSwitch'", ShSwitchView.class);
    target.recoveryText = Utils.findRequiredViewAsType(source, R.id.act_google_drive_backup_recovery_text, "field 'recoveryText'", TextView.class);
    target.lastBackupTextView = Utils.findRequiredViewAsType(source, R.id.act_google_drive_backup_last_backup_date_text_view, "field 'lastBackupTextView'", TextView.class);
    // This container is bound only for its click; no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.act_google_drive_backup_connect_text_container, "method 'onViewClicked'");
    connectContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_google_drive_backup_period_backup_container, "method 'onViewClicked'");
    periodContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_google_drive_backup_maximum_backups_container, "method 'onViewClicked'");
    maximumBackupsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_google_drive_backup_recovery_text_container, "method 'onViewClicked'");
    recoveryContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_google_drive_sign_out, "method 'onViewClicked'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_google_drive_back_btn, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first because the field is cleared on the next lines, while
    // the local is still needed to null the activity's fields.
    GoogleDriveBackupActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signIn = null;
    target.signInLayoutHeaderContainer = null;
    target.signInLayoutFooterContainer = null;
    target.settingTitle = null;
    target.loading = null;
    target.autoBackupPeriodText = null;
    target.maximumBackupFileCountText = null;
    target.autoBackupSwitch = null;
    target.imagesBackupSwitch = null;
    target.recoveryText = null;
    target.lastBackupTextView = null;

    // Removing each listener drops the view's reference to the listener, and through it to the
    // activity, before the binding's own reference is cleared.
    headerContainerView.setOnClickListener(null);
    headerContainerView = null;
    connectContainerView.setOnClickListener(null);
    connectContainerView = null;
    periodContainerView.setOnClickListener(null);
    periodContainerView = null;
    maximumBackupsContainerView.setOnClickListener(null);
    maximumBackupsContainerView = null;
    recoveryContainerView.setOnClickListener(null);
    recoveryContainerView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
