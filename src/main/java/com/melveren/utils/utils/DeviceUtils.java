/*
 * Supplies device details for requests: a cached device identifier, the OS release, the
 * manufacturer and model, a millisecond timestamp and the first non-loopback IP address of a
 * chosen family. The identifier is a name-based UUID built from ANDROID_ID, joined with the Wi-Fi
 * MAC address when one is reported. Both getDeviceID overloads go through the shared instance's
 * cache.
 */
package com.melveren.utils.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.melveren.presenter.MyCardSdk;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

public class DeviceUtils {

    public static DeviceUtils instance;
    /**
     * Once set, it is returned for every later call, whatever context is passed.
     */
    public String deviceUuid;

    public static DeviceUtils getInstance() {
        if (instance == null) {
            instance = new DeviceUtils();
        }
        return instance;
    }

    public String getDeviceID(Context context) {
        return getInstance().getDeviceUUID(context);
    }

    public String getCurrentTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public String getAndroidOS() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceUUID(Context context) {
        // A null context before the first computation returns null without caching anything, so a
        // later call with a context can still fill the cache.
        if (context != null && deviceUuid == null) {
            String macAddress = null;
            PackageManager manager = context.getPackageManager();
            if (manager.hasSystemFeature(PackageManager.FEATURE_WIFI)) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    macAddress = wifiManager.getConnectionInfo().getMacAddress();
                }
            }
            final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes makes an MD5-based version 3 UUID, so the same ANDROID_ID and MAC
            // give the same identifier.
            deviceUuid = UUID.nameUUIDFromBytes(((macAddress != null) ? (androidId + macAddress) : androidId).getBytes()).toString();
        }
        return deviceUuid;
    }

    public String getIPAddress(boolean useIPv4) {
        try {
            // Interfaces and addresses are walked in the order the system reports them, and the
            // first match wins.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipAddress = inetAddress.getHostAddress();
                        // IsIPv4 checks
                        boolean isIPv4 = ipAddress.indexOf(':') < 0;
                        if (useIPv4) {
                            if (isIPv4)
                                return ipAddress;
                        } else {
                            if (!isIPv4) {
                                int delimiter = ipAddress.indexOf('%'); // drop ip6 zone suffix
                                // An IPv6 zone suffix is cut at '%' and the rest is uppercased, so
                                // "fe80::1%wlan0" becomes "FE80::1".
                                return delimiter < 0 ? ipAddress.toUpperCase() : ipAddress.substring(0, delimiter).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Ignore Exception
        }
        // Reached when no address of the requested family exists or when enumeration throws.
        return "";
    }

    public String getDeviceID() {
        // Needs MyCardSdk.getContext() to be non-null; otherwise the getApplicationContext call
        // throws.
        return getInstance().getDeviceUUID(MyCardSdk.getContext().getApplicationContext());
    }
}
