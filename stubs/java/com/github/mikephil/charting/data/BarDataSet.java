/*
 * Stand-in for com.github.mikephil.charting.data.BarDataSet (MPAndroidChart, not served by any
 * registry): a labelled series of bars in one colour.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.List;

/**
 * A series that keeps the given entry list itself, with its label, a single bar colour, a value
 * typeface and a flag for drawing values.
 */
public class BarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private Typeface valueTypeface;
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
