/*
 * Builds the settings screen of a check-tracking app. It binds views with ButterKnife, fills them
 * from stored preferences, license state and package info, and routes taps on its rows through one
 * click handler. Values are read again in each onResume, so changes made in other activities or
 * dialogs show up when the user returns. Private helpers build the dialogs for deleting old
 * checks, clearing the database, resetting preferences, picking a currency and showing the FAQ,
 * and return them unshown for the caller to show. Preference reads and writes go through
 * PreferencesHelper, X_ModulesPh and PaymentPH, and the Context captured in onAttach is used
 * throughout.
 */
package com.prirevo.yadavarecheck2.ui.fragment.main;

import com.prirevo.x_utils.enums.FirebaseEventType;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.prirevo.lib_modules.ui.act.OtherAppsAct;
import com.prirevo.lib_modules.ui.act.PassAct;
import com.prirevo.x_payment3.PaymentPH;
import com.prirevo.x_payment3.interfaces.PurchaseResult;
import com.prirevo.x_payment3.models.License;
import com.prirevo.x_payment3.models.Product;
import com.prirevo.x_payment3.models.enums.AppModuleType;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.db.DBManager;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.ui.activity.CheckBackNoActivity;
import com.prirevo.yadavarecheck2.ui.activity.GoogleDriveBackupActivity;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.activity.RecoveryOldYadavar;
import com.prirevo.yadavarecheck2.ui.activity.WalkThroughActivity;
import com.prirevo.yadavarecheck2.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import modules.AcceptDialog;
import modules.PublicDialogs;
import modules.PublicModules;

import saman.zamani.persiandate.PersianDate;

/**
 * Settings fragment. The password row casts its context to MainActivity, so it must be hosted by
 * that activity for that row to work.
 */
public class SettingFragment extends BaseFragment {


    /**
     * Shows the installed package version read from PackageManager in updateVersionText.
     * headerVersionNameText instead shows YadAvareCheck.versionName, set once in onCreateView.
     */
    @BindView(R.id.setting_activity_version_text_view) TextView versionTextView;

    @BindView(R.id.act_setting_limit_version_name_text) TextView headerVersionNameText;

    /**
     * Upgrade banner. Its visibility is set from the license in updateSettingValues on every
     * resume. It is also hidden directly after a successful purchase, or collapsed by the close
     * button.
     */
    @BindView(R.id.setting_activity_buy_complete_version_layout) ConstraintLayout buyCompleteVersionLayout;

    /**
     * Mirrors the SHOW_WITHOUT_CHECK_MONTHS value, which PreferencesHelper stores as the text
     * "true" or "false".
     */
    @BindView(R.id.setting_activity_how_month_without_check_switch) ShSwitchView showMonthWithoutCheckSwitch;

    /**
     * Row holding fingerprintSwitch. updateFingerprintVisibility shows or hides it from the PIN
     * state, and the password dialog's delete callback hides it at once.
     */
    @BindView(R.id.setting_activity_fingerprint_layout) ConstraintLayout fingerPrintLayout;
    @BindView(R.id.setting_activity_fingerprint_switch) ShSwitchView fingerprintSwitch;

    /**
     * Shows the display name of the store this build reports, set in updateVersionText.
     */
    @BindView(R.id.setting_activity_source_text_view) TextView sourceTextView;
    /**
     * Holds the full name of the current currency. It is refreshed on each resume and again right
     * after a selection in the currency sheet.
     */
    @BindView(R.id.setting_activity_currency_textview) TextView currencyTextView;

    /**
     * Scrolled to its end on resume when scrollToBottom is set.
     */
    @BindView(R.id.setting_activity_scroll_view) ScrollView scrollView;

    /**
     * Saved in onAttach, which runs before onCreateView, so onCreateView and every dialog helper
     * can rely on it being set.
     */
    private Context context;

    /**
     * Assigned only in newInstance. While it is true, every resume scrolls the page to its bottom,
     * not just the first one.
     */
    private boolean scrollToBottom = false;

    /**
     * Factory that sets the title, the index and the scroll flag on the new instance before any
     * fragment manager attaches it.
     */
    public static SettingFragment newInstance(boolean scrollToBottom) {
        SettingFragment settingFragment = new SettingFragment();
        settingFragment.setTitle("SettingFragment");
        settingFragment.onIndexChanged(4);
        settingFragment.scrollToBottom = scrollToBottom;
        return settingFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        // ButterKnife.bind must run before headerVersionNameText is used, or that field is still
        // null.
        View view = inflater.inflate(R.layout.frg_setting, container, false);
        ButterKnife.bind(this, view);
        // The version string resource is a format pattern. The version name gets Persian digits
        // before it is inserted.
        String limitHeaderText = String.format(context.getResources().getString(R.string.version),
                PublicModules.toPersianDigits(YadAvareCheck.versionName));
        headerVersionNameText.setText(limitHeaderText);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs updateSettingValues and then updateVersionText. Both re-read stored state, so
        // returning from PassAct, CheckBackNoActivity or a reset shows fresh values.
        updateSettingValues();
        updateVersionText();
    }

    @OnClick({R.id.setting_act_other_apps_container, R.id.setting_activity_rate_us_layout,
            R.id.setting_activity_faq_layout, R.id.setting_activity_send_message_layout,
            R.id.setting_activity_remove_last_year_data_layout, R.id.setting_activity_clear_database_layout,
            R.id.setting_activity_reset_setting_layout, R.id.setting_activity_chk_back_no_setting_layout,
            R.id.setting_activity_backup_google_layout, R.id.setting_activity_password_layout,
            R.id.setting_activity_walkthrough_layout, R.id.setting_activity_restore_old_yadavar_data_layout,
            R.id.setting_activity_currency_layout, R.id.setting_activity_Lately_changes_layout , R.id.setting_activity_about_prirevo_layout,
            R.id.setting_activity_other_apps_layout, R.id.setting_activity_share_link_layout ,
            R.id.setting_activity_know_more_btn, R.id.setting_activity_close_premium})
    public void onViewClicked(View view) {

        // Each id in the OnClick list has a matching case here. An id added to the annotation
        // without a case would do nothing on tap.
        switch (view.getId()) {
            case R.id.setting_activity_about_prirevo_layout:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.site_link))));
                break;

            case R.id.setting_activity_rate_us_layout:
                // Reads the same TX_USER_NUMBER key that the reset dialog preserves and the bug
                // report dialog sends. The rate dialog's result callback ignores hasPut.
                String userNumber = X_ModulesPh.Companion.getString("TX_USER_NUMBER");
                PublicDialogs.createRateUsDialog(context, 3, YadAvareCheck.appId,
                        YadAvareCheck.versionName, YadAvareCheck.store.getCode(), YadAvareCheck.sharedKeyPrefix,
                        userNumber, YadAvareCheck.apiBaseUrl, hasPut -> {
                        }, false).show();
                break;

            case R.id.setting_activity_Lately_changes_layout:
                // The dialog title carries the version name in Persian digits, the same way the
                // header does.
                Dialog changes = PublicDialogs.createLatestChangeDialog(context,
                        getResources().getString(R.string.pop_latest_changes_desc),
                        "بروز رسانی به نسخه " + PublicModules.toPersianDigits(YadAvareCheck.versionName));
                changes.show();
                break;

            case R.id.setting_activity_send_message_layout: {
                PublicDialogs.createSendBugDialog(context, getString(R.string.app_name_fa),
                        X_ModulesPh.Companion.getString("TX_USER_NUMBER"),
                        String.valueOf(2005000),
                        YadAvareCheck.versionName, YadAvareCheck.store.getCode(), "yadavarecheck.db", false).show();
                break;
            }

            case R.id.setting_activity_remove_last_year_data_layout: {
                // Check.getOldChecks only supplies the count shown in the confirmation. The
                // deletion itself is done later by DBManager.deleteOldChecks, not from this list.
                List<Check> checks = Check.getOldChecks();
                int size = checks.size();
                // With zero overdue checks only an information dialog opens, so
                // DBManager.deleteOldChecks is never reached for an empty result.
                if (size > 0)
                    showRemovePastYearsDialog(size).show();
                else {
                    new AcceptDialog(context, "حذف اطلاعات سال گذشته", "چکی یافت نشد", "باشه"
                            , false).show();
                }
                break;
            }


            case R.id.setting_activity_clear_database_layout: {
                // Only the confirmation dialog opens here. The database is untouched until its
                // remove button is pressed.
                showResetDataDialog().show();
                break;
            }

            case R.id.setting_activity_reset_setting_layout: {
                showResetSettingsDialog().show();
                break;
            }

            case R.id.setting_activity_faq_layout: {
                showFaqDialog().show();
                break;
            }


            case R.id.setting_activity_other_apps_layout: {
                PublicModules.openStoreApp(context, YadAvareCheck.store.getCode());
                break;
            }


            case R.id.setting_act_other_apps_container:
                // Opens the other-apps screen with the store code as APP_SOURCE, then logs an
                // xTXAppOpen event after starting it.
                Intent otherApps = new Intent(context, OtherAppsAct.class);
                otherApps.putExtra("APP_SOURCE", YadAvareCheck.store.getCode());
                startActivity(otherApps);
                YadAvareCheck.logFirebaseEvent(context, FirebaseEventType.xTXAppOpen);
                break;

            case R.id.setting_activity_walkthrough_layout: {
                startActivity(new Intent(context, WalkThroughActivity.class));
                break;
            }
            case R.id.setting_activity_backup_google_layout: {
                startActivity(new Intent(context, GoogleDriveBackupActivity.class));
                break;
            }

            case R.id.setting_activity_restore_old_yadavar_data_layout:
                context.startActivity(new Intent(context, RecoveryOldYadavar.class));
                break;

            case R.id.setting_activity_chk_back_no_setting_layout: {
                Intent backNoIntent = new Intent(context, CheckBackNoActivity.class);
                backNoIntent.putExtra("IsFromSettings", true);
                startActivity(backNoIntent);
                break;
            }

            case R.id.setting_activity_password_layout: {
                // An empty stored APP_PIN means no PIN exists, so the user is sent to create one,
                // with a slide transition that needs the host to be MainActivity. Otherwise the
                // PIN options dialog opens.
                if (X_ModulesPh.Companion.getString("APP_PIN").equals("")) {
                    Intent intent = new Intent(context, PassAct.class);
                    intent.putExtra("uiPasswordEnum", PassAct.PasswordEnum.CREATE_PASSWORD);
                    startActivity(intent);
                    ((MainActivity) context).overridePendingTransition(R.anim.normal_slide_up, R.anim.normal_slide_down);
                } else {
                    // onResetPassword does nothing here. onDeletePassword hides the fingerprint
                    // row right away, without waiting for the next resume, matching
                    // updateFingerprintVisibility, which hides the row when no PIN exists.
                    Dialog pinOptionDialog = PassAct.createPinOptionDialog(context, new PassAct.PinOptionDialogCallBack() {
                        @Override
                        public void onResetPassword() {

                        }

                        @Override
                        public void onDeletePassword() {
                            fingerPrintLayout.setVisibility(View.GONE);
                        }
                    }, false);
                    pinOptionDialog.show();

                }

                break;
            }


            case R.id.setting_activity_currency_layout: {
                // The chosen index string is stored under CASH_TYPE_INDEX first, and only then is
                // the label read from YadAvareCheck.currency. The label therefore reflects what
                // that object reports after the save. Cancel dismisses without calling this
                // callback, so both the stored value and the label stay unchanged.
                showCurrencyDialog(cashType -> {
                    X_ModulesPh.Companion.saveValue("CASH_TYPE_INDEX", cashType);
                    currencyTextView.setText(YadAvareCheck.currency.currentCurrency().getFullName());
                }).show();
                break;
            }

            case R.id.setting_activity_share_link_layout: {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                String shareLink;
                // Picks the share text for the store this build reports. Any store without its own
                // case falls to the default text.
                switch (YadAvareCheck.store) {
                    case IranApps:
                        shareLink = getString(R.string.share_text_iranapps);
                        break;
                    case CharKhoone:
                        shareLink = getString(R.string.share_text_charkhoone);
                        break;
                    case Myket:
                        shareLink = getString(R.string.share_text_myket);
                        break;
                    case Bazaar:
                        shareLink = getString(R.string.share_text_bazaar);
                        break;
                    default:
                        shareLink = getString(R.string.share_text_google);
                        break;
                }
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
                sendIntent.setType("text/plain");
                // A chooser is used so the user picks the sending app each time, rather than a
                // remembered default.
                startActivity(Intent.createChooser(sendIntent, "Share using"));
                break;
            }

            case R.id.setting_activity_know_more_btn: {
                // On success the banner is hidden at once. onFailure leaves it visible. The host
                // must be a FragmentActivity for the cast below.
                YadAvareCheck.payment.startPurchase(AppModuleType.APP_ACTIVATION,
                        new PurchaseResult() {
                            @Override
                            public void onSuccess(ArrayList<License> obtainedLicenses,
                                          @Nullable Product product, boolean couponSuccessfullyInserted) {
                                buyCompleteVersionLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFailure(String message) {

                            }
                        }, ((FragmentActivity) context).getSupportFragmentManager());
                break;
            }

            case R.id.setting_activity_close_premium: {
                // Only collapses the banner for now. The next onResume makes it visible again
                // while APP_ACTIVATION is not active.
                PublicModules.collapseView(buyCompleteVersionLayout);
                break;
            }
        }
    }

    /**
     * checkCount is the number of overdue checks, not a number of years. It appears as the count
     * in the confirmation text.
     */
    private Dialog showRemovePastYearsDialog(int checkCount) {
        Dialog newDialog = new Dialog(context);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(R.layout.pop_remove_past_years_data);
        newDialog.setCanceledOnTouchOutside(true);
        newDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView removeData = newDialog.findViewById(R.id.remove_data);
        TextView cancel = newDialog.findViewById(R.id.cancel);
        TextView descriptionText = newDialog.findViewById(R.id.pop_remove_past_years_data_description);


        // The year arithmetic uses the Persian calendar. For a current year Y, the text names year
        // Y-1, so with checkCount 12 the sentence carries 12 and Y-1. toPersianDigits then
        // converts both numbers in the whole sentence.
        PersianDate persianDate = new PersianDate();
        persianDate.setShYear(persianDate.getShYear() - 1);
        String description = checkCount +
                " فقره چک تا پایان اسفند "
                + persianDate.getShYear() + " حذف شود؟ ";

        descriptionText.setText(PublicModules.toPersianDigits(description));

        // One listener serves both buttons. The view is compared with each button, so a tap runs
        // only the branch of the button that was pressed.
        View.OnClickListener clickListener = view -> {

            if (view.equals(cancel))
                newDialog.dismiss();

            if (view.equals(removeData)) {
                // The toast is shown before DBManager.deleteOldChecks runs, and the dialog is
                // dismissed last. No fragment view is refreshed here.
                PublicModules.showCustomToast(context, "اطلاعات سال گذشته حذف شد", true);
                DBManager.deleteOldChecks();
                newDialog.dismiss();
            }
        };

        cancel.setOnClickListener(clickListener);
        removeData.setOnClickListener(clickListener);

        return newDialog;
    }


    private Dialog showResetDataDialog() {
        Dialog newDialog = new Dialog(context);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(R.layout.pop_reset_data);
        newDialog.setCanceledOnTouchOutside(true);
        newDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView removeData = newDialog.findViewById(R.id.remove_data);
        TextView cancel = newDialog.findViewById(R.id.cancel);

        View.OnClickListener clickListener = view -> {

            if (view.equals(cancel))
                newDialog.dismiss();

            if (view.equals(removeData)) {
                // DBManager.resetDatabase runs on the click's main thread before the toast and the
                // dismiss, so the toast appears only after the call returns.
                DBManager.resetDatabase(context);
                Toast.makeText(context, R.string.frg_settings_reset_data, Toast.LENGTH_SHORT).show();
                newDialog.dismiss();
            }
        };

        cancel.setOnClickListener(clickListener);
        removeData.setOnClickListener(clickListener);

        return newDialog;
    }

    private Dialog showResetSettingsDialog() {
        Dialog newDialog = new Dialog(context);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(R.layout.pop_reset_settings);
        newDialog.setCanceledOnTouchOutside(true);
        newDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView removeData = newDialog.findViewById(R.id.reset_data);
        TextView cancel = newDialog.findViewById(R.id.cancel);

        View.OnClickListener clickListener = view -> {

            if (view.equals(cancel))
                newDialog.dismiss();

            if (view.equals(removeData)) {
                // these values survive the reset and are written back afterwards
                String licenseData = PaymentPH.Companion.getStoredValue("LICENSES_DATA_2");
                String userNumber = X_ModulesPh.Companion.getString("TX_USER_NUMBER");
                String appAmount = PreferencesHelper.getString("APP_AMOUNT");
                String appVersion = X_ModulesPh.Companion.getString("APP_VERSION");
                String purchaseStatus = PaymentPH.Companion.getStoredValue("PURCHASE_STATUS");

                SharedPreferences prefes = context.getSharedPreferences(context.getString(R.string.yadavar_shared_preferences), Context.MODE_PRIVATE);
                // apply() writes to disk later, but it empties the in-memory SharedPreferences at
                // once. The reads and writes that follow therefore see the cleared state.
                prefes.edit().clear().apply();

                // Signs out of the Google account requested with the Drive appdata scope, so a
                // backup sign-in has to be done again after the reset.
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata"))
                        .build();

                GoogleSignIn.getClient(context, gso).signOut();
                // PreferencesHelper is initialised again after the clear and before the saved
                // values are written back, since APP_AMOUNT is restored through it.
                PreferencesHelper.init(context);

                PaymentPH.Companion.saveValue("LICENSES_DATA_2", licenseData);
                X_ModulesPh.Companion.saveValue("TX_USER_NUMBER", userNumber);
                PreferencesHelper.putString("APP_AMOUNT", appAmount);
                X_ModulesPh.Companion.saveValue("APP_VERSION", appVersion);
                PaymentPH.Companion.saveValue("PURCHASE_STATUS", purchaseStatus);

                Toast.makeText(context, R.string.frg_settings_reset_setting, Toast.LENGTH_SHORT).show();
                newDialog.dismiss();
                // Calls onResume directly to re-run updateSettingValues and updateVersionText.
                // This makes the switches, currency label and banner show the reset values without
                // leaving the screen.
                SettingFragment.this.onResume();
            }
        };

        cancel.setOnClickListener(clickListener);
        removeData.setOnClickListener(clickListener);

        return newDialog;
    }

    private void updateFingerprintVisibility() {

        // the fingerprint option is only shown while a PIN exists
        if (YadAvareCheck.fingerprintAvailable) {
            // An empty string is the "no PIN" state, the same test the password row uses.
            String pinText = X_ModulesPh.Companion.getString("APP_PIN");
            if (pinText.equals(""))
                fingerPrintLayout.setVisibility(View.GONE);
            else
                fingerPrintLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a currency picker and returns it unshown. The callback receives the chosen index as a
     * string.
     */
    private BottomSheetDialog showCurrencyDialog(SelectCurrencyCallBack back) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        // requestFeature must come before setContentView, because Window rejects feature requests
        // once content has been set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_currency);

        TextView rial = dialog.findViewById(R.id.pop_currency_rial);
        TextView toman = dialog.findViewById(R.id.pop_currency_toman);
        TextView AED = dialog.findViewById(R.id.pop_currency_aed);
        TextView USD = dialog.findViewById(R.id.pop_currency_usd);
        TextView EUR = dialog.findViewById(R.id.pop_currency_eur);
        TextView TRY = dialog.findViewById(R.id.pop_currency_try);
        TextView CNY = dialog.findViewById(R.id.pop_currency_cny);
        TextView cancel = dialog.findViewById(R.id.pop_currency_cancel);

        // Maps each option to an index: rial 0, toman 1, AED 2, USD 3, EUR 4, TRY 5, CNY 6. Each
        // selection calls the callback before dismissing. Cancel only dismisses.
        View.OnClickListener clickListener = view -> {
            switch (view.getId()) {
                case R.id.pop_currency_rial: {
                    back.onCurrencySelected("0");
                    dialog.dismiss();
                    break;
                }
                case R.id.pop_currency_toman: {
                    back.onCurrencySelected("1");
                    dialog.dismiss();
                    break;
                }
                case R.id.pop_currency_aed: {
                    back.onCurrencySelected("2");
                    dialog.dismiss();
                    break;
                }
                case R.id.pop_currency_usd: {
                    back.onCurrencySelected("3");
                    dialog.dismiss();
                    break;
                }
                case R.id.pop_currency_eur: {
                    back.onCurrencySelected("4");
                    dialog.dismiss();
                    break;
                }
                case R.id.pop_currency_try: {
                    back.onCurrencySelected("5");
                    dialog.dismiss();
                    break;
                }
                case R.id.pop_currency_cny: {
                    back.onCurrencySelected("6");
                    dialog.dismiss();
                    break;
                }
                case R.id.pop_currency_cancel: {
                    dialog.dismiss();
                    break;
                }
            }
        };

        rial.setOnClickListener(clickListener);
        toman.setOnClickListener(clickListener);
        AED.setOnClickListener(clickListener);
        USD.setOnClickListener(clickListener);
        EUR.setOnClickListener(clickListener);
        TRY.setOnClickListener(clickListener);
        CNY.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);

        // open the sheet fully expanded
        dialog.setOnShowListener(dialogInterface -> {
            // design_bottom_sheet is the container the Material BottomSheetDialog wraps its
            // content in. Setting its behavior to expanded opens the sheet at full height instead
            // of its default peek height.
            FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        return dialog;
    }

    private Dialog showFaqDialog() {
        // Uses a full-screen light theme without an action bar, and is built on getActivity()
        // rather than the saved context.
        final Dialog newDialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        newDialog.setContentView(R.layout.pop_faq);

        final ProgressBar loading = newDialog.findViewById(R.id.pop_faq_loading);
        // The spinner stays visible until onPageFinished fires for the FAQ page.
        loading.setVisibility(View.VISIBLE);

        WebView webView = newDialog.findViewById(R.id.pop_faq_web_view);
        // JavaScript is enabled for the FAQ page. Setting a WebViewClient keeps link taps loading
        // inside this WebView instead of handing them to an external browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading.setVisibility(View.GONE);
            }
        });
        String faqLink = getResources().getString(R.string.faq_link);
        webView.loadUrl(faqLink);

        return newDialog;
    }

    private void updateSettingValues() {

        // Banner visibility follows the license on every resume, so a purchase completed elsewhere
        // hides the banner on return.
        if (License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION))
            buyCompleteVersionLayout.setVisibility(View.GONE);
        else
            buyCompleteVersionLayout.setVisibility(View.VISIBLE);

        // parseBoolean yields false for a missing or unrecognised value, so the switch starts off
        // until "true" is stored.
        boolean showsMonthWithoutCheck = Boolean.parseBoolean(PreferencesHelper.getString("SHOW_WITHOUT_CHECK_MONTHS"));
        showMonthWithoutCheckSwitch.setOn(showsMonthWithoutCheck);

        // Writes on every toggle. The state is stored as "true" or "false" text through
        // String.valueOf, which is the form the read above expects.
        showMonthWithoutCheckSwitch.setOnSwitchStateChangeListener(on -> {
            PreferencesHelper.putString("SHOW_WITHOUT_CHECK_MONTHS", String.valueOf(on));
        });

        //Fingerprint
        boolean fingerprintIsEnable = Boolean.parseBoolean(X_ModulesPh.Companion.getString("FINGER_PRINT_IS_ENABLE"));
        // Parses FINGER_PRINT_IS_ENABLE the same way, but it is stored through X_ModulesPh rather
        // than PreferencesHelper.
        fingerprintSwitch.setOn(fingerprintIsEnable);
        fingerprintSwitch.setOnSwitchStateChangeListener(on -> {
            X_ModulesPh.Companion.saveValue("FINGER_PRINT_IS_ENABLE", String.valueOf(on));
        });

        //Currency
        currencyTextView.setText(YadAvareCheck.currency.currentCurrency().getFullName());
        // Runs after the switches are set. When YadAvareCheck.fingerprintAvailable is false the
        // row keeps whatever visibility the layout gives it.
        updateFingerprintVisibility();

        if (scrollToBottom)
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));

    }

    private void updateVersionText() {
        try {
            // The version text comes from the installed package info. If the package name is not
            // found, the exception is only logged and the text keeps its previous value.
            versionTextView.setText("نسخه " +
                    PublicModules.toPersianDigits(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Filled on every resume together with the version text.
        sourceTextView.setText(YadAvareCheck.store.getDisplayName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs the settings-open event once per view creation, not on each resume.
        YadAvareCheck.logFirebaseEvent(context, FirebaseEventType.xSettingsOpen);
    }

    /**
     * Callback for the currency sheet. cashType is the index string "0" to "6" from
     * showCurrencyDialog, which the caller saves as CASH_TYPE_INDEX.
     */
    public interface SelectCurrencyCallBack {
        void onCurrencySelected(String cashType);
    }
}
