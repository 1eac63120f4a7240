/*
 * Wires a check-reminder add/edit screen's views into its fragment and clears them again. The
 * constructor looks up each required view in the inflated layout by resource id, stores it in the
 * matching fragment field, and gives the tappable views a debouncing click listener that calls the
 * fragment's single onClick. References to those tappable views are also kept here, so that unbind
 * can later detach every listener and null every fragment field. The constructor must run once
 * before unbind, and unbind may run only once per instance.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

/**
 * Each instance serves exactly one fragment and one view tree; build a fresh binding whenever the
 * layout is inflated again.
 */
public class AddAndEditCheckReminderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind nulls it and uses that null as its
     * already-cleared marker.
     */
    private AddAndEditCheckReminderFragment target;

    /**
     * Each of these View fields holds a view that received a click listener, kept only so unbind
     * can remove that listener. The fragment's own typed field is cleared separately.
     */
    private View saveTextView;

    private View dateTextView;

    private View dateContainerView;

    private View timeTextView;

    private View receivedChecksContainerView;

    private View paidChecksContainerView;

    private View checkStatPendingContainerView;

    private View checkStatPassedContainerView;

    private View checkStatRejectedContainerView;

    private View checkStatSpentToContainerView;

    private View seeMoreSettingLayoutView;

    private View selectAlarmSoundContainerView;

    /**
     * The only listener view with no matching fragment field, so the fragment cannot reach this
     * container except through the view passed to onClick.
     */
    private View timeContainerView;

    /**
     * Every lookup is required, so a layout without one of these ids makes Butter Knife throw, and
     * the binding is never completed. The description string is used in that error message.
     */
    @UiThread
    public AddAndEditCheckReminderFragment_ViewBinding(final AddAndEditCheckReminderFragment target,
            View source) {
        this.target = target;

        View view;
        // Views that only display state are looked up and cast in one step. They get no listener.
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.new_and_edit_notification_header_title, "field 'headerTitle'", TextView.class);
        // Clickable views are first fetched as plain Views, so the same reference can be both cast
        // into the fragment field and kept here for unbinding.
        view = Utils.findRequiredView(source, R.id.new_and_edit_notification_header_save_text, "field 'saveText' and method 'onClick'");
        // Butter Knife's castView throws if the view found under this id is not a TextView.
        // Changing the widget type in the layout therefore means changing the field type as well.
        target.saveText = Utils.castView(view, R.id.new_and_edit_notification_header_save_text, "field 'saveText'", TextView.class);
        // Storing the view before attaching the listener keeps unbind able to reach every view
        // that was given one.
        saveTextView = view;
        // Butter Knife's DebouncingOnClickListener drops a repeat tap that arrives before the
        // previous click has finished dispatching. The listener captures the final target
        // parameter, so the view holds the fragment until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view in this binding forwards to the same onClick, so the
                // fragment must tell them apart by the clicked view, for example by its id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_and_edit_notification_date_text, "field 'dateText' and method 'onClick'");
        target.dateText = Utils.castView(view, R.id.new_and_edit_notification_date_text, "field 'dateText'", TextView.class);
        dateTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_and_edit_notification_date_container, "field 'dateContainer' and method 'onClick'");
        target.dateContainer = Utils.castView(view, R.id.new_and_edit_notification_date_container, "field 'dateContainer'", ConstraintLayout.class);
        dateContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_and_edit_notification_time_text, "field 'timeText' and method 'onClick'");
        target.timeText = Utils.castView(view, R.id.new_and_edit_notification_time_text, "field 'timeText'", TextView.class);
        timeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The checkbox images have no listener of their own. Taps reach the fragment through the
        // surrounding container, whose listener is set just below.
        target.receivedCheckCheckbox = Utils.findRequiredViewAsType(source, R.id.new_and_edit_notification_received_check_checkbox, "field 'receivedCheckCheckbox'", ImageView.class);
        target.paidCheckCheckbox = Utils.findRequiredViewAsType(source, R.id.new_and_edit_notification_paid_check_checkbox, "field 'paidCheckCheckbox'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.new_and_edit_notification_received_check_container, "field 'receivedChecksContainer' and method 'onClick'");
        target.receivedChecksContainer = Utils.castView(view, R.id.new_and_edit_notification_received_check_container, "field 'receivedChecksContainer'", ConstraintLayout.class);
        receivedChecksContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_and_edit_notification_paid_check_container, "field 'paidChecksContainer' and method 'onClick'");
        target.paidChecksContainer = Utils.castView(view, R.id.new_and_edit_notification_paid_check_container, "field 'paidChecksContainer'", ConstraintLayout.class);
        paidChecksContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Each check status follows the same pattern: a display-only checkbox image, plus a
        // clickable container that forwards to onClick.
        target.checkStatPendingCheckbox = Utils.findRequiredViewAsType(source, R.id.new_and_edit_notification_check_stat_pending_checkbox, "field 'checkStatPendingCheckbox'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.new_and_edit_notification_check_stat_pending_container, "field 'checkStatPendingContainer' and method 'onClick'");
        target.checkStatPendingContainer = Utils.castView(view, R.id.new_and_edit_notification_check_stat_pending_container, "field 'checkStatPendingContainer'", ConstraintLayout.class);
        checkStatPendingContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.checkStatPassedCheckbox = Utils.findRequiredViewAsType(source, R.id.new_and_edit_notification_check_stat_passed_checkbox, "field 'checkStatPassedCheckbox'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.new_and_edit_notification_check_stat_passed_container, "field 'checkStatPassedContainer' and method 'onClick'");
        target.checkStatPassedContainer = Utils.castView(view, R.id.new_and_edit_notification_check_stat_passed_container, "field 'checkStatPassedContainer'", ConstraintLayout.class);
        checkStatPassedContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.checkStatRejectedCheckbox = Utils.findRequiredViewAsType(source, R.id.new_and_edit_notification_check_stat_rejected_checkbox, "field 'checkStatRejectedCheckbox'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.new_and_edit_notification_check_stat_rejected_container, "field 'checkStatRejectedContainer' and method 'onClick'");
        target.checkStatRejectedContainer = Utils.castView(view, R.id.new_and_edit_notification_check_stat_rejected_container, "field 'checkStatRejectedContainer'", ConstraintLayout.class);
        checkStatRejectedContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.checkStatSpentToCheckbox = Utils.findRequiredViewAsType(source, R.id.new_and_edit_notification_check_stat_spentto_checkbox, "field 'checkStatSpentToCheckbox'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.new_and_edit_notification_check_stat_spentto_container, "field 'checkStatSpentToContainer' and method 'onClick'");
        target.checkStatSpentToContainer = Utils.castView(view, R.id.new_and_edit_notification_check_stat_spentto_container, "field 'checkStatSpentToContainer'", ConstraintLayout.class);
        checkStatSpentToContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The more-setting container is display-only. The see-more layout bound next is the
        // clickable one, presumably toggling it, although that behaviour lives in the fragment.
        target.moreSettingContainer = Utils.findRequiredViewAsType(source, R.id.new_and_edit_notification_more_setting_container, "field 'moreSettingContainer'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.new_and_edit_notification_see_more_setting_layout, "field 'seeMoreSettingLayout' and method 'onClick'");
        target.seeMoreSettingLayout = Utils.castView(view, R.id.new_and_edit_notification_see_more_setting_layout, "field 'seeMoreSettingLayout'", ConstraintLayout.class);
        seeMoreSettingLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.seeMoreSettingContainer = Utils.findRequiredViewAsType(source, R.id.new_and_edit_notification_see_more_setting_container, "field 'seeMoreSettingContainer'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.new_and_edit_notification_select_alarm_sound_container, "field 'selectAlarmSoundContainer' and method 'onClick'");
        target.selectAlarmSoundContainer = Utils.castView(view, R.id.new_and_edit_notification_select_alarm_sound_container, "field 'selectAlarmSoundContainer'", ConstraintLayout.class);
        selectAlarmSoundContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.selectedAlarmSoundText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_notification_selected_alarm_sound_text, "field 'selectedAlarmSoundText'", TextView.class);
        // The time container is bound only for its click, with no cast and no fragment field. This
        // is why its description names just the method.
        view = Utils.findRequiredView(source, R.id.new_and_edit_notification_time_container, "method 'onClick'");
        timeContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAndEditCheckReminderFragment target = this.target;
        // A second call hits this check and throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the marker first means a call that later fails partway still counts as unbound,
        // and will not run again.
        this.target = null;

        // Nulling the fragment's fields lets the fragment outlive its views, as when the view tree
        // is destroyed but the fragment is kept, without holding the old widgets.
        target.headerTitle = null;
        target.saveText = null;
        target.dateText = null;
        target.dateContainer = null;
        target.timeText = null;
        target.receivedCheckCheckbox = null;
        target.paidCheckCheckbox = null;
        target.receivedChecksContainer = null;
        target.paidChecksContainer = null;
        target.checkStatPendingCheckbox = null;
        target.checkStatPendingContainer = null;
        target.checkStatPassedCheckbox = null;
        target.checkStatPassedContainer = null;
        target.checkStatRejectedCheckbox = null;
        target.checkStatRejectedContainer = null;
        target.checkStatSpentToCheckbox = null;
        target.checkStatSpentToContainer = null;
        target.moreSettingContainer = null;
        target.seeMoreSettingLayout = null;
        target.seeMoreSettingContainer = null;
        target.selectAlarmSoundContainer = null;
        target.selectedAlarmSoundText = null;

        // Removing each listener breaks the view-to-fragment link created by the anonymous
        // listeners. Nulling the local reference afterwards drops this binding's hold on the view.
        // This relies on the constructor having completed, since every one of these fields is
        // dereferenced without a null check.
        saveTextView.setOnClickListener(null);
        saveTextView = null;
        dateTextView.setOnClickListener(null);
        dateTextView = null;
        dateContainerView.setOnClickListener(null);
        dateContainerView = null;
        timeTextView.setOnClickListener(null);
        timeTextView = null;
        receivedChecksContainerView.setOnClickListener(null);
        receivedChecksContainerView = null;
        paidChecksContainerView.setOnClickListener(null);
        paidChecksContainerView = null;
        checkStatPendingContainerView.setOnClickListener(null);
        checkStatPendingContainerView = null;
        checkStatPassedContainerView.setOnClickListener(null);
        checkStatPassedContainerView = null;
        checkStatRejectedContainerView.setOnClickListener(null);
        checkStatRejectedContainerView = null;
        checkStatSpentToContainerView.setOnClickListener(null);
        checkStatSpentToContainerView = null;
        seeMoreSettingLayoutView.setOnClickListener(null);
        seeMoreSettingLayoutView = null;
        selectAlarmSoundContainerView.setOnClickListener(null);
        selectAlarmSoundContainerView = null;
        // The time container is cleared like the rest even though the fragment never held it,
        // because its listener still captures the fragment.
        timeContainerView.setOnClickListener(null);
        timeContainerView = null;
    }
}
