/*
 * Fills an onboarding card with a title, a description and a stack of media previews for the
 * product inferred from the stored install source. The config arrives through the arguments and is
 * read in onCreate. onViewCreated binds it once the views exist, then applies any margins set
 * through setMargins. bindConfig can also be called directly later, and does nothing until the
 * container view exists.
 */
package com.zalridex.belleria.app.tagging.flow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.common.framework.base.BaseFragment;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.InstallSource;
import com.zalridex.belleria.app.business.model.MediaItem;
import com.zalridex.belleria.app.business.model.OnboardingConfig;
import com.zalridex.belleria.app.business.model.OnboardingProduct;
import com.zalridex.belleria.app.common.ui.view.MediaPreviewLayout;

import java.util.List;
import java.util.Locale;

public class OnboardingFragment extends BaseFragment {

    private OnboardingConfig config;

    private LinearLayout container;

    private TextView titleText;

    private TextView descriptionText;

    // Default margins set to 0
    private int[] margins = new int[4];


    public OnboardingFragment() {
        // Required empty public constructor
    }


    public static OnboardingFragment newInstance(OnboardingConfig config) {
        OnboardingFragment fragment = new OnboardingFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("ARG_ONBOARDING_CONFIG", config);
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * Keeps the container's existing layout params when present, which are cast to
     * LinearLayout.LayoutParams, and otherwise creates match-parent by wrap-content params before
     * setting the margins.
     */
    private void applyMargins() {
        if (container == null) {
            return;
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container
                                                                               .getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.setMargins(margins[0], margins[1], margins[2], margins[3]);

        container.setLayoutParams(params);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onboarding, container, false);

        this.container = (LinearLayout) rootView.findViewById(R.id.pane_onboarding_container);

        titleText = (TextView) rootView.findViewById(R.id.txt_onboarding_title);

        descriptionText = (TextView) rootView.findViewById(R.id.txt_onboarding_description);

        return rootView;
    }


    public void setMargins(int left, int top, int right, int bottom) {
        margins = new int[]{left, top, right, bottom};
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (config != null) {
            bindConfig(config);
        }
        applyMargins();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        // Without the key, config stays null and onViewCreated skips binding but still applies
        // margins.
        if (!getArguments().containsKey("ARG_ONBOARDING_CONFIG")) {
            return;
        }
        config = (OnboardingConfig) getArguments().getSerializable("ARG_ONBOARDING_CONFIG");
    }


    /**
     * Each early return leaves the views as they were: no container, no config, no product map, no
     * entry for the product, or no item list.
     */
    public void bindConfig(OnboardingConfig config) {
        // Assuming views have already been initialized
        if (container == null || config == null) {
            return;
        }

        if (config.getProductOnboardingMap() == null) {
            return;
        }

        // Filter for install source and bind to card
        InstallSource source = MTApplication.getInstance().getPreferences().getInstallSource();
        String product;
        List<String> partners;
        // With no install source, the default product and partners are used; with one, its
        // inferred product is used, and its own partners only when it has any.
        if (source == null) {
            product = InstallSource.getDefaultProduct();
            partners = InstallSource.getDefaultPartners();
        }

        else {
            product = source.getInferredProduct();
            partners = source.hasPartners() ? source.getPartners() :
                               InstallSource.getDefaultPartners();
        }

        // The key is lowercased with Locale.ROOT, so map keys must be lowercase; an inferred
        // product of "Loans" looks up "loans".
        OnboardingProduct onboardingProduct = config.getProductOnboardingMap()
                                                      .get(product.toLowerCase(Locale.ROOT));

        if (onboardingProduct == null) {
            return;
        }

        if (TextUtils.isEmpty(onboardingProduct.getTitle())) {
            titleText.setVisibility(View.GONE);
        }
        else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(onboardingProduct.getTitle());
        }

        if (TextUtils.isEmpty(onboardingProduct.getDescription())) {
            descriptionText.setVisibility(View.GONE);
        }
        else {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(onboardingProduct.getDescription());
        }

        List<OnboardingConfig.OnboardingItem> items = onboardingProduct
                                                              .getOnboardingItems(partners);

        if (items == null) {
            return;
        }
        // Clearing first makes a rebind replace the cards instead of appending to them, and it
        // happens only once a non-null item list is known.
        container.removeAllViews();
        for (OnboardingConfig.OnboardingItem item : items) {
            // The position comes from indexOf and counts items that are skipped below for having
            // no media. With three items where the third has none, the second card keeps its
            // bottom margin.
            int position = items.indexOf(item);

            MediaPreviewLayout previewLayout = new MediaPreviewLayout(getActivity());

            MediaItem mediaItem = item.getMedia();

            if (mediaItem == null) {
                continue;
            }

            previewLayout.bind(MTApplication.getInstance().getMediaListConfig()
                                             .getMediaViewConfig(mediaItem.getMediaGroup(),
                                                     mediaItem.getMediaId()), mediaItem.getSize());
            // Every card but the one at the last position gets the list-item bottom margin; the
            // last gets zero.
            int bottom = (position == items.size() - 1) ? 0 : (int) getResources()
                                                                       .getDimension(
                                                                               R.dimen.onboarding_list_item_bottom_margin);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, bottom);

            float elevation = getResources()
                                      .getDimension(R.dimen.media_preview_card_elevation);

            // The elevation dimension is in pixels and is truncated to an int before it is set.
            previewLayout.setCardElevation((int) elevation);
            container.addView(previewLayout, params);
        }
    }
}
