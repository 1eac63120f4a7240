/*
 * ButterKnife binding that, from the given root view, assigns the EditText and TextView with the
 * listed ids to the activity's fields. unbind sets both fields to null.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class CheckBackNoActivity_ViewBinding implements Unbinder {
  private CheckBackNoActivity target;

  @UiThread
  public CheckBackNoActivity_ViewBinding(CheckBackNoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or is not of the expected
    // type, so the layout must contain both ids.
    target.backNumberEditText = Utils.findRequiredViewAsType(source, R.id.act_begin_check_back_no_edit_text, "field 'backNumberEditText'", EditText.class);
    target.continuee = Utils.findRequiredViewAsType(source, R.id.act_begin_check_back_no_submit_and_continue_text, "field 'continuee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBackNoActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNumberEditText = null;
    target.continuee = null;
  }
}
