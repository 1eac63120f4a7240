/*
 * Opens "yadavarecheck.db" at schema version 2 through SQLiteAssetHelper, which supplies the
 * database from the app's assets.
 */
package com.prirevo.yadavarecheck2.data.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DataBaseOpenHelper extends SQLiteAssetHelper {

    public DataBaseOpenHelper(Context context) {
        super(context, "yadavarecheck.db", null, 2);
    }

}
