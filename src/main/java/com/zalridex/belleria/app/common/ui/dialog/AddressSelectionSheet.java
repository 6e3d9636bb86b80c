/*
 * Shows a bottom sheet listing address suggestions, lets the user pick one and reports the choice
 * through a ResultListener. A caller passes a bundle to showWithArgs. createView then builds the
 * views, and loadAddresses either reuses a list stored under "list" in that bundle or fetches
 * suggestions from AddressSuggestionService, adding a final "None of the above" entry. Row taps
 * arrive in onItemSelected, which moves the adapter's highlight and reveals the continue button.
 * The continue button reports the chosen address and index, and each dismissal also reports the
 * whole list and index under the keys that loadAddresses and showWithArgs read back.
 */
package com.zalridex.belleria.app.common.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.Address;
import com.zalridex.belleria.app.business.model.AddressSuggestion;
import com.zalridex.belleria.app.business.service.AddressSuggestionService;
import com.zalridex.belleria.app.common.ui.callback.ResultListener;
import com.zalridex.belleria.app.common.ui.helper.AddressAdapter;
import com.zalridex.belleria.app.common.util.FragmentHelper;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;

import java.util.ArrayList;

/**
 * Registered as the adapter's SelectionListener in createView, so row taps land in onItemSelected.
 */
public class AddressSelectionSheet extends BaseBottomSheet implements AddressAdapter.SelectionListener {

    private ResultListener resultListener;

    public static AddressSelectionSheet newInstance(){
        return new AddressSelectionSheet();
    }

    private View rootView;

    private RecyclerView recyclerView;
    private AddressAdapter adapter;
    /**
     * fetchAddresses swaps in the list object returned by the service, which is why showAddresses
     * passes the current reference to the adapter again.
     */
    ArrayList<Address> addresses = new ArrayList<>();
    private ProgressBar progressBar;
    /**
     * -1 means no row is chosen and keeps the continue button hidden; showWithArgs seeds it from
     * "selected_index", which reads as 0 when that key is absent.
     */
    private int selectedIndex = -1;
    private Button continueButton;
    private TextView progressText;
    /**
     * Set by showWithArgs as a plain field rather than through setArguments, so it lives only as
     * long as this instance and is not restored when the fragment is recreated.
     */
    private Bundle arguments;

    /**
     * Shows the loading state first, then prefers a non-empty list under "list"; a list written by
     * sendResult already ends with the "None of the above" entry, so none is added here. A
     * missing, null or empty list falls through to a network fetch.
     */
    private void loadAddresses() {
        setViewState(0);
        addresses.clear();
        ArrayList<Address> savedData = arguments != null ? (ArrayList<Address>)arguments.getSerializable("list") : null;
        if(savedData != null && !savedData.isEmpty()) {
            addresses.addAll(savedData);
            showAddresses();
            return;
        }
        fetchAddresses();
    }

    /**
     * When showWithArgs supplied an index other than -1, the continue button appears as soon as
     * the list does; otherwise it waits for a tap.
     */
    private void showAddresses() {
        adapter.setAddresses(addresses);
        recyclerView.setAdapter(adapter);
        setViewState(1);
        continueButton.setVisibility(selectedIndex == -1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Peek height is the larger of 500dp in pixels and the root's measured height. Any
     * failure here is only printed, and the peek height stays as it was.
     */
    private void adjustSheetHeight() {
        try {
            int reqHeight = UiUtils.dpToPx(500, getContext());
            if(rootView.getMeasuredHeight() >= reqHeight){
                reqHeight = rootView.getMeasuredHeight();
            }

            // The root's parent is the sheet container, and its CoordinatorLayout params carry the
            // behavior; any other parent or param type throws and is caught below.
            View parent = (View) rootView.getParent();
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).setPeekHeight(reqHeight);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Reports with code 1 the whole list, including the trailing placeholder, and the current
     * index; these keys match what loadAddresses and showWithArgs read, so the bundle can be
     * passed back to reopen the sheet without a fetch.
     */
    private void sendResult(){
        if(resultListener != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", addresses);
            bundle.putInt("selected_index", selectedIndex);
            resultListener.onResult(1, bundle);
        }
    }

    private void fetchAddresses() {
        addressService.fetchAddressSuggestions(null, new EntityCallback(){


            @Override
            public void onFailure(Failure failureObject) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onSuccess(Entity response) {
                // A response of any other class is ignored, which leaves the loading indicator
                // showing.
                if(ResponseErrors.checkResponseClass(response, AddressSuggestion.class)) {
                    AddressSuggestion suggestion = (AddressSuggestion) response;
                    addresses = suggestion.getAddressList();
                    // A null or empty list closes the sheet. Otherwise a placeholder Address with
                    // only its first line set becomes the last row; for example, three suggestions
                    // yield four rows, and index 3 is the placeholder.
                    if(addresses != null && !addresses.isEmpty()) {
                        Address address = new Address();
                        address.setAddressLine1("None of the above");
                        addresses.add(address);
                        showAddresses();
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            }
        }, "WORK");
    }

    /**
     * 0 shows the spinner and its text, 1 shows the list; any other value changes nothing.
     */
    private void setViewState(int stateLoading) {
        switch (stateLoading) {
            case 0: // loading
                progressBar.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            case 1: // list ready
                recyclerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public View createView(final Dialog dialog) {
        rootView = View.inflate(getActivity(), R.layout.fragment_bottom_sheet_address_selection, null);
        dialog.setContentView(rootView);
        dialog.setCancelable(false);

        TextView tvTitle = rootView.findViewById(R.id.txt_title_address_selection);
        tvTitle.setText(R.string.select_your_office_address);

        progressText = rootView.findViewById(R.id.progress_loading_text);
        progressText.setText(R.string.loading_available_addresses);

        progressBar = rootView.findViewById(R.id.progress_loading_rotate_loading);

        recyclerView = rootView.findViewById(R.id.recycler_address_list);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        // The adapter starts on the current list and preselects selectedIndex, so showWithArgs
        // must have run before the dialog is built.
        adapter = new AddressAdapter(getActivity(), addresses);
        adapter.setListener(this);
        adapter.setSelectedPosition(selectedIndex);

        continueButton = rootView.findViewById(R.id.btn_continue_address_selection);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(resultListener != null){
                    Bundle bundle = new Bundle();
                    // Reads the index from the adapter, not from the field. The address is
                    // attached only for a real suggestion: -1 or the last index (the placeholder)
                    // sends just selected_index. For example, with four rows, choosing 3 sends
                    // selected_index 3 and no address.
                    selectedIndex = adapter.getSelectedPosition();
                    if(selectedIndex != -1 && selectedIndex != (addresses.size()-1) ) {
                        bundle.putSerializable("address", addresses.get(selectedIndex));
                    }
                    bundle.putInt("selected_index", selectedIndex);
                    resultListener.onResult(1, bundle);
                }
                // Dismissing also runs onDismiss, which reports the list through sendResult.
                dialog.dismiss();
            }
        });

        // Needs addressService from onCreate; in the DialogFragment lifecycle the dialog, and with
        // it this view, is built after onCreate.
        loadAddresses();

        setCancelable(true);

        // resize the sheet once the view has been measured
        rootView.post(new Runnable() {
            @Override
            public void run() {
                adjustSheetHeight();
            }
        });
        return rootView;
    }

    public AddressSelectionSheet setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    /**
     * The bundle must be non-null, because getInt is called on it directly; it is stored before
     * the sheet is shown so createView can read it.
     */
    public void showWithArgs(FragmentActivity activity, Bundle bundle){
        arguments = bundle;
        selectedIndex = arguments.getInt("selected_index");
        FragmentHelper.showFragment(activity.getSupportFragmentManager(), this, AddressSelectionSheet.this.getClass().getSimpleName());
    }

    private AddressSuggestionService addressService;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addressService = new AddressSuggestionService(getContext());
    }

    /**
     * Re-measures the sheet height first. Only when the tapped row differs from the adapter's
     * current one does it redraw the old and new rows, so the highlight moves, and record the new
     * index; tapping the highlighted row again changes nothing.
     */
    @Override
    public void onItemSelected(int selectedIndex) {
        adjustSheetHeight();

        int oldSelectedPosition = adapter.getSelectedPosition();
        if(oldSelectedPosition != selectedIndex) {
            adapter.setSelectedPosition(selectedIndex);

            adapter.notifyItemChanged(oldSelectedPosition);
            adapter.notifyItemChanged(selectedIndex);

            continueButton.setVisibility(selectedIndex == -1 ? View.GONE : View.VISIBLE);
            this.selectedIndex = selectedIndex;
        }
    }

    /**
     * Logs an analytics event and reports the list and index on every dismissal, including the
     * close paths in fetchAddresses and the continue button.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventlyFacade.logEvent("Address List Dismissed");
        sendResult();
    }
}
