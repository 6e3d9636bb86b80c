/*
 * Base for page fragments that host one child page at a time in a frame container taken from their
 * own layout. showPageIn, showPageWithAnimation and the two slide helpers each replace whatever
 * sits in that container, and createFragment returns the page currently there. onPageShown,
 * onPageHidden, onBackPressed and onPageDestroyed are empty hooks for subclasses.
 */
package com.zalridex.belleria.app.common.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.R;

/**
 * DO NOT MAKE CALL TO PAGE SPECIFIC THINGS HERE
 */
public abstract class BasePageFragment<T extends Entity> extends com.zalridex.common.framework.base.PageFragment<T> {

    private FrameLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_page_default, container, false);
        this.container = fragmentView.findViewById(R.id.fragment_page_container);
        return fragmentView;
    }

    /**
     * Returns the fragment now in the container, or null when none has been added; a fragment
     * there that is not a HostFragment fails the cast.
     */
    @Override
    public HostFragment createFragment(FragmentManager fm) {
        return (HostFragment)fm.findFragmentById(R.id.fragment_page_container);
    }

    @Override
    public void showPageIn(HostFragment fragment, FragmentManager fm) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_page_container, fragment);
        // Allowing state loss lets a page swap go through even after state is saved, at the cost
        // of that swap not surviving a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * animIn plays on the page being added and animOut on the page being replaced; like
     * showPageIn, it commits with state loss allowed.
     */
    public void showPageWithAnimation(HostFragment fragment, FragmentManager fm, int animIn, int animOut) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(animIn, animOut);
        transaction.replace(R.id.fragment_page_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    public void onPageShown() {

    }

    public void onPageHidden() {

    }

    /**
     * Enters with the left-to-middle animation and leaves with middle-to-left; slideOutPage uses
     * the mirrored right-side pair.
     */
    public void slideInPage(HostFragment fragment, FragmentManager fm) {
        showPageWithAnimation(fragment, fm, R.anim.slide_left_to_middle, R.anim.slide_middle_to_left);
    }

    public void onBackPressed() {

    }

    public void slideOutPage(HostFragment fragment, FragmentManager fm) {
        showPageWithAnimation(fragment, fm, R.anim.slide_right_to_middle, R.anim.slide_middle_to_right);
    }

    public void onPageDestroyed() {

    }
}
