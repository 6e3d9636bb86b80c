/*
 * BottomSheetBehavior whose touch interception absorbs a NullPointerException from the base class,
 * logging it to Crashlytics instead of crashing.
 */
package com.zalridex.belleria.app.libs.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CustomBottomSheetBehavior<V extends View>extends BottomSheetBehavior<V> {

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        try{
            return super.onInterceptTouchEvent(parent,child,event);
        }catch (NullPointerException e){
            FirebaseCrashlytics.getInstance().recordException(new Exception("CustomBottomSheetBehavior:" + e.getMessage()));
        }
        // Reached only after the exception; returning false leaves the event uncaptured, so it
        // goes on to the child views. Other exception types still propagate.
        return false;
    }

}
