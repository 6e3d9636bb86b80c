/*
 * Shows a list of addresses as single-choice radio rows in a RecyclerView and reports taps to a
 * SelectionListener. onBindViewHolder joins each Address's non-empty parts into the radio label
 * and checks only the row at selectedPosition. A tap only calls the listener with the tapped
 * position, so the owner must call setSelectedPosition and refresh the adapter for the check to
 * move.
 */
package com.zalridex.belleria.app.common.ui.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.Address;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<Address> addresses = new ArrayList<>();
    private SelectionListener listener;
    /**
     * -1 matches no adapter position, so no row is checked until a selection is set.
     */
    private int selectedPosition = -1;

    /**
     * The caller's list is kept by reference, so the caller's later changes show once the adapter
     * is refreshed.
     */
    public AddressAdapter(Context context, ArrayList<Address> data) {
        this.context = context;
        addresses = data;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Only swaps the list reference and notifies nothing, so the caller must trigger a refresh.
     */
    public void setAddresses(ArrayList<Address> geolocationArrayList) {
        this.addresses = geolocationArrayList;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        Address applicantAddressInfo = addresses.get(position);
        StringBuilder stringBuilder = new StringBuilder();
        // A row whose first line equals "None of the above", ignoring case, shows just that text.
        if ("None of the above".equalsIgnoreCase(applicantAddressInfo.getAddressLine1())) {
            stringBuilder.append(applicantAddressInfo.getAddressLine1());
        } else {
            // Null and empty parts are skipped, and a comma is added only after existing text.
            // Example: line1 "12 Main St", line2 "", city "X", state "Y", pincode "560001" gives
            // "12 Main St,X,Y - 560001".
            if (applicantAddressInfo.getAddressLine1() != null && !applicantAddressInfo.getAddressLine1().isEmpty())
                stringBuilder.append(applicantAddressInfo.getAddressLine1());
            if (applicantAddressInfo.getAddressLine2() != null && !applicantAddressInfo.getAddressLine2().isEmpty()) {
                if (stringBuilder.length() > 0) stringBuilder.append(",");
                stringBuilder.append(applicantAddressInfo.getAddressLine2());
            }

            if (applicantAddressInfo.getCity() != null && !applicantAddressInfo.getCity().isEmpty()) {
                if (stringBuilder.length() > 0) stringBuilder.append(",");
                stringBuilder.append(applicantAddressInfo.getCity());
            }
            if (applicantAddressInfo.getState() != null && !applicantAddressInfo.getState().isEmpty()) {
                if (stringBuilder.length() > 0) stringBuilder.append(",");
                stringBuilder.append(applicantAddressInfo.getState());
            }
            // The " - " separator is added even with nothing before it, so a pincode-only address
            // reads " - 560001".
            if (applicantAddressInfo.getPincode() != null && !applicantAddressInfo.getPincode().isEmpty()) {
                stringBuilder.append(" - ");
                stringBuilder.append(applicantAddressInfo.getPincode());
            }

        }
        addressViewHolder.radioButton.setText(stringBuilder.toString());
        // Both flags are set on every bind, so a recycled row never keeps an earlier selection.
        addressViewHolder.container.setSelected(position == selectedPosition);
        addressViewHolder.radioButton.setChecked(position == selectedPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder captures the listener current at its creation, so setListener must run
        // before the first layout.
        return new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_selection, parent, false), context, listener);
    }

    public interface SelectionListener {
        void onItemSelected(int position);
    }

    private static class AddressViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;
        LinearLayout container;

        private AddressViewHolder(View view, final Context context, final SelectionListener listener) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.ll_address_container);
            radioButton = (RadioButton) view.findViewById(R.id.radio_address_selection);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION while the row is
                        // being removed or a layout is pending.
                        listener.onItemSelected(getAdapterPosition());
                    }
                }
            });

        }

    }
}
