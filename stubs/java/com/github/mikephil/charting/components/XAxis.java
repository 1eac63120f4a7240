/*
 * Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart, not served by any
 * registry): the plain BarChart always draws the x axis at the bottom with level labels, so the
 * position, rotation and clipping settings are accepted and not used.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public void setPosition(XAxisPosition position) {
    }

    public void setLabelRotationAngle(float angle) {
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
