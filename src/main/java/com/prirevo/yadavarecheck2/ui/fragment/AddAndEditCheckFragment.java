/*
 * Shows a form for creating or editing one check and saves it. The constructors turn the mode
 * "ALL" into the stored CHECK_TYPE preference. onCreateView binds the views, fills every widget
 * from the shared check field in initViews, then wires the clear buttons in setupTextWatchers.
 * Pickers, dialogs and onActivityResult write straight into that check and refresh their own
 * views, while the free-text fields are read only in saveCheck. Gallery pictures are written to
 * the cache directory, and on save any attached image found there is copied to the images
 * directory before the back stack is popped.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.markushi.ui.CircleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevo.lib_modules.ui.act.CameraAct;
import com.prirevo.lib_modules.ui.act.DocumentViewerAct;
import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.Bank;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.Payee;
import com.prirevo.yadavarecheck2.data.model.enums.AutoFillTypes;
import com.prirevo.yadavarecheck2.data.model.enums.CheckState;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.tooltip.Tooltip;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import modules.AcceptDialog;
import modules.CheckLanguage;
import modules.KeyPadDialog;
import modules.PublicModules;
import modules.date_picker.DatePicker;
import modules.localization.xCurrency;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Every handler edits the check field in place. The database is written only in saveCheck, in the
 * constructors' mode rewrite and in the payee clear button, which stores its column at once.
 */
public class AddAndEditCheckFragment extends BaseFragment {
    /**
     * Receives one of the state codes PENDING, PASSED, SPENT, GUARANTEE, REVOKED or REJECTED from
     * createStatusDialog. The cancel button sends nothing.
     */
    public interface StatusDialogCallBack {
        void onStatusSelected(String state);
    }

    /**
     * Fired by saveCheck with the check's id, and only when an existing, unflagged check is
     * updated column by column.
     */
    public interface CheckUpdateCallBack {
        void onCheckUpdated(int checkId);
    }

    /**
     * The working check. A null value passed to a constructor means a new check, and initViews
     * then replaces it with a fresh Check whose id is 0.
     */
    public Check check;
    /**
     * Snapshot of the check, taken in initViews only while this field is still null, so recreating
     * the view does not replace it with an already edited copy.
     */
    public Check originalCheck;
    /**
     * First set by a constructor, then replaced in onAttach with the context the fragment is
     * attached to.
     */
    private Context context;
    @BindView(R.id.new_and_edit_check_header_title)
    TextView pageHeader;
    @BindView(R.id.new_and_edit_check_activity_scroll_view)
    ScrollView rootScrollView;
    @BindView(R.id.new_and_edit_check_activity_t_check_bank_container)
    ConstraintLayout chkBankContainer;
    @BindView(R.id.new_and_edit_check_activity_check_bank_warning_text)
    ImageView chkBankWarningText;
    @BindView(R.id.new_and_edit_check_activity_check_bank_icon)
    ImageView bnkLogoImageView;
    @BindView(R.id.new_and_edit_check_activity_check_bank_name_text)
    TextView bnkNameText;
    @BindView(R.id.new_and_edit_check_activity_check_price_text)
    TextView chkPriceText;
    @BindView(R.id.new_and_edit_check_activity_check_price_warning_text)
    ImageView chkPriceWarningText;
    @BindView(R.id.new_and_edit_check_activity_check_due_date_text)
    TextView chkDueDateText;
    @BindView(R.id.new_and_edit_check_activity_check_due_date_warning_text)
    ImageView chkDueDateWarningText;
    @BindView(R.id.new_and_edit_check_activity_check_stat_text)
    TextView chkStateText;
    @BindView(R.id.new_and_edit_check_activity_check_back_no_container)
    ConstraintLayout chkBackNumberContainer;
    @BindView(R.id.new_and_edit_check_activity_check_back_no_text)
    TextView chkBackNo;
    @BindView(R.id.new_and_edit_check_activity_check_spent_to_container)
    ConstraintLayout chkSpentToContainer;
    @BindView(R.id.new_and_edit_check_activity_check_spent_to_text)
    TextView chkSpentTo;
    @BindView(R.id.frg_new_and_edit_check_front_image_not_attach_container)
    ConstraintLayout frontImageNotAttachContainer;
    @BindView(R.id.frg_new_and_edit_check_front_image_attached_container)
    ConstraintLayout frontImageAttachedContainer;
    @BindView(R.id.frg_new_and_edit_check_back_image_not_attach_container)
    ConstraintLayout backImageNotAttachContainer;
    @BindView(R.id.frg_new_and_edit_check_back_image_attached_container)
    ConstraintLayout backImageAttachedContainer;
    @BindView(R.id.new_and_edit_check_activity_issued_date_clear_btn)
    ImageView issuedDateClearBtn;
    @BindView(R.id.new_and_edit_check_activity_issued_date_text)
    TextView chkIssuedDateText;
    @BindView(R.id.new_and_edit_check_activity_check_branch_clear_btn)
    ImageView checkBranchClearBtn;
    @BindView(R.id.new_and_edit_check_activity_check_city_clear_btn)
    ImageView checkCityClearBtn;
    @BindView(R.id.new_and_edit_check_activity_check_number_clear_btn)
    ImageView checkNumberClearBtn;
    @BindView(R.id.new_and_edit_check_activity_in_case_clear_btn)
    ImageView inCaseClearBtn;
    @BindView(R.id.frg_new_and_edit_check_front_image_img)
    ImageView checkFrontImageImgView;
    @BindView(R.id.frg_new_and_edit_check_back_image_img)
    ImageView checkBackImageImgView;
    @BindView(R.id.new_and_edit_check_activity_payee_name_clear_btn)
    ImageView removePayee;
    @BindView(R.id.new_and_edit_check_activity_recipient_title)
    TextView payeeTitle;
    @BindView(R.id.new_and_edit_check_activity_recipient_text)
    TextView chkRecipientText;
    @BindView(R.id.add_expenses_and_incomes_activity_tag1_button)
    CircleButton redTag;
    @BindView(R.id.add_expenses_and_incomes_activity_tag2_button)
    CircleButton orangeTag;
    @BindView(R.id.add_expenses_and_incomes_activity_tag3_button)
    CircleButton yellowTag;
    @BindView(R.id.add_expenses_and_incomes_activity_tag4_button)
    CircleButton greenTag;
    @BindView(R.id.add_expenses_and_incomes_activity_tag5_button)
    CircleButton blueTag;
    @BindView(R.id.add_expenses_and_incomes_activity_tag6_button)
    CircleButton purpleTag;
    @BindView(R.id.add_expenses_and_incomes_activity_tag7_button)
    CircleButton noColorTag;
    @BindView(R.id.new_and_edit_check_activity_in_case_edit_text)
    AutoCompleteTextView chkInCaseEditText;
    @BindView(R.id.new_and_edit_check_activity_check_city_edit_text)
    AutoCompleteTextView chkCityEditText;
    @BindView(R.id.new_and_edit_check_activity_account_number_clear_btn)
    ImageView accountNumberClearBtn;
    @BindView(R.id.new_and_edit_check_activity_check_inquiry_edit_text)
    EditText chkInquiryEditText;
    @BindView(R.id.new_and_edit_check_activity_account_number_edit_text)
    AutoCompleteTextView accountNumberEditText;
    @BindView(R.id.new_and_edit_check_activity_check_branch_edit_text)
    AutoCompleteTextView chkBranchEditText;
    @BindView(R.id.new_and_edit_check_activity_check_description_edit_text)
    EditText chkDescriptionEditText;
    @BindView(R.id.new_and_edit_check_activity_check_number_edit_text)
    EditText chkNumberEditText;
    @BindView(R.id.new_and_edit_check_activity_check_mode_receive_container)
    ConstraintLayout chkModeContainer_receive;
    @BindView(R.id.new_and_edit_check_activity_check_mode_paid_container)
    ConstraintLayout chkModeContainer_paid;
    /**
     * Filled by initViews in the same order as the seven tag buttons. selectTag walks this list to
     * resize every button.
     */
    private ArrayList<CircleButton> tagButtons = new ArrayList<>();
    /**
     * Kept in a field so the bank dialog's dismiss listener can attach the same listener to the
     * container again.
     */
    private View.OnClickListener bankClickListener;
    /**
     * Mode for a new check and for the next "add" action set up in onDestroyView. It is never
     * "ALL", because the constructors resolve that value.
     */
    private String checkType;
    private CheckUpdateCallBack updateCallBack;
    /**
     * Tells which side of the check the next picker, delete dialog or activity result applies to.
     * It is set in onViewClicked before the dialog is shown, and read again when the result
     * arrives.
     */
    private boolean isFrontImageSelected;
    /**
     * The recipient and spent-to pickers share payeeDialog. Their selection callbacks dismiss it
     * through this field, so it must hold the dialog that is currently shown.
     */
    private Dialog payeeDialog, bankDialog;
    /**
     * Updated by the keyboard listener registered in setupTextWatchers. onDestroy reads it to
     * decide whether to hide the keyboard.
     */
    private boolean isKeyboardVisible = false;
    /**
     * Handle from the keyboard visibility registration. It is released and nulled in
     * onDestroyView, so a new view can register again.
     */
    private Unregistrar keyboardUnregistrar;
    /**
     * Set from outside the fragment. onResume consumes it by replaying a tap on the recipient row.
     */
    public boolean openPayeeOnResume = false;

    /**
     * checkType must not be null, because equals is called on it. For example, checkType "ALL"
     * with the preference "PAY" becomes "PAY".
     */
    public AddAndEditCheckFragment(Context context, Check check, String checkType) {
        this.setTitle("AddAndEditCheckFragment");
        this.check = check;
        this.context = context;
        this.checkType = checkType.equals("ALL") ? PreferencesHelper.getString("CHECK_TYPE") : checkType;

        // A stored check whose mode is "ALL" is rewritten to the preferred mode and saved right
        // away through a one-column update. The change therefore stays even if the user leaves
        // without saving.
        if (check != null && check.getCheckMode().equals("ALL")) {
            check.setCheckMode(PreferencesHelper.getString("CHECK_TYPE"));
            check.update(new String[]{Check.CheckCol.chkCheckMode.getColumnName()});
        }
    }

    /**
     * Same setup as the three-argument constructor, and also keeps the callback that saveCheck
     * fires after a column update.
     */
    public AddAndEditCheckFragment(Context context, Check check, String checkType, CheckUpdateCallBack updateCallBack) {
        this.setTitle("AddAndEditCheckFragment");
        this.check = check;
        this.context = context;
        this.checkType = checkType.equals("ALL") ? PreferencesHelper.getString("CHECK_TYPE") : checkType;

        if (check != null && check.getCheckMode().equals("ALL")) {
            check.setCheckMode(PreferencesHelper.getString("CHECK_TYPE"));
            check.update(new String[]{Check.CheckCol.chkCheckMode.getColumnName()});
        }
        this.updateCallBack = updateCallBack;
    }

    /**
     * Runs after the database write in saveCheck. For each non-empty image name, a file with that
     * name in the cache directory is passed to PublicModules.copyFile with a target of the same
     * name in the images directory. A name with no cache file, such as an image already stored
     * earlier, is skipped.
     */
    private void moveTempImagesToStorage() {
        if (!check.getFrontImage().isEmpty()) {
            File tempFile = new File(YadAvareCheck.cacheDirectory, check.getFrontImage());
            File saveFile = new File(YadAvareCheck.imagesDirectory, check.getFrontImage());

            try {
                if (tempFile.exists())
                    PublicModules.copyFile(tempFile, saveFile);
            } catch (IOException e) {
                // The failure is only printed, so saving still finishes and the fragment closes
                // even if one image could not be copied.
                e.printStackTrace();
            }
        }
        // The back image follows the same rule on its own, so a failure on the front image does
        // not stop it.
        if (!check.getBackImage().isEmpty()) {
            File tempFile = new File(YadAvareCheck.cacheDirectory, check.getBackImage());
            File saveFile = new File(YadAvareCheck.imagesDirectory, check.getBackImage());

            try {
                if (tempFile.exists())
                    PublicModules.copyFile(tempFile, saveFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the confirmation dialog for removing one picture. Touches outside the dialog are
     * ignored, so only accept or cancel close it.
     */
    private Dialog createDeletePictureDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_check_delete_picture);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView description = dialog.findViewById(R.id.pop_check_delete_picture_description);
        TextView accept = dialog.findViewById(R.id.pop_check_delete_picture_accept);
        TextView cancel = dialog.findViewById(R.id.pop_check_delete_picture_cancel);

        // isFrontImageSelected is read when the dialog is built, to put the front or back title
        // into the message.
        description.setText(String.format(getResources().getString(R.string.pop_delete_pic_description),
                isFrontImageSelected ? getResources().getString(R.string.check_front_img_title) : getResources().getString(R.string.check_back_img_title)));

        // One listener serves both buttons and tells them apart by view identity. Accept empties
        // the image name on the check and switches that side back to its "not attached" container;
        // no file is deleted here.
        View.OnClickListener listener = view -> {
            if (view.equals(accept)) {
                if (isFrontImageSelected) {
                    check.setFrontImage("");
                    setFrontImageAttached(false);
                } else {
                    check.setBackImage("");
                    setBackImageAttached(false);
                }
                dialog.dismiss();
            }
            if (view.equals(cancel))
                dialog.dismiss();
        };

        accept.setOnClickListener(listener);
        cancel.setOnClickListener(listener);

        return dialog;
    }

    /**
     * Called by setStateView whenever the spent-to row becomes visible, including during
     * initViews. The singleUse key hands the library the choice to skip it after it has been seen.
     */
    private void showSpentToShowcase() {

        // The context is cast to Activity, so this works only while the fragment holds an Activity
        // context.
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder((Activity) context);
        builder.renderOverNavigationBar();
        builder.setMaskColour(context.getResources().getColor(R.color.show_case_background_color));
        builder.setTarget(chkSpentToContainer);
        builder.withRectangleShape(false);
        builder.setContentText("فردی که چک را به او خرج کرده اید انتخاب کنید");
        builder.singleUse("SPENT_TO_STATE_FIRST_ATTEMPT");
        builder.setDismissOnTouch(true);
        // When this showcase's listener fires onShowcaseDismissed, the back-number showcase follows, so the two
        // hints are shown in sequence.
        builder.setListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {
                showBackNumberShowcase();
            }

            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {
            }
        });
        builder.setDelay(0);
        builder.show();
    }

    /**
     * Must run after ButterKnife.bind. The tag list is filled first so the color switch below can
     * call selectTag, and check is made non-null before any setter reads it.
     */
    private void initViews() {

        tagButtons.add(redTag);
        tagButtons.add(orangeTag);
        tagButtons.add(yellowTag);
        tagButtons.add(greenTag);
        tagButtons.add(blueTag);
        tagButtons.add(purpleTag);
        tagButtons.add(noColorTag);

        //region new
        if (check == null) {
            // Id 0 is the "not stored yet" marker that saveCheck tests to choose insert.
            check = new Check();
            check.setId(0);
            check.setCheckMode(checkType);
            pageHeader.setText("چک جدید");
            // A snapshot is taken of the new check, and below of an edited one, so leaving
            // either unchanged asks nothing.
            originalCheck = (Check) check.clone();

            setModeSelection(checkType);
        } else {
            pageHeader.setText("ویرایش چک");
            // The id is set on the clone explicitly, so the snapshot carries the stored id
            // whatever clone copies.
            if (originalCheck == null) {
                originalCheck = (Check) check.clone();
                originalCheck.setId(check.getId());
            }
            // An edited check keeps its own stored mode rather than the checkType given to the
            // constructor.
            setModeSelection(check.getCheckMode());
        }

        // Each setter below treats 0 as "not set" and shows the "select" text instead of a value.
        setPriceText(check.getPrice());
        setDueDate(check.getDueDate());
        setStateView(check.getCheckMode(), check.getState());
        setBankView(check.getBankId());
        setPayeeView(check.getRecipOrPayer());
        setIssuedDate(check.getIssuedDate());
        // Digits are shown in Persian form here, and saveCheck turns them back with
        // toEnglishDigits before storing.
        chkNumberEditText.setText(PublicModules.toPersianDigits(check.getCheckNo()));
        accountNumberEditText.setText(PublicModules.toPersianDigits(check.getAccountNo()));
        chkInCaseEditText.setText(check.getPyeInCase());
        chkInquiryEditText.setText(check.getInquiry());
        chkCityEditText.setText(check.getCity());
        chkBranchEditText.setText(check.getBranch());
        chkDescriptionEditText.setText(check.getDescription());

        // These fields get only the no-suggestions flag, replacing whatever input type the layout
        // gave them.
        chkInCaseEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        chkCityEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        chkBranchEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        chkDescriptionEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        setupAutoCompleteAdapters();
        updateImagePreviews();
        //endregion

        //region Color
        switch (check.getColor()) {
            case "#fc635a":
                selectTag(redTag);
                break;
            case "#fcaf39":
                selectTag(orangeTag);
                break;
            case "#f9e53d":
                selectTag(yellowTag);
                break;
            case "#c3e742":
                selectTag(greenTag);
                break;
            case "#56a5fb":
                selectTag(blueTag);
                break;
            case "#c972f2":
                selectTag(purpleTag);
                break;
            case "#b6b6b6":
                selectTag(noColorTag);
                break;
            default:
                break;
        }

        //endregion
        //Region Bank Click
        this.bankClickListener = v -> {
            chkBankContainer.setOnClickListener(null);
            // The picker callback stores the bank id, redraws the bank row and hides the bank
            // warning, so a check that failed validation for its bank can pass on the next save.
            bankDialog = Bank.createPickerDialog(getActivity(), selectedBnk -> {
                this.check.setBankId(selectedBnk.getId());
                setBankView(selectedBnk.getId());
                chkBankWarningText.setVisibility(View.GONE);
                bankDialog.dismiss();
            });

            bankDialog.show();
            // This is set after show(), and it takes effect for every later dismiss, including the
            // one from the selection callback.
            bankDialog.setOnDismissListener(dialog -> chkBankContainer.setOnClickListener(bankClickListener));
        };
        chkBankContainer.setOnClickListener(bankClickListener);
        //endregion
    }

    /**
     * Looks only in the images directory. A name whose file is missing there is cleared from the
     * check, so the next save drops the reference. A load error only hides the preview and keeps
     * the name.
     */
    private void updateImagePreviews() {
        if (!check.getFrontImage().equals("")) {
            setFrontImageAttached(true);
            File imgFile = new File(YadAvareCheck.imagesDirectory.getAbsolutePath() + "/" + check.getFrontImage());

            if (imgFile.exists()) {
                try {
                    checkFrontImageImgView.setImageBitmap(CameraAct.loadRotatedBitmap(imgFile));
                } catch (IOException e) {
                    setFrontImageAttached(false);
                }
            } else {
                setFrontImageAttached(false);
                check.setFrontImage("");
            }
        } else
            setFrontImageAttached(false);
        // The back image follows the same rules, independently of the front.
        if (!check.getBackImage().equals("")) {
            setBackImageAttached(true);
            File imgFile = new File(YadAvareCheck.imagesDirectory.getAbsolutePath() + "/" + check.getBackImage());

            if (imgFile.exists()) {
                try {
                    checkBackImageImgView.setImageBitmap(CameraAct.loadRotatedBitmap(imgFile));
                } catch (IOException e) {
                    setBackImageAttached(false);
                }
            } else {
                setBackImageAttached(false);
                check.setBackImage("");
            }
        } else
            setBackImageAttached(false);
    }

    /**
     * Price, dates, bank, state, payees, color and images are already on the check from their
     * pickers. Only the text fields are copied here. If validation fails, nothing is stored and
     * the form scrolls back.
     */
    private void saveCheck() {
        if (validateCheck()) {
            // Converts the Persian digits shown in the fields back to English digits for storage.
            check.setCheckNo(PublicModules.toEnglishDigits(chkNumberEditText.getText().toString()));
            check.setAccountNo(PublicModules.toEnglishDigits(accountNumberEditText.getText().toString()));
            check.setPyeInCase(chkInCaseEditText.getText().toString());
            check.setCity(chkCityEditText.getText().toString());
            check.setBranch(chkBranchEditText.getText().toString());
            check.setDescription(chkDescriptionEditText.getText().toString());
            check.setInquiry(chkInquiryEditText.getText().toString());

            // Id 0 marks a check that has not been stored yet, as set in initViews. Both new and
            // flagged checks go through insert(true), and updateCallBack is fired only
            // on the column-update path below.
            if (check.getId() == 0) {
                check.insert(true);
                PublicModules.showCustomToast(getActivity(),
                        "چک با موفقیت ذخیره شد",
                        true);
            } else {
                if (check.flagged) {
                    check.insert(true);
                    PublicModules.showCustomToast(getActivity(),
                            "چک با موفقیت ذخیره شد",
                            true);
                } else {
                    // Only these columns are written on the update path. A field added to the form
                    // must be added here too, or its edits to existing checks are lost.
                    String[] columns = new String[]{Check.CheckCol.chkCheckMode.getColumnName(), Check.CheckCol.chkPrice.getColumnName(),
                            Check.CheckCol.chkDueDate.getColumnName(), Check.CheckCol.bnkID.getColumnName(), Check.CheckCol.chkState.getColumnName(),
                            Check.CheckCol.pyeSpentTo.getColumnName(), Check.CheckCol.chkBackNo.getColumnName(),
                            Check.CheckCol.chkFrontImage.getColumnName(), Check.CheckCol.chkBackImage.getColumnName(),
                            Check.CheckCol.chkCheckNo.getColumnName(), Check.CheckCol.pyeInCase.getColumnName(),
                            Check.CheckCol.pyeRecipOrPayer.getColumnName(), Check.CheckCol.chkIssuedDate.getColumnName(),
                            Check.CheckCol.chkCity.getColumnName(), Check.CheckCol.chkBranch.getColumnName(), Check.CheckCol.chkDescription.getColumnName(),
                            Check.CheckCol.chkColor.getColumnName(), Check.CheckCol.chkAccountNo.getColumnName(), Check.CheckCol.chkInquiry.getColumnName()};
                    check.update(columns);
                    PublicModules.showCustomToast(getActivity(),
                            "چک با موفقیت ویرایش شد",
                            true);
                    if (updateCallBack != null)
                        updateCallBack.onCheckUpdated(check.getId());
                }
            }
            // Runs after the row is written, whichever branch ran, so the stored image names point
            // to files that are then copied.
            moveTempImagesToStorage();
            // Closes the form at once. The onDestroyView of this fragment then resets the floating
            // button to "add".
            getFragmentManager().popBackStackImmediate();
        } else
            rootScrollView.scrollTo(0, rootScrollView.getTop());
    }

    /**
     * Second hint in the chain that showSpentToShowcase starts. It has no singleUse key and an
     * empty listener, so it ends the sequence.
     */
    private void showBackNumberShowcase() {

        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder((Activity) context);
        builder.renderOverNavigationBar();
        builder.setMaskColour(context.getResources().getColor(R.color.show_case_background_color));
        builder.setTarget(chkBackNumberContainer);
        builder.withRectangleShape(false);
        builder.setContentText("پشت نمره را برای پیگیری بیشتر در پشت چک یادداشت کنید");
        builder.setDismissOnTouch(true);
        builder.setListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {
            }

            @Override
            public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {
            }
        });
        builder.setDelay(0);
        builder.show();
    }

    /**
     * Runs after initViews, so the texts filled there do not trigger these callbacks. Each
     * callback shows its clear button only while its field has text.
     */
    private void setupTextWatchers() {
        // Registered with the Activity; the returned handle is released in onDestroyView.
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener((Activity) context, isOpen -> isKeyboardVisible = isOpen);
        chkNumberEditText.addTextChangedListener(new CheckLanguage(chkNumberEditText, true, e -> {
            checkNumberClearBtn.setVisibility(e.length() > 0 ? View.VISIBLE : View.GONE);
        }));

        chkInCaseEditText.addTextChangedListener(new CheckLanguage(chkInCaseEditText, true, e -> {
            inCaseClearBtn.setVisibility(e.length() > 0 ? View.VISIBLE : View.GONE);
        }));

        chkCityEditText.addTextChangedListener(new CheckLanguage(chkCityEditText, true, e -> {
            checkCityClearBtn.setVisibility(e.length() > 0 ? View.VISIBLE : View.GONE);
        }));

        chkBranchEditText.addTextChangedListener(new CheckLanguage(chkBranchEditText, true, e -> {
            checkBranchClearBtn.setVisibility(e.length() > 0 ? View.VISIBLE : View.GONE);
        }));

        accountNumberEditText.addTextChangedListener(new CheckLanguage(accountNumberEditText, true, e -> {
            accountNumberClearBtn.setVisibility(e.length() > 0 ? View.VISIBLE : View.GONE);
        }));


    }

    /**
     * Static, so other screens can reuse it. Tapping outside or cancel closes it without a
     * callback. Every other option sends its state code and closes the dialog, except the case
     * below.
     */
    public static Dialog createStatusDialog(Context context, String checkMode, StatusDialogCallBack callBack) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_status);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView pending = dialog.findViewById(R.id.pop_status_pending);
        TextView passed = dialog.findViewById(R.id.pop_status_passed);
        TextView spentTo = dialog.findViewById(R.id.pop_status_spent_to);
        TextView guarantee = dialog.findViewById(R.id.pop_status_guarantee);
        TextView revoked = dialog.findViewById(R.id.pop_status_revoked);
        TextView rejected = dialog.findViewById(R.id.pop_status_rejected);
        TextView cancel = dialog.findViewById(R.id.pop_status_cancel);

        View.OnClickListener listener = view -> {
            switch (view.getId()) {
                case R.id.pop_status_pending:
                    callBack.onStatusSelected("PENDING");
                    dialog.dismiss();
                    break;
                case R.id.pop_status_passed:
                    callBack.onStatusSelected("PASSED");
                    dialog.dismiss();
                    break;
                case R.id.pop_status_spent_to:
                    // SPENT is allowed only for received checks. In any other mode, a warning
                    // dialog opens instead and the status dialog stays open without sending a
                    // state.
                    if (checkMode.equals("RECEIVE")) {
                        callBack.onStatusSelected("SPENT");
                        dialog.dismiss();
                        break;
                    }

                    new AcceptDialog(context, "توجه!", context.getResources().getString(R.string.spent_to_warning), context.getResources().getString(R.string.accept), false).show();
                    break;
                case R.id.pop_status_guarantee:
                    callBack.onStatusSelected("GUARANTEE");
                    dialog.dismiss();
                    break;
                case R.id.pop_status_revoked:
                    callBack.onStatusSelected("REVOKED");
                    dialog.dismiss();
                    break;
                case R.id.pop_status_rejected:
                    callBack.onStatusSelected("REJECTED");
                    dialog.dismiss();
                    break;
                case R.id.pop_status_cancel:
                    dialog.dismiss();
                    break;
            }
        };

        pending.setOnClickListener(listener);
        passed.setOnClickListener(listener);
        spentTo.setOnClickListener(listener);
        guarantee.setOnClickListener(listener);
        revoked.setOnClickListener(listener);
        rejected.setOnClickListener(listener);
        cancel.setOnClickListener(listener);

        return dialog;
    }

    /**
     * Exactly one of the two front containers is visible at a time, so the "attach" and "attached"
     * actions never show together.
     */
    private void setFrontImageAttached(boolean isAttached) {
        frontImageNotAttachContainer.setVisibility(isAttached ? View.GONE : View.VISIBLE);
        frontImageAttachedContainer.setVisibility(isAttached ? View.VISIBLE : View.GONE);
    }

    /**
     * Mirror of setFrontImageAttached for the back side.
     */
    private void setBackImageAttached(boolean isAttached) {
        backImageNotAttachContainer.setVisibility(isAttached ? View.GONE : View.VISIBLE);
        backImageAttachedContainer.setVisibility(isAttached ? View.VISIBLE : View.GONE);
    }

    /**
     * Works as a toggle. The tapped button is enlarged with full opacity unless it is already the
     * selected width. In that case it shrinks back, and the color becomes "#b6b6b6", overriding
     * what onTagClicked just set. Every other button is reset to the normal size at 0.6 opacity.
     * Dimensions are truncated to whole pixels.
     */
    private void selectTag(View selectedView) {
        int normalPx = (int) (getResources().getDimension(R.dimen.tag_normal_size));
        int selectedPx = (int) (getResources().getDimension(R.dimen.tag_selected_size));

        for (int i = 0; i < tagButtons.size(); i++) {
            if (selectedView.equals(tagButtons.get(i))) {
                if (tagButtons.get(i).getWidth() != selectedPx) {
                    tagButtons.get(i).setLayoutParams(new LinearLayout.LayoutParams(selectedPx, selectedPx));
                    tagButtons.get(i).setAlpha(1f);
                } else {
                    tagButtons.get(i).setLayoutParams(new LinearLayout.LayoutParams(normalPx, normalPx));
                    tagButtons.get(i).setAlpha(0.6f);
                    check.setColor("#b6b6b6");
                }
            } else {
                tagButtons.get(i).setLayoutParams(new LinearLayout.LayoutParams(normalPx, normalPx));
                tagButtons.get(i).setAlpha(0.6f);
            }
        }
    }

    /**
     * Checks price, due date and bank in that order and stops at the first value that is exactly
     * 0. For example, a check with no price and no bank shows only the price warning, and the bank
     * warning appears on the next try.
     */
    private boolean validateCheck() {
        if (check.getPrice() == 0) {
            chkPriceWarningText.setVisibility(View.VISIBLE);
            return false;
        }
        if (check.getDueDate() == 0) {
            chkDueDateWarningText.setVisibility(View.VISIBLE);
            return false;
        }
        if (check.getBankId() == 0) {
            chkBankWarningText.setVisibility(View.VISIBLE);
            return false;
        }

        return true;
    }

    /**
     * Returns the builder without showing it. The caller shows it, and because it is cancelable a
     * tap dismisses it.
     */
    private Tooltip.Builder createWarningTooltip(View target, String text) {
        Tooltip.Builder builder = new Tooltip.Builder(target);
        builder.setText(text);
        builder.setTextColor(Color.WHITE);
        builder.setBackgroundColor(Color.parseColor("#ff5959"));
        builder.setPadding(8f);
        builder.setArrowHeight(0f);
        builder.setArrowWidth(0f);
        builder.setCornerRadius(30f);
        builder.setCancelable(true);
        return builder;
    }

    /**
     * Suggestions are loaded once each time the view is built, so values saved during this session
     * appear only the next time the form opens. The in-case field uses the SPENT_TO list.
     */
    private void setupAutoCompleteAdapters() {
        ArrayAdapter<String> spentToAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, Check.getAutoFills(AutoFillTypes.SPENT_TO));
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, Check.getAutoFills(AutoFillTypes.CITY));
        ArrayAdapter<String> branchAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, Check.getAutoFills(AutoFillTypes.BRANCH));
        ArrayAdapter<String> accountAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, Check.getAutoFills(AutoFillTypes.ACCOUNT_NO));

        chkInCaseEditText.setAdapter(spentToAdapter);
        chkCityEditText.setAdapter(cityAdapter);
        chkBranchEditText.setAdapter(branchAdapter);
        accountNumberEditText.setAdapter(accountAdapter);
    }

    /**
     * A back number of 0 means none has been assigned yet. For example, if getNextBackNo returns
     * 15, the check gets 15 and the row shows 15 in Persian digits. The number is stored only when
     * the check is saved.
     */
    private void setBackNumber(int backNumber) {
        if (backNumber == 0) {
            int nextBackNo = Check.getNextBackNo();
            check.setBackNo(nextBackNo);
            chkBackNo.setText(PublicModules.toPersianDigits(String.valueOf(nextBackNo)));
        } else {
            chkBackNo.setText(PublicModules.toPersianDigits(String.valueOf(backNumber)));
        }
    }

    /**
     * 0 means no bank. Otherwise the bank's logo string is passed to decodeBase64Bitmap for the
     * icon.
     */
    private void setBankView(int bankId) {
        if (bankId == 0) {
            bnkNameText.setText(R.string.select);
            bnkLogoImageView.setVisibility(View.GONE);
        } else {
            Bank bank = Bank.getBankById(bankId);
            bnkNameText.setText(bank.getTitle());
            bnkLogoImageView.setVisibility(View.VISIBLE);
            bnkLogoImageView.setImageBitmap(PublicModules.decodeBase64Bitmap(bank.getLogoSrc()));
        }
    }

    /**
     * The millisecond value is converted to a Persian calendar date and shown as year/month/day in
     * Persian digits. 0 means no date.
     */
    private void setDueDate(long milis) {
        if (milis == 0) {
            chkDueDateText.setText(R.string.select);
        } else {

            PersianDate pDate = new PersianDate(milis);
            chkDueDateText.setText(PublicModules.toPersianDigits(PersianDateFormat.format(pDate, "Y/m/j")));
        }
    }

    /**
     * Like setDueDate, but it also shows the clear button only while a date is set.
     */
    private void setIssuedDate(long milis) {
        if (milis == 0) {
            chkIssuedDateText.setText(R.string.select);
            issuedDateClearBtn.setVisibility(View.GONE);
        } else {
            PersianDate pDate = new PersianDate(milis);
            chkIssuedDateText.setText(PublicModules.toPersianDigits(PersianDateFormat.format(pDate, "Y/m/j")));
            issuedDateClearBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any mode other than "PAY", including "RECEIVE", highlights the receive option. The
     * unselected option is dimmed to 0.3 opacity.
     */
    private void setModeSelection(String checkMode) {
        switch (checkMode) {
            case "PAY":
                chkModeContainer_paid.setAlpha(1);
                chkModeContainer_receive.setAlpha(0.3f);
                break;
            default:
                chkModeContainer_receive.setAlpha(1);
                chkModeContainer_paid.setAlpha(0.3f);
                break;
        }
    }

    /**
     * The title switches between receiver and sender only for "PAY" and "RECEIVE"; any other mode
     * leaves the current title. Id 0 shows "select" and hides the remove button.
     */
    private void setPayeeView(int payeeId) {
        switch (check.getCheckMode()) {
            case "PAY":
                payeeTitle.setText(R.string.payee_receiver);
                break;
            case "RECEIVE":
                payeeTitle.setText(R.string.payee_sender);
                break;
        }

        if (payeeId == 0) {
            chkRecipientText.setText(R.string.select);
            removePayee.setVisibility(View.GONE);
        } else {
            Payee payee = Payee.getById(payeeId);
            chkRecipientText.setText(payee.getName());
            removePayee.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 0 shows "select". Any other value is formatted in the app's currency in full form with
     * separators.
     */
    private void setPriceText(double price) {
        chkPriceText.setText(price == 0 ? getString(R.string.select) : YadAvareCheck.currency.format(price, null, xCurrency.CurrencyForm.Full).getSeparated());
    }

    /**
     * 0 shows "select". Otherwise the payee's name is looked up by id.
     */
    private void setSpentToText(int payeeId) {
        if (payeeId == 0)
            chkSpentTo.setText(R.string.select);
        else {
            Payee payee = Payee.getById(payeeId);
            chkSpentTo.setText(payee.getName());
        }
    }

    /**
     * State title and color come from CheckState, so getStateColor must return a color string that
     * Color.parseColor accepts. The spent-to and back-number rows appear only for a received check
     * in state SPENT. That path can also assign a new back number and start the hint sequence.
     */
    private void setStateView(String checkMode, String state) {
        chkStateText.setText(CheckState.getStateTitle(state));
        chkStateText.setTextColor(Color.parseColor(CheckState.getStateColor(state)));

        if (checkMode.equals("RECEIVE") && state.equals("SPENT")) {
            chkSpentToContainer.setVisibility(View.VISIBLE);
            chkBackNumberContainer.setVisibility(View.VISIBLE);
            setSpentToText(check.getSpentTo());
            setBackNumber(check.getBackNo());

            showSpentToShowcase();
        } else {
            chkSpentToContainer.setVisibility(View.GONE);
            chkBackNumberContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The gallery uses request code 998 and the camera 999; onActivityResult branches on these.
     * isFrontImageSelected must be set before this dialog is shown.
     */
    private Dialog createPicturePickerDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_choose_picture);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ConstraintLayout fromGalleryButton = dialog.findViewById(R.id.pop_choose_picture_from_gallery);
        ConstraintLayout byCameraButton = dialog.findViewById(R.id.pop_choose_picture_by_camera_container);
        ConstraintLayout cancelButton = dialog.findViewById(R.id.pop_choose_picture_cancel);

        View.OnClickListener listener = view -> {
            if (view.equals(fromGalleryButton)) {
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(CameraAct.createPickImageIntent(), 998);
                dialog.dismiss();
            }
            if (view.equals(byCameraButton)) {
                // The camera screen gets a new random UUID string each time, with the app name and
                // a title.
                startActivityForResult(CameraAct.createIntent(context,
                        UUID.randomUUID().toString(),
                        getResources().getString(R.string.app_name_fa),
                        "گرفتن عکس چک",
                        null,
                        false), 999);
                dialog.dismiss();
            }
            if (view.equals(cancelButton))
                dialog.dismiss();
        };

        fromGalleryButton.setOnClickListener(listener);
        byCameraButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);

        return dialog;
    }

    /**
     * Results that are not OK, or that lack the expected data, are ignored and leave the current
     * image unchanged. Codes 998 and 999 are handled in separate branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 999 && data != null && data.hasExtra("filePath")) {
            // Only the file's name is kept on the check. Later lookups resolve that name against
            // the cache and images directories.
            File picFile = new File(data.getStringExtra("filePath"));
            if (picFile.exists()) {
                if (isFrontImageSelected)
                    setFrontImageAttached(true);
                else
                    setBackImageAttached(true);

                try {
                    if (isFrontImageSelected) {
                        setFrontImageAttached(true);
                        checkFrontImageImgView.setImageBitmap(CameraAct.loadRotatedBitmap(picFile));
                        check.setFrontImage(picFile.getName());
                    } else {
                        setBackImageAttached(true);
                        checkBackImageImgView.setImageBitmap(CameraAct.loadRotatedBitmap(picFile));
                        check.setBackImage(picFile.getName());
                    }
                } catch (IOException e) {
                    // On any failure, a toast is shown and that side is switched back to "not
                    // attached" with its name cleared, so a broken file name is never saved.
                    PublicModules.showCustomToast(context,
                            "خطا! بار دیگر تلاش کنید",
                            false);
                    if (isFrontImageSelected) {
                        setFrontImageAttached(false);
                        check.setFrontImage("");
                    } else {
                        setBackImageAttached(false);
                        check.setBackImage("");
                    }
                }
            } else {
                PublicModules.showCustomToast(context,
                        "خطا! بار دیگر تلاش کنید",
                        false);
                if (isFrontImageSelected) {
                    setFrontImageAttached(false);
                    check.setFrontImage("");
                } else {
                    setBackImageAttached(false);
                    check.setBackImage("");
                }
            }
        }

        // The gallery picture is decoded, passed through PublicModules.scaleBitmap with 900, and
        // saved as a PNG under a random UUID name in the cache directory. moveTempImagesToStorage
        // later copies it from there.
        if (resultCode == Activity.RESULT_OK && requestCode == 998 && data != null && data.getData() != null) {

            Uri uri = data.getData();
            String fileName = UUID.randomUUID().toString() + ".png";
            Bitmap bitmap;
            File savedFile;

            try {
                // The side is marked attached before decoding, so each failure path below has to
                // switch it back.
                if (isFrontImageSelected)
                    setFrontImageAttached(true);
                else
                    setBackImageAttached(true);

                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                bitmap = PublicModules.scaleBitmap(bitmap, 900);
                savedFile = PublicModules.saveBitmap(bitmap,
                        YadAvareCheck.cacheDirectory.getAbsolutePath(),
                        fileName,
                        Bitmap.CompressFormat.PNG);

                try {
                    if (isFrontImageSelected) {
                        checkFrontImageImgView.setImageBitmap(bitmap);
                        check.setFrontImage(savedFile.getName());
                    } else {
                        checkBackImageImgView.setImageBitmap(bitmap);
                        check.setBackImage(savedFile.getName());
                    }
                } catch (Exception e) {
                    PublicModules.showCustomToast(context,
                            "خطا! بار دیگر تلاش کنید",
                            false);
                    if (isFrontImageSelected) {
                        setFrontImageAttached(false);
                        check.setFrontImage("");
                    } else {
                        setBackImageAttached(false);
                        check.setBackImage("");
                    }
                }
            } catch (IOException e) {
                PublicModules.showCustomToast(context,
                        "خطا! بار دیگر تلاش کنید",
                        false);
                if (isFrontImageSelected) {
                    setFrontImageAttached(false);
                    check.setFrontImage("");
                } else {
                    setBackImageAttached(false);
                    check.setBackImage("");
                }
            }
        }
    }

    /**
     * Replaces the constructor's context with the one the fragment is actually attached to.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Order matters: views are bound, then filled, then the watchers are attached. The host must
     * be MainActivity. Its discardConfirmed flag is reset, and its floating button is set to save
     * this check.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.frg_new_and_edit_check, container, false);
        ButterKnife.bind(this, rootView);

        initViews();
        setupTextWatchers();
        ((MainActivity) getActivity()).discardConfirmed = false;
        ((MainActivity) getActivity()).setFloatingButton("MAIN_FAB_SAVE", this::saveCheck);
        return rootView;
    }

    /**
     * Hides the keyboard only if the listener last reported it open.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isKeyboardVisible) {
            AddAndEditPayeeFragment.hideKeyboard(context);
        }
    }

    /**
     * Releases the keyboard listener and sets MainActivity's floating button back to opening a new
     * check of the same checkType.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        ((MainActivity) getActivity()).setFloatingButton("MAIN_FAB_ADD", () -> {
            ((MainActivity) context).showFragment(new AddAndEditCheckFragment(context, null, checkType), false);
        });
    }

    /**
     * getView() must be non-null here. The replayed tap goes through onViewClicked, so the
     * recipient picker opens as if the user had tapped it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared here, so the click is replayed only once.
        if (openPayeeOnResume) {
            openPayeeOnResume = false;
            getView().findViewById(R.id.new_and_edit_check_activity_recipient_container).callOnClick();
        }
    }

    /**
     * Stores the tapped tag's color, then lets selectTag resize the buttons. For example, tapping
     * red while red is already enlarged first sets "#fc635a", then selectTag shrinks red and sets
     * "#b6b6b6".
     */
    @OnClick({R.id.add_expenses_and_incomes_activity_tag1_button, R.id.add_expenses_and_incomes_activity_tag2_button,
            R.id.add_expenses_and_incomes_activity_tag3_button, R.id.add_expenses_and_incomes_activity_tag4_button,
            R.id.add_expenses_and_incomes_activity_tag5_button, R.id.add_expenses_and_incomes_activity_tag6_button,
            R.id.add_expenses_and_incomes_activity_tag7_button})
    public void onTagClicked(CircleButton tagButton) {
        switch (tagButton.getId()) {
            case R.id.add_expenses_and_incomes_activity_tag1_button:
                check.setColor("#fc635a");
                break;
            case R.id.add_expenses_and_incomes_activity_tag2_button:
                check.setColor("#fcaf39");
                break;
            case R.id.add_expenses_and_incomes_activity_tag3_button:
                check.setColor("#f9e53d");
                break;
            case R.id.add_expenses_and_incomes_activity_tag4_button:
                check.setColor("#c3e742");
                break;
            case R.id.add_expenses_and_incomes_activity_tag5_button:
                check.setColor("#56a5fb");
                break;
            case R.id.add_expenses_and_incomes_activity_tag6_button:
                check.setColor("#c972f2");
                break;
            case R.id.add_expenses_and_incomes_activity_tag7_button:
                check.setColor("#b6b6b6");
                break;
        }
        selectTag(tagButton);
    }

    /**
     * A single dispatcher for every bound view; each case branches on the view id.
     */
    @OnClick({R.id.frg_new_and_edit_check_front_image_not_attach_container, R.id.frg_new_and_edit_check_front_image_attached_replace_text, R.id.frg_new_and_edit_check_front_image_attached_delete_text, R.id.frg_new_and_edit_check_back_image_not_attach_container, R.id.frg_new_and_edit_check_back_image_attached_replace_text, R.id.frg_new_and_edit_check_back_image_attached_delete_text, R.id.frg_new_and_edit_check_front_image_img, R.id.frg_new_and_edit_check_back_image_img, R.id.new_and_edit_check_activity_check_price_text_container, R.id.new_and_edit_check_activity_check_due_date_text_container, R.id.new_and_edit_check_activity_check_stat_text, R.id.new_and_edit_check_activity_issued_date_container, R.id.new_and_edit_check_activity_recipient_container, R.id.new_and_edit_check_activity_in_case_clear_btn, R.id.new_and_edit_check_activity_check_city_clear_btn, R.id.new_and_edit_check_activity_check_branch_clear_btn, R.id.new_and_edit_check_activity_check_number_clear_btn, R.id.new_and_edit_check_activity_account_number_clear_btn, R.id.new_and_edit_check_activity_issued_date_clear_btn, R.id.new_and_edit_check_activity_payee_name_clear_btn, R.id.new_and_edit_check_activity_check_spent_to_text, R.id.new_and_edit_check_activity_check_mode_receive_container, R.id.new_and_edit_check_activity_check_mode_paid_container, R.id.new_and_edit_check_activity_check_bank_name_text, R.id.new_and_edit_check_activity_check_bank_warning_text, R.id.new_and_edit_check_activity_check_due_date_warning_text, R.id.new_and_edit_check_activity_check_price_warning_text, R.id.new_and_edit_check_header_save_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The chosen mode is also saved as the CHECK_TYPE preference, so later new checks open
            // in it. The state view is redrawn because a SPENT state shows its extra rows only in
            // receive mode.
            case R.id.new_and_edit_check_activity_check_mode_receive_container:
                check.setCheckMode("RECEIVE");
                PreferencesHelper.putString("CHECK_TYPE", "RECEIVE");
                setModeSelection(check.getCheckMode());
                setStateView(check.getCheckMode(), check.getState());
                setPayeeView(check.getRecipOrPayer());
                break;
            // Paid checks cannot be SPENT (createStatusDialog blocks it too), so that state falls
            // back to PENDING. The spent-to and back-number rows are hidden for every state.
            case R.id.new_and_edit_check_activity_check_mode_paid_container:
                check.setCheckMode("PAY");
                PreferencesHelper.putString("CHECK_TYPE", "PAY");
                setModeSelection(check.getCheckMode());
                setPayeeView(check.getRecipOrPayer());
                chkSpentToContainer.setVisibility(View.GONE);
                chkBackNumberContainer.setVisibility(View.GONE);

                if (check.getState().equals("SPENT")) {
                    check.setState("PENDING");
                    setStateView(check.getCheckMode(), check.getState());
                }

                break;
            case R.id.new_and_edit_check_header_save_text:
                saveCheck();
                break;
            // The three warning icons each show a tooltip that names the missing value.
            case R.id.new_and_edit_check_activity_check_bank_warning_text:
                createWarningTooltip(view, "بانک را وارد کنید").show();
                break;
            case R.id.new_and_edit_check_activity_check_due_date_warning_text:
                createWarningTooltip(view, "تاریخ سررسید چک را وارد کنید").show();
                break;
            case R.id.new_and_edit_check_activity_check_price_warning_text:
                createWarningTooltip(view, "مبلغ چک را وارد کنید").show();
                break;
            // Forwards to the container's listener. While the bank dialog is open that listener is
            // null, so the tap has no effect.
            case R.id.new_and_edit_check_activity_check_bank_name_text:
                chkBankContainer.callOnClick();
                break;
            // Unlike the other fields, the cleared payee is written to the database at once
            // through a one-column update.
            case R.id.new_and_edit_check_activity_payee_name_clear_btn:
                check.setRecipOrPayer(0);
                check.update(new String[]{Check.CheckCol.pyeRecipOrPayer.getColumnName()});
                setPayeeView(check.getRecipOrPayer());
                break;
            // The selection callback dismisses the dialog through payeeDialog, so the dialog is
            // stored there first. MainActivity's discardConfirmed is true while this picker is
            // showing and false again once it is dismissed.
            case R.id.new_and_edit_check_activity_recipient_container:
                payeeDialog = Payee.createPayeeSelectDialog(getActivity(), payee -> {
                    check.setRecipOrPayer(payee.getId());
                    chkRecipientText.setText(payee.getName());
                    removePayee.setVisibility(View.VISIBLE);
                    payeeDialog.dismiss();
                });
                payeeDialog.setOnShowListener(dialogInterface -> {
                    ((MainActivity) context).discardConfirmed = true;
                });
                payeeDialog.setOnDismissListener(dialog -> ((MainActivity) context).discardConfirmed = false);
                payeeDialog.show();
                break;
            // Stores 0, which setIssuedDate shows as "select" and which hides this clear button.
            case R.id.new_and_edit_check_activity_issued_date_clear_btn:
                check.setIssuedDate(0L);
                setIssuedDate(check.getIssuedDate());
                break;
            // Clearing the text fires the field's watcher, which hides this clear button again.
            case R.id.new_and_edit_check_activity_check_number_clear_btn:
                chkNumberEditText.setText("");
                break;
            case R.id.new_and_edit_check_activity_in_case_clear_btn:
                chkInCaseEditText.setText("");
                break;
            case R.id.new_and_edit_check_activity_check_city_clear_btn:
                chkCityEditText.setText("");
                break;
            case R.id.new_and_edit_check_activity_check_branch_clear_btn:
                chkBranchEditText.setText("");
                break;
            case R.id.new_and_edit_check_activity_account_number_clear_btn:
                accountNumberEditText.setText("");
                break;
            // The picker opens on the current issued date. After a pick, setIssuedDate writes the
            // same text again and shows the clear button.
            case R.id.new_and_edit_check_activity_issued_date_container:
                DatePicker issuedDatePicker = new DatePicker(check.getIssuedDate(), DatePicker.DatePickerMode.SELECT, (pDate, timeMode) -> {
                    check.setIssuedDate(pDate.getTime());
                    chkIssuedDateText.setText(PublicModules.toPersianDigits(PersianDateFormat.format(pDate, "Y/m/j")));
                    setIssuedDate(check.getIssuedDate());
                });
                issuedDatePicker.show(getFragmentManager(), "DatePicker");
                break;
            case R.id.new_and_edit_check_activity_check_price_text_container:
                // Currencies that isRialOrToman accepts get the triple-zero keypad, and others get
                // the floating-point one. A price of 0 is stored but keeps the price warning
                // visible.
                KeyPadDialog raisePriceDialog = new KeyPadDialog(context, YadAvareCheck.currency.isRialOrToman() ? KeyPadDialog.KeyPadType.TRIPLE_ZERO : KeyPadDialog.KeyPadType.FLOATING_POINT,
                        (price, unformattedValue) -> {
                            check.setPrice(price);
                            chkPriceText.setText(YadAvareCheck.currency.format(price, null, xCurrency.CurrencyForm.Full).getSeparated());
                            if (price != 0)
                                chkPriceWarningText.setVisibility(View.GONE);
                        });
                raisePriceDialog.show();

                break;
            // Unlike the issued date, the due date has no clear button. Picking a date hides the
            // due-date warning.
            case R.id.new_and_edit_check_activity_check_due_date_text_container:
                DatePicker pickDueDate = new DatePicker(check.getDueDate(), DatePicker.DatePickerMode.SELECT, (pDate, timeMode) -> {
                    check.setDueDate(pDate.getTime());
                    chkDueDateText.setText(PublicModules.toPersianDigits(PersianDateFormat.format(pDate, "Y/m/j")));
                    chkDueDateWarningText.setVisibility(View.GONE);
                });
                pickDueDate.show(getFragmentManager(), "DatePicker");
                break;

            // Sets only the spent-to payee. Unlike the recipient picker, it does not change
            // MainActivity's discardConfirmed.
            case R.id.new_and_edit_check_activity_check_spent_to_text:
                payeeDialog = Payee.createPayeeSelectDialog(context, payee -> {
                    check.setSpentTo(payee.getId());
                    chkSpentTo.setText(payee.getName());
                    payeeDialog.dismiss();
                });
                payeeDialog.show();
                break;

            case R.id.new_and_edit_check_activity_check_stat_text:
                // The callback stores the state and redraws the state view. For a received check
                // that becomes SPENT, this may assign a back number and start the hints.
                createStatusDialog(context, check.getCheckMode(), (state) -> {
                    check.setState(state);
                    setStateView(check.getCheckMode(), state);
                }).show();
                break;

            // Picking a new picture and replacing an attached one take the same path. Only the
            // side flag set before the dialog differs.
            case R.id.frg_new_and_edit_check_front_image_not_attach_container:
            case R.id.frg_new_and_edit_check_front_image_attached_replace_text:
                isFrontImageSelected = true;
                createPicturePickerDialog().show();
                break;
            case R.id.frg_new_and_edit_check_back_image_not_attach_container:
            case R.id.frg_new_and_edit_check_back_image_attached_replace_text:
                isFrontImageSelected = false;
                createPicturePickerDialog().show();
                break;
            case R.id.frg_new_and_edit_check_front_image_attached_delete_text:
                isFrontImageSelected = true;
                createDeletePictureDialog().show();
                break;
            // The cache copy is opened if it exists, because a picture taken in this session is
            // only there until the check is saved. Otherwise the images directory copy is used.
            case R.id.frg_new_and_edit_check_front_image_img:
                File frontImgFile = new File(YadAvareCheck.imagesDirectory, check.getFrontImage());
                File cacheFrontImg = new File(YadAvareCheck.cacheDirectory, check.getFrontImage());

                PublicModules.openDocumentViewer(context, DocumentViewerAct.Type.IMAGE.getCode(), cacheFrontImg.exists() ? cacheFrontImg.getAbsolutePath() : frontImgFile.getAbsolutePath(),
                        getResources().getString(R.string.check_front_img_title),
                        getResources().getString(R.string.app_name_fa));
                break;
            case R.id.frg_new_and_edit_check_back_image_attached_delete_text:
                isFrontImageSelected = false;
                createDeletePictureDialog().show();
                break;
            case R.id.frg_new_and_edit_check_back_image_img:
                File backImgFile = new File(YadAvareCheck.imagesDirectory, check.getBackImage());
                File cacheBackImg = new File(YadAvareCheck.cacheDirectory, check.getBackImage());

                PublicModules.openDocumentViewer(context, DocumentViewerAct.Type.IMAGE.getCode(), cacheBackImg.exists() ? cacheBackImg.getAbsolutePath() : backImgFile.getAbsolutePath(),
                        getResources().getString(R.string.check_back_img_title),
                        getResources().getString(R.string.app_name_fa));
                break;
        }
    }

}
