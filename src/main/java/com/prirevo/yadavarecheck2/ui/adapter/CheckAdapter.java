/*
 * Shows checks grouped under collapsible headers in an expandable RecyclerView and handles every
 * per-row action. Headers are labeled according to groupType. Each check row binds price, dates,
 * bank, payee and state, and its taps expand the row, open a bottom-sheet detail dialog, change
 * state, copy or restore, remove, or toggle selection. Selection is kept in each Check's archived
 * flag together with selectedChecks and selectedCount, which updateRemoveFab turns into the
 * activity's floating button and removeSelectedChecks consumes. Changes are written back through
 * Check.update or delete and then reported through CheckAdapterCallBack and notify calls. The
 * context must be a MainActivity for the fab and fragment calls to work.
 */
package com.prirevo.yadavarecheck2.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import at.markushi.ui.CircleButton;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.refactor.library.SmoothCheckBox;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.prirevo.lib_modules.ui.act.CameraAct;
import com.prirevo.lib_modules.ui.act.DocumentViewerAct;
import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.Bank;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.CheckGroup;
import com.prirevo.yadavarecheck2.data.model.Payee;
import com.prirevo.yadavarecheck2.data.model.enums.CheckMode;
import com.prirevo.yadavarecheck2.data.model.enums.CheckState;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.dialog.RemoveDialog;
import com.prirevo.yadavarecheck2.ui.fragment.AddAndEditCheckFragment;
import com.prirevo.yadavarecheck2.ui.fragment.CheckListFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import modules.AcceptDialog;
import modules.PublicModules;
import modules.localization.xCurrency;
import modules.xCalendar;

import net.cachapa.expandablelayout.ExpandableLayout;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import static modules.PublicModules.openDocumentViewer;
import static modules.PublicModules.shareText;
import static modules.PublicModules.showCustomToast;
import static modules.PublicModules.toPersianDigits;
import static modules.PublicModules.toPersianWords;

public class CheckAdapter extends ExpandableRecyclerAdapter<CheckGroup, Check, CheckAdapter.CheckGroupViewHolder, CheckAdapter.CheckViewHolder> {

    /**
     * Chooses how headers are labeled. bindGroup handles DATE_GROUP, Bnk_GROUP and NO_GROUP, and
     * any other value leaves the header text as it was.
     */
    private String groupType;
    private LayoutInflater inflater;
    /**
     * When true, rows show their checkbox and a surface tap toggles selection instead of opening
     * the row; it is changed through setSelectionMode.
     */
    public boolean selectionMode = false;
    /**
     * The checkbox listener keeps this in step with selectedChecks, and updateRemoveFab reads it
     * to decide whether removal is enabled.
     */
    private int selectedCount = 0;
    private Context context;
    private Typeface fontTypeface;
    private CheckAdapterCallBack callBack;
    /**
     * Group and child position of the row opened last by a surface tap, or -1 when none. The next
     * tap closes that row before recording its own position.
     */
    private int lastOpenedChild = -1;
    private int lastOpenedGroup = -1;
    /**
     * Checks ticked in selection mode. Each one also has archived set to true, and that flag is
     * what removeSelectedChecks acts on.
     */
    private ArrayList<Check> selectedChecks = new ArrayList<>();
    /**
     * Held in a field so the payee picker's own callback can dismiss it after a choice is made.
     */
    private Dialog payeeDialog;
    /**
     * A child whose id matches is opened on its first bind, as if its surface had been tapped.
     */
    private int highlightId;

    /**
     * The header font is loaded from assets once here and reused for every header bind.
     */
    public CheckAdapter(Context context, @NonNull List<CheckGroup> checkGroups, String groupType, CheckAdapterCallBack callBack) {
        super(checkGroups);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.groupType = groupType;
        fontTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRANYekanMobileLight.ttf");
        this.callBack = callBack;
    }

    /**
     * Sums the checks of every group and feeds the count label after a permanent removal; an empty
     * parent list gives 0.
     */
    private int countAllChildren() {
        int children = 0;
        for (int i = 0; i < getParentList().size(); i++)
            children += getParentList().get(i).getChecks().size();
        return children;
    }

    /**
     * Builds, but does not show, a bottom sheet with every detail of one check. Images come from
     * the app images directory, the reminder switch writes through to the database and to the
     * calling row's alarm icon, and edit, share and the state field share one click listener. The
     * sheet is forced fully open when shown.
     */
    private BottomSheetDialog createInfoDialog(Context context, Check check, CheckViewHolder viewHolder) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        // Android accepts requestFeature only before content is added, so the no-title feature has
        // to come before setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_check_info);
        // The active currency's symbol is appended to the price spelled out in words further down.
        String currencyPostfix = YadAvareCheck.currency.currentCurrency().getSymbol();
        Bank bank = Bank.getBankById(check.getBankId());
        Payee payee = Payee.getById(check.getRecipOrPayer());

        CircleButton tag = dialog.findViewById(R.id.pop_check_info_tag);
        TextView chkDueDate = dialog.findViewById(R.id.pop_check_info_chk_due_date_text);
        TextView reminder = dialog.findViewById(R.id.pop_check_info_chk_due_date_count_down_text);
        TextView edit = dialog.findViewById(R.id.pop_check_info_chk_edit_text);
        TextView chkMode = dialog.findViewById(R.id.pop_check_info_chk_mode_text);
        TextView chkPrice = dialog.findViewById(R.id.pop_check_info_chk_price_text);
        TextView chkPriceWord = dialog.findViewById(R.id.pop_check_info_chk_price_to_words_text);
        TextView bankName = dialog.findViewById(R.id.pop_check_info_chk_bank_name);
        TextView chkState = dialog.findViewById(R.id.pop_check_info_chk_state_text);
        TextView chkNumber = dialog.findViewById(R.id.pop_check_info_chk_number_text);
        TextView payeeName = dialog.findViewById(R.id.pop_check_info_chk_payee_name);
        TextView payeeTxt = dialog.findViewById(R.id.pop_check_info_chk_payee_from_to_text);
        TextView issuedDate = dialog.findViewById(R.id.pop_check_info_chk_issued_date_text);
        TextView city = dialog.findViewById(R.id.pop_check_info_chk_city_text);
        TextView branch = dialog.findViewById(R.id.pop_check_info_chk_bank_branch_text);
        TextView description = dialog.findViewById(R.id.pop_check_info_description_text);
        TextView accountNo = dialog.findViewById(R.id.pop_check_info_chk_account_number_text);
        TextView backNo = dialog.findViewById(R.id.pop_check_info_chk_back_no_text);
        TextView spentTo = dialog.findViewById(R.id.pop_check_info_spent_to_text);
        TextView inquiry = dialog.findViewById(R.id.pop_check_info_chk_inquiry_text);
        ImageView bankImageView = dialog.findViewById(R.id.pop_check_info_chk_bank_img);
        ImageView share = dialog.findViewById(R.id.pop_check_info_chk_share_btn);
        ImageView frontImageView = dialog.findViewById(R.id.pop_check_info_chk_front_image_img_v);
        ImageView backImageView = dialog.findViewById(R.id.pop_check_info_chk_back_image_img_v);
        Group imageGroup = dialog.findViewById(R.id.pop_check_info_chk_image_group);
        ShSwitchView alarm = dialog.findViewById(R.id.pop_check_info_detail_reminder_switch);
        LinearLayout bottomView = dialog.findViewById(R.id.pop_check_info_back_no_container);

        // The value #b6b6b6 marks a check with no color tag, so the circle stays hidden; any other
        // value must be a string Color.parseColor accepts, or it throws.
        if (!check.getColor().equals("#b6b6b6")) {
            tag.setColor(Color.parseColor(check.getColor()));
            tag.setVisibility(View.VISIBLE);
        }
        PersianDate d = new PersianDate(check.getDueDate());

        chkDueDate.setText(toPersianDigits(PersianDateFormat.format(d, "l Y/m/d")));
        if (d.untilToday()[0] >= 7 && d.untilToday()[0] <= 7)
            reminder.setTextColor(context.getResources().getColor(R.color.khareGray2));
        else
            reminder.setTextColor(context.getResources().getColor(R.color.chk_state_pending));

        // The time left until the due date, or passed since it, is formatted relative to now in
        // years, months, weeks and days.
        xCalendar.DateDiff diff = xCalendar.diffFromNow(d.getTime(), false, false);

        reminder.setText(diff.format(Locale.getDefault(), xCalendar.DateDiffFormat.Year_Month_Week_Day, xCalendar.AncoreMode.Ago_va_Remaining, false));
        chkState.setText(CheckState.getStateTitle(check.getState()));

        if (check.getCheckMode().equals("PAY")) {
            chkMode.setText("چک پرداختی");
            chkMode.setTextColor(Color.parseColor("#FF3D00"));
            payeeTxt.setText("به");
        }
        // Only received checks can show who a spent check went to, and a spentTo of 0 means no
        // payee was chosen.
        if (check.getCheckMode().equals("RECEIVE")) {
            chkMode.setText("چک دریافتی");
            chkMode.setTextColor(Color.parseColor("#64DD17"));
            payeeTxt.setText("از");

            if (check.getState().equals("SPENT") && check.getSpentTo() != 0)
                chkState.setText(CheckState.getStateTitle(check.getState()) + " به " + Payee.getById(check.getSpentTo()).getName());
        }

        // The figure uses the full currency form with separators. The words below cast the price
        // to long, so a fraction is dropped there: a price of 1500.75 is spelled as 1500.
        chkPrice.setText(YadAvareCheck.currency.format(check.getPrice(), null, xCurrency.CurrencyForm.Full).getSeparated());
        chkPriceWord.setText(toPersianWords((long) check.getPrice(), 0) + " " + currencyPostfix);
        bankName.setText(bank.getTitle());
        // An empty value is shown as a dash, as the other optional fields below are.
        spentTo.setText(check.getPyeInCase().isEmpty() ? "-" : check.getPyeInCase());
        chkState.setTextColor(Color.parseColor(CheckState.getStateColor(check.getState())));

        if (!check.getCheckNo().equals(""))
            chkNumber.setText(toPersianDigits(check.getCheckNo()));
        else chkNumber.setText(" - ");

        if (!check.getInquiry().isEmpty()) {
            inquiry.setText(toPersianDigits(check.getInquiry()));
        }

        if (!payee.getName().equals(""))
            payeeName.setText(payee.getName());
        else payeeName.setText(" - ");

        if (check.getIssuedDate() != 0)
            issuedDate.setText(toPersianDigits(PersianDateFormat.format(new PersianDate(check.getIssuedDate()), "Y/m/d")));
        else issuedDate.setText(" - ");

        if (!check.getCity().equals(""))
            city.setText(check.getCity());
        else city.setText(" - ");

        if (!check.getBranch().equals(""))
            branch.setText(check.getBranch());
        else branch.setText(" - ");

        if (!check.getDescription().equals("")) {
            description.setText(check.getDescription());
            description.setMovementMethod(new ScrollingMovementMethod());
        } else description.setText("ندارد");

        if (!check.getAccountNo().equals(""))
            accountNo.setText(toPersianDigits(check.getAccountNo()));
        else accountNo.setText(" - ");

        // The image group appears if either side has a file name. Each side is then loaded on its
        // own, and a load failure only logs the stack trace and leaves that image empty.
        if (!check.getFrontImage().isEmpty() || !check.getBackImage().isEmpty()) {
            imageGroup.setVisibility(View.VISIBLE);

            if (!check.getFrontImage().isEmpty()) {
                // Image paths join the images directory and the stored file name, and tapping a
                // loaded image opens that file in the document viewer with its own title.
                File file = new File(YadAvareCheck.imagesDirectory.getAbsolutePath() + "/" + check.getFrontImage());
                if (file.exists()) {
                    try {
                        frontImageView.setImageBitmap(CameraAct.loadRotatedBitmap(file));
                        frontImageView.setOnClickListener(v -> openDocumentViewer(context, DocumentViewerAct.Type.IMAGE.getCode(), file.getAbsolutePath(), context.getResources().getString(R.string.check_front_img_title), context.getResources().getString(R.string.app_name_fa)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (!check.getBackImage().isEmpty()) {
                File file = new File(YadAvareCheck.imagesDirectory.getAbsolutePath() + "/" + check.getBackImage());
                try {
                    backImageView.setImageBitmap(CameraAct.loadRotatedBitmap(file));
                    backImageView.setOnClickListener(v -> openDocumentViewer(context, DocumentViewerAct.Type.IMAGE.getCode(), file.getAbsolutePath(),
                            context.getResources().getString(R.string.check_back_img_title), context.getResources().getString(R.string.app_name_fa)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            imageGroup.setVisibility(View.GONE);
        }

        // The back number row is shown only for spent checks.
        if (check.getState().equals("SPENT")) {
            bottomView.setVisibility(View.VISIBLE);
            backNo.setText(toPersianDigits(String.valueOf(check.getBackNo())));
        } else bottomView.setVisibility(View.GONE);

        bankImageView.setImageBitmap(PublicModules.decodeBase64Bitmap(bank.getLogoSrc()));
        alarm.setOn(check.hasNotification());

        // Toggling saves only the notification column, then updates the alarm icon of the row that
        // opened the dialog; that icon is visible when notifications are off.
        alarm.setOnSwitchStateChangeListener(isOn -> {
            check.setHasNotification(isOn);
            check.update(new String[]{Check.CheckCol.chkHasNotification.getColumnName()});
            viewHolder.alarmIcon.setVisibility(check.hasNotification() ? View.GONE : View.VISIBLE);
        });

        // One listener serves edit, share and the state field, and it tells them apart by view
        // identity.
        View.OnClickListener listener = v -> {
            if (v.equals(edit)) {
                // The sheet is dismissed before the edit fragment is shown, and the fragment gets
                // a callback that does nothing.
                dialog.dismiss();
                ((MainActivity) context).showFragment(new AddAndEditCheckFragment(context, check, check.getCheckMode(), i -> {}), false);
            }

            if (v.equals(share)) {
                // The share text follows the dialog's order line by line, with dashes for empty
                // fields and a closing credit line; city and branch share one line.
                String text = "";
                if (check.getCheckMode().equals("PAY")) text = text.concat("چک پرداختی\n");
                if (check.getCheckMode().equals("RECEIVE")) text = text.concat("چک دریافتی\n");
                text = text.concat(YadAvareCheck.currency.format(check.getPrice(), null, xCurrency.CurrencyForm.Full).getSeparated() + "\n");
                text = text.concat("بانک : " + bank.getTitle() + "\n");
                text = text.concat("موعد چک : " + toPersianDigits(PersianDateFormat.format(d, "Y/m/d")) + "\n");
                text = text.concat(xCalendar.diffFromNow(d.getTime(), false, false).format(Locale.getDefault(), xCalendar.DateDiffFormat.Year_Month_Week_Day, xCalendar.AncoreMode.Ago_va_Remaining, false) + "\n");
                text = text.concat("وضعیت : " + CheckState.getStateTitle(check.getState()) + "\n");

                if (!check.getCheckNo().equals("")) text = text.concat("شماره چک : " + toPersianDigits(check.getCheckNo()) + "\n");
                else text = text.concat("شماره چک :  - " + "\n");

                if (!payee.getName().equals("")) text =  text.concat("از : " + payee.getName() + "\n");
                else text = text.concat("از :  - " + "\n");

                if (check.getIssuedDate() != 0)
                    text =  text.concat("صادر شده در تاریخ : " + toPersianDigits(PersianDateFormat.format(new PersianDate(check.getIssuedDate()), "Y/m/d")) + "\n");
                else text = text.concat("صادر شده در تاریخ :  - " + "\n");

                if (!check.getCity().equals("")) text =  text.concat("شهر : " + check.getCity());
                else text = text.concat("شهر :  - ");

                if (!check.getBranch().equals("")) text =  text.concat(" شعبه : " + check.getBranch() + "\n");
                else text = text.concat(" شعبه :  - " + "\n");

                if (!check.getAccountNo().equals("")) text =  text.concat("شماره حساب : " + toPersianDigits(check.getAccountNo()) + "\n");
                else text = text.concat("شماره حساب :  - " + "\n");

                if (!check.getDescription().equals("")) text =  text.concat("توضیحات : " + check.getDescription() + "\n\n");
                else text = text.concat("توضیحات : ندارد" + "\n\n");

                text = text.concat("گزارش از اپلیکیشن یادآور چک");

                shareText(context, text);
            }

            // Cleared on every click through this listener, before a state change may create a new
            // picker.
            payeeDialog = null;

            if (v.equals(chkState)) {
                // A new state is saved to its column and shown at once. Choosing SPENT then asks
                // for a payee, whose id is saved separately and appended to the state text.
                AddAndEditCheckFragment.createStatusDialog(context, check.getCheckMode(), state -> {
                    check.setState(state);
                    check.update(new String[]{Check.CheckCol.chkState.getColumnName()});
                    chkState.setText(CheckState.getStateTitle(check.getState()));
                    chkState.setTextColor(Color.parseColor(CheckState.getStateColor(check.getState())));

                    if (check.getState().equals("SPENT")) {
                        payeeDialog = Payee.createPayeeSelectDialog(context, spentToPayee -> {
                            check.setSpentTo(spentToPayee.getId());
                            check.update(new String[]{Check.CheckCol.pyeSpentTo.getColumnName()});

                            if (check.getSpentTo() != 0)
                                chkState.setText(CheckState.getStateTitle(check.getState()) + " به " + Payee.getById(check.getSpentTo()).getName());

                            // The callback reads the field, which already holds this picker
                            // because the field is assigned before show.
                            payeeDialog.dismiss();
                        });

                        payeeDialog.show();
                    }
                }).show();
            }
        };

        edit.setOnClickListener(listener);
        share.setOnClickListener(listener);
        chkState.setOnClickListener(listener);

        // Bottom sheets open at a peek height by default; setting STATE_EXPANDED when the dialog
        // shows opens the whole sheet at once.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        return dialog;
    }

    /**
     * Builds the row's status line: a prefix, then the state title in the state color (with the
     * payee added for spent checks), then a trailing change-state prompt in the link color.
     */
    private SpannableString buildStatusText(Check check) {
        String state = CheckState.getStateTitle(check.getState());
        String color = CheckState.getStateColor(check.getState());

        if (check.getState().equals("SPENT") && check.getSpentTo() != 0)
            state = state.concat(" به " + check.getSpentToPayee().getName());

        SpannableString text = new SpannableString("وضعیت : " + state + " تغییر وضعیت");
        // 8 is the length of the "وضعیت : " prefix
        text.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 8, 8 + state.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span starts where the state ends. With a 5-character state it runs from 13 to
        // the end, so the prompt and its leading space take the link color.
        text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.linkColor)), 8 + state.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Returns the live list rather than a copy, so callers see later selection changes.
     */
    public ArrayList<Check> getSelectedChecks() {
        return selectedChecks;
    }

    /**
     * Decodes a base64 bank logo into a bitmap. decodeByteArray returns null when the bytes are
     * not an image, which leaves the view blank.
     */
    private Bitmap decodeBase64Bitmap(String base64String) {
        byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Turns a group key made of a four-digit year followed by a month number into the year plus
     * the month name. For key 12347, year is 1234 and month parses to 7. A non-numeric month
     * throws NumberFormatException, and a key shorter than four characters throws on substring.
     */
    private String formatGroupDate(String key) {
        String year = key.substring(0, 4);
        String month = key.substring(4);

        PersianDate d = new PersianDate();
        // Day 10 exists in every month, so the date stays valid whichever month is set next; only
        // the month name is used.
        d.setShDay(10);
        d.setShMonth(Integer.parseInt(month));

        return year + " " + d.monthName();
    }

    /**
     * With at least one selected row, the floating button becomes an enabled remove action whose
     * tap asks for confirmation and shows the count in Persian digits. Confirming removes the
     * selected checks and turns the button back into add. With none selected, the remove button is
     * shown disabled.
     */
    private void updateRemoveFab() {
        if (selectedCount > 0) {
            ((MainActivity) context).setFloatingButton("MAIN_FAB_REMOVE_ENABLE", () -> {
                String title = "حذف آیتم";
                String description = toPersianDigits(String.valueOf(getSelectedCount())) + " آیتم حذف " + (selectedCount == 1 ? "شود ؟" : "شوند ؟");
                RemoveDialog removeDialog = new RemoveDialog(context, title, description, res -> {
                    if (res) {
                        removeSelectedChecks();
                        ((MainActivity) context).setFloatingButton("MAIN_FAB_ADD", () -> ((MainActivity) context).showFragment(new AddAndEditCheckFragment(context, null, PreferencesHelper.getString("CHECK_TYPE")), false));
                    }
                });
                removeDialog.show();
            });
        } else {
            ((MainActivity) context).setFloatingButton("MAIN_FAB_REMOVE_DISABLE", null);
        }
    }

    /**
     * Deletes every check whose archived flag is set, across all groups, and notifies each removal
     * at its current index. j counts the checks seen and steps back after a removal: for A, B*, C*
     * the calls are notify(i,1) for B and again notify(i,1) for C, since C has moved up.
     */
    private void removeSelectedChecks() {
        for (int i = 0; i < getParentList().size(); i++) {
            int j = 0;
            Iterator<Check> iterator = getParentList().get(i).getChecks().iterator();

            while (iterator.hasNext()) {
                Check check = iterator.next();
                j++;
                if (check.archived) {
                    iterator.remove();
                    check.delete();
                    getParentList().get(i).getChecks().remove(check);
                    notifyChildRemoved(i, j - 1);
                    j--;
                }
            }
        }
        // The callback runs once after all groups are processed, then the count resets.
        callBack.onCheckListChanged();
        selectedCount = 0;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Binding is delegated to the holders so their click handlers can capture the positions and
     * the model.
     */
    @Override
    public void onBindChildViewHolder(@NonNull CheckViewHolder holder, int parentPosition, int childPosition, @NonNull Check child) {
        holder.bindChild(parentPosition, childPosition, child);
    }

    @Override
    public void onBindParentViewHolder(@NonNull CheckGroupViewHolder holder, int parentPosition, @NonNull CheckGroup group) {
        holder.bindGroup(parentPosition, group);
    }

    @NonNull
    @Override
    public CheckViewHolder onCreateChildViewHolder(@NonNull ViewGroup viewGroup, int childViewType) {
        return new CheckViewHolder(inflater.inflate(R.layout.itm_check_child, viewGroup, false));
    }

    @NonNull
    @Override
    public CheckGroupViewHolder onCreateParentViewHolder(@NonNull ViewGroup viewGroup, int parentViewType) {
        return new CheckGroupViewHolder(inflater.inflate(R.layout.itm_check_group, viewGroup, false));
    }

    /**
     * Header row for one group. It shows the group's label, check count and icon, and rotates its
     * arrow as the group opens or closes.
     */
    class CheckGroupViewHolder extends ParentViewHolder {

        @BindView(R.id.itm_check_group_chk_date)
        TextView identifier;
        @BindView(R.id.itm_check_group_chk_count)
        TextView childCount;
        @BindView(R.id.itm_check_group_icon)
        ImageView iconImageView;
        @BindView(R.id.itm_check_group_arrow)
        ImageView arrow;

        public CheckGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);
            // The arrow turns to 90 degrees when the group expands and back to 0 when it
            // collapses, over 300 ms.
            arrow.animate().rotation(expanded ? 90 : 0).setDuration(300);
        }

        private void bindGroup(int parentPosition, CheckGroup group) {
            switch (groupType) {
                case "DATE_GROUP":
                    identifier.setText(toPersianDigits(formatGroupDate(group.getName())));
                    break;
                case "Bnk_GROUP":
                    identifier.setText(group.getName());
                    break;
                case "NO_GROUP":
                    // With NO_GROUP the header is hidden and given 0x0 layout params so it takes
                    // no space, which leaves the checks reading as one flat list.
                    itemView.setVisibility(View.GONE);
                    itemView.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
                    break;
            }

            // Typeface, count and icon are set for every group type, hidden headers included.
            identifier.setTypeface(fontTypeface);
            childCount.setTypeface(fontTypeface);
            String text = toPersianDigits(String.valueOf(group.getChecks().size())) + " فقره";
            childCount.setText(text);
            iconImageView.setImageDrawable(group.getIcon());
        }
    }

    /**
     * Row for one check. A swipe layout's surface opens the row, and copy and remove actions sit
     * beside it. The holder stores the check and both positions for viewClicked.
     */
    public class CheckViewHolder extends ChildViewHolder {
        @BindView(R.id.itm_chk_child_price)
        TextView priceTxtView;
        @BindView(R.id.itm_chk_child_currency)
        TextView currency;
        @BindView(R.id.itm_chk_child_date)
        TextView date;
        @BindView(R.id.itm_check_child_copy_text)
        TextView copy;
        @BindView(R.id.itm_check_child_remove_text)
        TextView remove;
        @BindView(R.id.itm_chk_child_chk_mode)
        TextView chkMode;
        @BindView(R.id.itm_check_child_payee_name)
        TextView payeeName;
        @BindView(R.id.itm_check_child_status)
        TextView status;
        @BindView(R.id.itm_check_child_chk_number)
        TextView chkNumber;
        @BindView(R.id.itm_check_child_spent_to)
        TextView spentTo;
        @BindView(R.id.itm_check_child_bnk_name)
        TextView bnkName;
        @BindView(R.id.itm_check_child_alarm_ic)
        TextView alarmIcon;
        @BindView(R.id.itm_chk_child_tag)
        CircleButton tag;
        @BindView(R.id.itm_check_child_photo_availability)
        ImageView checkHasPhoto;
        @BindView(R.id.itm_check_child_bnk_logo)
        ImageView bnkLogo;
        @BindView(R.id.itm_check_child_detail_container)
        ExpandableLayout detailContainer;
        @BindView(R.id.itm_check_child_root)
        public SwipeLayout swipeRoot;
        @BindView(R.id.itm_chk_child_select_check_box)
        SmoothCheckBox selectCheckBox;

        private Typeface iconTypeface;

        @BindColor(R.color.check_selected_background_color)
        int chkSelectedColor;
        @BindColor(R.color.white)
        int whiteColor;

        /**
         * Set on every bind, and viewClicked reads these three, so they refer to the check bound
         * last.
         */
        private Check check;
        private int groupPosition;
        private int childPosition;

        public CheckViewHolder(@NonNull View itemView) {
            super(itemView);
            // The icon font is created before binding but applied only after ButterKnife.bind has
            // filled alarmIcon.
            iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome_webfont.ttf");
            ButterKnife.bind(this, itemView);
            alarmIcon.setTypeface(iconTypeface);
            priceTxtView.setTypeface(YadAvareCheck.fontBold);
        }

        /**
         * Refreshes every view from the check and reattaches all listeners. The listeners capture
         * this bind's positions and child, so a row must be rebound after its index changes.
         */
        private void bindChild(int gPosition, int cPosition, Check child) {
            check = child;
            groupPosition = gPosition;
            childPosition = cPosition;

            // The price uses the None currency form because the symbol goes in its own view.
            priceTxtView.setText(YadAvareCheck.currency.format(child.getPrice(), null, xCurrency.CurrencyForm.None).getSeparated());
            currency.setText(YadAvareCheck.currency.currentCurrency().getSymbol());

            PersianDate d = new PersianDate(check.getDueDate());

            // The due date is shown in the Persian calendar as year/month/day without zero
            // padding, so month 3 prints as 3.
            date.setText(PublicModules.toPersianDigits(d.getShYear() + "/" + d.getShMonth() + "/" + d.getShDay()));
            status.setText(buildStatusText(check));

            final String mode = check.getCheckMode();

            chkMode.setText(CheckMode.getModeTitle(mode));

            // Mode index 0 hides spentTo and prefixes the payee with one word. Index 1 uses
            // another prefix and puts the state title in spentTo, which is visible only for spent
            // checks whose row is not open. Any other index leaves these views as they were last
            // bound.
            if (CheckMode.getModeIndex(mode) == 0) {
                chkMode.setTextColor(Color.parseColor(CheckMode.getModeColor(mode)));
                spentTo.setVisibility(View.GONE);
                payeeName.setText(check.getPayee().getName().equals("") ? "به : -" : "به " + check.getPayee().getName());
            } else if (CheckMode.getModeIndex(mode) == 1) {
                chkMode.setTextColor(Color.parseColor(CheckMode.getModeColor(mode)));
                payeeName.setText(check.getPayee().getName().equals("") ? "از طرف : -" : "از " + check.getPayee().getName());
                spentTo.setText(CheckState.getStateTitle(check.getState()));
                if (check.getState().equals("SPENT")) {
                    spentTo.setVisibility(check.selected ? View.GONE : View.VISIBLE);
                    status.setText(buildStatusText(check));
                }
            }

            // For a check already marked deleted, the copy action becomes restore with a yellow
            // background.
            if (check.isDeleted()) {
                copy.setBackgroundColor(context.getResources().getColor(R.color.darkYellow));
                copy.setText("بازیابی");
            } else {
                copy.setBackgroundColor(context.getResources().getColor(R.color.blue));
                copy.setText(context.getResources().getString(R.string.copy));
            }

            String chequeNumber = check.getCheckNo().equals("") ? "شماره چک : -" : "شماره چک : " + toPersianDigits(check.getCheckNo());
            chkNumber.setText(chequeNumber);

            // The logo decode is posted to the handler's queue, so it runs after this bind
            // returns. It uses child rather than the field, so a later rebind does not change
            // which logo it sets.
            new Handler().post(() -> bnkLogo.setImageBitmap(decodeBase64Bitmap(child.getBank().getLogoSrc())));

            bnkName.setText(check.getBank().getTitle());
            // A row is open when the user tapped it or when it is the highlighted check, and it is
            // set without animation.
            detailContainer.setExpanded(check.selected || check.getId() == highlightId, false);

            if (!check.getColor().equals("#b6b6b6")) {
                tag.setVisibility(View.VISIBLE);
                tag.setColor(Color.parseColor(check.getColor()));
            } else tag.setVisibility(View.INVISIBLE);

            alarmIcon.setVisibility(check.hasNotification() ? View.GONE : View.VISIBLE);

            // Checkbox visibility, tick and background are repainted on every bind, since a
            // recycled row otherwise keeps the previous check's state.
            selectCheckBox.setVisibility((selectionMode) ? View.VISIBLE : View.GONE);
            checkHasPhoto.setVisibility(!check.getBackImage().isEmpty() || !check.getFrontImage().isEmpty() ? View.VISIBLE : View.GONE);

            selectCheckBox.setChecked(check.archived);
            itemView.setBackgroundColor(check.archived ? chkSelectedColor : whiteColor);

            // In selection mode a tap toggles the checkbox, and on an open row it shows the detail
            // sheet. Otherwise it opens this row and then closes the row opened before. The
            // last-opened positions are recorded afterwards, so the first open has nothing to
            // close.
            swipeRoot.getSurfaceView().setOnClickListener(v -> {
                if (selectionMode) {
                    selectCheckBox.callOnClick();
                } else {
                    if (detailContainer.isExpanded()) {
                        createInfoDialog(context, child, this).show();
                    } else {
                        child.selected = true;
                        CheckAdapter.this.notifyChildChanged(gPosition, cPosition);

                        // The earlier row's selected flag is cleared through its stored positions.
                        // If notifying that position throws, a full refresh is posted instead.
                        if (lastOpenedGroup != -1 && lastOpenedChild != -1) {
                            CheckAdapter.this.getParentList().get(lastOpenedGroup).getChecks().get(lastOpenedChild).selected = false;
                            try {
                                CheckAdapter.this.notifyChildChanged(lastOpenedGroup, lastOpenedChild);
                            } catch (Exception e) {
                                Log.e("CheckList", "swipeRoot.getSurfaceView().clickListener");
                                new Handler().post(CheckAdapter.this::notifyDataSetChanged);
                            }
                        }

                        lastOpenedChild = cPosition;
                        lastOpenedGroup = gPosition;
                    }
                }
            });

            // For a deleted check, accepting the restore dialog takes the check out of this list,
            // saves its cleared deleted flag and reports the change. Otherwise the check is
            // flagged and opened in the edit fragment.
            copy.setOnClickListener(v -> {
                if (child.isDeleted()) {
                    AcceptDialog acceptDialog = new AcceptDialog(
                            context,
                            context.getResources().getString(R.string.check_restore_dialog_title),
                            context.getResources().getString(R.string.check_restore_dialog_desc),
                            "لغو",
                            context.getResources().getString(R.string.check_restore_dialog_action_btn_text),
                            new AcceptDialog.AcceptDialogVoidCallBack() {
                                @Override
                                public void onAccept() {
                                    // The removal is notified at the position captured when the
                                    // row was bound.
                                    CheckAdapter.this.getParentList().get(gPosition).getChecks().remove(child);
                                    CheckAdapter.this.notifyChildRemoved(gPosition, cPosition);
                                    child.setDeleted(false);
                                    child.update(new String[]{Check.CheckCol.chkIsDeleted.getColumnName()});
                                    callBack.onCheckListChanged();
                                }

                                @Override
                                public void cancel() {
                                }
                            }, false);

                    acceptDialog.setSettingButtonTextColor(context.getResources().getColor(R.color.red));
                    acceptDialog.show();
                } else {
                    child.flagged = true;
                    ((MainActivity) context).showFragment(new AddAndEditCheckFragment(context, child, child.getCheckMode()), false);
                }
            });

            // A deleted check is removed only after confirmation, and then the fragment's count
            // label and filtered list are updated. A check not yet deleted is taken out at once
            // with a toast. Both branches remove by the index captured at bind time and call
            // delete().
            remove.setOnClickListener(v -> {
                if (this.check.isDeleted()) {
                    new RemoveDialog(context, context.getResources().getString(R.string.adp_check_remove_check_title), context.getResources().getString(R.string.adp_check_remove_check_description), res -> {
                        if (res) {
                            CheckAdapter.this.getParentList().get(gPosition).getChecks().remove(cPosition);
                            this.check.delete();
                            callBack.onCheckListChanged();
                            CheckListFragment fragment = (CheckListFragment) ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("CheckListFragment");
                            fragment.chkCount.setText(toPersianDigits(countAllChildren() + " فقره چک"));
                            fragment.filteredChecks.remove(this.check);
                        }
                    }).show();
                } else {
                    CheckAdapter.this.getParentList().get(gPosition).getChecks().remove(cPosition);
                    this.check.delete();
                    callBack.onCheckListChanged();
                    showCustomToast(context, "چک مورد نظر بایگانی شد", true);
                }
            });

            // Toggles the check's archived flag as the selection mark, keeps selectedCount and
            // selectedChecks in step with it, repaints the row and then updates the floating
            // button. If notify throws, a full refresh is posted instead.
            selectCheckBox.setOnClickListener(v -> {
                if (this.check.archived) {
                    selectedCount--;
                    this.check.archived = false;
                    selectedChecks.remove(this.check);
                    itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
                } else {
                    selectedCount++;
                    this.check.archived = true;
                    selectedChecks.add(this.check);
                    itemView.setBackgroundColor(context.getResources().getColor(R.color.check_selected_background_color));
                }

                updateRemoveFab();

                try {
                    CheckAdapter.this.notifyChildChanged(gPosition, cPosition);
                } catch (Exception e) {
                    new Handler().post(CheckAdapter.this::notifyDataSetChanged);
                }
            });

            // Runs on the first bind of the highlighted check and opens it as a tap would. The row
            // stays expanded on later binds.
            if (check.getId() == highlightId) {
                // Cleared before the tap so later binds skip this block. The block comes after the
                // surface listener is set, so callOnClick reaches the current handler.
                highlightId = -1;
                check.selected = true;
                if (!selectionMode)
                    swipeRoot.getSurfaceView().callOnClick();
            }

            // A long press turns on selection mode, refreshes all rows so their checkboxes appear,
            // and selects this row by clicking its checkbox.
            swipeRoot.getSurfaceView().setOnLongClickListener(v -> {
                CheckAdapter.this.setSelectionMode(true);
                CheckAdapter.this.notifyDataSetChanged();
                selectCheckBox.callOnClick();
                return true;
            });
        }

        /**
         * Reached through the status view's click binding; the id check keeps any other view from
         * opening the dialog.
         */
        @OnClick(R.id.itm_check_child_status)
        public void viewClicked(View view) {
            if (view.getId() == R.id.itm_check_child_status) {
                // The new state is saved and the row is rebound. For SPENT a payee picker follows,
                // and its choice is saved and the row rebound again before the picker closes.
                AddAndEditCheckFragment.createStatusDialog(context, check.getCheckMode(), state -> {
                    check.setState(state);
                    check.update(new String[]{Check.CheckCol.chkState.getColumnName()});

                    CheckAdapter.this.notifyChildChanged(groupPosition, childPosition);

                    if (check.getState().equals("SPENT")) {
                        payeeDialog = Payee.createPayeeSelectDialog(context, payee -> {
                            check.setSpentTo(payee.getId());
                            check.update(new String[]{Check.CheckCol.pyeSpentTo.getColumnName()});
                            CheckAdapter.this.notifyChildChanged(groupPosition, childPosition);
                            payeeDialog.dismiss();
                        });
                        payeeDialog.show();
                    }
                }).show();
            }
        }
    }

    /**
     * Leaving selection mode unmarks every selected check and empties the list and the count,
     * while entering keeps them. Rows are not refreshed here, so callers notify afterwards.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (!selectionMode) {
            for (Check check : selectedChecks)
                check.archived = false;
            selectedChecks.clear();
            selectedCount = 0;
        }
    }

    /**
     * Read only while binding, so a check already on screen reacts at its next rebind.
     */
    public void setHighlightId(int id) {
        highlightId = id;
    }

    /**
     * Invoked after removals, permanent deletions and restores; state and reminder edits do not
     * call it.
     */
    public interface CheckAdapterCallBack {
        void onCheckListChanged();
    }
}
