/*
 * Wraps a Drive v3 client so that each list, upload, download, delete and rename runs as a Task on
 * this instance's own single thread. Calls made through one helper therefore run one after
 * another, in the order they were made, and any exception thrown by a call fails its Task.
 */
package modules.Backup;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the Drive v3 calls of the backups on a background thread, one at a time. Each call returns
 * a Task whose listeners run on the main thread. Backups live in the hidden appDataFolder.
 */
public class DriveServiceHelper {

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Drive driveService;

    public DriveServiceHelper(Drive driveService) {
        this.driveService = driveService;
    }

    /**
     * Every file of appDataFolder, newest first, fetched pageSize files a page.
     */
    public Task<ArrayList<File>> listFiles(int pageSize) {
        return Tasks.call(executor, () -> {
            ArrayList<File> files = new ArrayList<>();
            String pageToken = null;
            do {
                // The first request goes without a token. Each later one passes the token from the
                // page before, until Drive returns none.
                FileList page = driveService.files().list()
                        .setSpaces("appDataFolder")
                        .setOrderBy("modifiedTime desc")
                        .setPageSize(pageSize)
                        .setPageToken(pageToken)
                        .setFields("nextPageToken, files(id, name, size, modifiedTime)")
                        .execute();
                files.addAll(page.getFiles());
                pageToken = page.getNextPageToken();
            } while (pageToken != null);
            return files;
        });
    }

    public Task<File> uploadFile(java.io.File localFile, String name, MediaHttpUploaderProgressListener progressListener) {
        return Tasks.call(executor, () -> {
            // The "appDataFolder" parent puts the file in the app's hidden Drive folder, which
            // listFiles searches.
            File metadata = new File().setName(name).setParents(Collections.singletonList("appDataFolder"));
            // The content is sent as application/zip, whatever the local file's extension.
            Drive.Files.Create create = driveService.files().create(metadata, new FileContent("application/zip", localFile))
                    .setFields("id, name, size, modifiedTime");
            create.getMediaHttpUploader().setProgressListener(progressListener);
            return create.execute();
        });
    }

    public Task<java.io.File> downloadFile(String fileId, java.io.File localFile, MediaHttpDownloaderProgressListener progressListener) {
        return Tasks.call(executor, () -> {
            Drive.Files.Get get = driveService.files().get(fileId);
            get.getMediaHttpDownloader().setProgressListener(progressListener);
            try (OutputStream out = new FileOutputStream(localFile)) {
                // Fetches the file's content rather than its metadata and writes it into
                // localFile. The stream is closed even when the download fails, which may leave a
                // partial file behind.
                get.executeMediaAndDownloadTo(out);
            }
            return localFile;
        });
    }

    public Task<Void> deleteFile(String fileId) {
        return Tasks.call(executor, () -> {
            driveService.files().delete(fileId).execute();
            return null;
        });
    }

    public Task<File> renameFile(String fileId, String name) {
        // Only the name is set in the update body, so every other property of the file stays as it
        // was.
        return Tasks.call(executor, () -> driveService.files().update(fileId, new File().setName(name)).execute());
    }
}
