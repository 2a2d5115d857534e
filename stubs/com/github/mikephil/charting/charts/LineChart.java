// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves; written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

/**
 * A line chart view: fits all entries of its data into the view, draws the axes' labels and grid
 * lines, the data through its renderer, and a legend of the data sets' labels below.
 */
public class LineChart extends View implements LineDataProvider {
    /**
     * Never drawn here. The library draws the description text in the chart's bottom right corner
     * while the description is enabled.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ChartAnimator animator = new ChartAnimator();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer(viewPortHandler);
    private DataRenderer renderer;
    private LineData data;
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private boolean dragEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean drawGridBackground = false;
    /**
     * Set only by onDraw, so getYChartMin gives 0 until the first draw. The library works out the
     * axis range as soon as setData is called.
     */
    private float yMin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        renderer = new LineChartRenderer(this, animator, viewPortHandler);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public DataRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(DataRenderer renderer) {
        this.renderer = renderer;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    @Override
    public Transformer getTransformer() {
        return transformer;
    }

    @Override
    public float getYChartMin() {
        return yMin;
    }

    /** Touch gestures (drag, scale, highlight) are not carried out by this chart; the switches are kept. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(10 * density);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        if (data == null || countEntries() == 0) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMinValue = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMinValue = Math.min(yMinValue, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float yStep = niceStep(yMax - yMinValue);
        // The y range is rounded out to whole steps. The library's y axis instead leaves, by
        // default, 10% of the range as space above and below the data.
        yMin = (float) Math.floor(yMinValue / yStep) * yStep;
        yMax = (float) Math.ceil(yMax / yStep) * yStep;
        if (yMax <= yMin) yMax = yMin + yStep;
        if (xMax <= xMin) xMax = xMin + 1;
        float xStep = niceStep(xMax - xMin);

        float textHeight = paint.getFontSpacing();
        float pad = 4 * density;
        float yLabelWidth = paint.measureText(label(yMax, yStep)) + 2 * pad;
        float legendHeight = textHeight + pad;
        RectF content = viewPortHandler.getContentRect();
        content.set(
                getPaddingLeft() + (axisLeft.isEnabled() ? yLabelWidth : pad),
                getPaddingTop() + textHeight / 2 + (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP ? textHeight + pad : 0),
                getWidth() - getPaddingRight() - (axisRight.isEnabled() ? yLabelWidth : pad),
                getHeight() - getPaddingBottom() - legendHeight - (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? textHeight + pad : 0));
        if (content.width() <= 0 || content.height() <= 0) return;
        transformer.prepareMatrix(xMin, xMax - xMin, yMin, yMax - yMin);

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(density);
        line.setColor(Color.LTGRAY);
        paint.setColor(Color.DKGRAY);
        // y axes: a label and a grid line at each step
        for (float y = yMin; y <= yMax + yStep / 2; y += yStep) {
            float[] p = {xMin, y};
            transformer.pointValuesToPixel(p);
            if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(content.left, p[1], content.right, p[1], line);
            if (axisLeft.isEnabled()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(y, yStep), content.left - pad, p[1] + textHeight / 3, paint);
            }
            if (axisRight.isEnabled()) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label(y, yStep), content.right + pad, p[1] + textHeight / 3, paint);
            }
        }
        // x axis: a label and a grid line at each step
        if (xAxis.isEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float axisY = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, axisY, content.right, axisY, line);
            for (float x = (float) Math.ceil(xMin / xStep) * xStep; x <= xMax + xStep / 1000; x += xStep) {
                float[] p = {x, yMin};
                transformer.pointValuesToPixel(p);
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(p[0], content.top, p[0], content.bottom, line);
                canvas.drawText(label(x, xStep), p[0], bottom ? content.bottom + pad + textHeight * 0.8f : content.top - pad, paint);
            }
        }

        renderer.drawData(canvas);

        // legend: a square of each data set's colour and its label
        paint.setTextAlign(Paint.Align.LEFT);
        float lx = content.left;
        float ly = getHeight() - getPaddingBottom() - pad;
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            canvas.drawRect(lx, ly - textHeight * 0.7f, lx + textHeight * 0.7f, ly, paint);
            lx += textHeight;
            paint.setColor(Color.DKGRAY);
            String text = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(text, lx, ly, paint);
            lx += paint.measureText(text) + 2 * pad;
        }
    }

    private int countEntries() {
        int n = 0;
        for (ILineDataSet set : data.getDataSets()) n += set.getEntryCount();
        return n;
    }

    /** A step of 1, 2 or 5 times a power of ten that cuts the range into about five parts. */
    private static float niceStep(float range) {
        if (range <= 0) return 1f;
        double raw = range / 5.0;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double step = norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10;
        return (float) (step * magnitude);
    }

    private static String label(float value, float step) {
        return step >= 1 ? String.format(Locale.US, "%d", Math.round(value)) : String.format(Locale.US, "%.1f", value);
    }
}
