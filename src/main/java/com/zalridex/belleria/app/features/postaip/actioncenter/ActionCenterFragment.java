/*
 * Shows action center cards in a RecyclerView inside a host's bottom sheet. Actionable items
 * arrive as a serialized argument through newInstance, or later through refreshActionable;
 * ActionCenterConfig turns them into card models, and onViewCreated binds those models to the
 * list. The host supplies a BottomSheetActionHandler, whose peek height and state this fragment
 * drives, and an ActionCenterInteractionListener, which onActivityResult notifies when a card's
 * task returns. Dismiss events from EventBus, delivered only between onResume and onPause, remove
 * cards and save the dismissal. An empty list collapses the sheet to zero peek height.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.postaip.common.interfaces.BottomSheetActionHandler;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionableItem;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.view.activity.ActivityRequestCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActionCenterFragment extends Fragment {
    private static final String PARAM_ACTIONABLE_LIST = "actionable_list";
    private static final String PENDING_LIST_ACTION_CARD_TYPE = "post_aip_pending_tasks";
    private static final String TAG = ActionCenterFragment.class.getSimpleName();
    private ActionCenterRecyclerAdapter recyclerAdapter;
    private ActionCenterInteractionListener mActionCenterInteractionListener;
    private RecyclerView recyclerView;
    /**
     * Card models built from the actionable items. The adapter holds this same list object, so a
     * removal here must be followed by a notify call on the adapter.
     */
    private List<ActionCenterItemModel> itemModelList;
    private BottomSheetActionHandler mBottomSheetActionHandler;

    /**
     * Acts only on a non-null, empty list: peek height 0, collapsed state and a completion page
     * event. A null list, as when no arguments were given, leaves the sheet untouched, and so does
     * a missing handler.
     */
    private void hideEmptyActionCenter() {
        if (itemModelList != null && itemModelList.isEmpty() && mBottomSheetActionHandler != null) {
            mBottomSheetActionHandler.setPeekHeight(0, true);
            mBottomSheetActionHandler.setState(BottomSheetBehavior.STATE_COLLAPSED);
            AnalyticsManager.trackPageEvent("Pending Steps Completed");
        }
    }

    /**
     * The items go into the arguments as a Serializable ArrayList, so every ActionableItem must be
     * serializable for the fragment's state to be saved.
     */
    public static ActionCenterFragment newInstance(ArrayList<ActionableItem> actionableItems) {
        ActionCenterFragment fragment = new ActionCenterFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_ACTIONABLE_LIST, actionableItems);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs both the model list and the RecyclerView, so it does nothing useful before
     * onViewCreated. With an empty or null list it only tries to collapse the sheet and creates no
     * adapter, which is why refreshActionable may call it again later.
     */
    private void setActionableAdapter() {
        if (itemModelList == null || itemModelList.isEmpty() || recyclerView == null) {
            hideEmptyActionCenter();
            return;
        }

        // Tapping any card expands the sheet; the adapter attaches this listener to every card
        // holder it creates.
        recyclerAdapter = new ActionCenterRecyclerAdapter(requireActivity(), itemModelList, new ActionCenterRecyclerAdapter.ActionCenterAdapterClickListener() {
            @Override
            public void onItemClick() {
                if (mBottomSheetActionHandler != null) {
                    mBottomSheetActionHandler.setState(BottomSheetBehavior.STATE_EXPANDED);
                    AnalyticsManager.trackPageEvent("Pending Steps Sheet");
                }
            }

        });


        recyclerView.setAdapter(recyclerAdapter);
        // Posted to the view's message queue so it runs after the current work on the UI thread; a
        // null context means the fragment was detached in between, so the posted step is skipped.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null) {
                    return;
                }
                recyclerView.scrollToPosition(0);

                // Minimum height is screen height minus action bar and status bar heights; for
                // example 2000, 150 and 60 give 1790, so the list can fill the area below both
                // bars.
                recyclerView.setMinimumHeight(AppUtils.getScreenHeight(getContext()) -
                        ActionCenterUtils.getActionBarHeight(getActivity()) -
                        ActionCenterUtils.getStatusBarHeight(getActivity()));
            }
        });
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        if (mBottomSheetActionHandler != null) {
            // The first card's peek height, given in dp, is converted to pixels, so the top card
            // decides how much of the sheet shows while collapsed.
            mBottomSheetActionHandler.setPeekHeight(AppUtils.convertDpToPixels(itemModelList.get(0).getPeekHeight()), true);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and RESULT_PIN_SET are handled as a completed result.
        if (resultCode == Activity.RESULT_OK || resultCode == PinLockActivity.RESULT_PIN_SET) {
            // A result from PIN validation stops here: no card is dismissed and the listener is
            // not called.
            if (data.hasExtra("VIEW_TYPE") && (PinLockFragment.PinLockViewType) data.getSerializableExtra("VIEW_TYPE") == PinLockFragment.PinLockViewType.VALIDATE_PIN) {
                return;
            }
            // A returned message id records that card as dismissed in preferences before the
            // listener is told to reload.
            if (data.hasExtra("message_id")) {
                String messageId = data.getStringExtra("message_id");
                MTApplication.getInstance().getPreferences().setDismissedCard(messageId);
            }

            // The flags are checked whatever the request code is. Any listed code, or any one of
            // the KYC upload, bank formalities or locked bank info conditions, leads to
            // onRetryClick. A result from any other screen with none of these set leads to
            // onActionCenterRefresh.
            if (requestCode == ActivityRequestCode.ACTION_CENTER_KYC_PENDING
                    || requestCode == ActivityRequestCode.ACTION_CENTER_E_SIGN
                    || requestCode == ActivityRequestCode.ACTION_E_KYC
                    || requestCode == ActivityRequestCode.ACTION_DOC_PICKUP_SCHEDULER
                    || requestCode == ActivityRequestCode.ACTION_EMPLOYMENT_STABILITY_CHECK
                    || requestCode == ActivityRequestCode.ACTION_UPLOAD_SALARY_SLIP
                    || requestCode == ActivityRequestCode.ACTION_UPLOAD_ITR_FORM_16
                    || AppUtils.isKycDocumentUploadComplete()
                    || MTApplication.getInstance().getPreferences().getBankFormalitiesComplete()
                    || MTApplication.getInstance().getPreferences().getLockedBankInfo() != null) {
                mActionCenterInteractionListener.onRetryClick();
            } else {
                mActionCenterInteractionListener.onActionCenterRefresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only here; later item lists reach the fragment through
        // refreshActionable.
        if (getArguments() != null && getArguments().containsKey(PARAM_ACTIONABLE_LIST)) {
            ArrayList<ActionableItem> actionableItemArray = (ArrayList<ActionableItem>) getArguments().getSerializable(PARAM_ACTIONABLE_LIST);
            if (actionableItemArray != null) {
                // The passcode dismissal is corrected before getActionCenterList runs, the same
                // order that refreshActionable keeps.
                updatePasscodeCardStatus(actionableItemArray);
                itemModelList = ActionCenterConfig.getActionCenterList(getContext(), actionableItemArray);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_container, container, false);
    }

    /**
     * Called by EventBus only while registered, between onResume and onPause, so dismissals sent
     * while paused are not received.
     */
    @Subscribe
    public void onEvent(ActionCenterItemModel.DismissNotificationEvent event) {
        removeItemFromList(event.getMessageId());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume. EventBus throws if the same subscriber is
        // registered twice, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_cards);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        setActionableAdapter();
    }

    /**
     * The dismissal is saved even when no visible card matches. hideEmptyActionCenter then
     * collapses the sheet if the removed card was the last one.
     */
    private void removeItemFromList(String messageId) {
        MTApplication.getInstance().getPreferences().setDismissedCard(messageId);

        int position = getItemPositionByMessageId(messageId);
        // -1 means no card has this message id; the size check keeps the index within the list.
        if (position != -1 && position < itemModelList.size()) {
            itemModelList.remove(position);
            recyclerAdapter.notifyItemRemoved(position);
        }

        hideEmptyActionCenter();
    }


    /**
     * Case-insensitive match of actionType against each item's type. Returns the first match's id;
     * if no item matches, or actionType is null, the id is empty and the caller skips the removal.
     */
    private String getMessageIdByActionType(String actionType, List<ActionableItem> itemModelList) {
        for (int i = 0; i < itemModelList.size(); i++) {
            if (actionType != null && actionType.equalsIgnoreCase(itemModelList.get(i).getType())) {
                return itemModelList.get(i).getId();
            }
        }

        return "";

    }

    /**
     * Linear, case-insensitive search where the first match wins; returns -1 when none matches or
     * messageId is null.
     */
    private int getItemPositionByMessageId(String messageId) {
        for (int i = 0; i < itemModelList.size(); i++) {
            if (messageId != null && messageId.equalsIgnoreCase(itemModelList.get(i).getMessageId())) {
                return i;
            }
        }
        return -1;
    }

    private int getItemPositionByActionType(String actionType) {
        for (int i = 0; i < itemModelList.size(); i++) {
            if (actionType != null && actionType.equalsIgnoreCase(itemModelList.get(i).getActionType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * remove passcode discard history if not set
     */
    private void updatePasscodeCardStatus(List<ActionableItem> actionableItemArray) {
        // Applies only while no PIN is set. If the passcode card's id is in the dismissed list, it
        // is taken out, and the list is then saved back even when nothing was removed.
        if (!MTApplication.getInstance().getPreferences().isPinSet()) {

            List<String> dismissedList = MTApplication.getInstance().getPreferences().getDismissedCardsList();
            if (dismissedList != null && !dismissedList.isEmpty()) {

                // Finds the id of the incoming item whose type is app_passcode_pending.
                String passcodeDismissCnMessageId = getMessageIdByActionType("app_passcode_pending", actionableItemArray);
                if (!passcodeDismissCnMessageId.isEmpty()) {
                    dismissedList.remove(passcodeDismissCnMessageId);
                }
                MTApplication.getInstance().getPreferences().setDismissedCardsList(dismissedList);
            }
        }
    }


    /**
     * Entry point for new items from the host. With an adapter in place, the old list is emptied,
     * replaced by a new one and handed to the adapter, which redraws. Without an adapter, because
     * the view is not built yet or the earlier list was empty, setActionableAdapter tries to build
     * one. Either way, hideEmptyActionCenter runs last.
     */
    public void refreshActionable(ArrayList<ActionableItem> actionableItemArray) {
        updatePasscodeCardStatus(actionableItemArray);
        if (recyclerAdapter != null) {
            itemModelList.clear();
            itemModelList = ActionCenterConfig.getActionCenterList(getContext(), actionableItemArray);
            recyclerAdapter.refresh(itemModelList);
        } else {
            itemModelList = ActionCenterConfig.getActionCenterList(getContext(), actionableItemArray);
            setActionableAdapter();
        }

        hideEmptyActionCenter();
    }

    public void setActionCenterInteractionListener(ActionCenterInteractionListener listener) {
        mActionCenterInteractionListener = listener;
    }

    public void setBottomSheetActionHandler(BottomSheetActionHandler bottomSheetActionHandler) {
        mBottomSheetActionHandler = bottomSheetActionHandler;
    }

    /**
     * Implemented by the host; onActivityResult chooses between onRetryClick and
     * onActionCenterRefresh.
     */
    public interface ActionCenterInteractionListener {
        void onActionCenterRefresh();

        void onRetryClick();

        void onBottomSheetScroll(int items, int visibleItems);
    }
}
