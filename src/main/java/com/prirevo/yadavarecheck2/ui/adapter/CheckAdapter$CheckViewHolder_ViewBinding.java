/*
 * Wires a check row holder to its inflated layout. Each required view is found by id and cast to
 * its field type, the status text also gets a click handler that forwards to the holder's
 * viewClicked, and two colors are resolved from the row's context. unbind reverses this by nulling
 * every view field and detaching the status listener, and it may be called only once per binding.
 */
package com.prirevo.yadavarecheck2.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import at.markushi.ui.CircleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.refactor.library.SmoothCheckBox;

import com.daimajia.swipe.SwipeLayout;
import com.prirevo.yadavarecheck2.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CheckAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  private CheckAdapter.CheckViewHolder target;

  /**
   * Kept only so unbind can detach the status click listener; the holder's own status field is
   * nulled separately.
   */
  private View statusView;

  @UiThread
  public CheckAdapter$CheckViewHolder_ViewBinding(final CheckAdapter.CheckViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.priceTxtView = Utils.findRequiredViewAsType(source, R.id.itm_chk_child_price, "field 'priceTxtView'", TextView.class);
    target.currency = Utils.findRequiredViewAsType(source, R.id.itm_chk_child_currency, "field 'currency'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.itm_chk_child_date, "field 'date'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.itm_check_child_copy_text, "field 'copy'", TextView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.itm_check_child_remove_text, "field 'remove'", TextView.class);
    target.chkMode = Utils.findRequiredViewAsType(source, R.id.itm_chk_child_chk_mode, "field 'chkMode'", TextView.class);
    target.payeeName = Utils.findRequiredViewAsType(source, R.id.itm_check_child_payee_name, "field 'payeeName'", TextView.class);
    // The status view is looked up once and shared by the field and the click method, and the
    // description names both so a missing view reports every binding that needs it.
    view = Utils.findRequiredView(source, R.id.itm_check_child_status, "field 'status' and method 'viewClicked'");
    target.status = Utils.castView(view, R.id.itm_check_child_status, "field 'status'", TextView.class);
    statusView = view;
    // A debouncing listener ignores taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches viewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.chkNumber = Utils.findRequiredViewAsType(source, R.id.itm_check_child_chk_number, "field 'chkNumber'", TextView.class);
    target.spentTo = Utils.findRequiredViewAsType(source, R.id.itm_check_child_spent_to, "field 'spentTo'", TextView.class);
    target.bnkName = Utils.findRequiredViewAsType(source, R.id.itm_check_child_bnk_name, "field 'bnkName'", TextView.class);
    target.alarmIcon = Utils.findRequiredViewAsType(source, R.id.itm_check_child_alarm_ic, "field 'alarmIcon'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.itm_chk_child_tag, "field 'tag'", CircleButton.class);
    target.checkHasPhoto = Utils.findRequiredViewAsType(source, R.id.itm_check_child_photo_availability, "field 'checkHasPhoto'", ImageView.class);
    target.bnkLogo = Utils.findRequiredViewAsType(source, R.id.itm_check_child_bnk_logo, "field 'bnkLogo'", ImageView.class);
    target.detailContainer = Utils.findRequiredViewAsType(source, R.id.itm_check_child_detail_container, "field 'detailContainer'", ExpandableLayout.class);
    target.swipeRoot = Utils.findRequiredViewAsType(source, R.id.itm_check_child_root, "field 'swipeRoot'", SwipeLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.itm_chk_child_select_check_box, "field 'selectCheckBox'", SmoothCheckBox.class);
    // Both colors are resolved through ContextCompat against the row's own context, so they follow
    // that context's resources; they are plain ints and unbind leaves them as they are.
    Context context = source.getContext();
    target.chkSelectedColor = ContextCompat.getColor(context, R.color.check_selected_background_color);
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAdapter.CheckViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTxtView = null;
    target.currency = null;
    target.date = null;
    target.copy = null;
    target.remove = null;
    target.chkMode = null;
    target.payeeName = null;
    target.status = null;
    target.chkNumber = null;
    target.spentTo = null;
    target.bnkName = null;
    target.alarmIcon = null;
    target.tag = null;
    target.checkHasPhoto = null;
    target.bnkLogo = null;
    target.detailContainer = null;
    target.swipeRoot = null;
    target.selectCheckBox = null;

    // The anonymous listener captures target, so removing it drops the last link from the status
    // view back to the holder.
    statusView.setOnClickListener(null);
    statusView = null;
  }
}
