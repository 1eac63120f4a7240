/*
 * Binds WalkThroughActivity's pager, dot container, next button and start text from the layout.
 * Clicks on the button and the text go to onViewClicked through debouncing listeners. unbind
 * clears the fields and the listeners, and may be called only once.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class WalkThroughActivity_ViewBinding implements Unbinder {
  private WalkThroughActivity target;

  private View nextBtnView;

  private View startAppTextView;

  @UiThread
  public WalkThroughActivity_ViewBinding(final WalkThroughActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups stop binding with an error that names the field if the view is missing or of
    // another class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_walk_through_view_pager, "field 'viewPager'", ViewPager.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.act_walk_through_indicator, "field 'indicatorContainer'", LinearLayout.class);
    // The next button is both a field and a click target, so it is found once, cast to Button and
    // kept in nextBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.act_walk_through_next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.act_walk_through_next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Follows the same pattern as the next button. onViewClicked tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.act_walk_through_go_to_app, "field 'startAppText' and method 'onViewClicked'");
    target.startAppText = Utils.castView(view, R.id.act_walk_through_go_to_app, "field 'startAppText'", TextView.class);
    startAppTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkThroughActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicatorContainer = null;
    target.nextBtn = null;
    target.startAppText = null;

    // Listeners are also removed from the saved views, since they still hold the activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    startAppTextView.setOnClickListener(null);
    startAppTextView = null;
  }
}
