/*
 * Pairs a MessageModel with the Android Context it is handled in, as a Java-serializable base for
 * notification events.
 */
package com.belleria.messenger.events;

import android.content.Context;

import com.belleria.messenger.model.MessageModel;

import java.io.Serializable;

public abstract class BaseNotificationEvent implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Because this field is transient, a deserialized event returns null from getContext() until
     * setContext() is called. The messageModel field is written out, so a non-null model must
     * itself be serializable.
     */
    private transient Context context;
    private MessageModel messageModel;

    public BaseNotificationEvent(Context context, MessageModel messageModel) {
        this.context = context;
        this.messageModel = messageModel;
    }

    public Context getContext() {
        return this.context;
    }

    public MessageModel getMessageModel() {
        return this.messageModel;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setMessageModel(MessageModel messageModel) {
        this.messageModel = messageModel;
    }
}
