/*
 * Robolectric tests of the home screen's Live-tab preview, picture-in-picture through
 * FloatingService, the speed test and the catch-up playback controls, all run against BackendStub
 * on a reset database with a seeded login. The screen under test goes in controller, the player it
 * was opened from in liveController and a started FloatingService in service; tearDown destroys
 * whichever are set. openSpeedTest and openCatchUp walk the full-screen player's UI to the screen
 * under test and leave their controllers in those fields. ArcView's private fields are read by
 * reflection to check what a gauge shows and where its pointer stands. Swapped stub handlers are
 * restored with LiveBackend.register in finally blocks.
 */
package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.fragments.FragmentChannel;
import com.zaltatro.efile.activitys.services.FloatingService;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.view.ArcView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;

import stubs.backend.BackendStub;
import stubs.backend.LiveBackend;

/**
 * More live jobs on the backend stand-in: the home's Live-tab preview, picture-in-picture and the
 * speed test.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMoreTest {
    /**
     * The screen under test; liveController holds the full-screen player it was opened from, kept
     * apart so both get torn down.
     */
    private ActivityController<?> controller;
    private ServiceController<FloatingService> service;
    private ActivityController<?> liveController;

    @Before
    public void setUp() throws Exception {
        // Each test starts on an empty database, then a running stub and a stored login, in that
        // order.
        LiveTestSupport.resetDatabase();
        LiveTestSupport.startBackend();
        LiveTestSupport.seedLogin();
    }

    @After
    public void tearDown() {
        // The floating service is destroyed before the activities.
        if (service != null) {
            service.destroy();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (liveController != null) {
            liveController.pause().stop().destroy();
        }
        LiveTestSupport.tearDown();
    }

    @Test
    public void theHomeLiveTabPreviewPlaysTheFirstChannel() throws Exception {
        // Points the account's server list at the stub so the home screen's login goes there.
        SeparateS1Product.getLoginSuccessInfo().setUrl_account(new String[]{BackendStub.baseUrl()});
        ActivityController<HomeS1Activity> home = Robolectric.buildActivity(HomeS1Activity.class).setup();
        controller = home;
        HomeS1Activity activity = home.get();
        // the stored-account login is refused by the stand-in; the test goes on as a successful one would
        LiveTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000);
        ShadowDialog.getLatestDialog().dismiss();
        AccountSuccessInfo info = SeparateS1Product.getLoginSuccessInfo();
        info.setToken_value(LiveTestSupport.TOKEN);
        // The stored info is given the test token first, so later media requests carry that token.
        activity.loginSuccess(30, info);

        ViewPager pager = activity.findViewById(R.id.home_view_pager);
        // instantiateItem for position 0 returns the pager's first fragment, the Live tab, whose
        // binding exposes the preview player.
        FragmentChannel live = (FragmentChannel) pager.getAdapter().instantiateItem(pager, 0);
        IjkVideoView player = live.binding.homeLivIjkPlayer;
        LiveTestSupport.waitFor(player::isPlaying, 15000);
        assertTrue("the preview is prepared and playing", player.isPlaying());
        // The preview's stream is channel 103, and its request must carry the login token as a
        // query parameter.
        BackendStub.Request request = BackendStub.lastRequest("/api/v1/live/media/103.m3u8");
        assertNotNull(request);
        assertEquals(LiveTestSupport.TOKEN, request.query.get("token"));
    }

    @Test
    public void pipStartsTheFloatingWindowWithTheChannel() throws Exception {
        LiveTestSupport.loadLiveData();
        ActivityController<IJKPlayerS1Activity> player = Robolectric.buildActivity(IJKPlayerS1Activity.class).setup();
        controller = player;
        IJKPlayerS1Activity activity = player.get();
        LiveTestSupport.waitFor(() -> SeparateS1Product.getCurrLive() != null, 10000);
        // Grants the overlay permission a floating window needs.
        ShadowSettings.setCanDrawOverlays(true);
        // the player has started its own services (reminders) meanwhile
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
        }

        // The queue of started services was drained above, so the next one dequeued is the one
        // iPipSet starts.
        activity.iPipSet(SeparateS1Product.getLiveByLiveId("101"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(FloatingService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("playerurl"), started.getStringExtra("playerurl")
                .contains("/api/v1/live/media/101.m3u8"));
        // The channel's display name is also kept in the preferences under pip_name.
        assertEquals("News One HD", MySharedPreferences.getString(activity, "pip_name", ""));

        // The service is built from the captured intent so it receives the playerurl extra.
        service = Robolectric.buildService(FloatingService.class, started).create().startCommand(0, 1);
        WindowManager wm = (WindowManager) service.get().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract(wm);
        View window = null;
        // Searches the views added to the window manager for the one holding the video view; the
        // last match wins.
        for (View v : shadow.getViews()) {
            if (v.findViewById(R.id.video_view) != null) {
                window = v;
            }
        }
        assertNotNull("the floating window is shown", window);
        IjkVideoView floating = window.findViewById(R.id.video_view);
        LiveTestSupport.waitFor(floating::isPlaying, 10000);
        assertTrue("the floating player plays", floating.isPlaying());
    }

    /** Opens the speed test from the info bar of the full-screen player, once the channel plays. */
    private SpeedTestActivity openSpeedTest() throws Exception {
        // Waits for a play URL as well as a channel, since the speed test's first phase measures
        // the stream's own server.
        LiveTestSupport.loadLiveData();
        ActivityController<IJKPlayerS1Activity> live = Robolectric.buildActivity(IJKPlayerS1Activity.class).setup();
        liveController = live;
        LiveTestSupport.waitFor(() -> SeparateS1Product.getCurrLive() != null
                && SeparateS1Product.getCurrLive().getUrlPlay() != null, 10000);
        // MENU on key-up brings up the info bar fragment whose speed-test button is clicked next.
        live.get().onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        live.get().getSupportFragmentManager().findFragmentByTag("FragmentInforbar").getView()
                .findViewById(R.id.info_bar_speedtest).performClick();
        // The started intent is only recorded, so the speed test screen is built from it here.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SpeedTestActivity> speed = Robolectric.buildActivity(SpeedTestActivity.class, opened).setup();
        controller = speed;
        return speed.get();
    }

    private static int speedTestReads() {
        // Counts every recorded read of the test file; each run's first phase reads it once, so
        // the count tells how many runs began.
        return (int) BackendStub.requests().stream().filter(r -> r.path.equals("/resource/speedtest.ts")).count();
    }

    /** The speed a gauge of the speed test shows, in kb/s. */
    private static long gauge(SpeedTestActivity speed, int id) throws Exception {
        // mValue holds the gauge's text; its first space-separated token is the number, so "1500
        // kb/s" gives 1500.
        Field shown = ArcView.class.getDeclaredField("mValue");
        shown.setAccessible(true);
        return Long.parseLong(((String) shown.get(speed.findViewById(id))).split(" ")[0]);
    }

    /**
     * The first phase measures the stream's server, with ping and jitter; the network phase the server of the
     * list at the address in the setting speedtest_url: both are the stand-in, which sends at 2 Mb/s.
     */
    @Test
    public void theSpeedTestShowsTheStreamServersAndTheNetworksSpeedWithPingAndJitter() throws Exception {
        SpeedTestActivity speed = openSpeedTest();
        TextView ping = speed.findViewById(R.id.tv_pingvalue);
        TextView jitter = speed.findViewById(R.id.tv_jitter);
        TextView msg = speed.findViewById(R.id.tv_msg);
        speed.findViewById(R.id.bt_start).performClick();
        // The 45 s limit leaves time for both phases and for ping to get its " ms" suffix.
        LiveTestSupport.waitFor(() -> speed.getString(R.string.testfinish).equals(msg.getText().toString())
                && ping.getText().toString().endsWith(" ms"), 45000);
        assertEquals(speed.getString(R.string.testfinish), msg.getText().toString());
        assertTrue(ping.getText().toString(), ping.getText().toString().endsWith(" ms"));
        assertTrue(jitter.getText().toString(), jitter.getText().toString().endsWith(" ms"));
        // One run means exactly one read of the stream server's test file.
        assertEquals(1, speedTestReads());
        long server = gauge(speed, R.id.speedbardl);
        // At the stub's 2 Mb/s, 2048 kb/s, any reading above 0 and below 4096 kb/s, twice that
        // rate, is accepted.
        assertTrue(server + " kb/s", server > 0 && server < 4096);
        // The network phase must have fetched the server list and then downloaded from its server.
        assertNotNull(BackendStub.lastRequest("/backend-servers/servers.php"));
        assertNotNull(BackendStub.lastRequest("/speedtest/garbage.php"));
        long network = gauge(speed, R.id.netspeed_dl);
        assertTrue(network + " kb/s", network > 0 && network < 4096);
    }

    /** A gauge's pointer stands at the speed in Mb/s: 2047 kb/s is 2.0 Mb/s, a fifth of the arc's first half. */
    @Test
    public void aSpeedGaugesPointerStandsAtTheSpeedInMbPerSecond() throws Exception {
        ArcView gauge = new ArcView(RuntimeEnvironment.getApplication());
        // The javadoc's case: 2047 kb/s counts as 2.0 Mb/s, and 27 degrees being a fifth of the
        // first half makes that half span 135 degrees.
        gauge.setValue(2047);
        Field angle = ArcView.class.getDeclaredField("mIncludedAngle");
        angle.setAccessible(true);
        // The 0.01 tolerance means 2047 kb/s must land on the same angle as exactly 2.0 Mb/s, not
        // a hair below it.
        assertEquals(27f, (float) angle.get(gauge), 0.01f);
    }

    @Test
    public void theSpeedTestStartsAgainAfterARunWhoseServersFailed() throws Exception {
        SpeedTestActivity speed = openSpeedTest();
        // the stream's server answers no file; the fallback servers and the server list are at an address of
        // this machine where nothing answers
        MySharedPreferences.saveStringSec(speed, "speedtest_url", "http://127.0.0.1:1");
        TextView msg = speed.findViewById(R.id.tv_msg);
        // A 200 answer with an empty body: the stream server answers but sends no bytes to time.
        BackendStub.handle("/resource/speedtest.ts", request -> new BackendStub.Answer(200, "video/mp2t", new byte[0]));
        try {
            speed.findViewById(R.id.bt_start).performClick();
            LiveTestSupport.waitFor(() -> speed.getString(R.string.testfinish).equals(msg.getText().toString()), 20000);
        } finally {
            // Restored before the second run so its read gets the real file again.
            LiveBackend.register();
        }
        assertEquals(speed.getString(R.string.testfinish), msg.getText().toString());
        // A second start after a run whose servers all failed must be accepted.
        speed.findViewById(R.id.bt_start).performClick();
        // the second run begins again on the stream's own server
        LiveTestSupport.waitFor(() -> speedTestReads() == 2, 10000);
        assertEquals(2, speedTestReads());
    }

    /** Opens catch-up of yesterday's first programme on News One from the guide, as the player does. */
    private EpgActivity openCatchUp() throws Exception {
        LiveTestSupport.loadLiveData();
        SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId("101"));
        // This player's controller is stored in liveController only after the catch-up screen is
        // opened.
        ActivityController<IJKPlayerS1Activity> live = Robolectric.buildActivity(IJKPlayerS1Activity.class).setup();
        LiveTestSupport.waitFor(() -> SeparateS1Product.getCurrLive() != null
                && "101".equals(SeparateS1Product.getCurrLive().getId()), 10000);
        live.get().iInforbarShowEpg();
        ListView yesterday = live.get().getSupportFragmentManager().findFragmentByTag("FragmentEpgList")
                .getView().findViewById(R.id.lv_epg_time1);
        LiveTestSupport.waitFor(() -> yesterday.getAdapter() != null && yesterday.getAdapter().getCount() > 0, 10000);
        // Item 0 of yesterday's column is an ended programme, which opens catch-up as in the guide
        // tests.
        yesterday.performItemClick(null, 0, 0);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        liveController = live;
        ActivityController<EpgActivity> epg = Robolectric.buildActivity(EpgActivity.class, opened).setup();
        controller = epg;
        IjkVideoView player = epg.get().findViewById(R.id.premium_player);
        // Catch-up gets 20 s, twice the other playback waits.
        LiveTestSupport.waitFor(player::isPlaying, 20000);
        assertTrue("catch-up playing", player.isPlaying());
        return epg.get();
    }

    @Test
    public void inCatchUpOkOpensThePlaybackBarWhoseCenterKeyPausesAndResumes() throws Exception {
        EpgActivity activity = openCatchUp();
        IjkVideoView player = activity.findViewById(R.id.premium_player);
        // The centre key on the catch-up screen opens the playback bar as a dialog fragment.
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        DialogFragment bar = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FragmentPlaybackInforbar");
        assertNotNull(bar);
        assertTrue(bar.getDialog().isShowing());
        // Keys go to the bar's dialog: the first centre press pauses at once, the second resumes,
        // which is awaited.
        bar.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse("paused", player.isPlaying());
        bar.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        LiveTestSupport.waitFor(player::isPlaying, 5000);
        assertTrue("resumed", player.isPlaying());
    }

    @Test
    public void inCatchUpMenuOpensTheCatchUpMenuAndAProgrammeClickPlaysIt() throws Exception {
        EpgActivity activity = openCatchUp();
        // MENU opens the catch-up menu with the channel's programmes in a grid.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FragmentEpgMenu");
        assertNotNull(menu);
        assertTrue(menu.getDialog().isShowing());
        GridView programmes = menu.getView().findViewById(R.id.gv_menu_synopsis_serials_part);
        // Waits for at least two programmes so index 1 exists.
        LiveTestSupport.waitFor(() -> programmes.getAdapter() != null && programmes.getAdapter().getCount() > 1, 10000);
        EpgData second = (EpgData) programmes.getAdapter().getItem(1);
        programmes.performItemClick(null, 1, 1);
        // Waits until the latest replay request carries the second programme's start; the earlier
        // one from openCatchUp carries the first's.
        LiveTestSupport.waitFor(() -> {
            BackendStub.Request r = BackendStub.lastRequest("/api/v1/live/replay/101.m3u8");
            return r != null && String.valueOf(second.getStart()).equals(r.query.get("start"));
        }, 10000);
        assertEquals(String.valueOf(second.getStart()),
                BackendStub.lastRequest("/api/v1/live/replay/101.m3u8").query.get("start"));
    }

    @Test
    public void aCatchUpProgrammeThatFailsMovesOnToTheNextOnceTheErrorIsConfirmed() throws Exception {
        EpgActivity activity = openCatchUp();
        IjkVideoView player = activity.findViewById(R.id.premium_player);
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FragmentEpgMenu");
        GridView programmes = menu.getView().findViewById(R.id.gv_menu_synopsis_serials_part);
        LiveTestSupport.waitFor(() -> programmes.getAdapter() != null && programmes.getAdapter().getCount() > 1, 10000);
        EpgData second = (EpgData) programmes.getAdapter().getItem(1);
        // the replay of the chosen programme fails
        android.app.AlertDialog before = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Installed only after the menu has loaded, so only the chosen programme's replay gets the
        // 404.
        BackendStub.handle("/api/v1/live/replay/", request -> BackendStub.Answer.json(404, "{}"));
        try {
            programmes.performItemClick(null, 1, 1);
            LiveTestSupport.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != before, 10000);
        } finally {
            LiveBackend.register();
        }
        android.app.AlertDialog error = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("the player shows the error", error != before && error.isShowing());
        // The positive button confirms the error, after which the player moves on.
        error.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // the error's completion moves on to the programme after it
        LiveTestSupport.waitFor(player::isPlaying, 10000);
        assertTrue("the next programme plays", player.isPlaying());
        // A start later than the failed programme's shows the player went on to a following
        // programme.
        assertTrue(Long.parseLong(BackendStub.lastRequest("/api/v1/live/replay/101.m3u8").query.get("start")) > second.getStart());
    }
}
