/*
 * Hosts an MTWebView inside a ViewFlipper, showing child 1 while a page loads and child 0 once it
 * finishes. newInstance packs the child-view flag, url and title into arguments. onCreate unpacks
 * them and configures whichever action bar the activity has. onCreateView then inflates the
 * layout, attaches this fragment as the view's listener and loads url.
 */
package com.zalridex.belleria.app.common.ui.webview;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.zalridex.belleria.app.R;

/**
 * {@link Fragment} that renders an {@link MTWebView}.
 */
public class WebViewFragment extends Fragment implements WebViewListener {

    /**
     * Bundle keys shared by newInstance and onCreate; a mismatch would read back null or false.
     */
    private static final String KEY_ACTION_BAR_TITLE = "key_action_bar_title";
    private static final String KEY_CHILD_VIEW = "key_child_view";
    private static final String KEY_URL = "key_url";
    private String actionBarTitle;
    private boolean childView;
    private ViewFlipper flipper;
    private ActionBar actionBar;
    private android.support.v7.app.ActionBar supportActionBar;
    private String url;

    /**
     * Values travel in the arguments Bundle because the framework restores arguments when it
     * re-creates the fragment, while plain fields are lost.
     */
    public static WebViewFragment newInstance(boolean childView, String url, String actionBarTitle) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(KEY_CHILD_VIEW, childView);
        arguments.putString(KEY_URL, url);
        arguments.putString(KEY_ACTION_BAR_TITLE, actionBarTitle);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public WebViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        flipper = (ViewFlipper) view.findViewById(R.id.flipper_webview);
        // Shows the loading child before the first onPageStarted arrives.
        flipper.setDisplayedChild(1);
        // The layout's webview id must be an MTWebView, or this cast throws ClassCastException.
        MTWebView webview = (MTWebView) view.findViewById(R.id.webview);
        webview.setListener(this);
        // The inflated MTWebView was built without a url, so the argument url is loaded here.
        webview.loadUrl(url);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects arguments from newInstance; onCreate runs before onCreateView, so url is ready
        // when the view loads it.
        Bundle arguments = getArguments();
        actionBarTitle = arguments.getString(KEY_ACTION_BAR_TITLE);
        url = arguments.getString(KEY_URL);
        childView = arguments.getBoolean(KEY_CHILD_VIEW);

        // Prefers the support action bar, using the framework ActionBar only when it is null; the
        // up arrow is enabled only on the support bar. A non-AppCompat activity gets no action bar
        // changes.
        if (getActivity() instanceof AppCompatActivity) {
            supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.show();
                supportActionBar.setTitle(actionBarTitle);
                if (childView)
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
            else if (getActivity().getActionBar() != null) {
                actionBar = getActivity().getActionBar();
                actionBar.show();
                actionBar.setTitle(actionBarTitle);
            }
        }

    }

    @Override
    public void onPageFinished(String title) {
        // flipper is assigned in onCreateView before the listener is attached, so page callbacks
        // always find it set.
        flipper.setDisplayedChild(0);
    }

    @Override
    public void onPageStarted() {
        flipper.setDisplayedChild(1);
    }

    @Override
    public void onRetry() {
    }
}
