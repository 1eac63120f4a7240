/*
 * Connects ReportsFragment's fourteen view fields to its layout and sends taps on seven of them to
 * the fragment's one onClick method. The constructor looks up each id in source, casts it to the
 * field's widget type and assigns it to target. It keeps the clickable views in private fields so
 * unbind can detach their listeners. unbind nulls target first, clears the fragment's fields, then
 * removes the listeners, and a second call throws.
 */
package com.prirevo.yadavarecheck2.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

import me.grantland.widget.AutofitTextView;

/**
 * A null target marks this binding as already released.
 */
public class ReportsFragment_ViewBinding implements Unbinder {
  private ReportsFragment target;

  /**
   * The private View fields exist only so unbind can remove click listeners. The fragment holds
   * its own references to the same views.
   */
  private View buyView;

  private View backNoLayoutView;

  private View advancedSearchView;

  private View chartLayoutView;

  private View achieveLayoutView;

  private View payeeListLayoutView;

  private View selectedCountView;

  /**
   * Runs on the UI thread after the reports layout is inflated. Any missing id or wrong widget
   * type throws an exception naming the field.
   */
  @UiThread
  public ReportsFragment_ViewBinding(final ReportsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView gives both a typed fragment field and the raw view
    // this class needs for its listener.
    view = Utils.findRequiredView(source, R.id.report_activity_buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.report_activity_buy_btn, "field 'buyBtn'", ImageView.class);
    buyView = view;
    // Debounced, so a tap that comes while another debounced tap is still being handled is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onClick, so the fragment branches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_activity_back_no_layout, "field 'backNoLayout' and method 'onClick'");
    target.backNoLayout = Utils.castView(view, R.id.report_activity_back_no_layout, "field 'backNoLayout'", ConstraintLayout.class);
    backNoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_activity_advanced_search_layout, "field 'advancedSearchLayout' and method 'onClick'");
    target.advancedSearchLayout = Utils.castView(view, R.id.report_activity_advanced_search_layout, "field 'advancedSearchLayout'", ConstraintLayout.class);
    advancedSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The payee count text has no listener. Taps on that area reach onClick through
    // payeeListLayout, which is bound further down.
    target.payeeCount = Utils.findRequiredViewAsType(source, R.id.report_activity_payee_list_layout_payee_count, "field 'payeeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_activity_monthly_chart_layout, "field 'chartLayout' and method 'onClick'");
    target.chartLayout = Utils.castView(view, R.id.report_activity_monthly_chart_layout, "field 'chartLayout'", ConstraintLayout.class);
    chartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_activity_achieve_layout, "field 'achieveLayout' and method 'onClick'");
    target.achieveLayout = Utils.castView(view, R.id.report_activity_achieve_layout, "field 'achieveLayout'", ConstraintLayout.class);
    achieveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view pager, summary container, price, currency, deleted count and loading bar are
    // display-only, so they are bound with findRequiredViewAsType and not kept locally.
    target.monthlySummaryViewPager = Utils.findRequiredViewAsType(source, R.id.report_activity_monthly_summary_view_pager, "field 'monthlySummaryViewPager'", ViewPager.class);
    target.monthlySummaryContainer = Utils.findRequiredViewAsType(source, R.id.report_activity_monthly_summary, "field 'monthlySummaryContainer'", ConstraintLayout.class);
    // The remaining price is an AutofitTextView, and a plain TextView in the layout would fail
    // this cast.
    target.remainingChecksPrice = Utils.findRequiredViewAsType(source, R.id.report_activity_remaining_checks_price, "field 'remainingChecksPrice'", AutofitTextView.class);
    target.remainingChecksCurrency = Utils.findRequiredViewAsType(source, R.id.report_activity_remaining_checks_currency, "field 'remainingChecksCurrency'", TextView.class);
    target.deletedChecksCountText = Utils.findRequiredViewAsType(source, R.id.report_activity_deleted_checks_count_text, "field 'deletedChecksCountText'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.report_activity_loading, "field 'loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.report_activity_payee_list_layout, "field 'payeeListLayout' and method 'onClick'");
    target.payeeListLayout = Utils.castView(view, R.id.report_activity_payee_list_layout, "field 'payeeListLayout'", ConstraintLayout.class);
    payeeListLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // selectedCount is a TextView that is both shown and clickable, so it has a fragment field and
    // a listener.
    view = Utils.findRequiredView(source, R.id.report_frg_monthly_summary_selected_count, "field 'selectedCount' and method 'onClick'");
    target.selectedCount = Utils.castView(view, R.id.report_frg_monthly_summary_selected_count, "field 'selectedCount'", TextView.class);
    selectedCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reading target into a local and nulling the field first makes a repeated call fail before any
   * view is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fourteen fragment fields set in the constructor, so the fragment stops holding
    // views from a destroyed layout.
    target.buyBtn = null;
    target.backNoLayout = null;
    target.advancedSearchLayout = null;
    target.payeeCount = null;
    target.chartLayout = null;
    target.achieveLayout = null;
    target.monthlySummaryViewPager = null;
    target.monthlySummaryContainer = null;
    target.remainingChecksPrice = null;
    target.remainingChecksCurrency = null;
    target.deletedChecksCountText = null;
    target.loading = null;
    target.payeeListLayout = null;
    target.selectedCount = null;

    // Each anonymous listener holds target. Removing the listeners before dropping the views keeps
    // the views from keeping the fragment reachable.
    buyView.setOnClickListener(null);
    buyView = null;
    backNoLayoutView.setOnClickListener(null);
    backNoLayoutView = null;
    advancedSearchView.setOnClickListener(null);
    advancedSearchView = null;
    chartLayoutView.setOnClickListener(null);
    chartLayoutView = null;
    achieveLayoutView.setOnClickListener(null);
    achieveLayoutView = null;
    payeeListLayoutView.setOnClickListener(null);
    payeeListLayoutView = null;
    selectedCountView.setOnClickListener(null);
    selectedCountView = null;
  }
}
