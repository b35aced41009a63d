/*
 * Builds MainActivity on an installed game, which records a start of the image download service
 * while four pictures are listed as missing, and then runs that service with and without
 * SyncServer. A reachable server replaces the bundled picture with the downloaded one, saves its
 * path in tblImages and empties the missing list. An unreachable server leaves everything as it
 * was and no further service is started.
 */
package com.belmerex.eyeguess.service;

import android.database.Cursor;
import android.graphics.Bitmap;

import com.belmerex.eyeguess.activities.MainActivity;
import com.belmerex.eyeguess.util.images.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SyncServer;

import static com.belmerex.eyeguess.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageDownloadServiceTest {

    @Before
    public void setUp() {
        installedGame("10");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Four missing pictures are the starting point that a successful fetch must bring to zero.
        assertEquals(4, db().getImages().size());
    }

    @Test
    public void theGameFetchesMissingPicturesFromTheImageServer() throws Exception {
        HttpServer server = SyncServer.start();
        try {
            runStartedService();
        } finally {
            server.stop(0);
        }
        Bitmap picture = new ImageLoader(app()).loadImageFromStorage("", "aria_stone.jpg");
        // The server's large picture replaces the bundled one.
        assertEquals(400, picture.getWidth());
        assertEquals(0, db().getImages().size());
        Cursor saved = app().openOrCreateDatabase("EyeToEye.db", 0, null)
                .rawQuery("SELECT is_present FROM tblImages WHERE image_name = ?", new String[]{"aria_stone"});
        saved.moveToFirst();
        // is_present holds the saved file's path, which ends in the picture's file name; the path
        // itself is the failure message.
        assertTrue(saved.getString(0), saved.getString(0).endsWith("/aria_stone.jpg"));
    }

    @Test
    public void unreachablePicturesStayMissing() throws Exception {
        runStartedService();
        assertEquals(4, db().getImages().size());
        assertEquals(200, new ImageLoader(app()).loadImageFromStorage("", "aria_stone.jpg").getWidth());
        // Nothing else is started after the failed fetch, so it is not retried.
        assertNull(shadowOf(app()).getNextStartedService());
    }
}
