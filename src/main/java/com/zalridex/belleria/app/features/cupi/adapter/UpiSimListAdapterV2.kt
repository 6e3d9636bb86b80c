/*
 * Renders SIM entries in a RecyclerView using the sim_list_item_v2 row. Its holder looks up a
 * phone-number TextView, an operator-name TextView and a select RadioButton. Binding writes only
 * the operator name from each SimDetailsModel and installs a tap handler that reports the view and
 * its position to the given OnItemClickListener. Rows are inflated in onCreateViewHolder and then
 * reused by RecyclerView across positions.
 */
package com.zalridex.belleria.app.features.cupi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.cupi.SimDetailsModel
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter
import java.util.ArrayList

class UpiSimListAdapterV2(
        private var mContext: Context?,
        simList: ArrayList<SimDetailsModel>,
        listener: BaseRecyclerAdapter.OnItemClickListener
) : RecyclerView.Adapter<UpiSimListAdapterV2.UpiSimAdapter>() {

    private var mSimList: ArrayList<SimDetailsModel> = simList
    private var mListener: BaseRecyclerAdapter.OnItemClickListener = listener

    override fun getItemCount(): Int {
        return mSimList?.size ?: 0
    }

    override fun onBindViewHolder(holder: UpiSimAdapter, position: Int) {
        val simDetails = mSimList[position]
        holder.simOperatorName.text = simDetails.mSimOperatorName
        // A listener is set on every bind, replacing the one a recycled row had for its previous
        // position. adapterPosition is read at tap time, so later moves are reflected.
        holder.itemView.setOnClickListener { view -> mListener.onItemClick(view, holder.adapterPosition) }
    }

    /**
     * View holder for a selectable SIM list entry.
     */
    class UpiSimAdapter(view: View) : RecyclerView.ViewHolder(view) {
        internal var simPhoneNumber: TextView = view.findViewById(R.id.txt_phone_no)
        internal var simOperatorName: TextView = view.findViewById(R.id.txt_sim_provider)
        internal var btnSelectSim: RadioButton = view.findViewById(R.id.btn_select_sim)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpiSimAdapter {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.sim_list_item_v2, parent, false)
        return UpiSimAdapter(itemView)
    }
}
