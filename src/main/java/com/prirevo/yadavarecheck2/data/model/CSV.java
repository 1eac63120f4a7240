package com.prirevo.yadavarecheck2.data.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

/**
 * Shares an exported spreadsheet file, as PDF.shareFile shares a PDF.
 */
public class CSV {

    public static void shareCsv(Context context, String path) {
        // a default VM policy lets the file:// uri be shared
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
        targetShareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
        targetShareIntent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(targetShareIntent, "Share by"));
    }
}
