/*
 * Stand-in for com.budiyev.android.codescanner.DecodeCallback (code-scanner, not served by any
 * registry): told, on a background thread, the code read from a frame.
 */
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
