/*
 * Runs DownloadService through the download helper and records each status code that its
 * DownloadResultReceiver gets on the main looper. The first run, with no server, fills the
 * EyeToEye.db tables from bundled data. Later runs against SyncServer update existing rows and
 * insert new ones, while replies that lack the tables or report a failure end in STATUS_ERROR. A
 * failed download is also followed into the splash, which shows the exception in a toast.
 */
package com.belmerex.eyeguess.service;

import android.os.Handler;
import android.os.Looper;

import com.belmerex.eyeguess.activities.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.SyncServer;

import static com.belmerex.eyeguess.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * Codes in the order they arrive, across every download in a test.
     */
    final List<Integer> results = new ArrayList<>();

    DownloadResultReceiver receiver() {
        // The handler ties callbacks to the main looper, so they arrive only when the looper is
        // idled.
        DownloadResultReceiver receiver = new DownloadResultReceiver(new Handler(Looper.getMainLooper()));
        receiver.setReceiver((resultCode, resultData) -> results.add(resultCode));
        return receiver;
    }

    static int count(String table) {
        // Counts every row of a table by opening the database file directly, apart from SQLiteDB's
        // own queries.
        return app().openOrCreateDatabase("EyeToEye.db", 0, null).rawQuery("SELECT * FROM " + table, null).getCount();
    }

    @Test
    public void firstDownloadReadsTheBundledDataThenTheSyncServerUpdatesIt() throws Exception {
        download(receiver());
        idle();
        // Running is reported before finished.
        assertEquals(List.of(DownloadService.STATUS_RUNNING, DownloadService.STATUS_FINISHED), results);
        assertEquals(4, count("tblCelebrity"));
        assertEquals(7, db().getGroups().size());
        // Four pictures are listed by getImages after the bundled data is read.
        assertEquals(4, db().getImages().size());
        assertEquals(4, count("tblQuestion"));

        HttpServer server = SyncServer.start();
        try {
            download(receiver());
            // A reply without the tables, or one that reports a failure, is an error.
            download("getsynctime.php", receiver());
            download("error.php", receiver());
        } finally {
            server.stop(0);
        }
        idle();
        // Each run adds a running code and then a final one: runs one to four fill indexes 0 to 7,
        // so 5 and 7 are the final codes of the third and fourth runs.
        assertEquals(List.of(DownloadService.STATUS_ERROR, DownloadService.STATUS_ERROR), List.of(results.get(5), results.get(7)));
        // Rows already there are updated, new ones inserted.
        assertEquals(5, count("tblCelebrity"));
        assertEquals(7, count("tblGroup"));
        assertEquals(5, count("tblImages"));
        assertEquals(5, count("tblQuestion"));
        assertEquals("Dana Frost", db().getCelebrityInformation("5").getCelebrityName());
    }

    @Test
    public void aFailedDownloadReportsAnErrorThatTheSplashShows() throws Exception {
        download(receiver());
        // No server: the stamp check fails, so the splash starts the download, which fails too.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        runStartedService();
        // The error text the splash shows carries the exception name, here a refused connection.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        // The failed download leaves the four bundled questions as they were.
        assertEquals(4, count("tblQuestion"));
    }
}
