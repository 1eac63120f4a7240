/*
 * Runs a full-screen camera screen that takes one picture and returns its file path to the caller.
 * onCreate reads the required extras, asks for camera and storage permissions (plus audio when
 * requested), binds the CameraView and wires the capture and switch buttons. The view is also
 * opened and closed from onResume and onPause. Each button press re-runs the permission check and
 * acts only once every listed permission is granted. A taken picture is written to the cache
 * directory, or to a directory the caller supplies, named after the picName extra, and the
 * activity finishes with RESULT_OK and a filePath extra.
 */
package com.prirevo.x_utils;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class X_CameraAct extends AppCompatActivity {
    CameraView cameraView;
    ImageView captureButton, switchButton;
    private String cacheDirPath;
    private String picName;
    private List<String> permissions;
    private String appName;
    private boolean audioPermission;
    private String appFeature;

    /**
     * Builds a new X_PermissionHelper on every call. When all permissions are already granted, the
     * helper runs the callback at once; otherwise it shows the explanation dialog first. A null
     * callback only requests the permissions.
     */
    private void checkCameraPermissions(@Nullable PermissionCallBack callBack) {
        new X_PermissionHelper(this, appFeature, X_Utils.Companion.buildPermissionMessage(this, "Camera, Storage", appName, appFeature), permissions.toArray(new String[0]), () -> {
            if (callBack != null)
                callBack.onGranted();
        }, null, null, null);
    }

    /**
     * Decodes the file and rotates it by the angle its EXIF orientation tag records. For example,
     * ROTATE_90 on a 4000x3000 source returns a 3000x4000 bitmap. Throws IOException when decoding
     * fails or the EXIF data cannot be read.
     */
    public static Bitmap getRotatedBitmap(File file) throws IOException {
        Bitmap source = X_Utils.Companion.loadBitmap(file.getAbsolutePath());
        if (source == null) throw new IOException("cannot decode " + file);
        ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        // Any orientation other than the three rotations, including flips and a missing tag,
        // leaves the angle at 0 and the image unturned.
        int rotationAngle = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationAngle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationAngle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationAngle = 270;
                break;
        }
        Matrix matrix = new Matrix();

        if (rotationAngle != 0) {
            matrix.preRotate(rotationAngle);
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    private void bindViews() {
        cameraView = findViewById(R.id.act_camera_camera_view);
        // Relies on readIntentExtras having already set audioPermission.
        cameraView.setAudio(audioPermission ? Audio.ON : Audio.OFF);
        captureButton = findViewById(R.id.act_camera_capture);
        switchButton = findViewById(R.id.act_camera_switch);
        // Ties the camera to the activity lifecycle, in addition to the explicit open, close and
        // destroy calls below.
        cameraView.setLifecycleOwner(this);
    }

    /**
     * Fills the permission list and reads all extras. picName, appName and appFeature are
     * mandatory, and a missing one throws, which ends the activity during onCreate.
     */
    private void readIntentExtras() {
        permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        // Default output directory, replaced below only when requestFilePath is present and
        // non-null.
        cacheDirPath = getCacheDir().getAbsolutePath();

        if (getIntent().hasExtra("picName")) {
            picName = getIntent().getStringExtra("picName");
        } else {
            throw new RuntimeException("You should put picture's name with 'picName' key");
        }

        if (getIntent().hasExtra("appName")) {
            appName = getIntent().getStringExtra("appName");
        } else {
            throw new RuntimeException("You should put app name with 'appName' key");
        }

        if (getIntent().hasExtra("appFeature")) {
            appFeature = getIntent().getStringExtra("appFeature");
        } else {
            throw new RuntimeException("You should feature that come with camera with 'appFeature' key");
        }

        audioPermission = getIntent().getBooleanExtra("audioGetPermission", false);
        if (audioPermission) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }

        if (getIntent().hasExtra("requestFilePath")) {
            // The local variable shadows the field, so the field is stored through this.
            String cacheDirPath = getIntent().getStringExtra("requestFilePath");
            if (cacheDirPath != null)
                this.cacheDirPath = cacheDirPath;
        }
    }

    private void setupListeners() {
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                // The output file is cacheDirPath/picName.png. On success the path goes back to
                // the caller and the activity closes; a null file shows an error toast and keeps
                // the camera open for another try.
                result.toFile(new File(cacheDirPath, picName + ".png"), file -> {
                    if (file != null) {
                        Intent intent = new Intent();
                        intent.putExtra("filePath", file.getAbsolutePath());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        X_Utils.Companion.showCustomToast(X_CameraAct.this, getResources().getString(R.string.error_try_again), false);
                    }
                });
            }
        });

        captureButton.setOnClickListener(v -> checkCameraPermissions(() -> cameraView.takePicture()));

        // Any facing other than FRONT switches to FRONT.
        switchButton.setOnClickListener(v -> checkCameraPermissions(() -> {
            if (cameraView.getFacing().equals(Facing.FRONT))
                cameraView.setFacing(Facing.BACK);
            else
                cameraView.setFacing(Facing.FRONT);
        }));
    }

    @Override
    public void onBackPressed() {
        // Cancelled, so the caller gets no filePath.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x_act_camera);
        // readIntentExtras must come first: the permission check needs appName, appFeature and the
        // list, and bindViews reads audioPermission.
        readIntentExtras();
        checkCameraPermissions(null);
        bindViews();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.open();
    }

    /**
     * Invoked only once the helper reports every requested permission granted.
     */
    private interface PermissionCallBack {
        void onGranted();
    }
}
