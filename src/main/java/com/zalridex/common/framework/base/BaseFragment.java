/*
 * Common abstract base for the framework's support-library fragments; it adds no members.
 */
package com.zalridex.common.framework.base;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
