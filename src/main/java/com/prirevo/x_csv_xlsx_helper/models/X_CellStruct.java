package com.prirevo.x_csv_xlsx_helper.models;

import org.apache.poi.ss.usermodel.HorizontalAlignment;

/**
 * One cell value with its kind: index 0 is text (a "#rgb"/"#rrggbb" text fills the cell with
 * that colour), any other index a number, written with the number format "0".
 */
public class X_CellStruct {

    private Object value;
    private int index;

    public X_CellStruct(Object value, int index) {
        this.value = value;
        this.index = index;
    }

    public String asString() {
        return value == null ? "" : String.valueOf(value);
    }

    public int getIndex() {
        return index;
    }

    public double toDouble() {
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(asString());
    }

    public HorizontalAlignment getAlignment() {
        return HorizontalAlignment.CENTER;
    }
}
