/*
 * Lets the user go on to restore a found old backup. onCreateView fills three text views from the
 * backup detail handed to newInstance. The click handler then either finishes the host activity or
 * moves the host on to RestoreDataFragment. When checks already exist in the app, that move waits
 * behind a confirmation dialog, so the user confirms before the restore screen opens.
 */
package com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.data.RecoverYadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.ui.activity.RecoveryOldYadavar;
import com.prirevo.yadavarecheck2.ui.fragment.BaseFragment;

import modules.AcceptDialog;
import modules.PublicModules;

/**
 * Shows the details of a found old backup and offers restore or exit. The host must be a
 * RecoveryOldYadavar, because the restore path casts the host activity to it.
 */
public class BackUpFoundedFragment extends BaseFragment {

    @BindView(R.id.frg_roy_information_founded_desc)
    TextView foundedDesc;
    @BindView(R.id.frg_roy_information_founded_backup_date)
    TextView backupDate;
    @BindView(R.id.frg_roy_information_founded_backup_check_count)
    TextView backupCheckCount;
    @BindView(R.id.frg_roy_information_founded_recovery_btn)
    ImageView recoveryBtn;
    @BindView(R.id.frg_roy_information_founded_exit)
    TextView exit;


    private Context context;
    /**
     * Set by newInstance before the fragment is shown; onCreateView reads getBackupDate and
     * getCount from it.
     */
    private RecoverYadAvareCheck.RecoverOldBackUpDetail backUpDetail;

    /**
     * The detail and context live only in fields, not in the arguments bundle. backUpDetail must
     * be non-null, because it is read in onCreateView.
     */
    public static BackUpFoundedFragment newInstance(Context mContext, RecoverYadAvareCheck.RecoverOldBackUpDetail backUpDetail) {

        BackUpFoundedFragment frg = new BackUpFoundedFragment();
        frg.setTitle("BackUpFoundedFragment");
        frg.backUpDetail = backUpDetail;
        frg.context = mContext;

        return frg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_roy_information_founded, null);
        // Binding must come before the setText calls, because it fills foundedDesc, backupDate and
        // backupCheckCount.
        ButterKnife.bind(this, rootView);

        // The description embeds the value stored under the key TX_USER_NUMBER, read again at each
        // view creation. All three strings pass through PublicModules.toPersianDigits before
        // display.
        String descText = "اطلاعات زیر برای شماره " + X_ModulesPh.Companion.getString("TX_USER_NUMBER") + " یافت شد";
        String dateText = "تاریخ پشتیبانگیری: " + backUpDetail.getBackupDate();
        String countText = "شامل " + backUpDetail.getCount() + " فقره چک";

        foundedDesc.setText(PublicModules.toPersianDigits(descText));
        backupDate.setText(PublicModules.toPersianDigits(dateText));
        backupCheckCount.setText(PublicModules.toPersianDigits(countText));

        return rootView;
    }

    @OnClick({R.id.frg_roy_information_founded_recovery_btn, R.id.frg_roy_information_founded_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.frg_roy_information_founded_recovery_btn:
                // The number of existing checks decides the path. With 12 checks stored, the
                // dialog shows that count and waits; with 0, the restore screen opens at once. The
                // count is queried a second time to build the message.
                if (Check.getCount("ALL", false) > 0) {
                    String text = "هم اکنون تعداد " + PublicModules.toPersianDigits(String.valueOf(Check.getCount("ALL", false))) + " فقره چک در برنامه وارد شده است.آیا مایل به حذف و بازیابی اطلاعات هستید؟";
                    AcceptDialog acceptDialog = new AcceptDialog(getActivity(), "بازیابی اطلاعات", text, "لغو", "تأیید", new AcceptDialog.AcceptDialogVoidCallBack() {
                        // Accepting continues to the same RestoreDataFragment as the branch taken
                        // when no checks exist.
                        @Override
                        public void onAccept() {
                            ((RecoveryOldYadavar) getActivity()).showFragment(RestoreDataFragment.newInstance());
                        }

                        // Cancelling does nothing and leaves this screen shown, so the user can
                        // still exit or tap restore again.
                        @Override
                        public void cancel() {
                        }
                    }, false);
                    acceptDialog.show();
                }else {
                    ((RecoveryOldYadavar) getActivity()).showFragment(RestoreDataFragment.newInstance());
                }
                break;

            case R.id.frg_roy_information_founded_exit:
                // Exit ends the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }
}
