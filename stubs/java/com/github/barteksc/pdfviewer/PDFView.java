/*
 * Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer; the served fork loads
 * native pdfium, which cannot load here, and a PDF renderer is not rebuilt): a plain view that
 * accepts the file, counts its pages and shows the file name and page count on a white page.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void load(File file) {
        int pages = 0;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            Matcher matcher = PAGE_OBJECT.matcher(new String(bytes, "ISO-8859-1"));
            while (matcher.find()) {
                pages++;
            }
            text = file.getName() + " - " + pages + " page(s)";
        } catch (IOException e) {
            text = file.getName() + ": " + e.getMessage();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, paint);
    }

    /** Takes the viewer settings; this plain view shows no pages, so only antialiasing changes what it draws. */
    public class Configurator {
        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            paint.setAntiAlias(antialiasing);
            return this;
        }

        public void load() {
            PDFView.this.load(file);
        }
    }
}
