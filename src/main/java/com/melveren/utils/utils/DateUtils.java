/*
 * Converts date and time strings from one SimpleDateFormat pattern to another and formats the
 * current date or a date shifted by whole years. Each call builds its own formatters, so no
 * formatter state is shared between calls. Most methods parse with Locale.ENGLISH and return an
 * empty string instead of throwing when the input does not match the pattern.
 */
package com.melveren.utils.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

  public static DateUtils instance;

  public static DateUtils getInstance() {
    if (instance == null) {
      instance = new DateUtils();
    }

    return instance;
  }

  /**
   * Only ParseException is caught, giving "" for text that does not fit inputPattern; for example,
   * "14:05" converted from "HH:mm" to "hh:mm a" yields "02:05 PM".
   */
  public String formatTime(String time, String inputPattern, String outputPattern) {

    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);

    String date = "";
    try {
      date = outputFormat.format(inputFormat.parse(time));
    } catch (ParseException e) {
    }

    return date;
  }

  public String getDateString(String format, Date date) {
    String dateString;
    try {
      // Uses the default locale, unlike the other methods; any exception, such as a bad pattern or
      // a null date, yields "".
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
      dateString = simpleDateFormat.format(date);
    } catch (Exception e) {
      dateString = "";
      Logger.getInstance().printExceptionStackTrace(e);
    }
    return dateString;
  }

  public String getFormattedDate(String date, String inputPattern, String outputPattern) {
    String formattedData = "";
    // In effect this requires a non-empty value that is not "NA" after trimming, ignoring case.
    // Whitespace-only input passes this check, then fails to parse and returns "".
    if (!TextUtils.isEmpty(date) && (TextUtils.isEmpty(date) || !date.trim().equalsIgnoreCase("NA"))) {
      SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
      SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
      try {
        formattedData = outputFormat.format(inputFormat.parse(date.trim()));
      } catch (ParseException e) {
        formattedData = "";
      }
    }
    return formattedData;
  }

  public String getMonthEnd(String date, String inputPattern, String outputPattern) {
    String formattedData = "";
    // Unlike getFormattedDate, this also rejects input that is blank after trimming.
    if (date != null && !date.trim().equalsIgnoreCase("NA") && !date.trim().equalsIgnoreCase("")) {
      SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
      SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
      try {
        Date d = inputFormat.parse(date.trim());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Moves to the last day of the parsed month and keeps the time fields; a February date
        // becomes the 29th in a leap year and the 28th otherwise.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        formattedData = outputFormat.format(new Date(calendar.getTimeInMillis()));
      } catch (ParseException e) {
        formattedData = "";
      }
    }
    return formattedData;
  }

  public String getMonthStart(String date, String inputPattern, String outputPattern) {
    String formattedData = "";
    if (date != null && !date.trim().equalsIgnoreCase("NA") && !date.trim().equalsIgnoreCase("")) {
      SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
      SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
      try {
        Date d = inputFormat.parse(date.trim());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // The minimum day of the month is 1 in the Gregorian calendar, so this yields the first of
        // the parsed month.
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
        formattedData = outputFormat.format(new Date(calendar.getTimeInMillis()));
      } catch (ParseException e) {
        formattedData = "";
      }
    }
    return formattedData;
  }

  public String getPreviousDate(String format, int year) {
    Calendar cal = Calendar.getInstance();
    // Subtracts the given number of years from now, and a negative value moves forward. Calendar
    // pins a day that is no longer valid, such as 29 February, to the last valid day of that
    // month.
    cal.add(Calendar.YEAR, -year);

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
    return simpleDateFormat.format(cal.getTime());
  }

  public String getTodayDate(String format) {
    String dateString;
    // Any exception, such as an invalid pattern, gives "", whereas getTodaysDate below lets it
    // propagate.
    try {
      Date today = new Date();
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
      dateString = simpleDateFormat.format(today);
    } catch (Exception e) {
      dateString = "";
    }
    return dateString;
  }

  public String getTodaysDate(String format) {

    Calendar cal = Calendar.getInstance();

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
    return simpleDateFormat.format(cal.getTime());
  }
}
