/*
 * A full-screen camera activity that takes one picture and returns its file path to the caller.
 * createIntent packs the picture name, app name, feature label, an optional save directory and an
 * audio flag. onCreate reads these first, because the permission list and audio setting built
 * there are needed by the permission request and by bindViews. Each capture or camera switch asks
 * for permissions again and acts only from the granted callback. The picture is written as
 * picName.png into the chosen directory, and the activity finishes with RESULT_OK and a filePath
 * extra, or with RESULT_CANCELED on back.
 */
package com.prirevo.lib_modules.ui.act;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.prirevo.lib_modules.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import modules.PermissionHelper;
import modules.PublicModules;

public class CameraAct extends ModulesBaseAct {
    CameraView cameraView;
    ImageView captureButton, switchButton;
    private String picName, appName, appFeature;
    private List<String> permissions;
    private String saveDirectory;
    private boolean audioEnabled;

    /**
     * A null requestFilePath keeps the default of the app cache directory; audioGetPermission both
     * turns on camera audio and adds the record-audio permission.
     */
    public static Intent createIntent(Context context, String picName, String appName, String appFeature, @Nullable String requestFilePath, boolean audioGetPermission) {
        Intent intent = new Intent(context, CameraAct.class);
        intent.putExtra("picName", picName);
        intent.putExtra("appName", appName);
        intent.putExtra("appFeature", appFeature);
        intent.putExtra("requestFilePath", requestFilePath);
        intent.putExtra("audioGetPermission", audioGetPermission);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_camera);
        readIntentExtras();
        // Passing null makes the granted lambda do nothing here; the buttons ask again and pass
        // the action to run.
        requestPermissions(null);
        bindViews();
        setListeners();

    }

    private void requestPermissions(@Nullable PermissionCallBack permissionCallBack) {
        new PermissionHelper(this,
                appFeature,
                PublicModules.buildPermissionDeniedMessage(
                        this,
                        "Camera, Storage",
                        appName,
                        appFeature
                ),
                permissions.toArray(new String[]{}),
                () -> {
                    if (permissionCallBack != null)
                        permissionCallBack.onGranted();
                }, null, null, null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.close();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraView.destroy();
    }

    private void bindViews() {
        cameraView = findViewById(R.id.act_camera_camera_view);
        cameraView.setAudio(audioEnabled ? Audio.ON : Audio.OFF);
        captureButton = findViewById(R.id.act_camera_capture);
        switchButton = findViewById(R.id.act_camera_switch);
        cameraView.setLifecycleOwner(this);
    }

    private void readIntentExtras() {
        // Built fresh here, so the camera and storage permissions are always present and
        // RECORD_AUDIO is appended at most once.
        permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        saveDirectory = getCacheDir().getAbsolutePath();
        Intent intent = getIntent();
        // Each of these three extras is required; a missing key throws and stops the activity from
        // starting. A key present with a null value passes the check and leaves the field null.
        if (intent.hasExtra("picName")) {
            picName = intent.getStringExtra("picName");
        } else throw new RuntimeException("You should put picture's name with 'picName' key");
        if (intent.hasExtra("appName")) {
            appName = intent.getStringExtra("appName");
        } else throw new RuntimeException("You should put app name with 'appName' key");
        if (intent.hasExtra("appFeature")) {
            appFeature = intent.getStringExtra("appFeature");
        } else
            throw new RuntimeException("You should feature that come with camera with 'appFeature' key");

        audioEnabled = intent.getBooleanExtra("audioGetPermission", false);
        if (audioEnabled) permissions.add(Manifest.permission.RECORD_AUDIO);

        if (intent.hasExtra("requestFilePath")) {
            String requestFilePath = intent.getStringExtra("requestFilePath");
            if (requestFilePath != null)
                saveDirectory = requestFilePath;
        }

    }

    private void setListeners() {
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                // A null file in the callback is treated as a failed write: the user sees a retry
                // toast and the activity stays open for another attempt.
                result.toFile(
                        new File(saveDirectory, picName + ".png"),
                        file -> {
                            if (file != null) {
                                Intent intent = new Intent();
                                intent.putExtra("filePath", file.getAbsolutePath());
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else
                                PublicModules.showCustomToast(CameraAct.this, getResources().getString(R.string.error_try_again), false);
                        });
            }
        });
        captureButton.setOnClickListener(v -> requestPermissions(() -> {
            cameraView.takePicture();
        }));
        switchButton.setOnClickListener(v -> requestPermissions(() -> {
            // Toggles between the two facings; any facing other than FRONT switches to FRONT.
            if (cameraView.getFacing().equals(Facing.FRONT))
                cameraView.setFacing(Facing.BACK);
            else
                cameraView.setFacing(Facing.FRONT);

        }));
    }

    /**
     * Builds a system content-picker intent limited to image MIME types; it does not start or
     * involve this activity.
     */
    public static Intent createPickImageIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        return intent;
    }

    private interface PermissionCallBack {
        void onGranted();
    }

    /**
     * Loads the file, reads its EXIF orientation and returns a new bitmap rotated to match. Only
     * the three plain rotations are handled; normal, undefined and mirrored values leave the angle
     * at 0 and the matrix as identity. For example, a 4000x3000 image tagged ORIENTATION_ROTATE_90
     * comes back as 3000x4000. An IOException from reading the EXIF data goes to the caller.
     */
    public static Bitmap loadRotatedBitmap(File file) throws IOException {
        Bitmap bitmap = PublicModules.loadBitmapFile(file.getAbsolutePath());
        ExifInterface ei = new ExifInterface(file.getAbsolutePath());
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        float rotationDegree = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationDegree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationDegree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationDegree = 270;
                break;
        }
        Matrix matrix = new Matrix();
        if (rotationDegree != 0) {
            matrix.preRotate(rotationDegree);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public void onBackPressed() {
        // Sets an explicit cancel result before the default back handling finishes the activity.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }
}
