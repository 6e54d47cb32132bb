/*
 * Replacement for AChartEngine (org.achartengine, not served here): only the bar chart that the
 * app builds, with the members it calls under the names it calls them.
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

    private ChartFactory() {
    }

    public static GraphicalView getBarChartView(Context context, XYMultipleSeriesDataset dataset,
                                                XYMultipleSeriesRenderer renderer, BarChart.Type type) {
        // Unlike AChartEngine, mismatched series counts don't throw here.
        return new GraphicalView(context, new BarChart(dataset, renderer, type));
    }
}
