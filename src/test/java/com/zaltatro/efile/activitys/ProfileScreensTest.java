package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.internal.util.XmlUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.jointv.activity.JoinTvSettingActivity;
import com.zaltatro.efile.jointv.activity.ProfileHistoryFavActivity;
import com.zaltatro.efile.jointv.activity.profile.VideoRecordPresenter;
import com.zaltatro.efile.jointv.db.JoinTvSQLiteOpenHelper;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Fav_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Fav_db_data_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Recently_db_data_premiumVOD;
import com.zaltatro.efile.jointv.fragment.FragmentProfileFavorite;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.DataFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;

/**
 * The settings pages, and the history, favourites and my-list screens that the My tab and the account screen
 * open: the parental code, the favourites menu, deleting the my list, and cleaning the data.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Live channel = new Live();

    @Before
    public void setUp() throws Exception {
        // live.db, JoinPremFav.db and sub_match.db are opened once per process; each test starts on its own files.
        LiveTestSupport.resetDatabase();
        Field helper = JoinTvSQLiteOpenHelper.class.getDeclaredField("helper");
        helper.setAccessible(true);
        helper.set(null, null);
        Field subMatch = Dao_SubMatch.class.getDeclaredField("instance");
        subMatch.setAccessible(true);
        subMatch.set(null, null);
        channel.setId("101");
        channel.setTitle("City Today");
    }

    /** The settings screen on one page, as the account screen's function grid opens it, in a TV's focused window. */
    private FragmentActivity openSettings(int page) {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        ARouter.getInstance().build("/jtv/settingsmore").withInt("function_index", page).navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JoinTvSettingActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(JoinTvSettingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ShadowViewRootImpl) Shadow.extract(activity.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
        return activity;
    }

    private static ProfileHistoryFavActivity openHistoryFav(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileHistoryFavActivity.class)
                .putExtra("INTENT_KEY_INDEX", index);
        ProfileHistoryFavActivity activity = Robolectric.buildActivity(ProfileHistoryFavActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void enter(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.codeET)).setText(code);
        dialog.findViewById(R.id.positiveButton).performClick();
    }

    @Test
    public void aCodeChangedOnTheParentalPageOpensALockedHistoryItem() {
        // the page opens with its first field focused: old code, DOWN, new code, DOWN to OK
        openSettings(11);
        LiveTestSupport.press(KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_8,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_1,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);

        DB_DAO.getInstance(app).addLock(channel);
        ProfileHistoryFavActivity history = openHistoryFav(0);
        // as the history screen does for a tapped item
        new VideoRecordPresenter(null, 0).onItemVideoRecordBeanClicked2(history, List.of(channel), 0, false);
        enter("8888");
        assertNull(shadowOf(history).getNextStartedActivity());
        enter("4321");
        assertEquals(IJKPlayerS1Activity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Two movie favourites, newest first, beside a series whose long name makes its tile taller, on a TV's screen:
     * OK on the first tile plays it, OK held on the second opens its menu, and removing it leaves the others; the
     * menu also adds a channel and deletes all.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    public void theFavouritesMenuRemovesTheSecondOfTwoMoviesAddsAChannelAndClearsAll() throws Exception {
        FavDAO_premiumVOD movies = FavDAO_premiumVOD.getInstance(app);
        Fav_db_data_premiumSerials series = new Fav_db_data_premiumSerials("Salt Coast and the Long Northern Winters",
                "", "3001", "", "", "", "", "", "", "0", "2", "0");
        // the grid shows the newest first: the three are stored at one moment, so their order doesn't hang on the clock
        for (String[] movie : new String[][]{{"Harbour Lights", "1001"}, {"Iron Road", "1002"}}) {
            Fav_db_data_premiumVOD fav = new Fav_db_data_premiumVOD(movie[0], "", "", "", movie[1], "0");
            fav.setLastPlayTimestamp(series.getLastPlayTimestamp());
            movies.add(fav);
        }
        FavDAO_premiumSerials.getInstance(app).add(series);
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        ProfileHistoryFavActivity activity = openHistoryFav(1);
        RecyclerView grid = activity.findViewById(R.id.rv_fg_pf_favorite);
        LiveTestSupport.waitFor(() -> grid.getChildCount() == 3, 5000);
        // from the tabs past the delete icon to the first tile, Iron Road
        LiveTestSupport.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("Iron Road", shadowOf(activity).getNextStartedActivity().getStringExtra("name"));
        // the second tile, Harbour Lights
        LiveTestSupport.pressHoldingOk(700, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        // the menu's fourth line: Remove from favorites
        LiveTestSupport.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);

        assertFalse(movies.hasData("Harbour Lights"));
        assertTrue(movies.hasData("Iron Road"));
        assertEquals(2, grid.getChildCount());
        assertTrue(LiveTestSupport.showsText(grid, "Iron Road"));

        // the same menu's add and delete all
        FragmentProfileFavorite favourites = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentProfileFavorite) {
                favourites = (FragmentProfileFavorite) f;
            }
        }
        String[] menu = app.getResources().getStringArray(R.array.sort_profile_his);
        favourites.iSelectDialog(0, menu[2], channel);
        assertEquals("City Today", DB_DAO.getInstance(app).getFavList().get(0).getTitle());
        favourites.iSelectDialog(0, menu[1], channel);
        assertEquals(0, DB_DAO.getInstance(app).getFavList().size());
        assertFalse(movies.hasData("Iron Road"));
    }

    @Test
    public void deleteAllEmptiesTheMyList() {
        DB_DAO.getInstance(app).addHidd(channel);
        ProfileHistoryFavActivity activity = openHistoryFav(2);
        activity.findViewById(R.id.iv_fg_ph_delete).performClick();
        enter("8888");
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals(0, DB_DAO.getInstance(app).getHiddList().size());
    }

    @Test
    public void cleaningTheDataForgetsTheHistoryAndTheSubscribedMatchesAndKeepsTheLockCodeInItsFile() throws Exception {
        app.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE).edit()
                .putString("user_code", "1234").commit();
        RecentlyDAO_premiumVOD recent = new RecentlyDAO_premiumVOD(app);
        recent.add(new Recently_db_data_premiumVOD("Iron Road", "", "2", "", "", "0", "0"));
        recent.seacherDB();
        assertEquals(1, recent.list.size());
        // a match subscribed on the Sport tab, as it keeps it
        Matches subscribed = new Matches();
        subscribed.setMatch_id("sp-2");
        Dao_SubMatch.getInstance(app).add(subscribed);
        DataFactory.mSubscribeMatchIdList.add(subscribed);

        FragmentActivity settings = openSettings(2);
        settings.findViewById(R.id.cl_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();

        recent.seacherDB();
        assertEquals(0, recent.list.size());
        assertEquals(0, DataFactory.mSubscribeMatchIdList.size());
        assertEquals(0, Dao_SubMatch.getInstance(app).getList().size());
        // as a restarted app reads it
        try (InputStream file = new FileInputStream(app.getSharedPreferencesPath("elinksmart_preferences"))) {
            assertEquals("1234", XmlUtils.readMapXml(file).get("user_code"));
        }
    }
}
