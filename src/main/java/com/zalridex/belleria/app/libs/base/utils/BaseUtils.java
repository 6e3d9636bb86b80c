/*
 * Static helpers shared across the app: JSON conversion through Gson and Jackson, screen-metric
 * lookups and dp-to-pixel conversion, SHA-256 hashing to hex, loan instalment arithmetic, file and
 * raw-resource reading, and building support emails. The Jackson pair serializeJson and parseJson
 * does the work for cloneObject and for the parseFile overloads. The email path runs from
 * startFaqComposedEmail through getSupportEmailId, which reads the stored application state and
 * approved partner, and then into openComposedEmail. Each helper takes its inputs as arguments or
 * from app singletons, so no call order is needed between them.
 */
package com.zalridex.belleria.app.libs.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import androidx.core.util.Pair;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.store.StoreManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Every member shown is static, so callers use the class without creating an instance.
 */
public class BaseUtils {

    /**
     * Request code passed to the Play Services error dialog, so the activity gets the dialog's
     * outcome back under this code.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 6001;
    private static final String TAG = "BaseUtils";
    /**
     * Maps a nibble value from 0 to 15 to its uppercase hex digit for bytesToHex.
     */
    public final static char[] sHexArray = "0123456789ABCDEF".toCharArray();
    private static DisplayMetrics sDisplayMetrics = new DisplayMetrics();

    /**
     * Gson reads every value as a string, so a number 5 becomes "5", while a nested object or
     * array value makes fromJson throw.
     */
    public static Map<String, String> JsonObjectToMap(JSONObject object) {
        Gson gson = new Gson();
        String jsonString = object.toString();

        return gson.fromJson(jsonString,new TypeToken<HashMap<String, String>>() {}.getType());
    }

    /**
     * Each byte becomes two uppercase characters, high nibble first, so {0x0A, (byte) 0xFF} gives
     * "0AFF"; masking with 0xFF turns negative bytes into 0 to 255 before the shifts.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = sHexArray[v >>> 4];
            hexChars[j * 2 + 1] = sHexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Annuity payment with the fee added to the compounded principal; roi is the per-period rate
     * as a fraction, and the result comes out negative for positive inputs. Example: roi 0.01,
     * tenure 12, loan 1000, fee 0 gives 1126.825 * 0.01 / (1 - 1.126825) = -88.85; with isAdvance
     * the extra division by 1.01 gives -87.97 for payments made at the start of each period. With
     * roi 0, loan 1200 over 12 gives -100.
     */
    public static double calculateEmi(double roi, double tenure, double loanAmount, double fee, boolean isAdvance) {
        double emi;
        if (roi == 0d) {
            emi = ((loanAmount + fee) * (-1)) / tenure;
        } else {
            double mp = Math.pow(1 + roi, tenure) * loanAmount;
            mp += fee;
            mp *= roi;
            if (isAdvance) {
                mp /= ((1 - Math.pow(1 + roi, tenure)) * (1 + roi));
            } else {
                mp /= (1 - Math.pow(1 + roi, tenure));
            }
            emi = mp;
        }
        return emi;
    }

    /**
     * Returns true only on SUCCESS; every other result returns false, and the resolution dialog
     * appears only when the error is user-resolvable.
     */
    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(activity, result, BaseUtils.PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }

    /**
     * On API 22 and above the cookies are removed without a callback, then flush persists the
     * change; older devices wrap the removal in a CookieSyncManager start, stop and sync.
     */
    public static void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Makes a deep copy by a Jackson round trip through JSON, using the object's runtime class so
     * a subclass stays a subclass; null input, failed serialization or failed parsing all return
     * null.
     */
    public static <S> S cloneObject(S object) {
        if (object == null) {
            return null;
        }

        String json = serializeJson(object);
        if (json != null) {
            try {
                return (S) parseJson(json, object.getClass());
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Adding 0.5 before the cast rounds positive results to the nearest pixel: 3 at density 1.5
     * gives 4.5 + 0.5 = 5.
     */
    public static int convertDensityIndependentToPixels(Context context, float density) {
        float factor = BaseUtils.getDisplayDensityFactor(context);
        return (int) (density * factor + 0.5);
    }

    /**
     * The cast truncates instead of rounding, so 3 dp at density 1.5 gives 4 here but 5 from
     * convertDensityIndependentToPixels.
     */
    public static int convertDpToPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, BaseUtils.getDisplayMetrics(context));
    }

    /**
     * Uses Gson; null input or any throwable during parsing returns null.
     */
    public static Object convertJsonToObject(String result, final Class type) {
        try {
            if (result != null) {
                Gson gson = new Gson();
                return gson.fromJson(result, type);
            }
        } catch (Throwable t) {
        }

        return null;
    }

    /**
     * Uses Gson, while serializeJson uses Jackson, so the two can give different JSON for the same
     * object.
     */
    public static String convertObjectToJson(Object object) {
        if (object == null) return null;

        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Returns the SHA-256 of passcode followed by userId as 64 lowercase hex characters; a null
     * passcode or userId throws a NullPointerException.
     */
    public static String encryptPasscode(String passcode, String userId) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Appending userId means the same passcode hashes differently for each user.
            passcode = passcode.concat(userId);
            digest.update(passcode.getBytes());

            byte[] hash = digest.digest();
            return getStringFromBytes(hash);
        } catch (NoSuchAlgorithmException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("encryptPasscode :" + e.getMessage()));
            return passcode;
        }
    }

    /**
     * Returns an HTML fragment with plainText in white followed by _text in the accent colour
     * #ff822e; both strings are inserted as given.
     */
    public static String getAppColorSchemeHtmlText(String plainText, String _text) {
        String color = "#ffffff";
        return "<font color=\"" + color + "\">" + plainText + "</font>" + "<font color=\"#ff822e\">" + _text + "</font>";

    }

    /**
     * Same as the two-part version, with text_extension appended in white after the accent text.
     */
    public static String getAppColorSchemeHtmlText(String plainText, String _text, String text_extension) {
        String color = "#ffffff";
        return "<font color=\"" + color + "\">" + plainText + "</font>" + "<font color=\"#ff822e\">" + _text + "</font>"
                + "<font color=\"" + color + "\">" + text_extension + "</font>";
    }

    /**
     * Scale factor relative to 160 dpi, such as 1.0 at 160 dpi and 2.0 at 320 dpi.
     */
    public static float getDisplayDensityFactor(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);

        return metrics.density;
    }

    /**
     * Metrics come from the context's resources, unlike getScreenDensityDpi, which queries the
     * default display.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources = context.getResources();
        return resources.getDisplayMetrics();
    }

    /**
     * Opens with two blank lines so the user can type above the device details; the app version is
     * fixed text here, not read from the package.
     */
    private static String getGeneralEmailBody() {
        String phoneDetails = Build.MANUFACTURER + " (" + Build.MODEL + ")";
        String osDetails = "Android - "
                + Build.VERSION.RELEASE + " ( "
                + Build.VERSION.SDK_INT + " )";
        String appDetails = "Version: 4.5.0 ( 451 )";
        String emailText = "\n\nDevice: " + phoneDetails + "\n"
                + "OS: " + osDetails + "\n"
                + "" + appDetails;
        return emailText;
    }

    /**
     * GET_META_DATA makes each entry carry its manifest meta-data bundle.
     */
    public static List<ApplicationInfo> getInstalledApps(Context context) {
        List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(
                PackageManager.GET_META_DATA);
        return packages;
    }

    public static String getRandomUUID() {
        UUID uuid;
        uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /*
     * Retrieve information about the size of the media in use on the device.
     */
    public static int getScreenDensityDpi(Context context) {
        // A fresh DisplayMetrics is filled by the default display, so this can differ from the
        // resource-based getDisplayMetrics.
        DisplayMetrics metrics = new DisplayMetrics();

        WindowManager winMan = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        winMan.getDefaultDisplay().getMetrics(metrics);

        // Obtain the density
        return metrics.densityDpi;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        return displayMetrics.widthPixels;
    }

    /**
     * Lowercase hex with a leading zero for values below 16, so 0x0A gives "0a"; bytesToHex gives
     * uppercase instead.
     */
    private static String getStringFromBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String temp = Integer.toHexString(0xFF & bytes[i]);
            if (temp.length() == 1) sb.append("0");
            sb.append(temp);
        }
        return sb.toString();
    }

    /**
     * Reads a file from the app's private storage line by line; readLine drops line terminators
     * and nothing is put back, so "a\nb" comes back as "ab". Returns null when the file can't be
     * opened or reading fails, because the result is only set after the loop finishes.
     */
    public static String getStringFromFile(Context context, String fileName) {
        InputStream inputStream = null;
        BufferedReader bufferedReader;
        InputStreamReader inputStreamReader;
        StringBuilder stringBuilder;

        String read;
        String string = null;

        try {
            inputStream = context.openFileInput(fileName);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            stringBuilder = new StringBuilder();
            while ((read = bufferedReader.readLine()) != null) {
                stringBuilder.append(read);
            }
            string = stringBuilder.toString();
        } catch (Throwable t) {
            // Returning here still runs the finally block; both paths return null after a failure.
            if (inputStream == null) {
                return string;
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Throwable t) {
            }
        }

        return string;
    }

    /**
     * Starts with the default support address, then credit management takes priority over
     * post-submit, each picking its consumer-finance variant when the credit line is consumer
     * finance.
     */
    public static String getSupportEmailId(Context context) {
        String emailId = context.getString(R.string.contact_email_id);

        ApplicationState state = StoreManager.getInstance().getApplicationState();
        if (state != null) {
            if (state.isInCreditManagement()) {
                emailId = context.getString(CreditLineManager.getInstance().isConsumerFinanceLine() ? R.string.contact_email_id_cm_cf : R.string.contact_email_id_cm);
            } else if (state.isPostSubmit()) {
                emailId = context.getString(CreditLineManager.getInstance().isConsumerFinanceLine() ? R.string.contact_email_id_aip_to_line_cf : R.string.contact_email_id_aip_to_line);
            }
        }

        String partnerCode = StoreManager.getInstance().getApprovedPartner();
        if (!TextUtils.isEmpty(partnerCode)) {
            // Inserts the lowercased partner code before the @, so a local part "help" becomes
            // "help_abc" for partner code ABC.
            emailId = emailId.replace("@", "_" + partnerCode.toLowerCase() + "@");
        }

        return emailId;
    }

    /**
     * isRblFlavor returns false in this class, so this returns false.
     */
    public static boolean isCreditCardSupportedPartner() {
        return isRblFlavor();
    }

    /**
     * The comparison is inclusive: densityDpi 240 with a limit of DENSITY_HIGH (240) counts as at
     * or below.
     */
    public static boolean isDensityAtOrBelow(Context context, int density) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);

        int densityDpi = displayMetrics.densityDpi;
        boolean retResult = densityDpi <= density;

        return retResult;
    }

    public static boolean isLowDensity(Context context) {
        return isDensityAtOrBelow(context, DisplayMetrics.DENSITY_HIGH);
    }

    /**
     * Fixed flavor flags; of the four, only isFecFlavor returns true.
     */
    public static boolean isSflFlavor() {
        return false;
    }

    public static boolean isRblFlavor() {
        return false;
    }

    public static boolean isBelleRiaFlavor() {
        return false;
    }

    public static boolean isFecFlavor() {
        return true;
    }

    /**
     * Tries the market: scheme first and falls back to the web store page when no app handles it;
     * the fallback intent carries none of the flags.
     */
    public static void launchMarket(Context context) {
        String appPackageName = context.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + String.valueOf(appPackageName));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The store opens as its own document and task, and NO_HISTORY drops it from the back
        // stack once the user leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + String.valueOf(appPackageName))));
        }
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits handlers to email apps; resolveActivity checks for a
     * handler first, so a toast replaces the ActivityNotFoundException.
     */
    public static void openComposedEmail(Context context, String subject, String mailId, String messageBody) {
        String mailto = MailTo.MAILTO_SCHEME + mailId;
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(mailto));
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, messageBody);

        if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(emailIntent);
        } else {
            Toast.makeText(context, "Unable to find email app", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses a raw JSON resource with the lenient Jackson settings of parseJson; any failure
     * returns null.
     */
    public static <T> T parseFile(Context context, int resId, Class<T> clazz) {
        Resources resources = context.getResources();
        InputStream fis = resources.openRawResource(resId);

        try {
            return parseJson(fis, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parseJson(InputStream is, Class<T> clazz) throws IOException {
        ObjectMapper om = new ObjectMapper();

        om.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        om.configure(JsonParser.Feature.ALLOW_COMMENTS, true);

        return om.readValue(is, clazz);
    }

    /**
     * Copies the raw resource into a string as UTF-8 in 1024-character chunks, keeping line
     * endings, unlike getStringFromFile; any failure returns null.
     */
    public static String parseString(Context context, int resId) {
        Resources resources = context.getResources();
        InputStream is = resources.openRawResource(resId);

        Writer writer = new StringWriter();

        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }

            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return writer.toString();
    }

    /**
     * Splits a leading plus and exactly two digits off as the country code: "+919876543210" gives
     * ("+91", "9876543210"). Without that prefix, as in "+1 555", it returns ("NONE", input
     * unchanged); null input throws.
     */
    public static Pair<String, String> processPhoneNumber(String phoneNumber) {
        String regex = "^\\+\\d\\d";
        String countryCode = "NONE";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phoneNumber);
        if (matcher.find()) {
            int startIndex = matcher.toMatchResult().start();
            int endIndex = matcher.toMatchResult().end();
            countryCode = phoneNumber.substring(startIndex, endIndex);
            phoneNumber = phoneNumber.substring(endIndex, phoneNumber.length());
        }

        return new Pair<>(countryCode, phoneNumber);
    }

    /**
     * Clamps value into the range; if lowerBound exceeds upperBound, values below lowerBound still
     * return lowerBound.
     */
    public static int getBoundedInt(int value, int lowerBound, int upperBound) {
        if (value < lowerBound) {
            return lowerBound;
        } else if (value > upperBound){
            return upperBound;
        } else {
            return value;
        }
    }

    /**
     * Position of amount between min and min + diff as a percentage truncated toward zero: 750
     * with min 500 and diff 1000 gives 25. A diff of zero gives 0 from a NaN ratio or
     * Integer.MAX_VALUE from an infinite one.
     */
    public static int getProgressForAmount(double amount, double min, double diff) {
        double ratio = (amount - min) / diff;
        return (int)(ratio * 100);
    }

    /**
     * For whole-number val and mult this is a ceiling: 1234 with 100 gives (1234 + 99) / 100 =
     * 13.33, truncated to 13, so 1300, while 1200 stays 1200.
     */
    public static double roundToNearestMultiple(double val, double mult) {
        int i = (int) ((val + (mult - 1.0d)) / mult);
        return i * mult;
    }

    /**
     * mode goes straight to openFileOutput, so MODE_PRIVATE replaces the file and MODE_APPEND adds
     * to it; write errors are swallowed.
     */
    public static void saveStringToFile(Context context, String value, String fileName, int mode) {
        OutputStream outputStream = null;

        try {
            outputStream = context.openFileOutput(fileName, mode);
            outputStream.write(value.getBytes());
        } catch (Throwable t) {
            if (outputStream == null) {
                return;
            }
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Compact output, without the pretty printer.
     */
    public static <I> String serializeJson(I object) {
        return serializeJson(object, false);
    }

    /**
     * The body holds only the device details; the address is the one the caller gives.
     */
    public static void startEmailChooserActivity(Context context, String _subject, String _emailId) {
        String messageBody = getGeneralEmailBody();
        openComposedEmail(context, _subject, _emailId, messageBody);
    }

    /**
     * The user's text comes first, then a divider, then the device details, sent to the
     * state-dependent address from getSupportEmailId.
     */
    public static void startFaqComposedEmail(Context context, String _subject, String _messageText) {
        String messageBody = getGeneralEmailBody();
        String emailId = getSupportEmailId(context);
        String divider = "\n\n\n------------------------------------------------\n";
        openComposedEmail(context, _subject, emailId, _messageText + divider + messageBody);
    }

    /**
     * Hyphens are removed by default.
     */
    public static String getRandomUUID(int maxLength) {
        return getRandomUUID(maxLength, true);
    }

    /**
     * Returns null for null input or when Jackson can't serialize the object.
     */
    public static <I> String serializeJson(I object, boolean prettyPrint) {
        if (object == null) return null;

        try {
            ObjectMapper om = new ObjectMapper();
            ObjectWriter ow = om.writer();
            if (prettyPrint) {
                ow = ow.withDefaultPrettyPrinter();
            }

            return ow.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The UUID string has 36 characters; it is kept whole when maxLength is at least 36, otherwise
     * cut to maxLength, so 0 gives "" and a negative value throws. Hyphens are removed after
     * cutting, so maxLength 10 yields 9 characters.
     */
    public static String getRandomUUID(int maxLength, boolean removeHyphen) {
        String randomUuid = BaseUtils.getRandomUUID();
        String temp_uuid = randomUuid;
        String retUuid = "";

        // Check uuid is greater than expected value length.
        if (maxLength >= temp_uuid.length() && maxLength > 0) {
            retUuid = temp_uuid;
        } else {
            retUuid = temp_uuid.substring(0, maxLength);
        }

        if (removeHyphen) {
            String temp = retUuid;
            temp = temp.replace("-", "");
            retUuid = temp;
        }

        return retUuid;
    }

    /**
     * TypeReference overload for generic targets such as a List of a model class, which a Class
     * can't express.
     */
    public static <T> T parseFile(Context context, int resId, TypeReference<T> typeReference) {
        Resources resources = context.getResources();
        InputStream fis = resources.openRawResource(resId);

        try {
            return parseJson(fis, typeReference);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * String overload with the same lenient settings; cloneObject relies on it.
     */
    public static <T> T parseJson(String content, Class<T> clazz) throws IOException {
        ObjectMapper om = new ObjectMapper();

        om.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        om.configure(JsonParser.Feature.ALLOW_COMMENTS, true);

        return om.readValue(content, clazz);
    }

    /**
     * Same lenient settings as the Class overload, reading into a TypeReference target.
     */
    public static <T> T parseJson(InputStream is, TypeReference<T> typeReference) throws IOException {
        ObjectMapper om = new ObjectMapper();

        om.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        om.configure(JsonParser.Feature.ALLOW_COMMENTS, true);

        return om.readValue(is, typeReference);
    }
}
