package com.prirevo.yadavarecheck2.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;

/**
 * Fixes one report row's arguments when it is built. Each click forwards them, with the clicked
 * view, to ReportsFragment.handleReportClick. The amounts and names are copies taken at
 * construction. The permissions array is the caller's own array, so changes to its elements show up on
 * later clicks.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final ReportsFragment fragment;
    public final ImageView shareBtn;
    public final double highestCheckPrice;
    public final double paidSum;
    public final double receivedSum;
    public final double remaining;
    public final String names;
    public final ImageView exportPdfBtn;
    public final String[] permissions;
    public final ImageView exportExcelBtn;

    public ReportClickListener(ReportsFragment fragment, ImageView shareBtn, double highestCheckPrice, double paidSum, double receivedSum, double remaining, String names, ImageView exportPdfBtn, String[] permissions, ImageView exportExcelBtn) {
        this.fragment = fragment;
        this.shareBtn = shareBtn;
        this.highestCheckPrice = highestCheckPrice;
        this.paidSum = paidSum;
        this.receivedSum = receivedSum;
        this.remaining = remaining;
        this.names = names;
        this.exportPdfBtn = exportPdfBtn;
        this.permissions = permissions;
        this.exportExcelBtn = exportExcelBtn;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.handleReportClick(this.shareBtn, this.highestCheckPrice, this.paidSum, this.receivedSum, this.remaining, this.names, this.exportPdfBtn, this.permissions, this.exportExcelBtn, view);
    }
}
