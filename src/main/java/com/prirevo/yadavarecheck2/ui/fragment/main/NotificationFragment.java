/*
 * Shows the user's check reminders in a list, opens the add-reminder screen from the header
 * button, and walks first-time users through a two-step tutorial. onAttach stores the host
 * context, and the code later casts it to Activity and MainActivity. onCreateView inflates the
 * layout, binds the views, fills the list from CheckReminder.loadAll and starts the tutorial.
 * onResume reloads the reminders each time and shows either the list or the empty layout. Each
 * adapter gets a callback to reloadReminders, so a change made from a row rebuilds the list.
 */
package com.prirevo.yadavarecheck2.ui.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.data.model.CheckReminder;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.adapter.CheckReminderAdapter;
import com.prirevo.yadavarecheck2.ui.fragment.AddAndEditCheckReminderFragment;
import com.prirevo.yadavarecheck2.ui.fragment.BaseFragment;

import java.util.ArrayList;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * The view fields are package-private so NotificationFragment_ViewBinding can assign them when
 * ButterKnife.bind runs.
 */
public class NotificationFragment extends BaseFragment {
    @BindView(R.id.notification_activity_header_add_btn)
    ImageView addBtn;
    @BindView(R.id.notification_activity_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.notification_activity_no_check_found_layout)
    ConstraintLayout noNotificationFounded;


    /**
     * Replaced with a new instance on every non-empty reload, not updated in place.
     */
    private CheckReminderAdapter adapter;
    private ArrayList<CheckReminder> reminders;
    /**
     * Set in onAttach and used without a null check, so only the methods that run after attach may
     * read it.
     */
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Sets a fixed title and index 3 through BaseFragment before the fragment is shown.
     */
    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        fragment.setTitle("NotificationFragment");
        fragment.onIndexChanged(3);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout params of the XML root are not resolved against container.
        // The fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.frg_notification, null);
        // Binding must come first, because setupRecyclerView and showAddTutorial use recyclerView
        // and addBtn.
        ButterKnife.bind(this, view);
        // This sets an adapter but leaves visibility alone. The onResume call that follows runs
        // reloadReminders, and that decides between the list and the empty layout.
        setupRecyclerView();
        showAddTutorial();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes reminders added or edited on another screen appear when
        // the user comes back.
        reloadReminders();
    }

    @OnClick(R.id.notification_activity_header_add_btn)
    public void onClick(View view) {
        // Checks the id even though only one view is bound to this method, so other ids are
        // ignored. The host must be a MainActivity or the cast throws.
        if (view.getId() == R.id.notification_activity_header_add_btn)
            ((MainActivity) context).showFragment(new AddAndEditCheckReminderFragment(context, null), false);
    }

    /**
     * singleUse makes the library show this showcase only once for the given key. Dismissing it
     * chains into showEditTutorial, so the edit hint appears only after the add hint.
     */
    private void showAddTutorial() {
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder((Activity) context);
        builder.renderOverNavigationBar();
        builder.setMaskColour(context.getResources().getColor(R.color.show_case_background_color));
        builder.setTarget(addBtn);
        builder.withCircleShape();
        builder.setContentText("می توانید هشدار جدید با تنظیمات خود ایجاد کنید");
        builder.singleUse("CHECK_REMINDER_FIRST_ATTEMPT");
        builder.setDismissOnTouch(true);
        builder.setListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {

            }

            @Override
            public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {
                showEditTutorial();
            }
        });
        builder.setDelay(0);
        builder.show();
    }

    private void showEditTutorial() {

        // The hint needs the first row's view holder. If the list is empty or not yet laid out,
        // the edit tutorial is skipped, and since it is reached only from the single-use add hint,
        // it is not tried again.
        if (recyclerView.findViewHolderForAdapterPosition(0) != null) {
            MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder((Activity) context);
            builder.renderOverNavigationBar();
            builder.setMaskColour(context.getResources().getColor(R.color.show_case_background_color));
            // Looks up position 0 a second time, and that lookup returns the holder already
            // checked as non-null above.
            builder.setTarget(recyclerView.findViewHolderForAdapterPosition(0).itemView);
            builder.withRectangleShape(false);
            builder.setContentText("برای ویرایش تنظیمات روی هر هشدار فشار دهید");
            builder.setDismissOnTouch(true);
            builder.setListener(new IShowcaseListener() {
                @Override
                public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {

                }

                @Override
                public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {

                }
            });
            builder.setDelay(0);
            builder.show();
        }

    }

    /**
     * The callback lets the adapter ask the fragment to reload once a reminder changes.
     */
    private void setupRecyclerView() {

        reminders = CheckReminder.loadAll();
        adapter = new CheckReminderAdapter(getActivity(), reminders, () -> reloadReminders());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads the whole reminder list again and does not diff it with the previous one.
     */
    private void reloadReminders() {
        reminders = CheckReminder.loadAll();
        // An empty result switches to the empty layout and skips the new adapter.
        if (reminders.size() == 0)
            setEmptyViewVisible(true);
        else {
            setEmptyViewVisible(false);
            // A fresh adapter replaces the old one instead of being notified of changes. When the
            // result is empty, the previous adapter stays attached but hidden.
            adapter = new CheckReminderAdapter(getActivity(), reminders, () -> reloadReminders());
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Always shows exactly one of the list and the empty layout. GONE makes the hidden one take no
     * space.
     */
    private void setEmptyViewVisible(boolean state) {
        if (state) {
            recyclerView.setVisibility(View.GONE);
            noNotificationFounded.setVisibility(View.VISIBLE);

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noNotificationFounded.setVisibility(View.GONE);

        }
    }
}
