/*
 * Row showing a channel partner's logo, name and tagline, with a details label and a divider whose
 * visibility the caller controls. The constructor stores the ProductChannel first so that init can
 * bind it while inflating. Values are bound once, at construction.
 */
package com.zalridex.belleria.app.features.postaip.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductChannel;
import com.zalridex.belleria.app.utils.binding.ViewBinder;

public class ChannelPartnerDetailView extends LinearLayout {

    private ImageView mImgLogo;
    private TextView mTxtName;
    private TextView mTxtTagline;
    private LinearLayout mPaneDetail;
    private TextView mTxtDetails;
    private View mDivider;
    private ProductChannel mProductChannel;

    private boolean isDetailVisible = true;

    public ChannelPartnerDetailView(Context context, ProductChannel productChannel, boolean isDetailVisible) {
        // setProductChannel and the flag must be set before init, because init reads both. Calling
        // setProductChannel later only stores the channel and does not rebind the views.
        super(context);
        setProductChannel(productChannel);
        this.isDetailVisible = isDetailVisible;
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_channel_partner_detail, this);
        mImgLogo = (ImageView) findViewById(R.id.img_channel_partner_logo);
        mTxtName = (TextView) findViewById(R.id.txt_channel_partner_name);
        mTxtTagline = (TextView) findViewById(R.id.txt_channel_partner_tagline);

        mPaneDetail = (LinearLayout) findViewById(R.id.pane_channel_partner_details);
        mTxtDetails = (TextView) findViewById(R.id.tv_details);

        mDivider = findViewById(R.id.pane_divider);
        if (mProductChannel != null) {
            // The icon string is parsed into a Resource and cast to ImageResource. If parsing
            // gives null, the logo keeps the layout's image.
            ImageResource imageResource = (ImageResource) Resource.parse(getContext(), mProductChannel.getIcon());
            if (imageResource != null) {
                // ic_mt_logo_grey is the drawable passed to load alongside the target view.
                imageResource.load(mImgLogo, R.drawable.ic_mt_logo_grey, null);
            }
            ViewBinder.bindData(mProductChannel.getName(), mTxtName);
            ViewBinder.bindData(mProductChannel.getTagline(), mTxtTagline);
        }
        // INVISIBLE rather than GONE keeps the details label's space, so rows with and without
        // details line up.
        mTxtDetails.setVisibility(isDetailVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setDividerVisibility(int visibility) {
        mDivider.setVisibility(visibility);
    }

    public void setProductChannel(ProductChannel mProductChannel) {
        this.mProductChannel = mProductChannel;
    }
}
