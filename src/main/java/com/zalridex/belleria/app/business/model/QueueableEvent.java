package com.zalridex.belleria.app.business.model;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;

import java.util.Date;

import org.json.JSONObject;

/**
 * Base for events, identified by name and time, that sort newest first and count as equal when
 * both name and time match.
 */
public abstract class QueueableEvent implements Entity, Comparable<QueueableEvent>{
	
	/**
	 * Builds a one-entry JSONObject; if put throws, the error is logged to Crashlytics and the
	 * empty object is returned.
	 */
	public static JSONObject getParam(String key, Object value) {
    	JSONObject json = new JSONObject();
    	try{
    		json.put(key, value);
    	} catch (Exception e) {
    		Crashlytics.logException(e);
    	}
    	return json;
    }
	
	public abstract  String getEventId();
	public abstract String getEventName();
	public abstract Date getEventTime();
	@Override
    public int compareTo(QueueableEvent event) {
        if (getEventTime().before(event.getEventTime())) {
            return 1;
        } else if(getEventTime().after(event.getEventTime())) {
            return -1;
        }
        return 0;
    }

	@Override
    public boolean equals(Object event) {
        if(event == null) {
            return false;
        }
        if (!(event instanceof QueueableEvent)) {
            return false;
        }
        QueueableEvent queueableEvent = (QueueableEvent) event;
        // Only the name and time decide equality; the event id is not compared.
        return getEventName().equals(queueableEvent.getEventName()) && getEventTime().equals(queueableEvent.getEventTime());
    }
	

}
