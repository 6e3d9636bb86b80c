/*
 * Builds and binds the action-center card that previews credit card offers. onCreateViewHolder
 * inflates the card layout and wraps it in the inner view holder. The holder's onViewCreated
 * caches the views, and bindData then fills them from an ActionCenterItemModel. Binding resolves
 * the title and description resources against the item's model and wires the button to the item's
 * action listener. When the item data holds an offers list, it is shown in a horizontal list with
 * a trailing view-all entry, where tapping an offer opens a details bottom sheet and tapping
 * view-all launches the offers route in the Flutter activity.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belleria.uicomponent.helper.toSpanned
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.creditcardoffers.CreditCardOffer
import com.zalridex.belleria.app.features.creditcardoffers.CreditCardOfferDetailsBottomSheetFragment
import com.zalridex.belleria.app.features.creditcardoffers.OfferItemClickListener
import com.zalridex.belleria.app.features.creditcardoffers.OfferItemDecoration
import com.zalridex.belleria.app.features.creditcardoffers.OfferItemViewAdapter
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.flutter.Route
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.StringResource

class CreditCardOfferViewAdapter : GenericCardViewAdapter() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        params: Map<String, Any?>
    ): ActionCenterBaseViewHolder {
        // Inflated with attachToRoot set to false because the list attaches the row itself.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_credit_card_offer_card,
            parent,
            false,
        )
        return CreditCardOfferViewHolder(context, view, params)
    }

    /**
     * The params map is also passed on to the action listener when the button is tapped.
     */
    inner class CreditCardOfferViewHolder(val context: Context, view: View, params: Map<String, Any?>) : ActionCenterBaseViewHolder(view, params) {

        private lateinit var txtCardTitle: TextView
        private lateinit var txtCardDescription: TextView
        private lateinit var btnViewOffers: Button
        private lateinit var containerOffersPreview: RecyclerView

        /**
         * Must run before bindData, since the lateinit fields are only assigned here.
         */
        override fun onViewCreated(itemView: View) {
            txtCardTitle = itemView.findViewById(R.id.txt_card_title)
            txtCardDescription = itemView.findViewById(R.id.txt_card_description)
            btnViewOffers = itemView.findViewById(R.id.btn_view_offers)
            containerOffersPreview = itemView.findViewById(R.id.container_offers_preview)

        }

        override fun bindData(model: ActionCenterItemModel?) {
            // A null model leaves the previously bound texts and list untouched.
            model?.let { item ->
                val title = Resource.parse(itemView.context, item.title)
                val description = Resource.parse(itemView.context, item.description)

                // The parsed resource produces its text from item.model, and a null resource
                // yields a null title, which clears the text view.
                var titleText = (title as StringResource?)?.getText(item.model)
                txtCardTitle.text = titleText?.toSpanned()

                var descriptionText = (description as StringResource?)?.getText(item.model)
                txtCardDescription.text = descriptionText?.toSpanned()

                val action = item.action

                btnViewOffers.text = action?.actionText
                // The listener is looked up from item.action at tap time, not at bind time.
                btnViewOffers.setOnClickListener { view ->
                    val actionListener = ActionCenterUtils.getActionListener(item.action)
                    actionListener?.onAction(itemView.context, item, params)
                }
                val data = item.data
                if (data != null) {
                    if (data.containsKey("offersList")) {
                        val offersList = data["offersList"]
                        if (offersList != null) {
                            // TypeToken keeps the generic ArrayList<CreditCardOffer> type so Gson
                            // builds offer objects rather than plain maps.
                            val type = object : TypeToken<ArrayList<CreditCardOffer>>() {}.type
                            var items: ArrayList<CreditCardOffer> = Gson().fromJson(offersList, type)
                            // Trailing item that opens the full offers list
                            items.add(CreditCardOffer("VIEW_ALL_OFFERS_ITEM"))
                            // Horizontal so the offers scroll sideways inside the card. For
                            // example, three parsed offers plus the trailing entry give four items
                            // in one row.
                            val layoutManager = LinearLayoutManager(itemView.context)
                            layoutManager.orientation = RecyclerView.HORIZONTAL
                            val adapter = OfferItemViewAdapter(items, object : OfferItemClickListener {
                                override fun onItemClick(offer: CreditCardOffer) {
                                    // The bottom sheet is added by tag through a fragment
                                    // transaction, and the context must be a FragmentActivity or
                                    // the cast throws.
                                    val dialogFragment = CreditCardOfferDetailsBottomSheetFragment(offer);
                                    (context as FragmentActivity).supportFragmentManager.beginTransaction().run {
                                        add(dialogFragment, CreditCardOfferDetailsBottomSheetFragment::class.java.simpleName)
                                        commit()
                                    }
                                }

                                override fun onViewAllOffersItemClick() {
                                    // Opens the full offers list as a Flutter route in a new
                                    // activity.
                                    val intent = FlutterPluginActivity.createIntent(
                                        context,
                                        Route.RblCreditCardOffers
                                    )
                                    context.startActivity(intent)
                                }
                            })
                            // A new layout manager and adapter are set on every bind, replacing
                            // those from a recycled row.
                            containerOffersPreview.layoutManager = layoutManager
                            containerOffersPreview.adapter = adapter
                            // Without this check, rebinding a recycled holder would add another
                            // decoration each time and stack them.
                            if (containerOffersPreview.itemDecorationCount == 0) {
                                val dividerItemDecoration = OfferItemDecoration()
                                containerOffersPreview.addItemDecoration(dividerItemDecoration)
                            }
                        }
                    }
                }

            }
        }
    }
}
