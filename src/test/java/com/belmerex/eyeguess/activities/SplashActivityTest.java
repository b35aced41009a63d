/*
 * Runs SplashActivity against the local SyncServer, which is started before and stopped after each
 * test, and follows its start-up path. The splash applies its font and the full-screen flag, asks
 * the server for a sync stamp, and starts DownloadService with a result receiver when that stamp
 * differs from the saved one. It saves the new stamp only when the download finishes, and it opens
 * the dashboard after a delay. The tests cover a new stamp, no network and an unchanged stamp.
 */
package com.belmerex.eyeguess.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.belmerex.eyeguess.service.DownloadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import server.SyncServer;

import static com.belmerex.eyeguess.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Bound to the loopback address on port 80; it must be stopped after each test, or the next
     * start could not bind the port.
     */
    HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = SyncServer.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void splashStoresTheServerStampStartsTheDownloadAndOpensTheDashboard() throws Exception {
        // Reads the framework's static system font map to check that the NUNITO family is present.
        Map<String, Typeface> fonts = ReflectionHelpers.getStaticField(Typeface.class, "sSystemFontMap");
        assertTrue(fonts.containsKey("NUNITO"));
        // The stamp arrives before onCreate goes on: the stamp saved before it must still be the one compared.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        TextView title = (TextView) layout.getChildAt(0);
        // The first child of the splash layout is the title, and its typeface's family name shows
        // that the font was applied.
        assertEquals("NUNITO", ((ShadowLegacyTypeface) Shadow.extract(title.getTypeface())).getFontDescription().getFamilyName());
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The service can be started after setup returns, so the test polls for it instead of
        // asserting at once.
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        Intent download = shadowOf(app()).peekNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // The splash passes a result receiver so that the service can report back to it.
        assertNotNull(download.getParcelableExtra("receiver"));
        // The new stamp is kept only once the download has finished.
        assertNull(prefs().getString("timeStamp", null));
        // Runs the recorded service; its finished report is what makes the splash store the stamp
        // checked on the next line.
        runStartedService();
        assertEquals("1765929600", prefs().getString("timeStamp", null));
        // Advancing the main looper by three seconds lets the splash's delayed step run, which
        // starts the dashboard and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(DashBoardActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkTheUserIsToldAndNothingIsDownloaded() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Unlike peek, getNextStartedService also removes the recorded service; null means no
        // download was requested at all.
        assertNull(shadowOf(app()).getNextStartedService());
        assertEquals(DashBoardActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void anUnchangedStampStartsNoDownload() throws Exception {
        // Saving the same stamp the server reports leaves the comparison with no change to act on.
        prefs().edit().putString("timeStamp", "1765929600").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waiting until the splash has set mReceiver keeps the no-service check from running
        // before the splash has got that far.
        waitFor(() -> ReflectionHelpers.getField(splash, "mReceiver") != null);
        assertNull(shadowOf(app()).getNextStartedService());
    }
}
