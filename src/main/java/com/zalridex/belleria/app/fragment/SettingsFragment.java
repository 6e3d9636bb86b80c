/*
 * Builds the settings screen from the customer stored in the application preferences: name, email,
 * phone and profile photo, plus panes for setting or removing a passcode, entering an invite code
 * and logging out. A photo change starts from the edit button, which opens
 * ImagePickerDialogFragment with this fragment as listener. The camera or gallery choice launches
 * an activity whose result returns to onActivityResult, where the image is scaled, saved to the
 * profile image path and shown. The passcode panes go through PinLockActivity first;
 * onActivityResult then either reopens it to set a PIN or calls deletePasscode. onCreate must run
 * before any result arrives, because the result handlers write into imageModel and deletePasscode
 * uses passcodeService.
 */
package com.zalridex.belleria.app.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.camera.CameraActivity;
import com.zalridex.common.framework.base.BaseFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.InviteCodeActivity;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.ImageModel;
import com.zalridex.belleria.app.business.service.PasscodeRepository;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.common.ui.view.ImagePickerDialogFragment;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.session.SessionManager;
import com.squareup.picasso.Callback;

import java.io.File;
import java.io.IOException;

/**
 * Serves as the image picker's listener, so the picker's camera, gallery and view-photo choices
 * come back into this fragment's own flows.
 */
public class SettingsFragment extends BaseFragment implements ImagePickerDialogFragment.ImagePickerListener {
    /**
     * Created in onCreate from the host activity; only deletePasscode uses it.
     */
    private PasscodeRepository passcodeService;

    private ProgressBar progressBar;
    private ProgressDialog progressDialog;
    private TextView nameText;
    private TextView versionText;
    private CircularImageView profileImage;
    /**
     * Receives the saved image path after a camera or gallery result; it is created in onCreate,
     * before any result can arrive.
     */
    private ImageModel imageModel;
    private Uri imageUri;
    /**
     * Set by openCamera before the camera starts and by the gallery branch before saving; the
     * camera result branch decodes the captured file from this path.
     */
    private String imagePath;
    private FloatingActionButton editFab;
    private EditText emailEdit;
    private EditText phoneEdit;
    private ImageView emailEditIcon;
    private ImageView phoneEditIcon;
    private RelativeLayout emailPane;
    private RelativeLayout phonePane;
    private RelativeLayout passcodeSetPane;
    private RelativeLayout passcodeRemovePane;
    private RelativeLayout inviteCodePane;
    private RelativeLayout logoutPane;
    private View passcodeSetDivider;
    private View inviteCodeDivider;
    /**
     * Opens the full-screen viewer on the URI stored in preferences; it is attached to the profile
     * image only after a camera capture, replacing the listener set in onCreateView.
     */
    private OnClickListener photoClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Uri uri = MTApplication.getInstance().getPreferences().getProfileImageUri();
            Intent photoIntent = PhotoViewActivity.createIntent(getActivity(),
                    getString(R.string.ci_profile_image), uri);
            startActivity(photoIntent);
        }
    };

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        nameText = (TextView) view.findViewById(R.id.txt_settings_name);
        profileImage = (CircularImageView) view.findViewById(R.id.img_settings_profile);
        editFab = (FloatingActionButton) view.findViewById(R.id.fab_profile_edit);
        phoneEdit = (EditText) view.findViewById(R.id.edt_settings_phone);
        phoneEditIcon = (ImageView) view.findViewById(R.id.img_settings_phone_edit);
        emailEdit = (EditText) view.findViewById(R.id.edt_settings_email);
        emailEditIcon = (ImageView) view.findViewById(R.id.img_settings_email_edit);
        emailPane = (RelativeLayout) view.findViewById(R.id.pane_settings_email_parent);
        phonePane = (RelativeLayout) view.findViewById(R.id.pane_settings_phone_parent);
        passcodeSetPane = (RelativeLayout) view.findViewById(R.id.pane_settings_passcode_set_parent);
        passcodeRemovePane = (RelativeLayout) view.findViewById(R.id.pane_settings_passcode_remove_parent);
        inviteCodePane = (RelativeLayout) view.findViewById(R.id.pane_settings_invite_code_parent);
        logoutPane = (RelativeLayout) view.findViewById(R.id.pane_settings_logout_parent);
        versionText = (TextView) view.findViewById(R.id.txt_settings_version);
        passcodeSetDivider = view.findViewById(R.id.divider_settings_passcode_set);
        inviteCodeDivider = view.findViewById(R.id.divider_settings_invite_code_set);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_settings);
        // The spinner starts visible and each branch of the image lookup below hides it: at once
        // for a local file or an empty URL, or from the loader callback on either success or
        // error.
        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's layout space when the credit management
        // flow flag is off.
        editFab.setVisibility(MTApplication.getInstance().getPreferences().isCreditManagementFlow() ? View.VISIBLE : View.INVISIBLE);
        // One dialog is reused for every long-running action; showProgress swaps its message each
        // time.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.settings_updating));
        progressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_progress_bar_circular));
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        if (customer == null) {
            emailPane.setVisibility(View.GONE);
            phonePane.setVisibility(View.GONE);
            logoutPane.setVisibility(View.GONE);
            passcodeRemovePane.setVisibility(View.GONE);
        } else {
            nameText.setText(customer.getName());
            emailEdit.setText(customer.getEmail());
            phoneEdit.setText(customer.getPhone());
            // A saved local profile file takes precedence over customer.getImageUrl(), so a photo
            // stored by onActivityResult is shown instead of the remote one.
            Bitmap b = null;
            // 3 identifies the profile image file
            if (ImageUtils.pathExists(ImageUtils.getImagePath(3))) {
                b = ImageUtils.getBitmapFromFilePath(getActivity(),
                        ImageUtils.getImagePath(3));
                profileImage.setImageBitmap(b);
                progressBar.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(customer.getImageUrl())) {
                // The placeholder fills the circle while the remote image loads.
                Drawable placeHolder = ContextCompat.getDrawable(profileImage.getContext(), R.drawable.ic_account_circle_placeholder);
                ImageLoader.getInstance().loadWithPlaceholder(getActivity(), profileImage, placeHolder, customer.getImageUrl(),
                        new Callback() {
                            @Override
                            public void onSuccess() {
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception exception) {
                                progressBar.setVisibility(View.GONE);
                            }
                        });
            } else {
                progressBar.setVisibility(View.GONE);
            }
            profileImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewPhotoSelected();
                }
            });
            editFab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user's choice comes back through onCameraSelected, onGallerySelected or
                    // onViewPhotoSelected on this fragment.
                    ImagePickerDialogFragment.show(getFragmentManager(), SettingsFragment.this,
                            true, true, false);
                }
            });
        }
        // Registered whether or not a customer is stored, so passcode setup stays reachable either
        // way.
        passcodeSetPane.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a non-empty cached passcode the user must authenticate first, and the
                // "SET_PIN" tag returns in the result extra so onActivityResult opens the set-PIN
                // screen afterwards; with none, that screen opens directly.
                if (MTApplication.getInstance().getPreferences().getPasscode() != null
                        && !TextUtils.isEmpty(MTApplication.getInstance().getPreferences().getPasscode().getRawPasscode())) {
                    PinLockActivity.startInAppAuth(getActivity(), getString(R.string.in_app_auth_set_passcode),
                            "SET_PIN");
                } else {
                    PinLockActivity.start(getActivity(), PinLockFragment.PinLockViewType.SET_PIN);
                }
            }
        });
        passcodeRemovePane.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal always requires in-app auth first; the "DELETE_PIN" tag makes
                // onActivityResult call deletePasscode once auth succeeds.
                PinLockActivity.startInAppAuth(getActivity(), getString(R.string.in_app_auth_delete_passcode),
                        "DELETE_PIN");
            }
        });
        inviteCodePane.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InviteCodeActivity.createIntent(getActivity(), 0));
            }
        });
        logoutPane.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout runs only on confirm; cancel does nothing.
                AlertDialogFragment.showWithIcon(getActivity(), getFragmentManager(),
                        R.string.logout, R.string.logout_confirm, R.string.logout, R.string.cancel,
                        R.drawable.ic_action_bar_mt_white, new InfoDialog.CancelListener() {
                            @Override
                            public void onConfirm() {
                                logout();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        String s = getString(R.string.settings_version) + " : 2.7.1";
        // Html.fromHtml lets the label string carry markup; the version number is appended to it
        // as plain text.
        versionText.setText(Html.fromHtml(s));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            if (resultCode != Activity.RESULT_OK) return;
            try {
                // The camera wrote its output to imagePath through the output URI set in
                // openCamera, so the bitmap is decoded from that file rather than from the intent
                // data.
                Bitmap b = BitmapFactory.decodeFile(imagePath);
                b = ImageUtils.scaleBitmap(b);
                // Orientation is read from the original file at imagePath, so this step comes
                // before saveBitmap writes back to that same path.
                b = ImageUtils.adjustImageOrientation(b, imagePath);
                profileImage.setOnClickListener(photoClickListener);
                ImageUtils.saveBitmap(b, imagePath, 50);
                if (b != null) {
                    // The working bitmap is freed and the saved file decoded again, so the image
                    // view shows exactly what was stored.
                    b.recycle();
                }
                b = ImageUtils.getBitmapFromFilePath(getActivity(), imagePath);
                profileImage.setImageBitmap(b);
                imageModel.setFilePath(imagePath);
                // Only records the change in preferences; nothing here sends the photo anywhere.
                MTApplication.getInstance().getPreferences().setProfileImageUpdated(true);
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.error_update_failed);
            }
        } else if (requestCode == ImageUtils.REQUEST_GALLERY_IMAGE) {
            // Runs before the result check, so the session ready flag is cleared for cancelled
            // picks as well.
            SessionManager.getInstance().setReady(false, false);
            if (resultCode != Activity.RESULT_OK) return;
            try {
                Bitmap b = null;
                // The gallery returns a content URI; its bitmap is read through the content
                // resolver and saved to the same profile path the camera uses, so both sources end
                // up in one file.
                imageUri = data.getData();
                imagePath = ImageUtils.getImagePath(3);
                b = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                b = ImageUtils.scaleBitmap(b);
                ImageUtils.saveBitmap(b, imagePath, 90);
                if (b != null) {
                    b.recycle();
                }
                b = ImageUtils.getBitmapFromFilePath(getActivity(), imagePath);
                profileImage.setImageBitmap(b);
                imageModel.setFilePath(imagePath);
                MTApplication.getInstance().getPreferences().setProfileImageUpdated(true);
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.error_update_failed);
            }
        } else if (requestCode == 9) {
            // RESULT_DISMISS ends silently. RESULT_PIN_SET shows a toast and then continues like
            // RESULT_OK. Any other code shows an auth-failure toast and stops.
            if (resultCode != Activity.RESULT_OK) {
                // 997: cancelled, 998: passcode set
                switch (resultCode) {
                    case PinLockActivity.RESULT_DISMISS:
                        return;
                    case PinLockActivity.RESULT_PIN_SET:
                        showToast(R.string.settings_pin_set);
                        break;
                    default:
                        showToast(R.string.error_in_app_auth_failed);
                        return;
                }
            }
            // Reached on RESULT_OK or after the PIN-set toast; for example a RESULT_PIN_SET result
            // shows the toast, breaks out of the switch, and still continues to read the action
            // extra below.
            MTApplication.getInstance().getPreferences().setSetPinLockActionSelected(true);
            // The remove pane and its divider become visible after any successful result,
            // whichever action was requested.
            passcodeRemovePane.setVisibility(View.VISIBLE);
            passcodeSetDivider.setVisibility(View.VISIBLE);
            // The extra holds the tag passed to startInAppAuth; a missing or unknown tag leaves
            // only the flag and visibility changes above.
            String action = data.getStringExtra("IN_APP_AUTH_KEY");
            if ("SET_PIN".equals(action)) {
                PinLockActivity.start(getActivity(), PinLockFragment.PinLockViewType.SET_PIN);
            } else if ("DELETE_PIN".equals(action)) {
                deletePasscode();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        passcodeSetPane.setVisibility(View.VISIBLE);
        passcodeRemovePane.setVisibility(View.VISIBLE);
        if (!MTApplication.getInstance().getPreferences().hasPasscode()) {
            passcodeRemovePane.setVisibility(View.GONE);
        }
        // The invite code pane shows only in the BelleRia flavor and only while no invite code is
        // stored.
        if (!MTApplication.isBelleRiaFlavor() || MTApplication.getInstance().getPreferences().getInviteCode() != null) {
            inviteCodePane.setVisibility(View.GONE);
            inviteCodeDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view, so both exist whenever onActivityResult or
        // deletePasscode runs.
        imageModel = new ImageModel();
        passcodeService = new PasscodeRepository(getActivity());
    }

    @Override
    public void onCameraSelected() {
        // Failures are only logged, so a failed launch leaves the screen unchanged with no message
        // to the user.
        try {
            openCamera();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onGallerySelected() {
        try {
            // The picked image returns under ImageUtils.REQUEST_GALLERY_IMAGE and is saved in
            // onActivityResult.
            ImageUtils.getImageFromGallery(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onViewPhotoSelected() {
        Intent photoIntent = PhotoViewActivity.createIntent(getActivity(),
                getString(R.string.ci_profile_image), MTApplication.getInstance().getPreferences().getCustomer().getImageUrl());
        if (ImageUtils.pathExists(ImageUtils.getImagePath(3))) {
            try {
                Uri uri = Uri.fromFile(ImageUtils.createImageFile(3));
                photoIntent = PhotoViewActivity.createIntent(getActivity(),
                        getString(R.string.ci_profile_image), uri);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        startActivity(photoIntent);
    }

    private void openCamera() {
        Intent cameraIntent = new Intent(getActivity(), CameraActivity.class);
        AadhaarCard card = MTApplication.getInstance().getPreferences().getAadhaarCard();
        CameraActivity.setAspectRatio(cameraIntent, 35, 45);
        CameraActivity.setCameraFacing(cameraIntent, 1);
        CameraActivity.setFlashMode(cameraIntent, "off");
        CameraActivity.setOrientation(cameraIntent, "ORIENTATION_PORTRAIT_ONLY");
        // Selfie mode is set only for a stored card whose gender is exactly "MALE" or "FEMALE"; a
        // null card, null gender or any other value leaves the camera's own default.
        if (card != null && card.getGender() != null) {
            if ("MALE".equals(card.getGender())) {
                CameraActivity.setSelfieMode(cameraIntent, "SELFIE_MODE_MALE");
            } else if ("FEMALE".equals(card.getGender())) {
                CameraActivity.setSelfieMode(cameraIntent, "SELFIE_MODE_FEMALE");
            }
        }
        File file = null;
        try {
            // Path and URI are recorded before launch because the result branch for code 2 reads
            // imagePath, not the returned intent; if the file cannot be created, nothing is
            // launched and only a log entry is written.
            file = ImageUtils.createImageFile(3);
            imagePath = file.getAbsolutePath();
            imageUri = Uri.fromFile(file);
        } catch (IOException e) {
            Crashlytics.logException(new Exception("Unable to create profile image file (Custom Camera)", e));
        }
        if (file != null) {
            CameraActivity.setOutputUri(cameraIntent, Uri.fromFile(file));
            startActivityForResult(cameraIntent, 2);
        }
    }

    private void logout() {
        // willLogout dismisses the dialog unconditionally, while the error and done callbacks
        // return early for a detached fragment, skipping the dismiss.
        showProgress(R.string.logging_out_ellipses);
        SessionManager.getInstance().logout(getActivity(), new SessionManager.LogoutListener() {
            @Override
            public void willLogout() {
                dismissProgress();
            }

            @Override
            public void onLogoutError() {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
            }

            @Override
            public void didLogout() {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                // Finishing the host activity closes the settings screen once logout completes.
                getActivity().finish();
            }
        });
    }

    private void deletePasscode() {
        // The dialog stays up until the repository calls back; both outcomes dismiss it first.
        showProgress(R.string.settings_deleting_passcode);
        passcodeService.deletePasscode(new EntityCallback() {
            @Override
            public void onSuccess(Entity entity) {
                handleSuccess(entity);
            }

            @Override
            public void onFailure(Failure failure) {
                handleFailure(failure);
            }

            // dismissProgress runs before the isAdded check, so the dialog closes even when the
            // fragment has been detached.
            public void handleFailure(Failure failure) {
                dismissProgress();
                if (!isAdded()) {
                    return;
                }
                showToast(R.string.settings_failed_passcode_update);
            }

            public void handleSuccess(Entity entity) {
                // The stored passcode and auth token are cleared before the isAdded check, so they
                // are reset even when the fragment is detached; only the toast and pane change
                // need an attached view.
                dismissProgress();
                // remove cached passcode
                MTApplication.getInstance().getPreferences().setPasscode(null);
                SessionManager.setAuthToken("");
                if (!isAdded()) {
                    return;
                }
                showToast(R.string.settings_pin_removed);
                passcodeRemovePane.setVisibility(View.GONE);
            }
        });
    }

    private void showProgress(@StringRes int messageResId) {
        // Skips silently when there is no activity or it is finishing, so no dialog is shown over
        // a closing window.
        if (getActivity() != null) {
            if (getActivity().isFinishing()) {
                return;
            }
            progressDialog.setMessage(getString(messageResId));
            progressDialog.show();
        }
    }

    private void dismissProgress() {
        // Guards callers that run before onCreateView has created the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showToast(@StringRes int messageId) {
        // A toast for a detached fragment, or one with no activity, is dropped, since getString
        // needs an attached fragment.
        if (getActivity() != null) {
            if (!isAdded()) {
                return;
            }
            Toast.makeText(getActivity(), getString(messageId), Toast.LENGTH_LONG).show();
        }
    }
}
