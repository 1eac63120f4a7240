/*
 * Connects PinCodeFragment's four view fields to views found by id in the given root and sends
 * clicks on the two buttons to onViewClicked. unbind undoes all of this. If a required id is
 * missing from the layout, the constructor throws instead of leaving a field null.
 */
package com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class PinCodeFragment_ViewBinding implements Unbinder {
  private PinCodeFragment target;

  /**
   * Kept so that unbind can clear the listener set on this view.
   */
  private View submitAndContinueView;

  private View pinCodeSendAgainView;

  @UiThread
  public PinCodeFragment_ViewBinding(final PinCodeFragment target, View source) {
    this.target = target;

    target.pinCodeEditText = Utils.findRequiredViewAsType(source, R.id.frg_roy_pin_code_edit_text, "field 'pinCodeEditText'", EditText.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.frg_roy_pin_code_desc, "field 'desc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.frg_roy_pin_code_submit_and_continue, "field 'submitAndContinue' and method 'onViewClicked'");
    target.submitAndContinue = Utils.castView(view, R.id.frg_roy_pin_code_submit_and_continue, "field 'submitAndContinue'", TextView.class);
    submitAndContinueView = view;
    // The listener is debounced: after one click, further clicks are dropped until the main
    // thread's queue runs again, so a quick double tap does not call verifyPin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_roy_pin_code_send_again, "field 'pinCodeSendAgain' and method 'onViewClicked'");
    target.pinCodeSendAgain = Utils.castView(view, R.id.frg_roy_pin_code_send_again, "field 'pinCodeSendAgain'", TextView.class);
    pinCodeSendAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PinCodeFragment target = this.target;
    // A second unbind call throws instead of passing silently. target is cleared before the
    // fields, so any later call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinCodeEditText = null;
    target.desc = null;
    target.submitAndContinue = null;
    target.pinCodeSendAgain = null;

    submitAndContinueView.setOnClickListener(null);
    submitAndContinueView = null;
    pinCodeSendAgainView.setOnClickListener(null);
    pinCodeSendAgainView = null;
  }
}
