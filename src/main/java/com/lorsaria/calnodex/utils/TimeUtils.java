/*
 * Converts between date strings and epoch milliseconds and renders elapsed time as a short
 * relative phrase. Each call creates its own SimpleDateFormat, so no formatter is shared between
 * threads. getDateInLong and getDateInDayFormat use the same default-locale "dd MMMM yyyy"
 * pattern, so their output and input round-trip; getDateTimeDifference breaks the elapsed time
 * into units and passes the two largest to formatTime.
 */
package com.lorsaria.calnodex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Parses a two-digit day, the full month name in the device locale and a four-digit year, at
     * local midnight. If parsing fails, it prints the error and returns 0.
     */
    public static long getDateInLong(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        Date mDate ;
        long timeInMilliseconds = 0;
        try {
            mDate = dateFormat.parse(date);
            timeInMilliseconds = mDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;
    }

    /**
     * Formats in the device's time zone and locale, which is the inverse of getDateInLong.
     */
    public static String getDateInDayFormat(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        try {
            return dateFormat.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String getDateIn24HrsFormatInUTC(long millis) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            // The zone is forced to UTC, so the result is the same on every device whatever its
            // local zone.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            return sdf.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Breaks the time since timeInPast into months, weeks, days, hours, minutes and seconds. For
     * example, 40 days gives 1 month with 12 days left, then 1 week with 5 days left, so the
     * result is "1 month 1 week ago".
     */
    public static String getDateTimeDifference(long timeInPast) {
        long diff = new Date().getTime() - timeInPast;
        String time = null;

        long oneDay = 60 * 60 * 24 * 1000L;
        long oneWeek = oneDay * 7;
        // A month is counted as exactly four weeks, which is 28 days.
        long oneMonth = oneWeek * 4;

        long elapsedMonths = diff / oneMonth;
        diff = diff % oneMonth;

        long elapsedWeeks = diff / oneWeek;
        diff = diff % oneWeek;

        long elapsedDays = diff / oneDay;
        diff = diff % oneDay;

        long elapsedHours = diff / (60 * 60 * 1000L);
        diff = diff % (60 * 60 * 1000L);

        long elapsedMinutes = diff / (60 * 1000L);
        diff = diff % (60 * 1000L);

        long elapsedSeconds = diff / 1000L;

        // Only the largest non-zero unit and the one below it are shown; minutes and seconds are
        // shown alone.
        if (elapsedMonths > 0) {
            time = formatTime(elapsedMonths, elapsedWeeks, " month", " week");
        } else if (elapsedWeeks > 0) {
            time = formatTime(elapsedWeeks, elapsedDays, " week", " day");
        } else if (elapsedDays > 0) {
            time = formatTime(elapsedDays, elapsedHours, " day", " hour");
        } else if (elapsedHours > 0) {
            time = formatTime(elapsedHours, elapsedMinutes, " hour", " min");
        } else if (elapsedMinutes > 0) {
            if (elapsedMinutes == 1) {
                time = (elapsedMinutes + " min ago");
            } else {
                time = (elapsedMinutes + " mins ago");
            }
        } else if (elapsedSeconds > 0) {
            time = (elapsedSeconds + " secs ago");
        }

        // Under one second, or a timeInPast in the future (which makes every unit zero or
        // negative), gives "0".
        if (time == null)
            time = "0";

        return time;
    }

    /**
     * Adds an "s" to plural units and drops the minor unit when it is 0. For example, (1, 2, "
     * day", " hour") gives "1 day 2 hours ago", and (3, 0, " day", " hour") gives "3 days ago".
     */
    private static String formatTime(long major, long minor, String majorName, String minorName) {
        if (major == 1) {
            if (minor > 0) {
                return major + majorName + " " + minor + minorName + (minor > 1 ? "s" : "") + " ago";
            } else {
                return major + majorName + " ago";
            }
        } else {
            if (minor > 0)

                return major + majorName + "s " + minor + minorName + (minor > 1 ? "s" : "") + " ago";

            else
                return major + majorName + "s ago";
        }
    }

    /**
     * Parses with the java.util.Date(String) constructor and formats with an abbreviated month
     * name. An unparseable string throws IllegalArgumentException to the caller, while the other
     * methods here catch their errors.
     */
    public static String getDateInddmmyyFormat(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return simpleDateFormat.format(new Date(time));

    }
}
