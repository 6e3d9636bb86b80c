package com.zalridex.belleria.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.util.FragmentHelper;

/**
 * The older version's generic host screen, on the support library: it shows one fragment whose
 * class, argument bundle and title come from intent extras, as view.activity.BaseActionBarActivity
 * does for the current screens.
 */
public class BaseActionBarActivity extends AppActivity {

    public static final String ARG_FRAGMENT_CLASS = "ARG_FRAGMENT_CLASS";

    public static final String ARG_FRAGMENT_ARGS_BUNDLE = "ARG_FRAGMENT_ARGS_BUNDLE";

    public static final String ARG_TITLE = "ARG_TITLE";

    private boolean mAnimateTransition;

    public static void startFragment(Context context, Class fragmentClass, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        Intent intent = new Intent(context, BaseActionBarActivity.class);
        intent.putExtra(ARG_FRAGMENT_CLASS, fragmentClass);
        intent.putExtra(ARG_FRAGMENT_ARGS_BUNDLE, bundle);
        intent.putExtra(ARG_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_actionbar);
        setTitle(getIntent().getStringExtra(ARG_TITLE));
        if (getIntent().hasExtra(ARG_FRAGMENT_CLASS)) {
            Fragment fragment = FragmentHelper.newFragment((Class) getIntent().getExtras().get(ARG_FRAGMENT_CLASS));
            fragment.setArguments(getIntent().getBundleExtra(ARG_FRAGMENT_ARGS_BUNDLE));
            FragmentHelper.replaceFragment(getSupportFragmentManager(), R.id.pane_content, fragment);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAnimateTransition) {
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAnimateTransition) {
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
        }
    }

    public void setAnimateTransition(boolean animateTransition) {
        this.mAnimateTransition = animateTransition;
    }
}
