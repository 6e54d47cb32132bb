package freewifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.free.wireless.hack.network.connection.hotspot.password.wifi.R;
import com.google.android.gms.ads.AdView;

import freewifi.fragment.HotspotFragment;
import freewifi.fragment.WifiChartFragment;
import freewifi.fragment.WifiListFragment;
import freewifi.main.MainAppActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import speedtest.internet.SpeedTestFragment;
import utils.InterstitialAdManager;

/** Each ad type opens its own containers on every page. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {

    @After
    public void restoreAdsType() {
        InterstitialAdManager.adsType = 1;
    }

    private static MainAppActivity startWithAllPages() {
        MainAppActivity main = TestApp.start().get();
        ViewPager pager = main.findViewById(R.id.pager);
        pager.setOffscreenPageLimit(3);
        TestApp.idle();
        return main;
    }

    @Test
    public void admobTypeLoadsBannersInTheAdViewContainers() {
        InterstitialAdManager.adsType = 1;
        MainAppActivity main = startWithAllPages();

        for (Class<? extends Fragment> type : List.of(WifiListFragment.class, WifiChartFragment.class,
                HotspotFragment.class, SpeedTestFragment.class)) {
            ViewGroup banner = TestApp.page(main, type).getView().findViewById(R.id.ad_view_container);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertTrue(banner.getChildAt(0) instanceof AdView);
        }
        // No remote value turns the native ad on, so its template stays hidden.
        View hotspot = TestApp.page(main, HotspotFragment.class).getView();
        assertEquals(View.GONE, hotspot.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void otherNetworkTypeOpensItsOwnContainers() {
        InterstitialAdManager.adsType = 0;
        MainAppActivity main = startWithAllPages();

        View hotspot = TestApp.page(main, HotspotFragment.class).getView();
        assertEquals(View.VISIBLE, hotspot.findViewById(R.id.facebook_banner_ad_container).getVisibility());
        assertEquals(View.VISIBLE, hotspot.findViewById(R.id.hotspot_native_ad_container).getVisibility());
        assertEquals(View.GONE, hotspot.findViewById(R.id.ad_view_container).getVisibility());
        View speedTest = TestApp.page(main, SpeedTestFragment.class).getView();
        assertEquals(View.VISIBLE, speedTest.findViewById(R.id.facebook_banner_ad_container).getVisibility());
        assertEquals(View.GONE, speedTest.findViewById(R.id.ad_view_container).getVisibility());
    }
}
