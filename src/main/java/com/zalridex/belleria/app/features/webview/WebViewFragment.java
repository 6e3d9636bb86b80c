/*
 * Fragment that hosts an MTWebView and switches a view flipper between a loading view and the page
 * as the web view reports progress. The arguments built by newInstance carry the URL, an
 * action-bar title and a child-view flag. onCreate applies the title, and for child views the up
 * arrow, to the host's support action bar, falling back to the platform action bar only when there
 * is no support bar. onCreateView starts on the loading child, registers this fragment as the
 * listener and loads the URL; onLoadStart and onLoadComplete then flip between children 1 and 0.
 */
package com.zalridex.belleria.app.features.webview;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

public class WebViewFragment extends Fragment implements WebViewListener {
    private static final String KEY_ACTION_BAR_TITLE = "key_action_bar_title";
    private static final String KEY_CHILD_VIEW = "key_child_view";
    private static final String KEY_URL = "key_url";
    /**
     * Child indices in the flipper layout: 1 shows the loading view and 0 shows the page.
     */
    private static final int LOADING_VIEW = 1;
    private static final int WEB_VIEW = 0;
    private ActionBar mActionBar;
    private String mActionBarTitle;
    private boolean mIsChildView;
    private androidx.appcompat.app.ActionBar mSupportActionBar;
    private String mUrl;
    private MTViewFlipper mViewFlipper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built by newInstance, so the reads below
        // depend on it.
        Bundle arguments = getArguments();
        this.mActionBarTitle = arguments.getString(KEY_ACTION_BAR_TITLE);
        this.mUrl = arguments.getString(KEY_URL);
        this.mIsChildView = arguments.getBoolean(KEY_CHILD_VIEW);
        if (getActivity() instanceof AppCompatActivity) {
            this.mSupportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (this.mSupportActionBar != null) {
                this.mSupportActionBar.show();
                this.mSupportActionBar.setTitle(this.mActionBarTitle);
                // Both branches return, so the platform action bar is never touched once a support
                // action bar exists.
                if (this.mIsChildView) {
                    this.mSupportActionBar.setDisplayHomeAsUpEnabled(true);
                    return;
                }
                return;
            }
            if (getActivity().getActionBar() != null) {
                this.mActionBar = getActivity().getActionBar();
                this.mActionBar.show();
                this.mActionBar.setTitle(this.mActionBarTitle);
            }
        }
    }

    public static WebViewFragment newInstance(boolean isChildView, String url) {
        // Passes an empty title, so the action bar shows no title text.
        return newInstance(isChildView, url, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        this.mViewFlipper = (MTViewFlipper) view.findViewById(R.id.flipper_webview);
        // Starts on the loading child, which stays visible until the first onLoadComplete.
        this.mViewFlipper.setDisplayedChild(1);
        MTWebView webView = (MTWebView) view.findViewById(R.id.webview);
        webView.setListener(this);
        // The XML constructor has already run init() with no URL, so this call is what loads the
        // page, and it runs even when init() found no connectivity. The listener is set first, so
        // this load's callbacks reach this fragment.
        webView.loadUrl(this.mUrl);
        return view;
    }

    public static WebViewFragment newInstance(boolean childView, String url, String title) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_CHILD_VIEW, childView);
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_ACTION_BAR_TITLE, title);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public void onLoadComplete(String title) {
        // Flips to the page; the action bar keeps the title taken from the arguments.
        this.mViewFlipper.setDisplayedChild(0);
    }

    @Override
    public void onLoadStart() {
        this.mViewFlipper.setDisplayedChild(1);
    }

    /**
     * Does nothing, so after an error the flipper stays on whichever child is showing.
     */
    @Override
    public void onError() {
    }
}
