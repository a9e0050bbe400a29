/*
 * Unrelated static helpers that sort matches by kickoff, shift dates, read the eth0 MAC address,
 * and read the device's language, time zone offset and date.
 */
package com.zaltatro.efile.match.utils;

import com.zaltatro.efile.match.bean.Matches;

import java.io.File;
import java.io.FileInputStream;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 常用工具类
 **/
public class MyUtils {

    /**
     * 按照日期排序
     * @param lists
     */
    public static void sortKickoff(List<Matches> lists){
        // Sorts in place, ascending by kickoff text; this follows time order only while every
        // kickoff uses the same zero-padded format.
        Collections.sort(lists,(o1,o2)->{
            return o1.getKickoff().compareTo(o2.getKickoff());

        });
    }
    public static Date datePlus(Date today, int dayCount) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(today);
        // Calendar carries across month and year ends, and a negative count moves back.
        ca.add(Calendar.DATE, dayCount);
        return ca.getTime();
    }

    /**
     * 获取 以太网 MAC 地址
     * @return
     */
    private static String getEthnetMac() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named eth0 is read; if none exists, the loop ends and the
                // fixed fallback below is returned.
                if (!nif.getName().equalsIgnoreCase("eth0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon, so bytes 0x0A and
                    // 0x1B give "0A:1B:", and the trailing colon is removed below.
                    res1.append(String.format("%02X:",b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 获取 MAC 地址
     * @return
     */
    public static String getMac() {
        String macSerial = null;

        File sys = new File("/sys/class/net/eth0/address");
        if (sys.exists()) {
            try {
                FileInputStream fis = new FileInputStream(sys);
                // 17 bytes is the length of six colon-separated hex pairs, as in
                // "AA:BB:CC:DD:EE:FF".
                byte[] buffer = new byte[17];
                fis.read(buffer);
                fis.close();
                // A shorter file leaves zero bytes at the end of the buffer; the trim at the end
                // removes them.
                macSerial = new String(buffer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (macSerial == null || "".equals(macSerial)) {
            // Reached when the sysfs file is missing, unreadable or empty, and falls back to the
            // network interface API.
            macSerial = getEthnetMac();
        }

        if (macSerial == null) {
            macSerial = "00:00:00:00:00:00";
        }

        // The result is the address without colons and in uppercase, so "aa:bb:cc:dd:ee:ff"
        // becomes "AABBCCDDEEFF".
        return macSerial.replaceAll(":","").trim().toUpperCase();
    }

    /**
     * 获取本地语言
     * @return
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    /**
     * 获取本地时区
     * @return
     */
    public static String getLocalTimeZone() {
        SimpleDateFormat sdf = new SimpleDateFormat("ZZ");
        // The "ZZ" pattern gives an offset such as "+0530"; keeping three characters leaves "+05",
        // so the minutes of the offset are dropped.
        return sdf.format(new Date()).substring(0, 3);
    }

    /** 获取 字符的 index */
    public static int getIndexArray(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return i;
            }
        }
        // Returns 0 both when value is missing and when it is first, so callers can't tell these
        // cases apart.
        return 0;
    }

    /** 获取本地日期*/
    public static String getLocalDate(boolean isFormat) {
        SimpleDateFormat s;
        if (isFormat) {
            // A fixed English locale keeps the digits ASCII whatever the device language.
            s = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        } else {
            s = new SimpleDateFormat("yyyyMMdd", new Locale("en"));
        }
        return s.format(Calendar.getInstance().getTime());
    }
}
