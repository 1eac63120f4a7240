/*
 * Wires ReportViewPagerItmFragment's seven view fields to the views of its inflated layout and
 * routes clicks on the check image to ViewClicked, then clears all of that in unbind. Fields are
 * filled in layout order rather than declaration order, which does not matter since nothing reads
 * them before the constructor returns. A missing or wrongly typed view throws
 * IllegalStateException naming the field, stopping the binding at that point with earlier fields
 * already set.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

import me.grantland.widget.AutofitTextView;

public class ReportViewPagerItmFragment_ViewBinding implements Unbinder {
  private ReportViewPagerItmFragment target;

  private View clickedView;

  @UiThread
  public ReportViewPagerItmFragment_ViewBinding(ReportViewPagerItmFragment target, View source) {
    this.target = target;

    View view;
    target.monthNameTxt = Utils.findRequiredViewAsType(source, R.id.itm_report_frg_view_pager_month_text, "field 'monthNameTxt'", TextView.class);
    target.receivedSumTxt = Utils.findRequiredViewAsType(source, R.id.itm_report_frg_view_pager_received_sum_txt, "field 'receivedSumTxt'", AutofitTextView.class);
    target.paidSumTxt = Utils.findRequiredViewAsType(source, R.id.itm_report_frg_view_pager_paid_sum_txt, "field 'paidSumTxt'", AutofitTextView.class);
    target.pendingTxt = Utils.findRequiredViewAsType(source, R.id.itm_report_frg_view_pager_pending_count_text, "field 'pendingTxt'", TextView.class);
    target.rejectedTxt = Utils.findRequiredViewAsType(source, R.id.itm_report_frg_view_pager_rejected_count_text, "field 'rejectedTxt'", TextView.class);
    // The check image is both a field and a click source, so it is looked up untyped once, then
    // cast, and kept in clickedView for unbind.
    view = Utils.findRequiredView(source, R.id.itm_report_frg_view_pager_is_selected_image, "field 'isSelectedImg' and method 'ViewClicked'");
    target.isSelectedImg = Utils.castView(view, R.id.itm_report_frg_view_pager_is_selected_image, "field 'isSelectedImg'", ImageView.class);
    clickedView = view;
    // Taps arriving before the previous click has been processed are dropped, so a quick double
    // tap toggles the summary once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.itm_report_frg_view_pager_parent, "field 'root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportViewPagerItmFragment target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthNameTxt = null;
    target.receivedSumTxt = null;
    target.paidSumTxt = null;
    target.pendingTxt = null;
    target.rejectedTxt = null;
    target.isSelectedImg = null;
    target.root = null;

    // Removing the listener stops a late click from calling ViewClicked on a fragment whose view
    // fields are now null.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
