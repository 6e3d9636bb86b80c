/*
 * Drives a RecyclerView of chat-style rows. It keeps the full history in mItems and the rows
 * actually shown in mDisplayItems. Items arrive either at once through addData, or one at a time
 * through addDataInteractive. That path inserts loading rows into the incoming list, gives each
 * item a delay, and replays the list with Handler posts until it is empty, then calls the
 * listener. setInteractive switches between showing the whole history and showing only document
 * and loan-response rows followed by placeholder rows from mFutureItems, and each change to
 * mDisplayItems is followed by the matching notify call.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.mapper.SelectableAdapter;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter for recycler view
 * <p />
 * Customizable for different views
 */
public class InteractiveListAdapter extends SelectableAdapter<InteractiveViewHolder> {

    /**
     * Every added item except loading rows (type 8), in arrival order; when a list was passed to
     * the constructor, this is that same list object.
     */
    private List<InteractiveData> mItems;
    /**
     * Rows the RecyclerView actually shows; adapter positions index this list, not mItems, and it
     * also holds loading rows and, in non-interactive mode, future rows.
     */
    private List<InteractiveData> mDisplayItems;
    /**
     * Placeholder rows appended at the end of the display when interactivity is switched off; each
     * arriving document card, and in non-interactive mode each loan-response card, consumes the
     * head of this list.
     */
    private List<InteractiveData> mFutureItems;
    private RecyclerView mRecyclerView;
    private Fragment mFragment;
    /**
     * True while addData runs or while an interactive replay is still posting items;
     * notifyLoanStatusChanged does nothing while it is set.
     */
    private boolean mDataAddingInProgress = false;
    private Context mContext;
    /**
     * When true every item is shown as it arrives; when false only types 1 and 7 are inserted,
     * ahead of the future rows.
     */
    private boolean mInteractiveState = true;


    /**
     * The items list becomes mItems itself while the display gets its own copy. fragment must be
     * non-null, since getContext is called on it.
     */
    public InteractiveListAdapter(RecyclerView recyclerView,
                                  List<InteractiveData> items,
                                  Fragment fragment) {
        super();

        mRecyclerView = recyclerView;
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mFragment = fragment;

        if (items != null) {
            mItems = items;
            mDisplayItems = new ArrayList<>(items);
        } else {
            mItems = new ArrayList<>();
            mDisplayItems = new ArrayList<>();
        }

        mFutureItems = new ArrayList<>();

        mContext = mFragment.getContext();

    }

    private void doScroll(boolean animated, int position) {
        if (animated) {
            mRecyclerView.smoothScrollToPosition(position);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    private void doScrollToEnd(boolean animated) {
        int count = getItemCount();
        doScroll(animated, count - 1);
    }

    /**
     * Assumes the layout manager is a LinearLayoutManager, or the cast throws; the result is
     * RecyclerView.NO_POSITION (-1) when no item is visible.
     */
    private int getFirstVisibleChild() {
        return ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private InteractiveData getItemData (int position) {
        return mDisplayItems.get(position);
    }

    private int getLastVisibleChild() {
        return ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
    }

    /**
     * Watches downward scrolling only: any dy of zero or more sets the range flag, and the first
     * strictly positive dy also sets the threshold flag and unregisters this listener, so later
     * scrolls are not observed.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (dy >= 0) {
                // Scrolled downwards to extend or maintain the visible range
                mVisibleItemRangeChanged = true;

                if (dy > 0
                        && !mDidDataSetCrossVisibleThreshold) {
                    mDidDataSetCrossVisibleThreshold = true;
                    mRecyclerView.removeOnScrollListener(this);
                }
            }
        }
    };

    private boolean mDidDataSetAdvance;
    private boolean mDidDataSetCrossVisibleThreshold;
    /**
     * Display index where the appended future rows begin while non-interactive, and -1 after
     * returning to interactive mode.
     */
    private int mFutureItemStartPosition;
    private boolean mVisibleItemRangeChanged;

    private boolean isListAtBottom() {
        return getLastVisibleChild() == getItemCount() - 1;
    }

    /**
     * With no visible item the first position is -1, so both this and isListAtTop return false.
     */
    private boolean isListAtMiddle() {
        return getFirstVisibleChild() > 0;
    }

    private boolean isListAtTop() {
        return getFirstVisibleChild() == 0;
    }

    /**
     * Sets the wait before item is replayed, based on the item just before it: 600 ms by default,
     * and for a received chat row (type 2) 600 ms plus 50 ms per character, so a 10-character
     * message gives 1100 ms. A null item marks the end of the list and nothing is set.
     */
    private void setChatDelay(InteractiveData current, InteractiveData item) {

        if(item == null){
            // Reached end of the list
            return;
        }

        long timestamp = 600; //chat delay

        if(2 == current.getType()){
            // Type 2 rows must carry a String as data or this cast throws; null text counts as
            // length zero.
            String text = (String) current.getData();
            int length = text != null ? text.length() : 0;

            timestamp = 600 + length * 50;
        }

        item.setTimestamp(timestamp);
    }

    /**
     * Adds the items immediately, with no delays or loading rows, after clearing any loading rows
     * shown; the flag is set only for the duration of this synchronous call.
     */
    public void addData(List<InteractiveData> dataList) {
        mDataAddingInProgress = true;
        removeLoading();
        if (dataList != null && dataList.size() > 0) {
            for (InteractiveData item : dataList) {
                addDataItem(item);
            }
        }
        mDataAddingInProgress = false;
    }

    /**
     * Starts the delayed replay: loading rows and delays are written into dataList itself, which
     * the recursive replay then consumes. A null or empty list completes at once and calls the
     * listener on the calling thread.
     */
    public void addDataInteractive(List<InteractiveData> dataList, OnInteractionCompletionListener listener) {
        mDataAddingInProgress = true;
        if (dataList != null && dataList.size() > 0) {
            addLoading(dataList);
            addDataInteractiveRecursive(dataList, listener);
        } else {
            mDataAddingInProgress = false;
            if (listener != null) {
                listener.onInteractionCompleted();
            }
        }
    }

    /**
     * Each item waits for its own timestamp; the 600 passed here is not used because implicitDelay
     * is true, and no extra scrolling is requested.
     */
    public void addDataInteractiveRecursive(final List<InteractiveData> dataList, final OnInteractionCompletionListener listener) {
        addDataInteractiveRecursive(dataList, listener, true, 600, false);
    }

    /**
     * Posts one item at a time: the head of dataList is added after its wait and removed, and the
     * call repeats until the list is empty, when the flag clears and the listener fires. For
     * example [loading 600, chat, form] shows the loading row after 600 ms, then the chat row
     * replaces it after the chat's own timestamp. The caller's list ends up empty.
     */
    public void addDataInteractiveRecursive(final List<InteractiveData> dataList, final OnInteractionCompletionListener listener, final boolean implicitDelay, final int delay, final boolean scroll) {
        if (dataList != null && dataList.size() > 0) {
            final InteractiveData data = dataList.get(0);
            // The Handler binds to the looper of the calling thread, so the first call needs a
            // thread with a looper; each later call runs on that same thread from inside the
            // posted Runnable.
            Handler handler = new Handler();
            // The item's long timestamp is narrowed to int milliseconds; without implicitDelay the
            // fixed delay applies to every item.
            int interval = implicitDelay ? ((int) data.getTimestamp()) : delay;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Keep the loading indicator when the item itself is a loading item
                    if(8 != data.getType()) {
                        removeLoading();
                    }
                    addDataItem(data);
                    if (scroll) {
                        scrollToEnd(true);
                    }
                    // The head is removed only after it has been added, so the next round sees the
                    // following item at index 0.
                    dataList.remove(0);
                    addDataInteractiveRecursive(dataList, listener, implicitDelay, delay, scroll);
                }
            }, interval);
        } else {
            mDataAddingInProgress = false;
            if (listener != null) {
                listener.onInteractionCompleted();
            }
        }
    }

    /**
     * Loading rows are shown but never recorded in mItems. In interactive mode a document row
     * (type 1) calls removeFutureItem with the display size, which is past the last index, so only
     * the head of mFutureItems is dropped and no row is removed.
     */
    public void addDataItem(InteractiveData data) {
        if (data == null) {
            return;
        }

        if (8 != data.getType()) {
            mItems.add(data);
        }
        if (mInteractiveState) {
            mDisplayItems.add(data);
            notifyItemInserted(mDisplayItems.size() - 1);
            scrollToEnd(true);

            if (1 == data.getType()) {
                removeFutureItem(mDisplayItems.size());
            }
        } else {
            // Other types are recorded in mItems above but not displayed, so setInteractive(true)
            // can restore them later.
            if ((1 == data.getType() || 7 == data.getType())) {
                // The new card goes just before the block of future rows. Example: display [D, F1,
                // F2] with two future items gives index 1, so the list becomes [D, N, F1, F2];
                // removeFutureItem(2) then drops F1 from both lists, leaving [D, N, F2]. The index
                // is clamped at 0 when more future items are listed than rows are shown.
                int index = mDisplayItems.size() - mFutureItems.size();
                if (index < 0) {
                    index = 0;
                }
                mDisplayItems.add(index, data);
                notifyItemInserted(index);
                scrollToPosition(index);

                removeFutureItem(index + 1);
            }
        }
    }

    /**
     * Marks each received chat, document, form, info-card and loan-response item (types 2, 1, 9,
     * 5, 7) for a loading row in front of it, and sets the following item's delay from it. The
     * last item has no follower, so its own delay is set: 2000 ms for a form card, 600 ms for a
     * document, none otherwise; that continue skips only the timestamp because the position is
     * already recorded.
     */
    public void addLoading(List<InteractiveData> dataList) {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            InteractiveData data = dataList.get(i);

            if (2 == data.getType()
                    || 1 == data.getType()
                    || 9 == data.getType()
                    || 5 == data.getType()
                    || 7 == data.getType()) {
                positions.add(i);
                if(i < dataList.size() - 1) {
                    InteractiveData nextData = dataList.get(i + 1);
                    setChatDelay(data, nextData);
                }else{
                    // End of the list reached, also add a chat delay
                    long timestamp;
                    if(9 == data.getType()){
                        // Generic form card gets a longer delay
                        timestamp = 2000;
                    }else if(1 == data.getType()){
                        timestamp = 600;
                    }else{
                        continue;
                    }

                    data.setTimestamp(timestamp);
                }
            }
        }

        // Inserting from the highest position down keeps lower positions valid: for [A, B, C]
        // marked at 0 and 2, inserting at 2 then 0 gives [L, A, B, L, C].
        Collections.reverse(positions);

        for (Integer i : positions) {
            addLoadingAtPosition(dataList, i);
        }
    }

    /**
     * The loading row has a 600 ms wait, so during replay it appears 600 ms after the previous
     * item and is removed when the next non-loading item is added.
     */
    public void addLoadingAtPosition(List<InteractiveData> dataList, int i) {
        InteractiveData interData = new InteractiveData();
        interData.setType(8);
        interData.setTimestamp(600L);

        dataList.add(i, interData);
    }

    /**
     * Remove all items from list.
     */
    public void clearItems() {
        // New lists replace the old ones, so lists obtained from getItems or getFutureItems, or
        // passed to the constructor or setFutureItems, are no longer tied to the adapter.
        mItems = new ArrayList<>();
        mDisplayItems = new ArrayList<>();
        mFutureItems = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void doBindViewHolder(InteractiveViewHolder holder, int position) {
        holder.bindData(getItemData(position));
    }

    public List<InteractiveData> getFutureItems () {
        return mFutureItems;
    }

    /**
     * Indexes mItems, the full history, not the displayed rows, so it does not match adapter
     * positions; a position past the end returns null.
     */
    public InteractiveData getItem(int position) {
        if (mItems.size() <= position) {
            return null;
        }
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return (mDisplayItems != null) ? mDisplayItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is the view type, so getViewHolder's cases decide which layout each type
        // gets.
        return getItemData(position).getType();
    }


    public List<InteractiveData> getItems() {
        return mItems;
    }

    public InteractiveData getLastItem() {
        if (mItems.isEmpty()) {
            return null;
        }
        return getItem(mItems.size() -1);
    }

    /**
     * Each case picks the layout and holder class for one item type; a type without a case returns
     * a null holder.
     */
    @Override
    public InteractiveViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View v;
        InteractiveViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 3:
                v = inflater.inflate(R.layout.item_chat_sent, parent, false);
                vh = new ChatViewHolder(v);
                break;
            case 2:
                v = inflater.inflate(R.layout.item_chat_received, parent, false);
                vh = new ChatViewHolder(v);
                break;
            case 8:
                v = inflater.inflate(R.layout.item_chat_loading, parent, false);
                vh = new LoadingViewHolder(v, mFragment);
                break;
            case 5:
                v = inflater.inflate(R.layout.item_info_card, parent, false);
                vh = new InfoCardViewHolder(v, mFragment);
                break;
            case 1:
                v = inflater.inflate(R.layout.item_document, parent, false);
                vh = new DocumentViewHolder(v, mFragment);
                break;
            case 9:
                v = inflater.inflate(R.layout.item_generic_form_view, parent, false);
                vh = new GenericFormViewHolder(v, mFragment);
                break;
            case 6:
                v = inflater.inflate(R.layout.item_future_document, parent, false);
                vh = new FutureDocumentViewHolder(v, mFragment);
                break;
            case 7:
                v = inflater.inflate(R.layout.item_loan_response_card, parent, false);
                vh = new LoanStatusViewHolder(v, mFragment);
                break;
            default:
                break;
        }

        return vh;
    }

    public boolean isDataAddingInProgress() {
        return mDataAddingInProgress;
    }

    /**
     * Rebinds every displayed document row (type 1) in place without changing positions.
     */
    public void notifyFormDataChanged(){

        for (int i = 0; i < mDisplayItems.size(); i++) {
            InteractiveData data = mDisplayItems.get(i);
            if (data != null) {
                if (1 == data.getType()) {
                    notifyItemChanged(i);
                }
            }
        }


    }

    /**
     * Otherwise rebinds each form card (type 9) whose form id is listed below; ids in the first
     * two checks also scroll to the end, while the last group only rebinds.
     */
    public void notifyLoanStatusChanged(){

        if(mDataAddingInProgress){
            Log.d("InteractiveListAdapter", "Unable to notify Loan Status Change. Interaction is in-progress");
            return;
        }

        for (int i = 0; i < mDisplayItems.size(); i++) {
            InteractiveData data = mDisplayItems.get(i);
            if (9 == data.getType()) {
                if ("vx_pre_application_status".equals(data.getFormId())) {
                    notifyItemChanged(i);
                    scrollToEnd(true);
                }
            }
            if (9 == data.getType()) {
                if ("loan_status_form".equals(data.getFormId())
                        || "vx_pre_application_status".equals(data.getFormId())
                        || "vx_pre_approval_status".equals(data.getFormId())) {
                    notifyItemChanged(i);
                    scrollToEnd(true);
                }
            }

            if (9 == data.getType()) {
                if ("ekyc_form".equals(data.getFormId())
                        || "vx_final_approval_status".equals(data.getFormId())) {
                    notifyItemChanged(i);
                }
            }

        }

    }

    /**
     * Stops the loading animation when its view is detached.
     * @param holder
     */
    @Override
    public void onViewDetachedFromWindow(InteractiveViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).stopAnimation();
        }
    }

    /**
     * Starts the loading animation again when its view is attached without a new bind.
     */
    @Override
    public void onViewAttachedToWindow(InteractiveViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // LoadingViewHolder.bindData ignores its argument, so null here only re-registers the
        // looping callback and restarts the animation.
        if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).bindData(null);
        }
    }

    /**
     * Drops the head of mFutureItems and, when index is a valid display position, the row at
     * index; the two removals are independent, so the caller passes the position of the matching
     * future row.
     */
    public void removeFutureItem(int index) {

        if (mFutureItems.size() > 0) {
            mFutureItems.remove(0);
        }

        if (mDisplayItems.size() > index) {
            mDisplayItems.remove(index);
            notifyItemRemoved(index);
        }
    }


    /**
     * Collects every loading row position first and removes them from the highest down, so rows at
     * 1 and 3 are removed as 3, then 1, without shifting.
     */
    public void removeLoading() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < mDisplayItems.size(); i++) {
            InteractiveData data = mDisplayItems.get(i);
            if (8 == data.getType()) {
                positions.add(i);
            }
        }
        Collections.reverse(positions);
        for (int i : positions) {
            if (i < mDisplayItems.size()) {
                mDisplayItems.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Any Throwable raised while scrolling is caught and dropped, so a scroll failure never
     * reaches the caller.
     */
    public void scrollToEnd(boolean animate) {
        if (mRecyclerView != null) {
            try {
                doScrollToEnd(animate);
            } catch (Throwable t) {
                // ignore
            }
        }
    }

    /**
     * Smooth-scrolls 500 ms later on the calling thread's looper; the position is fixed now, so
     * rows inserted before it runs are not counted.
     */
    public void scrollToPosition(final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    try {
                        mRecyclerView.smoothScrollToPosition(position);
                    } catch (Throwable t) {
                        // ignore
                    }
                }
            }
        }, 500L);
    }

    /**
     * Stores the list as given, with null becoming an empty list; its rows appear only when
     * setInteractive(false) next appends them.
     */
    public void setFutureItems (List<InteractiveData> futureItems) {
        mFutureItems =  (futureItems == null) ? new ArrayList<InteractiveData>() : futureItems;
    }

    public void setInteractive(boolean interactive) {

        // A call with the current state does nothing.
        if (mInteractiveState == interactive) {
            return;
        }
        mInteractiveState = interactive;

        if (!mInteractiveState) {
            // Keep only form and loan cards, then append future items
            List<Integer> toDeleteIndex = new ArrayList<>();
            for (int i = 0; i < mDisplayItems.size(); i++) {
                InteractiveData data = mDisplayItems.get(i);
                if (data.getType() == 1
                        || data.getType() == 7) {
                    // Kept rows are rebound so they redraw for the new state.
                    notifyItemChanged(i);
                } else {
                    toDeleteIndex.add(i);
                }
            }

            // Removing from the highest index down keeps the remaining indexes valid.
            Collections.reverse(toDeleteIndex);
            for (int i = 0; i < toDeleteIndex.size(); i++) {
                int index = toDeleteIndex.get(i);
                mDisplayItems.remove(index);
                notifyItemRemoved(index);
            }

            mFutureItemStartPosition = mDisplayItems.size();
            for (InteractiveData data : mFutureItems) {
                mDisplayItems.add(data);
                notifyItemInserted(mDisplayItems.size() - 1);
            }

        } else {

            // Remove future items
            List<Integer> toDeleteIndex = new ArrayList<>();
            for (int i = 0; i< mDisplayItems.size(); i++) {
                InteractiveData data = mDisplayItems.get(i);
                // Future rows use view type 6.
                if (data.getType()  == 6) {
                    toDeleteIndex.add(i);
                }
            }

            Collections.reverse(toDeleteIndex);
            for (int i = 0; i < toDeleteIndex.size(); i++) {
                int index = toDeleteIndex.get(i);
                mDisplayItems.remove(index);
                notifyItemRemoved(index);
            }

            mFutureItemStartPosition = -1;
            // Every remaining row is rebound so it redraws in interactive mode.
            for (int i = 0; i < mDisplayItems.size(); i++) {
                notifyItemChanged(i);
            }


            // Each hidden mItems entry (not type 1 or 7) is put back at its own mItems index, in
            // ascending order. Example: mItems [A, D, B] with only D shown gives indexes 0 and 2;
            // inserting A at 0 gives [A, D], then B at 2 gives [A, D, B].
            List<Integer> toAddIndex = new ArrayList<>();
            for (int i = 0; i< mItems.size(); i++) {
                InteractiveData data = mItems.get(i);
                if (data.getType() != 1 && data.getType() != 7) {
                    toAddIndex.add(i);
                }
            }

            for (int i = 0; i < toAddIndex.size(); i++) {
                int index = toAddIndex.get(i);
                mDisplayItems.add(index, mItems.get(index));
                notifyItemInserted(index);
            }
        }
    }

    /**
     * Listener notified when adding the interactive data has completed.
     */
    public interface OnInteractionCompletionListener {
        void onInteractionCompleted();
    }


}
