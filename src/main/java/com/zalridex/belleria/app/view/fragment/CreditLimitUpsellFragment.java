package com.zalridex.belleria.app.view.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.DeviceInfoService;
import com.zalridex.belleria.app.features.applicationstatus.view.CreditLimitLadderView;
import com.zalridex.belleria.app.jobs.SmsReaderService;
import com.zalridex.belleria.app.model.CreditLimits;
import com.zalridex.belleria.app.service.worker.WorkerManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.widget.PermissionView;

import permissions.dispatcher.PermissionUtils;

/**
 * Shows credit-limit tiers from a bundled raw resource, with buttons to grant location and SMS
 * access. A grant triggers a location upload or an SMS fetch, plus a device-info save.
 */
public class CreditLimitUpsellFragment extends AppBaseFragment {

    private static String TAG = CreditLimitUpsellFragment.class.getSimpleName();

    private PermissionView mLocationPermissionView;
    private PermissionView mSmsPermissionView;
    private CreditLimitLadderView mCreditLimitLadderView;

    private void enableDisableButtons() {
        // A button is disabled once its permission is held. Nothing here enables it again.
        if (PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mLocationPermissionView.disableButton();
        }
        if (PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.READ_SMS)) {
            mSmsPermissionView.disableButton();
        }
    }

    private CreditLimits getCreditLimits() {
        return AppUtils.parseFile(getContext(), R.raw.credit_limit_upsell, CreditLimits.class);
    }

    public static CreditLimitUpsellFragment newInstance() {
        CreditLimitUpsellFragment fragment = new CreditLimitUpsellFragment();
        return fragment;
    }

    private void showLocationPermissionSnackbar() {
        ViewUtils.showSnackBar(getView(),
                getResources().getString(R.string.upsell_location_permission_denied),
                getString(R.string.permission_button_settings),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.openSettingApp(getActivity());
                    }
                });
    }

    private void showSmsPermissionSnackbar() {
        ViewUtils.showSnackBar(getView(),
                getResources().getString(R.string.upsell_sms_permission_denied),
                getString(R.string.permission_button_settings),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.openSettingApp(getActivity());
                    }
                });
    }

    public View.OnClickListener smsPermissionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.READ_SMS)) {
                // The dispatcher calls askSmsPermission directly if the permission is held, or
                // after the user grants it.
                CreditLimitUpsellFragmentPermissionsDispatcher.askSmsPermissionWithPermissionCheck(CreditLimitUpsellFragment.this);
            } else {
                // The permission is already held, so the user only gets the "granted" message.
                ViewUtils.showErrorToast(getContext(), R.string.credit_limit_upsell_permission_granted);
            }
        }
    };

    public View.OnClickListener locationPermissionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                CreditLimitUpsellFragmentPermissionsDispatcher.askLocationPermissionWithPermissionCheck(CreditLimitUpsellFragment.this);
            } else {
                ViewUtils.showErrorToast(getContext(), R.string.credit_limit_upsell_permission_granted);
            }
        }
    };

    /**
     * Runs only with the permission granted, because only the dispatcher calls it. Every call
     * starts an upload and saves device info again.
     */
    public void askLocationPermission() {
        if (PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mLocationPermissionView.disableButton();
        }
        new WorkerManager().startImmediateLocationUpload(getActivity());
        DeviceInfoService.getInstance().save(getActivity());
    }

    public void askSmsPermission() {
        // Refreshes both buttons, not just the SMS one.
        enableDisableButtons();
        SmsReaderService.startSmsFetch(getContext());
        DeviceInfoService.getInstance().save(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_credit_limit_upsell, container, false);

        mCreditLimitLadderView = view.findViewById(R.id.credit_limit_view);
        mSmsPermissionView = view.findViewById(R.id.sms_permission_view);
        mLocationPermissionView = view.findViewById(R.id.location_permission_view);

        // Both views must exist in the layout. They are wired here, before onViewCreated refreshes
        // their enabled state.
        mSmsPermissionView.setListener(smsPermissionListener);
        mLocationPermissionView.setListener(locationPermissionListener);

        return view;
    }

    /**
     * Plain denial and "never ask again" both lead to the same settings snackbar.
     */
    public void onLocationPermissionDenied() {
        showLocationPermissionSnackbar();
    }

    public void onNeverAskLocationPermission() {
        showLocationPermissionSnackbar();
    }

    public void onNeverAskSmsPermission() {
        showSmsPermissionSnackbar();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher routes the result by request code to the grant or denial callbacks.
        CreditLimitUpsellFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void onSmsPermissionDenied() {
        showSmsPermissionSnackbar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCreditLimitLadderView.setData(getCreditLimits());
        enableDisableButtons();
    }
}
