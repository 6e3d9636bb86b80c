/*
 * Holds one card-management setting: a title, an on/off switch together with the state it started
 * in, an original and a current amount kept as text, and a flag for user edits. It is Parcelable,
 * so Android can pass it between components: writeToParcel flattens the fields and CREATOR
 * rebuilds them through the Parcel constructor in the same order. No method compares or resets
 * fields, so callers read and update them only through the accessors.
 */
package com.melveren.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CardManageOptions implements Parcelable
{
	private String title;
	private boolean isSwitchedOn;
	/**
	 * Set together with isSwitchedOn by the two-argument constructor, so it keeps the starting
	 * switch state even after setSwitchedOn changes the current one.
	 */
	private boolean isSwitchedOnDefault;

	/**
	 * Amounts are strings that start as "0" until a setter replaces them.
	 */
	private String originalAmount = "0";
	private String currentAmount = "0";

	private boolean isUserChangedValue = false;

	public String getCurrentAmount()
	{
		return currentAmount;
	}

	public String getOriginalAmount()
	{
		return originalAmount;
	}

	public String getTitle()
	{
		return title;
	}

	public boolean isSwitchedOn()
	{
		return isSwitchedOn;
	}

	public boolean isSwitchedOnDefault()
	{
		return isSwitchedOnDefault;
	}

	public boolean isUserChangedValue()
	{
		return isUserChangedValue;
	}

	public void setCurrentAmount(final String currentAmount)
	{
		this.currentAmount = currentAmount;
	}

	public void setOriginalAmount(final String originalAmount)
	{
		this.originalAmount = originalAmount;
	}

	public void setSwitchedOn(final boolean isSwitchedOn)
	{
		this.isSwitchedOn = isSwitchedOn;
	}

	public void setSwitchedOnDefault(final boolean isSwitchedOnDefault)
	{
		this.isSwitchedOnDefault = isSwitchedOnDefault;
	}

	public void setTitle(final String title)
	{
		this.title = title;
	}

	public void setUserChangedValue(final boolean isUserChangedValue)
	{
		this.isUserChangedValue = isUserChangedValue;
	}

	public static final Creator<CardManageOptions> CREATOR = new Creator<CardManageOptions>()
	{
		@Override
		public CardManageOptions createFromParcel(final Parcel in)
		{
			return new CardManageOptions(in);
		}

		@Override
		public CardManageOptions[] newArray(final int size)
		{
			return new CardManageOptions[size];
		}
	};

	@Override
	public int describeContents()
	{
		// Zero, because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		// Write order must match the Parcel constructor's read order. Title, the two flags, both
		// amounts and isUserChangedValue are written.
		dest.writeString(title);
		dest.writeByte((byte) (isSwitchedOn ? 1 : 0));
		dest.writeByte((byte) (isSwitchedOnDefault ? 1 : 0));
		dest.writeString(originalAmount);
		dest.writeString(currentAmount);
		dest.writeByte((byte) (isUserChangedValue ? 1 : 0));
	}

	public CardManageOptions()
	{
	}


	public CardManageOptions(final String title, final boolean isSwitchedOn)
	{
		this.title = title;
		this.isSwitchedOn = isSwitchedOn;
		this.isSwitchedOnDefault = isSwitchedOn;
	}

	// reads exactly what writeToParcel writes
	public CardManageOptions(final Parcel in)
	{
		this.title = in.readString();
		// Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
		// back as true.
		this.isSwitchedOn = in.readByte() != 0;
		this.isSwitchedOnDefault = in.readByte() != 0;
		this.originalAmount = in.readString();
		this.currentAmount = in.readString();
		this.isUserChangedValue = in.readByte() != 0;
	}
}
