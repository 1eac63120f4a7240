/*
 * Stand-in for com.budiyev.android.codescanner.CodeScanner (code-scanner, not served by any
 * registry; the camera is a device that is not rebuilt). The "camera" is an image file named by
 * the system property codescanner.image: startPreview reads it on a background thread and decodes
 * a QR code from it with zxing, handing the result to the DecodeCallback once per preview, as a
 * camera in single-scan mode does. Without the property, or when the image holds no code, the
 * preview shows and nothing is decoded.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class CodeScanner {

    public static final String IMAGE_PROPERTY = "codescanner.image";

    private final CodeScannerView scannerView;
    private DecodeCallback decodeCallback;
    private Thread decoder;

    public CodeScanner(Context context, CodeScannerView scannerView) {
        this.scannerView = scannerView;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public synchronized void startPreview() {
        scannerView.setKeepScreenOn(true);
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || (decoder != null && decoder.isAlive())) {
            return;
        }
        decoder = new Thread(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                Log.w("CodeScanner", "No image at " + path);
                return;
            }
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try {
                Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
                DecodeCallback callback = decodeCallback;
                if (callback != null && !Thread.currentThread().isInterrupted()) {
                    callback.onDecoded(result);
                }
            } catch (NotFoundException | ChecksumException | FormatException e) {
                Log.i("CodeScanner", "No QR code in " + path);
            }
        }, "CodeScanner-decoder");
        decoder.start();
    }

    /** Stops the preview; a decode still running is not reported. */
    public synchronized void releaseResources() {
        scannerView.setKeepScreenOn(false);
        if (decoder != null) {
            decoder.interrupt();
            decoder = null;
        }
    }
}
