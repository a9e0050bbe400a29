/*
 * ARouter calls loadInto once while it initialises, to index groups. Only the group classes are
 * recorded here, and their routes are read on demand later. A path whose first segment has no
 * entry here fails with no route found.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route root, in the form arouter-compiler generates from {@code @Route}: each route group (the first
 * segment of a path) and the class that lists its routes. The build runs neither the annotation processor nor the
 * Gradle plugin, so this table is written by hand and registered by
 * {@link com.zaltatro.efile.utils.RouterRegister}. The routes themselves are in ARouter$$Group$$jtv and
 * ARouter$$Group$$ivplayer.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Each key must equal the group string used inside that group's RouteMeta entries and the
        // first segment of its paths.
        routes.put("ivplayer", ARouter$$Group$$ivplayer.class);
        routes.put("jtv", ARouter$$Group$$jtv.class);
    }
}
