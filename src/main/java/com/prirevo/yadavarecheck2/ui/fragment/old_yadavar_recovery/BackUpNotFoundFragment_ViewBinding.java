/*
 * Binds BackUpNotFoundFragment's exit text to its field and sends its clicks through a debounced
 * listener to onClick. unbind may run only once and clears both the field and the listener.
 */
package com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class BackUpNotFoundFragment_ViewBinding implements Unbinder {
  private BackUpNotFoundFragment target;

  private View exitView;

  @UiThread
  public BackUpNotFoundFragment_ViewBinding(final BackUpNotFoundFragment target, View source) {
    this.target = target;

    View view;
    // A layout without this id makes the lookup throw, and the following cast requires the view to
    // be a TextView.
    view = Utils.findRequiredView(source, R.id.frg_roy_information_not_found_exit, "field 'informationNotFoundExit' and method 'onClick'");
    target.informationNotFoundExit = Utils.castView(view, R.id.frg_roy_information_not_found_exit, "field 'informationNotFoundExit'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackUpNotFoundFragment target = this.target;
    // A second unbind throws here, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationNotFoundExit = null;

    exitView.setOnClickListener(null);
    exitView = null;
  }
}
