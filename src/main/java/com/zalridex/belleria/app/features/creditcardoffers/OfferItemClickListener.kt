/*
 * Callbacks for a click on one offer or on a view-all entry.
 */
package com.zalridex.belleria.app.features.creditcardoffers

interface OfferItemClickListener {
    fun onViewAllOffersItemClick()
    fun onItemClick(creditCardOffer: CreditCardOffer)
}
