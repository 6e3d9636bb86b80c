/*
 * Date helpers for "yyyy-MM-dd" strings, which are split on hyphens into parts, built from
 * Calendar-style fields, or reformatted for display. Month names come from string-array resources
 * indexed by month number, while other forms use SimpleDateFormat patterns. Most display methods
 * catch failures and return the input or an empty string rather than throwing. The preferred
 * pattern comes from stored preferences and is used both to format and to parse, in the device
 * time zone.
 */
package com.zalridex.belleria.app.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public static int getYearOfDate(String dob) {
        return getDatePart(dob, 0);
    }

    public static int getMonthOfDate(String dob) {
        return getDatePart(dob, 1);
    }

    public static int getDayOfDate(String dob) {
        return getDatePart(dob, 2);
    }

    /**
     * Index 0 is year, 1 month, 2 day: "1990-07-15" with index 1 gives 7. A string that does not
     * split into three parts, or a non-numeric part, gives 0; a null string or an index outside 0
     * to 2 throws.
     */
    public static int getDatePart(String dob, int index) {
        String[] dobSplits = dob.split("-");
        if(dobSplits.length != 3) {
            return 0;
        }

        int part;
        try {
            part = Integer.valueOf(dobSplits[index]);
            return part;
        }
        catch (NumberFormatException nfe) {
            return 0;
        }
    }

    /**
     * Only 1 to 9 gain a leading zero, so 5 becomes "05", 0 stays "0" and 2020 stays "2020".
     */
    private static String padTwoDigits(int number) {
        String str = "";
        if(number > 0 && number < 10) {
            str += "0";
        }
        str += String.valueOf(number);
        return str;
    }

    public static String formatDateString(int year, int month, int day) {
        // month is zero-based, as in Calendar.MONTH, so month 0 becomes "01"; day 5 becomes "05".
        return padTwoDigits(year) + "-" + padTwoDigits(month + 1) + "-" + padTwoDigits(day);
    }

    /**
     * Returns day-month-year with an abbreviated month name. Empty input gives "", a null context
     * returns the input, and a string without three parts gives "".
     */
    public static String formatDateAbbrevMonthFromString(Context context, String date) {
        try {
            if(TextUtils.isEmpty(date)) {
                return "";
            }
            if(context == null ) {
                return  date;
            }
            String[] monthNameArray = context.getResources().getStringArray(R.array.month_names_abbreviated);
            String[] dateSplits = date.split("-");
            if(dateSplits.length != 3) {
                return "";
            }
            try {
                int month = Integer.valueOf(dateSplits[1]);
                // A month outside 1 to 12 overruns the array; the outer catch then returns the
                // input unchanged.
                String monthName = monthNameArray[month - 1];
                return dateSplits[2] + "-" + monthName + "-" + dateSplits[0];
            }
            catch (NumberFormatException numberFormatException) {
                return date;
            }

        }
        catch (Exception e) {
            return date;
        }
    }

    /**
     * Renders "Month day, year" from a year-month-day string; any failure, including missing parts
     * or a bad month, returns the input.
     */
    public static String formatDateLongMonth(Context context, String date) {
        try {
            if(context == null ) {
                return  date;
            }
            String[] monthNameArray = context.getResources().getStringArray(R.array.month_names);
            String[] dateSplits = date.split("-");
            int month = Integer.valueOf(dateSplits[1]);
            String monthName = monthNameArray[month - 1];
            return monthName + " " + dateSplits[2] + ", " + dateSplits[0];
        }
        catch (Exception e) {
            return date;
        }
    }

    public static String formatDateFullMonth(Context context, Date date) {
        String[] monthNames = context.getResources().getStringArray(R.array.month_names);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so it indexes the name array directly; the year is shown
        // as its last two digits after an apostrophe.
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        return  day + " " + monthNames[month] +  " '" + String.valueOf(year % 100);
    }

    public static String formatDateAbbrevMonth(Context context, Date date) {
        String[] monthNames = context.getResources().getStringArray(R.array.month_names_abbreviated);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        return  day + " " + monthNames[month] +  " '" + String.valueOf(year % 100);
    }

    /**
     * Uses the default locale; any failure, such as a null date, returns "".
     */
    public static String formatDdMmYyyy(Date date) {
        try {
            String datePattern = "dd-MM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Formats in the default locale and time zone so that parseWithPreferredPattern can read the
     * result back.
     */
    public static String formatWithPreferredPattern(Date date) {
        String preferredPattern = MTApplication.getInstance().getPreferences().getDefaultDateFormat();
        SimpleDateFormat dateFormat = new SimpleDateFormat(preferredPattern,Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String formatDate(Date date, String pattern) {
        if(date == null) {
            return "";
        }
        // Setting the default zone explicitly matches what SimpleDateFormat already uses; a null
        // date gives "".
        TimeZone timeZone = TimeZone.getDefault();
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    /**
     * Parses in the device time zone, as formatWithPreferredPattern formats, so a round trip
     * keeps the date.
     */
    public static Date parseWithPreferredPattern(String date){
        // Empty input or a string that does not match the stored pattern returns null.
        if(TextUtils.isEmpty(date)) {
            return null;
        }
        String preferredPattern = MTApplication.getInstance().getPreferences().getDefaultDateFormat();
        SimpleDateFormat dateFormat = new SimpleDateFormat(preferredPattern);
        dateFormat.setTimeZone(TimeZone.getDefault());
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reformats year-month-day into day-month-year; if parsing fails, outputDate is still empty,
     * so the input is returned unchanged.
     */
    public static String convertYmdToDmy(String inputDate) {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
        String outputDate = "";
        try {
            Date date = format1.parse(inputDate);
            outputDate = format2.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            //ignore parse exception
            if(TextUtils.isEmpty(outputDate)) {
                outputDate = inputDate;
            }
        }
        return outputDate;
    }

    /**
     * Parses day-month-year in English and prefixes the English weekday name, joined by a comma
     * with no space; any failure yields "".
     */
    public static String formatDayOfWeekAndDate(Context context, String d) {
        try {
            SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
            Date date = format1.parse(d);
            // Parses the same string again; the earlier parse has already rejected bad input.
            String dayOfTheWeek = getDayOfWeekName(d);
            return dayOfTheWeek + "," + formatDateAbbrevMonth(context, date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Twelve-hour English format, so a range reads like "9:05 AM - 5:30 PM"; a null date gives "".
     */
    public static String formatTimeRange(Date d1, Date d2){
        try {
            SimpleDateFormat format = new SimpleDateFormat("h:mm a",Locale.ENGLISH);
            return format.format(d1) + " - " + format.format(d2);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getDayOfWeekName(String d) {
        try {
            SimpleDateFormat format2 = new SimpleDateFormat("EEEE",Locale.ENGLISH);
            SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
            Date date = format1.parse(d);
            return format2.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unlike the other parsers, failure returns the current date, not null.
     */
    public static Date parseYmdDate(String date) {
        try {
            String[] dateSplits = date.split("-");
            int year = Integer.valueOf(dateSplits[0]);
            int month = Integer.valueOf(dateSplits[1]) - 1;
            int day = Integer.valueOf(dateSplits[2]);
            // Starts from the current instant, so the time of day is kept; only year, zero-based
            // month and day are set, and an out-of-range day rolls over into the next month.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            return calendar.getTime();
        }
        catch (Exception e) {
            e.printStackTrace();
            return new Date();
        }
    }
}
