/*
 * Shows a list of address options, each row with a radio button and a residence-type container
 * that is visible only on the selected row. Selection lives in two places, `selectedPosition` and
 * the `_selectedOption` LiveData, and a row tap updates both. The same tap tells the
 * `ItemClickListener` to deselect the old position and select the new one. Changing the
 * owned/rented radio group rewrites the residence type inside the currently selected option. The
 * preselected option's residence type is pushed into the radio group only on the first bind of the
 * selected row; `updateDataset` re-arms that step when it sets a new preselected position.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.residencedetails

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.UserAddressOption
import com.zalridex.belleria.app.R

class AddressRecommendationListAdapter(
    private var recommendationsList: List<UserAddressOption>,
    private var preSelectedOption: UserAddressOption? = null,
    private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<AddressRecommendationListAdapter.AddressRecommendationViewHolder>() {

    /**
     * `indexOf` relies on equality. For other sources the option is compared as a copy with an
     * empty residence type, so a list entry matches only if it equals the option with its type
     * blanked. With no match the value is -1 rather than null, and no row binds as checked.
     */
    var selectedPosition: Int? = preSelectedOption?.let {
        if (preSelectedOption?.selectionSource == "LINKED_ADDRESSES_LIST") {
            recommendationsList.indexOf(preSelectedOption)
        } else {
            // Match the option ignoring the residence type chosen earlier
            recommendationsList.indexOf(
                preSelectedOption?.copy(
                    selectedAddress = preSelectedOption?.selectedAddress?.copy(
                        residenceType = ""
                    )
                )
            )
        }
    }
        /**
         * Readable from outside, as the validator does to find the selected row, but changed only
         * inside the adapter.
         */
        private set

    /**
     * Keeps the preset residence type from being reapplied on every rebind of the selected row.
     */
    private var presetValuesSet = false

    /**
     * Starts out holding the preselected option, including its residence type, so observers see it
     * before any tap.
     */
    private val _selectedOption: MutableLiveData<UserAddressOption?> =
        MutableLiveData(preSelectedOption)

    val selectedOption: LiveData<UserAddressOption?> get() = _selectedOption

    inner class AddressRecommendationViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val radioBtnAddressOption: RadioButton =
            itemView.findViewById(R.id.radio_btn_address_option)
        private val txtAddressOption: TextView =
            itemView.findViewById(R.id.txt_address_option)
        private val radioGroupResidenceType: RadioGroup =
            itemView.findViewById(R.id.radio_group_residence_type)

        /**
         * Views are recycled, so both the checked and the unchecked branches reset the radio
         * button and the container visibility explicitly.
         */
        fun bindItem(item: UserAddressOption, position: Int) {
            txtAddressOption.text = item.selectedAddress?.getCompleteAddress()
            if (selectedPosition != null && selectedPosition == position) {
                radioBtnAddressOption.isChecked = true
                showResidenceTypeContainer()
                // Only the first bind of the selected row restores the preset type; later binds
                // leave the radio group as it stands.
                if (!presetValuesSet) {
                    setResidenceTypeSelected(preSelectedOption?.selectedAddress?.residenceType)
                    presetValuesSet = true
                }
            } else {
                radioBtnAddressOption.isChecked = false
                itemView.findViewById<View>(R.id.container_address_residence_type).visibility =
                    View.GONE
            }
            itemView.apply {
                val parent = (itemView as ViewGroup)
                // The cast assumes the row root is a ViewGroup; the CHANGING transition animates
                // the residence container appearing and disappearing.
                parent.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                setOnClickListener {
                    // Tapping the row that is already selected does nothing.
                    if (selectedPosition == null || selectedPosition != adapterPosition) {
                        radioBtnAddressOption.isChecked = true
                        // Remove the previous option details if any and set
                        // set latest selected position
                        selectedPosition?.let { itemClickListener.deselectOption(it) }
                        selectedPosition = adapterPosition
                        _selectedOption.value = item
                        if (selectedPosition != null && item.selectedAddress != null) {
                            itemClickListener.selectOption(
                                selectedPosition!!,
                                item.selectedAddress!!
                            )
                        }
                    }
                }
            }
            // The listener is re-set on every bind. It copies `_selectedOption` rather than
            // `item`, so it edits whichever option is currently selected. An unchecked group
            // yields an empty type.
            radioGroupResidenceType.setOnCheckedChangeListener { _, _ ->
                _selectedOption.value = _selectedOption.value?.copy(
                    selectedAddress = _selectedOption.value?.selectedAddress?.copy(
                        residenceType = getResidenceTypeSelected()
                    )
                )
            }
        }

        private fun showResidenceTypeContainer() {
            itemView.findViewById<View>(R.id.container_address_residence_type).visibility =
                View.VISIBLE
        }

        /**
         * Maps the checked button to "OWNED" or "RENTED"; no check or any other id gives "".
         */
        private fun getResidenceTypeSelected(): String {
            return when (radioGroupResidenceType.checkedRadioButtonId) {
                R.id.radio_btn_self_owned -> "OWNED"
                R.id.radio_btn_rented -> "RENTED"
                else -> ""
            }
        }

        /**
         * A null or unknown type leaves the group untouched.
         */
        private fun setResidenceTypeSelected(residenceType: String?) {
            when (residenceType) {
                "OWNED" ->
                    itemView.findViewById<RadioButton>(R.id.radio_btn_self_owned)
                        .setChecked(true)
                "RENTED" ->
                    itemView.findViewById<RadioButton>(R.id.radio_btn_rented)
                        .setChecked(true)
            }
        }
    }

    @Suppress("Unused")
    fun clearSelection() {
        // Notifies the listener with the old position first, then drops both pieces of selection
        // state.
        selectedPosition?.let { itemClickListener.clearSelection(it) }
        selectedPosition = null
        _selectedOption.value = null
    }

    fun updateDataset(
        updatedList: List<UserAddressOption>, preselectedPosition: Int? = null
    ) {
        recommendationsList = updatedList
        notifyDataSetChanged()
        preselectedPosition?.let {
            selectedPosition = it
            presetValuesSet = false
            preSelectedOption = updatedList[it]
            _selectedOption.value = preSelectedOption
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): AddressRecommendationViewHolder {
        // To inflate the custom layout
        val categoryView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_address_recommendation, parent, false
        )
        return AddressRecommendationViewHolder(categoryView)
    }

    override fun onBindViewHolder(holder: AddressRecommendationViewHolder, position: Int) {
        holder.bindItem(item = recommendationsList[position], position = position)
    }

    override fun getItemCount(): Int = recommendationsList.size

    /**
     * Callbacks receive adapter positions; `selectOption` is called only when the tapped option
     * has an address.
     */
    interface ItemClickListener {
        fun selectOption(position: Int, item: Address)
        fun deselectOption(position: Int)
        fun clearSelection(position: Int)
    }
}
