package com.zaltatro.efile.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.SportActivity;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.DataFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.BindException;
import java.time.Duration;

import stubs.backend.BackendStub;

/** The sport schedule path the live player navigates to opens the schedule screen. */
@RunWith(RobolectricTestRunner.class)
public class MatchRouteTest {
    @Test
    public void matchPathOpensTheScheduleScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/jtv/match").navigation();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(next, 0));
    }

    /** The sport screen (opened from the home's Sport tab) marks the match already subscribed. */
    @Test
    public void theSportScreenMarksTheSubscribedMatchWhenItOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The resource sport_base_url names this port; another test run may hold it for a moment.
        System.setProperty(BackendStub.PORT_PROPERTY, "18080");
        for (int i = 0; ; i++) {
            try {
                BackendStub.start();
                break;
            } catch (BindException e) {
                if (i == 50) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
        DataFactory.mSubscribeMatchIdList.clear();
        Matches subscribed = new Matches();
        subscribed.setMatch_id("sp-2");
        subscribed.setKickoff("2026-03-07 20:30:00");
        subscribed.setScore1(-1);
        Dao_SubMatch.getInstance(app).add(subscribed);
        ActivityController<SportActivity> controller = null;
        try {
            controller = Robolectric.buildActivity(SportActivity.class,
                    new Intent(app, SportActivity.class).putExtra("menutype", 0)).setup();
            ListView list = controller.get().findViewById(R.id.listview);
            long end = System.currentTimeMillis() + 15000;
            while ((list.getAdapter() == null || list.getAdapter().getCount() < 2) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            ListAdapter adapter = list.getAdapter();
            assertEquals(2, adapter.getCount());
            assertEquals("sp-2", ((Matches) adapter.getItem(1)).getMatch_id());
            assertEquals(View.INVISIBLE, adapter.getView(0, null, list).findViewById(R.id.iv_alarm).getVisibility());
            assertEquals(View.VISIBLE, adapter.getView(1, null, list).findViewById(R.id.iv_alarm).getVisibility());
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            Dao_SubMatch.getInstance(app).delete("sp-2");
            DataFactory.mSubscribeMatchIdList.clear();
            DataFactory.mMatchList.clear();
            BackendStub.stop();
            System.clearProperty(BackendStub.PORT_PROPERTY);
        }
    }
}
