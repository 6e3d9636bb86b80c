/*
 * Shows a non-cancelable bottom sheet in one of two modes, chosen by the status string in the
 * bundle given to showDialog. With "SUCCESS" the user picks a rupee part and a paisa part from two
 * spinners and submits the amount to BankInfoService for verification. Any other status shows an
 * error layout whose button leads to retry or support. showDialog must run before the dialog view
 * is built, because setupDialogView reads extraBundle right away. Every outcome goes back to the
 * BottomSheetClickListener as one of the ACTION_* codes, along with the same extraBundle, which
 * may have had extra keys added.
 */
package com.zalridex.belleria.app.features.beneficiary;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.beneficiary.api.BankInfoService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.model.Penny;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * BottomSheetFragment displaying
 * 1) Penny Drop Verification Pending Screen
 * 2) Penny Drop Verification Error Screen
 */
public class PennyDropBottomSheetFragment extends BottomSheet {
    /**
     * Keys for extraBundle; ENACH_AVAILABLE is written into the bundle just before
     * ACTION_CONFIRM_AMOUNT is reported.
     */
    public static final String BENEFICIARY_ATTEMPTS_LEFT = "attempts_pending_beneficiary";
    public static final String PENNYDROP_ATTEMPTS_LEFT = "attempts_pending_pennydrop";
    public static final String STATUS = "error_status";
    public static final String ENACH_AVAILABLE = "enach_available";
    /**
     * Codes passed to onBottomSheetClick so the listener can tell close, confirmed amount, support
     * and retry apart.
     */
    public static final int ACTION_CLOSE = 11;
    public static final int ACTION_CONFIRM_AMOUNT = 12;
    public static final int ACTION_CONTACT_SUPPORT = 13;
    public static final int ACTION_RETRY = 14;

    private LottieAnimationView mAnimationView;
    /**
     * Index 0 of both lists is the "select" placeholder, so a spinner position maps directly to a
     * list index.
     */
    private List<String> mRupeesList;
    private List<String> mPaisaList;
    private Spinner mSpinnerRupees;
    private Spinner mSpinnerPaisa;
    private Button btnAction;
    private ProgressBar mProgressBar;
    private BottomSheetClickListener mBottomSheetClickListener;
    private Bundle extraBundle;
    /**
     * Null or empty means no value has been chosen; both are reset to "" after a rejected attempt.
     */
    private String selectedRupees;
    private String selectedPaisa;
    private TextView tvAttemptsLeft;
    /**
     * Starts from the bundle and is replaced by the server's count after each rejected amount.
     */
    private int pennyDropVerificationLeft;

    /**
     * Returns null when the raw resource cannot be parsed, after recording the exception with
     * Crashlytics.
     */
    private JSONObject getApprovedImageAEJson(Context context) {
        try {
            return new JSONObject(AppUtils.parseString(context, R.raw.img_aip_approved));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    public static PennyDropBottomSheetFragment getInstance() {
        PennyDropBottomSheetFragment fragment = new PennyDropBottomSheetFragment();
        return fragment;
    }

    @Override
    public BottomSheet setBottomSheetClickListener(BottomSheetClickListener bottomSheetClickListener) {
        this.mBottomSheetClickListener = bottomSheetClickListener;
        return this;
    }

    @Override
    public View setupDialogView(final Dialog dialog) {
        View view = View.inflate(getContext(), R.layout.fragment_bottom_sheet_penny_drop, null);
        dialog.setContentView(view);
        // The sheet cannot be dismissed by an outside touch or back press, so only the close
        // button or a button action ends it.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (dialog.getWindow() != null) {
            FrameLayout bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackground(getResources().getDrawable(R.drawable.bg_bottom_sheet_rounded_corner));
        }
        // Dismisses first and then reports ACTION_CLOSE, passing extraBundle unchanged.
        view.findViewById(R.id.btn_close_dialog).setOnClickListener(v -> {
            dialog.dismiss();
            if (mBottomSheetClickListener != null) {
                mBottomSheetClickListener.onBottomSheetClick(ACTION_CLOSE, extraBundle);
            }
        });
        LinearLayout pennyDropLayout = view.findViewById(R.id.ll_penny_drop);
        LinearLayout errorLayout = view.findViewById(R.id.error_layout);
        // A missing status defaults to "", which is not "SUCCESS", so it falls through to the
        // error layout with no message set.
        String status = extraBundle.getString(STATUS, "");
        pennyDropVerificationLeft = extraBundle.getInt(PENNYDROP_ATTEMPTS_LEFT, 0);
        extraBundle.getInt(BENEFICIARY_ATTEMPTS_LEFT, 0);
        if (!TextUtils.isEmpty(status) && status.equals("SUCCESS")) {
            errorLayout.setVisibility(View.GONE);
            pennyDropLayout.setVisibility(View.VISIBLE);
            mAnimationView = view.findViewById(R.id.lottie_view_icon);
            mAnimationView.playAnimation();
            mRupeesList = new ArrayList<>();
            mPaisaList = new ArrayList<>();
            mRupeesList.add(getResources().getString(R.string.select));
            mPaisaList.add(getResources().getString(R.string.select));
            // Rupee entries are "01" to "09"; paisa entries are "00" to "99". Choosing "03" and
            // "45" submits "03.45".
            for (int i = 1; i < 10; i++) {
                mRupeesList.add(String.format(Locale.ENGLISH, "%02d", i));
            }
            for (int i = 0; i < 100; i++) {
                mPaisaList.add(String.format(Locale.ENGLISH, "%02d", i));
            }

            tvAttemptsLeft = view.findViewById(R.id.tv_attempts_left);
            populatePennyDropAttempts();

            mProgressBar = view.findViewById(R.id.progress_bar);
            btnAction = view.findViewById(R.id.btn_check_eligible_loans);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in order: attempts exhausted, then incomplete selection, then
                    // empty parts.
                    if (pennyDropVerificationLeft <= 0) {
                        Toast.makeText(getActivity(), getString(R.string.penny_drop_exhaust), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Alpha serves as the ready flag; validateAmount sets it to 1 only when both
                    // parts are chosen and attempts remain.
                    if (btnAction.getAlpha() != 1) {
                        Toast.makeText(getActivity(), "Select amount credited to account", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!TextUtils.isEmpty(selectedRupees) && !TextUtils.isEmpty(selectedPaisa)) {
                        verifyPennyDrop(selectedRupees + "." + selectedPaisa);
                    } else {
                        ViewUtils.showErrorToast(getActivity(), "Please select valid amount");
                    }
                }
            });
            LinearLayout pennyDropSpinnerLayout = view.findViewById(R.id.ll_spinner_container);
            mSpinnerRupees = view.findViewById(R.id.spinner_rupees);
            mSpinnerPaisa = view.findViewById(R.id.spinner_paisa);
            mSpinnerRupees.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position 0 is ignored, so picking the placeholder again keeps the earlier
                    // selection.
                    if (mRupeesList != null && i < mRupeesList.size() && i != 0) {
                        selectedRupees = mRupeesList.get(i);
                        validateAmount();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            mSpinnerPaisa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (mPaisaList != null && i != 0 && i < mPaisaList.size()) {
                        selectedPaisa = mPaisaList.get(i);
                        validateAmount();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Adapters are set after the listeners; the initial position-0 callback is ignored by
            // the i != 0 checks.
            renderSpinners();


        } else {
            errorLayout.setVisibility(View.VISIBLE);
            pennyDropLayout.setVisibility(View.GONE);
            Button btn_error_action = view.findViewById(R.id.btn_error_action);
            btn_error_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (mBottomSheetClickListener != null) {
                        // SYSTEM_FAILURE asks the listener to retry. Every other status is copied
                        // into the bundle under "status" and routed to support.
                        if (status.equals("SYSTEM_FAILURE")) {
                            mBottomSheetClickListener.onBottomSheetClick(ACTION_RETRY, extraBundle);
                        } else {
                            extraBundle.putString("status", status);
                            mBottomSheetClickListener.onBottomSheetClick(ACTION_CONTACT_SUPPORT, extraBundle);
                        }
                    }
                }
            });
            TextView tvErrorMessage = view.findViewById(R.id.tv_error_message);
            // For unlisted statuses, the message and button keep whatever text the layout defines.
            switch (status) {
                case "EXPIRED":
                    tvErrorMessage.setText(getResources().getString(R.string.penny_drop_exhaust));
                    btn_error_action.setText(getResources().getString(R.string.penny_drop_contact_support));
                    break;
                case "REQUERY_DEAD":
                    tvErrorMessage.setText(getResources().getString(R.string.penny_drop_dead_state));
                    btn_error_action.setText(getResources().getString(R.string.penny_drop_contact_support));
                    break;
                case "SYSTEM_FAILURE":
                    tvErrorMessage.setText(getResources().getString(R.string.penny_drop_system_failure));
                    btn_error_action.setText(getResources().getString(R.string.penny_drop_try_again));
                    break;
                default:
                    // nothing to do
            }
        }
        return view;
    }

    private void renderSpinners() {
        SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), mRupeesList, false);
        mSpinnerRupees.setAdapter(adapter);
        SpinnerAdapter adapterPaisa = new SpinnerAdapter(getActivity(), mPaisaList, false);
        mSpinnerPaisa.setAdapter(adapterPaisa);
    }

    private void populatePennyDropAttempts() {
        // Zero or fewer shows the exhausted message, and 1 or 2 shows the count. For 3 or more,
        // the text keeps its layout value.
        if (pennyDropVerificationLeft <= 0) {
            tvAttemptsLeft.setText(getString(R.string.penny_drop_exhaust));
        } else if (pennyDropVerificationLeft < 3) {
            tvAttemptsLeft.setText(getString(R.string.penny_drop_attempts_pending, pennyDropVerificationLeft));
        }
    }

    @Override
    public void showDialog(FragmentActivity activity, Bundle bundle) {
        // Stored before the sheet is shown, because setupDialogView reads it when the view is
        // built.
        extraBundle = bundle;
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, getClass().getSimpleName());
    }

    private void showLoading(boolean showLoading) {
        mProgressBar.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        // INVISIBLE instead of GONE keeps the button's space, so the layout does not jump while
        // loading.
        btnAction.setVisibility(showLoading ? View.INVISIBLE : View.VISIBLE);
    }

    private void validateAmount() {
        // For example, both parts chosen with 0 attempts left still gives alpha 0.5, so the click
        // handler shows the exhausted toast.
        if (!TextUtils.isEmpty(selectedRupees) && !TextUtils.isEmpty(selectedPaisa) && pennyDropVerificationLeft > 0) {
            btnAction.setAlpha(1);
        } else {
            btnAction.setAlpha(0.5f);
        }
    }

    private void verifyPennyDrop(String amount) {
        showLoading(true);
        BankInfoService service = new BankInfoService(getActivity());
        Penny penny = new Penny();
        penny.setAmount(amount);
        // The callback may arrive after the sheet is gone, so each branch checks getActivity or
        // the fragment state before touching views.
        service.verifyPennyDrop(penny, new DomainCallback() {
            @Override
            public void onSuccess(DomainModel response) {
                // Only a response of type Penny is handled as a result; any other response just
                // hides the loader.
                if (WebServiceResponse.assertResponse(response, Penny.class) && getActivity() != null) {
                    Penny penny = (Penny) response;
                    showLoading(false);
                    // On success the sheet closes before the listener runs, and the listener gets
                    // the e-NACH flag in the bundle.
                    if (penny.isSuccess()) {
                        dismiss();
                        if (mBottomSheetClickListener != null) {
                            extraBundle.putBoolean(ENACH_AVAILABLE, penny.isEnachAvailable());
                            mBottomSheetClickListener.onBottomSheetClick(ACTION_CONFIRM_AMOUNT, extraBundle);
                        }
                    } else {
                        String message = penny.getMessage();
                        int attempts_left = penny.getPennyDropVerificationLeft();
                        // On a rejected amount, the server's remaining count replaces the local
                        // one, and both spinners return to the placeholder. Those setSelection(0)
                        // callbacks are ignored, so the alpha set here stays at 0.5.
                        pennyDropVerificationLeft = attempts_left;
                        ViewUtils.showErrorToast(getActivity(), message);
                        selectedRupees = "";
                        selectedPaisa = "";
                        btnAction.setAlpha(0.5f);
                        mSpinnerRupees.setSelection(0);
                        mSpinnerPaisa.setSelection(0);
                        populatePennyDropAttempts();
                    }
                } else if (getActivity() != null) {
                    showLoading(false);
                }
            }

            @Override
            public void onFailure(DomainErrors errors) {
                // Errors are shown only while the sheet is visible and attached, because
                // showLoading and the toast need its views and activity.
                if (isVisible() && isAdded() && getActivity() != null) {
                    showLoading(false);
                    String errorMessage = WebServiceResponse.getErrorMessage(getActivity(), errors);
                    ViewUtils.showErrorToast(getActivity(), errorMessage);
                }
            }
        });

    }

    @Override
    public boolean isFullScrollAllowed() {
        return true;
    }
}
