/*
 * Starts the application: it fixes a Farsi locale and a light theme, opens the database, loads
 * preferences, config, fonts and the store, then runs first-launch and version-gated upkeep before
 * building the payment object. Results land in public static fields that the static helpers here
 * read, so those helpers work only after onCreate has filled them. Order matters: the preference
 * file is renamed before it is opened, instance is set before the store key lookup, and the run
 * count rises before the first-launch check reads it.
 */
package com.prirevo.yadavarecheck2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mtramin.rxfingerprint.RxFingerprint;
import com.prirevo.x_notification.X_NotificationPublisher;
import com.prirevo.x_notification.X_NotificationUtils;
import com.prirevo.x_payment3.models.License;
import com.prirevo.x_payment3.models.Payment;
import com.prirevo.x_payment3.models.enums.AppModuleType;
import com.prirevo.x_payment3.models.enums.Store;
import com.prirevo.x_utils.X_App;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.x_utils.enums.FirebaseEventType;
import com.prirevo.yadavarecheck2.data.db.DBManager;
import com.prirevo.yadavarecheck2.data.model.Bank;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import modules.ForegroundCheckTask;
import modules.PermissionHelper;
import modules.PublicModules;
import modules.localization.xCurrency;

import org.json.JSONException;
import org.json.JSONObject;

import saman.zamani.persiandate.PersianDate;

public class YadAvareCheck extends MultiDexApplication {

    public static String fileExtension;
    public static String apiBaseUrl;
    public static X_NotificationUtils notificationUtils;
    public static File imagesDirectory, cacheDirectory;
    public static xCurrency currency;
    public static String platform;
    public static Typeface fontRegular, fontBold, fontLight, fontYekan;
    public static boolean fingerprintAvailable;
    public static String imageDirectoryName;
    public static YadAvareCheck instance;
    public static Payment payment;
    public static JSONObject appConfig;
    public static Store store;
    public static String appId;
    public static String versionName;
    public static String sharedKeyPrefix;
    public static String defaultFontPath = "fonts/IRANYekanMobileRegular.ttf";

    static {
        // Runs once when the class loads, so these factory properties are in place before any code
        // reads them.
        System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl");
    }

    public static boolean isAppInForeground(Context context) throws ExecutionException, InterruptedException {
        ForegroundCheckTask checkTask = new ForegroundCheckTask();
        // get() makes the caller wait until the task yields its boolean. An interrupt or a failure
        // inside the task comes out as the declared exceptions.
        return checkTask.execute(context).get();
    }

    private void initFingerprint() {
        fingerprintAvailable = RxFingerprint.isAvailable(this);
    }

    /**
     * An old preference file named null.xml is renamed to the file name from the
     * yadavar_shared_preferences resource, so its values carry over. onCreate calls this before
     * initConfig opens that file.
     */
    private void renameSharedPrefsFile() {
        File file = new File(getFilesDir().getParent(), "shared_prefs/" + "null.xml");
        if (file.exists()) {
            File newFile = new File(getFilesDir().getParent() + "/shared_prefs", getResources().getString(R.string.yadavar_shared_preferences) + ".xml");
            file.renameTo(newFile);
        }
    }

    /**
     * Each listed store is kept only if its client package is installed, otherwise store falls
     * back to Store.GooglePlay. Any other store value passes through unchanged.
     */
    private void switchToGooglePlayIfMissing() {
        switch (store) {
            case Bazaar:
                if (!PublicModules.isPackageInstalled(this, "com.farsitel.bazaar")) {
                    store = Store.GooglePlay;
                }
                break;
            case Myket:
                if (!PublicModules.isPackageInstalled(this, "ir.mservices.market")) {
                    store = Store.GooglePlay;
                }
                break;
            case IranApps:
                if (!PublicModules.isPackageInstalled(this, "ir.tgbs.android.iranapp")) {
                    store = Store.GooglePlay;
                }
                break;
            case CharKhoone:
                if (!PublicModules.isPackageInstalled(this, "net.jhoobin.jhub.charkhune")) {
                    store = Store.GooglePlay;
                }
                break;
        }
    }

    /**
     * Deletes each file in imagesDirectory whose name no check row uses as a front or back image.
     * For example, with files a.png and b.png and only a.png in T_Checks, b.png is deleted. An
     * exception in the loop stops the remaining deletes and is only logged.
     */
    public static void deleteUselessImages(final Context context) {

        PublicModules.prepareDirectories(context);

        // Reads All Images From Files
        final ArrayList<String> imageNames_Files = new ArrayList<>(Arrays.asList(imagesDirectory.list()));

        // Reads All Images From DB
        ArrayList<String> imageNames_Db = getImageNamesInDb();

        try {
            /* Deletes Useless Images From App Files */
            for (int i = 0; i < imageNames_Files.size(); i++) {
                String imageName = imageNames_Files.get(i);
                if (!imageNames_Db.contains(imageName)) {
                    File file = new File(imagesDirectory.getAbsolutePath() + "/" + imageName);
                    Log.i("shouldDeleteImages", file.getName() + " (Deleted!)");
                    file.delete();
                }
            }
        } catch (Exception e) {
            Log.e("deleteUselessImages", e.getMessage());
        }
    }

    public static void emptyTempDirectory(final Context context) {

        final String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        // The lambda receives the temp directory path and deletes each entry listed there.
        new PermissionHelper(context, "پاک کردن فایل های Temp", PublicModules.buildPermissionDeniedMessage(context, "Storage", "", "پاک کردن فایل های Temp"), permissions, () -> PublicModules.getTempDirectory(path -> {
            File file = new File(path);
            String[] files = file.list();
            // list() returns null when the path is not a readable directory, and in that case
            // nothing is deleted.
            if (files != null) {
                if (files.length > 0) {
                    // Reads all files in the selected directory
                    final ArrayList<String> fileNames = new ArrayList<>(Arrays.asList(files));
                    try {
                        /* Deletes every file in the selected directory */
                        for (int i = 0; i < fileNames.size(); i++) {
                            String fileName = fileNames.get(i);
                            File file1 = new File(file.getAbsolutePath() + "/" + fileName);
                            file1.delete();
                        }
                    } catch (Exception e) {
                        Log.e("emptyTempDirectory", e.getMessage());
                    }
                }
            }

        }), null, null, null);

    }

    /**
     * Logs one event named by the enum value, tagged with the store code, the saved TX_USER_NUMBER
     * and the app version. store must already be set by onCreate, or store.getCode() throws.
     */
    public static void logFirebaseEvent(Context context, FirebaseEventType eventType) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("source", store.getCode());
        bundle.putString("username", X_ModulesPh.Companion.getString("TX_USER_NUMBER"));
        bundle.putString("version", versionName);
        mFirebaseAnalytics.logEvent(eventType.getValue(), bundle);
    }

    /**
     * Returns the public key string resource for the active store. Store.GooglePlay and any other
     * unlisted store get an empty string. It reads through instance, so onCreate must have set
     * that field first.
     */
    private static String getStorePublicKey() {
        switch (store) {
            case Bazaar:
                return instance.getString(R.string.yadavar_bazaar_base64EncodedPublicKey);
            case Myket:
                return instance.getString(R.string.yadavar_myket_base64EncodedPublicKey);
            case IranApps:
                return instance.getString(R.string.yadavar_irapps_base64EncodedPublicKey);
            case CharKhoone:
                return instance.getString(R.string.yadavar_charkhoone_base64EncodedPublicKey);
        }
        return "";
    }

    /**
     * Collects every non-empty front and back image name from T_Checks. UNION also drops
     * duplicates, so a name used twice appears once. The database is opened for the query and
     * closed before returning.
     */
    public static ArrayList<String> getImageNamesInDb() {
        ArrayList<String> images = new ArrayList<>();
        String image = "";
        DBManager.openReadableDatabase();
        String str = "SELECT ifnull(chkFrontImage,'') 'Images' FROM T_Checks WHERE chkFrontImage!=''\n" +
                "UNiON SELECT ifnull(chkBackImage,'') 'Images' FROM T_Checks WHERE chkBackImage!=''";
        Cursor cursor = DBManager.database.rawQuery(str, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            image = cursor.getString(cursor.getColumnIndex("Images"));
            if (!image.equals("")) {
                images.add(image);
            }
            cursor.moveToNext();
        }
        cursor.close();
        DBManager.closeDatabase();
        return images;
    }

    /**
     * Sets the static identifiers and paths, opens preferences and loads AppConfig.json from the
     * assets into appConfig. A failed package lookup leaves versionName null, and an unreadable or
     * malformed AppConfig.json leaves appConfig null, because both errors are only printed.
     */
    private void initConfig() {
        appId = "yadavarecheck2";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sharedKeyPrefix = PublicModules.buildMacBasedId(this, "YADAVARECHECK2_");
        apiBaseUrl = "https://api.vendor.example/api/app";
        platform = "android";
        fileExtension = ".yad";
        imageDirectoryName = "YadavarImages";
        PreferencesHelper.init(this);
        notificationUtils = new X_NotificationUtils(this, MainActivity.class, getResources().getString(R.string.app_name_fa), R.mipmap.ic_launcher, getResources().getString(R.string.notification_put_id), X_NotificationPublisher.class);
        currency = new xCurrency(this);
        try {
            InputStream inputStream = getAssets().open("AppConfig.json");
            int size = inputStream.available();
            byte[] bytes = new byte[size];
            inputStream.read(bytes);
            inputStream.close();
            appConfig = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException i) {
            i.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // mkdir creates just this one level, which is enough because getFilesDir() already exists.
        imagesDirectory = new File(getFilesDir(), imageDirectoryName);
        if (!imagesDirectory.exists()) {
            imagesDirectory.mkdir();
        }
        cacheDirectory = getCacheDir();
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
    }

    private void initStore() {
        store = Store.GooglePlay;
        if (store != Store.GooglePlay) {
            switchToGooglePlayIfMissing();
        }
    }

    /**
     * Runs only when the run count reads exactly 1, which, since incrementRunCount runs just
     * before, means the stored count was 0 at launch. It inserts a pending PAY check dated
     * tomorrow and a pending RECEIVE check dated three days ahead, because addDay(2) moves on the
     * same date from tomorrow. A non-numeric APP_RUN_COUNT makes parseInt throw
     * NumberFormatException.
     */
    private void createSampleChecks() {
        int appRunCount = Integer.parseInt(X_ModulesPh.Companion.getString("APP_RUN_COUNT"));
        if (appRunCount == 1) {
            PersianDate persianDate = new PersianDate();
            persianDate.addDay(1);
            long checkDate = persianDate.getTime();
            new Check(1500000.0, checkDate, 28, "PAY", "PENDING").insert(false);
            persianDate.addDay(2);
            long checkDate2 = persianDate.getTime();
            new Check(2000000.0, checkDate2, 23, "RECEIVE", "PENDING").insert(true);

            notificationUtils.scheduleWelcomeNotifications();
        }
    }

    /**
     * Changes the given context's resources to Farsi in place, keeping the current display
     * metrics.
     */
    public static void setFarsiLocale(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale("fa"));
        res.updateConfiguration(conf, dm);
    }

    /**
     * Runs only while the stored APP_VERSION is below 2.2. Each image is scaled with
     * scaleBitmap(…, 900) and saved as PNG under its name plus .tmp. The original is replaced only
     * if that file exists, is non-empty and the original was deleted. Unreadable images are
     * skipped, and any exception stops the remaining files.
     */
    public static void resizeOldImages() {
        if (compareVersions(X_ModulesPh.Companion.getString("APP_VERSION"), "2.2") < 0) {
            try {
                ArrayList<File> files = new ArrayList<>(Arrays.asList(imagesDirectory.listFiles()));
                for (int i = 0; i < files.size(); i++) {
                    File file = files.get(i);
                    String path = file.getParentFile().getAbsolutePath();
                    String name = file.getName();
                    Bitmap bitmap = PublicModules.loadBitmapFile(file.getAbsolutePath());
                    if (bitmap == null) continue;
                    Bitmap resizedImage = PublicModules.scaleBitmap(bitmap, 900);
                    if (resizedImage == null) continue;
                    File tmp = new File(path, name + ".tmp");
                    PublicModules.saveBitmap(resizedImage, path, tmp.getName(), Bitmap.CompressFormat.PNG);
                    if (tmp.exists() && tmp.length() > 0 && file.delete()) {
                        tmp.renameTo(file);
                    }
                }
            } catch (Exception e) {
                Log.e("resizeOldImages", "resize failed", e);
            }
        }
    }

    /**
     * Compares dotted versions part by part, using the leading digits of each part. Missing or
     * non-numeric parts count as 0, and the result is -1, 0 or 1. Examples: "2.1.9" against "2.2"
     * gives -1; "1.5" against "1.5.0" gives 0; "1.10" against "1.9" gives 1, because parts compare
     * as numbers.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // The regex keeps only the leading digits, so "3beta" becomes "3" and "rc1" becomes
            // "".
            String p = i < x.length ? x[i].replaceAll("^(\\d*).*$", "$1") : "";
            String q = i < y.length ? y[i].replaceAll("^(\\d*).*$", "$1") : "";
            long m = p.isEmpty() ? 0 : Long.parseLong(p);
            long n = q.isEmpty() ? 0 : Long.parseLong(q);
            if (m != n) return m < n ? -1 : 1;
        }
        return 0;
    }

    /**
     * Reads APP_RUN_COUNT, adds one and stores it back as a string. This must run before
     * createSampleChecks, which treats a count of 1 as the first launch.
     */
    private void incrementRunCount() {
        int appRunCount = Integer.parseInt(X_ModulesPh.Companion.getString("APP_RUN_COUNT"));
        appRunCount++;
        X_ModulesPh.Companion.saveValue("APP_RUN_COUNT", String.valueOf(appRunCount));
    }

    /**
     * Sets the JVM default locale to Farsi and returns a context that uses it. API 24 and later
     * get a new configuration context, while older versions update the existing resources in place
     * and return the same context.
     */
    private Context wrapLocale(Context context) {
        Locale locale = new Locale("fa");
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = createLocaleContext(context, locale);
        } else {
            context = updateLocaleLegacy(context, locale);
        }
        return context;
    }

    /**
     * Scans T_Banks for a row whose bnkIbanCode is "078" and stops at the first match. If there is
     * none, it inserts a bank with that code, order 1 and the logo from appConfig's
     * Bank_Update_Middle_East entry. An SQLException while scanning leaves the flag false, so the
     * bank is inserted.
     */
    public static void addDefaultBankIfMissing() {
        DBManager.openWritableDatabase();
        boolean containMellat = false;
        try {
            Cursor cursor = DBManager.database.rawQuery("SELECT * FROM T_Banks", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String bankIbanCode = cursor.getString(cursor.getColumnIndex("bnkIbanCode"));
                if (bankIbanCode != null) {
                    // The flag is assigned rather than OR-ed, but the break right after a match
                    // keeps a true value from being overwritten by later rows.
                    containMellat = bankIbanCode.equals("078");
                    if (containMellat) break;
                }
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException e) {
        }

        if (!containMellat) {
            Bank bankMellat = new Bank();
            bankMellat.setTitle("خاورمیانه");
            try {
                bankMellat.setLogoSrc(appConfig.getString("Bank_Update_Middle_East"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            bankMellat.setDeleted(false);
            bankMellat.setOrder(1);
            bankMellat.setIbanCode("078");
            bankMellat.insert();
        }
        DBManager.closeDatabase();
    }

    private Context createLocaleContext(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    private Context updateLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context before it is attached makes the application's resources Farsi
        // from the start, before onCreate runs.
        super.attachBaseContext(wrapLocale(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // The database manager is created before any later step here that reads or writes the
        // database.
        new DBManager(this);
        renameSharedPrefsFile();
        initConfig();
        // Set after initConfig but before getStorePublicKey runs in the payment step, which reads
        // resources through it.
        instance = this;
        fontLight = Typeface.createFromAsset(getAssets(), "fonts/IRANYekanMobileLight.ttf");
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/IRANYekanMobileBold.ttf");
        fontRegular = Typeface.createFromAsset(getAssets(), "fonts/IRANYekanMobileRegular.ttf");
        fontYekan = Typeface.createFromAsset(getAssets(), "fonts/yekan.ttf");

        // Injects fonts so that views use the regular font by default, or the one named by the
        // fontPath attribute.
        ViewPump.Builder builder = ViewPump.builder();
        builder.addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath(defaultFontPath)
                .setFontAttrId(R.attr.fontPath)
                .build())
        );
        ViewPump.init(builder.build());

        initStore();
        incrementRunCount();
        createSampleChecks();
        initFingerprint();
        notificationUtils.scheduleMissUNotifications();
        // Version gates compare against the APP_VERSION stored through X_ModulesPh. A value below
        // 1.5 adds the default bank, and resizeOldImages applies its own 2.2 gate.
        String oldVersion = X_ModulesPh.Companion.getString("APP_VERSION");
        if (compareVersions(oldVersion, "1.5") < 0) addDefaultBankIfMissing();
        PublicModules.logUserAnalytics(getBaseContext(), store.getCode(), "", License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION));
        // Unreferenced images are removed before the resize pass, so only images a check still
        // uses get resized.
        deleteUselessImages(this);
        resizeOldImages();

        // Built last, once store and instance are set, because it takes the store and that store's
        // public key.
        payment = new Payment(this, R.drawable.ic_yadavarecheck, appId, store, versionName
                , getString(R.string.app_name_fa), getStorePublicKey()
                , new ArrayList(Arrays.asList(getResources().getStringArray(R.array.limitation_text))), new Locale("fa"), notificationUtils);
        new X_App(appId, store.getCode(), versionName, sharedKeyPrefix, platform);
    }
}
