/*
 * Collects static helpers the app calls from many screens: EMI arithmetic, JSON reading and
 * writing, permission and device checks, city and region lookups, approval-path edge pruning,
 * intents for browsers, the store and email, and small string, file and UUID utilities. Most
 * helpers read shared state from the application singleton's preferences or from the configuration
 * manager rather than taking it as arguments. The permission map is shared by the permission
 * checks, the device-info report and the decision to show the permissions screen. JSON cloning
 * serializes with Jackson and parses the result back, and the raw-file parsers feed streams into
 * the same lenient Jackson setup. The email helpers build a diagnostic footer, pick the support
 * address from state and hand both to one mailto composer.
 */
package com.zalridex.belleria.app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.fasterxml.jackson.annotation.JsonInclude;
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
import com.belleria.models.oauth.AuthType;
import com.belleria.models.session.BasicUserInfo;
import com.zalridex.common.framework.graph.model.PathInfo;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.kyc.KycDocumentPageActivity;
import com.zalridex.belleria.app.features.poslending.PosLendingUtils;
import com.zalridex.belleria.app.features.webview.WebViewActivity;
import com.zalridex.belleria.app.jobs.AppGcmRegistrationIntentService;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionableItem;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.DeviceInfo;
import com.zalridex.belleria.app.model.PincodeMapping;
import com.belleria.models.customerdata.UPIModel;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AppUtils {

    private static final String TAG = "AppUtils";

    private static DisplayMetrics sDisplayMetrics = new DisplayMetrics();
    /**
     * Request code handed to the Play services error dialog, so the launching activity can tell
     * that dialog's result apart from its other activity results.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 6001;
    /**
     * Maps the short permission keys used in the stored permission lists and in the device-info
     * report to platform permission names. The key set is the only domain checkPermissionGranted
     * accepts, so a key missing here always counts as not granted. The double-brace form builds an
     * anonymous HashMap subclass, so iteration order over the entries is unspecified.
     */
    private static final HashMap<String, String> permissionMap = new HashMap<String, String>() {
        {
            put("CAMERA", Manifest.permission.CAMERA);
            put("LOCATION", Manifest.permission.ACCESS_COARSE_LOCATION);
            put("STORAGE", Manifest.permission.WRITE_EXTERNAL_STORAGE);
            put("ACCOUNT", Manifest.permission.GET_ACCOUNTS);
            put("SMS", Manifest.permission.READ_SMS);
            put("CONTACT", Manifest.permission.READ_CONTACTS);
            put("PHONE_STATE", Manifest.permission.READ_PHONE_STATE);
        }
    };

    /**
     * Converts through the object's JSON text and parses it with Gson as a map of strings, so the
     * result is a new map detached from the JSONObject; a null argument throws on toString.
     */
    public static Map<String, String> JsonObjectToMap(JSONObject jsonObj) {
        Gson gson = new Gson();
        return gson.fromJson(jsonObj.toString(), new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    /**
     * Hex digits in ascending order, so a nibble value 0..15 indexes its upper-case character
     * directly.
     */
    public static final char[] sHexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Writes two upper-case hex characters per byte, high nibble first; for example the bytes {10,
     * -1} give "0AFF". An empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking widens the signed byte to 0..255; without it a negative byte such as -1
            // would shift to a huge int and index past the 16-entry table.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = sHexArray[v >>> 4];
            hexChars[j * 2 + 1] = sHexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Returns the installment as a negative number, the payment seen as an outflow. Worked case:
     * rate 0.01 per period, tenure 12, loan 1000, fee 0, not in advance gives 1000 * 1.126825 *
     * 0.01 / (1 - 1.126825) = 11.26825 / -0.126825, about -88.85. With inAdvance set, the result
     * is further divided by 1.01, about -87.97. The rate is taken as a per-period fraction, not a
     * percentage.
     */
    public static double calculateEmi(double interestRate, double tenure, double loanAmt, double processingFeeTax, boolean inAdvance) {
        double emi; //monthly equated installment ( Pi )
        // The exact zero test keeps the general formula from dividing by 1 - 1^n = 0; for example
        // loan 1000, fee 0, tenure 10 gives -100.
        if (interestRate == 0.0) {
            //monthly equated installment ( Pi ) = -( principal + other charges ) / tenure
            emi = (-1.0 * (loanAmt + processingFeeTax)) / tenure;
        } else {
            // monthly equated installment ( Pi ) = ( P( 1 + r )^n + other charges) * r / ( ( 1 + r )*( 1 - ( 1 + r )^n ) )
            emi = ((loanAmt * Math.pow((interestRate + 1.0), tenure)) + processingFeeTax) * interestRate /
                    ((inAdvance ? (interestRate + 1.0) : 1.0) * (1.0 - Math.pow((1.0 + interestRate), tenure)));
        }
        return emi;
    }

    /**
     * Unlike calculateEmi, the fee is added once outside the annuity fraction instead of being
     * compounded with the principal, and the result then receives an 18 percent uplift. Tenure 0
     * with a zero rate divides by zero and yields an infinite or NaN double rather than throwing.
     */
    public static double calculateEmiWithGST(double interestRate, double tenure, double loanAmt, double processingFeeTax, boolean inAdvance) {
        double emi; //monthly equated installment ( Pi )
        if (interestRate == 0.0) {
            //monthly equated installment ( Pi ) = -( principal + other charges ) / tenure
            emi = (-1.0 * (loanAmt + processingFeeTax)) / tenure;
        } else {
            // monthly equated installment ( Pi ) = other charges + P( 1 + r )^n * r / ( ( 1 + r )*( 1 - ( 1 + r )^n ) )
            emi = (processingFeeTax) + (((loanAmt * Math.pow((interestRate + 1.0), tenure)) * interestRate)) /
                    ((inAdvance ? (interestRate + 1.0) : 1.0) * (1.0 - Math.pow((1.0 + interestRate), tenure)));
        }
        // adds 18% on the principal share plus the installment
        double emiPlusServiceTax = ((loanAmt / tenure + emi) / 100.0 * 18.0) + emi;
        return emiPlusServiceTax;
    }

    /**
     * Picks a device identifier by API level. simId must parse as an integer, otherwise
     * Integer.parseInt throws NumberFormatException on the O to P and M to N paths; callers in
     * this class pass only "0" or "1".
     */
    @SuppressLint("MissingPermission")
    private static String checkAVer(String simId, TelephonyManager telephonyManager) {
        // Above P the slot is ignored and the per-app ANDROID_ID from the application's content
        // resolver is returned, so both slots give the same value.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return Settings.Secure.getString(MTApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            return telephonyManager.getImei(Integer.parseInt(simId));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return telephonyManager.getDeviceId(Integer.parseInt(simId));
        } else {
            return telephonyManager.getDeviceId();
        }
    }

    /**
     * Reads the platform name through the permission map so this check and
     * checkPermissionGranted("CONTACT") test the same permission.
     */
    public static boolean checkContactsPermission(Context ctx) {
        return ContextCompat.checkSelfPermission(ctx, permissionMap.get("CONTACT"))
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checking containsKey first matters because ContextCompat.checkSelfPermission cannot be given
     * a null permission name; an unknown key simply returns false.
     */
    public static boolean checkPermissionGranted(Context ctx, String key) {
        return permissionMap.containsKey(key)
                && ContextCompat.checkSelfPermission(ctx, permissionMap.get(key)) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only when Play services report SUCCESS. On any other result it returns false,
     * and a dialog is shown only when the error is user-resolvable; that dialog reports back with
     * PLAY_SERVICES_RESOLUTION_REQUEST.
     */
    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }

            return false;
        }
        return true;
    }

    /**
     * Same pattern as checkContactsPermission, for the map's "SMS" entry.
     */
    public static boolean checkSMSPermission(Context ctx) {
        return ContextCompat.checkSelfPermission(ctx, permissionMap.get("SMS"))
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From API 22 the cookie store is cleared asynchronously with no callback and then flushed so
     * the empty state persists; older versions need the CookieSyncManager start, clear and sync
     * sequence around CookieManager for the removal to be written out.
     */
    @SuppressWarnings("deprecation")
    public static void clearCookies(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }

    /**
     * Deep-copies by serializing with Jackson and parsing the text back, so only the properties
     * Jackson can write and read survive the copy. A null input, a serialization failure or a
     * parse failure all give null rather than an exception.
     */
    public static <S> S cloneObject(final S object) {
        if (object == null) {
            return null;
        }
        String serializedObject = AppUtils.serializeJson(object);
        if (serializedObject != null) {
            try {
                // object.getClass() keeps the runtime subclass rather than the declared type S, so
                // the copy has the same concrete class as the original.
                return (S) AppUtils.parseJson(serializedObject, object.getClass());
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel instead of
     * truncating; for example 3 dp at density 1.5 gives 4.5 + 0.5 = 5 rather than 4.
     */
    public static int convertDensityIndependentToPixels(Context context, float density) {
        return (int) (density * getDisplayDensityFactor(context) + 0.5);
    }

    /**
     * Uses the application's display metrics rather than a caller's context, and the float result
     * is truncated by the cast, unlike convertDensityIndependentToPixels.
     */
    public static int convertDpToPixels(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, MTApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * Any Throwable from Gson is swallowed, so callers cannot tell malformed JSON from a null
     * input; both give null.
     */
    public static Object convertJsonToObject(String value, Class objectClass) {
        Object object = null;
        try {
            if (value != null) {
                Gson gson = new Gson();
                object = gson.fromJson(value, objectClass);
            }
        } catch (Throwable e) {
        }
        return object;
    }

    /**
     * Uses Gson, not the Jackson writer behind serializeJson, so field naming and null handling
     * follow Gson's defaults; a null object gives null.
     */
    public static String convertObjectToJson(Object object) {
        String jsonValue = null;
        if (object == null)
            return jsonValue;

        Gson gson = new Gson();
        jsonValue = gson.toJson(object);
        return jsonValue;
    }

    /**
     * A null input yields an empty BasicUserInfo instead of null. Otherwise each field is copied
     * positionally through copy on a fresh instance, so the argument order must match copy's
     * parameter order.
     */
    public static BasicUserInfo convertToKotlinBasicInfo(com.zalridex.belleria.app.libs.base.model.qual.BasicUserInfo basicUserInfo) {
        BasicUserInfo kotlinBasicUserInfo = new BasicUserInfo();
        if (basicUserInfo == null)
            return kotlinBasicUserInfo;

        // Enum.valueOf throws when the stored auth type string is null or not the exact name of an
        // AuthType constant.
        AuthType authType = AuthType.valueOf(basicUserInfo.getOauthType());
        kotlinBasicUserInfo = kotlinBasicUserInfo.copy(basicUserInfo.getEmailId(), basicUserInfo.getPhoneNumber(),
                basicUserInfo.getOauthId(), authType, basicUserInfo.getName(), basicUserInfo.getFirstName(),
                basicUserInfo.getMiddleName(), basicUserInfo.getLastName(), basicUserInfo.getPhotoUrl());
        return kotlinBasicUserInfo;
    }

    public static void debugLog(String tag, String message) {
        if (AppUtils.isDev()) {
            AppUtils.isDebug();
        }
    }

    /**
     * Hashes the passcode with the customer id appended using SHA-256 and returns 64 lower-case
     * hex characters. The customer id must be present, since String.concat throws on null. If the
     * algorithm is missing, the failure is recorded in Crashlytics and the passcode itself is
     * returned.
     */
    public static String encryptPasscode(String passcodeString) {
        String encryptedPassword = null;
        try {

            String customerId = MTApplication.getInstance().getPreferences().getCustomerId();
            MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            // getBytes with no charset uses the platform default encoding, which on Android is
            // UTF-8; a change of encoding would change every stored hash.
            digest.update(passcodeString.concat(customerId).getBytes());
            encryptedPassword = getStringFromBytes(digest.digest());

        } catch (NoSuchAlgorithmException nse) {
            nse.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Throwable("encryptPasscode :" + nse.getMessage()));
            return passcodeString;
        }
        return encryptedPassword;
    }

    /**
     * Wraps the two parts in font tags with fixed colors for HTML rendering; the parts are
     * inserted as given, so any markup inside them is kept.
     */
    public static String getAppColorSchemeHtmlText(String firstPartText, String secondPartText) {
        String colorizedText = String.format("<font color=\"#ffffff\">%s</font>" +
                "<font color=\"#ff822e\">%s</font>", firstPartText, secondPartText);
        return colorizedText;
    }

    /**
     * Reverse-looks up the configured city-to-region map, collecting every city whose region
     * equals the argument exactly. The result order follows the map's iteration order, and a null
     * or empty region gives an empty list without touching the configuration.
     */
    public static List<String> getCitiesForRegion(String region) {

        List<String> cities = new ArrayList<>();

        if (TextUtils.isEmpty(region)) {
            return cities;
        }

        for (Map.Entry<String, String> entry : ConfigurationManager.getInstance()
                .getAppConfiguration().getCityRegionMap().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (region.equals(value)) {
                cities.add(key);
            }
        }
        return cities;
    }

    /**
     * Returns "" for a null context and null when nothing matches. On M and above with more than
     * one SIM, a null slot falls back to the default device id, "0" and "1" go through checkAVer,
     * and any other slot string leaves the result null.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceIdBySimSlot(Context context, String simSlot) {
        if (context == null) {
            return "";
        }
        String uniqueIdentifier = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (telephonyManager.getPhoneCount() > 1) {
                if (simSlot == null) {
                    uniqueIdentifier = telephonyManager.getDeviceId();
                } else {
                    if (simSlot.equalsIgnoreCase("0")) {
                        uniqueIdentifier = checkAVer("0", telephonyManager);
                    } else if (simSlot.equalsIgnoreCase("1")) {
                        uniqueIdentifier = checkAVer("1", telephonyManager);
                    }
                }
            } else {
                uniqueIdentifier = telephonyManager.getDeviceId();
            }
        } else {
            uniqueIdentifier = telephonyManager.getDeviceId();
        }
        return uniqueIdentifier;
    }

    /**
     * Builds the device report sent with requests. Permissions are reported by their short map
     * keys, checked against the application context, not the context argument, and their order
     * follows the map's unspecified iteration.
     */
    @SuppressLint("HardwareIds")
    public static DeviceInfo getDeviceInfo(Context context) {
        ArrayList<String> permissionGranted = new ArrayList<>();
        for (Map.Entry<String, String> entry : permissionMap.entrySet()) {
            if (ContextCompat.checkSelfPermission(MTApplication.getInstance(),
                    entry.getValue()) == PackageManager.PERMISSION_GRANTED) {
                permissionGranted.add(entry.getKey());
            }
        }

        DeviceInfo deviceInfo = new DeviceInfo();

        deviceInfo.setAppPlatform("Android");
        // The version name and version code are written as fixed literals here and in
        // getGeneralEmailBody, so both places must be changed together on a release.
        deviceInfo.setAppVersion("4.5.0");
        deviceInfo.setAppVersionCode(String.valueOf(451));
        String osVersion = "Android" + "(" + Build.VERSION.SDK_INT + ")";
        deviceInfo.setOsVersion(osVersion);
        deviceInfo.setOsVersionCode(Build.VERSION.RELEASE);
        deviceInfo.setDeviceBrand(Build.BRAND);
        deviceInfo.setDeviceManufacturer(Build.MANUFACTURER);
        deviceInfo.setDeviceModel(Build.MODEL);

        // The device id here is always ANDROID_ID; setUpiMode is the path that overwrites it with
        // a per-SIM identifier.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceInfo.setDeviceId(androidId);

        // The user key is set only when stored, leaving the DeviceInfo default in place otherwise.
        String cyveRiaUserKey = MTApplication.getInstance().getPreferences().getCyveRiaUserKey();
        if (cyveRiaUserKey != null)
            deviceInfo.setCyveRiaKey(cyveRiaUserKey);

        deviceInfo.setAdvertiserId(IdentityUtils.getDeviceId(context));
        deviceInfo.setPermissions(permissionGranted);

        return deviceInfo;
    }

    public static float getDisplayDensityFactor(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        return displayMetrics.density;
    }

    /**
     * Obtains the display metrics of the given context's resources.
     *
     * @param context Context
     * @return DisplayMetrics Display Metrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Builds the diagnostic footer appended to support emails: device maker and model, OS release
     * and API level, the fixed app version, and the stored phone number. It starts with two blank
     * lines so it separates from any text before it.
     */
    private static String getGeneralEmailBody() {
        String deviceName = Build.MANUFACTURER + " (" + Build.MODEL + ")";
        String osName = "Android - " + Build.VERSION.RELEASE + " ( " + Build.VERSION.SDK_INT + " )";
        String emailBody = "";

        emailBody += "\n\nDevice: " + deviceName + "\n" +
                "OS: " + osName + "\n" +
                "Version: 4.5.0 ( 451 )" + "\n" +
                "Phone: " + MTApplication.getInstance().getPreferences().getPhoneNumber();
        return emailBody;
    }

    public static List<ApplicationInfo> getInstalledApps(Context context) {
        List<ApplicationInfo> installedAppList = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        return installedAppList;
    }

    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Title-cases the city, for example "pune" to "Pune", then looks up its region in the
     * configured map. When no non-empty region is found, the title-cased city itself is returned,
     * so the result is null only for a null input.
     */
    public static String getRegionForCity(String city) {

        if (city == null) {
            return null;
        }
        String titleCase = StringUtils.toTitleCase(city);
        String validCity = ConfigurationManager.getInstance().getAppConfiguration()
                .getCityRegionMap().get(titleCase);
        if (TextUtils.isEmpty(validCity)) {
            validCity = titleCase;
        }
        return validCity;
    }

    /**
     * Class.getResourceAsStream resolves a path without a leading slash relative to the context
     * class's package and returns null when nothing is found; the parseFile caller then turns the
     * failure into a null result.
     */
    private static InputStream getSampleDataStream(Context context, String filePath) {
        InputStream inputStream = context.getClass().getResourceAsStream(filePath);
        return inputStream;
    }

    /**
     * Reads density from the default display through WindowManager, not from the context's
     * resources as getDisplayMetrics does.
     */
    public static int getScreenDensityDpi(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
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
     * Returns "" when no active subscription sits in the given slot, when the list is null or
     * empty, or below API 22. From API 30 the numeric subscription id is returned instead of the
     * ICC ID.
     */
    @SuppressLint("MissingPermission")
    public static String getSimIdByIndex(int simSlotIndex, Context context) {
        String simSerialNumber = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            if (subscriptionInfoList != null && subscriptionInfoList.size() != 0) {
                for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                    if (subscriptionInfo.getSimSlotIndex() == simSlotIndex) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            simSerialNumber = String.valueOf(subscriptionInfo.getSubscriptionId());
                        else
                            simSerialNumber = subscriptionInfo.getIccId();
                        break;
                    }
                }
            }
        }
        return simSerialNumber;
    }

    /**
     * Title-cases the city and looks up its state in the pincode mapping; null for a null city or
     * one missing from the mapping.
     */
    public static String getStateForCity(String city) {

        if (city == null) {
            return null;
        }
        String titleCase = StringUtils.toTitleCase(city);
        PincodeMapping pincodeMapping = PincodeMapping.getInstance(MTApplication.getInstance());
        return pincodeMapping.getCityStateMap().get(titleCase);
    }

    /**
     * Lower-case hex encoding used for the passcode hash, with a manual zero pad because
     * Integer.toHexString drops the leading zero; for example 0x0a would give "a" without the pad
     * and gives "0a" with it.
     */
    private static String getStringFromBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xff & bytes[i]);
            if (hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Reads a file from the app's private storage. readLine strips line terminators, so lines are
     * joined with no separator, which suits JSON but not line-based text. Any failure, including a
     * missing file, returns null.
     */
    public static String getStringFromFile(Context context, String filePath) {
        InputStream inputStream = null;
        String json = null;
        try {

            inputStream = context.openFileInput(filePath);

            InputStreamReader streamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(streamReader);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            json = builder.toString();

        } catch (Throwable throwable) {
            // Ignore
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable e) {
                    // Ignore
                }
            }
        }
        return json;
    }

    /**
     * Starts from the default contact address, then replaces it by application state: credit
     * management is checked before post-submit, and each picks its consumer-finance variant when
     * the credit line is consumer finance.
     */
    public static String getSupportEmailId(Context ctx) {
        String supportEmail = ctx.getString(R.string.contact_email_id);
        ApplicationState applicationState = MTApplication.getInstance().getPreferences().getApplicationState();

        if (null != applicationState) {
            if (applicationState.isInCreditManagement()) {
                supportEmail = ctx.getString(CreditLineManager.getInstance().isConsumerFinanceLine() ?
                        R.string.contact_email_id_cm_cf :
                        R.string.contact_email_id_cm);
            } else if (applicationState.isPostSubmit()) {
                supportEmail = ctx.getString(CreditLineManager.getInstance().isConsumerFinanceLine() ?
                        R.string.contact_email_id_aip_to_line_cf :
                        R.string.contact_email_id_aip_to_line);
            }
        }

        String partnerName = MTApplication.getInstance().getPreferences().getApprovedPartner();
        // One partner constant swaps the default domain resource for a partner domain resource.
        // Any other non-empty partner is inserted before the at sign in lower case, so
        // "name@domain" with partner "ABC" becomes "name_abc@domain".
        if (BelleRiaPartner.TAPSTART.toString().equals(partnerName)) {
            supportEmail = supportEmail.replace(ctx.getString(R.string.belleria_email_domain), ctx.getString(R.string.ts_email_domain));
        } else if (!TextUtils.isEmpty(partnerName)) {
            String partnerDomain = "_" + partnerName.toLowerCase() + "@";
            supportEmail = supportEmail.replace("@", partnerDomain);
        }

        return supportEmail;
    }

    public static List<String> getSupportedCities() {
        PincodeMapping pincodeMapping = PincodeMapping.getInstance(MTApplication.getInstance());

        return pincodeMapping.getAllCities();
    }

    /**
     * Copies the supported-city list before appending the sentinel key, so the pincode mapping's
     * own list is not changed; the sentinel always ends up last.
     */
    public static List<String> getSupportedCitiesKeys() {

        List<String> supportedCities = new ArrayList<>(getSupportedCities());
        supportedCities.add(supportedCities.size(), MTApplication.getInstance().getString(R.string.unlisted_city_key));
        return supportedCities;
    }

    /**
     * Same as getSupportedCitiesKeys but with the sentinel display value, so the two lists stay
     * index-aligned.
     */
    public static List<String> getSupportedCitiesValues() {

        List<String> supportedCities = new ArrayList<>(getSupportedCities());
        supportedCities.add(supportedCities.size(), MTApplication.getInstance().getString(R.string.unlisted_city_value));
        return supportedCities;
    }

    /**
     * Returns null for an empty url or key, and the sanitizer's value otherwise, which is null
     * when the key is absent. Allowing unregistered parameters is required because no parameter
     * names are registered on this sanitizer.
     */
    public static String getUrlQueryParam(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return null;
        }

        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
        sanitizer.setAllowUnregisteredParamaters(true);
        return sanitizer.getValue(key);
    }

    /**
     * Title-cases the city and maps it through the configured alternate-name map; names without an
     * entry are returned title-cased but otherwise unchanged.
     */
    public static String getValidCityName(String city) {
        if (city == null) {
            return null;
        }
        String titleCase = StringUtils.toTitleCase(city);
        Map<String, String> cityMap = ConfigurationManager.getInstance().getAppConfiguration().getAlternateCityNamesMap();

        return cityMap.containsKey(titleCase) ? cityMap.get(titleCase) : titleCase;
    }

    /**
     * Runs the three independent prunes in a fixed order; each touches its own pair of edges, so
     * the order does not change the outcome.
     */
    public static void healAllApproval(PathInfo pathInfo) {
        healPreApproval(pathInfo);
        healLoanApproval(pathInfo);
        healBankerApproval(pathInfo);
    }

    /**
     * When the stored banker status is APPROVED or SUCCESS and the path still has the
     * final-approval reject edge, both the reject edge and its feedback edge are removed. The
     * feedback edge is left alone when the reject edge is absent, and a null path or status
     * changes nothing.
     */
    public static void healBankerApproval(PathInfo pathInfo) {
        LoanStatus loanStatus = MTApplication.getInstance().getPreferences().getBankersApprovalStatus();
        if (pathInfo != null && loanStatus != null && (loanStatus == LoanStatus.APPROVED || loanStatus == LoanStatus.SUCCESS)) {
            if (pathInfo.containsEdge("ex_post_final_approval_reject")) {
                pathInfo.removeEdge("ex_post_final_approval_feedback");
                pathInfo.removeEdge("ex_post_final_approval_reject");
            }
        }
    }

    /**
     * Same rule as healBankerApproval, driven by the stored loan status and the pre-approval
     * reject and feedback edges.
     */
    public static void healLoanApproval(PathInfo pathInfo) {
        LoanStatus loanStatus = MTApplication.getInstance().getPreferences().getLoanStatus();
        if (pathInfo != null && loanStatus != null && (loanStatus == LoanStatus.APPROVED || loanStatus == LoanStatus.SUCCESS)) {
            if (pathInfo.containsEdge("ex_post_pre_approval_reject")) {
                pathInfo.removeEdge("ex_post_pre_approval_feedback");
                pathInfo.removeEdge("ex_post_pre_approval_reject");
            }
        }
    }

    /**
     * Same rule again, driven by the stored pre-approval status and the pre-application reject and
     * feedback edges.
     */
    public static void healPreApproval(PathInfo pathInfo) {
        LoanStatus preApproveLoanStatus = MTApplication.getInstance().getPreferences().getPreApprovalStatus();
        if (pathInfo != null && preApproveLoanStatus != null && (preApproveLoanStatus == LoanStatus.APPROVED || preApproveLoanStatus == LoanStatus.SUCCESS)) {
            if (pathInfo.containsEdge("ex_post_pre_appln_reject")) {
                pathInfo.removeEdge("ex_post_pre_appln_feedback");
                pathInfo.removeEdge("ex_post_pre_appln_reject");
            }
        }
    }

    public static boolean isDebug() {
        return false;
    }

    public static boolean isDemo() {
        return false;
    }

    public static boolean isDensityAtOrBelow(Context context, int density) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        return displayMetrics.densityDpi <= density;
    }

    public static boolean isDev() {
        return false;
    }

    /**
     * Linear search of the stored actionable items for one whose type equals the name exactly;
     * featureName must not be null, since equals is called on it.
     */
    public static boolean isFeatureEnabled(String featureName) {
        List<ActionableItem> actionableItems = MTApplication.getInstance().getPreferences().getActionableItemList();
        for (Iterator<ActionableItem> iterator = actionableItems.iterator(); iterator.hasNext(); ) {
            ActionableItem actionableItem = iterator.next();
            if (featureName.equals(actionableItem.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Type 0 is complete when the stored customer has a non-empty image URL. Types 1 and 2 read
     * the id-proof and residence-proof flags, type 3 further requires the uploaded id proof type
     * to be "pan_card", type 4 repeats the residence flag, and any other value gives false.
     */
    public static boolean isKycDocumentUploadComplete(@KycDocumentPageActivity.KycDocumentType int uploadType) {

        boolean iskycComplete = false;
        switch (uploadType) {
            case 0:
                Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
                if (null != customer && !TextUtils.isEmpty(customer.getImageUrl())) {
                    iskycComplete = true;
                }
                break;
            case 1:
                iskycComplete = MTApplication.getInstance().getPreferences().getIdProofDocumentsUploaded();
                break;
            case 2:
                iskycComplete = MTApplication.getInstance().getPreferences().getResidenceProofDocumentsUploaded();
                break;
            case 3:
                iskycComplete = MTApplication.getInstance().getPreferences().getIdProofDocumentsUploaded();
                if (iskycComplete) {
                    iskycComplete = MTApplication.getInstance().getPreferences().getUploadedIdProofDocumentsType().equals("pan_card");
                }
                break;
            case 4:
                iskycComplete = MTApplication.getInstance().getPreferences().getResidenceProofDocumentsUploaded();
                break;
        }

        return iskycComplete;
    }

    /**
     * Requires types 0, 1 and 2 and stops at the first incomplete one.
     */
    public static boolean isKycDocumentUploadComplete() {
        return isKycDocumentUploadComplete(0) &&
                isKycDocumentUploadComplete(1) &&
                isKycDocumentUploadComplete(2);
    }

    /**
     * DENSITY_HIGH is 240 dpi, so high-density screens and below count as low density.
     */
    public static boolean isLowDensity(Context context) {
        return isDensityAtOrBelow(context, DisplayMetrics.DENSITY_HIGH);
    }

    public static boolean isProduction() {
        return true;
    }

    /**
     * Combines the two build flags; with the current constant returns it is true.
     */
    public static boolean isProductionRelease() {
        return isProduction() && isRelease();
    }

    public static boolean isRelease() {
        return true;
    }

    public static boolean isStaging() {
        return false;
    }

    /**
     * Trims the input but not the list entries, then compares ignoring case; an empty or null city
     * returns false before the list is loaded.
     */
    public static boolean isSupportedCurrentCity(String currentCity) {
        if (TextUtils.isEmpty(currentCity)) {
            return false;
        }

        List<String> supportedCities = getSupportedCities();
        currentCity = currentCity.trim();
        for (String city : supportedCities) {
            if (city.equalsIgnoreCase(currentCity)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Hands the URL to any app that can view it; startActivity throws ActivityNotFoundException
     * when no app can handle the URI.
     */
    public static void launchExternalWebBrowser(Context context, String urlToBrowse) {
        Uri webAddress = Uri.parse(urlToBrowse);
        Intent goToMoneyTwenty = new Intent(Intent.ACTION_VIEW, webAddress);
        context.startActivity(goToMoneyTwenty);
    }

    public static void launchInAppWebView(Context context, @NonNull String url, @Nullable String title) {
        context.startActivity(WebViewActivity.createIntent(context, url, title));
    }

    /**
     * Tries the store app's market URI first and falls back to the web store page when no app
     * handles it. The flags keep the store out of the back stack and open it as a separate
     * document task.
     */
    public static void launchMarket(Context context) {
        final String appPackageName = context.getPackageName();
        Uri marketUri = Uri.parse("market://details?id=" + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Builds the mailto URI by hand so each part is percent-encoded separately. Newlines are
     * converted to br tags before encoding. Resolving the intent first avoids
     * ActivityNotFoundException and shows a toast instead when no email app exists.
     */
    private static void openComposedEmail(Context context, String subject, String toEmail, String emailBody) {
        StringBuilder uriText = new StringBuilder();
        uriText.append("mailto:" + Uri.encode(toEmail));
        Uri.Builder builder = new Uri.Builder();
        uriText.append("?subject=" + Uri.encode(subject));
        uriText.append("&body=" + Uri.encode(emailBody.replace("\n", "<br>")));
        Uri uri = Uri.parse(uriText.toString());
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

        boolean appsExistToHandleIntent = (intent.resolveActivity(context.getPackageManager()) != null);
        if (appsExistToHandleIntent)
            context.startActivity(intent);
        else
            Toast.makeText(context, "Unable to find email app", Toast.LENGTH_SHORT).show();
    }

    /**
     * Launches the package's launcher activity when one exists; otherwise opens the fallback URL
     * when it is non-empty, and does nothing when neither is available.
     */
    public static void openInstalledApp(Context context, String appPackageName, String fallBackUrl) {

        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            Intent launcher = pm.getLaunchIntentForPackage(appPackageName);

            if (launcher != null) {
                launcher.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(launcher);
            } else if (!TextUtils.isEmpty(fallBackUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallBackUrl));
                context.startActivity(intent);
            }
        } else if (!TextUtils.isEmpty(fallBackUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallBackUrl));
            context.startActivity(intent);
        }
    }

    /**
     * This function is used to parse the given csv file.
     *
     * @param context
     * @param resId
     * @return List<String[]> --> contains the content of the file line wise;
     */
    public static List<String[]> parseCsv(Context context, int resId) {

        // Splits each line on commas with no handling of quoted fields. String.split drops
        // trailing empty fields, so "a,b,," yields ["a","b"]. A read error is recorded and the
        // rows read so far are returned.
        InputStream inputStream = context.getResources().openRawResource(resId);
        List<String[]> data = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        try {
            try {
                while ((line = reader.readLine()) != null) {
                    String[] row = line.split(",");
                    data.add(row);
                }
            } catch (IOException ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        return data;
    }

    /**
     * Any parse or read exception is swallowed and results in null, so callers must treat null as
     * failure.
     */
    public static <T> T parseFile(Context context, int fileResourceId, Class<T> clazz) {
        InputStream inputStream = context.getResources().openRawResource(fileResourceId);
        T localResponse = null;
        try {
            localResponse = parseJson(inputStream, clazz);
        } catch (Exception exception) {
        }

        return localResponse;
    }

    public static <T> T parseFile(Context context, int fileResourceId, TypeReference<T> typeReference) {

        InputStream inputStream = context.getResources().openRawResource(fileResourceId);
        T localResponse = null;
        try {
            localResponse = parseJson(inputStream, typeReference);
        } catch (Exception exception) {
        }

        return localResponse;
    }

    /**
     * Reads from a classpath resource via getSampleDataStream rather than a raw Android resource;
     * a missing resource also ends as null.
     */
    public static <T> T parseFile(Context context, String filePath, TypeReference<T> typeReference) {

        InputStream inputStream = getSampleDataStream(context, filePath);
        T localResponse = null;
        try {
            localResponse = parseJson(inputStream, typeReference);
        } catch (Exception exception) {
        }

        return localResponse;
    }

    /**
     * Each call builds a fresh ObjectMapper with lenient reading: unknown properties are ignored,
     * comments are allowed in the input, and an empty array is accepted where an object is
     * expected and read as null.
     */
    public static <T> T parseJson(InputStream inputStream, Class<T> clazz) throws IOException {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
        objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
        return objectMapper.readValue(inputStream, clazz);
    }

    public static <T> T parseJson(String jsonString, Class<T> clazz) throws IOException {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
        objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
        return objectMapper.readValue(jsonString, clazz);
    }

    public static <T> T parseJson(InputStream inputStream, TypeReference<T> typeReference) throws IOException {

        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
        objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
        return objectMapper.readValue(inputStream, typeReference);
    }

    /**
     * Decodes the raw resource as UTF-8 in 1024-character chunks, keeping line breaks unlike
     * getStringFromFile. Any failure is recorded in Crashlytics and gives null.
     */
    public static String parseString(Context context, int fileResourceId) {
        InputStream inputStream = context.getResources().openRawResource(fileResourceId);
        Writer writer = new StringWriter();

        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(inputStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            inputStream.close();

        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            return null;
        }

        return writer.toString();
    }

    /**
     * The pattern matches a plus sign and exactly two digits at the very start, so the split
     * always happens at index 3: "+911234" gives ("+91", "1234"). Input without that prefix gives
     * ("NONE", the whole number). A null number throws from the matcher.
     */
    public static Pair<String, String> processPhoneNumber(String phoneNumber) {
        Pattern onlyCountryCode = Pattern.compile("^\\+\\d\\d");
        Matcher onlyCountryCodeMatcher = onlyCountryCode.matcher(phoneNumber);
        boolean containsCountryCode = onlyCountryCodeMatcher.find();
        if (containsCountryCode) {
            int ccStartIndex = onlyCountryCodeMatcher.toMatchResult().start();
            int ccEndIndex = onlyCountryCodeMatcher.toMatchResult().end();
            return new Pair<String, String>(phoneNumber.substring(ccStartIndex, ccEndIndex), phoneNumber.substring(ccEndIndex));
        } else
            return new Pair<>("NONE", phoneNumber);
    }

    /**
     * Clamps in to [min, max]; for example 15 with bounds 0 and 10 gives 10. When min exceeds max,
     * values below min return min.
     */
    public static int getBoundedInt(int in, int min, int max) {
        int out = in;
        if (out < min) {
            out = min;
        } else if (out > max) {
            out = max;
        }
        return out;
    }

    /**
     * Enqueues the registration work only when Play services are available; otherwise
     * checkPlayServices may already have shown its resolution dialog.
     */
    public static void registerGcm(Activity activity) {
        boolean playServicesEnabled = AppUtils.checkPlayServices(activity);
        if (playServicesEnabled) {
            AppGcmRegistrationIntentService.enqueueWork(activity, new Intent());
        }
    }

    /**
     * Percentage of the way through the range, truncated toward zero: approved 75000, min 50000
     * and range 100000 gives 25. A zero range makes the double division infinite or NaN, which the
     * int cast turns into Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
     */
    public static int getProgressForAmount(double approvedAmount, double minAmount, double amountRange) {
        return (int) (((approvedAmount - minAmount) / amountRange) * 100);
    }

    /**
     * For whole-number inputs this rounds up to the next multiple: 1201 with 100 gives (1201 + 99)
     * / 100 = 13.0, so 1300, while 1200 gives 12.99, truncated to 12, so 1200. The int cast
     * truncates toward zero, so fractional amounts can round down, for example 1200.5 gives 1200.
     */
    public static double roundToNearestMultiple(double amount, double multiple) {
        return ((int) ((amount + (multiple - 1)) / multiple) * multiple);
    }

    /**
     * Writes to the app's private storage with the caller's mode; encoding is the platform
     * default, and any failure is silently ignored.
     */
    public static void saveStringToFile(Context context, String json, String filePath, int mode) {
        OutputStream outputStream = null;
        try {
            outputStream = context.openFileOutput(filePath, mode);
            outputStream.write(json.getBytes());

        } catch (Throwable throwable) {
            // Ignore
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable e) {
                    // Ignore
                }
            }
        }
    }

    public static <I> String serializeJson(I data) {
        return AppUtils.serializeJson(data, false);
    }

    /**
     * Uses a plain ObjectMapper with default settings, not the lenient configuration of parseJson.
     * A null input or a JsonProcessingException gives null; formatted switches to the default
     * pretty printer.
     */
    public static <I> String serializeJson(I data, boolean formatted) {

        if (data == null) {
            return null;
        }
        try {
            ObjectWriter writer = new ObjectMapper().writer();
            if (formatted) {
                writer = writer.withDefaultPrettyPrinter();
            }
            return writer.writeValueAsString(data);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefers SIM one, then SIM two, and uses "-1" when neither id is stored. The slot decides
     * both the device id written over the ANDROID_ID and which SIM id field is filled.
     */
    private static void setUpiMode(DeviceInfo deviceInfo, Context context) {
        UPIModel upiModel = MTApplication.getInstance().getPreferences().getUpiModel();
        if (upiModel != null) {
            String simId;
            if (upiModel.getSimOneId() != null) {
                simId = "0";
            } else if (upiModel.getSimTwoId() != null) {
                simId = "1";
            } else {
                simId = "-1";
            }
            String androidId = getDeviceIdBySimSlot(context, simId);
            deviceInfo.setDeviceId(androidId);

            // With "-1" neither branch runs, so no SIM id is set, and on multi-SIM devices from M
            // the device id becomes null.
            if (Integer.parseInt(simId) == 0) {
                deviceInfo.setSimOneId(getSimIdByIndex(0, context));
            } else if (Integer.parseInt(simId) == 1) {
                deviceInfo.setSimTwoId(getSimIdByIndex(1, context));
            }
        }
    }

    public static boolean shouldAllowAllCities() {
        return PosLendingUtils.shouldAllowAllCities();
    }

    /**
     * When mandatory permissions are stored, returns true if any of them is not granted, and
     * optional ones are ignored. Only when no mandatory list exists are optional permissions
     * considered, and then only those never asked before. Keys missing from the permission map
     * always count as not granted.
     */
    public static boolean shouldShowPermissionsActivity(Context context) {
        ArrayList<String> permissionsNotGranted = new ArrayList<>();
        ArrayList<String> mandatoryPermissions = MTPreferencesManager.getInstance(context).getMandatoryPermissions();
        if (mandatoryPermissions != null && mandatoryPermissions.size() > 0) {
            for (String permKey : mandatoryPermissions) {
                if (!AppUtils.checkPermissionGranted(context, permKey)) {
                    permissionsNotGranted.add(permKey);
                }
            }
            if (!permissionsNotGranted.isEmpty()) {
                return true;
            }
        } else {
            ArrayList<String> optionalPermissions = MTPreferencesManager.getInstance(context).getOptionalPermissions();
            ArrayList<String> optionalPermissionsAsked = MTPreferencesManager.getInstance(context).getOptionalPermissionsAsked();
            ArrayList<String> optionalPermissionsNew = new ArrayList<>();
            if (optionalPermissions != null && optionalPermissions.size() > 0) {
                for (String permKey : optionalPermissions) {
                    // An optional permission already in the asked list is skipped even if it was
                    // denied, so each one prompts the screen only once.
                    if (optionalPermissionsAsked != null && optionalPermissionsAsked.contains(permKey)) {
                        // permission has been asked once
                    } else {
                        // new permission
                        optionalPermissionsNew.add(permKey);
                    }
                }
            }
            if (optionalPermissionsNew.size() > 0) {
                for (String permKey : optionalPermissionsNew) {
                    if (!AppUtils.checkPermissionGranted(context, permKey)) {
                        permissionsNotGranted.add(permKey);
                    }
                }
                if (!permissionsNotGranted.isEmpty()) {
                    return true;
                }
            }
        }


        return false;
    }

    /**
     * Sends to the default contact address, unlike startSupportEmailActivity, which picks the
     * address from application state and partner.
     */
    public static void startEmailChooserActivity(Context context, String subject) {
        String toEmail = context.getString(R.string.contact_email_id);
        startEmailChooserActivity(context, subject, toEmail);
    }

    /**
     * Puts the caller's body above a dashed separator and the device diagnostic footer, then mails
     * the state-dependent support address.
     */
    public static void startFaqComposedEmail(Context context, String subject, String body) {
        String defaultEmailBody = getGeneralEmailBody();
        String emailBody = body + "\n\n" + "\n------------------------------------------------\n" + defaultEmailBody;
        openComposedEmail(context, subject, getSupportEmailId(context), emailBody);
    }

    public static void startSupportEmailActivity(Context context, String subject) {
        startEmailChooserActivity(context, subject, getSupportEmailId(context));
    }

    /**
     * Three-part variant: the first and third parts share one color and the middle part takes the
     * other color of the two-part version.
     */
    public static String getAppColorSchemeHtmlText(String firstPart, String secondPart, String thirdPart) {
        String colorizedText = String.format("<font color=\"#ffffff\">%s</font>" +
                "<font color=\"#ff822e\">%s</font><font color=\"#ffffff\">%s</font>", firstPart, secondPart, thirdPart);
        return colorizedText;
    }

    public static String getRandomUUID(int limit) {
        return getRandomUUID(limit, true);
    }

    /**
     * Truncates before removing hyphens, so the result can be shorter than limit: limit 10 keeps
     * "xxxxxxxx-x" and returns 9 characters. A limit of 36 or more keeps the whole UUID, and a
     * negative limit makes substring throw.
     */
    public static String getRandomUUID(int limit, boolean removeHyphens) {
        String uuid = getRandomUUID();
        if (uuid.length() > limit) {
            uuid = uuid.substring(0, limit);
        }
        return removeHyphens ? uuid.replace("-", "") : uuid;
    }

    /**
     * Uses an empty message area above the separator and diagnostic footer, so the user types
     * above the device details.
     */
    public static void startEmailChooserActivity(Context ctx, String subject, String toEmail) {
        String emailBody = "\n\n" + "\n------------------------------------------------\n" + AppUtils.getGeneralEmailBody();

        openComposedEmail(ctx, subject, toEmail, emailBody);
    }

    public static void forceLogout(Context context) {
    }
}
