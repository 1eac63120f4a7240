/*
 * Binds PayeeListFragment's view fields to the views of its inflated layout and wires the add
 * image's clicks to its onClick, then undoes both in unbind. Each lookup throws
 * IllegalStateException when its id is missing or the view has the wrong type, naming the field in
 * the message. The constructor and unbind must each run once, in that order, since unbind throws
 * on a second call.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class PayeeListFragment_ViewBinding implements Unbinder {
  private PayeeListFragment target;

  private View clickedView;

  @UiThread
  public PayeeListFragment_ViewBinding(PayeeListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.payee_list_new_payee_image, "field 'addPayeeBtn' and method 'onClick'");
    target.addPayeeBtn = Utils.castView(view, R.id.payee_list_new_payee_image, "field 'addPayeeBtn'", ImageView.class);
    // Kept so unbind can remove the listener after the target's fields are cleared.
    clickedView = view;
    // The debouncing listener drops further clicks until the previous one has been processed, so a
    // quick double tap opens one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.payee_list_title_text, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.payee_list_activity_list_view, "field 'recyclerView'", RecyclerView.class);
    target.didntAddPayeeLayout = Utils.findRequiredViewAsType(source, R.id.payee_list_activity_didnt_add_payee_layout, "field 'didntAddPayeeLayout'", ConstraintLayout.class);
    target.hasPayeeLayout = Utils.findRequiredViewAsType(source, R.id.payee_list_activity_has_payee_layout, "field 'hasPayeeLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayeeListFragment target = this.target;
    // Nulling target on the first call makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPayeeBtn = null;
    target.titleText = null;
    target.recyclerView = null;
    target.didntAddPayeeLayout = null;
    target.hasPayeeLayout = null;

    // Removing the listener stops a late click from reaching a fragment whose fields are now null.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
