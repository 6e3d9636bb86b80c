/*
 * Binds a list of EmiModel entries to expandable rows. Each row shows a header with the month and
 * the total due, and a detail panel. The panel lists the EMI amount and, when non-zero, the late
 * fee and bounce charge. The panel's height is driven by hand through its layout params: binding
 * resets it to 0, and the arrow button animates it open to its first child's height or shut to 0
 * while rotating the arrow.
 */
package com.zalridex.belleria.app.features.repayment.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.repayment.model.EmiModel
import com.zalridex.belleria.app.utils.DateUtils
import com.zalridex.belleria.app.utils.StringUtils

class EmiDetailsAdapter(
    private var mEmiList: ArrayList<EmiModel>,
    private var mContext: Context?
) : RecyclerView.Adapter<EmiDetailsAdapter.EmiDetails>() {

    companion object {
        /**
         * In date-format patterns, '' stands for a literal apostrophe.
         */
        const val EMI_DATE_FORMAT = "MMM'' yy"
    }

    /**
     * Inner class that has member elements
     */
    inner class EmiDetails(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The holder is reused across positions, so every bind must reset all of these views.
         */
        internal var emiMonth: TextView = view.findViewById(R.id.emi_month)
        internal var emiAmount: TextView = view.findViewById(R.id.emi_amount)
        internal var emiDetailsBtn: ImageView = view.findViewById(R.id.emi_expand_view_btn)
        internal var emiDetailsView: NestedScrollView = view.findViewById(R.id.emi_details_layout)
        internal var dueDateTxt: TextView = view.findViewById(R.id.due_date_txt)

        private var emiAmtView: LinearLayout = view.findViewById(R.id.emi_amount_view)
        /**
         * All three detail rows use the same child ids, so each lookup is scoped to its own row
         * layout to get the right view.
         */
        internal var emiAmtViewTitle: TextView = emiAmtView.findViewById(R.id.payment_type)
        internal var emiAmtViewAmount: TextView = emiAmtView.findViewById(R.id.payment_amount)

        internal var lateFeeView: LinearLayout = view.findViewById(R.id.late_fee_view)
        internal var lateFeeViewTitle: TextView = lateFeeView.findViewById(R.id.payment_type)
        internal var lateFeeViewAmount: TextView = lateFeeView.findViewById(R.id.payment_amount)

        internal var bounceChargesView: LinearLayout = view.findViewById(R.id.bounce_charges_view)
        internal var bounceChargesViewTitle: TextView = bounceChargesView.findViewById(R.id.payment_type)
        internal var bounceChargesViewAmount: TextView = bounceChargesView.findViewById(R.id.payment_amount)
    }

    override fun getItemCount(): Int {
        return mEmiList?.size ?: 0
    }

    /**
     * Only swaps the backing list. The caller has to notify the adapter for the visible rows to
     * redraw.
     */
    fun setEmiList(emiList: ArrayList<EmiModel>) {
        mEmiList = emiList
    }

    override fun onBindViewHolder(holder: EmiDetails, position: Int) {
        val emiModel = mEmiList[position]
        holder.emiMonth.text = DateUtils.getFormattedDate(
            emiModel.paymentDueDate,
            EMI_DATE_FORMAT
        )
        // The header total adds the three parts. For example, an EMI of 5000 with a late fee of
        // 200 and no bounce charge shows 5200.
        holder.emiAmount.text = StringUtils.getFormattedIndianCurrencyWithSymbol(
            emiModel.getEmiAmount() + emiModel.lateFee + emiModel.bounceCharge
        )
        holder.emiAmtViewTitle.text = mContext?.getString(R.string.emi_amount)
        holder.emiAmtViewAmount.text = StringUtils.getFormattedIndianCurrencyWithSymbol(
            emiModel.getEmiAmount()
        )

        // Only an exact 0.0 hides the row. Both branches set visibility so that a recycled holder
        // does not keep the previous item's state.
        if(emiModel.lateFee != 0.0){
            holder.lateFeeView.visibility = View.VISIBLE
            holder.lateFeeViewTitle.text = mContext?.getString(R.string.late_fee)
            holder.lateFeeViewAmount.text = StringUtils.getFormattedIndianCurrencyWithSymbol(
                emiModel.lateFee
            )
        }
        else{
            holder.lateFeeView.visibility = View.GONE
        }

        if(emiModel.bounceCharge != 0.0){
            holder.bounceChargesView.visibility = View.VISIBLE
            holder.bounceChargesViewTitle.text = mContext?.getString(R.string.bounce_charges)
            holder.bounceChargesViewAmount.text = StringUtils.getFormattedIndianCurrencyWithSymbol(
                emiModel.bounceCharge
            )
        }
        else{
            holder.bounceChargesView.visibility = View.GONE
        }

        // The inner run builds the date pattern from the due date's day suffix. The outer run
        // formats the due date with that pattern and places it in the emi_list_due_date string.
        // With a null context the text is set to null.
        holder.dueDateTxt.text = mContext?.run {
            getString(R.string.emi_list_due_date, DateUtils.getFormattedDate(emiModel.paymentDueDate,
                mContext?.run {
                    getString(R.string.emi_due_date_format, DateUtils.getDateFormatWithSuffix(emiModel.paymentDueDate))
                }
            ))
        }
        // A recycled row starts collapsed, with the arrow back at 0°.
        holder.emiDetailsView.animate().cancel()
        setHeight(0f, holder.emiDetailsView)
        holder.emiDetailsBtn.animate().cancel()
        holder.emiDetailsBtn.rotation = 0f
        // The panel's state is inferred from its current height. At 0 the panel expands and the
        // arrow turns to 180°. At any other height, including partway through an animation, it
        // collapses and the arrow returns to 0°.
        holder.emiDetailsBtn.setOnClickListener {
            val anim =
                if (holder.emiDetailsView.height == 0) {
                    expandView(holder.emiDetailsView)
                    //rotation
                    ObjectAnimator.ofFloat(holder.emiDetailsBtn, View.ROTATION, 180f)
                }else{
                    val temp =  ObjectAnimator.ofFloat(holder.emiDetailsBtn, View.ROTATION, 0f)
                    collapseView(holder.emiDetailsView)
                    temp
                }
            anim.start()
        }
    }

    private fun expandView(group: ViewGroup) {
            // The target is the first child's current height, which is 0 if that child has not
            // been laid out yet.
            val expandAnim = ValueAnimator.ofFloat(0f, group.getChildAt(0).height.toFloat())
            expandAnim.addUpdateListener { valueAnimator ->
                val height = valueAnimator.animatedValue as Float
                setHeight(height, group)
            }

            // This listener adds no behaviour beyond the default end callback.
            expandAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })

            expandAnim.start()
    }

    private fun collapseView(group: ViewGroup) {
            // Starts from whatever height the panel has now, so a collapse begun mid-expand
            // shrinks from that point.
            val expandAnim = ValueAnimator.ofFloat(group.height.toFloat() * 1.0f, 0f)
            expandAnim.addUpdateListener { valueAnimator ->
                val height = valueAnimator.animatedValue as Float
                setHeight(height, group)
            }

            expandAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })

            expandAnim.start()

    }

    /**
     * The layout params are assigned back so that the view requests a new layout. The float height
     * is truncated to whole pixels.
     */
    private fun setHeight(height : Float, layout : ViewGroup){
        val params = layout.layoutParams
        params.height = height.toInt()
        layout.layoutParams = params
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmiDetails {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val listItem = LayoutInflater.from(mContext)
            .inflate(R.layout.emi_details_list_item, parent, false)
        return EmiDetails(listItem)
    }
}
