/*
 * Converts timestamps between two text forms: an older local form such as "2017/3/5 4:07PM", and
 * "yyyy-MM-dd HH:mm:ss", which currentUTCTime writes in UTC. isLegacy tells the two forms apart,
 * and convertLegacyTimeToModernTime turns the older form into the newer one. convertUTCTime and
 * getLocalDate move between the device time zone and UTC. Each method builds its own
 * SimpleDateFormat, so no formatter is shared between calls.
 */
package com.pridenia.justsimplenotepad_database.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateTimeHelper {
    public static final String LEGACY_FORMAT = "yyyy/MM/dd hh:mm";
    public static final String FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Builds the older form by hand from the device clock. Month and day are not zero-padded but
     * minutes are, and the hour is the 12-hour Calendar.HOUR value followed directly by AM or PM
     * with no space.
     */
    public static String legacyCurrentTime() {
        String result = "";

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String date = calendar.get(Calendar.YEAR) + "/" + month + "/" + day + " ";

        String minutes = "" + calendar.get(Calendar.MINUTE);
        if (minutes.length() == 1) {
            minutes = "0" + minutes;
        }
        String time = calendar.get(Calendar.HOUR) + ":" + minutes + ((calendar.get(Calendar.AM_PM) == Calendar.AM) ? "AM" : "PM");

        result = date + time;

        return result;
    }

    public static String currentUTCTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_PATTERN);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return simpleDateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Reads dateString as UTC, then formats that instant in the device time zone and parses the
     * result again. Throws ParseException if the text does not begin in FORMAT_PATTERN.
     */
    public static Date getLocalDate(String dateString) throws ParseException {
        SimpleDateFormat sdf;
        String timeZoneId = "UTC";
        sdf = new SimpleDateFormat(FORMAT_PATTERN);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        Date date = sdf.parse(dateString);

        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        sdf = new SimpleDateFormat(FORMAT_PATTERN);
        sdf.setTimeZone(timeZone);

        return sdf.parse(sdf.format(date));
    }

    /**
     * The parse result is not used. The instant is taken from sdf's calendar, which parse leaves
     * holding the parsed time. Example: "2017-03-05 16:07:00" on a device at UTC+2 gives
     * "2017-03-05 14:07:00".
     */
    public static String convertUTCTime(String dateString) throws ParseException {
        String timeZoneId = "UTC";

        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_PATTERN);
        sdf.setTimeZone(timeZone);
        sdf.parse(dateString);

        SimpleDateFormat sdf2 = new SimpleDateFormat(FORMAT_PATTERN);
        sdf2.setTimeZone(TimeZone.getTimeZone(timeZoneId));

        return sdf2.format(sdf.getCalendar().getTime());
    }

    /**
     * The AM/PM marker is removed before parsing because LEGACY_FORMAT has no marker field, and a
     * PM time then gets 12 hours added. Example: "2017/3/5 4:07PM" parses as 04:07, becomes 16:07
     * and returns "2017-03-05 16:07:00" in the device time zone.
     */
    public static String convertLegacyTimeToModernTime(String dateString) throws ParseException {
        boolean isPM = dateString.contains("PM");

        dateString = dateString.replaceAll("(AM|PM)", "");

        SimpleDateFormat sdf = new SimpleDateFormat(LEGACY_FORMAT);
        sdf.parse(dateString);

        Calendar calendar = sdf.getCalendar();

        if (isPM) {
            calendar.add(Calendar.HOUR, 12);
        }

        SimpleDateFormat sdf2 = new SimpleDateFormat(FORMAT_PATTERN);

        return sdf2.format(calendar.getTime());
    }

    /**
     * True only when the text contains AM or PM and, with those removed, parses with
     * LEGACY_FORMAT. A string such as "2017-03-05 16:07:00" fails the first check and returns
     * false without any parsing.
     */
    public static boolean isLegacy(String dateString) {
        boolean result = false;

        Pattern pattern = Pattern.compile("(AM|PM)");

        Matcher matcher = pattern.matcher(dateString);

        if (!matcher.find()) {
            return result;
        }

        try {
            dateString = dateString.replaceAll("(AM|PM)", "");

            SimpleDateFormat sdf = new SimpleDateFormat(LEGACY_FORMAT);
            sdf.parse(dateString);

            result = true;
        } catch (ParseException pe) {
            // not in the legacy format
        }

        return result;
    }
}
