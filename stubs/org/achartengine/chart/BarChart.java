/*
 * Replacement for AChartEngine (see ChartFactory): draws one bar per point, every series at the
 * same x, over a y axis from the renderer's minimum to its maximum.
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

public class BarChart {

    /** STACKED draws the series of one x over each other. */
    public enum Type {
        STACKED
    }

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The type is ignored: every series is drawn at the same x, as STACKED does, and
     * AChartEngine's other types are absent.
     */
    public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public void draw(Canvas canvas, int width, int height) {
        XYMultipleSeriesRenderer r = renderer;
        int[] margins = r.margins;
        float left = margins[1];
        float top = margins[0];
        float right = width - margins[3];
        float bottom = height - margins[2];

        canvas.drawColor(r.marginsColor);
        if (r.applyBackgroundColor) {
            paint.setColor(r.backgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        paint.setColor(r.labelsColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r.chartTitleTextSize);
        canvas.drawText(r.chartTitle, width / 2f, top / 2f + r.chartTitleTextSize / 2f, paint);
        paint.setTextSize(r.axisTitleTextSize);
        canvas.save();
        canvas.rotate(-90, left / 3f, (top + bottom) / 2f);
        canvas.drawText(r.yTitle, left / 3f, (top + bottom) / 2f, paint);
        canvas.restore();

        // No x axis maximum is read, unlike AChartEngine; the range runs to one past the largest
        // x, so with xAxisMin 0, a largest x of 3 and a 300 px plot, xMax is 4 and each slot 75
        // px.
        double xMax = r.xAxisMin + 1;
        for (XYSeries series : dataset.getSeries()) {
            for (int i = 0; i < series.getItemCount(); i++) {
                xMax = Math.max(xMax, series.getX(i) + 1);
            }
        }
        float xScale = (float) ((right - left) / (xMax - r.xAxisMin));
        float yScale = (float) ((bottom - top) / (r.yAxisMax - r.yAxisMin));

        // y labels, from the minimum to the maximum in yLabels steps
        paint.setTextSize(r.labelsTextSize);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(r.yLabelsColor);
        for (int i = 0; i <= r.yLabels && r.yLabels > 0; i++) {
            double value = r.yAxisMin + i * (r.yAxisMax - r.yAxisMin) / r.yLabels;
            canvas.drawText(String.valueOf(Math.round(value)), left - 4, bottom - (float) (value - r.yAxisMin) * yScale, paint);
        }

        float halfBar = xScale * (1 - (float) r.barSpacing) / 2f;
        for (int s = 0; s < dataset.getSeries().size(); s++) {
            XYSeries series = dataset.getSeries().get(s);
            // Renderers repeat in turn when there are fewer than series.
            XYSeriesRenderer seriesRenderer = r.seriesRenderers.get(s % r.seriesRenderers.size());
            paint.setColor(seriesRenderer.color);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(seriesRenderer.chartValuesTextSize);
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = left + (float) (series.getX(i) - r.xAxisMin) * xScale;
                float y = bottom - (float) (series.getY(i) - r.yAxisMin) * yScale;
                canvas.drawRect(x - halfBar, y, x + halfBar, bottom, paint);
                if (seriesRenderer.displayChartValues) {
                    canvas.drawText(String.valueOf(Math.round(series.getY(i))), x, y - 4, paint);
                }
            }
        }

        if (r.showAxes) {
            paint.setColor(r.axesColor);
            canvas.drawLine(left, top, left, bottom, paint);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }

        // x text labels under the bars, turned by the labels angle about their anchor
        paint.setColor(r.xLabelsColor);
        paint.setTextSize(r.labelsTextSize);
        paint.setTextAlign(r.xLabelsAlign);
        for (Map.Entry<Double, String> label : r.xTextLabels.entrySet()) {
            float x = left + (float) (label.getKey() - r.xAxisMin) * xScale;
            canvas.save();
            canvas.rotate(r.xLabelsAngle, x, bottom + 8);
            canvas.drawText(label.getValue(), x, bottom + 8, paint);
            canvas.restore();
        }
    }
}
