/*
 * Drives the whole app under Robolectric as a manual run that asserts nothing. It starts the local
 * sync server, opens the launcher activity, then loops through idle rounds. Each round runs every
 * IntentService the app started and opens every activity it started, printing each screen's
 * visible texts and latest toast. The server is stopped in finally, so its port is freed even when
 * a screen throws.
 */
package com.belmerex.eyeguess;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.SyncServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): plays the phone's part. It starts the stand-in server, launches the
 * manifest's launcher activity, runs each service the app starts, lets time pass, follows each
 * activity the app starts and prints every screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = SyncServer.start();
        try {
            Application app = TestSupport.app();
            ShadowApplication phone = shadowOf(app);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Pops one pending started-activity intent, if there is one, so the loop below only
            // follows activities the app starts itself.
            phone.getNextStartedActivity();
            open(launch);
            // Each round sleeps 200 ms of real time and then advances the looper by 500 ms, so the
            // app's own threads can post their results. Opening an activity resets the counter, so
            // the run ends only after ten rounds in a row with no new screen.
            for (int idleRounds = 0; idleRounds < 10; idleRounds++) {
                Thread.sleep(200);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // The intent is only peeked here; runStartedService pops the same intent and runs
                // it. Looping until the queue is empty also catches services started by other
                // services.
                for (Intent service; (service = phone.peekNextStartedService()) != null; ) {
                    System.out.println("-- service " + service.getComponent().getShortClassName());
                    TestSupport.runStartedService();
                }
                // The update clause resets idleRounds after each activity is opened.
                for (Intent next; (next = phone.getNextStartedActivity()) != null; idleRounds = 0) {
                    open(next);
                }
            }
        } finally {
            server.stop(0);
        }
    }

    private static void open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so only explicit intents can be followed.
        // setup drives the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        TestSupport.idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        // Resetting the toast after printing it means each later screen reports only its own
        // toast.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    /**
     * A view that is not VISIBLE is skipped with all its children. The walk is depth first and
     * prints only TextViews with non-empty text, buttons included, since Button extends TextView.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
