/*
 * Looks up a card number in the card list cached in MyCardSdk, through a lazily created shared
 * instance.
 */
package com.melveren.presenter;

import com.melveren.models.response.dashboard.UCICAllCardsResponse;

public class PresenterHelper {

	private static PresenterHelper instance;

	public static PresenterHelper getInstance() {
		if (instance == null)
			instance = new PresenterHelper();
		return instance;
	}

	/**
	 * Returns false only when a cached card's number equals selectedCard ignoring case; no cached
	 * list, no match, or any exception while walking the nested response gives true.
	 */
	public boolean isCardNotFound(String selectedCard) {
		try {
			if(MyCardSdk.getUcicAllCardsResponse() != null){
				for (UCICAllCardsResponse.CardArray cardArray : MyCardSdk.getUcicAllCardsResponse()
						.getUcicAllCardsResponseDetail().getUcicCardsArray()
						.getCardsArray()) {
					if (cardArray.getCardNumber().equalsIgnoreCase(selectedCard)) {
						return false;
					}
				}
			}
			
		} catch (Exception e) {
			return true;
		}
		return true;
	}
}
