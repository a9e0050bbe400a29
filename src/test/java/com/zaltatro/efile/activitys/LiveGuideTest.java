/*
 * Robolectric tests that drive the live player, its guide fragment, the catch-up screen, the
 * reminder service and the channel manage screen against BackendStub. They check on-screen text,
 * the channel state shared through SeparateS1Product, the rows DB_DAO stores and the requests the
 * stub recorded. Every activity is opened through start(), which records its controller so
 * tearDown can close it before LiveTestSupport.tearDown resets the shared state. Tests that swap a
 * stub handler restore LiveBackend.register in a finally block so later requests get the usual
 * answers. Results arrive after the triggering calls return, so each test polls with
 * LiveTestSupport.waitFor and a timeout.
 */
package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.services.AppointmentService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendStub;
import stubs.backend.LiveBackend;

/**
 * The guide, catch-up, reminders and the lock/hide screen of the live area, on the backend stand-in's channels
 * (101 News One and 102 World Report allow catch-up; the guide covers yesterday to the day after tomorrow).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGuideTest {
    /**
     * Every activity a test opened, in opening order; tearDown walks it so no activity outlives
     * its test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before each test so every test finds the same channel list in SeparateS1Product.
        LiveTestSupport.setUpChannels();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            // Takes each activity back down through pause, stop and destroy before the shared
            // state is reset below.
            c.pause().stop().destroy();
        }
        LiveTestSupport.tearDown();
    }

    /**
     * setup() runs create, start and resume, so the returned activity is already visible and has
     * begun its own loading.
     */
    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /**
     * Polls for up to 10 s until the current channel has this id; the assert then turns a timeout
     * into a failure naming the expected and actual ids.
     */
    private static void waitChannel(String liveId) throws Exception {
        LiveTestSupport.waitFor(() -> SeparateS1Product.getCurrLive() != null
                && liveId.equals(SeparateS1Product.getCurrLive().getId()), 10000);
        assertEquals(liveId, SeparateS1Product.getCurrLive().getId());
    }

    @Test
    public void theGuideShowsFourDays() throws Exception {
        IJKPlayerS1Activity activity = start(IJKPlayerS1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), IJKPlayerS1Activity.class));
        // The guide is opened only once the player has a current channel.
        LiveTestSupport.waitFor(() -> SeparateS1Product.getCurrLive() != null, 10000);
        activity.iInforbarShowEpg();
        int[] dates = {R.id.epg_date1, R.id.epg_date2, R.id.epg_date3, R.id.epg_date4};
        TextView last = activity.getSupportFragmentManager().findFragmentByTag("FragmentEpgList")
                .getView().findViewById(R.id.epg_date4);
        // The fourth date label being non-empty is taken as the sign that the guide's date row has
        // been filled.
        LiveTestSupport.waitFor(() -> last.getText().length() > 0, 10000);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("MM-dd");
        // Columns start at yesterday: column i is expected to show today minus one plus i, so
        // columns 1 to 4 cover yesterday through the day after tomorrow.
        LocalDate day = LocalDate.now().minusDays(1);
        android.view.View guide = activity.getSupportFragmentManager().findFragmentByTag("FragmentEpgList").getView();
        for (int i = 0; i < 4; i++) {
            String shown = ((TextView) guide.findViewById(dates[i])).getText().toString();
            // Only containment is checked, so a label may carry other text around its MM-dd date.
            assertTrue("column " + (i + 1) + ": " + shown, shown.contains(day.plusDays(i).format(format)));
        }
        // Yesterday's column must have at least one programme, proving the guide data and not just
        // the dates arrived.
        assertTrue(((ListView) guide.findViewById(R.id.lv_epg_time1)).getAdapter().getCount() > 0);
        assertNotNull(BackendStub.lastRequest("/api/v1/live/epg"));
    }

    @Test
    public void theGuidesPageButtonsDoNothingWhenTheGuideFailedToLoad() throws Exception {
        IJKPlayerS1Activity activity = start(IJKPlayerS1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), IJKPlayerS1Activity.class));
        LiveTestSupport.waitFor(() -> SeparateS1Product.getCurrLive() != null, 10000);
        // The failing handler is installed only after the channel is current, so only the guide's
        // own request gets the 500.
        BackendStub.handle("/api/v1/live/epg", request -> BackendStub.Answer.json(500, "{}"));
        android.view.View guide;
        try {
            activity.iInforbarShowEpg();
            guide = activity.getSupportFragmentManager().findFragmentByTag("FragmentEpgList").getView();
            // First waits for the guide's request to reach the stub.
            LiveTestSupport.waitFor(() -> BackendStub.lastRequest("/api/v1/live/epg") != null, 10000);
            // The condition never holds, so this just lets 500 ms pass for the failed answer to be
            // handled; waitFor returns at its timeout without failing, as the code after it relies
            // on.
            LiveTestSupport.waitFor(() -> false, 500);
        } finally {
            // Restored in finally so the usual answers return even if a wait above throws.
            LiveBackend.register();
        }
        // With no guide loaded, the page buttons must neither throw nor fill in the first date
        // label.
        guide.findViewById(R.id.epg_tv_pre).performClick();
        guide.findViewById(R.id.epg_tv_next).performClick();
        assertEquals("", ((TextView) guide.findViewById(R.id.epg_date1)).getText().toString());
    }

    @Test
    public void aPastProgrammeInTheGuidePlaysAsCatchUp() throws Exception {
        // the player starts on News One (catch-up allowed), the guide opens on it
        SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId("101"));
        // The current channel is set before the player starts, so the player and its guide open on
        // 101.
        IJKPlayerS1Activity live = start(IJKPlayerS1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), IJKPlayerS1Activity.class));
        waitChannel("101");
        live.iInforbarShowEpg();
        android.view.View guide = live.getSupportFragmentManager().findFragmentByTag("FragmentEpgList").getView();
        ListView yesterday = guide.findViewById(R.id.lv_epg_time1);
        LiveTestSupport.waitFor(() -> yesterday.getAdapter() != null && yesterday.getAdapter().getCount() > 0, 10000);
        // Item 0 of yesterday's column is a programme that has already ended, which the guide
        // offers as catch-up.
        EpgData past = (EpgData) yesterday.getAdapter().getItem(0);
        yesterday.performItemClick(null, 0, 0);

        // Robolectric only records the started intent; the catch-up screen is built from it by
        // hand further down.
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("catch-up screen opened", opened);
        assertEquals(EpgActivity.class.getName(), opened.getComponent().getClassName());
        // Choosing the programme also records 101 as the catch-up channel.
        assertEquals("101", SeparateS1Product.getCurEpgLive().getId());

        EpgActivity activity = start(EpgActivity.class, opened);
        IjkVideoView player = activity.findViewById(R.id.premium_player);
        LiveTestSupport.waitFor(player::isPlaying, 10000);
        assertTrue("catch-up playing", player.isPlaying());
        BackendStub.Request replay = BackendStub.lastRequest("/api/v1/live/replay/101.m3u8");
        assertNotNull(replay);
        // Start and stop are in seconds: start is the programme's start, offset its length, and
        // the duration is that length in ms. A 3600 s programme gives offset 3600 and a duration
        // of 3600000.
        assertEquals(String.valueOf(past.getStart()), replay.query.get("start"));
        assertEquals(String.valueOf(past.getStop() - past.getStart()), replay.query.get("offset"));
        assertEquals((past.getStop() - past.getStart()) * 1000L, player.getDuration());
    }

    @Test
    public void aReminderOpensTheAppointmentScreenWhenItIsDue() throws Exception {
        EpgData soon = new EpgData();
        soon.setLiveId("102");
        soon.setTitle("Soon");
        // Epoch seconds cast to int: the reminder falls due 2 s from now and its programme lasts
        // until an hour from now.
        soon.setStart((int) (System.currentTimeMillis() / 1000 + 2));
        soon.setStop((int) (System.currentTimeMillis() / 1000 + 3600));
        // The reminder is stored before the service starts, so the service finds it when it first
        // reads the database.
        DB_DAO.getInstance(RuntimeEnvironment.getApplication()).addSub(soon);
        // Flags 0 and start id 1, as for a plain startService.
        ServiceController<AppointmentService> service = Robolectric.buildService(AppointmentService.class).create().startCommand(0, 1);
        try {
            // A one-slot array lets the lambda hand back the intent it dequeued, since a lambda
            // can only capture effectively final locals; the 6 s wait covers the 2 s lead.
            Intent[] opened = new Intent[1];
            LiveTestSupport.waitFor(() -> (opened[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity()) != null, 6000);
            assertNotNull("reminder fired", opened[0]);
            assertEquals(AppointmentActivity.class.getName(), opened[0].getComponent().getClassName());
            // The due programme travels to the screen as a parcelable extra under
            // "EpgSubscribeBean".
            assertEquals("102", ((EpgData) opened[0].getParcelableExtra("EpgSubscribeBean")).getLiveId());
            // the service then drops the reminder it fired (on its timer's thread, after the start); DB_DAO
            // closes the database after each call, so the test reads it only once that thread is done
            LiveTestSupport.waitFor(() -> false, 1000);
            assertTrue(DB_DAO.getInstance(RuntimeEnvironment.getApplication()).getAllSubList().isEmpty());

            // the screen names channel and programme; OK switches to that channel
            AppointmentActivity reminder = start(AppointmentActivity.class, opened[0]);
            // Advances the main looper clock by a second so the screen's posted work runs before
            // its text is read.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            String tips = ((TextView) reminder.findViewById(R.id.tv_tips)).getText().toString();
            assertTrue(tips, tips.contains("World Report") && tips.contains("Soon"));
            // OK starts the player from the reminder screen and makes 102 the current channel.
            reminder.findViewById(R.id.bt_ok).performClick();
            assertEquals(IJKPlayerS1Activity.class.getName(),
                    Shadows.shadowOf(reminder).getNextStartedActivity().getComponent().getClassName());
            assertEquals("102", SeparateS1Product.getCurrLive().getId());
        } finally {
            // The service is destroyed even when an assertion above fails.
            service.destroy();
        }
    }

    @Test
    public void theManageScreenHidesAChannel() throws Exception {
        // KEY_SKIP_TYPE 1 puts the screen in the mode whose click hides a channel, as the asserts
        // below show.
        ChannelManageActivity activity = start(ChannelManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChannelManageActivity.class)
                        .putExtra(ChannelManageActivity.KEY_SKIP_TYPE, 1));
        ListView all = activity.findViewById(R.id.lv_prolist);
        int position = -1;
        // The scan keeps the last position holding 101; -1 remains if none does.
        for (int i = 0; i < all.getAdapter().getCount(); i++) {
            if ("101".equals(((Live) all.getAdapter().getItem(i)).getId())) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        // The view argument is null; only the position and id are passed to the click listener.
        all.performItemClick(null, position, position);
        assertTrue(SeparateS1Product.getLiveByLiveId("101").getIsHidden());
        // The database starts empty for this test, so the hidden channel is the first row.
        assertEquals("101", DB_DAO.getInstance(activity).getHiddList().get(0).getId());

        // the next channel list keeps it hidden, and the player's channel-up skips it (News A-Z: 103, 101, 102)
        LiveTestSupport.seedLogin();
        LiveTestSupport.loadLiveData();
        assertTrue(SeparateS1Product.getLiveByLiveId("101").getIsHidden());
        IJKPlayerS1Activity player = start(IJKPlayerS1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), IJKPlayerS1Activity.class));
        // The player opens on 103, the first channel in News A-Z order; channel-up from there
        // lands on 102 because 101 is skipped.
        waitChannel("103");
        player.onKeyUp(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
        waitChannel("102");
    }

    @Test
    public void theManageScreenLocksAChannelAndUnlocksIt() throws Exception {
        // KEY_SKIP_TYPE 2 puts the screen in the mode whose click locks a channel.
        ChannelManageActivity activity = start(ChannelManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChannelManageActivity.class)
                        .putExtra(ChannelManageActivity.KEY_SKIP_TYPE, 2));
        ListView all = activity.findViewById(R.id.lv_prolist);
        for (int i = 0; i < all.getAdapter().getCount(); i++) {
            if ("102".equals(((Live) all.getAdapter().getItem(i)).getId())) {
                all.performItemClick(null, i, i);
            }
        }
        assertTrue(SeparateS1Product.getLiveByLiveId("102").getIsLocked());
        assertEquals("102", DB_DAO.getInstance(activity).getLockList().get(0).getId());
        assertFalse("locking does not hide", SeparateS1Product.getLiveByLiveId("102").getIsHidden());

        // the right list holds the locked channel; a click there unlocks it
        ListView locked = activity.findViewById(R.id.lv_removelist);
        // Runs the posted work that refreshes the right-hand list before its count is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, locked.getAdapter().getCount());
        // Position 0 is the only entry, the channel locked above.
        locked.performItemClick(null, 0, 0);
        assertFalse(SeparateS1Product.getLiveByLiveId("102").getIsLocked());
        assertTrue(DB_DAO.getInstance(activity).getLockList().isEmpty());
    }
}
