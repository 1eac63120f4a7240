/*
 * Binds MainActivity's views from a source view tree and wires their clicks. The constructor looks
 * up each required view by id, casts it to its expected widget type and stores it in the matching
 * field of the target activity. The four navigation items and the floating button also get
 * debounced click listeners that all call target.onViewClicked. The views that carry listeners are
 * kept in this object's own fields so that unbind can detach the listeners later. unbind clears
 * every bound field and may run only once.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each of these five fields holds a view that was given a click listener, so unbind can remove
   * that listener without looking the view up again.
   */
  private View reportsNavItemView;

  private View checkListNavItemView;

  private View notificationNavItemView;

  private View settingsNavItemView;

  private View floatingButtonView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes this description if the id is absent
    // from the layout, so a missing view surfaces at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.act_main_nav_item_reports, "field 'reportsNavItem' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout and reports the named field if
    // it is not.
    target.reportsNavItem = Utils.castView(view, R.id.act_main_nav_item_reports, "field 'reportsNavItem'", LinearLayout.class);
    reportsNavItemView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five clickable views share onViewClicked, so the activity must tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_main_nav_item_check_list, "field 'checkListNavItem' and method 'onViewClicked'");
    target.checkListNavItem = Utils.castView(view, R.id.act_main_nav_item_check_list, "field 'checkListNavItem'", LinearLayout.class);
    checkListNavItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_main_nav_item_notification, "field 'notificationNavItem' and method 'onViewClicked'");
    target.notificationNavItem = Utils.castView(view, R.id.act_main_nav_item_notification, "field 'notificationNavItem'", LinearLayout.class);
    notificationNavItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_main_nav_item_settings, "field 'settingsNavItem' and method 'onViewClicked'");
    target.settingsNavItem = Utils.castView(view, R.id.act_main_nav_item_settings, "field 'settingsNavItem'", LinearLayout.class);
    settingsNavItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // navigationBar and fragmentContainer get no listener, so they are stored only on the target
    // and not kept here.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.act_main_navigation_bar, "field 'navigationBar'", ConstraintLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.act_main_fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.act_main_floating_btn, "field 'floatingButton' and method 'onViewClicked'");
    target.floatingButton = Utils.castView(view, R.id.act_main_floating_btn, "field 'floatingButton'", ImageView.class);
    floatingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The four navigation icons are bound for display only and take no clicks.
    target.reportsImg = Utils.findRequiredViewAsType(source, R.id.act_main_nav_reports_img, "field 'reportsImg'", ImageView.class);
    target.checkListImg = Utils.findRequiredViewAsType(source, R.id.act_main_nav_check_list_img, "field 'checkListImg'", ImageView.class);
    target.notificationImg = Utils.findRequiredViewAsType(source, R.id.act_main_nav_notification_img, "field 'notificationImg'", ImageView.class);
    target.settingsImg = Utils.findRequiredViewAsType(source, R.id.act_main_nav_settings_img, "field 'settingsImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so its fields can still be cleared after this.target
    // is nulled to mark the binding as released.
    MainActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportsNavItem = null;
    target.checkListNavItem = null;
    target.notificationNavItem = null;
    target.settingsNavItem = null;
    target.navigationBar = null;
    target.fragmentContainer = null;
    target.floatingButton = null;
    target.reportsImg = null;
    target.checkListImg = null;
    target.notificationImg = null;
    target.settingsImg = null;

    // Setting each listener to null drops the views' references to the anonymous listeners, which
    // capture the activity.
    reportsNavItemView.setOnClickListener(null);
    reportsNavItemView = null;
    checkListNavItemView.setOnClickListener(null);
    checkListNavItemView = null;
    notificationNavItemView.setOnClickListener(null);
    notificationNavItemView = null;
    settingsNavItemView.setOnClickListener(null);
    settingsNavItemView = null;
    floatingButtonView.setOnClickListener(null);
    floatingButtonView = null;
  }
}
