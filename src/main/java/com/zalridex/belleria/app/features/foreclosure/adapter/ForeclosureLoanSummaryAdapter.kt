/*
 * Shows a foreclosure summary as a RecyclerView list where each row has a title and an amount,
 * styled by the row model's Style. onCreateViewHolder inflates the row layout. onBindViewHolder
 * first rebuilds the loan summary card of an EXPANDABLE row from selectedLoanModelsList and wires
 * its EMI info icons, then calls bindItem to style the row. An EXPANDABLE row opens and closes its
 * card with a height animation and a rotating arrow, and its open state is stored in the row
 * model's isExpanded so it survives rebinding. An INFO_DIALOG row passes its icon's position and
 * dialog text to mItemInfoClickListener, and those clicks do nothing until a listener is set.
 */
package com.zalridex.belleria.app.features.foreclosure.adapter

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.foreclosure.view.LoanSummaryCardItem
import com.zalridex.belleria.app.features.foreclosure.view.LoanSummaryCardView
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureLoanSummaryModel
import com.zalridex.belleria.app.features.foreclosure.models.SelectedLoansModel

/**
 * loanSummaryItemsList supplies one row per entry. Every EXPANDABLE row fills its card from the
 * same selectedLoanModelsList, so each such row lists the same loans.
 */
class ForeclosureLoanSummaryAdapter(
    private val context: Context,
    private val loanSummaryItemsList: ArrayList<ForeclosureLoanSummaryModel>,
    private val selectedLoanModelsList: ArrayList<SelectedLoansModel>,
    private val mEmiInfoClickListener: LoanSummaryCardItem.EmiInfoClickListener
) : RecyclerView.Adapter<ForeclosureLoanSummaryAdapter.SummaryViewHolder>() {

    /**
     * Can be set directly or through setItemInfoClickListener. While it is null, info icon clicks
     * are ignored because of the safe call in the INFO_DIALOG branch.
     */
    var mItemInfoClickListener: ItemInfoClickListener? = null

    /**
     * Only loanSummaryItemsList adds rows; selected loans appear inside the card and never add
     * rows.
     */
    override fun getItemCount(): Int {
        return loanSummaryItemsList.size
    }

    /**
     * Numbers the selected loans from 1 in list order, so three loans get 1, 2 and 3. An empty
     * list leaves the card container empty.
     */
    private fun setupLoanSummaryCardView(view: LoanSummaryCardView) {
        var loanNumber = 1
        // Clearing first is needed because holders are recycled; without it each bind would add
        // the loans again and list them twice.
        view.findViewById<LinearLayout>(R.id.loan_summary_card_container).removeAllViews()
        selectedLoanModelsList.forEach {
            val loanIdentifier = it.referenceNo
            view.addItem(
                loanNumber,
                loanIdentifier,
                it.amountRequested,
                it.totalPaid,
                it.principalOutstandingForForeClosure
            )
            loanNumber++
        }
    }

    fun setItemInfoClickListener(listener: ItemInfoClickListener) {
        mItemInfoClickListener = listener
    }

    /**
     * @param targetLayout - Target view (Loan summary card in this case)
     * @param startHeight - Initial height of the view
     * @param targetHeight - Target height, The height after expansion OR collapse
     * @param durationInMillis - Total duration of the transition animation in milliseconds
     * @param hideOnEnd - Hides target view (changes with visibility) once the animation ends (This is used with collapse animation)
     */
    fun startHeightTransitionAnimation(
        targetLayout: ViewGroup,
        startHeight: Int,
        targetHeight: Int,
        durationInMillis: Long,
        hideOnEnd: Boolean
    ) {
        // Produces whole-pixel heights between the two values, for example 0 to 300 over 250 ms.
        // Each frame writes the value into layoutParams.height and requests layout, so the view
        // actually resizes.
        val animator: ValueAnimator =
            ValueAnimator.ofInt(startHeight, targetHeight).setDuration(durationInMillis)
        animator.addUpdateListener { animation ->
            val layoutParams: ViewGroup.LayoutParams = targetLayout.layoutParams
            layoutParams.height = animation.animatedValue as Int
            targetLayout.requestLayout()
        }
        // Setting the interpolator on the set applies it to the child height animator, so the
        // change starts and ends slowly.
        val animationSet = AnimatorSet()
        animationSet.interpolator = AccelerateDecelerateInterpolator()
        animationSet.play(animator)
        // Only collapses pass true. After a collapse the height stays at 0 in layoutParams until
        // bindItem resets it to cardLayoutHeight.
        if (hideOnEnd) {
            animationSet.addListener(object : AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Animator also calls onAnimationEnd after a cancel, so a cancelled collapse
                    // still hides the card.
                    targetLayout.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animationSet.start()
    }


    /**
     * Card setup runs before bindItem, and the loop below must run after setupLoanSummaryCardView,
     * because that call replaces the container's children.
     */
    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        val item = loanSummaryItemsList[position]
        if (item.style == ForeclosureLoanSummaryModel.Style.EXPANDABLE) {
            setupLoanSummaryCardView(view = holder.loanSummaryCardView)

            val itemContainer = holder.loanSummaryCardView.findViewById<LinearLayout>(
                R.id.loan_summary_card_container
            )
            // Each child is cast to LoanSummaryCardItem, so the container must hold only views
            // added by addItem. The number sent is x + 1 to match the 1-based loanNumber; for
            // example, the third child (x = 2) reports loan 3.
            for (x in 0 until itemContainer.childCount) {
                val loanSummaryCardItem = itemContainer.getChildAt(x) as LoanSummaryCardItem
                val loanSummaryCardItemInfoImage =
                    loanSummaryCardItem.findViewById<ImageView>(R.id.info_emi_history)
                // The item receives the EMI listener, and its info image also gets its own click
                // handler that sends the row number and loan identifier.
                loanSummaryCardItem.setInfoClickListener(mEmiInfoClickListener)
                loanSummaryCardItemInfoImage.setOnClickListener(View.OnClickListener {
                    mEmiInfoClickListener.onEmiInfoClick(x + 1, loanSummaryCardItem.loanIdentifier)
                })
            }
        }
        // Every style is bound here, while only EXPANDABLE rows get the card setup above.
        holder.bindItem(item, context)
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_foreclosure_summary,
            parent,
            false
        )
        return SummaryViewHolder(itemView)
    }

    /**
     * x and y are pixel offsets worked out in the INFO_DIALOG branch of bindItem; title and
     * content come from the row model and may be null.
     */
    interface ItemInfoClickListener {
        fun onItemInfoClick(x: Int, y: Int, title: String?, content: String?)
    }

    /**
     * Inner so it can reach mItemInfoClickListener and startHeightTransitionAnimation on the
     * adapter.
     */
    inner class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val txtItemDescription = itemView.findViewById<TextView>(R.id.txt_item_title)
        private val txtItemAmount = itemView.findViewById<TextView>(R.id.txt_item_amount)
        private val imgDropDown = itemView.findViewById<ImageView>(R.id.img_item_drop_down)
        private val imgInfo = itemView.findViewById<ImageView>(R.id.img_item_info)
        /**
         * Arrow angle in degrees. Each toggle adds 180, and each bind resets it to 0 or 180.
         */
        private var currentRotation = 0.0f

        val loanSummaryCardView =
            itemView.findViewById<LoanSummaryCardView>(R.id.loan_summary_card)
        /**
         * Read once, when the holder is created, before any animation changes the height. bindItem
         * restores it so the card can be measured at its layout height again.
         */
        private val cardLayoutHeight = loanSummaryCardView.layoutParams.height

        fun bindItem(item: ForeclosureLoanSummaryModel, context: Context) {
            txtItemDescription.text = item.itemTitle
            // Picks which of the model's two amount strings to show.
            if (item.isSignVisible)
                txtItemAmount.text = item.itemAmountWithSign
            else
                txtItemAmount.text = item.itemAmount

            // Each branch sets typeface, colour and both icon visibilities, because a recycled
            // holder keeps whatever the previous row set.
            when (item.style) {
                ForeclosureLoanSummaryModel.Style.REGULAR -> {
                    txtItemDescription.setTypeface(null, Typeface.NORMAL)
                    txtItemAmount.setTypeface(null, Typeface.NORMAL)
                    txtItemDescription.setTextColor(
                        getColor(
                            context, R.color.black
                        )
                    )
                    txtItemAmount.setTextColor(getColor(context, R.color.black))
                    imgDropDown.visibility = View.GONE
                    imgInfo.visibility = View.GONE
                }

                ForeclosureLoanSummaryModel.Style.BOLD -> {
                    txtItemDescription.setTextColor(
                        getColor(
                            context, R.color.black
                        )
                    )
                    txtItemAmount.setTextColor(getColor(context, R.color.black))
                    txtItemDescription.setTypeface(null, Typeface.BOLD)
                    txtItemAmount.setTypeface(null, Typeface.BOLD)
                    imgDropDown.visibility = View.GONE
                    imgInfo.visibility = View.GONE
                }

                // Same as REGULAR except that both texts use the accent colour.
                ForeclosureLoanSummaryModel.Style.HIGHLIGHTED -> {
                    txtItemDescription.setTypeface(null, Typeface.NORMAL)
                    txtItemAmount.setTypeface(null, Typeface.NORMAL)
                    txtItemDescription.setTextColor(
                        getColor(
                            context, R.color.colorAccent
                        )
                    )
                    txtItemAmount.setTextColor(getColor(context, R.color.colorAccent))
                    imgDropDown.visibility = View.GONE
                    imgInfo.visibility = View.GONE
                }

                ForeclosureLoanSummaryModel.Style.EXPANDABLE -> {
                    txtItemDescription.setTypeface(null, Typeface.NORMAL)
                    txtItemAmount.setTypeface(null, Typeface.NORMAL)
                    txtItemDescription.setTextColor(
                        getColor(
                            context, R.color.black
                        )
                    )
                    txtItemAmount.setTextColor(getColor(context, R.color.black))
                    imgInfo.visibility = View.GONE
                    imgDropDown.visibility = View.VISIBLE
                    // Toggle clicks are taken by this separate view, not by the arrow image.
                    val imgClickTouchAreaView =
                        itemView.findViewById<View>(R.id.drop_down_touch_view)
                    imgDropDown.scaleType = ImageView.ScaleType.MATRIX
                    // Restore the arrow angle from the item's expansion state
                    currentRotation = if (item.isExpanded) 180f else 0f
                    // Rotating from an angle to the same angle, with fillAfter, holds the arrow at
                    // that angle, turned about its centre, without visible motion.
                    val restoreRotation = RotateAnimation(
                        currentRotation, currentRotation,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    restoreRotation.fillAfter = true
                    imgDropDown.startAnimation(restoreRotation)
                    // Return the card to its layout height so it can be measured again
                    loanSummaryCardView.layoutParams.height = cardLayoutHeight
                    // Local to this bind; the layout listener sets it and the click handler below
                    // reads it through the closure.
                    var summaryViewHeight = 0
                    // Measure the card once it has been laid out, then hide it again if collapsed
                    loanSummaryCardView.viewTreeObserver.addOnGlobalLayoutListener(object :
                        OnGlobalLayoutListener {
                        // Runs on every layout pass until the card reports a non-zero height. The
                        // card is made visible so it can be measured, and then hidden again, unless
                        // the item is expanded, once its height is known. Until then
                        // summaryViewHeight stays 0, so expanding
                        // animates from 0 to 0.
                        override fun onGlobalLayout() {
                            // A card that is GONE reports height 0, so it is made visible on each
                            // pass before its height is read.
                            loanSummaryCardView.visibility = View.VISIBLE
                            summaryViewHeight = loanSummaryCardView.height
                            if (summaryViewHeight > 0) {
                                loanSummaryCardView.viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                                )
                                if (!item.isExpanded) loanSummaryCardView.visibility = View.GONE
                            }
                        }
                    })
                    // Handles a toggle click: it first flips the model's isExpanded, then animates
                    // the arrow and the card to match.
                    imgClickTouchAreaView.setOnClickListener {
                        // Rotate down arrow
                        val rotateAnimation = RotateAnimation(
                            currentRotation,
                            currentRotation + 180f,
                            (imgDropDown.width / 2).toFloat(),
                            (imgDropDown.height / 2).toFloat()
                        )
                        rotateAnimation.interpolator = LinearInterpolator()
                        rotateAnimation.duration = 250
                        rotateAnimation.isFillEnabled = true
                        rotateAnimation.fillAfter = true
                        // Stored on the model so that a later bind restores the arrow and card
                        // state.
                        item.isExpanded = !item.isExpanded
                        imgDropDown.startAnimation(rotateAnimation)
                        // Grows without bound, 0 to 180 to 360 and so on; angles 360 apart look
                        // the same, so the arrow keeps alternating.
                        currentRotation += 180f

                        if (item.isExpanded) {
                            // The card must be made visible before expanding, because a collapse,
                            // or the first measurement, left it GONE.
                            loanSummaryCardView.visibility = View.VISIBLE
                            startHeightTransitionAnimation(
                                loanSummaryCardView, 0, summaryViewHeight, 250, false
                            )
                        } else {
                            // Collapsing passes hideOnEnd = true, so the card becomes GONE once
                            // its height reaches 0.
                            startHeightTransitionAnimation(
                                loanSummaryCardView, summaryViewHeight, 0, 250, true
                            )

                        }
                    }
                }

                // Only this style shows the info icon and gives it a click handler.
                ForeclosureLoanSummaryModel.Style.INFO_DIALOG -> {
                    txtItemDescription.setTypeface(null, Typeface.NORMAL)
                    txtItemAmount.setTypeface(null, Typeface.NORMAL)
                    txtItemDescription.setTextColor(
                        getColor(
                            context, R.color.black
                        )
                    )
                    txtItemAmount.setTextColor(getColor(context, R.color.black))
                    imgDropDown.visibility = View.GONE
                    imgInfo.visibility = View.VISIBLE
                    imgInfo.setOnClickListener {
                        val infoTitle = item.infoDialogTitle
                        val infoContent = item.infoDialogContent

                        // Centre of the info icon, shifted left by its left margin
                        val params = imgInfo.layoutParams as MarginLayoutParams
                        // Example: left 100, width 24, leftMargin 8 gives 100 + 12 − 8 = 104.
                        val xOffset = imgInfo.left + imgInfo.width / 2 - params.leftMargin
                        // The row's top plus the icon's vertical midpoint. Example: itemView.top
                        // 200, icon top 10 and bottom 34 gives 200 + 22 = 222.
                        val yOffset = itemView.top + (imgInfo.bottom + imgInfo.top) / 2
                        mItemInfoClickListener?.let {
                            it.onItemInfoClick(xOffset, yOffset, infoTitle, infoContent)
                        }
                    }
                }
            }
        }
    }
}
