/*
 * Builds the action-center card for a credit card offer: onCreateViewHolder inflates the generic
 * card layout and wraps it in the inner holder. The holder looks up its views once in
 * onViewCreated and fills them on each bindData call. bindData first writes the default offer text
 * and wires both the card and its button to the model's action listener. A disabled "imps" feature
 * and the lead status in the model's data then overwrite parts of that. The icon is loaded from
 * the model afterwards, whether or not data is present.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource
import com.zalridex.belleria.app.model.Feature

class RblDsaCardOfferAdapter : GenericCardViewAdapter() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup?,
        params: Map<String, Any>?
    ): ActionCenterBaseViewHolder {
        // Passing false keeps the inflated view detached from parent, which only supplies its
        // layout params.
        val view =
            LayoutInflater.from(context).inflate(R.layout.card_generic_layout, parent, false)
        return RblCardControlsCardViewAdapter(context, view, params)
    }

    inner class RblCardControlsCardViewAdapter(
        context: Context?,
        view: View,
        params: Map<String, Any>?
    ) :
        ActionCenterBaseViewHolder(view, params) {

        private lateinit var txtCardDescription: TextView
        private lateinit var cardContainer: ConstraintLayout
        private lateinit var imgCardIcon: ImageView
        private lateinit var txtCardTitle: TextView
        private lateinit var btnAction: Button
        /**
         * Nullable copy of the constructor context. The browser redirect in bindData starts its
         * activity from this and does nothing when it is null, while the other clicks use
         * itemView.context instead.
         */
        private val context: Context?

        init {
            this.context = context
        }

        /**
         * Each call with data first resets the title, description, button text, button visibility
         * and both click listeners, so a recycled holder never keeps the previous item's text,
         * hidden button or browser redirect. If data is null none of this runs, and the views keep
         * whatever the last bind left.
         */
        override fun bindData(model: ActionCenterItemModel?) {
            val data = model?.data
            // Resolved once per bind from model.action. When it is null, the default card and
            // button clicks do nothing.
            val actionListener = ActionCenterUtils.getActionListener(model?.action)

            if (data != null) {
                txtCardTitle.text = "Get a credit card with limit of up to ₹5 lakh"
                txtCardDescription.text = "We’ve got you an exclusive credit card offer from RBL Bank"
                btnAction.text="Apply now"
                btnAction.visibility = View.VISIBLE
                cardContainer.setOnClickListener {
                    actionListener?.onAction(itemView.context, model, params)
                }
                btnAction.setOnClickListener {
                    actionListener?.onAction(itemView.context, model, params)
                }
                // The feature list is read from the app-wide preferences on every bind.
                val featureList: List<Feature> = MTApplication.getInstance().preferences.featureList

                // Every matching entry writes the same text, so duplicate entries are harmless.
                // Most lead-status branches below overwrite the description again. For example,
                // with imps DISABLED and leadStatus KYC_CX_PENDING the KYC text wins, while a
                // missing or unknown status keeps this blocked-limit text.
                for (feature in featureList) {
                    if (feature.name == "imps" && feature.status == "DISABLED") {
                        txtCardDescription.text = "Your credit limit is temporarily blocked. However, we’ve got you an exclusive credit card offer from RBL Bank."
                    }
                }

                // Statuses are compared with fixed strings. A value that matches none of them
                // leaves the defaults, and any feature override, in place.
                if (data["leadStatus"] != null) {
                    if (data["leadStatus"] == "KYC_CX_PENDING") {
                        // creditLimit is inserted exactly as stored in the map, with no
                        // formatting.
                        txtCardTitle.text = "You’re approved for a credit card with limit of ₹${data["creditLimit"]}"
                        txtCardDescription.text = "Complete instant video KYC to get your credit card now"
                        btnAction.text="Complete instant KYC"
                    } else if (data["leadStatus"] == "LEAD_CREATION_FAILED") {
                        // Repeating the defaults here replaces the blocked-limit text that the
                        // feature check may have set.
                        txtCardTitle.text = "Get a credit card with limit of up to ₹5 lakh"
                        txtCardDescription.text = "We’ve got you an exclusive credit card offer from RBL Bank"
                        btnAction.text="Apply now"
                        // redirect to website
                        cardContainer.setOnClickListener {
                            // These listeners replace the ones set above, so in this state both
                            // clicks send a view intent to a browser instead of calling the action
                            // listener.
                            if (context != null) {
                                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.melveren.com/creditcardlandingpage/?cs=website-hp-chooseProd-cc-apply-now&cg=creditcard&sg=101&sc=WEB01&fc=FF&ofc=NIL&itm_campaign=CreditCard&itm_medium=website&itm_source=website-hp-chooseProd-cc-apply-now"))
                                context.startActivity(browserIntent)
                            }
                        }
                        btnAction.setOnClickListener {
                            if (context != null) {
                                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.melveren.com/creditcardlandingpage/?cs=website-hp-chooseProd-cc-apply-now&cg=creditcard&sg=101&sc=WEB01&fc=FF&ofc=NIL&itm_campaign=CreditCard&itm_medium=website&itm_source=website-hp-chooseProd-cc-apply-now"))
                                context.startActivity(browserIntent)
                            }
                        }

                    } else if (data["leadStatus"] == "KYC_COMPLETED") {
                        txtCardTitle.text =
                            "Your credit card KYC is complete. RBL Bank is processing your application"
                        txtCardDescription.text =
                            "We’ll notify you when they’re done and your credit card is on its way"
                        btnAction.text="Check application status"
                    } else if (data["leadStatus"] == "KYC_FAILED") {
                        txtCardTitle.text = "RBL Bank could not approve your application"
                        txtCardDescription.text =
                            "Your application did not meet their policies. We’ll try bringing you more offers in the future."
                        // This is the only branch that hides the button. The defaults above set
                        // it back to visible.
                        btnAction.visibility= View.GONE
                    } else if (data["leadStatus"] == "ONBOARD_SUCCESS") {
                        txtCardTitle.text = "Your credit card is on the way"
                        txtCardDescription.text =
                            "You’ll receive it in 6-10 working days. Next – see how you should secure your card after receiving it."
                        btnAction.text="Secure your card"
                    } else if (data["leadStatus"] == "CUSTOMER_CONFIRMED") {
                        txtCardTitle.text = "Your credit card has been delivered"
                        txtCardDescription.text =
                            "Next –see how you should secure your card after receiving it"
                        btnAction.text="Secure your card"
                    }
                }
            }
            (Resource.parse(
                context,
                model!!.icon
            ) as ImageResource?)?.load(imgCardIcon, R.drawable.ic_ac_pay_reminder_new, null)
        }

        /**
         * Assigns the lateinit fields that bindData reads. Reading them before this runs throws
         * UninitializedPropertyAccessException.
         */
        override fun onViewCreated(itemView: View) {
            cardContainer = itemView.findViewById(R.id.cl_general_container)
            imgCardIcon = itemView.findViewById(R.id.img_card_icon)
            txtCardTitle = itemView.findViewById(R.id.tv_card_title)

            txtCardDescription = itemView.findViewById(R.id.tv_card_description)

            btnAction = itemView.findViewById(R.id.btn_card_action)

        }
    }
}
