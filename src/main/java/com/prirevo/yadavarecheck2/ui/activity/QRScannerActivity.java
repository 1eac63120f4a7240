/*
 * Scans a QR code with the camera and turns the decoded text into a payee, a bank and a check,
 * which are shown in a result dialog. The CodeScanner decode callback hands the text to
 * handleScanResult on the UI thread. That method parses either a multi-line or a single-line
 * layout, looks up or creates Payee, Bank and Check records, and reports the scan to analytics.
 * Any parse or lookup failure falls into one catch that logs the code as unknown and shows an
 * error message. The dialog's action button saves or updates the payee, links it and the bank to
 * the check, and returns the Check to the caller with RESULT_OK before finishing.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import TxAnalytics.TxAnalytics;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.Bank;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.Payee;

import java.io.IOException;

import modules.PublicDialogs;
import modules.PublicModules;

public class QRScannerActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.scanner_view)
    CodeScannerView scannerView;
    @BindView(R.id.tc_qr_code_scan_text)
    TextView scanningText;
    @BindView(R.id.bottom_view_text)
    TextView bottomText;
    private CodeScanner codeScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_qrscannner);
        // Binding must follow setContentView so the ids resolve, and it must come before the views
        // or the scanner are used.
        ButterKnife.bind(this);
        scanningText.setTypeface(YadAvareCheck.fontLight);
        bottomText.setTypeface(YadAvareCheck.fontLight);

        // The scanner needs scannerView, so it can only be created after binding.
        codeScanner = new CodeScanner(this, scannerView);

        // The decode callback may arrive off the main thread, so the result is moved to the UI
        // thread before any dialog or view is touched.
        codeScanner.setDecodeCallback(wResult -> runOnUiThread(() -> handleScanResult(wResult.getText())));
        // Tapping the scanner view restarts the preview, for example after a scan.
        scannerView.setOnClickListener(view -> codeScanner.startPreview());
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause and started again in onResume, so the preview
        // follows the activity's visibility.
        codeScanner.releaseResources();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        codeScanner.startPreview();
    }

    private void handleScanResult(String result) {
        // All spaces are removed first. The line separator is then "\r\n" if that pair occurs
        // anywhere in the text, and "\n" otherwise.
        String n = "\n";
        result = result.replace(" ", "");
        if (result.contains("\r\n")) {
            n = "\r\n";
        }

        Log.i("QR", result);

        try {
            String iban = "";
            String name = "";
            String code = "";
            String check = "";
            if (result.contains(n)) {
                String[] parts = result.split(n);
                int index = -1;

                // The loop does not stop at the first match, so index ends on the last line that
                // starts with "IR".
                for (int i = 0; i < parts.length; i++) {
                    String p = parts[i];
                    p = p.replace(" ", "");
                    if (p.startsWith("IR")) {
                        index = i;
                    }
                }
                if (index != -1) {
                    String sepr = "-";
                    String ir = parts[index].replace(" ", "");

                    // The second line is split on "_" if it has one, otherwise on "-", and failing
                    // both where a non-digit is followed by a digit. For example, "Sara45" becomes
                    // "Sara" and "45".
                    if(parts[1].contains("_")) {
                        sepr = "_";
                    } else if(!parts[1].contains("-")) {
                        sepr = "(?<=\\D)(?=\\d)";
                    }

                    String[] p1 = {};
                    // The second line is split into name and code only when the IR line is the
                    // third line or later. Otherwise p1 stays empty, and name and code stay empty
                    // here.
                    if (index != 0 && index != 1) {
                        p1 = parts[1].split(sepr);
                    }

                    // An IR line shorter than 26 characters makes substring throw, which lands in
                    // the catch below.
                    iban = ir.substring(0, 26);

                    if (p1.length > 0) {
                        // code is the last token of the second line. name is every other token,
                        // separated by spaces.
                        code = p1[p1.length - 1];
                    }

                    for (int j = 0; j < p1.length - 1; j++) {
                        name = name.concat(p1[j] + " ");
                    }
                    name = name.trim();

                    // the check id is the line made of exactly 16 digits
                    for (String s : parts) {
                        // When several lines match, the last numeric line of length 16 wins.
                        if (s.matches("-?\\d+(\\.\\d+)?")) {
                            if (s.length() == 16) check = s;
                        }
                    }
                    if (check.equals("")) {
                        // With no such line, a 42-character IR line is read as a 26-character
                        // shaba number followed by a 16-character check id, since 26 + 16 = 42.
                        if (ir.length() == 42) {
                            check = ir.substring(26);
                        } else {
                            check = "";
                        }
                    }
                } else {
                    // Parsing stops after this dialog.
                    PublicDialogs.createMessageDialog(this, PublicDialogs.MessageDialogTypes.ERROR, "خطا",
                            "لطفا از طریق صفحه تنظیمات با \n پشتیبانی تماس حاصل فرمایید.", "",
                            YadAvareCheck.store.getCode(), false).show();
                    return;
                }

                // For fewer than four lines and no name or code, the first line is split where
                // digits and non-digits meet. For example, "Ali0012" gives "Ali" and "0012". A
                // line without digits gives one piece, and nameAndCode[1] then throws into the catch.
                if(name.equals("") && code.equals("") && parts.length < 4){
                    String[] nameAndCode = parts[0].split( "(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)" );
                    if (nameAndCode.length > 0) {
                        name = nameAndCode[0];
                        code = nameAndCode[1];
                    }
                }
            } else {
                // The single-line layout is read by position. name runs from the second character
                // up to the first "_", code runs from there up to "IR", the shaba number is the 24
                // characters starting at "IR", and the rest is the check id. If "_" or "IR" is
                // missing, indexOf returns -1 and a substring call throws into the catch.
                int i = result.indexOf("IR");
                name = result.substring(1, result.indexOf("_"));
                code = result.substring(result.indexOf("_") + 1, i);
                iban = result.substring(i, i + 24);
                check = result.substring(i + 24);
            }

            Payee payee = Payee.getByNameAndNationalCode(name, code);
            // The bank is looked up by the three digits that extractBankCode takes from the shaba
            // number.
            Bank bank = Bank.getBankByIban(extractBankCode(iban));
            Check scannedCheck = Check.findByNumber(check);

            // An unknown payee is created in memory only. For a known payee, the scanned name
            // replaces the stored one if a national code is on file, and otherwise the scanned
            // code fills the empty national code. Nothing is saved until the action button is
            // pressed.
            if (payee == null) {
                payee = new Payee(name, code);
            } else {
                if (!payee.getNationalCode().equals("")) {
                    if (!payee.getName().equals(name)) {
                        payee.setName(name);
                    }
                } else {
                    payee.setNationalCode(code);
                }
            }

            // If no bank was found and the lookup gave null, getId throws here and the scan is
            // treated as invalid.
            if (scannedCheck == null) scannedCheck = new Check(check, bank.getId());

            QRCodeResult qrCodeResult = new QRCodeResult(PersonTypes.RealPerson, payee, bank, scannedCheck, iban);
            // The dialog is shown before the analytics call, so if that call throws, the catch
            // still runs and the error dialog appears over the result.
            createResultDialog(qrCodeResult).show();
            // Both response callbacks are empty, so the outcome of the report is ignored.
            TxAnalytics.addMessage(result, TxAnalytics.MessageTypes.VALID_QRCODE, YadAvareCheck.appId, YadAvareCheck.store.getCode(),
                    YadAvareCheck.versionName, YadAvareCheck.sharedKeyPrefix, X_ModulesPh.Companion.getString("TX_USER_NUMBER"), YadAvareCheck.apiBaseUrl, new com.squareup.okhttp.Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {

                        }

                        @Override
                        public void onResponse(Response response) {

                        }
                    });
        } catch (Exception e) {
            try {
                // addMessage declares IOException, so reporting the unknown code has its own try,
                // and the error dialog is still shown if the report fails.
                TxAnalytics.addMessage(result, TxAnalytics.MessageTypes.UNKNOWN_QRCODE, YadAvareCheck.appId, YadAvareCheck.store.getCode(),
                        YadAvareCheck.versionName, YadAvareCheck.sharedKeyPrefix, X_ModulesPh.Companion.getString("TX_USER_NUMBER"), YadAvareCheck.apiBaseUrl, new com.squareup.okhttp.Callback() {
                            @Override
                            public void onFailure(Request request, IOException e) {

                            }

                            @Override
                            public void onResponse(Response response) {

                            }
                        });
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            PublicDialogs.createMessageDialog(QRScannerActivity.this, PublicDialogs.MessageDialogTypes.ERROR, "خطا",
                    getResources().getString(R.string.qr_is_not_valid_message), "",
                    YadAvareCheck.store.getCode(), false).show();
        }
    }

    /**
     * Every "IR" is removed, and then the characters at positions 2 to 4 are taken. For example,
     * "IR120170000…" becomes "120170000…", which gives "017".
     */
    private String extractBankCode(String number) {
        return number.replace("IR", "").substring(2, 5);
    }

    private Dialog createErrorDialog(String errorMessage) {
        // The error dialog cannot be dismissed by touching outside it. Its button closes both the
        // dialog and the activity.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_qr_error);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView msg = dialog.findViewById(R.id.dialog_error_msg_description);
        TextView ok = dialog.findViewById(R.id.dialog_rate_us_cancel);
        msg.setText(errorMessage);

        ok.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });

        return dialog;
    }

    private Dialog createResultDialog(QRCodeResult qrCodeResult) {
        // The result dialog is built only when errorMessage is null, and the error dialog is built
        // otherwise. The QRCodeResult constructor never sets errorMessage.
        if (qrCodeResult.errorMessage == null) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_qr_scan_result);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            TextView closeBtn = dialog.findViewById(R.id.pop_qr_scan_result_close_btn);
            TextView actionBtn = dialog.findViewById(R.id.pop_qr_scan_result_action_btn);
            TextView inquiryBtn = dialog.findViewById(R.id.pop_qr_scan_result_chk_inquiry_btn);
            TextView payeeName = dialog.findViewById(R.id.pop_qr_scan_result_payee_name);
            TextView payeeCode = dialog.findViewById(R.id.pop_qr_scan_result_payee_national_code);
            TextView checkNo = dialog.findViewById(R.id.pop_qr_scan_result_check_number);
            TextView shabaNo = dialog.findViewById(R.id.pop_qr_scan_result_shaba_number);
            TextView bankText = dialog.findViewById(R.id.pop_qr_scan_result_bank_name);
            TextView warningText = dialog.findViewById(R.id.pop_qr_scan_result_warning_text);
            ImageView bankImg = dialog.findViewById(R.id.pop_qr_scan_result_bank_logo);
            ImageView shareBtn = dialog.findViewById(R.id.pop_qr_scan_result_share_btn);
            LinearLayout warningContainer = dialog.findViewById(R.id.pop_qr_scan_result_warning_container);

            String warningTxt;
            // A check id of 0 marks a check that was just created and not yet stored, so the
            // button offers "add". A stored check gets "edit" instead.
            if (qrCodeResult.check.getId() == 0) {
                warningTxt = "با اضافه کردن چک، " + qrCodeResult.payee.getName() + " به لیست طرف حساب ها اضافه خواهد شد.";
                actionBtn.setText("اضافه کردن چک");
            } else {
                actionBtn.setText("ویرایش چک");
                warningTxt = "چک  با این مشخصات قبلا ثبت شده است، می توانید آن را ویرایش کنید.";
            }
            warningText.setText(warningTxt);

            bankText.setText(qrCodeResult.bank.getTitle());
            // The bank logo is stored as Base64 and decoded into a bitmap here.
            bankImg.setImageDrawable(new BitmapDrawable(getResources(), PublicModules.decodeBase64Bitmap(qrCodeResult.bank.getLogoSrc())));
            shabaNo.setText(PublicModules.toPersianDigits(qrCodeResult.shabaNumber));
            checkNo.setText(PublicModules.toPersianDigits(qrCodeResult.check.getInquiry()));
            payeeName.setText(qrCodeResult.payee.getName());
            payeeCode.setText(PublicModules.toPersianDigits(qrCodeResult.payee.getNationalCode()));

            // One listener serves all four buttons and chooses its action by the clicked view's
            // id.
            View.OnClickListener listener = view -> {
                switch (view.getId()) {
                    case R.id.pop_qr_scan_result_close_btn:
                        // The close button calls onResume to start the camera preview again, so
                        // another code can be scanned without leaving the activity.
                        onResume();
                        dialog.dismiss();
                        break;
                    case R.id.pop_qr_scan_result_action_btn:
                        Intent returnIntent = new Intent();

                        // A payee id of 0 means the payee is not stored yet. The id returned by
                        // insert becomes the check's payee. If the insert fails, the activity ends
                        // with RESULT_CANCELED, and break leaves the switch before any result
                        // intent is set.
                        if (qrCodeResult.payee.getId() == 0) {
                            try {
                                int id = qrCodeResult.payee.insert();
                                qrCodeResult.check.setRecipOrPayer(id);
                            } catch (Exception e) {
                                setResult(RESULT_CANCELED);
                                dialog.dismiss();
                                finish();
                                break;
                            }
                        } else {
                            // For a stored payee, only the name and national-code columns are
                            // written back, which matches what the reconciliation above may have
                            // changed.
                            qrCodeResult.payee.update(new String[]{Payee.PayeeCol.pyeName.getColumnName(), Payee.PayeeCol.pyeNationalCode.getColumnName()});
                            qrCodeResult.check.setRecipOrPayer(qrCodeResult.payee.getId());
                        }
                        qrCodeResult.check.setBankId(qrCodeResult.bank.getId());

                        // The caller reads the Check from the "Check" extra of the returned
                        // intent.
                        returnIntent.putExtra("Check", qrCodeResult.check);
                        setResult(RESULT_OK, returnIntent);
                        dialog.dismiss();
                        finish();
                        break;
                    case R.id.pop_qr_scan_result_chk_inquiry_btn:
                        // The SMS body is the configured inquiry text followed by the check's
                        // inquiry id, addressed to the inquiry system number from resources.
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                        sendIntent.setData(Uri.parse("smsto:" + getResources().getString(R.string.check_inquiry_system_number)));
                        sendIntent.putExtra("sms_body", getResources().getString(R.string.check_inquiry_system_body).concat(qrCodeResult.check.getInquiry()));
                        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(sendIntent);
                        break;
                    case R.id.pop_qr_scan_result_share_btn:
                        // The share text is built from the same payee, check, shaba and bank
                        // values that the dialog shows, with digits converted to Persian.
                        String detail = ""
                                .concat("مشخصات چک صیاد\n\n")
                                .concat("متعلق به: " + qrCodeResult.payee.getName() + "\n")
                                .concat("کدملی: " + PublicModules.toPersianDigits(qrCodeResult.payee.getNationalCode()) + "\n")
                                .concat("شماره چک: " + PublicModules.toPersianDigits(qrCodeResult.check.getCheckNo()) + "\n")
                                .concat("شناسه صیاد: " + PublicModules.toPersianDigits(qrCodeResult.check.getInquiry()) + "\n")
                                .concat("شماره شبا: " + PublicModules.toPersianDigits(qrCodeResult.shabaNumber) + "\n")
                                .concat("بانک: " + qrCodeResult.bank.getTitle() + "\n\n")
                                .concat("گزارش از اپلیکیشن یادآور چک");
                        PublicModules.shareText(QRScannerActivity.this, detail);
                        break;
                }
            };

            closeBtn.setOnClickListener(listener);
            actionBtn.setOnClickListener(listener);
            inquiryBtn.setOnClickListener(listener);
            shareBtn.setOnClickListener(listener);

            return dialog;
        }

        return createErrorDialog(qrCodeResult.errorMessage);
    }

    enum PersonTypes {
        RealPerson("RealPerson"), CivilPerson("CivilPerson");

        PersonTypes(String pType) {
            switch (pType) {
                case "حقوقی":
                    break;
                case "حقیقی":
                    break;
            }
        }
    }

    /**
     * QRCodeResult groups the data that createResultDialog shows. The person type passed to the
     * constructor is not stored.
     */
    class QRCodeResult {
        private String errorMessage;
        private Bank bank;
        private String shabaNumber;
        private Check check;
        private Payee payee;

        public QRCodeResult(PersonTypes rp, Payee payee, Bank bank, Check check, String shabaNumber) {
            this.payee = payee;
            this.bank = bank;
            this.check = check;
            this.shabaNumber = shabaNumber;
        }
    }
}
