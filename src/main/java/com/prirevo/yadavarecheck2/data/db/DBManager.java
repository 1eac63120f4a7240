/*
 * Holds one shared SQLiteDatabase handle opened through a DataBaseOpenHelper and runs a few
 * whole-database queries on it. The constructor stores the helper statically, so an instance must
 * be created before any open method here is used. Every open call replaces the shared database
 * field that callers such as Bank read.
 */
package com.prirevo.yadavarecheck2.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import modules.PublicModules;

public class DBManager {

    public static SQLiteDatabase database;
    private static DataBaseOpenHelper dbHelper;

    public DBManager(Context context) {
        dbHelper = new DataBaseOpenHelper(context);
    }

    public static void closeDatabase() {
        if (database != null)
            database.close();
    }

    /**
     * Sums two counts in one row: checks whose ID is neither 1 nor 2, plus all payees. Example: 3
     * such checks and 2 payees give 5, so the result is true; the database is left open.
     */
    public static boolean hasUserData() {
        openWritableDatabase();
        String q = "SELECT \n" +
                "(SELECT COUNT(*) FROM T_Checks WHERE NOT (ID == 1 OR ID == 2)) +\n" +
                "(SELECT COUNT(*) FROM T_Payee) '_SUM'";
        Cursor cursor = database.rawQuery(q, null);
        int size = cursor.getCount();
        int count = 0;
        if (size > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        }
        return (count > 0);
    }

    public static void deleteOldChecks() {
        DBManager.openWritableDatabase();
        String query = "DELETE FROM T_Checks WHERE chkDueDate < " + PublicModules.getYearTimeRange(1)[0];
        database.execSQL(query);
        DBManager.closeDatabase();
    }

    public static void openReadableDatabase() {
        database = dbHelper.getReadableDatabase();
    }

    public static void openWritableDatabase() {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * After the file is deleted and a new helper is made, the next open call builds the database
     * again. The shared database field keeps its old handle until then.
     */
    public static void resetDatabase(Context context) {

        String path = "yadavarecheck.db";
        context.deleteDatabase(path);
        dbHelper = new DataBaseOpenHelper(context);
    }
}
