/*
 * Holds a card number and a new card PIN as plain strings, and its setters store the values as
 * given, without encryption or checks.
 */
package com.melveren.models.request.cardcontrol;

public class CardPinChangeDetails
{
	private String cardNumber;
	private String newCardPin;

	public String getCardNumber()
	{
		return cardNumber;
	}

	public String getNewCardPin()
	{
		return newCardPin;
	}

	public void setCardNumber(String cardNumber)
	{
		this.cardNumber = cardNumber;
	}

	public void setNewCardPin(String newCardPin)
	{
		this.newCardPin = newCardPin;
	}
}
