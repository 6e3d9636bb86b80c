/*
 * Serializable holder for one queued SMS, filled from and written into the sms_queue columns by
 * SmsQueueDataSource. subId and seen have no column there and that class neither writes nor reads
 * them, so they are lost when a model is stored and read back.
 */
package com.zalridex.belleria.app.libs.base.store.db;

import java.io.Serializable;
import java.util.Date;

public class SmsQueueModel implements Serializable{
	
	/**
	 * Row id assigned by SQLite on insert; stays 0 until the model is enqueued or read from a
	 * cursor.
	 */
	private long id;
	private long smsId;
	private String address;
	private String message;
	private long subId;
	private Date received;
	private Date sent;
	private boolean read;
	private String extra;
	private boolean seen;
	
	/**
	 * Fixed serialization version, so compatible field changes still read earlier serialized
	 * instances.
	 */
	private static final long serialVersionUID = 1L;
	
	public String getAddress() {
		return address;
	}
	public String getExtra() {
		return extra;
	}
	public long getId() {
		return id;
	}
	public String getMessage() {
		return message;
	}
	public Date getReceived() {
		return received;
	}
	public Date getSent() {
		return sent;
	}
	public long getSmsId() {
		return smsId;
	}
	public long getSubId() {
		return subId;
	}
	public boolean isRead() {
		return read;
	}
	public boolean isSeen() {
		return seen;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setRead(boolean read) {
		this.read = read;
	}
	public void setReceived(Date received) {
		this.received = received;
	}
	public void setSeen(boolean seen) {
		this.seen = seen;
	}
	public void setSent(Date sent) {
		this.sent = sent;
	}
	public void setSmsId(long smsId) {
		this.smsId = smsId;
	}
	public void setSubId(long subId) {
		this.subId = subId;
	}
	
}
