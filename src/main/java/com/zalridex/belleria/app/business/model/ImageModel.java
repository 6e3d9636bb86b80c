package com.zalridex.belleria.app.business.model;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class ImageModel {

    private String filePath;
    private String imageUrl;

    public String getFilePath() {
        return filePath;
    }

    /**
     * Returns null for a null or empty path, otherwise a file Uri.
     */
    public Uri getImageUri() {
        return (filePath == null || filePath.length() <= 0) ?
                null : Uri.fromFile(new File(filePath));
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * isSaved tracks the remote URL and isSet the local path; either can be true without the
     * other.
     */
    public boolean isSaved() {
        return !TextUtils.isEmpty(imageUrl);
    }

    public boolean isSet() {
        return !TextUtils.isEmpty(filePath);
    }

    public void setFilePath(String path) {
        this.filePath = path;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
