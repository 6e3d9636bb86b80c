/*
 * Builds the action-center reminder card for a payment: onCreateViewHolder inflates the rent
 * reminder layout and wraps it in the inner holder. The holder's onViewCreated finds the views,
 * and its bindData fills them. The title, the description and an optional label come from the
 * model's string resources, resolved against model.model. When the paymentSubCategory and
 * payeeName entries in model.data are present, they then replace the title and description. The
 * pay button calls the model's action listener, and the dismiss button calls
 * model.dismissTemporarily().
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.belleria.uicomponent.helper.toSpanned
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.StringResource

class RentPayReminderCardViewAdapter : GenericCardViewAdapter() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup?,
        params: Map<String, Any>?
    ): ActionCenterBaseViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_rent_pay_reminder, parent, false)
        return RentPayReminderViewHolder(context, view, params)
    }

    inner class RentPayReminderViewHolder(
        context: Context,
        view: View,
        params: Map<String, Any>?
    ) :
        ActionCenterBaseViewHolder(
            view,
            params
        ) {

        private lateinit var txtCardTitle: TextView
        private lateinit var txtCardDescription: TextView
        private lateinit var btnInitiatePayment: Button
        private lateinit var btnDismiss: Button
        private lateinit var txtCardLabel: TextView
        /**
         * Constructor context, used only to format the payee description string.
         */
        private val context: Context

        init {
            this.context = context
        }

        override fun bindData(model: ActionCenterItemModel?) {
            // A null model binds nothing and leaves any earlier text and listeners on a recycled
            // view.
            if (model != null) {
                val titleResource = Resource.parse(
                    itemView.context,
                    model.title
                ) as StringResource?

                val descriptionResource = Resource.parse(
                    itemView.context,
                    model.description
                ) as StringResource?

                txtCardTitle.text = titleResource?.getText(model.model)?.toSpanned()

                txtCardDescription.text = descriptionResource?.getText(model.model)?.toSpanned()

                val labelResource = Resource.parse(
                    itemView.context,
                    model.label
                ) as StringResource?

                val label = labelResource?.getText(model.model)?.toSpanned()

                // label is a Spanned, which is a CharSequence, so isNullOrEmpty covers both an
                // unparsed resource and empty text. The view is hidden rather than shown blank.
                if (label.isNullOrEmpty()) {
                    txtCardLabel.visibility = View.GONE
                } else {
                    txtCardLabel.text = label
                    txtCardLabel.visibility = View.VISIBLE
                }

                // Example: paymentSubCategory Rent with payeeName X sets the title to Rent and
                // formats rent_pay_reminder_desc with rent and X. With only paymentSubCategory
                // present, the title changes but the resource description stays. These values are
                // plain strings, so they drop any spans from the resources.
                model.data?.let {
                    if (it.containsKey("paymentSubCategory")) {
                        val paymentSubCategory = it["paymentSubCategory"]
                        if (paymentSubCategory != null) {
                            txtCardTitle.text = paymentSubCategory
                            if (it.containsKey("payeeName")) {
                                val payeeName = it["payeeName"]
                                if (payeeName != null) {
                                    txtCardDescription.text =
                                        context.getString(
                                            R.string.rent_pay_reminder_desc,
                                            paymentSubCategory.lowercase(),
                                            payeeName
                                        )
                                }
                            }
                        }
                    }
                }

                btnInitiatePayment.setOnClickListener {
                    // The listener is looked up at click time, so a null listener makes the click
                    // a no-op.
                    val actionListener = ActionCenterUtils.getActionListener(model.action)
                    actionListener?.onAction(itemView.context, model, params)
                }

                btnDismiss.setOnClickListener {
                    model.dismissTemporarily()
                }
            }
        }

        /**
         * Assigns the lateinit fields that bindData uses. A bind before this would throw
         * UninitializedPropertyAccessException.
         */
        override fun onViewCreated(itemView: View) {
            txtCardLabel = itemView.findViewById(R.id.txt_label)
            txtCardTitle = itemView.findViewById(R.id.txt_title)
            txtCardDescription = itemView.findViewById(R.id.txt_description)
            btnInitiatePayment = itemView.findViewById(R.id.btn_initiate_payment)
            btnDismiss = itemView.findViewById(R.id.btn_dismiss)
        }
    }
}
