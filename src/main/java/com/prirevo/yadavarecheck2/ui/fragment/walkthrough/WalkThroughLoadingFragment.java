/*
 * Plays a timed four-step checklist animation each time its page becomes visible. buildItems wraps
 * each step's spinner, label and check icon in an Item and queues them in display order. On
 * becoming visible, setUserVisibleHint hides the host's next button and shows the first spinner.
 * After 1.5 s it starts a CountDownTimer whose ticks complete one queued item each; once the queue
 * is empty, the button fades in and is enabled. stopSteps cancels pending work on every visibility
 * change and in onDestroyView, so two runs never overlap.
 */
package com.prirevo.yadavarecheck2.ui.fragment.walkthrough;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.ui.activity.WalkThroughActivity;

import java.util.ArrayList;

public class WalkThroughLoadingFragment extends Fragment {

    @BindView(R.id.frg_walk_through_loading_preparing_app_loading)
    ProgressBar preparingAppLoading;
    @BindView(R.id.frg_walk_through_loading_preparing_app_check)
    ImageView preparingAppCheck;
    @BindView(R.id.frg_walk_through_loading_preparing_app_text)
    TextView preparingAppText;
    @BindView(R.id.frg_walk_through_loading_preparing_reports_loading)
    ProgressBar preparingReportLoading;
    @BindView(R.id.frg_walk_through_loading_preparing_reports_check)
    ImageView preparingReportCheck;
    @BindView(R.id.frg_walk_through_loading_preparing_reports_text)
    TextView preparingReportText;
    @BindView(R.id.frg_walk_through_loading_Schedule_remainders_loading)
    ProgressBar scheduleRemaindersLoading;
    @BindView(R.id.frg_walk_through_loading_Schedule_remainders_check)
    ImageView scheduleRemaindersCheck;
    @BindView(R.id.frg_walk_through_loading_Schedule_remainders_text)
    TextView scheduleRemaindersText;
    @BindView(R.id.frg_walk_through_loading_add_sample_check_loading)
    ProgressBar addSampleCheckLoading;
    @BindView(R.id.frg_walk_through_loading_add_sample_check_check)
    ImageView addSampleCheckCheck;
    @BindView(R.id.frg_walk_through_loading_add_sample_check_text)
    TextView addSampleCheckText;

    /**
     * The host activity's button, taken in newInstance rather than bound from this fragment's
     * layout.
     */
    Button nextButton;

    /**
     * Works as a queue: index 0 is the current step and finished steps are removed. It is refilled
     * only in onCreateView, so a later visible pass continues with whatever is left.
     */
    ArrayList<Item> items;
    private Context context;

    /**
     * INVISIBLE keeps the spinner's space, so the row does not shift when the check appears.
     * getActivity must be non-null here, so this needs the fragment to be attached.
     */
    final void markItemDone(Item item) {
        item.loadingBar.setVisibility(View.INVISIBLE);
        item.checkImage.setVisibility(View.VISIBLE);
        item.textView.setTextColor(getActivity().getResources().getColor(R.color.black2));
    }


    private VisibilityCallBack callBack;

    /**
     * Created with the constructing thread's looper; the delayed start and the timer's ticks run
     * on that thread.
     */
    private final Handler handler = new Handler();
    private CountDownTimer timer;

    /**
     * Both are needed: during the 1.5 s delay the timer does not exist yet, and only the handler
     * holds the pending start.
     */
    private void stopSteps() {
        handler.removeCallbacksAndMessages(null);
        if (timer != null) timer.cancel();
    }

    public interface VisibilityCallBack {
        void onVisibilityChanged(boolean visible);
    }

    private void buildItems() {
        items = new ArrayList<>();

        items.add(new Item(preparingAppLoading, preparingAppText, preparingAppCheck));
        items.add(new Item(preparingReportLoading, preparingReportText, preparingReportCheck));
        items.add(new Item(scheduleRemaindersLoading, scheduleRemaindersText, scheduleRemaindersCheck));
        items.add(new Item(addSampleCheckLoading, addSampleCheckText, addSampleCheckCheck));

    }

    /**
     * activity must be a WalkThroughActivity, because its nextBtn is read here and
     * setupLastPageState is called later.
     */
    public static WalkThroughLoadingFragment newInstance(Context activity, VisibilityCallBack listener) {

        WalkThroughLoadingFragment fragment = new WalkThroughLoadingFragment();
        fragment.nextButton = ((WalkThroughActivity) activity).nextBtn;
        fragment.context = activity;
        fragment.callBack = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.frg_walkthrough_loading_app, container, false);

        ButterKnife.bind(this, v);
        // Needs the bound views, and each Item hides its spinner, so every step starts hidden.
        buildItems();

        return v;
    }

    @Override
    public void onDestroyView() {
        stopSteps();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The callback must be set, since it is called on every visibility change, visible or not.
        callBack.onVisibilityChanged(isVisibleToUser);
        stopSteps();

        if (isVisibleToUser) {
            // Empty means every step finished in an earlier pass, so the button shows at full
            // alpha at once. Otherwise it starts transparent and disabled.
            boolean done = items.isEmpty();
            nextButton.setAlpha(done ? 1 : 0);
            nextButton.setEnabled(done);
            if (!done) items.get(0).loadingBar.setVisibility(View.VISIBLE);
            // Completes one item per tick, then reveals and enables the next button
            handler.postDelayed(() -> timer = new CountDownTimer(9000, 2000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (items.size() > 0) {
                        markItemDone(items.get(0));
                        items.remove(0);
                        if (items.size() > 0) {
                            items.get(0).loadingBar.setVisibility(View.VISIBLE);
                        } else if (items.size() == 0) {
                            // Fades in over 1000 ms while the button is already enabled.
                            nextButton.animate().alpha(1).setDuration(1000);
                            nextButton.setEnabled(true);
                        }
                    }

                }

                // Nothing is left to do here; all progress happens in onTick.
                @Override
                public void onFinish() {
                }

            }.start(), 1500);


            ((WalkThroughActivity) context).setupLastPageState();
            // Stores the string "true", not a boolean, each time the page becomes visible.
            X_ModulesPh.Companion.saveValue("HELP_SHOWN", String.valueOf(true));
        }

    }


    /**
     * Holds the three views of one checklist row, which are moved together from loading to done.
     */
    public static class Item {

        public TextView textView;
        public ProgressBar loadingBar;
        public ImageView checkImage;


        public Item(ProgressBar loadingBar, TextView textView, ImageView checkImage) {
            this.loadingBar = loadingBar;
            this.textView = textView;
            this.checkImage = checkImage;
            // Hides the spinner on creation so that only the current step's spinner is ever shown.
            this.loadingBar.setVisibility(View.INVISIBLE);
        }
    }
}
