/*
 * Carries a file upload result as a numeric code, a URL and a success flag, exposed only through
 * getters. Any field left unfilled stays at 0, null or false.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

/**
 * Model Class for File Upload Response
 */

public class FileUploadResponse
        implements DomainModel {
    private int code;
    private String url;
    private boolean success;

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
