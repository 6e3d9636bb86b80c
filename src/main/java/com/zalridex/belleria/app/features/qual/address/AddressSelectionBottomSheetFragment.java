/*
 * Shows a bottom-sheet dialog of office addresses the user can choose from. When the sheet is
 * dismissed, it hands the list and the chosen index back through a BottomSheetClickListener.
 * showDialog stores the caller's bundle and preselected index before showing. setupDialogView then
 * builds the views and adapter and calls getAvailableAddresses, which uses a passed-in list or
 * fetches server suggestions ending in a "None of the above" row. Taps come from the adapter into
 * onAddressSelected, and every dismissal ends in onDismiss, which calls sendListener.
 */
package com.zalridex.belleria.app.features.qual.address;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.features.qual.model.Address;
import com.zalridex.belleria.app.libs.base.api.mock.MockServerCall;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.model.AddressSuggestion;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;

import java.util.ArrayList;

/**
 * This Fragment is used to show available addresses to user
 */
public class AddressSelectionBottomSheetFragment extends BottomSheet implements AddressSelectionAdapter.AddressSelectionListener {
    /**
     * View states for setViewState. ADDRESS_LIST also serves as the click code passed to the
     * listener in sendListener.
     */
    private static final int LOADING = 0;
    private static final int ADDRESS_LIST = 1;
    /**
     * Bundle keys shared with callers for the full list, the chosen address and the chosen index.
     * showDialog reads them and sendListener writes them.
     */
    public static final String PARA_ADDRESS_LIST = "list";
    public static final String PARA_ADDRESS = "address";
    public static final String SELECTED_INDEX = "selected_index";
    /**
     * Text of the extra last row that lets the user reject every suggestion. sendListener never
     * sends this row as the chosen address.
     */
    public static final String INVALID_ADDRESS = "None of the above";
    private AddressSelectionAdapter addressSelectionAdapter;
    /**
     * Shared by the adapter and sendListener. getAddressSuggestions replaces this reference, which
     * is why setAdapter hands the list to the adapter again.
     */
    public ArrayList<Address> addressList = new ArrayList<>();
    /**
     * -1 means nothing is chosen. It is set from the caller's bundle in showDialog and updated on
     * each new tap.
     */
    private int selectedAddressPosition = -1;
    private TextView txtLoading;
    private ProgressBar mProgressBar;
    private RecyclerView mRecyclerViewAddressList;
    private BottomSheetClickListener mBottomSheetClickListener;
    private View dialogView;
    private Button btnContinue;
    private Bundle extraBundle;

    /**
     * Limits setViewState arguments to the two constants above.
     */
    @IntDef({LOADING, ADDRESS_LIST})
    public @interface ViewStates {
    }

    /**
     * Requests suggestions from the server. A failure or an empty list dismisses the sheet, which
     * still reports back through onDismiss and sendListener. A non-empty list gets the "None of
     * the above" row appended as its last entry before it is shown.
     */
    private void getAddressSuggestions() {
        new RestService(getActivity()).getAddressSuggestions(new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onSuccess(DomainModel model) {
                if (WebServiceResponse.assertResponse(model, AddressSuggestion.class)) {
                    AddressSuggestion data = (AddressSuggestion) model;
                    addressList = data.getAddressList();
                    if (addressList == null || addressList.isEmpty()) {
                        dismissAllowingStateLoss();
                    } else {
                        Address invalidAddress = new Address();
                        invalidAddress.setAddressLine1(INVALID_ADDRESS);
                        addressList.add(invalidAddress);
                        setAdapter();
                    }
                }
            }
        }, "WORK");
    }

    private void getAddressSuggestionsMock() {
        setViewState(LOADING);
        AddressSuggestion data = new Gson().fromJson("{\n" +
                "\"response\":[\n" +
                "{\n" +
                "\"addressLine1\":\"Example Office,4th Floor,Block C\",\n" +
                "\"addressLine2\":\"Sample Business Park,Main Road\",\n" +
                "\"city\":\"Sample City\",\n" +
                "\"state\":\"Sample State\",\t\n" +
                "\"pincode\":100045\n" +
                "},\n" +
                "{\n" +
                "\"addressLine1\":\"Example Office,3rd Floor,Block B\",\n" +
                "\"addressLine2\":\"Sample Business Park,Main Road\",\n" +
                "\"city\":\"Sample City\",\n" +
                "\"state\":\"Sample State\",\t\n" +
                "\"pincode\":100044\n" +
                "},\n" +
                "{\n" +
                "\"addressLine1\":\"Example Office,2nd Floor,Block A\",\n" +
                "\"addressLine2\":\"Sample Business Park,Main Road\",\n" +
                "\"city\":\"Sample City\",\n" +
                "\"state\":\"Sample State\",\t\n" +
                "\"pincode\":100043\n" +
                "}\n" +
                "]\n" +
                "}", AddressSuggestion.class);
        new MockServerCall<>(getActivity(), data, new MockServerCall.ServerCallback<AddressSuggestion>() {
            @Override
            public void onResult(AddressSuggestion result) {
                if (WebServiceResponse.assertResponse(result, AddressSuggestion.class)) {
                    addressList = result.getAddressList();
                    if (addressList.isEmpty()) {
                        dismissAllowingStateLoss();
                    } else {
                        Address invalidAddress = new Address();
                        invalidAddress.setAddressLine1(INVALID_ADDRESS);
                        addressList.add(invalidAddress);
                        setAdapter();
                    }
                }
            }
        }, 0, true).execute();
    }

    /**
     * Shows the spinner, then fills the list from the caller's bundle or, when that gives nothing,
     * from the server.
     */
    private void getAvailableAddresses() {
        setViewState(LOADING);
        // Clearing in place matters because the adapter created in setupDialogView holds this same
        // list object.
        addressList.clear();
        // extraBundle comes from showDialog; a recreated sheet has none. A missing key gives null,
        // which falls back to server suggestions. No trailing entry is added here. sendListener
        // still treats the last item as "none", so a passed-in list must end with it, as the lists
        // this class sends out do.
        ArrayList<Address> availableAddressList = extraBundle != null ? (ArrayList<Address>) extraBundle.getSerializable(PARA_ADDRESS_LIST) : null;
        if (availableAddressList == null || availableAddressList.isEmpty()) {
            getAddressSuggestions();
        } else {
            addressList.addAll(availableAddressList);
            setAdapter();
        }
    }

    /**
     * Returns a bare instance. The listener arrives later through setBottomSheetClickListener, and
     * the list and index through showDialog.
     */
    public static AddressSelectionBottomSheetFragment getInstance() {
        AddressSelectionBottomSheetFragment fragment = new AddressSelectionBottomSheetFragment();
        return fragment;
    }


    /**
     * Reports the final state to the listener, if one was set. The whole list and the index are
     * always sent, the address only for a real row. Example: three suggestions plus the "None of
     * the above" row give size 4. Index 2 sends that address, while index 3 (the last row) or -1
     * sends none, so the caller reads only the index.
     */
    private void sendListener() {
        if (mBottomSheetClickListener != null) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable(PARA_ADDRESS_LIST, addressList);
            mBundle.putInt(SELECTED_INDEX, selectedAddressPosition);
            if (addressList != null && selectedAddressPosition >= 0 && selectedAddressPosition < addressList.size() - 1) {
                mBundle.putSerializable(PARA_ADDRESS, addressList.get(selectedAddressPosition));
            }
            mBottomSheetClickListener.onBottomSheetClick(ADDRESS_LIST, mBundle);
        }
    }

    /**
     * Points the adapter at the current list and switches from the spinner to the list. Continue
     * stays hidden until some index is chosen, so a sheet opened with a preselected index shows
     * the button at once.
     */
    private void setAdapter() {
        addressSelectionAdapter.setAddressList(addressList);
        mRecyclerViewAddressList.setAdapter(addressSelectionAdapter);
        setViewState(ADDRESS_LIST);
        btnContinue.setVisibility(selectedAddressPosition != -1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The parent of dialogView is the sheet container, whose CoordinatorLayout params carry the
     * BottomSheetBehavior that receives the peek height. Any exception, such as from other layout
     * params, is printed and ignored.
     */
    private void setPickHeight() {
        try {
            // Clamps the measured height to at least 500dp in pixels.
            int height = AppUtils.convertDpToPixels(500);
            height = dialogView.getMeasuredHeight() >= height ? dialogView.getMeasuredHeight() : height;
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) dialogView.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();

            if (behavior != null && behavior instanceof BottomSheetBehavior)
                ((BottomSheetBehavior) behavior).setPeekHeight(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the spinner and loading text against the list. The two cases set exactly opposite
     * visibilities.
     */
    private void setViewState(@ViewStates int viewState) {
        switch (viewState) {
            case LOADING:
                mProgressBar.setVisibility(View.VISIBLE);
                txtLoading.setVisibility(View.VISIBLE);
                mRecyclerViewAddressList.setVisibility(View.GONE);
                break;
            case ADDRESS_LIST:
                mRecyclerViewAddressList.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                txtLoading.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called by the adapter on a tap. It re-measures the peek height first. Only when the row
     * differs from the current one does it move the adapter's selection, redraw just the old and
     * new rows, show Continue and record the index for sendListener. Tapping the already selected
     * row changes nothing else.
     */
    @Override
    public void onAddressSelected(int position) {
        setPickHeight();
        int oldPosition = addressSelectionAdapter.getSelectedIndex();
        if (oldPosition != position) {
            addressSelectionAdapter.setSelectedIndex(position);
            addressSelectionAdapter.notifyItemChanged(oldPosition);
            addressSelectionAdapter.notifyItemChanged(position);
            btnContinue.setVisibility(position != -1 ? View.VISIBLE : View.GONE);
            selectedAddressPosition = position;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, including the automatic ones after a failed or empty fetch, so
        // the listener hears back each time.
        EventLogger.logEvent("Address List Dismissed");
        sendListener();
    }

    @Override
    public View setupDialogView(final Dialog dialog) {
        dialogView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_address_selection, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // Replaces the default background of the Material bottom-sheet container with a
            // rounded-corner drawable.
            FrameLayout bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackground(getResources().getDrawable(R.drawable.bg_bottom_sheet_rounded_corner));
        }
        TextView txtTitle = dialogView.findViewById(R.id.txt_title_address_selection);
        txtTitle.setText(R.string.select_your_office_address);

        txtLoading = dialogView.findViewById(R.id.progress_loading_text);
        txtLoading.setText(R.string.loading_available_addresses);

        mProgressBar = dialogView.findViewById(R.id.progress_loading_rotate_loading);

        mRecyclerViewAddressList = dialogView.findViewById(R.id.recycler_address_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewAddressList.setLayoutManager(linearLayoutManager);

        // Built over addressList and preset to the stored index, so a preselected row is
        // highlighted once data arrives.
        addressSelectionAdapter = new AddressSelectionAdapter(getContext(), addressList);
        addressSelectionAdapter.setAddressSelectionListener(this);
        addressSelectionAdapter.setSelectedIndex(selectedAddressPosition);

        btnContinue = dialogView.findViewById(R.id.btn_continue_address_selection);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetClickListener != null) {
                    // Copies the adapter's index into the field that sendListener reads. dismiss
                    // then triggers onDismiss, which sends it.
                    selectedAddressPosition = addressSelectionAdapter.getSelectedIndex();
                }
                dialog.dismiss();
            }
        });

        // Must follow the view and adapter setup above, since it calls setViewState and may call
        // setAdapter.
        getAvailableAddresses();

        setCancelable(true);
        // Posted so the peek height is computed after the view has been measured.
        dialogView.post(new Runnable() {
            @Override
            public void run() {
                setPickHeight();
            }
        });
        return dialogView;
    }

    /**
     * Must run before the sheet is created, because it supplies the bundle read by
     * getAvailableAddresses and the starting index. getInt returns 0 when the key is absent, which
     * preselects the first row.
     */
    @Override
    public void showDialog(FragmentActivity activity, Bundle bundle) {
        extraBundle = bundle;
        selectedAddressPosition = extraBundle.getInt(SELECTED_INDEX);
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, getClass().getSimpleName());
    }

    /**
     * Returns this so the call can be chained before showDialog.
     */
    @Override
    public AddressSelectionBottomSheetFragment setBottomSheetClickListener(BottomSheetClickListener bottomSheetClickListener) {
        this.mBottomSheetClickListener = bottomSheetClickListener;
        return this;
    }
}
