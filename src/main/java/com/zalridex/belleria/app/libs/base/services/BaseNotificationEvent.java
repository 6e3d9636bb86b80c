/*
 * Abstract serializable holder that pairs an Android Context with a MessageModel; both are set at
 * construction and can be replaced through setters.
 */
package com.zalridex.belleria.app.libs.base.services;

import android.content.Context;

import java.io.Serializable;

public abstract class BaseNotificationEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Transient, so it is not serialized and is null after deserialization until setContext
     * supplies a context again.
     */
    private transient Context context;
    private MessageModel messageModel;

    public BaseNotificationEvent(Context context, MessageModel messageModel) {
        this.context = context;
        this.messageModel = messageModel;
    }

    public Context getContext() {
        return context;
    }

    public MessageModel getMessageModel() {
        return messageModel;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setMessageModel(MessageModel messageModel) {
        this.messageModel = messageModel;
    }
}
