/*
 * A card view that shows an icon, title and description explaining why one of four permission
 * kinds is needed. The two constructors inflate the card and find its three child views, and the
 * XML constructor also stores a type from the layout attributes. Only setType fills the views,
 * through setViewByPermissionType. That method reads the saved application state from preferences
 * and the current app configuration on each call, so the text reflects them at that moment. A
 * remote rationale overrides the SMS text, and the state flags pick among the other variants.
 */
package com.zalridex.belleria.app.features.permissions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;

public class RequestPermissionLayout extends LinearLayout {

    /**
     * Stays null after the one-argument constructor, so setType must run before the card shows any
     * content.
     */
    private ViewType type;

    private ImageView mCardIcon;
    private TextView mCardTitle;
    private TextView mCardDesc;


    public RequestPermissionLayout(Context context) {
        super(context);
        init();
    }

    public RequestPermissionLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
        //read type ordinal from attrs
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PermissionView);
        // permissionType holds the ViewType ordinal; when absent it defaults to 0,
        // which is SMS. A value outside values() throws here. The type is only stored, so the card
        // stays blank until setType runs.
        type = ViewType.values()[a.getInt(R.styleable.PermissionView_permissionType, 0)];
        a.recycle();

        init();
    }

    /**
     * Inflating with this as root attaches the layout's children directly, which is why
     * findViewById on this view finds them right after.
     */
    private void init() {
        inflate(getContext(), R.layout.item_request_pemission, this);
        mCardIcon = findViewById(R.ViewIds.permission_type_image);
        mCardTitle = findViewById(R.ViewIds.permission_type_title);
        mCardDesc = findViewById(R.ViewIds.permission_type_description);
    }

    /**
     * Picks the description in a fixed order, checked top to bottom. For SMS, a non-null rationale
     * from the configuration always wins. Without one, isAipSuccess is checked before
     * isInCreditManagement, so a state with both true shows the a2l text. CONTACT and LOCATION
     * skip the configuration and always read applicationState. EXTERNAL_STORAGE reads neither.
     */
    private void setViewByPermissionType() {
        MTPreferencesManager mtPreferencesManager = MTPreferencesManager.getInstance(getContext());
        ApplicationState applicationState = mtPreferencesManager.getApplicationState();

        AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
        switch (type) {
            case SMS:
                mCardIcon.setImageResource(R.drawable.ic_sms);
                mCardTitle.setText(R.string.sms_permissions_title);
                if (appConfiguration != null && appConfiguration.getSmsPermissionsRationale() != null) {
                    mCardDesc.setText(appConfiguration.getSmsPermissionsRationale());
                } else if (applicationState.isAipSuccess()) {
                    mCardDesc.setText(R.string.sms_permissions_desc_a2l);
                } else if (applicationState.isInCreditManagement()) {
                    mCardDesc.setText(R.string.sms_permissions_desc_cm);
                } else {
                    mCardDesc.setText(R.string.sms_permissions_desc);
                }
                break;
            case CONTACT:
                mCardIcon.setImageResource(R.drawable.ic_contacts);
                mCardTitle.setText(R.string.contact_permissions_title);
                if (applicationState.isAipSuccess()) {
                    mCardDesc.setText(R.string.contact_permissions_desc_a2l);
                } else if (applicationState.isInCreditManagement()) {
                    mCardDesc.setText(R.string.contact_permissions_desc_cm);
                } else {
                    mCardDesc.setText(R.string.contact_permissions_desc);
                }
                break;
            case EXTERNAL_STORAGE:
                mCardIcon.setImageResource(R.drawable.ic_file_upload_black_24dp);

                // Only this branch sets a tint; the other branches leave whatever tint the icon
                // already carries.
                ImageViewCompat.setImageTintList(mCardIcon, ColorStateList.valueOf(Color.parseColor("#ff822e")));
                mCardTitle.setText(R.string.external_permissions_title);
                mCardDesc.setText(R.string.external_permissions_desc);
                break;
            case LOCATION:
                mCardIcon.setImageResource(R.drawable.ic_location);
                mCardTitle.setText(R.string.location_permissions_title);
                if (applicationState.isAipSuccess()) {
                    mCardDesc.setText(R.string.location_permissions_desc_a2l);
                } else if (applicationState.isInCreditManagement()) {
                    mCardDesc.setText(R.string.location_permissions_desc_cm);
                } else {
                    mCardDesc.setText(R.string.location_permissions_desc);
                }
                break;
        }

    }

    /**
     * Stores the type and refills the icon and texts at once; calling it again switches the card
     * to another permission.
     */
    public void setType(ViewType type) {
        this.type = type;
        setViewByPermissionType();
    }

    /**
     * The XML permissionType integer is the declaration order here: SMS 0, LOCATION 1, CONTACT 2,
     * EXTERNAL_STORAGE 3. Reordering constants changes what existing layouts display.
     */
    public enum ViewType {
        SMS("SMS"), LOCATION("LOCATION"), CONTACT("CONTACT"), EXTERNAL_STORAGE("EXTERNAL_STORAGE"),;

        private String value;

        ViewType(String value) {
            this.value = value;
        }

        /**
         * Matches the stored string ignoring case, so "location" gives LOCATION. Any unmatched
         * string, null included, ends in an IllegalArgumentException without a message.
         */
        public static ViewType getEnum(String value) {
            for (ViewType v : values())
                if (v.getValue().equalsIgnoreCase(value)) return v;
            throw new IllegalArgumentException();
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns the constant's name, which for every constant equals its value string.
         */
        @Override
        public String toString() {
            return super.toString();
        }
    }
}
