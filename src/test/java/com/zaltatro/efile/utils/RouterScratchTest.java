package com.zaltatro.efile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltatro.efile.activitys.TipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterScratchTest {
    @Test
    public void scratch() {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(ARouter.getInstance().build("/arouter/service/interceptor").navigation());
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/scratch/tip",
                RouteMeta.build(RouteType.ACTIVITY, TipActivity.class, "/scratch/tip", "scratch", null, -1, Integer.MIN_VALUE)));
        ARouter.getInstance().build("/scratch/tip").withInt("k", 3).navigation();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TipActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("k", 0));
    }
}
