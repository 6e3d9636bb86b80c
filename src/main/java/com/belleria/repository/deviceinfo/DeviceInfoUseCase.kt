/*
 * Builds a snapshot of the app version, OS, hardware, granted permissions and advertising ID,
 * sends it through DeviceInfoRepository and records the outcome in LocalRepository. saveDeviceInfo
 * starts the work in the external scope, and getDeviceInfo assembles the snapshot. When the
 * phone-state permission is granted, getDeviceInfo also adds device and SIM identifiers through
 * getUpiMode. getUpiMode picks the SIM slot from the UPI model stored earlier in LocalRepository.
 * The snapshot already stored locally decides whether postDeviceInfo runs, and postDeviceInfo
 * overwrites that stored snapshot once the request succeeds or fails.
 */
package com.belleria.repository.deviceinfo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import com.belleria.models.customerdata.UPIModel
import com.belleria.models.device.DeviceInfo
import com.belleria.repository.adsinfo.AdsInfo
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.base.State
import com.belleria.repository.local.LocalRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class DeviceInfoUseCase constructor(
    private val context: Context,
    private val externalScope: CoroutineScope,
    private val deviceInfoRepository: DeviceInfoRepository,
    internal val localRepository: LocalRepository,
    private val adsInfo: AdsInfo,
    private val appDispatchers: AppDispatchers,
) {

    /**
     * Keys are the labels reported in DeviceInfo.permissions, and values are the platform
     * permissions checked for them. mapOf keeps insertion order, so the reported list follows this
     * order.
     */
    private val permissionMap = mapOf(
        "CAMERA" to Manifest.permission.CAMERA,
        "LOCATION" to Manifest.permission.ACCESS_COARSE_LOCATION,
        "STORAGE" to Manifest.permission.READ_EXTERNAL_STORAGE,
        "ACCOUNT" to Manifest.permission.GET_ACCOUNTS,
        "SMS" to Manifest.permission.READ_SMS,
        "CONTACT" to Manifest.permission.READ_CONTACTS,
        "PHONE_STATE" to Manifest.permission.READ_PHONE_STATE,
    )

    // Above API 28 the ANDROID_ID is used; below that the IMEI / device id of the given slot.
    @SuppressLint("MissingPermission")
    private fun checkAVer(activeSimSlot: String, telephonyManager: TelephonyManager): String =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                // toInt throws on a non-numeric slot, but getDeviceIdBySimSlot only passes "0" or
                // "1".
                telephonyManager.getImei(activeSimSlot.toInt())
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    telephonyManager.getDeviceId(activeSimSlot.toInt())
                } else {
                    telephonyManager.deviceId
                }
            }
        }

    /**
     * Returns true only on API 23 or later with READ_PHONE_STATE granted. Below API 23 it stays
     * false, so no identifiers are added there.
     */
    private fun checkIfUpiCanBeSetUp(): Boolean {
        var can = false
        if (permissionMap.containsKey("PHONE_STATE")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                can = permissionMap["PHONE_STATE"].let { permission ->
                    if (permission.isNullOrEmpty())
                        false
                    else
                        ContextCompat.checkSelfPermission(
                            context,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                }
            }
        }

        return can
    }

    @SuppressLint("MissingPermission")
    internal fun getDeviceIdBySimSlot(simSlotIndex: String?): String? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Single-SIM or pre-M devices ignore the index and use deviceId. On multi-SIM devices, "0"
        // and "1" go to checkAVer, null falls back to deviceId, and any other value such as "-1"
        // yields null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && telephonyManager.phoneCount > 1) {
            if (simSlotIndex != null) {
                if (simSlotIndex.equals("0", true)) {
                    checkAVer("0", telephonyManager)
                } else if (simSlotIndex.equals("1", true)) {
                    checkAVer("1", telephonyManager)
                } else null
            } else telephonyManager.deviceId
        } else {
            telephonyManager.deviceId
        }
    }

    private suspend fun getDeviceInfo(): DeviceInfo {
        val grantedPermissions = arrayListOf<String>()

        // Each permission is checked separately. For example, if only camera and SMS are granted,
        // the list becomes ["CAMERA", "SMS"].
        for ((key, value) in permissionMap) {
            if (ContextCompat.checkSelfPermission(context, value) == PackageManager.PERMISSION_GRANTED
            ) {
                grantedPermissions.add(key)
            }
        }

        val deviceInfo = DeviceInfo(
            appPlatform = "Android",
            appVersion = context.packageManager?.getPackageInfo(
                context.packageName,
                0
            )?.versionName,
            appVersionCode = context.packageManager?.getPackageInfo(
                context.packageName,
                0
            )?.versionCode.toString(),
            osVersion = "Android(${Build.VERSION.SDK_INT})",
            osVersionCode = Build.VERSION.RELEASE,
            deviceBrand = Build.BRAND,
            deviceManufacturer = Build.MANUFACTURER,
            deviceModel = Build.MODEL,
            permissions = grantedPermissions,
            advertiserId = adsInfo.getAdvertisingId()
        )

        // Device and SIM identifiers are copied in only when the phone-state check passes.
        // Otherwise the base snapshot is returned without them.
        return if (checkIfUpiCanBeSetUp().not())
            deviceInfo
        else {
            getUpiMode()?.let {
                deviceInfo.copy(
                    deviceId = it.deviceId,
                    simOneId = it.simOneId,
                    simTwoId = it.simTwoId,
                )
            } ?: deviceInfo
        }
    }

    @SuppressLint("MissingPermission")
    internal fun getSimIdByIndex(slotIndex: Int): String? {
        // Returns the first active subscription whose slot matches: its subscriptionId on API 30
        // or later, its iccId before that. With no match, an empty list or API below 22, the
        // result is "" rather than null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val activeSubscriptionInfoList = SubscriptionManager.from(context).activeSubscriptionInfoList
            if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size != 0) {
                for (localSubscriptionInfo in activeSubscriptionInfoList) {
                    if (localSubscriptionInfo.simSlotIndex == slotIndex) {
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            localSubscriptionInfo.subscriptionId.toString()
                        else
                            localSubscriptionInfo.iccId
                    }
                }
            }
        }

        return ""
    }

    /**
     * Runs on the io dispatcher. Without a stored UPI model, an empty UPIModel is returned.
     * Otherwise the stored simOneId picks slot "0", then simTwoId picks "1", else "-1". For
     * example, a stored model with only simTwoId gives deviceId for slot 1 and simTwoId from
     * getSimIdByIndex(1).
     */
    private suspend fun getUpiMode(): UPIModel? = withContext(appDispatchers.io) {
        val defUpiMode = async {
            var upiModel = UPIModel()
            localRepository.getUpiModel()?.let { savedUpiModel ->
                val deviceSlot = when {
                    savedUpiModel.simOneId != null -> {
                        "0"
                    }
                    savedUpiModel.simTwoId != null -> {
                        "1"
                    }
                    else -> {
                        "-1"
                    }
                }

                upiModel = upiModel.copy(deviceId = getDeviceIdBySimSlot(deviceSlot))
                if (deviceSlot == "0")
                    upiModel = upiModel.copy(simOneId = getSimIdByIndex(0))
                else
                    if (deviceSlot == "1")
                        upiModel = upiModel.copy(simTwoId = getSimIdByIndex(1))

                upiModel
            }

            upiModel
        }

        defUpiMode.await()
    }

    /**
     * Each emission is logged. SUCCESS stores the posted snapshot, ERROR stores an empty
     * DeviceInfo, and LOADING does nothing. The next saveDeviceInfo call compares against
     * whichever value was stored.
     */
    private suspend fun postDeviceInfo(currentDeviceInfo: DeviceInfo) {
        deviceInfoRepository.postDeviceInfo(currentDeviceInfo).collect {
            Timber.d("postDeviceInfo:" + it.status)

            when (it.status) {
                State.LOADING -> {}

                State.SUCCESS -> {
                    localRepository.saveDeviceInfo(deviceInfo = currentDeviceInfo)
                }

                State.ERROR -> {
                    localRepository.saveDeviceInfo(DeviceInfo())
                }
            }
        }
    }

    /**
     * Returns as soon as the coroutine is launched, so the gathering and posting run within
     * externalScope's lifetime, not the caller's.
     */
    suspend fun saveDeviceInfo() {
        externalScope.launch {
            val currentDeviceInfo = getDeviceInfo()
            val savedDeviceInfo = localRepository.getDeviceInfo()

            Timber.d("currentDeviceInfo:$currentDeviceInfo")
            Timber.d("savedDeviceInfo:$savedDeviceInfo")


            // Posts when nothing is stored yet, or when compareTo with the stored snapshot returns
            // 0. Any other compareTo result skips the post.
            savedDeviceInfo?.let {
                val compareResult = currentDeviceInfo.compareTo(it)
                Timber.d("compareResult:$compareResult")
                if (compareResult == 0) {
                    postDeviceInfo(currentDeviceInfo)
                }
            } ?: postDeviceInfo(currentDeviceInfo)
        }
    }
}
