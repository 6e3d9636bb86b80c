/*
 * Turns an Aadhaar XML string into an AadhaarCard. parse() keeps the raw text, strips a leading
 * XML declaration and walks the pull-parser events. When the PrintLetterBarcodeData end tag is
 * reached, it calls the attribute setters, which read from the parser's current element and write
 * into the shared mModel. After the loop, parseName() splits the stored full name into first,
 * middle and last names. The parser and the model are created once in the constructor and reused
 * by every call, and any exception inside parse() is logged to Crashlytics and makes it return
 * null.
 */
package com.zalridex.belleria.app.features.qual.profile.helper;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.Address;
import com.zalridex.belleria.app.utils.StringUtils;

import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AadhaarParser {

    private static final String TAG = AadhaarParser.class.getSimpleName();

    // set parser for xml
    private XmlPullParser mAadhaarParser;
    /**
     * This one model is filled by every setter and returned by both parse and getModel. It is
     * created only once, so calling parse again on the same instance overwrites fields in the same
     * object instead of starting fresh.
     */
    private AadhaarCard mModel;

    private static final String TAG_UID = "uid";
    private static final String TAG_NAME = "name";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_YEAR_OF_BIRTH = "yob";
    private static final String TAG_DATE_OF_BIRTH = "dob";

    /**
     * These address attribute names are combined into two address lines, and dist, state and pc
     * are copied directly into city, state and pincode.
     */
    private static final String TAG_HOUSE = "house";
    private static final String TAG_LOCALITY = "loc";
    private static final String TAG_STREET = "street";
    private static final String TAG_SUBDISTRICT = "subdist";
    private static final String TAG_POST_OFFICE = "po";
    private static final String TAG_DISTRICT = "dist";
    private static final String TAG_VTC = "vtc";
    private static final String TAG_STATE = "state";
    private static final String TAG_PINCODE = "pc";
    private static final String TAG_CARE_OF_PERSON = "co";
    private static final String TAG_LANDMARK = "lm";

    private static final String TAG_ADDRESS = "address";

    private final static String GUARDIAN_NAME = "gname";
    private static final String AADHAAR_ADDRESS_BREAK_CHARACTERS = ", "; //$NON-NLS-1$

    public static final int FATHER_SPOUSE_NAME_FIRST_PART_INDEX = 4;

    /**
     * The model is created only after the pull parser, so if the factory throws, both fields stay
     * null and getModel returns null.
     */
    public AadhaarParser() {
        try {
            mAadhaarParser = XmlPullParserFactory.newInstance().newPullParser();
            mModel = new AadhaarCard();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the given parts with the ", " separator through StringUtils, so house and street
     * become one line, and locality, post office, subdistrict and landmark become another.
     */
    private static String getAadhaarFormattedAddress(String... addressParts) {
        return StringUtils.getConcatenatedString(AADHAAR_ADDRESS_BREAK_CHARACTERS, false, false, false, addressParts);
    }

    /**
     * A missing attribute becomes "", so the address joins and the later checks always get a
     * non-null string.
     */
    private String getAttributeValue(String key) {
        String value = mAadhaarParser.getAttributeValue(null, key);
        return value == null ? "" : value;
    }

    // Function to remove xml declaration so that parsing could be done
    private String removeDeclaration(String xml) {
        // Both null and empty input give "", so setInput always receives a string.
        if (TextUtils.isEmpty(xml)) {
            return "";
        }

        final String xmlStart = "<?xml"; //$NON-NLS-1$
        final String xmlEnd = ">";//$NON-NLS-1$
        // Everything up to and including the first ">" is dropped, so "<?xml
        // version=\"1.0\"?><PrintLetterBarcodeData .../>" becomes "<PrintLetterBarcodeData .../>".
        // Input that does not start with exactly "<?xml" (for example, with leading whitespace) is
        // returned unchanged.
        if (xml.startsWith(xmlStart)) {
            int index = xml.indexOf(xmlEnd);
            return xml.substring(index + 1);
        }
        return xml;
    }

    // for getting value of the parsed entity which id of date field.
    private void setAadhaarDateAttribute(String key, boolean wrongFormat) {

        // The stored date is always written in yyyy-MM-dd, whichever format was used to read it.
        // For example, "15/08/1990" fails the first pattern, is parsed on the retry with
        // dd/MM/yyyy, and is stored as "1990-08-15".
        SimpleDateFormat aadhaarDateFormatCorrect = new SimpleDateFormat("yyyy-MM-dd", Locale.US);//$NON-NLS-1$
        SimpleDateFormat aadhaarDateFormatWrong = new SimpleDateFormat("dd/MM/yyyy", Locale.US);//$NON-NLS-1$

        SimpleDateFormat dateFormat = aadhaarDateFormatCorrect;
        if (wrongFormat) {
            dateFormat = aadhaarDateFormatWrong;
        }

        Date date = null;
        switch (key) {
            case TAG_DATE_OF_BIRTH:
                String dob = getAttributeValue(TAG_DATE_OF_BIRTH);
                // getAttributeValue never returns null here, so a missing dob arrives as "". It
                // fails both patterns and leaves the date of birth unset.
                if (dob != null) {
                    try {
                        date = dateFormat.parse(dob);
                        mModel.setDateOfBirth(aadhaarDateFormatCorrect.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // The retry passes wrongFormat=true, so there is at most one recursive
                        // call, and a value that fails the second pattern is only printed.
                        if (!wrongFormat) {
                            // Try another date format
                            setAadhaarDateAttribute(key, true);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    // for getting value of the parsed entity which id of integer field.
    private void setAadhaarIntegerAttribute(String key) {
        try {
            switch (key) {
                case TAG_YEAR_OF_BIRTH:
                    String value = mAadhaarParser.getAttributeValue(null, TAG_YEAR_OF_BIRTH);
                    // This reads the parser directly, so an absent yob is skipped. A non-numeric
                    // value throws NumberFormatException, which the catch below prints, leaving
                    // the year unset. For example, "1990" is stored as 1990.
                    if (value != null) {
                        mModel.setYearOfBirth(Integer.parseInt(value));
                    }
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // for getting value of the parsed entity which id of String field.
    private void setAadhaarStringAttribute(String key) {

        try {
            switch (key) {

                case TAG_UID:
                    // Aadhaar number and name are stored exactly as read, so an absent attribute
                    // is passed on as null rather than "".
                    mModel.setAadhaarNumber(mAadhaarParser.getAttributeValue(null, key));
                    break;

                case TAG_NAME:
                    mModel.setName(mAadhaarParser.getAttributeValue(null, key));
                    break;

                case TAG_GENDER:
                    String value = mAadhaarParser.getAttributeValue(null, key);
                    // Only the exact letter "M" or "F", or the words male or female in any case,
                    // are normalised. For example, "female" becomes "FEMALE", while lowercase "m"
                    // or any other code is stored unchanged.
                    if (!TextUtils.isEmpty(value)) {
                        if ("M".equals(value) //$NON-NLS-1$
                                || "MALE".equalsIgnoreCase(value)) {
                            value = "MALE";
                        } else if ("F".equals(value)//$NON-NLS-1$
                                || "FEMALE".equalsIgnoreCase(value)) {
                            value = "FEMALE";
                        }
                    }
                    mModel.setGender(value);
                    break;
                case TAG_CARE_OF_PERSON:
                    String coTag = getAttributeValue(key);
                    // Falls back to gname when co is empty or absent. Otherwise the trimmed co
                    // value loses a leading relation prefix, so "S/O: Ravi Kumar" gives "Ravi Kumar".
                    String guardianName = TextUtils.isEmpty(coTag) ? mAadhaarParser.getAttributeValue(null, GUARDIAN_NAME) : coTag.trim().replaceFirst("^[A-Za-z]/[A-Za-z][:\\s]\\s*", "");
                    mModel.setFatherOrSpouseName(guardianName);
                    break;
                case TAG_ADDRESS:
                    // A new Address object is set before the line, city, state and pincode setters
                    // run, replacing any address from an earlier parse.
                    mModel.setAddress(new Address());

                    String houseStreet = getAadhaarFormattedAddress(getAttributeValue(TAG_HOUSE), getAttributeValue(TAG_STREET));
                    mModel.setAddressLine1(houseStreet);

                    String locality = getAadhaarFormattedAddress(getAttributeValue(TAG_LOCALITY), getAttributeValue(TAG_POST_OFFICE), getAttributeValue(TAG_SUBDISTRICT), getAttributeValue(TAG_LANDMARK));
                    mModel.setAddressLine2(locality);

                    mModel.setCity(getAttributeValue(TAG_DISTRICT));
                    mModel.setState(getAttributeValue(TAG_STATE));
                    mModel.setPincode(getAttributeValue(TAG_PINCODE));
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            // Any exception inside one setter is recorded and swallowed, so parse continues with
            // the remaining setters and the fields already set stay in the model.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns the same shared instance that parse fills, including after a parse that returned
     * null.
     */
    public AadhaarCard getModel() {
        return mModel;
    }

    public AadhaarCard parse(String xml) {

        // Store raw aadhaar xml data
        mModel.setRawXml(xml);
        // The raw XML is saved before the declaration is removed, so getRawXml keeps the full
        // original text.
        xml = removeDeclaration(xml);

        try {
            mAadhaarParser.setInput(new StringReader(xml));
            int eventType = mAadhaarParser.getEventType();
            String name = null;
            // getName is read on every event, but only the END_TAG branch acts. Start tags and
            // text are only stepped over with next().
            while (eventType != XmlPullParser.END_DOCUMENT) {
                name = mAadhaarParser.getName();

                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        // The setters run once for each closing PrintLetterBarcodeData tag. Any
                        // other element is ignored, so XML without this element leaves the model's
                        // fields unset.
                        if (name != null && name.equals("PrintLetterBarcodeData")) { //$NON-NLS-1$

                            // Aadhaar number
                            setAadhaarStringAttribute(TAG_UID);

                            // Name
                            setAadhaarStringAttribute(TAG_NAME);

                            // Gender
                            setAadhaarStringAttribute(TAG_GENDER);

                            // Address
                            setAadhaarStringAttribute(TAG_ADDRESS);

                            // Care of person
                            setAadhaarStringAttribute(TAG_CARE_OF_PERSON);

                            // Year of Birth
                            setAadhaarIntegerAttribute(TAG_YEAR_OF_BIRTH);

                            // Date of Birth
                            setAadhaarDateAttribute(TAG_DATE_OF_BIRTH, false);
                        }
                        break;
                    case XmlPullParser.START_TAG:
                    case XmlPullParser.TEXT:
                    default:
                        break;
                }
                eventType = mAadhaarParser.next();
            }

            // This runs after the loop, so it splits whatever name the setters stored. If that
            // name is null, split throws a NullPointerException, which the catch below turns into
            // a null return.
            parseName();

            return mModel;

        } catch (Exception e) {
            // Returning null does not clear fields already written, so a partly filled model is
            // still reachable through getModel.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    /**
     * Splits on single spaces. One word becomes the first name, and two words become first and
     * last. With three or more, the last word is the last name and the second-to-last is the
     * middle name. The remaining words are joined with a space, so "A B C D" gives first
     * "A B", middle "C", last "D". An empty name yields one empty first name.
     */
    public void parseName() {
        String fullName = mModel.getName();
        // Splitting on a single space keeps empty pieces between repeated spaces. For example, "A
        // B" gives ["A", "", "B"], which becomes first "A", middle "" and last "B". Trailing
        // spaces produce no extra pieces.
        String[] nameComponent = fullName.split(" ");
        int nameLength = nameComponent.length;
        switch (nameLength) {
            case 1:
                // In case of single name, add the full name in first name
                mModel.setFirstName(nameComponent[0]);
                mModel.setMiddleName("");
                mModel.setLastName("");
                break;
            case 2:
                mModel.setFirstName(nameComponent[0]);
                mModel.setLastName(nameComponent[1]);
                mModel.setMiddleName("");
                break;
            default:
                StringBuilder firstName = new StringBuilder();
                for (int i = 0; i < nameLength; i++) {
                    if (i == nameLength - 1) {
                        mModel.setLastName(nameComponent[i]);
                    } else if (i == nameLength - 2) {
                        mModel.setMiddleName(nameComponent[i]);
                    } else {
                        if (firstName.length() > 0) {
                            firstName.append(" ");
                        }
                        firstName.append(nameComponent[i]);
                        // The first name is rewritten on each leading word, so after the loop it
                        // holds all the words before the middle name.
                        mModel.setFirstName(firstName.toString());
                    }
                }
        }
    }
}
