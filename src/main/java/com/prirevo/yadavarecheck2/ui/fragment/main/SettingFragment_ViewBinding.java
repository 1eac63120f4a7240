/*
 * Connects a SettingFragment to its inflated layout. The constructor looks up nine views by id and
 * stores them in the fragment's fields. It then finds nineteen clickable rows and sends every
 * click on them to the single target.onViewClicked, which must tell the rows apart by the clicked
 * view's id. Each row is also kept in a private field of this object so that unbind can later
 * remove its listener. The constructor runs on the UI thread with the fragment's root view, and
 * unbind is the matching teardown that may run only once.
 */
package com.prirevo.yadavarecheck2.ui.fragment.main;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.prirevo.yadavarecheck2.R;

/**
 * One instance ties one fragment to one root view and keeps references to both until unbind.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private SettingFragment target;

  /**
   * These View fields hold the clickable rows only so unbind can detach their listeners; the
   * fragment gets no field for these rows.
   */
  private View restoreOldDataView;

  private View chkBackNoSettingView;

  private View closePremiumView;

  private View knowMoreView;

  private View otherAppsContainerView;

  private View passwordView;

  private View currencyView;

  private View backupGoogleView;

  private View removeLastYearDataView;

  private View clearDatabaseView;

  private View resetSettingView;

  private View aboutView;

  private View rateUsView;

  private View sendMessageView;

  private View otherAppsView;

  private View shareLinkView;

  private View walkthroughView;

  private View latelyChangesView;

  private View faqView;

  /**
   * Every lookup is required. If an id is absent from source, or a typed lookup finds a view of
   * another class, ButterKnife throws, and the quoted description names the field or method in
   * that error. The layout passed as source must therefore contain every id used below.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable row before the row is stored in its own
    // field.
    View view;
    target.buyCompleteVersionLayout = Utils.findRequiredViewAsType(source, R.id.setting_activity_buy_complete_version_layout, "field 'buyCompleteVersionLayout'", ConstraintLayout.class);
    // fingerprintSwitch and showMonthWithoutCheckSwitch must be ShSwitchView instances in the
    // layout, or the typed lookup fails.
    target.fingerprintSwitch = Utils.findRequiredViewAsType(source, R.id.setting_activity_fingerprint_switch, "field 'fingerprintSwitch'", ShSwitchView.class);
    target.fingerPrintLayout = Utils.findRequiredViewAsType(source, R.id.setting_activity_fingerprint_layout, "field 'fingerPrintLayout'", ConstraintLayout.class);
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.setting_activity_currency_textview, "field 'currencyTextView'", TextView.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.setting_activity_version_text_view, "field 'versionTextView'", TextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.setting_activity_source_text_view, "field 'sourceTextView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.setting_activity_scroll_view, "field 'scrollView'", ScrollView.class);
    target.showMonthWithoutCheckSwitch = Utils.findRequiredViewAsType(source, R.id.setting_activity_how_month_without_check_switch, "field 'showMonthWithoutCheckSwitch'", ShSwitchView.class);
    target.headerVersionNameText = Utils.findRequiredViewAsType(source, R.id.act_setting_limit_version_name_text, "field 'headerVersionNameText'", TextView.class);
    // From here on the rows have no fragment field, so the description names only the method, and
    // a missing id is reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.setting_activity_restore_old_yadavar_data_layout, "method 'onViewClicked'");
    restoreOldDataView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable posted after the previous click. That gate is shared by all such listeners, so
    // when two rows are tapped in quick succession only the first fires. The anonymous listener
    // captures the final target and holds the fragment until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked row itself, so onViewClicked receives this row's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_chk_back_no_setting_layout, "method 'onViewClicked'");
    chkBackNoSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_close_premium, "method 'onViewClicked'");
    closePremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_know_more_btn, "method 'onViewClicked'");
    knowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This container and the other-apps layout further down are separate rows with separate
    // fields, both routed to the same handler.
    view = Utils.findRequiredView(source, R.id.setting_act_other_apps_container, "method 'onViewClicked'");
    otherAppsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_password_layout, "method 'onViewClicked'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_currency_layout, "method 'onViewClicked'");
    currencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_backup_google_layout, "method 'onViewClicked'");
    backupGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_remove_last_year_data_layout, "method 'onViewClicked'");
    removeLastYearDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_clear_database_layout, "method 'onViewClicked'");
    clearDatabaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_reset_setting_layout, "method 'onViewClicked'");
    resetSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_about_prirevo_layout, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_rate_us_layout, "method 'onViewClicked'");
    rateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_send_message_layout, "method 'onViewClicked'");
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_other_apps_layout, "method 'onViewClicked'");
    otherAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_share_link_layout, "method 'onViewClicked'");
    shareLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_activity_walkthrough_layout, "method 'onViewClicked'");
    walkthroughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id is spelled with a capital L. A renamed layout id must also be changed in this lookup,
    // or construction throws.
    view = Utils.findRequiredView(source, R.id.setting_activity_Lately_changes_layout, "method 'onViewClicked'");
    latelyChangesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A clickable row only takes clicks once it is found and wired here, and it must also be
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.setting_activity_faq_layout, "method 'onViewClicked'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reverses the constructor. It clears the fragment's view fields, then detaches each row's
   * listener and drops the reference, so that neither the fragment nor this object keeps the old
   * view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // target is read into a local and the field is nulled before any clearing. A second call
    // therefore throws IllegalStateException at once, instead of reaching the row fields, which
    // are already null and would fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor set are cleared, and the fragment must not use them after
    // unbind.
    target.buyCompleteVersionLayout = null;
    target.fingerprintSwitch = null;
    target.fingerPrintLayout = null;
    target.currencyTextView = null;
    target.versionTextView = null;
    target.sourceTextView = null;
    target.scrollView = null;
    target.showMonthWithoutCheckSwitch = null;
    target.headerVersionNameText = null;

    // A null listener releases the anonymous listener and, with it, the captured fragment
    // reference.
    restoreOldDataView.setOnClickListener(null);
    restoreOldDataView = null;
    chkBackNoSettingView.setOnClickListener(null);
    chkBackNoSettingView = null;
    closePremiumView.setOnClickListener(null);
    closePremiumView = null;
    knowMoreView.setOnClickListener(null);
    knowMoreView = null;
    otherAppsContainerView.setOnClickListener(null);
    otherAppsContainerView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    currencyView.setOnClickListener(null);
    currencyView = null;
    backupGoogleView.setOnClickListener(null);
    backupGoogleView = null;
    removeLastYearDataView.setOnClickListener(null);
    removeLastYearDataView = null;
    clearDatabaseView.setOnClickListener(null);
    clearDatabaseView = null;
    resetSettingView.setOnClickListener(null);
    resetSettingView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    rateUsView.setOnClickListener(null);
    rateUsView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    otherAppsView.setOnClickListener(null);
    otherAppsView = null;
    shareLinkView.setOnClickListener(null);
    shareLinkView = null;
    walkthroughView.setOnClickListener(null);
    walkthroughView = null;
    latelyChangesView.setOnClickListener(null);
    latelyChangesView = null;
    faqView.setOnClickListener(null);
    faqView = null;
  }
}
