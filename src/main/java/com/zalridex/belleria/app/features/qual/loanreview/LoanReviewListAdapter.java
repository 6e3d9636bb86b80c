/*
 * Feeds InteractiveData items to a RecyclerView, using each item's type as its view type. Only
 * TYPE_DOCUMENT creates a holder, a DocumentReviewViewHolder given the adapter's activity. Binding
 * passes each item to the holder's bindData. setItems swaps the list reference and redraws
 * everything.
 */
package com.zalridex.belleria.app.features.qual.loanreview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.features.qual.viewholder.InteractiveViewHolder;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoanReviewListAdapter extends BaseRecyclerAdapter<InteractiveViewHolder> {

	private List<InteractiveData> mItems;
	private RecyclerView	mRecyclerView;
	private Activity		mActivity;

	/**
	 * Keeps the caller's list reference without copying it, or uses a new empty list when given
	 * null.
	 */
	public LoanReviewListAdapter(RecyclerView recyclerView, List<InteractiveData> items, Activity activity){
		mRecyclerView = recyclerView;

		if(items == null){
			mItems = new ArrayList<InteractiveData>();
		}
		else
		{
			mItems = items;
		}
		mActivity = activity;
	}

	@Override
	public int getItemViewType(final int position) {

		InteractiveData data = getItemData(position);
		// This value picks the branch in getViewHolder.
		return data.getType();
	}


	/**
	 * Does no bounds check, unlike getItem; List.get throws for an index out of range.
	 */
	private InteractiveData getItemData(int position){

		return mItems.get(position);
	}

	public InteractiveData getItem(int position){
		// A position at or past the end gives null instead of throwing.
		if(mItems == null || mItems.size() <= position){
			return null;
		}
		return mItems.get(position);
	}

	public List<InteractiveData> getItems(){
		return mItems;
	}

	/**
	 * Null when there are no items.
	 */
	public InteractiveData getLastItem(){
		if(mItems == null || mItems.isEmpty()){
			return null;
		}
		// For example, with four items this returns index 3.
		return getItem(mItems.size() - 1);
	}

	@Override
	public void doBindViewHolder(InteractiveViewHolder viewHolder, int position) {
		viewHolder.bindData(getItemData(position));
	}

	@Override
	public InteractiveViewHolder getViewHolder(ViewGroup viewParent, int viewType) {

		// Any view type other than TYPE_DOCUMENT returns null.
		InteractiveViewHolder viewHolder = null;

		LayoutInflater inflater = LayoutInflater.from(viewParent.getContext());

		switch(viewType){

		// document item
		case InteractiveData.TYPE_DOCUMENT:{
			// attachToRoot is false because RecyclerView adds the item view itself.
			View view = inflater.inflate(R.layout.item_document, viewParent, false);
			viewHolder = new DocumentReviewViewHolder(view, mActivity);
		}
			break;


			default:
				break;
		}

		return viewHolder;
	}

	@Override
	public int getItemCount() {
		return mItems != null? mItems.size() : 0;
	}

	public void setItems(List<InteractiveData> items){
		// Stores the reference as given; a null list gives an item count of 0.
		mItems = items;
		notifyDataSetChanged();
	}
}
