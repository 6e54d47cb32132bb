package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.free.wireless.hack.network.connection.hotspot.password.wifi.R;

import context.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The static shortcuts reach the application that AppController stored at its start. */
@RunWith(RobolectricTestRunner.class)
public class AppSupportTest {

    @Test
    public void shortcutsReadTheApplicationsResourcesAndFiles() {
        Context app = RuntimeEnvironment.getApplication();

        assertEquals("Free WiFi", AppContext.getString(R.string.app_name));
        assertEquals(0xFFFF9800, AppContext.getColor(R.color.orange));
        assertNotNull(AppContext.getDrawable(R.drawable.circle_on));
        assertEquals(app.getPackageName(), AppContext.getPackageName2());
        assertEquals(app.getNoBackupFilesDir(), AppContext.getNoBackupFilesDir());
        AppContext.getSharedPreferences2("support", Context.MODE_PRIVATE).edit().putInt("n", 7).commit();
        assertEquals(7, app.getSharedPreferences("support", Context.MODE_PRIVATE).getInt("n", 0));

        AppContext.startActivity2(new Intent(Intent.ACTION_VIEW), null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void resourcesComeFromTheApplication() {
        assertNull(AppResources.getColorArray(0));
        assertEquals(0xFF2E7D32, AppResources.getColor2(R.color.NativeGreen, AppTheme.getResources().newTheme()));
        assertNotNull(AppResources.getDrawable3(R.drawable.sort_alpha, null));

        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        assertEquals(16 * density, DimensionConverter.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16), 0.001f);
    }

    @Test
    public void failuresAsWritten() {
        assertThrows(IncompatibleClassChangeError.class, ErrorFactory::incompatibleChangeError);

        Context app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(null);
        try {
            assertThrows(NullPointerException.class, AppContextHolder::getAppContext);
        } finally {
            AppContextHolder.setAppContext(app);
        }
    }
}
