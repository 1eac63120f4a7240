/*
 * Lists Google Drive backups and lets the user restore, rename or delete them through bottom
 * sheets built on demand. A tap on a row restores that backup, unless activation is missing or the
 * adapter is in selection mode. A long press enters selection mode, where taps toggle each item's
 * selected flag and `selectedCount` follows them. The swipe buttons open the options sheet or the
 * remove sheet, and the options sheet can open the recover, remove or rename sheet. Shared state
 * is the item list, `selectionMode` and `selectedCount`, and the count must be updated right after
 * each flag change to stay equal to the number of selected items.
 */
package com.prirevo.yadavarecheck2.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.refactor.library.SmoothCheckBox;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.gms.tasks.Task;
import com.prirevo.lib_modules.logic.model.xBottomSheetTextView;
import com.prirevo.lib_modules.ui.btmSheet.xBottomSheet;
import com.prirevo.x_payment3.models.License;
import com.prirevo.x_payment3.models.enums.AppModuleType;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.db.DBManager;
import com.prirevo.yadavarecheck2.ui.activity.GoogleDriveBackupActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import modules.Backup.BackupManager;
import modules.Backup.GoogleMetaData;
import modules.Backup.GoogleServices;
import modules.PublicModules;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class RecoveryAdapter extends RecyclerView.Adapter<RecoveryAdapter.RecoveryViewHolder> {

    private Context context;
    private ArrayList<GoogleMetaData> items;
    private LayoutInflater inflater;

    /**
     * When true, rows show their check box and a tap toggles selection instead of starting a
     * restore.
     */
    public boolean selectionMode;
    /**
     * Changed only by updateSelectedCount and reset by setSelectionMode; the remove sheet reads it
     * to pick between the single and multi-item message and the delete path.
     */
    public int selectedCount = 0;


    public RecoveryAdapter(Context context, ArrayList<GoogleMetaData> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecoveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecoveryViewHolder(inflater.inflate(R.layout.itm_recovery, parent, false));
    }

    @Override
    public void onBindViewHolder(RecoveryViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView, which pools
     * holders by type, never reuses a holder for another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called with true by the long press and with false after a multi-item delete;
     * notifyDataSetChanged rebinds every row so check box visibility follows the new mode.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // The counter and the items' selected flags start again from none.
        selectedCount = 0;
        for (GoogleMetaData item : items) item.setSelected(false);
        notifyDataSetChanged();
    }

    class RecoveryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_recovery_meta_data_name)
        TextView nameTxtView;
        @BindView(R.id.item_recovery_meta_data_date)
        TextView dateTxtView;
        @BindView(R.id.item_recovery_meta_data_size)
        TextView sizeTxtView;
        @BindView(R.id.item_recovery_check_box)
        SmoothCheckBox selectCheckBox;
        @BindView(R.id.item_recovery_root)
        SwipeLayout root;

        /**
         * Day-level pattern used in bind both for display and to compare the backup's day with
         * today's.
         */
        private PersianDateFormat dateFormat = new PersianDateFormat("Y/m/d");

        /**
         * Set in bind. The click and long-click listeners read it, so they always act on the item
         * this holder last bound.
         */
        private GoogleMetaData metaData;

        public RecoveryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The activation check comes first, so without the activation module even selection
            // toggles start a purchase instead.
            root.getSurfaceView().setOnClickListener(v -> {

                if (!License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION)) {
                    YadAvareCheck.payment.startPurchase(AppModuleType.APP_ACTIVATION, null, ((FragmentActivity) context).getSupportFragmentManager());
                } else if (selectionMode) {
                    metaData.setSelected(!metaData.isSelected());
                    updateSelectedCount(metaData);

                    // Rebinding this position refreshes the check box to the flipped flag.
                    notifyItemChanged(getAdapterPosition());
                } else {
                    // Backups made on iOS need the user's confirmation before restoring
                    if (this.metaData.getName().contains("ios")) {
                        // The restore sheet opens only if the warning reports true; dismissing or
                        // declining it does nothing.
                        BackupManager.showPlatformWarning(context, result -> {
                            if (result) {
                                RecoveryAdapter.this.buildRecoverSheet(metaData).show();
                            }
                        }).show();
                    } else {
                        RecoveryAdapter.this.buildRecoverSheet(metaData).show();
                    }
                }
            });

            // Selection mode is switched on first, which zeroes the count and rebinds every row;
            // this item is then selected, making the count 1. Returning true consumes the long
            // press, so no click follows to toggle the item off again.
            root.getSurfaceView().setOnLongClickListener(v -> {
                setSelectionMode(true);

                metaData.setSelected(true);
                updateSelectedCount(metaData);
                return true;
            });

        }

        /**
         * Reads the item at the given position into metaData, so the holder's listeners follow
         * whatever row it currently shows.
         */
        private void bind(int position) {
            metaData = items.get(position);

            nameTxtView.setText(metaData.getName());
            sizeTxtView.setText(PublicModules.toPersianDigits(PublicModules.formatFileSize((metaData.getSize()))));
            PersianDate date = new PersianDate(metaData.getModifiedTime());

            // The backup date and the current date are formatted with the same day pattern and
            // compared as strings. A backup from earlier today gives two equal strings and the
            // localized "today" text, while any other day shows the formatted date.
            String dateName = dateFormat.format(date).equals(dateFormat.format(new PersianDate())) ? context.getResources().getString(R.string.today) : dateFormat.format(date);
            dateTxtView.setText(PublicModules.toPersianDigits(dateName));

            selectCheckBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            // The checked state comes from the item's flag, which setSelectionMode clears for
            // every item.
            selectCheckBox.setChecked(metaData.isSelected());
        }

        @OnClick({R.id.item_recovery_swipe_delete, R.id.item_recovery_swipe_option, R.id.item_recovery_check_box})
        public void viewClick(View view) {
            // A click on the check box replays the surface click, so it passes through the same
            // activation check and selection toggle as tapping the row.
            switch (view.getId()) {
                case R.id.item_recovery_swipe_option:
                    buildOptionsSheet(metaData).show();
                    break;
                case R.id.item_recovery_swipe_delete:
                    buildRemoveSheet(metaData).show();
                    break;
                case R.id.item_recovery_check_box:
                    root.getSurfaceView().callOnClick();
                    break;
            }
        }
    }


    /**
     * Builds the sheet opened by the swipe option button. Its three buttons carry the tags
     * "Recover", "ChangeName" and "Remove", and one shared listener dispatches on the tag string.
     */
    private xBottomSheet buildOptionsSheet(GoogleMetaData metaData) {
        xBottomSheet bottomSheet = new xBottomSheet(context, YadAvareCheck.fontRegular);
        bottomSheet.setHeaderText(metaData.getName());
        bottomSheet.setHeaderTextColor(context.getResources().getColor(R.color.act_title_text_color));
        bottomSheet.setEditTextContainerVisible(false);
        bottomSheet.setDescriptionText(context.getResources().getString(R.string.recovery_warning_message));

        View.OnClickListener listener = v -> {
            switch (String.valueOf(v.getTag())) {
                case "Recover":
                    // Without activation, the purchase flow starts and this sheet stays open; with
                    // it, the recover sheet opens and this one closes.
                    if (!License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION)) {
                        YadAvareCheck.payment.startPurchase(AppModuleType.APP_ACTIVATION, null, ((FragmentActivity) context).getSupportFragmentManager());
                    } else {
                        buildRecoverSheet(metaData).show();
                        bottomSheet.dismiss();
                    }
                    break;
                case "Remove":
                    buildRemoveSheet(metaData).show();
                    bottomSheet.dismiss();
                    break;
                case "ChangeName":
                    buildRenameSheet(metaData).show();
                    bottomSheet.dismiss();
                    break;
            }
        };

        xBottomSheetTextView recoverButton = new xBottomSheetTextView(context, 18,
                R.color.black, context.getResources().getString(R.string.recovery),
                null, false, "Recover", listener);

        xBottomSheetTextView changeNameButton = new xBottomSheetTextView(context, 18,
                R.color.black, context.getResources().getString(R.string.change_name),
                null, false, "ChangeName", listener);

        xBottomSheetTextView removeButton = new xBottomSheetTextView(context, 18,
                R.color.act_title_text_color, context.getResources().getString(R.string.remove),
                null, false, "Remove", listener);

        bottomSheet.setOptions(new ArrayList<>(Arrays.asList(recoverButton, changeNameButton, removeButton)));

        return bottomSheet;
    }

    /**
     * Builds a one-button sheet whose button starts downloading and restoring the given backup.
     */
    private xBottomSheet buildRecoverSheet(GoogleMetaData metaData) {
        xBottomSheet bottomSheet = new xBottomSheet(context, YadAvareCheck.fontRegular);
        bottomSheet.setHeaderSeparatorVisible(false);
        bottomSheet.setEditTextContainerVisible(false);
        bottomSheet.setDescriptionText(context.getResources().getString(R.string.recovery_warning_message));

        xBottomSheetTextView recoverButton = new xBottomSheetTextView(context, 18,
                R.color.linkColor, context.getResources().getString(R.string.do_restore_text),
                null, false, "Recover", v -> {

            // These names are handed to downloadBackup as its list of ignored preference names.
            ArrayList<String> ignoredPreferenceNames = new ArrayList<>();
            ignoredPreferenceNames.add(context.getResources().getString(R.string.payment_license_data));
            ignoredPreferenceNames.add(context.getResources().getString(R.string.app_version));
            ignoredPreferenceNames.add("BACKUP_LAST_TIME");

            // The last argument comes from the string "BACKUP_IMAGE". Boolean.parseBoolean returns
            // true only for "true" in any case, and false for anything else, including null.
            BackupManager backupManager = new BackupManager(
                    context,
                    context.getDatabasePath("yadavarecheck.db").getAbsolutePath(),
                    "yadavarecheck.db", "yadavarecheck.db", context.getString(R.string.yadavar_shared_preferences),
                    YadAvareCheck.versionName, YadAvareCheck.fileExtension, null,
                    YadAvareCheck.imagesDirectory.getAbsolutePath(), false,
                    Boolean.parseBoolean(X_ModulesPh.Companion.getString("BACKUP_IMAGE")));

            GoogleDriveBackupActivity.ProgressDialog progressDialog = new GoogleDriveBackupActivity.ProgressDialog(context, false);

            progressDialog.show();

            // The download reports progress to the dialog. On success, the finishing steps run
            // after a 1500 ms delay; on error, the dialog closes and the failure result dialog is
            // shown.
            backupManager.downloadBackup(GoogleServices.driveServiceHelper, metaData, ignoredPreferenceNames, downloader -> {
                progressDialog.setProgress(downloader.getProgress());
            }, (result) -> new Handler().postDelayed(() -> {
                progressDialog.dismiss();

                // After a successful download, preferences are initialized again and the default
                // bank is added if missing. Only then is the database closed and the success
                // dialog shown.
                PreferencesHelper.init(context);
                YadAvareCheck.addDefaultBankIfMissing();

                DBManager.closeDatabase();

                GoogleDriveBackupActivity.showDriveResultDialog(context, true).show();
            }, 1500), error -> {
                progressDialog.dismiss();
                GoogleDriveBackupActivity.showDriveResultDialog(context, false).show();
            });

            // The sheet closes as soon as the download starts; the progress dialog covers the
            // rest.
            bottomSheet.dismiss();
        });

        bottomSheet.setOptions(new ArrayList<>(Collections.singletonList(recoverButton)));

        return bottomSheet;
    }

    /**
     * Builds the delete confirmation. With more than one item selected, it deletes every selected
     * item; otherwise it deletes only the item passed in.
     */
    private xBottomSheet buildRemoveSheet(GoogleMetaData metaData) {
        xBottomSheet bottomSheet = new xBottomSheet(context, YadAvareCheck.fontRegular);
        bottomSheet.setHeaderSeparatorVisible(false);
        bottomSheet.setEditTextContainerVisible(false);

        String message = selectedCount > 1 ?
                context.getResources().getString(R.string.recovery_remove_multi_item_message) :
                context.getResources().getString(R.string.recovery_remove_item_message);

        // The first "#" in the message becomes the selected count. With 3 selected, the multi-item
        // text shows 3, in Persian digits.
        bottomSheet.setDescriptionText(PublicModules.toPersianDigits(message.replaceFirst("#", String.valueOf(selectedCount))));

        xBottomSheetTextView removeButton = new xBottomSheetTextView(context, 18,
                R.color.act_title_text_color, context.getResources().getString(R.string.factor_remove),
                null, false, "Remove", v -> {

            // With several items selected, each one is removed from the list after its delete
            // succeeds, and selection mode ends. With a single item, only the item passed in is
            // removed, and only after its delete succeeds.
            if (selectedCount > 1) {
                for (GoogleMetaData item : items) {
                    if (item.isSelected()) {
                        // Each item leaves the list only in its own success listener, so a failed
                        // delete keeps its row.
                        GoogleServices.driveServiceHelper.deleteFile(item.getFileId()).addOnSuccessListener(result -> {
                            items.remove(item);
                            notifyDataSetChanged();
                        });
                    }
                }
                // Selection mode ends at once. This clears the flags and the count before the
                // deletes finish, while the listeners still hold their own item references.
                setSelectionMode(false);
            } else {
                GoogleServices.driveServiceHelper.deleteFile(metaData.getFileId()).addOnSuccessListener(result -> {
                    items.remove(metaData);
                    notifyDataSetChanged();
                });
            }

            // The toast appears when the requests are sent, not when they succeed.
            Toast.makeText(context, R.string.recovery_success_message, Toast.LENGTH_SHORT).show();
            bottomSheet.dismiss();
        });

        bottomSheet.setOptions(new ArrayList<>(Collections.singletonList(removeButton)));

        return bottomSheet;
    }

    /**
     * Builds a rename sheet whose edit text starts with the current name.
     */
    private xBottomSheet buildRenameSheet(GoogleMetaData metaData) {
        xBottomSheet bottomSheet = new xBottomSheet(context, YadAvareCheck.fontRegular);
        bottomSheet.setHeaderSeparatorVisible(false);
        bottomSheet.setExtraLabel(context.getResources().getString(R.string.new_name));
        bottomSheet.setDescriptionText(context.getResources().getString(R.string.recovery_edit_item_description).replaceFirst("#", metaData.getName()));
        bottomSheet.setEditTextValue(metaData.getName());


        xBottomSheetTextView editButton = new xBottomSheetTextView(this.context, 18,
                R.color.linkColor, context.getResources().getString(R.string.change_name),
                null, false, "ChangeName", v -> {

            String name = bottomSheet.getEditText().getText().toString();
            // The extension is added only if it appears nowhere in the typed name. For example,
            // "backup" becomes "backup" followed by the extension, while a name already containing
            // it is kept as typed.
            if (!name.contains(YadAvareCheck.fileExtension)) {
                name = name.concat(YadAvareCheck.fileExtension);
            }

            Task task = GoogleServices.driveServiceHelper.renameFile(metaData.getFileId(), name);
            task.addOnSuccessListener(result -> PublicModules.showCustomToast(context, context.getResources().getString(R.string.google_drive_change_name_successfully), true));
            task.addOnFailureListener(error -> PublicModules.showCustomToast(context, context.getResources().getString(R.string.google_drive_failed_error), false));

            // The local name changes right away, whatever the task's outcome; only the toasts
            // report success or failure.
            metaData.setName(name);

            notifyDataSetChanged();
            bottomSheet.dismiss();
        });

        bottomSheet.setOptions(new ArrayList<>(Collections.singletonList(editButton)));

        return bottomSheet;
    }


    /**
     * Must run right after the item's flag is flipped. It adds one for a newly selected item and
     * subtracts one for a deselected item, so toggling the same item on and off returns the count
     * to where it was.
     */
    private void updateSelectedCount(GoogleMetaData item) {
        if (item.isSelected()) {
            selectedCount++;
        } else {
            selectedCount--;
        }
    }
}
