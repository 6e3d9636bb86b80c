/*
 * Builds display strings: query-string URLs, case and whitespace rewrites, Indian-grouped numbers
 * and rupee amounts, amounts spelled out in words, bullet lists, joined strings and processing-fee
 * texts chosen by a Term's fee flag. The Indian formatters share one scheme. They round the value,
 * and for values of 1000 or more they format the thousands part with a two-digit grouping pattern
 * and pad the remainder to three digits. getAmountInWords splits that output at its commas and
 * recurses into each group until the hundreds, teens, tens and units helpers spell a single group.
 * Every method is static and no mutable state is kept.
 */
package com.zalridex.belleria.app.utils;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.fund.Term;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class StringUtils {
    public static final int INDEX_NOT_FOUND = -1;
    public static final String RUPEE_SYMBOL = "\u20B9";

    /**
     * Appends each map entry as key=value to url, in the order the map's key set iterates.
     */
    public static String buildUrlWithParams(String url, Map<String, String> params) {
        // A null or empty url yields null. A null or empty map returns url unchanged.
        if (isEmpty(url)) {
            return null;
        }

        if (params != null && !params.isEmpty()) {
            StringBuilder builder = new StringBuilder(url);
            Object[] keys = params.keySet().toArray();

            for (int i = 0; i < keys.length; i++) {
                // The first pair always opens with '?', so url should carry no query of its own.
                // For {a=1, b=2} on "x" the result is "x?a=1&b=2" when a iterates first.
                if (i == 0)
                    builder.append("?");
                else
                    builder.append("&");

                String key = (String) keys[i];
                String value = params.get(key);
                // Keys and values are appended as given, without URL encoding. A null value
                // becomes the text "null".
                builder.append(key).append("=").append(value);
            }

            Timber.d("URL Builder: %s", builder.toString());
            url = builder.toString();
        }

        return url;
    }

    /**
     * Produces space-separated words, not joined ones. Each underscore or space becomes one space
     * and upper-cases the next character, while all other characters are lower-cased, so
     * "LOAN_status now" gives "Loan Status Now". Input must be non-null.
     */
    public static String convertToCamelCase(String input) {
        StringBuilder result = new StringBuilder();
        char[] chars = input.toCharArray();
        boolean capitalizeNext = true;

        for (char c : chars) {
            if (c == '_' || c == ' ') {
                result.append(' ');
                capitalizeNext = true;
            } else {
                result.append(capitalizeNext ? Character.toUpperCase(c) : (Character.toLowerCase(c)));
                capitalizeNext = false;
            }
        }

        return result.toString();
    }

    /**
     * Removes every character that Character.isWhitespace accepts. Null and empty input are
     * returned as they are.
     */
    public static String deleteWhitespace(String input) {
        if (isEmpty(input)) {
            return input;
        } else {
            int sz = input.length();
            char[] chs = new char[sz];
            int count = 0;

            for (int i = 0; i < sz; ++i) {
                if (!Character.isWhitespace(input.charAt(i))) {
                    chs[count++] = input.charAt(i);
                }
            }

            // When nothing was removed, the same String instance comes back. Otherwise only the
            // first count chars of the buffer form the result, e.g. " a b " gives "ab".
            if (count == sz) {
                return input;
            } else {
                return new String(chs, 0, count);
            }
        }
    }

    private static String format(String format, Object value) {
        return new DecimalFormat(format).format(value);
    }

    /**
     * Spells a whole amount in Indian units with a trailing space. For example, 1234567 becomes
     * "twelve lakh thirty four thousand five hundred sixty seven ". Fractions are rounded away by
     * getFormattedIndianNumber first.
     */
    public static String getAmountInWords(double number) {
        try {
            String textRepresentation = "";
            String amount = getFormattedIndianNumber(number);

            if (TextUtils.isEmpty(amount)) {
                return textRepresentation;
            }

            // Each token is one group from getFormattedIndianNumber: with three tokens they are
            // lakh, thousand and the last three digits.
            String[] tokens = amount.split(",");
            if (tokens.length == 0) {
                return textRepresentation;
            } else {
                // Four or more groups, from one crore (10,000,000) upward, match no case and leave
                // the result empty.
                switch (tokens.length) {
                    case 3:
                        double thousand = Double.valueOf(tokens[1]);
                        double two = Double.valueOf(tokens[2]);
                        String lakhText = getAmountInWords(Double.valueOf(tokens[0]));
                        String thousandText = getAmountInWords(thousand);
                        String twoText = getAmountInWords(two);
                        // Non-empty recursive parts already end in a space, so the endsWith checks
                        // avoid doubled spaces. A zero thousand group is left out, so 1000005
                        // ("10,00,005") gives "ten lakh five ".
                        textRepresentation = lakhText
                                + (lakhText.endsWith(" ") ? "" : " ") + "lakh "
                                + (thousand == 0 ? ""
                                : thousandText + (thousandText.endsWith(" ") ? "" : " ") + "thousand ")
                                + twoText;
                        break;
                    case 2:
                        String onePrime = getAmountInWords(Double.valueOf(tokens[0]));
                        String twoPrime = getAmountInWords(Double.valueOf(tokens[1]));
                        textRepresentation = onePrime
                                + (onePrime.endsWith(" ") ? "" : " ") + "thousand " + twoPrime;
                        break;
                    case 1:
                        // A single group holds 0 to 999, split into hundreds, tens and units
                        // digits. Zero digits spell as "", so 0 gives an empty string.
                        int numericPart = (int) Double.valueOf(tokens[0]).doubleValue();
                        int numericPartHundreds = numericPart / 100;
                        int numericPartTens = (numericPart % 100) / 10;
                        int numericPartUnits = numericPart % 10;
                        String numberAsString = getHundreds(numericPartHundreds);
                        // A tens digit of 1 uses the teens word for the last two digits, which
                        // takes in the units digit: 115 gives "one hundred fifteen ".
                        if (numericPartTens == 1) {
                            textRepresentation = numberAsString
                                    + (numericPartHundreds == 0 ? "" : " ") + getTeens(numericPart % 100) + " ";
                        } else {
                            String tensAsString = getTens(numericPartTens);
                            String unitsAsString = getUnits(numericPartUnits);
                            textRepresentation = numberAsString
                                    + (numericPartHundreds == 0 ? "" : " ") + tensAsString
                                    + (numericPartTens == 0 ? "" : " ") + unitsAsString + (numericPartUnits == 0 ? "" : " ");
                        }
                        break;
                }
            }
            return textRepresentation;
        } catch (Exception e) {
            // Any parse or format exception is reported to Crashlytics and the method then returns
            // "".
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }

    /**
     * Every point, including the last, gets a bullet prefix and a following blank line. Null or
     * empty input gives "".
     */
    public static String getBulletPoints(List<String> points) {
        if (points != null && !points.isEmpty()) {
            StringBuilder result = new StringBuilder("");
            for (int i = 0; i < points.size(); i++) {
                result.append("\u2022 ").append(points.get(i)).append("\n\n");
            }
            return result.toString();
        }

        return "";
    }

    public static String getBulletPointsAsHtml(List<String> points) {
        if (points != null && !points.isEmpty()) {
            StringBuilder result = new StringBuilder("");
            for (int i = 0; i < points.size(); i++) {
                result.append("\u2022 ").append(points.get(i)).append("<br/><br/>");
            }
            return result.toString();
        }

        return "";
    }

    /**
     * Joins args with separator and skips empty args unless shouldIncludeEmptyValues is set. With
     * ", ", no leading or trailing separator and args ("a", "", "b", ""), the loop builds "a, b, "
     * and the final check trims it to "a, b".
     */
    public static String getConcatenatedString(String separator, boolean leadingSeparator, boolean trailingSeparator,
                                               boolean shouldIncludeEmptyValues, String... args) {
        String concatenatedString = "";

        if (args == null || args.length == 0) {
            return concatenatedString;
        }

        for (int index = 0; index < args.length; index++) {
            String arg = args[index];
            boolean shouldInclude = shouldIncludeEmptyValues || !TextUtils.isEmpty(arg);

            if (shouldInclude) {
                // The leading separator is added only when the first arg is itself included.
                if (index == 0) {
                    if (leadingSeparator)
                        concatenatedString += separator;
                }
                concatenatedString += arg;
                if (index == args.length - 1) {
                    if (trailingSeparator) {
                        concatenatedString += separator;
                    }
                } else {
                    concatenatedString += separator;
                }
            }
        }

        // Needed because a separator follows every included arg that is not last, which leaves one
        // dangling when all later args were skipped.
        if (!trailingSeparator && concatenatedString.endsWith(separator)) {
            concatenatedString = replaceLast(concatenatedString, separator, "");
        }

        return concatenatedString;
    }

    public static String getFormattedAmountWithSymbol(double amount) {
        return getFormattedAmountWithSymbol(amount, true);
    }

    /**
     * Keeps up to two decimals and drops trailing zeros. 1234.5 gives the rupee sign, a space and
     * "1,234.5", or no space when space is false.
     */
    public static String getFormattedAmountWithSymbol(double amount, boolean space) {
        return RUPEE_SYMBOL + (space ? " " : "") + getFormattedIndianNumberWithDecimal(amount);
    }

    /**
     * Rounds to two decimals and always shows both: 5.5 gives "5.50", and 1234.5 gives "1" + "," +
     * "234.50".
     */
    public static String getFormattedIndianCurrency(double amount) {
        amount = Math.rint(amount * 100) / 100;
        if (amount < 1000) {
            return format("##0.00", amount);
        }
        return format(",##", (int) (amount / 1000)) + "," + format("000.00",
                (amount % 1000));
    }

    public static String getFormattedIndianCurrencyFromInlineInput(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }

        // blank out leading zeros; the parser trims them away
        char[] amountCharArray = amount.toCharArray();
        // The loop stops before the last character, so an all-zero input such as "000" keeps one
        // '0' and parses to 0.
        for (int i = 0; i < amountCharArray.length - 1; i++) {
            if (amountCharArray[i] == '0') {
                amountCharArray[i] = '\0';
            } else {
                break;
            }
        }

        // Non-numeric input makes Double.valueOf throw NumberFormatException, which is not caught
        // here.
        return getFormattedIndianCurrencyWithSymbol(Double.valueOf(String.copyValueOf(amountCharArray)));
    }

    public static String getFormattedIndianCurrencyWithSymbol(double amount) {
        return getFormattedIndianCurrencyWithSymbol(amount, true);
    }

    public static String getFormattedIndianCurrencyWithSymbol(double amount, boolean spaceAfterSymbol) {
        String currencySymbol = RUPEE_SYMBOL;
        return currencySymbol + (spaceAfterSymbol ? " " : "") + String.valueOf(getFormattedIndianNumber(amount));
    }

    /**
     * Without a context the fallback is "Rs. " plus the raw double, unrounded and ungrouped, e.g.
     * "Rs. 1234.5". With a context, the currency_symbol resource precedes the grouped whole
     * number.
     */
    public static String getFormattedIndianCurrencyWithSymbol(Context context, double amount) {
        if (context == null) {
            return "Rs. " + String.valueOf(amount);
        } else {
            return context.getString(R.string.currency_symbol) + " " + getFormattedIndianNumber(amount);
        }
    }

    /**
     * Math.rint rounds halves to even, so 2.5 gives "2" and 3.5 gives "4".
     */
    public static String getFormattedIndianNumber(double amount) {
        amount = Math.rint(amount);
        if (amount < 1000) {
            return format("##0", amount);
        }
        // The ",##" pattern sets a grouping size of two, which gives Indian grouping above the
        // thousands. 1234567 splits into 1234, formatted "12,34", and 567, yielding "12,34,567".
        // The remainder is zero-padded, so 1000005 ends in ",005".
        return format(",##", (int) (amount / 1000)) + "," + format("000",
                (amount % 1000));
    }

    /**
     * Like getFormattedIndianCurrency, but "##" drops trailing zeros: 5.50 gives "5.5" and 1234.00
     * gives "1,234".
     */
    public static String getFormattedIndianNumberWithDecimal(double amount) {
        amount = Math.rint(amount * 100) / 100;
        if (amount < 1000) {
            return format("##0.##", amount);
        }
        return format(",##", (int) (amount / 1000)) + "," + format("000.##",
                (amount % 1000));
    }

    public static String getFormattedIndianNumberWithSymbol(double amount) {
        return RUPEE_SYMBOL + " " + getFormattedIndianCurrency(amount);
    }

    /**
     * The cast applies before the division, so this is integer division of the truncated amount.
     * 2500.9 gives 2, and any amount below 1000 gives 0.
     */
    public static int getFormattedMinTransferString(double amount) {
        return (int) amount / 1000;
    }

    /**
     * Spells a hundreds digit, e.g. 3 gives "three hundred". For 0 it gives "", so groups under
     * 100 get no hundreds word.
     */
    public static String getHundreds(int num) {
        return num == 0 ? "" : getUnits(num) + " hundred";
    }

    /**
     * Uses the double's own string form, so 12.0 gives "12.0 %".
     */
    public static String getPercentageString(double decimal) {
        return String.valueOf(decimal) + " %";
    }

    public static String getPercentageStringCompact(double decimal) {
        // ".##" shows at most two decimals and forces no integer digit: 12.5 gives "12.5%" and 0.5
        // gives ".5%".
        DecimalFormat decimalFormat = new DecimalFormat(".##");
        return decimalFormat.format(decimal) + "%";
    }

    /**
     * Picks the fee message resource by the term's flag. The IMPS tax percentage is the second
     * format argument in every case, and the lower and higher messages add the flat fee as the
     * third. An unknown flag yields "".
     */
    public static String getProcessingFeeMessage(Context context, Term term) {
        String impsTransferTax = getPercentageStringCompact(term.getImpsTransferTaxOnProcessingFee());

        // The flag must be non-null, because switching on a null String throws
        // NullPointerException.
        switch (term.getProcessingFeeFlag()) {
            case "PERCENTAGE_OF_TRANSACTION_AMOUNT":
                return context.getString(R.string.fund_transfer_processing_fee_message_flexible,
                        getPercentageStringCompact(term.getProcessingFeePercentage()),
                        impsTransferTax);

            case "FIXED_AMOUNT":
                return context.getString(R.string.fund_transfer_processing_fee_message_fixed,
                        getFormattedIndianCurrencyWithSymbol(term.getProcessingFeeFlat()),
                        impsTransferTax);

            case "LOWER_OF_PERCENTAGE_OR_FIXED":
                return context.getString(R.string.fund_transfer_processing_fee_message_lower,
                        getPercentageStringCompact(term.getProcessingFeePercentage()),
                        impsTransferTax,
                        getFormattedIndianCurrencyWithSymbol(term.getProcessingFeeFlat()));
            case "HIGHER_OF_PERCENTAGE_OR_FIXED":
                return context.getString(R.string.fund_transfer_processing_fee_message_higher,
                        getPercentageStringCompact(term.getProcessingFeePercentage()),
                        impsTransferTax,
                        getFormattedIndianCurrencyWithSymbol(term.getProcessingFeeFlat()));
            default:
                return "";
        }
    }

    /**
     * Only the exact strings "11", "12" and "13" are special-cased. Otherwise the last digit picks
     * the suffix, e.g. "22" gives "22nd". Non-numeric input throws NumberFormatException.
     */
    public static String getSuffixAddedToNumber(String number) {
        if (number.equals("11") || number.equals("12") || number.equals("13")) {
            return number + "th";
        }
        int value = Integer.parseInt(number) % 10;
        switch (value) {
            case 1:
                return number + "st";
            case 2:
                return number + "nd";
            case 3:
                return number + "rd";
            default:
                return number + "th";
        }
    }

    /**
     * Covers 10 to 19 only. getAmountInWords passes the last two digits here when the tens digit
     * is 1.
     */
    public static String getTeens(int num) {
        switch (num) {
            case 10:
                return "ten";
            case 11:
                return "eleven";
            case 12:
                return "twelve";
            case 13:
                return "thirteen";
            case 14:
                return "fourteen";
            case 15:
                return "fifteen";
            case 16:
                return "sixteen";
            case 17:
                return "seventeen";
            case 18:
                return "eighteen";
            case 19:
                return "nineteen";
            default:
                return "";
        }
    }

    /**
     * Covers tens digits 2 to 9. For 0 and 1 it gives "", and getAmountInWords sends a tens digit
     * of 1 to getTeens instead.
     */
    public static String getTens(int num) {
        switch (num) {
            case 2:
                return "twenty";
            case 3:
                return "thirty";
            case 4:
                return "forty";
            case 5:
                return "fifty";
            case 6:
                return "sixty";
            case 7:
                return "seventy";
            case 8:
                return "eighty";
            case 9:
                return "ninety";
            default:
                return "";
        }
    }

    /**
     * Converts a number into text form.
     *
     * @param num A single digit number
     * @return Text representation for a number
     */
    public static String getUnits(int num) {
        // Zero and anything outside 1 to 9 give "", which getAmountInWords relies on to drop zero
        // digits.
        switch (num) {
            case 1:
                return "one";
            case 2:
                return "two";
            case 3:
                return "three";
            case 4:
                return "four";
            case 5:
                return "five";
            case 6:
                return "six";
            case 7:
                return "seven";
            case 8:
                return "eight";
            case 9:
                return "nine";
            default:
                return "";
        }
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * The whole string must be five or more ASCII digits, so "01234" passes while "1234" and "12
     * 345" fail. The pattern is recompiled on each call.
     */
    public static boolean isValidAccountNumber(String accountNumber) {
        String regularExpression = "[0-9]{5,}";
        Pattern pattern = Pattern.compile(regularExpression);
        Matcher matcher = pattern.matcher(accountNumber);
        return matcher.matches();
    }

    public static String replace(String text, String searchString, String replacement) {
        return replace(text, searchString, replacement, -1);
    }

    /**
     * Replaces up to max non-overlapping occurrences, left to right, and a negative max means all.
     * Empty text or search, a null replacement, or a max of 0 return text unchanged. For example,
     * ("aXbXc", "X", "YY", 1) gives "aYYbXc".
     */
    public static String replace(String text, String searchString, String replacement, int max) {
        if (!isEmpty(text) && !isEmpty(searchString) && replacement != null && max != 0) {
            int start = 0;
            int end = text.indexOf(searchString, start);

            if (end == -1) {
                return text;
            } else {
                int replLength = searchString.length();
                int increase = replacement.length() - replLength;
                // Sets only the initial capacity: the growth per replacement times an expected
                // count of 16 when unlimited, otherwise max capped at 64.
                increase = increase < 0 ? 0 : increase;
                increase *= max < 0 ? 16 : (max > 64 ? 64 : max);
                StringBuilder buf = new StringBuilder(text.length() + increase);
                while (end != -1) {
                    buf.append(text.substring(start, end)).append(replacement);
                    start = end + replLength;
                    // With a negative max the counter only moves further below zero and never hits
                    // 0, so every match is replaced.
                    --max;
                    if (max == 0) {
                        break;
                    }
                    end = text.indexOf(searchString, start);
                }
                buf.append(text.substring(start));
                return buf.toString();
            }
        } else {
            return text;
        }
    }

    /**
     * Replaces only the last occurrence, and text and searchStr must be non-null. With no match,
     * text is returned as is.
     */
    public static String replaceLast(String text, String searchStr, String replacement) {
        int pos = text.lastIndexOf(searchStr);
        return pos == -1 ? text : text.substring(0, pos) + replacement + text.substring(pos + searchStr.length());
    }

    /**
     * Writes the fee amount into processingFeeTextView and an HTML disclaimer into
     * disclaimerTextView. The active credit line's platform-fee flag picks platform or processing
     * wording. The percentage and fixed flags share one resource pair, and an unrecognised flag
     * leaves both views untouched.
     */
    public static void setEMIWidgetProcessingFee(Context context, Term term, TextView processingFeeTextView, TextView disclaimerTextView) {
        boolean isPlatformFees = CreditLineManager.getInstance().getActiveCreditLine().isPlatFormFees();
        switch (term.getProcessingFeeFlag()) {
            case "PERCENTAGE_OF_TRANSACTION_AMOUNT":
                // The percentage is the raw double plus "%", so 2.0 shows as "2.0%", unlike
                // getPercentageStringCompact.
                String percentageFee = term.getProcessingFeePercentage() + "%";
                processingFeeTextView.setText(percentageFee);
                String disCl = context.getString(isPlatformFees ? R.string.interest_widget_platform_fee_message_fixed_flexi :
                        R.string.interest_widget_processing_fee_message_fixed_flexi, percentageFee);
                disclaimerTextView.setText(Html.fromHtml(disCl));
                break;
            case "FIXED_AMOUNT":
                String fixedAmount = getFormattedIndianCurrencyWithSymbol(term.getProcessingFeeFlat());
                processingFeeTextView.setText(fixedAmount);
                String disClFixedPlatFormFees = context.getString(isPlatformFees ? R.string.interest_widget_platform_fee_message_fixed_flexi :
                        R.string.interest_widget_processing_fee_message_fixed_flexi, fixedAmount);
                disclaimerTextView.setText(Html.fromHtml(disClFixedPlatFormFees));
                break;
            case "HIGHER_OF_PERCENTAGE_OR_FIXED":
                String highPercentageFee = term.getProcessingFeePercentage() + "%";
                String highFixedFee = getFormattedIndianCurrencyWithSymbol(term.getProcessingFeeFlat());
                String processingFeeStringHigher = highPercentageFee + " or " + highFixedFee;
                processingFeeTextView.setText(processingFeeStringHigher);
                String disClHigher = context.getString(isPlatformFees ? R.string.interest_widget_platform_fee_message_higher :
                        R.string.interest_widget_processing_fee_message_higher, processingFeeStringHigher);
                disclaimerTextView.setText(Html.fromHtml(disClHigher));
                break;
            case "LOWER_OF_PERCENTAGE_OR_FIXED":
                String lowPercentageFee = term.getProcessingFeePercentage() + "%";
                String lowFixedFee = getFormattedIndianCurrencyWithSymbol(term.getProcessingFeeFlat());
                String processingFeeStringLow = lowPercentageFee + " or " + lowFixedFee;
                processingFeeTextView.setText(processingFeeStringLow);
                String disClLower = context.getString(isPlatformFees ? R.string.interest_widget_platform_fee_message_lower :
                        R.string.interest_widget_processing_fee_message_lower, processingFeeStringLow);
                disclaimerTextView.setText(Html.fromHtml(disClLower));
                break;
        }
    }

    /**
     * Replaces every literal "{$key}" tag. With key "name", "Hi {$name}" becomes "Hi " plus
     * paramValue, and String.replace treats the tag as plain text, not a regex.
     */
    public static String setWildCardParam(String paramKey, String paramValue, String message) {
        String paramTag = "{$" + paramKey + "}";
        return message.replace(paramTag, paramValue);
    }

    // capitalises the first character of each word and lower-cases the rest
    public static String toTitleCase(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }

        // Any input containing a dot is returned as is, without trimming.
        if (input.contains(".")) {
            return input;
        }
        input = input.trim();
        StringBuilder titleCase = new StringBuilder();
        // Runs of spaces produce empty tokens that are skipped, so "  loan   DETAILS " becomes
        // "Loan Details".
        String[] splits = input.split(" ");

        for (int i = 0; i < splits.length; i++) {
            String split = splits[i];
            if (!TextUtils.isEmpty(split)) {
                char[] characters = split.toLowerCase().toCharArray();
                characters[0] = Character.toUpperCase(characters[0]);

                titleCase.append(String.valueOf(characters));
                if (splits.length > 1 && i < splits.length - 1) {
                    titleCase.append(" ");
                }
            }
        }

        return titleCase.toString();
    }
}
