/*
 * Replacement for AChartEngine (see ChartFactory): how the whole chart is drawn. The one-letter
 * setters are the names the app calls; each says what it sets. Settings for touch (pan, zoom,
 * click) and for parts this chart never draws (legend, grid) are accepted and not kept.
 */
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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
    public void b(XYSeriesRenderer seriesRenderer) {
        seriesRenderers.add(seriesRenderer);
    }

    /** Writes a text label under x. */
    public void v0(double x, String text) {
        xTextLabels.put(x, text);
    }

    /** Sets the chart title. */
    public void S(String title) {
        chartTitle = title;
    }

    /** Sets the y axis title. */
    public void C2(String title) {
        yTitle = title;
    }

    /** Sets the background colour of the plot area. */
    public void R(int color) {
        backgroundColor = color;
    }

    /** Sets whether that background colour is painted. */
    public void P(boolean apply) {
        applyBackgroundColor = apply;
    }

    /** Sets the axes colour. */
    public void Q(int color) {
        axesColor = color;
    }

    /** Sets the colour of the titles. */
    public void Z(int color) {
        labelsColor = color;
    }

    /** Sets the colour of the x labels. */
    public void m2(int color) {
        xLabelsColor = color;
    }

    /** Sets the colour of the y labels of a scale; this chart has one scale. */
    public void z2(int scale, int color) {
        yLabelsColor = color;
    }

    /** Sets the colour around the plot area. */
    public void Y1(int color) {
        marginsColor = color;
    }

    /** Sets the axis title text size. */
    public void P1(float size) {
        axisTitleTextSize = size;
    }

    /** Sets the chart title text size. */
    public void T(float size) {
        chartTitleTextSize = size;
    }

    /** Sets the label text size. */
    public void a0(float size) {
        labelsTextSize = size;
    }

    /** Sets the angle in degrees of the x labels. */
    public void l2(float angle) {
        xLabelsAngle = angle;
    }

    /** Sets the alignment of the x labels on their anchor. */
    public void k2(Paint.Align align) {
        xLabelsAlign = align;
    }

    /** Sets the margins in px: top, left, bottom, right. */
    public void d0(int[] margins) {
        this.margins = margins;
    }

    /** Sets how many numeric x labels are written; this chart writes only the text labels. */
    public void h2(int count) {
    }

    /** Sets the top of the y axis. */
    public void r2(double max) {
        yAxisMax = max;
    }

    /** Sets the bottom of the y axis. */
    public void t2(double min) {
        yAxisMin = min;
    }

    /** Sets the start of the x axis. */
    public void j2(double min) {
        xAxisMin = min;
    }

    /** Sets how many steps the y labels divide the y axis into. */
    public void v2(int count) {
        yLabels = count;
    }

    /** Sets whether the axes are drawn. */
    public void h0(boolean show) {
        showAxes = show;
    }

    /** Sets whether the legend is shown; this chart draws none. */
    public void n0(boolean show) {
    }

    /** Sets whether the x grid is shown; this chart draws none. */
    public void k0(boolean show) {
    }

    /** Sets whether the y grid is shown; this chart draws none. */
    public void l0(boolean show) {
    }

    /** Sets whether taps select points; this chart takes no touch. */
    public void U(boolean enabled) {
    }

    /** Sets whether outside zoom controls apply; this chart takes no touch. */
    public void W(boolean enabled) {
    }

    /** Sets the limits of panning; this chart takes no touch. */
    public void b2(double[] limits) {
    }

    /** Sets whether x and y zoom; this chart takes no touch. */
    public void E2(boolean x, boolean y) {
    }

    /** Sets the space between bars, as a share of a bar's slot. */
    public void Q1(double spacing) {
        barSpacing = spacing;
    }
}
