/*
 * Shows a list of campaigns in a bottom sheet that opens fully expanded. The constructor inflates
 * the layout, looks up its views, attaches the dismiss listener, the scroll shadow and the
 * expand-on-show hook, and then calls setupList. setupList either shows the empty state or writes
 * the item count and calls sortAndBind. sortAndBind sorts the caller's list in place and attaches
 * a new adapter that receives the same callback.
 */
package com.prirevo.x_inappmessaing.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prirevo.x_inappmessaing.MessageAdapterCallBack;
import com.prirevo.x_inappmessaing.Modules;
import com.prirevo.x_inappmessaing.R;
import com.prirevo.x_inappmessaing.model.Campaigns;
import com.prirevo.x_inappmessaing.view.adapter.InAppMessageAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class InAppMessagingBtmSheet extends BottomSheetDialog {

    private Context context;
    private RecyclerView recyclerView;
    public TextView countText;
    private ConstraintLayout emptyLayout;
    private ConstraintLayout titleContainer;
    /**
     * This is the same ArrayList object the caller passed in, so the sort in sortAndBind also
     * reorders the caller's list.
     */
    private ArrayList<Campaigns> campaigns;
    /**
     * Replaced by a new adapter on each sortAndBind call. The adapter is built over the same
     * sorted list object.
     */
    public InAppMessageAdapter adapter;
    private MessageAdapterCallBack callBack;


    public InAppMessagingBtmSheet(@NonNull Context context
            , DialogInterface.OnDismissListener onDismissListener
            , ArrayList<Campaigns> campaigns
            , MessageAdapterCallBack callBack) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        this.context = context;
        this.callBack = callBack;
        this.campaigns = campaigns;
        setContentView(R.layout.btm_in_app_messaging);

        recyclerView = findViewById(R.id.btm_in_app_messaging_recycler_view);
        countText = findViewById(R.id.btm_in_app_messaging_count);
        emptyLayout = findViewById(R.id.btm_in_app_messaging_empty_layout);
        titleContainer = findViewById(R.id.btm_in_app_messaging_title_container);

        setOnDismissListener(onDismissListener);

        // Any scroll movement raises the title container to elevation 40, and any scroll state
        // change drops it back to 0. The title therefore casts a shadow while the list moves and
        // loses it when the state changes, for example on settling. setElevation exists only from
        // API 21, which is why both calls are version-guarded.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    titleContainer.setElevation(0f);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    titleContainer.setElevation(40f);
                }
            }
        });
        // Finds the Material design_bottom_sheet container and forces its behavior to
        // STATE_EXPANDED, so the sheet opens at full height instead of peeking. The null check
        // skips this if the container is not found.
        setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;

            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        // Must come after the findViewById calls above, because setupList and sortAndBind write to
        // recyclerView and countText.
        setupList();
    }

    private void setupList() {

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With no item animator, rows change without the default add, remove or change animations.
        recyclerView.setItemAnimator(null);

        if (campaigns.isEmpty()) {
            showEmptyState();
        } else {
            // The count text is formatNumber of the size string followed by a fixed suffix; for 3
            // campaigns it is formatNumber("3") plus the suffix. sortAndBind writes the same text
            // again.
            String description = Modules.formatNumber(String.valueOf(campaigns.size())) + " مورد";
            countText.setText(description);

            sortAndBind();
        }
    }

    private void sortAndBind() {
        String description = Modules.formatNumber(String.valueOf(campaigns.size())) + " مورد";
        countText.setText(description);

        if (campaigns.size() == 0) {
            showEmptyState();
        }
        // Unread campaigns first, newest first within each group
        Collections.sort(campaigns, (campaigns1, campaigns2) -> {
            int c;
            c = Boolean.compare(!campaigns2.getRead(), !campaigns1.getRead());
            if (c == 0) {
                c = Long.compare(campaigns2.getCreateDate(), campaigns1.getCreateDate());
            } else {
                c = Boolean.compare(!campaigns2.getRead(), !campaigns1.getRead());
            }
            return c;
        });
        adapter = new InAppMessageAdapter(context, campaigns, callBack);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the empty layout and hides both the list and the count. Nothing here makes them
     * visible again.
     */
    public void showEmptyState() {
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        countText.setVisibility(View.GONE);
    }
}
