/*
 * Shows a collapsible inline prompt with an icon, title and text field, driven by an InlineConfig
 * whose listener class setConfig creates by reflection. Callers set the fragment and config, may
 * attach profile sub views with addProfileSubView, then call show. The send button either reveals
 * the sub views and a proceed button or hands the text to the OnSendListener. The proceed button
 * hands over the text plus the sub view's profile. When the listener returns true, or later calls
 * proceed itself, the fragment moves to the config's edge and the view slides out and clears its
 * state.
 */
package com.zalridex.belleria.app.features.qual.employment.income;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.InlineConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.InteractiveFragment;
import com.zalridex.belleria.app.features.qual.helper.SelectedEdgeConfig;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.widget.AnalyticsEditText;

public class InlineEditorView extends FrameLayout {

    private static String TAG = InlineEditorView.class.getSimpleName();

    private ImageView mImgIcon;
    private TextView mTxtTitle;
    private AnalyticsEditText mEdtMessage;
    private Fragment mFragment;
    private LinearLayout mPaneSubViews;
    private ImageButton mBtnSend;
    private Button mBtnProceed;

    /**
     * Set when the first sub view is added and not cleared by reset, so later sends keep going
     * through the two-step flow.
     */
    private boolean mContainsSubviews;
    private View mRootView;
    private InlineConfig config;
    private OnSendListener onSendListener;

    /**
     * Returns true when the view should move on at once; args carry the fragment first and, from
     * the proceed button, the sub view's MTProfile second.
     */
    public interface OnSendListener {
        boolean onSend(Context context, InlineEditorView view, String text, InlineConfig config, Object... args);
    }

    public InlineEditorView(Context context) {
        this(context, null);
    }

    public InlineEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InlineEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = layoutInflater.inflate(R.layout.comp_inline_editor_view, this, true);
        mImgIcon = (ImageView) mRootView.findViewById(R.id.img_inline_icon);
        mTxtTitle = (TextView) mRootView.findViewById(R.id.txt_inline_title);
        mEdtMessage = (AnalyticsEditText) mRootView.findViewById(R.id.edt_inline_message);
        mPaneSubViews = (LinearLayout) mRootView.findViewById(R.id.pane_inline_subviews);
        mBtnSend = (ImageButton) mRootView.findViewById(R.id.btn_inline_send);
        mBtnProceed = (Button) mRootView.findViewById(R.id.btn_inline_proceed);
        init();
    }

    private void init() {
        // The view starts hidden; show makes it visible with an entry animation.
        setVisibility(GONE);

        if(mEdtMessage!=null){
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEdtMessage, InputMethodManager.SHOW_FORCED);
        }

        mBtnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until setConfig has produced both a config and a listener.
                if (config != null && onSendListener != null) {
                    String text = mEdtMessage.getText().toString();
                    if (mEdtMessage != null) {
                            // with sub views, the entered value is only sent once the sub views are filled in
                            if (!TextUtils.isEmpty(text) && containsSubViews()) {
                                ViewUtils.hideKeyboard(mEdtMessage);
                                mEdtMessage.clearFocus();
                                mPaneSubViews.setVisibility(VISIBLE);
                                mBtnProceed.setVisibility(VISIBLE);
                                mBtnSend.setVisibility(INVISIBLE);
                                AnalyticsManager.trackMonthlyIncomeDetailsAction("Monthly Income Entered", null);
                            } else {
                                // With empty text or no sub views, the listener gets the raw text
                                // and the fragment, and its return value is ignored here.
                                onSendListener.onSend(getContext(), InlineEditorView.this, text, config, mFragment);
                            }
                    }
                }
            }
        });

        mBtnProceed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEdtMessage.getText().toString();
                boolean proceed = false;
                // Only the first sub view is read, and only if it is an IncomeDetailsView; its
                // getDataFromView returns null on invalid input, and then the listener is not
                // called and the errors stay on screen.
                if (containsSubViews() && mPaneSubViews.getChildAt(0) instanceof IncomeDetailsView) {
                    MTProfile profile = ((IncomeDetailsView) mPaneSubViews.getChildAt(0)).getDataFromView();
                    if (profile != null) {
                        proceed = onSendListener.onSend(getContext(), InlineEditorView.this, text, config, mFragment, profile);
                    }
                } else {
                    // Without an income sub view the listener gets just the text and fragment, as
                    // with the send button.
                    proceed = onSendListener.onSend(getContext(), InlineEditorView.this, text, config, mFragment);
                }
                // A listener that returns false stays responsible for moving on itself, for
                // example after a confirmation dialog.
                if (proceed) {
                    proceed();
                }
            }
        });
    }

    private void initView(InlineConfig config) {
        setTitle();
        setIcon();
        setInputType();
    }

    private void resetInputType() {
        if (mEdtMessage != null) {
            mEdtMessage.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    private void setIcon() {
        if (config != null && config.getIcon() != null && mEdtMessage != null) {
            Context ctx = mImgIcon.getContext();
            // Resolves the config's icon string as the name of a drawable in this app's package.
            int imageResource = ctx.getResources().getIdentifier(config.getIcon(), "drawable", ctx.getPackageName());
            mImgIcon.setImageResource(imageResource);
        }
    }

    private void setInputType() {
        if (config != null && config.getInputType() != null && mEdtMessage != null) {
            String inputType = config.getInputType();
            // Strings other than these three keep the current input type; currency allows digits
            // and a decimal point.
            switch (inputType) {
                case "INPUT_TYPE_CURRENCY":
                    mEdtMessage.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                case "INPUT_TYPE_TEXT":
                    mEdtMessage.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    break;
                case "INPUT_TYPE_NUMBER":
                    mEdtMessage.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }
        }
    }

    private void setTitle() {
        // The title may hold HTML markup, which is rendered as styled text; config must be
        // non-null here.
        mTxtTitle.setText(Html.fromHtml(config.getTitle()));
    }

    public void addProfileSubView(View subView) {
        mContainsSubviews = true;
        mPaneSubViews.addView(subView);
    }

    public boolean containsSubViews() {
        return mContainsSubviews;
    }

    public InlineConfig getConfig() {
        return config;
    }

    /**
     * Returns early when already hidden, so a second call does nothing. With clearState, reset
     * runs after the 200 ms exit animation and before the view is set GONE.
     */
    public void hide(final boolean clearState) {
        if (getVisibility() == GONE) {
            return;
        }

        hideKeyboard();

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.action_out);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (clearState) {
                    reset();
                }
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(animation);
    }

    private void hideKeyboard() {
        // Requires setFragment to have been called and the fragment to be attached to an activity.
        View focusedView = mFragment.getActivity().getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        View focusedView = mFragment.getActivity().getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(focusedView, 0);
        }
    }

    /**
     * The title text, typed text and sub views are left in place.
     */
    public void reset() {
        this.config = null;
        this.onSendListener = null;
        this.resetInputType();
        this.mImgIcon.setImageDrawable(null);
    }

    /**
     * The listener class named in the config needs a public no-argument constructor. If loading,
     * creating or casting it throws, the error is swallowed, the listener keeps its earlier value
     * and the title, icon and input type are not applied. With an empty class name only the config
     * is replaced.
     */
    public void setConfig(InlineConfig config) {
        this.config = config;
        String className = config.getListenerClass();
        if (!TextUtils.isEmpty(className)) {
            try {
                onSendListener = (OnSendListener) Class.forName(className).newInstance();
                initView(config);
            } catch (Throwable throwable) {
                //NOP
            }
        }
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * After the 1000 ms entry animation the text field takes focus, and the keyboard is requested
     * one second later, only if the fragment still has an activity by then.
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
                mEdtMessage.requestFocus();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mFragment.getActivity() != null) {
                            showKeyboard();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animation);
    }

    public void proceed() {
        // Moves on only when a config exists and the fragment is an InteractiveFragment, using the
        // config's own edge ref.
        if (!(config == null) && mFragment != null && mFragment instanceof InteractiveFragment) {
                String edgeRef = config.getEdgeRef();
                proceed(edgeRef);
        }
    }

    /**
     * An empty or null edgeRef does nothing. Otherwise the fragment must be an
     * InteractiveFragment, since it is cast without a check, and the view then hides and clears
     * its config and listener.
     */
    public void proceed(String edgeRef) {

        if (!TextUtils.isEmpty(edgeRef)) {
            SelectedEdgeConfig selectedEdgeConfig = new SelectedEdgeConfig();
            selectedEdgeConfig.setEdgeRef(edgeRef);
            ((InteractiveFragment) mFragment).proceedToNextFlow(selectedEdgeConfig);
            hide(true);
        }
    }

}
