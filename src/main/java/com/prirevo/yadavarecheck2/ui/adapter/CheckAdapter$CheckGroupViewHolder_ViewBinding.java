/*
 * Fills the four view fields of a group header holder from its inflated row, then clears them
 * again on unbind. The constructor looks up each id in the source view and fails at once if a view
 * is absent or of another type. unbind may run only once after construction, since a second call
 * finds target already null and throws.
 */
package com.prirevo.yadavarecheck2.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class CheckAdapter$CheckGroupViewHolder_ViewBinding implements Unbinder {
  private CheckAdapter.CheckGroupViewHolder target;

  @UiThread
  public CheckAdapter$CheckGroupViewHolder_ViewBinding(CheckAdapter.CheckGroupViewHolder target,
      View source) {
    this.target = target;

    target.identifier = Utils.findRequiredViewAsType(source, R.id.itm_check_group_chk_date, "field 'identifier'", TextView.class);
    target.childCount = Utils.findRequiredViewAsType(source, R.id.itm_check_group_chk_count, "field 'childCount'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.itm_check_group_icon, "field 'iconImageView'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.itm_check_group_arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAdapter.CheckGroupViewHolder target = this.target;
    // Clearing target before nulling the fields makes unbind one-shot, and afterwards the holder
    // keeps no references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identifier = null;
    target.childCount = null;
    target.iconImageView = null;
    target.arrow = null;
  }
}
