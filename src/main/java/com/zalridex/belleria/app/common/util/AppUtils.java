/*
 * Static helpers for the rest of the app: loan arithmetic, screen density conversion, JSON
 * conversion with both Jackson and Gson, random tokens, city lookups, app-private file I/O,
 * passcode hashing, Play Services and cookie handling, email and store intents, and pruning of
 * loan-flow graph edges. The city helpers read maps from the configuration held by the
 * MTApplication instance and the supported-city list from PartnerBankUtils, so the application
 * must be set up before they run. The edge rules read three stored loan statuses and drop reject
 * and feedback edges from a PathInfo once a stage is approved. deepCopy chains toCompactJson into
 * parseJsonString, and startGcmServiceIfAllowed gates on checkPlayServices.
 */
package com.zalridex.belleria.app.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalridex.common.framework.graph.model.PathInfo;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.jobs.AppGcmRegistrationIntentService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AppUtils {

	/**
	 * Tag used by deepCopy when logging a failed clone.
	 */
	private static final String logTag = "e";
    private static DisplayMetrics displayMetrics = new DisplayMetrics();
    protected static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * Adds multiple - 1 before dividing, and the int cast truncates, so whole-number values round
     * up: value 1234 with multiple 100 gives (1333 / 100) = 13.33, cast to 13, times 100 = 1300,
     * while 1200 gives 12.99, cast to 12, so 1200 stays. The int cast also bounds the quotient to
     * the int range.
     */
    public static double roundUpToMultiple(double value, double multiple) {
        return multiple * (int) ((value + (multiple - 1)) / multiple);
    }

    /**
     * Returns the instalment as a negative amount when loanAmount and cla are positive; cla is
     * treated as an extra balance added to the loan, and isEmiInAdvance divides the result by (1 +
     * rate) because each payment falls one period earlier. Example: rate 0.01, 12 instalments,
     * loan 1000, cla 0 gives 0.01 * 1126.83 / (1 - 1.12683), about -88.85, or about -87.97 in
     * advance.
     */
    public static double calculateEmi(double interestRate, double numInstallments, double loanAmount, double cla, boolean isEmiInAdvance) {
        // A zero rate would make the general formula divide zero by zero, so the balance is simply
        // split evenly; 1200 over 12 gives -100.
        if(interestRate == 0) {
            return -1*(cla+loanAmount)/numInstallments;
        } else {
            return (interestRate*(cla+loanAmount*Math.pow((1+interestRate),numInstallments)))/((isEmiInAdvance? (1.0 + interestRate): 1) *(1-Math.pow((1+interestRate),numInstallments)));
        }
    }

    /**
     * Truncates toward zero: value 75, offset 50, range 100 gives 25. A zero range yields an
     * infinite or NaN quotient, which the int cast turns into Integer.MAX_VALUE, Integer.MIN_VALUE
     * or 0.
     */
    public static int calculatePercent(double value, double offset, double range) {
        return (int) (((value - offset) / range) * 100);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel: 3 dp at density
     * 1.5 is 4.5, plus 0.5, giving 5.
     */
    public static int dpToPx(Context context, float dp) {
        return (int)(dp * AppUtils.getDensity(context) + 0.5);
    }

    /**
     * Compares the screen's densityDpi, not a width, against the given bound, inclusive.
     */
    public static boolean isDensityAtMost(Context context, int minWidth) {
        int density = getDisplayMetrics(context).densityDpi;
        return density <= minWidth;
    }

    /**
     * True for screens whose density bucket is at or below the high-density constant.
     */
    public static boolean isLowDensity(Context context) {
        return isDensityAtMost(context, DisplayMetrics.DENSITY_HIGH);
    }

    public static float getDensity(Context context) {
        return getDisplayMetrics(context).density;
    }

    /**
     * A new mapper per call; unknown JSON properties are ignored and comments in the input are
     * accepted, while malformed input surfaces as an IOException to the caller.
     */
    public static <T> T readJacksonStream(InputStream inputStream, Class<T> className) throws IOException {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
        return objectMapper.readValue(inputStream, className);
    }

    public static <T> T parseJsonString(String jsonString, Class<T> className) throws IOException {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
        return objectMapper.readValue(jsonString, className);
    }

    /**
     * Unlike the Jackson readers, this never throws: null input or any Gson failure is logged and
     * yields null.
     */
    public static <T> T jsonToObject(String value, Class<T> className) {
        if (value != null) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(value, className);
            } catch (Throwable e) {
                Log.w("AppUtils", "Unable to convert json to object", e);
            }
        }

        return null;
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static String generateRandomToken(int length) {
        return generateRandomString(length, true);
    }

    /**
     * The UUID text is 36 characters with hyphens, so the cut happens before stripping and the
     * result can be shorter than length: length 10 keeps 8 hex digits, a hyphen and one digit,
     * leaving 9 characters. Lengths above 36 return the whole UUID.
     */
    public static String generateRandomString(int length, boolean stripHyphens) {
        String randomString = generateUuid();
        String randomTrimmedString = randomString;
        if (randomString.length() > length) {
            randomTrimmedString = randomString.substring(0, length);
        }

        if (stripHyphens) {
            return randomTrimmedString.replace("-", "");
        } else {
            return randomTrimmedString;
        }
    }

    /**
     * Null input or a serialization error yields null, the error only printed, so callers must
     * handle a null string.
     */
    public static <I> String toJsonWithFormat(I data, boolean formatNecessary) {
        if(data == null) {
            return null;
        }
        try {
            ObjectMapper mapper = new ObjectMapper();
            ObjectWriter writer = mapper.writer();
            // Pretty printing adds line breaks and indentation; without it the output is one
            // compact line.
            if(formatNecessary) {
                writer = writer.withDefaultPrettyPrinter();
            }
            return writer.writeValueAsString(data);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <I> String toCompactJson(I data) {
        return AppUtils.toJsonWithFormat(data, false);
    }

    /**
     * Serialises with Gson rather than Jackson, so field naming and annotations follow Gson's
     * rules.
     */
    public static String toGsonJson(Object input) {
        if (input == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(input);
    }

    public static String getRegionForCity(String city) {
        if(city == null) {
            return null;
        }
        // Lookup is exact on the map key, so the city is word-capitalised first; an unmatched city
        // returns null.
        city = TextFormatUtils.capitalizeWords(city);
        Map<String, String> cityRegionMap = MTApplication.getInstance().getAppConfiguration().getCityRegionMap();
        return cityRegionMap.get(city);
    }

    public static List<ApplicationInfo> getInstalledApplications(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        return packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
    }

    // Flavour and build type are fixed into these comparisons at build time
    public static boolean isProduction() {
        // Both sides are the same literal, so this returns true.
        return "production".equals("production");
    }

    public static boolean isDebug() {
        // Different literals, so this returns false.
        return "release".equals("debug");
    }

    public static boolean isDevBuild() {
        // Different literals, so this returns false.
        return "production".equals("dev");
    }

    public static boolean isReleaseBuild() {
        // The first comparison matches, so this returns true.
        return "release".equals("release") || "release".equals("releaseRbl") || "release".equals("releaseSfl");
    }

    public static boolean isProductionRelease() {
        return isProduction() && isReleaseBuild();
    }

    /**
     * Prefix and suffix are wrapped in white font tags and hotSpot in orange, for HTML rendering
     * of a highlighted phrase.
     */
    public static String buildColoredHtml(String prefix, String hotSpot, String suffix) {
        String whiteTag = "#ffffff";
        String orangeTag = "#ff822e";
        return "<font color=\"" + whiteTag + "\">"+ prefix +"</font><font color=\"" + orangeTag + "\">" + hotSpot + "</font><font color=\"" + whiteTag + "\">" + suffix + "</font>";
    }

    /**
     * Reads an app-private file through openFileInput; a missing file or any read error is logged
     * and returns null.
     */
    public static String readStringFromFile(Context context, String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = context.openFileInput(fileName);
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                StringBuilder builder = new StringBuilder();
                String receiveString = "";
                // readLine drops line terminators, so lines are joined with no separator: a file
                // holding "a", newline, "b" returns "ab".
                while ( (receiveString = reader.readLine()) != null )
                    builder.append(receiveString);
                return builder.toString();
            }
        }
        catch (Throwable e) {
            Log.e("AppUtils", "Error while reading the string to file stream", e);
        }
        finally {
            try {
                if(inputStream != null) {
                    inputStream.close();
                }
            }
            catch (Throwable e) {
                Log.e("AppUtils", "Error while closing the stream", e);
            }
        }

        return null;
    }

    /**
     * mode is passed to openFileOutput, so it decides whether the file is overwritten or appended.
     * Content is encoded with the platform default charset, and any failure, including null
     * content, is only logged.
     */
    public static void writeStringToFile(Context context, String content, String fileName, int mode ) {
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = context.openFileOutput(fileName, mode);
            fileOutputStream.write(content.getBytes());
        }
        catch (Throwable e) {
            Log.e("AppUtils", "Error while writing the string to file stream", e);
        }
        finally {
            try {
                if(fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
            catch (Throwable e) {
                Log.e("AppUtils", "Error while closing the stream", e);
            }
        }
    }

    /**
     * Reverse lookup over the city-to-region map, with an exact, case-sensitive match on the
     * region; null or empty region gives an empty list, and order follows the map's iteration
     * order.
     */
    public static List<String> getCitiesByRegion(String region) {
        List<String> citiesWithInRegion = new ArrayList<>();
        if(TextUtils.isEmpty(region)) {
            return  citiesWithInRegion;
        }
        Map<String,String> cityRegionMap = MTApplication.getInstance().getAppConfiguration().getCityRegionMap();
        Set<Map.Entry<String,String>> entrySet = cityRegionMap.entrySet();
        for(Map.Entry<String,String> entry : entrySet) {
            String currentKey = entry.getKey();
            String currentValue = entry.getValue();
            if(region.equals(currentValue)) {
                citiesWithInRegion.add(currentKey);
            }
        }
        return citiesWithInRegion;
    }

    public static boolean isCityInList(String currCityName) {
        if(TextUtils.isEmpty(currCityName)) {
            return false;
        }
        List<String> cityList = getCityList();
        // Input is trimmed and compared ignoring case, unlike the capitalise-and-look-up helpers.
        currCityName = currCityName.trim();
        for(String city : cityList) {
            if(city.equalsIgnoreCase(currCityName)) {
                return true;
            }
        }
        return false;
    }

    public static List<String> getCityList() {
        return PartnerBankUtils.getSupportedCities();
    }

    public static List<String> getCityListWithUnlistedKey() {
        List<String> cityList = new ArrayList<>(getCityList());
        // Works on a copy so the list from PartnerBankUtils is not altered; add at size appends
        // the resource string last.
        cityList.add(cityList.size(), MTApplication.getInstance().getString(R.string.unlisted_city_key));
        return cityList;
    }

    public static List<String> getCityListWithUnlistedValue() {
        List<String> cityList = new ArrayList<>(getCityList());
        cityList.add(cityList.size(), MTApplication.getInstance().getString(R.string.unlisted_city_value));
        return cityList;
    }

    public static String getStateForCity(String currCityName) {
        if(currCityName == null) {
            return null;
        }
        currCityName = TextFormatUtils.capitalizeWords(currCityName);
        Map<String, String> cityStateMap = MTApplication.getInstance().getAppConfiguration().getCityStateMap();
        return cityStateMap.get(currCityName);
    }

    /**
     * The JSONObject is round-tripped through its string form; the anonymous TypeToken subclass
     * captures the HashMap type so Gson builds a map of strings.
     */
    public static Map<String, String> jsonToStringMap(JSONObject jsonObject) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String,String>>(){}.getType();
        return gson.fromJson(jsonObject.toString(), type);
    }

    public static String getAlternateCityName(String currCityName) {
        if(currCityName == null) {
            return null;
        }
        currCityName = TextFormatUtils.capitalizeWords(currCityName);
        Map<String, String> cityAltNameMap = MTApplication.getInstance().getAppConfiguration().getAlternateCityNamesMap();
        // When no alternate exists the word-capitalised input is returned, not the caller's
        // original spelling.
        if(cityAltNameMap.containsKey(currCityName)) {
            return cityAltNameMap.get(currCityName);
        }
        return currCityName; // return city name itself instead of returning null
    }

    /**
     * Emits lowercase hex, two characters per byte: masking with 0xFF turns byte -1 into 255,
     * which gives "ff", and byte 10 gives "a", padded to "0a".
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if(hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Hashes passcode followed by the customer id with SHA-256 and returns 64 lowercase hex
     * characters. The customer id must be non-null, since String.concat throws on null. If SHA-256
     * is unavailable, the failure goes to Crashlytics and the plain passcode is returned.
     */
    public static String encryptPasscode(String passcode) {
        String salt = MTApplication.getInstance().getPreferences().getCustomerId();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(passcode.concat(salt).getBytes());
            String sha256 = bytesToHex(md.digest());
            return sha256;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Crashlytics.logException(new Throwable("encryptPasscode :" + e.getMessage()));
        }
        return passcode;
    }

    /**
     * Zero is the success code; any other result returns false, after showing the library's
     * resolution dialog when the user can fix it.
     */
    public static boolean checkPlayServices(Activity context) {
        final int PLAY_SERVICES_RESOLUTION_REQUEST = 6001;
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result != 0) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(context, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("CHECK_PLAY_SERVICES", "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    public static void startGcmServiceIfAllowed(Activity activity) {
        // The check may show a dialog itself; the registration service starts only when Play
        // Services is available.
        if(checkPlayServices(activity)) {
            Intent gcmRegistrationService = new Intent(activity, AppGcmRegistrationIntentService.class);
            activity.startService(gcmRegistrationService);
        }
    }

    public static void clearCookies(Context context) {
        // From API 22 on, removeAllCookies with no callback runs asynchronously and flush writes
        // the store to disk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            // Older releases need CookieSyncManager created before using CookieManager, and sync
            // pushes the removals to persistent storage.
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
     * ACTION_SENDTO with a mailto URI limits handlers to email apps; the body starts with two
     * blank lines, then device, OS and version lines.
     */
    public static void sendFeedbackEmail(Context context, String subject) {
        String emailId = "mailto:"+context.getString(R.string.contact_email_id);
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse(emailId));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        StringBuilder stringBuilder = new StringBuilder();
        String device = Build.MANUFACTURER + " (" + Build.MODEL + ")";
        stringBuilder.append("\n\n");
        stringBuilder.append("Device: " + device).append("\n");
        String os = "Android - " + Build.VERSION.RELEASE + " ( " + Build.VERSION.SDK_INT + " )";
        stringBuilder.append("OS: " + os).append("\n");
        String version = "2.7.1 ( 110 )";
        stringBuilder.append("Version: " + version);
        sendIntent.putExtra(Intent.EXTRA_TEXT,  stringBuilder.toString());
        // Checking for a handler first avoids ActivityNotFoundException; without one the user sees
        // a toast instead.
        if(sendIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(sendIntent);
        }
        else {
            String noMailerApp = "Unable to find email app";
            Toast.makeText(context, noMailerApp, Toast.LENGTH_SHORT).show();
        }

    }

    public static void openPlayStore(Context context) {
        final String appPackageName = context.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e) {
            // Falls back to the web page when no app handles the market URI; if nothing handles
            // that either, the exception reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    /**
     * Copies by serialising with Jackson and reading back into the object's runtime class, so only
     * properties Jackson can write and read survive. Null input, a null string or a parse failure
     * yields null.
     */
    public static <S> S deepCopy(S objectToClone)  {
        if(objectToClone == null ) {
            return null;
        }
        String objectJsonString = AppUtils.toCompactJson(objectToClone);
        if(objectJsonString != null) {
            try {
                S clonedObject = AppUtils.parseJsonString(objectJsonString, (Class<S>) objectToClone.getClass());
                return clonedObject;
            }
            catch (Exception e) {
                Log.d(logTag, "Unable to clone the object", e);
            }
        }
        return null;
    }

    // Splits a leading "+NN" dialling code from the rest; "NONE" when there is none
    public static Pair<String, String> splitCountryCode(String phoneNumber) {
        // Needs exactly a plus sign and two digits at the start: "+441234" gives "+44" and "1234",
        // while "+1 555" has one digit before the space, so it gives "NONE" and the whole input. A
        // null number throws.
        Matcher matcher = Pattern.compile("^\\+\\d\\d").matcher(phoneNumber);
        if (matcher.find()) {
            int start = matcher.toMatchResult().start();
            int end = matcher.toMatchResult().end();
            return new Pair<>(phoneNumber.substring(start, end), phoneNumber.substring(end));
        }
        return new Pair<>("NONE", phoneNumber);
    }

    /**
     * Runs the three stage rules; each reads its own stored status and removes only its own pair
     * of edges.
     */
    public static void applyEdgeRules(PathInfo pathInfo) {
        applyPreApplicationRules(pathInfo);
        applyPreApprovalRules(pathInfo);
        applyFinalApprovalRules(pathInfo);
    }

    /**
     * Does nothing when the path or the stored status is null. Once the status is APPROVED or
     * SUCCESS, the feedback and reject edges are both removed, but only when the reject edge is
     * present.
     */
    public static void applyPreApplicationRules(PathInfo pathInfo) {
        LoanStatus preApplnLoanStatus = MTApplication.getInstance().getPreferences().getPreApprovalStatus();
        if(pathInfo == null || preApplnLoanStatus == null) {
            return;
        }
        if(preApplnLoanStatus == LoanStatus.APPROVED || preApplnLoanStatus == LoanStatus.SUCCESS ) {
            if(pathInfo.containsEdge("ex_post_pre_appln_reject")) {
                pathInfo.removeEdge("ex_post_pre_appln_feedback");
                pathInfo.removeEdge("ex_post_pre_appln_reject");
            }
        }
    }

    /**
     * Same rule as the pre-application stage, driven by the stored loan status and the
     * pre-approval edges.
     */
    public static void applyPreApprovalRules(PathInfo pathInfo) {
        LoanStatus preAppLoanStatus = MTApplication.getInstance().getPreferences().getLoanStatus();
        if(pathInfo == null || preAppLoanStatus == null) {
            return;
        }
        if(preAppLoanStatus == LoanStatus.APPROVED || preAppLoanStatus == LoanStatus.SUCCESS ) {
            if(pathInfo.containsEdge("ex_post_pre_approval_reject")) {
                pathInfo.removeEdge("ex_post_pre_approval_feedback");
                pathInfo.removeEdge("ex_post_pre_approval_reject");
            }
        }
    }

    /**
     * Same rule again, driven by the bankers' approval status and the final-approval edges.
     */
    public static void applyFinalApprovalRules(PathInfo pathInfo) {
        LoanStatus finalApprovalLoanStatus = MTApplication.getInstance().getPreferences().getBankersApprovalStatus();
        if(pathInfo == null || finalApprovalLoanStatus == null) {
            return;
        }
        if(finalApprovalLoanStatus == LoanStatus.APPROVED || finalApprovalLoanStatus == LoanStatus.SUCCESS ) {
            if(pathInfo.containsEdge("ex_post_final_approval_reject")) {
                pathInfo.removeEdge("ex_post_final_approval_feedback");
                pathInfo.removeEdge("ex_post_final_approval_reject");
            }
        }
    }

}
