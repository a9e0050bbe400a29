package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.services.AppointmentService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.httppost.HttpPostEpgGet;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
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

/**
 * The guide, catch-up, reminders and the lock/hide screen of the live area, on the backend stand-in's channels
 * (101 News One and 102 World Report allow catch-up; the guide covers yesterday to the day after tomorrow).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGuideTest {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        LiveTestSupport.resetDatabase();
        LiveTestSupport.startBackend();
        LiveTestSupport.seedLogin();
        LiveTestSupport.loadLiveData();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        LiveTestSupport.tearDown();
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** The channel's guide fetched with the app's own request, as the OK list's EPG pane does. */
    private static EpgInfo fetchGuide(Live live) throws Exception {
        EpgInfo[] got = new EpgInfo[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 200) {
                    got[0] = (EpgInfo) msg.obj;
                }
            }
        };
        new HttpPostEpgGet(RuntimeEnvironment.getApplication(), handler, live).toEpgGetForPostV4(0);
        LiveTestSupport.waitFor(() -> got[0] != null, 10000);
        assertNotNull("guide of " + live.getId(), got[0]);
        return got[0];
    }

    @Test
    public void theGuideShowsFourDays() throws Exception {
        IJKPlayerS1Activity activity = start(IJKPlayerS1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), IJKPlayerS1Activity.class));
        LiveTestSupport.waitFor(() -> SeparateS1Product.getCurrLive() != null, 10000);
        activity.iInforbarShowEpg();
        int[] dates = {R.id.epg_date1, R.id.epg_date2, R.id.epg_date3, R.id.epg_date4};
        TextView last = activity.getSupportFragmentManager().findFragmentByTag("FragmentEpgList")
                .getView().findViewById(R.id.epg_date4);
        LiveTestSupport.waitFor(() -> last.getText().length() > 0, 10000);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("MM-dd");
        LocalDate day = LocalDate.now().minusDays(1);
        android.view.View guide = activity.getSupportFragmentManager().findFragmentByTag("FragmentEpgList").getView();
        for (int i = 0; i < 4; i++) {
            String shown = ((TextView) guide.findViewById(dates[i])).getText().toString();
            assertTrue("column " + (i + 1) + ": " + shown, shown.contains(day.plusDays(i).format(format)));
        }
        assertTrue(((ListView) guide.findViewById(R.id.lv_epg_time1)).getAdapter().getCount() > 0);
        assertNotNull(BackendStub.lastRequest("/api/v1/live/epg"));
    }

    @Test
    public void aPastProgrammePlaysAsCatchUp() throws Exception {
        Live live = SeparateS1Product.getLiveByLiveId("101");
        EpgInfo guide = fetchGuide(live);
        long now = System.currentTimeMillis() / 1000;
        EpgData past = null;
        for (EpgData d : guide.getData()) {
            if (d.getStop() < now) {
                past = d;
            }
        }
        assertNotNull(past);
        // what the OK list's click on a past programme leaves before it opens "/jtv/epg"
        live.setEpgInfo(guide);
        live.setPlayingEpgData(past);
        SeparateS1Product.setCurEpgLive(live);

        EpgActivity activity = start(EpgActivity.class, new Intent(RuntimeEnvironment.getApplication(), EpgActivity.class));
        IjkVideoView player = activity.findViewById(R.id.premium_player);
        LiveTestSupport.waitFor(player::isPlaying, 10000);
        assertTrue("catch-up playing", player.isPlaying());
        BackendStub.Request replay = BackendStub.lastRequest("/api/v1/live/replay/101.m3u8");
        assertNotNull(replay);
        assertEquals(String.valueOf(past.getStart()), replay.query.get("start"));
        assertEquals(String.valueOf(past.getStop() - past.getStart()), replay.query.get("offset"));
        assertEquals((past.getStop() - past.getStart()) * 1000L, player.getDuration());
    }

    @Test
    public void aReminderOpensTheAppointmentScreenWhenItIsDue() throws Exception {
        EpgData soon = new EpgData();
        soon.setLiveId("102");
        soon.setTitle("Soon");
        soon.setStart((int) (System.currentTimeMillis() / 1000 + 2));
        soon.setStop((int) (System.currentTimeMillis() / 1000 + 3600));
        DB_DAO.getInstance(RuntimeEnvironment.getApplication()).addSub(soon);
        ServiceController<AppointmentService> service = Robolectric.buildService(AppointmentService.class).create().startCommand(0, 1);
        try {
            Intent[] opened = new Intent[1];
            LiveTestSupport.waitFor(() -> (opened[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity()) != null, 6000);
            assertNotNull("reminder fired", opened[0]);
            assertEquals(AppointmentActivity.class.getName(), opened[0].getComponent().getClassName());
            assertEquals("102", ((EpgData) opened[0].getParcelableExtra("EpgSubscribeBean")).getLiveId());
            assertTrue(DB_DAO.getInstance(RuntimeEnvironment.getApplication()).getAllSubList().isEmpty());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void theManageScreenHidesAChannel() throws Exception {
        ChannelManageActivity activity = start(ChannelManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChannelManageActivity.class)
                        .putExtra(ChannelManageActivity.KEY_SKIP_TYPE, 1));
        ListView all = activity.findViewById(R.id.lv_prolist);
        int position = -1;
        for (int i = 0; i < all.getAdapter().getCount(); i++) {
            if ("101".equals(((Live) all.getAdapter().getItem(i)).getId())) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        all.performItemClick(null, position, position);
        assertTrue(SeparateS1Product.getLiveByLiveId("101").getIsHidden());
        assertEquals("101", DB_DAO.getInstance(activity).getHiddList().get(0).getId());

        // the next channel list keeps it hidden and out of its category
        LiveTestSupport.seedLogin();
        LiveTestSupport.loadLiveData();
        assertTrue(SeparateS1Product.getLiveByLiveId("101").getIsHidden());
        for (Live l : SeparateS1Product.getLiveListByCategory(10)) {
            assertFalse(l.getId(), "101".equals(l.getId()));
        }
    }
}
