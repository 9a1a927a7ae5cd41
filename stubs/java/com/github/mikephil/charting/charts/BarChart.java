// A plain stand-in for BarChart of MPAndroidChart (not served by any registry here), written for
// this app from its calls: a View that keeps the data and the axis settings it is given and draws
// plain bars, axis labels and the no-data text in onDraw. It has no touch handling (zoom, scale,
// highlight); those settings are only kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarChart extends View {

    /**
     * Width of a bar, in x-axis units.
     */
    private static final float BAR_WIDTH = 0.85f;

    /**
     * Kept only so its settings can be made. This stub never draws the description text, unlike
     * MPAndroidChart, which draws it when enabled.
     */
    private final Description description = new Description();
    /**
     * Kept only for its settings. This stub draws no legend, unlike MPAndroidChart, which draws
     * one when enabled.
     */
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final RectF content = new RectF();
    /**
     * Writes the value above a bar when the data draws values.
     */
    private final ValueFormatter barValueFormatter = new ValueFormatter() {
    };
    private BarData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    /**
     * The pinch-zoom, scale and full-bar-highlight flags are only stored, because this stub has no
     * touch handling. In MPAndroidChart they control zoom gestures and stacked-bar highlighting.
     */
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean highlightFullBarEnabled;
    private boolean fitBars;

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.LTGRAY);
        setWillNotDraw(false);
    }

    public Description getDescription() {
        return description;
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

    /**
     * Shows the data and redraws.
     */
    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /**
     * Drops the data, so the no-data text shows, and redraws.
     */
    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    /**
     * @param enabled whether a grey bar of full height is drawn behind each bar
     */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /**
     * @param enabled whether the area behind the bars is filled grey
     */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBarEnabled = enabled;
    }

    /**
     * @param enabled whether half a bar of room is left at both ends, so the outer bars show whole
     */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data with no entries also shows the no-data text here. MPAndroidChart shows that text
        // only when the data is null, and otherwise draws an empty chart.
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(noDataTextColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        for (final BarDataSet dataSet : data.getDataSets()) {
            for (final BarEntry entry : dataSet.getValues()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        final float pad = fitBars ? BAR_WIDTH / 2f : 0f;
        minX -= pad;
        maxX += pad;
        if (maxX <= minX) {
            maxX = minX + 1f;
        }
        if (axisLeft.getAxisMinimum() != null) {
            minY = axisLeft.getAxisMinimum();
        }
        maxY = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : maxY + (maxY - minY) * axisLeft.getSpaceTop() / 100f;
        if (maxY <= minY) {
            maxY = minY + 1f;
        }

        final float textHeight = textPaint.getTextSize() * 1.5f;
        final float labelWidth = textPaint.measureText(axisLeft.getValueFormatter().getAxisLabel(maxY, axisLeft)) + textHeight / 2f;
        final boolean xLabels = xAxis.isEnabled();
        content.set(getPaddingLeft() + (axisLeft.isEnabled() ? labelWidth : 0f),
                getPaddingTop() + (xLabels && xAxis.getPosition() == XAxis.XAxisPosition.TOP ? textHeight : textHeight / 2f),
                getWidth() - getPaddingRight() - (axisRight.isEnabled() ? labelWidth : 0f),
                getHeight() - getPaddingBottom() - (xLabels && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? textHeight : 0f));
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }
        if (drawGridBackground) {
            barPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, barPaint);
        }
        textPaint.setColor(Color.DKGRAY);
        drawYAxis(canvas, axisLeft, minY, maxY, content.left - textHeight / 4f, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, minY, maxY, content.right + textHeight / 4f, Paint.Align.LEFT);
        if (xLabels) {
            final float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom + textHeight : content.top - textHeight / 3f;
            final float step = labelStep(xAxis, maxX - minX);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float x = (float) Math.ceil(minX / step) * step; x <= maxX; x += step) {
                final float px = toPixelX(x, minX, maxX);
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(px, content.top, px, content.bottom, linePaint);
                }
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), px, labelY, textPaint);
            }
        }

        canvas.save();
        canvas.clipRect(content);
        for (final BarDataSet dataSet : data.getDataSets()) {
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                final BarEntry entry = dataSet.getEntryForIndex(i);
                final float left = toPixelX(entry.getX() - BAR_WIDTH / 2f, minX, maxX);
                final float right = toPixelX(entry.getX() + BAR_WIDTH / 2f, minX, maxX);
                if (drawBarShadow) {
                    barPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, barPaint);
                }
                barPaint.setColor(dataSet.getColor(i));
                final float top = toPixelY(Math.max(entry.getY(), 0f), minY, maxY);
                canvas.drawRect(left, top, right, toPixelY(Math.min(entry.getY(), 0f), minY, maxY), barPaint);
                if (data.isDrawValuesEnabled()) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(barValueFormatter.getAxisLabel(entry.getY(), null), (left + right) / 2f, top - textHeight / 4f, textPaint);
                }
            }
        }
        canvas.restore();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float minY, float maxY, float labelX, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        textPaint.setTextAlign(align);
        final int count = Math.max(axis.getLabelCount(), 2);
        for (int i = 0; i < count; i++) {
            // Labels are spread evenly from minY to maxY, so they can fall on uneven values. For
            // example, with data from 0 to 10, spaceTop 10 and six labels, maxY is 11 and the
            // labels are 0, 2.2, 4.4 and so on. MPAndroidChart instead rounds the label interval
            // to a significant step.
            final float value = minY + (maxY - minY) * i / (count - 1);
            final float py = toPixelY(value, minY, maxY);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, py, content.right, py, linePaint);
            }
            canvas.drawText(axis.getValueFormatter().getAxisLabel(value, axis), labelX, py + textPaint.getTextSize() / 3f, textPaint);
        }
    }

    /**
     * @return the distance between two x labels: a whole number of granularity steps, so that no
     * more than the axis' label count fit in the range
     */
    private static float labelStep(AxisBase axis, float range) {
        final float granularity = axis.getGranularity() > 0f ? axis.getGranularity() : 1f;
        final int count = Math.max(axis.getLabelCount(), 1);
        return granularity * Math.max(1f, (float) Math.ceil(range / count / granularity));
    }

    private float toPixelX(float x, float minX, float maxX) {
        return content.left + (x - minX) / (maxX - minX) * content.width();
    }

    private float toPixelY(float y, float minY, float maxY) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }
}
