/*
 * Extension functions that log fragment lifecycle steps through Timber. registerFragmentCallbacks
 * attaches one callback object to a FragmentActivity's fragment manager. Each of its four hooks
 * calls logFragment with the hook's name, tagged with the fragment's class.
 */
package com.belleria.core

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import timber.log.Timber

/**
 * Anonymous and local classes have no canonical name, so for them the let block is skipped and
 * nothing is logged.
 */
fun Fragment.logFragment(message: String) = javaClass.canonicalName?.let {
    Timber.tag(it).d(message)
}

fun Activity.registerFragmentCallbacks() {
    // Other activities get no callbacks. Each call on a FragmentActivity registers one more
    // callback, so calling it twice logs every step twice.
    if (this is FragmentActivity) {
        // The trailing true makes the callbacks recursive, so fragments held in child fragment
        // managers are logged too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?
                ) {
                    super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                    f.logFragment("onFragmentViewCreated()")
                }

                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    f.logFragment("onFragmentResumed()")
                }

                override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                    super.onFragmentPaused(fm, f)
                    f.logFragment("onFragmentPaused()")
                }

                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentViewDestroyed(fm, f)
                    f.logFragment("onFragmentViewDestroyed()")
                }
            }, true
        )
    }
}
