/*
 * Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served by any
 * registry): the row of data set labels the plain BarChart draws at its top, each behind a
 * coloured circle or square.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
