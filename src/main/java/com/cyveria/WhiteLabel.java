/*
 * Image view for a badge shown when the white-label preference is on. Setup reads the preference
 * once to set the background, and touch handling reads it again on each lift.
 */
package com.cyveria;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Image view that shows a background and reacts to taps only when userPrefs.isWhiteLabel() is true.
 * It still consumes every touch.
 */
public class WhiteLabel extends ImageView {

    private Context context;
    public UserPreferences userPrefs;

    public WhiteLabel(Context context) {
        super(context);
        setup(context);
    }

    public WhiteLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public WhiteLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    /**
     * The drawable is looked up by the name whitelabel in the host package. If none exists the id
     * is 0, which clears the background.
     */
    private void setup(Context context) {
        this.context = context;
        userPrefs = UserPreferences.getInstance(context);
        try{
        if(userPrefs.isWhiteLabel()){
            this.setBackgroundResource(context.getResources().getIdentifier("whitelabel", "drawable", context.getPackageName()));
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setLayoutParams(lp);
        }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        try{
        if(event.getAction() == MotionEvent.ACTION_UP){
            if(userPrefs.isWhiteLabel()){
                // Opens a web page whose utm_source query value is the host app's package name; a
                // launch failure is printed and swallowed.
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.referral-sdk.example/?utm_source="+context.getPackageName()));
                context.startActivity(myIntent);
            }
        }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Returning true for ACTION_DOWN is what makes Android deliver the later ACTION_UP to this
        // view.
        return true;
    }
}
