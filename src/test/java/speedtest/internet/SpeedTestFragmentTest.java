/*
 * Runs the speed test tab end to end against a local SpeedTestServer on port 80 of this machine.
 * It checks the shown ping, download and upload figures, the saved ResultStore row, the failure
 * toast, the reset, sharing and the one-time share intro. Each test starts the server, opens
 * MainAppActivity and moves its pager to page 3, where TestApp.page finds the SpeedTestFragment;
 * stopServer closes the server and any relay socket afterwards. Because the measurement runs on
 * real sockets and threads, runTest keeps idling the main looper until a chosen view shows.
 * slowLink puts a throttling relay in front of the server so that the upload speed can be
 * predicted and single connections can be refused.
 */
package speedtest.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import co.mobiwise.materialintro.view.MaterialIntroView;

import com.facebook.FacebookActivity;
import com.free.wireless.hack.network.connection.hotspot.password.wifi.R;

import freewifi.TestApp;
import freewifi.main.MainAppActivity;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.intro.IntroPreferences;
import speedtest.server.SpeedTestServer;
import speedtest.speedtestminilib.SocketSpeedTester;
import utils.AppConfig;
import utils.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestFragmentTest {

    private SpeedTestServer server;
    private MainAppActivity main;
    private SpeedTestFragment speedTest;
    private ServerSocket link;

    @Before
    public void openSpeedTestTab() throws Exception {
        // Ad settings are static and outlive a test. A null appConfig makes sharing use the string
        // resource link.
        InterstitialAdManager.adsType = 1;
        InterstitialAdManager.appConfig = null;
        // slowLink may later move this server behind a relay on the same port.
        server = new SpeedTestServer(80);
        server.start();
        main = TestApp.start().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3, false);
        TestApp.idle();
        speedTest = TestApp.page(main, SpeedTestFragment.class);
    }

    @After
    public void stopServer() throws IOException {
        server.stop();
        // link is set only by slowLink; closing it makes the relay's accept throw and its thread
        // end.
        if (link != null) {
            link.close();
        }
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return main.findViewById(id).getVisibility();
    }

    /** Presses Start and lets ping, download and upload run until "Test again" shows. */
    private void runTest() throws InterruptedException {
        runTest(R.id.buttonFinished);
    }

    /** Presses Start and lets the run go on until the view with the given id shows. */
    private void runTest(int endsWith) throws InterruptedException {
        main.findViewById(R.id.buttonTest).performClick();
        // The run uses real sockets on other threads, so the looper is idled in a loop with 10 ms
        // sleeps until the end view shows, and the test fails after 60 s.
        long deadline = System.currentTimeMillis() + 60_000;
        while (visibility(endsWith) != View.VISIBLE) {
            assertTrue("the test did not finish", System.currentTimeMillis() < deadline);
            TestApp.idle();
            Thread.sleep(10);
        }
    }

    private int introOverlays() {
        // The MaterialIntroView stub adds itself straight to the decor view, so only its direct
        // children are counted.
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof MaterialIntroView) {
                count++;
            }
        }
        return count;
    }

    /**
     * Moves the server behind port 80 to a free port and passes each connection on through a
     * slower link: the app's bytes 64 kB at a time with a 20 ms pause after each. Returns the
     * time in nanos from the latest connection's start to the server's first reply byte. The
     * connections numbered in closed (counting from 1) are closed as soon as they come.
     */
    private AtomicLong slowLink(Integer... closed) throws Exception {
        int port;
        // Binding port 0 gets a free port from the system; the socket is closed so that the server
        // can take it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        server.stop();
        server = new SpeedTestServer(port);
        server.start();
        // The relay takes over port 80 on loopback, with room for 50 pending connections.
        link = new ServerSocket(80, 50, InetAddress.getLoopbackAddress());
        AtomicLong exchangeNanos = new AtomicLong();
        new Thread(() -> {
            // Connections are numbered in order of accept across the whole test, not per run.
            for (int number = 1; ; number++) {
                try {
                    Socket app = link.accept();
                    if (Set.of(closed).contains(number)) {
                        app.close();
                        continue;
                    }
                    // Each accepted connection gets its own upstream socket and two copying
                    // threads; start is taken once upstream is connected.
                    Socket upstream = new Socket(InetAddress.getLoopbackAddress(), port);
                    long start = System.nanoTime();
                    // Only the app-to-server direction pauses, 20 ms after each read of at most 64
                    // kB, which caps it near 65536 / 0.02 = 3,276,800 bytes per second. The timer
                    // sits on the reply direction, so exchangeNanos ends as the last connection
                    // that got a reply, the upload's in a full run.
                    pass(app, upstream, 20, () -> { });
                    pass(upstream, app, 0, () -> exchangeNanos.set(System.nanoTime() - start));
                } catch (IOException e) {
                    return;
                }
            }
        }).start();
        return exchangeNanos;
    }

    private static void pass(Socket from, Socket to, long pauseMillis, Runnable onFirstByte) {
        new Thread(() -> {
            byte[] chunk = new byte[64 * 1024];
            // Leaving the try closes both sockets, so the end of one direction also ends the
            // other.
            try (Socket in = from; Socket out = to) {
                // The first read blocks until data comes, so onFirstByte marks the first byte this
                // way; it also runs if the stream ends at once.
                int n = in.getInputStream().read(chunk);
                onFirstByte.run();
                for (; n != -1; n = in.getInputStream().read(chunk)) {
                    out.getOutputStream().write(chunk, 0, n);
                    Thread.sleep(pauseMillis);
                }
            } catch (IOException | InterruptedException e) {
                // Either side closed the connection.
            }
        }).start();
    }

    @Test
    public void startMeasuresPingDownloadAndUploadAndSavesTheResult() throws Exception {
        AtomicLong uploadNanos = slowLink();
        runTest();

        // Ping is whole milliseconds; download may use any of the three units, upload only kbps or
        // Mbps.
        assertTrue(text(R.id.textViewLatency).matches("Ping\n\\d+ ms"));
        assertTrue(text(R.id.textViewDownload).matches("Download\n\\d+\\.\\d\\d (bits/sec|kbps|Mbps)\n"));
        // The upload figure follows the link: the bytes over the time until the server replied.
        Matcher upload = Pattern.compile("Upload\n(\\d+\\.\\d\\d) (kbps|Mbps)\n").matcher(text(R.id.textViewUpload));
        assertTrue(upload.matches());
        // The upload is turned back into bits per second. It must lie within 5% of UPLOAD_SIZE
        // times 8 bits over the measured seconds; for example, a 2e9 ns exchange must show about 4
        // × UPLOAD_SIZE bits per second.
        double shown = Double.parseDouble(upload.group(1)) * (upload.group(2).equals("Mbps") ? 1e6 : 1e3);
        assertEquals(1, shown * uploadNanos.get() / (SocketSpeedTester.UPLOAD_SIZE * 8e9), 0.05);
        assertEquals(View.GONE, visibility(R.id.buttonTest));
        assertEquals(View.VISIBLE, visibility(R.id.buttonShare));
        assertEquals(View.VISIBLE, visibility(R.id.measumentDisplay));

        // The run saves one row whose download, upload and ping texts equal the shown values
        // without their labels.
        try (Cursor row = new ResultStore(main).getReadableDatabase()
                .rawQuery("SELECT download, upload, ping FROM results", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(text(R.id.textViewDownload), "Download\n" + row.getString(0) + "\n");
            assertEquals(text(R.id.textViewUpload), "Upload\n" + row.getString(1) + "\n");
            assertEquals(text(R.id.textViewLatency), "Ping\n" + row.getString(2));
        }
    }

    /** A failed run says so, saves no row and shows Start again. */
    private void assertRunFailed(int failures) {
        // failures counts every toast since the test began, so a second failure in one test
        // expects 2.
        assertEquals(failures, ShadowToast.shownToastCount());
        assertEquals("Speed test failed. Check the connection and try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(R.id.buttonShare));
        try (Cursor rows = new ResultStore(main).getReadableDatabase().rawQuery("SELECT * FROM results", null)) {
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void withNoServerTheRunFailsWithoutAPing() throws Exception {
        server.stop();

        // With nothing on port 80 the run ends by showing Start again, and ping keeps its waiting
        // text.
        runTest(R.id.buttonTest);

        assertRunFailed(1);
        assertEquals("Ping\nWaiting…", text(R.id.textViewLatency));
    }

    @Test
    public void aBrokenDownloadOrUploadFailsTheRun() throws Exception {
        // Each run opens ten ping connections, then the download's, then the upload's.
        slowLink(11, 23);

        // Connections 1 to 10 ping and 11, the download, is closed, so run one fails before its
        // upload. If no upload connection was opened, run two pings on 12 to 21, downloads on 22
        // and has 23, its upload, closed.
        runTest(R.id.buttonTest);
        assertRunFailed(1);
        assertEquals("Upload\nWaiting…", text(R.id.textViewUpload));

        runTest(R.id.buttonTest);
        assertRunFailed(2);
    }

    @Test
    public void speedsAreScaledToTheLargestUnitTheyExceed() throws Exception {
        // The download task's progress step, as the running task reports each reading.
        Constructor<?> task = Class.forName("speedtest.internet.SpeedTestFragment$DownloadTask").getDeclaredConstructors()[0];
        task.setAccessible(true);
        Object download = task.newInstance(speedTest);
        Method progress = download.getClass().getDeclaredMethod("onProgressUpdate", Long[].class);
        progress.setAccessible(true);
        // Units switch only above each step: 800 stays bits/sec, 750,000 / 1000 = 750.00 kbps,
        // exactly 1,000,000 stays 1000.00 kbps, and 2,500,000 / 1e6 = 2.50 Mbps.
        long[] bitsPerSecond = {800, 750_000, 1_000_000, 2_500_000};
        String[] shown = {"800.00 bits/sec", "750.00 kbps", "1000.00 kbps", "2.50 Mbps"};
        for (int i = 0; i < bitsPerSecond.length; i++) {
            progress.invoke(download, (Object) new Long[] {bitsPerSecond[i], 50L});
            assertEquals("Download\n" + shown[i] + "\n", text(R.id.textViewDownload));
        }
    }

    @Test
    public void testAgainRestoresTheStartState() throws Exception {
        runTest();
        // While results show, the speed test view is hidden and the native ad root takes its
        // place.
        assertEquals(View.GONE, visibility(R.id.speedTestFragment));
        assertEquals(View.VISIBLE, visibility(R.id.admobNativeRootview));

        // Test again must undo all of that, and also hide the result text and the progress circle.
        main.findViewById(R.id.buttonFinished).performClick();

        assertEquals(View.VISIBLE, visibility(R.id.buttonTest));
        assertEquals(View.GONE, visibility(R.id.buttonFinished));
        assertEquals(View.GONE, visibility(R.id.buttonShare));
        assertEquals(View.VISIBLE, visibility(R.id.speedTestFragment));
        assertEquals(View.GONE, visibility(R.id.admobNativeRootview));
        assertEquals(View.GONE, visibility(R.id.textview_result));
        assertEquals(View.GONE, visibility(R.id.circularprogressbar));
    }

    @Test
    public void shareOpensTheFeedDialogWithTheConfiguredLink() throws Exception {
        runTest();
        main.findViewById(R.id.buttonShare).performClick();
        // With appConfig null the link comes from the share_contentUrl string.
        assertEquals(main.getString(R.string.share_contentUrl), sharedLink());

        InterstitialAdManager.appConfig = new AppConfig(new AppConfig.Data(
                new AppConfig.SpeedTestSharing("https://example.org/shared", "https://example.org/shared.png")));
        main.findViewById(R.id.buttonShare).performClick();
        assertEquals("https://example.org/shared", sharedLink());
    }

    private String sharedLink() {
        // Each share starts the Facebook activity for a result. Reading it off the shadow consumes
        // it, so each click is checked once.
        Intent dialog = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), dialog.getComponent().getClassName());
        // The link sits in the params bundle inside the dialog's method arguments.
        Bundle arguments = dialog.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        return arguments.getBundle("params").getString("link");
    }

    @Test
    public void shareIntroShowsOnceAfterTheFirstRun() throws Exception {
        runTest();
        // The intro is posted with a delay, so it is absent right after the run and present after
        // 500 ms, with its usage id saved.
        assertEquals(0, introOverlays());
        TestApp.idleFor(500);
        assertEquals(1, introOverlays());
        assertTrue(new IntroPreferences(main).isSet("intro_speed_share"));

        main.findViewById(R.id.buttonFinished).performClick();
        runTest();
        TestApp.idleFor(500);
        // After a second run the count stays at 1: the first overlay is still attached, and the
        // saved flag stops a new one.
        assertEquals(1, introOverlays());
    }
}
