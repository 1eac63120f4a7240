/*
 * Shows a single local file, either an image or a PDF, with a title bar, a back button and a share
 * button. onCreate must run readIntent, bindViews, showContent and loadDocument in that order. The
 * type read from the intent picks which view is visible, and the views must be bound before they
 * are toggled or filled. The file itself is loaded only inside the storage permission helper's
 * granted callback. Callers pass the file path, the app name, an optional title and a type code
 * under the public key constants.
 */
package com.prirevo.lib_modules.ui.act;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.prirevo.lib_modules.R;

import java.io.File;
import java.io.IOException;

import modules.PermissionHelper;
import modules.PublicModules;

import uk.co.senab.photoview.PhotoViewAttacher;

public class DocumentViewerAct extends ModulesBaseAct {
    /**
     * Intent extra keys for callers. The file path and app name are required, the type defaults to
     * the image code, and the title defaults to a fixed text for each type.
     */
    public static String filePathExtraKey = "file_path";
    public static String titleTextExtraKey = "title_text";
    public static String typeExtraKey = "type";
    public static String appNameExtraKey = "app_name_key";
    private PDFView pdfView;
    private ImageView imageView, backButton, shareButton;
    private TextView titleView;
    private String filePath, title, appName;
    private Type type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_document_viewer);
        readIntent();
        bindViews();
        showContent(type);
        loadDocument();

    }

    private void readIntent() {
        if (getIntent().hasExtra(filePathExtraKey))
            filePath = getIntent().getStringExtra(filePathExtraKey);
        else throw new RuntimeException("did not pass file pass");
        if (getIntent().hasExtra(appNameExtraKey))
            appName = getIntent().getStringExtra(appNameExtraKey);
        else throw new RuntimeException("did not pass app name");

        // A missing type extra defaults to code 1, IMAGE; an unknown code already throws inside
        // fromCode.
        int typeCode = getIntent().getIntExtra(typeExtraKey, Type.IMAGE.getCode());
        switch (Type.fromCode(typeCode)) {
            case IMAGE:
                type = Type.IMAGE;
                break;
            case PDF:
                type = Type.PDF;
                break;
            default:
                throw new RuntimeException("invalid type");
        }

        // Without a title extra, a built-in title for the type is used; a key present with a null
        // value leaves the title null.
        if (getIntent().hasExtra(titleTextExtraKey))
            title = getIntent().getStringExtra(titleTextExtraKey);
        else
            switch (type) {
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

    private void showContent(Type type) {
        switch (type) {

            case IMAGE:

                pdfView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // Attaches pinch and double-tap zoom to the image view before it has a bitmap;
                // loadDocument sets the bitmap later.
                new PhotoViewAttacher(imageView).update();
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
        pdfView = findViewById(R.id.act_document_viewer_pdf_view);
        imageView = findViewById(R.id.act_document_viewer_image_view);
        backButton = findViewById(R.id.act_document_viewer_back_btn);
        shareButton = findViewById(R.id.act_document_viewer_share);
        titleView = findViewById(R.id.act_document_viewer_title);
        // One listener serves both buttons and tells them apart by identity. Sharing uses the
        // image share helper or the generic file share helper, depending on the type.
        View.OnClickListener clickListener = v -> {
            if (v.equals(backButton))
                finish();
            if (v.equals(shareButton))
                switch (type) {
                    case IMAGE:
                        PublicModules.shareImage(this, filePath);
                        break;
                    case PDF:
                        PublicModules.shareFile(this, filePath);
                        break;
                    default:
                        throw new RuntimeException("invalid type");
                }

        };
        backButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
    }

    private void loadDocument() {
        // The title is set before the permission request, so it is shown whatever the request's
        // outcome.
        titleView.setText(title);
        // Both storage permissions are requested for either type, with the PDF permission
        // description as the explanation text.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        new PermissionHelper(
                this,
                getResources().getString(R.string.show_pdf_permission_desc),
                PublicModules.buildPermissionDeniedMessage(
                        this,
                        "Storage",
                        appName,
                        getResources().getString(R.string.show_pdf_permission_desc)
                ),
                permissions,
                () -> {
                    switch (type) {

                        case IMAGE:
                            File file = new File(filePath);
                            PublicModules.loadBitmapFile(filePath);
                            try {
                                // An IOException leaves the image view empty; it is only logged.
                                imageView.setImageBitmap(CameraAct.loadRotatedBitmap(file));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                        case PDF:
                            File pdfFile = new File(filePath);
                            // If the path is missing, nothing is created and the viewer is
                            // left empty.
                            if (!pdfFile.exists())
                                break;
                            // Pages scroll vertically with double-tap zoom enabled; each page is
                            // fitted to both width and height, and the view opens at page 0.
                            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
                            configurator.enableSwipe(true);
                            configurator.swipeHorizontal(false);
                            configurator.enableDoubletap(true);
                            configurator.pageFitPolicy(FitPolicy.BOTH);
                            configurator.defaultPage(0);
                            configurator.enableAntialiasing(true);
                            configurator.load();

                            break;
                        default:
                            throw new RuntimeException("invalid type");
                    }


                }, null, null, null);

    }

    /**
     * Maps each document kind to the int stored in the intent: PDF is 0 and IMAGE is 1. fromCode
     * reverses that, so fromCode(1) gives IMAGE, and any other value, such as 2, throws.
     */
    public enum Type {
        PDF(0),
        IMAGE(1);
        private int code;

        Type(int code) {
            this.code = code;
        }

        public static Type fromCode(int code) {
            switch (code) {
                case 0:
                    return PDF;
                case 1:
                    return IMAGE;
                default:
                    throw new RuntimeException("invalid type");
            }
        }

        public int getCode() {
            return code;
        }
    }
}
