/*
 * Device stand-in for com.mady.wifi's hotspot controller (not served here). The Wi-Fi radio can't
 * be driven on this machine, so the controller only sends the broadcast that the system sends when
 * the access point turns on or off; the name and password would configure the radio.
 */
package com.mady.wifi.api;

import android.content.Context;
import android.content.Intent;

public class HotspotController {

    static final String WIFI_AP_STATE_CHANGED_ACTION = "android.net.wifi.WIFI_AP_STATE_CHANGED";
    static final String EXTRA_WIFI_AP_STATE = "wifi_state";
    static final int WIFI_AP_STATE_DISABLED = 11;
    static final int WIFI_AP_STATE_ENABLED = 13;

    private final Context context;

    public HotspotController(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setHotspotEnabled(boolean enabled, String ssid, String password) {
        context.sendBroadcast(new Intent(WIFI_AP_STATE_CHANGED_ACTION)
                .putExtra(EXTRA_WIFI_AP_STATE, enabled ? WIFI_AP_STATE_ENABLED : WIFI_AP_STATE_DISABLED));
    }
}
