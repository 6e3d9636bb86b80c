/*
 * Abstract base that pairs an Android Context with a MessageModel for subclasses to build on; the
 * constructor sets both, and each can be replaced later through its setter.
 */
package com.zalridex.belleria.app.presentation.model;

import android.content.Context;

import com.zalridex.belleria.app.presentation.model.msg.MessageModel;

import java.io.Serializable;

public abstract class BaseMessageModel implements Serializable {
    /**
     * Fixed serialization version, so serialized forms stay readable as long as the fields keep
     * their shape.
     */
    private static final long serialVersionUID = 1L;
    private Context context;
    private MessageModel messageModel;

    public BaseMessageModel(Context context, MessageModel messageModel) {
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
