/*
 * Builds a static page of benefit rows from three parallel resource arrays (titles, details,
 * images) and hands navigation back to the hosting page through getActionable(). onCreateView
 * inflates the layout and checks that the three arrays have equal lengths. It then adds one
 * BenefitItemView per index to the container and wires the proceed button to report the section as
 * complete. Back presses send a pager-back action to the host, and the page carries no model, so
 * binding and reading data do nothing.
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;
import com.zalridex.belleria.app.view.widget.DetailButton;

/**
 * Lists the post-approval benefits, built from title, detail and image array resources.
 */
public class BenefitsItemFragment extends MTPageItemFragment<DomainModel> {

    /**
     * Container that receives one BenefitItemView per resource index; it is filled only in
     * onCreateView.
     */
    private LinearLayout mPaneBenefitsList;

    private DetailButton mBtnProceed;


    public BenefitsItemFragment() {
        // Required empty public constructor
    }

    public static BenefitsItemFragment newInstance() {
        return new BenefitsItemFragment();
    }

    @Override
    public void onBackPressed() {
        // The host decides what back means here; no extra data is passed with the action.
        getActionable().doAction("ACTION_CHARGES_BENEFITS_PAGER_BACK", null, null);
    }

    @Override
    public String getScreenId() {
        return "BENEFITS";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindDataToView(DomainModel loanResponse) {

    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_item_benefits, container, false);
        // Define layout attributes
        mPaneBenefitsList = view.findViewById(R.id.pane_benefits_item_container);

        String[] titles = getResources().getStringArray(R.array.mt_benefits_post_approved_titles);
        String[] details = getResources().getStringArray(R.array.mt_benefits_post_approved_details);
        TypedArray images = getResources().obtainTypedArray(R.array.mt_benefits_post_approval_images);

        // Do a sanity check
        if ((titles.length != details.length) || (titles.length != images.length())) {
            throw new IllegalArgumentException("Bad resource args to BenefitsItemFragment");
        }

        // For each arguments, we create a list item
        for (int i = 0; i < titles.length; i++) {
            BenefitItemView benefitsItem = new BenefitItemView(getContext());
            // Uses the platform alert icon when the image entry at i holds no resource reference.
            benefitsItem.setData(titles[i], details[i], ContextCompat.getDrawable(getActivity(), images.getResourceId(i, android.R.drawable.ic_dialog_alert)));
            mPaneBenefitsList.addView(benefitsItem);
        }
        // The TypedArray is released only after every row has read its resource ID from it.
        images.recycle();

        // Set up
        mBtnProceed = view.findViewById(R.id.btn_approved_continue);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing the list is reported upward as a section-complete action, and the host
                // chooses the next screen.
                getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
            }
        });
        return view;
    }

}
