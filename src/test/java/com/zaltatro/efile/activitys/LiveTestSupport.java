/*
 * Prepares the process-wide state that the live-screen tests rely on. It starts BackendStub and
 * issues the session token, writes the stub's address into the preferences and into
 * SeparateS1Product as a login would, and loads the channel list through HttpPostLiveGet while
 * pumping the main looper. The set-up steps must run in order: database reset, stub, login state,
 * then loading, because each step reads what the one before it left. It also sends remote-control
 * keys to the topmost window and searches a view tree for text, and tearDown undoes the stub and
 * session state.
 */
package com.zaltatro.efile.activitys;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.zaltatro.efile.controls.DB.MYSQLiteOpenHelper;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendStub;
import stubs.backend.LiveBackend;

/**
 * Test set-up of the live screens: the backend stand-in with its live part, the state a successful login
 * leaves (server addresses at the stand-in, the session token), and the channel list loaded through the
 * app's own request, as the home screen does.
 */
final class LiveTestSupport {
    static final String TOKEN = "live-test-token";
    /**
     * Set after the first register call and never reset, not even by tearDown, so
     * LiveBackend.register runs once per JVM however many times the stub is started again.
     */
    private static boolean registered;

    private LiveTestSupport() {
    }

    /** A test on the channels: its own empty database, the stand-in, the login state and the loaded channel list. */
    static void setUpChannels() throws Exception {
        // The database is reset first so that loading does not reuse the previous test's live.db.
        // seedLogin reads BackendStub.baseUrl(), so the stub must already be running, and
        // loadLiveData needs both the seeded addresses and the token.
        resetDatabase();
        startBackend();
        seedLogin();
        loadLiveData();
    }

    static void startBackend() throws Exception {
        BackendStub.start();
        if (!registered) {
            LiveBackend.register();
            registered = true;
        }
        // Issued on every start, because the token set goes away each time the stub stops.
        BackendStub.issueToken(TOKEN);
    }

    /**
     * Undoes the set-up: the stand-in stops (its request log and tokens go with it) and the session state is
     * cleared as the app clears it, so a later test class starts from no login.
     */
    static void tearDown() {
        BackendStub.stop();
        SeparateS1Product.clear();
        SeparateS1Product.setLoginSuccessInfo(null);
    }

    /** What login leaves: the stand-in as live/picture (and report and speed-test) server and the session token. */
    static void seedLogin() {
        // All four server entries, these two and the live and picture arrays below, point at the
        // same stub address.
        MySharedPreferences.saveStringSec(RuntimeEnvironment.getApplication(), "report_url", BackendStub.baseUrl());
        MySharedPreferences.saveStringSec(RuntimeEnvironment.getApplication(), "speedtest_url", BackendStub.baseUrl());
        AccountSuccessInfo info = new AccountSuccessInfo();
        info.setUrl_live(new String[]{BackendStub.baseUrl()});
        info.setUrl_picture(new String[]{BackendStub.baseUrl()});
        // Clearing comes before the setters, so the new info and token are the last writes to the
        // session state.
        SeparateS1Product.clear();
        SeparateS1Product.setLoginSuccessInfo(info);
        SeparateS1Product.setToken(TOKEN);
    }

    /**
     * Loads the channel list from the stand-in with HttpPostLiveGet, as the home screen does after login (its
     * loading box needs an activity to show on).
     */
    static void loadLiveData() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new HttpPostLiveGet(host, null).toLiveGetForPostV4(0);
        // waitFor does not fail when the 10000 ms run out, so a load that never finishes returns
        // quietly and only the caller's later assertions reveal it.
        waitFor(() -> SeparateS1Product.getmJsonData() != null, 10000);
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds (the player and the
     * requests work on their own threads meanwhile).
     */
    static void waitFor(BooleanSupplier condition, long timeoutMs) throws Exception {
        // Each pass advances the main looper's clock by 20 ms and also sleeps 20 ms of real time,
        // so delayed main-thread work keeps pace with the background threads. A 10000 ms budget
        // allows at most about 500 passes. If the condition already holds, no timed idling happens
        // at all.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // This final idle runs any tasks already due, such as a callback posted by the thread that
        // just made the condition true. It also runs after a timeout, and nothing is thrown in
        // that case.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** live.db is opened once per process; each test starts on its own empty database. */
    static void resetDatabase() throws Exception {
        // The static helper field is reached by reflection, and an open helper is closed before
        // the field is nulled, so the next use has to build a new helper.
        Field helper = MYSQLiteOpenHelper.class.getDeclaredField("helper");
        helper.setAccessible(true);
        Object open = helper.get(null);
        if (open != null) {
            ((MYSQLiteOpenHelper) open).close();
        }
        helper.set(null, null);
        // The DAO's static instance is nulled as well, so both singletons are rebuilt together.
        Field dao = DB_DAO.class.getDeclaredField("mdata_db_DAO");
        dao.setAccessible(true);
        dao.set(null, null);
    }

    /**
     * A remote's keys, as the device hands them to the window on top (a dialog over the player, or the player),
     * at a person's pace: the main looper's clock moves 400 ms after each key.
     */
    static void press(int... keys) {
        pressHoldingOk(0, keys);
    }

    /** As press, with OK held down for okHeld ms (long enough opens a tile's menu). */
    static void pressHoldingOk(long okHeld, int... keys) {
        for (int key : keys) {
            // The window list is read again for every key because a key can open or close a
            // dialog. The last entry is the most recently added window, for example a dialog over
            // the player.
            List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
            ViewRootImpl root = windows.get(windows.size() - 1).getViewRootImpl();
            ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
            root.dispatchKeyFromIme(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            // The wait between DOWN and UP is okHeld only for DPAD_CENTER and 0 otherwise, and 0
            // still runs the tasks already due. For example, pressHoldingOk(700, RIGHT, CENTER)
            // runs RIGHT down, idle 0, up, idle 400, then CENTER down, idle 700, up, idle 400.
            ShadowLooper.idleMainLooper(key == KeyEvent.KEYCODE_DPAD_CENTER ? okHeld : 0, TimeUnit.MILLISECONDS);
            root.dispatchKeyFromIme(new KeyEvent(KeyEvent.ACTION_UP, key));
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        }
    }

    /** Whether a text view under the view shows the text. */
    static boolean showsText(View view, String text) {
        // This is a substring match, searched depth-first, and it stops at the first hit.
        // Visibility is not checked, so an invisible view that holds the text still counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
