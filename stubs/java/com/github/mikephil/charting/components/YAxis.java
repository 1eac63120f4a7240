/*
 * Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart, not served by any
 * registry): a value axis; the plain BarChart takes its bars' base from the left axis minimum.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
