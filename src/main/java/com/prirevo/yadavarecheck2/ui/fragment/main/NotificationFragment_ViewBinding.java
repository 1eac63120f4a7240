/*
 * Connects NotificationFragment's three view fields to its layout and sends taps on the header add
 * button to the fragment's onClick, then clears both in unbind. Only the add button gets a
 * listener, so it is the one view this class keeps.
 */
package com.prirevo.yadavarecheck2.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  private View addBtnView;

  /**
   * Throws if any of the three ids is missing or has a different widget type, so the layout must
   * define all of them.
   */
  @UiThread
  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notification_activity_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.notification_activity_header_add_btn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.notification_activity_header_add_btn, "field 'addBtn'", ImageView.class);
    addBtnView = view;
    // The debouncing listener drops repeated taps until the first one has been handled, so one
    // quick double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noNotificationFounded = Utils.findRequiredViewAsType(source, R.id.notification_activity_no_check_found_layout, "field 'noNotificationFounded'", ConstraintLayout.class);
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addBtn = null;
    target.noNotificationFounded = null;

    // Removing the listener breaks the reference from the button to the fragment that the
    // anonymous listener captures.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
