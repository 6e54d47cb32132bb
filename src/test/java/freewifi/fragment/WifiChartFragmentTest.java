package freewifi.fragment;

import static freewifi.TestApp.network;
import static freewifi.TestApp.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import com.free.wireless.hack.network.connection.hotspot.password.wifi.R;

import freewifi.TestApp;
import freewifi.main.MainAppActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.achartengine.GraphicalView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class WifiChartFragmentTest {

    private FrameLayout chartContainer;

    /** Keeps what the chart draws: bars and values in the series colour, and every text by x. */
    private static class DrawnChart extends Canvas {
        final int seriesColor = InterstitialAdManager.getInstance().nextColor(0);
        final TreeMap<Float, Float> barHeights = new TreeMap<>();
        final TreeMap<Float, String> values = new TreeMap<>();
        final List<String> texts = new ArrayList<>();

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            if (paint.getColor() == seriesColor) {
                barHeights.put(left, bottom - top);
            }
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            if (paint.getColor() == seriesColor) {
                values.put(x, text);
            } else {
                texts.add(text);
            }
        }
    }

    @Before
    public void startApp() {
        MainAppActivity.hotspotActive = false;
        MainAppActivity main = TestApp.start().get();
        chartContainer = main.findViewById(R.id.chart);
    }

    private DrawnChart drawChart() {
        assertEquals(1, chartContainer.getChildCount());
        View chart = chartContainer.getChildAt(0);
        assertTrue(chart instanceof GraphicalView);
        chart.layout(0, 0, 800, 1000);
        DrawnChart canvas = new DrawnChart();
        chart.draw(canvas);
        return canvas;
    }

    @Test
    public void scanIsChartedStrongestFirstAsLevelPlus100() {
        scan(network("Office", "aa:00:00:00:00:01", "[ESS]", -60),
                network("Home", "aa:00:00:00:00:02", "[ESS]", -45),
                network("Cafe", "aa:00:00:00:00:03", "[ESS]", -70));

        DrawnChart chart = drawChart();
        assertEquals(Arrays.asList("55", "40", "30"), new ArrayList<>(chart.values.values()));
        List<Float> heights = new ArrayList<>(chart.barHeights.values());
        assertEquals(3, heights.size());
        assertEquals(55f / 40f, heights.get(0) / heights.get(1), 0.01f);
        assertEquals(40f / 30f, heights.get(1) / heights.get(2), 0.01f);
        int home = chart.texts.indexOf("Home");
        assertEquals(Arrays.asList("Home", "Office", "Cafe"), chart.texts.subList(home, home + 3));
        assertTrue(chart.texts.contains("WiFi Signal"));
    }

    @Test
    public void eachScanReplacesTheChartAndAsksForTheNextOneThreeSecondsLater() {
        scan(network("Home", "aa:00:00:00:00:02", "[ESS]", -45));
        View first = chartContainer.getChildAt(0);

        // The scan results stay the same; the chart's own rescan brings them again.
        TestApp.idleFor(3000);

        assertEquals(1, chartContainer.getChildCount());
        assertNotSame(first, chartContainer.getChildAt(0));
    }

    @Test
    public void emptyScanDrawsNoBars() {
        scan();

        DrawnChart chart = drawChart();
        assertTrue(chart.barHeights.isEmpty());
        assertTrue(chart.texts.contains("Signal Strength(%)"));
    }
}
