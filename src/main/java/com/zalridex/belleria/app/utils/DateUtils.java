/*
 * Static helpers convert dates between text patterns, Date objects, Calendar fields and display
 * strings. Several methods parse or format with the pattern read from the application's
 * preferences. getDateObjectFromTimestamp parses that pattern in UTC and feeds the time,
 * past-check and time-zone helpers. Hyphen-split helpers treat text as year-month-day parts,
 * converting between the written 1-based month and Calendar's 0-based month at each boundary. Many
 * failures are caught and turned into a fallback: the input unchanged, an empty string, null, -1
 * or 0. Formatters are created inside each call, so no formatter state is shared.
 */
package com.zalridex.belleria.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

  /**
   * FORMAT_1 is the year-month-day pattern that getPerfiosFormattedDate parses before writing the
   * date out as day-month-year.
   */
  public static final String FORMAT_1 = "yyyy-MM-dd";
  public static final String FORMAT_2 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
  public static final String FORMAT_3 = "yyyy-MM-dd'T'HH:mm:ss'+'S";
  /**
   * Indexes into the three hyphen-split parts of a year-month-day string, read by
   * getComponentFromKeyDate; the month part stays 1-based as written.
   */
  public static final int YEAR = 0;
  public static final int MONTH = 1;
  public static final int DAY = 2;

  /**
   * Expects day-month-year text and returns the English weekday name; unparseable input yields an
   * empty string.
   */
  public static String getDayFromDate(String birthDate) {
            final String FORMAT_MY = "EEEE";
    final String FORMAT_ORIGINAL = "dd-MM-yyyy";
    String dayFromDate = "";
    try {
      // GET The day from date
      SimpleDateFormat formatterFrom = new SimpleDateFormat(FORMAT_ORIGINAL, Locale.ENGLISH);
      Date fromDateRaw = formatterFrom.parse(birthDate);
      SimpleDateFormat dayformat = new SimpleDateFormat(FORMAT_MY, Locale.ENGLISH);
      dayFromDate = dayformat.format(fromDateRaw);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return dayFromDate;
  }

  /**
   * Builds "day MonthName 'yy" from the month_names resource, indexed by Calendar's 0-based month,
   * so the array must list January first and hold twelve entries. The expression year % 100 keeps
   * the last two digits, e.g. 1987 becomes '87.
   */
  public static String getFormattedBillingDate(Context mAppCompatActivity, Date billingDate) {
        String[] monthNameArray =
        mAppCompatActivity.getResources().getStringArray(R.array.month_names);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(billingDate);
    int date = calendar.get(Calendar.DATE);
    int month = calendar.get(Calendar.MONTH);
    int year = calendar.get(Calendar.YEAR);
    return date + " " + monthNameArray[month] + " '" + String.valueOf(year % 100);
  }

  /**
   * Same layout as getFormattedBillingDate but reads month names from the abbreviated resource.
   */
  public static String getFormattedAbbreviatedBillingDate(Context mAppCompatActivity, Date billingDate) {
        String[] monthNameArray =
        mAppCompatActivity.getResources().getStringArray(R.array.month_names_abbreviated);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(billingDate);
    int date = calendar.get(Calendar.DATE);
    int month = calendar.get(Calendar.MONTH);
    int year = calendar.get(Calendar.YEAR);
    return date + " " + monthNameArray[month] + " '" + String.valueOf(year % 100);
  }

  /**
   * Parses year-month-day text into {year, 0-based month, day}, e.g. "1990-07-15" yields {1990, 6,
   * 15}.
   */
  public static int[] getDateComponentsFromFormattedDate(String formattedTimeStamp) {
    Calendar calendar = Calendar.getInstance();
    // Fallback for empty, non-three-part or non-numeric input: today's month and day, twenty-one
    // years back.
    int[] dateComponentsFormattedDate = new int[] {calendar.get(Calendar.YEAR) - 21, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) };
    if (TextUtils.isEmpty(formattedTimeStamp))
      return dateComponentsFormattedDate;
    String[] timestampComponents = formattedTimeStamp.split("-");
    if (timestampComponents.length != 3)
      return dateComponentsFormattedDate;
    try {
      int year = Integer.valueOf(timestampComponents[0]);
      int month = Integer.valueOf(timestampComponents[1]) - 1;
      int date = Integer.valueOf(timestampComponents[2]);
      return new int[] {year, month, date };
    } catch (NumberFormatException numberFormatException) {
      return dateComponentsFormattedDate;
    }
  }

  /**
   * Turns year-month-day text into "MonthName day, year" using month_names. With no context, or on
   * any parse or index failure, the input comes back unchanged.
   */
  public static String getFormattedDate(Context mComponentsActivity, String formattedTimeStamp) {
    if (mComponentsActivity == null)
      return formattedTimeStamp;
    try {
      String[] monthNameArray =
          mComponentsActivity.getResources().getStringArray(R.array.month_names);
      String[] timestampComponents = formattedTimeStamp.split("-");
      int month = Integer.valueOf(timestampComponents[1]) - 1;
      return monthNameArray[month] + " " + timestampComponents[2] + ", "
          + timestampComponents[0];

    } catch (Exception exception) {
      return formattedTimeStamp;
    }
  }

  /**
   * Parses with the preference pattern in UTC, then writes "dd/MM/yyyy HH:mm" in the device's
   * default zone; returns an empty string when parsing fails.
   */
  public static String getFormattedTime(String timestamp) {
    Date dateObject = getDateObjectFromTimestamp(timestamp);
    if (dateObject == null)
      return "";
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
    String fomattedDateString = simpleDateFormat.format(dateObject);
    return fomattedDateString;
  }

  /**
   * Same path as getFormattedTime but keeps only day, month and year.
   */
  public static String getFormattedDate(String timestamp) {
    Date dateObject = getDateObjectFromTimestamp(timestamp);
    if (dateObject == null)
      return "";
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    String fomattedDateString = simpleDateFormat.format(dateObject);
    return fomattedDateString;
  }

  public static String getFormattedDate(Date dateObject) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    String fomattedDateString = simpleDateFormat.format(dateObject);
    return fomattedDateString;
  }

  /**
   * Only values from 1 to 9 get a leading zero, e.g. 7 becomes "07" while 12 stays "12".
   */
  private static String convertToStringWithLeadingZero(int value) {
    String string = "";
    if (value > 0 && value < 10) {
      string += "0";
    }
    string += String.valueOf(value);
    return string;
  }

  /**
   * Takes a 0-based month, as Calendar supplies it, and writes it 1-based, e.g. month 6 and day 5
   * end in "-07-05".
   */
  public static String getFormattedDate(int year, int month, int day) {
    String formattedString = "";
    formattedString += convertToStringWithLeadingZero(year);
    formattedString += "-";
    formattedString += convertToStringWithLeadingZero(month + 1);
    formattedString += "-";
    formattedString += convertToStringWithLeadingZero(day);
    return formattedString;
  }

  /**
   * sourceFormat serves as the output pattern; the date is written in the device's default time
   * zone, and a null date gives an empty string.
   */
  public static String getFormattedLocalDate(Date date, String sourceFormat) {
    if (date == null)
      return "";
    TimeZone tz = TimeZone.getDefault();
    SimpleDateFormat destFormat = new SimpleDateFormat(sourceFormat);
    destFormat.setTimeZone(tz);
    String result = destFormat.format(date);
    return result;
  }

  /**
   * Returns the English ordinal suffix for the day of month of a timestamp with a numeric zone
   * offset. Days 11, 12 and 13 are checked first because they take "th" even though their last
   * digits are 1 to 3. Otherwise the last digit decides, e.g. 22 gives "nd" and 30 gives "th".
   */
  public static String getDateFormatWithSuffix(String dateString) {
        String input_date_format = "yyyy-MM-dd'T'HH:mm:ssZ";
    SimpleDateFormat format1 = new SimpleDateFormat(input_date_format);
    // -1 marks a failed parse, since a real day of month is never below 1.
    int dayOfTheMonth = -1;
    try {
      Date date = format1.parse(dateString);
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      dayOfTheMonth = cal.get(Calendar.DAY_OF_MONTH);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (dayOfTheMonth != -1) {
      if (dayOfTheMonth == 11 || dayOfTheMonth == 12 || dayOfTheMonth == 13)
        return "th";
      switch (dayOfTheMonth % 10) {
        case 1:
          return "st";
        case 2:
          return "nd";
        case 3:
          return "rd";
        default:
          return "th";
      }
    } else
      return "dd-MM-yyyy";
  }

  /**
   * Formats with the pattern stored in the application's preferences, using the device's default
   * locale.
   */
  public static String getAppFormattedDate(Date dateObject) {
    String pattern = MTApplication.getInstance().getPreferences().getDefaultDateFormat();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
    return simpleDateFormat.format(dateObject);
  }

  private String getCurrentFormattedTime() {
    try {
      String pattern = MTApplication.getInstance().getPreferences().getDefaultDateFormat();
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
      return simpleDateFormat.format(new Date());
    } catch (Exception exception) {
      return "";
    }
  }

  /**
   * Keeps the month 1-based because the int overload subtracts one itself. Empty or non-three-part
   * text gives an empty string, while non-numeric parts throw NumberFormatException to the caller.
   */
  public static String getFormattedTimeStamp(String formattedDateString) {
    if (TextUtils.isEmpty(formattedDateString))
      return "";
    String[] timestampComponents = formattedDateString.split("-");
    if (timestampComponents.length != 3)
      return "";
    int year = Integer.valueOf(timestampComponents[0]);
    int month = Integer.valueOf(timestampComponents[1]);
    int date = Integer.valueOf(timestampComponents[2]);
    return getFormattedTimeStamp(year, month, date);
  }

  /**
   * Adds one to Calendar's 0-based month so that the int overload's subtraction restores it.
   */
  public static String getFormattedTimeStamp(Date dateObject) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(dateObject);
    return getFormattedTimeStamp(calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
  }

  /**
   * The month is 1-based here. The calendar starts from the current instant, so only year, month
   * and day change and the time of day carries into the result. Calendar's lenient default rolls
   * overflow forward, e.g. day 32 of a 31-day month lands on the 1st of the next month.
   */
  public static String getFormattedTimeStamp(int year, int month, int day) {
    String pattern = MTApplication.getInstance().getPreferences().getDefaultDateFormat();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
    Calendar calender = Calendar.getInstance();
    calender.set(year, month - 1, day);
    return simpleDateFormat.format(calender.getTime());
  }

  /**
   * Writes text read with input_date_format as a timestamp with a numeric zone offset; on failure
   * the original text is returned.
   */
  public static String getDateInDefaultFormat(String string_date, String input_date_format) {
        String output_date_format = "yyyy-MM-dd'T'HH:mm:ssZ";
    SimpleDateFormat format1 = new SimpleDateFormat(input_date_format);
    SimpleDateFormat format2 = new SimpleDateFormat(output_date_format);
    try {
      Date d = format1.parse(string_date);
      return format2.format(d);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return string_date;
  }

  /**
   * Parses a timestamp with a numeric zone offset and writes it in dateFormat, returning the input
   * unchanged on failure.
   */
  public static String getFormattedDate(String dateOriginal, String dateFormat) {
        String originalFormat = "yyyy-MM-dd'T'HH:mm:ssZ";
    SimpleDateFormat format1 = new SimpleDateFormat(originalFormat);
    SimpleDateFormat format2 = new SimpleDateFormat(dateFormat);
    try {
      Date d = format1.parse(dateOriginal);
      return format2.format(d);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return dateOriginal;
  }

  /**
   * Parses text with the app's stored pattern, read as UTC. Returns null for empty text or a parse
   * failure, which callers turn into "" or false.
   */
  public static Date getDateObjectFromTimestamp(String dateString) {
    if (TextUtils.isEmpty(dateString))
      return null;
    SimpleDateFormat sdf = new SimpleDateFormat(MTApplication.getInstance().getPreferences().getDefaultDateFormat());
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date date = null;
    try {
      date = sdf.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  /**
   * Builds a Date from year-month-day text, converting the month to 0-based for Calendar and
   * keeping the current time of day. Any failure, including null text or missing parts, falls back
   * to the current date and time.
   */
  public static Date getDateFromFormattedDate(String formattedDate) {
    try {
      String[] components = formattedDate.split("-");
      int year = Integer.valueOf(components[0]);
      int month = Integer.valueOf(components[1]) - 1;
      int day = Integer.valueOf(components[2]);
      Calendar calendar = Calendar.getInstance();
      calendar.set(year, month, day);
      return calendar.getTime();
    } catch (Exception exception) {
      exception.printStackTrace();
      return new Date();
    }
  }

  /**
   * Formats as day-month-year, returning an empty string if formatting throws.
   */
  public static String getNetBankingFormattedDate(Date date) {
        String output_format_2 = "dd-MM-yyyy";
    SimpleDateFormat format2 = new SimpleDateFormat(output_format_2);
    try {
      return format2.format(date);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return "";
  }

  /**
   * Converts year-month-day text to day-month-year, returning the input unchanged if it cannot be
   * parsed.
   */
  public static String getPerfiosFormattedDate(String date) {
    SimpleDateFormat format1 = new SimpleDateFormat(FORMAT_1);
    SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
    try {
      Date d = format1.parse(date);
      return format2.format(d);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return date;
  }

  public static String getTodayDate() {
        String input_date_format = "yyyy-MM-dd";
    Date date = new Date();
    SimpleDateFormat format1 = new SimpleDateFormat(input_date_format, Locale.ENGLISH);
    try {
      return format1.format(date);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * True only when the parsed instant is strictly earlier than now; empty or unparseable input
   * counts as not past.
   */
  public static boolean isDatePast(String givenDate) {
    Date date = getDateObjectFromTimestamp(givenDate);
    if (date == null)
      return false;
    Date currentDate = new Date();
    return currentDate.after(date);
  }

  /**
   * Shifts a UTC-parsed timestamp into the device zone and returns only the "HH:mm" part after the
   * space.
   */
  public static String getFormattedTimeZoneAdjustedTime(String timestamp) {
    Date dateObject = getDateObjectFromTimestamp(timestamp);
    if (dateObject == null)
      return "";
    TimeZone tz = TimeZone.getDefault();
    SimpleDateFormat destFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    destFormat.setTimeZone(tz);
    String result = destFormat.format(dateObject);
    if (result.length() < 2)
      return "";
    String[] timeComponents = result.split(" ");
    return timeComponents[1];
  }

  /**
   * Returns milliseconds since the epoch for a timestamp read in UTC with the given pattern, or -1
   * for empty or unparseable input.
   */
  public static long getTimeFromTimestamp(String timestamp, String format) {
    if (TextUtils.isEmpty(timestamp))
      return -1;
    SimpleDateFormat sdf = new SimpleDateFormat(format);
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date date;
    try {
      date = sdf.parse(timestamp);
    } catch (ParseException e) {
      e.printStackTrace();
      return -1;
    }
    return date.getTime();
  }

  /**
   * -1 stands for a null date, the same value getTimeFromTimestamp uses for failure.
   */
  public static long convertDateToLong(Date date) {
    if (date != null) {
      return date.getTime();
    }
    return -1;
  }

  /**
   * Writes a range such as "9:30 AM - 11:00 AM" in English 12-hour form.
   */
  public static String getScheduledTimeSlot(Date fromTime, Date toTime) {
    try {
      SimpleDateFormat format2 = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
      return format2.format(fromTime) + " - " + format2.format(toTime);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Expects day-month-year text and joins the weekday name to the abbreviated billing date, as
   * "<weekday>,<day> <month> '<yy>". Unparseable input gives an empty string.
   */
  public static String getScheduleFormat(Context mAppCompatActivity, String dateString) {
        String output_format = "dd-MM-yyyy";
    SimpleDateFormat format2 = new SimpleDateFormat(output_format, Locale.ENGLISH);
    try {
      Date d = format2.parse(dateString);
      return getDayFromDate(dateString) + "," + getFormattedAbbreviatedBillingDate(mAppCompatActivity, d);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  public static String get12MonthOldDate() {
    Date date = new Date();
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    // Calendar clamps the day when a year is subtracted, so February 29 becomes February 28.
    cal.add(Calendar.YEAR, -1);
    date = cal.getTime();
    String input_date_format = "yyyy-MM-dd";
    SimpleDateFormat format1 = new SimpleDateFormat(input_date_format, Locale.ENGLISH);
    try {
      return format1.format(date);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Calendar.MONTH is 0-based, so month > 7 means September onward. In year Y that gives (Y-1, Y)
   * for year_for_itr, while January to August give (Y-2, Y-1).
   */
  public static String getLastItrYear(Context context) {
    Date date = new Date();
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    int month = cal.get(Calendar.MONTH);
    int year = cal.get(Calendar.YEAR);
    if (month > 7) {
      return context.getString(R.string.year_for_itr, year - 1, year);
    } else {
      return context.getString(R.string.year_for_itr, year - 2, year - 1);
    }
  }

  /**
   * The first instalment falls on the 5th. A day up to the 5th moves one month ahead and a later
   * day moves two, e.g. the 3rd maps to the 5th of next month and the 20th to the 5th two months
   * on. The day check reads the original day, so it must run before set(DATE, 5).
   */
  public static String getFirstEMIDate(Date agreementDate) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(agreementDate);
    String outputPattern = "dd/MM/yyyy";
    if (calendar.get(Calendar.DATE) <= 5) {
      calendar.add(Calendar.MONTH, 1);
    } else {
      calendar.add(Calendar.MONTH, 2);
    }
    calendar.set(Calendar.DATE, 5);
    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
    agreementDate = calendar.getTime();
    String date = outputFormat.format(agreementDate);
    return date;
  }

  /**
   * Marker annotation with no members that tags int parameters taking YEAR, MONTH or DAY.
   */
  public @interface DateComponent {

  }

  /**
   * Reads one hyphen-split part by index. A wrong part count or non-numeric text gives 0, so 0
   * also means failure.
   */
  public static int getComponentFromKeyDate(String formattedDateString, @DateComponent int component) {
    String[] dateComponents = formattedDateString.split("-");
    if (dateComponents.length != 3)
      return 0;
    try {
      int componentInt = Integer.valueOf(dateComponents[component]);
      return componentInt;
    } catch (NumberFormatException numberFormatException) {
      return 0;
    }
  }

  public static int getMonthFromKeyDate(String formattedDateString) {
    return getComponentFromKeyDate(formattedDateString, MONTH);
  }

  public static int getDayFromKeyDate(String formattedDateString) {
    return getComponentFromKeyDate(formattedDateString, DAY);
  }

  public static int getYearFromKeyDate(String formattedDateString) {
    return getComponentFromKeyDate(formattedDateString, YEAR);
  }

  /**
   * Returns the short name for a 0-based month. The day is set to 1 first so that setting a
   * shorter month from the 31st cannot roll into the next month.
   */
  private static String getMonth(int month) {
    Date date = new Date();
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    cal.set(Calendar.DAY_OF_MONTH, 1);
    cal.set(Calendar.MONTH, month);
    String monthTxt = new SimpleDateFormat("MMM").format(cal.getTime());
    return monthTxt;
  }

  /**
   * Lists the three months before the current one. From April on they all fall in the current
   * year. From January to March the month index is shifted by 12, so indexes below 12 count as
   * last year: in February, 13 gives 10, 11 and 12, that is November and December of last year and
   * January of this year.
   */
  public static String getMonthsForSalarySlip(Context context) {
    Date date = new Date();
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    int month = cal.get(Calendar.MONTH);
    int year = cal.get(Calendar.YEAR);
    if (month >= 3) {
      // The 1st is set first for the same rollover reason as in getMonth.
      cal.set(Calendar.DAY_OF_MONTH, 1);
      cal.set(Calendar.MONTH, month - 3);
            String month1 = new SimpleDateFormat("MMM").format(cal.getTime());
      cal.set(Calendar.MONTH, month - 2);
            String month2 = new SimpleDateFormat("MMM").format(cal.getTime());
      cal.set(Calendar.MONTH, month - 1);
            String month3 = new SimpleDateFormat("MMM").format(cal.getTime());
      return context.getString(R.string.three_months_salary_slip, month1, month2, month3, year);
    } else {
            String currentYearMonths = "";
            String lastYearMonths = "";
      month += 12;
      for (int i = 3; i >= 1; i--) {
        int cMonth = month - i;
        // A cMonth of 12 or more belongs to the current year, and cMonth % 12 restores the 0-based
        // month.
        if (cMonth / 12.0 >= 1) {
          currentYearMonths += getMonth(cMonth % 12) + ", ";
        } else {
          lastYearMonths += getMonth(cMonth % 12) + ", ";
        }
      }
      if (currentYearMonths.length() > 0) {
        currentYearMonths += " " + year;
      }
      if (lastYearMonths.length() > 0) {
        lastYearMonths += " " + (year - 1);
      }
      if (currentYearMonths.length() > 0 && lastYearMonths.length() > 0) {
        return lastYearMonths + ", " + currentYearMonths;
      } else if (currentYearMonths.length() > 0) {
        return currentYearMonths;
      } else {
        return lastYearMonths;
      }
    }
  }

  /**
   * Rewrites year-month-day text with an abbreviated month name in the middle, keeping the year
   * first. Empty or non-three-part text gives "", and a null context or a non-numeric month
   * returns the input.
   */
  public static String formatMonth(Context context, String timeStamp) {
    if (TextUtils.isEmpty(timeStamp))
      return "";
    if (context == null)
      return timeStamp;

            String[] monthNameArray =
        context.getResources().getStringArray(R.array.month_names_abbreviated);

    String[] timestampComponents = timeStamp.split("-");

    if (timestampComponents.length != 3)
      return "";

    try {
      int monthInt = Integer.valueOf(timestampComponents[1]);
            String month = monthNameArray[monthInt - 1];
      return timestampComponents[0] + "-" + month + "-" + timestampComponents[2];
    } catch (NumberFormatException exception) {
      return timeStamp;
    }
  }

  /**
   * Same conversion as formatMonth but puts the day first and the year last; the outer catch also
   * returns the input on other failures, such as a month outside 1 to 12.
   */
  public static String formatMonthInvert(Context context, String timeStamp) {
    try {
      if (TextUtils.isEmpty(timeStamp))
        return "";
      if (context == null)
        return timeStamp;

            String[] monthNameArray =
          context.getResources().getStringArray(R.array.month_names_abbreviated);

      String[] timestampComponents = timeStamp.split("-");

      if (timestampComponents.length != 3)
        return "";

      try {
        int monthInt = Integer.valueOf(timestampComponents[1]);
                String month = monthNameArray[monthInt - 1];
        return timestampComponents[2] + "-" + month + "-" + timestampComponents[0];
      } catch (NumberFormatException exception) {
        return timeStamp;
      }
    } catch (Exception exception) {
      return timeStamp;
    }
  }
}
