/*
 * Maps rows of the T_Payee table to Payee objects and builds the dialogs used to pick or remove a
 * payee. Field values live in the TX_Entity base, stored and read by setValue and the typed
 * getters under PayeeCol column names, while getColumns and getTableName describe the table to
 * that base. Each static loader opens the shared DBManager database, runs a query, copies the
 * cursor columns through the setters, and closes the cursor. The selection dialog loads active
 * payees ordered by check count, filters them in memory as the user types, and passes a tapped
 * payee to the caller's callback. Deleting a payee also clears it from checks on a background
 * thread.
 */
package com.prirevo.yadavarecheck2.data.model;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.data.db.DBManager;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.adapter.PayeeListAdapter;
import com.prirevo.yadavarecheck2.ui.fragment.AddAndEditPayeeFragment;

import java.util.ArrayList;
import java.util.Arrays;

import modules.PublicModules;

public class Payee extends TX_Entity {

    /**
     * Column descriptors handed to the base class through getColumns: a default value, the column
     * name, its type, a position from 1 to 8, then three flags whose meaning DBCol defines. Only
     * ID has the last flag true, and only ID and RowAddedDate have the first two flags false.
     */
    private final ArrayList<DBCol> columns = new ArrayList<>(
            Arrays.asList(
                    new DBCol(0, PayeeCol.id.getColumnName(), Types.INTEGER, 1, false, false, true),
                    new DBCol("", PayeeCol.pyeName.getColumnName(), Types.STRING, 2, true, true, false),
                    new DBCol("", PayeeCol.pyeAccount.getColumnName(), Types.STRING, 3, true, true, false),
                    new DBCol("", PayeeCol.pyeAccount2.getColumnName(), Types.STRING, 4, true, true, false),
                    new DBCol("", PayeeCol.pyePhone.getColumnName(), Types.STRING, 5, true, true, false),
                    new DBCol(true, PayeeCol.pyeIsActive.getColumnName(), Types.BOOLEAN, 6, true, true, false),
                    new DBCol("", PayeeCol.pyeNationalCode.getColumnName(), Types.STRING, 7, true, true, false),
                    new DBCol("", PayeeCol.RowAddedDate.getColumnName(), Types.STRING, 8, false, false, false)));

    /**
     * Count of T_Checks rows pointing at this payee. Only getActiveWithUsage fills it, and it is
     * not among the columns, so it stays 0 on payees loaded any other way.
     */
    private int payeeUsage = 0;

    /**
     * Lets the caller of createPayeeSelectDialog receive the payee tapped in the list; the dialog
     * hands it to PayeeListAdapter.
     */
    public interface SelectPayeeCallBack {
        void onPayeeSelected(Payee payee);
    }

    /**
     * Run by createRemovePayeeDialog only when the confirm view is tapped, just before the dialog
     * closes.
     */
    public interface RemovePayeeCallBack {
        void call();
    }

    /**
     * getColumnName gives the stored column name, which differs from the constant's name only for
     * id, whose column is ID.
     */
    public enum PayeeCol {

        id("ID"),
        pyeName("pyeName"),
        pyeAccount("pyeAccount"),
        pyeAccount2("pyeAccount2"),
        pyePhone("pyePhone"),
        pyeIsActive("pyeIsActive"),
        pyeNationalCode("pyeNationalCode"),
        RowAddedDate("RowAddedDate");

        private final String columnName;

        PayeeCol(String columnName) {
            this.columnName = columnName;
        }

        public String getColumnName() {
            return this.columnName;
        }
    }

    /**
     * Removes every payee row. Unlike delete, it does not reset pyeRecipOrPayer on checks, so
     * checks keep the old payee ids.
     */
    public static void deleteAll() {
        DBManager.openWritableDatabase();
        String deleteAll = "DELETE FROM T_Payee";
        DBManager.database.execSQL(deleteAll);
    }

    //filter payee by search hint :
    private static ArrayList<Payee> filterByName(String name,ArrayList<Payee> payees) {
        // Keeps payees whose name contains the text as a substring, using case-sensitive
        // String.contains and preserving input order, so usage order survives. An empty string
        // matches every payee, so clearing the search restores the full list.
        ArrayList<Payee> filterList = new ArrayList<>();
        for (int i = 0; i <payees.size() ; i++) {
            Payee p = payees.get(i);
            if(p.getName().contains(name)){
                filterList.add(p);
            }
        }
        return filterList;
    }

    /**
     * Builds the dialog but does not show it; the caller must call show. The add listener casts
     * context to MainActivity, so it must be one.
     */
    public static Dialog createPayeeSelectDialog(Context context, SelectPayeeCallBack callBack) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_payee_list);
        // Tapping outside closes the dialog without calling the callback.
        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog fills the screen in both directions. The transparent background above leaves
        // only the layout's own background visible.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        RecyclerView recycler = dialog.findViewById(R.id.pop_payee_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));

        EditText pop_payee_search_hint = dialog.findViewById(R.id.pop_payee_search_hint);

        // Shown in place of the list when there are no active payees or the search has no match.
        ConstraintLayout pop_payee_didnt_add_account_layout = dialog.findViewById(R.id.pop_payee_didnt_add_account_layout);

        TextView pop_payee_add = dialog.findViewById(R.id.pop_payee_add);

        ImageView pop_payee_clear = dialog.findViewById(R.id.pop_payee_clear_img);

        ImageView ic_add_payee = dialog.findViewById(R.id.ic_add_payee);

        // Loaded once when the dialog is built; searches filter this snapshot, so payees added
        // elsewhere while it is open do not appear.
        ArrayList<Payee> payees = getActiveWithUsage();
        PayeeListAdapter adapter = new PayeeListAdapter(callBack);
        // With no active payees the adapter is never attached. Later typing filters the same empty
        // list, so the list stays hidden and the adapter is never set on the recycler.
        if (payees.size() == 0) {
            recycler.setVisibility(View.GONE);
            pop_payee_didnt_add_account_layout.setVisibility(View.VISIBLE);
        } else {
            recycler.setVisibility(View.VISIBLE);
            pop_payee_didnt_add_account_layout.setVisibility(View.GONE);
            adapter.setContext(context);
            adapter.setPayees(payees);
            recycler.setAdapter(adapter);
        }

        //** filter on payee by search hint :
        pop_payee_search_hint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Example: with payees "Rent", "Rental" and "Tax", the text "Ren" yields "Rent"
                // and "Rental", still in usage order.
                ArrayList<Payee> filtered = filterByName(String.valueOf(editable),payees);
                // This branch is the only place pop_payee_add is made visible. The else branch
                // hides pop_payee_didnt_add_account_layout but leaves pop_payee_add as it was.
                if(filtered.size()==0){
                    recycler.setVisibility(View.GONE);
                    pop_payee_didnt_add_account_layout.setVisibility(View.VISIBLE);
                    pop_payee_add.setVisibility(View.VISIBLE);
                }else{
                    pop_payee_didnt_add_account_layout.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                    // The same adapter instance is reused; notifyDataSetChanged makes the recycler
                    // redraw from the newly set filtered list.
                    adapter.setPayees(filtered);
                    adapter.notifyDataSetChanged();
                }

              //****** Show clear image only while the EditText has text ****
                if (editable.length() > 0) {
                    pop_payee_clear.setVisibility(View.VISIBLE);
                } else {
                    pop_payee_clear.setVisibility(View.GONE);
                }

            }
        });

        // One listener serves both add views. It closes this dialog first, then opens
        // AddAndEditPayeeFragment with null as the second argument; the select callback is not
        // called.
        View.OnClickListener listener = view -> {
            dialog.dismiss();
            //*** Add new Payee ***
            ((MainActivity) context).showFragment(new AddAndEditPayeeFragment(context, null), false);
        };
        pop_payee_add.setOnClickListener(listener);
        ic_add_payee.setOnClickListener(listener);

        return dialog;
    }

    /**
     * Loads every row, active or not, leaving payeeUsage at 0. On an empty table moveToFirst
     * leaves the cursor past the end, so the loop is skipped and an empty list is returned.
     */
    public static ArrayList<Payee> getAll() {
        ArrayList<Payee> payees = new ArrayList<>();
        DBManager.openReadableDatabase();
        String query = "SELECT * FROM T_Payee";
        Cursor cur = DBManager.database.rawQuery(query, null);
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            Payee payee = new Payee();

            payee.setId(cur.getInt(cur.getColumnIndex(PayeeCol.id.getColumnName())));
            payee.setName(cur.getString(cur.getColumnIndex(PayeeCol.pyeName.getColumnName())));
            payee.setAccount(cur.getString(cur.getColumnIndex(PayeeCol.pyeAccount.getColumnName())));
            payee.setAccount2(cur.getString(cur.getColumnIndex(PayeeCol.pyeAccount2.getColumnName())));
            payee.setPhone(cur.getString(cur.getColumnIndex(PayeeCol.pyePhone.getColumnName())));
            payee.setActive(cur.getInt(cur.getColumnIndex(PayeeCol.pyeIsActive.getColumnName())) == 1);
            payee.setNationalCode(cur.getString(cur.getColumnIndex(PayeeCol.pyeNationalCode.getColumnName())));
            payee.setRowAddedDate(cur.getString(cur.getColumnIndex(PayeeCol.RowAddedDate.getColumnName())));

            payees.add(payee);
            cur.moveToNext();
        }
        cur.close();
        return payees;
    }

    /**
     * Reterive Payees and detemine the payeeUsage
     * always is desc order
     *
     * @return ArrayList<Payee>
     */
    public static ArrayList<Payee> getActiveWithUsage() {
        ArrayList<Payee> payees = new ArrayList<>();

        // The correlated subquery counts, for each payee, the checks whose pyeRecipOrPayer equals
        // its id. For example, a payee on 3 checks gets payeeUsage 3 and sorts ahead of one on 1.
        // Only rows with pyeIsActive = 1 are returned, and equal counts have no tie-break. The
        // column names here come from the enums' toString, not getColumnName.
        String query = "SELECT *," +
                "(SELECT COUNT(*) FROM T_Checks C WHERE C." + Check.CheckCol.pyeRecipOrPayer + " == P." + PayeeCol.id + ") AS 'payeeUsage'"
                + " FROM T_Payee P "
                + "WHERE P." + PayeeCol.pyeIsActive + " = 1"
                + "  ORDER BY payeeUsage DESC";

        DBManager.openReadableDatabase();
        Cursor cur = DBManager.database.rawQuery(query, null);
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            Payee payee = new Payee();

            payee.setId(cur.getInt(cur.getColumnIndex(PayeeCol.id.getColumnName())));
            payee.setName(cur.getString(cur.getColumnIndex(PayeeCol.pyeName.getColumnName())));
            payee.setAccount(cur.getString(cur.getColumnIndex(PayeeCol.pyeAccount.getColumnName())));
            payee.setAccount2(cur.getString(cur.getColumnIndex(PayeeCol.pyeAccount2.getColumnName())));
            payee.setPhone(cur.getString(cur.getColumnIndex(PayeeCol.pyePhone.getColumnName())));
            payee.setActive(cur.getInt(cur.getColumnIndex(PayeeCol.pyeIsActive.getColumnName())) == 1);
            payee.setNationalCode(cur.getString(cur.getColumnIndex(PayeeCol.pyeNationalCode.getColumnName())));
            payee.setRowAddedDate(cur.getString(cur.getColumnIndex(PayeeCol.RowAddedDate.getColumnName())));
            // Reads the subquery alias; it is not a table column, so it goes into the plain field
            // rather than the base's value store.
            payee.setPayeeUsage(cur.getInt(cur.getColumnIndex("payeeUsage")));

            payees.add(payee);
            cur.moveToNext();
        }
        cur.close();
        return payees;
    }

    /**
     * When no row has this id, the method returns a Payee with no fields set rather than null, so
     * callers cannot use a null check to detect a missing payee.
     */
    public static Payee getById(int id) {
        Payee payee = new Payee();
        DBManager.openReadableDatabase();
        String query = "SELECT * FROM T_Payee WHERE " + PayeeCol.id.getColumnName() + " = " + id;
        Cursor cur = DBManager.database.rawQuery(query, null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                payee.setId(cur.getInt(cur.getColumnIndex(PayeeCol.id.getColumnName())));
                payee.setName(cur.getString(cur.getColumnIndex(PayeeCol.pyeName.getColumnName())));
                payee.setAccount(cur.getString(cur.getColumnIndex(PayeeCol.pyeAccount.getColumnName())));
                payee.setAccount2(cur.getString(cur.getColumnIndex(PayeeCol.pyeAccount2.getColumnName())));
                payee.setPhone(cur.getString(cur.getColumnIndex(PayeeCol.pyePhone.getColumnName())));
                payee.setActive(cur.getInt(cur.getColumnIndex(PayeeCol.pyeIsActive.getColumnName())) == 1);
                payee.setNationalCode(cur.getString(cur.getColumnIndex(PayeeCol.pyeNationalCode.getColumnName())));
                payee.setRowAddedDate(cur.getString(cur.getColumnIndex(PayeeCol.RowAddedDate.getColumnName())));
                cur.moveToNext();
            }
        }
        cur.close();

        return payee;
    }

    /**
     * SuppressLint("Range") silences the lint warning that getColumnIndex may return -1. Only the
     * first matching row is read, and null is returned when no row matches both values exactly.
     */
    @SuppressLint("Range")
    public static Payee getByNameAndNationalCode(String name, String nationalCode) {
        Payee payee = new Payee();
        DBManager.openReadableDatabase();
        // Both values are bound as ? parameters. String.valueOf turns a null argument into the
        // text "null", so a null name matches only a payee stored with that literal text.
        String query = "SELECT * FROM T_Payee WHERE "
                + PayeeCol.pyeName.getColumnName() + " = ? AND "
                + PayeeCol.pyeNationalCode.getColumnName() + " = ?";

        // bound as arguments so quotes in the values can't break the query
        Cursor cur = DBManager.database.rawQuery(query, new String[]{String.valueOf(name), String.valueOf(nationalCode)});
        cur.moveToFirst();
        if (cur.getCount() > 0) {

            payee.setId(cur.getInt(cur.getColumnIndex(PayeeCol.id.getColumnName())));
            payee.setName(cur.getString(cur.getColumnIndex(PayeeCol.pyeName.getColumnName())));
            payee.setAccount(cur.getString(cur.getColumnIndex(PayeeCol.pyeAccount.getColumnName())));
            payee.setAccount2(cur.getString(cur.getColumnIndex(PayeeCol.pyeAccount2.getColumnName())));
            payee.setPhone(cur.getString(cur.getColumnIndex(PayeeCol.pyePhone.getColumnName())));
            payee.setActive(cur.getInt(cur.getColumnIndex(PayeeCol.pyeIsActive.getColumnName())) == 1);
            payee.setNationalCode(cur.getString(cur.getColumnIndex(PayeeCol.pyeNationalCode.getColumnName())));
            payee.setRowAddedDate(cur.getString(cur.getColumnIndex(PayeeCol.RowAddedDate.getColumnName())));

        }
        cur.close();

        // An id of 0 after the read is taken to mean no row was found.
        return payee.getId() == 0 ? null : payee;
    }

    /**
     * Builds the dialog but does not show it, and deletes nothing itself. Cancel only dismisses;
     * the reset view runs the callback and then dismisses.
     */
    public static Dialog createRemovePayeeDialog(Context context, RemovePayeeCallBack removePayeeCallBack) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_remove_payee);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView pop_remove_payee_reset = dialog.findViewById(R.id.pop_remove_payee_reset);
        TextView pop_remove_payee_cancel = dialog.findViewById(R.id.pop_remove_payee_cancel);

        View.OnClickListener listener = view -> {

            // Both checks run on every tap, and each view matches only one of them.
            if (view.equals(pop_remove_payee_cancel)) {
                dialog.dismiss();
            }
            if (view.equals(pop_remove_payee_reset)) {
                removePayeeCallBack.call();
                dialog.dismiss();
            }
        };
        pop_remove_payee_cancel.setOnClickListener(listener);
        pop_remove_payee_reset.setOnClickListener(listener);

        return dialog;
    }


    @Override
    String getTableName() {
        // Table name the TX_Entity base uses for its own database work, such as super.delete.
        return "T_Payee";
    }

    @Override
    ArrayList<DBCol> getColumns() {
        return columns;
    }

    //*** Setters & Getters:

    //Getters :
    public int getId() {
        // Each getter reads from the base's value store by column name, except getPayeeUsage,
        // which returns the plain field.
        return super.getInt(PayeeCol.id.getColumnName());
    }

    public String getAccount() {
        return super.getString(PayeeCol.pyeAccount.getColumnName());
    }

    public String getAccount2() {
        return super.getString(PayeeCol.pyeAccount2.getColumnName());
    }

    public boolean isActive() {
        return super.getBoolean(PayeeCol.pyeIsActive.getColumnName());
    }

    public String getName() {
        return super.getString(PayeeCol.pyeName.getColumnName());
    }

    public String getNationalCode() {
        return super.getString(PayeeCol.pyeNationalCode.getColumnName());
    }

    public String getPhone() {
        return super.getString(PayeeCol.pyePhone.getColumnName());
    }

    public int getPayeeUsage() {
        return payeeUsage;
    }

    //Setters:
    public void setId(int id) {
        super.setValue(PayeeCol.id.getColumnName(), id);
    }

    public void setAccount(String account) {
        // Account, second account, national code and phone are passed through
        // PublicModules.toEnglishDigits before storing, including values read back by the loaders.
        // Name and row date are stored as given.
        super.setValue(PayeeCol.pyeAccount.getColumnName(), PublicModules.toEnglishDigits(account));
    }

    public void setAccount2(String account2) {
        super.setValue(PayeeCol.pyeAccount2.getColumnName(), PublicModules.toEnglishDigits(account2));
    }

    public void setActive(boolean active) {
        super.setValue(PayeeCol.pyeIsActive.getColumnName(), active);
    }

    public void setName(String name) {
        super.setValue(PayeeCol.pyeName.getColumnName(), name);
    }

    public void setNationalCode(String nationalCode) {
        super.setValue(PayeeCol.pyeNationalCode.getColumnName(), PublicModules.toEnglishDigits(nationalCode));
    }

    public void setPhone(String phone) {
        super.setValue(PayeeCol.pyePhone.getColumnName(), PublicModules.toEnglishDigits(phone));
    }

    public void setRowAddedDate(String rowAddedDate) {
        super.setValue(PayeeCol.RowAddedDate.getColumnName(), rowAddedDate);
    }

    @Override
    public void delete() {

        // Read before super.delete and captured by the thread lambda as an effectively final
        // local.
        int payeeId = getId();
        // Delete Payee from DB:
        super.delete();

        // Reset RecipOrPayer of Checks whose RecipOrPayer was this deleted Payee
        new Thread(() -> {

            // Runs on a new thread, so delete returns before the checks are updated. It scans all
            // checks in memory and sets pyeRecipOrPayer to 0 on those pointing at this payee. For
            // example, deleting payee 7 resets checks 12 and 15 that refer to it and leaves the
            // others unchanged.
            ArrayList<Check> checks = Check.getChecks("ALL");
            for (int i = 0; i < checks.size(); i++) {
                Check ch = checks.get(i);
                if (ch.getRecipOrPayer() == payeeId) {
                    ch.setRecipOrPayer(0);

                   // Only this column name is passed, so just that field is written back.
                   ch.update(new String[]{Check.CheckCol.pyeRecipOrPayer.getColumnName()});
                }
            }
        }).start();

    }

    /**
     * Set only by getActiveWithUsage from the query's count; nothing here stores it in the
     * database.
     */
    public void setPayeeUsage(int payeeUsage) {
        this.payeeUsage = payeeUsage;
    }

    /**
     * Used by the loaders, which then fill every field through the setters.
     */
    public Payee() {
    }

    /**
     * Sets only name and national code, the latter through toEnglishDigits, leaving the id and
     * other fields unset.
     */
    public Payee(String name,String nationalCode) {
        setName(name);
        setNationalCode(nationalCode);
    }
}
