package com.prirevo.x_csv_xlsx_helper.models;

/**
 * One column of an X_Sheet; its name is written in the header row.
 */
public class X_Column {

    private String name;

    public X_Column(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
