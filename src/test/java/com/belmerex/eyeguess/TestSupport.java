package com.belmerex.eyeguess;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.ResultReceiver;

import com.belmerex.eyeguess.database.SQLiteDB;
import com.belmerex.eyeguess.service.DownloadService;
import com.belmerex.eyeguess.util.images.ImageLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the app's own data paths, the started intents and the wait for the app's
 * background threads.
 */
public class TestSupport {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Runs DownloadService as the splash starts it; on a first run it reads the bundled data.
     */
    public static void download(ResultReceiver receiver) {
        download("sync.php", receiver);
    }

    public static void download(String reply, ResultReceiver receiver) {
        Intent intent = new Intent(app(), DownloadService.class)
                .putExtra("url", "http://sync-server.example/api/eyeGame/" + reply)
                .putExtra("receiver", receiver);
        Robolectric.buildIntentService(DownloadService.class, intent).create().handleIntent();
    }

    /**
     * The state after a first run's download and group choice: bundled data, pictures, lives.
     */
    public static void installedGame(String lives) {
        download(new ResultReceiver(null));
        new ImageLoader(app()).copyAssets();
        prefs().edit().putString("Life", lives).commit();
    }

    public static SQLiteDB db() {
        return new SQLiteDB(app()).open();
    }

    public static Intent nextActivity() {
        return shadowOf(app()).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Intent intent, Class<T> activityClass) {
        assertTrue("started " + intent, intent.getComponent().getClassName().equals(activityClass.getName()));
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static void runStartedService() throws ClassNotFoundException {
        Intent intent = shadowOf(app()).getNextStartedService();
        Class<? extends IntentService> service = (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
        Robolectric.buildIntentService(service, intent).create().handleIntent();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the app's own threads, which hand their results to the main looper.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
