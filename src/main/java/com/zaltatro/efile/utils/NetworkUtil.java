/*
 * Scans every network the ConnectivityManager lists, looking for one that is connected.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks of the requests.
 */
public class NetworkUtil {

    /** True when any network is connected. */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            // All networks are checked, not only the default one, so any connected Wi-Fi or mobile
            // network counts.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        // A missing service or a null list also gives false.
        return false;
    }
}
