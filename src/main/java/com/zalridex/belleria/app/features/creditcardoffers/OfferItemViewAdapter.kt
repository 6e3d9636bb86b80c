/*
 * Renders credit card offers in a RecyclerView, where any entry whose brand equals
 * VIEW_ALL_OFFERS_ITEM is drawn as a view-all tile instead of an offer card. Both kinds share one
 * inflated layout. onBindViewHolder chooses which group of views the holder shows and sets a click
 * listener that calls one of the two OfferItemClickListener callbacks. Logos load through the
 * picassoUseCase from a Hilt entry point, with a storefront drawable used when an offer has no
 * icon URL.
 */
package com.zalridex.belleria.app.features.creditcardoffers

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belleria.repository.di.RepositoryModuleAppDependencies
import com.zalridex.belleria.app.R
import dagger.hilt.EntryPoints

class OfferItemViewAdapter(
    private val offerItemList: List<CreditCardOffer> = emptyList(),
    private val offerItemClickListener: OfferItemClickListener,
) : RecyclerView.Adapter<OfferItemViewAdapter.OfferItemViewHolder>() {

    companion object {
        /**
         * An entry with this brand is treated as the view-all tile for both layout and clicks. A
         * real offer whose brand equalled this text would be treated the same way.
         */
        const val VIEW_ALL_OFFERS_ITEM = "VIEW_ALL_OFFERS_ITEM"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_credit_card_offer_item,
                parent,
                false)
        return OfferItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return offerItemList.size
    }

    override fun onBindViewHolder(holder: OfferItemViewHolder, position: Int) {
        val offerItem = offerItemList[position]

        if (offerItem.brand == VIEW_ALL_OFFERS_ITEM) {
            holder.bindViewAllOffersItem()
        } else {
            holder.bindItem(offerItem)
        }

        // The listener is replaced on every bind and captures this position's offerItem, so a
        // recycled holder never reports the offer it showed before.
        holder.itemView.setOnClickListener {
            when (offerItem.brand == VIEW_ALL_OFFERS_ITEM) {
                true -> offerItemClickListener.onViewAllOffersItemClick()
                false -> offerItemClickListener.onItemClick(offerItem)
            }
        }
    }


    inner class OfferItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val imgBrandLogo: ImageView = itemView.findViewById(R.id.img_brand_logo)
        private val txtBrandName: TextView = itemView.findViewById(R.id.txt_brand_name)
        private val txtOfferTitle: TextView = itemView.findViewById(R.id.txt_offer_title)
        private val txtOfferSubtitle: TextView = itemView.findViewById(R.id.txt_offer_subtitle)
        private val imgViewAllOffers: ImageView = itemView.findViewById(R.id.img_view_all_offers)
        private val txtViewAllOffers: TextView = itemView.findViewById(R.id.txt_view_all_offers)

        fun bindItem(item: CreditCardOffer) {

            // Holders are recycled between both kinds of entry, so each bind method sets the
            // visibility of all six views. Without this, a former view-all tile would keep its
            // view-all image and text over an offer.
            imgViewAllOffers.visibility = GONE
            txtViewAllOffers.visibility = GONE

            imgBrandLogo.visibility = VISIBLE
            txtBrandName.visibility = VISIBLE
            txtOfferTitle.visibility = VISIBLE
            txtOfferSubtitle.visibility = VISIBLE

            item.iconUrl?.let {
                EntryPoints.get(itemView.context.applicationContext,
                    RepositoryModuleAppDependencies::class.java).picassoUseCase()
                    .load(imgBrandLogo, R.drawable.ic_storefront_black, it)
            }
            // With no URL nothing is loaded, so the default drawable is set directly; otherwise
            // the recycled ImageView would keep the previous offer's logo.
            if (item.iconUrl == null) {
                imgBrandLogo.setImageResource(R.drawable.ic_storefront_black)
            }
            txtBrandName.text = item.brand
            txtOfferTitle.text = item.thumbnailTitle
            txtOfferSubtitle.text = item.thumbnailSubtitle
        }

        fun bindViewAllOffersItem() {
            imgBrandLogo.visibility = GONE
            txtBrandName.visibility = GONE
            txtOfferTitle.visibility = GONE
            txtOfferSubtitle.visibility = GONE

            imgViewAllOffers.visibility = VISIBLE
            txtViewAllOffers.visibility = VISIBLE

        }
    }
}
