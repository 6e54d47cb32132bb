/*
 * Device stand-in for the hotspot library's MagicActivity (not served here), which on a phone
 * briefly opens a screen that switches tethering on or off. No tethering exists on this machine;
 * HotspotController reports the state change instead.
 */
package wifi1hotspot8;

import android.app.Activity;
import android.util.Log;

public class MagicActivity {

    private static final String TAG = "MagicActivity";

    private MagicActivity() {
    }

    public static void useMagicActivityToTurnOn(Activity activity) {
        Log.i(TAG, "turn tethering on: no device here");
    }

    public static void useMagicActivityToTurnOff(Activity activity) {
        Log.i(TAG, "turn tethering off: no device here");
    }
}
