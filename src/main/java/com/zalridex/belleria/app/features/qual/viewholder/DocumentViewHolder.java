/*
 * Binds a document entry into a card row: its title, an icon looked up by name, a list of status
 * rows from an adapter class named in the entry's FormConfig, and clicks that hand the entry back
 * to the owning InteractiveFragment. bindData drives it, and populateCardInfo fills the rows and
 * reports whether all of them are complete. That result decides whether the fill-details pane
 * shows and how high the card sits. Views are looked up once in the constructor and reused across
 * binds, so each bind resets what it changes.
 */
package com.zalridex.belleria.app.features.qual.viewholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.InteractiveFragment;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.interfaces.CardInfoAdapter;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.utils.ShareUtils;

import java.util.List;

public class DocumentViewHolder extends InteractiveViewHolder {
	private static String TAG = DocumentViewHolder.class.getSimpleName();
	public TextView mTxtItem;
	public ImageView mIcon;
	public ImageButton mBtnShare;
	public Button mBtnFillDetails;
	public View mDocRoot;
	public View mPaneFillDetails;
	public LinearLayout mPaneCardInfoList;
	private Context mContext;
	private CardView mCard;
	private Fragment mFragment;
	/**
	 * Kept from the inflated layout so a row reused after a soft-pull entry can get its original
	 * button label back.
	 */
	private CharSequence mDefaultFillDetailsText;
	public View mPanePlaceHolder;

	private DocumentViewHolder(View itemView) {
		super(itemView);
		mContext = itemView.getContext();
		mTxtItem = (TextView) itemView.findViewById(R.ViewIds.txt_interactive_item_primary);
		mIcon = (ImageView) itemView.findViewById(R.ViewIds.form_icon);
		mBtnShare = (ImageButton) itemView.findViewById(R.ViewIds.btn_interactive_share);
		mBtnFillDetails = (Button) itemView.findViewById(R.ViewIds.btn_fill_details);
		mDefaultFillDetailsText = mBtnFillDetails.getText();
		mPaneCardInfoList = (LinearLayout) itemView.findViewById(R.ViewIds.pane_card_info_list);
		mCard = (CardView) itemView.findViewById(R.ViewIds.pane_card);
		mDocRoot = itemView.findViewById(R.ViewIds.pane_document_root);
		mPanePlaceHolder = itemView.findViewById(R.ViewIds.pane_placeholder);
		mPaneFillDetails = itemView.findViewById(R.ViewIds.pane_fill_details);
	}

	// Instantiates the adapter named by the form config and asks it for the card rows.
	private List<CardInfoModel> getCardInfo(InteractiveData data) {
		FormConfig formConfig = (FormConfig) data.getConfig();
		String className = formConfig.getClassRef();
		List<CardInfoModel> result = null;
		// With no class name, or when the class can't be found or built, the result stays null and
		// the caller shows the placeholder; newInstance needs a no-argument constructor.
		if (className != null) {
			try {
				Class<?> tempClass = Class.forName(className);
				Object instanceOfClass = tempClass.newInstance();
				CardInfoAdapter adapterInstance = (CardInfoAdapter) instanceOfClass;
				result = adapterInstance.getCardInfo(mContext, formConfig.getVertexId());
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
			}
		}
		return result;
	}

	// Returns true only when every row is complete.
	private boolean populateCardInfo(InteractiveData data) {
		// Starts true and turns false on any row that is not STATUS_COMPLETE, or when there are no
		// rows at all.
		boolean isFilled = true;
		List<CardInfoModel> cardInfoList = getCardInfo(data);
		if (cardInfoList != null && cardInfoList.size() > 0) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mPaneCardInfoList.setVisibility(View.VISIBLE);
			mPanePlaceHolder.setVisibility(View.GONE);
			// Rows from an earlier bind are cleared first, because the holder is reused.
			mPaneCardInfoList.removeAllViews();
			for (CardInfoModel cardInfo : cardInfoList) {
				View infoRow = inflater.inflate(R.layout.item_card_info, null);
				TextView txtCardInfo = (TextView) infoRow.findViewById(R.ViewIds.txt_card_info);
				ImageView imgStatus = (ImageView) infoRow.findViewById(R.ViewIds.img_card_info_status);
				txtCardInfo.setText(cardInfo.getItemDetail());
				if ("STATUS_COMPLETE".equals(cardInfo.getStatus())) {
					txtCardInfo.setTextColor(ContextCompat.getColor(mContext, R.color.txt_color_card_info_complete));
					imgStatus.setColorFilter(ContextCompat.getColor(mContext, R.color.img_color_card_info_complete), PorterDuff.Mode.SRC_ATOP);

				} else {
					// A status that is neither complete nor partial keeps the layout's default
					// look but still marks the card unfilled.
					if ("STATUS_PARTIAL".equals(cardInfo.getStatus())) {
						txtCardInfo.setTextColor(ContextCompat.getColor(mContext, R.color.txt_color_card_info_entered));
						imgStatus.setImageResource(R.drawable.ic_ghost_check_mark);
						imgStatus.setColorFilter(ContextCompat.getColor(mContext, R.color.img_color_card_info_entered), PorterDuff.Mode.SRC_ATOP);
					}
					isFilled = false;
				}

				// The error colour is applied last, so it overrides the complete or partial text
				// colour.
				if (cardInfo.isError()) {
					txtCardInfo.setTextColor(ContextCompat.getColor(mContext, R.color.txt_color_card_info_error));
				}

				mPaneCardInfoList.addView(infoRow);


			}
		} else {
			mPaneCardInfoList.setVisibility(View.GONE);
			mPanePlaceHolder.setVisibility(View.VISIBLE);
			isFilled = false;
		}
		return isFilled;
	}

	private void setImageIcon(InteractiveData data) {
		FormConfig formConfig = (FormConfig) data.getConfig();
		Context context = mIcon.getContext().getApplicationContext();
		String imageName = formConfig.getIconTitle();
		String packegeName = context.getPackageName();
		// Resolves the icon title to a drawable resource id by name within the app's own package.
		int resId = context.getResources().getIdentifier(imageName, "drawable", packegeName);
		mIcon.setImageResource(resId);
	}

	@Override
	public void bindData(InteractiveData data) {
		if (data != null &&
				InteractiveData.TYPE_DOCUMENT == data.getType()) {
			mTxtItem.setText(data.getData().toString());

			setImageIcon(data);


			FormConfig formConfig = (FormConfig) data.getConfig();
			// Entries whose edge is "ef_soft_pull" get the verify-now label; all others get the
			// default text back, since an earlier bind may have changed it.
			if ("ef_soft_pull".equals(formConfig.getEdgeRef())) {
				mBtnFillDetails.setText(R.string.verify_now);
			} else {
				mBtnFillDetails.setText(mDefaultFillDetailsText);
			}

			mBtnShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ShareUtils.shareView(getItemView());
				}
			});

			// The button and the whole document pane trigger the same action for this entry.
			mBtnFillDetails.setOnClickListener(new DocumentClickListener(data));
			mDocRoot.setOnClickListener(new DocumentClickListener(data));
			// A complete card sits at 1dp with the fill-details pane hidden; an incomplete one
			// shows the pane and rises to 4dp.
			float elevation = 1.0f;
			if (populateCardInfo(data)) {
				mPaneFillDetails.setVisibility(View.GONE);
			} else {
				mPaneFillDetails.setVisibility(View.VISIBLE);
				elevation = 4.0f;
			}
			// dp are scaled by screen density, so 4dp on a density-2.0 screen becomes 8px.
			float dpWidthInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elevation, getItemView().getResources().getDisplayMetrics());
			mCard.setCardElevation(dpWidthInPx);


		}
	}

	public DocumentViewHolder(View itemView, Fragment fragment) {
		this(itemView);
		mFragment = fragment;
	}

	/**
	 * Lets the inner click listener reach the fragment this holder was built with.
	 */
	public static Fragment getFragment(DocumentViewHolder docVH) {
		return docVH.mFragment;
	}

	public class DocumentClickListener implements View.OnClickListener {
		private InteractiveData mData;

		public DocumentClickListener(InteractiveData data) {
			mData = data;
		}

		@Override
		public void onClick(View v) {
			// Without a fragment the click does nothing. An empty classRef moves the flow on to
			// the next step; otherwise a form activity opens for the config.
			if (DocumentViewHolder.getFragment(DocumentViewHolder.this) != null) {
				FormConfig formConfig = (FormConfig) mData.getConfig();
				InteractiveFragment iFragment = (InteractiveFragment) DocumentViewHolder.getFragment(DocumentViewHolder.this);
				if (TextUtils.isEmpty(formConfig.getClassRef())) {
					iFragment.proceedToNextFlow(formConfig);
				} else {
					iFragment.launchFormActivity(formConfig);
				}
			}
		}
	}
}
