/*
 * Tests the QR scan of a Sayad cheque, cheque images from the camera and the gallery, and the
 * image viewer, with native graphics so bitmaps hold real pixels. setUp starts StubServer on a
 * temp folder and grants camera and storage permissions; a scan comes either from a generated QR
 * PNG whose path is put in CodeScanner.IMAGE_PROPERTY, or from calling the scanner's private
 * handleScanResult by reflection. Dialog contents are found with inDialog, results travel back to
 * MainActivity through receiveResult, and server-side logging is checked by polling
 * vendor/messages.json. tearDown clears the image property so a scanner in a later test does not
 * read an old picture.
 */
package com.prirevo.yadavarecheck2.ui;

import static com.prirevo.yadavarecheck2.TestLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.prirevo.lib_modules.ui.act.CameraAct;
import com.prirevo.lib_modules.ui.act.DocumentViewerAct;
import com.prirevo.x_payment3.PaymentPH;
import com.prirevo.x_payment3.models.License;
import com.prirevo.x_utils.X_DocumentViewerAct;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.Payee;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.activity.QRScannerActivity;
import com.prirevo.yadavarecheck2.ui.fragment.AddAndEditCheckFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import modules.PublicModules;

/** The QR scan of a Sayad cheque, the cheque images from the camera and the gallery, and the image viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrAndImagesTest {
    /**
     * Sixteen digits; each QR text ends with or contains it, and screens show it with Persian
     * digits.
     */
    private static final String SAYAD_ID = "1234567890123456";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        stubs.server.StubServer.start(folder.getRoot());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        System.clearProperty(CodeScanner.IMAGE_PROPERTY);
    }

    private static void idle() {
        // idleFor advances the fake clock by 100 ms and runs tasks due in that window, so short
        // posted delays also run, unlike a plain idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(View view) {
        // Fails with a clear assertion instead of a NullPointerException when the view is absent.
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** The latest shown dialog that holds the view. */
    private static View inDialog(int id) {
        // Searches newest first and skips dismissed dialogs, because earlier scans in the same
        // test leave their dialogs in the shown list.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null)
                return dialogs.get(i).findViewById(id);
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Waits until the stand-in server has logged a QR text that holds every part. */
    private void awaitLogged(String... parts) throws InterruptedException {
        // Each poll rereads the whole file, so parts logged by different requests all count.
        File log = new File(folder.getRoot(), "vendor/messages.json");
        await(() -> {
            try {
                // A missing file counts as empty and an IOException as not yet, so await keeps
                // polling rather than failing.
                String logged = log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
                for (String part : parts)
                    if (!logged.contains(part))
                        return false;
                return true;
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }

    private File png(String name, Bitmap bitmap) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The picture the camera stand-in looks at: a QR code of the text. */
    private File qrImage(String text) throws Exception {
        // The UTF-8 hint keeps the Persian name intact in the 400 by 400 code.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // Copies each module of the bit matrix to one pixel, black for set and white for unset.
        for (int x = 0; x < 400; x++)
            for (int y = 0; y < 400; y++)
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        return png("qr.png", bitmap);
    }

    private File photo(String name) throws Exception {
        // A plain 120 by 60 bitmap in one colour; the viewer test relies on its width being scaled
        // up to 900.
        Bitmap bitmap = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(20, 120, 200));
        return png(name, bitmap);
    }

    private void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private QRScannerActivity scanner() {
        return Robolectric.buildActivity(QRScannerActivity.class).setup().get();
    }

    private static void scan(QRScannerActivity scanner, String text) {
        // Calls the private method by name, so renaming handleScanResult or changing its String
        // parameter breaks these tests at run time.
        ReflectionHelpers.callInstanceMethod(scanner, "handleScanResult", ReflectionHelpers.ClassParameter.from(String.class, text));
        idle();
    }

    private void openForm(Check check) {
        // Opens the form for an existing cheque in that cheque's own mode.
        main.showFragment(new AddAndEditCheckFragment(main, check, check.getCheckMode()), false);
        idle();
    }

    @Test
    public void scanFromTheDashboardAddsThePayeeAndOpensTheFilledForm() throws Exception {
        // the licence is set paid by the test alone
        PaymentPH.Companion.saveValue("PURCHASE_STATUS", "true");
        License license = new License();
        license.setProductId("app");
        License.Companion.saveLicense(license);
        // Three lines in the code: the cheque id, the name and national code joined by an
        // underscore, then the IBAN.
        System.setProperty(CodeScanner.IMAGE_PROPERTY, qrImage(SAYAD_ID + "\nاحمدی_0012345678\nIR120560000000000000000001").getPath());
        startMain();

        click(main.findViewById(R.id.dashboard_activity_qr_code_btn));
        // The dashboard button starts the scanner for a result, and its intent is reused to build
        // the scanner.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QRScannerActivity.class.getName(), started.intent.getComponent().getClassName());
        QRScannerActivity scanner = Robolectric.buildActivity(QRScannerActivity.class, started.intent).setup().get();
        // The scanner decodes the image from the property path in the background, so the result
        // dialog is awaited.
        await(() -> inDialog(R.id.pop_qr_scan_result_payee_name) != null);

        String name = text(inDialog(R.id.pop_qr_scan_result_payee_name));
        assertEquals("احمدی", name);
        assertEquals(PublicModules.toPersianDigits("0012345678"), text(inDialog(R.id.pop_qr_scan_result_payee_national_code)));
        assertEquals("سامان", text(inDialog(R.id.pop_qr_scan_result_bank_name)));
        assertEquals(PublicModules.toPersianDigits(SAYAD_ID), text(inDialog(R.id.pop_qr_scan_result_check_number)));
        // The inquiry button opens an SMS to the inquiry system number with a body that ends in
        // the cheque id.
        click(inDialog(R.id.pop_qr_scan_result_chk_inquiry_btn));
        Intent sms = shadowOf(scanner).getNextStartedActivity();
        assertEquals("smsto:" + scanner.getString(R.string.check_inquiry_system_number), sms.getData().toString());
        assertTrue(sms.getStringExtra("sms_body").endsWith(SAYAD_ID));
        click(inDialog(R.id.pop_qr_scan_result_share_btn));
        // Sharing goes through a chooser, so the shared text sits in the intent carried in
        // EXTRA_INTENT.
        Intent share = shadowOf(scanner).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(PublicModules.toPersianDigits(SAYAD_ID)));

        // The action button stores the payee, found here by name and national code, and finishes
        // the scanner.
        click(inDialog(R.id.pop_qr_scan_result_action_btn));
        Payee payee = Payee.getByNameAndNationalCode(name, "0012345678");
        assertNotNull(payee);
        assertTrue(scanner.isFinishing());
        // The scanner was built separately, so its result is delivered to MainActivity by hand;
        // without this the form never opens.
        shadowOf(main).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("AddAndEditCheckFragment"));
        // The form shows the raw id, while the dialog showed it in Persian digits.
        assertEquals(SAYAD_ID, text(main.findViewById(R.id.new_and_edit_check_activity_check_inquiry_edit_text)));
        assertEquals("سامان", text(main.findViewById(R.id.new_and_edit_check_activity_check_bank_name_text)));
        assertEquals(payee.getName(), text(main.findViewById(R.id.new_and_edit_check_activity_recipient_text)));
        // the scanned text is logged with the vendor API
        awaitLogged("VALID_QRCODE", SAYAD_ID);
    }

    @Test
    public void qrTextFormsGiveNameCodeBankAndChequeId() {
        QRScannerActivity scanner = scanner();
        // one line: a leading character, name_code, a 24-character IBAN, then the cheque id
        scan(scanner, "1احمدی_0012345678IR1206200000000000000001" + SAYAD_ID);
        assertEquals("احمدی", text(inDialog(R.id.pop_qr_scan_result_payee_name)));
        assertEquals(PublicModules.toPersianDigits("0012345678"), text(inDialog(R.id.pop_qr_scan_result_payee_national_code)));
        assertEquals("آینده", text(inDialog(R.id.pop_qr_scan_result_bank_name)));
        assertEquals(PublicModules.toPersianDigits(SAYAD_ID), text(inDialog(R.id.pop_qr_scan_result_check_number)));
        assertEquals("اضافه کردن چک", text(inDialog(R.id.pop_qr_scan_result_action_btn)));

        // two lines: name and code run together, the cheque id follows the IBAN, an unknown bank code gives bank 90
        scan(scanner, "رضایی0098765432\r\nIR120990000000000000000001" + SAYAD_ID);
        assertEquals("رضایی", text(inDialog(R.id.pop_qr_scan_result_payee_name)));
        assertEquals(PublicModules.toPersianDigits("0098765432"), text(inDialog(R.id.pop_qr_scan_result_payee_national_code)));
        assertEquals("سایر", text(inDialog(R.id.pop_qr_scan_result_bank_name)));
        assertEquals(PublicModules.toPersianDigits(SAYAD_ID), text(inDialog(R.id.pop_qr_scan_result_check_number)));

        // a cheque already stored under that Sayad id is offered for editing
        Check stored = Check.getChecks("RECEIVE").get(0);
        // Only the inquiry column is written, so the rest of the stored cheque stays unchanged.
        stored.setInquiry(SAYAD_ID);
        stored.update(new String[]{Check.CheckCol.chkInquiry.getColumnName()});
        scan(scanner, "1احمدی_0012345678IR1206200000000000000001" + SAYAD_ID);
        assertEquals("ویرایش چک", text(inDialog(R.id.pop_qr_scan_result_action_btn)));
    }

    @Test
    public void anUnknownQrTextShowsTheErrorAndIsLogged() throws Exception {
        QRScannerActivity scanner = scanner();
        scan(scanner, "https://example.com/not a cheque");
        // An unrecognised text opens the error dialog with the invalid-QR message.
        assertEquals(scanner.getString(R.string.qr_is_not_valid_message), text(inDialog(R.id.dialog_error_msg_description)));
        // The expected part has no spaces, so the logged text drops the spaces of the scanned one.
        awaitLogged("UNKNOWN_QRCODE", "notacheque");
    }

    @Test
    public void aCameraPictureIsAttachedToTheCheque() throws Exception {
        startMain();
        // Uses the first RECEIVE cheque, which exists only because the sample data is present at
        // start.
        openForm(Check.getChecks("RECEIVE").get(0));
        click(main.findViewById(R.id.frg_new_and_edit_check_front_image_not_attach_container));
        click(inDialog(R.id.pop_choose_picture_by_camera_container));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The camera choice starts CameraAct for a result with a picName extra that names the
        // file.
        assertEquals(CameraAct.class.getName(), started.intent.getComponent().getClassName());
        CameraAct camera = Robolectric.buildActivity(CameraAct.class, started.intent).setup().get();
        click(camera.findViewById(R.id.act_camera_capture));

        // the camera is a device: the picture it saves as <picName>.png in the cache is made here
        File picture = photo(started.intent.getStringExtra("picName") + ".png");
        // Placed in the camera's cache dir, and that path is handed back as filePath, as the
        // capture would do.
        Files.move(picture.toPath(), new File(camera.getCacheDir(), picture.getName()).toPath());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("filePath", new File(camera.getCacheDir(), picture.getName()).getAbsolutePath()));
        idle();
        // The attached container shows as soon as the result arrives, before anything is saved.
        assertEquals(View.VISIBLE, main.findViewById(R.id.frg_new_and_edit_check_front_image_attached_container).getVisibility());
        click(main.findViewById(R.id.new_and_edit_check_header_save_text));
        // The cheque stores only the file name, and saving copies the file into imagesDirectory.
        assertEquals(picture.getName(), Check.getChecks("RECEIVE").get(0).getFrontImage());
        assertTrue(new File(YadAvareCheck.imagesDirectory, picture.getName()).exists());
    }

    @Test
    public void aGalleryPictureIsSavedWithTheChequeAndShownInTheViewer() throws Exception {
        startMain();
        Check check = Check.getChecks("RECEIVE").get(0);
        openForm(check);
        click(main.findViewById(R.id.frg_new_and_edit_check_front_image_not_attach_container));
        click(inDialog(R.id.pop_choose_picture_from_gallery));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The gallery choice is a plain ACTION_GET_CONTENT request, so any content URI can answer
        // it.
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver serves the PNG for this URI, so the form can read the picked
        // picture.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new FileInputStream(photo("gallery.png")));
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        click(main.findViewById(R.id.new_and_edit_check_header_save_text));
        String name = Check.getChecks("RECEIVE").get(0).getFrontImage();
        assertTrue(new File(YadAvareCheck.imagesDirectory, name).exists());

        // Reopened from the database so the form shows the saved image, whose tap opens the
        // viewer.
        openForm(Check.getChecks("RECEIVE").get(0));
        click(main.findViewById(R.id.frg_new_and_edit_check_front_image_img));
        Intent open = shadowOf(main).getNextStartedActivity();
        DocumentViewerAct viewer = Robolectric.buildActivity(DocumentViewerAct.class, open).setup().get();
        idle();
        assertEquals(main.getString(R.string.check_front_img_title), text(viewer.findViewById(R.id.act_document_viewer_title)));
        // the gallery picture is stored scaled to 900 pixels wide
        ImageView image = viewer.findViewById(R.id.act_document_viewer_image_view);
        // The 120-pixel-wide gallery picture comes back 900 pixels wide, so a stored image that
        // kept its size would fail here.
        assertEquals(900, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    // a picture that is gone leaves the viewer empty instead of closing the app
    @Test
    public void imageViewerOnAMissingFileStaysOpenAndEmpty() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The path points into the temp folder at a file that is never created.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), X_DocumentViewerAct.class)
                .putExtra(X_DocumentViewerAct.EXTRA_FILE_PATH, new File(folder.getRoot(), "gone.jpg").getPath())
                .putExtra(X_DocumentViewerAct.EXTRA_APP_NAME, "app");
        X_DocumentViewerAct viewer = Robolectric.buildActivity(X_DocumentViewerAct.class, open).setup().get();
        idle();
        // No drawable is set, and setup finishing without an exception shows the viewer stayed
        // open.
        assertNull(((ImageView) viewer.findViewById(R.id.act_document_viewer_image_view)).getDrawable());
    }
}
