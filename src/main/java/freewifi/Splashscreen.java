/*
 * Stores the FirebaseRemoteConfig instance and the speed-test host from string resources in static
 * fields, then starts MainAppActivity and finishes, so going back from the main screen does not
 * return here. Both fields are set before startActivity, so they hold values by the time the main
 * screen is created.
 */
package freewifi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.free.wireless.hack.network.connection.hotspot.password.wifi.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import freewifi.main.MainAppActivity;
import utils.InterstitialAdManager;

/**
 * Launcher: loads the remote settings and the speed-test host, then opens the main screen.
 */
public class Splashscreen extends AppCompatActivity {

    public static FirebaseRemoteConfig remoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        InterstitialAdManager.speedTestHost = getString(R.string.speed_test_host);
        startActivity(new Intent(this, MainAppActivity.class));
        finish();
    }
}
