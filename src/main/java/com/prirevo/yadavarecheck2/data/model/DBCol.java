/*
 * Describes one table column for TX_Entity subclasses: its name, default value, type, position,
 * and whether it can be updated, is searchable or is the primary key. It also lets this
 * description travel through an Android Parcel.
 */
package com.prirevo.yadavarecheck2.data.model;

import android.os.Parcel;
import android.os.Parcelable;

 class DBCol implements Parcelable {
    public  String columnName;
    public  Object defaultValue;
    public TX_Entity.Types type;
    public  int position;
    public boolean updatable;
    public boolean searchable;
    public boolean primaryKey;

    /**
     * The default value comes first and the column name second, which is the order CheckReminder's
     * column table follows.
     */
    public DBCol(Object defaultValue, String columnName, TX_Entity.Types type, int position, boolean updatable, boolean searchable, boolean isPrimaryKey) {
        this.defaultValue = defaultValue;
        this.columnName = columnName;
        this.type = type;
        this.position = position;
        this.updatable = updatable;
        this.searchable = searchable;
        this.primaryKey = isPrimaryKey;
    }


    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back in the same
        // order. Changing one side without the other shifts every later field.
        dest.writeString(this.columnName);
        dest.writeValue(this.defaultValue);
        dest.writeValue(this.type);
        dest.writeInt(this.position);
        // Booleans are written as one byte each, 1 or 0, and read back as true for any non-zero
        // byte.
        dest.writeByte(this.updatable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.searchable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.primaryKey ? (byte) 1 : (byte) 0);
    }

    protected DBCol(Parcel in) {
        this.columnName = in.readString();
        this.defaultValue = in.readValue(Object.class.getClassLoader());
        this.type = (TX_Entity.Types) in.readValue(TX_Entity.Types.class.getClassLoader());
        this.position = in.readInt();
        this.updatable = in.readByte() != 0;
        this.searchable = in.readByte() != 0;
        this.primaryKey = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DBCol> CREATOR = new Parcelable.Creator<DBCol>() {
        @Override
        public DBCol createFromParcel(Parcel source) {
            return new DBCol(source);
        }

        @Override
        public DBCol[] newArray(int size) {
            return new DBCol[size];
        }
    };
}
