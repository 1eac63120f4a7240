/*
 * Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart, not served by
 * any registry): the chart's description text, not drawn by the plain BarChart.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
