/*
 * Runs the payment module in Robolectric against a local stub server. setUp starts the server,
 * initialises both preference stores, builds an activity and a Payment, and waits until start-up
 * stores PURCHASE_STATUS as "true". Each purchase-sheet test opens the sheet with openSheet and
 * walks its screens by clicking views. After each click, await waits for a view of the next screen
 * to exist. The test then checks the toast, the stored licences and the results list that the
 * PurchaseResult callback fills. Other tests call License's companion helpers directly or open
 * Payment's support dialog.
 */
package com.prirevo.x_payment3;

import static com.prirevo.yadavarecheck2.TestLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prirevo.x_notification.X_NotificationPublisher;
import com.prirevo.x_notification.X_NotificationUtils;
import com.prirevo.x_payment3.interfaces.PurchaseResult;
import com.prirevo.x_payment3.models.License;
import com.prirevo.x_payment3.models.Payment;
import com.prirevo.x_payment3.models.Product;
import com.prirevo.x_payment3.models.enums.AppModuleType;
import com.prirevo.x_payment3.models.enums.Store;
import com.prirevo.x_utils.X_ModulesPh;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/** Payment start-up, the licence gate, the purchase sheet and licence recovery, against the stand-in payment API. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // a plain Application: setUp builds Payment itself, as YadAvareCheck does
public class PaymentTest {
    /**
     * TemporaryFolder gives each test a new directory, which setUp passes to StubServer.start as
     * its data directory.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppCompatActivity activity;
    private Payment payment;
    /**
     * The PurchaseResult built in openSheet fills this list with "success" or the failure message.
     * Tests of a refused order assert it stays empty, so neither callback may have run.
     */
    private final ArrayList<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server has to answer before Payment is built, because the last step of setUp waits
        // for start-up to store PURCHASE_STATUS from its answer.
        stubs.server.StubServer.start(folder.getRoot());
        // the store-waiting spinner restarts itself when it ends; Robolectric's simulated view animations
        // would run it forever without letting the looper go idle, real ones only step when drawn
        ShadowView.setUseRealViewAnimations(true);
        // X_ModulesPh and PaymentPH are initialised before Payment is constructed; the tests later
        // read TX_USER_NUMBER, PURCHASE_STATUS and LICENSES_DATA_2 from them.
        Context app = ApplicationProvider.getApplicationContext();
        X_ModulesPh.Companion.init(app, "yadavar_shared_preferences", "fa", false);
        PaymentPH.Companion.init(app, null);
        // setup() takes the activity through create, start and resume, so its support fragment
        // manager can show the purchase sheet in openSheet.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        X_NotificationUtils notifications = new X_NotificationUtils(app, Activity.class, "YadAvareCheck",
                R.drawable.app_icon, "notification_put_id", X_NotificationPublisher.class);
        // The limitation texts are read from the string array resource and copied into a mutable
        // ArrayList before being passed in.
        payment = new Payment(app, R.drawable.ic_yadavarecheck, "yadavarecheck2", Store.GooglePlay, "1.0", "YadAvareCheck", "",
                new ArrayList<>(Arrays.asList(app.getResources().getStringArray(R.array.limitation_text))), new Locale("fa"), notifications);
        // start-up: the payment API enables payment (and with it the licence gate)
        await(() -> PaymentPH.Companion.getStoredValue("PURCHASE_STATUS").equals("true"));
    }

    @After
    public void tearDown() {
        // ShadowView.setUseRealViewAnimations sets a static flag, so it is reset here to keep
        // later test classes in the same run on Robolectric's default.
        ShadowView.setUseRealViewAnimations(false);
    }

    /**
     * Builds a License with only the module, product id and expiry set. The tests treat an expiry
     * of 0 as never expiring, while a time in the past counts as expired.
     */
    private static License license(String module, String productId, long expireDate) {
        License license = new License();
        license.setAppModule(module);
        license.setProductId(productId);
        license.setExpireDate(expireDate);
        return license;
    }

    /** Opens the purchase sheet and returns its view; the sheet's screens show inside it. */
    private View openSheet() throws InterruptedException {
        // Uses APP_ACTIVATION for every sheet test; the callback only records outcomes into
        // results and does not fail the test itself.
        payment.startPurchase(AppModuleType.APP_ACTIVATION, new PurchaseResult() {
            @Override
            public void onSuccess(ArrayList<License> licenses, Product purchase, boolean playStoreLicense) {
                results.add("success");
            }

            @Override
            public void onFailure(String msg) {
                results.add(msg);
            }
        }, activity.getSupportFragmentManager());
        // Waits on both the fragment and its view, since the fragment can be found by tag before
        // its view is created; returning getView() too early would give null.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("X_Payment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("X_Payment").getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag("X_Payment").getView();
    }

    private void clickRow(View sheet, int recyclerId, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null until the row has been laid out, so the
        // wait covers both the list appearing and that row being bound.
        await(() -> {
            RecyclerView list = sheet.findViewById(recyclerId);
            return list != null && list.findViewHolderForAdapterPosition(position) != null;
        });
        ((RecyclerView) sheet.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void awaitToast(int text) throws InterruptedException {
        // Only the latest toast is compared, so an earlier toast with the expected text does not
        // satisfy the wait if another replaced it.
        String expected = activity.getString(text);
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void isModuleActiveFollowsPaymentStatusAndLicences() {
        // With PURCHASE_STATUS "true" from setUp and no licence saved, the app module is inactive.
        assertFalse(License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION));
        // a team licence counts only beside an app licence
        License.Companion.saveLicense(license("team_activation", "team", 0));
        // The team licence has expiry 0 and still does not open TEAM_ACTIVATION while no valid app
        // licence exists.
        assertFalse(License.Companion.isModuleActive(AppModuleType.TEAM_ACTIVATION));
        // An app licence that expired one second ago (now minus 1000 ms) still leaves
        // APP_ACTIVATION inactive.
        License.Companion.saveLicense(license("app_activation", "app", System.currentTimeMillis() - 1000));
        assertFalse(License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION));
        // Saving an app licence with expiry 0 makes it active, and with it the team licence saved
        // earlier now counts too.
        License.Companion.saveLicense(license("app_activation", "app", 0));
        assertTrue(License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION));
        assertTrue(License.Companion.isModuleActive(AppModuleType.TEAM_ACTIVATION));
        // with payment disabled every module is open
        PaymentPH.Companion.saveValue("PURCHASE_STATUS", "false");
        // No template licence was ever saved, so this is true only because payment was just
        // switched off.
        assertTrue(License.Companion.isModuleActive(AppModuleType.TEMPLATE_ACTIVATION));
    }

    @Test
    public void licenseAdapterReadsTheServerLicence() throws Exception {
        // parseLicenses lowercases module names and ignores unknown keys such as "extra". It reads
        // expire_date either as a date-time without zone or as an epoch-millisecond string, and
        // keeps "0" as 0.
        ArrayList<License> licenses = License.Companion.parseLicenses(new JSONArray("["
                + "{\"id\": 7, \"app_id\": \"rasgir3\", \"app_module\": \"APP_ACTIVATION\", \"mobile\": \"09120000000\","
                + " \"product_id\": \"2\", \"expire_date\": \"2030-01-02T03:04:05\", \"is_verified\": true, \"active\": true,"
                + " \"activation_count\": 2, \"extra\": {\"a\": [1]}},"
                + "{\"id\": 8, \"app_module\": \"team_activation\", \"expire_date\": \"1893456000000\", \"is_offline\": true},"
                + "{\"id\": 9, \"app_module\": \"template_activation\", \"expire_date\": \"0\"}]"));
        License first = licenses.get(0);
        assertEquals(7, first.getLicenseId());
        assertEquals("rasgir3", first.getAppId());
        assertEquals("app_activation", first.getAppModule());
        assertEquals("09120000000", first.getMobile());
        assertEquals("2", first.getProductId());
        // The zone-less "2030-01-02T03:04:05" is expected to equal that same wall time in UTC.
        assertEquals(Instant.parse("2030-01-02T03:04:05Z").toEpochMilli(), first.getExpireDate());
        assertTrue(first.isVerified());
        // The first entry has no is_offline key, so isOffline defaults to false.
        assertFalse(first.isOffline());
        assertEquals("team_activation", licenses.get(1).getAppModule());
        assertEquals(1893456000000L, licenses.get(1).getExpireDate());
        assertTrue(licenses.get(1).isOffline());
        assertEquals(0, licenses.get(2).getExpireDate());
        // A module name outside the known types makes the whole parse throw
        // IllegalArgumentException instead of skipping the entry.
        assertThrows(IllegalArgumentException.class,
                () -> License.Companion.parseLicenses(new JSONArray("[{\"app_module\": \"other_module\"}]")));
    }

    @Test
    public void purchaseSheetWalksToTheRefusedOrder() throws Exception {
        View sheet = openSheet();
        // The limits screen lists three feature rows before any purchase step.
        assertEquals(3, ((RecyclerView) sheet.findViewById(R.id.FrgLimitsAndActivationFeaturesRecyclerView)).getAdapter().getItemCount());
        sheet.findViewById(R.id.FrgLimitsAndActivationActivateButton).performClick();
        // store waiting: the products of the payment API, then Google Play billing (not here) gets 5 s
        await(() -> Payment.Companion.getGoogleClient() != null);
        // Once the Google client exists, idling the looper clock 6 s passes the store wait, so the
        // sheet moves on to the product list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        await(() -> sheet.findViewById(R.id.FrgProductListProductRecycler) != null);
        // Two products are listed; clickRow picks the second (position 1).
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.FrgProductListProductRecycler)).getAdapter().getItemCount());
        clickRow(sheet, R.id.FrgProductListProductRecycler, 1);
        await(() -> sheet.findViewById(R.id.FrgInfoPurchaseModePhoneNumEt) != null);
        ((TextView) sheet.findViewById(R.id.FrgInfoPurchaseModePhoneNumEt)).setText("09120000000");
        sheet.findViewById(R.id.FrgInfoPurchaseModeActivationBtn).performClick();
        await(() -> sheet.findViewById(R.id.FrgPaymentOnlineApproachBankContainer) != null);
        sheet.findViewById(R.id.FrgPaymentOnlineApproachBankContainer).performClick();
        await(() -> sheet.findViewById(R.id.FrgPayGoToPaymentBtn) != null);
        sheet.findViewById(R.id.FrgPayGoToPaymentBtn).performClick();
        // Pressing the pay button ends in the network-error toast rather than a callback.
        awaitToast(R.string.discount_code_error_network);
        assertEquals("09120000000", X_ModulesPh.Companion.getString("TX_USER_NUMBER"));
        // "[]" means no licence was stored by the refused order.
        assertEquals("[]", PaymentPH.Companion.getStoredValue("LICENSES_DATA_2"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void wrongOfflineActivationCodeIsRefused() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the activate button leads to
        // the offline code screen instead of the store wait.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        View sheet = openSheet();
        sheet.findViewById(R.id.FrgLimitsAndActivationActivateButton).performClick();
        // Three seconds of looper time let the sheet switch to the offline screen before its
        // fields are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> sheet.findViewById(R.id.ItmPaymentOfflinePhoneNumEt) != null);
        ((TextView) sheet.findViewById(R.id.ItmPaymentOfflinePhoneNumEt)).setText("09120000000");
        ((TextView) sheet.findViewById(R.id.ItmPaymentOfflineActivateCodeEd)).setText("1111"); // a made-up code
        sheet.findViewById(R.id.itmPaymentOfflineConfirmTV).performClick();
        // The entered code fails validation, shown by the PIN error toast, and nothing is stored
        // or reported.
        awaitToast(R.string.payment_offline_approach_frg_transfer_entered_pin_error_validation);
        assertEquals("[]", PaymentPH.Companion.getStoredValue("LICENSES_DATA_2"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void licenceRecoveryIsRefused() throws Exception {
        View sheet = openSheet();
        // The already-purchased link skips the product and payment screens and goes straight to
        // the recovery form.
        sheet.findViewById(R.id.FrgLimitsAndActivationAlreadyPurchased).performClick();
        await(() -> sheet.findViewById(R.id.FrgInfoRecoveryModeEd) != null);
        ((TextView) sheet.findViewById(R.id.FrgInfoRecoveryModeEd)).setText("09120000000");
        sheet.findViewById(R.id.FrgInfoRecoveryModeContinueBtn).performClick();
        // Recovery for the number ends in the failure toast and leaves LICENSES_DATA_2 empty.
        awaitToast(R.string.recovery_license_failed);
        assertEquals("[]", PaymentPH.Companion.getStoredValue("LICENSES_DATA_2"));
    }

    @Test
    public void supportCallDialsTheNumberOfTheSupportApi() throws Exception {
        // callSupport fetches the support rows and then shows a dialog, so the test waits for the
        // dialog before reading its DynamicContainer.
        Payment.Companion.callSupport(activity);
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.widget.LinearLayout rows = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.DynamicContainer);
        // Clicking the first row must start an ACTION_DIAL intent rather than a call; the test
        // asserts its exact tel: URI.
        rows.getChildAt(0).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02100000000", dial.getData().toString());
    }
}
