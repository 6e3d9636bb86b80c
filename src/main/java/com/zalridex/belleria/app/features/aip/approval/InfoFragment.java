/*
 * Renders a vertical list of rows from parallel resource-ID arrays passed through fragment
 * arguments. newInstance packs a page title and the title, detail and icon arrays into a Bundle,
 * and onCreate unpacks them. onCreateView then inflates one layout_info_item row per title index
 * into the container, tinting each icon with the accent colour. The page carries no model, so
 * binding and reading data do nothing.
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.ViewUtils;

/**
 * Shows a list of info items, each with a title, a detail and a tinted icon.
 */
public class InfoFragment extends PageItemFragment<DomainModel> {

    /**
     * Bundle keys shared by newInstance and onCreate; changing one side alone loses that argument.
     */
    private static final String ARG_PAGE_TITLE = "ARG_PAGE_TITLE";
    private static final String ARG_TITLES = "ARG_TITLES";
    private static final String ARG_DETAILS = "ARG_DETAILS";
    private static final String ARG_ICONS = "ARG_ICONS";

    // Layout Attributes
    private LinearLayout mPaneInfoItemContainer;

    // Arguments
    private String mTitle;
    /**
     * All three arrays are read by the same index, so the detail and icon arrays must be at least
     * as long as the title array.
     */
    private int[] mTitleStringRes;
    private int[] mDetailStringRes;
    private int[] mIconDrawableRes;


    /**
     * title is a string resource ID, resolved with getString in onCreate; the arrays hold string
     * and drawable resource IDs, not text.
     */
    public static InfoFragment newInstance(int title, int[] titleStringRes,
                                                 int[] detailsStringRes, int[] iconDrawableRes) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        // Set parameters
        args.putInt(ARG_PAGE_TITLE, title);
        args.putIntArray(ARG_TITLES, titleStringRes);
        args.putIntArray(ARG_DETAILS, detailsStringRes);
        args.putIntArray(ARG_ICONS, iconDrawableRes);
        fragment.setArguments(args);
        return fragment;
    }

    public InfoFragment() {
        // Required empty public constructor
    }

    /**
     * Constructs a new MT info list item
     *
     * @param title    title string
     * @param details  description string
     * @param iconRes  drawable resource
     */
    private void populateInfoItem(String title, String details, int iconRes) {
        // layout in which individual row resides
        RelativeLayout rlRoot = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_info_item, null);

        // initialize view of root layout
        TextView txtTitle = rlRoot.findViewById(R.id.txt_info_title);
        TextView txtDetail = rlRoot.findViewById(R.id.txt_info_details);
        ImageView imgIcon = rlRoot.findViewById(R.id.img_info_icon);

        txtTitle.setText(title);
        txtDetail.setText(details);
        // The row is inflated without a parent, so its root's XML layout params are ignored and
        // addView gives it the container's default params. mPaneInfoItemContainer must already be
        // set, so rows can only be added after onCreateView has found it.
        imgIcon.setImageDrawable(ViewUtils.getTintedDrawable(this.getContext(), iconRes, R.color.colorAccent));

        // add row into internal list
        mPaneInfoItemContainer.addView(rlRoot);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments must have been set through newInstance; otherwise getArguments returns null
        // and this line fails.
        mTitle = getString(args.getInt(ARG_PAGE_TITLE));
        mTitleStringRes = args.getIntArray(ARG_TITLES);
        mDetailStringRes = args.getIntArray(ARG_DETAILS);
        mIconDrawableRes = args.getIntArray(ARG_ICONS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_info_list, container, false);
        mPaneInfoItemContainer = view.findViewById(R.id.pane_info_item_container);

        // Populate Items
        for (int i = 0, length = mTitleStringRes.length; i < length; i++) {
            populateInfoItem(getString(mTitleStringRes[i]), getString(mDetailStringRes[i]), mIconDrawableRes[i]);
        }
        return view;
    }

    @Override
    public void bindDataToView(DomainModel domainModel) {

    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }

}
