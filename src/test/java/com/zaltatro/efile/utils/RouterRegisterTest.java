package com.zaltatro.efile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltatro.efile.activitys.LoginS1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The router started by MyApplication resolves the paths the screens navigate to. */
@RunWith(RobolectricTestRunner.class)
public class RouterRegisterTest {
    @Test
    public void loginPathOpensTheLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // as ProfileActivity does when the user asks to log in again
        ARouter.getInstance().build("/jtv/login").withBoolean("isStartByUser", true).navigation();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginS1Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isStartByUser", false));
        assertNotNull(app.getPackageManager().resolveActivity(next, 0));
    }
}
