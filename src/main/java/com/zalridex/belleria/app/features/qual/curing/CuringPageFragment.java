/*
 * Builds the curing page, carrying the error-type string in its arguments from newInstance to
 * onCreate. onCreate then picks which item fragment the page shows from that string; the page
 * title comes from a string resource. Every value, including the invalid-PAN one, currently leads
 * to the same PAN edit fragment.
 */
package com.zalridex.belleria.app.features.qual.curing;

import android.os.Bundle;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.fragment.MTProfileDefaultPageFragment;

public class CuringPageFragment extends MTProfileDefaultPageFragment {
    private InvalidPanErrorItemEditFragment mInvalidPanErrorItemEditFragment;

    public static CuringPageFragment newInstance(String curingCardError) {
        Bundle args = new Bundle();
        args.putString(CuringPageActivity.ARG_CURING_ERROR_TYPE, curingCardError);
        CuringPageFragment cardPageFragment = new CuringPageFragment();
        cardPageFragment.setArguments(args);
        return cardPageFragment;
    }

    @Override public String getPageTitle() {
        return getString(R.string.curing_page_title);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInvalidPanErrorItemEditFragment = InvalidPanErrorItemEditFragment.newInstance();

        // The argument must be non-null here, because a switch on a null String throws
        // NullPointerException.
        String error = getArguments().getString(CuringPageActivity.ARG_CURING_ERROR_TYPE);
        switch (error) {
            // The invalid-PAN case falls through to default, so an unknown error string also shows
            // the PAN edit form.
            case CuringPageActivity.CURING_INVALID_PAN:
            default:
                setItemFragment(mInvalidPanErrorItemEditFragment);
                break;
        }
    }
}
