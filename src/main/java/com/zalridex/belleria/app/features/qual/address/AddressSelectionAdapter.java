/*
 * Lists candidate addresses as radio rows in a RecyclerView and tracks one selected position. A
 * tap does not change the selection itself: it only reports the row's position to the listener.
 * For the check mark to move, the caller must call setSelectedIndex and refresh the list.
 */
package com.zalridex.belleria.app.features.qual.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.model.Address;

import java.util.ArrayList;

public class AddressSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Address> mAddressList = new ArrayList<>();
    private Context mContext;
    private AddressSelectionAdapter.AddressSelectionListener addressSelectionListener;
    /**
     * A value of -1 means nothing is selected, so no row is checked.
     */
    private int selectedIndex = -1;

    public AddressSelectionAdapter(Context context, ArrayList<Address> data){
        mContext = context;
        mAddressList = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_selection, parent, false);
        // The listener is copied into each holder when that holder is created, so a listener set
        // later reaches only holders created after that.
        return new AddressViewHolder(view, mContext, addressSelectionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        Address address = mAddressList.get(position);
        StringBuilder sb = new StringBuilder();
        // The "None of the above" row, matched ignoring case, shows only its first line.
        if("None of the above".equalsIgnoreCase(address.getAddressLine1())){
            sb.append(address.getAddressLine1());
        }
        else{
            // Non-empty parts are joined with commas and the pincode is added after " - ". For
            // example, line1 "12 Main", city "Town" and pincode "400001" give "12 Main,Town -
            // 400001". Null or empty parts are skipped without leaving extra commas.
            if(address.getAddressLine1() != null && !address.getAddressLine1().isEmpty()){
                sb.append(address.getAddressLine1());
            }
            if(address.getAddressLine2() != null && !address.getAddressLine2().isEmpty()){
                if (sb.length() > 0) sb.append(",");
                sb.append(address.getAddressLine2());
            }
            if( address.getCity() != null && !address.getCity().isEmpty()){
                if (sb.length() > 0) sb.append(",");
                sb.append(address.getCity());
            }
            if( address.getState() != null && !address.getState().isEmpty()){
                if (sb.length() > 0) sb.append(",");
                sb.append(address.getState());
            }
            if(address.getPincode() != null && !address.getPincode().isEmpty()){
                // The pincode separator is added even when nothing comes before it, so an address
                // with only a pincode shows " - 400001".
                sb.append(" - ");
                sb.append(address.getPincode());
            }
        }
        addressViewHolder.mRadioButton.setText(sb.toString());
        // Both the selected state and the radio check are recomputed from selectedIndex on every
        // bind, so a recycled row does not keep an old check.
        addressViewHolder.mAddressContainer.setSelected(position == selectedIndex);
        addressViewHolder.mRadioButton.setChecked(position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        return mAddressList.size();
    }

    public void setAddressList(ArrayList<Address> addressList){
        mAddressList = addressList;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Neither this setter nor setAddressList notifies the RecyclerView, so rows redraw only after
     * the caller triggers a notify.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mAddressContainer;
        public RadioButton mRadioButton;


        private AddressViewHolder(View itemView, Context context, AddressSelectionListener selectionListener){

            super(itemView);
            mAddressContainer = itemView.findViewById(R.id.ll_address_container);
            mRadioButton = itemView.findViewById(R.id.radio_address_selection);

            mAddressContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(selectionListener != null) {
                        // getAdapterPosition returns -1 (NO_POSITION) while the row is being
                        // changed, and that value is passed to the listener unchanged.
                        selectionListener.onAddressSelected(getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setAddressSelectionListener(AddressSelectionListener addressSelectionListener) {
        this.addressSelectionListener = addressSelectionListener;
    }

    public interface AddressSelectionListener{
        void onAddressSelected(int index);
    }
}
