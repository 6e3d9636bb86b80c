/*
 * Feeds a RecyclerView from three lists: mItems records every entry added except loading rows,
 * mDisplayItems holds what is drawn, and mFutureItems holds the rows appended after the documents
 * in non-interactive mode. addDataInteractive plays entries one at a time. It inserts loading rows
 * between them, then posts each entry after its delay, chaining the next from the previous Handler
 * callback until the queue is empty and the completion listener fires. setInteractive switches the
 * display between the full conversation and a view of only document and loan status rows followed
 * by the futures. mDataAddingInProgress stays true for the whole replay, and
 * notifyLoanStatusChanged does nothing meanwhile.
 */
package com.zalridex.belleria.app.features.qual;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.features.qual.viewholder.ChatViewHolder;
import com.zalridex.belleria.app.features.qual.viewholder.DocumentViewHolder;
import com.zalridex.belleria.app.features.qual.viewholder.FutureDocumentViewHolder;
import com.zalridex.belleria.app.features.qual.viewholder.GenericFormViewHolder;
import com.zalridex.belleria.app.features.qual.viewholder.InfoCardViewHolder;
import com.zalridex.belleria.app.features.qual.viewholder.InteractiveViewHolder;
import com.zalridex.belleria.app.features.qual.viewholder.LoadingViewHolder;
import com.zalridex.belleria.app.features.qual.viewholder.LoanStatusViewHolder;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InteractiveListAdapter extends BaseRecyclerAdapter<InteractiveViewHolder> {

    /**
     * Shared with the caller when passed to the constructor, so additions here appear in the
     * caller's list; setInteractive reinserts rows by the indexes of this list.
     */
    private List<InteractiveData> mItems;
    private List<InteractiveData> mFutureItems;
    /**
     * Rows actually bound; getItemCount, getItemViewType and binding all index into this list, so
     * each change to it is followed by the matching notify call.
     */
    private List<InteractiveData> mDisplayItems;

    private RecyclerView mRecyclerView;
    private Fragment mFragment;
    private Context mContext;
    private boolean mDataAddingInProgress = false;
    private boolean mInteractiveState = true;
    /**
     * Display index where the future rows begin in non-interactive mode, and -1 after switching
     * back to interactive.
     */
    private int mFutureItemStartPosition;

    private boolean mDidDataSetAdvance;
    /**
     * Set on the first downward scroll, after which the scroll listener removes itself.
     */
    private boolean mDidDataSetCrossVisibleThreshold;
    private boolean mVisibleItemRangeChanged;

    /**
     * The scroll listener is registered here, so the RecyclerView must be non-null, and mContext
     * is null if the fragment has no context yet.
     */
    public InteractiveListAdapter(RecyclerView recyclerView, List<InteractiveData> interactiveData, Fragment fragment) {
        mRecyclerView = recyclerView;
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mFragment = fragment;
        if (interactiveData != null) {
            mItems = interactiveData;
            // The display gets its own copy, so removing loading or future rows never touches
            // mItems.
            mDisplayItems = new ArrayList<>(interactiveData);
        } else {
            mItems = new ArrayList<>();
            mDisplayItems = new ArrayList<>();
        }
        mFutureItems = new ArrayList<>();
        mContext = mFragment.getContext();
    }

    /**
     * Adds a batch at once with no delays: loading rows left from a replay are cleared first, then
     * each entry goes through addDataItem; the progress flag is set only for the length of this
     * synchronous call.
     */
    public void addData(final List<InteractiveData> interactiveData) {
        mDataAddingInProgress = true;
        removeLoading();
        if (interactiveData != null && interactiveData.size() > 0) {
            for (InteractiveData data : interactiveData) {
                addDataItem(data);
            }
        }
        mDataAddingInProgress = false;
    }


    /* Interactive Chat UI logic goes here*/

    public void addDataInteractive(List<InteractiveData> interactiveData,
                                   final OnInteractionCompletionListener completionListener) {

        // The list passed in is consumed: loading rows are inserted into it and items are removed
        // from it as they are played. On null or empty input the flag is cleared, and completion
        // fires at once when a listener is given.
        mDataAddingInProgress = true;
        if (interactiveData != null && interactiveData.size() > 0) {
            addLoading(interactiveData);
            addDataInteractiveRecursive(interactiveData, completionListener);
        } else {
            mDataAddingInProgress = false;
            if (completionListener != null) {
                completionListener.onInteractionCompleted();
            }
        }
    }

    /**
     * Default replay: each entry waits for its own delay, the 600 default is unused because the
     * implicit delay is chosen, and scrolling comes only from addDataItem's own scrollToEnd.
     */
    public void addDataInteractiveRecursive(List<InteractiveData> interactiveData, OnInteractionCompletionListener completionListener) {
        addDataInteractiveRecursive(interactiveData, completionListener, true, 600, false);
    }

    /**
     * Plays the queue head by head: the head is posted after its delay, and only inside that
     * callback is it shown, removed from the list and the call repeated, so entries never overlap
     * and the chain ends when the list empties. For example [loading 600, chat, loading 600, card
     * 700] shows a loading row after 600 ms, the chat after the chat's own delay, another loading
     * row 600 ms later and the card 700 ms after that.
     */
    public void addDataInteractiveRecursive(final List<InteractiveData> interactiveData,
                                            final OnInteractionCompletionListener completionListener,
                                            boolean useImplicitDelay,
                                            int defaultDelay, final boolean shouldScroll) {

        if (interactiveData != null && interactiveData.size() > 0) {
            final InteractiveData data = interactiveData.get(0);
            // Binds to the calling thread's Looper, so the first call must come from a thread that
            // has one, such as the main thread; every later step runs on that same thread.
            Handler handler = new Handler();
            final int delay = useImplicitDelay ? (int) data.getDelay() : defaultDelay;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only a real entry clears the loading rows on screen, so each loading row
                    // stays visible until the entry it precedes arrives.
                    if (InteractiveData.TYPE_LOADING != data.getType()) {
                        removeLoading();
                    }
                    addDataItem(data);
                    if (shouldScroll) {
                        scrollToEnd(true);
                    }
                    // The head is removed only after it is shown, so the caller's list shrinks as
                    // playback advances.
                    interactiveData.remove(0);
                    addDataInteractiveRecursive(interactiveData, completionListener, useImplicitDelay, defaultDelay, shouldScroll);
                }
            }, delay);
        } else {
            // Reached after the last entry or on empty input; the flag is cleared before the
            // listener runs, so the listener sees the adapter idle.
            mDataAddingInProgress = false;
            if (completionListener != null) {
                completionListener.onInteractionCompleted();
            }
        }
    }

    public void addDataItem(InteractiveData data) {
        if (data == null) {
            return;
        }

        // Loading rows are display-only and never recorded.
        if (InteractiveData.TYPE_LOADING != data.getType()) {
            mItems.add(data);
        }

        // Interactive mode shows every entry, loading rows included, appended at the end with a
        // scroll to it.
        if (mInteractiveState) {
            mDisplayItems.add(data);
            notifyItemInserted(mDisplayItems.size() - 1);
            scrollToEnd(true);
            // The index equals the new size, one past the last row, so no display row is removed
            // here and only the head of mFutureItems is dropped.
            if (InteractiveData.TYPE_DOCUMENT == data.getType()) {
                removeFutureItem(mDisplayItems.size());
            }
            return;
        }

        // In non-interactive mode only document and loan status entries are drawn; any other entry
        // is only kept in mItems and appears when switching back.
        if (InteractiveData.TYPE_DOCUMENT == data.getType() || InteractiveData.TYPE_LOAN_STATUS == data.getType()) {
            // Insert just before the future block at the end: with 3 rows of which 2 are futures,
            // st = 1, the new row goes to 1, the futures move to 2 and 3, and removeFutureItem(2)
            // removes the first of them. The clamp keeps st at 0 when more futures are counted
            // than rows are shown.
            int st = mDisplayItems.size() - mFutureItems.size();
            if (st < 0) {
                st = 0;
            }
            mDisplayItems.add(st, data);
            notifyItemInserted(st);
            scrollToPosition(st);
            removeFutureItem(st + 1);
        }
    }

    /**
     * Mutates the given list: each received chat, document, generic form, info card or loan status
     * entry gets a loading row inserted before it, and the entry after it gets a delay based on
     * it; sent chats and other types get neither.
     */
    public void addLoading(List<InteractiveData> data) {
        List<Integer> pos = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            InteractiveData d = data.get(i);
            if (InteractiveData.TYPE_CHAT_RECEIVED == d.getType() ||
                    InteractiveData.TYPE_DOCUMENT == d.getType() ||
                    InteractiveData.TYPE_GENERIC_FORM == d.getType() ||
                    InteractiveData.TYPE_INFO_CARD == d.getType() ||
                    InteractiveData.TYPE_LOAN_STATUS == d.getType()) {
                pos.add(i);

                // The last entry has no successor to pass a delay to, so a trailing form gets 2000
                // ms and a trailing document 600 ms on itself, replacing any delay set earlier;
                // other trailing types keep theirs.
                if (i < data.size() - 1) {
                    setChatDelay(d, data.get(i + 1));
                } else if (InteractiveData.TYPE_GENERIC_FORM == d.getType()) {
                    d.setDelay(2000);
                } else if (InteractiveData.TYPE_DOCUMENT == d.getType()) {
                    d.setDelay(600);
                }
            }
        }
        // Inserting from the highest index down keeps lower indexes valid: for [chat, card] the
        // positions [0, 1] become [1, 0], giving [loading, chat, loading, card].
        Collections.reverse(pos);

        for (Integer p : pos) {
            addLoadingAtPosition(data, p);
        }
    }

    /**
     * Inserts a 600 ms loading entry at pos, shifting the entry there and all after it up by one.
     */
    public void addLoadingAtPosition(List<InteractiveData> data, int pos) {
        InteractiveData loading = new InteractiveData();
        loading.setType(InteractiveData.TYPE_LOADING);
        loading.setDelay(600);
        data.add(pos, loading);
    }

    /**
     * Stores on nextItem the pause that follows item: 600 ms, or for a received chat 600 ms plus
     * 50 ms per character, so a five-character text gives 600 + 5 × 50 = 850 ms.
     */
    private void setChatDelay(InteractiveData item, InteractiveData nextItem) {
        if (nextItem == null) {
            return;
        }

        long duration = 600;

        // text items wait in proportion to their length
        if (InteractiveData.TYPE_CHAT_RECEIVED == item.getType()) {
            // Received chat data must be a String or this cast throws ClassCastException; null
            // text counts as length 0.
            String input = (String) item.getData();
            int length = input != null ? input.length() : 0;
            duration = 600 + (length * 50);
        }

        nextItem.setDelay(duration);
    }


    /**
     * Reads mItems, not the display, so positions count every recorded entry, including those
     * hidden in non-interactive mode; an index at or past the end gives null.
     */
    public InteractiveData getItem(int pos) {
        return mItems.size() <= pos ? null : mItems.get(pos);
    }

    /**
     * Null when mItems is empty.
     */
    public InteractiveData getLastItem() {
        if (mItems.isEmpty()) {
            return null;
        }
        return getItem(mItems.size() - 1);
    }

    /**
     * Loading rows exist only in mDisplayItems; they are removed from the highest index down so
     * the indexes still to remove stay valid, each with its own removal notification.
     */
    public void removeLoading() {
        List<Integer> pos = new ArrayList<>();
        for (int i = 0; i < mDisplayItems.size(); i++) {
            InteractiveData data = mDisplayItems.get(i);
            if (data.getType() == InteractiveData.TYPE_LOADING) {
                pos.add(i);

            }
        }
        Collections.reverse(pos);
        for (Integer p : pos) {
            if (p < mDisplayItems.size()) {
                mDisplayItems.remove((int) p);
                notifyItemRemoved(p);
            }

        }
    }

    public List<InteractiveData> getItems() {
        return mItems;
    }


    /**
     * Any exception from scrolling is swallowed, and nothing happens without a RecyclerView.
     */
    public void scrollToEnd(boolean animate) {
        if (mRecyclerView != null) {
            try {
                doScrollToEnd(animate);
            } catch (Throwable ignored) {

            }
        }
    }

    /**
     * Posts the smooth scroll 500 ms later on the calling thread's Looper; errors are ignored.
     */
    public void scrollToPosition(final int position) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    try {
                        mRecyclerView.smoothScrollToPosition(position);
                    } catch (Throwable ignored) {

                    }
                }
            }
        }, 500);
    }

    /**
     * Targets the last display row; animate chooses smooth over instant scrolling.
     */
    private void doScrollToEnd(boolean animate) {
        doScroll(animate, getItemCount() - 1);
    }

    private void doScroll(boolean animate, int position) {
        if (animate) {
            mRecyclerView.smoothScrollToPosition(position);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    /**
     * Requires a LinearLayoutManager; gives the first fully visible adapter position, or
     * RecyclerView.NO_POSITION when no row is fully visible.
     */
    private int getFirstVisibleChild() {
        return ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    private int getLastVisibleChild() {
        return ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
    }

    /**
     * At top means row 0 is the first fully visible row; middle means a later row is first, and
     * bottom compares the last fully visible row with the last index.
     */
    private boolean isListAtTop() {
        return getFirstVisibleChild() == 0;
    }

    private boolean isListAtMiddle() {
        return getFirstVisibleChild() > 0;
    }

    private boolean isListAtBottom() {
        return getLastVisibleChild() == getItemCount() - 1;
    }

    /**
     * Watches only until the list first scrolls downward: any non-upward scroll marks the visible
     * range changed, and the first positive dy sets the threshold flag and unregisters the
     * listener, so later scrolls leave both flags unchanged.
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
                mVisibleItemRangeChanged = true;
                if (dy > 0 && !mDidDataSetCrossVisibleThreshold) {
                    mDidDataSetCrossVisibleThreshold = true;
                    mRecyclerView.removeOnScrollListener(this);
                }
            }
        }
    };

    @Override
    public int getItemCount() {
        // Reports 0 when the display list is null.
        return mDisplayItems != null ? mDisplayItems.size() : 0;
    }

    private InteractiveData getItemData(int position) {
        return mDisplayItems.get(position);
    }

    /**
     * viewType is an InteractiveData type from getItemViewType; received and sent chats share
     * ChatViewHolder with different layouts, and an unlisted type yields null.
     */
    @Override
    public InteractiveViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        InteractiveViewHolder viewHolder = null;
        View itemView;

        switch (viewType) {
            case InteractiveData.TYPE_CHAT_RECEIVED:
                itemView = inflater.inflate(R.layout.item_chat_received, parent, false);
                viewHolder = new ChatViewHolder(itemView);
                break;
            case InteractiveData.TYPE_CHAT_SENT:
                itemView = inflater.inflate(R.layout.item_chat_sent, parent, false);
                viewHolder = new ChatViewHolder(itemView);
                break;
            case InteractiveData.TYPE_DOCUMENT:
                itemView = inflater.inflate(R.layout.item_document, parent, false);
                viewHolder = new DocumentViewHolder(itemView, mFragment);
                break;
            case InteractiveData.TYPE_FUTURE_DOCUMENT:
                itemView = inflater.inflate(R.layout.item_future_document, parent, false);
                viewHolder = new FutureDocumentViewHolder(itemView, mFragment);
                break;
            case InteractiveData.TYPE_GENERIC_FORM:
                itemView = inflater.inflate(R.layout.item_generic_form, parent, false);
                viewHolder = new GenericFormViewHolder(itemView, mFragment);
                break;
            case InteractiveData.TYPE_INFO_CARD:
                itemView = inflater.inflate(R.layout.item_info_card, parent, false);
                viewHolder = new InfoCardViewHolder(itemView, mFragment);
                break;
            case InteractiveData.TYPE_LOADING:
                itemView = inflater.inflate(R.layout.item_chat_loading, parent, false);
                viewHolder = new LoadingViewHolder(itemView, mFragment);
                break;
            case InteractiveData.TYPE_LOAN_STATUS:
                itemView = inflater.inflate(R.layout.item_loan_response_card, parent, false);
                viewHolder = new LoanStatusViewHolder(itemView, mFragment);
                break;

        }
        return viewHolder;
    }

    @Override
    public void doBindViewHolder(InteractiveViewHolder holder, int position) {
        holder.bindData(getItemData(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type drives the switch in getViewHolder.
        return getItemData(position).getType();
    }

    /**
     * Switching back relies on display positions matching mItems positions. In interactive mode the
     * display mirrors mItems apart from loading rows; in non-interactive mode it holds the type 1
     * and 7 entries in mItems order, followed by the futures.
     */
    public void setInteractive(boolean interactive) {
        if (mInteractiveState == interactive) {
            return;
        }
        mInteractiveState = interactive;
        if (interactive) {
            // Future rows are dropped from the bottom up so earlier indexes stay valid.
            List<Integer> pos = new ArrayList<>();
            for (int i = 0; i < mDisplayItems.size(); i++) {
                InteractiveData data = mDisplayItems.get(i);
                if (data.getType() == InteractiveData.TYPE_FUTURE_DOCUMENT) {
                    pos.add(i);
                }
            }
            Collections.reverse(pos);
            for (int i = 0; i < pos.size(); i++) {
                int p = pos.get(i);
                mDisplayItems.remove(p);
                notifyItemRemoved(p);
            }
            mFutureItemStartPosition = -1;

            // The remaining document and loan status rows are refreshed so they are bound again.
            for (int i = 0; i < mDisplayItems.size(); i++) {
                notifyItemChanged(i);
            }

            // Every other entry is reinserted at its mItems index in ascending order, so each
            // lands in place: mItems [chat, doc, chat2] with display [doc] inserts chat at 0
            // giving [chat, doc], then chat2 at 2 giving [chat, doc, chat2].
            List<Integer> indexes = new ArrayList<>();
            for (int i = 0; i < mItems.size(); i++) {
                InteractiveData data = mItems.get(i);
                if (data.getType() != InteractiveData.TYPE_DOCUMENT
                        && data.getType() != InteractiveData.TYPE_LOAN_STATUS) {
                    indexes.add(i);
                }
            }
            for (int i = 0; i < indexes.size(); i++) {
                int p = indexes.get(i);
                mDisplayItems.add(p, mItems.get(p));
                notifyItemInserted(p);
            }
        } else {
            // Document and loan status rows stay and are refreshed; every other row, loading rows
            // included, is collected and removed from the bottom up.
            List<Integer> pos = new ArrayList<>();
            for (int i = 0; i < mDisplayItems.size(); i++) {
                InteractiveData data = mDisplayItems.get(i);
                if (data.getType() == InteractiveData.TYPE_DOCUMENT
                        || data.getType() == InteractiveData.TYPE_LOAN_STATUS) {
                    notifyItemChanged(i);
                } else {
                    pos.add(i);
                }
            }
            Collections.reverse(pos);
            for (int i = 0; i < pos.size(); i++) {
                int p = pos.get(i);
                mDisplayItems.remove(p);
                notifyItemRemoved(p);
            }
            // The futures are appended after the kept rows, starting at this index.
            mFutureItemStartPosition = mDisplayItems.size();

            for (InteractiveData data : mFutureItems) {
                mDisplayItems.add(data);
                notifyItemInserted(mDisplayItems.size() - 1);
            }
        }
    }

    public List<InteractiveData> getFutureItems() {
        return mFutureItems;
    }

    /**
     * Keeps the given list itself, so later changes by the caller show here; null becomes an empty
     * list, and rows already displayed are not touched.
     */
    public void setFutureItems(List<InteractiveData> futureItems) {
        if (futureItems != null) {
            mFutureItems = futureItems;
        } else {
            mFutureItems = new ArrayList<>();
        }
    }

    /**
     * Always drops the head of mFutureItems, whatever the index. The display row is removed and
     * notified only when the index is in range.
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
     * Replaces all three lists with new ones, so lists taken earlier from getItems or
     * getFutureItems, or passed to the constructor, are no longer the adapter's.
     */
    public void clearItems() {
        mItems = new ArrayList<>();
        mDisplayItems = new ArrayList<>();
        mFutureItems = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * True for the whole timed replay started by addDataInteractive, and during a synchronous
     * addData call.
     */
    public boolean isDataAddingInProgress() {
        return mDataAddingInProgress;
    }

    /**
     * Refreshes only document rows; null entries are skipped.
     */
    public void notifyFormDataChanged() {
        for (int i = 0; i < mDisplayItems.size(); i++) {
            InteractiveData data = mDisplayItems.get(i);
            if (data != null && InteractiveData.TYPE_DOCUMENT == data.getType()) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Does nothing while entries are being added. A vx_pre_application_status form matches the
     * first two checks, so it is refreshed and scrolled twice in one pass; ekyc_form and
     * vx_final_approval_status forms are refreshed without scrolling.
     */
    public void notifyLoanStatusChanged() {
        if (mDataAddingInProgress) {
            return;
        }
        for (int i = 0; i < mDisplayItems.size(); i++) {
            InteractiveData data = mDisplayItems.get(i);
            if (InteractiveData.TYPE_GENERIC_FORM == data.getType() && "vx_pre_application_status".equals(data.getCategory())) {
                notifyItemChanged(i);
                scrollToEnd(true);
            }
            if (InteractiveData.TYPE_GENERIC_FORM == data.getType() && ("loan_status_form".equals(data.getCategory())
                    || "vx_pre_application_status".equals(data.getCategory())
                    || "vx_pre_approval_status".equals(data.getCategory()))) {
                notifyItemChanged(i);
                scrollToEnd(true);
            }
            if (InteractiveData.TYPE_GENERIC_FORM == data.getType() && ("ekyc_form".equals(data.getCategory())
                    || "vx_final_approval_status".equals(data.getCategory()))) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Stops the loading animation once the row leaves the window.
     */
    @Override
    public void onViewDetachedFromWindow(InteractiveViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).stopAnimation();
        }
    }

    @Override
    public void onViewAttachedToWindow(InteractiveViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Starts it again when the row comes back without a new bind.
        if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).bindData(null);
        }
    }

    /**
     * Called once the replay queue is empty, or at once when addDataInteractive gets no entries.
     */
    public interface OnInteractionCompletionListener {
        void onInteractionCompleted();
    }
}
