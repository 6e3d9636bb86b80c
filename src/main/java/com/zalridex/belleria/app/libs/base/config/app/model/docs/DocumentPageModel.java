/*
 * Describes one page of a document and derives the keys and local file reference used for upload.
 * getDocumentType builds the group.document.page key that DocumentModel matches against
 * uploaded-file requirements, and getFileName drops the group part.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.docs;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

public class DocumentPageModel implements Serializable {

    private static final long serialVersionUID = 1L;
    private AspectRatio aspectRatio;

    private String documentId;

    private String groupId;

    private String id;

    private String imagePath;

    private String title;

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentType() {
        // Null parts become empty strings. Group id_proof, document aadhaar_card and page document
        // give id_proof.aadhaar_card.document, and all-null parts give two bare dots.
        return (groupId == null ? "" : groupId) + "." + (documentId == null ? "" : documentId) + "." + (id == null ? "" : id);
    }

    public String getFileName() {
        // For the same page this gives aadhaar_card.document.
        return (documentId == null ? "" : documentId) + "." + (id == null ? "" : id);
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

    /**
     * Returns the filesystem path for file URIs and the whole URI string for content URIs. It
     * returns null for an empty imagePath, any other scheme, or a file URI with no path.
     */
    public String getLocalFile() {
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        String file = null;
        Uri uri = Uri.parse(imagePath);
        if (uri != null) {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                String path = uri.getPath();
                if (!TextUtils.isEmpty(path)) {
                    file = path;
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // The upload service copies a content URI through the content resolver.
                file = imagePath;
            }

        }
        return file;
    }

    public String getTitle() {
        return title;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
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
