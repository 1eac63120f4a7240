/*
 * Shows either an image or a PDF from a file path passed in the launching intent, with a title, a
 * back button and a share button. onCreate reads and validates the extras, binds the views and
 * shows only the view that matches the type. It then asks for storage permissions before loading
 * the content. Images are shown rotated according to their EXIF orientation, and PDFs are rendered
 * with PDFView. The type travels in the intent as the integer code of the Type enum.
 */
package com.prirevo.x_utils;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.IOException;

public class X_DocumentViewerAct extends AppCompatActivity {
    public static String EXTRA_TYPE = "type";
    public static String EXTRA_FILE_PATH = "file_path";
    public static String EXTRA_TITLE_TEXT = "title_text";
    public static String EXTRA_APP_NAME = "app_name_key";
    private PDFView pdfView;
    private ImageView imageView;
    private ImageView backButton;
    private ImageView shareButton;
    private TextView titleView;
    private Type viewType;
    private String filePath;
    private String title;
    private String appName;

    /**
     * The file path and app name are mandatory, and a missing one throws. The type extra defaults
     * to IMAGE when missing, and any integer other than 0 or 1 makes Type.fromValue throw.
     */
    private void readIntentData() {
        if (getIntent().hasExtra(EXTRA_FILE_PATH)) {
            filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        } else throw new RuntimeException("did not pass file pass");

        if (getIntent().hasExtra(EXTRA_APP_NAME)) {
            appName = getIntent().getStringExtra(EXTRA_APP_NAME);
        } else throw new RuntimeException("did not pass app name");

        int type = getIntent().getIntExtra(EXTRA_TYPE, Type.IMAGE.getValue());
        switch (Type.fromValue(type)) {
            case IMAGE:
                viewType = Type.IMAGE;
                break;
            case PDF:
                viewType = Type.PDF;
                break;
            default:
                throw new RuntimeException("invalid type");
        }

        // Without a title extra, a fixed default title is chosen for each type.
        if (getIntent().hasExtra(EXTRA_TITLE_TEXT)) {
            title = getIntent().getStringExtra(EXTRA_TITLE_TEXT);
        } else {
            switch (viewType) {
                case IMAGE:
                    title = "نمایش عکس";
                    break;
                case PDF:
                    title = "نمایش PDF";
                    break;
                default:
                    throw new RuntimeException("invalid type");
            }
        }
    }

    /**
     * Shows exactly one of the two content views; the other is set to GONE so it takes no layout
     * space.
     */
    private void applyViewType(Type type) {
        switch (type) {
            case IMAGE:
                pdfView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                break;
            case PDF:
                pdfView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                break;
            default:
                throw new RuntimeException("invalid type");
        }
    }

    private void bindViews() {
        ConstraintLayout parent = findViewById(R.id.act_document_viewer_parent);
        pdfView = findViewById(R.id.act_document_viewer_pdf_view);
        imageView = findViewById(R.id.act_document_viewer_image_view);
        backButton = findViewById(R.id.act_document_viewer_back_btn);
        shareButton = findViewById(R.id.act_document_viewer_share);
        titleView = findViewById(R.id.act_document_viewer_title);

        // One listener serves both buttons and tells them apart by identity. Share picks the image
        // or the generic file share helper according to viewType.
        View.OnClickListener listener = v -> {
            if (v.equals(backButton)) {
                finish();
            }
            if (v.equals(shareButton)) {
                switch (viewType) {
                    case IMAGE:
                        X_Utils.Companion.shareImage(this, filePath);
                        break;
                    case PDF:
                        X_Utils.Companion.shareFile(this, filePath);
                        break;
                    default:
                        throw new RuntimeException("invalid type");
                }
            }
        };
        backButton.setOnClickListener(listener);
        shareButton.setOnClickListener(listener);
    }

    /**
     * The title is set at once, but the content loads only in the granted callback. It therefore
     * loads immediately when storage access is already granted, and only after the explanation
     * dialog and system request otherwise.
     */
    private void loadContent() {
        titleView.setText(title);

        String[] myPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        new X_PermissionHelper(this, getResources().getString(R.string.show_pdf_permission_desc), X_Utils.Companion.buildPermissionMessage(this, "Storage", appName, getResources().getString(R.string.show_pdf_permission_desc)), myPermissions, () -> {
            switch (viewType) {
                case IMAGE: {
                    File file = new File(filePath);
                    X_Utils.Companion.loadBitmap(filePath);
                    // A decode or EXIF failure is only printed, which leaves the image view empty.
                    try {
                        imageView.setImageBitmap(X_CameraAct.getRotatedBitmap(file));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case PDF: {
                    File file = new File(filePath);
                    // When no file exists at filePath, the problem is logged and nothing is loaded.
                    if (!file.exists()) {
                        Log.e("X_DocumentViewerAct", "file not found: " + filePath);
                        break;
                    }
                    // Pages scroll vertically, fit both width and height, open at the first page
                    // and accept double taps.
                    PDFView.Configurator configurator = pdfView.fromFile(file);
                    configurator.enableSwipe(true);
                    configurator.swipeHorizontal(false);
                    configurator.enableDoubletap(true);
                    configurator.pageFitPolicy(FitPolicy.BOTH);
                    configurator.defaultPage(0);
                    configurator.enableAntialiasing(true);
                    configurator.load();
                    break;

                }
                default:
                    throw new RuntimeException("invalid type");
            }
        }, null, null, null);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x_act_document_viewer);
        // readIntentData must run before applyViewType and loadContent, which read viewType and
        // filePath. bindViews must run before them too, because they use the bound views.
        readIntentData();
        bindViews();
        applyViewType(viewType);
        loadContent();
    }

    /**
     * Integer codes carried in EXTRA_TYPE: PDF is 0 and IMAGE is 1.
     */
    public enum Type {
        PDF(0), IMAGE(1);
        private int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Maps a code back to its constant; for example, 1 gives IMAGE, and any other value such
         * as 2 throws a RuntimeException.
         */
        public static Type fromValue(int value) {
            Type type;
            switch (value) {
                case 0:
                    type = PDF;
                    break;
                case 1:
                    type = IMAGE;
                    break;
                default:
                    throw new RuntimeException("invalid type");
            }
            return type;
        }

        public int getValue() {
            return value;
        }
    }
}
