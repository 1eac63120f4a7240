/*
 * Second recovery step: it shows the saved phone number, asks a server to send a code to that
 * number as soon as the view exists, and checks the code the user types. requestPinCode and
 * verifyPin each show the host's spinner, call TxAnalytics with the app settings plus userNumber,
 * and hide the spinner in the callback. An approved code leads to a backup lookup by mobile
 * number, and its result decides which fragment the host shows next. hostActivity must be a
 * RecoveryOldYadavar because every step casts it, and it must be set before requestPinCode runs in
 * onViewCreated.
 */
package com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery;

import TxAnalytics.TxAnalytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.RecoverYadAvareCheck;
import com.prirevo.yadavarecheck2.ui.activity.RecoveryOldYadavar;
import com.prirevo.yadavarecheck2.ui.fragment.BaseFragment;

import java.io.IOException;

import modules.PublicModules;

import org.json.JSONException;
import org.json.JSONObject;

public class PinCodeFragment extends BaseFragment {

    @BindView(R.id.frg_roy_pin_code_desc)
    TextView desc;
    @BindView(R.id.frg_roy_pin_code_edit_text)
    EditText pinCodeEditText;
    @BindView(R.id.frg_roy_pin_code_submit_and_continue)
    TextView submitAndContinue;
    @BindView(R.id.frg_roy_pin_code_send_again)
    TextView pinCodeSendAgain;

    private Context hostActivity;
    /**
     * Read once, when the fragment object is built, so the number must already be saved under this
     * key. UserNumberFragment saves it just before it creates this fragment.
     */
    private String userNumber = X_ModulesPh.Companion.getString("TX_USER_NUMBER");

    /**
     * hostActivity is kept in a field, not in the fragment arguments. It is set here, or from the
     * host activity when the view is created on an instance made any other way.
     */
    public static PinCodeFragment newInstance(Context hostActivity) {
        PinCodeFragment pinCodeFragment = new PinCodeFragment();
        pinCodeFragment.setTitle("PinCodeFragment");
        pinCodeFragment.hostActivity = hostActivity;
        return pinCodeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frg_roy_pin_code, null);
        ButterKnife.bind(this, view);

        // userNumber is placed inside the description, and then the whole text, number included,
        // goes through PublicModules.toPersianDigits.
        String text = "یک کد ۵ رقمی به شماره " + userNumber + " ارسال شده است. برای تایید هویت لطفا کد را در کادر زیر وارد کنید.";
        desc.setText(PublicModules.toPersianDigits(text));

        return view;
    }

    @OnClick({R.id.frg_roy_pin_code_submit_and_continue, R.id.frg_roy_pin_code_send_again})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.frg_roy_pin_code_submit_and_continue:
                verifyPin();
                break;

            case R.id.frg_roy_pin_code_send_again:
                // Clearing the field first matters here. If the new request answers with status
                // "0", verifyPin runs, and with an empty field it sends nothing to the server.
                pinCodeEditText.setText("");
                requestPinCode();
                break;

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers instances not made through newInstance, such as one re-created by the system
        // through the no-argument constructor, where the field would still be null.
        if (hostActivity == null) hostActivity = getActivity();

        // A code is requested on every view creation, so coming back to this screen asks for
        // another one.
        requestPinCode();

        // reveals the resend button once the timer has run out
        new CountDownTimer(10000, 11000) {
            // Left empty on purpose. The 11-second interval is longer than the 10-second span, so
            // onTick is not expected to run and the timer acts as one 10-second delay before
            // onFinish.
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                pinCodeSendAgain.setVisibility(View.VISIBLE);
            }
        }.start();

    }

    /**
     * Asks the server to send a code to userNumber. OkHttp delivers these callbacks on its own
     * background thread. The spinner is hidden on failure and on response, and a failed request
     * shows nothing else.
     */
    private void requestPinCode() {
        ((RecoveryOldYadavar) hostActivity).showSpinner();

        try {

            TxAnalytics.sendPinCode(
                    YadAvareCheck.appId,
                    YadAvareCheck.store.getCode(),
                    YadAvareCheck.versionName,
                    YadAvareCheck.sharedKeyPrefix, userNumber,
                    YadAvareCheck.apiBaseUrl, new Callback() {
                        @Override
                        public void onFailure(Request request, final IOException e) {
                            ((RecoveryOldYadavar) hostActivity).hideSpinner();
                        }

                        @Override
                        public void onResponse(final Response response) throws IOException {
                            ((RecoveryOldYadavar) hostActivity).hideSpinner();
                            // The body is read only for a successful HTTP status. Otherwise it is
                            // closed unread so the connection is released.
                            if (response.isSuccessful()) {
                                final String result = response.body().string();
                                try {
                                    JSONObject jObj = new JSONObject(PublicModules.stripQuotes(result));
                                    // Status "0" counts as sent, and verifyPin is then called at
                                    // once. It checks the field as it stands at that moment rather
                                    // than waiting for the user to type.
                                    if (jObj.getString("status").equals("0")) {
                                        verifyPin();
                                    }

                                } catch (JSONException e) {
                                    // Malformed JSON or a missing "status" key ends up here and is
                                    // only printed.
                                    e.printStackTrace();
                                }

                            } else response.body().close();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the typed code to the server, but an empty field skips the server and only shows a
     * toast on the UI thread. A reply passes several checks in turn: HTTP success, then "status"
     * equal to "0", then "approved" equal to "1", then the backup lookup. For example,
     * {"status":"0","approved":"1"} reaches getBackupByMobile, and {"status":"0","approved":"0"}
     * gets the approval toast. Any other status gets the same error toast used for a failed HTTP
     * status.
     */
    private void verifyPin() {
        if (!pinCodeEditText.getText().toString().equals("")) {
            ((RecoveryOldYadavar) hostActivity).showSpinner();
            try {
                TxAnalytics.checkPinVerify(pinCodeEditText.getText().toString(), YadAvareCheck.appId,
                        YadAvareCheck.store.getCode(),
                        YadAvareCheck.versionName,
                        YadAvareCheck.sharedKeyPrefix, userNumber, YadAvareCheck.apiBaseUrl, new Callback() {
                            @Override
                            public void onFailure(Request request, IOException e) {
                                ((RecoveryOldYadavar) hostActivity).hideSpinner();
                            }

                            @Override
                            public void onResponse(Response response) throws IOException {
                                ((RecoveryOldYadavar) hostActivity).hideSpinner();
                                if (response.isSuccessful()) {
                                    final String result = response.body().string();
                                    // The raw body is logged at info level before it is parsed.
                                    Log.i("CheckPINVerify1Response", result);
                                    try {
                                        JSONObject jObj = new JSONObject(PublicModules.stripQuotes(result));
                                        String status = jObj.getString("status");
                                        if (status.equals("0")) {
                                            String approved = jObj.getString("approved");
                                            if (approved.equals("1")) {
                                                // The fragment switch is posted with runOnUiThread
                                                // because these callbacks run off the main thread.
                                                // getError() false means a backup was found, and
                                                // that backup is handed to BackUpFoundedFragment.
                                                RecoverYadAvareCheck.getBackupByMobile(backupDetail -> {
                                                    ((Activity) hostActivity).runOnUiThread(() -> {
                                                        if (!backupDetail.getError())
                                                            ((RecoveryOldYadavar) hostActivity).showFragment(BackUpFoundedFragment.newInstance(hostActivity, backupDetail));
                                                        else
                                                            ((RecoveryOldYadavar) hostActivity).showFragment(BackUpNotFoundFragment.newInstance());
                                                    });
                                                });
                                            } else {
                                                ((Activity) hostActivity).runOnUiThread(() -> PublicModules.showCustomToast(hostActivity, "کد فعالسازی صحیح نیست", false));
                                            }
                                        } else {
                                            ((Activity) hostActivity).runOnUiThread(() -> PublicModules.showCustomToast(hostActivity, "خطا در تایید پیامک !", false));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // The body is closed before the toast so that the unread body
                                    // releases its connection.
                                    response.body().close();
                                    ((Activity) hostActivity).runOnUiThread(() -> PublicModules.showCustomToast(hostActivity, "خطا در تایید پیامک !", false));
                                }
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else
            ((Activity) hostActivity).runOnUiThread(() -> Toast.makeText(hostActivity, "پیامک فعالسازی ارسال شد", Toast.LENGTH_SHORT).show());
    }
}
