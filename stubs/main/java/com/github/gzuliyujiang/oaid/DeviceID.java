package com.github.gzuliyujiang.oaid;

import android.content.Context;

/**
 * Stand-in for the OAID support check of the Android_CN_OAID library (com.github.gzuliyujiang:oaid, served only by
 * JitPack). Reading an OAID needs a client for each vendor's identifier service, which this replacement does not
 * have, so it reports OAID as unsupported and callers go on to their other device ids.
 */
public final class DeviceID {
    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        // Fixed false, even on devices where the library's check would find a supported vendor
        // identifier service.
        return false;
    }
}
