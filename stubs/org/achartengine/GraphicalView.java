/* Replacement for AChartEngine (see ChartFactory): the view that draws a chart. */
package org.achartengine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import org.achartengine.chart.BarChart;

/**
 * Takes no touch, so no pan or zoom, unlike AChartEngine's view.
 */
@SuppressLint("ViewConstructor")
public class GraphicalView extends View {

    private final BarChart chart;

    public GraphicalView(Context context, BarChart chart) {
        super(context);
        this.chart = chart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        chart.draw(canvas, getWidth(), getHeight());
    }

    /** Repaints the chart, from any thread. */
    public void repaint() {
        postInvalidate();
    }
}
