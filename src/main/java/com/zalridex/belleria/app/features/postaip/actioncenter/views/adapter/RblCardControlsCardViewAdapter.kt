/*
 * Renders an action-center card that sends the user into the RBL card-management screen. The
 * adapter inflates the shared generic card layout, and the inner view holder caches its views in
 * onViewCreated before bindData uses them. bindData ignores the card model and chooses between
 * registered and unregistered resource strings based on RBLSdkHelper.isUserRegistered. It then
 * makes both the card container and the button open FlutterPluginActivity at Route.RblBaseRoute.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.flutter.Route
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel

class RblCardControlsCardViewAdapter : GenericCardViewAdapter() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup?, dataMap: Map<String, Any>?): ActionCenterBaseViewHolder {
        // The view is inflated with its parent's layout params but is not attached to it.
        return RblCardControlsViewHolder(context, LayoutInflater.from(context).inflate(R.layout.card_generic_layout, parent, false), dataMap)
    }

    inner class RblCardControlsViewHolder(
        private val context: Context?,
        view: View,
        dataMap: Map<String, Any>?
    ) : ActionCenterBaseViewHolder(view, dataMap) {
        private lateinit var cardContainer: ConstraintLayout
        private lateinit var imgCardIcon: ImageView
        private lateinit var txtCardTitle: TextView
        private lateinit var txtCardDescription: TextView
        private lateinit var btnAction: Button

        override fun bindData(cardData: ActionCenterItemModel?) {
            // Registration is checked again on each bind, so a rebound card reflects the current
            // state.
            val rblSdkHelper = RBLSdkHelper()
            // The icon is fixed here rather than taken from cardData.
            imgCardIcon.setImageResource(R.drawable.ic_belleria_card_combined)
            if(rblSdkHelper.isUserRegistered()){
                txtCardTitle.text = context?.getString(R.string.manage_card_actionable_registered_title)
                txtCardDescription.text = context?.getString(R.string.manage_card_actionable_registered_desc)
                btnAction.text = context?.getString(R.string.manage_card_actionable_registered_cta)
            }else{
                txtCardTitle.text = context?.getString(R.string.manage_card_actionable_unregistered_title)
                txtCardDescription.text = context?.getString(R.string.manage_card_actionable_unregistered_desc)
                btnAction.text = context?.getString(R.string.manage_card_actionable_unregistered_cta)
            }

            // Both the container and the button start the same Flutter route. With a null context,
            // a click does nothing.
            cardContainer.setOnClickListener{
                if (context != null) {
                    val intent = FlutterPluginActivity.createIntent(
                        context, Route.RblBaseRoute)
                    context.startActivity(intent)
                }
            }
            btnAction.setOnClickListener {
                if (context != null) {
                    val intent = FlutterPluginActivity.createIntent(
                        context, Route.RblBaseRoute)
                    context.startActivity(intent)
                }
            }
        }

        override fun onViewCreated(itemView: View) {
            // The whole generic container is the card's click target, in addition to the button.
            cardContainer = itemView.findViewById(R.id.cl_general_container)
            imgCardIcon = itemView.findViewById(R.id.img_card_icon)
            txtCardTitle = itemView.findViewById(R.id.tv_card_title)
            txtCardDescription = itemView.findViewById(R.id.tv_card_description)
            btnAction = itemView.findViewById(R.id.btn_card_action)
        }

    }

}
