/*
 * Boots the app end to end: it starts an HTTP backend with live and VOD handlers and a tracker,
 * points the app's stored server addresses at that backend, then launches WelcomeGuideActivity and
 * follows up to five started activities, saving a PNG of each. Each pass of the loop idles the
 * main looper, draws the window, ends a visible video and builds the next activity from the intent
 * the current one started. The loop ends when no intent is started, and the finally block stops
 * the tracker and backend whatever the outcome.
 */
package com.zaltatro.efile;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.zaltatro.efile.jointv.activity.WelcomeGuideActivity;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubs.backend.BackendStub;
import stubs.backend.LiveBackend;
import stubs.backend.VodBackend;
import stubs.tracker.TrackerStub;

/**
 * Starts the app the way its host would, here in Robolectric: the backend stand-in on 127.0.0.1, then the
 * launcher (WelcomeGuideActivity), following each screen that one screen opens, and saving a PNG of each
 * screen it reaches in target/screens. The host has no video decoder, so the boot video is ended as soon as
 * it shows. Not part of the test run (its name ends in App): run it with
 *   mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The update address in the resources names this port (the login screen reads the update info).
        System.setProperty(BackendStub.PORT_PROPERTY, "18080");
        // Started after the port property is set, so the backend binds that port.
        BackendStub.start();
        LiveBackend.register();
        VodBackend.register();
        // The P2P engine's tracker and signaling, on the port of the app's announce setting.
        TrackerStub.start(android.net.Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.p2p_announce)).getPort());
        try {
            // The app reads its account server list from this setting: point it at the stand-in.
            MySharedPreferences.saveStringSec(RuntimeEnvironment.getApplication(), "aaa_account_url",
                    BackendStub.baseUrl());
            // ... and the report (feedback) server's address from this one.
            MySharedPreferences.saveStringSec(RuntimeEnvironment.getApplication(), "report_url", BackendStub.baseUrl());
            // ... and the speed test's fallback and server-list address from this one.
            MySharedPreferences.saveStringSec(RuntimeEnvironment.getApplication(), "speedtest_url", BackendStub.baseUrl());
            // The screens.dir system property overrides the output folder; mkdirs does nothing
            // when the folder already exists.
            File dir = new File(System.getProperty("screens.dir", "target/screens"));
            dir.mkdirs();
            // setup takes the activity through create, start and resume and makes it visible, so
            // its window has a laid-out size.
            Activity activity = Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
            // At most five screens; a screen that starts nothing sets activity to null and ends
            // the loop.
            for (int screen = 1; activity != null && screen <= 5; screen++) {
                shadowOf(Looper.getMainLooper()).idle();
                File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
                save(activity.getWindow().getDecorView(), png);
                System.out.println("screen " + screen + ": " + activity.getClass().getName() + " -> " + png);
                VideoView video = activity.findViewById(R.id.video_view);
                if (video != null && video.getVisibility() == View.VISIBLE) {
                    // Calls the view's registered completion listener directly, as at the end of
                    // playback, which lets the screen go on to its next activity.
                    shadowOf(video).getOnCompletionListener().onCompletion(new MediaPlayer());
                }
                // getNextStartedActivity consumes the intent, so each one is followed once; the
                // next activity is built with that intent so its extras arrive.
                Intent next = shadowOf(activity).getNextStartedActivity();
                activity = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        } finally {
            TrackerStub.stop();
            BackendStub.stop();
        }
    }

    private static void save(View root, File png) throws Exception {
        assertNotNull(root);
        // Sized from the laid-out decor view; with the native graphics mode the drawing produces
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
