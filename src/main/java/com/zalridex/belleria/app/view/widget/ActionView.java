/*
 * An animated strip of action buttons, laid out by a FlowLayout and built from Action models.
 * addAction replaces the buttons and tags each with its Action. A tap first runs the Action's own
 * listener class, created by reflection and given the hosting fragment when one is set, and then
 * the view-level OnActionListener. show animates the strip in over 1000 ms and hide animates it
 * out over 200 ms. Each reports to OnDisplayChangeListener when its animation ends, and hide can
 * also clear the buttons.
 */
package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.graph.model.Vertex;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.utils.BaseUtils;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class ActionView extends FrameLayout {
    /**
     * Log tag for failures to create an action's listener class.
     */
    private static String TAG = ActionView.class.getSimpleName();
    private View rootView;
    private FlowLayout actionPane;
    private Vertex vertex;
    private OnActionListener onActionListener;
    private OnDisplayChangeListener onDisplayChangeListener;
    /** The hosting fragment (AndroidX, or the older screens' support-library one). */
    private Object fragment;

    public ActionView(Context context) {
        this(context, null);
    }

    public ActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout is added to this FrameLayout, and the returned
        // rootView is this view itself.
        rootView = layoutInflater.inflate(R.layout.comp_action_view, this, true);

        actionPane = (FlowLayout) rootView.findViewById(R.id.pane_action_view);

        // The view is initially VISIBLE, so this runs the out-animation and ends GONE. No listener
        // is set yet, so onHide is not called.
        hide(true);
    }

    /**
     * Converts dp to pixels and truncates, so 4 dp at density 2.0 gives 8 px.
     */
    private int dpToPx(int dp) {
        Resources r = getContext().getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    private View createActionButton(Action action) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout's own params are not applied; the FlowLayout
        // params below set size and margins.
        TextView view = (TextView) layoutInflater.inflate(R.layout.item_action, null);

        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        int margin = dpToPx(4);
        layoutParams.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(layoutParams);

        view.setText(action.getAction());
        // Low-density screens get 12 sp text instead of 14 sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, BaseUtils.isLowDensity(getContext())
                ? 12.0F
                : 14.0F);
        // The click listener reads the Action back from this tag.
        view.setTag(action);

        view.setOnClickListener(clickListener);

        // Setting a background can reset padding to the drawable's own, so the padding is read
        // first and reapplied afterwards.
        if ("TYPE_ACTION_SECONDARY".equals(action.getType())) {
            int paddingBottom = view.getPaddingBottom();
            int paddingLeft = view.getPaddingLeft();
            int paddingRight = view.getPaddingRight();
            int paddingTop = view.getPaddingTop();
            view.setBackgroundResource(R.drawable.bg_action_button_secondary);
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

        return view;
    }

    /**
     * Both overloads store into the same Object field, which the click listener passes to
     * reflective listeners.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setFragment(android.support.v4.app.Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Field initializers run before the rest of the constructor body, so this listener exists
     * before any button is built.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Action action = (Action) v.getTag();
            // Execute default action
            if (action != null) {
                String listenerClass = action.getListenerClass();
                if (!TextUtils.isEmpty(listenerClass)) {
                    try {
                        // The class must have a public no-argument constructor and implement
                        // OnActionListener. Any failure is only logged, and the view-level listener
                        // still runs.
                        Class cls = Class.forName(listenerClass);
                        OnActionListener actionListener = (OnActionListener) cls.newInstance();

                        if (fragment != null) {
                            // With a fragment set it is passed as the single extra parameter;
                            // without one the listener gets none.
                            actionListener.onAction(getContext(), action, fragment);
                        } else {
                            actionListener.onAction(getContext(), action);
                        }
                    } catch (Throwable t) {
                        Log.w(TAG, "Unable to launch the action listener", t);
                    }
                }

                // The view-level listener runs after the reflective one, even when that one
                // failed, and never receives the fragment.
                if (onActionListener != null) {
                    onActionListener.onAction(getContext(), action);
                }
            }
        }
    };

    /**
     * Visibility is set first so the view is drawn while animating in. There is no visibility
     * check, so calling it again restarts the animation.
     */
    public void show() {
        setVisibility(VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.action_in);
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (onDisplayChangeListener != null) {
                    onDisplayChangeListener.onShow();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animation);
    }

    /**
     * Clears old buttons first, so the strip shows exactly the given actions in list order, and an
     * empty list leaves it empty.
     */
    public void addAction(List<Action> actions) {
        clearActions();

        for (Action action : actions) {
            View actionButton = createActionButton(action);
            actionPane.addView(actionButton);
        }
    }

    public void hide(final boolean clearOnHide) {
        // An already hidden view returns early. It does not clear actions even with clearOnHide,
        // and onHide is not called.
        if (getVisibility() == GONE) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.action_out);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is set only when the out-animation ends. Until then getVisibility reports
                // the earlier value, so the early return above does not stop a call made during
                // the animation.
                setVisibility(GONE);

                if (clearOnHide) {
                    clearActions();
                }

                if (onDisplayChangeListener != null) {
                    onDisplayChangeListener.onHide();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animation);
    }

    public void clearActions() {
        actionPane.removeAllViews();
    }

    public OnActionListener getOnActionListener() {
        return onActionListener;
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.onActionListener = actionListener;
    }

    public OnDisplayChangeListener getOnDisplayChangeListener() {
        return onDisplayChangeListener;
    }

    public void setOnDisplayChangeListener(OnDisplayChangeListener onDisplayChangeListener) {
        this.onDisplayChangeListener = onDisplayChangeListener;
    }

    public Vertex getVertex() {
        return vertex;
    }

    /**
     * Only stored and returned by this class.
     */
    public void setVertex(Vertex vertex) {
        this.vertex = vertex;
    }

    public interface OnActionListener {
        /**
         * When ActionView has a fragment, params holds it.
         */
        void onAction(Context context, Action action, Object... params);
    }

    public interface OnDisplayChangeListener {
        void onHide();

        void onShow();
    }
}
