/*
 * Collects a six-digit OTP for an IMPS transaction and returns it to the host activity. The
 * transaction is held in a field set by newInstance, not in the arguments bundle. onViewCreated
 * wires the verify button, starts a two-minute countdown, shows the amounts and the stored phone
 * number, and opens the keyboard. When the countdown ends, a resend link appears; tapping it
 * requests a new OTP and restarts the countdown. A valid entry is set on the transaction, put into
 * the activity's own intent under "IMPS_TRANSACTION", and returned with RESULT_OK before the
 * activity finishes.
 */
package com.zalridex.belleria.app.tagging.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.common.framework.base.BaseFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.api.OtpApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.ImpsTransaction;
import com.zalridex.belleria.app.business.model.PhoneOtp;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.common.util.UiUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ImpsOtpFragment extends BaseFragment {

    private static String TAG = "a";

    private Activity activity;

    private ImpsTransaction transaction;

    private View rootView;

    private TextView transferAmountText;

    private TextView withdrawalAmountText;

    private TextView mobileText;

    private EditText otpInput;

    private Button verifyButton;

    private TextView resendText;

    private TextView timerText;

    /**
     * Created by startCountdown, and cancelled and cleared in onDestroyView so no tick writes to
     * views after they are gone.
     */
    private CountDownTimer countDownTimer;


    public ImpsOtpFragment() {
        // generic android fragments require a mandatory empty constructor
    }


    public static ImpsOtpFragment newInstance(ImpsTransaction transaction) {
        ImpsOtpFragment fragment = new ImpsOtpFragment();
        fragment.setTransaction(transaction);
        return fragment;
    }


    /**
     * Integer division truncates: 120000 ms gives 120 s, shown as "2:00", and 65999 ms gives 65 s,
     * shown as "1:05".
     */
    private String formatTime(long millis) {
        long seconds = millis / 1000;

        long minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%d:%02d", minutes, seconds);
    }


    /**
     * Runs for 120000 ms with a tick each second. The resend link loses its click listener and is
     * hidden while the timer shows, so it cannot fire until onFinish puts both back.
     */
    private void startCountdown() {
        final long time = 2 * 60 * 1000;
        timerText.setText(formatTime(time));

        resendText.setOnClickListener(null);
        resendText.setVisibility(View.GONE);
        timerText.setVisibility(View.VISIBLE);

        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText(formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                resendText.setVisibility(View.VISIBLE);
                timerText.setVisibility(View.GONE);

                resendText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestOtp();
                    }
                });
            }
        };
        countDownTimer.start();
    }


    /**
     * Uses the stored phone number. The countdown restarts straight away without waiting for
     * the reply, so resend is locked for two minutes either way.
     */
    private void requestOtp() {
        String mobile = MTApplication.getInstance().getPreferences().getPhoneNumber();
        OtpApi otpApi = ApiClient.createService(OtpApi.class);

        // Both outcomes return early once the fragment is detached, so no toast is built without a
        // context.
        otpApi.requestOtp(mobile, "IMPS").enqueue(new BaseApiCall.ResponseCallback<>(new EntityCallback() {
            public void handleFailure(Failure failure) {
                if (!isAdded()) {
                    return;
                }

                showOtpFailedToast();
            }


            public void handleSuccess(Entity entity) {
                if (!isAdded()) {
                    return;
                }

                // Only a PhoneOtp response with status "SENT" counts as sent; any other entity or
                // status shows the failure toast.
                if (ResponseErrors.checkResponseClass(entity, PhoneOtp.class)
                            && "SENT".equals(((PhoneOtp) entity).getStatus())) {
                    showOtpSentToast();
                }
                else {
                    showOtpFailedToast();
                }
            }


            @Override
            public void onFailure(Failure failure) {
                handleFailure(failure);
            }


            @Override
            public void onSuccess(Entity entity) {
                handleSuccess(entity);
            }
        }));
        startCountdown();
    }


    private void showOtpSentToast() {
        Toast.makeText(getContext(), "OTP requested successfully.", Toast.LENGTH_LONG).show();
    }


    private void showOtpFailedToast() {
        Toast.makeText(getContext(), "Unable to send the OTP request.", Toast.LENGTH_LONG).show();
    }


    @Override
    public void onStop() {
        super.onStop();
        // The null check covers onStop running before onCreateView has found the input.
        if (otpInput != null) {
            UiUtils.hideKeyboard(otpInput);
        }
    }


    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_imps_otp, container, false);
        transferAmountText = (TextView) rootView.findViewById(R.id.txt_transfer_amount);
        withdrawalAmountText = (TextView) rootView.findViewById(R.id.txt_withdrawal_amount);
        mobileText = (TextView) rootView.findViewById(R.id.txt_mobile);
        resendText = (TextView) rootView.findViewById(R.id.txt_resend_otp);
        timerText = (TextView) rootView.findViewById(R.id.txt_resend_timer);
        otpInput = (EditText) rootView.findViewById(R.id.txt_otp);
        verifyButton = (Button) rootView.findViewById(R.id.btn_otp_verify);

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hide the keyboard from view
                UiUtils.hideKeyboard(getActivity());

                String output = otpInput.getText() != null ?
                                        otpInput.getText().toString() : null;

                // The only check here is the length, and the length filter caps input at 6, so any
                // shorter entry is rejected with a toast.
                if (output != null && output.length() == 6) {
                    // Get the holding activity for this fragment
                    final Activity hostActivity = getActivity();

                    // Get the incoming intent of the activity
                    Intent intent = hostActivity.getIntent();

                    transaction.setOtp(output);
                    intent.putExtra("IMPS_TRANSACTION", transaction);

                    // Set the result OK and finish
                    // Also give the incoming intent to result
                    hostActivity.setResult(Activity.RESULT_OK, intent);
                    hostActivity.finish();
                }
                else {
                    Toast.makeText(getContext(), "Invalid OTP", Toast.LENGTH_LONG).show();
                }
            }
        });

        startCountdown();

        // A missing transaction shows zero. The transfer amount is rounded to a whole number with
        // HALF_EVEN, so 1500.5 becomes 1500 and 1501.5 becomes 1502; the withdrawal amount is
        // shown unrounded.
        double transferAmount = transaction != null ? transaction.getTransferAmount() : 0;
        transferAmount = new BigDecimal(transferAmount).setScale(0, RoundingMode.HALF_EVEN)
                                 .doubleValue();
        double withdrawalAmount = transaction != null ? transaction.getWithdrawalAmount() : 0;

        final String mobile = MTApplication.getInstance().getPreferences().getPhoneNumber();

        transferAmountText
                .setText(Html.fromHtml(getString(R.string.ft_otp_heading_transfer,
                        TextFormatUtils.formatAmountWithDecimals(transferAmount))));
        withdrawalAmountText
                .setText(Html.fromHtml(getString(R.string.ft_otp_heading_withdrawal,
                        TextFormatUtils.formatAmountWithDecimals(withdrawalAmount))));
        mobileText.setText(getString(R.string.ft_otp_desc_1, mobile));
        otpInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        otpInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext()
                                                              .getSystemService(
                                                                      Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open for the focused OTP field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the host activity in a field and passes it to the GCM helper.
        activity = getActivity();
        AppUtils.startGcmServiceIfAllowed(activity);
    }


    public void setTransaction(ImpsTransaction transaction) {
        this.transaction = transaction;
    }
}
