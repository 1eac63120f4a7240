/*
 * Binds WalkThroughLoadingFragment's twelve checklist views by id into its package-visible fields.
 * These are three views, a spinner, a check icon and a label, for each of the four steps. Any
 * missing id or wrong type throws while binding. unbind nulls the same fields and throws
 * IllegalStateException on a second call.
 */
package com.prirevo.yadavarecheck2.ui.fragment.walkthrough;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class WalkThroughLoadingFragment_ViewBinding implements Unbinder {
    private WalkThroughLoadingFragment target;

    @UiThread
    public WalkThroughLoadingFragment_ViewBinding(WalkThroughLoadingFragment target, View source) {
        this.target = target;

        // Preparing-app row. The fragment's buildItems reads these fields right after binding, so
        // each must be assigned here.
        target.preparingAppLoading = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_loading_preparing_app_loading, "field 'preparingAppLoading'", ProgressBar.class);
        target.preparingAppCheck = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_loading_preparing_app_check, "field 'preparingAppCheck'", ImageView.class);
        target.preparingAppText = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_loading_preparing_app_text, "field 'preparingAppText'", TextView.class);
        // Preparing-reports row. It is the second entry in the fragment's queue.
        target.preparingReportLoading = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_loading_preparing_reports_loading, "field 'preparingReportLoading'", ProgressBar.class);
        target.preparingReportCheck = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_loading_preparing_reports_check, "field 'preparingReportCheck'", ImageView.class);
        target.preparingReportText = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_loading_preparing_reports_text, "field 'preparingReportText'", TextView.class);
        // Schedule-reminders row. The ids keep a capital S, which must match the layout exactly.
        target.scheduleRemaindersLoading = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_loading_Schedule_remainders_loading, "field 'scheduleRemaindersLoading'", ProgressBar.class);
        target.scheduleRemaindersCheck = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_loading_Schedule_remainders_check, "field 'scheduleRemaindersCheck'", ImageView.class);
        target.scheduleRemaindersText = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_loading_Schedule_remainders_text, "field 'scheduleRemaindersText'", TextView.class);
        // Add-sample-check row. It is the last step; finishing it is what enables the next button.
        target.addSampleCheckLoading = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_loading_add_sample_check_loading, "field 'addSampleCheckLoading'", ProgressBar.class);
        target.addSampleCheckCheck = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_loading_add_sample_check_check, "field 'addSampleCheckCheck'", ImageView.class);
        target.addSampleCheckText = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_loading_add_sample_check_text, "field 'addSampleCheckText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalkThroughLoadingFragment target = this.target;
        // Clearing target marks the binding as spent, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared. The fragment's Item list still holds these views until
        // the next onCreateView rebuilds it.
        target.preparingAppLoading = null;
        target.preparingAppCheck = null;
        target.preparingAppText = null;
        target.preparingReportLoading = null;
        target.preparingReportCheck = null;
        target.preparingReportText = null;
        target.scheduleRemaindersLoading = null;
        target.scheduleRemaindersCheck = null;
        target.scheduleRemaindersText = null;
        target.addSampleCheckLoading = null;
        target.addSampleCheckCheck = null;
        target.addSampleCheckText = null;
    }
}
