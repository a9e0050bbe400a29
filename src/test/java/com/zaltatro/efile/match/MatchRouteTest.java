/*
 * Robolectric tests of the match route, the sport list screen, the subscription poll service and
 * the league keys, run against local HTTP servers on port 18080. Two tests start BackendStub there
 * and one binds a plain ServerSocket there that accepts and never answers. All of them share the
 * static lists in DataFactory, so each test clears them before it runs and again in its finally
 * block, which keeps one test's leftovers from changing another's result. Both helpers that bind
 * the port retry for a while, because an earlier run may still be holding it.
 */
package com.zaltatro.efile.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.SportActivity;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.SubscribeMatchServier;
import com.zaltatro.efile.match.model.DataFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import stubs.backend.BackendStub;

/** The sport schedule path the live player navigates to opens the schedule screen. */
@RunWith(RobolectricTestRunner.class)
public class MatchRouteTest {
    @Test
    public void matchPathOpensTheScheduleScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // navigation() is called without a Context, and the started Intent is then read from the
        // shadow of the Application, which Robolectric records instead of really launching it.
        ARouter.getInstance().build("/jtv/match").navigation();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // resolveActivity only succeeds if the manifest declares the target activity, so a route
        // to an undeclared class fails here and not only when the app runs.
        assertNotNull(app.getPackageManager().resolveActivity(next, 0));
    }

    /** The sport screen (opened from the home's Sport tab) marks the match already subscribed. */
    @Test
    public void theSportScreenMarksTheSubscribedMatchWhenItOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startSportBackend();
        // The list is static and may hold entries left by another test, which would change which
        // rows are marked.
        DataFactory.mSubscribeMatchIdList.clear();
        Matches subscribed = new Matches();
        subscribed.setMatch_id("sp-2");
        subscribed.setKickoff("2026-03-07 20:30:00");
        subscribed.setScore1(-1);
        // The subscription is stored through Dao_SubMatch, and the finally block deletes it by the
        // same id, "sp-2", so later tests do not see it.
        Dao_SubMatch.getInstance(app).add(subscribed);
        ActivityController<SportActivity> controller = null;
        try {
            controller = Robolectric.buildActivity(SportActivity.class,
                    new Intent(app, SportActivity.class).putExtra("menutype", 0)).setup();
            ListView list = controller.get().findViewById(R.id.listview);
            // The list is filled from the server's answer, which does not arrive on the main
            // thread at once. Each round runs 100 ms of main-looper work and then sleeps, for at
            // most 15 s. If the deadline passes, the assertions below fail with the count they
            // find.
            long end = System.currentTimeMillis() + 15000;
            while ((list.getAdapter() == null || list.getAdapter().getCount() < 2) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            ListAdapter adapter = list.getAdapter();
            assertEquals(2, adapter.getCount());
            assertEquals("sp-2", ((Matches) adapter.getItem(1)).getMatch_id());
            // Passing a null convertView makes the adapter inflate a new row, so the alarm icon's
            // visibility comes only from that row's item. Row 0 is not subscribed and row 1 is
            // "sp-2".
            assertEquals(View.INVISIBLE, adapter.getView(0, null, list).findViewById(R.id.iv_alarm).getVisibility());
            assertEquals(View.VISIBLE, adapter.getView(1, null, list).findViewById(R.id.iv_alarm).getVisibility());
        } finally {
            if (controller != null) {
                // The activity is torn down before the backend stops, so its callbacks do not run
                // against a closed server.
                controller.pause().stop().destroy();
            }
            Dao_SubMatch.getInstance(app).delete("sp-2");
            DataFactory.mSubscribeMatchIdList.clear();
            DataFactory.mMatchList.clear();
            BackendStub.stop();
            // Clearing the property makes a later BackendStub.start() fall back to its default of
            // any free port.
            System.clearProperty(BackendStub.PORT_PROPERTY);
        }
    }

    /** A subscribed match whose poll fails stays subscribed, and the reminder service's poll goes on. */
    @Test
    public void aFailedMatchPollLeavesTheReminderServiceRunning() throws Exception {
        startSportBackend();
        DataFactory.mSubscribeMatchIdList.clear();
        for (String id : new String[]{"sp-0", "sp-2"}) {
            Matches subscribed = new Matches();
            subscribed.setMatch_id(id);
            subscribed.setKickoff("2020-03-07 20:30:00");
            DataFactory.mSubscribeMatchIdList.add(subscribed);
        }
        ServiceController<SubscribeMatchServier> service = Robolectric.buildService(SubscribeMatchServier.class).create().startCommand(0, 1);
        try {
            // the stand-in knows no match sp-0: its poll fails
            service.get().submatch();
            // This loop only sleeps and never idles the main looper. It ends when BackendStub has
            // recorded a /sport/match request for "sp-2", or after 10 s.
            long end = System.currentTimeMillis() + 10000;
            while (polled("sp-2") == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertNotNull("the poll went on past the failed one", polled("sp-2"));
            // Both entries are still there, so the failed poll for "sp-0" did not remove its
            // subscription.
            assertEquals(2, DataFactory.mSubscribeMatchIdList.size());
        } finally {
            service.destroy();
            DataFactory.mSubscribeMatchIdList.clear();
            BackendStub.stop();
            System.clearProperty(BackendStub.PORT_PROPERTY);
        }
    }

    /** Left and right on the league selector, before the schedule has come, leave the screen as it is. */
    @Test
    public void theLeagueKeysBeforeTheScheduleHasComeLeaveTheScreenAsItIs() throws Exception {
        DataFactory.mSubscribeMatchIdList.clear();
        ActivityController<MainActivity> controller = null;
        // the sport server takes the schedule's request and doesn't answer it yet
        try (ServerSocket server = silentSportServer()) {
            // setup() sends the schedule request, and accept() below blocks until that connection
            // arrives. The 10 s SoTimeout makes the test fail with a SocketTimeoutException if it
            // never does.
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            // The accepted socket stays open and unanswered while the keys are sent, so the
            // schedule is still pending when they arrive.
            try (Socket request = server.accept()) {
                View league = controller.get().findViewById(R.id.league_layout);
                assertTrue(league.requestFocus());
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                assertTrue(league.isFocused());
            }
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            DataFactory.mMatchList.clear();
        }
    }

    /**
     * Only the newest /sport/match request is checked. If "sp-2" was polled and then "sp-0" was
     * polled again, this returns null until "sp-2" is asked for once more.
     */
    private static BackendStub.Request polled(String matchId) {
        BackendStub.Request request = BackendStub.lastRequest("/sport/match");
        return request != null && matchId.equals(request.query.get("match_id")) ? request : null;
    }

    /** A server at the sport server's address that takes requests and answers none. */
    private static ServerSocket silentSportServer() throws Exception {
        // A bind is tried up to 51 times, 200 ms apart (about 10 s), before the last BindException
        // is thrown. Each try uses a new socket and closes the one whose bind failed.
        for (int i = 0; ; i++) {
            ServerSocket server = new ServerSocket();
            try {
                // SO_REUSEADDR is set before bind so the port can be taken while an earlier
                // connection on it is still in TIME_WAIT.
                server.setReuseAddress(true);
                server.bind(new InetSocketAddress("127.0.0.1", 18080));
                server.setSoTimeout(10000);
                return server;
            } catch (BindException e) {
                server.close();
                if (i == 50) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    private static void startSportBackend() throws Exception {
        // The resource sport_base_url names this port; another test run may hold it for a moment.
        System.setProperty(BackendStub.PORT_PROPERTY, "18080");
        // start() returns at once when a server is already running, so only the first successful
        // bind matters. The retries follow the same 51 × 200 ms pattern as silentSportServer.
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
    }
}
