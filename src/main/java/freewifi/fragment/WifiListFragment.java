/*
 * Shows nearby Wi-Fi networks in a searchable list that can be sorted by strength or by name, with
 * a Wi-Fi toggle, a refresh button, interstitial and banner ads, and tap-to-connect through an
 * activity intent. onResume registers one receiver for scan results, Wi-Fi state and network
 * state, then starts a scan. Each scan result refills scanResults, sorts it by sortMode, moves the
 * connected network to the top, runs searchRunnable to hand the full or filtered list to the
 * adapter, and schedules the next scan five seconds later. Button handlers mostly clear
 * scanResults and start a new scan, so visible changes arrive with the next result.
 * initSearchRunnable must run before any broadcast or keystroke, since both use handler and
 * searchRunnable.
 */
package freewifi.fragment;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.free.wireless.hack.network.connection.hotspot.password.wifi.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import freewifi.Splashscreen;
import freewifi.WifiListAdapter;
import freewifi.application.AppController;
import freewifi.main.MainAppActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import utils.InterstitialAdManager;
import v4.DisplayHolder;

public class WifiListFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    public static final String TAG = "debugging";
    private ListView listView;
    private WifiManager wifiManager;
    private ToggleButton wifiToggle;
    private TextView statusText;
    /**
     * Static and public: it becomes 1 while a connection is being made and 2 once connected, set
     * from network-state broadcasts; it starts at 0 and keeps its last value for any other state.
     */
    public static int connectionState;
    private WifiInfo connectionInfo;
    private WifiListAdapter adapter;
    private AdView adView;
    /**
     * Replaced by the manager's list on each scan and cleared in place by several handlers; when
     * the search box is empty, the adapter holds this very list object.
     */
    private List<ScanResult> scanResults = new ArrayList<>();
    private FrameLayout adContainer;
    boolean useExpBanner;
    private View rootView;        // Cache the fragment view
    private AutoCompleteTextView searchBox;
    private List<ScanResult> filteredResults = new ArrayList<>();
    private Handler handler;
    private ImageView sortButton;
    private ImageView stateImage;

    private int  sortMode = 1; // 1 = signal strength sort, 2 = alphabetical sort

    /**
     * Pushes either scanResults or a filtered copy into the adapter; it is posted after each scan,
     * run directly after clears and debounced from the search box.
     */
    private Runnable searchRunnable;

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = DisplayHolder.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;

        // Pixels divided by density give the width in dp for the adaptive banner; for example 1440
        // px at density 3.5 gives 411.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
    }

    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                    // While the hotspot flag in MainAppActivity is set, results are dropped and a
                    // message is shown instead; the next scan is still scheduled below.
                    if (MainAppActivity.hotspotActive) {
                        scanResults.clear();
                        statusText.setText("Portable Hotspot is now active.");
                        statusText.setVisibility(View.VISIBLE);
                    } else {
                        // Takes the manager's current list, and an empty list shows the no-network
                        // message.
                        scanResults = wifiManager.getScanResults();
                        if (scanResults.size() == 0) {
                            statusText.setText("There is no network found.");
                            statusText.setVisibility(View.VISIBLE);
                        } else {
                            statusText.setVisibility(View.GONE);
                        }
                    }

                    // Sort list by sortMode
                    if (sortMode == 1) {
                        // Signal strength
                        if (scanResults != null) {
                            Collections.sort(scanResults, new Comparator<ScanResult>() {
                                @Override
                                public int compare(final ScanResult object1, final ScanResult object2) {
                                    // Strongest first: levels are negative dBm, so -40 sorts ahead
                                    // of -70.
                                    if (object1.level > object2.level) return -1;
                                    else if (object1.level == object2.level) return 0;
                                    else return 1;
                                }
                            });
                        }
                    } else if (sortMode == 2) {
                        // Alphabetical by SSID
                        if (scanResults != null) {
                            Collections.sort(scanResults, new Comparator<ScanResult>() {
                                @Override
                                public int compare(final ScanResult object1, final ScanResult object2) {
                                    // Case-insensitive order, with a case-sensitive compareTo
                                    // breaking ties so "Home" lands before "home".
                                    int cmp = String.CASE_INSENSITIVE_ORDER.compare(object1.SSID, object2.SSID);
                                    if (cmp == 0) {
                                        // break ties deterministically
                                        cmp = object1.SSID.compareTo(object2.SSID);
                                    }
                                    return cmp;
                                }
                            });
                        }
                    }

                    // Move the connected network to the top
                    connectionInfo = wifiManager.getConnectionInfo();
                    // getBSSID is null when nothing is connected, so the move is skipped.
                    if (connectionInfo.getBSSID() != null && scanResults != null) {
                        for (int i = 0; i < scanResults.size(); i++) {
                            // Removing at i and inserting at 0 only shifts the entries before i,
                            // so the entries after i keep their positions and are still visited;
                            // with a match at index 3, the order becomes 3, 0, 1, 2, 4 and onward.
                            if (connectionInfo.getBSSID().equals(scanResults.get(i).BSSID)) {
                                ScanResult temp = scanResults.get(i);
                                scanResults.remove(i);
                                scanResults.add(0, temp);
                            }
                        }
                    }

                    // Applies the current search text to the freshly sorted list; a keystroke's
                    // debounce removes this post if it has not run yet.
                    handler.post(searchRunnable);

                    // Rescans after five seconds on the main looper, and the result returns to
                    // this receiver, so scanning repeats while it is registered.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                wifiManager.startScan();
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                    }, 5000);
                }
                if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                    // A missing extra yields -1, which matches no case; intermediate states such
                    // as enabling are also ignored.
                    switch (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1)) {
                        case WifiManager.WIFI_STATE_DISABLED: {
                            updateWifiToggle();
                            break;
                        }
                        case WifiManager.WIFI_STATE_ENABLED: {
                            updateWifiToggle();
                            // Scanning as soon as Wi-Fi comes up refills the list without waiting
                            // for the five-second cycle.
                            wifiManager.startScan();
                            break;
                        }
                    }
                }
                if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                    // Only CONNECTING and CONNECTED change connectionState, and the adapter is
                    // notified on every network-state broadcast.
                    NetworkInfo networkInfo = intent.getParcelableExtra(
                            WifiManager.EXTRA_NETWORK_INFO);
                    if (NetworkInfo.State.CONNECTING.equals(networkInfo.getState())) {
                        Log.d(TAG, "Wifi Connecting");
                        connectionState = 1;
                    } else if (NetworkInfo.State.CONNECTED.equals(networkInfo.getState())) {
                        Log.d(TAG, "Wifi Connected");
                        connectionState = 2;
                    }
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any exception while handling a broadcast is recorded, and that broadcast is
                // dropped.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    };

    private void initSearchRunnable() {

        // The Handler binds to the looper of the thread that creates it, which is the main thread
        // here because onCreateView calls this method.
        handler = new Handler();

        searchRunnable = () -> {
            // searchBox is read when the runnable runs, not when it is created, so it only needs
            // assigning before the first run.
            String query = searchBox.getText().toString().trim();
            if (query.isEmpty()) {
                // Hands over the same list object, so clearing scanResults in place and then
                // notifying empties the shown list.
                adapter.setScanResults(scanResults); // Show all results
                adapter.notifyDataSetChanged();
            } else {
                filterResults(query);
                filteredResults=null;
                // The adapter gets a new list each time, so later clears of scanResults leave the
                // shown rows untouched until the search runs again.
                filteredResults=filterResults(query);

                adapter.setScanResults(filteredResults);
                adapter.notifyDataSetChanged();
            }
        };

    }

    private void connectToNetwork(Context context, ScanResult hotspot) {
        // An implicit intent carries the chosen ScanResult as an extra, and whichever activity
        // declares this action opens it.
        Intent intent = new Intent("com.free.wireless.hack.network.connection.hotspot.password.wifi.action.CONNECT_OR_EDIT");
        intent.putExtra("com.free.wireless.hack.network.connection.hotspot.password.wifi.extra.HOTSPOT", hotspot);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no activity to handle it, a Snackbar appears on the list, or a Toast when the
            // list view does not exist yet.
            if (listView != null) {
                Snackbar.make(listView, "There was an error please try again !", Snackbar.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "There was an error please try again !", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Show refresh interstitial then refresh.
     */
    public void showAdThenRefresh() {
        try {
            // With adsEnabled set, showAdOrFallback decides what to show and refreshes on close;
            // otherwise adsType picks an interstitial (1) or an immediate refresh (0), and any
            // other value does nothing.
            if (InterstitialAdManager.adsEnabled) {
                InterstitialAdManager.getInstance().showAdOrFallback(new InterstitialAdManager.OnAdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        refreshList();
                    }
                });
            } else {
                int adsType = InterstitialAdManager.adsType;
                if (adsType == 1) {
                    InterstitialAdManager.getInstance().showInterstitialAd(new InterstitialAdManager.OnAdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            refreshList();
                        }
                    });
                } else if (adsType == 0) {
                    refreshList();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Empties the current list in place and reapplies the search, so the list shown is empty too.
     */
    public void showHotspotActive() {
        statusText.setText("Portable Hotspot is now active.");
        statusText.setVisibility(View.VISIBLE);
        scanResults.clear();
        searchRunnable.run();
    }

    public void enableWifi(boolean enabled) {
        // Here, we check if user had their wifi turned off or not. If user had a wifi turned off, we auto
        // enabled it.
        if (!wifiManager.isWifiEnabled()) {
            // Skipped when Wi-Fi is already on, so passing false never turns an enabled radio off.
            wifiManager.setWifiEnabled(enabled);
            updateWifiToggle();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wifi_toggle_btn:
                // The toggle has already flipped by the time onClick runs, so checked means Wi-Fi
                // was asked to turn on.
                if (wifiToggle.isChecked()) {
                    if (!wifiManager.isWifiEnabled()) {
                        wifiManager.setWifiEnabled(true);
                    }
                } else {
                    if (wifiManager.isWifiEnabled()) {
                        wifiManager.setWifiEnabled(false);
                        // Clearing and rerunning the search empties the list at once instead of
                        // waiting for a broadcast.
                        scanResults.clear();
                        searchRunnable.run();
                    }
                }
                break;
            case R.id.button_wifi_refresh:
                // The list is cleared and a scan started only after the interstitial closes; while
                // a search is active, the adapter holds the filtered copy, so its rows stay until
                // the next scan result.
                InterstitialAdManager.getInstance().showInterstitialAd(new InterstitialAdManager.OnAdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        if (scanResults != null && adapter != null && wifiManager != null) {
                            scanResults.clear();
                            adapter.notifyDataSetChanged();
                            wifiManager.startScan();
                        }
                    }
                });
                break;

            case R.id.sort_btn:
                // Toggle between signal-sort and alpha-sort each time user taps
                if (sortMode == 1) {
                    // The new sortMode only takes effect when the next scan result arrives,
                    // because sorting happens in the receiver; if any of the three fields is null,
                    // the mode does not change.
                    if (scanResults != null && adapter != null && wifiManager != null) {
                        scanResults.clear();
                        adapter.notifyDataSetChanged();
                        wifiManager.startScan();
                        sortMode = 2;
                    }
                } else {
                    if (scanResults != null && adapter != null && wifiManager != null) {
                        scanResults.clear();
                        adapter.notifyDataSetChanged();
                        wifiManager.startScan();
                        sortMode = 1;
                    }
                }
                // Runs whether or not the mode changed, keeping the icon in line with sortMode.
                updateSortIcon();
                break;
        }
    }

    private void refreshList() {
        Context context; // general context
        // The toast uses the application context held by AppController instead of the fragment's
        // activity.
        context = AppController.getInstance().getContext();
        Toast.makeText(context, "Refresh Wi-fi Success", Toast.LENGTH_LONG).show();

        if (scanResults != null && adapter != null && wifiManager != null) {
            scanResults.clear();
            adapter.notifyDataSetChanged();
            wifiManager.startScan();
        }
    }

    @Override
    @Nullable public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the view already exists, return the cached view to preserve state.
        if (rootView == null) {
            // Everything in this block runs once, and later calls reuse the cached view and its
            // listeners.
            rootView = inflater.inflate(R.layout.activity_wifi, container, false);

            // Wire up the UI elements
            listView = rootView.findViewById(R.id.list_wifi);
            wifiToggle = rootView.findViewById(R.id.wifi_toggle_btn);
            stateImage = rootView.findViewById(R.id.state_view);
            statusText = rootView.findViewById(R.id.text_network_status);
            Button refreshButton = rootView.findViewById(R.id.button_wifi_refresh);
            sortButton = rootView.findViewById(R.id.sort_btn);

            adapter = new WifiListAdapter(getActivity());
            // Must exist before updateWifiToggle below, which reads it together with stateImage.
            wifiManager = (WifiManager) this.getActivity().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);

            updateWifiToggle();
            updateSortIcon();
            wifiToggle.setOnClickListener(this);
            refreshButton.setOnClickListener(this);
            sortButton.setOnClickListener(this);
            useExpBanner = Splashscreen.remoteConfig.getBoolean("exp_banner");

            // Creates handler and searchRunnable before the text listener can call debounceSearch.
            initSearchRunnable();
            searchBox = rootView.findViewById(R.id.search_box);

            searchBox.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    debounceSearch(500); // Debounce for 500ms
                }

                @Override
                public void afterTextChanged(Editable s) { }
            });

            setupAdContainer();
        }

        return rootView;
    }

    private void setupAdContainer() {
        // Only adsType 1 shows a banner, and posting the load defers it until the container is
        // attached.
        int adsType = InterstitialAdManager.adsType;
        if (adsType == 1) {
            adContainer = rootView.findViewById(R.id.ad_view_container);
            adContainer.setVisibility(View.VISIBLE);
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

        // The remote-config flag picks a plain adaptive banner or a collapsible one anchored at
        // the top through network extras.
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

    private void debounceSearch(long delayMillis) {
        // Typing three letters 100 ms apart runs one search, 500 ms after the last letter; the
        // removal also cancels a pending post from the scan receiver, since it uses the same
        // runnable.
        handler.removeCallbacks(searchRunnable);  // Cancel previous action
        handler.postDelayed(searchRunnable, delayMillis);  // Schedule new search after delay
    }

    private void updateSortIcon() {
        // Any sortMode other than 1 or 2 leaves the icon as it was.
        switch (sortMode) {
            case 1:
                sortButton.setImageResource(R.drawable.sort_signal);
                break;
            case 2:
                sortButton.setImageResource(R.drawable.sort_alpha);
                break;
        }
    }

    private void updateWifiToggle() {
        // Syncs both the toggle and the status image with the radio's actual state, so a refused
        // enable shows as off.
        if (wifiManager.isWifiEnabled()) {
            wifiToggle.setChecked(true);
            stateImage.setImageResource(R.drawable.circle_on);
        } else {
            wifiToggle.setChecked(false);
            stateImage.setImageResource(R.drawable.circle_off);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds the list shown, filtered during a search
        if (position < adapter.getCount()) {
            ScanResult hotspot = adapter.getItem(position);
            connectToNetwork(getActivity(), hotspot);
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner made in loadBannerAd, if one exists.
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
        // Removes every filter registered for this receiver in onResume; the two must stay paired,
        // or unregistering throws IllegalArgumentException.
        getActivity().unregisterReceiver(scanReceiver);
    }

    @Override
    public void onResume() {
        log("onResume");
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // The same receiver is registered once per action and branches on the action it receives.
        getActivity().registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        getActivity().registerReceiver(scanReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        getActivity().registerReceiver(scanReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        // Starts the five-second scan cycle, then turns Wi-Fi on unless the hotspot flag is set.
        wifiManager.startScan();

        if (!MainAppActivity.hotspotActive) {
            enableWifi(true);
        }
    }

    private void log(String text) {
        Log.d(TAG, text);
    }

    public List<ScanResult> filterResults(String query) {
        List<ScanResult> filteredList = new ArrayList<>();
        // Upper-casing both sides gives a case-insensitive substring match, so "cafe" matches
        // "MyCafe_5G"; the matches keep the current sort order of scanResults.
        final String upper = query.toUpperCase();

        for (int i = 0; i < scanResults.size(); i++) {
            if (scanResults.get(i).SSID.toUpperCase().contains(upper)) {
                filteredList.add(scanResults.get(i));
            }
        }
        return filteredList;
    }

}
