/*
 * Lists ScanResults for a ListView, inflating or reusing a row per item. It marks the row whose
 * BSSID matches the current Wi-Fi connection with Connecting... or Connected. The list comes from
 * setScanResults, and the state comes from the static WifiListFragment.connectionState, which is
 * read every time a row is bound.
 */
package freewifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.free.wireless.hack.network.connection.hotspot.password.wifi.R;

import java.util.ArrayList;
import java.util.List;

import freewifi.fragment.WifiListFragment;

/**
 * One row per network: its SSID and level, and on the current connection's row the state that
 * WifiListFragment.connectionState holds.
 */
public class WifiListAdapter extends BaseAdapter {

    private final Context context;
    private final WifiManager wifiManager;
    /** Kept as given, so the fragment's changes to the list show on the next refresh. */
    private List<ScanResult> scanResults = new ArrayList<>();

    public WifiListAdapter(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Nothing is redrawn here; the caller must call notifyDataSetChanged for the new list to show.
     */
    public void setScanResults(List<ScanResult> scanResults) {
        this.scanResults = scanResults;
    }

    @Override
    public int getCount() {
        return scanResults.size();
    }

    @Override
    public ScanResult getItem(int position) {
        return scanResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow list order and do not stay with an item when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.wifi_list_item, parent, false);
        ScanResult result = getItem(position);
        ((TextView) row.findViewById(R.id.wifi_ssid)).setText(result.SSID);
        ((TextView) row.findViewById(R.id.wifi_level)).setText(result.level + " dBm");

        // Only the row of the current connection shows its state.
        String state = null;
        if (result.BSSID != null && result.BSSID.equals(wifiManager.getConnectionInfo().getBSSID())) {
            // Only 1 and 2 give a label; any other value leaves state null and the label hidden.
            if (WifiListFragment.connectionState == 1) {
                state = "Connecting...";
            } else if (WifiListFragment.connectionState == 2) {
                state = "Connected";
            }
        }
        TextView stateText = row.findViewById(R.id.wifi_state);
        stateText.setText(state);
        // The label is hidden or shown on every bind, because a recycled row may still show the
        // state of the item it last held.
        stateText.setVisibility(state == null ? View.GONE : View.VISIBLE);
        return row;
    }
}
