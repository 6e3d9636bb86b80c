/*
 * Describes one page of a document and builds identifiers from the ids of its group, its document
 * and itself. It also extracts a local filesystem path from a file-scheme image URI.
 */
package com.belleria.models.config.app.docconfig;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

public class DocumentPageModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;

    private String title;
    private String groupId;

    private String imagePath;

    private String documentId;

    private AspectRatio aspectRatio;

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentType() {
        // Joins the group, document and page ids with dots, using empty text for nulls, so the
        // result always has two dots. For groupId "aa", documentId "bb" and a null id, the result
        // is "aa.bb.".
        StringBuilder sb = new StringBuilder();
        sb.append(groupId == null ? "" : groupId);
        sb.append(".").append(documentId == null ? "" : documentId);
        sb.append(".").append(id == null ? "" : id);
        return sb.toString();
    }

    public String getFileName() {
        // Works like getDocumentType without the group part: documentId "bb" and id "p1" give
        // "bb.p1".
        StringBuilder sb = new StringBuilder();
        sb.append(documentId == null ? "" : documentId);
        sb.append(".").append((id == null ? "" : id));
        return sb.toString();
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLocalFile() {
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        Uri uri = Uri.parse(imagePath);
        if (uri != null) {
            String scheme = uri.getScheme();
            if ("file".equalsIgnoreCase(scheme)) {
                String path = uri.getPath();
                if (!TextUtils.isEmpty(path)) {
                    return path;
                }
            }
        }
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setAspectRatio(AspectRatio ratio) {
        this.aspectRatio = ratio;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
