package com.zalridex.belleria.app.common.util;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalridex.belleria.app.R;

/**
 * Adds, replaces and shows fragments of the support library's fragment managers.
 */
public class FragmentHelper {

    /**
     * A new instance through the public no-argument constructor, or null when there is none.
     */
    public static Fragment newFragment(Class<?> fragmentClass) {
        try {
            return (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A new instance of the named class, or null when there is no such class or constructor.
     */
    public static Fragment newFragmentByName(String fragmentClassName) {
        try {
            return newFragment(Class.forName(fragmentClassName));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Puts the fragment in the activity's content view.
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment) {
        addFragment(fragmentManager, android.R.id.content, fragment);
    }

    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        addFragment(fragmentManager, containerId, fragment, fragment.getClass().getSimpleName());
    }

    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commit();
    }

    /**
     * Adds the fragment over what the container shows, animated, and puts the step on the back
     * stack, so that back returns to the screen under it.
     */
    public static void addFragment(FragmentManager fragmentManager, int containerId, String backStackName,
                                   Fragment fragment, int enterAnimation, int exitAnimation) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(enterAnimation, exitAnimation, enterAnimation, exitAnimation)
                .add(containerId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(backStackName)
                .commitAllowingStateLoss();
    }

    public static void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        fragmentManager.beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getSimpleName()).commit();
    }

    public static void showFragment(FragmentManager fragmentManager, Fragment fragment) {
        showFragment(fragmentManager, fragment, fragment.getClass().getSimpleName());
    }

    /**
     * A dialog fragment is shown as a dialog; any other fragment goes into the content pane
     * (R.id.pane_content) of the view the manager belongs to.
     */
    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(fragmentManager, tag);
        } else {
            fragmentManager.beginTransaction().replace(R.id.pane_content, fragment, tag).commit();
        }
    }

    public static boolean hasFragmentOfType(FragmentManager fragmentManager, Class<?> fragmentClass) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }
}
