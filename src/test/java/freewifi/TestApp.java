package freewifi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import freewifi.main.MainAppActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowScanResult;

/** Starts the app as the launcher does and feeds the Wi-Fi scans that a device would. */
public final class TestApp {

    private TestApp() {
    }

    /** Launcher activity first; it opens the main screen, which is then started as the system would. */
    public static MainAppActivity start() {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class, next).setup().get();
        idle();
        return main;
    }

    public static WifiManager wifiManager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    public static ScanResult network(String ssid, String bssid, String capabilities, int level) {
        return ShadowScanResult.newInstance(ssid, bssid, capabilities, level, 2412);
    }

    /** The system's answer to a scan: new results, then the broadcast. */
    public static void scan(ScanResult... results) {
        shadowOf(wifiManager()).setScanResults(new ArrayList<>(Arrays.asList(results)));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
