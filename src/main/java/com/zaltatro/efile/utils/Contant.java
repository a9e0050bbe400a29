/*
 * Gathers static helpers for an Android client. It derives device identifiers (CPU serial, MAC
 * addresses, and an Android ID, OAID or similar fallback chain) and turns them into HID, SN,
 * device and sub IDs, most of them suffixed with the app_sn resource. It also AES-encrypts and
 * decrypts strings with an IV taken from the key, holds encoded server constants and runtime
 * server lists, formats second-based timestamps, and shows custom toasts through shared static
 * Toast objects. A non-blank stored "qr_token" switches the HID and version helpers to a separate
 * resource and key pair. Server lists are empty or null until setHttpPostUrlTrue and
 * initHttpPostUrlLogin have run.
 */
package com.zaltatro.efile.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.jointv.utils.MemoryUtil;
import com.zaltatro.efile.utils.security.AesCbc256;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;

/**
 * 公共静态类
 */
public class Contant {

    public static final String EPG_ZONE_DEF = "GMT-3";
    private static final String TAG = "Contant";
    public static final String MYKEY = "YmVEQkQzQTlBRkE5QTZCMkFDQjVBRUE3QTdGMkYzRjRGNQ==";
    /**
     * Key used by getXHid through encrypt; its first 16 characters also serve as the IV, so it
     * must be at least 16 characters long.
     */
    public static final String KEY_AES = "47eisXmNWXbk0XC2CcYT4384CqLYRdNl";
    public static final String KEY_QR = "85fjiYoMXAaq1YD1DeXR5593DvXBgKpf";
    /**
     * Key used by getXHidQR in place of KEY_AES when the device is logged in by QR code; the same
     * 16-character IV rule applies.
     */
    public static final String KEY_AES_QR = "DOLw46OY4R5K2ElZMABZ8IilCIxUc5Yl";
    public static final String KEY_QR_SUN = "66fjiYoMXAaq1YD1DeXR5593DvXBgKpf";
    public static final String httpPostRenewal = "ODRBQkYzQjJBOUJBQTZFQkZCRTdBMkVGRkFFNA==";
    public static final String httpPostEpgUrlDef = "6kAdCqLKju/Sa0aYd+4AoKJP5aPUMBbrH2mQqdVO89DE+bHX0F52EbMc9PuXZSwl";
    public static final String httpPostEpgScrDef = "NmUwNDAwMTkxRjI2MjU0MzBG";
    public static final String httpPostEMAIL = "/v1/email/verificationCode";
    public static final String httpPostEMAILRETRIEVE = "/v1/email/modifyPassword";
    public static final String httpPostEpgIdUrl = "xu/fMvgHSs4nSAlcNNrvefPy0RN28LU32TEJGupBZhs=";
    public static final String httpPostActive = "NWQ3MjI4NkI0RjEw";
    public static final String httpPostPlayAuth = "NjE0RTE0NTc0QTU3NDkxNw==";
    public static final String httpPostLogin = "ZGZGMDk2RDVDQ0QxQ0I5MThFOTU4RDhD";
    public static final String httpPostEpgLoginJ = "ZjRCMUI0OUNCNUIwQThBOTgzOTFEMkNFOTk3QTRFNzE0NjRDNTc2QzZBNDEzOTY1NTk1RTNEN0Y2RTVGNDA3OTM4NjY2MDU5NTYyRTUzNTY3ODdEN0U0RDY3NjI3ODRCNDY3NzcwNEM3NzVFMUY1MDZDMUM3RjQwNTc2OTcwNjc0Mg==";
    public static final String httpPostEpgLoginT = "NmUxNjFBMTEzRjMzMjYxNjM5NDY0MDEyM0QxMzMxM0QyQjM0MTBEOUMyRTNGNkQ3RTZCNEI3RjFFQUU1RTJFRkU4RTRBMEYzQTJERUQ1RENDRkZEQTNGNEZGRUREOEY3QzhDOEVGQzREN0UwRjFGNERGOUZEMEY4RkZGOUMxQzZFNQ==";
    public static final String httpPostEpgLoginS = "Nzg0QjFFMDAxQTJDMjkwNjA5RURCMkIxQ0FDMkQwQ0JFM0JBRkVDQ0I5RkZFOEM4RjdEQ0QwRDhEQUYxRTZFRUE2QzFGNkVERjlDOEFERUZEQ0MzOTQ5MkNBOTNEQzg5QzBERTg2QzdEMTg3RjVFMDk2QzVGN0U3OTg4NzlFRDQ4MQ==";

    public static final String httpPostEpgPlaybackJ = "YTBDOEQ1RDZEM0Q3OUY4OTg4Q0NDOENFRERERTgzREREQkQyREREM0M2REFENkRFRDJDQTk3RDlENEQxOTJEQUM5QjJFRUU3QjBFQkFDQThBM0FEQjFFN0VFQkZFMEVCQkNGRUJDRTFBNkVDRUFBMkI4QjNCQ0I0RTZGOUFF";
    public static final String httpPostEpgPlaybackS = "MTk3MTZFNkY2QzZFMjQzMDBGNDU0MzQ3NTI1NzQ0NEEwNjVBNUU0OTQwNEM1QjQxNTM1OTU3NDExQTU2NTk1QTE3NUQ0QzQ5MTMxODREMTAyOTJGMjYyNjNDNjg2MzM0NjU3QTdBN0I3QzYzMjM3QzI1Njk2RDI3M0IzRTMzMzk2NTdDMjk=";

    public static String updateUrl = "ZjI5QTg3ODA4NUNDRDhENzhDOEE5RjlEODk5QkQxNzU2NzZENzE2QjZCNjMyOTY2NkM3RTI0Nzk3RDZBNkU2NDc0M0M2MzdDNjUyOTdFN0MyNDNGNjg=";

    public static final String[] httpPostUrl0 = {"N2IyMTNFMEQwRjI5RUJCN0I3QzdCMEMxRjdCN0UyRUVGMkQ5QzVDOUVERDdDM0MzREFFM0RDRjdFNkYzRUNEMURDRjZFOEYyQjFBN0Q0RjhEMzk1RENDRTlC",
            "N2IyMTNFMEQwRjI5RUJCN0I3QzdCMEMxRjdCN0UyRUVGMkQ5QzVDOUVERDdDM0MzREFFM0RDRjdFNkYzRUNEMURDRjZFOEYyQjFBN0Q0RjhEMzk1RENDRTlC",
            "N2IyMTNFMEQwRjI5RUJCN0I3QzdCMEMxRjdCN0UyRUVGMkQ5QzVDOUVERDdDM0MzREFFM0RDRjdFNkYzRUNEMURDRjZFOEYyQjFBN0Q0RjhEMzk1RENDRTlC"};

    public static final String[] httpPostUrl1 = {"OThENEU4QUJFMkNFQ0VEMkRFOTFFNEQ3RUJGNUVCRTJFRkQyOUVDREVDQ0VGNUU0RjdEOEYwRDQ5OEUxRTNENDhGRjNERkZFQzFGN0QzQ0M5NEY5QTU4M0ZF",
            "MWM0RDc4MkY1QzU5NkE1QTY1NEQxMTY1NkYxODVGNjQxMjQ5NDI2ODE2MUY3NjVBNjQ1RDc3NTk1QTZDMDA0QjQxNzYwRDU0NjcyNjA2NzczNTBCMjIxRjdB",
            "NWUzODJBMjU1NTVBMEMwQzM3M0UwRTU5MDUxRTFCMTQ0MjNGMzUzODQ3MDYyMjJEMDYwNjAzMkEyQzQ4MTEyRTEyMzQzMEM1RkJDNUIzRTNEM0Y0QzZEREI0",
            "MGQ1ODQ2MjA0ODI3N0E2NDJENzI0RTc2NTM1QjVENjM3MzdGN0E2OTcyMTIxMTcyMTM0NzYwNzU0NzUzNDY2MTRGNUI3RDQ0Nzk3RjQwNjQ1QTYyNTI3NjA1"};

    public static final String[] httpPostUrl2 = {"dAAJ4eaHTR1DaWTID7sN7U/Bs/DGa2UY4zwCqyXNx2fZurf1YGIJ09KuoljtglHlYLa4dOHOQrpmBzXwKQNl7JP+7LKXSmpWVy/jXOnSsoM=",
            "AuBoajsEfk4a8OVe21STd9UVyILcYK4Zz5igDnOBtlDcZWKX8X8OI37UQWlN87UyR2cCI7un8ipmG0qRitatwjcHuS2IkbWZHqWBlaTsuQ0=",
            "EweJI13QbaZ6W5vA1y3tMPz59WUPVe7zYWqSN5Z0yG55MsUGZNSrYk0f7pmE6hwbBwX9dgUOoX3bZG4El/qdQh83I0BGtGIOyFSWOKfGCsk="};

    public static final String[] httpPostUrl3 = {"iIlWWNLzS4Jk3EeHNW/Tq1kDKc/uulymzH/eccp34m4Yn0LrSFv/dtfDOQ9HMlYgVR18qIvU9zL4NyvXHoO+1rG3DvlelwlxDmhRhokC9eMlbIlU6aMt4GJZ0Q1EOIE3",
            "zZMHo0AXB/pVc8hC4ecBFNQkwydiELtnb1Rsp7Q+VS2i1xNR7EJuAkY/rmAdp5kB0IEufuwJNUpL86nT+cVzo4c5Fn+mHDVlre8zHS6e+fMp7q6XHlqhy8LmEln1J5WY"};

    /**
     * Stays null until setHttpPostUrlTrue stores a list; read it through getHttpPostUrlTrue, which
     * turns null into an empty array.
     */
    private static String[] httpPostUrlTrue;

    /**
     * Public mutable values that start null; no method in this class assigns them.
     */
    public static String httpPostEpgUrl = null;
    public static String httpPostEpgScr = null;
    public static String httpPostEpgToken = null;

    public static String[] httpPostAAAUrl = null;

    /**
     * Built-in account server list handed to SeparateProduct when no account URL is stored under
     * "aaa_account_url".
     */
    private static String[] httpAccount = {
            "https://accounts.example/service/x"
    };

    /**
     * Returns the stored "aaa_account_url" value split on ';'. Both branches hand the built-in
     * list to SeparateProduct, so the stored string only affects the returned array.
     */
    public static String[] getHttpPostUrlLogin(Context context) {
        String marketUrl = MySharedPreferences.getStringSec(context, "aaa_account_url", null);

        if (StringUtils.isEmpty(marketUrl)) {
            SeparateProduct.setUrlAccount(httpAccount);
        } else {
            SeparateProduct.setUrlAccount(httpAccount);
        }

        //分拆
        String[] splitUrl = marketUrl.split(";");
        return splitUrl;
    }


    public static String nativeLivingPL = "livingPL";
    public static String nativeProgramPL = "programPL";
    public static String nativeSeriesPL = "seriesPL";
    public static String nativeplEpg = "plEpg";
    public static String nativeplEpgTemp = "plEpgTemp";
    public static String nativeEpgID = "epgIdFile";



    /**
     * toast is shared by makeText, makeTextString and makeRedTextString, and toast2 is used only
     * by makeTextString2, so that message can show apart from the others. Each is created lazily
     * with the first caller's context and then reused.
     */
    static Toast toast = null;
    static Toast toast2 = null;

    /**
     * 获得设备描述：型号_设备信息，去掉空格和横线
     *
     * @return
     */
    public static String getDeviceDes() {
        // Falls back to "unknow" when the model property is missing. Example: model "AB-12 X" with
        // manufacturer "Foo" becomes "AB12X_Foo" after the replacements below; the "_" separator
        // survives.
        String DeviceDes = SystemPropertiesUtil.get("ro.product.model", "unknow") + "_" + DeviceUtils.getManufacturer();
        if (!StringUtils.isTrimEmpty(DeviceDes)) {
            DeviceDes = DeviceDes.replace(" ", "").replace("-", "");
        }
        LogsOut.v(TAG, "获得设备描述：" + DeviceDes);
        return DeviceDes;
    }

    /**
     * 释放版本号
     *
     * @param context
     * @return
     */
    public static String getReleaseSN(Context context) {
        String releaseSN = getAPKVersion(context);
        return releaseSN;
    }

    /**
     * 获取应用版本名
     *
     * @param context
     * @return
     */
    public static String getAPKVersion(Context context) {
        try {
            // Returns versionName from the package info; if the own package is not found, the
            // update_no_version string resource is returned instead.
            return context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return context.getResources().getString(R.string.update_no_version);
        }
    }

    /**
     * 获取应用版本号
     *
     * @param context
     * @return
     */
    public static int getAPKVersionCode(Context context) {
        try {
            // Same lookup as getAPKVersion, but it returns the integer versionCode and 0 on
            // failure.
            return context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取展示用的版本名，去掉"-"后面的部分
     *
     * @param context
     * @return
     */
    public static String getAPKVersionShow(Context context) {
        try {
            String versionName = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            if (!StringUtils.isTrimEmpty(versionName)) {
                // Only a name with exactly one dash is trimmed: "1.2.3-beta" gives "1.2.3", while
                // "1.2-a-b" has three parts and is kept whole, as is a name with no dash.
                String[] parts = versionName.split("-");
                if (parts.length == 2) {
                    versionName = parts[0];
                }
            }
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return context.getResources().getString(R.string.update_no_version);
        }
    }


    /**
     * 获得设备信息
     *
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceInfo(Context context) {
        String DeviceInfo;
        // Joins seven values with "_". The replacements below remove spaces, dashes and colons, so
        // a MAC such as "AA:BB" becomes "AABB" while the "_" separators stay.
        DeviceInfo = SystemPropertiesUtil.get("ro.product.model", "unknow") + "_"
                + DeviceUtils.getMacAddress() + "_"
                + DeviceUtils.getManufacturer() + "_"
                + MemoryUtil.getTotalMemory(context) + "_"
                + MemoryUtil.getTotalSdcard(context) + "_"
                + Build.HARDWARE + "_"
                + SystemPropertiesUtil.get("ro.build.version.incremental", "unknow");
        if (!StringUtils.isTrimEmpty(DeviceInfo)) {
            DeviceInfo = DeviceInfo.replace(" ", "").replace("-", "").replace(":", "");
        }
        LogsOut.v(TAG, "获得设备信息：" + DeviceInfo);
        return DeviceInfo;
    }

    /**
     * 是否通过扫码登录
     *
     * @param context
     * @return
     */
    public static boolean isLoginByQR(Context context) {
        // QR login is decided only by a non-blank "qr_token" read through getStringSec; an empty
        // default means never logged in by QR.
        String qrToken = MySharedPreferences.getStringSec(context, "qr_token", "");
        return !StringUtils.isTrimEmpty(qrToken);
    }

    /**
     * 加密后的hid
     *
     * @param context
     * @return
     */
    public static String getXHid(Context context) {
        // In QR mode the QR-specific resource and key are used instead. Otherwise app_hid plus the
        // unique device ID is encrypted with KEY_AES, giving URL-safe Base64 with padding removed.
        if (isLoginByQR(context)) {
            return getXHidQR(context);
        }
        String sourceStr = context.getResources().getString(R.string.app_hid) + getUniqueDeviceId(context);
        LogsOut.v(TAG, "hid加密前：" + sourceStr);
        String aes = encrypt(KEY_AES, sourceStr);
        return aes;
    }

    /**
     * 获取版本号
     *
     * @param context
     * @return
     */
    public static String getXVserion(Context context) {
        // Unlike getXHid, the version string is not encrypted: it is the app_hid resource followed
        // by versionName, or the QR variants when in QR mode.
        if (isLoginByQR(context)) {
            return getXVserionQR(context);
        }
        String version = context.getResources().getString(R.string.app_hid) + getAPKVersion(context);
        return version;
    }

    /**
     * 扫码登录时加密后的hid
     *
     * @param context
     * @return
     */
    public static String getXHidQR(Context context) {
        // Mirror of the normal HID path but with app_hid_qr and KEY_AES_QR; the server side must
        // use the matching pair to read it.
        String HID = context.getResources().getString(R.string.app_hid_qr) + getUniqueDeviceId(context);
        LogsOut.v(TAG, "hid加密前：" + HID);
        String aes = encrypt(Contant.KEY_AES_QR, HID);
        return aes;
    }

    /**
     * 扫码登录时获取版本号
     *
     * @param context
     * @return
     */
    public static String getXVserionQR(Context context) {
        String version = context.getResources().getString(R.string.app_hid_qr) + getAPKVersion(context);
        return version;
    }


    /**
     * 获取唯一的设备标识号
     *
     * @param context
     * @return
     */
    public static String getUniqueDeviceId(Context context) {

        // Order matters. The launcher check returns the CPU serial at once, and that may be null.
        // Otherwise the GUID is the default, company boxes use getMacAddressSn, and other devices
        // take the first non-blank of Android ID, OAID, IMEI, Widevine ID and pseudo ID. If all
        // are blank, the GUID remains.
        if (BaseActivity.isAlphaplayLauncher()) {
            return getCpuId();
        }
        String android_id = DeviceIdentifier.getGUID(context);

        /**
         * 公司盒子用mac地址作为唯一标识符
         */
        if (checkIfOurCompanyBox()) {
            android_id = getMacAddressSn(context);
        } else {
            // Each identifier getter is called twice, once to test it and once to assign it, so a
            // getter that changes between calls could yield a different value than the one tested.
            if (!StringUtils.isTrimEmpty(DeviceIdentifier.getAndroidID(context))) { // 1 AndroidId
                LogsOut.v(TAG, "获得androidid");
                android_id = DeviceIdentifier.getAndroidID(context);
            } else if (DeviceID.supportedOAID(context)) { // 2 OAID
                LogsOut.v(TAG, "获得oaid");

                android_id = DeviceIdentifier.getOAID(context);
            } else if (!StringUtils.isTrimEmpty(DeviceIdentifier.getIMEI(context))) {  // 3 IMEI

                LogsOut.v(TAG, "获得imei");
                android_id = DeviceIdentifier.getIMEI(context);
            } else if (!StringUtils.isTrimEmpty(DeviceIdentifier.getWidevineID())) {  // 4 WidevineId

                LogsOut.v(TAG, "获得widevineid");
                android_id = DeviceIdentifier.getWidevineID();
            } else if (!StringUtils.isTrimEmpty(DeviceIdentifier.getPseudoID())) {  // 5 PseudoId

                LogsOut.v(TAG, "获得pseudoid");
                android_id = DeviceIdentifier.getPseudoID();
            }
        }

        // Dashes are stripped from whichever ID won, so "1234-abcd" becomes "1234abcd".
        if (!StringUtils.isTrimEmpty(android_id)) {
            android_id = android_id.replace("-", "");
        }

        return android_id;
    }

    /**
     * 获取cpuid
     *
     * @return
     */
    public static String getCpuId() {
        String cpuId = null;

        try {
            // Scans /proc/cpuinfo for the first line starting with "Serial" and keeps the trimmed
            // text after the first colon; "Serial : 0000abcd" yields "0000abcd". Without such a
            // line the result is null, and any exception also returns null.
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/cpuinfo")), 1000);
            String line;
            while ((line = br.readLine()) != null) {
                if (line.startsWith("Serial")) {
                    cpuId = line.split(":")[1].trim();
                    break;
                }
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return cpuId;
    }

    /**
     * 获取客户端信息
     *
     * @param context
     * @return
     */
    public static String getClientInfo(Context context) {
        // With a null context the result is an empty string; otherwise it is the app_api resource
        // directly followed by versionName.
        StringBuffer sbf = new StringBuffer();
        if (context != null) {
            sbf.append(context.getString(R.string.app_api));
            sbf.append(getAPKVersion(context));
        }
        LogsOut.v(TAG, "客户标识api=" + sbf.toString());
        return sbf.toString();
    }


    /**
     * Mac地址
     *
     * @param context
     * @return
     */
    public static String getMacAddress(Context context) {
        String macSerial = "00:00:00:00:00:00";
        try {
            // The eth0 address file is read whole, uppercased and cut to 17 characters, the length
            // of "AA:BB:CC:DD:EE:FF", which drops the trailing newline.
            macSerial = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            LogsOut.v(TAG, "网线Mac" + macSerial);
            // Returning here means the Ethernet value keeps its colons; only the Wi-Fi fallback
            // reaches the colon stripping below.
            return macSerial;
        } catch (IOException e) {
            e.printStackTrace();
            LogsOut.v(TAG, "取wifiMac" + macSerial);
            // "wifi" is the Context.WIFI_SERVICE name. If no connection info is available, the
            // default all-zero text stays and becomes "000000000000" below.
            WifiManager wifiMan = (WifiManager) context.getSystemService("wifi");
            LogsOut.v(TAG, "取wifiMac2" + macSerial);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if (wifiInfo != null) {
                macSerial = wifiInfo.getMacAddress();
                LogsOut.v(TAG, "wifiMac" + macSerial);
            }
        }

        if (macSerial != null && macSerial.length() > 0) {
            macSerial = macSerial.replace(":", "");
        }

        return macSerial;
    }

    /**
     * Mac地址
     *
     * @param context
     * @return
     */
    public static String getMacAddressSn(Context context) {
        // Same Ethernet-then-Wi-Fi lookup as getMacAddress, but with no early return, so colons
        // are always removed before app_sn is appended. "aa:bb:cc:dd:ee:ff\n" gives "AABBCCDDEEFF"
        // followed by the app_sn text.
        String macSerial = "00:00:00:00:00:00";
        try {
            macSerial = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            LogsOut.v(TAG, "网线Mac" + macSerial);
        } catch (IOException e) {
            e.printStackTrace();
            LogsOut.v(TAG, "取wifiMac" + macSerial);
            WifiManager wifiMan = (WifiManager) context.getSystemService("wifi");
            LogsOut.v(TAG, "取wifiMac2" + macSerial);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if (wifiInfo != null) {
                macSerial = wifiInfo.getMacAddress();
                LogsOut.v(TAG, "wifiMac" + macSerial);
            }
        }

        if (macSerial != null && macSerial.length() > 0) {
            macSerial = macSerial.replace(":", "");
        }


        // A null context returns an empty string; this line is only reached with a null context
        // when the eth0 read succeeded, since the Wi-Fi path needs the context.
        if (context != null)
            return macSerial + context.getText(R.string.app_sn);
        return "";
    }

    /**
     * 检查apk是否存在
     *
     * @param context
     * @param pkgName apk包名
     * @return
     */
    public static boolean checkApkExist(Context context, String pkgName) {
        // Null or empty package names are rejected up front. GET_UNINSTALLED_PACKAGES also matches
        // packages that were uninstalled but kept their data.
        if (pkgName == null || "".equals(pkgName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(pkgName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Walks the network interfaces for eth0 and formats its hardware address as uppercase hex
     * pairs joined by colons. A null hardware address gives "", and a missing interface or any
     * exception gives the placeholder "02:00:00:00:00:00".
     */
    private static String getEthnetMac() {
        String mac = null;
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface
                    .getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (intf.getName().equalsIgnoreCase("eth0")) { // 有线网卡
                    byte[] macBytes = intf.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // For a Byte argument, %02X prints the unsigned value, so byte -86 appears
                        // as "AA"; the trailing colon is removed after the loop.
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    mac = res1.toString();
                    return mac;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Same as getEthnetMac but for wlan0; it serves as getWifiAddress's fallback when the sysfs
     * file gives nothing.
     */
    private static String getWIfiMac() {
        String mac = null;
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface
                    .getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (intf.getName().equalsIgnoreCase("wlan0")) { // 无线网卡
                    byte[] macBytes = intf.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    mac = res1.toString();
                    return mac;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 通过反射读取出厂的wifi mac
     */
    @SuppressLint("BlockedPrivateApi")
    private static String getWifiMacByInvoke(Context context) {
        // Calls WifiManager's hidden getFactoryMacAddresses by reflection and returns the first
        // entry. A missing or blocked method, a null result or an empty array all give null.
        try {
            WifiManager wifiMan = (WifiManager) context.getSystemService("wifi");
            String[] macs = (String[]) WifiManager.class.getDeclaredMethod("getFactoryMacAddresses").invoke(wifiMan);
            if (macs != null && macs.length > 0) {
                return macs[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the whole file in 1024-character chunks. An IOException, for example from a missing
     * path, propagates, and the MAC readers use it as the signal to try Wi-Fi.
     */
    public static String loadFileAsString(String path) throws IOException {
        StringBuffer fileData = new StringBuffer(1000);
        BufferedReader bufferedReader = new BufferedReader(new FileReader(path));
        char[] buf = new char[1024];
        int numRead = 0;
        while ((numRead = bufferedReader.read(buf)) != -1) {
            String readData = String.valueOf(buf, 0, numRead);
            fileData.append(readData);
        }
        bufferedReader.close();
        return fileData.toString();
    }


    /**
     * 获得mac
     */

    public static String getWifiAddress() {
        String mac = null;
        FileInputStream fis_name = null;
        String path = "/sys/class/net/wlan0/address";
        // Seventeen bytes is exactly "aa:bb:cc:dd:ee:ff", so one read takes the address without
        // the newline.
        int byte_count = 17;

        File fd = new File(path);

        if (fd.exists()) {
            try {
                fis_name = new FileInputStream(fd);
                byte[] buffer = new byte[byte_count];
                fis_name.read(buffer);
                mac = new String(buffer); // 获得wifi的mac
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis_name != null) {
                    try {
                        fis_name.close();
                    } catch (Exception e) {
                    }
                }

            }
        }
        // A missing file or a failed read leaves mac null, so the interface enumeration is tried.
        // It can return "" or the "02:00:00:00:00:00" placeholder, which ends up as "" or
        // "020000000000".
        if (mac == null || "".equals(mac)) {
            mac = getWIfiMac();
        }
        if (mac == null) {
            mac = "00:00:00:00:00:00";
        }
        // Colons are stripped before trim and uppercase: "aa:bb:cc:dd:ee:ff" gives "AABBCCDDEEFF".
        mac = mac.replace(":", "");
        mac = mac.trim().toUpperCase();
        return mac;
    }

    /**
     * 获得mac
     */
    public static String getEthernetAddress() {
        // Ethernet twin of getWifiAddress: it reads 17 bytes from the eth0 sysfs file, falls back
        // to getEthnetMac, then strips colons and uppercases.
        String mac = null;
        FileInputStream fis_name = null;
        String path = "/sys/class/net/eth0/address";
        int byte_count = 17;

        File fd = new File(path);

        if (fd.exists()) {
            try {
                fis_name = new FileInputStream(fd);
                byte[] buffer = new byte[byte_count];
                fis_name.read(buffer);
                mac = new String(buffer); // 获得网线的mac
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis_name != null) {
                    try {
                        fis_name.close();
                    } catch (Exception e) {
                    }
                }

            }
        }
        if (mac == null || "".equals(mac)) {
            mac = getEthnetMac();
        }
        if (mac == null) {
            mac = "00:00:00:00:00:00";
        }
        mac = mac.replace(":", "");
        mac = mac.trim().toUpperCase();
        return mac;
    }

    /**
     * 获得本地保存的SN
     */
    public static String getSnId(Context context, String mac) {
        // A stored "register_eidt1" value wins. Otherwise a non-blank mac argument gets app_sn
        // appended, a company box uses getMacAddressSn, and any other case keeps "".
        String snid = MySharedPreferences.getStringSec(context, "register_eidt1", "");
        if (StringUtils.isTrimEmpty(snid)) {
            if (!StringUtils.isTrimEmpty(mac)) {
                snid = mac + context.getText(R.string.app_sn);
            } else if (checkIfOurCompanyBox()) {
                snid = Contant.getMacAddressSn(context);
            }
        }
        LogsOut.v(TAG, "SN获取：" + snid);
        return snid;
    }

    /**
     * 获得界面展示的SN，去掉末尾的app_sn
     */
    public static String getSnIdShow(Context context, String mac) {
        String snid = MySharedPreferences.getStringSec(context, "register_eidt1", "");
        if (StringUtils.isTrimEmpty(snid)) {
            if (!StringUtils.isTrimEmpty(mac)) {
                snid = mac + context.getText(R.string.app_sn);
            } else if (checkIfOurCompanyBox()) {
                snid = Contant.getMacAddressSn(context);
            }
        }

        // Removes the last occurrence of the app_sn text: "AABB" + "X1" = "AABBX1" gives index 4
        // and the result "AABB". An index of 0 or -1 leaves the value unchanged.
        int index = snid.lastIndexOf("" + context.getResources().getString(R.string.app_sn));
        if (snid.length() > index && index > 0) {
            snid = snid.substring(0, index);
        }
        LogsOut.v(TAG, "SN获取：" + snid);
        return snid;
    }

    /**
     * 获取设备id：时间戳_mac
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        // Company boxes use getMacAddressSn. Other devices use the DeviceUtils MAC, or
        // DeviceUtils.getUniqueDeviceId when that is blank or the 02:00:00:00:00:00 placeholder in
        // either form. The value then has colons removed and app_sn appended.
        String deviceId = DeviceUtils.getMacAddress();
        if (checkIfOurCompanyBox()) {
            deviceId = getMacAddressSn(context);
        } else {
            if (StringUtils.isTrimEmpty(deviceId) || deviceId.contains("020000000000") || deviceId.contains("02:00:00:00:00:00")) {
                deviceId = DeviceUtils.getUniqueDeviceId();
            }
            if (!StringUtils.isTrimEmpty(deviceId)) {
                deviceId = deviceId.replace(":", "") + context.getText(R.string.app_sn);
            }
        }
        if (!StringUtils.isTrimEmpty(deviceId)) {
            deviceId = deviceId.replace("-", "");
        }
        // The result is the current epoch seconds, an underscore, and the uppercased ID, so it
        // differs on every call even for the same device.
        return System.currentTimeMillis() / 1000 + "_" + deviceId.toUpperCase();
    }

    /**
     * 获取subid
     */
    @SuppressLint("MissingPermission")
    public static String getSubId(Context context) {
        String subId = null;
        // The default comes from getMacAddress, which keeps colons when the Ethernet read succeeds
        // and strips them on the Wi-Fi path; the placeholder check below only matches the
        // colon-free form.
        subId = getMacAddress(context); // 默认值
        LogsOut.v(TAG, "subid->默认值:" + subId);
        if (checkIfOurCompanyBox()) {
            /** 公司盒子使用wifi mac **/
            subId = DeviceUtils.getMacAddress();
            if (!StringUtils.isTrimEmpty(subId)) {
                subId = subId.replace(":", "") + context.getText(R.string.app_sn);
            }
            LogsOut.v(TAG, "subid->公司盒子的wifi mac:" + subId);
        } else if (StringUtils.isTrimEmpty(subId) || subId.contains("020000000000")) {
            subId = getWifiMacByInvoke(context);
            LogsOut.v(TAG, "通过反射获取mac:" + subId);
            if (StringUtils.isTrimEmpty(subId) || subId.contains("020000000000")) {
                subId = DeviceUtils.getAndroidID();
            }
            subId = subId + context.getText(R.string.app_sn);
        } else {
            subId = subId + context.getText(R.string.app_sn);
        }
        if (!StringUtils.isTrimEmpty(subId)) {
            subId = subId.replace("-", "");
        }
        LogsOut.v(TAG, "subid->赋值:" + subId);
        // As in getDeviceId, the result is epoch seconds, "_" and the uppercased ID.
        return System.currentTimeMillis() / 1000 + "_" + subId.toUpperCase();
    }

    /**
     * 判断当前的盒子是否是我们公司的盒子
     *
     * @return
     */
    public static boolean checkIfOurCompanyBox() {
        try {
            LogsOut.v(TAG, "检查是否是公司盒子");
            // Both properties must match, ignoring case: control "1" and market "true". The
            // defaults "0" and "false" make a missing property count as not a company box, and any
            // exception also yields false.
            String control = SystemPropertiesUtil.get("ro.product.control", "0");
            String productCompany = SystemPropertiesUtil.get("ro.app.market", "false");
            if ("1".equalsIgnoreCase(control) &&
                    "true".equalsIgnoreCase(productCompany)) {
                LogsOut.v(TAG, "是公司盒子");
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }


    public static String decrypt(String key, String value) {
        // The IV is the first 16 characters of the key, and the whole key's bytes are the AES key.
        // Flag 8 is Base64.URL_SAFE, matching the alphabet encrypt produces.
        String iv = key.substring(0, 16);
        byte[] aesDecResult = AesCbc256.decrypt(Base64.decode(value, 8), key.getBytes(), iv.getBytes());
        return new String(aesDecResult);
    }

    //加密
    public static String encrypt(String key, String value) {
        // Uses the same key-derived IV as decrypt. The raw ciphertext bytes are logged as a String
        // before encoding.
        String iv = key.substring(0, 16);
        byte[] aesEncResult = AesCbc256.encrypt(value.getBytes(), key.getBytes(), iv.getBytes());
        LogsOut.v(TAG, "AES加密： " + new String(aesEncResult));
        String aes = Base64.encodeToString(aesEncResult, Base64.URL_SAFE | Base64.NO_WRAP);
        // URL-safe encoding without wraps, with "=" removed: 32 ciphertext bytes encode to 44
        // characters, one of them "=", and come out as 43.
        String aes1 = aes.replace("=", "");
        return aes1;
    }

    public static String encryption_func(String str, String[] strOut) {

        // A null input, or a null or empty output array, gives null; the result is written to
        // strOut[0] and also returned.
        if (str == null || strOut == null || strOut.length == 0) {
            return null;
        }

        String encryption = null;
        int i, j, iAppend;

        String strOut_temp[] = new String[512];

        i = str.length();
        // Empty input or input longer than 512 characters returns null before any encoding.
        if (i > 512 || i <= 0) {
            return null;
        }

        // The (byte) cast makes byteKey hold a sign-extended value (-72), and the & 0xff below
        // limits the XOR to the low byte, so the key acts as 0xb8, then 0xb9, and onward.
        int byteKey = (byte) 0xb8;  // 密钥
        for (j = 0; j < i; j++) {
            // Only the low 8 bits of each char are kept, so characters above 0xff lose their high
            // bits.
            int temp = (byte) str.charAt(j) & 0xff;
            temp = temp ^ byteKey;
            temp = temp & 0xff;
            // 转换成字符串
            strOut_temp[j * 2] = Integer.toHexString(temp >> 4);
            strOut_temp[j * 2 + 1] = Integer.toHexString(temp & 0xf);
            // 密钥循环自增 0~0xff
            if (byteKey == 0xff) {
                byteKey = 0;
            } else {
                byteKey++;
                // The cast wraps 127 + 1 to -128, so the key's low byte runs 0xb8 through 0xff,
                // then 0x00 and onward.
                byteKey = (byte) byteKey;
            }

        }

        // 末尾追加固定的结束标记 "b8"
        iAppend = 8;
        // After the loop, j equals the input length, so the two marker digits land right after the
        // last encoded byte.
        strOut_temp[j * 2] = Integer.toHexString(iAppend + 3);
        strOut_temp[j * 2 + 1] = Integer.toHexString(iAppend);
        StringBuffer bufString = new StringBuffer();
        // Concatenation stops at the first null slot, which always follows the two marker entries.
        for (i = 0; i < 512; i++) {
            if (strOut_temp[i] != null) {
                bufString.append(strOut_temp[i]);
            } else {
                break;
            }
        }
        encryption = bufString.toString();
        strOut[0] = encryption;

        return encryption;

    }

    /**
     * 秒级时间戳转换为日期
     *
     * @param milliseconds
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String transferLongToDate(String milliseconds) {
        // The argument is seconds, not milliseconds, and is multiplied by 1000. Null gives " ",
        // and unparsable text silently formats the current time, since new Date() starts at now.
        if (milliseconds == null) {
            return " ";
        }
        Date date = new Date();
        try {
            date.setTime(Long.parseLong(milliseconds) * 1000);
        } catch (NumberFormatException ignored) {

        }

        // Formats in the default locale and time zone as year-month-day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(date);
        return dateStr;
    }

    @SuppressLint("SimpleDateFormat")
    public static String transferLongToDate2(String milliseconds) {
        if (milliseconds == null) {
            return " ";
        }
        Date date = new Date();
        try {
            date.setTime(Long.parseLong(milliseconds) * 1000);
        } catch (NumberFormatException ignored) {

        }
        // Same seconds handling as transferLongToDate, but formatted as month/day hour:minute.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        String dateStr = sdf.format(date);
        return dateStr;
    }

    public static boolean isJointv(String manufacturer) {
        // Case-insensitive match against the fixed name; null gives false.
        if ("alphaplay".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }

    public static boolean isHisi() {
        // Compares ro.product.device to the fixed device name, ignoring case; a missing property
        // yields "unknow" and therefore false.
        String product = SystemPropertiesUtil.get("ro.product.device", "unknow");
        if (StringUtils.equalsIgnoreCase(product, "Hi3798MV200")) {
            return true;
        }
        return false;
    }

    public static boolean isJointv2() {
        // Always returns true regardless of device.
        return true;
    }

    /**
     * 本地没有保存SN时需要运行login
     *
     * @param context
     * @return
     */
    public static boolean isRunLogin(Context context) {
        String mChoiceType = null;
        // Login is needed when "register_eidt1" is missing or blank; this read uses getString
        // rather than getStringSec.
        mChoiceType = MySharedPreferences.getString(context, "register_eidt1", null);
        if (StringUtils.isTrimEmpty(mChoiceType)) {
            return true;
        } else {
            return false;
        }
    }

    public static void makeRedTextString(Context context, String text, int duration) {
        // A fresh layout is inflated on every call and styled red with the x20 dimension before
        // being attached to the shared toast.
        View layout = View.inflate(context, R.layout.toast_main, null);
        TextView textView = (TextView) layout.findViewById(R.id.toast_text);
        textView.setText(text);
        textView.setTextColor(context.getResources().getColor(R.color.red));
        textView.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.x20));
        // Either way the shared Toast receives the newly inflated layout below, so later calls
        // reuse the object created with the first caller's context.
        if (toast != null) {
            textView.setText(text);
        } else {
            toast = new Toast(context);
        }
        toast.setView(layout);
        toast.setDuration(duration);
        toast.setGravity(87, 0, 20);
        toast.show();
    }

    public static void makeText(Context context, int resId, int duration) {
        View layout = View.inflate(context, R.layout.toast_main, null);
        TextView textView = (TextView) layout.findViewById(R.id.toast_text);
        // Takes a string resource ID instead of text; otherwise it follows makeTextString, sharing
        // the same toast.
        textView.setText(resId);
        if (toast != null) {
            textView.setText(resId);
        } else {
            toast = new Toast(context);
        }
        toast.setView(layout);
        toast.setDuration(duration);
        toast.setGravity(87, 0, 20);
        toast.show();
    }

    public static void makeTextString(Context context, String text, int duration) {
        View layout = View.inflate(context, R.layout.toast_main, null);
        TextView textView = (TextView) layout.findViewById(R.id.toast_text);
        textView.setText(text);
        if (toast != null) {
            textView.setText(text);
        } else {
            toast = new Toast(context);
        }
        toast.setView(layout);
        toast.setDuration(duration);
        toast.setGravity(87, 0, 20);
        toast.show();
    }

    public static void makeTextString2(Context context, String text, int duration) {
        View layout = View.inflate(context, R.layout.toast_main, null);
        TextView textView = (TextView) layout.findViewById(R.id.toast_text);
        textView.setText(text);
        // Uses toast2, so a message shown here does not replace one shown through the other toast
        // methods.
        if (toast2 != null) {
            textView.setText(text);
        } else {
            toast2 = new Toast(context);
        }
        toast2.setView(layout);
        toast2.setDuration(duration);
        toast2.setGravity(87, 0, 20);
        toast2.show();
    }


    /**
     * Returns the stored array itself, not a copy, so changes by the caller are seen by later
     * readers.
     */
    public static String[] getHttpPostUrlTrue() {
        if (httpPostUrlTrue == null) {
            return new String[0];
        }
        return httpPostUrlTrue;
    }

    /**
     * 初始化服务器列表
     */
    public static void setHttpPostUrlTrue(String[] servers) {
        // A null list is allowed and logged as 0, and getHttpPostUrlTrue then reports an empty
        // array.
        LogsOut.v(TAG, "初始化服务器：" + (servers == null ? 0 : servers.length));
        Contant.httpPostUrlTrue = servers;
    }

    /**
     * 初始化账号服务器列表
     */
    public static void initHttpPostUrlLogin(Context context) {
        String marketUrl = MySharedPreferences.getStringSec(context, "aaa_account_url", null);
        LogsOut.v(TAG, "初始化账号相关地址：" + marketUrl);
        // A blank stored value installs the built-in list. Otherwise the value is split on ';',
        // and split drops trailing empties, so "x;y;" gives ["x", "y"].
        if (StringUtils.isTrimEmpty(marketUrl)) {
            SeparateProduct.setUrlAccount(httpAccount);
        } else {
            //分拆
            String[] splitUrl = marketUrl.split(";");
            SeparateProduct.setUrlAccount(splitUrl);
        }
    }
}
