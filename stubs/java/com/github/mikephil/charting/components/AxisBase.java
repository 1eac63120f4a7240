/*
 * Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart, not served by any
 * registry): axis settings the plain BarChart draws with. The label count is accepted and not
 * used: the x axis gets one label per whole x value.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Axis settings are plain fields that the setters write and the getters return. Minimum and
 * maximum stay null until set, where MPAndroidChart's getters return a float. The default
 * formatter labels a value with String.valueOf rather than with MPAndroidChart's decimal-digit
 * formatter.
 */
public abstract class AxisBase extends ComponentBase {

    protected int axisLineColor = Color.GRAY;
    protected float axisLineWidth = 1f;
    protected Float axisMinimum;
    protected Float axisMaximum;
    protected boolean centerAxisLabels;
    protected boolean drawGridLines = true;
    protected int gridColor = Color.LTGRAY;
    protected ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setLabelCount(int count) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public Float getAxisMaximum() {
        return axisMaximum;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public int getGridColor() {
        return gridColor;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
