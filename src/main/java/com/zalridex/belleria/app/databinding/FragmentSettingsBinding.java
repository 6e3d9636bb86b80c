/*
 * Gives typed access to the views of the settings screen layout, whose root is a ScrollView
 * holding a biometrics switch, email and phone fields, setting panes, images, a progress bar and
 * text labels. Both inflate overloads inflate the layout and hand its root to bind, and bind is
 * the only caller of the private constructor. bind looks up every view by id in a fixed order and
 * stops at the first one it cannot find, so any binding it returns has all forty view references
 * filled. The object keeps no state other than these final references.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.CircularImageView;

/**
 * All public fields are final and are set once in the constructor, so a binding always points at
 * the view tree it was built from; a new tree needs a new bind call.
 */
public final class FragmentSettingsBinding {
    /**
     * This is the same object that was passed to bind, cast to ScrollView; every other field was
     * found by searching beneath it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The AndroidX appcompat SwitchCompat type, not the platform Switch; bind casts the view at
     * this id to this type.
     */
    @NonNull
    public final SwitchCompat biometricsSettingsSwitch;

    @NonNull
    public final View dividerSettingsBiometrics;

    @NonNull
    public final View dividerSettingsInviteCodeSet;

    @NonNull
    public final View dividerSettingsPasscodeSet;

    @NonNull
    public final EditText edtSettingsEmail;

    @NonNull
    public final EditText edtSettingsPhone;

    /**
     * Material Components floating action button; the view in the layout must be this class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final FloatingActionButton fabProfileEdit;

    @NonNull
    public final ImageView imgSettingsBiometrics;

    @NonNull
    public final ImageView imgSettingsEmail;

    @NonNull
    public final ImageView imgSettingsEmailEdit;

    @NonNull
    public final ImageView imgSettingsInviteCode;

    @NonNull
    public final ImageView imgSettingsLogo;

    @NonNull
    public final ImageView imgSettingsLogout;

    @NonNull
    public final ImageView imgSettingsPasscodeRemove;

    @NonNull
    public final ImageView imgSettingsPasscodeSet;

    @NonNull
    public final ImageView imgSettingsPhone;

    @NonNull
    public final ImageView imgSettingsPhoneEdit;

    /**
     * The app's own CircularImageView rather than a plain ImageView, so code can use its extra
     * methods without casting.
     */
    @NonNull
    public final CircularImageView imgSettingsProfile;

    /**
     * Each setting has a pair of panes: a LinearLayout plus a RelativeLayout named with Parent, or
     * with Switch for biometrics; each field's declared type is the type bind requires at that id.
     */
    @NonNull
    public final LinearLayout paneSettingsBiometrics;

    @NonNull
    public final RelativeLayout paneSettingsBiometricsSwitch;

    @NonNull
    public final LinearLayout paneSettingsEmail;

    @NonNull
    public final RelativeLayout paneSettingsEmailParent;

    @NonNull
    public final LinearLayout paneSettingsInviteCode;

    @NonNull
    public final RelativeLayout paneSettingsInviteCodeParent;

    @NonNull
    public final LinearLayout paneSettingsLogout;

    @NonNull
    public final RelativeLayout paneSettingsLogoutParent;

    @NonNull
    public final LinearLayout paneSettingsPasscodeRemove;

    @NonNull
    public final RelativeLayout paneSettingsPasscodeRemoveParent;

    @NonNull
    public final LinearLayout paneSettingsPasscodeSet;

    @NonNull
    public final RelativeLayout paneSettingsPasscodeSetParent;

    @NonNull
    public final LinearLayout paneSettingsPhone;

    @NonNull
    public final RelativeLayout paneSettingsPhoneParent;

    /**
     * Held like the other views; nothing in this class changes its visibility or progress.
     */
    @NonNull
    public final ProgressBar progressSettings;

    @NonNull
    public final TextView txtSettingsBiometrics;

    @NonNull
    public final TextView txtSettingsInviteCodeSet;

    @NonNull
    public final TextView txtSettingsLogout;

    @NonNull
    public final TextView txtSettingsName;

    @NonNull
    public final TextView txtSettingsPasscode;

    @NonNull
    public final TextView txtSettingsPasscodeSet;

    @NonNull
    public final TextView txtSettingsVersion;

    /**
     * Only bind calls this constructor. Arguments are matched by position, and many share a type
     * (ten ImageView, seven LinearLayout, seven RelativeLayout, seven TextView), so two swapped
     * arguments would still compile and silently point two fields at the wrong views.
     */
    private FragmentSettingsBinding(@NonNull ScrollView rootView,
            @NonNull SwitchCompat biometricsSettingsSwitch,
            @NonNull View dividerSettingsBiometrics, @NonNull View dividerSettingsInviteCodeSet,
            @NonNull View dividerSettingsPasscodeSet, @NonNull EditText edtSettingsEmail,
            @NonNull EditText edtSettingsPhone, @NonNull FloatingActionButton fabProfileEdit,
            @NonNull ImageView imgSettingsBiometrics, @NonNull ImageView imgSettingsEmail,
            @NonNull ImageView imgSettingsEmailEdit, @NonNull ImageView imgSettingsInviteCode,
            @NonNull ImageView imgSettingsLogo, @NonNull ImageView imgSettingsLogout,
            @NonNull ImageView imgSettingsPasscodeRemove, @NonNull ImageView imgSettingsPasscodeSet,
            @NonNull ImageView imgSettingsPhone, @NonNull ImageView imgSettingsPhoneEdit,
            @NonNull CircularImageView imgSettingsProfile,
            @NonNull LinearLayout paneSettingsBiometrics,
            @NonNull RelativeLayout paneSettingsBiometricsSwitch,
            @NonNull LinearLayout paneSettingsEmail,
            @NonNull RelativeLayout paneSettingsEmailParent,
            @NonNull LinearLayout paneSettingsInviteCode,
            @NonNull RelativeLayout paneSettingsInviteCodeParent,
            @NonNull LinearLayout paneSettingsLogout,
            @NonNull RelativeLayout paneSettingsLogoutParent,
            @NonNull LinearLayout paneSettingsPasscodeRemove,
            @NonNull RelativeLayout paneSettingsPasscodeRemoveParent,
            @NonNull LinearLayout paneSettingsPasscodeSet,
            @NonNull RelativeLayout paneSettingsPasscodeSetParent,
            @NonNull LinearLayout paneSettingsPhone,
            @NonNull RelativeLayout paneSettingsPhoneParent,
            @NonNull ProgressBar progressSettings, @NonNull TextView txtSettingsBiometrics,
            @NonNull TextView txtSettingsInviteCodeSet, @NonNull TextView txtSettingsLogout,
            @NonNull TextView txtSettingsName, @NonNull TextView txtSettingsPasscode,
            @NonNull TextView txtSettingsPasscodeSet, @NonNull TextView txtSettingsVersion) {
        // The root is not searched here; it arrives already cast by bind.
        this.rootView = rootView;
        this.biometricsSettingsSwitch = biometricsSettingsSwitch;
        this.dividerSettingsBiometrics = dividerSettingsBiometrics;
        this.dividerSettingsInviteCodeSet = dividerSettingsInviteCodeSet;
        this.dividerSettingsPasscodeSet = dividerSettingsPasscodeSet;
        this.edtSettingsEmail = edtSettingsEmail;
        this.edtSettingsPhone = edtSettingsPhone;
        this.fabProfileEdit = fabProfileEdit;
        this.imgSettingsBiometrics = imgSettingsBiometrics;
        this.imgSettingsEmail = imgSettingsEmail;
        this.imgSettingsEmailEdit = imgSettingsEmailEdit;
        this.imgSettingsInviteCode = imgSettingsInviteCode;
        this.imgSettingsLogo = imgSettingsLogo;
        this.imgSettingsLogout = imgSettingsLogout;
        this.imgSettingsPasscodeRemove = imgSettingsPasscodeRemove;
        this.imgSettingsPasscodeSet = imgSettingsPasscodeSet;
        this.imgSettingsPhone = imgSettingsPhone;
        this.imgSettingsPhoneEdit = imgSettingsPhoneEdit;
        this.imgSettingsProfile = imgSettingsProfile;
        this.paneSettingsBiometrics = paneSettingsBiometrics;
        this.paneSettingsBiometricsSwitch = paneSettingsBiometricsSwitch;
        this.paneSettingsEmail = paneSettingsEmail;
        this.paneSettingsEmailParent = paneSettingsEmailParent;
        this.paneSettingsInviteCode = paneSettingsInviteCode;
        this.paneSettingsInviteCodeParent = paneSettingsInviteCodeParent;
        this.paneSettingsLogout = paneSettingsLogout;
        this.paneSettingsLogoutParent = paneSettingsLogoutParent;
        this.paneSettingsPasscodeRemove = paneSettingsPasscodeRemove;
        this.paneSettingsPasscodeRemoveParent = paneSettingsPasscodeRemoveParent;
        this.paneSettingsPasscodeSet = paneSettingsPasscodeSet;
        this.paneSettingsPasscodeSetParent = paneSettingsPasscodeSetParent;
        this.paneSettingsPhone = paneSettingsPhone;
        this.paneSettingsPhoneParent = paneSettingsPhoneParent;
        this.progressSettings = progressSettings;
        this.txtSettingsBiometrics = txtSettingsBiometrics;
        this.txtSettingsInviteCodeSet = txtSettingsInviteCodeSet;
        this.txtSettingsLogout = txtSettingsLogout;
        this.txtSettingsName = txtSettingsName;
        this.txtSettingsPasscode = txtSettingsPasscode;
        this.txtSettingsPasscodeSet = txtSettingsPasscodeSet;
        this.txtSettingsVersion = txtSettingsVersion;
    }

    /**
     * Returns the ScrollView that the caller places on screen; the binding does not add it
     * anywhere itself unless inflate was asked to attach it.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with a null parent and attachToParent false.
     * Without a parent, layout parameters on the layout's root element are not resolved, and the
     * caller must add the returned root itself.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView directly.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false, even when attaching is requested. This way
        // LayoutInflater returns the layout's own root and not parent, which bind needs: if parent
        // were returned, bind would search parent and try to cast it to ScrollView. Passing parent
        // still lets the inflater build layout parameters suited to that parent.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // Attaching is a separate step after inflation. For example, inflate(inflater, null, true)
        // throws a NullPointerException here before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view or wrong view type surfaces from bind, after the root may already have
        // been added to parent.
        return bind(root);
    }

    /**
     * Works on a view inflated elsewhere as well. rootView must be the ScrollView root of this
     * layout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path after it can read the id of the
        // lookup that failed.
        int id;
        // The labeled block acts as a single exit for failures: any break jumps past the return to
        // the exception code below.
        missingId: {
            // id is set before each lookup, so when a lookup fails id still holds the id that was
            // not found.
            id = R.id.biometrics_settings_switch;
            // findChildViewById searches beneath rootView and returns null when no view has the
            // id. The result is cast to the variable's type, so a view of the wrong class throws
            // ClassCastException here and does not take the missing-id path.
            SwitchCompat biometricsSettingsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (biometricsSettingsSwitch == null) {
                break missingId;
            }

            id = R.id.divider_settings_biometrics;
            View dividerSettingsBiometrics = ViewBindings.findChildViewById(rootView, id);
            if (dividerSettingsBiometrics == null) {
                break missingId;
            }

            id = R.id.divider_settings_invite_code_set;
            View dividerSettingsInviteCodeSet = ViewBindings.findChildViewById(rootView, id);
            if (dividerSettingsInviteCodeSet == null) {
                break missingId;
            }

            id = R.id.divider_settings_passcode_set;
            View dividerSettingsPasscodeSet = ViewBindings.findChildViewById(rootView, id);
            if (dividerSettingsPasscodeSet == null) {
                break missingId;
            }

            id = R.id.edt_settings_email;
            EditText edtSettingsEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtSettingsEmail == null) {
                break missingId;
            }

            id = R.id.edt_settings_phone;
            EditText edtSettingsPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtSettingsPhone == null) {
                break missingId;
            }

            id = R.id.fab_profile_edit;
            FloatingActionButton fabProfileEdit = ViewBindings.findChildViewById(rootView, id);
            if (fabProfileEdit == null) {
                break missingId;
            }

            id = R.id.img_settings_biometrics;
            ImageView imgSettingsBiometrics = ViewBindings.findChildViewById(rootView, id);
            if (imgSettingsBiometrics == null) {
                break missingId;
            }

            id = R.id.img_settings_email;
            ImageView imgSettingsEmail = ViewBindings.findChildViewById(rootView, id);
            if (imgSettingsEmail == null) {
                break missingId;
            }

            id = R.id.img_settings_email_edit;
            ImageView imgSettingsEmailEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgSettingsEmailEdit == null) {
                break missingId;
            }

            id = R.id.img_settings_invite_code;
            ImageView imgSettingsInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (imgSettingsInviteCode == null) {
                break missingId;
            }

            id = R.id.img_settings_logo;
            ImageView imgSettingsLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgSettingsLogo == null) {
                break missingId;
            }

            id = R.id.img_settings_logout;
            ImageView imgSettingsLogout = ViewBindings.findChildViewById(rootView, id);
            if (imgSettingsLogout == null) {
                break missingId;
            }

            id = R.id.img_settings_passcode_remove;
            ImageView imgSettingsPasscodeRemove = ViewBindings.findChildViewById(rootView, id);
            if (imgSettingsPasscodeRemove == null) {
                break missingId;
            }

            id = R.id.img_settings_passcode_set;
            ImageView imgSettingsPasscodeSet = ViewBindings.findChildViewById(rootView, id);
            if (imgSettingsPasscodeSet == null) {
                break missingId;
            }

            id = R.id.img_settings_phone;
            ImageView imgSettingsPhone = ViewBindings.findChildViewById(rootView, id);
            if (imgSettingsPhone == null) {
                break missingId;
            }

            id = R.id.img_settings_phone_edit;
            ImageView imgSettingsPhoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgSettingsPhoneEdit == null) {
                break missingId;
            }

            // The view at this id must be a CircularImageView, not just an ImageView, or the cast
            // fails as described above.
            id = R.id.img_settings_profile;
            CircularImageView imgSettingsProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgSettingsProfile == null) {
                break missingId;
            }

            id = R.id.pane_settings_biometrics;
            LinearLayout paneSettingsBiometrics = ViewBindings.findChildViewById(rootView, id);
            if (paneSettingsBiometrics == null) {
                break missingId;
            }

            id = R.id.pane_settings_biometrics_switch;
            RelativeLayout paneSettingsBiometricsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (paneSettingsBiometricsSwitch == null) {
                break missingId;
            }

            id = R.id.pane_settings_email;
            LinearLayout paneSettingsEmail = ViewBindings.findChildViewById(rootView, id);
            if (paneSettingsEmail == null) {
                break missingId;
            }

            id = R.id.pane_settings_email_parent;
            RelativeLayout paneSettingsEmailParent = ViewBindings.findChildViewById(rootView, id);
            if (paneSettingsEmailParent == null) {
                break missingId;
            }

            id = R.id.pane_settings_invite_code;
            LinearLayout paneSettingsInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (paneSettingsInviteCode == null) {
                break missingId;
            }

            id = R.id.pane_settings_invite_code_parent;
            RelativeLayout paneSettingsInviteCodeParent = ViewBindings.findChildViewById(rootView, id);
            if (paneSettingsInviteCodeParent == null) {
                break missingId;
            }

            id = R.id.pane_settings_logout;
            LinearLayout paneSettingsLogout = ViewBindings.findChildViewById(rootView, id);
            if (paneSettingsLogout == null) {
                break missingId;
            }

            id = R.id.pane_settings_logout_parent;
            RelativeLayout paneSettingsLogoutParent = ViewBindings.findChildViewById(rootView, id);
            if (paneSettingsLogoutParent == null) {
                break missingId;
            }

            id = R.id.pane_settings_passcode_remove;
            LinearLayout paneSettingsPasscodeRemove = ViewBindings.findChildViewById(rootView, id);
            if (paneSettingsPasscodeRemove == null) {
                break missingId;
            }

            id = R.id.pane_settings_passcode_remove_parent;
            RelativeLayout paneSettingsPasscodeRemoveParent = ViewBindings.findChildViewById(rootView, id);
            if (paneSettingsPasscodeRemoveParent == null) {
                break missingId;
            }

            id = R.id.pane_settings_passcode_set;
            LinearLayout paneSettingsPasscodeSet = ViewBindings.findChildViewById(rootView, id);
            if (paneSettingsPasscodeSet == null) {
                break missingId;
            }

            id = R.id.pane_settings_passcode_set_parent;
            RelativeLayout paneSettingsPasscodeSetParent = ViewBindings.findChildViewById(rootView, id);
            if (paneSettingsPasscodeSetParent == null) {
                break missingId;
            }

            id = R.id.pane_settings_phone;
            LinearLayout paneSettingsPhone = ViewBindings.findChildViewById(rootView, id);
            if (paneSettingsPhone == null) {
                break missingId;
            }

            // Lookups run in field-declaration order, so when several views are missing, the
            // message names the earliest one in this order.
            id = R.id.pane_settings_phone_parent;
            RelativeLayout paneSettingsPhoneParent = ViewBindings.findChildViewById(rootView, id);
            if (paneSettingsPhoneParent == null) {
                break missingId;
            }

            id = R.id.progress_settings;
            ProgressBar progressSettings = ViewBindings.findChildViewById(rootView, id);
            if (progressSettings == null) {
                break missingId;
            }

            id = R.id.txt_settings_biometrics;
            TextView txtSettingsBiometrics = ViewBindings.findChildViewById(rootView, id);
            if (txtSettingsBiometrics == null) {
                break missingId;
            }

            id = R.id.txt_settings_invite_code_set;
            TextView txtSettingsInviteCodeSet = ViewBindings.findChildViewById(rootView, id);
            if (txtSettingsInviteCodeSet == null) {
                break missingId;
            }

            id = R.id.txt_settings_logout;
            TextView txtSettingsLogout = ViewBindings.findChildViewById(rootView, id);
            if (txtSettingsLogout == null) {
                break missingId;
            }

            id = R.id.txt_settings_name;
            TextView txtSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (txtSettingsName == null) {
                break missingId;
            }

            id = R.id.txt_settings_passcode;
            TextView txtSettingsPasscode = ViewBindings.findChildViewById(rootView, id);
            if (txtSettingsPasscode == null) {
                break missingId;
            }

            id = R.id.txt_settings_passcode_set;
            TextView txtSettingsPasscodeSet = ViewBindings.findChildViewById(rootView, id);
            if (txtSettingsPasscodeSet == null) {
                break missingId;
            }

            // Fortieth and last lookup; reaching the return below means every required view was
            // found.
            id = R.id.txt_settings_version;
            TextView txtSettingsVersion = ViewBindings.findChildViewById(rootView, id);
            if (txtSettingsVersion == null) {
                break missingId;
            }

            // The ScrollView cast is checked only after all lookups succeed, so a missing child is
            // reported before a wrong root type.
            return new FragmentSettingsBinding((ScrollView) rootView, biometricsSettingsSwitch,
                    dividerSettingsBiometrics, dividerSettingsInviteCodeSet, dividerSettingsPasscodeSet,
                    edtSettingsEmail, edtSettingsPhone, fabProfileEdit, imgSettingsBiometrics,
                    imgSettingsEmail, imgSettingsEmailEdit, imgSettingsInviteCode, imgSettingsLogo,
                    imgSettingsLogout, imgSettingsPasscodeRemove, imgSettingsPasscodeSet,
                    imgSettingsPhone, imgSettingsPhoneEdit, imgSettingsProfile, paneSettingsBiometrics,
                    paneSettingsBiometricsSwitch, paneSettingsEmail, paneSettingsEmailParent,
                    paneSettingsInviteCode, paneSettingsInviteCodeParent, paneSettingsLogout,
                    paneSettingsLogoutParent, paneSettingsPasscodeRemove, paneSettingsPasscodeRemoveParent,
                    paneSettingsPasscodeSet, paneSettingsPasscodeSetParent, paneSettingsPhone,
                    paneSettingsPhoneParent, progressSettings, txtSettingsBiometrics,
                    txtSettingsInviteCodeSet, txtSettingsLogout, txtSettingsName, txtSettingsPasscode,
                    txtSettingsPasscodeSet, txtSettingsVersion);
        }
        // Reached only through a break. getResourceName turns the failing id into its full name;
        // for example, a missing logo view gives a message ending in ":id/img_settings_logo".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, not as a custom exception type, and
        // the message names the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
