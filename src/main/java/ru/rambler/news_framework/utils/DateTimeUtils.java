/*
 * Formats epoch times as Russian-style display strings. getTimestamp turns second-based values
 * into milliseconds. formatTDY and formatDT pick DateUtils flags and an order, then call the
 * shared private format. format always produces an HH:mm time and, unless today's date is skipped,
 * a platform date part with its month ending patched by DateTailPatcher. The deprecated
 * formatToTodayOrYesterday path instead compares calendar days with today and yesterday, or spells
 * out the month through humanizeDate. Both paths read the shared static TIME_FMT, and format reads
 * the shared NFCommonData.context.
 */
package ru.rambler.news_framework.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

import ru.rambler.news_framework.NFCommonData;

public class DateTimeUtils {

    private static final String TAG = DateTimeUtils.class.getName();

    // Values below 1e10 are treated as seconds and converted to milliseconds
    public static long getTimestamp(long time) {
        // Worked numbers: 1,400,000,000 (ten digits) is below the threshold and becomes
        // 1,400,000,000,000; a thirteen-digit millisecond value passes through unchanged.
        return time < 10000000000L ? 1000 * time : time;
    }

    /**
     * time is in milliseconds. When skipTodayDate is true and time falls on today, the result is
     * the bare "HH:mm". Otherwise timeDateOrder true gives "time + delim + date" and false gives
     * "date + delim + time".
     */
    private static String format(long time, boolean skipTodayDate, int flags, String delim, boolean timeDateOrder) {
        Date date = new Date(time);
        String ret = TIME_FMT.format(date);
        if (!skipTodayDate || !DateUtils.isToday(time)) {
            String datePart = DateUtils.formatDateTime(NFCommonData.context, time, flags);
            // The patch runs on the formatted date text, whatever the flags. A date part that ends
            // with something other than the month ending, such as a year, is left as is.
            datePart = new DateTailPatcher().apply(datePart);
            if (timeDateOrder) {
                ret += delim + datePart;
            } else {
                ret = datePart + delim + ret;
            }
        }
        return ret;
    }

    // Turns a trailing nominative month ending into the genitive one
    private static class DateTailPatcher {

        private static final String SEARCH = "брь";
        private static final String REPLACE = "бря";

        /**
         * A null date is returned as null. Because replace swaps every occurrence of SEARCH, any
         * earlier match in the string is changed too, not only the tail.
         */
        public String apply(String date) {
            if (date != null && date.endsWith(SEARCH)) {
                date = date.replace(SEARCH, REPLACE);
            }
            return date;
        }

    }

    /**
     * Formats one instant as a range whose start and end are equal, using a ru_RU Formatter. Any
     * exception falls back to formatDateTime with NFCommonData.context rather than the context
     * argument.
     */
    private static String formatDateRange(Context context, long time, int flags) {
        String ret;
        try {
            // The StringBuilder starts with room for 50 chars and grows as needed.
            Formatter f = new Formatter(new StringBuilder(50), new Locale("ru", "RU"));
            ret = DateUtils.formatDateRange(context, f, time, time, flags, null).toString();
        } catch (Exception e) {
            ret = DateUtils.formatDateTime(NFCommonData.context, time, flags);
        }
        return ret;
    }

    /**
     * Produces "HH:mm, <date with year>". With skipTodayDate, a time today yields only "HH:mm".
     */
    public static String formatTDY(long time, boolean skipTodayDate) {
        int flags = DateUtils.FORMAT_SHOW_DATE |
                DateUtils.FORMAT_SHOW_YEAR;
        return format(time, skipTodayDate, flags, ", ", true);
    }

    /**
     * Produces "<date without year>, HH:mm", time last. Without the year the month is more likely
     * to end the date part, which is the case DateTailPatcher changes.
     */
    public static String formatDT(long time, boolean skipTodayDate) {
        int flags = DateUtils.FORMAT_SHOW_DATE;
        return format(time, skipTodayDate, flags, ", ", false);
    }

    @Deprecated
    private static final SimpleDateFormat FULL_DATE_FMT = new SimpleDateFormat("HH:mm, d-MM-yyyy");
    private static final SimpleDateFormat TIME_FMT = new SimpleDateFormat("HH:mm");

    @Deprecated
    public static String formatToTodayOrYesterday(Date dateTime) {
        // Days are matched by year plus day-of-year in the default time zone, not by elapsed
        // hours. An hour before midnight yesterday therefore counts as yesterday even if it was
        // only minutes ago.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTime);
        String s;
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls across a year boundary, so on the first day of a year yesterday gets
        // the previous year and its last day-of-year.
        yesterday.add(Calendar.DATE, -1);
        if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            s = "Сегодня в " + TIME_FMT.format(dateTime);
        } else if (calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            s = "Вчера в " + TIME_FMT.format(dateTime);
        } else {
            String ret = FULL_DATE_FMT.format(dateTime);
            s = humanizeDate(ret);
        }
        return s;
    }

    @Deprecated
    private static String humanizeDate(String initialDate) {
        String humanizedDate = initialDate;

        // In "HH:mm, d-MM-yyyy" only the month is wrapped by hyphens on both sides, so exactly one
        // branch matches. For example, "HH:mm, d-03-yyyy" becomes "HH:mm, d марта yyyy". A string
        // with no match is returned unchanged.
        if (initialDate.contains("-01-"))
            humanizedDate = initialDate.replace("-01-", " января ");
        else if (initialDate.contains("-02-"))
            humanizedDate = initialDate.replace("-02-", " февраля ");
        else if (initialDate.contains("-03-"))
            humanizedDate = initialDate.replace("-03-", " марта ");
        else if (initialDate.contains("-04-"))
            humanizedDate = initialDate.replace("-04-", " апреля ");
        else if (initialDate.contains("-05-"))
            humanizedDate = initialDate.replace("-05-", " мая ");
        else if (initialDate.contains("-06-"))
            humanizedDate = initialDate.replace("-06-", " июня ");
        else if (initialDate.contains("-07-"))
            humanizedDate = initialDate.replace("-07-", " июля ");
        else if (initialDate.contains("-08-"))
            humanizedDate = initialDate.replace("-08-", " августа ");
        else if (initialDate.contains("-09-"))
            humanizedDate = initialDate.replace("-09-", " сентября ");
        else if (initialDate.contains("-10-"))
            humanizedDate = initialDate.replace("-10-", " октября ");
        else if (initialDate.contains("-11-"))
            humanizedDate = initialDate.replace("-11-", " ноября ");
        else if (initialDate.contains("-12-"))
            humanizedDate = initialDate.replace("-12-", " декабря ");

        return humanizedDate;
    }

}
