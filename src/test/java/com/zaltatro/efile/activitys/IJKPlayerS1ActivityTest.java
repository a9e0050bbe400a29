/*
 * Drives IJKPlayerS1Activity under Robolectric against BackendStub's channels, which
 * LiveTestSupport sets up before each test and tears down after. Each test starts the player
 * through start and uses waitPlaying until SeparateS1Product's current channel and the video view
 * agree. It then sends keys through onKeyUp/onKeyDown or LiveTestSupport.press. It checks channel
 * changes, dialogs, fragments found by tag, the history and favourite tables and the requests the
 * server recorded. The record path and the update info are changed only inside try blocks and put
 * back in finally, since they are static and shared by every test.
 */
package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.services.FloatingService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.utils.VideoRecordPathUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import stubs.backend.BackendStub;

/**
 * The full-screen live player (IJKPlayerS1Activity) on the backend stand-in's channels. In the "News"
 * category, sorted A-Z, the channels are 1. City Today (103), 2. News One HD (101), 3. World Report (102); the
 * "Sport" category holds Sport Arena (201) and Ball Channel (202).
 */
@RunWith(RobolectricTestRunner.class)
public class IJKPlayerS1ActivityTest {
    /**
     * Set by start; tearDown shuts the activity down only when it is non-null, and
     * aFavouriteSurvivesARestart nulls it after its own shutdown.
     */
    private ActivityController<IJKPlayerS1Activity> controller;
    /**
     * Gives the recording test a fresh directory to use as the record path, removed after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Loads the login and the channel list before any test builds the player.
        LiveTestSupport.setUpChannels();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        LiveTestSupport.tearDown();
    }

    private IJKPlayerS1Activity start() {
        controller = Robolectric.buildActivity(IJKPlayerS1Activity.class).setup();
        return controller.get();
    }

    /**
     * Two passes: each waits up to 10 s for the player to play liveId while it is the current
     * channel, then lets 300 ms pass. The second pass catches a switch that lands just after the
     * first match, so a channel that only passes through liveId fails the final assertions.
     */
    private void waitPlaying(IJKPlayerS1Activity activity, String liveId) throws Exception {
        IjkVideoView player = activity.findViewById(R.id.home_liv_ijk_player);
        // the channel changes first, the player a frame later: wait, let the binding run, wait again
        for (int pass = 0; pass < 2; pass++) {
            LiveTestSupport.waitFor(() -> player.isPlaying() && SeparateS1Product.getCurrLive() != null
                    && liveId.equals(SeparateS1Product.getCurrLive().getId()), 10000);
            // A condition that never holds makes waitFor just let the time run out; tests
            // throughout use it as a pause.
            LiveTestSupport.waitFor(() -> false, 300);
        }
        assertEquals(liveId, SeparateS1Product.getCurrLive().getId());
        assertTrue("player prepared and playing " + liveId, player.isPlaying());
    }


    private static void keyUp(IJKPlayerS1Activity activity, int keyCode) {
        // Calls the handler directly with a fresh event, bypassing focus and the view tree;
        // LiveTestSupport.press is used where focus matters.
        activity.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private static void keyDown(IJKPlayerS1Activity activity, int keyCode) {
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void playsTheFirstChannelFullScreen() throws Exception {
        IJKPlayerS1Activity activity = start();
        // 103 is first because City Today leads the A-Z list.
        waitPlaying(activity, "103");
        BackendStub.Request request = BackendStub.lastRequest("/api/v1/live/media/103.m3u8");
        assertNotNull(request);
        // The stream request carries the login token as a query parameter.
        assertEquals(LiveTestSupport.TOKEN, request.query.get("token"));
        // the first frame hides the placeholder image; the channel goes into the history
        assertEquals(View.GONE, activity.findViewById(R.id.home_liv_ijk_player_iv).getVisibility());
        assertEquals("103", DB_DAO.getInstance(activity).getHisList().get(0).getId());
    }

    @Test
    public void upAndDownChangeChannelAndWrap() throws Exception {
        IJKPlayerS1Activity activity = start();
        waitPlaying(activity, "103");
        // From 103 (first), UP goes to 101 (second), DOWN returns to 103, and DOWN again wraps to
        // 102, the last of the three.
        keyUp(activity, KeyEvent.KEYCODE_DPAD_UP);
        waitPlaying(activity, "101");
        keyUp(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        waitPlaying(activity, "103");
        keyUp(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        waitPlaying(activity, "102");
    }

    /** The user leaves the player (the home key) and comes back to it: the channel plays again. */
    @Test
    public void theChannelPlaysAgainWhenTheUserComesBack() throws Exception {
        IJKPlayerS1Activity activity = start();
        waitPlaying(activity, "103");
        // pause then stop is what the home key causes; the video must not be playing while
        // stopped.
        controller.pause().stop();
        assertFalse(((IjkVideoView) activity.findViewById(R.id.home_liv_ijk_player)).isPlaying());
        // restart then resume is how Android brings a stopped activity back.
        controller.restart().resume();
        waitPlaying(activity, "103");
    }

    @Test
    public void digitsPickTheChannelByNumberAfterFiveSeconds() throws Exception {
        IJKPlayerS1Activity activity = start();
        waitPlaying(activity, "103");
        // A lone 3 picks channel number 3, World Report (102).
        keyDown(activity, KeyEvent.KEYCODE_3);
        // 6 s of looper time passes the 5 s wait after the last digit.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitPlaying(activity, "102");
    }

    @Test
    public void digitsRules_leadingZeroAndNumbersPastTheListAreIgnored() throws Exception {
        IJKPlayerS1Activity activity = start();
        waitPlaying(activity, "103");
        // A leading 0 is ignored and 9 is past the 3 channels, so after the wait 103 still plays.
        keyDown(activity, KeyEvent.KEYCODE_0);
        keyDown(activity, KeyEvent.KEYCODE_9);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("103", SeparateS1Product.getCurrLive().getId());
        // "2" then "1" within 5 s is 21, past the 3 channels: channel 2 stays chosen
        keyDown(activity, KeyEvent.KEYCODE_2);
        keyDown(activity, KeyEvent.KEYCODE_1);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitPlaying(activity, "101");
    }

    @Test
    public void theOkListClosesRightAfterItsListChanges() throws Exception {
        IJKPlayerS1Activity activity = start();
        waitPlaying(activity, "103");
        // ENTER opens the OK list; the 200 ms pause lets its fragment be added.
        keyUp(activity, KeyEvent.KEYCODE_ENTER);
        LiveTestSupport.waitFor(() -> false, 200);
        DialogFragment okList = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FragmentOkList");
        ((ListView) okList.getView().findViewById(R.id.channel_list_listview)).setSelection(2);
        LiveTestSupport.waitFor(() -> false, 100);
        okList.dismiss();
        // Counted after the dismiss, so any later request would be one the closed list made.
        int titleRequests = titleRequests();
        // the guide titles of the listed channels were due a second after the change: the closed list asks none
        LiveTestSupport.waitFor(() -> false, 1500);
        assertEquals(titleRequests, titleRequests());
    }

    private static int titleRequests() {
        // Counts every request ever made on the title path, not just the last one.
        return (int) BackendStub.requests().stream().filter(r -> r.path.equals("/api/v1/live/epg/title")).count();
    }

    /**
     * PiP from the info bar's menu, with a remote's keys, the floating window holding a channel of another
     * category: Restore and Full screen play that channel with its category, the open bar names it and UP steps
     * from it; Full screen and Close stop the floating window.
     */
    @Test
    public void pipChoicesFromTheInfoBarShowThePlayingChannelAndStopTheFloatingWindow() throws Exception {
        // Set before start so the player opens on Sport Arena, in another category than the
        // channel the floating window will hold.
        SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId("201"));
        IJKPlayerS1Activity activity = start();
        waitPlaying(activity, "201");
        // Overlay permission lets the floating window be shown, and leaving touch mode lets keys
        // move focus as with a remote.
        ShadowSettings.setCanDrawOverlays(true);
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        // World Report in the floating window, as the OK list's menu sets it
        activity.iPipSet(SeparateS1Product.getLiveByLiveId("102"));
        // The running-service list must include FloatingService before the PiP choices act on it.
        floatingWindowRuns(activity, true);

        // Option 2 plays 102 in the player with its News category, so UP then steps within News to
        // 103.
        choosePip(activity, 2);
        waitPlaying(activity, "102");
        assertBarShows(activity, "World Report");
        LiveTestSupport.press(KeyEvent.KEYCODE_DPAD_UP);
        waitPlaying(activity, "103");

        // Option 1 plays 201, puts it first in the history and stops FloatingService; UP then
        // steps within its own category to 202.
        choosePip(activity, 1);
        waitPlaying(activity, "201");
        assertEquals("201", DB_DAO.getInstance(activity).getHisList().get(0).getId());
        assertBarShows(activity, "Sport Arena");
        assertFloatingWindowStopped(activity);
        LiveTestSupport.press(KeyEvent.KEYCODE_DPAD_UP);
        waitPlaying(activity, "202");

        // Option 0 starts the floating window again, marked running by hand, and option 3 stops
        // it.
        choosePip(activity, 0);
        floatingWindowRuns(activity, true);
        choosePip(activity, 3);
        assertFloatingWindowStopped(activity);
    }

    /** The host's list of running services, holding the floating window or not. */
    private static void floatingWindowRuns(IJKPlayerS1Activity activity, boolean runs) {
        // getRunningServices answers from the list set here, so the activity sees FloatingService
        // as running only when this puts it in.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(activity, FloatingService.class);
        Shadows.shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(runs ? Collections.singletonList(info) : Collections.emptyList());
    }

    private static void assertFloatingWindowStopped(IJKPlayerS1Activity activity) {
        // getNextStoppedService takes the oldest stop not yet read, so each call checks one stop.
        Intent stopped = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(FloatingService.class.getName(), stopped.getComponent().getClassName());
        // After the stop the service is also dropped from the running list, matching what the
        // activity will query next.
        floatingWindowRuns(activity, false);
    }

    /** MENU opens the bar unless it is open, RIGHT to its PiP button, OK, then DOWN to the option and OK. */
    private static void choosePip(IJKPlayerS1Activity activity, int option) {
        if (activity.getSupportFragmentManager().findFragmentByTag("FragmentInforbar") == null) {
            LiveTestSupport.press(KeyEvent.KEYCODE_MENU);
        }
        View pip = activity.getSupportFragmentManager().findFragmentByTag("FragmentInforbar").getView()
                .findViewById(R.id.info_bar_pip);
        // At most 20 RIGHT presses, so a PiP button that never gets focus fails the assertion
        // instead of looping.
        for (int i = 0; i < 20 && !pip.isFocused(); i++) {
            LiveTestSupport.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        assertTrue(pip.isFocused());
        LiveTestSupport.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // The PiP choices open in the latest alert dialog's sort_list.
        ListView options = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.sort_list);
        String chosen = activity.getResources().getStringArray(R.array.array_pip)[option];
        // Up to 5 DOWN presses, stopping once the list has focus with the chosen label selected;
        // the label comes from array_pip, so the index follows that array's order.
        for (int i = 0; i < 5 && !(options.hasFocus() && chosen.equals(options.getSelectedItem())); i++) {
            LiveTestSupport.press(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        assertTrue(options.hasFocus());
        assertEquals(chosen, options.getSelectedItem());
        LiveTestSupport.press(KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** The open info bar names the channel. */
    private static void assertBarShows(IJKPlayerS1Activity activity, String title) {
        Fragment bar = activity.getSupportFragmentManager().findFragmentByTag("FragmentInforbar");
        assertNotNull(bar);
        TextView program = bar.getView().findViewById(R.id.inforbar_program);
        assertTrue(program.getText().toString(), program.getText().toString().contains(title));
    }

    @Test
    public void enterOpensTheOkListWhoseMenuKeyOpensTheChannelMenuAndRightOpensTheChannelsGuide() throws Exception {
        IJKPlayerS1Activity activity = start();
        waitPlaying(activity, "103");
        keyUp(activity, KeyEvent.KEYCODE_ENTER);
        // Lets the OK list fragment be added before it is looked up by tag.
        LiveTestSupport.waitFor(() -> false, 200);
        DialogFragment okList = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FragmentOkList");
        ListView channels = okList.getView().findViewById(R.id.channel_list_listview);
        // the second row is browsed; MENU offers its menu, whose "add to favourites" keeps it
        channels.setSelection(1);
        LiveTestSupport.waitFor(() -> false, 200);
        Live browsed = (Live) channels.getSelectedItem();
        assertEquals("101", browsed.getId());
        // MENU on the list itself, not on the activity, so it acts on the browsed row.
        channels.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(menu.isShowing());
        ListView items = menu.findViewById(R.id.sort_list);
        // Index 3 of the sort array is the add-to-favourites label; the menu row is found by
        // matching that label.
        String addFav = activity.getResources().getStringArray(R.array.sort)[3];
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (addFav.equals(items.getAdapter().getItem(i))) {
                // A null view is passed; the click is taken by position.
                items.performItemClick(null, i, i);
            }
        }
        assertTrue(browsed.getIsFav());
        assertEquals("101", DB_DAO.getInstance(activity).getFavList().get(0).getId());

        // RIGHT opens the guide panes of the browsed channel, not of the one playing
        channels.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // The guide request must name 101, the browsed row, while 103 still plays.
        LiveTestSupport.waitFor(() -> BackendStub.lastRequest("/api/v1/live/epg") != null, 10000);
        assertEquals("101", BackendStub.lastRequest("/api/v1/live/epg").query.get("id"));
        View epgPane = okList.getView().findViewById(R.id.epgdate_rala);
        LiveTestSupport.waitFor(() -> epgPane.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, epgPane.getVisibility());
    }

    @Test
    public void recordingWritesTheStreamAndAChannelChangeOnlyOffersToStopIt() throws Exception {
        // Storage permissions are granted so recording can write its file.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Saved and put back in finally, since the path is a static field shared by every test.
        String saved = VideoRecordPathUtils.VideoRecordPath;
        VideoRecordPathUtils.VideoRecordPath = folder.getRoot().getPath() + "/recordPath/";
        try {
            IJKPlayerS1Activity activity = start();
            waitPlaying(activity, "103");
            keyUp(activity, KeyEvent.KEYCODE_MENU);
            Fragment inforbar = activity.getSupportFragmentManager().findFragmentByTag("FragmentInforbar");
            inforbar.getView().findViewById(R.id.info_bar_record).performClick();
            assertTrue(activity.doisRecord());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_rec).getVisibility());
            // The folder is fresh, so exactly one file is expected; its bytes arrive later, hence
            // the wait.
            File[] files = new File(VideoRecordPathUtils.VideoRecordPath).listFiles();
            assertEquals(1, files.length);
            LiveTestSupport.waitFor(() -> files[0].length() > 0, 10000);
            // the recording holds whole media segments of the stream, in the order they play
            StringBuilder stream = new StringBuilder();
            // Segments 0 to 2 are decoded as ISO-8859-1, which maps each byte to one char, so
            // contains() compares raw bytes; the recording must be one unbroken run of that byte
            // string.
            for (int i = 0; i < 3; i++) {
                stream.append(new String(Files.readAllBytes(new File(BackendStub.dataDir(), "api/v1/live/seg/" + i + ".ts").toPath()),
                        StandardCharsets.ISO_8859_1));
            }
            String recorded = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.ISO_8859_1);
            assertTrue("the stream is written", !recorded.isEmpty() && stream.toString().contains(recorded));

            // UP while recording does not change channel; it shows the stop question, and its
            // positive button stops the recording while 103 stays.
            keyUp(activity, KeyEvent.KEYCODE_DPAD_UP);
            AlertDialog stop = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(stop.isShowing());
            assertEquals(activity.getString(R.string.recordloading_stop),
                    Shadows.shadowOf(stop).getMessage().toString());
            stop.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("103", SeparateS1Product.getCurrLive().getId());
            assertFalse(activity.doisRecord());
            assertEquals(View.GONE, activity.findViewById(R.id.tv_rec).getVisibility());
        } finally {
            VideoRecordPathUtils.VideoRecordPath = saved;
        }
    }

    @Test
    public void menuOpensTheInfoBarWithTheCurrentProgramme() throws Exception {
        IJKPlayerS1Activity activity = start();
        waitPlaying(activity, "103");
        // Read straight from the server before the bar opens, so the expected title is the
        // programme on now by the wall clock.
        String current = currentProgrammeTitle("103");
        keyUp(activity, KeyEvent.KEYCODE_MENU);
        Fragment inforbar = activity.getSupportFragmentManager().findFragmentByTag("FragmentInforbar");
        assertNotNull(inforbar);
        TextView currEpg = inforbar.getView().findViewById(R.id.tv_currepg);
        LiveTestSupport.waitFor(() -> currEpg.getText().toString().contains(current), 10000);
        assertTrue(currEpg.getText().toString(), currEpg.getText().toString().contains(current));
        assertNotNull(BackendStub.lastRequest("/api/v1/live/epg/title"));
    }

    /** Feedback from the info bar reaches the report server with the chosen code; a new dialog starts unchosen. */
    @Test
    public void feedbackFromTheInfoBarReachesTheReportServerWithItsCode() throws Exception {
        IJKPlayerS1Activity activity = start();
        waitPlaying(activity, "103");
        keyUp(activity, KeyEvent.KEYCODE_MENU);
        View feedback = activity.getSupportFragmentManager().findFragmentByTag("FragmentInforbar").getView()
                .findViewById(R.id.info_bar_feedback);
        feedback.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The third choice must be reported to the server as the code 903.
        dialog.findViewById(R.id.rb_feedback_3).performClick();
        dialog.findViewById(R.id.btn_feedback_confirm).performClick();
        LiveTestSupport.waitFor(() -> !BackendStub.reports().isEmpty(), 10000);
        assertEquals(Collections.singletonList("903"), BackendStub.reports());

        // The dialog is opened again and confirmed without a choice; it must then still be
        // showing.
        feedback.performClick();
        android.app.Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.btn_feedback_confirm).performClick();
        assertTrue(second.isShowing());
    }

    @Test
    public void aLockedChannelAsksForTheCode() throws Exception {
        // locked as the OK list's menu does it
        Live locked = SeparateS1Product.getLiveByLiveId("101");
        // The lock is set on the loaded channel and stored in the lock table.
        locked.setIsLocked(true);
        DB_DAO.getInstance(RuntimeEnvironment.getApplication()).addLock(locked);
        LiveTestSupport.seedLogin();
        // Reloading the channel list after the table write shows the lock is read back from the
        // table, not only kept on the old object.
        LiveTestSupport.loadLiveData();
        assertTrue(SeparateS1Product.getLiveByLiveId("101").getIsLocked());

        IJKPlayerS1Activity activity = start();
        waitPlaying(activity, "103");
        // UP toward 101 must stop at the unlock dialog, with 103 still current.
        keyUp(activity, KeyEvent.KEYCODE_DPAD_UP);
        LiveTestSupport.waitFor(activity::isShowingUnlockDialog, 2000);
        assertTrue(activity.isShowingUnlockDialog());
        assertEquals("103", SeparateS1Product.getCurrLive().getId());
    }

    @Test
    public void aFavouriteSurvivesARestart() throws Exception {
        IJKPlayerS1Activity activity = start();
        waitPlaying(activity, "103");
        keyUp(activity, KeyEvent.KEYCODE_MENU);
        Fragment inforbar = activity.getSupportFragmentManager().findFragmentByTag("FragmentInforbar");
        inforbar.getView().findViewById(R.id.info_bar_fav).performClick();
        controller.pause().stop().destroy();
        // Nulled so tearDown does not take the destroyed activity through its lifecycle a second
        // time.
        controller = null;

        // the app starts again: login state, then the channel list from the server
        LiveTestSupport.seedLogin();
        LiveTestSupport.loadLiveData();
        // After the reload, 103 must come back marked as a favourite and first in the favourite
        // list.
        assertTrue(SeparateS1Product.getLiveByLiveId("103").getIsFav());
        assertEquals("103", SeparateS1Product.getFavList().get(0).getId());
    }

    /**
     * With P2P on in the update info (as the home screen's update check leaves it), the channel plays
     * through the engine's local proxy. The home screen's Live tab stops the engine in its onStop, which
     * Android runs after the full-screen player has started: the player keeps its stream.
     */
    @Test
    public void theChannelPlaysThroughTheEngineAndKeepsItsStreamWhenTheHomeScreenStops() throws Exception {
        UpdateInfo info = new UpdateInfo();
        // P2P on in the update info makes the player go through the engine.
        info.setP2p("1");
        HttpPostUpdateCheck.setUpdateInfo(info);
        try {
            IJKPlayerS1Activity activity = start();
            waitPlaying(activity, "103");
            IjkVideoView player = activity.findViewById(R.id.home_liv_ijk_player);
            // mPath is private in IjkVideoView, so it is read by reflection.
            Field path = IjkVideoView.class.getDeclaredField("mPath");
            path.setAccessible(true);
            String played = (String) path.get(player);
            // A loopback address that is not the server's base URL means the stream goes through
            // the engine's local proxy.
            assertTrue(played, played.startsWith("http://127.0.0.1:") && !played.startsWith(BackendStub.baseUrl()));
            assertTrue(played, played.endsWith("/api/v1/live/media/103.m3u8?token=" + LiveTestSupport.TOKEN));
            assertNotNull(BackendStub.lastRequest("/api/v1/live/seg/0.ts"));

            // Stops the engine as the home screen's Live tab does in its onStop.
            P2PUtils.getInstance().stopP2p();
            // the live playlist is read again every 2 s
            LiveTestSupport.waitFor(() -> false, 5000);
            // The path must not have changed, and the video must still be playing after the engine
            // stop.
            assertEquals(played, path.get(player));
            assertTrue(player.isPlaying());
        } finally {
            HttpPostUpdateCheck.setUpdateInfo(null);
        }
    }

    /**
     * Through the engine, the stand-in's "log in again" answer (HTTP 461 to a token it never issued) reaches
     * the player as that status: the player retries without P2P, then tells the user.
     */
    @Test
    public void aStatusOfTheServerReachesThePlayerThroughTheEngine() throws Exception {
        UpdateInfo info = new UpdateInfo();
        info.setP2p("1");
        HttpPostUpdateCheck.setUpdateInfo(info);
        // A token the server never issued, so the stream request is answered with HTTP 461.
        SeparateS1Product.setToken("never-issued");
        try {
            IJKPlayerS1Activity activity = start();
            String expected = activity.getString(R.string.player_error_461);
            LiveTestSupport.waitFor(() -> shows(expected), 10000);
            assertTrue(shows(expected));
        } finally {
            HttpPostUpdateCheck.setUpdateInfo(null);
        }
    }

    private static boolean shows(String text) {
        // Every dialog shown so far is checked, not only the latest, as long as it is still
        // showing.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && LiveTestSupport.showsText(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    /** The stand-in's programme on the channel now, read from its title reply. */
    static String currentProgrammeTitle(String liveId) throws Exception {
        // Asks the server directly with the test token, the same way the player's title request is
        // authorised.
        HttpURLConnection conn = (HttpURLConnection) new URL(BackendStub.baseUrl()
                + "/api/v1/live/epg/title?id=" + liveId).openConnection();
        conn.setRequestProperty("x-token", LiveTestSupport.TOKEN);
        try (InputStream in = conn.getInputStream()) {
            JsonArray titles = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonArray.class);
            // start and stop are epoch seconds, so the milliseconds are divided by 1000. A
            // programme counts when start <= now < stop: with start 1000 and stop 2000, now 1000
            // matches and now 2000 does not.
            long now = System.currentTimeMillis() / 1000;
            for (int i = 0; i < titles.size(); i++) {
                JsonObject p = titles.get(i).getAsJsonObject();
                if (p.get("start").getAsLong() <= now && now < p.get("stop").getAsLong()) {
                    return p.get("title").getAsString();
                }
            }
        }
        // Reached when no programme covers the current second.
        throw new AssertionError("no current programme");
    }
}
