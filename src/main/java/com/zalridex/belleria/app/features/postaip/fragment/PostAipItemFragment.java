package com.zalridex.belleria.app.features.postaip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.belleria.app.R;

/**
 * A {@link AppBaseFragment} for post aip base flow.
 */
public abstract class PostAipItemFragment extends AppBaseFragment {

    /**
     * Either view stays null if the subclass layout lacks the matching id.
     */
    public View mRootView;
    public ScrollView mScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(getLayoutRes(), container, false);
        mRootView = view.findViewById(R.id.root_view_post_aip);
        mScrollView = view.findViewById(R.id.scroll_post_aip_child);
        // Runs inside onCreateView, before onViewCreated, so subclasses can bind their views here.
        onLayoutInflated(view);
        return view;
    }

    public abstract void onLayoutInflated(View view);

    /**
     * Provide the layout res id of the layout that should be inflated under post aip base
     *
     * @return layout res id.
     */
    public abstract int getLayoutRes();

    public View getRootView() {
        return mRootView;
    }

    public ScrollView getScrollView() {
        return mScrollView;
    }

    public PostAipBaseFragment getPostAipBaseFragment() {
        // Returns null when not nested, and throws ClassCastException when the parent is any other
        // fragment type.
        return (PostAipBaseFragment) getParentFragment();
    }

    public void onPinValidated() {
        // nothing by default
    }

    public void onActionCenterRefresh() {
        // nothing by default
    }
}
