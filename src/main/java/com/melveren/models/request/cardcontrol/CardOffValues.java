/*
 * Pairs a card number with an on/off flag, both taken from the constructor and changeable later
 * through setters, with no checking of either value.
 */
package com.melveren.models.request.cardcontrol;

public class CardOffValues
{
	private String cardNumber;
	private boolean isCardOff;

	public CardOffValues(String cardNumber, boolean isCardOff)
	{
		this.cardNumber = cardNumber;
		this.isCardOff = isCardOff;
	}

	public String getCardNumber()
	{
		return cardNumber;
	}

	public boolean isCardOff()
	{
		return isCardOff;
	}

	public void setCardNumber(String cardNumber)
	{
		this.cardNumber = cardNumber;
	}

	public void setCardOff(boolean cardOff)
	{
		isCardOff = cardOff;
	}
}
