/*
 * Connects a recovery row's views to its holder. It fills the three text fields, the check box and
 * the swipe layout, and routes clicks on the check box, the swipe delete button and the swipe
 * option button to the holder's `viewClick`. The three clickable views are kept in fields so that
 * `unbind` can remove their listeners along with clearing the holder's fields.
 */
package com.prirevo.yadavarecheck2.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.refactor.library.SmoothCheckBox;

import com.daimajia.swipe.SwipeLayout;
import com.prirevo.yadavarecheck2.R;

/**
 * Generated class from Butter Knife. Do not modify; changes will be overwritten.
 */
public class RecoveryAdapter$RecoveryViewHolder_ViewBinding implements Unbinder {
  private RecoveryAdapter.RecoveryViewHolder target;

  /**
   * Kept only so unbind can remove its click listener; the same view is also stored in the holder
   * as selectCheckBox.
   */
  private View selectCheckBoxView;

  /**
   * The delete and option buttons have no holder field, so these references are the only ones
   * through which their listeners can be cleared.
   */
  private View deleteButtonView;

  private View optionButtonView;

  @UiThread
  public RecoveryAdapter$RecoveryViewHolder_ViewBinding(final RecoveryAdapter.RecoveryViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.nameTxtView = Utils.findRequiredViewAsType(source, R.id.item_recovery_meta_data_name, "field 'nameTxtView'", TextView.class);
    target.dateTxtView = Utils.findRequiredViewAsType(source, R.id.item_recovery_meta_data_date, "field 'dateTxtView'", TextView.class);
    target.sizeTxtView = Utils.findRequiredViewAsType(source, R.id.item_recovery_meta_data_size, "field 'sizeTxtView'", TextView.class);
    // The check box is looked up once and used twice: it is cast into the holder field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.item_recovery_check_box, "field 'selectCheckBox' and method 'viewClick'");
    target.selectCheckBox = Utils.castView(view, R.id.item_recovery_check_box, "field 'selectCheckBox'", SmoothCheckBox.class);
    selectCheckBoxView = view;
    // Every listener forwards to the same viewClick, which tells the views apart by id; the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.item_recovery_root, "field 'root'", SwipeLayout.class);
    // The lookup message names only the method, because this view is bound for its click and not
    // stored in the holder.
    view = Utils.findRequiredView(source, R.id.item_recovery_swipe_delete, "method 'viewClick'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_recovery_swipe_option, "method 'viewClick'");
    optionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoveryAdapter.RecoveryViewHolder target = this.target;
    // A second unbind throws here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxtView = null;
    target.dateTxtView = null;
    target.sizeTxtView = null;
    target.selectCheckBox = null;
    target.root = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into a holder whose fields are now null.
    selectCheckBoxView.setOnClickListener(null);
    selectCheckBoxView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    optionButtonView.setOnClickListener(null);
    optionButtonView = null;
  }
}
