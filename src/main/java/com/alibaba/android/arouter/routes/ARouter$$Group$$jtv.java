/*
 * Filled on the first navigation to any /jtv path. ARouter looks up "jtv" in the root table,
 * creates this class and calls loadInto once to add its six routes to the atlas. Every target is
 * RouteType.ACTIVITY, so navigating to any of them ends in starting that Activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaltatro.efile.activitys.EpgActivity;
import com.zaltatro.efile.activitys.LoginS1Activity;
import com.zaltatro.efile.activitys.SpeedTestActivity;

import java.util.Map;

/**
 * Routes of the group "jtv", in the form arouter-compiler generates from {@code @Route(path = "/jtv/...")}.
 * A route is listed once its target class is in the build. Paths navigated and their targets:
 * /jtv/login LoginS1Activity, /jtv/epg EpgActivity, /jtv/match match.MainActivity, /jtv/speed SpeedTestActivity,
 * /jtv/settingsmore JoinTvSettingActivity, /jtv/skip the hidden/locked channel editor (activitys.ChannelManageActivity).
 */
public class ARouter$$Group$$jtv implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The path string appears twice in each entry, as the map key and inside RouteMeta, and
        // both copies must match. The null map means the target has no injected parameters.
        // Priority -1 and extras Integer.MIN_VALUE are @Route's defaults.
        atlas.put("/jtv/epg", RouteMeta.build(RouteType.ACTIVITY, EpgActivity.class, "/jtv/epg", "jtv", null, -1, -2147483648));
        atlas.put("/jtv/login", RouteMeta.build(RouteType.ACTIVITY, LoginS1Activity.class, "/jtv/login", "jtv", null, -1, -2147483648));
        atlas.put("/jtv/skip", RouteMeta.build(RouteType.ACTIVITY, com.zaltatro.efile.activitys.ChannelManageActivity.class, "/jtv/skip", "jtv", null, -1, -2147483648));
        atlas.put("/jtv/settingsmore", RouteMeta.build(RouteType.ACTIVITY, com.zaltatro.efile.jointv.activity.JoinTvSettingActivity.class, "/jtv/settingsmore", "jtv", null, -1, -2147483648));
        atlas.put("/jtv/match", RouteMeta.build(RouteType.ACTIVITY, com.zaltatro.efile.match.MainActivity.class, "/jtv/match", "jtv", null, -1, -2147483648));
        atlas.put("/jtv/speed", RouteMeta.build(RouteType.ACTIVITY, SpeedTestActivity.class, "/jtv/speed", "jtv", null, -1, -2147483648));
    }
}
