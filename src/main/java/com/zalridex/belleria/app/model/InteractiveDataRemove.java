/*
 * Pairs any data object with an int view type meant to be one of the three TYPE_ constants.
 * ViewType has source retention, so only lint checks it and any int is accepted at runtime.
 */
package com.zalridex.belleria.app.model;

import androidx.annotation.IntDef;

import com.zalridex.common.framework.model.DomainModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InteractiveDataRemove implements DomainModel {
    public static final int TYPE_DOCUMENT = 0;
    public static final int TYPE_CHAT_RECEIVED = 1;
    public static final int TYPE_CHAT_SENT = 2;
    private Object data;

    /**
     * Reads as 0, TYPE_DOCUMENT, until setType is called.
     */
    @ViewType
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

    @IntDef({
            TYPE_DOCUMENT,
            TYPE_CHAT_RECEIVED,
            TYPE_CHAT_SENT
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }
}
