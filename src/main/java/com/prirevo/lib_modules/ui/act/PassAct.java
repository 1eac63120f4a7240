/*
 * Shows a four-digit PIN screen that runs in one of two modes taken from the launching intent.
 * ENTER_PASSWORD checks typed digits against the stored APP_PIN and can also unlock by biometrics,
 * while CREATE_PASSWORD saves whatever four digits are typed as the new APP_PIN. Clicks flow
 * through onClick into handleInput, which grows enteredPassword, redraws the four indicator dots
 * and acts once four characters are in. After four wrong entries a countdown ban hides the dots;
 * the remaining ban time, the wrong-attempt count and a timestamp are written to X_ModulesPh in
 * onDestroy and read back on the next start, so the ban survives the screen closing. A static
 * dialog factory offers deleting the PIN or reopening this screen to set a new one.
 */
package com.prirevo.lib_modules.ui.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prirevo.lib_modules.R;
import com.prirevo.x_utils.X_ModulesPh;

import java.util.concurrent.Executor;

import modules.AcceptDialog;
import modules.PublicModules;

public class PassAct extends ModulesBaseAct implements View.OnClickListener {


    /**
     * Set once in initPasswordMode from the intent extra, defaulting to CREATE_PASSWORD, and read
     * by onResume, onBackPressed and handleInput, so it must be set before any of them run.
     */
    private PasswordEnum passwordMode;

    /**
     * Static, so it is shared by every instance; once a biometric hardware error clears it, the
     * fingerprint option stays hidden for later screens in the same process too.
     */
    public static Boolean fingerprintAllowed = true;
    /**
     * Boolean.valueOf yields true only for the text "true" in any letter case, so a missing or
     * other stored value turns the fingerprint option off.
     */
    public Boolean fingerprintEnabled = Boolean.valueOf(X_ModulesPh.Companion.getString("FINGER_PRINT_IS_ENABLE"));
    private AcceptDialog acceptDialog;

    /**
     * Twenty seconds in milliseconds; it also serves as the "no ban pending" marker in
     * restoreBanTimer.
     */
    private long defaultBanTime = 20 * 1000;
    /**
     * Updated on every ban tick and by restoreBanTimer, then saved as BAN_TIMER in onDestroy.
     */
    private long remainingBanTime;
    public static boolean pendingExit;
    private String enteredPassword;
    /**
     * Counts consecutive wrong PINs; reaching 4 starts the ban, and while it stays at 4 any
     * completed entry restarts the ban instead of being checked.
     */
    private int wrongAttempts = 0;
    /**
     * Arms the two-press exit in ENTER_PASSWORD mode; a delayed handler clears it after 3 seconds.
     */
    private boolean backPressedOnce = false;
    /**
     * Static flag raised only after the second back press confirms leaving the entry screen.
     */
    public static boolean exitConfirmed = false;

    private View firstIndicator;
    private View secondIndicator;
    private View thirdIndicator;
    private View fourthIndicator;
    private ImageView fingerPrintImage;
    private TextView exitText;
    private TextView banText;
    private CountDownTimer banTimer;
    private CountDownTimer finishTimer;


    @Override
    public void onClick(View v) {
        // Exit, delete and fingerprint are matched by id; any other clicked view is taken as a
        // digit key whose tag holds the digit text.
        int id = v.getId();
        if (id == R.id.act_pass_exit_textview) {
            onBackPressed();
        } else if (id == R.id.act_pass_delete_textview) {
            // Guard keeps delete on an empty entry from calling substring with a negative end.
            if (enteredPassword.length() > 0) {
                enteredPassword = enteredPassword.substring(0, enteredPassword.length() - 1);
            }
            updateIndicators(true);
        } else if (id == R.id.act_pass_finger_print_image_view) {
            authenticateWithBiometric();
        } else {
            handleInput(String.valueOf(v.getTag()));
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pass);

        firstIndicator = findViewById(R.id.act_pass_indicator1);
        secondIndicator = findViewById(R.id.act_pass_indicator2);
        thirdIndicator = findViewById(R.id.act_pass_indicator3);
        fourthIndicator = findViewById(R.id.act_pass_indicator4);
        fingerPrintImage = findViewById(R.id.act_pass_finger_print_image_view);
        exitText = findViewById(R.id.act_pass_exit_textview);
        banText = findViewById(R.id.act_pass_ban_textview);
        TextView deleteText = findViewById(R.id.act_pass_delete_textview);

        exitText.setOnClickListener(this);
        fingerPrintImage.setOnClickListener(this);
        deleteText.setOnClickListener(this);

        // The stored count must be an integer string, or Integer.parseInt throws and creation
        // fails.
        wrongAttempts = Integer.parseInt(X_ModulesPh.Companion.getString("PIN_WRONG_ATTEMPTS"));
        // Must run after the views are looked up, because it sets their visibility.
        initPasswordMode();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops them from touching views or calling finish after the screen
        // is gone.
        if (banTimer != null) banTimer.cancel();
        if (finishTimer != null) finishTimer.cancel();
        X_ModulesPh.Companion.saveValue("BAN_TIMER", String.valueOf(remainingBanTime));
        // This timestamp lets restoreBanTimer subtract the time spent away from the saved ban.
        X_ModulesPh.Companion.saveValue("SAVED_LAST_PIN_TIME", String.valueOf(System.currentTimeMillis()));
        // A running ban is carried by BAN_TIMER; only the wrong tries before it are kept here.
        X_ModulesPh.Companion.saveValue("PIN_WRONG_ATTEMPTS", String.valueOf(wrongAttempts == 4 ? 0 : wrongAttempts));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the entry screen can be banned, so a create screen never restores a countdown.
        if (passwordMode.equals(PasswordEnum.ENTER_PASSWORD)) {
            restoreBanTimer();
        }

        // The icon is visible only when fingerprint use is allowed and enabled, so the prompt
        // opens on its own each time the screen resumes.
        if (fingerPrintImage.getVisibility() == View.VISIBLE) {
            authenticateWithBiometric();
        }

    }

/*************** Func ****************/

    public void initPasswordMode() {
        passwordMode = (PasswordEnum) getIntent().getSerializableExtra("uiPasswordEnum");

        if (passwordMode == null) {
            passwordMode = PasswordEnum.CREATE_PASSWORD;
        }
        // Starting from an empty entry matters because restoreBanTimer relies on reaching exactly
        // four characters.
        clearPassword();

        switch (passwordMode) {
            case ENTER_PASSWORD:
                // Both the shared allowed flag and the stored enabled setting must be true to show
                // the fingerprint icon.
                fingerPrintImage.setVisibility(fingerprintAllowed && fingerprintEnabled ? View.VISIBLE : View.GONE);
                exitText.setVisibility(View.GONE);
                break;

            case CREATE_PASSWORD:
                fingerPrintImage.setVisibility(View.GONE);
                exitText.setVisibility(View.VISIBLE);
                break;

        }
    }

    public void clearPassword() {
        enteredPassword = "";
    }


    @Override
    public void onBackPressed() {
        // Leaving CREATE_PASSWORD with some digits typed asks for confirmation; with none typed it
        // falls through to the plain back press.
        if (enteredPassword.length() > 0 && passwordMode.equals(PasswordEnum.CREATE_PASSWORD)) {


            acceptDialog = new AcceptDialog(PassAct.this, getResources().getString(R.string.pop_exit_notice), getResources().getString(R.string.pop_exit_title), getResources().getString(R.string.pop_exit_no), getResources().getString(R.string.pop_exit_yes), new AcceptDialog.AcceptDialogVoidCallBack() {
                @Override
                public void onAccept() {
                    acceptDialog.dismiss();
                    finish();
                }

                @Override
                public void cancel() {
                    acceptDialog.dismiss();
                }
            }, Boolean.parseBoolean(X_ModulesPh.Companion.getString("DARK_THEME")));

            acceptDialog.show();

        } else if (passwordMode.equals(PasswordEnum.ENTER_PASSWORD)) {
            // Needs two presses within 3 seconds; the first only shows a toast and arms
            // backPressedOnce.
            if (backPressedOnce) {
                super.onBackPressed();
                exitConfirmed = true;
                return;
            }
            backPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.on_back_press_for_exit), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(() -> backPressedOnce = false, 3000);
        } else {
            super.onBackPressed();
        }
    }


    public void authenticateWithBiometric() {

        // Callbacks are posted to the main looper, so the handlers below can touch views.
        Executor executor = new Handler(Looper.getMainLooper())::post;
        final BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Only these three hardware or enrolment errors hide the icon; cancelling the
                // prompt or other errors leave it in place.
                if (errorCode == BiometricPrompt.ERROR_HW_UNAVAILABLE || errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS || errorCode == BiometricPrompt.ERROR_HW_NOT_PRESENT) {
                    // Hide the fingerprint option when biometrics are not available
                    fingerprintAllowed = false;
                    // Update UI on UI thread
                    runOnUiThread(() -> fingerPrintImage.setVisibility(View.GONE));
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // A biometric unlock also clears the wrong-attempt count, so onDestroy saves 0.
                wrongAttempts = 0;
                Thread t = new Thread(() -> {
                    finish();
                });
                t.start();
            }
        });
        // The prompt object is built regardless, but only shown when both flags allow it.
        if (fingerprintAllowed && fingerprintEnabled) {

            final BiometricPrompt.PromptInfo promptInfo =
                    new BiometricPrompt.PromptInfo.Builder()
                            .setTitle("Biometric login for my app")
                            .setSubtitle("Log in using your biometric credential")
                            .setNegativeButtonText("Cancel")
                            .build();


            biometricPrompt.authenticate(promptInfo);
        }
    }

    public void finishAfterDelay(int delayMillis) {
        // The one-second interval only matters for onTick, which is empty; the timer serves as a
        // delay before onFinish.
        finishTimer = new CountDownTimer(delayMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // No logic here — the timer just waits
            }

            @Override
            public void onFinish() {
                // Clears the shared exit flag just before the screen closes.
                pendingExit = false;
                finish();  // Perform the final action
            }
        }.start();
    }


    /**
     * Swaps the ban countdown text in for the four dots, or back again.
     */
    public void setBanVisible(Boolean visible) {
        banText.setVisibility(visible ? View.VISIBLE : View.GONE);

        firstIndicator.setVisibility(visible ? View.GONE : View.VISIBLE);
        secondIndicator.setVisibility(visible ? View.GONE : View.VISIBLE);
        thirdIndicator.setVisibility(visible ? View.GONE : View.VISIBLE);
        fourthIndicator.setVisibility(visible ? View.GONE : View.VISIBLE);


    }

    /**
     * With true, each dot fills when the entry has at least that many characters, so "12" fills
     * the first two and leaves two empty; with false, all four show the wrong-input look whatever
     * the length.
     */
    public void updateIndicators(Boolean validPass) {
        if (validPass) {
            firstIndicator.setBackgroundResource(enteredPassword.length() >= 1 ? R.drawable.sh_password_full_indicator : R.drawable.sh_password_empty_indicator);
            secondIndicator.setBackgroundResource(enteredPassword.length() >= 2 ? R.drawable.sh_password_full_indicator : R.drawable.sh_password_empty_indicator);
            thirdIndicator.setBackgroundResource(enteredPassword.length() >= 3 ? R.drawable.sh_password_full_indicator : R.drawable.sh_password_empty_indicator);
            fourthIndicator.setBackgroundResource(enteredPassword.length() >= 4 ? R.drawable.sh_password_full_indicator : R.drawable.sh_password_empty_indicator);
        } else {
            firstIndicator.setBackgroundResource(R.drawable.sh_password_wrong_input_indicator);
            secondIndicator.setBackgroundResource(R.drawable.sh_password_wrong_input_indicator);
            thirdIndicator.setBackgroundResource(R.drawable.sh_password_wrong_input_indicator);
            fourthIndicator.setBackgroundResource(R.drawable.sh_password_wrong_input_indicator);
        }
    }

    public void handleInput(String digit) {
        switch (passwordMode) {
            case ENTER_PASSWORD:

                // The typed digits are compared with the stored APP_PIN as plain strings.
                String pass = X_ModulesPh.Companion.getString("APP_PIN");
                enteredPassword += digit;
                updateIndicators(true);
                if (enteredPassword.length() == 4) {
                    // During a ban the count is held at 4, so finishing four more digits restarts
                    // the ban rather than checking them.
                    if (wrongAttempts == 4) {
                        startBanTimer();
                    } else {
                        if (enteredPassword.equals(pass)) {
                            wrongAttempts = 0;
                            finishAfterDelay(1000);
                        } else {
                            shakeView(R.id.act_pass_indicators_container);
                            wrongAttempts++;
                            // Example: after three earlier misses the count goes 3 to 4 here, the
                            // ban starts, and break skips the red flash and clearing, leaving the
                            // entry full under the ban text.
                            if (wrongAttempts == 4) {
                                startBanTimer();
                                break;
                            }

                            // A wrong guess below the limit turns the dots red, empties the entry,
                            // then one second later redraws them, now all empty.
                            updateIndicators(false);
                            clearPassword();

                            new CountDownTimer(1000, 1000) {

                                @Override
                                public void onTick(long l) {

                                }

                                @Override
                                public void onFinish() {
                                    updateIndicators(true);

                                }
                            }.start();
                        }
                    }
                }

                break;

            case CREATE_PASSWORD:
                enteredPassword += digit;
                updateIndicators(true);

                if (enteredPassword.length() == 4) {
                    // The toast is chosen before saving: an empty stored PIN means a new PIN was
                    // created, otherwise an existing one was edited.
                    PublicModules.showCustomToast(this, X_ModulesPh.Companion.getString("APP_PIN").equals("") ? getResources().getString(R.string.password_act_toasts_password_created) : getResources().getString(R.string.setting_activity_password_edited), true);

                    // The PIN is saved as soon as four digits are typed, with no second entry to
                    // confirm it.
                    X_ModulesPh.Companion.saveValue("APP_PIN", enteredPassword);
                    finishAfterDelay(1000);
                }
                break;
        }
    }

    public void shakeView(int viewId) {
        YoYo.with(Techniques.Shake)
                .duration(600)
                .repeat(0)
                .playOn(findViewById(viewId));
    }

    public void startBanTimer() {
        setBanVisible(true);
        if (banTimer != null) banTimer.cancel();
        // The ban length is read from BAN_TIMER, which restoreBanTimer or an earlier ban's
        // onFinish writes before this runs.
        CountDownTimer timer = new CountDownTimer(Long.valueOf(X_ModulesPh.Companion.getString("BAN_TIMER")), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining seconds are truncated, so 14500 ms shows as 14; with the fa locale
                // the number first goes through PublicModules.toPersianDigits.
                String formattedTime = String.format(getResources().getString(R.string.password_act_cont_enter_password), Long.valueOf(X_ModulesPh.Companion.getString("APP_LOCALE").equals("fa") ? Integer.valueOf(PublicModules.toPersianDigits(String.valueOf(millisUntilFinished / 1000))).intValue() : millisUntilFinished / 1000));

                remainingBanTime = millisUntilFinished;
                banText.setText(formattedTime);
                // Called on every tick so the fingerprint icon stays unclickable for the whole
                // ban.
                fingerPrintImage.setClickable(false);
            }

            @Override
            public void onFinish() {
                // When the ban ends the count, entry and stored ban length all go back to their
                // starting state, and the dots return empty.
                wrongAttempts = 0;
                clearPassword();
                X_ModulesPh.Companion.saveValue("BAN_TIMER", String.valueOf(defaultBanTime));
                fingerPrintImage.setClickable(true);
                setBanVisible(false);
                updateIndicators(true);
            }
        };
        timer.start();
        banTimer = timer;
    }


    public void restoreBanTimer() {
        long currentTime = System.currentTimeMillis();
        long savedTime = Long.valueOf(X_ModulesPh.Companion.getString("SAVED_LAST_PIN_TIME"));
        // Milliseconds since onDestroy last stored SAVED_LAST_PIN_TIME.
        long timeDifference = currentTime - savedTime;

        boolean startTimerFlag = false;
        long savedBanTimer;
        // Stored values of 1999 ms or less count as no ban and fall back to the default.
        if (Long.valueOf(X_ModulesPh.Companion.getString("BAN_TIMER")) <= 1999) {
            savedBanTimer = defaultBanTime;
        } else {
            savedBanTimer = Long.valueOf(X_ModulesPh.Companion.getString("BAN_TIMER"));

        }
        remainingBanTime = savedBanTimer;

        // A ban resumes only if the saved value differs from the default and has not fully
        // elapsed; for example 15000 saved and 5000 ms away gives 10000 left, while 15000 saved
        // and 16000 ms away falls back to the default.
        if (savedBanTimer != defaultBanTime && savedBanTimer > timeDifference) {
            remainingBanTime = savedBanTimer - timeDifference;
        } else {
            remainingBanTime = defaultBanTime;
        }

        // Any remaining time other than the default means a ban is still running.
        if (remainingBanTime != defaultBanTime) {
            startTimerFlag = true;
        }

        // Storing the remaining time first makes startBanTimer count down only what is left.
        X_ModulesPh.Companion.saveValue("BAN_TIMER", String.valueOf(remainingBanTime));

        if (startTimerFlag) {

            // Setting the count to 4 and passing four placeholder characters brings an empty entry
            // to length four, which sends handleInput straight into startBanTimer.
            this.wrongAttempts = 4;
            handleInput("AAAA");
        }

    }

    /**
     * Builds but does not show the dialog; the caller calls show, and callBack may be null.
     */
    public static Dialog createPinOptionDialog(Context context, PinOptionDialogCallBack callBack, boolean darkTheme) {
        Dialog dialog = new Dialog(context, darkTheme ? R.style.dialog_dark_theme : R.style.dialog_default_theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_edit_or_delete_pass);

        ConstraintLayout buttonDelete = dialog.findViewById(R.id.pop_edit_or_delete_password_delete_password_layout);
        ConstraintLayout buttonReset = dialog.findViewById(R.id.pop_edit_or_delete_password_reset_password_layout);
        ConstraintLayout cancelButton = dialog.findViewById(R.id.pop_edit_or_delete_password_cancel_layout);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        buttonDelete.setOnClickListener(v -> {
            // Deleting stores an empty PIN, the same value handleInput checks to decide between
            // the created and edited toasts.
            X_ModulesPh.Companion.saveValue("APP_PIN", "");
            PublicModules.showCustomToast(context, "عملیات حذف پین با موفقیت انجام شد.", true);
            if (callBack != null) {
                callBack.onDeletePassword();
            }
            dialog.dismiss();
        });

        buttonReset.setOnClickListener(v -> {
            // Reset opens this screen in CREATE_PASSWORD mode, so the next four digits typed
            // replace the stored PIN.
            Intent passAct = new Intent(context, PassAct.class);
            passAct.putExtra("uiPasswordEnum", PassAct.PasswordEnum.CREATE_PASSWORD);
            context.startActivity(passAct);
            if (callBack != null) {
                callBack.onResetPassword();
            }
            dialog.dismiss();
        });

        cancelButton.setOnClickListener(v -> dialog.dismiss());

        return dialog;
    }


/******************** Enums ********************/

    public enum PasswordEnum {
        ENTER_PASSWORD,
        CREATE_PASSWORD

    }

    public interface PinOptionDialogCallBack {
        void onResetPassword();

        void onDeletePassword();
    }
}
