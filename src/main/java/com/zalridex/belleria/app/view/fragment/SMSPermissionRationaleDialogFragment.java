package com.zalridex.belleria.app.view.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.databinding.DialogSmsPermissionRationaleBinding;
import com.zalridex.belleria.app.interfaces.SmsPermissionActionListener;
import com.zalridex.belleria.app.jobs.SmsReaderService;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Explains why the app reads SMS before asking for the permission. Allow asks for READ_SMS: a
 * grant starts the SMS fetch and the listener hears onSuccess; a denial, here or in the system
 * prompt, gives onDeny. Built with no arguments it shows the general SMS permission texts.
 */
public class SMSPermissionRationaleDialogFragment extends DialogFragment {
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_MESSAGE = "ARG_MESSAGE";
    private static final String ARG_CANCELABLE = "ARG_CANCELABLE";
    private static final String ARG_SOURCE = "ARG_SOURCE";

    private SmsPermissionActionListener mListener;

    private final ActivityResultLauncher<String> mPermissionRequest =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                track(granted ? AnalyticsManager.EVENT_SMS_PERMISSION_GRANTED : AnalyticsManager.EVENT_PERMISSION_SMS_DENY);
                if (granted) {
                    SmsReaderService.startSmsFetch(requireContext());
                }
                dismissAllowingStateLoss();
                if (mListener != null) {
                    if (granted) {
                        mListener.onSuccess();
                    } else {
                        mListener.onDeny();
                    }
                }
            });

    public static SMSPermissionRationaleDialogFragment newInstance(String title, String message, boolean cancelable, String source) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        args.putString(ARG_SOURCE, source);
        SMSPermissionRationaleDialogFragment fragment = new SMSPermissionRationaleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(SmsPermissionActionListener listener) {
        mListener = listener;
    }

    private void track(String event) {
        Map<String, Object> props = new HashMap<>();
        props.put("source", getArguments() != null ? getArguments().getString(ARG_SOURCE) : null);
        AnalyticsManager.trackEvent(event, props);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogSmsPermissionRationaleBinding binding = DialogSmsPermissionRationaleBinding.inflate(inflater, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        setCancelable(args.getBoolean(ARG_CANCELABLE, true));
        binding.smsPermissionDialogTitle.setText(args.getString(ARG_TITLE, getString(R.string.sms_permission_title)));
        binding.smsPermissionDialogMessage.setText(args.getString(ARG_MESSAGE, getString(R.string.sms_permissions_desc)));
        binding.btnAllow.setOnClickListener(v -> mPermissionRequest.launch(Manifest.permission.READ_SMS));
        binding.btnDeny.setOnClickListener(v -> {
            track(AnalyticsManager.EVENT_PERMISSION_SMS_DENY);
            dismiss();
            if (mListener != null) {
                mListener.onDeny();
            }
        });
        track(AnalyticsManager.EVENT_PERMISSION_SMS_RATIONALE);
        return binding.getRoot();
    }
}
