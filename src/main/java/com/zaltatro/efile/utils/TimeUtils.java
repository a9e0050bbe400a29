/*
 * Static helpers convert between durations, epoch timestamps in seconds or milliseconds, and
 * formatted date strings, including the start and stop times of EPG programmes. Some methods use
 * SimpleDateFormat and others use the threeten-bp types. Apart from the constants TAG and pattern,
 * no state is shared. getEpgTime turns each "yyyyMMddHHmmss Z" string into epoch seconds with
 * getDateTimeStamp, then into a local "HH:mm" with getHMSTime. getWeek maps a timestamp to an ISO
 * day number and passes it to setWeeKDaytoPT, which reads the weekday names from the string
 * resources of MyApplication.context().
 */
package com.zaltatro.efile.utils;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

import org.threeten.bp.format.DateTimeFormatter;

public class TimeUtils {

    private static final String TAG = "TimeUtils";
    /**
     * Shared by getCurDate, getStringToDate and utc2Local, so changing it changes both what they
     * format and what they parse.
     */
    private static final String pattern = "yyyy-MM-dd HH:mm:ss";

    /**
     * Takes milliseconds and drops the leading hours field when it is zero: 3725000 ms gives 3725
     * s, which is 1 h 2 m 5 s, so "01:02:05"; 65000 ms gives "01:05". Hours do not wrap at 24.
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Same split as generateTime, but the hours field is always shown, so 65000 ms gives
     * "00:01:05".
     */
    public static String generateTimeShowHour(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }


    /**
     * Formats the current instant in the device's default time zone.
     */
    public static String getCurDate() {

        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    private long getCurTimeLong() {
        long time = System.currentTimeMillis();
        return time;
    }


    /**
     * The argument is epoch seconds despite its name; it is multiplied by 1000 before it is given
     * to Date, and the result is in the default zone.
     */
    public static String getMiaoDateToString(long milSecond) {
        LogsOut.v(TAG, "时间戳转换成string:" + milSecond);
        Date date = new Date(milSecond * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * Same as getMiaoDateToString(long) with the given pattern; the value is epoch seconds.
     */
    public static String getMiaoDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }

    /**
     * The "HH:mm-HH:mm" span of a programme, from its "yyyyMMddHHmmss Z" start and stop.
     */
    public static String getEpgTime(EpgProgram program) {
        if (program == null || program.getStart() == null || program.getStop() == null) {
            return "";
        }
        return getHMSTime(getDateTimeStamp(program.getStart())) + "-" + getHMSTime(getDateTimeStamp(program.getStop()));
    }

    /**
     * Unlike getMiaoDateToString, the argument is already in milliseconds.
     */
    public static String getDateToString(long milSecond) {
        LogsOut.v(TAG, "时间戳转换成string:" + milSecond);
        Date date = new Date(milSecond);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }



    /**
     * Parses a string in the class pattern in the default zone. On a ParseException the trace is
     * printed and the current time, taken when date was created, is returned.
     */
    public static long getStringToDate(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Parses a timestamp such as "yyyyMMddHHmmss +0100", where the numeric offset after the space
     * sets the instant. It returns epoch seconds cast to int; the UTC conversion keeps the same
     * instant.
     */
    public static int getDateTimeStamp(String time) {
        int times = 0;

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");
        times = (int) (ZonedDateTime.parse(time, formatter).withZoneSameInstant(ZoneOffset.UTC).toInstant().toEpochMilli() / 1000);

        return times;
    }

    /**
     * Returns the current epoch seconds, not milliseconds; converting a GMT-3 clock to UTC keeps
     * the same instant, so the zone does not change the value.
     */
    public static long dateNowToMills() {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");
        ZoneId zone = ZoneId.of("GMT-3");
        ZonedDateTime now = ZonedDateTime.now(zone);
        long times = now.withZoneSameInstant(ZoneOffset.UTC).toInstant().toEpochMilli() / 1000;
        return times;
    }

    /**
     * Reads the string as UTC and then reformats the same Date with the default zone, so only the
     * displayed fields shift by the local offset.
     */
    public static  String utc2Local(String utcTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = simpleDateFormat.parse(utcTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        String localTime = simpleDateFormat.format(date.getTime());
        LogsOut.v(TAG, "时间转换：" + utcTime + ";localTime=" + localTime);
        return localTime;
    }

    /**
     * getRawOffset leaves out any daylight-saving shift, so the result is the zone's standard
     * offset.
     */
    public static String getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        return createGmtOffsetString(true,true,tz.getRawOffset());
    }

    /**
     * Example: -12600000 ms is -210 minutes, so sign becomes '-' and 210 splits into 3 hours and
     * 30 minutes, giving "GMT-03:30"; the flags drop the "GMT" prefix or the colon.
     */
    public static String createGmtOffsetString(boolean includeGmt, boolean includeMinuteSeparator, int offsetMillis) {
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    /**
     * Left-pads value with zeros to count digits; a value with more digits than count is appended
     * whole.
     */
    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }


    public static String getCurrDate() {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MM-dd");
        ZonedDateTime dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), ZoneId.systemDefault());
        String timeStr = dateTime.format(formatter);
        LogsOut.v(TAG, "获取当前日期:" + timeStr);
        return timeStr;
    }

    /**
     * A null date yields ten spaces; text that does not start with "yyyy-MM-dd" is returned
     * unchanged, and otherwise the date is reformatted with format_2.
     */
    public static String getDateConvert(String date, String format_2) {
        if (date == null) {
            return "          ";
        } else {

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date myDate;
            try {
                myDate = formatter.parse(date);
            } catch (ParseException e) {
                return date;
            }
            formatter = new SimpleDateFormat(format_2);
            String dateNew = formatter.format(myDate);
            return dateNew;
        }
    }



    /**
     * timestamp * 1000L is computed as a long so that second values beyond about 2.1 million do
     * not overflow int arithmetic; zero or negative input gives "00:00".
     */
    public static String getHMSTime(int timestamp) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
        String time = "00:00";
        //timestamp 为秒
        if (timestamp > 0) {
            ZonedDateTime dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp * 1000L), ZoneId.systemDefault());
            time = dateTime.format(formatter);
        }
        LogsOut.v(TAG, "根据时间戳获取epg时分秒成功:" + time);
        return time;
    }

    /**
     * Gives the month and day in the default zone; zero or negative input still returns "00:00".
     */
    public static String getMDTime(int timestamp) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MM-dd");
        String time = "00:00";
        if (timestamp > 0) {
            ZonedDateTime dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp * 1000L), ZoneId.systemDefault());
            time = dateTime.format(formatter);
        }
        return time;
    }

    /**
     * getValue follows ISO numbering, 1 for Monday through 7 for Sunday, which matches the cases
     * of setWeeKDaytoPT; non-positive input returns "00:00".
     */
    public static String getWeek(int timestamp) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
        String time = "00:00";
        if (timestamp > 0) {
            ZonedDateTime dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp * 1000L), ZoneId.systemDefault());
            int dayMonth = dateTime.getDayOfWeek().getValue();
            time = setWeeKDaytoPT(dayMonth);
        }
        return time;
    }

    /**
     * The argument is epoch seconds; the date is in the default zone as "dd/MM/yyyy", or "00:00"
     * when it is not positive.
     */
    public static String getYMDTime(long timestamp) {
        LogsOut.v(TAG, "根据时间戳获取epg年月日:" + timestamp + ";系统时间：" + System.currentTimeMillis());
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        String time = "00:00";
        if (timestamp > 0) {
            ZonedDateTime dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp * 1000L), ZoneId.systemDefault());
            time = dateTime.format(formatter);
        }
        LogsOut.v(TAG, "根据时间戳获取epg年月日成功:" + time);
        return time;
    }


    /**
     * Same as getYMDTime except that the fields are joined with dashes.
     */
    public static String getYMDTime2(long timestamp) {
        LogsOut.v(TAG, "根据时间戳获取epg年月日2:" + timestamp + ";系统时间：" + System.currentTimeMillis());
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        String time = "00:00";
        if (timestamp > 0) {
            ZonedDateTime dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp * 1000L), ZoneId.systemDefault());
            time = dateTime.format(formatter);
        }
        LogsOut.v(TAG, "根据时间戳获取epg年月日成功2:" + time);
        return time;
    }


    /**
     * Expects ISO day numbers 1 to 7 and returns the localized name; any other value gives an
     * empty string.
     */
    public static String setWeeKDaytoPT(int dayofweek) {
        String week = "";
        switch (dayofweek) {
            case 1:
                week = MyApplication.context().getResources().getString(R.string.MON);
                break;
            case 2:
                week = MyApplication.context().getResources().getString(R.string.TUE);
                break;
            case 3:
                week = MyApplication.context().getResources().getString(R.string.WED);
                break;
            case 4:
                week = MyApplication.context().getResources().getString(R.string.THU);
                break;
            case 5:
                week = MyApplication.context().getResources().getString(R.string.FRI);
                break;
            case 6:
                week = MyApplication.context().getResources().getString(R.string.SAT);
                break;
            case 7:
                week = MyApplication.context().getResources().getString(R.string.SUN);
                break;
        }
        return week;

    }

    /**
     * Subtracts two hours' worth of seconds only above 7200: 9000 becomes 1800, while 7200 and
     * below are returned unchanged.
     */
    public static int timeconvert(int time) {
        if (time > 7200) {
            time = time - 3600 * 2;
        }
        return time;
    }



}
