/*
 * Finds the four payee-row views in the inflated layout by resource id and stores them in the
 * holder's fields. `unbind` nulls those fields and detaches this binding from the holder.
 */
package com.prirevo.yadavarecheck2.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

/**
 * Generated class from Butter Knife. Do not modify; changes will be overwritten.
 */
public class PayeeListAdapter$PayeeListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills in; it is set to null on unbind, which is how a second
   * unbind is detected.
   */
  private PayeeListAdapter.PayeeListViewHolder target;

  @UiThread
  public PayeeListAdapter$PayeeListViewHolder_ViewBinding(PayeeListAdapter.PayeeListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view is of another type, so
    // the holder's fields are never left unset.
    target.payeeName = Utils.findRequiredViewAsType(source, R.id.item_payee_payee_name, "field 'payeeName'", TextView.class);
    target.payeeStatus = Utils.findRequiredViewAsType(source, R.id.item_payee_payee_status, "field 'payeeStatus'", TextView.class);
    target.payeeSeperator = Utils.findRequiredView(source, R.id.item_payee_seperator, "field 'payeeSeperator'");
    target.useful = Utils.findRequiredViewAsType(source, R.id.item_payee_useful_tv, "field 'useful'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayeeListAdapter.PayeeListViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payeeName = null;
    target.payeeStatus = null;
    target.payeeSeperator = null;
    target.useful = null;
  }
}
