package freewifi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;

import com.google.firebase.provider.FirebaseInitProvider;

import freewifi.main.MainAppActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.shadows.ShadowScanResult;

/** Starts the app as the launcher does and feeds the Wi-Fi scans that a device would. */
public final class TestApp {

    private TestApp() {
    }

    /**
     * Launcher activity first; it opens the main screen, which is then started as the system would.
     * The system also grants the install-time Internet permission and starts the manifest's Firebase
     * provider, which Robolectric leaves to the test.
     */
    public static ActivityController<MainAppActivity> start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "com.free.wireless.hack.network.connection.hotspot.password.wifi.firebaseinitprovider");
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        shadowOf(splash).clearNextStartedActivities();
        ActivityController<MainAppActivity> main = Robolectric.buildActivity(MainAppActivity.class, next).setup();
        idle();
        return main;
    }

    /**
     * A device hands out a new list of scan results on every call, so one screen sorting its list
     * does not reorder another's. Robolectric's shadow hands out its own list; this one copies it.
     */
    @Implements(WifiManager.class)
    public static class FreshScanResults extends ShadowWifiManager {

        @Implementation
        @Override
        protected List<ScanResult> getScanResults() {
            List<ScanResult> results = super.getScanResults();
            return results == null ? null : new ArrayList<>(results);
        }
    }

    /** The main screen's page of that type. */
    public static <T extends Fragment> T page(MainAppActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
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

    /** The first view under root that shows exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's work due within the next millis. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
