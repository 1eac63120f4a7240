/*
 * Lists backup metadata passed in the launching intent and lets the user delete entries through a
 * Drive helper. The options button opens one of two bottom sheets: a general options sheet when
 * nothing is selected, or a remove-selected sheet otherwise. Both lead to a confirmation sheet
 * that starts the deletes. Selection state lives on each GoogleMetaData item, while the adapter
 * owns selection mode and selectedCount, so the sheets, the back handler and the adapter all read
 * and write the same list.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevo.lib_modules.logic.model.xBottomSheetTextView;
import com.prirevo.lib_modules.ui.btmSheet.xBottomSheet;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.ui.adapter.RecoveryAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import modules.Backup.GoogleMetaData;
import modules.Backup.GoogleServices;
import modules.PublicModules;

public class RecoveryActivity extends BaseActivity {
    /**
     * Read from the intent extra "metadataArrayList" in onCreate. The delete callbacks remove
     * entries from it and then refresh the adapter.
     */
    private ArrayList<GoogleMetaData> metadataList;
    private RecoveryAdapter adapter;

    private RecyclerView recyclerView;


    /**
     * Looked up by id rather than by annotation, so it must run after setContentView or
     * findViewById returns null.
     */
    void bindViews() {
        recyclerView = findViewById(R.id.act_recovery_recycler_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recovery);
        ButterKnife.bind(this);
        bindViews();
        // Must be set before setUpRecyclerView, because the adapter is built around this list.
        metadataList = getIntent().getParcelableArrayListExtra("metadataArrayList");
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecoveryAdapter(this, metadataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Options sheet shown when no row is selected. "Choose" only turns on selection mode, while
     * "RemoveAll" marks every item selected and opens the confirmation with the full count; for
     * example, 4 items give a count of 4.
     */
    private xBottomSheet createOptionsSheet() {
        xBottomSheet btmSheet = new xBottomSheet(this, YadAvareCheck.fontRegular);
        btmSheet.setHeaderText(getResources().getString(R.string.customer_options_btm_sht));
        btmSheet.setHeaderTextColor(getResources().getColor(R.color.act_title_text_color));
        btmSheet.setEditTextContainerVisible(false);
        btmSheet.setDescriptionVisible(false);

        xBottomSheetTextView choose = new xBottomSheetTextView(this, 18.0F,
                R.color.black, getResources().getString(R.string.choose),
                null, false, "Choose", v -> {
            adapter.setSelectionMode(true);
            btmSheet.dismiss();
        });

        xBottomSheetTextView removeAll = new xBottomSheetTextView(this, 18.0F,
                R.color.act_title_text_color, getResources().getString(R.string.remove_all),
                null, false, "RemoveAll", v -> {
            for (int i = 0; i < metadataList.size(); i++) {
                metadataList.get(i).setSelected(true);
            }
            createRemoveSheet(RecoveryActivity.this, metadataList.size()).show();
            btmSheet.dismiss();
        });

        ArrayList<xBottomSheetTextView> mLayoutList = new ArrayList<>(Arrays.asList(choose, removeAll));
        btmSheet.setOptions(mLayoutList);
        return btmSheet;
    }

    /**
     * Shown instead of the options sheet once at least one row is selected. Its single option
     * passes the adapter's selectedCount on to the confirmation sheet.
     */
    private xBottomSheet createRemoveSelectedSheet() {
        xBottomSheet btmSheet = new xBottomSheet(this, YadAvareCheck.fontRegular);
        btmSheet.setHeaderText(getResources().getString(R.string.remove_multiple));
        btmSheet.setHeaderTextColor(getResources().getColor(R.color.act_title_text_color));
        btmSheet.setEditTextContainerVisible(false);
        btmSheet.setDescriptionVisible(false);

        xBottomSheetTextView removeSelected = new xBottomSheetTextView(this, 18.0F,
                R.color.act_title_text_color, getResources().getString(R.string.remove),
                null, false, "RemoveSelected", v -> {
            createRemoveSheet(RecoveryActivity.this, adapter.selectedCount).show();
            btmSheet.dismiss();
        });
        ArrayList<xBottomSheetTextView> mLayoutList = new ArrayList<>(Collections.singletonList(removeSelected));
        btmSheet.setOptions(mLayoutList);
        return btmSheet;

    }

    /**
     * Confirmation sheet. The count only fills the message; which items get deleted is decided
     * from the list itself when Remove is tapped.
     */
    private xBottomSheet createRemoveSheet(Context c, int selectedItemCount) {
        xBottomSheet removeSheet = new xBottomSheet(c, YadAvareCheck.fontRegular);
        removeSheet.setHeaderSeparatorVisible(false);
        removeSheet.setEditTextContainerVisible(false);

        String msg;
        // The plural or singular text is picked by the size of the whole list, not by
        // selectedItemCount.
        if (metadataList.size() > 1)
            msg = c.getResources().getString(R.string.recovery_remove_multi_item_message);
        else
            msg = c.getResources().getString(R.string.recovery_remove_item_message);

        // Only the first "#" is replaced, so a count of 3 turns "# items" into "3 items" before
        // the digits are converted.
        msg = msg.replaceFirst("#", String.valueOf(selectedItemCount));
        removeSheet.setDescriptionText(PublicModules.toPersianDigits(msg));

        xBottomSheetTextView remove = new xBottomSheetTextView(c, 18.0F, R.color.act_title_text_color,
                c.getResources().getString(R.string.factor_remove), null,
                false, "Remove", v -> {
            // Each selected item's Drive delete is started, and the item leaves the list once
            // its delete succeeds.
            if (metadataList.size() > 1) {
                for (GoogleMetaData item : metadataList) {
                    if (item.isSelected()) {
                        GoogleServices.driveServiceHelper.deleteFile(item.getFileId()).addOnSuccessListener(unused -> {
                            metadataList.remove(item);
                            adapter.notifyDataSetChanged();
                        });
                    }
                }
                // Selection mode ends right after the deletes are started, before any of them has
                // finished.
                adapter.setSelectionMode(false);
            } else if (!metadataList.isEmpty()) {
                GoogleServices.driveServiceHelper.deleteFile(metadataList.get(0).getFileId()).addOnSuccessListener(unused -> {
                    // Removes whatever is first in the list at the moment the delete succeeds.
                    metadataList.remove(metadataList.get(0));
                    adapter.notifyDataSetChanged();
                });
            }
            // Shown as soon as the deletes are started, including when nothing was sent.
            Toast.makeText(c, R.string.recovery_success_message, Toast.LENGTH_SHORT).show();
            removeSheet.dismiss();
        });
        ArrayList<xBottomSheetTextView> mLayoutList = new ArrayList<>(Collections.singletonList(remove));
        removeSheet.setOptions(mLayoutList);
        return removeSheet;
    }

    /**
     * Back first leaves selection mode. If selection mode was on, every item is unselected, its
     * row is redrawn and the activity stays open; only when selection mode was already off does
     * back close the activity. For example, with selection mode on and 3 items, 3 rows are cleared
     * and the activity stays.
     */
    @Override
    public void onBackPressed() {
        boolean allUnselected = false;
        for (int i = 0; i < metadataList.size(); i++)
            if (adapter.selectionMode) {
                metadataList.get(i).setSelected(false);
                adapter.notifyItemChanged(i);
                allUnselected = true;
            }

        // Overwrites the loop's result, so the decision depends only on whether selection mode was
        // on.
        allUnselected = adapter.selectionMode;
        adapter.setSelectionMode(false);

        if (!allUnselected) {
            super.onBackPressed();
        }
    }

    /**
     * Bound to the options button. Any selected row switches it from the options sheet to the
     * remove-selected sheet.
     */
    @OnClick({R.id.act_recovery_option_btn})
    public void viewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_recovery_option_btn:
                if (adapter.selectedCount >= 1) {
                    createRemoveSelectedSheet().show();
                } else
                    createOptionsSheet().show();
                break;
        }
    }
}
