/*
 * Sets up a ViewPager with four tab pages and a TabLayout bound to it, and listens for the
 * system's access-point state broadcast while the activity lives. The broadcast sets the static
 * hotspotActive flag and, when the list page exists with a view, tells that page the hotspot is
 * on. The refresh menu item also reaches that page through findListPage.
 */
package freewifi.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.free.wireless.hack.network.connection.hotspot.password.wifi.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import freewifi.fragment.HotspotFragment;
import freewifi.fragment.WifiChartFragment;
import freewifi.fragment.WifiListFragment;
import mainapp.scrollable.fragment.ScrollableTabsAdapter;
import mainapp.scrollable.fragment.ScrollableTabsAdapter.PageEntry;
import speedtest.internet.SpeedTestFragment;

/**
 * The four tabs: Wi-Fi list, chart, hotspot and speed test.
 */
public class MainAppActivity extends AppCompatActivity {

    static final String WIFI_AP_STATE_CHANGED_ACTION = "android.net.wifi.WIFI_AP_STATE_CHANGED";
    static final int WIFI_AP_STATE_DISABLED = 11;
    static final int WIFI_AP_STATE_ENABLED = 13;

    /** Whether the device's portable hotspot is on, from the system's access-point broadcasts. */
    public static boolean hotspotActive;

    private final BroadcastReceiver hotspotReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra reads as disabled, and states other than the two
            // constants leave hotspotActive as it was.
            int state = intent.getIntExtra("wifi_state", WIFI_AP_STATE_DISABLED);
            if (state == WIFI_AP_STATE_ENABLED) {
                hotspotActive = true;
                WifiListFragment listPage = findListPage();
                // The page may not exist yet or may have no view at the moment, so both are
                // checked before it is touched.
                if (listPage != null && listPage.getView() != null) {
                    listPage.showHotspotActive();
                }
            } else if (state == WIFI_AP_STATE_DISABLED) {
                hotspotActive = false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = findViewById(R.id.pager);
        // Each PageEntry pairs a tab title with a factory that builds the page, and the order here
        // is the tab order.
        pager.setAdapter(new ScrollableTabsAdapter(getSupportFragmentManager(), Arrays.asList(
                new PageEntry("Wi-Fi", WifiListFragment::new),
                new PageEntry("Chart", WifiChartFragment::new),
                new PageEntry("Hotspot", HotspotFragment::newInstance),
                new PageEntry("Speed test", SpeedTestFragment::new))));
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);

        // Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as
        // long as the activity.
        registerReceiver(hotspotReceiver, new IntentFilter(WIFI_AP_STATE_CHANGED_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(hotspotReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_refresh, Menu.NONE, R.string.refresh)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        WifiListFragment listPage = findListPage();
        // Refresh is handled here only when the list page exists; otherwise, and for any other
        // item, the superclass decides.
        if (item.getItemId() == R.id.action_refresh && listPage != null) {
            listPage.showAdThenRefresh();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private WifiListFragment findListPage() {
        // Scans the fragments the manager holds and returns the first WifiListFragment, or null
        // when the pager has not created one.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WifiListFragment) {
                return (WifiListFragment) fragment;
            }
        }
        return null;
    }
}
