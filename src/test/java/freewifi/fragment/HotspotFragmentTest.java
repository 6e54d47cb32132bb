package freewifi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.free.wireless.hack.network.connection.hotspot.password.wifi.R;

import freewifi.TestApp;
import freewifi.main.MainAppActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HotspotFragmentTest {

    private MainAppActivity main;
    private HotspotFragment hotspot;
    private EditText ssidEdit;
    private EditText passwordEdit;
    private TextView saveButton;

    @Before
    public void openHotspotTab() {
        HotspotFragment.isHotspotOn = false;
        MainAppActivity.hotspotActive = false;
        main = TestApp.start().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2, false);
        TestApp.idle();
        hotspot = TestApp.page(main, HotspotFragment.class);
        ssidEdit = main.findViewById(R.id.pbreak_edit_SSID);
        passwordEdit = main.findViewById(R.id.pbreak_edit_password);
        saveButton = main.findViewById(R.id.pbreak_setting_save);
    }

    private void tapToggle() {
        main.findViewById(R.id.pbreak_image_toggle).performClick();
        TestApp.idle();
    }

    private static SweetAlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (SweetAlertDialog) dialog;
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
    }

    private static void click(Dialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        TestApp.idle();
    }

    /** The wifi_state of each access-point broadcast sent so far. */
    private static List<Integer> hotspotStates() {
        List<Integer> states = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.net.wifi.WIFI_AP_STATE_CHANGED".equals(intent.getAction())) {
                states.add(intent.getIntExtra("wifi_state", -1));
            }
        }
        return states;
    }

    private String info() {
        return ((TextView) main.findViewById(R.id.pbreak_setting_information)).getText().toString();
    }

    private void startFromConfirmDialog() {
        tapToggle();
        SweetAlertDialog confirm = latestDialog();
        assertEquals("Start Wifi Hotspot?", title(confirm));
        click(confirm, cn.pedant.SweetAlert.R.id.confirm_button);
    }

    @Test
    public void settingsShowDefaultsAndSaveNeedsANameAndEightCharacters() {
        assertEquals("FreeWiFi", ssidEdit.getText().toString());
        assertEquals("11111111", passwordEdit.getText().toString());

        passwordEdit.setText("1234567 ");
        assertFalse(saveButton.isEnabled());
        ssidEdit.setText("MyHotspot");
        assertFalse(saveButton.isEnabled());
        passwordEdit.setText("12345678");
        assertTrue(saveButton.isEnabled());
        ssidEdit.setText("");
        assertFalse(saveButton.isEnabled());
        ssidEdit.setText("MyHotspot");
        assertTrue(saveButton.isEnabled());

        saveButton.performClick();
        TestApp.idle();
        assertEquals("Save!", ShadowToast.getTextOfLatestToast());
        SharedPreferences preferences = main.getPreferences(Context.MODE_PRIVATE);
        assertEquals("MyHotspot", preferences.getString(HotspotFragment.AP_NAME_KEY, null));
        assertEquals("12345678", preferences.getString(HotspotFragment.AP_PASSWORD_KEY, null));
    }

    @Test
    public void toggleRefusesAMissingNameOrAShortPassword() {
        ssidEdit.setText("");
        tapToggle();
        assertEquals("No network name", ShadowToast.getTextOfLatestToast());

        ssidEdit.setText("MyHotspot");
        passwordEdit.setText(" short  ");
        tapToggle();
        assertEquals("Password (at least 8 character)", ShadowToast.getTextOfLatestToast());
        assertTrue(hotspotStates().isEmpty());
    }

    @Test
    public void confirmStartsTheHotspotAndTheSecondTapStopsIt() {
        ((Switch) main.findViewById(R.id.pbreak_security_switch_toggle)).setChecked(false);
        TestApp.wifiManager().setWifiEnabled(false);

        startFromConfirmDialog();
        assertEquals(List.of(13), hotspotStates());
        assertTrue(HotspotFragment.isHotspotOn);
        assertTrue(MainAppActivity.hotspotActive);
        assertEquals("Network name: FreeWiFi\nPassword: ", info());
        assertEquals(View.VISIBLE, main.findViewById(R.id.hotspoton_alert).getVisibility());
        assertEquals("Start Wifi Hotspot", title(latestDialog()));

        tapToggle();
        assertEquals(List.of(13, 11), hotspotStates());
        assertFalse(HotspotFragment.isHotspotOn);
        assertFalse(MainAppActivity.hotspotActive);
        assertTrue(TestApp.wifiManager().isWifiEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.oreo_instruction).getVisibility());

        TestApp.idleFor(200);
        SweetAlertDialog loading = latestDialog();
        assertEquals("Loading", title(loading));
        TestApp.idleFor(1600);
        assertEquals("Disable Hotspot", title(loading));
        click(loading, cn.pedant.SweetAlert.R.id.confirm_button);
    }

    @Test
    public void setupOpensTheTetherSettingsAndCancelStartsNothing() {
        tapToggle();
        click(latestDialog(), cn.pedant.SweetAlert.R.id.neutral_button);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.settings.TetherSettings", intent.getComponent().getClassName());

        click(latestDialog(), cn.pedant.SweetAlert.R.id.cancel_button);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(hotspotStates().isEmpty());
        assertFalse(HotspotFragment.isHotspotOn);
    }

    @Test
    public void saveWhileOnRestartsTheHotspotTwoSecondsLater() {
        startFromConfirmDialog();
        ssidEdit.setText("Renamed");
        passwordEdit.setText("22222222");

        saveButton.performClick();
        TestApp.idle();
        assertEquals(List.of(13, 11), hotspotStates());
        TestApp.idleFor(2000);

        assertEquals(List.of(13, 11, 13), hotspotStates());
        assertEquals("Network name: Renamed\nPassword: 22222222", info());
    }

    private void allowWriteSettings(int mode) {
        shadowOf(main.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), main.getPackageName(), mode);
    }

    @Test
    public void writeSettingsRequestAndItsResult() {
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        hotspot.requestWriteSettings();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.getAction());
        assertEquals("package:" + main.getPackageName(), request.getDataString());

        // Back from the settings screen without the permission: the retry Snackbar.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        TestApp.idle();
        assertNotNull(TestApp.findText(main.getWindow().getDecorView(), "Unable to Open Free Hotspot"));
        assertTrue(hotspotStates().isEmpty());

        // Asked again, and allowed there: the hotspot starts.
        hotspot.requestWriteSettings();
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        TestApp.idle();
        assertEquals(List.of(13), hotspotStates());
    }

    @Test
    public void scrollHooksFollowTheScrollView() {
        assertFalse(HotspotFragment.newInstance().canScrollVertically(1));

        NestedScrollView scrollView = main.findViewById(R.id.scrollView);
        scrollView.layout(0, 0, scrollView.getWidth(), 100);
        assertTrue(hotspot.canScrollVertically(1));
        assertFalse(hotspot.canScrollVertically(-1));

        hotspot.onFlingOver(60, 0);
        TestApp.idleFor(1000);
        scrollView.computeScroll();
        assertEquals(60, scrollView.getScrollY());
        assertTrue(hotspot.canScrollVertically(-1));
    }
}
