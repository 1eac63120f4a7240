/*
 * Runs the cheque list screen. onResume loads allChecks from Check for modes 1, 3, 4 and 5; modes
 * 2 and 6 keep the list handed in. refreshList then filters by the saved states, sorts by due date
 * and builds a new CheckAdapter over CheckGroup groups. Every filter, sort or grouping change, and
 * every change the adapter reports, ends in refreshList again. The preferences are shared by the
 * state texts, the sort sheet and refreshList, so a choice made here also holds for the next list
 * opened.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevo.lib_modules.logic.model.xBottomSheetTextView;
import com.prirevo.lib_modules.ui.btmSheet.xBottomSheet;
import com.prirevo.x_payment3.models.License;
import com.prirevo.x_payment3.models.enums.AppModuleType;
import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.CheckGroup;
import com.prirevo.yadavarecheck2.data.model.PDF;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.adapter.CheckAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import modules.PermissionHelper;
import modules.PublicDialogs;
import modules.PublicModules;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * The cheque list. Mode 1 lists the cheques of checkType, 2 the search results and 6 one month's
 * cheques (both handed in through allChecks), 3 the pending cheques due by today, 4 the spent
 * cheques with their back numbers and 5 the archive of deleted cheques. The state filter
 * (LAST_FILTER_SAVED) and the sort (LAST_CHECK_SORT_SAVED) are kept in the preferences.
 */
public class CheckListFragment extends BaseFragment implements CheckAdapter.CheckAdapterCallBack {
    @BindView(R.id.frg_check_expandable_list_view)
    RecyclerView checkRecyclerView;
    @BindView(R.id.frg_check_list_guarantee_text)
    TextView guaranteeText;
    @BindView(R.id.frg_check_list_pending_text)
    TextView pendingText;
    @BindView(R.id.frg_check_list_passed_text)
    TextView passedText;
    @BindView(R.id.frg_check_list_rejected_text)
    TextView rejectedText;
    @BindView(R.id.frg_check_list_spent_to_text)
    TextView spentToText;
    @BindView(R.id.frg_check_list_revoked_text)
    TextView revokedText;
    @BindView(R.id.frg_check_list_all_text)
    TextView allText;
    @BindView(R.id.frg_check_chk_Count)
    public TextView chkCount;
    @BindView(R.id.frg_check_list_sort_text_view)
    TextView sortTextView;
    @BindView(R.id.frg_check_list_loading)
    ProgressBar loading;
    @BindView(R.id.frg_check_list_options)
    ImageView options;
    @BindView(R.id.frg_check_result_text_container)
    ConstraintLayout searchResultTextContainer;
    @BindView(R.id.frg_check_result_text)
    TextView searchResultText;
    @BindView(R.id.frg_check_result_text_container_close)
    ConstraintLayout searchResultContainerClose;
    @BindView(R.id.frg_check_no_check_found_layout)
    ConstraintLayout noCheckFoundLayout;
    @BindView(R.id.frg_check_no_check_returned_layout)
    ConstraintLayout noCheckReturnedLayout;
    @BindView(R.id.frg_check_buy_btn_container_close)
    ImageView buyBtnContainerClose;
    @BindView(R.id.frg_check_buy_btn_container_buy_btn)
    ImageView buyBtn;
    @BindView(R.id.frg_check_buy_btn_container)
    ConstraintLayout buyBtnContainer;
    @BindView(R.id.frg_check_list_header_container)
    ConstraintLayout headerContainer;
    @BindView(R.id.frg_check_chk_state_container)
    LinearLayout chkStateContainer;

    /**
     * Replaced by each refreshList call; onCheckListChanged reads the groups of the current
     * adapter.
     */
    public CheckAdapter adapter;
    /**
     * Every cheque of the list before the state filter; modes 2 and 6 get it from the caller.
     */
    public ArrayList<Check> allChecks;
    /**
     * The cheques the list shows, in the order of the sort.
     */
    public ArrayList<Check> filteredChecks = new ArrayList<>();
    /**
     * Set by the caller before the view is built. It is shown as the search text and used as the
     * PDF title, with a fixed title when null.
     */
    public String subtitle;
    /**
     * Used by modes 1 and 5 to load cheques, and passed to the add form.
     */
    private String checkType;
    private int mode;
    private int checkId;
    /**
     * Kept only in this fragment and not saved, so each new list starts grouped by date. Its
     * values are the tags of the grouping options.
     */
    private String groupType = "DATE_GROUP";
    /**
     * Set in onAttach. The casts to MainActivity and Activity require the host to be a
     * MainActivity, or they throw ClassCastException.
     */
    private Context context;

    public CheckListFragment(String checkType, int mode) {
        this(checkType, mode, 0);
    }

    /**
     * checkId, when not 0, is the cheque the list opens and highlights.
     */
    public CheckListFragment(String checkType, int mode, int checkId) {
        setTitle("CheckListFragment");
        this.checkType = checkType;
        this.mode = mode;
        this.checkId = checkId;
    }

    /**
     * The dialog shown while a list or a report is written to a file.
     */
    public static Dialog createExportLoadingDialog(Context context) {
        // Not cancelable, so back cannot close it; whoever shows it must dismiss it when the file
        // is written.
        Dialog dialog = PublicDialogs.createLoadingDialog(context);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_check_list, container, false);
        ButterKnife.bind(this, view);
        checkRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The search header shows only in mode 2.
        searchResultTextContainer.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        if (subtitle != null)
            searchResultText.setText(subtitle);
        // The buy banner stays hidden once app activation is active.
        buyBtnContainer.setVisibility(License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION) ? View.GONE : View.VISIBLE);

        // singleUse ties the hint to this key, so the library shows it only once.
        new MaterialShowcaseView.Builder((Activity) context)
                .setTarget(chkStateContainer)
                .withRectangleShape(false)
                .setMaskColour(context.getResources().getColor(R.color.show_case_background_color))
                .setContentText("با زدن هر وضعیت، چک های آن وضعیت نمایش داده یا پنهان می شوند")
                .setDismissOnTouch(true)
                .singleUse("CHECK_lIST_FIRST_ATTEMPT")
                .show();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so cheques added or edited in the form show on return.
        switch (mode) {
            // Modes 2 and 6 have no case, so the allChecks set by the caller stays. It must be set
            // before the first resume, since refreshList iterates it.
            case 1:
                allChecks = Check.getChecks(checkType);
                break;
            case 3:
                allChecks = Check.getDueChecks();
                break;
            case 4:
                allChecks = Check.getSpentChecks();
                break;
            case 5:
                allChecks = Check.getDeletedChecks(checkType);
                break;
        }
        // The add button is set again on each resume and opens the form for this checkType.
        refreshList();
        ((MainActivity) context).setFloatingButton("MAIN_FAB_ADD", () ->
                ((MainActivity) context).showFragment(new AddAndEditCheckFragment(context, null, checkType), false));
    }

    /**
     * Applies the state filter and the sort to allChecks and rebuilds the adapter.
     */
    private void refreshList() {
        // A cheque is shown only when its state string is in the saved list, so an empty saved
        // list shows no cheques.
        ArrayList<String> states = PreferencesHelper.getStringList("LAST_FILTER_SAVED");
        // Any saved value other than NEWEST_CHECK sorts oldest due date first.
        boolean newestFirst = PreferencesHelper.getString("LAST_CHECK_SORT_SAVED").equals("NEWEST_CHECK");

        filteredChecks = new ArrayList<>();
        for (Check check : allChecks)
            if (states.contains(check.getState()))
                filteredChecks.add(check);
        // With newest first, due 20 comes before due 10. Collections.sort is stable, so cheques
        // with equal dates keep their loaded order.
        Collections.sort(filteredChecks, (c1, c2) -> newestFirst ? Long.compare(c2.getDueDate(), c1.getDueDate()) : Long.compare(c1.getDueDate(), c2.getDueDate()));

        TextView[] stateTexts = {rejectedText, passedText, pendingText, spentToText, revokedText, guaranteeText};
        // Each state text is fully opaque when its state is in the filter and dimmed to 0.3
        // otherwise; stateKey maps each view to its state.
        for (int i = 0; i < stateTexts.length; i++)
            stateTexts[i].setAlpha(states.contains(stateKey(stateTexts[i])) ? 1f : 0.3f);
        // The all text is lit only when the filter holds six entries, one per state text; with
        // five states it is dimmed.
        allText.setAlpha(states.size() == stateTexts.length ? 1f : 0.3f);
        sortTextView.setText(newestFirst ? "جدیدترین" : "قدیمی ترین");

        // The groups get their own copy, so a cheque the adapter removes is still found here by
        // onCheckListChanged. DATE_GROUP needs at least one cheque.
        String type = filteredChecks.isEmpty() ? "NO_GROUP" : groupType;
        adapter = new CheckAdapter(context, CheckGroup.buildGroups(context, new ArrayList<>(filteredChecks), type), type, this);
        // The highlight is passed on every rebuild, so it comes back after each filter or sort
        // change.
        adapter.setHighlightId(checkId);
        checkRecyclerView.setAdapter(adapter);
        // All groups open at once, so every filtered cheque is visible without tapping a header.
        adapter.expandAllParents();
        loading.setVisibility(View.GONE);
        // The no-result view is only for a search that returned nothing at all. The next line
        // shows the empty-filter view only when this one is hidden, so the two never show
        // together.
        noCheckReturnedLayout.setVisibility(mode == 2 && allChecks.isEmpty() ? View.VISIBLE : View.GONE);
        noCheckFoundLayout.setVisibility(filteredChecks.isEmpty() && noCheckReturnedLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        // The count is of the filtered cheques, with digits turned Persian.
        chkCount.setText(PublicModules.toPersianDigits(filteredChecks.size() + " فقره چک"));
    }

    /**
     * The adapter took cheques out of its groups (deleted, archived or restored): they leave this
     * list as well, and the rows are bound again, since each row keeps the positions it was bound
     * with.
     */
    @Override
    public void onCheckListChanged() {
        // The cheques still held by the adapter's groups; each one shown is in one of them.
        ArrayList<Check> shown = new ArrayList<>();
        for (CheckGroup group : adapter.getParentList())
            shown.addAll(group.getChecks());
        // Cheques that were listed but are in no group now leave allChecks; contains compares with
        // Check.equals. Example: filtered [a, b, c] with groups now holding [a, c] removes b, and
        // the rebuilt list shows a and c.
        for (Check check : filteredChecks)
            if (!shown.contains(check))
                allChecks.remove(check);
        refreshList();
    }

    /**
     * Returns the state string a state text stands for. Any other view, such as the all text, gets
     * null.
     */
    private String stateKey(View stateText) {
        switch (stateText.getId()) {
            case R.id.frg_check_list_rejected_text:
                return "REJECTED";
            case R.id.frg_check_list_passed_text:
                return "PASSED";
            case R.id.frg_check_list_pending_text:
                return "PENDING";
            case R.id.frg_check_list_spent_to_text:
                return "SPENT";
            case R.id.frg_check_list_revoked_text:
                return "REVOKED";
            case R.id.frg_check_list_guarantee_text:
                return "GUARANTEE";
        }
        return null;
    }

    /**
     * A state text shows or hides its state; "all" shows every state.
     */
    @OnClick({R.id.frg_check_list_guarantee_text, R.id.frg_check_list_pending_text, R.id.frg_check_list_passed_text, R.id.frg_check_list_rejected_text, R.id.frg_check_list_spent_to_text, R.id.frg_check_list_revoked_text, R.id.frg_check_list_all_text, R.id.frg_check_buy_btn_container_close})
    public void onChkStateTextsClicked(View view) {
        // Tapping a state removes it from the filter when present and adds it otherwise, while all
        // restores the six states whatever was saved. Example: saved [PENDING, PASSED], tap PASSED
        // gives [PENDING], and tapping it again gives [PENDING, PASSED].
        ArrayList<String> states = PreferencesHelper.getStringList("LAST_FILTER_SAVED");
        String state = stateKey(view);
        if (view.getId() == R.id.frg_check_list_all_text)
            states = new ArrayList<>(Arrays.asList("PENDING", "PASSED", "REVOKED", "REJECTED", "SPENT", "GUARANTEE"));
        else if (state != null && !states.remove(state))
            states.add(state);
        // A view without a state leaves the list as it was, but it is still saved and the list is
        // rebuilt.
        PreferencesHelper.putStringList("LAST_FILTER_SAVED", states);
        refreshList();
    }

    @OnClick({R.id.frg_check_list_options, R.id.frg_check_result_text_container_close, R.id.frg_check_buy_btn_container_close, R.id.frg_check_buy_btn_container_buy_btn, R.id.frg_check_list_sort_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frg_check_list_options:
                createOptionsSheet().show();
                break;
            case R.id.frg_check_list_sort_layout:
                createSortSheet().show();
                break;
            case R.id.frg_check_result_text_container_close:
                searchResultTextContainer.setVisibility(View.GONE);
                break;
            case R.id.frg_check_buy_btn_container_close:
                buyBtnContainer.setVisibility(View.GONE);
                break;
            case R.id.frg_check_buy_btn_container_buy_btn:
                // App activation is bought through the shared payment object. The banner's
                // visibility is checked again only when the view is rebuilt.
                YadAvareCheck.payment.startPurchase(AppModuleType.APP_ACTIVATION, null, getChildFragmentManager());
                break;
        }
    }

    private xBottomSheet createSortSheet() {
        xBottomSheet sheet = new xBottomSheet(context, YadAvareCheck.fontRegular);
        sheet.setHeaderText("مرتب سازی");
        sheet.setEditTextContainerVisible(false);
        sheet.setDescriptionVisible(false);
        // The saved sort marks which option shows as selected. Each option's tag is the value
        // written back.
        String sort = PreferencesHelper.getString("LAST_CHECK_SORT_SAVED");
        View.OnClickListener listener = v -> {
            // The sort is saved before refreshList, which reads it back from the preferences.
            PreferencesHelper.putString("LAST_CHECK_SORT_SAVED", ((xBottomSheetTextView) v).getTag());
            refreshList();
            sheet.dismiss();
        };
        sheet.setOptions(new ArrayList<>(Arrays.asList(
                new xBottomSheetTextView(context, 18.0F, R.color.black, "قدیمی ترین", "SORT", sort.equals("OLDEST_CHECK"), "OLDEST_CHECK", listener),
                new xBottomSheetTextView(context, 18.0F, R.color.black, "جدیدترین", "SORT", sort.equals("NEWEST_CHECK"), "NEWEST_CHECK", listener))));
        return sheet;
    }

    /**
     * Grouping by date, bank or none; choosing cheques for a bulk delete; a PDF of the listed
     * cheques.
     */
    private xBottomSheet createOptionsSheet() {
        xBottomSheet sheet = new xBottomSheet(context, YadAvareCheck.fontRegular);
        sheet.setHeaderText("گزینه ها");
        sheet.setEditTextContainerVisible(false);
        sheet.setDescriptionVisible(false);
        View.OnClickListener groupListener = v -> {
            // The option's tag becomes groupType. refreshList still uses NO_GROUP while the
            // filtered list is empty.
            groupType = ((xBottomSheetTextView) v).getTag();
            refreshList();
            sheet.dismiss();
        };
        xBottomSheetTextView select = new xBottomSheetTextView(context, 18.0F, R.color.black, "انتخاب", null, false, "SELECT", v -> {
            // Only the current adapter enters selection mode. notifyDataSetChanged rebinds the
            // rows so they show it, and the remove button starts disabled.
            adapter.setSelectionMode(true);
            adapter.notifyDataSetChanged();
            ((MainActivity) context).setFloatingButton("MAIN_FAB_REMOVE_DISABLE", null);
            sheet.dismiss();
        });
        xBottomSheetTextView pdf = new xBottomSheetTextView(context, 18.0F, R.color.black, "خروجی PDF", null, false, "PDF", v -> {
            // The sheet is closed before the export starts.
            sheet.dismiss();
            exportPdf();
        });
        sheet.setOptions(new ArrayList<>(Arrays.asList(
                new xBottomSheetTextView(context, 18.0F, R.color.black, "گروه بندی بر اساس تاریخ", "GROUP", groupType.equals("DATE_GROUP"), "DATE_GROUP", groupListener),
                new xBottomSheetTextView(context, 18.0F, R.color.black, "گروه بندی بر اساس بانک", "GROUP", groupType.equals("Bnk_GROUP"), "Bnk_GROUP", groupListener),
                new xBottomSheetTextView(context, 18.0F, R.color.black, "بدون گروه بندی", "GROUP", groupType.equals("NO_GROUP"), "NO_GROUP", groupListener),
                select, pdf)));
        return sheet;
    }

    private void exportPdf() {
        // Both storage permissions are asked for. The PDF is built only in the granted callback,
        // from filteredChecks in their shown order, and its path is then handed to PDF.shareFile.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        new PermissionHelper(getActivity(), "خروجی PDF", PublicModules.buildPermissionDeniedMessage(getActivity(), "Storage", getResources().getString(R.string.app_name_fa), "خروجی PDF"), permissions, () ->
                new PDF(getActivity(), filteredChecks, subtitle != null ? subtitle : "لیست چک ها", pdfPath -> PDF.shareFile(getActivity(), pdfPath)),
                null, null, null);
    }
}
