package com.github.gzuliyujiang.oaid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaDrm;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * Stand-in for the device-id helper of the Android_CN_OAID library (com.github.gzuliyujiang:oaid, served only by
 * JitPack): the static getters the app calls, each reading the value from the platform as the library does.
 */
public final class DeviceIdentifier {
    private static final String PREFS = "oaid_device_identifier";
    private static final String KEY_GUID = "guid";
    private static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    private DeviceIdentifier() {
    }

    /** Settings.Secure.ANDROID_ID, or "" when it is missing or the well-known broken value. */
    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || "9774d56d682e549c".equals(id)) {
            return "";
        }
        return id;
    }

    /** A random UUID made once and kept in the app's preferences. */
    public static String getGUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String guid = prefs.getString(KEY_GUID, null);
        if (guid == null || guid.isEmpty()) {
            guid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_GUID, guid).apply();
        }
        return guid;
    }

    /** The IMEI is only readable by system apps since Android 10; ordinary apps get "". */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getIMEI(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        try {
            android.telephony.TelephonyManager tm =
                    (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** The OAID needs a vendor identifier service client, which this replacement lacks (see {@link DeviceID}): "". */
    public static String getOAID(Context context) {
        // Fixed "", whereas the library's getOAID returns the identifier it read from the device's
        // vendor service.
        return "";
    }

    /** The Widevine DRM device id as hex, or "" when the platform has no Widevine. */
    public static String getWidevineID() {
        MediaDrm drm = null;
        try {
            drm = new MediaDrm(WIDEVINE_UUID);
            byte[] id = drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            if (id == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : id) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Throwable e) {
            return "";
        } finally {
            if (drm != null) {
                try {
                    drm.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /** A pseudo id made from the lengths of Build fields. */
    public static String getPseudoID() {
        StringBuilder sb = new StringBuilder("35");
        String[] fields = {Build.BOARD, Build.BRAND, Build.DEVICE, Build.DISPLAY, Build.HOST, Build.ID,
                Build.MANUFACTURER, Build.MODEL, Build.PRODUCT, Build.TAGS, Build.TYPE, Build.USER};
        for (String f : fields) {
            sb.append((f == null ? 0 : f.length()) % 10);
        }
        return sb.toString();
    }
}
