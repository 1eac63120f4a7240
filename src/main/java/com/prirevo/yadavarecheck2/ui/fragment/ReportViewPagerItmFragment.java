/*
 * Displays one period's CheckSummary as a pager item: its label and year, received and paid totals
 * formatted as currency, and pending and rejected counts, with " - " in each field when the
 * summary is null. Two separate selection states exist: the fragment's own selected flag, set from
 * outside through setSelected, drives the highlighted background, while the summary's selected
 * flag is toggled by the check image and drives the check icon and the callback. Texts are rebound
 * on every onResume, while the background is applied in onCreateView and again on each
 * setSelected.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.CheckSummary;

import me.grantland.widget.AutofitTextView;

import modules.PublicModules;
import modules.localization.xCurrency;

public class ReportViewPagerItmFragment extends Fragment {
    @BindView(R.id.itm_report_frg_view_pager_month_text)
    TextView monthNameTxt;
    @BindView(R.id.itm_report_frg_view_pager_received_sum_txt)
    AutofitTextView receivedSumTxt;
    @BindView(R.id.itm_report_frg_view_pager_paid_sum_txt)
    AutofitTextView paidSumTxt;
    @BindView(R.id.itm_report_frg_view_pager_pending_count_text)
    TextView pendingTxt;
    @BindView(R.id.itm_report_frg_view_pager_rejected_count_text)
    TextView rejectedTxt;
    @BindView(R.id.itm_report_frg_view_pager_parent)
    public ConstraintLayout root;
    @BindView(R.id.itm_report_frg_view_pager_is_selected_image)
    public ImageView isSelectedImg;


    private CheckSummary summary;
    /**
     * Pager highlight state, separate from summary.isSelected().
     */
    private boolean selected;
    private ReportFragmentSelectedCallBack callback;

    public ReportViewPagerItmFragment(CheckSummary summary, ReportFragmentSelectedCallBack callback) {
        this.summary = summary;
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.itm_report_act_view_pager, container, false);
        ButterKnife.bind(this, view);
        updateBackground();
        return view;
    }

    private void updateBackground() {
        // setSelected may run before onCreateView has bound root; the check skips the update then,
        // and onCreateView applies the stored flag once the view exists.
        if (root != null) {
            if (isSelected())
                root.setBackgroundResource(R.drawable.sh_report_pager_selected);
            else
                root.setBackgroundResource(R.drawable.sh_report_pager);
        }
    }

    private void updateCheckIcon() {
        // A null summary shows the unchecked icon.
        isSelectedImg.setImageResource(summary != null && summary.isSelected() ? R.drawable.ic_checkmark_blue : R.drawable.ic_checkbox_unchecked_gray);
    }

    @OnClick(R.id.itm_report_frg_view_pager_is_selected_image)
    public void ViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itm_report_frg_view_pager_is_selected_image:
                // Flips the summary's own flag; with a null summary nothing toggles, the icon
                // stays unchecked and the callback receives null.
                if (summary != null)
                    summary.setSelected(!summary.isSelected());
                updateCheckIcon();
                // The callback must be non-null, or the first tap throws NullPointerException
                // after the icon has been updated.
                callback.onSummarySelected(summary);
                break;
        }
    }

    private void bindSummary() {
        // Shows the label followed by the year, with digits converted by toPersianDigits.
        monthNameTxt.setText(summary != null ? PublicModules.toPersianDigits(summary.getLabel() + " " + summary.getYear()) : " - ");
        // Totals go through the shared currency formatter in its Full form and the separated
        // string is shown; the counts below become strings first, so a pending count of 12 is
        // passed to toPersianDigits as "12".
        receivedSumTxt.setText(summary != null ? YadAvareCheck.currency.format(summary.getReceivedTotal(), null, xCurrency.CurrencyForm.Full).getSeparated() : " - ");
        paidSumTxt.setText(summary != null ? YadAvareCheck.currency.format(summary.getPaidTotal(), null, xCurrency.CurrencyForm.Full).getSeparated() : " - ");
        pendingTxt.setText(summary != null ? PublicModules.toPersianDigits(String.valueOf(summary.getPendingCount())) : " - ");
        rejectedTxt.setText(summary != null ? PublicModules.toPersianDigits(String.valueOf(summary.getRejectedCount())) : " - ");

        updateCheckIcon();
    }

    public CheckSummary getSummary() {
        return summary;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on each resume keeps the texts and check icon in step with changes made to the
        // summary object while paused.
        bindSummary();
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Can be called by the pager owner at any time; the background refreshes at once when the view
     * exists, otherwise in onCreateView.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        updateBackground();
    }

    public interface ReportFragmentSelectedCallBack {
        void onSummarySelected(CheckSummary summary);
    }
}
