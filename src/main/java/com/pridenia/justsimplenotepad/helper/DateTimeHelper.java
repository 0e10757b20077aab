package com.pridenia.justsimplenotepad.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * class with util functions
 */
public class DateTimeHelper {
    public static final String FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String LEGACY_FORMAT = "yyyy/MM/dd hh:mm";

    /**
     * Get the current time in the legacy format
     * @return string in form of LEGACY_FORMAT followed by AM or PM
     */
    public static String legacyCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        String monthDay = calendar.get(Calendar.YEAR) + "/" + month + "/" + day + " ";
        String minute = calendar.get(Calendar.MINUTE) + "";
        // Only minutes are zero-padded. Month, day and hour are not, so 9:07 in the evening is
        // written 9:07PM.
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        // Calendar.HOUR runs 0 to 11, so noon is written 0:00PM.
        String time = monthDay + calendar.get(Calendar.HOUR) + ":" + minute;
        // The suffix follows the minutes with no space.
        time += calendar.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";

        return time;
    }

    /**
     * Generate the current utc date and time
     * @return {String} utc date and time with pattern FORMAT_PATTERN
     */
    public static String currentUTCTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_PATTERN);
        // The zone must be set before formatting, or the device zone would be used.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return dateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * convert date format to local type format
     * @param date
     * @return {Date} local and correct format date object
     * @throws ParseException
     */
    public static Date getLocalDate(String date) throws ParseException {
        // The input is read as UTC in FORMAT_PATTERN. A string that does not match throws
        // ParseException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_PATTERN),
                localFormat;

        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date utcDate = dateFormat.parse(date);
        TimeZone timeZone = Calendar.getInstance().getTimeZone();

        localFormat = new SimpleDateFormat(FORMAT_PATTERN);
        localFormat.setTimeZone(timeZone);

        // Formatting and parsing with the same zone gives back the instant parsed above.
        return localFormat.parse(localFormat.format(utcDate));
    }

    /**
     * Convert local(device default) time to UTC
     * @param localTime in FORMAT_PATTERN
     * @return {String} UTC time
     * @throws ParseException
     */
    public static String convertUTCTime(String localTime) throws ParseException {
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        SimpleDateFormat localDateFormat = new SimpleDateFormat(FORMAT_PATTERN);
        localDateFormat.setTimeZone(timeZone);

        // The result is read below from this formatter's own calendar, so this parse must run
        // before getCalendar().
        localDateFormat.parse(localTime);
        SimpleDateFormat utcDateFormat = new SimpleDateFormat(FORMAT_PATTERN);
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Local 12:00:00 at UTC+9 becomes 03:00:00.
        return utcDateFormat.format(localDateFormat.getCalendar().getTime());
    }

    /**
     * Convert (legacy) time to modern format (FORMAT_PATTERN)
     * @param time in legacy format
     * @return {String} time in FORMAT_PATTERN
     * @throws ParseException
     */
    public static String convertLegacyTimeToModernTime(String time) throws ParseException {
        boolean isPM = time.contains("PM");
        // The marker is stripped so the rest matches LEGACY_FORMAT.
        time = time.replaceAll("(AM|PM)", "");

        SimpleDateFormat dateFormat = new SimpleDateFormat(LEGACY_FORMAT);
        // As above, the parsed value is taken from the formatter's calendar.
        dateFormat.parse(time);
        Calendar calendar = dateFormat.getCalendar();
        // The parse treats the hour as AM, so "3:15PM" parses as 03:15 and becomes 15:15, and a
        // written 0:00PM becomes 12:00.
        if (isPM) calendar.add(Calendar.HOUR, 12);

        // This formatter and the legacy parser both use the device zone, so no zone shift happens.
        dateFormat = new SimpleDateFormat(FORMAT_PATTERN);

        return dateFormat.format(calendar.getTime());
    }

    /**
     * Check whether time is in legacy format
     * @param time
     * @return {boolean} result of time is legacy
     */
    public static boolean isLegacy(String time){
        Pattern pattern = Pattern.compile("(AM|PM)");
        Matcher matcher = pattern.matcher(time);

        // A string without AM or PM is never treated as legacy.
        if (matcher.find() == false) return false;

        boolean result = false;
        // The string is legacy only if the rest also parses with LEGACY_FORMAT. A ParseException
        // leaves the result false.
        try{
            time = time.replaceAll("(AM|PM)", "");
            SimpleDateFormat format = new SimpleDateFormat(LEGACY_FORMAT);
            format.parse(time);
            result = true;
        } catch(ParseException exception) {

        }

        return result;
    }
}
