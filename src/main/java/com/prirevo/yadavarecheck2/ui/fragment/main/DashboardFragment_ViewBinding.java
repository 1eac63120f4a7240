/*
 * Connects the dashboard layout's views to DashboardFragment's fields and sends taps on thirteen
 * of them to the fragment's one onClick method. The constructor looks up each view by id in
 * source, casts it to the field's widget type and stores it on target. Views that get a click
 * listener are also kept in private fields of this class, so unbind can detach those listeners
 * later. After the constructor, the fragment's view fields are usable; after unbind they are null
 * again, and unbind may run only once per binding.
 */
package com.prirevo.yadavarecheck2.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

import me.grantland.widget.AutofitTextView;

/**
 * The binding object is the fragment's handle for releasing its views, and target being null is
 * the only record that this has already happened.
 */
public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which nulls it before clearing anything else.
   */
  private DashboardFragment target;

  /**
   * Each View field below keeps a clickable view only so unbind can remove its listener; the
   * fragment's own fields are cleared separately.
   */
  private View allCheckButtonView;

  private View paidCheckButtonView;

  private View receivedCheckButtonView;

  private View qrCodeView;

  private View buyView;

  private View lastBackUpTextView;

  private View lastBackupTitleView;

  private View turnOverOptionView;

  private View logoView;

  private View lastBackUpImageView;

  private View dueDateCheckTitleView;

  private View barcodeTitleView;

  /**
   * The barcode help layout is the one clickable view the fragment has no field for, so this is
   * the only reference to it.
   */
  private View barcodeHelpView;

  /**
   * Must run on the UI thread, as its annotation says, and after the layout holding every id below
   * has been inflated into source. A missing id or a wrong widget type throws here, and the
   * fragment is left half bound.
   */
  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is missing, so it names
    // both the field and the click method this view serves.
    view = Utils.findRequiredView(source, R.id.dashboard_activity_all_check_button, "field 'allCheckButton' and method 'onClick'");
    // The cast to ConstraintLayout is checked at bind time, so changing this view's type in the
    // layout fails here and not at first use.
    target.allCheckButton = Utils.castView(view, R.id.dashboard_activity_all_check_button, "field 'allCheckButton'", ConstraintLayout.class);
    allCheckButtonView = view;
    // Butter Knife's debouncing listener drops a tap that arrives while an earlier tap on any
    // debounced view is still being handled, so quick double taps open at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onClick, so the fragment must
        // tell the views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_activity_paid_check_button, "field 'paidCheckButton' and method 'onClick'");
    target.paidCheckButton = Utils.castView(view, R.id.dashboard_activity_paid_check_button, "field 'paidCheckButton'", ConstraintLayout.class);
    paidCheckButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_activity_received_check_button, "field 'receivedCheckButton' and method 'onClick'");
    target.receivedCheckButton = Utils.castView(view, R.id.dashboard_activity_received_check_button, "field 'receivedCheckButton'", ConstraintLayout.class);
    receivedCheckButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one
    // call. They are not kept here because unbind only has to null the fragment's field.
    target.monthReportContainer = Utils.findRequiredViewAsType(source, R.id.dashboard_activity_month_report_container, "field 'monthReportContainer'", ConstraintLayout.class);
    target.turnOverList = Utils.findRequiredViewAsType(source, R.id.dashboard_activity_recycler_months, "field 'turnOverList'", RecyclerView.class);
    target.todayDateText = Utils.findRequiredViewAsType(source, R.id.frg_dashboard_today_date, "field 'todayDateText'", TextView.class);
    target.allCheckCount = Utils.findRequiredViewAsType(source, R.id.frg_dashboard_all_checks_count, "field 'allCheckCount'", TextView.class);
    target.paidCheckCount = Utils.findRequiredViewAsType(source, R.id.frg_dashboard_paid_checks_count, "field 'paidCheckCount'", TextView.class);
    target.receivedCheckCount = Utils.findRequiredViewAsType(source, R.id.frg_dashboard_received_checks_count, "field 'receivedCheckCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dashboard_activity_qr_code_btn, "field 'qrCodeImage' and method 'onClick'");
    target.qrCodeImage = Utils.castView(view, R.id.dashboard_activity_qr_code_btn, "field 'qrCodeImage'", ImageView.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_activity_buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.dashboard_activity_buy_btn, "field 'buyBtn'", ImageView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last-backup text, title and image each have their own listener, and all three reach the
    // same onClick, so they act as one tap target.
    view = Utils.findRequiredView(source, R.id.frg_dashboard_last_back_up_text, "field 'lastBackUpText' and method 'onClick'");
    target.lastBackUpText = Utils.castView(view, R.id.frg_dashboard_last_back_up_text, "field 'lastBackUpText'", AutofitTextView.class);
    lastBackUpTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dueDateCheckCount = Utils.findRequiredViewAsType(source, R.id.dashboard_activity_due_date_check_count, "field 'dueDateCheckCount'", TextView.class);
    // The title and text of the backup area are distinct fields, lastBackup and lastBackUpText,
    // with separate ids.
    view = Utils.findRequiredView(source, R.id.frg_dashboard_last_back_up_title, "field 'lastBackup' and method 'onClick'");
    target.lastBackup = Utils.castView(view, R.id.frg_dashboard_last_back_up_title, "field 'lastBackup'", TextView.class);
    lastBackupTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_turn_over_report_ic_option, "field 'turnOverTableOption' and method 'onClick'");
    target.turnOverTableOption = Utils.castView(view, R.id.month_turn_over_report_ic_option, "field 'turnOverTableOption'", ImageView.class);
    turnOverOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_dashboard_top_left_logo, "field 'logo' and method 'onClick'");
    target.logo = Utils.castView(view, R.id.frg_dashboard_top_left_logo, "field 'logo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_dashboard_last_backup_image, "field 'lastBackUpImageView' and method 'onClick'");
    // The fragment field and this class's private field share the name lastBackUpImageView, but
    // they belong to different objects and both point to the same view.
    target.lastBackUpImageView = Utils.castView(view, R.id.frg_dashboard_last_backup_image, "field 'lastBackUpImageView'", ImageView.class);
    lastBackUpImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_activity_due_date_check_count_text, "field 'dueDateCheckTitle' and method 'onClick'");
    target.dueDateCheckTitle = Utils.castView(view, R.id.dashboard_activity_due_date_check_count_text, "field 'dueDateCheckTitle'", TextView.class);
    dueDateCheckTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_activity_barcode_title, "field 'barcode_title' and method 'onClick'");
    target.barcode_title = Utils.castView(view, R.id.dashboard_activity_barcode_title, "field 'barcode_title'", TextView.class);
    barcodeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading bar and the two guide layouts have no listener, so only their fragment fields
    // are set and later nulled.
    target.loadingSummary = Utils.findRequiredViewAsType(source, R.id.dashboard_activity_loading, "field 'loadingSummary'", ProgressBar.class);
    target.turnOverGuidNormal = Utils.findRequiredViewAsType(source, R.id.turn_over_guid_1, "field 'turnOverGuidNormal'", ConstraintLayout.class);
    target.turnOverGuidDiff = Utils.findRequiredViewAsType(source, R.id.turn_over_guid_2, "field 'turnOverGuidDiff'", ConstraintLayout.class);
    // The description has no field part because this view is bound for its click only.
    view = Utils.findRequiredView(source, R.id.dashboard_activity_barcode_help_layout, "method 'onClick'");
    barcodeHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads and clears target first, so a second call throws straight away instead of touching views
   * already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views that belong to a destroyed layout.
    target.allCheckButton = null;
    target.paidCheckButton = null;
    target.receivedCheckButton = null;
    target.monthReportContainer = null;
    target.turnOverList = null;
    target.todayDateText = null;
    target.allCheckCount = null;
    target.paidCheckCount = null;
    target.receivedCheckCount = null;
    target.qrCodeImage = null;
    target.buyBtn = null;
    target.lastBackUpText = null;
    target.dueDateCheckCount = null;
    target.lastBackup = null;
    target.turnOverTableOption = null;
    target.logo = null;
    target.lastBackUpImageView = null;
    target.dueDateCheckTitle = null;
    target.barcode_title = null;
    target.loadingSummary = null;
    target.turnOverGuidNormal = null;
    target.turnOverGuidDiff = null;

    // Each anonymous listener captures target, so the listener must be removed before the view
    // reference is dropped. Otherwise the view would still keep the fragment reachable. A null
    // private field here would throw, which cannot happen after the constructor has finished.
    allCheckButtonView.setOnClickListener(null);
    allCheckButtonView = null;
    paidCheckButtonView.setOnClickListener(null);
    paidCheckButtonView = null;
    receivedCheckButtonView.setOnClickListener(null);
    receivedCheckButtonView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    lastBackUpTextView.setOnClickListener(null);
    lastBackUpTextView = null;
    lastBackupTitleView.setOnClickListener(null);
    lastBackupTitleView = null;
    turnOverOptionView.setOnClickListener(null);
    turnOverOptionView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    lastBackUpImageView.setOnClickListener(null);
    lastBackUpImageView = null;
    dueDateCheckTitleView.setOnClickListener(null);
    dueDateCheckTitleView = null;
    barcodeTitleView.setOnClickListener(null);
    barcodeTitleView = null;
    barcodeHelpView.setOnClickListener(null);
    barcodeHelpView = null;
  }
}
