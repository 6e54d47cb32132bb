/* Replacement for AChartEngine (see ChartFactory): how one series is drawn. */
package org.achartengine.renderer;

import android.graphics.Color;

public class XYSeriesRenderer {

    public int color = Color.BLUE;
    public boolean displayChartValues;
    public float chartValuesTextSize = 10f;

    /** Sets the series colour. */
    public void setColor(int color) {
        this.color = color;
    }

    /** Sets whether each bar's value is written above it. */
    public void setDisplayChartValues(boolean displayChartValues) {
        this.displayChartValues = displayChartValues;
    }

    /** Sets the text size of those values. */
    public void setChartValuesTextSize(float chartValuesTextSize) {
        this.chartValuesTextSize = chartValuesTextSize;
    }
}
