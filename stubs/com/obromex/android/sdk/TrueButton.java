// Stand-in for the phone-number verification SDK's TrueButton (com.obromex.android.sdk), which no
// registry serves: a button that asks TrueSDK for the user's profile.
package com.obromex.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class TrueButton extends Button implements View.OnClickListener {

    public TrueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        TrueSDK sdk = TrueSDK.getInstance();
        if (sdk != null) {
            sdk.requestProfile();
        }
    }
}
