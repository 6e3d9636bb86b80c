/*
 * Shows a text editor row with an icon, a message field and a send button, driven by an
 * InlineConfig. setConfig builds a SendListener by reflection from the config's class name and
 * applies the icon and input type. setFragment must also be called, because keyboard handling and
 * sending the config's edge reference both go through the fragment. Tapping send passes the typed
 * text to the listener; when it returns true, the edge reference starts a new flow in the
 * InteractiveFragment and the editor hides and resets. show and hide animate the view in and out
 * and move the soft keyboard with it.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.zalridex.common.framework.graph.model.InlineConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.presentation.model.SimpleConfig;
import com.zalridex.belleria.app.fragment.InteractiveFragment;

public class InlineEditorView extends FrameLayout {

    private static String TAG = InlineEditorView.class.getSimpleName();
    private ImageView iconView;
    private EditText messageText;
    private ImageButton sendButton;
    /**
     * Created in setConfig from the config's listener class name and cleared by reset; send taps
     * do nothing while it is null.
     */
    private SendListener sendListener;
    private View rootView;
    /**
     * Host fragment; its activity supplies the focused view for keyboard handling, and sendEdgeRef
     * only acts when it is an InteractiveFragment.
     */
    private Fragment fragment;
    /**
     * Current config; a send tap returns at once while this is null, and reset clears it.
     */
    private InlineConfig config;

    public interface SendListener {
        /**
         * Returns true when the message was accepted, which makes the editor send the config's
         * edge reference; extras receive the host fragment.
         */
        public boolean onSend(Context context, InlineEditorView inlineEditorView, String message, InlineConfig config, Object... extras);
    }

    public InlineEditorView(Context context) {
        this(context, null);
    }

    public InlineEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InlineEditorView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.comp_inline_editor_view, this, true);

        iconView = (ImageView) rootView.findViewById(R.id.img_icon);
        messageText = (EditText) rootView.findViewById(R.id.txt_message);
        sendButton = (ImageButton) rootView.findViewById(R.id.btn_send);

        setupListeners();
    }

    /**
     * The view starts hidden, so nothing appears until show is called.
     */
    private void setupListeners() {

        setVisibility(View.GONE);
        if (messageText != null) {
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(messageText, InputMethodManager.SHOW_FORCED);
        }

        sendButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (config == null) {
                    return;
                }

                if (sendListener != null) {
                    String message = null;
                    if (messageText != null && messageText.getText() != null) {
                        message = messageText.getText().toString();
                    }

                    // The host fragment is passed as the only extra argument; a true result moves
                    // the flow on through the config's edge reference.
                    if (sendListener.onSend(getContext(), InlineEditorView.this, message, config,
                            fragment)) {
                        sendEdgeRef();
                    }
                }
            }
        });
    }

    /**
     * Needs setFragment to have been called with a fragment attached to an activity, since the
     * focused view is taken from that activity.
     */
    private void hideKeyboard() {
        View view = fragment.getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        View view = fragment.getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    private void setDefaultInputType() {
        if (messageText != null){
            messageText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * The icon name is looked up as a drawable in the app's own package at run time; a name that
     * matches no drawable gives id 0.
     */
    private void setIcon(InlineConfig config) {

        if (config == null || config.getIcon() == null || messageText == null) {
            return;
        }

        final Context ctx = iconView.getContext();

        int imageResourceId = ctx.getResources().getIdentifier(config.getIcon(),
                "drawable", ctx.getPackageName());
        iconView.setImageResource(imageResourceId);
    }

    /**
     * Maps the config's input type string to EditText flags; unknown values leave the current
     * input type as it is. Example: INPUT_TYPE_CURRENCY allows digits with a decimal point, such
     * as 12.50.
     */
    private void setInputType(InlineConfig config) {
        if (config == null || config.getInputType() == null || messageText == null) {
            return;
        }


        switch (config.getInputType()) {
            case "INPUT_TYPE_TEXT":
                messageText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case "INPUT_TYPE_NUMBER":
                messageText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "INPUT_TYPE_CURRENCY":
                messageText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            default:
                break;
        }

    }

    /**
     * Returns the editor to an unconfigured state: send taps are ignored until setConfig runs
     * again, and the field goes back to plain text with no icon.
     */
    public void reset() {
        config = null;
        sendListener = null;
        setDefaultInputType();
        iconView.setImageDrawable(null);
    }

    /**
     * Null or empty messages do nothing. Otherwise the message becomes the id of a SimpleConfig
     * that starts a new flow in the fragment, and the editor then hides with a reset. The fragment
     * is cast to InteractiveFragment, which sendEdgeRef checks before calling.
     */
    public void sendMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            InteractiveFragment intFragment = (InteractiveFragment) fragment;
            SimpleConfig simConfig = new SimpleConfig();
            simConfig.setId(message);
            intFragment.startFlowConfig(simConfig);
            hide(true);
        }
    }

    /**
     * An already hidden view returns early, so repeated calls do not replay the animation. The
     * keyboard goes first; the reset and GONE only happen when the 200 ms out animation ends, so
     * the view stays visible while it plays.
     */
    public void hide(final boolean reset) {

        if (this.getVisibility() == View.GONE) {
            return;
        }

        hideKeyboard();

        Animation editorOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.action_out);
        editorOutAnim.setDuration(200);


        editorOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (reset) {
                    reset();
                }
                setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        startAnimation(editorOutAnim);
    }

    /**
     * Visibility is set before the 1000 ms in animation so the animation can be seen. When it
     * ends, the message field takes focus and, 1000 ms later, the keyboard is requested.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        Animation editorInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.action_in);
        editorInAnim.setDuration(1000);


        editorInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                messageText.requestFocus();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have lost its activity during the delay, and
                        // showKeyboard reads that activity.
                        if (fragment.getActivity() != null) {
                            showKeyboard();
                        }

                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        startAnimation(editorInAnim);
    }

    /**
     * Only acts when a config is set and the host is an InteractiveFragment, which sendMessage
     * needs for its cast; the edge reference is then sent as the next flow id.
     */
    public void sendEdgeRef() {
        if(config==null || fragment==null || !(fragment instanceof InteractiveFragment))
            return;
        sendMessage(config.getEdgeRef());
    }

    public InlineConfig getConfig() {
        return config;
    }

    /**
     * The config must not be null. It is stored even when the listener class is empty or fails to
     * load, but the icon and input type are only applied once the listener was created. A failed
     * lookup or instantiation is logged and leaves the earlier listener in place.
     */
    public void setConfig(InlineConfig config) {

        String listenerClass = config.getListenerClass();

        if (!TextUtils.isEmpty(listenerClass)) {
            try {
                sendListener = (SendListener) Class.forName(listenerClass).newInstance();

                setIcon(config);
                setInputType(config);

            } catch (Throwable t) {
                Log.w(TAG, "Unable to create the send listener", t);
            }
        }

        this.config = config;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

}
