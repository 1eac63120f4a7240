/*
 * Base for table-backed records that keep each column's current value in the defaultValue field of
 * its DBCol. Subclasses supply the column list and table name. setValue and the typed getters read
 * and write those values by column name. insert, update and delete build SQL text by placeholder
 * substitution and run it through DBManager after opening the writable database. Because values
 * live in the DBCol objects, getColumns must return the same objects on every call, or stored
 * values are lost.
 */
package com.prirevo.yadavarecheck2.data.model;

import android.database.Cursor;

import com.prirevo.yadavarecheck2.data.db.DBManager;

import java.util.ArrayList;

public abstract class TX_Entity {

    /**
     * Called again by every lookup, so it must hand back the same DBCol instances each time.
     */
    abstract ArrayList<DBCol> getColumns();

    abstract String getTableName();

    private boolean contains(String[] values, String key) {
        boolean found = false;
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(key)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Replaces only the first occurrence, as literal text rather than a regex; a missing target
     * leaves the template unchanged.
     */
    private String replaceFirst(String template, String target, String replacement) {
        int index = template.indexOf(target);
        if (index < 0) {
            return template;
        }
        return template.substring(0, index) + replacement
                + template.substring(index + target.length());
    }

    private String replaceLast(String template, String target, String replacement) {
        int index = template.lastIndexOf(target);
        if (index < 0) {
            return template;
        }
        return template.substring(0, index) + replacement
                + template.substring(index + target.length());
    }

    /**
     * Appends the separator after every item, then cuts one trailing character, so it expects a
     * one-character separator; for example, ["a","b"] with "," gives "a,b," and then "a,b".
     */
    private String join(ArrayList<String> a, String separator) {
        String temp = "";
        for (int i = 0; i < a.size(); i++) {
            temp += a.get(i) + separator;
        }
        return temp.substring(0, temp.length() - 1);
    }

    /**
     * Turns a value into SQL literal text. null gives NULL, strings are quoted, booleans become 1
     * or 0 by comparing toString with "true", and numbers use String.valueOf. For example, O'Neil
     * as a STRING gives 'O''Neil'.
     */
    private String toSqlValue(Object value, Types type) {
        String temp = "NULL";

        if (value == null) {
            return temp;
        }
        if (type == Types.STRING) {
            if (value != "") {
                // quotes are doubled so the value stays a single SQL literal
                temp = "'" + String.valueOf(value).replace("'", "''") + "'";
            }
        } else if (type == Types.INTEGER) {
            if (value != "") {
                temp = String.valueOf(value);
            }
        } else if (type == Types.LONG) {
            if (value != "") {
                temp = String.valueOf(value);
            }
        } else if (type == Types.DOUBLE) {
            if (value != "") {
                temp = String.valueOf(value);
            }
        } else if (type == Types.BOOLEAN) {
            if (value != "") {
                temp = value.toString().equals("true") ? "1" : "0";
            }
        } else if (type == Types.FLOAT) {
            if (value != "") {
                temp = String.valueOf(value);
            }
        } else {
            temp = "";
        }
        return temp;
    }

    /**
     * Linear search by exact name; returns the first match, or null.
     */
    private DBCol findColumn(String name) {
        for (DBCol f : getColumns()) {
            if (f.columnName.equals(name)) {
                return f;
            }
        }
        return null;
    }

    /**
     * fields names which columns go into SET; null means every column marked searchable except the
     * primary key. For example, fields {"title"} on a row whose key id is 5 gives UPDATE t SET
     * title='x' WHERE id=5.
     */
    public void update(String[] fields) {
        String sql = "UPDATE " + getTableName() + " SET @COLSVALUES WHERE " + getPrimaryKey().columnName + "=" + toSqlValue(getPrimaryKey().defaultValue, getPrimaryKey().type);
        ArrayList<String> _colsValues = new ArrayList<>();

        for (DBCol dbCol : this.getColumns()) {
            if (dbCol.searchable == true && dbCol.primaryKey != true) {
                if (fields == null || contains(fields, dbCol.columnName)) {
                    _colsValues.add(dbCol.columnName + "=" + toSqlValue(dbCol.defaultValue, dbCol.type));
                }
            }
        }

        sql = replaceFirst(sql, "@COLSVALUES", join(_colsValues, ","));
        DBManager.openWritableDatabase();
        DBManager.database.execSQL(sql);
    }

    public enum Types {
        /**
         * toString gives the mixed-case name, for example Integer rather than INTEGER.
         */
        INTEGER("Integer"), BOOLEAN("Boolean"), STRING("String"), FLOAT("Float"), DOUBLE("Double"), LONG("Long");

        private final String name;

        private Types(String s) {
            name = s;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    /**
     * Boolean.parseBoolean ignores case, so "TRUE" reads as true; a null name or unset value reads
     * as false.
     */
    public boolean getBoolean(String colName) {
        if (colName == null) {
            return false;
        }
        if (findColumn(colName).defaultValue != null) {
            return Boolean.parseBoolean(String.valueOf(findColumn(colName).defaultValue));
        } else return false;
    }

    public double getDouble(String colName) {
        if (colName == null) {
            return -1;
        }
        if (findColumn(colName).defaultValue != null) {
            return Double.parseDouble(String.valueOf(findColumn(colName).defaultValue));
        } else return -1;
    }

    /**
     * A null name or unset value gives -1; text that is not a plain integer, such as 3.5, makes
     * parseInt throw NumberFormatException.
     */
    public int getInt(String colName) {
        if (colName == null) {
            return -1;
        }
        if (findColumn(colName).defaultValue != null) {
            return Integer.parseInt(String.valueOf(findColumn(colName).defaultValue));
        } else return -1;
    }

    /**
     * Unlike the other getters, this one checks that the column exists: an unknown name gives -1,
     * and an unset value reads as 0.
     */
    public long getLong(String colName) {
        if (findColumn(colName) == null) {
            return -1;
        }
        return Long.parseLong(String.valueOf(findColumn(colName).defaultValue == null ? 0 : findColumn(colName).defaultValue));
    }

    public String getString(String colName) {
        if (colName == null) {
            return "";
        }
        if (findColumn(colName).defaultValue != null) {
            return String.valueOf(findColumn(colName).defaultValue);
        } else return "";
    }

    /**
     * Unknown column names are ignored silently.
     */
    public void setValue(String colName, Object value) {
        if (findColumn(colName) == null) {
            return;
        }
        findColumn(colName).defaultValue = value;
    }

    public void delete() {
        String sql = "DELETE FROM " + getTableName() + " WHERE " + getPrimaryKey().columnName + "=" + toSqlValue(getPrimaryKey().defaultValue, getPrimaryKey().type);
        DBManager.openWritableDatabase();
        DBManager.database.execSQL(sql);
    }


    /**
     * Returns the first column flagged primaryKey, or null when none is.
     */
    public DBCol getPrimaryKey() {
        for (int i = 0; i < this.getColumns().size(); i++) {
            if (getColumns().get(i).primaryKey) {
                return getColumns().get(i);
            }
        }

        return null;
    }

    /**
     * Only columns marked updatable are written. After the insert, a table with an INTEGER primary
     * key is queried for the MAX of that key. A non-zero result is stored back as this row's key
     * value and returned; for example, if the table maximum is now 12, the row gets key 12.
     * Otherwise 0 is returned.
     */
    public int insert() {
        String sql = "INSERT INTO " + getTableName() + " (@COLS) VALUES (@VALUES)";

        ArrayList<String> _cols = new ArrayList<>();
        ArrayList<String> _values = new ArrayList<>();

        for (DBCol dbCol : this.getColumns()) {
            if (dbCol.updatable) {
                _cols.add(dbCol.columnName);
                _values.add(toSqlValue(dbCol.defaultValue, dbCol.type));
            }
        }

        sql = replaceFirst(sql, "@COLS", join(_cols, ","));
        sql = replaceLast(sql, "@VALUES", join(_values, ","));

        DBManager.openWritableDatabase();
        DBManager.database.execSQL(sql);
        DBCol pk = getPrimaryKey();
        int maxKey = 0;

        if (pk != null && pk.type == TX_Entity.Types.INTEGER) {
            Cursor c = DBManager.database.rawQuery("SELECT MAX(" + pk.columnName + ") FROM " + this.getTableName(), null);

            // The aggregate query yields one row, and moveToFirst is needed before column 0 can be
            // read.
            if (c.getCount() > 0) {
                c.moveToFirst();
                maxKey = c.getInt(0);
                if (maxKey != 0) {
                    this.getPrimaryKey().defaultValue = maxKey;
                }
            }
            c.close();
        }
        return maxKey;
    }
}
