/*
 * Shows the SSID of the ScanResult passed in EXTRA_HOTSPOT and shows a password field only for
 * secured networks. On the button press it builds a WifiConfiguration, adds and enables it through
 * WifiManager, then closes. isSecured decides both the field's visibility in onCreate and the key
 * setup in connect.
 */
package freewifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.free.wireless.hack.network.connection.hotspot.password.wifi.R;

/**
 * The CONNECT_OR_EDIT screen: joins the network in the HOTSPOT extra, asking for its password
 * when it is secured.
 */
public class ConnectOrEditActivity extends AppCompatActivity {

    public static final String EXTRA_HOTSPOT = "com.free.wireless.hack.network.connection.hotspot.password.wifi.extra.HOTSPOT";

    private ScanResult hotspot;
    private EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
        hotspot = getIntent().getParcelableExtra(EXTRA_HOTSPOT);

        ((TextView) findViewById(R.id.connect_ssid)).setText(hotspot.SSID);
        passwordEdit = findViewById(R.id.connect_password);
        passwordEdit.setVisibility(isSecured() ? View.VISIBLE : View.GONE);
        findViewById(R.id.connect_button).setOnClickListener(v -> connect());
    }

    /**
     * A network counts as secured when its capabilities text mentions WEP, WPA, PSK or SAE, and
     * null capabilities count as open. For example "[WPA2-PSK-CCMP][ESS]" is secured and "[ESS]"
     * is not.
     */
    private boolean isSecured() {
        String capabilities = hotspot.capabilities == null ? "" : hotspot.capabilities;
        return capabilities.contains("WEP") || capabilities.contains("WPA")
                || capabilities.contains("PSK") || capabilities.contains("SAE");
    }

    private void connect() {
        String password = passwordEdit.getText().toString();
        // An empty password is refused only for secured networks; for open ones the field is
        // hidden and its text is ignored.
        if (isSecured() && password.isEmpty()) {
            Toast.makeText(this, R.string.password_required, Toast.LENGTH_SHORT).show();
            return;
        }
        WifiConfiguration config = new WifiConfiguration();
        // The SSID and keys are wrapped in double quotes, the form WifiConfiguration takes for
        // text values.
        config.SSID = "\"" + hotspot.SSID + "\"";
        if (!isSecured()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (hotspot.capabilities.contains("WEP")) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        int networkId = wifiManager.addNetwork(config);
        wifiManager.enableNetwork(networkId, true);
        finish();
    }
}
