/*
 * Runs the final restore screen: a timer checks off two listed steps, then a cloud restore runs
 * while a third step spins. onCreateView binds the views and calls startRestore, which starts a
 * countdown after 1.5 seconds. Each tick moves along pendingItems, and the finish calls
 * restoreFromCloudBackup. The result is posted through handler to the main thread, marks the last
 * step done, shows an error dialog on failure and fades in the exit text. onDestroyView removes
 * pending posts and cancels the timer so that none of this touches views after they are gone.
 */
package com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.data.RecoverYadAvareCheck;
import com.prirevo.yadavarecheck2.ui.fragment.BaseFragment;
import com.prirevo.yadavarecheck2.ui.fragment.walkthrough.WalkThroughLoadingFragment;

import java.util.ArrayList;

import modules.PublicDialogs;

public class RestoreDataFragment extends BaseFragment {

    @BindView(R.id.frg_roy_restore_download_data_text)
    TextView downloadDataText;
    @BindView(R.id.frg_roy_restore_download_data_loading)
    ProgressBar downloadDataLoading;
    @BindView(R.id.frg_roy_restore_download_data_check)
    ImageView downloadDataCheck;
    @BindView(R.id.frg_roy_restore_delete_old_data_text)
    TextView deleteOldDataText;
    @BindView(R.id.frg_roy_restore_delete_old_data_loading)
    ProgressBar deleteOldDataLoading;
    @BindView(R.id.frg_roy_restore_delete_old_data_check)
    ImageView deleteOldDataCheck;
    @BindView(R.id.frg_roy_restore_sort_checks_text)
    TextView sortChecksText;
    @BindView(R.id.frg_roy_restore_sort_checks_loading)
    ProgressBar sortChecksLoading;
    @BindView(R.id.frg_roy_restore_sort_checks_check)
    ImageView sortChecksCheck;
    @BindView(R.id.frg_roy_restore_exit_text)
    TextView exitText;

    /**
     * Steps still waiting to be marked done. The step at index 0 is always the one whose spinner
     * is visible.
     */
    private ArrayList<WalkThroughLoadingFragment.Item> pendingItems;
    /**
     * The third step is kept out of pendingItems because only the restore result finishes it.
     */
    private WalkThroughLoadingFragment.Item sortChecksItem;
    private CountDownTimer restoreTimer;
    private final Handler handler = new Handler();

    public static RestoreDataFragment newInstance() {
        RestoreDataFragment restoreDataFragment = new RestoreDataFragment();
        restoreDataFragment.setTitle("RestoreDataFragment");
        return restoreDataFragment;
    }

    @OnClick(R.id.frg_roy_restore_exit_text)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.frg_roy_restore_exit_text:
                // Ends the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_roy_restore_data, container, false);

        ButterKnife.bind(this, view);

        // Built before startRestore because the timer ticks and the restore result both use it.
        sortChecksItem = new WalkThroughLoadingFragment.Item(sortChecksLoading, sortChecksText, sortChecksCheck);

        startRestore();

        return view;
    }

    @Override
    public void onDestroyView() {
        // The steps and the restore result use the activity, so they stop with the screen.
        handler.removeCallbacksAndMessages(null);
        // restoreTimer is not null here, since onCreateView always creates it through
        // startRestore.
        restoreTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Swaps the spinner for the check image and darkens the text. The fragment must be attached,
     * because the colour is read through getActivity().
     */
    private void showItemDone(WalkThroughLoadingFragment.Item item) {
        item.loadingBar.setVisibility(View.GONE);
        item.checkImage.setVisibility(View.VISIBLE);
        item.textView.setTextColor(getActivity().getResources().getColor(R.color.black2));
    }

    private void startRestore() {


        // A 5000 ms span with a 2000 ms interval ticks at about 0 s and 2 s, which covers the two
        // pending steps, and then finishes at about 5 s. The size checks make any extra tick
        // harmless.
        restoreTimer = new CountDownTimer(5000, 2000) {
            @Override
            public void onTick(long l) {
                if (pendingItems.size() > 0) {

                    // Example: the first tick marks the download step done and shows the delete
                    // spinner. The second tick marks the delete step done and, with the list now
                    // empty, shows the third step's spinner.
                    showItemDone(pendingItems.get(0));
                    pendingItems.remove(0);
                    if (pendingItems.size() > 0) {
                        pendingItems.get(0).loadingBar.setVisibility(View.VISIBLE);
                    } else {
                        sortChecksItem.loadingBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {
                // The result is passed through handler.post so the views are changed on the main
                // thread.
                RecoverYadAvareCheck.restoreFromCloudBackup(result ->
                        handler.post(() -> {
                            // The restore may answer after the user has left this screen.
                            if (!isAdded()) return;
                            // On error the third step gets the failure icon, and showItemDone
                            // below still runs, which makes that icon visible in place of the
                            // spinner.
                            if (result.getError()) {
                                sortChecksItem.checkImage.setImageResource(R.drawable.ic_unsuccess);
                                PublicDialogs.createMessageDialog(getActivity(),
                                        PublicDialogs.MessageDialogTypes.ERROR,
                                        "خطا!",
                                        "بازیابی اطلاعات با خطا مواجه شد",
                                        "",
                                        "",
                                        false).show();
                            }
                            showItemDone(sortChecksItem);
                            exitText.animate().alpha(1).setDuration(1000);
                            restoreTimer.cancel();
                        }));
            }
        };

        pendingItems = new ArrayList<>();
        pendingItems.add(new WalkThroughLoadingFragment.Item(downloadDataLoading, downloadDataText, downloadDataCheck));
        pendingItems.add(new WalkThroughLoadingFragment.Item(deleteOldDataLoading, deleteOldDataText, deleteOldDataCheck));

        exitText.setAlpha(0);
        pendingItems.get(0).loadingBar.setVisibility(View.VISIBLE);
        // The countdown starts after a 1.5-second pause. removeCallbacksAndMessages in
        // onDestroyView drops this start if the view goes away first.
        handler.postDelayed(() -> {
            restoreTimer.start();
        }, 1500);
    }

}
