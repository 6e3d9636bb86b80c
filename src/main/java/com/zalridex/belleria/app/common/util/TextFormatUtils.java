/*
 * Formats rupee amounts, percents and processing-fee messages, spells amounts in words using the
 * Indian thousand and lakh grouping, and provides small string helpers. formatAmount rounds to
 * whole units and groups digits Indian-style. amountInWords splits that formatted string on commas
 * and spells each group recursively, so the two must stay in step. CryptoUtils.compactXml depends
 * on replace and removeWhitespace here.
 */
package com.zalridex.belleria.app.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.Term;

import java.text.DecimalFormat;

public class TextFormatUtils {


    /**
     * Formats an amount with Indian digit grouping, e.g. 123456 becomes "1,23,456".
     */
    public static String formatAmount(double amount) {
        // Math.rint rounds half to even, so 2.5 becomes 2 and 3.5 becomes 4.
        amount = Math.rint(amount);
        if (amount < 1000.0) {
            return formatNumber("##0", amount);
        }

        // Splits the amount into thousands and the last three digits, and ",##" groups the
        // thousands by two. For example, 123456 gives "1,23" + "," + "456" = "1,23,456". "000"
        // keeps leading zeros, so 1005 gives "1,005". Negative amounts take the branch above and
        // are not grouped.
        return formatNumber(",##", (int) (amount / 1000.0)) + "," + formatNumber("000", (amount % 1000.0));
    }

    public static String formatAmountWithDecimals(double amount) {
        // Rounds to two decimals first, so 1234.567 gives "1,234.57"; "000.00" keeps the
        // remainder's leading zeros, so 1000.5 gives "1,000.50".
        amount = Math.rint(amount * 100) / 100;
        if (amount < 1000.0) {
            return formatNumber("##0.00", amount);
        }

        return formatNumber(",##", (int) (amount / 1000.0)) + "," + formatNumber("000.00", (amount % 1000.0));
    }

    private static String formatNumber(String pattern, Object value) {
        // A new DecimalFormat is built on each call with the default locale's symbols, so the
        // grouping and decimal characters follow the device locale.
        final DecimalFormat intFormat = new DecimalFormat(pattern);
        return intFormat.format(value);
    }

    public static String formatRupees(double amount, boolean addSpace) {
        // Amounts are rounded to whole units by formatAmount, so 1234.6 with addSpace gives the
        // rupee sign, a space and "1,235".
        return "\u20b9" + (addSpace ? " " : "") + String.valueOf(formatAmount(amount));
    }

    /**
     * The number of comma groups picks the case: one group means under a thousand, two means
     * thousands, and three means lakhs. Amounts of 1,00,00,000 and above produce four groups and
     * return "". Zero returns "", non-empty results usually end with a space, and any exception is
     * sent to Crashlytics and also gives "".
     */
    public static String amountInWords(double numberIn) {
        try {

            String number = formatAmount(numberIn);

            if (TextUtils.isEmpty(number)) {
                return "";
            }

            String[] splitNumber = number.split(",");

            if (splitNumber.length == 0) {
                return "";
            }

            String words = "";

            switch (splitNumber.length) {
                case 1:

                    // For 115, hundreds is 1 and tens is 1, giving "one hundred" + " " + "fifteen"
                    // + " ". For 42 the else branch gives "forty two ".
                    int digitsIn = (int) (Double.valueOf(splitNumber[0]).doubleValue());
                    int hundreds = digitsIn / 100;
                    int tens = (digitsIn % 100) / 10;
                    int units = digitsIn % 10;

                    words += hundredsToWord(hundreds);

                    if (tens == 1) {
                        words += (hundreds == 0 ? "" : " ") + teenToWord(digitsIn % 100) + " ";
                    } else {
                        words += (hundreds == 0 ? "" : " ") + tensToWord(tens) + (tens == 0 ? "" : " ") + digitToWord(units) + (units == 0 ? "" : " ");
                    }

                    break;

                case 2:
                    // Each group is spelled by recursing into this method, so "12,345" gives
                    // "twelve " + "thousand " + "three hundred forty five ". The high group here
                    // is at most two digits.
                    String high = amountInWords(Double.valueOf(splitNumber[0]).doubleValue());
                    String lowForThousands = amountInWords(Double.valueOf(splitNumber[1]).doubleValue());
                    words += high + (high.endsWith(" ") ? "" : " ") + "thousand " + lowForThousands;
                    break;

                case 3:

                    // A zero thousands group is skipped, so "1,00,500" reads "one lakh five
                    // hundred " rather than including a bare "thousand".
                    double thousands = Double.valueOf(splitNumber[1]).doubleValue();

                    String tooHigh = amountInWords(Double.valueOf(splitNumber[0]).doubleValue());
                    String tooMany = amountInWords(thousands);
                    String tooLow = amountInWords(Double.valueOf(splitNumber[2]).doubleValue());

                    words += tooHigh + (tooHigh.endsWith(" ") ? "" : " ") + "lakh " + (thousands == 0 ? "" : tooMany + (tooMany.endsWith(" ") ? "" : " ") + "thousand ")  + tooLow;

                    break;
                default:
                    return "";
            }

            return words;
        } catch (Exception e) {
            Crashlytics.logException(e);
            return "";
        }
    }

    /**
     * 0 and any value outside 1 to 9 give "", so zero digits vanish from amountInWords output.
     */
    public static String digitToWord(int u) {
        switch (u) {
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
            case 0:
                return "";
        }
        return "";
    }

    /**
     * 0 and 1 give "", because amountInWords sends tens of 1 to teenToWord.
     */
    public static String tensToWord(int u) {
        switch (u) {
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
            case 0:
                return "";
            case 1:
                return "";
        }
        return "";
    }

    /**
     * Only 10 to 19 are spelled; anything else gives "".
     */
    public static String teenToWord(int u) {
        switch (u) {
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
                break;
        }

        return "";
    }

    public static String hundredsToWord(int u) {
        // For example, 3 gives "three hundred" with no trailing space, and 0 gives "".
        return u == 0 ? "" : (digitToWord(u) + " hundred");
    }

    public static String formatRupees(double amount) {
        return formatRupees(amount, true);
    }

    public static String formatRupeeAmount(Context context, double amount) {
        String rupeeAmount;
        // Without a Context the amount is not rounded or grouped, and Double's own text is used,
        // so 1500.0 gives "Rs. 1500.0". With a Context, the rupee_symbol resource is followed by
        // formatAmount's grouped text.
        if (context == null) {
            rupeeAmount = "Rs. " + String.valueOf(amount);
        } else {
            rupeeAmount = context.getString(R.string.rupee_symbol) + " "
                    + formatAmount(amount);
        }

        return rupeeAmount;
    }

    public static String formatWholePercent(double percent) {
        // The cast truncates toward zero, so 12.9 gives "12%". formatPercent below keeps Double's
        // text and adds a space, so 12.5 gives "12.5 %".
        return String.valueOf((int) percent) + "%";
    }

    public static String formatPercent(double percent) {
        return String.valueOf(percent) + " %";
    }

    public static String getProcessingFeeMessage(Context context, Term term) {

        String processingFeeMessage = "";
        String transferTax = formatWholePercent(term.getImpsTransferTaxOnProcessingFee());
        String processingFeeFlag = term.getProcessingFeeFlag();

        // Switching on a null flag throws NullPointerException. A flag matching none of the four
        // cases leaves the message as "".
        switch (processingFeeFlag) {
            case "FIXED_AMOUNT":
                processingFeeMessage = context.getString(R.string.fund_transfer_processing_fee_message_fixed,
                        formatRupees(term.getProcessingFeeFlat()),
                        transferTax);
                break;
            case "PERCENTAGE_OF_TRANSACTION_AMOUNT":
                processingFeeMessage = context.getString(R.string.fund_transfer_processing_fee_message_flexible, formatWholePercent(term.getProcessingFeePercentage()), transferTax);
                break;
            case "HIGHER_OF_PERCENTAGE_OR_FIXED":
                processingFeeMessage = context.getString(R.string.fund_transfer_processing_fee_message_higher,
                        formatWholePercent(term.getProcessingFeePercentage()),
                        formatRupees(term.getProcessingFeeFlat()),
                        transferTax);
                break;
            case "LOWER_OF_PERCENTAGE_OR_FIXED":
                processingFeeMessage = context.getString(R.string.fund_transfer_processing_fee_message_lower,
                        formatWholePercent(term.getProcessingFeePercentage()),
                        formatRupees(term.getProcessingFeeFlat()),
                        transferTax);
                break;
            default:
        }
        return processingFeeMessage;
    }

    /**
     * Underscores and spaces each become one space and start a new word. Other characters are
     * uppercased when they start a word and lowercased otherwise, so "LOWER_OF_FIXED" gives "Lower
     * Of Fixed".
     */
    public static String toTitleCase(String s) {
        final StringBuilder out = new StringBuilder();
        boolean whitespace = true;

        for (char c : s.toCharArray()) {
            if (!(c == '_' || c == ' ')) {
                out.append(whitespace ? Character.toUpperCase(c) : Character.toLowerCase(c));
                whitespace = false;
            } else {
                out.append(' ');
                whitespace = true;
            }

        }

        return out.toString();
    }

    public static String replaceN(String text, String searchString, String replacement, int max) {
        // Null or empty text or search string, or a null replacement, returns text unchanged.
        // Matching resumes after each replacement, so matches never overlap: replaceN("aaaa",
        // "aa", "b", -1) gives "bb".
        if (!isEmpty(text) && !isEmpty(searchString) && replacement != null) {
            if (max == 0) {
                return text;
            } else {
                int start = 0;
                int end = text.indexOf(searchString, 0);
                if (end == -1) {
                    return text;
                } else {
                    int replLength = searchString.length();
                    int increase = replacement.length() - replLength;
                    increase = increase < 0 ? 0 : increase;
                    // This estimate only presizes the buffer: 16 when max is negative (unbounded),
                    // max when it is at most 64, and 64 otherwise. StringBuilder grows past the
                    // estimate as needed.
                    int expectedReplacements = 64;
                    if (max < 0) {
                        expectedReplacements = 16;
                    } else if (max <= 64) {
                        expectedReplacements = max;
                    }

                    StringBuilder buf = new StringBuilder(text.length() + increase * expectedReplacements);

                    while (end != -1) {
                        buf.append(text.substring(start, end)).append(replacement);
                        start = end + replLength;
                        // A negative max, which replace passes as -1, only moves further below
                        // zero here, so the loop stops only when no more matches are found.
                        --max;
                        if (max == 0) {
                            break;
                        }

                        end = text.indexOf(searchString, start);
                    }

                    buf.append(text.substring(start));
                    return buf.toString();
                }
            }
        } else {
            return text;
        }
    }

    public static String replace(String text, String searchString, String replacement) {
        return replaceN(text, searchString, replacement, -1);
    }

    /**
     * Removes every character that Character.isWhitespace accepts. It returns the same instance
     * when nothing was removed, and returns null or "" as given.
     */
    public static String removeWhitespace(String zString)
    {
        if(isEmpty(zString))
        {
            return zString;
        }
        int sz = zString.length();
        char[] chars = new char[sz];
        int count = 0;
        for(int i = 0; i < sz; i++)
        {
            if(!Character.isWhitespace(zString.charAt(i)))
            {
                chars[count++] = zString.charAt(i);
            }
        }
        if(count == sz)
        {
            return zString;
        } else
        {
            return new String(chars, 0, count);
        }
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * Each string except the last is followed by a separator. If the last string is skipped as
     * empty, a separator is left dangling, and the step after the loop removes it when trailing
     * separators are off. For example, (",", false, false, false, "a", "b", "") builds "a,b," and
     * returns "a,b".
     */
    public static String joinWithSeparator(String separator, boolean useLeadingSeparator, boolean useTrailingSeparator, boolean includeEmptyStrings, String... strings) {
        String joinedStringWithSeparator = "";
        if (strings == null)
            return joinedStringWithSeparator;
        if (strings.length == 0)
            return joinedStringWithSeparator;

        for (int i=0; i < strings.length; i++) {
            String currentString = strings[i];
            if (!includeEmptyStrings && TextUtils.isEmpty(currentString)) {
                continue; //don't append empty strings
            }
            if (joinedStringWithSeparator.isEmpty() && useLeadingSeparator)
                joinedStringWithSeparator += separator;
            joinedStringWithSeparator += currentString;
            if (i == strings.length - 1) {
                if (useTrailingSeparator)
                    joinedStringWithSeparator += separator;
            } else {
                joinedStringWithSeparator += separator;
            }
        }

        if (!useTrailingSeparator && joinedStringWithSeparator.endsWith(separator))
            joinedStringWithSeparator = replaceLast(joinedStringWithSeparator, separator, "");
        return joinedStringWithSeparator;
    }

    /**
     * Replaces only the final occurrence, so ("a,b,", ",", "") gives "a,b".
     */
    public static String replaceLast(String string, String searchString, String replacement) {
        int index = string.lastIndexOf(searchString);
        if (index == -1)
            return string;
        return string.substring(0, index) + replacement
                + string.substring(index+searchString.length());
    }

    /**
     * Trims the input, lowercases each space-separated word and uppercases its first character.
     * Runs of spaces collapse to one space because the empty pieces from split are skipped, so
     * "hELLO  wORLD" gives "Hello World". Null or empty input is returned as is.
     */
    public static String capitalizeWords(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }

        String inputWithoutTrailingWhitespaces = input.trim();
        StringBuilder capitalizedStringBuilder = new StringBuilder();
        String[] words = inputWithoutTrailingWhitespaces.split(" ");

        for (int index = 0; index < words.length; index++) {
            String word = words[index];
            if (TextUtils.isEmpty(word)){
                continue;
            }

            char[] charArray = word.toLowerCase().toCharArray();
            charArray[0] = Character.toUpperCase(charArray[0]);
            capitalizedStringBuilder.append(String.valueOf(charArray));
            if (words.length > 1 && index < words.length-1){
                capitalizedStringBuilder.append(" ");
            }
        }

        return capitalizedStringBuilder.toString();
    }


    /**
     * Null or empty input returns "0", with no rupee sign.
     */
    public static String formatNumericString(String numericString) {
        if (TextUtils.isEmpty(numericString)) {
            return "0";
        }

        char[] loanAmountCharArray = numericString.toCharArray();
        // Leading '0' characters, all except the last character, are overwritten with the NUL
        // character. Double.valueOf ignores them because it trims like String.trim, so "00500"
        // parses as 500 and formats as the rupee sign, a space and "500". Non-numeric input throws
        // NumberFormatException.
        for (int index = 0; index < loanAmountCharArray.length - 1; index++) {
            if (loanAmountCharArray[index] != '0') {
                break;
            }

            loanAmountCharArray[index] = 0;
        }

        final String formattedRupeeValue;

        double currentLoanAmount = Double.valueOf(String.copyValueOf(loanAmountCharArray));
        formattedRupeeValue = TextFormatUtils.formatRupees(currentLoanAmount);

        return formattedRupeeValue;

    }
}
