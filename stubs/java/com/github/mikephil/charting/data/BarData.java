/*
 * Stand-in for com.github.mikephil.charting.data.BarData (MPAndroidChart, not served by any
 * registry): the bar series of a chart, their bar width and value text size, and the grouping
 * that lays the i-th bars of all series side by side.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {

    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;
    private float valueTextSize = 10f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** Text size in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** Width of one group: a bar and a bar space per series, plus the group space. */
    private float getGroupWidth(float groupSpace, float barSpace) {
        return dataSets.size() * (barWidth + barSpace) + groupSpace;
    }

    /**
     * Moves the i-th entry of every series into group i, starting at fromX: group i spans one
     * group width, and each bar is centred in its own bar width plus bar space.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int groups = 0;
        for (BarDataSet set : dataSets) {
            groups = Math.max(groups, set.getEntries().size());
        }
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2;
            for (BarDataSet set : dataSets) {
                x += (barSpace + barWidth) / 2;
                if (i < set.getEntries().size()) {
                    set.getEntries().get(i).setX(x);
                }
                x += (barWidth + barSpace) / 2;
            }
        }
    }
}
