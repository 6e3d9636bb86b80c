/*
 * Shows a document card with a title, an icon looked up by drawable name, and a share button that
 * shares the whole item view. The public two-argument constructor chains to the private one, which
 * finds the child views, and then stores the hosting fragment. bindData acts only on non-null
 * cards of type 6 and otherwise leaves the views as they were.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.util.ShareHelper;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

/**
 * View holder class for docs.
 */
public class FutureDocumentViewHolder extends InteractiveViewHolder {
    private static String TAG = FutureDocumentViewHolder.class.getSimpleName();

    private Fragment mFragment;

    protected TextView mTxtItem;

    protected ImageView mIcon;

    protected ImageButton mBtnShare;

    protected View mDocRoot;

    /**
     *
     * @param v  The view given to this view holder
     */
    private FutureDocumentViewHolder(View v) {
        super(v);
        mTxtItem = (TextView)v.findViewById(R.id.txt_interactive_item_primary);
        mIcon = (ImageView) v.findViewById(R.id.form_icon);
        mBtnShare = (ImageButton) v.findViewById(R.id.btn_interactive_share);
        mDocRoot = v.findViewById(R.id.pane_document_root);
    }

    /**
     * Should be used.
     * @param v  The view given to this view holder
     * @param f  The hosting fragment
     */
    public FutureDocumentViewHolder(View v, Fragment f) {
        this(v);
        mFragment = f;
    }

    /**
     * Resolves the icon by name: the config's icon title is looked up as a drawable in the app's
     * own package through getIdentifier, which returns 0 when no drawable has that name.
     */
    private void setImageIcon(InteractiveData cardData) {
        // This cast requires the config of a type-6 card to be a FormConfig.
        FormConfig config = (FormConfig) cardData.getConfig();
        final Context context = mIcon.getContext().getApplicationContext();
        final String iconTitle = config.getIconTitle();
        final String packageName = context.getPackageName();
        int resourceId = context.getResources().getIdentifier(iconTitle, "drawable", packageName);
        mIcon.setImageResource(resourceId);
    }

    @Override
    public void bindData(InteractiveData cardData) {
        // Null cards and cards of any other type are skipped, so the holder keeps what it showed
        // before.
        if(cardData != null && 6 == cardData.getType()) {
            mTxtItem.setText(cardData.getData().toString());
            setImageIcon(cardData);
            // Each bind sets a new listener in place of the old one; the item view is read when
            // the button is clicked.
            mBtnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.shareView(getItemView());
                }
            });
        }
    }
}
