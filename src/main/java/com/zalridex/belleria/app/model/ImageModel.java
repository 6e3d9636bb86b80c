/*
 * Tracks one image by its local file path and its remote URL. isSet reports a local file and
 * isSaved a remote URL, and the two are independent of each other.
 */
package com.zalridex.belleria.app.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zalridex.belleria.app.utils.FileUtils;

import java.io.File;

/**
 * Data Model
 */

public class ImageModel {

    /** Stores the local file path of the image. */
    private String filePath;

    /** Stores the image URL */
    private String imageUrl;

    public String getFilePath() {
        return filePath;
    }

    public Uri getImageUri(Context context) {
        // Returns null for a null or empty path. Otherwise it builds the URI through FileUtils
        // from the file at that path.
        if (filePath != null && filePath.length() > 0) {
             return FileUtils.getFileUri(context, new File(filePath));
        }
        return null;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSaved() {
        return !TextUtils.isEmpty(imageUrl);
    }

    public boolean isSet() {
        return !TextUtils.isEmpty(filePath);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
