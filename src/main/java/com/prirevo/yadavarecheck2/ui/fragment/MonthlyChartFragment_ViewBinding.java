/*
 * Connects MonthlyChartFragment to its layout. The constructor finds the chart, share button,
 * empty-state layout, summary text and progress bar by id, assigns them to the fragment's fields
 * (throwing if any id is missing), and sends debounced share button clicks to the fragment's
 * onClick. unbind nulls those fields, removes the listener from the kept share button view and
 * clears target, so a second call throws.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.prirevo.yadavarecheck2.R;

public class MonthlyChartFragment_ViewBinding implements Unbinder {
  private MonthlyChartFragment target;

  /**
   * Kept because it is the only view with a listener, which unbind must detach.
   */
  private View shareBtnView;

  @UiThread
  public MonthlyChartFragment_ViewBinding(final MonthlyChartFragment target, View source) {
    this.target = target;

    target.chartView = Utils.findRequiredViewAsType(source, R.id.frg_chart_bar_chart, "field 'chartView'", BarChart.class);
    View view;
    view = Utils.findRequiredView(source, R.id.frg_chart_header_share_btn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.frg_chart_header_share_btn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noDataFound = Utils.findRequiredViewAsType(source, R.id.frg_chart_no_data_found_layout, "field 'noDataFound'", ConstraintLayout.class);
    target.summaryTxt = Utils.findRequiredViewAsType(source, R.id.frg_chart_summary_text, "field 'summaryTxt'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.frg_chart_loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
    target.shareBtn = null;
    target.noDataFound = null;
    target.summaryTxt = null;
    target.loading = null;

    // The listener captures the fragment, so detaching it stops the button from calling into a
    // fragment whose views are gone.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
