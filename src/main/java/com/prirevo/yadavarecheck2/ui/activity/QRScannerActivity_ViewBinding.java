/*
 * Binds QRScannerActivity's scanner view and its two text views from a source view tree. Each view
 * is looked up by id and cast to its expected type, and a missing or mistyped view fails at bind
 * time. None of these views gets a listener. unbind nulls the three fields and throws if it is
 * called a second time.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.budiyev.android.codescanner.CodeScannerView;
import com.prirevo.yadavarecheck2.R;

public class QRScannerActivity_ViewBinding implements Unbinder {
  private QRScannerActivity target;

  @UiThread
  public QRScannerActivity_ViewBinding(QRScannerActivity target, View source) {
    this.target = target;

    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", CodeScannerView.class);
    target.scanningText = Utils.findRequiredViewAsType(source, R.id.tc_qr_code_scan_text, "field 'scanningText'", TextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.bottom_view_text, "field 'bottomText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so its fields can be cleared after the binding is marked as
    // released.
    QRScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerView = null;
    target.scanningText = null;
    target.bottomText = null;
  }
}
