/*
 * Fetches the user's cheque backup from the remote API and then either summarizes it or restores
 * it into the local database. Both public entry points send the same POST through
 * postBackupRequest. They differ only in how their OkHttp callback handles the reply.
 * getBackupByMobile reports the row count and backup date in a RecoverOldBackUpDetail.
 * restoreFromCloudBackup validates every row with checkBackupRows, calls Check.deleteAll and
 * Payee.deleteAll, and rebuilds checks and payees from the JSON. Results reach the caller only
 * through the passed callback interface, which the asynchronous response handler invokes after the
 * method has returned.
 */
package com.prirevo.yadavarecheck2.data;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.Payee;
import com.prirevo.yadavarecheck2.data.model.enums.CheckState;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import modules.PublicModules;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecoverYadAvareCheck {

    public RecoverYadAvareCheck() {
    }

    /**
     * Asks the server for the backup and reports whether it has cheque rows, how many, and its
     * date; nothing local is changed. Each handled reply outcome calls onBackupDetail, while an
     * IOException from building the request is only printed.
     */
    public static void getBackupByMobile(final BackupGetByMobileCallBack callback) {
        // Filled in by whichever callback branch runs; it is final so the anonymous Callback can
        // reach it.
        final RecoverOldBackUpDetail result = new RecoverOldBackUpDetail();


        try {
            // The number stored under "TX_USER_NUMBER" is sent as the username. The Callback
            // methods run later on OkHttp's background thread, so callers must switch to the main
            // thread before touching views.
            postBackupRequest(X_ModulesPh.Companion.getString("TX_USER_NUMBER"), YadAvareCheck.apiBaseUrl, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {

                    // Reached on a network failure and also, through the call below, on any
                    // unsuccessful HTTP status; e is null in that second case.
                    result.setError(true);
                    result.setMessage("خطا در بازیابی اطلاعات");
                    result.setCount(0);
                    result.setBackupDate("");

                    callback.onBackupDetail(result);

                }

                @Override
                public void onResponse(Response response) throws IOException {

                    if (response.isSuccessful()) {

                        try {

                            // string() reads the whole body and closes it, so the body can be read
                            // only once.
                            String s = response.body().string();

                            JSONObject jsonObject = new JSONObject(s);

                            String isEmpty = jsonObject.getString("isempty");

                            // An "isempty" value of "1" is reported as no items found; any other
                            // value goes on to parse backup_data.
                            if (isEmpty.equals("1")) {


                                result.setError(true);
                                result.setMessage("آیتمی یافت نشد !");
                                result.setCount(0);
                                result.setBackupDate("");

                                callback.onBackupDetail(result);
                                return;

                            }

                            String backupDateFa = jsonObject.getString("backup_date_fa");

                            // backup_data may arrive as a nested object or as a JSON string;
                            // String.valueOf yields JSON text in both cases, so the reparse below
                            // accepts either.
                            String jsonedBackUpData = String.valueOf(jsonObject.get("backup_data"));

                            JSONObject backupData = new JSONObject(jsonedBackUpData);

                            JSONArray cheqs = backupData.getJSONArray("cheqs");

                            // The count is the number of rows; an empty cheqs array is reported as
                            // an error, the same as a missing backup.
                            if (cheqs.length() > 0) {

                                result.setError(false);
                                result.setMessage("");
                                result.setCount(cheqs.length());
                                result.setBackupDate(backupDateFa);

                            } else {

                                result.setError(true);
                                result.setMessage("خطا در دریافت لیست چک ها");
                                result.setCount(0);
                                result.setBackupDate("");

                            }

                            callback.onBackupDetail(result);

                        } catch (JSONException e) {
                            // A missing key or bad JSON anywhere above is reported the same way as
                            // an empty backup.
                            e.printStackTrace();

                            result.setError(true);
                            result.setMessage("آیتمی یافت نشد !");
                            result.setCount(0);
                            result.setBackupDate("");

                            callback.onBackupDetail(result);
                        }

                    } else {
                        // The body is closed here because string() is not called on this path.
                        response.body().close();
                        // Reuses the failure branch with a null exception, so onFailure must not
                        // dereference e.
                        onFailure(response.request(), null);
                    }

                }
            });
        } catch (IOException e) {
            // Only the declared IOException of postBackupRequest lands here; the callback is not
            // called for it.
            e.printStackTrace();
        }
    }

    /**
     * Replaces local checks and payees with the rows of the cloud backup and reports the outcome
     * through onRestoreResult. Rows are validated first, deletion happens only after that, and
     * each payee is inserted when it is first met.
     */
    public static void restoreFromCloudBackup(final RestoreYadavarCloudBackupCallBack callback) {

        final RecoverOldBackUpResult result = new RecoverOldBackUpResult();

        try {
            postBackupRequest(X_ModulesPh.Companion.getString("TX_USER_NUMBER"), YadAvareCheck.apiBaseUrl, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {

                    result.setError(true);
                    result.setMessage("خطا در بازیابی اطلاعات");

                    callback.onRestoreResult(result);
                }

                @Override
                public void onResponse(Response response) throws IOException {

                    if (response.isSuccessful()) {
                        try {
                            String s = response.body().string();

                            JSONObject jsonObject = new JSONObject(s);

                            String jsonedBackUpData = String.valueOf(jsonObject.get("backup_data"));

                            JSONObject backupData = new JSONObject(jsonedBackUpData);

                            JSONArray cheqs = backupData.getJSONArray("cheqs");

                            // Maps a trimmed payee name to its inserted row id, so each distinct
                            // name is inserted once per restore; payer/recipient payees and
                            // spent-to payees share this map. Example: rows naming " Shop" and
                            // "Shop" both trim to "Shop" and reuse one id.
                            HashMap<String, Integer> payeeIDs = new HashMap<>();

                            if (cheqs.length() > 0) {

                                // Must run before the two deleteAll calls: a bad row throws
                                // JSONException into the catch below while local data is still in
                                // place.
                                checkBackupRows(cheqs);
                                Check.deleteAll();
                                Payee.deleteAll();

                                for (int i = 0; i < cheqs.length(); i++) {

                                    Check check = new Check();

                                    JSONObject tmpJson = (JSONObject) cheqs.get(i);

                                    String price = tmpJson.getString("Price");

                                    // An empty price is stored as 0; any other text must parse as
                                    // a double.
                                    check.setPrice(price.equals("") ? 0D : Double.valueOf(price));

                                    // DueDate has no empty fallback and must be a whole-number
                                    // string.
                                    check.setDueDate(Long.valueOf(tmpJson.getString("DueDate")));

                                    String checkMode = tmpJson.getString("ChequeMode");

                                    Payee payee = new Payee();

                                    // "0" is a paid cheque, "1" a received one
                                    switch (checkMode) {
                                        case "0":
                                            payee.setName(tmpJson.getString("Recipient"));
                                            check.setCheckMode("PAY");
                                            break;
                                        case "1":
                                            payee.setName(tmpJson.getString("Payer"));
                                            check.setCheckMode("RECEIVE");
                                            // Only the presence of usrIdPayedTo matters; its value
                                            // is never read. When it is present, the Recipient
                                            // name becomes a separate spent-to payee.
                                            if (tmpJson.has("usrIdPayedTo")) {
                                                Payee spentToP = new Payee();
                                                spentToP.setName(tmpJson.getString("Recipient"));
                                                String spentToName = spentToP.getName().trim();
                                                // A blank recipient sets no spent-to id.
                                                if (!spentToName.equals("")) {
                                                    int spentToId = -1;
                                                    if (payeeIDs.get(spentToName) == null) {
                                                        spentToId = spentToP.insert();
                                                        payeeIDs.put(spentToName, spentToId);
                                                    } else {
                                                        spentToId = payeeIDs.get(spentToName);
                                                    }
                                                    check.setSpentTo(spentToId);
                                                }
                                            }
                                            break;
                                    }

                                    // Blank names leave recipOrPayer unset instead of creating an
                                    // empty payee.
                                    String payee_name = payee.getName().trim();

                                    if (!payee_name.equals("")) {
                                        int payee_id = -1;

                                        if (payeeIDs.get(payee_name) == null) {
                                            payee_id = payee.insert();
                                            payeeIDs.put(payee_name, payee_id);
                                        } else {
                                            payee_id = payeeIDs.get(payee_name);
                                        }


                                        check.setRecipOrPayer(payee_id);
                                    }

                                    check.setAccountNo(tmpJson.getString("AccountNum"));

                                    String issuedDate = tmpJson.getString("IssuedDate");

                                    // An empty IssuedDate is stored as 0.
                                    check.setIssuedDate(issuedDate.equals("") ? 0 : Long.valueOf(issuedDate));

                                    check.setDescription(tmpJson.getString("About"));

                                    check.setCheckNo(PublicModules.toEnglishDigits(tmpJson.getString("ChequeNo")));

                                    String bankId = tmpJson.getString("BankID");

                                    // An empty BankID falls back to 90, the same id
                                    // Bank.getBankByIban falls back to.
                                    check.setBankId(bankId.equals("") ? 90 : Integer.valueOf(bankId));

                                    check.setBranch(tmpJson.getString("Branch"));
                                    check.setCity(tmpJson.getString("City"));
                                    check.setFrontImage(tmpJson.getString("FrontImage"));
                                    check.setBackImage(tmpJson.getString("BackImage"));

                                    String color = tmpJson.getString("Color");

                                    // Example: "#FF8800" is stored as "#ff8800", while "" or "red"
                                    // (no '#') both become "#b6b6b6".
                                    if (color.equals("")) {
                                        check.setColor("#b6b6b6");
                                    } else {
                                        if (color.toLowerCase().contains("#")) {
                                            check.setColor(color.toLowerCase());
                                        } else {
                                            check.setColor("#b6b6b6");
                                        }
                                    }

                                    // ChequeStat must be an integer; CheckState.getStateKey turns
                                    // it into the stored state.
                                    check.setState(CheckState.getStateKey(tmpJson.getInt("ChequeStat")));

                                    String hasNotify = tmpJson.getString("HasNotification");

                                    // Only "true" or "1" enable the notification; any other text,
                                    // including "false" and "", disables it.
                                    check.setHasNotification(hasNotify.equals("true") || hasNotify.equals("1"));

                                    String rowAddedDate = tmpJson.getString("RowAddedDate");

                                    // Created per row; the date text is read in the device's
                                    // default time zone.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                    // older backups store the row date as epoch millis
                                    try {
                                        check.setRowAddedDate(sdf.parse(rowAddedDate).getTime());
                                    } catch (ParseException e) {
                                        check.setRowAddedDate(Long.parseLong(rowAddedDate));
                                    }

                                    check.insert(false);

                                }

                                // Success is reported only after every row has been inserted.
                                result.setError(false);
                                result.setMessage("");

                                callback.onRestoreResult(result);

                            } else {
                                result.setError(true);
                                result.setMessage("خطا در دریافت لیست چک ها");

                                callback.onRestoreResult(result);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Any JSONException, including a NumberFormatException wrapped by
                            // checkBackupRows, ends in the generic failure message.
                            onFailure(response.request(), null);
                        }

                    } else {
                        response.body().close();
                        onFailure(response.request(), null);
                    }

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads every row the way the restore loop does, so a bad row is reported before any local
     * data is deleted.
     */
    private static void checkBackupRows(JSONArray cheqs) throws JSONException {
        // NumberFormatException is rethrown as JSONException so that the restore's JSONException
        // catch also handles number errors.
        try {
            for (int i = 0; i < cheqs.length(); i++) {
                JSONObject row = cheqs.getJSONObject(i);
                String price = row.getString("Price");
                if (!price.equals("")) Double.valueOf(price);
                Long.valueOf(row.getString("DueDate"));
                String checkMode = row.getString("ChequeMode");
                // Recipient is required in exactly the cases where the restore loop reads it: mode
                // 0, or mode 1 with usrIdPayedTo present.
                if (checkMode.equals("0") || (checkMode.equals("1") && row.has("usrIdPayedTo")))
                    row.getString("Recipient");
                if (checkMode.equals("1")) row.getString("Payer");
                String issuedDate = row.getString("IssuedDate");
                if (!issuedDate.equals("")) Long.valueOf(issuedDate);
                String bankId = row.getString("BankID");
                if (!bankId.equals("")) Integer.valueOf(bankId);
                // Each remaining string field must exist, because the loop reads all of them with
                // getString.
                for (String key : new String[]{"AccountNum", "About", "ChequeNo", "Branch", "City", "FrontImage", "BackImage", "Color", "HasNotification"})
                    row.getString(key);
                row.getInt("ChequeStat");
                String rowAddedDate = row.getString("RowAddedDate");
                try {
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(rowAddedDate);
                } catch (ParseException e) {
                    // A date that matches neither form fails here, before anything is deleted.
                    Long.parseLong(rowAddedDate);
                }
            }
        } catch (NumberFormatException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Posts {"method":"Backup_User_Data_Get_By_Mobile","params":{username, appid, source}} as JSON
     * to baseUrl and returns at once; the reply goes to callback.
     */
    private static void postBackupRequest(String userMobile, String baseUrl, Callback callback) throws IOException {


        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

        // A new client is created for each request.
        OkHttpClient client = new OkHttpClient();

        JSONObject parent = new JSONObject();

        JSONObject params = new JSONObject();
        try {
            params.put("username", userMobile);
            params.put("appid", YadAvareCheck.appId);
            params.put("source", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            parent.put("method", "Backup_User_Data_Get_By_Mobile");
            parent.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text is sent with the declared application/json UTF-8 type.
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, parent.toString());
        Request request = new Request.Builder()
                .url(baseUrl)
                .post(body)
                .build();

        Call call = client.newCall(request);
        // The call runs asynchronously, so network errors arrive in callback.onFailure rather than
        // as exceptions from this method.
        call.enqueue(callback);
    }

    public interface BackupGetByMobileCallBack {
        void onBackupDetail(RecoverOldBackUpDetail result);
    }

    public interface RestoreYadavarCloudBackupCallBack {
        void onRestoreResult(RecoverOldBackUpResult result);
    }

    /**
     * Summary of a backup lookup: the error flag, the number of cheque rows and the backup date
     * text. Every error branch sets the count to 0 and the date to empty.
     */
    public static class RecoverOldBackUpDetail {

        private boolean error;
        private int count;
        private String backupDate;

        public void setError(boolean error) {
            this.error = error;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setBackupDate(String backupDate) {
            this.backupDate = backupDate;
        }

        public int getCount() {
            return count;
        }

        public String getBackupDate() {
            return backupDate;
        }

        public boolean getError() {
            return error;
        }

        // the message is not stored
        public void setMessage(String hintError) {
        }
    }

    /**
     * Outcome of a restore, carrying only the error flag.
     */
    public static class RecoverOldBackUpResult {

        private boolean error;

        public boolean getError() {
            return error;
        }

        public void setError(boolean error) {
            this.error = error;
        }

        // the message is not stored
        public void setMessage(String s) {

        }
    }

}
