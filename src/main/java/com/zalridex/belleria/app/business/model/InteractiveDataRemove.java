package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

/**
 * An item whose type marks it as a document, a sent chat or a received chat. data is a plain
 * Object, so readers cast it according to type.
 */
public class InteractiveDataRemove implements Entity {

    public static final int TYPE_CHAT_RECEIVED = 1;
    public static final int TYPE_CHAT_SENT = 2;
    public static final int TYPE_DOCUMENT = 0;

    private Object data;
    private int type;

    public Object getData() {
        return data;
    }

    @ViewType
    public int getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setType(@ViewType int type) {
        this.type = type;
    }

    @interface ViewType {
    }
}
