/*
 * Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart, not served by any
 * registry; a chart renderer is not rebuilt): a plain view that holds the bar data and draws
 * plain bars with the x axis labels and a legend. It shows at most the visible x range and can
 * be dragged sideways; a tap on a bar reports it to the listener. Zoom, highlight and animation
 * settings are accepted and not used: this view neither zooms, marks nor animates.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class BarChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private BarData data;
    private Typeface noDataTypeface;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float viewX;
    private OnChartValueSelectedListener listener;
    private float downX;
    private float downViewX;
    private boolean dragged;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(BarData data) {
        this.data = data;
        viewX = minX();
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        noDataTypeface = typeface;
    }

    /**
     * This method does nothing, so no description text appears. The library draws the description
     * label in a chart corner unless it is disabled.
     */
    public void setDescription(Description description) {
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Scrolls so that xValue is the left edge of the visible range, as far as the data reaches. */
    public void moveViewToX(float xValue) {
        viewX = Math.max(minX(), Math.min(xValue, maxX() - range()));
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    private float minX() {
        if (xAxis.getAxisMinimum() != null) {
            return xAxis.getAxisMinimum();
        }
        float min = Float.MAX_VALUE;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                min = Math.min(min, entry.getX() - data.getBarWidth() / 2);
            }
        }
        return min == Float.MAX_VALUE ? 0 : min;
    }

    private float maxX() {
        if (xAxis.getAxisMaximum() != null) {
            return xAxis.getAxisMaximum();
        }
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                max = Math.max(max, entry.getX() + data.getBarWidth() / 2);
            }
        }
        return max == -Float.MAX_VALUE ? 1 : max;
    }

    private float range() {
        return Math.max(Math.min(visibleXRangeMaximum, maxX() - minX()), 0.0001f);
    }

    private float chartTop() {
        return legend.isEnabled() ? legend.getTextSize() * density * 2.5f : 0;
    }

    private float chartBottom() {
        return getHeight() - xAxis.getTextSize() * density * 2.5f;
    }

    private float toPx(float x) {
        return (x - viewX) / range() * getWidth();
    }

    private float maxY() {
        float max = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                max = Math.max(max, entry.getY());
            }
        }
        return max > 0 ? max : 1;
    }

    private float barTop(float y) {
        float base = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : 0;
        float height = chartBottom() - chartTop();
        return chartBottom() - (y - base) / (maxY() - base) * height * 0.9f;
    }

    /**
     * Neither y axis is drawn. axisLeft only lends its minimum to barTop, and right-axis settings
     * change nothing, while the library draws both axes with labels and grid lines unless they are
     * disabled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (data == null) {
            paint.setColor(Color.DKGRAY);
            paint.setTypeface(noDataTypeface);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * density);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float halfBar = data.getBarWidth() / 2;
        List<BarDataSet> sets = data.getDataSets();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.getValueTextSize() * density);
        for (BarDataSet set : sets) {
            paint.setTypeface(set.getValueTypeface());
            for (BarEntry entry : set.getEntries()) {
                float top = barTop(entry.getY());
                paint.setColor(set.getColor());
                canvas.drawRect(toPx(entry.getX() - halfBar), top, toPx(entry.getX() + halfBar), chartBottom(), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(String.valueOf(entry.getY()), toPx(entry.getX()), top - 2 * density, paint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            drawXAxis(canvas);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, sets);
        }
    }

    private void drawXAxis(Canvas canvas) {
        paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
        float offset = xAxis.isCenterAxisLabelsEnabled() ? 0.5f : 0f;
        paint.setTextSize(xAxis.getTextSize() * density);
        paint.setTypeface(xAxis.getTypeface());
        for (int i = (int) Math.floor(viewX); i <= viewX + range(); i++) {
            float px = toPx(i);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(px, chartTop(), px, chartBottom(), paint);
            }
            paint.setColor(Color.DKGRAY);
            canvas.drawText(xAxis.getValueFormatter().getAxisLabel(i + offset, xAxis), toPx(i + offset),
                    chartBottom() + xAxis.getTextSize() * density * 1.5f, paint);
        }
        paint.setColor(xAxis.getAxisLineColor());
        canvas.drawLine(0, chartBottom(), getWidth(), chartBottom(), paint);
    }

    /**
     * The entries go in one row across the top, and every form except CIRCLE is drawn as a square.
     * The library puts the legend at the bottom left by default and draws the LINE form as a line.
     */
    private void drawLegend(Canvas canvas, List<BarDataSet> sets) {
        float size = legend.getTextSize() * density;
        paint.setTextSize(size);
        paint.setTypeface(legend.getTypeface());
        paint.setTextAlign(Paint.Align.LEFT);
        float x = size;
        for (BarDataSet set : sets) {
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + size / 2, size, size / 2, paint);
            } else {
                canvas.drawRect(x, size / 2, x + size, size * 1.5f, paint);
            }
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), x + size * 1.5f, size * 1.4f, paint);
            x += size * 3 + paint.measureText(set.getLabel());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downViewX = viewX;
                dragged = false;
                return true;
            // The drag ends when the finger lifts. By default the library keeps the chart sliding
            // and slowing down after a drag.
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragged = true;
                }
                if (dragged) {
                    moveViewToX(downViewX - (event.getX() - downX) / getWidth() * range());
                }
                return true;
            // A tap is reported even after setHighlightPerTapEnabled(false), and a second tap on
            // the same bar reports it again. In the library such a tap selects nothing, and
            // tapping the highlighted bar again calls onNothingSelected.
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                    select(viewX + event.getX() / getWidth() * range(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(float x, float y) {
        if (listener == null) {
            return;
        }
        List<BarDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (BarEntry entry : sets.get(i).getEntries()) {
                if (Math.abs(entry.getX() - x) <= data.getBarWidth() / 2 && y <= chartBottom()) {
                    listener.onValueSelected(entry, new Highlight(i));
                    return;
                }
            }
        }
        listener.onNothingSelected();
    }
}
