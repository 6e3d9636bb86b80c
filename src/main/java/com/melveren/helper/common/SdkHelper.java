/*
 * Checks device conditions for the SDK: whether a SIM is present, whether Wi-Fi or mobile data is
 * active, whether the app is in the foreground, and whether an active SIM matches the stored
 * device binding. validateSimConnection runs these checks in a fixed order on the SDK's
 * application context and returns the first failing GenericError, or the success value. The public
 * operator fields are filled only as a side effect of hasSimCard.
 */
package com.melveren.helper.common;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.melveren.codelong.SIMUtils;
import com.melveren.presenter.MyCardSdk;
import com.melveren.utils.constants.IConstants;

import java.util.List;

public class SdkHelper {

    private static SdkHelper instance;

    public String simOperator;
    public String simOperatorName;

    public static SdkHelper getInstance(){
        if (instance == null){
            instance = new SdkHelper();
        }
        return instance;
    }

    /**
     * The subscription path is taken only on API 22 and above when SIMUtils reports a SIM; it
     * counts a SIM as present when at least one subscription is active. Every other case falls
     * back to TelephonyManager, where an empty operator code means no SIM. Both paths return false
     * without READ_PHONE_STATE.
     */
    public boolean hasSimCard(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1 && new SIMUtils().isSimPresent(context)) {
            boolean simPresent;
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            List<SubscriptionInfo> activeSubscriptions = subscriptionManager.getActiveSubscriptionInfoList();
            if (activeSubscriptions != null && activeSubscriptions.size() > 0) {
                simPresent = true;
            } else {
                simPresent = false;
            }
            return simPresent;
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Only this fallback path updates the operator fields, so after a call that takes the
            // subscription path they still hold values from an earlier call, or null.
            simOperator = telephonyManager.getSimOperator();
            simOperatorName = telephonyManager.getSimOperatorName();
            if (simOperator.isEmpty()) {
                //INSERT THE SIM
                return false;
            } else
                return true;
        }
    }

    /**
     * True only when the active network's type is mobile or Wi-Fi; any other type, or no active
     * network, gives false.
     */
    public boolean isWifiOrMobileConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeWifiORMobileNetwork = cm.getActiveNetworkInfo();
        if (activeWifiORMobileNetwork != null) {
            // connected to wifi or mobile data.. what we looking for
            return activeWifiORMobileNetwork.getType() == ConnectivityManager.TYPE_MOBILE || activeWifiORMobileNetwork.getType() == ConnectivityManager.TYPE_WIFI;

        }
        return false;
    }
    public boolean isMobileDataConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null) {
            // Check if the network type is Mobile Data (TYPE_MOBILE)
            return activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        } else {
            // No active network connection
            return false;
        }
    }

    /**
     * Looks for a process whose name equals the package name and whose importance is foreground; a
     * null manager or process list gives false.
     */
    public boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = null;
        if (activityManager != null) {
            appProcesses = activityManager.getRunningAppProcesses();
        }
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The context check comes first because every later step uses that context. A missing
     * permission is reported before the SIM checks, which would otherwise just return false.
     */
    public IConstants.GenericError validateSimConnection() {
        if (MyCardSdk.getContext() == null) {
            return IConstants.GenericError.SDK_INITIALIZATION_FAILURE;
        }

        if (ContextCompat.checkSelfPermission(MyCardSdk.getContext().getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return IConstants.GenericError.PHONE_STATE_PERMISSION_NOT_GRANTED;
        }

        if (!hasSimCard(MyCardSdk.getContext().getApplicationContext())) {
            return IConstants.GenericError.SIM_NOT_PRESENT;
        }

        // A SIM mismatch is reported only when a binding is stored and the user is registered, so
        // an unregistered user passes with any SIM.
        if (!isSimMatchingRegisteredUser() && !TextUtils.isEmpty(AppPreferences.getAppDeviceBinding(MyCardSdk.getContext().getApplicationContext())) && MyCardSdk.isUserRegistered()) {
            return IConstants.GenericError.REGISTERED_SIM_NOT_PRESENT;
        }

        if (!isWifiOrMobileConnected(MyCardSdk.getContext().getApplicationContext())) {
            return IConstants.GenericError.NO_INTERNET_CONNECTION;
        }

        return IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL;
    }

    /**
     * The stored binding is compared against each active subscription. An equal ICC ID returns
     * true. Otherwise the stored marker "PHONE_NUMBER_EMPTY" returns true for any subscription,
     * whether or not it reports a number. Otherwise an equal phone number returns true. For
     * example, a stored "PHONE_NUMBER_EMPTY" with one active SIM gives true. Below API 22, or with
     * no SIM from SIMUtils, no binding, no permission or a null list, the result is false.
     */
    public boolean isSimMatchingRegisteredUser() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && new SIMUtils().isSimPresent(MyCardSdk.getContext().getApplicationContext())) {
            if (TextUtils.isEmpty(AppPreferences.getAppDeviceBinding(MyCardSdk.getContext().getApplicationContext()))) {
                //User's account is not registered
                return false;
            }
            if (ContextCompat.checkSelfPermission(MyCardSdk.getContext().getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            SubscriptionManager subscriptionManager = SubscriptionManager.from(MyCardSdk.getContext().getApplicationContext());
            List<SubscriptionInfo> activeSubscriptions = subscriptionManager.getActiveSubscriptionInfoList();
            if (activeSubscriptions == null) {
                return false;
            }
            for (SubscriptionInfo item : activeSubscriptions) {
                if (item.getIccId().equals(AppPreferences.getAppDeviceBinding(MyCardSdk.getContext().getApplicationContext()))) {
                    return true;
                } else {
                    if (!TextUtils.isEmpty(item.getNumber())) {
                        if (item.getNumber().equals(AppPreferences.getAppDeviceBinding(MyCardSdk.getContext().getApplicationContext()))) {
                            return true;
                        } else if ("PHONE_NUMBER_EMPTY".equals(AppPreferences.getAppDeviceBinding(MyCardSdk.getContext().getApplicationContext()))) {
                            return true;
                        }
                    } else {
                        if ("PHONE_NUMBER_EMPTY".equals(AppPreferences.getAppDeviceBinding(MyCardSdk.getContext().getApplicationContext()))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
