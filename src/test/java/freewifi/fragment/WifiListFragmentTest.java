/*
 * Checks the main activity's Wi-Fi list under Robolectric. Each test starts a fresh
 * MainAppActivity through TestApp and feeds it scan results, clicks, search text and system
 * broadcasts. It then reads the list back from the list_wifi adapter and the network status text.
 * Static flags on MainAppActivity, WifiListFragment and InterstitialAdManager survive from one
 * test to the next, so startApp resets them before the activity is built. connectTo fakes the
 * connected network and sendNetworkState sends connection broadcasts. The last tests build
 * ConnectOrEditActivity directly to check how a chosen network is saved.
 */
package freewifi.fragment;

import static freewifi.TestApp.network;
import static freewifi.TestApp.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.free.wireless.hack.network.connection.hotspot.password.wifi.R;

import freewifi.ConnectOrEditActivity;
import freewifi.TestApp;
import freewifi.main.MainAppActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import utils.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class WifiListFragmentTest {

    /**
     * The four networks differ in SSID case, security string and level. By level they run
     * MyNetwork -40, home -60, Home -70, Cafe -80, and by name Home and home differ only in case,
     * which the sort tests rely on.
     */
    private static final ScanResult HOME = network("Home", "aa:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -70);
    private static final ScanResult MY_NETWORK = network("MyNetwork", "aa:00:00:00:00:02", "[ESS]", -40);
    private static final ScanResult HOME_LOWER = network("home", "aa:00:00:00:00:03", "[ESS]", -60);
    private static final ScanResult CAFE = network("Cafe", "aa:00:00:00:00:04", "[WEP][ESS]", -80);

    private ActivityController<MainAppActivity> controller;
    private MainAppActivity main;

    @Before
    public void startApp() {
        // A leftover hotspotActive would empty every list and a leftover connectionState would
        // change row text, so both start cleared.
        MainAppActivity.hotspotActive = false;
        WifiListFragment.connectionState = 0;
        InterstitialAdManager.adsEnabled = false;
        InterstitialAdManager.adsType = 1;
        controller = TestApp.start();
        main = controller.get();
    }

    private List<String> shownSsids() {
        // Reads what the adapter holds now rather than the rows the ListView has laid out; each
        // item must be a ScanResult or the cast fails.
        ListAdapter adapter = ((ListView) main.findViewById(R.id.list_wifi)).getAdapter();
        List<String> ssids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ssids.add(((ScanResult) adapter.getItem(i)).SSID);
        }
        return ssids;
    }

    private TextView status() {
        return main.findViewById(R.id.text_network_status);
    }

    private static void connectTo(ScanResult network) {
        // Only the BSSID is filled in, so that alone ties the fake connection to a scan result.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(network.BSSID);
        shadowOf(TestApp.wifiManager()).setConnectionInfo(info);
    }

    @Test
    public void scanResultsAreListedStrongestFirst() {
        scan(HOME, MY_NETWORK, HOME_LOWER);

        // Level order, strongest first: MyNetwork -40, home -60, Home -70. A non-empty scan keeps
        // the status line hidden.
        assertEquals(Arrays.asList("MyNetwork", "home", "Home"), shownSsids());
        assertEquals(View.GONE, status().getVisibility());
    }

    @Test
    public void sortButtonSortsBySsidAndFlipsTheIcon() {
        ImageView sortButton = main.findViewById(R.id.sort_btn);
        assertEquals(R.drawable.sort_signal, shadowOf(sortButton.getDrawable()).getCreatedFromResId());

        // Each click is followed by a new scan before the order is read, so this covers the order
        // applied to incoming results.
        sortButton.performClick();
        scan(MY_NETWORK, HOME_LOWER, HOME, CAFE);
        // Name order ignores case, so home sorts before MyNetwork, and Home comes before home even
        // though home arrived first and is stronger.
        assertEquals(Arrays.asList("Cafe", "Home", "home", "MyNetwork"), shownSsids());
        assertEquals(R.drawable.sort_alpha, shadowOf(sortButton.getDrawable()).getCreatedFromResId());

        sortButton.performClick();
        scan(MY_NETWORK, HOME_LOWER, HOME, CAFE);
        // The second click returns to level order (-40, -60, -70, -80) and to the signal icon.
        assertEquals(Arrays.asList("MyNetwork", "home", "Home", "Cafe"), shownSsids());
        assertEquals(R.drawable.sort_signal, shadowOf(sortButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void connectedNetworkComesFirstInEitherSort() {
        connectTo(HOME);
        scan(HOME, MY_NETWORK, CAFE);
        // Home (-70) leads only because it is connected; the rest keep level order.
        assertEquals(Arrays.asList("Home", "MyNetwork", "Cafe"), shownSsids());

        main.findViewById(R.id.sort_btn).performClick();
        scan(MY_NETWORK, HOME, CAFE);
        // In name order the connected Home still leads, and Cafe and MyNetwork follow
        // alphabetically.
        assertEquals(Arrays.asList("Home", "Cafe", "MyNetwork"), shownSsids());
    }

    @Test
    public void searchFiltersBySsidAfterTheDebounce() {
        scan(HOME, MY_NETWORK, HOME_LOWER, CAFE);
        EditText search = main.findViewById(R.id.search_box);

        search.setText("ME");
        // The filter waits 500 ms after the last text change: at 499 ms all four rows still show,
        // and one more ms applies it.
        TestApp.idleFor(499);
        assertEquals(4, shownSsids().size());
        TestApp.idleFor(1);
        // Matching ignores case, and the matches keep level order: home -60 before Home -70.
        assertEquals(Arrays.asList("home", "Home"), shownSsids());

        search.setText("net");
        TestApp.idleFor(500);
        assertEquals(Arrays.asList("MyNetwork"), shownSsids());

        // The filter is applied again to the next scan.
        scan(HOME, MY_NETWORK);
        assertEquals(Arrays.asList("MyNetwork"), shownSsids());

        search.setText("   ");
        TestApp.idleFor(500);
        // A query of only spaces counts as no query, so the latest scan shows whole, strongest
        // first.
        assertEquals(Arrays.asList("MyNetwork", "Home"), shownSsids());
    }

    @Test
    public void emptyScanSaysNoNetworkFound() {
        // A scan with no results makes the status line visible with this message.
        scan();

        assertEquals(View.VISIBLE, status().getVisibility());
        assertEquals("There is no network found.", status().getText().toString());
    }

    @Test
    public void activeHotspotEmptiesTheList() {
        scan(HOME, MY_NETWORK);

        // The AP state extra 13 is the value this test expects to mark the hotspot active; idling
        // lets the receiver run before the checks.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("android.net.wifi.WIFI_AP_STATE_CHANGED").putExtra("wifi_state", 13));
        TestApp.idle();

        assertTrue(MainAppActivity.hotspotActive);
        assertTrue(shownSsids().isEmpty());
        assertEquals("Portable Hotspot is now active.", status().getText().toString());
        // Later scans stay empty while the hotspot is on.
        scan(HOME, MY_NETWORK);
        assertTrue(shownSsids().isEmpty());
    }

    @Test
    public void wifiOffOrHotspotOnEmptiesASearchedList() {
        EditText search = main.findViewById(R.id.search_box);
        // The query is typed before the scan, and the results that arrive after it are filtered by
        // it.
        search.setText("home");
        scan(HOME, MY_NETWORK, HOME_LOWER);
        assertEquals(Arrays.asList("home", "Home"), shownSsids());

        // Turning Wi-Fi off with the toggle empties the list at once, even with a search active.
        main.findViewById(R.id.wifi_toggle_btn).performClick();
        assertTrue(shownSsids().isEmpty());

        scan(HOME, MY_NETWORK, HOME_LOWER);
        // A new scan still fills the filtered list after the toggle, so the hotspot broadcast
        // below has to empty it by itself.
        assertEquals(2, shownSsids().size());
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("android.net.wifi.WIFI_AP_STATE_CHANGED").putExtra("wifi_state", 13));
        TestApp.idle();
        assertTrue(shownSsids().isEmpty());
    }

    @Test
    public void toggleSwitchesWifiAndMirrorsItsState() {
        scan(HOME, MY_NETWORK);
        WifiManager wifiManager = TestApp.wifiManager();
        ToggleButton toggle = main.findViewById(R.id.wifi_toggle_btn);
        ImageView stateImage = main.findViewById(R.id.state_view);
        // At start Wi-Fi is on, so the toggle is checked and the state image is circle_on.
        assertTrue(toggle.isChecked());
        assertEquals(R.drawable.circle_on, shadowOf(stateImage.getDrawable()).getCreatedFromResId());

        // The click turns Wi-Fi off in the WifiManager and clears the list right away. The toggle
        // and the image are only checked after the disabled broadcast below is handled.
        toggle.performClick();
        assertFalse(wifiManager.isWifiEnabled());
        assertTrue(shownSsids().isEmpty());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        TestApp.idle();
        assertFalse(toggle.isChecked());
        assertEquals(R.drawable.circle_off, shadowOf(stateImage.getDrawable()).getCreatedFromResId());

        // A second click turns Wi-Fi back on.
        toggle.performClick();
        assertTrue(wifiManager.isWifiEnabled());
    }

    @Test
    public void resumeTurnsWifiOnUnlessTheHotspotIsActive() {
        WifiManager wifiManager = TestApp.wifiManager();
        // Pausing and resuming with Wi-Fi off turns it back on.
        wifiManager.setWifiEnabled(false);
        pauseAndResume();
        assertTrue(wifiManager.isWifiEnabled());

        wifiManager.setWifiEnabled(false);
        // With the static hotspot flag set, resume leaves Wi-Fi off; startApp clears the flag
        // again for the next test.
        MainAppActivity.hotspotActive = true;
        pauseAndResume();
        assertFalse(wifiManager.isWifiEnabled());
    }

    private void pauseAndResume() {
        // The idle after resume lets posted work run before the Wi-Fi state is read.
        controller.pause().resume();
        TestApp.idle();
    }

    @Test
    public void refreshItemToastsAndRescans() {
        scan(HOME, MY_NETWORK);
        // The next scan's results are ready; only a new scan brings them in.
        shadowOf(TestApp.wifiManager()).setScanResults(new ArrayList<>(Arrays.asList(CAFE)));

        // clickMenuItem reports whether the activity handled the item. The idle then lets the
        // rescan bring in the staged Cafe result.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_refresh));
        TestApp.idle();

        assertEquals("Refresh Wi-fi Success", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Cafe"), shownSsids());
    }

    @Test
    public void refreshButtonClearsAndRescans() {
        scan(HOME, MY_NETWORK);
        shadowOf(TestApp.wifiManager()).setScanResults(new ArrayList<>(Arrays.asList(CAFE)));

        main.findViewById(R.id.button_wifi_refresh).performClick();
        // Unlike the menu item, the button empties the list before the new results arrive.
        assertTrue(shownSsids().isEmpty());
        TestApp.idle();

        assertEquals(Arrays.asList("Cafe"), shownSsids());
    }

    @Test
    public void tappingANetworkOpensTheConnectScreen() {
        scan(HOME, MY_NETWORK);
        ListView list = main.findViewById(R.id.list_wifi);

        // Position 1 in level order [MyNetwork -40, Home -70] is Home, which the intent must
        // carry.
        list.performItemClick(null, 1, 1);

        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent names only an action; resolveActivity shows that the package manager maps it
        // to ConnectOrEditActivity.
        assertEquals("com.free.wireless.hack.network.connection.hotspot.password.wifi.action.CONNECT_OR_EDIT", intent.getAction());
        ScanResult chosen = intent.getParcelableExtra(ConnectOrEditActivity.EXTRA_HOTSPOT);
        assertEquals("Home", chosen.SSID);
        assertEquals(new ComponentName(main, ConnectOrEditActivity.class),
                intent.resolveActivity(main.getPackageManager()));
    }

    @Test
    public void tapDuringASearchOpensTheShownNetwork() {
        scan(HOME, MY_NETWORK, CAFE);
        ((EditText) main.findViewById(R.id.search_box)).setText("caf");
        // With the filter showing only Cafe, position 0 must give Cafe, not MyNetwork, which is
        // first in the unfiltered order.
        TestApp.idleFor(500);

        ((ListView) main.findViewById(R.id.list_wifi)).performItemClick(null, 0, 0);

        ScanResult chosen = shadowOf(main).getNextStartedActivity().getParcelableExtra(ConnectOrEditActivity.EXTRA_HOTSPOT);
        assertEquals("Cafe", chosen.SSID);
    }

    @Test
    public void withNoConnectScreenTheErrorSnackbarShows() {
        scan(HOME);
        // With the activity removed and activity checks on, starting it throws
        // ActivityNotFoundException, which the list must report with a snackbar.
        shadowOf(main.getPackageManager()).removeActivity(new ComponentName(main, ConnectOrEditActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        ((ListView) main.findViewById(R.id.list_wifi)).performItemClick(null, 0, 0);
        TestApp.idle();

        assertNotNull(TestApp.findText(main.getWindow().getDecorView(), "There was an error please try again !"));
    }

    @Test
    public void connectScreenAddsAnOpenNetworkAndRefusesAnEmptyPassword() {
        WifiManager wifiManager = TestApp.wifiManager();
        // The connect screen is built on its own, with only the chosen ScanResult as extra.
        ConnectOrEditActivity open = Robolectric.buildActivity(ConnectOrEditActivity.class, new Intent()
                .putExtra(ConnectOrEditActivity.EXTRA_HOTSPOT, MY_NETWORK)).setup().get();
        // [ESS] alone means an open network: there is no password field, and one click saves it,
        // enables it and closes the screen.
        assertEquals(View.GONE, open.findViewById(R.id.connect_password).getVisibility());
        open.findViewById(R.id.connect_button).performClick();
        assertEquals(1, wifiManager.getConfiguredNetworks().size());
        // Saved SSIDs are wrapped in double quotes.
        assertEquals("\"MyNetwork\"", wifiManager.getConfiguredNetworks().get(0).SSID);
        assertTrue(shadowOf(wifiManager).isNetworkEnabled(wifiManager.getConfiguredNetworks().get(0).networkId));
        assertTrue(open.isFinishing());

        ConnectOrEditActivity secured = Robolectric.buildActivity(ConnectOrEditActivity.class, new Intent()
                .putExtra(ConnectOrEditActivity.EXTRA_HOTSPOT, HOME)).setup().get();
        // The WPA2 capabilities bring up the password field; an empty password gets a toast and
        // saves nothing.
        assertEquals(View.VISIBLE, secured.findViewById(R.id.connect_password).getVisibility());
        secured.findViewById(R.id.connect_button).performClick();
        assertEquals("Enter the password", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wifiManager.getConfiguredNetworks().size());
        assertFalse(secured.isFinishing());

        ((EditText) secured.findViewById(R.id.connect_password)).setText("secret123");
        secured.findViewById(R.id.connect_button).performClick();
        // The second saved network is the secured one, with its password quoted like the SSID.
        assertEquals("\"secret123\"", wifiManager.getConfiguredNetworks().get(1).preSharedKey);
    }

    @Test
    public void networkStateSetsTheConnectionRowText() {
        connectTo(HOME);
        scan(HOME, MY_NETWORK);
        ListView list = main.findViewById(R.id.list_wifi);

        sendNetworkState(NetworkInfo.DetailedState.CONNECTING, NetworkInfo.State.CONNECTING);
        // Connecting sets connectionState to 1. The connected Home, first in the list, shows the
        // text, while other rows hide their state view.
        assertEquals(1, WifiListFragment.connectionState);
        assertEquals("Connecting...", rowState(list, 0));
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.wifi_state).getVisibility());

        sendNetworkState(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
        // A connected state moves the static field to 2.
        assertEquals(2, WifiListFragment.connectionState);
        assertEquals("Connected", rowState(list, 0));
    }

    private static String rowState(ListView list, int position) {
        // Asks the adapter for a row with no old view to reuse, so the text comes from the
        // adapter's current state.
        TextView state = list.getAdapter().getView(position, null, list).findViewById(R.id.wifi_state);
        return state.getText().toString();
    }

    private static void sendNetworkState(NetworkInfo.DetailedState detailed, NetworkInfo.State state) {
        // Builds a Wi-Fi NetworkInfo with subtype 0, marked available, that carries both the
        // detailed and the coarse state; the idle lets the receiver run.
        NetworkInfo info = ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        TestApp.idle();
    }
}
