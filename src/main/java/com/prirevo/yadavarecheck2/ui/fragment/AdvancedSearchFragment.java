/*
 * Builds an advanced check-search form, keeps the user's choices in one SearchOptions object, and
 * filters every stored check in memory when the floating search button is pressed. Toggle helpers
 * and click handlers write straight into searchOptions and repaint the matching icon, tag size or
 * text. The update*View helpers then show or hide each remove icon according to whether the option
 * still holds its unset value ("", 0, 0L or null). onResume calls resetForm, which swaps in a
 * fresh SearchOptions, so each time the screen resumes it starts from defaults. The search action
 * copies the free-text fields in, runs filterChecks, and either shows a no-result dialog or pops
 * this fragment and passes the list and a Persian summary to the SearchCallBack; onDestroy gives
 * the button back its add-check action.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.markushi.ui.CircleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.Bank;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.Payee;
import com.prirevo.yadavarecheck2.data.model.SearchOptions;
import com.prirevo.yadavarecheck2.data.model.enums.CheckState;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;

import java.util.ArrayList;

import modules.KeyPadDialog;
import modules.PublicDialogs;
import modules.PublicModules;
import modules.date_picker.DatePicker;
import modules.localization.xCurrency;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

/**
 * The context handed to newInstance must be a MainActivity, because onCreateView and onDestroy
 * cast it to install and restore the floating button's action.
 */
public class AdvancedSearchFragment extends BaseFragment {

    @BindView(R.id.advanced_search_activity_from_back_no_edit_text)
    EditText fromBackNoEditText;
    @BindView(R.id.advanced_search_activity_to_back_no_edit_text)
    EditText toBackNoEditText;
    @BindView(R.id.advanced_search_activity_in_case_edit_text)
    EditText inCaseText;

    @BindView(R.id.advanced_search_activity_bank_text)
    TextView bankText;
    @BindView(R.id.advanced_search_activity_bank_remove)
    ImageView bankRemoveImg;
    @BindView(R.id.advanced_search_activity_payee_text)
    TextView payeeText;
    @BindView(R.id.advanced_search_activity_payee_remove)
    ImageView payeeRemoveImg;

    @BindView(R.id.advanced_search_activity_from_price_text)
    TextView fromPriceText;
    @BindView(R.id.advanced_search_activity_from_price_remove)
    ImageView fromPriceRemoveImg;
    @BindView(R.id.advanced_search_activity_to_price_text)
    TextView toPriceText;
    @BindView(R.id.advanced_search_activity_to_price_remove)
    ImageView toPriceRemoveImg;

    @BindView(R.id.advanced_search_activity_from_issued_date_text)
    TextView fromIssuedDateText;
    @BindView(R.id.advanced_search_activity_from_issued_date_remove)
    ImageView fromIssuedDateRemoveImg;
    @BindView(R.id.advanced_search_activity_to_issued_date_text)
    TextView toIssuedDateText;
    @BindView(R.id.advanced_search_activity_to_issued_date_remove)
    ImageView toIssuedDateRemoveImg;

    @BindView(R.id.advanced_search_activity_from_date_text)
    TextView fromDateText;
    @BindView(R.id.advanced_search_activity_from_date_remove)
    ImageView fromDateRemoveImg;
    @BindView(R.id.advanced_search_activity_to_date_text)
    TextView toDateText;
    @BindView(R.id.advanced_search_activity_to_date_remove)
    ImageView toDateRemoveImg;

    @BindView(R.id.advanced_search_activity_check_description_edit_text)
    EditText descriptionEditText;
    @BindView(R.id.advanced_search_activity_check_no_edit_text)
    EditText checkNoEditText;

    @BindView(R.id.advanced_search_activity_tag1_button)
    CircleButton redTag;
    @BindView(R.id.advanced_search_activity_tag2_button)
    CircleButton orangeTag;
    @BindView(R.id.advanced_search_activity_tag3_button)
    CircleButton yellowTag;
    @BindView(R.id.advanced_search_activity_tag4_button)
    CircleButton greenTag;
    @BindView(R.id.advanced_search_activity_tag5_button)
    CircleButton blueTag;
    @BindView(R.id.advanced_search_activity_tag6_button)
    CircleButton purpleTag;
    @BindView(R.id.advanced_search_activity_tag7_button)
    CircleButton noColor;

    @BindView(R.id.advanced_search_activity_received_check_checkbox)
    ImageView receivedCheckBox;
    @BindView(R.id.advanced_search_activity_paid_check_checkbox)
    ImageView paidCheckBox;
    @BindView(R.id.advanced_search_activity_pending_check_checkbox)
    ImageView pendingCheckBox;
    @BindView(R.id.advanced_search_activity_passed_check_checkbox)
    ImageView passedCheckBox;
    @BindView(R.id.advanced_search_activity_rejected_check_checkbox)
    ImageView rejectedCheckBox;
    @BindView(R.id.advanced_search_activity_spent_to_check_checkbox)
    ImageView spentToCheckBox;
    @BindView(R.id.advanced_search_activity_revoked_check_checkbox)
    ImageView revokedCheckBox;
    @BindView(R.id.advanced_search_activity_guarantee_check_checkbox)
    ImageView guaranteeCheckBox;

    @BindView(R.id.advanced_search_activity_recieved_check_container)
    ConstraintLayout receivedConstraint;
    @BindView(R.id.advanced_search_activity_paid_check_container)
    ConstraintLayout paidContainer;
    @BindView(R.id.advanced_search_activity_pending_check_container)
    ConstraintLayout pendingContainer;
    @BindView(R.id.advanced_search_activity_passed_check_container)
    ConstraintLayout passedContainer;
    @BindView(R.id.advanced_search_activity_rejected_check_container)
    ConstraintLayout rejectedContainer;
    @BindView(R.id.advanced_search_activity_spent_to_check_container)
    ConstraintLayout spentToContainer;
    @BindView(R.id.advanced_search_activity_revoked_check_container)
    ConstraintLayout revokedContainer;
    @BindView(R.id.advanced_search_activity_guarantee_check_container)
    ConstraintLayout guaranteeContainer;

    /**
     * Holds every filter the user has chosen. resetForm replaces it on each onResume, so nothing
     * set before that survives. filterChecks and describeOptions treat "", 0.0, 0L and null as
     * "not set".
     */
    private SearchOptions searchOptions;
    /**
     * Assigned only in newInstance. It receives the matching checks after a search that finds at
     * least one.
     */
    private SearchCallBack callBack;


    /**
     * Kept in fields so the selection lambdas can dismiss the dialog that invoked them. Each field
     * is assigned from the create call before show(), and the lambda can only run after that.
     */
    private Dialog bankDialog, payeeDialog;
    /**
     * Assigned in newInstance rather than taken from the attached activity. It is used for the
     * MainActivity casts, the tag dimensions in resetForm and the keypad and OK dialogs.
     */
    private Context context;

    /**
     * Starts a new SearchOptions and redraws the form from it. The checkbox icons and tag sizes
     * are derived from the lists the fresh instance starts with, not hard-coded, so changing
     * SearchOptions defaults changes what the form first shows. This also runs as the OK action of
     * the no-result dialog.
     */
    private void resetForm() {
        searchOptions = new SearchOptions();
        bankText.setText(R.string.select);
        inCaseText.setText("");
        fromBackNoEditText.setText("");
        toBackNoEditText.setText("");
        fromPriceText.setText(R.string.select);
        toPriceText.setText(R.string.select);
        fromIssuedDateText.setText(R.string.select);
        toIssuedDateText.setText(R.string.select);

        // A type whose exact string ("RECEIVE" or "PAY") is already in the default list starts
        // ticked, using the same strings that toggleTypeCheck stores.
        ArrayList<String> types = searchOptions.getTypes();
        receivedCheckBox.setImageResource(types.contains("RECEIVE") ? R.drawable.ic_checkmark_green : R.drawable.ic_uncheck);
        paidCheckBox.setImageResource(types.contains("PAY") ? R.drawable.ic_checkmark_green : R.drawable.ic_uncheck);

        // The status strings here match the ones viewClicked passes to toggleStatusCheck. A status
        // missing from the default list starts unticked.
        ArrayList<String> statuses = searchOptions.getStatuses();
        pendingCheckBox.setImageResource(statuses.contains("PENDING") ? R.drawable.ic_checkmark_green : R.drawable.ic_uncheck);
        passedCheckBox.setImageResource(statuses.contains("PASSED") ? R.drawable.ic_checkmark_green : R.drawable.ic_uncheck);
        rejectedCheckBox.setImageResource(statuses.contains("REJECTED") ? R.drawable.ic_checkmark_green : R.drawable.ic_uncheck);
        spentToCheckBox.setImageResource(statuses.contains("SPENT") ? R.drawable.ic_checkmark_green : R.drawable.ic_uncheck);
        revokedCheckBox.setImageResource(statuses.contains("REVOKED") ? R.drawable.ic_checkmark_green : R.drawable.ic_uncheck);
        guaranteeCheckBox.setImageResource(statuses.contains("GUARANTEE") ? R.drawable.ic_checkmark_green : R.drawable.ic_uncheck);

        // Colours are matched as exact lowercase hex strings, the same literals that onTagClicked
        // passes to toggleTag.
        ArrayList<String> tag = searchOptions.getColors();
        // Selected tags use tag_selected_size; unselected ones use tag_normal_size.
        LinearLayout.LayoutParams selectedTag = new LinearLayout.LayoutParams((int)context.getResources().getDimension(R.dimen.tag_selected_size),(int)context.getResources().getDimension(R.dimen.tag_selected_size));
        LinearLayout.LayoutParams unselectedTag = new LinearLayout.LayoutParams((int)context.getResources().getDimension(R.dimen.tag_normal_size),(int)context.getResources().getDimension(R.dimen.tag_normal_size));
        redTag.setLayoutParams(tag.contains("#fc635a") ? selectedTag : unselectedTag);
        orangeTag.setLayoutParams(tag.contains("#fcaf39") ? selectedTag : unselectedTag);
        yellowTag.setLayoutParams(tag.contains("#f9e53d") ? selectedTag : unselectedTag);
        greenTag.setLayoutParams(tag.contains("#c3e742") ? selectedTag : unselectedTag);
        blueTag.setLayoutParams(tag.contains("#56a5fb") ? selectedTag : unselectedTag);
        purpleTag.setLayoutParams(tag.contains("#c972f2") ? selectedTag : unselectedTag);
        noColor.setLayoutParams(tag.contains("#b6b6b6") ? selectedTag : unselectedTag);
        // Alpha follows the same rule as toggleTag: 1.0 when the colour is in the list, 0.6
        // otherwise. Size and alpha therefore always agree after a reset.
        redTag.setAlpha(tag.contains("#fc635a") ? 1.0F : 0.6F);
        orangeTag.setAlpha(tag.contains("#fcaf39") ? 1.0F : 0.6F);
        yellowTag.setAlpha(tag.contains("#f9e53d") ? 1.0F : 0.6F);
        greenTag.setAlpha(tag.contains("#c3e742") ? 1.0F : 0.6F);
        blueTag.setAlpha(tag.contains("#56a5fb") ? 1.0F : 0.6F);
        purpleTag.setAlpha(tag.contains("#c972f2") ? 1.0F : 0.6F);
        noColor.setAlpha(tag.contains("#b6b6b6") ? 1.0F : 0.6F);

    }

    /**
     * Callback and context are stored as plain fields on the new instance. The title is a fixed
     * label passed to BaseFragment.
     */
    public static AdvancedSearchFragment newInstance(Context context, SearchCallBack callBack) {
        AdvancedSearchFragment fragment = new AdvancedSearchFragment();
        fragment.setTitle("AdvancedSearchFragment");
        fragment.callBack = callBack;
        fragment.context = context;
        return fragment;
    }

    /**
     * Flips one colour in the tag filter and updates the button to match. Selected means full size
     * and opaque; deselected means tag_normal_size at 0.6 alpha. The list is edited in place and
     * then set back, so setColors receives the same list object it returned.
     */
    private void toggleTag(CircleButton tag, String color) {
        // Both sizes are read from dimension resources and truncated to int pixels, matching the
        // layout params built in resetForm.
        int unSize = (int)getResources().getDimension(R.dimen.tag_normal_size);
        int seSize = (int)getResources().getDimension(R.dimen.tag_selected_size);
        ArrayList<String> tags = searchOptions.getColors();
        if (tags.contains(color)) {
            tag.setLayoutParams(new LinearLayout.LayoutParams(unSize, unSize));
            tag.setAlpha(0.6F);
            tags.remove(color);
        } else {
            tag.setLayoutParams(new LinearLayout.LayoutParams(seSize, seSize));
            tag.setAlpha(1.0F);
            tags.add(color);
        }
        searchOptions.setColors(tags);
    }

    /**
     * Toggles a check type ("RECEIVE" or "PAY") in the type filter and swaps the checkbox icon.
     * The stored strings must equal what Check.getCheckMode() returns for the match in filterChecks to
     * succeed.
     */
    private void toggleTypeCheck(ImageView checkBox, String type) {
        ArrayList<String> types = searchOptions.getTypes();
        if (types.contains(type)) {
            types.remove(type);
            checkBox.setImageResource(R.drawable.ic_uncheck);
        } else {
            types.add(type);
            checkBox.setImageResource(R.drawable.ic_checkmark_green);
        }
        searchOptions.setTypes(types);
    }

    /**
     * Toggles a state string in the state filter. The strings used by the callers must equal
     * Check.getState() values and be accepted by CheckState.getStateTitle.
     */
    private void toggleStatusCheck(ImageView checkBox, String status) {
        ArrayList<String> statuses = searchOptions.getStatuses();
        if (statuses.contains(status)) {
            statuses.remove(status);
            checkBox.setImageResource(R.drawable.ic_uncheck);
        } else {
            statuses.add(status);
            checkBox.setImageResource(R.drawable.ic_checkmark_green);
        }
        searchOptions.setStatuses(statuses);
    }

    /**
     * Loads all checks with Check.getChecks("ALL") and keeps a check only if it passes every
     * active criterion. Each block narrows one boolean, status, and every later test also requires
     * status, so once it is false it stays false. Criteria at their unset value are skipped. The
     * type, state and colour lists then act as required whitelists: an empty list excludes every
     * check. Integer.parseInt throws NumberFormatException for a back-number text it cannot parse,
     * and the caller catches it.
     */
    private ArrayList<Check> filterChecks() {
        ArrayList<Check> checks = Check.getChecks("ALL");
        ArrayList<Check> filteredChecks = new ArrayList<>();
        for (int i = 0; i < checks.size(); i++) {
            boolean status;
            Check check = checks.get(i);

            // Exact, case-sensitive equality with getPyeInCase, with no trimming. For example,
            // "Ali " with a trailing space does not match "Ali".
            if (!searchOptions.getInFavorOf().equals("")) {
                status = searchOptions.getInFavorOf().equals(check.getPyeInCase());
            } else {
                status = true;
            }
            // Passes when either the recipient/payer id or the spent-to id equals the chosen
            // payee's id. Ids of 0 are skipped, so a check with no party set never matches.
            // Example: payee id 5, recipOrPayer 0, spentTo 5 gives a match.
            if (searchOptions.getPayee() != null) {
                if (status && ((check.getRecipOrPayer() != 0 && check.getRecipOrPayer() == searchOptions.getPayee().getId()) ||
                        (check.getSpentTo() != 0 && check.getSpentTo() == searchOptions.getPayee().getId()))) {
                    status = true;
                } else {
                    status = false;
                }
            }
            // Bank ids are compared directly, with no zero guard.
            if (searchOptions.getBank() != null) {
                if (status && check.getBankId() == searchOptions.getBank().getId()) {
                    status = true;
                } else {
                    status = false;
                }
            }
            if (!searchOptions.getCheckNumber().equals("")) {
                // Only the search text is passed through toEnglishDigits. The stored number is
                // compared exactly as saved, and a check with an empty number never matches.
                if (status && !check.getCheckNo().equals("") && check.getCheckNo().equals(PublicModules.toEnglishDigits(searchOptions.getCheckNumber()))) {
                    status = true;
                } else {
                    status = false;
                }
            }
            // The back-number range is inclusive at both ends. With from "10" and to "20", back
            // numbers 10 and 20 pass and 21 fails. With only one side filled, the range is open on
            // the other side. Text such as "12a" or " " makes parseInt throw.
            if (!searchOptions.getFromBackNumber().equals("") && !searchOptions.getToBackNumber().equals("")) {
                if (status && Integer.parseInt(searchOptions.getFromBackNumber()) <= check.getBackNo() && Integer.parseInt(searchOptions.getToBackNumber()) >= check.getBackNo()) {
                    status = true;
                } else {
                    status = false;
                }
            } else if (!searchOptions.getFromBackNumber().equals("")) {
                if (status && Integer.parseInt(searchOptions.getFromBackNumber()) <= check.getBackNo()) {
                    status = true;
                } else {
                    status = false;
                }
            } else if (!searchOptions.getToBackNumber().equals("")) {
                if (status && Integer.parseInt(searchOptions.getToBackNumber()) >= check.getBackNo()) {
                    status = true;
                } else {
                    status = false;
                }
            }

            // Zero means unset, so a minimum of exactly 0 cannot act as a filter. Both amount
            // bounds are inclusive: with min 1000 and max 5000, a price of 5000 passes.
            if (searchOptions.getMinAmount() != 0.0) {
                if (status && check.getPrice() >= searchOptions.getMinAmount()) {
                    status = true;
                } else {
                    status = false;
                }
            }
            if (searchOptions.getMaxAmount() != 0.0) {
                if (status && check.getPrice() <= searchOptions.getMaxAmount()) {
                    status = true;
                } else {
                    status = false;
                }
            }
            // Case-sensitive substring test against the stored description; "abc" matches "xabcx"
            // but not "ABC".
            if (!searchOptions.getDescription().equals("")) {
                if (status && check.getDescription().contains(searchOptions.getDescription())) {
                    status = true;
                } else {
                    status = false;
                }
            }

            // Issued-date bounds are inclusive. When only one bound is set, checks with issued
            // date 0L are excluded explicitly. When both are set, a zero issued date fails the
            // lower bound as long as dateFrom is positive.
            if (searchOptions.getDateFrom() != 0L && searchOptions.getDateTo() != 0L) {
                if (status && check.getIssuedDate() >= searchOptions.getDateFrom() && check.getIssuedDate() <= searchOptions.getDateTo()) {
                    status = true;
                } else {
                    status = false;
                }
            } else if (searchOptions.getDateFrom() != 0L) {
                if (status && check.getIssuedDate() != 0L && check.getIssuedDate() >= searchOptions.getDateFrom()) {
                    status = true;
                } else {
                    status = false;
                }
            } else if (searchOptions.getDateTo() != 0L) {
                if (status && check.getIssuedDate() != 0L && check.getIssuedDate() <= searchOptions.getDateTo()) {
                    status = true;
                } else {
                    status = false;
                }
            }

            // Due-date bounds are inclusive and have no zero guard. With only toDate set, a check
            // whose due date is 0L satisfies 0 <= toDate and passes.
            if (searchOptions.getFromDate() != 0L && searchOptions.getToDate() != 0L) {
                if (status && check.getDueDate() >= searchOptions.getFromDate() && check.getDueDate() <= searchOptions.getToDate()) {
                    status = true;
                } else {
                    status = false;
                }

            } else if (searchOptions.getFromDate() != 0L) {
                if (status && check.getDueDate() >= searchOptions.getFromDate()) {
                    status = true;
                } else {
                    status = false;
                }
            } else if (searchOptions.getToDate() != 0L) {
                if (status && check.getDueDate() <= searchOptions.getToDate()) {
                    status = true;
                } else {
                    status = false;
                }
            }

            // All three lists must contain the check's value. Example: types ["RECEIVE"] and a
            // check whose mode is "PAY" is dropped, even if every earlier test passed.
            boolean add = false;
            if (status && searchOptions.getTypes().contains(check.getCheckMode()))
                if (status && searchOptions.getStatuses().contains(check.getState()))
                    if (status && searchOptions.getColors().contains(check.getColor()))
                        add = true;

            if (add)
                filteredChecks.add(check);
        }

        return filteredChecks;
    }

    /**
     * Builds the Persian summary in a fixed order: state titles, payee, in-favour-of, due-date
     * range, amount range, then issued-date range. Dates are formatted d/m/Y in the Persian
     * calendar and converted to Persian digits. Amounts use the app-wide currency formatter with
     * separators. Example: statuses ["PENDING", "PASSED"] give the prefix, then title one, " , ",
     * then title two, with no trailing separator.
     */
    private String describeOptions(SearchOptions options) {

        String resultDescription = "";
        ArrayList<String> statusList = options.getStatuses();
        // The heading prefix is added whenever the list is non-null, even if it is empty, so the
        // result can only be empty when getStatuses() returns null and nothing else is described.
        if (statusList != null) {
            resultDescription += "جستجو چک های ";
            for (int i = 0; i < statusList.size(); i++) {
                if (i == statusList.size() - 1)
                    resultDescription += CheckState.getStateTitle(statusList.get(i));
                else
                    resultDescription += CheckState.getStateTitle(statusList.get(i)) + " , ";
            }
        }

        resultDescription += options.getPayee() != null ? " مربوط " + options.getPayee().getName() : "";
        // Omitted when the text is null or empty, so a blank field adds nothing.
        resultDescription += options.getInFavorOf() != null && !options.getInFavorOf().equals("") ? " در وجه " + options.getInFavorOf() : "";

        // The due-date range is described first and the issued-date range last, each side only
        // when it is not 0.
        if (options.getFromDate() != 0) {
            PersianDate from = new PersianDate(options.getFromDate());
            resultDescription += " از تاریخ " + PublicModules.toPersianDigits(PersianDateFormat.format(from, "d/m/Y"));
        }
        if (options.getToDate() != 0) {
            PersianDate to = new PersianDate(options.getToDate());
            resultDescription += " تا تاریخ " + PublicModules.toPersianDigits(PersianDateFormat.format(to, "d/m/Y"));
        }
        // Amounts of 0 are not described, in line with filterChecks treating 0 as unset.
        if (options.getMinAmount() != 0) {
            resultDescription += " از مبلغ " + YadAvareCheck.currency.format(options.getMinAmount(), null, xCurrency.CurrencyForm.Full).getSeparated();
        }
        if (options.getMaxAmount() != 0) {
            resultDescription += " تا مبلغ " + YadAvareCheck.currency.format(options.getMaxAmount(), null, xCurrency.CurrencyForm.Full).getSeparated();
        }
        if (options.getDateFrom() != 0) {
            PersianDate from = new PersianDate(options.getDateFrom());
            resultDescription += " از تاریخ صدور " + PublicModules.toPersianDigits(PersianDateFormat.format(from, "d/m/Y"));
        }
        if (options.getDateTo() != 0) {
            PersianDate to = new PersianDate(options.getDateTo());
            resultDescription += " تا تاریخ صدور " + PublicModules.toPersianDigits(PersianDateFormat.format(to, "d/m/Y"));
        }

        return resultDescription;
    }

    /**
     * Shows the remove icon only while a bank is chosen and restores the placeholder once it is
     * cleared. The chosen title is written by the picker callback before this runs.
     */
    private void updateBankView() {
        bankRemoveImg.setVisibility(searchOptions.getBank() != null ? View.VISIBLE : View.GONE);
        if (searchOptions.getBank() == null)
            bankText.setText(getResources().getString(R.string.select));
    }

    /**
     * Same pattern as the bank row: the remove icon appears only while a payee is set, and
     * clearing it brings back the placeholder.
     */
    private void updatePayeeView() {
        payeeRemoveImg.setVisibility(searchOptions.getPayee() != null ? View.VISIBLE : View.GONE);
        if (searchOptions.getPayee() == null)
            payeeText.setText(getResources().getString(R.string.select));
    }

    /**
     * 0L marks an unset due-date bound here, as it does in filterChecks and describeOptions.
     */
    private void updateFromDateView() {
        fromDateRemoveImg.setVisibility(searchOptions.getFromDate() != 0L ? View.VISIBLE : View.GONE);
        if (searchOptions.getFromDate() == 0L)
            fromDateText.setText(getResources().getString(R.string.select));
    }

    private void updateToDateView() {
        toDateRemoveImg.setVisibility(searchOptions.getToDate() != 0L ? View.VISIBLE : View.GONE);
        if (searchOptions.getToDate() == 0L)
            toDateText.setText(getResources().getString(R.string.select));
    }

    /**
     * The issued-date rows use getDateFrom and getDateTo, which are separate from the due-date
     * getFromDate and getToDate.
     */
    private void updateFromIssuedDateView() {
        fromIssuedDateRemoveImg.setVisibility(searchOptions.getDateFrom() != 0L ? View.VISIBLE : View.GONE);
        if (searchOptions.getDateFrom() == 0L)
            fromIssuedDateText.setText(getResources().getString(R.string.select));
    }

    private void updateToIssuedDateView() {
        toIssuedDateRemoveImg.setVisibility(searchOptions.getDateTo() != 0L ? View.VISIBLE : View.GONE);
        if (searchOptions.getDateTo() == 0L)
            toIssuedDateText.setText(getResources().getString(R.string.select));
    }

    /**
     * A maximum of 0 counts as unset, so entering 0 on the keypad hides the remove icon and brings
     * back the placeholder.
     */
    private void updateToPriceView() {
        toPriceRemoveImg.setVisibility(searchOptions.getMaxAmount()!= 0 ?  View.VISIBLE : View.GONE);
        if (searchOptions.getMaxAmount()== 0)
            toPriceText.setText(getResources().getString(R.string.select));
    }

    private void updateFromPriceView() {
        fromPriceRemoveImg.setVisibility(searchOptions.getMinAmount()!= 0 ?  View.VISIBLE : View.GONE);
        if (searchOptions.getMinAmount()== 0)
            fromPriceText.setText(getResources().getString(R.string.select));
    }

    /**
     * Views are bound before the floating-button lambda is installed. The lambda reads the
     * EditTexts only when pressed, so typed text reaches searchOptions at search time rather than
     * on each keystroke.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.act_advanced_search, container, false);
        ButterKnife.bind(this, view);

        ((MainActivity)context).setFloatingButton("MAIN_FAB_SEARCH", () -> {
            // These setters overwrite whatever searchOptions held for the text fields. The back
            // numbers stay raw strings until filterChecks parses them.
            searchOptions.setInFavorOf(inCaseText.getText().toString());
            searchOptions.setFromBackNumber(fromBackNoEditText.getText().toString());
            searchOptions.setToBackNumber(toBackNoEditText.getText().toString());
            searchOptions.setDescription(descriptionEditText.getText().toString());
            searchOptions.setCheckNumber(checkNoEditText.getText().toString());
            ArrayList<Check> checks;
            // An unparsable back number ends the search without a dialog, and the fragment stays
            // open with the user's choices intact.
            try {
                checks = filterChecks();
            } catch (NumberFormatException e) {
                return;
            }
            // An empty result shows an OK dialog whose action is resetForm, so the user's choices
            // are cleared after confirming.
            if (checks.size() == 0) {
                PublicDialogs.createOkDialog(context,
                        "موردی یافت نشد!",
                        "جستجو نتیجه ای در بر نداشت.",
                        this::resetForm, false).show();
            } else {
                // The fragment is removed from the back stack first, and then the callback
                // receives the list.
                getFragmentManager().popBackStackImmediate();
                // describeOptions is evaluated twice. Null is passed only when it produces an
                // empty string, which requires getStatuses() to return null and no other described
                // option to be set.
                callBack.onSearchResult(checks, describeOptions(searchOptions).equals("") ? null : describeOptions(searchOptions));
            }

        });

        return view;
    }

    /**
     * Puts the add action back on the shared floating button. The new AddAndEditCheckFragment
     * receives the stored CHECK_TYPE preference and null as its second argument.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity)context).setFloatingButton("MAIN_FAB_ADD", () -> {
            ((MainActivity)context).showFragment(
                    new AddAndEditCheckFragment(getActivity(), null, PreferencesHelper.getString("CHECK_TYPE")), false);
        });
    }

    /**
     * Every resume rebuilds searchOptions, so any choice made before the fragment was paused is
     * discarded.
     */
    @Override
    public void onResume() {
        super.onResume();
        resetForm();
    }

    /**
     * searchDescription is null when describeOptions returns an empty string, and otherwise holds
     * the Persian summary.
     */
    public interface SearchCallBack {
        void onSearchResult(ArrayList<Check> searchResult, String searchDescription);
    }

    /**
     * One handler serves all seven tag buttons. The clicked button is both the view whose size and
     * alpha change and the key that selects its colour string.
     */
    @OnClick({R.id.advanced_search_activity_tag1_button, R.id.advanced_search_activity_tag2_button,
            R.id.advanced_search_activity_tag3_button, R.id.advanced_search_activity_tag4_button,
            R.id.advanced_search_activity_tag5_button, R.id.advanced_search_activity_tag6_button,
            R.id.advanced_search_activity_tag7_button})
    public void onTagClicked(CircleButton tag) {
        // Each button's colour string must equal the values in Check.getColor() and the ones
        // resetForm looks for, or selecting it can never match.
        switch (tag.getId()) {
            case R.id.advanced_search_activity_tag1_button:
                toggleTag(tag, "#fc635a");
                break;
            case R.id.advanced_search_activity_tag2_button:
                toggleTag(tag, "#fcaf39");
                break;
            case R.id.advanced_search_activity_tag3_button:
                toggleTag(tag, "#f9e53d");
                break;
            case R.id.advanced_search_activity_tag4_button:
                toggleTag(tag, "#c3e742");
                break;
            case R.id.advanced_search_activity_tag5_button:
                toggleTag(tag, "#56a5fb");
                break;
            case R.id.advanced_search_activity_tag6_button:
                toggleTag(tag, "#c972f2");
                break;
            case R.id.advanced_search_activity_tag7_button:
                toggleTag(tag, "#b6b6b6");
                break;
        }

    }

    /**
     * A single handler covers every row container and remove icon. Each case either toggles a
     * filter list, opens a picker whose callback stores the choice and refreshes the row, or sets
     * the option back to its unset value and refreshes.
     */
    @OnClick({R.id.advanced_search_activity_guarantee_check_container, R.id.advanced_search_activity_bank_container, R.id.advanced_search_activity_from_date_container,
            R.id.advanced_search_activity_paid_check_container, R.id.advanced_search_activity_payee_container, R.id.advanced_search_activity_to_date_container,
            R.id.advanced_search_activity_pending_check_container, R.id.advanced_search_activity_from_price_container, R.id.advanced_search_activity_to_price_container,
            R.id.advanced_search_activity_from_issued_date_container, R.id.advanced_search_activity_to_issued_date_container, R.id.advanced_search_activity_bank_remove,
            R.id.advanced_search_activity_payee_remove, R.id.advanced_search_activity_to_price_remove, R.id.advanced_search_activity_from_price_remove, R.id.advanced_search_activity_from_date_remove,
            R.id.advanced_search_activity_to_date_remove, R.id.advanced_search_activity_from_issued_date_remove, R.id.advanced_search_activity_to_issued_date_remove,
            R.id.advanced_search_activity_spent_to_check_container, R.id.advanced_search_activity_recieved_check_container, R.id.advanced_search_activity_passed_check_container,
            R.id.advanced_search_activity_revoked_check_container, R.id.advanced_search_activity_rejected_check_container})
    public void viewClicked(View view) {
        switch (view.getId()) {
            // Type rows go through toggleTypeCheck; every other checkbox row below goes through
            // toggleStatusCheck.
            case R.id.advanced_search_activity_recieved_check_container:
                toggleTypeCheck(receivedCheckBox, "RECEIVE");
                break;
            case R.id.advanced_search_activity_paid_check_container:
                toggleTypeCheck(paidCheckBox, "PAY");
                break;
            case R.id.advanced_search_activity_pending_check_container:
                toggleStatusCheck(pendingCheckBox, "PENDING");
                break;
            case R.id.advanced_search_activity_guarantee_check_container:
                toggleStatusCheck(guaranteeCheckBox, "GUARANTEE");
                break;
            case R.id.advanced_search_activity_passed_check_container:
                toggleStatusCheck(passedCheckBox, "PASSED");
                break;
            case R.id.advanced_search_activity_rejected_check_container:
                toggleStatusCheck(rejectedCheckBox, "REJECTED");
                break;
            case R.id.advanced_search_activity_spent_to_check_container:
                toggleStatusCheck(spentToCheckBox, "SPENT");
                break;
            case R.id.advanced_search_activity_revoked_check_container:
                toggleStatusCheck(revokedCheckBox, "REVOKED");
                break;
            case R.id.advanced_search_activity_bank_container:
                // The callback stores the bank, writes its title, then calls updateBankView so the
                // remove icon appears. It then dismisses the dialog through the field assigned by
                // this same call.
                bankDialog = Bank.createPickerDialog(getActivity(), bank -> {
                    searchOptions.setBank(bank);
                    bankText.setText(bank.getTitle());

                    updateBankView();
                    bankDialog.dismiss();
                });
                bankDialog.show();
                break;
            case R.id.advanced_search_activity_bank_remove:
                searchOptions.setBank(null);
                updateBankView();
                break;
            case R.id.advanced_search_activity_payee_container:
                // Same flow as the bank picker. The payee chosen here is matched in filterChecks
                // against both the recipient/payer id and the spent-to id.
                payeeDialog = Payee.createPayeeSelectDialog(getActivity(), payee -> {
                    searchOptions.setPayee(payee);
                    payeeText.setText(payee.getName());

                    updatePayeeView();
                    payeeDialog.dismiss();
                });
                payeeDialog.show();
                break;
            case R.id.advanced_search_activity_payee_remove:
                searchOptions.setPayee(null);
                updatePayeeView();
                break;

            case R.id.advanced_search_activity_from_date_container:
                // The picker opens at the current bound, which is 0L when none is set.
                DatePicker fromDatePicker = new DatePicker(searchOptions.getFromDate(), DatePicker.DatePickerMode.SELECT, (persianDate, dateActionType) -> {
                    // start of the selected day
                    persianDate.setHour(0);
                    persianDate.setMinute(0);
                    persianDate.setSecond(0);
                    // Stored after the time is zeroed, so a pick made at 14:30 is saved as
                    // 00:00:00 of that day, and the inclusive lower bound admits the whole day.
                    searchOptions.setFromDate(persianDate.getTime());
                    fromDateText.setText(PublicModules.toPersianDigits(PersianDateFormat.format(persianDate, "l j F Y")));
                    updateFromDateView();
                });
                fromDatePicker.show(getFragmentManager(), "DatePicker");
                break;
            case R.id.advanced_search_activity_from_date_remove:
                searchOptions.setFromDate(0L);
                updateFromDateView();
                break;

            case R.id.advanced_search_activity_to_date_container:
                // The upper due-date bound opens at its current value, just like the lower one.
                DatePicker toDatePicker = new DatePicker(searchOptions.getToDate(), DatePicker.DatePickerMode.SELECT, (persianDate, dateActionType) -> {
                    // end of the selected day
                    persianDate.setHour(23);
                    persianDate.setMinute(59);
                    persianDate.setSecond(59);
                    // Stored as 23:59:59 of the chosen day, so a check due any time up to the last
                    // second of that day still passes the inclusive upper bound.
                    searchOptions.setToDate(persianDate.getTime());
                    toDateText.setText(PublicModules.toPersianDigits(PersianDateFormat.format(persianDate, "l j F Y")));
                    updateToDateView();
                });
                toDatePicker.show(getFragmentManager(), "DatePicker");
                break;
            case R.id.advanced_search_activity_to_date_remove:
                searchOptions.setToDate(0L);
                updateToDateView();
                break;

            case R.id.advanced_search_activity_from_issued_date_container:
                // The issued-date pickers store the picked time as returned, with no hour, minute
                // or second adjustment.
                DatePicker fromIssuedDatePicker = new DatePicker(searchOptions.getDateFrom(), DatePicker.DatePickerMode.SELECT, (persianDate, dateActionType) -> {
                    searchOptions.setDateFrom(persianDate.getTime());
                    fromIssuedDateText.setText(PublicModules.toPersianDigits(PersianDateFormat.format(persianDate, "l j F Y")));
                    updateFromIssuedDateView();
                });
                fromIssuedDatePicker.show(getFragmentManager(), null);
                break;
            case R.id.advanced_search_activity_to_issued_date_container:
                DatePicker toIssuedDatePicker = new DatePicker(searchOptions.getDateTo(), DatePicker.DatePickerMode.SELECT, (persianDate, dateActionType) -> {
                    searchOptions.setDateTo(persianDate.getTime());
                    toIssuedDateText.setText(PublicModules.toPersianDigits(PersianDateFormat.format(persianDate, "l j F Y")));
                    updateToIssuedDateView();
                });
                toIssuedDatePicker.show(getFragmentManager(), null);
                break;
            // Clearing writes 0L, which filterChecks and describeOptions both read as no bound.
            case R.id.advanced_search_activity_from_issued_date_remove:
                searchOptions.setDateFrom(0L);
                updateFromIssuedDateView();
                break;
            case R.id.advanced_search_activity_to_issued_date_remove:
                searchOptions.setDateTo(0L);
                updateToIssuedDateView();
                break;

            case R.id.advanced_search_activity_from_price_container:
                // The keypad type depends on the app currency: TRIPLE_ZERO when isRialOrToman is
                // true, FLOATING_POINT otherwise. The formatted text is written first; if the
                // value is 0, updateFromPriceView then replaces it with the placeholder.
                KeyPadDialog fromAmountDialog = new KeyPadDialog(context, YadAvareCheck.currency.isRialOrToman() ? KeyPadDialog.KeyPadType.TRIPLE_ZERO : KeyPadDialog.KeyPadType.FLOATING_POINT,
                        (value, Stringvalue) -> {
                            fromPriceText.setText(YadAvareCheck.currency.format(value, null, xCurrency.CurrencyForm.Full).getSeparated());
                            searchOptions.setMinAmount(value);
                            updateFromPriceView();
                        });
                fromAmountDialog.show();
                break;
            case R.id.advanced_search_activity_to_price_container:
                // The minimum and maximum are not checked against each other. If the minimum is
                // greater than the maximum, no price can satisfy both inclusive bounds and the
                // search finds nothing.
                KeyPadDialog toAmountDialog = new KeyPadDialog(context, YadAvareCheck.currency.isRialOrToman() ? KeyPadDialog.KeyPadType.TRIPLE_ZERO : KeyPadDialog.KeyPadType.FLOATING_POINT,
                        (value, Stringvalue) -> {
                            toPriceText.setText(YadAvareCheck.currency.format(value, null, xCurrency.CurrencyForm.Full).getSeparated());
                            searchOptions.setMaxAmount(value);
                            updateToPriceView();
                        });
                toAmountDialog.show();
                break;
            // 0.0 is the unset value, so clearing both removes the amount filter and its
            // description.
            case R.id.advanced_search_activity_from_price_remove:
                searchOptions.setMinAmount(0.0);
                updateFromPriceView();
                break;
            case R.id.advanced_search_activity_to_price_remove:
                searchOptions.setMaxAmount(0.0);
                updateToPriceView();
                break;
        }
    }
}
