/*
 * Backs the app up to Google Drive and restores it. A backup packs the database, the preferences
 * XML file and, when backupImages is set, each file directly in the images directory into one zip
 * in the cache directory, uploads it through DriveServiceHelper, then deletes the local zip. A
 * restore downloads such a zip, unpacks it entry by entry into the same places, then deletes it.
 * Packing, unpacking and deleting run on one static single-thread executor, and the Drive calls
 * run on the helper's own thread; each step starts on the previous Task's success. The database is
 * closed before it is copied in either direction, and a restore fails when the zip has no database
 * entry.
 */
package modules.Backup;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.prirevo.yadavarecheck2.data.db.DBManager;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import modules.AcceptDialog;
import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

/**
 * Backs the app up to the Google Drive appDataFolder and restores it: one zip file per backup,
 * holding the database, the preferences file and, when asked, the images. Its name ends in
 * "_android" plus the file extension, "_AUTO_android" for automatic backups. Success, failure and
 * list callbacks run on the main thread.
 */
public class BackupManager {

    /**
     * The two larger maximum backup counts the backup screen offers.
     */
    public static int retryLimit = 10;
    /**
     * Also the page size listBackups asks Drive for. listFiles keeps following next-page tokens,
     * so this changes only how many requests a listing takes, not how many backups it returns: 120
     * backups take three requests of 50, 50 and 20.
     */
    public static int pageSize = 50;

    /**
     * Prefix of every image entry's name in the zip; unpack recognises image entries by this
     * prefix alone.
     */
    private static final String IMAGES_FOLDER = "images/";
    /**
     * Static, so the packing, unpacking and zip deletions of all instances run one at a time, in
     * the order they are submitted.
     */
    private static final Executor worker = Executors.newSingleThreadExecutor();

    private final Context context;
    private final String dbPath, dbName, dbName2, prefsName, versionName, fileExtension, fileNamePrefix, imagesDir;
    private final boolean autoBackup, backupImages;

    /**
     * dbName is the database's name inside a backup; dbName2 is accepted as well when restoring.
     * fileNamePrefix starts the backup's name, or null for the date and time.
     */
    public BackupManager(Context context, String dbPath, String dbName, String dbName2, String prefsName,
                         String versionName, String fileExtension, String fileNamePrefix, String imagesDir,
                         boolean autoBackup, boolean backupImages) {
        this.context = context;
        this.dbPath = dbPath;
        this.dbName = dbName;
        this.dbName2 = dbName2;
        this.prefsName = prefsName;
        this.versionName = versionName;
        this.fileExtension = fileExtension;
        this.fileNamePrefix = fileNamePrefix;
        this.imagesDir = imagesDir;
        this.autoBackup = autoBackup;
        this.backupImages = backupImages;
    }

    /**
     * Asks before a backup made on another platform is restored; the callback gets the answer.
     */
    public static Dialog showPlatformWarning(Context context, OnSuccessListener<Boolean> callback) {
        return new AcceptDialog(context, "توجه",
                "این فایل پشتیبان در نسخه iOS ساخته شده است و ممکن است همه اطلاعات آن بازیابی نشود. ادامه می دهید؟",
                "انصراف", "ادامه", new AcceptDialog.AcceptDialogVoidCallBack() {
            @Override
            public void onAccept() {
                callback.onSuccess(true);
            }

            @Override
            public void cancel() {
                callback.onSuccess(false);
            }
        }, false);
    }

    public void listBackups(DriveServiceHelper driveServiceHelper, OnSuccessListener<ArrayList<GoogleMetaData>> onList) {
        // Drive reports no size for some files, so a missing size becomes 0. The modified time is
        // stored as epoch milliseconds.
        driveServiceHelper.listFiles(pageSize).addOnSuccessListener(files -> {
            ArrayList<GoogleMetaData> metadataList = new ArrayList<>();
            for (com.google.api.services.drive.model.File file : files) {
                metadataList.add(new GoogleMetaData(file.getName(), file.getId(),
                        file.getSize() == null ? 0 : file.getSize(), file.getModifiedTime().getValue()));
            }
            onList.onSuccess(metadataList);
        });
    }

    public void uploadBackup(DriveServiceHelper driveServiceHelper, OnSuccessListener<Void> onSuccess,
                             OnFailureListener onFailure, MediaHttpUploaderProgressListener progressListener) {
        // Drops the uploaded file's metadata; callers learn only that the upload succeeded.
        upload(driveServiceHelper, false, progressListener)
                .addOnSuccessListener(file -> onSuccess.onSuccess(null))
                .addOnFailureListener(onFailure);
    }

    /**
     * Backs up automatically when automatic backups are on and the period (Daily, Weekly or
     * Monthly) has passed since lastBackupMillis; onSuccess then gets true. Otherwise nothing
     * happens.
     */
    public void runAutoBackupIfDue(DriveServiceHelper driveServiceHelper, String lastBackupMillis, String period,
                                   OnSuccessListener<Boolean> onSuccess, OnFailureListener onFailure) {
        Calendar due = Calendar.getInstance();
        // lastBackupMillis must be a decimal count of epoch milliseconds, or this throws
        // NumberFormatException before anything else happens.
        due.setTimeInMillis(Long.parseLong(lastBackupMillis));
        // "Daily" and any unrecognised period both fall to the default and add one day. Weekly
        // adds seven days, and Monthly adds one calendar month.
        switch (period) {
            case "Weekly":
                due.add(Calendar.WEEK_OF_YEAR, 1);
                break;
            case "Monthly":
                due.add(Calendar.MONTH, 1);
                break;
            default:
                due.add(Calendar.DAY_OF_YEAR, 1);
        }
        // The period has passed once now reaches the due time. For a last backup at T with Weekly,
        // any call before T plus one week returns here, and any call at or after it uploads. When
        // autoBackup is off, neither callback is ever called.
        if (!autoBackup || due.getTimeInMillis() > System.currentTimeMillis())
            return;
        upload(driveServiceHelper, true, null)
                .addOnSuccessListener(file -> onSuccess.onSuccess(true))
                .addOnFailureListener(onFailure);
    }

    /**
     * Restores the backup over the database, the preferences and the images. The preferences named
     * in keptPrefKeys keep their current values.
     */
    public void downloadBackup(DriveServiceHelper driveServiceHelper, GoogleMetaData metaData, ArrayList<String> keptPrefKeys,
                               MediaHttpDownloaderProgressListener progressListener, OnSuccessListener<Void> onSuccess,
                               OnFailureListener onFailure) {
        // The name is fixed, so each restore overwrites the zip left in the cache directory by an
        // earlier one.
        File zip = new File(context.getCacheDir(), "restore" + fileExtension);
        driveServiceHelper.downloadFile(metaData.getFileId(), zip, progressListener)
                .onSuccessTask(worker, file -> {
                    unpack(file, keptPrefKeys);
                    return Tasks.forResult((Void) null);
                })
                .addOnCompleteListener(worker, task -> zip.delete())
                .addOnSuccessListener(onSuccess)
                .addOnFailureListener(onFailure);
    }

    private Task<com.google.api.services.drive.model.File> upload(DriveServiceHelper driveServiceHelper, boolean automatic,
                                                                  MediaHttpUploaderProgressListener progressListener) {
        // With no prefix, the name starts with the current Persian-calendar date and time in the
        // pattern Y-m-d_H-i. An automatic backup then gets "_AUTO_android" plus the extension
        // after it, and a manual one "_android" plus the extension.
        String prefix = fileNamePrefix != null ? fileNamePrefix : new PersianDateFormat("Y-m-d_H-i").format(new PersianDate());
        File zip = new File(context.getCacheDir(), prefix + (automatic ? "_AUTO" : "") + "_android" + fileExtension);
        // the database is closed here, on the main thread, as the app's own calls do, so that it
        // is whole in its file; its next use opens it again
        DBManager.closeDatabase();
        // pack runs on the worker. Its zip is handed to the helper's upload thread, and the zip is
        // deleted on the worker after the upload, whether the upload succeeded or failed.
        return Tasks.call(worker, () -> pack(zip))
                .onSuccessTask(worker, packed -> driveServiceHelper.uploadFile(packed, packed.getName(), progressListener))
                .addOnCompleteListener(worker, task -> zip.delete());
    }

    private File pack(File zip) throws IOException {
        // apply() writes the preferences later; an empty commit waits until the file is current
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().commit();
        // The zip comment carries versionName. Entries are the database under dbName, the
        // preferences under prefsName plus ".xml", and the images under IMAGES_FOLDER.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.setComment(versionName);
            // addEntry skips a missing file without error. A missing database therefore yields a
            // zip that unpack later rejects.
            addEntry(out, dbName, new File(dbPath));
            // getFilesDir's parent is the app's data directory, where the preferences file lives
            // under shared_prefs.
            addEntry(out, prefsName + ".xml", new File(context.getFilesDir().getParentFile(), "shared_prefs/" + prefsName + ".xml"));
            // listFiles returns null when imagesDir is missing or is not a directory.
            // Subdirectories are listed, but addEntry's isFile check leaves them out.
            File[] images = new File(imagesDir).listFiles();
            if (backupImages && images != null) {
                for (File image : images)
                    addEntry(out, IMAGES_FOLDER + image.getName(), image);
            }
        }
        return zip;
    }

    private void unpack(File zip, ArrayList<String> keptPrefKeys) throws Exception {
        boolean hasDatabase = false;
        // Entries are handled in whatever order the zip holds them. Names matching none of the
        // branches are skipped.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                String name = entry.getName();
                // A zip holding its database under either name restores. If both names are
                // present, the later entry overwrites the earlier one.
                if (name.equals(dbName) || name.equals(dbName2)) {
                    DBManager.closeDatabase();
                    // deleteDatabase also removes the database's journal, -shm and -wal files, so
                    // none of the old database's files are left beside the copied one.
                    SQLiteDatabase.deleteDatabase(new File(dbPath));
                    // copy reads only up to the end of the current entry and does not close the
                    // zip stream, so the loop can go on to the next entry.
                    copy(in, new File(dbPath));
                    hasDatabase = true;
                } else if (name.equals(prefsName + ".xml")) {
                    restorePreferences(in, keptPrefKeys);
                } else if (name.startsWith(IMAGES_FOLDER)) {
                    // Only the entry name's last path segment is kept, so "images/a/b.png" is
                    // written as b.png directly in imagesDir.
                    copy(in, new File(imagesDir, new File(name).getName()));
                }
            }
        }
        // Checked after the loop, so the preferences and images of a zip without a database have
        // already been written when this failure is reported.
        if (!hasDatabase)
            throw new IOException("No database in " + zip.getName());
    }

    /**
     * Replaces the preferences with those of the backup's XML file (the form Android writes them
     * in), except for the kept keys.
     */
    private void restorePreferences(InputStream in, ArrayList<String> keptPrefKeys) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every current key that is not kept. A key absent from the backup is then gone,
        // and a kept key keeps its value because the backup's entries for it are skipped below.
        for (String key : preferences.getAll().keySet()) {
            if (!keptPrefKeys.contains(key))
                editor.remove(key);
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        String setName = null;
        Set<String> set = null;
        // Walks the preferences XML: a map root holding string, boolean, int, long and float
        // elements, plus set elements that wrap unnamed string elements.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Tested before the START_TAG filter below, which would otherwise skip every end tag.
            // An empty <set name="k" /> still reports both events, so it restores as an empty set.
            if (event == XmlPullParser.END_TAG && parser.getName().equals("set")) {
                if (!keptPrefKeys.contains(setName))
                    editor.putStringSet(setName, set);
                set = null;
            }
            if (event != XmlPullParser.START_TAG)
                continue;
            String tag = parser.getName();
            String key = parser.getAttributeValue(null, "name");
            String value = parser.getAttributeValue(null, "value");
            if (tag.equals("set")) {
                setName = key;
                set = new HashSet<>();
            } else if (tag.equals("string") && set != null) {
                // nextText consumes the element up to its end tag, so a string's own end tag never
                // reaches the set check above.
                set.add(parser.nextText());
            } else if (key != null && !keptPrefKeys.contains(key)) {
                switch (tag) {
                    case "string":
                        editor.putString(key, parser.nextText());
                        break;
                    case "boolean":
                        // For example, <int name="count" value="3" /> becomes putInt("count", 3).
                        // A malformed number throws and fails the whole restore.
                        editor.putBoolean(key, Boolean.parseBoolean(value));
                        break;
                    case "int":
                        editor.putInt(key, Integer.parseInt(value));
                        break;
                    case "long":
                        editor.putLong(key, Long.parseLong(value));
                        break;
                    case "float":
                        editor.putFloat(key, Float.parseFloat(value));
                        break;
                }
            }
        }
        // commit writes synchronously, so the restored preferences are on disk before unpack
        // returns.
        editor.commit();
    }

    private static void addEntry(ZipOutputStream out, String name, File file) throws IOException {
        // A missing file, or a directory, adds no entry at all.
        if (!file.isFile())
            return;
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            copy(in, out);
        }
        out.closeEntry();
    }

    private static void copy(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Copies until read returns -1: the end of a file, or the end of the current entry for a
        // zip stream.
        for (int n; (n = in.read(buffer)) != -1; )
            out.write(buffer, 0, n);
    }
}
