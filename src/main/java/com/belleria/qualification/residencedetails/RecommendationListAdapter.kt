/*
 * Recycler adapter that shows address options as radio rows and tracks one selected row. At bind
 * time, selectedPosition decides which radio button is checked. A tap updates selectedPosition,
 * publishes the tapped option through selectedOption and reports the deselect and the select to
 * itemClickListener. clearSelection and updateDataset change the selection from outside.
 */
package com.belleria.qualification.residencedetails

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.UserAddressOption
import com.belleria.qualification.R

class RecommendationListAdapter(
    private var recommendationsList: List<UserAddressOption>,
    private var preSelectedOption: UserAddressOption? = null,
    private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecommendationListAdapter.AddressRecommendationViewHolder>() {

    interface ItemClickListener {
        fun selectOption(position: Int, address: Address)
        fun deselectOption(position: Int)
        fun clearSelection(position: Int)
    }

    /**
     * This is set from preSelectedOption by equality. If that option is null or not in the list,
     * indexOf gives -1, which matches no row, so nothing is checked even though the value is not
     * null.
     */
    var selectedPosition: Int? = recommendationsList.indexOf(preSelectedOption)
        private set

    private val _selectedOption: MutableLiveData<UserAddressOption?> = MutableLiveData(preSelectedOption)
    val selectedOption: LiveData<UserAddressOption?>
        get() = _selectedOption

    /**
     * The listener hears about the old row before the position and the observed option are reset
     * to null. This method does not rebind rows itself.
     */
    fun clearSelection() {
        selectedPosition?.let {
            itemClickListener.clearSelection(it)
        }
        selectedPosition = null
        _selectedOption.value = null
    }

    override fun getItemCount(): Int {
        return recommendationsList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDataset(updatedList: List<UserAddressOption>, selectedIndex: Int? = null) {
        this.recommendationsList = updatedList
        notifyDataSetChanged()
        if (selectedIndex != null) {
            selectedPosition = selectedIndex
            preSelectedOption = updatedList[selectedIndex]
            _selectedOption.value = preSelectedOption
        }
    }

    override fun onBindViewHolder(holder: AddressRecommendationViewHolder, position: Int) {
        holder.bindItem(recommendationsList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddressRecommendationViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_address_recommendation, parent, false)
        return AddressRecommendationViewHolder(itemView)
    }

    inner class AddressRecommendationViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val radioBtnAddressOption: RadioButton =
            itemView.findViewById(R.id.radio_btn_address_option)
        private val txtAddressOption: TextView = itemView.findViewById(R.id.txt_address_option)

        fun bindItem(item: UserAddressOption, position: Int) {
            txtAddressOption.text = item.selectedAddress?.getCompleteAddress()

            // Each bind sets the checked state explicitly, so a recycled holder never keeps a
            // check from an earlier row.
            if (selectedPosition != null && position == selectedPosition) {
                radioBtnAddressOption.isChecked = true
            } else {
                radioBtnAddressOption.isChecked = false
            }

            (itemView as ViewGroup).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            itemView.setOnClickListener {
                // Tapping the row that is already selected does nothing, so no deselect and select
                // pair fires for it.
                if (selectedPosition == adapterPosition) return@setOnClickListener

                radioBtnAddressOption.isChecked = true

                // UnSelect Address Option
                selectedPosition?.let {
                    // The old index is reported before the new one is stored. This code does not
                    // uncheck the old row's radio button itself.
                    itemClickListener.deselectOption(it)
                }

                // Select Address Option
                selectedPosition = adapterPosition
                _selectedOption.value = item
                // selectOption fires only for options that have an address, while selectedOption
                // is updated even when the address is null.
                if (selectedPosition != null && item.selectedAddress != null) {
                    itemClickListener.selectOption(selectedPosition!!, item.selectedAddress!!)
                }
            }

        }

    }

}
