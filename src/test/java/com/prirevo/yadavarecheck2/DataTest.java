/*
 * Tests the app's database models and content provider under the manifest's application class,
 * whose start-up leaves two sample cheques. Tests call model methods directly and read back
 * through Check.getChecks, getDeletedChecks and getCount. Writes that the models run on another
 * thread are polled with waitFor.
 */
package com.prirevo.yadavarecheck2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.prirevo.x_payment3.PaymentPH;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.data.db.DBManager;
import com.prirevo.yadavarecheck2.data.model.Bank;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.CheckReminder;
import com.prirevo.yadavarecheck2.data.model.Payee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** Start-up, the stored cheques, payees and reminder rules, and the content provider. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * Linear search of getChecks("ALL"); it returns null when the id is absent, as after the first
     * delete moves a cheque out of that list.
     */
    private static Check stored(int id) {
        for (Check check : Check.getChecks("ALL"))
            if (check.getId() == id) return check;
        return null;
    }

    // the models hand some writes to a thread of their own
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about 5 s), then asserts, so a write that never
        // lands fails the test instead of hanging.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startCreatesTheSampleChequesOnce() {
        ArrayList<Check> checks = Check.getChecks("ALL");
        assertEquals(2, checks.size());
        assertEquals("PAY", checks.get(0).getCheckMode());
        assertEquals(28, checks.get(0).getBankId());
        assertEquals(2000000.0, checks.get(1).getPrice(), 0);
        assertFalse(DBManager.hasUserData());
        assertEquals("خاورمیانه", Bank.getBankByIban("078").getTitle());

        ((YadAvareCheck) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("2", X_ModulesPh.Companion.getString("APP_RUN_COUNT"));
        assertEquals(2, Check.getCount("ALL", false));
    }

    @Test
    public void chequeIsInsertedUpdatedThenDeletedInTwoSteps() throws Exception {
        Check check = new Check(750000.0, System.currentTimeMillis(), 17, "RECEIVE", "PENDING");
        check.setFrontImage("front9");
        File image = new File(YadAvareCheck.imagesDirectory, "front9.png");
        assertTrue(image.createNewFile());
        int id = check.insert(false);
        // Id 3 follows because the two sample cheques hold 1 and 2.
        assertEquals(3, id);
        assertTrue(DBManager.hasUserData());

        check.setState("PASSED");
        // update writes only the named columns, here the state.
        check.update(new String[]{Check.CheckCol.chkState.getColumnName()});
        assertEquals("PASSED", stored(id).getState());

        // The first delete is soft: the cheque leaves the normal list, appears among deleted ones,
        // and its image file stays.
        check.delete();
        assertNull(stored(id));
        assertEquals(id, Check.getDeletedChecks("ALL").get(0).getId());
        assertTrue(image.exists());

        // Deleting an already deleted cheque removes the row for good and its front image file.
        check.delete();
        assertEquals(0, Check.getDeletedChecks("ALL").size());
        assertEquals(0, Check.getCount("ALL", true));
        assertFalse(image.exists());
    }

    @Test
    public void deletedPayeeIsClearedFromItsCheques() throws Exception {
        Payee payee = new Payee("رضا احمدی", "۰۰۱۲۳۴۵۶۷۸");
        int payeeId = payee.insert();
        Check check = new Check(500000.0, System.currentTimeMillis(), 23, "PAY", "PENDING");
        check.setRecipOrPayer(payeeId);
        int id = check.insert(false);
        assertEquals("رضا احمدی", stored(id).getPayee().getName());
        // The payee was inserted with Persian digits but is found with ASCII ones, so the
        // assertion holds only if both forms match.
        assertEquals(payeeId, Payee.getByNameAndNationalCode("رضا احمدی", "0012345678").getId());

        payee.delete();
        assertNull(Payee.getByNameAndNationalCode("رضا احمدی", "0012345678"));
        // Clearing the cheque's payee reference to 0 happens off the calling thread, hence
        // waitFor.
        waitFor(() -> stored(id).getRecipOrPayer() == 0);
    }

    @Test
    public void duplicateReminderRuleIsRefused() {
        Calendar nine = Calendar.getInstance();
        // 9 × 3600 × 1000 = 32,400,000 ms from the epoch.
        nine.setTimeInMillis(9 * 3600 * 1000L);
        CheckReminder rule = new CheckReminder();
        rule.setTime(nine);
        rule.setDateOffset("1^D");
        assertTrue(rule.insert() > 0);

        CheckReminder same = new CheckReminder();
        same.setTime(nine);
        same.setDateOffset("1^D");
        // A second rule with the same time and offset string is refused with -1.
        assertEquals(-1, same.insert());

        same.setDateOffset("1^W");
        // Changing only the offset string makes the rule distinct, leaving two stored rules.
        assertTrue(same.insert() > 0);
        assertEquals(2, CheckReminder.loadAll().size());
    }

    @Test
    public void providerAnswersCallsAndQueries() {
        Uri uri = Uri.parse("content://com.prirevo.yadavarecheck2.YadavarCP/cte");
        X_ModulesPh.Companion.saveValue("APP_VERSION", "2.5");
        // payments enabled and no licence bought
        PaymentPH.Companion.saveValue("PURCHASE_STATUS", "true");

        Bundle version = RuntimeEnvironment.getApplication().getContentResolver().call(uri, "GetVersion", null, null);
        assertEquals("2.5", version.getString("GetVersion"));
        Bundle license = RuntimeEnvironment.getApplication().getContentResolver().call(uri, "HasLicense", null, null);
        // The default passed is true, so false proves the provider answered false while payments
        // are on and no licence exists.
        assertFalse(license.getBoolean("HasLicense", true));

        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri,
                new String[]{"ID", "chkPrice"}, "chkCheckMode = ?", new String[]{"RECEIVE"}, null)) {
            // Only the second sample cheque is RECEIVE; the projection returns its ID and price of
            // 2,000,000.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(2, cursor.getInt(0));
            assertEquals(2000000.0, cursor.getDouble(1), 0);
        }
    }
}
