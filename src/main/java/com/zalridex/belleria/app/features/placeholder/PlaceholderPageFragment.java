/*
 * A page fragment whose title and body are the same placeholder text. In onCreate it resolves the
 * text from its arguments, falling back to a default, and creates an item fragment showing that
 * text. The create, get and update hooks do nothing and never invoke their callbacks.
 */
package com.zalridex.belleria.app.features.placeholder;

import android.os.Bundle;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.view.fragment.DefaultPageFragment;

public class PlaceholderPageFragment extends DefaultPageFragment<DomainModel> {
    private static final String ARG_PLACEHOLDER_TEXT = "PLACEHOLDER_TEXT";
    private String mPlaceholderText;

    public PlaceholderPageFragment() {
        // Required empty public constructor
    }

    public static PlaceholderPageFragment newInstance(String placeholderText) {
        PlaceholderPageFragment fragment = new PlaceholderPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PLACEHOLDER_TEXT, placeholderText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Defaults the text to "Placeholder".
     */
    public static PlaceholderPageFragment newInstance() {
        return newInstance("Placeholder");
    }

    @Override
    public String getPageTitle() {
        // Null until onCreate has resolved the text.
        return mPlaceholderText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back when there are no arguments or no string in them, for example when the empty
        // constructor is used. Here the text becomes "Placeholder Screen" rather than the
        // "Placeholder" default of newInstance().
        mPlaceholderText = getArguments() != null && getArguments().getString(ARG_PLACEHOLDER_TEXT) != null ? getArguments().getString(ARG_PLACEHOLDER_TEXT) : "Placeholder Screen";
        // Passing the resolved text keeps the item's body equal to the page title.
        setItemFragment(PlaceholderItemFragment.newInstance(mPlaceholderText));
    }

    @Override
    public void doCreate(DomainModel data, DomainCallback domainCallback) {

    }

    @Override
    public void doGet(DomainModel data, DomainCallback domainCallback) {

    }

    @Override
    public void doUpdate(DomainModel data, DomainCallback domainCallback) {
    }

}
