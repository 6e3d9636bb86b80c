/*
 * Turns Aadhaar card XML into an AadhaarCard. parse drops any XML declaration and walks the
 * pull-parser events. When a PrintLetterBarcodeData element closes, it reads that element's
 * attributes into the card field through parseField, parseYearOfBirth and parseDateOfBirth, then
 * derives first, middle and last names with splitName. The parser and card are created once per
 * instance, so a second parse writes into the same card object. An exception that escapes the
 * field readers is logged to Crashlytics and makes parse return null.
 */
package com.zalridex.belleria.app.business.service;

import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.Address;
import com.zalridex.belleria.app.common.util.TextFormatUtils;

import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AadhaarCardParser {
    private static final String TAG = "a";
    private XmlPullParser parser;
    private AadhaarCard card;


    /**
     * If the factory throws, the exception is only printed and both fields stay null.
     */
    public AadhaarCardParser() {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            parser = factory.newPullParser();
            card = new AadhaarCard();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    private static String join(String... strings) {
        return TextFormatUtils.joinWithSeparator(", ", false, false, false, strings);
    }

    /**
     * Tries yyyy-MM-dd first; on a ParseException it recurses once with isRetry set, which tries
     * dd/MM/yyyy. Either way the date is stored as yyyy-MM-dd. Example: "15/08/1990" fails the
     * first format and becomes "1990-08-15" on the retry. getAttribute turns a missing dob into
     * "", so the null check never skips, and an empty value fails both formats and leaves the date
     * unset.
     */
    private void parseDateOfBirth(String field, boolean isRetry) {
        SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat userDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        switch (field) {
            case "dob":
                SimpleDateFormat dateFormat = isRetry ? userDateFormat : sqlDateFormat;
                String dob = getAttribute("dob");
                if (dob != null) {
                    try {
                        Date date = dateFormat.parse(dob);
                        card.setDateOfBirth(sqlDateFormat.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // retry once with the dd/MM/yyyy format if yyyy-MM-dd could not be parsed
                        if (!isRetry) {
                            parseDateOfBirth(field, true);
                        }
                    }
                }
                break;
        }
    }

    private void parseField(String field) {
        try {
            switch (field) {
                case "uid":
                    card.setAadhaarNumber(parser.getAttributeValue(null, field));
                    break;
                case "name":
                    card.setName(parser.getAttributeValue(null, field));
                    break;
                case "gender":
                    String gender = parser.getAttributeValue(null, field);
                    if (!TextUtils.isEmpty(gender)) {
                        // "M" is matched case-sensitively but "MALE" is not, so "m" stays "m"
                        // while "male" becomes "MALE". Any other value, such as "T", is stored
                        // unchanged.
                        if ("M".equals(gender) || "MALE".equalsIgnoreCase(gender)) {
                            gender = "MALE";
                        } else if ("F".equals(gender) || "FEMALE".equalsIgnoreCase(gender)) {
                            gender = "FEMALE";
                        }
                    }
                    card.setGender(gender);
                    break;
                case "address":
                    // A new Address is assigned before the line, city, state and pincode setters
                    // run. getAttribute turns missing attributes into empty strings, so join never
                    // receives null.
                    card.setAddress(new Address());
                    String addressLine1 = join(getAttribute("house"), getAttribute("street"));
                    card.setAddressLine1(addressLine1);

                    String addressLine2 = join(getAttribute("loc"), getAttribute("po"), getAttribute("subdist"), getAttribute("lm"));
                    card.setAddressLine2(addressLine2);

                    card.setCity(getAttribute("dist"));
                    card.setState(getAttribute("state"));
                    card.setPincode(getAttribute("pc"));
                    break;
                case "co":
                    // "C/O <name>" -> father's or spouse's name
                    String co = getAttribute("co");
                    // When co is empty, the gname attribute is used. Otherwise a leading relation
                    // prefix of the trimmed value is dropped, so "S/O: ABC" becomes "ABC".
                    card.setFatherOrSpouseName(TextUtils.isEmpty(co)
                            ? parser.getAttributeValue(null, "gname")
                            : co.trim().replaceFirst("^[A-Za-z]/[A-Za-z][:\\s]\\s*", ""));
                    break;
            }
        } catch (Exception e) {
            // Each parseField call catches its own failure, so one bad attribute does not stop the
            // remaining fields from being read.
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * A yob that is not a plain integer, such as "19X0", throws NumberFormatException and leaves
     * the year unset. That exception is printed but not sent to Crashlytics.
     */
    private void parseYearOfBirth(String field) {
        try {
            switch (field) {
                case "yob":
                    String yob = parser.getAttributeValue(null, "yob");
                    if (yob != null) {
                        card.setYearOfBirth(Integer.parseInt(yob));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a missing attribute to an empty string so callers can join or parse without null
     * checks.
     */
    private String getAttribute(String field) {
        String value = parser.getAttributeValue(null, field);
        return value == null ? "" : value;
    }

    /**
     * When the text starts with "<?xml", cuts everything up to and including the first '>'. So
     * "<?xml version="1.0"?><PrintLetterBarcodeData .../>" becomes "<PrintLetterBarcodeData
     * .../>". Null or empty input gives an empty string.
     */
    private String stripXmlHeader(String xml) {
        if (TextUtils.isEmpty(xml)) {
            return "";
        } else if (xml.startsWith("<?xml")) {
            return xml.substring(xml.indexOf(">") + 1);
        } else {
            //do nothing if the xml string does not have the header
            return xml;
        }
    }

    public AadhaarCard parse(String xml) {
        // Stores the unstripped text, header included.
        card.setRawXml(xml);
        String strippedXml = stripXmlHeader(xml);
        try {
            parser.setInput(new StringReader(strippedXml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String name = parser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        break;
                    // Fields are read only when a PrintLetterBarcodeData element ends; other
                    // elements and start tags are passed over.
                    case XmlPullParser.END_TAG:
                        if (name != null && name.equals("PrintLetterBarcodeData")) {
                            parseField("uid");
                            parseField("name");
                            parseField("gender");
                            parseField("address");
                            parseField("co");
                            parseYearOfBirth("yob");
                            parseDateOfBirth("dob", false);
                        }
                        break;
                }
            }
            // Runs after the loop, so it sees the name from the last PrintLetterBarcodeData
            // element. An exception thrown here also ends in the null return.
            splitName();
            return card;

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            return null;
        }
    }

    /**
     * The name is split on single spaces. One word sets only the first name; two words set first
     * and last. With three or more, the last word is the last name and the second-to-last is the
     * middle name. The earlier words are joined with a space, so "A B C D" gives first
     * "A B", middle "C", last "D".
     */
    public void splitName() {
        // Splitting on a single space keeps the empty tokens between repeated spaces. "A  B" gives
        // ["A", "", "B"], so first "A", middle "" and last "B". A name made only of spaces splits
        // to no tokens, and the default branch then sets nothing.
        String[] arr = card.getName().split(" ");
        int index = 0;
        switch (arr.length) {
            case 2:
                card.setFirstName(arr[index]);
                card.setLastName(arr[index + 1]);
                card.setMiddleName("");
                break;
            case 1:
                card.setFirstName(arr[index]);
                card.setMiddleName("");
                card.setLastName("");
                break;
            default:
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < arr.length; i++) {
                    if (i == arr.length - 1) {
                        card.setLastName(arr[i]);
                    } else if (i == arr.length - 2) {
                        card.setMiddleName(arr[i]);
                    } else {
                        if (builder.length() > 0) {
                            builder.append(" ");
                        }
                        builder.append(arr[i]);
                        card.setFirstName(builder.toString());
                    }
                }
        }
    }

}
