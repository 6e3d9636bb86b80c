/*
 * Holds one page of a document: its group, document and page ids, its title, and an image path
 * that may be a file URI or a remote URL.
 */
package com.zalridex.belleria.app.common.ui.view.kyc;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

public class DocumentPageModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String documentId;

	private String groupId;

	private String id;

	private String imagePath;

	private String title;

	public String getDocumentId() {
		return documentId;
	}

	/**
	 * Joins the group, document and page ids with dots, turning null parts into empty strings. For
	 * example, group 'pan_card', document null and id 'front' give 'pan_card..front'. This string
	 * is matched against upload metadata requirements.
	 */
	public String getDocumentType() {
		return String.format("%s.%s.%s", (groupId != null) ? groupId : "",
				(documentId != null) ? documentId : "", (id != null) ? id : "");
	}

	/**
	 * The document type without the group part, e.g. 'docA.front'.
	 */
	public String getFileName() {
		return String.format("%s.%s", (documentId != null) ? documentId : "",
				(id != null) ? id : "");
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
	 * Returns the local path of the image, or null if the image path is not a
	 * file URI.
	 */
	public String getLocalFile() {
		String path = null;
		if (!TextUtils.isEmpty(imagePath)) {
			Uri uri = Uri.parse(imagePath);
			if (uri != null && "file".equalsIgnoreCase(uri.getScheme())) {
				path = uri.getPath();
				return (!TextUtils.isEmpty(path)) ? path : null;
			}
		}
		return null;
	}

	public String getTitle() {
		return title;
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
