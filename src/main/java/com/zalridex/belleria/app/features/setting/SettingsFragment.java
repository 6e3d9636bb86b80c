/*
 * Drives the settings screen for the signed-in customer: it shows name, email, phone and profile
 * picture, replaces the picture from the camera or gallery and uploads it, sets or removes the PIN
 * passcode, toggles biometric unlock, and opens invite code and logout. onCreate builds the image
 * model and passcode service, onCreateView binds the views and wires the click handlers, and
 * onViewCreated then narrows which panes are visible from the stored application state and app
 * configuration. Picture, PIN and in-app auth results come back through onActivityResult by
 * request code, and a separate registered launcher handles results tagged with a source and
 * reason. Customer data, PIN and biometric flags all live in the preferences object reached
 * through MTApplication, so the UI re-reads them there rather than keeping its own copy.
 */
package com.zalridex.belleria.app.features.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.facebook.FacebookSdk;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.models.session.BasicUserInfo;
import com.belleria.models.session.LogoutObserver;
import com.belleria.repository.picasso.PicassoUseCase;
import com.belleria.repository.session.UserManager;
import com.belleria.supplements.helper.Activities;
import com.belleria.supplements.helper.ActivityHelperKt;
import com.zalridex.biometrics.BiometricAuthCallback;
import com.zalridex.biometrics.BiometricDialog;
import com.zalridex.biometrics.BiometricHelper;
import com.zalridex.common.camera.CameraActivity;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.api.AvatarService;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionableItem;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.AspectRatio;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.feature.passcode.api.PasscodeService;
import com.zalridex.belleria.app.libs.base.manager.AppMode;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.manager.UserSessionProvider;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.ImageModel;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FileUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.InviteCodeActivity;
import com.zalridex.belleria.app.view.fragment.ImageSourceDialogFragment;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.squareup.picasso.Callback;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.PermissionRequest;
import timber.log.Timber;

/**
 * Acts as the image source handler, so the chooser dialog calls back into onSelectFromCamera,
 * onSelectFromGallery and onViewImage. It also acts as the biometric callback, so each outcome of
 * the biometric dialog lands in the onAuth methods, which only move the switch.
 */
public class SettingsFragment extends Hilt_SettingsFragment
                              implements ImageSourceDialogFragment.ImageSourceHandler, BiometricAuthCallback {

    /**
     * Passed as the flag to in-app auth and compared against the IN_APP_AUTH_KEY extra in
     * onActivityResult. A match there opens PIN setup.
     */
    public static final String KEY_SET_PIN = "SET_PIN";
    /**
     * Counterpart flag for PIN removal. A match in onActivityResult runs deletePasscode.
     */
    public static final String KEY_DELETE_PIN = "DELETE_PIN";
    /**
     * Serves both as the analytics label in permission events and as the tag for the rationale
     * dialogs.
     */
    private static final String TAG = SettingsFragment.class.getSimpleName();
    /**
     * This and the next two injected fields are read in onCreateView and later. userManager is
     * only used for logging, userSessionProvider performs logout, and picassoUseCase loads the
     * remote profile image.
     */
    @Inject
    public UserManager userManager;
    @Inject
    public UserSessionProvider userSessionProvider;
    @Inject
    public PicassoUseCase picassoUseCase;
    /**
     * Created in onCreateView. showLoading uses it without a null check, so it may only be called
     * after the view exists. hideLoading tolerates null.
     */
    private ProgressDialog mLoadingProgress;
    /**
     * Rebuilt each time the biometrics pane is tapped while the switch is off. onDestroyView
     * dismisses it.
     */
    private BiometricDialog mBiometricManager;
    private TextView mTxtName, mTxtVersionName;
    private CircularImageView mImgProfile;
    private FloatingActionButton mFabEditProfileImage;
    private EditText mEdtPhone;
    private ImageView mImgEditPhone;
    private EditText mEdtEmail;
    private ImageView mImageEditEmail;
    private ProgressBar mImageLoadingProgress;
    private RelativeLayout mPaneSetPasscode, mPaneEmail, mPanePhone, mPaneInviteCode, mPaneLogout;
    private View mDividerSetPasscode, mDividerInviteCode;
    //   Uri names and paths
    private Uri mImageUri;
    /**
     * takeProfilePicture sets this before the camera starts, and case 16 sets it for a picked
     * image. Case 2 decodes the captured photo from this path, so the field must still hold it
     * when the camera result arrives.
     */
    private String mCurrentPhotoPath;
    /**
     * Created once in onCreate. Each image branch in onActivityResult sets its file path to the
     * saved picture and then hands it to uploadSelfie.
     */
    private ImageModel mAvatarImage;
    private RelativeLayout mPaneRemovePasscode;
    /**
     * Built in onCreate with the hosting activity and used only by deletePasscode.
     */
    private PasscodeService mPasscodeService;
    private EmailUpdateDialogFragment emailUpdateDialogFragment;
    private View mBiometricsPane;
    private SwitchCompat mBiometricsSwitch;
    /**
     * Registered as a field initializer, which happens during construction;
     * registerForActivityResult must be called before the fragment reaches STARTED. Only RESULT_OK
     * results are handled. If the reason or source extra is missing, it defaults to an empty
     * string, matches none of the checks, and nothing else happens.
     */
    public ActivityResultLauncher<Intent> startActivityForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Timber.d("onActivityResult:%s %s", result.getResultCode(), result.getData());
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Bundle extras = result.getData()
                                .getExtras();
                        String reason = extras.getString("EXTRA_REASON", "");
                        String source = extras.getString("EXTRA_SOURCE", "");
                        Timber.d("reason:%s source:%s", reason, source);
                        // The two reason checks are independent, and logout runs for any result
                        // tagged SOURCE_SETTING, even if the reason matches neither. For example,
                        // source SOURCE_SETTING with reason REASON_TO_UPDATE_EMAIL sends
                        // MSG_TYPE_EMAIL_CHANGE and then logs out.
                        if ("SOURCE_SETTING".equals(source)) {
                            if ("REASON_TO_UPDATE_MOBILE".equals(reason)) {
                                MessageModel model = MessageModel.create("MSG_TYPE_PHONE_NUMBER_CHANGE", null);
                                MessageTask.execute(requireActivity(), model);
                            }

                            if ("REASON_TO_UPDATE_EMAIL".equals(reason)) {
                                MessageModel model = MessageModel.create("MSG_TYPE_EMAIL_CHANGE", null);
                                MessageTask.execute(requireActivity(), model);
                            }
                            logout();
                        }
                    }
                }
            });
    /**
     * Attached to the profile image after a camera capture, replacing the onViewImage listener. It
     * opens the viewer on the profile image Uri stored in preferences instead of probing the local
     * image files.
     */
    private TextView.OnClickListener mViewImageClickListener = new TextView.OnClickListener() {

        @Override
        public void onClick(View view) {

            Uri selfiePath = MTApplication.getInstance()
                    .getPreferences()
                    .getProfileImageUri();
            Intent intent = PhotoViewActivity.createIntent(requireActivity(), getString(R.string.ci_profile_image), selfiePath);
            startActivity(intent);

        }
    };

    public static SettingsFragment newInstance() {

        return new SettingsFragment();
    }

    /**
     * Returns true only when the state is AIP-rejected or qual-blocked, reapply is allowed, and
     * reroute is not. For example, rejected with canReApply true and canReRoute false gives true,
     * but the same state with canReRoute true gives false. The state must be non-null; the caller
     * checks this.
     */
    private boolean shouldHideEditOptions(ApplicationState state) {

        return (state.isAipRejected() || state.isQualBlocked()) && MTApplication.getInstance()
                .getPreferences()
                .getCanReApply() && !MTApplication.getInstance()
                .getPreferences()
                .getCanReRoute();
    }

    /**
     * Shows the progress dialog and asks the server to delete the passcode. Both callbacks hide
     * the dialog before checking isAdded, so it is dismissed even when the fragment has been
     * detached.
     */
    private void deletePasscode() {

        showLoading(R.string.settings_deleting_passcode);
        mPasscodeService.delete(new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {

                hideLoading();
                if (!SettingsFragment.this.isAdded()) return;
                showToast(R.string.settings_failed_passcode_update);
            }

            @Override
            public void onSuccess(DomainModel model) {

                hideLoading();
                // The stored passcode and its hash are cleared before the isAdded check, so local
                // PIN state follows the server even if the screen is gone. Only the UI updates
                // below are skipped in that case.
                MTApplication.getInstance()
                        .getPreferences()
                        .setPasscode(null);
                PinLockManager.setPassCodeHash("");
                if (!SettingsFragment.this.isAdded()) return;
                mBiometricsPane.setVisibility(View.GONE);
                // The biometrics pane is shown only when a PIN is set (see onViewCreated), so
                // removing the PIN also turns biometric unlock off and hides its pane.
                MTApplication.getInstance().getPreferences().setBiometricsAuthEnabledStatus(false);
                showToast(R.string.settings_pin_removed);
                handlePasscodeVisibility();
            }
        });
    }

    /**
     * Recomputes the set and remove passcode panes from preferences. Called from onViewCreated,
     * after a successful delete, and after an in-app auth result.
     */
    private void handlePasscodeVisibility() {

        //set visibility
        ApplicationState applicationState = MTApplication.getInstance()
                .getPreferences()
                .getApplicationState();
        // Only in credit management do the panes depend on the PIN: with a PIN, only Remove shows;
        // without one, only Set shows. In every other state both are hidden.
        if (applicationState != null && applicationState.isInCreditManagement()) {
            if (MTApplication.getInstance()
                    .getPreferences()
                    .isPinSet()) {
                mPaneSetPasscode.setVisibility(View.GONE);
                mPaneRemovePasscode.setVisibility(View.VISIBLE);
            }
            else {
                mPaneSetPasscode.setVisibility(View.VISIBLE);
                mPaneRemovePasscode.setVisibility(View.GONE);
            }
        }
        else {
            mPaneSetPasscode.setVisibility(View.GONE);
            mPaneRemovePasscode.setVisibility(View.GONE);
        }

        //set for RBL
        if (PartnerSpecific.condition(BelleRiaPartner.RBL) &&
                MTPreferencesManager.getInstance(getActivity()).isRblSdkEnabled()) {
            mPaneSetPasscode.setVisibility(View.GONE);
            mPaneRemovePasscode.setVisibility(View.GONE);
            mBiometricsPane.setVisibility(View.GONE);
        }


        hideResetPasscodeOption();
    }

    private void hideLoading() {

        if (mLoadingProgress != null) {
            mLoadingProgress.dismiss();
        }
    }

    /**
     * Scans the stored actionable items and hides the remove passcode pane when any item has type
     * upi_details. Duplicate matches just hide it again, and an empty list leaves the pane as it
     * was. This method never makes the pane visible.
     */
    private void hideResetPasscodeOption() {

        List<ActionableItem> actionableItemList = MTPreferencesManager.getInstance(requireActivity())
                .getActionableItemList();
        for (ActionableItem actionableItem : actionableItemList) {
            if ("upi_details".equals(actionableItem
                    .getType())) {
                mPaneRemovePasscode.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Delegates to the session provider. willLogout closes any progress dialog. didLogout finishes
     * the hosting activity only while this fragment is still attached. The error callback returns
     * without any visible action.
     */
    private void logout() {

        userSessionProvider.logout(requireActivity(), new LogoutObserver() {
            @Override
            public void onLogoutError() {

                if (!isAdded()) return;
            }

            @Override
            public void willLogout() {

                hideLoading();
            }

            @Override
            public void didLogout() {

                if (!isAdded()) return;
                requireActivity().finish();
            }
        });
    }

    /**
     * Returns silently when the activity is finishing. requireActivity throws when the fragment is
     * not attached, so call this only while attached. Each call replaces the dialog message with
     * the given string resource.
     */
    private void showLoading(int message) {

        if (requireActivity() == null || requireActivity().isFinishing()) return;
        mLoadingProgress.setMessage(getString(message));
        mLoadingProgress.show();
    }

    /**
     * Shows a long toast only while the fragment is added, so network callbacks that arrive after
     * detach produce no toast.
     */
    private void showToast(int messageId) {

        if (requireActivity() != null && isAdded()) {
            Toast.makeText(requireActivity(), getString(messageId), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Sends the image model together with the customer read from preferences to the avatar
     * service. Success needs no UI work, because the caller has already displayed the new picture.
     * Failure shows the server message, or error_update_failed as a fallback, and only while
     * added. The local picture stays in place either way.
     */
    private void uploadSelfie(ImageModel imageModel) {

        Customer customer = MTApplication.getInstance()
                .getPreferences()
                .getCustomer();
        new AvatarService(getContext())
                .create(null, new DomainCallback() {
                    @Override
                    public void onSuccess(DomainModel model) {}

                    @Override
                    public void onFailure(DomainErrors errors) {

                        if (!SettingsFragment.this.isAdded()) return;
                        String message = WebServiceResponse.getErrorMessage(requireActivity(), errors, R.string.error_update_failed);
                        ViewUtils.showErrorToast(requireActivity(), message);
                    }
                }, imageModel, customer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook SDK request codes are forwarded to the email dialog when it exists. The switch
        // below still runs afterwards, so one code can reach both.
        if (FacebookSdk.isFacebookRequestCode(requestCode) && emailUpdateDialogFragment != null) {
            emailUpdateDialogFragment.onActivityResult(requestCode, resultCode, data);
        }
        switch (requestCode) {

            // Matches the request code that takeProfilePicture uses to launch the camera. The
            // photo is decoded from mCurrentPhotoPath, scaled, corrected for orientation from that
            // file, written back over the same file, then reloaded from disk for display and
            // uploaded. Any exception along the way shows the error toast, and steps not yet
            // reached are skipped.
            case 2:
                if (resultCode == Activity.RESULT_OK) {

                    try {

                        Bitmap resizedBitmap = ImageUtils.getScaledBitmap(BitmapFactory.decodeFile(mCurrentPhotoPath));

                        Bitmap finalResizeBitmap = ImageUtils.adjustImageOrientation(resizedBitmap, mCurrentPhotoPath);
                        mImgProfile.setOnClickListener(mViewImageClickListener);
                        ImageUtils.saveBitmap(finalResizeBitmap, mCurrentPhotoPath, 50); // Overwriting the bitmap image as file path unchanged

                        // The bitmap is recycled once it is saved, because the displayed image is
                        // re-read from the file. Nothing may touch this bitmap after recycle.
                        if (finalResizeBitmap != null) {
                            finalResizeBitmap.recycle();
                        }

                        Bitmap updatedBitmap = ImageUtils.getBitmapFromFilePath(requireActivity(), mCurrentPhotoPath);

                        mImgProfile.setImageBitmap(updatedBitmap);

                        mAvatarImage.setFilePath(mCurrentPhotoPath);

                        // Set profile updated to true
                        MTApplication.getInstance()
                                .getPreferences()
                                .setProfileImageUpdated(true);

                        // The camera branch sets both the updated and changed flags. The
                        // picked-image branch below sets only the updated flag.
                        MTApplication.getInstance()
                                .getPreferences()
                                .setProfileImageChanged(true);

                        uploadSelfie(mAvatarImage);

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        showToast(R.string.error_update_failed);
                    }
                }

                break;

            case 16: {

                // Runs for every result code, before the RESULT_OK check.
                PinLockManager.getInstance()
                        .setPinLockTrigger(false, false);

                if (resultCode == Activity.RESULT_OK) {

                    try {
                        mImageUri = data.getData();
                        // The picked image is written to the same type-3 path the camera uses.
                        // onCreateView and onViewImage check that path first, so the latest
                        // picture wins when the screen is next opened.
                        mCurrentPhotoPath = ImageUtils.getFilePathForType(3);

                        // The image is read through the content resolver from the Uri in the
                        // result. data must be non-null here, and the catch below turns any
                        // failure into the error toast.
                        Bitmap gBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), mImageUri);
                        Bitmap ScaledBitmap = ImageUtils.getScaledBitmap(gBitmap);
                        ImageUtils.saveBitmap(ScaledBitmap, mCurrentPhotoPath, 90); // Overwriting the bitmap image as file path unchanged

                        // The scaled bitmap is released after saving, as in the camera branch, and
                        // the display is reloaded from the file.
                        if (ScaledBitmap != null) {
                            ScaledBitmap.recycle();
                        }

                        Bitmap updatedBitmap = ImageUtils.getBitmapFromFilePath(requireActivity(), mCurrentPhotoPath);
                        mImgProfile.setImageBitmap(updatedBitmap);
                        mAvatarImage.setFilePath(mCurrentPhotoPath);

                        // Set profile updated to true
                        MTApplication.getInstance()
                                .getPreferences()
                                .setProfileImageUpdated(true);

                        uploadSelfie(mAvatarImage);


                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        showToast(R.string.error_update_failed);
                    }
                }
                break;
            }
            // Result of the in-app authentication started from the passcode panes. RESULT_DISMISS is
            // ignored without a message. Any other non-OK code except RESULT_PIN_SET shows a failure
            // toast and stops. RESULT_PIN_SET shows the "PIN set" toast, reveals the biometrics pane,
            // then continues through the same steps as RESULT_OK.
            case 9: {
                if (resultCode != Activity.RESULT_OK) {

                    if (resultCode == PinLockActivity.RESULT_DISMISS) {
                        return;
                    }

                    if (resultCode != PinLockActivity.RESULT_PIN_SET) {
                        showToast(R.string.error_in_app_auth_failed);
                        return;
                    }

                    showToast(R.string.settings_pin_set);
                    mBiometricsPane.setVisibility(View.VISIBLE);
                }
                // This is reached on RESULT_OK or RESULT_PIN_SET. The PIN-lock choice is recorded,
                // the divider is shown, and the panes are recomputed before acting on the flag. A
                // missing or unknown IN_APP_AUTH_KEY only refreshes the panes. For example,
                // RESULT_PIN_SET with no flag shows the toast, reveals biometrics, and refreshes.
                MTApplication.getInstance()
                        .getPreferences()
                        .setPinLockActionSelected(true);
                //set visibility
                mDividerSetPasscode.setVisibility(View.VISIBLE);
                handlePasscodeVisibility();
                String inAppAuthFlag = data.getStringExtra("IN_APP_AUTH_KEY");
                if (KEY_SET_PIN.equals(inAppAuthFlag)) {
                    PinLockActivity.start(requireActivity(),
                            PinLockFragment.PinLockViewType.SET_PIN);
                }
                else if (KEY_DELETE_PIN.equals(inAppAuthFlag)) {
                    deletePasscode();
                }
                break;
            }
        }
    }

    /**
     * The biometric callbacks only move the switch: success checks it, and cancel, failure, error
     * and internal error uncheck it. The switch listener stores every change, so each outcome also
     * updates the saved biometrics status.
     */
    @Override
    public void onAuthCancelled() {

        mBiometricsSwitch.setChecked(false);
    }

    /**
     * The info toast is shown only while added. The switch is still unchecked after that guard.
     */
    @Override
    public void onAuthError(int errorCode, CharSequence errString) {

        if (!isAdded()) return;
        ViewUtils.showInfoToast(requireActivity(), R.string.fingerprint_generic_error);
        mBiometricsSwitch.setChecked(false);
    }

    @Override
    public void onAuthFailed() {

        mBiometricsSwitch.setChecked(false);
    }

    /**
     * Help messages are only logged. The switch keeps its state while the dialog stays open.
     */
    @Override
    public void onAuthHelp(int helpCode, CharSequence helpString) {

        Timber.tag("BiometricAuthSettings")
                .d("onAuthHelp : %s", helpString);
    }

    @Override
    public void onAuthSuccessful() {

        mBiometricsSwitch.setChecked(true);
    }

    @Override
    public void onBiometricAuthInternalError(String error) {

        mBiometricsSwitch.setChecked(false);
    }

    /**
     * Runs before onCreateView, so the image model and passcode service exist before any click
     * handler or result can use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mAvatarImage = new ImageModel();
        mPasscodeService = new PasscodeService(requireActivity());
    }

    /**
     * Binds every view, fills the customer details and wires all pane click handlers. Which panes
     * stay visible is decided later in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        mTxtName = (TextView) view.findViewById(R.ViewIds.txt_settings_name);
        mImgProfile = (CircularImageView) view.findViewById(R.ViewIds.img_settings_profile);
        mFabEditProfileImage = (FloatingActionButton) view.findViewById(R.ViewIds.fab_profile_edit);
        mEdtPhone = (EditText) view.findViewById(R.ViewIds.edt_settings_phone);
        mImgEditPhone = (ImageView) view.findViewById(R.ViewIds.img_settings_phone_edit);
        mEdtEmail = (EditText) view.findViewById(R.ViewIds.edt_settings_email);
        mImageEditEmail = (ImageView) view.findViewById(R.ViewIds.img_settings_email_edit);
        mPaneEmail = (RelativeLayout) view.findViewById(R.ViewIds.pane_settings_email_parent);
        mPanePhone = (RelativeLayout) view.findViewById(R.ViewIds.pane_settings_phone_parent);
        mPaneSetPasscode = (RelativeLayout) view.findViewById(R.ViewIds.pane_settings_passcode_set_parent);
        mPaneRemovePasscode = (RelativeLayout) view.findViewById(R.ViewIds.pane_settings_passcode_remove_parent);
        mPaneInviteCode = (RelativeLayout) view.findViewById(R.ViewIds.pane_settings_invite_code_parent);
        mPaneLogout = (RelativeLayout) view.findViewById(R.ViewIds.pane_settings_logout_parent);
        mTxtVersionName = (TextView) view.findViewById(R.ViewIds.txt_settings_version);
        mDividerSetPasscode = (View) view.findViewById(R.ViewIds.divider_settings_passcode_set);
        mDividerInviteCode = (View) view.findViewById(R.ViewIds.divider_settings_invite_code_set);
        mBiometricsPane = (View) view.findViewById(R.ViewIds.pane_settings_biometrics_switch);
        mBiometricsSwitch = (SwitchCompat) view.findViewById(R.ViewIds.biometrics_settings_switch);

        mImageLoadingProgress = (ProgressBar) view.findViewById(R.ViewIds.progress_settings);

        // The spinner starts visible. Each image branch below hides it; the Picasso branch hides
        // it in both callbacks, so it clears whether the load succeeds or fails.
        mImageLoadingProgress.setVisibility(View.VISIBLE);

        // INVISIBLE rather than GONE keeps the button's layout space outside credit management.
        mFabEditProfileImage.setVisibility(AppMode.isCreditManagement() ? View.VISIBLE : View.INVISIBLE);

        // Created here rather than in onCreate, so showLoading is usable only after the view has
        // been created.
        mLoadingProgress = new ProgressDialog(requireActivity());
        mLoadingProgress.setMessage(getString(R.string.settings_updating));
        Drawable progress_drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_progress_bar_circular);
        mLoadingProgress.setIndeterminateDrawable(progress_drawable);

        Customer customer = MTApplication.getInstance()
                .getPreferences()
                .getCustomer();
        if (customer == null) { // Hide the details if not available and prevent crash
            mPaneEmail.setVisibility(View.GONE);
            mPanePhone.setVisibility(View.GONE);
            mPaneLogout.setVisibility(View.GONE);
            mPaneRemovePasscode.setVisibility(View.GONE);
        }
        else {

            // The user info from userManager is only logged. The visible fields come from the
            // stored Customer.
            BasicUserInfo userInfo = userManager.getUserInfo();
            Timber.d("Email:%s Phone:%s", userInfo.getEmailId(), userInfo.getPhone());
            mTxtName.setText(customer.getFullName());
            mEdtEmail.setText(customer.getEmail());
            mEdtPhone.setText(customer.getPhone());

            // Image priority: first the local type-3 file, then the type-0 file, then the
            // customer's image URL with a placeholder fallback. With none of these, the default
            // image stays and the spinner is hidden.
            if (ImageUtils.fileExists(ImageUtils.getFilePathForType(3))) {
                Bitmap updatedBitmap = ImageUtils.getBitmapFromFilePath(requireActivity(), ImageUtils.getFilePathForType(3));
                mImgProfile.setImageBitmap(updatedBitmap);
                mImageLoadingProgress.setVisibility(View.GONE);
            }
            else if (ImageUtils.fileExists(ImageUtils.getFilePathForType(0))) {
                Bitmap updatedBitmap = ImageUtils.getBitmapFromFilePath(requireActivity(), ImageUtils.getFilePathForType(0));
                mImgProfile.setImageBitmap(updatedBitmap);
                mImageLoadingProgress.setVisibility(View.GONE);
            }
            else if (!TextUtils.isEmpty(customer.getImageUrl())) {

                Drawable fallBackDrawable = ContextCompat.getDrawable(mImgProfile.getContext(), R.drawable.ic_account_circle_placeholder);

                picassoUseCase.provider()
                        .load(mImgProfile, fallBackDrawable, customer.getImageUrl(), new Callback() {
                            @Override
                            public void onSuccess() {

                                mImageLoadingProgress.setVisibility(View.GONE);
                            }


                            @Override
                            public void onError(Exception e) {

                                mImageLoadingProgress.setVisibility(View.GONE);
                            }
                        });
            }
            else {
                mImageLoadingProgress.setVisibility(View.GONE);
            }

            mImgProfile.setOnClickListener(view1 -> onViewImage());
            // The edit button opens the image source chooser with this fragment as the handler.
            // The user's choice comes back through onSelectFromCamera or onSelectFromGallery.
            mFabEditProfileImage.setOnClickListener(view1 -> ImageSourceDialogFragment.show(getFragmentManager(), SettingsFragment.this, true, true, false));


        }
        // With no stored passcode, or an empty raw passcode, PIN setup opens directly. Otherwise
        // the user must pass in-app auth first, and KEY_SET_PIN travels with that request so the
        // result handler knows to open setup.
        mPaneSetPasscode.setOnClickListener((view1) -> {

            if (MTApplication.getInstance()
                    .getPreferences()
                    .getPasscode() == null || TextUtils.isEmpty(MTApplication.getInstance()
                    .getPreferences()
                    .getPasscode()
                    .getRawPasscode())) {
                PinLockActivity.start(requireActivity(), PinLockFragment.PinLockViewType.SET_PIN);
            }
            else {
                PinLockActivity.startInAppAuth(requireActivity(), getString(R.string.in_app_auth_set_passcode), KEY_SET_PIN);
            }
        });

        // Removal always goes through in-app auth. KEY_DELETE_PIN makes the result handler call
        // deletePasscode.
        mPaneRemovePasscode.setOnClickListener((view1) -> PinLockActivity.startInAppAuth(requireActivity(), getString(R.string.in_app_auth_delete_passcode), KEY_DELETE_PIN));

        mPaneInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(InviteCodeActivity.createIntent(requireActivity(), 0));
            }
        });

        mPaneLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows a confirm and cancel dialog. Only confirm logs out; cancel does nothing.
                MTAlertDialogFragment.showDoubleAction(requireActivity(), getFragmentManager(), R.string.logout, R.string.logout_confirm, R.string.logout, R.string.cancel, R.drawable.ic_action_bar_mt_white, new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                    @Override
                    public void onConfirm() {

                        logout();
                    }


                    @Override
                    public void onCancel() {}
                });
            }
        });

        String versionName;

        // The label is followed by a fixed version string. Builds that are not production releases
        // also get a number in parentheses. The result is rendered through Html.fromHtml.
        versionName = getString(R.string.settings_version) + " : 4.5.0";
        if (!AppUtils.isProductionRelease()) {
            versionName += " (451)";
        }
        mTxtVersionName.setText(Html.fromHtml(versionName));

        // Every change is written to preferences, including programmatic setChecked calls from the
        // biometric callbacks, onViewCreated and the pane tap below.
        mBiometricsSwitch.setOnCheckedChangeListener((view1, isChecked) -> MTApplication.getInstance().getPreferences().setBiometricsAuthEnabledStatus(isChecked));

        // With the switch off, a tap opens the biometric dialog, and the switch only turns on
        // through onAuthSuccessful. With the switch on, a tap turns it off immediately, with no
        // authentication.
        mBiometricsPane.setOnClickListener((view1) -> {

            if (!mBiometricsSwitch.isChecked()) {
                mBiometricManager = new BiometricDialog.Builder(requireActivity())
                        .setTitle(getString(R.string.fingerprint_auth_title))
                        .setDescription(getString(R.string.fingerprint_auth_description))
                        .setNegativeButtonText(getString(R.string.cancel))
                        .build();
                mBiometricManager.show(SettingsFragment.this, true);
            } else {
                mBiometricsSwitch.setChecked(false);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {

        // Dismisses any biometric dialog still showing so it does not outlive the fragment's view.
        super.onDestroyView();
        if (mBiometricManager != null) {
            mBiometricManager.dismiss();
        }
    }

    /**
     * This and onNeverAskAgainStorage only record an analytics event tagged with TAG.
     */
    public void onNeverAskAgain() {

        AnalyticsManager.trackPermissionAction("Permission Camera : Never Ask", TAG);
    }

    public void onNeverAskAgainStorage() {

        AnalyticsManager.trackPermissionAction("Permission Storage : Never Ask", TAG);
    }

    /**
     * Records the denial and shows a snackbar. Its button records a second event and opens the
     * app's system settings page.
     */
    public void onPermissionDenied() {

        AnalyticsManager.trackPermissionAction("Permission Camera : Deny", TAG);
        ViewUtils.showSnackBar(getView(), getResources().getString(R.string.permission_camera_default_message), getString(R.string.permission_button_settings), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsManager.trackPermissionAction("Permission Camera : Setting", TAG);
                ViewUtils.openSettingApp(requireActivity());
            }
        });
    }

    /**
     * Storage counterpart of onPermissionDenied, with its own message and analytics labels.
     */
    public void onPermissionDeniedStorage() {

        AnalyticsManager.trackPermissionAction("Permission Storage : Deny", TAG);
        ViewUtils.showSnackBar(getView(), getResources().getString(R.string.permission_storage_message), getString(R.string.permission_button_settings), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AnalyticsManager.trackPermissionAction("Permission Storage : Setting", TAG);
                ViewUtils.openSettingApp(requireActivity());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the generated permissions dispatcher so it can finish the
        // checks it started in onSelectFromCamera and onSelectFromGallery.
        SettingsFragmentPermissionsDispatcher.onRequestPermissionsResult(SettingsFragment.this, requestCode, grantResults);
    }

    @Override
    public void onSelectFromCamera() {

        try {
            // Any exception from the checked camera request is recorded to Crashlytics instead of
            // propagating.
            SettingsFragmentPermissionsDispatcher.takeProfilePictureWithPermissionCheck(SettingsFragment.this);
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance()
                    .recordException(ex);
        }
    }

    @Override
    public void onSelectFromGallery() {

        // Unlike the camera path, an exception here is not caught.
        SettingsFragmentPermissionsDispatcher.takeGalleryPictureWithPermissionCheck(SettingsFragment.this);


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Both passcode panes start visible here. handlePasscodeVisibility below then decides
        // their final state.
        mPaneSetPasscode.setVisibility(View.VISIBLE);
        mPaneRemovePasscode.setVisibility(View.VISIBLE);

        // Phone and email edits both open the same plugin activity, and only the route extra
        // differs.
        mImgEditPhone.setOnClickListener(v -> {
            final Intent intent = ActivityHelperKt.intentTo(requireActivity(), Activities.INSTANCE.getFLUTTER_PLUGIN());
            intent.putExtra("EXTRA_PLUGIN_ROUTE", "/phone_change_native_route");
            startActivity(intent);
        });

        mImageEditEmail.setOnClickListener(v -> {
            final Intent intent = ActivityHelperKt.intentTo(requireActivity(), Activities.INSTANCE.getFLUTTER_PLUGIN());
            intent.putExtra("EXTRA_PLUGIN_ROUTE", "/email_update_route");
            startActivity(intent);
        });

        ApplicationState applicationState = MTApplication.getInstance()
                .getPreferences()
                .getApplicationState();
        if (applicationState != null) {
            // Because && binds tighter than ||, the icons are hidden when the status code is
            // within the range [20000.10000, 80000.10000) or when shouldHideEditOptions is true. A
            // null state leaves the icons visible.
            if (applicationState.isApplicationStatusCode(ApplicationState.Precision.GREATER_THAN_OR_EQUALS,
                    "20000.10000")
                    && applicationState.isApplicationStatusCode(ApplicationState.Precision.LESSER_THAN,
                    "80000.10000") || shouldHideEditOptions(applicationState)) {
                mImageEditEmail.setVisibility(View.INVISIBLE);
                mImgEditPhone.setVisibility(View.INVISIBLE);
            }
        }

        // Invite code is hidden outside the BelleRia flavor, after AIP success, or in credit
        // management. The referral check below sets the pane again and decides its final
        // visibility. The divider keeps whatever this step set.
        if (!Build.isBelleRiaFlavor() || (applicationState != null && applicationState.isAipSuccess())
                || (applicationState != null && applicationState.isInCreditManagement())) {
            mPaneInviteCode.setVisibility(View.GONE);
            mDividerInviteCode.setVisibility(View.GONE);
        }
        // The biometrics pane is shown only when the device supports biometrics and a PIN is set.
        // handlePasscodeVisibility may still hide it under the partner condition.
        if (BiometricHelper.isBiometricAvailable(requireActivity()) &&
                MTApplication.getInstance().getPreferences().isPinSet()) {
            mBiometricsPane.setVisibility(View.VISIBLE);
        } else {
            mBiometricsPane.setVisibility(View.GONE);
        }

        handlePasscodeVisibility();

        AppConfiguration mAppConfiguration = ConfigurationManager.getInstance()
                .getAppConfiguration();

        // This referral check runs last, so it alone decides whether the invite pane is visible. A
        // null configuration hides the pane.
        if (null != mAppConfiguration && mAppConfiguration.isReferralEnabled()) {
            mPaneInviteCode.setVisibility(View.VISIBLE);
        } else {
            mPaneInviteCode.setVisibility(View.GONE);
        }

        // Restores the switch from the stored status. The change listener then writes that same
        // value back.
        mBiometricsSwitch.setChecked(MTApplication.getInstance().getPreferences().getBiometricsEnabledStatus());

    }

    /**
     * The viewer defaults to the customer's image URL. A local type-3 file, or failing that a
     * type-0 file, replaces it with a file Uri. If building that Uri throws, the exception is
     * recorded and the URL intent is kept. The stored customer is dereferenced, so it must exist.
     */
    @Override
    public void onViewImage() {

        Intent intent = PhotoViewActivity.createIntent(requireActivity(), getString(R.string.ci_profile_image), MTApplication.getInstance()
                .getPreferences()
                .getCustomer()
                .getImageUrl());
        if (ImageUtils.fileExists(ImageUtils.getFilePathForType(3))) {
            try {
                Uri selfiePath = FileUtils.getFileUri(requireActivity(), ImageUtils.createImageFile(3));
                intent = PhotoViewActivity.createIntent(requireActivity(), getString(R.string.ci_profile_image), selfiePath);
            }
            catch (Exception e) {
                FirebaseCrashlytics.getInstance()
                        .recordException(e);
            }
        }
        else if (ImageUtils.fileExists(ImageUtils.getFilePathForType(0))) {
            try {
                Uri selfiePath = FileUtils.getFileUri(requireActivity(), ImageUtils.createImageFile(0));
                intent = PhotoViewActivity.createIntent(requireActivity(), getString(R.string.ci_profile_image), selfiePath);
            }
            catch (Exception e) {
                FirebaseCrashlytics.getInstance()
                        .recordException(e);
            }
        }

        startActivity(intent);
    }

    /**
     * Explains the camera permission. Allow records an analytics event and proceeds with the
     * request; Deny cancels it.
     */
    public void showRationale(final PermissionRequest request) {

        final MTAlertDialogFragment fragment =
                MTAlertDialogFragment.newInstance(getResources().getString(R.string.permission_camera_title), getResources().getString(R.string.permission_camera_explained_message), getString(R.string.permission_button_allow), getString(R.string.permission_button_deny), 0);
        fragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {

            @Override
            public void onCancel() {

                request.cancel();
            }

            @Override
            public void onConfirm() {

                AnalyticsManager.trackPermissionAction("Permission Camera : Rationale", TAG);
                request.proceed();
            }
        });
        fragment.show(getFragmentManager(), TAG);
    }

    /**
     * Storage counterpart of showRationale, with the same allow and deny handling.
     */
    public void showRationaleStorage(final PermissionRequest request) {

        final MTAlertDialogFragment fragment =
                MTAlertDialogFragment.newInstance(getResources().getString(R.string.permission_storage_title), getResources().getString(R.string.permission_storage_message), getString(R.string.permission_button_allow), getString(R.string.permission_button_deny), 0);
        fragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {

            @Override
            public void onCancel() {

                request.cancel();
            }

            @Override
            public void onConfirm() {

                AnalyticsManager.trackPermissionAction("Permission Storage : Rationale", TAG);
                request.proceed();
            }
        });
        fragment.show(getFragmentManager(), TAG);
    }

    /**
     * Passes this fragment to ImageUtils, which launches the picker. Exceptions are only printed.
     */
    public void takeGalleryPicture() {

        try {
            ImageUtils.getImageFromGallery(SettingsFragment.this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Configures the camera screen: default profile aspect ratio, flash off and portrait only.
     * Selfie mode is set from the locked AadhaarCard gender, where MALE and FEMALE select a mode
     * and any other value or a missing card leaves it unset. A type-3 file is then created, its
     * path and Uri are stored, and the camera is launched.
     */
    public void takeProfilePicture() {

        Intent intentCustomCamera = new Intent(requireActivity(), CameraActivity.class);

        //Get the aadhaar details from mPreferences to decide cropping mode selfie
        AadhaarCard aadhaarCard = MTApplication.getInstance()
                .getPreferences()
                .getLockedAadhaarCard();

        // Aspect ratio
        AspectRatio ratio = AspectRatio.defaultProfileImageAspectRatio();
        CameraActivity.setAspectRatio(intentCustomCamera, ratio.getWidth(), ratio.getHeight());

        // Flash mode
        CameraActivity.setFlashMode(intentCustomCamera, "off");

        // Screen orientation
        CameraActivity.setOrientation(intentCustomCamera, "ORIENTATION_PORTRAIT_ONLY");

        if (aadhaarCard != null && aadhaarCard.getGender() != null) {
            if ("MALE".equals(aadhaarCard.getGender())) {
                CameraActivity.setSelfieMode(intentCustomCamera, "SELFIE_MODE_MALE");
            }
            else if ("FEMALE".equals(aadhaarCard.getGender())) {
                CameraActivity.setSelfieMode(intentCustomCamera, "SELFIE_MODE_FEMALE");
            }
        }

        // Get camera facing
        CameraActivity.setCameraFacing(intentCustomCamera, 1);

        // File for storing the profile picture
        File profilePicture = null;
        try {
            profilePicture = ImageUtils.createImageFile(3);
            mCurrentPhotoPath = profilePicture.getAbsolutePath();
            mImageUri = FileUtils.getFileUri(requireActivity(), profilePicture);
        }
        catch (IOException e) {
            FirebaseCrashlytics.getInstance()
                    .recordException(new Exception("Unable to createTransaction profile image file (Custom Camera)", e));
        }


        // If creating the file failed, the exception has already been recorded and the camera is
        // not started. This call resolves to the Fragment method, not the launcher field of the
        // same name, so the result arrives in onActivityResult under code 2.
        if (profilePicture != null) {
            CameraActivity.setOutputUri(intentCustomCamera, FileUtils.getFileUri(requireActivity(), profilePicture));
            startActivityForResult(intentCustomCamera, 2);
        }

    }
}
