/*
 * Holds a FileMetaData reference together with an int view id; the constructor sets both, and the
 * getters and setters read or replace them with no checks on either value.
 */
package com.zalridex.belleria.app.business.model.ui;

import com.zalridex.belleria.app.business.model.FileMetaData;

public class FileMetaDataWrapper {
    private FileMetaData metaData;
    private int viewId;


    public FileMetaDataWrapper(FileMetaData md, int id) {
        metaData = md;
        viewId = id;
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
