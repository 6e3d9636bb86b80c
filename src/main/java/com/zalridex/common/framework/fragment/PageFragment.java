package com.zalridex.common.framework.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;

/**
 * The base Fragment for pages which handles actions through
 * {@link Actionable}.
 * <p>
 * A Page Fragment could have a title and a child fragment. Also, it could have
 * multiple display mode and it's the responsibility of the subclass to handle
 * it.
 */
public abstract class PageFragment<T extends DomainModel> extends AppDomainFragment<T> implements
        Actionable {




    /**
     * Default Display Mode
     */
    public static final String DISPLAY_MODE_DEFAULT = "DISPLAY_MODE_DEFAULT";

    /**
     * Default Create ACTION name.
     */
    public static final String ACTION_DEFAULT_CREATE = "ACTION_DEFAULT_CREATE";

    /**
     * Default Update ACTION name.
     */
    public static final String ACTION_DEFAULT_UPDATE = "ACTION_DEFAULT_UPDATE";

    /**
     * Default Get ACTION name.
     */
    public static final String ACTION_DEFAULT_GET = "ACTION_DEFAULT_GET";

    /**
     * Pages use the default mode until setDisplayMode is called.
     */
    private String mDisplayMode = DISPLAY_MODE_DEFAULT;


    private FrameLayout mItemContainer;

    private TextView mTitleView;

    @Override
    public void doAction(String actionName, Object domain, ActionCallback actionCallback) {
        // Null action names are ignored, since a switch on a null String throws
        // NullPointerException.
        if (actionName == null) {
            return;
        }
        // Only DomainModel payloads are dispatched; null and other objects return without the
        // callback ever being invoked.
        if (domain == null || !(domain instanceof DomainModel)) {
            return;
        }
        Actionable.DomainCallbackAdapter domainCallback = new Actionable.DomainCallbackAdapter(actionCallback);
        switch (actionName) {
            case ACTION_DEFAULT_CREATE:
                // The cast to T is unchecked, so any DomainModel reaches doCreate, doUpdate or
                // doGet without a runtime type check.
                doCreate((T) domain, domainCallback);
                break;
            case ACTION_DEFAULT_UPDATE:
                doUpdate((T) domain, domainCallback);
                break;
            case ACTION_DEFAULT_GET:
                doGet((T) domain, domainCallback);
                break;
            // Other action names are dropped silently and the callback is never called.
            default:
                break;
        }
    }

    /**
     * Returns the mode of display which the page must follow.
     *
     * @return mode of display
     */
    public String getDisplayMode() {
        return mDisplayMode;
    }


    public FrameLayout getItemContainer() {
        return mItemContainer;
    }

    /**
     * Returns the child fragment which the PageFragment displays.
     *
     * @return Child fragment
     */
    public PageItemFragment getItemFragment() {
        // getChildFragmentManager throws IllegalStateException before the fragment is attached, so
        // call this only while attached; null when getPageItem finds no child.
        return getPageItem(getChildFragmentManager());
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Set the Display Mode which will be used by the PageFragment for the
     * lifetime of the fragment.
     *
     * @param displayMode The mode of display of the PageFragment.
     */
    public void setDisplayMode(String displayMode) {
        mDisplayMode = displayMode;
    }

    /**
     * @param itemFragment The child fragment of the PageFragment
     */
    public void setItemFragment(PageItemFragment itemFragment) {
        // Same attachment requirement applies; placing the child is left entirely to setPageItem.
        setPageItem(itemFragment, getChildFragmentManager());
    }

    /**
     * Return the child fragment for a Page Fragment if one exists, else null.
     *
     * @param childFragmentManager The fragment manager to use for extracting
     *                             the child fragment.
     * @return The child fragment.
     */
    public abstract PageItemFragment getPageItem(FragmentManager childFragmentManager);

    public abstract String getPageTitle();


    /**
     * Set the child fragment for a Page Fragment, if supported.
     *
     * @param childFragment        The child fragment.
     * @param childFragmentManager The fragment manager to use.
     */
    public abstract void setPageItem(PageItemFragment childFragment,
                                     FragmentManager childFragmentManager);


}
