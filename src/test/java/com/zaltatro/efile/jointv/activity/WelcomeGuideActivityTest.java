package com.zaltatro.efile.jointv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.HomeS1Activity;
import com.zaltatro.efile.activitys.LoginS1Activity;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;


/**
 * The launcher: this build's flavor plays the boot video (no guide), and when the video ends or
 * fails it opens the home screen for a stored account and the login screen otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeGuideActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher, checks it plays the boot video, ends the video and returns what it opened. */
    private Intent launchAndEndVideo(boolean withError) {
        WelcomeGuideActivity activity = Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
        VideoView video = activity.findViewById(R.id.video_view);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_welcom).getVisibility());
        ShadowVideoView shadowVideo = shadowOf(video);
        if (withError) {
            shadowVideo.getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } else {
            shadowVideo.getOnCompletionListener().onCompletion(new MediaPlayer());
        }
        assertTrue(activity.isFinishing());
        assertFalse(MySharedPreferences.getBooleanValue(app, "first_open", true));
        return shadowOf(activity).getNextStartedActivity();
    }

    private void seedStoredAccount() {
        MySharedPreferences.saveStringSec(app, "register_eidt1", "SN0001");
        MySharedPreferences.saveLongValue(app, "regTimeLong", System.currentTimeMillis() / 1000);
    }

    @Test
    public void withoutStoredAccountTheVideoEndsOnTheLoginScreen() {
        Intent next = launchAndEndVideo(false);
        assertEquals(LoginS1Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isStartByUser", false));
    }

    @Test
    public void withStoredAccountAFailedVideoStillOpensHome() {
        seedStoredAccount();
        Intent next = launchAndEndVideo(true);
        assertEquals(HomeS1Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ischeckupdate", false));
    }

    @Test
    public void onAPhoneALoginOlderThan60DaysGoesBackToLogin() {
        seedStoredAccount();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true);
        MySharedPreferences.saveLongValue(app, "login_timestamp", System.currentTimeMillis() - 61L * 24 * 60 * 60 * 1000);
        Intent next = launchAndEndVideo(false);
        assertEquals(LoginS1Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void onATvBoxTheLoginAgeIsNotChecked() {
        seedStoredAccount();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
        MySharedPreferences.saveLongValue(app, "login_timestamp", System.currentTimeMillis() - 61L * 24 * 60 * 60 * 1000);
        Intent next = launchAndEndVideo(false);
        assertEquals(HomeS1Activity.class.getName(), next.getComponent().getClassName());
    }
}
