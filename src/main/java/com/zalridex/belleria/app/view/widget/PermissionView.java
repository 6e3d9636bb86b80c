/*
 * Permission prompt card whose title text and icon are chosen from a permission type read from the
 * permissionType XML attribute. The XML constructor reads that attribute, then inflates the layout
 * and fills in the views for that type. Callers then attach a click listener to the enable button
 * and can dim or restore the button through its alpha.
 */
package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;

public class PermissionView extends RelativeLayout {

    public enum ViewType {
        SMS_PERMISSION,
        LOCATION_PERMISSION,
    }

    private TextView mCardTitle;
    private ImageView mCardIcon;
    private Button mCardBtn;
    private ViewType type;
    private View.OnClickListener listener;

    public PermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute value is used as an index into ViewType.values(), so its integer order
        // must match the enum's declaration order: 0 is SMS_PERMISSION and 1 is
        // LOCATION_PERMISSION.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.PermissionView);
        // When permissionType is absent it defaults to 0,
        // which is SMS_PERMISSION.
        type = ViewType.values()[array.getInt(R.styleable.PermissionView_permissionType, 0)];
        // Recycling returns the TypedArray to the framework pool, so it must not be read after
        // this.
        array.recycle();
        init();
    }

    public PermissionView(Context context) {
        super(context);
    }

    private void init() {
        inflate(getContext(), R.layout.layout_permissions, this);
        mCardTitle = findViewById(R.id.permission_text);
        mCardIcon = findViewById(R.id.permission_icon);
        mCardBtn = findViewById(R.id.btn_permission_enable);
        type.toString();
        // Depends on type having been set beforehand, because the switch reads it.
        setViewByPermissionType();
    }

    private void setViewByPermissionType (){
        switch (type){
            case SMS_PERMISSION:
                mCardTitle.setText(R.string.sms_permission_title);
                mCardIcon.setImageResource(R.drawable.ic_sms_permission);
                break;
            case LOCATION_PERMISSION:
                mCardTitle.setText(R.string.location_permission_title);
                mCardIcon.setImageResource(R.drawable.ic_location_permission);
                break;
        }
    }

    /**
     * Only lowers the button's opacity to half. The button stays clickable and its listener still
     * fires.
     */
    public void disableButton() {
        mCardBtn.setAlpha(0.5f);
    }

    public void enableButton() {
        mCardBtn.setAlpha(1f);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        mCardBtn.setOnClickListener(listener);
    }

}
