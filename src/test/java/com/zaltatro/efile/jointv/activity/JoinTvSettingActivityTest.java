package com.zaltatro.efile.jointv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.jointv.fragment.FragmentHideAdult;
import com.zaltatro.efile.jointv.fragment.FragmentParentalControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen opened through its route: tabs swap the right-hand page. */
@RunWith(RobolectricTestRunner.class)
public class JoinTvSettingActivityTest {

    private static JoinTvSettingActivity openByRoute(int functionIndex) {
        Application app = RuntimeEnvironment.getApplication();
        // as ProfileActivity does for a function tile
        ARouter.getInstance().build("/jtv/settingsmore").withInt("function_index", functionIndex).navigation();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(JoinTvSettingActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(next, 0));
        JoinTvSettingActivity activity = Robolectric.buildActivity(JoinTvSettingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T extends Fragment> T find(JoinTvSettingActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void hideAdultTabStoresTheChoice() {
        JoinTvSettingActivity activity = openByRoute(5);
        FragmentHideAdult page = find(activity, FragmentHideAdult.class);
        assertNotNull(page);
        Switch sw = page.requireView().findViewById(R.id.sw_hideadult);
        assertFalse(sw.isChecked());

        page.requireView().findViewById(R.id.ll_hideadult).performClick();

        assertTrue(sw.isChecked());
        assertFalse(activity.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE)
                .getBoolean("showadult", true));
        assertFalse(SeparateS1Product.getIsShowAdult());
        // the next channel list load reads the choice back (through MySharedPreferences)
        SeparateS1Product.setmJsonData(new JsonLiveAll());
        assertFalse(SeparateS1Product.getIsShowAdult());
        SeparateS1Product.setIsShowAdult(true);
        SeparateS1Product.clear();
    }

    @Test
    public void parentalPageIsHiddenWhenAnotherTabIsChosen() {
        JoinTvSettingActivity activity = openByRoute(11);
        FragmentParentalControl parental = find(activity, FragmentParentalControl.class);
        assertNotNull(parental);

        activity.findViewById(R.id.btn_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(parental.isHidden());
    }
}
