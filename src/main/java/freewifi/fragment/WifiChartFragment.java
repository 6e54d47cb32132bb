/*
 * Draws a bar chart of nearby Wi-Fi signal strengths and keeps it current, with an optional banner
 * ad. onCreateView inflates the view once and caches it, gets the WifiManager and tries to switch
 * Wi-Fi on. onResume registers scanReceiver and starts a scan, and onPause unregisters it. Each
 * scan-results broadcast rebuilds the dataset and renderer, swaps a new chart view into
 * chartContainer and schedules another scan three seconds later, so scanning repeats while the
 * receiver is registered.
 */
package freewifi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.free.wireless.hack.network.connection.hotspot.password.wifi.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import freewifi.Splashscreen;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import utils.InterstitialAdManager;
import v4.DisplayHolder;

public class WifiChartFragment extends Fragment {

    private WifiManager wifiManager;
    private GraphicalView chartView;
    private XYMultipleSeriesRenderer renderer;
    private FrameLayout chartContainer;
    private View rootView;        // Cache the fragment view
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Read once from remote config in onCreateView; loadBannerAd uses it to pick the plain or the
     * collapsible banner.
     */
    boolean useExpBanner;
    private String TAG = "debugging";

    // --- ads helpers ---
    private AdSize getAdSize() {
        // Converts the screen width from pixels to density-independent units for an adaptive
        // banner; for example 1080 px at density 2.625 gives 411 after the int cast truncates.
        Display display = DisplayHolder.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
    }

    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            log("scanReceiver received!");
            XYMultipleSeriesDataset data = buildDataset();
            // Must come after buildDataset, which replaces the renderer field with a fresh one
            // carrying this scan's SSID labels; a new chart view is built on every broadcast
            // instead of updating the old one.
            chartView = ChartFactory.getBarChartView(getActivity(), data, renderer, BarChart.Type.STACKED);
            chartView.repaint();
            // Removing the old view first keeps a single chart in the container.
            chartContainer.removeAllViews();
            chartContainer.addView(chartView);

            // The no-argument Handler posts to the current thread's looper, which is the main
            // thread where the broadcast arrives; the rescan result comes back through this same
            // receiver and closes the loop.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (wifiManager != null) {
                            wifiManager.startScan();
                        }
                    } catch (Exception e) {
                        // A failing startScan is recorded instead of crashing, and with no new
                        // broadcast no further scan gets scheduled.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }, 3000);
        }
    };

    private XYMultipleSeriesDataset buildDataset() {
        // Sorted in place, strongest first: levels are negative dBm, so -40 sorts ahead of -70.
        List<ScanResult> scanResults = wifiManager.getScanResults();

        if (scanResults != null) {
            // --- Strongest signal first ---
            Collections.sort(scanResults, new Comparator<ScanResult>() {
                public int compare(final ScanResult object1, final ScanResult object2) {
                    if (object1.level > object2.level) {
                        return -1;
                    }
                    else if (object1.level == object2.level) {
                        return 0;
                    }
                    else {
                        return 1;
                    }
                }
            });
        }
        // --- Prepare for rendering and displaying data ---
        renderer = buildRenderer();
        XYSeries series = new XYSeries("Wifi Signal");

        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();


        if (scanResults != null) {
            for (int i = 0; i < scanResults.size(); i++) {
                // Bars sit at x = 1, 2, 3 and so on in sorted order, with height equal to level
                // plus 100, so -45 dBm draws as 55 on the 0 to 100 axis.
                series.add((double) i + 1,
                        (scanResults.get(i).level) + 100);
                // Each bar position gets its SSID as a text label, because setXLabels(0) in
                // buildRenderer hides the numeric x labels.
                renderer.addXTextLabel(
                        i + 1, scanResults.get(i).SSID);

            }
        }

        // The series is added even when scanResults is null, which gives an empty chart.
        dataset.addSeries(series);

        return dataset;

    }

    private XYMultipleSeriesRenderer buildRenderer() {
        // --- Create renderer for rendering components ---
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

        // --- Create title and axes names ---
        renderer.setChartTitle("WiFi Signal");
        renderer.setYTitle("Signal Strength(%)");
        renderer.setBackgroundColor(Color.WHITE);

        renderer.setApplyBackgroundColor(true);
        renderer.setAxesColor(Color.GRAY);
        renderer.setLabelsColor(Color.GRAY);
        renderer.setXLabelsColor(Color.GRAY);
        renderer.setYLabelsColor(0, Color.GRAY);
        renderer.setMarginsColor(Color.WHITE);
        renderer.setAxisTitleTextSize(20f);
        renderer.setChartTitleTextSize(20f);
        renderer.setLabelsTextSize(22f);

        renderer.setXLabelsAngle(90f);
        renderer.setXLabelsAlign(Paint.Align.LEFT);
        // Margins run top, left, bottom, right; the large bottom margin leaves room for SSIDs
        // turned vertical by the 90 degree label angle.
        renderer.setMargins(new int[] { 50, 50, 150, 20});

        renderer.setXLabels(0);
        // Fixes the y range to 0 to 100 to match the level plus 100 bar heights.
        renderer.setYAxisMax(100);
        renderer.setYAxisMin(0);

        renderer.setXAxisMin(0);
        renderer.setYLabels(10);

        renderer.setShowAxes(true);
        renderer.setShowLegend(false);

        renderer.setShowGridX(true);
        renderer.setShowGridY(false);

        renderer.setClickEnabled(false);
        renderer.setExternalZoomEnabled(false);
        // Pan limits cover x and y from 0 to 100, and with zoom allowed on x only, the bars can be
        // stretched sideways but the strength axis stays fixed.
        renderer.setPanLimits(new double[] { 0, 100, 0, 100});
        renderer.setZoomEnabled(true, false);
        renderer.setBarSpacing(0.200000001);



        XYSeriesRenderer r = new XYSeriesRenderer();
        r.setDisplayChartValues(true);
        r.setChartValuesTextSize(20f);
        // There is only one series, so its colour comes from a single nextColor(0) call.
        r.setColor(InterstitialAdManager.getInstance().nextColor(0));


        renderer.addSeriesRenderer(r);

        return renderer;
    }

    private void setupAdContainer() {
        // Only adsType 1 shows a banner; any other value leaves the container untouched.
        int adsType = InterstitialAdManager.adsType;
        if (adsType == 1) {
            adContainer = rootView.findViewById(R.id.ad_view_container);
            adContainer.setVisibility(View.VISIBLE);
            // Posting defers the load until the container is attached to its window.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    loadBannerAd();
                }
            });
        }
    }

    private void loadBannerAd() {

        adView = new AdView(requireActivity());
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // The collapsible variant passes collapsible=top through AdMob network extras with its own
        // ad unit, while the plain variant sends a bare request.
        if (useExpBanner){
            adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));
            AdRequest adRequest= new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }else {
            Bundle extras = new Bundle();
            extras.putString("collapsible", "top");
            adView.setAdUnitId(getResources().getString(R.string.admob_banner_collap_id));
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            adView.loadAd(adRequest);
        }
    }


    @Override
    @Nullable public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // If the view already exists, return the cached view to preserve state.
        if (rootView == null) {
            // Setup runs only on the first call; later calls reuse the cached view, its fields and
            // its ad.
            rootView = inflater.inflate(R.layout.activity_chart, container, false);
            // --- Prepare for rendering and displaying data ---
            chartContainer = rootView.findViewById(R.id.chart);

            wifiManager = (WifiManager) this.getActivity().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            useExpBanner = Splashscreen.remoteConfig.getBoolean("exp_banner");

            // --- Make sure wifi is on ---
            try {
                // Scans need Wi-Fi on; a refused or throwing enable is recorded and the fragment
                // carries on.
                if (!wifiManager.isWifiEnabled()) {
                    wifiManager.setWifiEnabled(true);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            setupAdContainer();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Releases the banner created in loadBannerAd, if one was made.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        log("onPause");
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        // Must pair with the registration in onResume, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(scanReceiver);
    }

    @Override
    public void onResume() {
        log("onResume");
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Registering plus an immediate scan restarts the three-second refresh cycle after each
        // resume.
        getActivity().registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiManager.startScan();
    }

    private void log(String text) {
        Log.d(TAG, text);
    }

}
