/*
 * init does its full work only once per process. The first call registers the route classes
 * through LogisticsCenter's private register method and then starts ARouter. Each later call only
 * points ARouter's stored Context at the newly passed Application.
 */
package com.zaltatro.efile.utils;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Starts the router. ARouter finds its route classes either through its Gradle plugin, which makes
 * LogisticsCenter.loadRouterMap() call register(className) for each of them, or by scanning the app's dex files.
 * This build has no plugin and, under Robolectric, no dex, so the route classes are registered here the way the
 * plugin registers them, before ARouter.init: the library's own (its interceptor and autowired services) and the
 * app's route root.
 */
public final class RouterRegister {
    /**
     * The library's root, then its providers, then the app's root, all named in ARouter's
     * generated-class form.
     */
    private static final String[] ROUTE_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
    };

    private RouterRegister() {
    }

    /**
     * Static, so it survives between Application instances in one process; that is what sends a
     * second init down the other branch.
     */
    private static boolean started;

    public static void init(Application application) {
        if (started) {
            // A second Application in one process (a test host creates one per test): ARouter starts only once and
            // would keep starting activities from the first one.
            try {
                // _ARouter.mContext is a private static field, so it is set by reflection with a
                // null target.
                Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, application);
            } catch (ReflectiveOperationException e) {
                LogsOut.e("RouterRegister", "router context not replaced: " + e);
            }
            // Returns without registering again or calling ARouter.init a second time.
            return;
        }
        // Set before the attempt, so a failed registration is not retried on the next init.
        started = true;
        try {
            // register is private, which is why it needs getDeclaredMethod and setAccessible.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String className : ROUTE_CLASSES) {
                register.invoke(null, className);
            }
        } catch (ReflectiveOperationException e) {
            LogsOut.e("RouterRegister", "route classes not registered: " + e);
        }
        ARouter.init(application);
    }
}
