/*
 * Holds the document templates and a list of address-proof cities, and hands out deep copies of
 * templates looked up by id, so callers can fill in pages without altering the shared templates.
 */
package com.zalridex.belleria.app.common.ui.view.kyc;

import android.text.TextUtils;

import com.zalridex.belleria.app.common.util.AppUtils;

import java.io.Serializable;
import java.util.List;

public class DocumentConfigModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> addressProofCitiesList;
	private List<DocumentModel> documentList;

	/**
	 * Returns null for an unknown id or when the copy fails. Each copied page gets the copy's id
	 * as its document id, so page.getDocumentType() yields group.document.page.
	 */
	public DocumentModel createDocumentById(String id) {
		DocumentModel doc = findDocumentById(id);
		if (doc != null) {
			DocumentModel clone = AppUtils.deepCopy(doc);
			if (clone != null && clone.getPages() != null) {
				for (DocumentPageModel page : clone.getPages()) {
					page.setDocumentId(clone.getId());
				}
			}
			return clone;
		}
		return null;
	}

	/**
	 * A linear search that returns the first exact, case-sensitive id match; a null or empty id
	 * returns null without scanning.
	 */
	public DocumentModel findDocumentById(String docId) {
		if (!TextUtils.isEmpty(docId)) {
			if (documentList != null) {
				for (DocumentModel doc : documentList) {
					if (docId.equals(doc.getId())) {
						return doc;
					}
				}
			}
		}
		return null;
	}

	public List<String> getAddressProofCitiesList() {
		return addressProofCitiesList;
	}

	public List<DocumentModel> getDocumentList() {
		return documentList;
	}

	public void setDocumentList(List<DocumentModel> documentList) {
		this.documentList = documentList;
	}

}
