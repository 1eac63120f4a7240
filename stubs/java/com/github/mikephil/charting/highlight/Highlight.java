/*
 * Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart, not served by any
 * registry): the bar picked by a tap, by the index of its series.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final int dataSetIndex;

    public Highlight(int dataSetIndex) {
        this.dataSetIndex = dataSetIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
