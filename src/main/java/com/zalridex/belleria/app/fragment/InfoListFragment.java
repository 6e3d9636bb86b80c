/*
 * Builds a static list screen of rows, each with a title, detail text and accent-tinted icon, from
 * resource IDs passed in the fragment arguments. newInstance packs a page title and three parallel
 * int arrays into a Bundle, and onCreate reads them back. onCreateView then inflates the list
 * layout and appends one row per title index through addInfoItem. The model hooks from the host
 * base class do nothing here, so the list depends only on its arguments.
 */
package com.zalridex.belleria.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.util.UiUtils;

public class InfoListFragment extends HostFragment<Entity> {
    private static final String ARG_PAGE_TITLE = "ARG_PAGE_TITLE";
    private static final String ARG_TITLES     = "ARG_TITLES";
    private static final String ARG_DETAILS    = "ARG_DETAILS";
    private static final String ARG_ICONS      = "ARG_ICONS";

    /**
     * Parallel to titles and icons: index i of each array describes the same row.
     */
    private int[]           details;
    private int[]           icons;
    private LinearLayout    container;
    private String          pageTitle;
    private int[]           titles;

    /**
     * onCreateView indexes details and icons by each title index, so both arrays need at least as
     * many entries as titles.
     */
    public static InfoListFragment newInstance(final int pageTitle, final int[] titles, final int[] details, final int[] icons) {
        InfoListFragment fragment = new InfoListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE_TITLE, pageTitle);
        args.putIntArray(ARG_TITLES, titles);
        args.putIntArray(ARG_DETAILS, details);
        args.putIntArray(ARG_ICONS, icons);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The row is inflated with no parent and gets its layout params from container on addView, so
     * this must run after onCreateView has set container.
     */
    private void addInfoItem(final String title, final String details, final int icon) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        RelativeLayout infoItemView = (RelativeLayout) inflater.inflate(R.layout.layout_info_item, null);
        TextView txtTitle = (TextView) infoItemView.findViewById(R.id.txt_info_title);
        TextView txtDetails = (TextView) infoItemView.findViewById(R.id.txt_info_details);
        ImageView imgInfoIcon = (ImageView) infoItemView.findViewById(R.id.img_info_icon);

        txtTitle.setText(title);
        txtDetails.setText(details);
        imgInfoIcon.setImageDrawable(UiUtils.getTintedDrawable(getContext(), icon, R.color.colorAccent));
        container.addView(infoItemView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View browseView = inflater.inflate(R.layout.layout_info_list, container, false);
        this.container = (LinearLayout) browseView.findViewById(R.id.pane_info_item_container);

        // Rows appear in array order, and an empty titles array yields an empty list.
        for (int i = 0, size = titles.length; i < size; i++) {
            addInfoItem(getString(titles[i]), getString(details[i]), icons[i]);
        }

        return browseView;
    }

    @Override
    public void bindModel(Entity data) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Arguments must come from newInstance. The page title is resolved to a string here, while
        // the arrays stay as resource IDs and are resolved per row in onCreateView.
        pageTitle = getString(args.getInt(ARG_PAGE_TITLE));
        titles = args.getIntArray(ARG_TITLES);
        details = args.getIntArray(ARG_DETAILS);
        icons = args.getIntArray(ARG_ICONS);
    }

    @Override
    public Entity createModel() {
        return null;
    }

}
