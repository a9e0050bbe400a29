/*
 * ARouter loads this group lazily. The first navigation to a path under /ivplayer creates this
 * class and calls loadInto, which adds one RouteMeta per path to the shared atlas. The root table
 * maps the group name to this class, so both places must spell "ivplayer" the same way.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaltatro.efile.activity.SettingsHistoryFavActivity;
import com.zaltatro.efile.activity.VodDetailPlayerActivity;
import com.zaltatro.efile.activitys.AccountRenewS1Activity;
import com.zaltatro.efile.activitys.QRCodeActivity;

import java.util.Map;

/**
 * Routes of the group "ivplayer", in the form arouter-compiler generates from {@code @Route(path = "/ivplayer/...")}.
 * A route is listed once its target class is in the build. Paths navigated and their targets:
 * /ivplayer/settingrenew AccountRenewS1Activity, /ivplayer/settingqrcode QRCodeActivity,
 * /ivplayer/settingstrace activity.SettingsHistoryFavActivity, /ivplayer/voddetail activity.VodDetailPlayerActivity,
 * /ivplayer/livingmain the older live screen (not in the tree).
 */
public class ARouter$$Group$$ivplayer implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each key repeats the path passed to RouteMeta, under the group "ivplayer", with no
        // parameter types. Priority -1 and extras Integer.MIN_VALUE are the defaults of @Route.
        // Because atlas is a map, a second put under the same path would replace the first entry.
        atlas.put("/ivplayer/settingqrcode", RouteMeta.build(RouteType.ACTIVITY, QRCodeActivity.class, "/ivplayer/settingqrcode", "ivplayer", null, -1, -2147483648));
        atlas.put("/ivplayer/settingrenew", RouteMeta.build(RouteType.ACTIVITY, AccountRenewS1Activity.class, "/ivplayer/settingrenew", "ivplayer", null, -1, -2147483648));
        atlas.put("/ivplayer/settingstrace", RouteMeta.build(RouteType.ACTIVITY, SettingsHistoryFavActivity.class, "/ivplayer/settingstrace", "ivplayer", null, -1, -2147483648));
        atlas.put("/ivplayer/voddetail", RouteMeta.build(RouteType.ACTIVITY, VodDetailPlayerActivity.class, "/ivplayer/voddetail", "ivplayer", null, -1, -2147483648));
    }
}
