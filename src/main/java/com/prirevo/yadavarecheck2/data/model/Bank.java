/*
 * Represents one row of the T_Banks table and provides the queries and the search dialog used to
 * pick a bank. Column values live in the TX_Entity store, keyed by the BankCol labels and reached
 * through setValue and the typed getters. usageCount is a plain field that only getAllBanks fills,
 * from a subquery. The picker dialog loads the full list once, then refilters that in-memory list
 * on every edit of the search box and hands the result to the adapter; the chosen bank reaches the
 * caller through BankCallback via BankAdapter.
 */
package com.prirevo.yadavarecheck2.data.model;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.data.db.DBManager;
import com.prirevo.yadavarecheck2.ui.adapter.BankAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class Bank extends TX_Entity {

    /**
     * Column schema consumed by TX_Entity: each DBCol gives a default value, the column name from
     * BankCol, its type and its position, in table order.
     */
    private final ArrayList<DBCol> columns = new ArrayList<>(Arrays.asList(
            new DBCol(0, BankCol.id.getLabel(), Types.INTEGER, 1, false, false, true),
            new DBCol("", BankCol.bnkTitle.getLabel(), Types.STRING, 2, true, true, false),
            new DBCol("", BankCol.bnkLogoSrc.getLabel(), Types.STRING, 3, true, true, false),
            new DBCol(false, BankCol.isDeleted.getLabel(), Types.BOOLEAN, 4, true, true, false),
            new DBCol(1, BankCol.bnkOrder.getLabel(), Types.INTEGER, 5, true, true, false),
            new DBCol("", BankCol.bnkIbanCode.getLabel(), Types.STRING, 6, true, true, false)
    ));

    /**
     * Builds the dialog but does not show it; the caller calls show(). The dialog fills the screen
     * with a transparent window background and closes on an outside touch.
     */
    public static Dialog createPickerDialog(Context context, final BankCallback callback) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_bank_list);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        final ImageView clearButton = dialog.findViewById(R.id.pop_bank_clear_img);
        EditText searchEditText = dialog.findViewById(R.id.pop_bank_search_hint);
        searchEditText.setHint("جستجو نام بانک");
        // Loaded once; filtering below always starts from this full list, so clearing the query
        // brings back every bank.
        final ArrayList<Bank> banks = getAllBanks();
        final BankAdapter adapter = new BankAdapter(context, banks, callback);
        RecyclerView recyclerView = dialog.findViewById(R.id.pop_bank_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            // Runs after each edit: the adapter receives the filtered list, and the clear icon
            // shows only while the box holds text.
            public void afterTextChanged(Editable s) {
                ArrayList<Bank> filterBanks = filterBanksByTitle(String.valueOf(s), banks);
                adapter.setBanks(filterBanks);
                adapter.notifyDataSetChanged();
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });
        // Setting empty text fires afterTextChanged, which restores the full list and hides this
        // icon.
        clearButton.setOnClickListener(view -> searchEditText.setText(""));
        return dialog;
    }

    /**
     * Keeps banks whose title contains the query as a case-sensitive substring, in input order. An
     * empty query matches every bank because contains("") is true.
     */
    private static ArrayList<Bank> filterBanksByTitle(String query, ArrayList<Bank> banks) {
        ArrayList<Bank> filteredBanks = new ArrayList<>();
        for (int i = 0; i < banks.size(); i++) {
            Bank bank = banks.get(i);
            if (bank.getTitle().contains(query))
                filteredBanks.add(bank);
        }
        return filteredBanks;
    }

    /**
     * Returns every bank with the most used first, where usage is the number of T_Checks rows
     * carrying its id in the bank column. Banks with equal counts come in whatever order SQLite
     * returns. DBManager must have been constructed first.
     */
    public static ArrayList<Bank> getAllBanks() {
        ArrayList<Bank> banks = new ArrayList<>();
        DBManager.openReadableDatabase();
        String q = "SELECT *,\n" +
                "(SELECT COUNT(C." + Check.CheckCol.bnkID.getColumnName() + ") FROM T_Checks C WHERE C." + Check.CheckCol.bnkID.getColumnName() + " == B." + BankCol.id.getLabel() + ") AS 'usageCount'" +
                " FROM T_Banks B ORDER BY usageCount DESC";
        Cursor cursor = DBManager.database.rawQuery(q, null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            Bank bank = new Bank();
            bank.setId(cursor.getInt(cursor.getColumnIndex(BankCol.id.getLabel())));
            bank.setTitle(cursor.getString(cursor.getColumnIndex(BankCol.bnkTitle.getLabel())));
            bank.setLogoSrc(cursor.getString(cursor.getColumnIndex(BankCol.bnkLogoSrc.getLabel())));
            bank.setDeleted(cursor.getInt(cursor.getColumnIndex(BankCol.isDeleted.getLabel())) == 1);
            bank.setOrder(cursor.getInt(cursor.getColumnIndex(BankCol.bnkOrder.getLabel())));
            bank.setIbanCode(cursor.getString(cursor.getColumnIndex(BankCol.bnkIbanCode.getLabel())));
            bank.setUsageCount(cursor.getInt(cursor.getColumnIndex("usageCount")));
            banks.add(bank);
        }
        cursor.close();
        return banks;
    }

    /**
     * Looks up the bank by IBAN code through a bound parameter and copies the first matching row;
     * if no row matches, the id is never set.
     */
    public static Bank getBankByIban(String iban) {
        Bank bank = new Bank();
        DBManager.openReadableDatabase();
        Cursor cursor = DBManager.database.rawQuery("SELECT * FROM " + "T_Banks" + " WHERE " + BankCol.bnkIbanCode.getLabel() + " = ?", new String[]{String.valueOf(iban)});
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            bank.setId(cursor.getInt(cursor.getColumnIndex(BankCol.id.getLabel())));
            bank.setTitle(cursor.getString(cursor.getColumnIndex(BankCol.bnkTitle.getLabel())));
            bank.setLogoSrc(cursor.getString(cursor.getColumnIndex(BankCol.bnkLogoSrc.getLabel())));
            bank.setDeleted(cursor.getInt(cursor.getColumnIndex(BankCol.isDeleted.getLabel())) == 1);
            bank.setOrder(cursor.getInt(cursor.getColumnIndex(BankCol.bnkOrder.getLabel())));
            bank.setIbanCode(cursor.getString(cursor.getColumnIndex(BankCol.bnkIbanCode.getLabel())));
        }
        cursor.close();
        // Any result whose id reads 0 is replaced by bank 90, the same id the restore code uses
        // when BankID is empty.
        return (bank.getId() == 0) ? getBankById(90) : bank;
    }

    /**
     * Copies each matching row into the same object, so with several matches the last one wins;
     * with none, the returned bank has no values set. The id is concatenated as an int, so no
     * quoting is involved.
     */
    public static Bank getBankById(int id) {
        Bank bank = new Bank();
        DBManager.openReadableDatabase();
        Cursor cursor = DBManager.database.rawQuery("SELECT * FROM " + "T_Banks" + " WHERE " + BankCol.id.getLabel() + " = " + id, null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            bank.setId(cursor.getInt(cursor.getColumnIndex(BankCol.id.getLabel())));
            bank.setTitle(cursor.getString(cursor.getColumnIndex(BankCol.bnkTitle.getLabel())));
            bank.setLogoSrc(cursor.getString(cursor.getColumnIndex(BankCol.bnkLogoSrc.getLabel())));
            bank.setDeleted(cursor.getInt(cursor.getColumnIndex(BankCol.isDeleted.getLabel())) == 1);
            bank.setOrder(cursor.getInt(cursor.getColumnIndex(BankCol.bnkOrder.getLabel())));
            bank.setIbanCode(cursor.getString(cursor.getColumnIndex(BankCol.bnkIbanCode.getLabel())));
        }
        cursor.close();
        return bank;
    }

    @Override
    ArrayList<DBCol> getColumns() {
        return columns;
    }

    @Override
    String getTableName() {
        return "T_Banks";
    }

    public String getLogoSrc() {
        return getString(BankCol.bnkLogoSrc.getLabel());
    }

    public void setLogoSrc(String bankLogoSrc) {
        setValue(BankCol.bnkLogoSrc.getLabel(), bankLogoSrc);
    }

    public int getId() {
        return getInt(BankCol.id.getLabel());
    }

    public void setId(int id) {
        setValue(BankCol.id.getLabel(), id);
    }

    public String getTitle() {
        return getString(BankCol.bnkTitle.getLabel());
    }

    public void setTitle(String bankTitle) {
        setValue(BankCol.bnkTitle.getLabel(), bankTitle);
    }

    /**
     * Not part of the column schema, so it is never stored; it stays 0 unless the bank came from
     * getAllBanks.
     */
    public int getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }

    public void setDeleted(boolean isDeleted) {
        setValue(BankCol.isDeleted.getLabel(), isDeleted);
    }

    public void setOrder(int bankOrder) {
        setValue(BankCol.bnkOrder.getLabel(), bankOrder);
    }

    public void setIbanCode(String bankIbanCode) {
        setValue(BankCol.bnkIbanCode.getLabel(), bankIbanCode);
    }

    private int usageCount = 0;

    public interface BankCallback {
        void onBankSelected(Bank bank);
    }
    /**
     * Maps each field to its T_Banks column name; id uses "ID", and the others use their own
     * names.
     */
    public enum BankCol {
        id("ID"),
        bnkTitle("bnkTitle"),
        bnkLogoSrc("bnkLogoSrc"),
        isDeleted("isDeleted"),
        bnkOrder("bnkOrder"),
        bnkIbanCode("bnkIbanCode");

        private final String label;

        BankCol(String label) {
            this.label = label;
        }

        public String getLabel() {
            return this.label;
        }
    }
}
