package freewifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.free.wireless.hack.network.connection.hotspot.password.wifi.R;
import com.google.android.material.tabs.TabLayout;

import freewifi.main.MainAppActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: launcher, then the main screen with its four tabs. Each tab is also saved as a
 * picture to target/screens/, which is what the README's start command shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherOpensTheFourTabs() throws Exception {
        MainAppActivity main = TestApp.start().get();
        TestApp.scan(TestApp.network("HomeNetwork", "aa:aa:aa:aa:aa:01", "[WPA2-PSK-CCMP][ESS]", -45),
                TestApp.network("Cafe", "aa:aa:aa:aa:aa:02", "[ESS]", -70),
                TestApp.network("Office", "aa:aa:aa:aa:aa:03", "[WPA2-PSK-CCMP][ESS]", -60));

        TabLayout tabs = main.findViewById(R.id.tabs);
        String[] titles = {"Wi-Fi", "Chart", "Hotspot", "Speed test"};
        assertEquals(titles.length, tabs.getTabCount());
        ViewPager pager = main.findViewById(R.id.pager);
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            save(main.getWindow().getDecorView(), new File(screens, (i + 1) + "-" + titles[i].replace(' ', '-') + ".png"));
        }
    }

    private static void save(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
