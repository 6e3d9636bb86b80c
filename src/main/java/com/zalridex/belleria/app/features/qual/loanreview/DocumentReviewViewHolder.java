/*
 * Shows one document row for a loan review list: the form title, an icon found by name among the
 * app's drawables, a share button, and a list of card-info lines. The card-info lines come from a
 * CardInfoAdapter whose class is named by the FormConfig's classRef and is created by reflection
 * on every bind. If that list is non-empty and every entry is complete, the "fill details" pane is
 * hidden and the card is drawn at 1dp elevation; otherwise the pane shows and the card lifts to
 * 4dp. Taps on the row or on its button are passed to whichever LoanReviewActivity hosts the
 * holder, which opens the form.
 */
package com.zalridex.belleria.app.features.qual.loanreview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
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

import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.features.qual.viewholder.InteractiveViewHolder;
import com.zalridex.belleria.app.interfaces.CardInfoAdapter;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.utils.ShareUtils;

import java.util.List;

public class DocumentReviewViewHolder extends InteractiveViewHolder {

	private static String TAG = DocumentReviewViewHolder.class.getSimpleName();

	/**
	 * Host activity, set only by the public constructor. It is used to inflate card-info rows, to
	 * resolve colors, as the context given to the card-info adapter, and to route clicks.
	 */
	private Activity mActivity;

	public TextView mTxtItem;
	public ImageView mIcon;
	public ImageButton mBtnShare;
	public Button mBtnFillDetails;
	public LinearLayout mPaneCardInfoList;
	private CardView mCard;
	public View mPanePlaceHolder;
	public View mDocRoot;
	public View mPaneFillDetails;

	/**
	 * Only looks up the child views; the public constructor calls this first and then stores the
	 * activity.
	 */
	private DocumentReviewViewHolder(View view){
		super(view);

		mTxtItem			= (TextView)view.findViewById(R.id.txt_interactive_item_primary);
		mIcon				= (ImageView)view.findViewById(R.id.form_icon);
		mBtnShare			= (ImageButton)view.findViewById(R.id.btn_interactive_share);
		mBtnFillDetails		= (Button)view.findViewById(R.id.btn_fill_details);
		mPaneCardInfoList	= (LinearLayout)view.findViewById(R.id.pane_card_info_list);
		mCard				= (CardView)view.findViewById(R.id.pane_card);
		mDocRoot			= view.findViewById(R.id.pane_document_root);
		mPanePlaceHolder	= view.findViewById(R.id.pane_placeholder);
		mPaneFillDetails    = view.findViewById(R.id.pane_fill_details);
	}

	/**
	 * The class named by classRef must have a no-arg constructor reachable by reflection and must
	 * implement CardInfoAdapter; a fresh instance is made on each call. If the class cannot be
	 * found or created, the error is swallowed and null is returned, which makes the caller show
	 * the placeholder.
	 */
	private List<CardInfoModel> getCardInfo(final InteractiveData data){

		FormConfig config = (FormConfig)data.getConfig();
		String classRef = config.getClassRef();
		List<CardInfoModel> cardInfoList = null;
		if(classRef != null){
			try {
				CardInfoAdapter cardInfoAdaptor = (CardInfoAdapter) Class.forName(classRef).newInstance();
				cardInfoList = cardInfoAdaptor.getCardInfo(mActivity, config.getVertexId());
			}catch(ClassNotFoundException | InstantiationException | IllegalAccessException exc) {
			}
		}

		return cardInfoList;
	}

	/**
	 * Returns true only when the list is non-empty and every entry's status is STATUS_COMPLETE.
	 * For example, statuses complete, partial, complete give false. A null or empty list shows the
	 * placeholder and returns false.
	 */
	private boolean populateCardInfo(final InteractiveData data){

		List<CardInfoModel> cardInfoList = getCardInfo(data);

		boolean isComplete = false;
		if(cardInfoList != null && cardInfoList.size() > 0){

			LayoutInflater inflater = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			mPaneCardInfoList.setVisibility(View.VISIBLE);
			mPanePlaceHolder.setVisibility(View.GONE);

			// The holder is recycled, so rows from an earlier bind must be cleared or they would
			// pile up.
			mPaneCardInfoList.removeAllViews();

			isComplete = true;

			for(CardInfoModel cardInfoModel : cardInfoList){
				View view = inflater.inflate(R.layout.item_card_info, null);
				TextView txtInfo = (TextView)view.findViewById(R.id.txt_card_info);
				ImageView imgInfo = (ImageView)view.findViewById(R.id.img_card_info_status);
				txtInfo.setText(cardInfoModel.getItemDetail());

				// Comparing from the literal side means a null status falls through to the last
				// branch instead of throwing.
				if("STATUS_COMPLETE".equals(cardInfoModel.getStatus())){
					txtInfo.setTextColor(ContextCompat.getColor(mActivity, R.color.txt_color_card_info_complete));
					imgInfo.setColorFilter(ContextCompat.getColor(mActivity, R.color.img_color_card_info_complete), PorterDuff.Mode.SRC_ATOP);
				}
				else if("STATUS_PARTIAL".equals(cardInfoModel.getStatus()))
				{
					txtInfo.setTextColor(ContextCompat.getColor(mActivity, R.color.txt_color_card_info_entered));
					// Only partial entries swap in the ghost check mark; complete entries keep the
					// layout's own image and only get tinted.
					imgInfo.setImageResource(R.drawable.ic_ghost_check_mark);
					imgInfo.setColorFilter(ContextCompat.getColor(mActivity, R.color.img_color_card_info_entered), PorterDuff.Mode.SRC_ATOP);
					isComplete = false;
				}
				else
				{
					// Any other status keeps the default look but still marks the card as
					// incomplete.
					isComplete = false;
				}

				// Runs after the status colors, so an error entry's text color overrides them.
				if(cardInfoModel.isError()){
					txtInfo.setTextColor(ContextCompat.getColor(mActivity, R.color.txt_color_card_info_error));
				}

				mPaneCardInfoList.addView(view);
			}
		}
		else
		{
			mPaneCardInfoList.setVisibility(View.GONE);
			mPanePlaceHolder.setVisibility(View.VISIBLE);
		}

		return isComplete;
	}

	private void setImageIcon(final InteractiveData data)
	{
		FormConfig formConfig = (FormConfig)data.getConfig();
		Context context 	= mIcon.getContext().getApplicationContext();
		String iconName		= formConfig.getIconTitle();
		String packageName 	= context.getPackageName();
		// getIdentifier returns 0 when no drawable has this name.
		int resId 			= context.getResources().getIdentifier(iconName, "drawable", packageName);

		mIcon.setImageResource(resId);
	}

	@Override
	public void bindData(final InteractiveData data) {
		// Null data, or data of any other type, returns before any view is touched, so a recycled
		// view keeps whatever it last showed.
		if(data == null){
			return;
		}

		// only document items are handled here
		if(1 != data.getType()){
			return;
		}

		mTxtItem.setText(data.getData().toString());
		setImageIcon(data);

		// Listeners are set again on every bind so a recycled holder acts on its current item, not
		// an old one.
		mBtnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtils.shareView(DocumentReviewViewHolder.this.getItemView());
			}
		});

		// The button and the whole document area open the same form, each through its own listener
		// instance.
		mBtnFillDetails.setOnClickListener(new DocumentClickListener(data));
		mDocRoot.setOnClickListener(new DocumentClickListener(data));

		float mElevation = 1.0F;
		if(populateCardInfo(data)){
			mPaneFillDetails.setVisibility(View.GONE);
		}
		else
		{
			mPaneFillDetails.setVisibility(View.VISIBLE);
			mElevation = 4.0F;
		}

		// Converts dp to pixels; for example, 4dp at a density of 2.0 gives 8px.
		float elevationCard = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mElevation, getItemView().getResources().getDisplayMetrics());
		mCard.setCardElevation(elevationCard);
	}

	/**
	 * Public entry point; mActivity is only set after this(view) returns.
	 */
	public DocumentReviewViewHolder(View view, Activity activity){
		this(view);
		mActivity 	= activity;
	}

	/**
	 * Keeps the item captured at bind time. It calls launchFormActivity on whichever of the two
	 * LoanReviewActivity classes the holder's activity is; any other activity, or none, does
	 * nothing.
	 */
	public class DocumentClickListener implements View.OnClickListener
	{

		private InteractiveData mData;

		public DocumentClickListener(InteractiveData data)
		{
			mData = data;
		}
		@Override
		public void onClick(View view) {

			if(getActivity(DocumentReviewViewHolder.this) != null && getActivity(DocumentReviewViewHolder.this) instanceof LoanReviewActivity){
				FormConfig config = (FormConfig)mData.getConfig();

				((LoanReviewActivity)getActivity(DocumentReviewViewHolder.this)).launchFormActivity(config);

			}else if(getActivity(DocumentReviewViewHolder.this) != null && getActivity(DocumentReviewViewHolder.this) instanceof com.zalridex.belleria.app.features.qual.loanreview.legacy.LoanReviewActivity){
				FormConfig config = (FormConfig)mData.getConfig();

				((com.zalridex.belleria.app.features.qual.loanreview.legacy.LoanReviewActivity)getActivity(DocumentReviewViewHolder.this)).launchFormActivity(config);
			}

		}
	}

	/**
	 * Static accessor the inner listener uses to reach the holder's activity.
	 */
	public static Activity getActivity(DocumentReviewViewHolder mHolder){
		return mHolder.mActivity;
	}
}
