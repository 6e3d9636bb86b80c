package com.zalridex.belleria.app.features.permissions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.location.LocationServices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.DeviceInfoService;
import com.zalridex.belleria.app.features.permissions.RequestPermissionLayout.ViewType;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.jobs.SmsReaderService;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.service.worker.WorkerManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the permissions still needed, then requests them one at a time from the head of
 * mPermissionsShown. When the list is empty, it saves device info and completes the section.
 */
public class RequestPermissionFragment extends MTProfilePageItemFragment {

    /**
     * Child indexes in the ViewFlipper. They must match the order of the flipper's children in the
     * layout.
     */
    private static final int SINGLE_PERMISSION_VIEW = 1;
    private static final int ALL_PERMISSIONS_VIEW = 0;
    /**
     * SMS and LOCATION are the keys of appPermissions and the cases in askNextPermission.
     * "Location" is the display form, and uppercasing it gives back the LOCATION key.
     */
    private static final String SMS_PERMISSION = "SMS";
    private static final String LOCATION = "LOCATION";
    private static final String LOCATION_PERMISSION = "Location";
    public static final List<String> sPermissions = Arrays.asList(SMS_PERMISSION, LOCATION);

    private static final String ACTION_PERMISSION_SHOWN = "SHOWN";
    private static final String ACTION_PERMISSION_DENIED = "DENIED";
    private static final String ACTION_PERMISSION_NEVER_ASK = "NEVER_ASK";
    private static final String ACTION_PERMISSION_APPROVED = "ALLOW";

    private static final String TAG = RequestPermissionFragment.class.getSimpleName();
    private ViewFlipper mViewFlipper;
    private TextView mMandatoryText;
    private RequestPermissionLayout mPermissionLayout;
    private View mMandatoryView;
    private ArrayList<String> mPermissionsShown;
    private Map<String, String> appPermissions;
    @Override
    public void bindDataToView(MTProfile data) {

    }

    @Override
    public MTProfile getDataFromView() {
        return null;
    }

    @Override
    public String getScreenId() {
        return "APP_PERMISSIONS_POST_SELFIE";
    }

    private String source;

    public static String getLogTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        // Read once per fragment. onCreateView calls keySet on it without a null check.
        appPermissions = MTPreferencesManager.getInstance(getActivity()).getAppPermissions();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_permission, container, false);
        LinearLayout container_layout = view.findViewById(R.id.permission_layout);
        RelativeLayout btn_proceed = (FormButton) view.findViewById(R.id.btn_permission_proceed);
        mViewFlipper = view.findViewById(R.id.permission_view_flipper);
        mMandatoryText = view.findViewById(R.id.permission_mandatory_text);
        mPermissionLayout = view.findViewById(R.id.request_permission_layout);
        mMandatoryView = view.findViewById(R.id.permission_mandatory_layout);


        // May be null, which means no optional permission has been force-asked yet.
        ArrayList<String> mOptionalPermissionForceAsked = MTPreferencesManager.getInstance(getActivity()).getOptionalPermissionsAsked();

        Set<String> permissionKeys = appPermissions.keySet();
        mPermissionsShown = new ArrayList<>();

        // Iteration order of the key set decides the order in which permissions are requested.
        for (String permission : permissionKeys) {
            // A permission is skipped if already granted, or if it was force-asked before and is
            // not MANDATORY. Mandatory ones reappear every time until granted.
            if (
                    (mOptionalPermissionForceAsked != null && mOptionalPermissionForceAsked.contains(permission)
                            && !"MANDATORY".equals(appPermissions.get(permission)))
                            || AppUtils.checkPermissionGranted(getActivity(), permission)) {
                continue;
            }

            RequestPermissionLayout permissionLayout = new RequestPermissionLayout(getActivity());
            try {
                // Added before the view type is resolved. A key whose layout fails still stays in
                // the list to be requested.
                mPermissionsShown.add(permission);
                ViewType viewType = ViewType.getEnum(permission);
                permissionLayout.setType(viewType);
                container_layout.addView(permissionLayout);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);

            }
        }

        // The storage row is always shown but never requested. askNextPermission drops
        // "EXTERNAL_STORAGE" before picking the next entry.
        RequestPermissionLayout writeStorageLayout = new RequestPermissionLayout(getActivity());
        mPermissionsShown.add("EXTERNAL_STORAGE");
        writeStorageLayout.setType(ViewType.EXTERNAL_STORAGE);
        container_layout.addView(writeStorageLayout);

        btn_proceed.setOnClickListener(view1 -> {
            AnalyticsManager.trackAppPermissionAction("AppPermssions Granted", TAG);
            askNextPermission();
        });

        return view;
    }

    private void askNextPermission() {
        // Removing an absent element is a no-op, so repeated calls are harmless.
        mPermissionsShown.remove("EXTERNAL_STORAGE");
        if (mPermissionsShown.size() > 0) {

            // Always works on the head of the list. Each grant or optional-deny handler removes
            // index 0 before calling back here, so the head must be the permission just requested.
            // An entry other than SMS or LOCATION matches no case and requests nothing.
            switch (mPermissionsShown.get(0)) {
                case SMS_PERMISSION:
                    logEvent(ACTION_PERMISSION_SHOWN, appPermissions.get(SMS_PERMISSION), SMS_PERMISSION);
                    RequestPermissionFragmentPermissionsDispatcher.askSmsPermissionWithPermissionCheck(this);
                    break;

                case LOCATION:
                    logEvent(ACTION_PERMISSION_SHOWN, appPermissions.get(LOCATION), LOCATION);
                    RequestPermissionFragmentPermissionsDispatcher.askLocationPermissionWithPermissionCheck(this);
                    break;

            }
        } else {
            // Reached only once every listed permission was granted or, if optional, declined.
            DeviceInfoService.getInstance().save(requireActivity());
            transition();
        }
    }

    private void showPermissionFullScreen(String permission) {
        mViewFlipper.setDisplayedChild(SINGLE_PERMISSION_VIEW);
        // The uppercased display name must be a ViewType constant, or valueOf throws
        // IllegalArgumentException. For example, "Location" becomes LOCATION.
        mPermissionLayout.setType(ViewType.valueOf(permission.toUpperCase()));
        mMandatoryText.setText(getString(R.string.mandatory_permission_text, permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The dispatcher maps the request code to the grant, denied or never-ask handler below.
        RequestPermissionFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Grant handler. It runs directly when the permission is already held, or after the system
     * dialog.
     */
    public void askLocationPermission() {

        AnalyticsManager.trackAppPermissionAction("Location Permission Granted", TAG);
        logEvent(ACTION_PERMISSION_APPROVED, appPermissions.get(LOCATION), LOCATION);

        // The last location arrives asynchronously, and the list moves on without waiting for it.
        // A null location means no sync is started.
        LocationServices.getFusedLocationProviderClient(requireActivity()).
                getLastLocation().addOnSuccessListener(requireActivity(), location -> {
                    if (location != null) {
                        new WorkerManager().startGeoLocationSync(requireActivity(), location);
                    }
                });
        // Guards remove(0), which throws on an empty list.
        if (mPermissionsShown.size() > 0) {
            mPermissionsShown.remove(0);
        }
        askNextPermission();
    }

    /**
     * Denied with "don't ask again". A mandatory permission keeps the full-screen view and leaves
     * the list unchanged, so the snackbar's settings action is the way forward. An optional one is
     * recorded and the flow advances.
     */
    public void locationPermissionNever() {
        logEvent(ACTION_PERMISSION_NEVER_ASK, appPermissions.get(LOCATION), LOCATION);
        // Uppercasing turns "Location" into "LOCATION", the same key as LOCATION.
        if ("MANDATORY".equals(appPermissions.get(LOCATION_PERMISSION.toUpperCase()))) {
            showPermissionFullScreen(LOCATION_PERMISSION);
            ViewUtils.showSnackBar(getView(), getResources().getString(R.string.permission_location_default_message), getString(R.string.permission_button_settings), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.trackPermissionAction("Permission Location : Setting", RequestPermissionFragment.getLogTag());
                    ViewUtils.openSettingApp(getActivity());
                }
            });
        } else {
            MTPreferencesManager.getInstance(getActivity()).setPermissionShown(LOCATION_PERMISSION.toUpperCase());
            if (mPermissionsShown.size() > 0) {
                mPermissionsShown.remove(0);
            }
            askNextPermission();
        }

    }

    /**
     * Denied, but a rationale may still be shown. The mandatory case shows the full-screen view
     * without the settings snackbar.
     */
    public void locationPermissionDenied() {

        logEvent(ACTION_PERMISSION_DENIED, appPermissions.get(LOCATION), LOCATION);
        if ("MANDATORY".equals(appPermissions.get(LOCATION_PERMISSION.toUpperCase()))) {
            showPermissionFullScreen(LOCATION_PERMISSION);
        } else {
            MTPreferencesManager.getInstance(getActivity()).setPermissionShown(LOCATION_PERMISSION.toUpperCase());
            if (mPermissionsShown.size() > 0) {
                mPermissionsShown.remove(0);
            }
            askNextPermission();
        }
    }


    /**
     * Grant handler for SMS. It starts the SMS fetch before moving to the next permission.
     */
    public void askSmsPermission() {
        AnalyticsManager.trackAppPermissionAction("Sms Permission Granted", TAG);
        logEvent(ACTION_PERMISSION_APPROVED, appPermissions.get(SMS_PERMISSION), SMS_PERMISSION);

        SmsReaderService.startSmsFetch(getContext());

        if (mPermissionsShown.size() > 0) {
            mPermissionsShown.remove(0);
        }
        askNextPermission();

    }

    /**
     * type is the appPermissions value and can be null. JSONObject.put with a null value removes
     * the key, so the event then has no "type" field.
     */
    private void logEvent(String action, String type,String permissionType){
        JSONObject eventFields = new JSONObject();

        try {

            eventFields.put("permission_type", permissionType);
            eventFields.put("action", action);
            eventFields.put("type", type);
            EventLogger.logEventNow("EVENT_APP_PERMISSIONS", eventFields);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same mandatory and optional split as locationPermissionNever.
     */
    public void smsPermissionNeverAsk() {

        logEvent(ACTION_PERMISSION_NEVER_ASK, appPermissions.get(SMS_PERMISSION), SMS_PERMISSION);
        AnalyticsManager.trackPermissionAction("Permission SMS : Never Ask", TAG);
        if ("MANDATORY".equals(appPermissions.get(SMS_PERMISSION.toUpperCase()))) {

            showPermissionFullScreen(SMS_PERMISSION);
            ViewUtils.showSnackBar(getView(), getResources().getString(R.string.permission_sms_never_ask), getString(R.string.permission_button_settings), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.trackPermissionAction("Permission SMS : Setting", RequestPermissionFragment.getLogTag());
                    ViewUtils.openSettingApp(getActivity());
                }
            });
        } else {
            MTPreferencesManager.getInstance(getActivity()).setPermissionShown(SMS_PERMISSION.toUpperCase());
            if (mPermissionsShown.size() > 0) {
                mPermissionsShown.remove(0);
            }
            askNextPermission();
        }

    }

    /**
     * Same mandatory and optional split as locationPermissionDenied.
     */
    public void smsPermissionDenied() {
        logEvent(ACTION_PERMISSION_DENIED, appPermissions.get(SMS_PERMISSION), SMS_PERMISSION);
        if ("MANDATORY".equals(appPermissions.get(SMS_PERMISSION.toUpperCase()))) {
            showPermissionFullScreen(SMS_PERMISSION);
        } else {
            MTPreferencesManager.getInstance(getActivity()).setPermissionShown(SMS_PERMISSION.toUpperCase());
            if (mPermissionsShown.size() > 0) {
                mPermissionsShown.remove(0);
            }
            askNextPermission();
        }


    }

    @Override
    public void transition() {
        // Locks this page before reporting the section complete.
        lock();
        getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
    }

}
