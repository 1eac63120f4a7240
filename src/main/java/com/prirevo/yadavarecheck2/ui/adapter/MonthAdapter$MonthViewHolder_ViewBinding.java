/*
 * Binds MonthAdapter.MonthViewHolder's monthTextView to the view with id itm_month_grid_name under
 * the given root, failing with an exception naming the field if that view is absent or is not a
 * TextView. unbind clears the field and the holder reference, and a second call throws
 * IllegalStateException.
 */
package com.prirevo.yadavarecheck2.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class MonthAdapter$MonthViewHolder_ViewBinding implements Unbinder {
  private MonthAdapter.MonthViewHolder target;

  @UiThread
  public MonthAdapter$MonthViewHolder_ViewBinding(MonthAdapter.MonthViewHolder target,
      View source) {
    this.target = target;

    target.monthTextView = Utils.findRequiredViewAsType(source, R.id.itm_month_grid_name, "field 'monthTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthAdapter.MonthViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTextView = null;
  }
}
