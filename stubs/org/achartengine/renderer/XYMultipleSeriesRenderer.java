/*
 * Replacement for AChartEngine (see ChartFactory): how the whole chart is drawn. Settings for
 * touch (pan, zoom, click) and for parts this chart never draws (legend, grid) are accepted and
 * not kept.
 */
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Settings are public fields that BarChart reads directly, where AChartEngine keeps them behind
 * getters.
 */
public class XYMultipleSeriesRenderer {

    public String chartTitle = "";
    public String yTitle = "";
    public float chartTitleTextSize = 15f;
    public float axisTitleTextSize = 12f;
    public float labelsTextSize = 10f;
    public int backgroundColor = Color.BLACK;
    public boolean applyBackgroundColor;
    public int marginsColor = Color.TRANSPARENT;
    public int axesColor = Color.LTGRAY;
    public int labelsColor = Color.LTGRAY;
    public int xLabelsColor = Color.LTGRAY;
    public int yLabelsColor = Color.LTGRAY;
    public boolean showAxes = true;
    public int[] margins = {20, 30, 10, 20};
    public float xLabelsAngle;
    public Paint.Align xLabelsAlign = Paint.Align.CENTER;
    public double xAxisMin;
    public double yAxisMin;
    public double yAxisMax = 100;
    public int yLabels = 5;
    public double barSpacing;
    public final Map<Double, String> xTextLabels = new TreeMap<>();
    public final List<XYSeriesRenderer> seriesRenderers = new ArrayList<>();

    /** Adds the renderer of the next series. */
    public void addSeriesRenderer(XYSeriesRenderer seriesRenderer) {
        seriesRenderers.add(seriesRenderer);
    }

    /** Writes a text label under x. */
    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }

    /** Sets the chart title. */
    public void setChartTitle(String title) {
        chartTitle = title;
    }

    /** Sets the y axis title. */
    public void setYTitle(String title) {
        yTitle = title;
    }

    /** Sets the background colour of the plot area. */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** Sets whether that background colour is painted. */
    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    /** Sets the axes colour. */
    public void setAxesColor(int color) {
        axesColor = color;
    }

    /** Sets the colour of the titles. */
    public void setLabelsColor(int color) {
        labelsColor = color;
    }

    /** Sets the colour of the x labels. */
    public void setXLabelsColor(int color) {
        xLabelsColor = color;
    }

    /** Sets the colour of the y labels of a scale; this chart has one scale. */
    public void setYLabelsColor(int scale, int color) {
        yLabelsColor = color;
    }

    /** Sets the colour around the plot area. */
    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    /** Sets the axis title text size. */
    public void setAxisTitleTextSize(float size) {
        axisTitleTextSize = size;
    }

    /** Sets the chart title text size. */
    public void setChartTitleTextSize(float size) {
        chartTitleTextSize = size;
    }

    /** Sets the label text size. */
    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    /** Sets the angle in degrees of the x labels. */
    public void setXLabelsAngle(float angle) {
        xLabelsAngle = angle;
    }

    /** Sets the alignment of the x labels on their anchor. */
    public void setXLabelsAlign(Paint.Align align) {
        xLabelsAlign = align;
    }

    /** Sets the margins in px: top, left, bottom, right. */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    /** Sets how many numeric x labels are written; this chart writes only the text labels. */
    public void setXLabels(int count) {
    }

    /** Sets the top of the y axis. */
    public void setYAxisMax(double max) {
        yAxisMax = max;
    }

    /** Sets the bottom of the y axis. */
    public void setYAxisMin(double min) {
        yAxisMin = min;
    }

    /** Sets the start of the x axis. */
    public void setXAxisMin(double min) {
        xAxisMin = min;
    }

    /** Sets how many steps the y labels divide the y axis into. */
    public void setYLabels(int count) {
        yLabels = count;
    }

    /** Sets whether the axes are drawn. */
    public void setShowAxes(boolean show) {
        showAxes = show;
    }

    /** Sets whether the legend is shown; this chart draws none. */
    public void setShowLegend(boolean show) {
    }

    /** Sets whether the x grid is shown; this chart draws none. */
    public void setShowGridX(boolean show) {
    }

    /** Sets whether the y grid is shown; this chart draws none. */
    public void setShowGridY(boolean show) {
    }

    /** Sets whether taps select points; this chart takes no touch. */
    public void setClickEnabled(boolean enabled) {
    }

    /** Sets whether outside zoom controls apply; this chart takes no touch. */
    public void setExternalZoomEnabled(boolean enabled) {
    }

    /** Sets the limits of panning; this chart takes no touch. */
    public void setPanLimits(double[] limits) {
    }

    /** Sets whether x and y zoom; this chart takes no touch. */
    public void setZoomEnabled(boolean x, boolean y) {
    }

    /** Sets the space between bars, as a share of a bar's slot. */
    public void setBarSpacing(double spacing) {
        barSpacing = spacing;
    }
}
