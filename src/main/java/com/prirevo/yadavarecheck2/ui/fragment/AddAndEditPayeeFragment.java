/*
 * Runs one screen that either adds a new payee or edits an existing one, depending on whether the
 * payee passed to the constructor is null. onCreateView binds the views, registers the keyboard
 * listener and the shared text watcher, and sets the title. onResume then copies the payee's
 * values into the fields. Each text change converts digits with PublicModules.toPersianDigits and
 * shows the clear button of the focused field. A save click checks that the name is filled, then
 * inserts or updates the payee and pops the back stack; a remove click deletes the edited payee
 * after a confirmation dialog.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.Payee;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;

import modules.PublicDialogs;
import modules.PublicModules;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class AddAndEditPayeeFragment extends BaseFragment {

    @BindView(R.id.new_and_edit_payee_activity_save_textview)
    TextView saveTextView;
    @BindView(R.id.new_and_edit_payee_activity_name_edittext)
    EditText nameEditText;
    @BindView(R.id.new_and_edit_payee_activity_name_edittext_clear_btn)
    ImageView nameEditTextClearBtn;
    @BindView(R.id.new_and_edit_payee_activity_account_number_edittext)
    EditText accountNumberEditText;
    @BindView(R.id.new_and_edit_payee_activity_account_number_edittext_clear_btn)
    ImageView accountNumberEditTextClearBtn;
    @BindView(R.id.new_and_edit_payee_activity_card_number_edittext)
    EditText cardNumberEditText;
    @BindView(R.id.new_and_edit_payee_activity_card_number_edittext_clear_btn)
    ImageView cardNumberEditTextClearBtn;
    @BindView(R.id.new_and_edit_payee_activity_phone_number_edittext)
    EditText phoneNumberEditText;
    @BindView(R.id.new_and_edit_payee_activity_phone_number_edittext_clear_btn)
    ImageView phoneNumberEditTextClearBtn;
    @BindView(R.id.new_and_edit_payee_activity_national_code_edittext)
    EditText nationalCodeEditText;
    @BindView(R.id.new_and_edit_payee_activity_national_code_edittext_clear_btn)
    ImageView nationalCodeEditTextClearBtn;
    @BindView(R.id.new_and_edit_payee_activity_payee_status_switch)
    ShSwitchView payeeStatusSwitch;
    @BindView(R.id.new_and_edit_payee_activity_remove_layout)
    ConstraintLayout removeLayout;
    @BindView(R.id.new_and_edit_payee_activity_title_textview)
    TextView titleTxtView;

    /**
     * Must be a MainActivity, since onCreateView and the click handler cast it to one to reach its
     * fragment manager and its discardConfirmed flag.
     */
    private Context context;
    /**
     * Null selects add mode: new title, hidden remove layout, and insert on save. Non-null selects
     * edit mode, where this same object is changed and updated in place.
     */
    private Payee payee;
    private FragmentManager fragmentManager;
    /**
     * Kept current by the keyboard listener registered in setupTextWatchers, and read in onDestroy
     * to decide whether the keyboard must be hidden.
     */
    private boolean keyboardVisible = false;
    /**
     * Handle for the keyboard listener; onDestroyView unregisters it and nulls it so it is
     * released only once.
     */
    private Unregistrar keyboardUnregistrar;

    /**
     * The context and payee are kept as fields rather than in arguments, so this fragment relies
     * on being built through this constructor.
     */
    public AddAndEditPayeeFragment(Context context, Payee payee) {
        this.setTitle("AddAndEditPayeeFragment");
        this.context = context;
        this.payee = payee;
    }

    /**
     * toggleSoftInput flips the keyboard state instead of forcing it closed, so callers should
     * only call this while the keyboard is known to be open, as onDestroy does.
     */
    public static void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Save a payee with its new values.
     *
     * @param payee The payee that should be saved
     */
    private void savePayee(Payee payee) {
        // Edit mode writes the field values into the existing payee; add mode builds a fresh Payee
        // from the same six values.
        if (payee != null) {
            //Save new values
            payee.setName(nameEditText.getText().toString());
            payee.setNationalCode(nationalCodeEditText.getText().toString());
            payee.setAccount(accountNumberEditText.getText().toString());
            payee.setAccount2(cardNumberEditText.getText().toString());
            payee.setPhone(phoneNumberEditText.getText().toString());
            payee.setActive(payeeStatusSwitch.isOn());

            // Only these six columns are passed to update, so any other column of the stored payee
            // is left as it was.
            payee.update(new String[]{Payee.PayeeCol.pyeName.getColumnName(),
                    Payee.PayeeCol.pyeNationalCode.getColumnName(),
                    Payee.PayeeCol.pyeAccount.getColumnName(),
                    Payee.PayeeCol.pyeAccount2.getColumnName(),
                    Payee.PayeeCol.pyePhone.getColumnName(),
                    Payee.PayeeCol.pyeIsActive.getColumnName()
                  });

            PublicModules.showCustomToast(getActivity(), "طرف حساب با موفقیت ویرایش شد", true);
        } else {
            //Add new payee
            Payee newPayee = new Payee();
            newPayee.setName(nameEditText.getText().toString());
            newPayee.setNationalCode(nationalCodeEditText.getText().toString());
            newPayee.setAccount(accountNumberEditText.getText().toString());
            newPayee.setAccount2(cardNumberEditText.getText().toString());
            newPayee.setPhone(phoneNumberEditText.getText().toString());
            newPayee.setActive(payeeStatusSwitch.isOn());
            // The new payee gets its values from the same fields in the same order as the edit
            // branch, and is inserted instead of updated.
            newPayee.insert();
            PublicModules.showCustomToast(getActivity(), "طرف حساب با موفقیت ذخیره شد", true);

        }

        // Both branches end here, returning to the previous screen after the write.
        fragmentManager.popBackStack();
    }

    private void setupTextWatchers() {
        // The lambda only records whether the keyboard is open; nothing here reacts to the change
        // directly.
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(getActivity(), isOpen -> keyboardVisible = isOpen);
        // One watcher instance is shared by all five fields. Because afterTextChanged does not say
        // which field changed, each block below uses isFocused to find the field the user is
        // typing in.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For the focused field, non-empty text shows its clear button and rewrites the
                // text with converted digits; empty text hides the button.
                if (nameEditText.isFocused()) {
                    if (!s.toString().equals("")) {
                        nameEditTextClearBtn.setVisibility(View.VISIBLE);
                        int cursor = nameEditText.getSelectionStart();
                        // The watcher is detached around setText because setText fires
                        // afterTextChanged again, which would otherwise rewrite the text without
                        // end.
                        nameEditText.removeTextChangedListener(this);
                        nameEditText.setText(PublicModules.toPersianDigits(s.toString()));
                        // setText moves the cursor, so it is put back where it was.
                        nameEditText.setSelection(Math.min(cursor, nameEditText.length()));
                        nameEditText.addTextChangedListener(this);
                    } else {
                        nameEditTextClearBtn.setVisibility(View.GONE);
                    }
                } else {
                    // A field that is not focused always has its clear button hidden, so at most
                    // the focused field shows one.
                    nameEditTextClearBtn.setVisibility(View.GONE);
                }

                // Same pattern as the name block. For example, typing "12" with the cursor at 2
                // sets the converted text, then puts the cursor at min(2, length).
                if (nationalCodeEditText.isFocused()) {
                    if (!s.toString().equals("")) {
                        nationalCodeEditTextClearBtn.setVisibility(View.VISIBLE);
                        int cursor = nationalCodeEditText.getSelectionStart();
                        nationalCodeEditText.removeTextChangedListener(this);
                        nationalCodeEditText.setText(PublicModules.toPersianDigits(s.toString()));
                        nationalCodeEditText.setSelection(Math.min(cursor, nationalCodeEditText.length()));
                        nationalCodeEditText.addTextChangedListener(this);
                    } else {
                        nationalCodeEditTextClearBtn.setVisibility(View.GONE);
                    }
                } else {
                    nationalCodeEditTextClearBtn.setVisibility(View.GONE);
                }

                if (accountNumberEditText.isFocused()) {
                    if (!s.toString().equals("")) {
                        accountNumberEditTextClearBtn.setVisibility(View.VISIBLE);
                        int cursor = accountNumberEditText.getSelectionStart();
                        accountNumberEditText.removeTextChangedListener(this);
                        accountNumberEditText.setText(PublicModules.toPersianDigits(s.toString()));
                        accountNumberEditText.setSelection(Math.min(cursor, accountNumberEditText.length()));
                        accountNumberEditText.addTextChangedListener(this);
                    } else {
                        accountNumberEditTextClearBtn.setVisibility(View.GONE);
                    }
                } else {
                    accountNumberEditTextClearBtn.setVisibility(View.GONE);
                }

                if (cardNumberEditText.isFocused()) {
                    if (!s.toString().equals("")) {
                        cardNumberEditTextClearBtn.setVisibility(View.VISIBLE);
                        int cursor = cardNumberEditText.getSelectionStart();
                        cardNumberEditText.removeTextChangedListener(this);
                        cardNumberEditText.setText(PublicModules.toPersianDigits(s.toString()));
                        cardNumberEditText.setSelection(Math.min(cursor, cardNumberEditText.length()));
                        cardNumberEditText.addTextChangedListener(this);
                    } else {
                        cardNumberEditTextClearBtn.setVisibility(View.GONE);
                    }
                } else {
                    cardNumberEditTextClearBtn.setVisibility(View.GONE);
                }

                if (phoneNumberEditText.isFocused()) {
                    if (!s.toString().equals("")) {
                        phoneNumberEditTextClearBtn.setVisibility(View.VISIBLE);
                        int cursor = phoneNumberEditText.getSelectionStart();
                        phoneNumberEditText.removeTextChangedListener(this);
                        phoneNumberEditText.setText(PublicModules.toPersianDigits(s.toString()));
                        phoneNumberEditText.setSelection(Math.min(cursor, phoneNumberEditText.length()));
                        phoneNumberEditText.addTextChangedListener(this);
                    } else {
                        phoneNumberEditTextClearBtn.setVisibility(View.GONE);
                    }
                } else {
                    phoneNumberEditTextClearBtn.setVisibility(View.GONE);
                }

            }
        };

        // The same watcher is added to every field, which is why the callback checks focus rather
        // than keeping a reference per field.
        nameEditText.addTextChangedListener(textWatcher);
        nationalCodeEditText.addTextChangedListener(textWatcher);
        accountNumberEditText.addTextChangedListener(textWatcher);
        cardNumberEditText.addTextChangedListener(textWatcher);
        phoneNumberEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Called from onResume, so every resume refills the fields from the payee object. Text set
     * here still passes through the text watcher.
     */
    private void fillFields(Payee payee) {
        if (payee != null) {
            // Unlike the other four text fields, the name is set without toPersianDigits.
            nameEditText.setText(payee.getName());
            nationalCodeEditText.setText(PublicModules.toPersianDigits(payee.getNationalCode()));
            accountNumberEditText.setText(PublicModules.toPersianDigits(payee.getAccount()));
            cardNumberEditText.setText(PublicModules.toPersianDigits(payee.getAccount2()));
            phoneNumberEditText.setText(PublicModules.toPersianDigits(payee.getPhone()));
            payeeStatusSwitch.setOn(payee.isActive());
            // The remove option is shown only in edit mode, so the remove click handler always has
            // a non-null payee.
            removeLayout.setVisibility(View.VISIBLE);
        } else {
            removeLayout.setVisibility(View.GONE);
            // In add mode only the switch gets a default, on; the text fields keep whatever they
            // hold.
            payeeStatusSwitch.setOn(true);
        }
    }

    @Nullable @Override public View onCreateView(
          LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null root means the layout parameters of the root view are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.frg_new_and_edit_payee, null);

        ButterKnife.bind(this, view);

        // Needs the context to be a MainActivity; fragmentManager is later used for popBackStack
        // and for the tag lookup below.
        fragmentManager = ((MainActivity) context).getSupportFragmentManager();
        // This runs after ButterKnife.bind because the watcher and the keyboard listener use the
        // bound views and the attached activity.
        setupTextWatchers();

        //Set the title of top bar
        titleTxtView.setText((payee == null) ? getResources().getString(R.string.add_and_edit_payee_add_title) :
                getResources().getString(R.string.add_and_edit_payee_edit_title));

        //Set the flags in the check fragment and the main activity when the check fragment exists
        AddAndEditCheckFragment addAndEditCheckFragment = (AddAndEditCheckFragment) fragmentManager.findFragmentByTag(
              "AddAndEditCheckFragment");
        // The flags are set only when a fragment tagged "AddAndEditCheckFragment" is in the
        // manager.
        if (addAndEditCheckFragment != null) {
            addAndEditCheckFragment.openPayeeOnResume = true;
            ((MainActivity) context).discardConfirmed = true;
        }

        return view;
    }

    @Override public void onDestroyView() {
        // The null check and reset make a second onDestroyView call skip the unregister.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The flag holds the last keyboard state seen before the listener was removed in
        // onDestroyView.
        if (keyboardVisible) {
            hideKeyboard(context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refilling here, not in onCreateView, means the bound views already exist and the fields
        // show the payee's current values on each return to this screen.
        fillFields(payee);
    }

    @OnClick({
          R.id.new_and_edit_payee_activity_save_textview, R.id.new_and_edit_payee_activity_name_edittext_clear_btn,
          R.id.new_and_edit_payee_activity_account_number_edittext_clear_btn,
          R.id.new_and_edit_payee_activity_card_number_edittext_clear_btn,
          R.id.new_and_edit_payee_activity_phone_number_edittext_clear_btn,
          R.id.new_and_edit_payee_activity_remove_layout,
          R.id.new_and_edit_payee_activity_national_code_edittext_clear_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_and_edit_payee_activity_save_textview:
                //Save the changes
                if (nameEditText.getText().toString().equals("")) {
                    // An empty name stops the save and shows an error dialog instead; the other
                    // fields may be empty.
                    Dialog messageDialog =
                          PublicDialogs.createMessageDialog(getActivity(), PublicDialogs.MessageDialogTypes.ERROR,
                                              "خطا",
                                              "ورود نام برای طرف حساب اجباری است.",
                                              "", YadAvareCheck.store.getCode(), false
                                             );
                    messageDialog.getWindow().setWindowAnimations(R.style.fadeInAnimation);
                    messageDialog.show();
                } else {
                    // The instance field is passed, so a null payee leads to an insert and a
                    // non-null one to an update.
                    savePayee(payee);
                }
                break;
            case R.id.new_and_edit_payee_activity_name_edittext_clear_btn:
                // Setting empty text fires the shared watcher, which hides this clear button when
                // its field is focused.
                nameEditText.setText("");
                break;
            case R.id.new_and_edit_payee_activity_account_number_edittext_clear_btn:
                accountNumberEditText.setText("");
                break;
            case R.id.new_and_edit_payee_activity_card_number_edittext_clear_btn:
                cardNumberEditText.setText("");
                break;
            case R.id.new_and_edit_payee_activity_phone_number_edittext_clear_btn:
                phoneNumberEditText.setText("");
                break;
            case R.id.new_and_edit_payee_activity_national_code_edittext_clear_btn:
                nationalCodeEditText.setText("");
                break;
            // Reachable only in edit mode because fillFields hides the remove layout when payee is
            // null. The payee is deleted and the screen closed only from the dialog's callback.
            case R.id.new_and_edit_payee_activity_remove_layout:
                //Remove payee
                Payee.createRemovePayeeDialog(context, () -> {
                    payee.delete();
                    fragmentManager.popBackStack();
                }).show();

                break;
        }
    }
}
