package com.prirevo.x_csv_xlsx_helper.models;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.List;

/**
 * One sheet to write: its name, header columns and data rows. A sheet whose name reads right to
 * left (Persian, Arabic) is flagged, and the writer lays it out right to left.
 */
public class X_Sheet {

    private String name;
    private boolean flagged;
    private List<X_Column> columns = new ArrayList<>();
    private List<X_Row> rows = new ArrayList<>();

    public X_Sheet(String name) {
        this.name = name;
        this.flagged = !new Bidi(name, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).baseIsLeftToRight();
    }

    public String getName() {
        return name;
    }

    public boolean getFlagged() {
        return flagged;
    }

    public List<X_Column> getColumns() {
        return columns;
    }

    public void setColumns(List<X_Column> columns) {
        this.columns = columns;
    }

    public List<X_Row> getRows() {
        return rows;
    }

    public void setRows(List<X_Row> rows) {
        this.rows = rows;
    }
}
