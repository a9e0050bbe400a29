package com.zaltatro.efile.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
