/*
 * Shows a RecyclerView list with one row per SimDetailsModel, and each row displays only the
 * operator name. onCreateViewHolder inflates sim_list_item and caches its TextView in the holder.
 * onBindViewHolder fills that text from the list by position, and a tap on the row is passed to
 * the supplied OnItemClickListener.
 */
package com.zalridex.belleria.app.features.cupi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.cupi.SimDetailsModel
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter
import java.util.ArrayList

class UpiSimListAdapter(
        private var mContext: Context?,
        simList: ArrayList<SimDetailsModel>,
        listener: BaseRecyclerAdapter.OnItemClickListener
) : RecyclerView.Adapter<UpiSimListAdapter.UpiSimAdapter>() {

    private var mSimList: ArrayList<SimDetailsModel> = simList
    private var mListener: BaseRecyclerAdapter.OnItemClickListener = listener

    override fun getItemCount(): Int {
        return mSimList?.size ?: 0
    }

    override fun onBindViewHolder(holder: UpiSimAdapter, position: Int) {
        val simDetails = mSimList[position]
        holder.simOperatorName.text = simDetails.mSimOperatorName
        // The tap handler reads adapterPosition when the tap happens, not the position captured at
        // bind time. The listener therefore gets the row's current index even after items shift
        // without a rebind.
        holder.itemView.setOnClickListener { view -> mListener.onItemClick(view, holder.adapterPosition) }
    }

    /**
     * View holder for a SIM list entry.
     */
    class UpiSimAdapter(view: View) : RecyclerView.ViewHolder(view) {
        internal var simOperatorName: TextView = view.findViewById(R.id.sim_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpiSimAdapter {
        // The row is inflated with the parent's layout params but not attached to it, because
        // RecyclerView attaches rows itself.
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.sim_list_item, parent, false)
        return UpiSimAdapter(itemView)
    }
}
