package com.prirevo.yadavarecheck2.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;

/**
 * Fixes one report row's arguments when it is built. Each click forwards them, with the clicked
 * view, to ReportsFragment.handleReportClick. The amounts and title are copies taken at
 * construction. The labels array is the caller's own array, so changes to its elements show up on
 * later clicks.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final ReportsFragment fragment;
    public final ImageView firstImage;
    public final double firstAmount;
    public final double secondAmount;
    public final double thirdAmount;
    public final double fourthAmount;
    public final String title;
    public final ImageView secondImage;
    public final String[] labels;
    public final ImageView thirdImage;

    public ReportClickListener(ReportsFragment fragment, ImageView firstImage, double firstAmount, double secondAmount, double thirdAmount, double fourthAmount, String title, ImageView secondImage, String[] labels, ImageView thirdImage) {
        this.fragment = fragment;
        this.firstImage = firstImage;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
        this.thirdAmount = thirdAmount;
        this.fourthAmount = fourthAmount;
        this.title = title;
        this.secondImage = secondImage;
        this.labels = labels;
        this.thirdImage = thirdImage;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.handleReportClick(this.firstImage, this.firstAmount, this.secondAmount, this.thirdAmount, this.fourthAmount, this.title, this.secondImage, this.labels, this.thirdImage, view);
    }
}
