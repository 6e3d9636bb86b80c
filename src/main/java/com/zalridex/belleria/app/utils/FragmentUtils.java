package com.zalridex.belleria.app.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalridex.belleria.app.R;

/**
 * Fragment transactions of the app's screens. Without a container id a fragment goes into the
 * screen's R.id.pane_content.
 */
public class FragmentUtils {

    public static Fragment newFragment(Class<?> fragmentClass) {
        try {
            return (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create fragment " + fragmentClass, e);
        }
    }

    public static Fragment newFragment(String fragmentClassName) {
        try {
            return newFragment(Class.forName(fragmentClassName));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Cannot create fragment " + fragmentClassName, e);
        }
    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment) {
        replaceFragment(fragmentManager, R.id.pane_content, fragment);
    }

    public static void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public static void replaceFragmentWithTag(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Adds the fragment over what the container shows and puts the step on the back stack, so
     * that back returns to the screen under it.
     */
    public static void addFragment(FragmentManager fragmentManager, int containerId, String backStackName, Fragment fragment,
                                   int enterAnimation, int exitAnimation) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enterAnimation, exitAnimation, enterAnimation, exitAnimation);
        transaction.add(containerId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(backStackName)
                .commitAllowingStateLoss();
    }

    public static void addFragment(FragmentManager fragmentManager, int containerId, String backStackName, Fragment fragment) {
        fragmentManager.beginTransaction()
                .add(containerId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(backStackName)
                .commitAllowingStateLoss();
    }

    public static void addFragment(FragmentManager fragmentManager, String backStackName, Fragment fragment) {
        addFragment(fragmentManager, R.id.pane_content, backStackName, fragment);
    }

    /**
     * Pops the step that added the fragment; a fragment put in without a back stack step is
     * removed from the container.
     */
    public static void removeFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (fragmentManager.findFragmentById(containerId) == fragment) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Detaches and attaches the fragment again, so that its view is created anew.
     */
    public static void refreshFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        fragmentManager.beginTransaction().detach(fragment).commitNowAllowingStateLoss();
        fragmentManager.beginTransaction().attach(fragment).commitNowAllowingStateLoss();
    }

    /**
     * True when the manager holds a fragment of the class (or of a subclass).
     */
    public static boolean isFragmentInBackstack(FragmentManager fragmentManager, Class<?> fragmentClass) {
        if (fragmentManager == null) {
            return false;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the sheet unless the manager is gone or already holds a sheet under the tag.
     */
    public static void showBottomSheetFragment(FragmentManager fragmentManager, DialogFragment bottomSheet, String tag) {
        if (fragmentManager == null || fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        bottomSheet.show(fragmentManager, tag);
    }
}
