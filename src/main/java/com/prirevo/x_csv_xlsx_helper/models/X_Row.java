package com.prirevo.x_csv_xlsx_helper.models;

import java.util.List;

/**
 * One data row of an X_Sheet, its cells in column order.
 */
public class X_Row {

    private List<X_CellStruct> cells;

    public X_Row(List<X_CellStruct> cells) {
        this.cells = cells;
    }

    public List<X_CellStruct> getCells() {
        return cells;
    }
}
