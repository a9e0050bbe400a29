package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.fragments.FragmentChannel;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateActivity;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.jointv.activity.ProfileActivity;
import com.zaltatro.efile.jointv.activity.ProfileHistoryFavActivity;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Recently_db_data_premiumVOD;
import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendStub;
import stubs.backend.VodBackend;

/**
 * The home screen with the backend stand-in: the stored-account login and its refusal, the tabs,
 * the back key, and the update branch.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeS1ActivityTest {

    private ActivityController<HomeS1Activity> controller;
    private String movieRec;
    private String seriesRec;

    @Before
    public void setUp() throws Exception {
        LiveTestSupport.resetDatabase();
        // The update address in the resources names this port.
        System.setProperty(BackendStub.PORT_PROPERTY, "18080");
        BackendStub.start();
        // The state a successful activation leaves: the stored account, and the server addresses
        // pointing at the stand-in.
        MySharedPreferences.saveStringSec(RuntimeEnvironment.getApplication(), "register_eidt1", "A1B2C3");
        MySharedPreferences.saveStringSec(RuntimeEnvironment.getApplication(), "email_name", "home@test.example");
        MySharedPreferences.saveStringSec(RuntimeEnvironment.getApplication(), "email_pwd", "secret");
        AccountSuccessInfo info = new AccountSuccessInfo();
        info.setUrl_account(new String[]{BackendStub.baseUrl()});
        info.setUrl_live(new String[]{BackendStub.baseUrl()});
        SeparateS1Product.setLoginSuccessInfo(info);
        // The Movies tab's recommendations come from the stand-in.
        VodBackend.register();
        movieRec = JoinTvProduct.url_movie_rec;
        seriesRec = JoinTvProduct.url_series_rec;
        JoinTvProduct.clearAllData();
        JoinTvProduct.setUrl_movie_rec(CryptUtil.encryptByAES(VodBackend.listUrl("movies_rec.m3u")));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        BackendStub.stop();
        System.clearProperty(BackendStub.PORT_PROPERTY);
        SeparateS1Product.clear();
        SeparateS1Product.setLoginSuccessInfo(null);
        JoinTvProduct.setUrl_movie_rec(movieRec);
        JoinTvProduct.setUrl_series_rec(seriesRec);
        JoinTvProduct.clearAllData();
    }

    private HomeS1Activity start(boolean checkUpdate) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeS1Activity.class);
        if (checkUpdate) {
            intent.putExtra("ischeckupdate", true);
        }
        controller = Robolectric.buildActivity(HomeS1Activity.class, intent).setup();
        return controller.get();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Also runs what is posted with a delay (the Live tab starts its preview after a second).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && LiveTestSupport.showsText(dialog.getWindow().getDecorView(), text);
    }

    /**
     * A refused login ends on the login screen by every way out of its dialog, in the home (Cancel) and in the
     * player (Back); the home's Movies tab, shown before the answer, loads nothing.
     */
    @Test
    public void aRefusedLoginInTheHomeOrThePlayerEndsOnTheLoginScreen() throws Exception {
        HomeS1Activity home = start(true);
        assertTrue(((LinearLayout) home.findViewById(R.id.home_tab_bar)).getChildAt(1).requestFocus());
        String refusal = home.getString(R.string.login_error_431);
        waitFor("the refusal dialog", () -> dialogShows(refusal));

        BackendStub.Request login = BackendStub.lastRequest("/api/v1/account/login");
        assertNotNull(login);
        assertTrue(login.body, login.body.contains("home@test.example"));
        // Refused: no token, so neither the live list nor the update check was asked for.
        assertEquals(null, BackendStub.lastRequest("/api/v1/live/all"));
        assertEquals(null, BackendStub.lastRequest("/update/update.xml"));

        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginS1Activity.class.getName(), next.getComponent().getClassName());

        // The player, with no channel list yet, logs in again.
        ActivityController<IJKPlayerS1Activity> player = Robolectric.buildActivity(IJKPlayerS1Activity.class).setup();
        waitFor("the player's refusal dialog", () -> dialogShows(refusal));
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.get().isFinishing());
        player.pause().stop().destroy();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginS1Activity.class.getName(), next.getComponent().getClassName());
        // The Movies tab, shown before the login answered, loaded nothing.
        assertEquals(null, BackendStub.lastRequest("/vod/list/movies_rec.m3u"));
    }

    @Test
    public void behindTheLoginTheLiveTabShowsTheListAndTheUpdateInfoAndWelcomeAssetsArrive() throws Exception {
        HomeS1Activity home = start(true);
        // The stored-account login is refused first; the test then goes on as a successful login
        // would have.
        waitFor("the refusal dialog", () -> dialogShows(home.getString(R.string.login_error_431)));
        ShadowDialog.getLatestDialog().dismiss();
        BackendStub.issueToken("home-token");
        AccountSuccessInfo info = SeparateS1Product.getLoginSuccessInfo();
        info.setToken_value("home-token");
        home.loginSuccess(30, info);

        // The flags are written once the assets are unpacked.
        waitFor("the welcome assets", () -> MySharedPreferences.getBooleanValue(home, "first_open", false));
        assertEquals("home-token", SeparateS1Product.getToken());
        assertEquals("home-token", BackendStub.lastRequest("/api/v1/live/all").header("x-token"));
        assertNotNull(SeparateS1Product.getmJsonData());
        assertNotNull(BackendStub.lastRequest("/update/update.xml"));
        assertEquals("http://127.0.0.1:18080/qr", HttpPostUpdateCheck.getUpdateInfo().getQrurl());
        assertTrue(new File(home.getCacheDir(), "ads1_alphaplay.jpg").exists());
        assertTrue(new File(home.getCacheDir(), "ads2_alphaplay.jpg").exists());
        assertEquals("101", MySharedPreferences.getString(home, "ad_version", ""));

        // The Live tab (the first) shows the stand-in's categories and the channels of the first.
        ViewPager pager = home.findViewById(R.id.home_view_pager);
        assertEquals(0, pager.getCurrentItem());
        FragmentChannel live = (FragmentChannel) pager.getAdapter().instantiateItem(pager, 0);
        waitFor("the live list on the Live tab", () -> live.binding.getHomeProgramList() != null
                && !live.binding.getHomeProgramList().isEmpty());
        List<String> categories = new ArrayList<>();
        for (Object category : live.binding.getHomeCateList()) {
            categories.add(((Category) category).getTitle());
        }
        assertTrue(categories.toString(), categories.contains("News") && categories.contains("Sports"));
        assertEquals("News", live.binding.getCurrHomeCategory().getTitle());
        List<String> channels = new ArrayList<>();
        for (Object channel : live.binding.getHomeProgramList()) {
            channels.add(((Live) channel).getTitle());
        }
        assertEquals(Arrays.asList("City Today", "News One HD", "World Report"), channels);
        assertEquals(channels.size(), live.binding.homeLivLeftListChannel.getAdapter().getCount());
    }

    @Test
    public void movingAlongTheTabBarShowsEachTab() {
        HomeS1Activity home = start(false);
        LinearLayout tabBar = home.findViewById(R.id.home_tab_bar);
        ViewPager pager = home.findViewById(R.id.home_view_pager);
        assertEquals(pager.getAdapter().getCount(), tabBar.getChildCount());
        assertTrue(tabBar.getChildCount() > 0);
        for (int i = tabBar.getChildCount() - 1; i >= 0; i--) {
            View tab = tabBar.getChildAt(i);
            assertTrue(tab.requestFocus());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tab.isSelected());
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertTrue(shown.isResumed());
            assertNotNull(shown.getView());
            assertTrue(shown.getView().isShown());
            assertEquals(pager.getAdapter().getPageTitle(i).toString(),
                    ((TextView) tab.findViewById(R.id.itemTitle)).getText().toString());
        }
    }

    @Test
    public void theMoviesTabShowsItsRecommendationRowsOnAFirstVisit() throws Exception {
        HomeS1Activity home = start(false);
        LinearLayout tabBar = home.findViewById(R.id.home_tab_bar);
        assertTrue(tabBar.getChildAt(1).requestFocus());
        // The tab loads once the login succeeds (here as a successful login would).
        home.loginSuccess(30, SeparateS1Product.getLoginSuccessInfo());
        ViewPager pager = home.findViewById(R.id.home_view_pager);
        ViewGroup rows = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.rec_listview);
        // the rows are made on the download thread; their posters on the UI thread
        waitFor("recommendation rows with posters", () -> rows.getChildCount() > 0
                && ((ViewGroup) ((ViewGroup) rows.getChildAt(0).findViewById(R.id.list1)).getChildAt(0)).getChildCount() > 0);
        assertNotNull(BackendStub.lastRequest("/vod/list/movies_rec.m3u"));
    }

    /** The Series tab, shown before the login answers, loads nothing until a login success. */
    @Test
    public void theSeriesTabWaitsForALoginSuccess() throws Exception {
        JoinTvProduct.setUrl_series_rec(CryptUtil.encryptByAES(VodBackend.listUrl("series_rec.json")));
        HomeS1Activity home = start(false);
        assertTrue(((LinearLayout) home.findViewById(R.id.home_tab_bar)).getChildAt(2).requestFocus());
        waitFor("the refusal dialog", () -> dialogShows(home.getString(R.string.login_error_431)));
        // Time for a request the tab might have started to reach the stand-in.
        Thread.sleep(1000);
        assertEquals(null, BackendStub.lastRequest("/vod/list/series_rec.json"));

        home.loginSuccess(30, SeparateS1Product.getLoginSuccessInfo());
        waitFor("the series recommendations", () -> BackendStub.lastRequest("/vod/list/series_rec.json") != null);
    }

    @Test
    public void backAsksToExitAndYesLeaves() throws Exception {
        HomeS1Activity home = start(false);
        ViewPager pager = home.findViewById(R.id.home_view_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.selfDialogYesClick(4);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aNewerVersionOpensTheUpdateScreenAndAnEqualOneDoesNot() {
        HomeS1Activity home = start(false);
        int installed = 520;

        UpdateInfo same = new UpdateInfo();
        same.setNewota(String.valueOf(installed));
        home.checkSuccess(same);
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        UpdateInfo newer = new UpdateInfo();
        newer.setNewota(String.valueOf(installed + 1));
        home.checkSuccess(newer);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Clicks the view and returns the class name and extras of the screen it starts. */
    private static Intent clickStarts(View view) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void theSettingsEntryOpensTheAccountScreenWithItsHistoryRowAndPersonalButtons() throws Exception {
        HomeS1Activity home = start(false);
        new RecentlyDAO_premiumVOD(home).add(new Recently_db_data_premiumVOD("Iron Road", "", "2", "", "", "0", "0"));
        Intent settings = clickStarts(home.findViewById(R.id.home_settings));
        assertEquals(ProfileActivity.class.getName(), settings.getComponent().getClassName());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, settings).setup().get();
        RecyclerView history = profile.findViewById(R.id.rv_profile_history);
        // the stored title and the trailing "more" entry
        waitFor("the history row", () -> history.getAdapter() != null && history.getAdapter().getItemCount() > 1);
        Intent favourites = clickStarts(profile.findViewById(R.id.personal_favorite));
        assertEquals(ProfileHistoryFavActivity.class.getName(), favourites.getComponent().getClassName());
        assertEquals(1, favourites.getIntExtra("INTENT_KEY_INDEX", -1));
    }

    @Test
    public void theMyTabControlsOpenTheirScreens() {
        HomeS1Activity home = start(false);
        View my = home.getFragmentMy().getView();
        Intent history = clickStarts(my.findViewById(R.id.btn_his_more));
        assertEquals(ProfileHistoryFavActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(0, history.getIntExtra("INTENT_KEY_INDEX", -1));
        assertEquals("MY", history.getStringExtra("type"));
        assertEquals(1, clickStarts(my.findViewById(R.id.btn_fav_more)).getIntExtra("INTENT_KEY_INDEX", -1));
        assertEquals(Video_File_Player_Activity.class.getName(),
                clickStarts(my.findViewById(R.id.rl_record_tv)).getComponent().getClassName());
        assertEquals(AccountRenewS1Activity.class.getName(),
                clickStarts(my.findViewById(R.id.bt_renew)).getComponent().getClassName());

        assertTrue(my.findViewById(R.id.rl_p2p_live_tv).performClick());
        Dialog p2p = ShadowDialog.getLatestDialog();
        assertTrue(p2p.isShowing());
        p2p.findViewById(R.id.switch_ll2).performClick();
        assertFalse(MySharedPreferences.getBooleanValue(home, "open_vod_p2p", true));
    }
}
