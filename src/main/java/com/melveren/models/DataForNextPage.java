/*
 * Carries a sequence number, a sequence date and a type as strings, all set at construction and
 * each replaceable through its setter; the class only stores them and does no checking or
 * formatting.
 */
package com.melveren.models;

public class DataForNextPage
{
	private String seqNbrNext;
	private String seqDateNext;
	private String typeNext;

	public DataForNextPage(final String seqNbrNext, final String seqDateNext, final String typeNext)
	{
		this.seqNbrNext = seqNbrNext;
		this.seqDateNext = seqDateNext;
		this.typeNext = typeNext;
	}

	public String getSeqDateNext()
	{
		return seqDateNext;
	}

	public String getSeqNbrNext()
	{
		return seqNbrNext;
	}

	public String getTypeNext()
	{
		return typeNext;
	}

	public void setSeqDateNext(final String seqDateNext)
	{
		this.seqDateNext = seqDateNext;
	}

	public void setSeqNbrNext(final String seqNbrNext)
	{
		this.seqNbrNext = seqNbrNext;
	}

	public void setTypeNext(final String typeNext)
	{
		this.typeNext = typeNext;
	}
}
