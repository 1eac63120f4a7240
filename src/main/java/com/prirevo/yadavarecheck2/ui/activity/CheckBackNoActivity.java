/*
 * A screen that edits the check back number stored under CHECK_BACK_NUMBER in preferences. It
 * marks CHECK_BACK_NUMBER_SHOWED, attaches a validating watcher, sets up the submit button from
 * the IsFromSettings extra, and then shows the stored value in Persian digits. Submitting saves
 * the field's text as typed and closes the screen.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;

import modules.PublicModules;

public class CheckBackNoActivity extends BaseActivity {

    @BindView(R.id.act_begin_check_back_no_edit_text)
    EditText backNumberEditText;
    @BindView(R.id.act_begin_check_back_no_submit_and_continue_text)
    TextView continuee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_check_back_no);
        ButterKnife.bind(this);

        PreferencesHelper.putString("CHECK_BACK_NUMBER_SHOWED", "1");

        setupBackNumberWatcher();
        setupContinueButton();
        // Loading runs once, here, so unsaved edits survive when the screen returns.
        loadBackNumber();
    }

    private void setupContinueButton() {
        // Without the IsFromSettings extra, the button keeps its layout text and gets no click
        // listener, so submitting does nothing.
        if (getIntent().hasExtra("IsFromSettings")) {
            // From settings, the screen saves and closes without a result. Otherwise it sets
            // RESULT_OK before saving, so the caller can tell that the user continued.
            if (getIntent().getBooleanExtra("IsFromSettings", false)) {
                continuee.setText("ثبت");
                continuee.setOnClickListener(view -> {
                    PreferencesHelper.putString("CHECK_BACK_NUMBER", backNumberEditText.getText().toString());
                    this.finish();
                });
            } else {
                continuee.setText("ثبت و ادامه");
                continuee.setOnClickListener(view -> {
                    setResult(RESULT_OK);
                    PreferencesHelper.putString("CHECK_BACK_NUMBER", backNumberEditText.getText().toString());
                    this.finish();
                });
            }
        }
    }

    private void setupBackNumberWatcher() {
        backNumberEditText.setTypeface(YadAvareCheck.fontYekan);
        backNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String strNumber = s.toString();

                // Empty text, including the text left after clearing below, is skipped without any
                // message.
                if (strNumber.length() > 0) {
                    long number;
                    try {
                        number = Long.parseLong(strNumber);
                    } catch (NumberFormatException e) {
                        // Text that is not a number or does not fit in a long becomes
                        // Long.MAX_VALUE. That value is never 0, so such text is kept rather than
                        // cleared.
                        number = Long.MAX_VALUE;
                    }

                    // The length check only warns. Text of 11 or more characters stays in the
                    // field and is saved as is.
                    if (strNumber.length() > 10)
                        PublicModules.showCustomToast(CheckBackNoActivity.this, PublicModules.toPersianDigits("پشت نمره نمی تواند بیش از 4 رقم باشد"), false);

                    // Inputs like "0" or "000" parse to 0 and are cleared. Clearing calls this
                    // watcher again with empty text, which the length check above ignores.
                    if (number == 0) {
                        PublicModules.showCustomToast(CheckBackNoActivity.this, PublicModules.toPersianDigits("پشت نمره نمی تواند 0 باشد"), false);
                        backNumberEditText.setText("");
                    }
                }
            }
        });
    }

    private void loadBackNumber() {
        String backNumber = PreferencesHelper.getString("CHECK_BACK_NUMBER");
        backNumberEditText.setText(PublicModules.toPersianDigits(backNumber));
        // Puts the caret after the loaded text so the user types at its end.
        backNumberEditText.setSelection(backNumber.length());
    }
}
