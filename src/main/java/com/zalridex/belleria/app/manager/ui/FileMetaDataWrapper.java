/*
 * Pairs a FileMetaData with an int view id in a mutable holder; the constructor sets both, and
 * getters and setters read or replace each one independently.
 */
package com.zalridex.belleria.app.manager.ui;

import com.zalridex.belleria.app.model.FileMetaData;

public class FileMetaDataWrapper {

    private FileMetaData metaData;
    private int viewId;

    public FileMetaDataWrapper(FileMetaData metaData, int viewId) {
        this.metaData = metaData;
        this.viewId = viewId;
    }

    public FileMetaData getMetaData() {
        return metaData;
    }

    public int getViewId() {
        return viewId;
    }

    public void setMetaData(FileMetaData metaData) {
        this.metaData = metaData;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }
}
