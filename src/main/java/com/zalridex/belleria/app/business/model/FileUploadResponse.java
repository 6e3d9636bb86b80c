/*
 * Carries an upload result as a code, a success flag and a URL; the class has only getters, so
 * nothing in it sets those values.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

public class FileUploadResponse implements Entity {

    private int code;
    private boolean success;
    private String url;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSuccess() {
        return success;
    }

}
