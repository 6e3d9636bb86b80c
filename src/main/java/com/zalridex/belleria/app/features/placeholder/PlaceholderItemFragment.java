/*
 * A simple item fragment that shows one string, passed in through its arguments, in a single
 * TextView. Its data binding hooks are empty and getDataFromView returns null, so it carries no
 * model data.
 */
package com.zalridex.belleria.app.features.placeholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;

public class PlaceholderItemFragment extends PageItemFragment<DomainModel> {
    private static final String ARG_PLACEHOLDER_TEXT = "PLACEHOLDER_TEXT";
    private String mPlaceholderText;

    public PlaceholderItemFragment() {
    }

    /**
     * The only shown way to supply the text. onCreate reads the arguments without a null check, so
     * instances need a Bundle set before onCreate.
     */
    public static PlaceholderItemFragment newInstance(String placeholderText) {
        PlaceholderItemFragment fragment = new PlaceholderItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PLACEHOLDER_TEXT, placeholderText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null text is allowed here and simply leaves the TextView empty.
        mPlaceholderText = getArguments().getString(ARG_PLACEHOLDER_TEXT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_item_placeholder, container, false);
        // Uses the text read in onCreate, which the fragment lifecycle runs before onCreateView.
        TextView textView = (TextView) view.findViewById(R.ViewIds.txt_placeholder);
        textView.setText(mPlaceholderText);
        return view;
    }


    @Override
    public void bindDataToView(DomainModel data) {

    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }


}
