/*
 * Renders one action-center nudge card whose look is chosen by a mandate setup status string in
 * the item's data. The adapter inflates bd_nudge_card_layout and wraps it in an inner view holder.
 * onViewCreated fills the holder's view fields. bindData then reads the status and calls one show
 * method, which sets the texts, a static icon or a Lottie animation, the background and the button
 * tint, and finally wires the button to the listener that ActionCenterUtils returns for the item's
 * action. The statuses share three visual styles (default with an animation, error with an
 * attention icon, waiting with a wait icon), and any other status gets the all-done card.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel

/**
 * Subclass of GenericCardViewAdapter that changes only which layout is inflated and how each item
 * is bound.
 */
class BdNudgeCardViewAdapter : GenericCardViewAdapter() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup?,
        params: Map<String, Any>?,
    ): ActionCenterBaseViewHolder {
        // With attachToRoot false the view comes back unattached, so the caller adds it to the
        // list; a non-null parent still supplies layout params for the inflated root.
        val view = LayoutInflater.from(context).inflate(R.layout.bd_nudge_card_layout, parent, false)
        // The holder gets the same context used for inflation, and the caller's params go straight
        // on to the base holder.
        return BDNudgeCardViewHolder(context, view, params)
    }

    /**
     * The context is kept as a property because every show method resolves strings, colors and
     * drawables through it.
     */
    inner class BDNudgeCardViewHolder(private val context: Context, view: View, params: Map<String, Any>?) :
        ActionCenterBaseViewHolder(view, params) {

        /**
         * All six view fields are lateinit and filled only by onViewCreated, so bindData must not
         * run before it; reading one too early throws UninitializedPropertyAccessException.
         */
        private lateinit var txtCardTitle: TextView
        private lateinit var imgCardIcon: ImageView
        private lateinit var txtCardDescription: TextView
        private lateinit var btnAction: Button
        private lateinit var container: View
        private lateinit var lottieAnimationView: LottieAnimationView

        override fun bindData(itemModel: ActionCenterItemModel) {
            // A null data map and a missing key both become the empty string, and so does any
            // value matching no listed status, all ending in showAllDone.
            val mandateSetupStatus = itemModel.data?.get("mandateSetupStatus") ?: ""
            // One arrow drawable is loaded per bind and passed to whichever show method runs,
            // which tints it to that card's style color and sets it as the button's end drawable.
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_bd_arrow_right)

            // Reset on every bind because the finops, document-review and emandate-document-review
            // cards set the button to GONE, and a holder bound again would otherwise keep it
            // hidden for the next item.
            btnAction.visibility = View.VISIBLE
            // Unknown or missing statuses fall back to the "all done" card
            when (mandateSetupStatus) {
                "PENNY_DROP_REVIEW_EMANDATE_ELIGIBLE" -> showPennyDropReviewEmandateEligible(icon)
                "BD_PENDING" -> showBdPending(icon)
                "BLOCKED" -> showBlocked(icon)
                "FINOPS_REVIEW" -> showFinopsReview(icon)
                "PICKUP_PENDING_EMANDATE_COMPLETED", "MANDATE_PENDING_EMANDATE_COMPLETED" -> showPickupPendingEmandateCompleted(icon)
                "EMANDATE_DOCUMENT_REVIEW", "PENNY_DROP_REVIEW_EMANDATE_COMPLETED" -> showEmandateDocumentReview(icon)
                "PICKUP_PENDING_EMANDATE_ELIGIBLE", "MANDATE_PENDING_EMANDATE_ELIGIBLE", "EMANDATE_CX_ATN_PENDING" -> showEmandateCxAntPending(
                    icon
                )

                "DOCUMENT_REVIEW", "NACH_DOCUMENT_REVIEW" -> showDocumentReviewActionable(icon)

                "CX_ACTION_PENDING", "NACH_PICKUP_PENDING", "PENNY_DROP_REVIEW" -> showNachPickupPending(icon)
                else -> showAllDone()
            }

            // The listener is replaced on each bind and looks up the action handler only at click
            // time from itemModel.action. If getActionListener returns null the click does
            // nothing, and a GONE button receives no clicks at all.
            btnAction.setOnClickListener {
                val actionListener = ActionCenterUtils.getActionListener(itemModel.action)
                actionListener?.onAction(context, itemModel, params)
            }
        }

        /**
         * Default style: animation shown, static icon hidden, default background, and the arrow
         * tinted bd_nudge_default. Example: the status PENNY_DROP_REVIEW_EMANDATE_ELIGIBLE lands
         * here and shows its call-to-action text with the default-colored arrow.
         */
        private fun showPennyDropReviewEmandateEligible(icon: Drawable?) {
            txtCardTitle.setText(R.string.penny_drop_review_emandate_eligible_title)
            txtCardDescription.setText(R.string.penny_drop_review_emandate_eligible_desc)
            btnAction.setText(R.string.penny_drop_review_emandate_eligible_cta_text)
            // INVISIBLE rather than GONE keeps the icon's space in the layout while the animation
            // is shown.
            imgCardIcon.visibility = View.INVISIBLE
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.playAnimation()
            container.background = ContextCompat.getDrawable(context, R.drawable.bg_bd_nudge_default_state)
            btnAction.setTextColor(ContextCompat.getColor(context, R.color.bd_nudge_default))
            icon?.setTint(ContextCompat.getColor(context, R.color.bd_nudge_default))
            btnAction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
        }

        /**
         * Same default styling as the penny-drop case with its own texts, reached only for
         * BD_PENDING.
         */
        private fun showBdPending(icon: Drawable?) {
            txtCardTitle.setText(R.string.bd_pending_title)
            txtCardDescription.setText(R.string.bd_pending_desc)
            btnAction.setText(R.string.bd_pending_cta_text)
            imgCardIcon.visibility = View.INVISIBLE
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.playAnimation()
            container.background = ContextCompat.getDrawable(context, R.drawable.bg_bd_nudge_default_state)
            btnAction.setTextColor(ContextCompat.getColor(context, R.color.bd_nudge_default))
            icon?.setTint(ContextCompat.getColor(context, R.color.bd_nudge_default))
            btnAction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
        }

        /**
         * Error style: attention icon, error background and error-tinted arrow, with the button
         * left visible from the reset in bindData.
         */
        private fun showBlocked(icon: Drawable?) {
            txtCardTitle.setText(R.string.blocked_title)
            txtCardDescription.setText(R.string.blocked_desc)
            btnAction.setText(R.string.blocked_cta_text)
            imgCardIcon.visibility = View.VISIBLE
            lottieAnimationView.visibility = View.INVISIBLE
            imgCardIcon.setImageResource(R.drawable.ic_attention)
            container.background = ContextCompat.getDrawable(context, R.drawable.bg_bd_nudge_error_state)
            btnAction.setTextColor(ContextCompat.getColor(context, R.color.bd_nudge_error))
            icon?.setTint(ContextCompat.getColor(context, R.color.bd_nudge_error))
            btnAction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
        }

        /**
         * Error style without a button. The text is not set while the button is GONE, but its
         * color and end drawable are still applied, so it is fully styled if a later bind shows it
         * again.
         */
        private fun showFinopsReview(icon: Drawable?) {
            txtCardTitle.setText(R.string.finops_review_actionable_title)
            txtCardDescription.setText(R.string.finops_review_actionable_desc)
            btnAction.visibility = View.GONE
            imgCardIcon.visibility = View.VISIBLE
            lottieAnimationView.visibility = View.INVISIBLE
            imgCardIcon.setImageResource(R.drawable.ic_attention)
            container.background = ContextCompat.getDrawable(context, R.drawable.bg_bd_nudge_error_state)
            btnAction.setTextColor(ContextCompat.getColor(context, R.color.bd_nudge_error))
            icon?.setTint(ContextCompat.getColor(context, R.color.bd_nudge_error))
            btnAction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
        }

        /**
         * Waiting style with a visible button, shared by CX_ACTION_PENDING, NACH_PICKUP_PENDING
         * and PENNY_DROP_REVIEW.
         */
        private fun showNachPickupPending(icon: Drawable?) {
            txtCardTitle.setText(R.string.nach_pickup_pending_action_title)
            txtCardDescription.setText(R.string.nach_pickup_pending_actionable_desc)
            btnAction.setText(R.string.nach_pickup_pending_cta_text)
            imgCardIcon.visibility = View.VISIBLE
            lottieAnimationView.visibility = View.INVISIBLE
            imgCardIcon.setImageResource(R.drawable.ic_wait)
            container.background = ContextCompat.getDrawable(context, R.drawable.bg_bd_nudge_waiting_state)
            btnAction.setTextColor(ContextCompat.getColor(context, R.color.bd_nudge_waiting))
            icon?.setTint(ContextCompat.getColor(context, R.color.bd_nudge_waiting))
            btnAction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
        }

        /**
         * Waiting style without a button, for DOCUMENT_REVIEW and NACH_DOCUMENT_REVIEW. The hidden
         * button keeps whatever text an earlier bind gave it.
         */
        private fun showDocumentReviewActionable(icon: Drawable?) {
            txtCardTitle.setText(R.string.document_review_actionable_title)
            txtCardDescription.setText(R.string.document_review_actionable_desc)
            btnAction.visibility = View.GONE
            imgCardIcon.visibility = View.VISIBLE
            lottieAnimationView.visibility = View.INVISIBLE
            imgCardIcon.setImageResource(R.drawable.ic_wait)
            container.background = ContextCompat.getDrawable(context, R.drawable.bg_bd_nudge_waiting_state)
            btnAction.setTextColor(ContextCompat.getColor(context, R.color.bd_nudge_waiting))
            icon?.setTint(ContextCompat.getColor(context, R.color.bd_nudge_waiting))
            btnAction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
        }

        /**
         * Error style with a visible button, used for PICKUP_PENDING_EMANDATE_COMPLETED and
         * MANDATE_PENDING_EMANDATE_COMPLETED.
         */
        private fun showPickupPendingEmandateCompleted(icon: Drawable?) {
            txtCardTitle.setText(R.string.pickup_pending_emandate_completed_title)
            txtCardDescription.setText(R.string.pickup_pending_emandate_completed_desc)
            btnAction.setText(R.string.pickup_pending_emandate_completed_cta_text)
            imgCardIcon.visibility = View.VISIBLE
            lottieAnimationView.visibility = View.INVISIBLE
            imgCardIcon.setImageResource(R.drawable.ic_attention)
            container.background = ContextCompat.getDrawable(context, R.drawable.bg_bd_nudge_error_state)
            btnAction.setTextColor(ContextCompat.getColor(context, R.color.bd_nudge_error))
            icon?.setTint(ContextCompat.getColor(context, R.color.bd_nudge_error))
            btnAction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
        }

        /**
         * Default animated style shared by PICKUP_PENDING_EMANDATE_ELIGIBLE,
         * MANDATE_PENDING_EMANDATE_ELIGIBLE and EMANDATE_CX_ATN_PENDING, matching showBdPending
         * apart from its texts.
         */
        private fun showEmandateCxAntPending(icon: Drawable?) {
            txtCardTitle.setText(R.string.emandate_cx_ant_pending_title)
            txtCardDescription.setText(R.string.emandate_cx_ant_pending_desc)
            btnAction.setText(R.string.emandate_cx_ant_pending_cta_text)
            imgCardIcon.visibility = View.INVISIBLE
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.playAnimation()
            container.background = ContextCompat.getDrawable(context, R.drawable.bg_bd_nudge_default_state)
            btnAction.setTextColor(ContextCompat.getColor(context, R.color.bd_nudge_default))
            icon?.setTint(ContextCompat.getColor(context, R.color.bd_nudge_default))
            btnAction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
        }

        /**
         * Reached for every status not listed in bindData, including the empty one. It takes no
         * icon, and it is the only show method that sets a specific animation before playing.
         */
        private fun showAllDone() {
            txtCardTitle.setText(R.string.all_done_title)
            txtCardDescription.setText(R.string.all_done_subtitle)
            btnAction.setText(R.string.all_done_cta)
            imgCardIcon.visibility = View.INVISIBLE
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.setAnimation(R.raw.anim_bd_verified)
            lottieAnimationView.playAnimation()
            // Clears all four compound drawables so an arrow set by an earlier bind of this holder
            // does not stay on the all-done button.
            btnAction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            container.background = ContextCompat.getDrawable(context, R.drawable.bg_bd_nudge_default_state)
            btnAction.setTextColor(ContextCompat.getColor(context, R.color.bd_nudge_default))
        }

        /**
         * Waiting style without a button for EMANDATE_DOCUMENT_REVIEW and
         * PENNY_DROP_REVIEW_EMANDATE_COMPLETED, matching showDocumentReviewActionable apart from
         * its texts.
         */
        private fun showEmandateDocumentReview(icon: Drawable?) {
            txtCardTitle.setText(R.string.emandate_document_review_title)
            txtCardDescription.setText(R.string.emandate_document_review_desc)
            btnAction.visibility = View.GONE
            imgCardIcon.visibility = View.VISIBLE
            lottieAnimationView.visibility = View.INVISIBLE
            imgCardIcon.setImageResource(R.drawable.ic_wait)
            container.background = ContextCompat.getDrawable(context, R.drawable.bg_bd_nudge_waiting_state)
            btnAction.setTextColor(ContextCompat.getColor(context, R.color.bd_nudge_waiting))
            icon?.setTint(ContextCompat.getColor(context, R.color.bd_nudge_waiting))
            btnAction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
        }

        /**
         * Must run before bindData. It looks up each child by id in the inflated layout, and the
         * declared type of each field decides which view class findViewById returns it as.
         */
        override fun onViewCreated(itemView: View) {
            txtCardTitle = itemView.findViewById(R.id.tv_card_title)
            imgCardIcon = itemView.findViewById(R.id.img_card_icon)
            txtCardDescription = itemView.findViewById(R.id.tv_card_description)
            btnAction = itemView.findViewById(R.id.btn_action)
            container = itemView.findViewById(R.id.bd_nudge_container)
            lottieAnimationView = itemView.findViewById(R.id.card_animation)
        }
    }
}
