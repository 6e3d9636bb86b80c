/*
 * Describes one required document, with its title, instructions, example image and pages, and
 * offers static helpers that link documents to uploaded file metadata. Requirement strings in that
 * metadata have the form group.document.page, the same shape DocumentPageModel.getDocumentType
 * builds. findLatestDocumentId uses that shape to pick a document id for a group, and
 * populateImagePath uses it to attach uploaded URLs to matching pages. Templates come from a
 * document config that is cached in a static field once the application first provides one.
 */
package com.zalridex.belleria.app.common.ui.view.kyc;

import android.text.TextUtils;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.FileMetaData;
import com.zalridex.belleria.app.business.model.PartnerBank;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DocumentModel implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String GROUP_ID_PROOF = "id_proof";
	public static final String GROUP_RELATIONSHIP_PROOF = "relationship_proof";
	public static final String GROUP_RESIDENCE_ADDRESS_PROOF = "residence_address_proof";
	public static final String GROUP_SELF_PERMANENT_ADDRESS_PROOF = "self_permanent_address_proof";
	public static final String GROUP_SELF_CURRENT_ADDRESS_PROOF = "self_current_address_proof";
	public static final String GROUP_RELATIVE_CURRENT_ADDRESS_PROOF = "relative_current_address_proof";
	public static final String GROUP_PAN_CARD = "pan_card";

	public static final String PAGE_DOCUMENT = "document";

	/**
	 * Shared by all instances, filled lazily by getConfig and never reset in this class.
	 */
	private static DocumentConfigModel _config;

	public static DocumentModel createDocumentById(String id) {
		DocumentConfigModel config = getConfig();
		if (config != null) {
			return config.createDocumentById(id);
		}
		return null;
	}

	/**
	 * Delegates to the partner bank configuration, and returns null when the application has none.
	 */
	public static List<DocumentModel> createDocumentsForGroups(String groupId) {
		PartnerBank partnerBank = MTApplication.getInstance()
				.getPartnerBankConfiguration();
		if (partnerBank != null) {
			return partnerBank.createDocumentsForGroup(groupId);
		}
		return null;
	}

	/**
	 * Keeps entries whose requirement starts with the group id plus a dot, so 'id_proof' matches
	 * 'id_proof.x.y' but not 'id_proofs.x.y'. Null input or an empty group yields an empty list,
	 * never null. The result is sorted by FileMetaData's own ordering.
	 */
	private static List<FileMetaData> filterMetaData(
			List<FileMetaData> metaDataList, String groupId) {
		List<FileMetaData> filteredMetaDataList = new ArrayList<FileMetaData>();
		if (metaDataList != null && !TextUtils.isEmpty(groupId)) {
			for (FileMetaData metaData : metaDataList) {
				String requirement = metaData.getRequirement();
				if (requirement != null && requirement.startsWith(groupId + ".")) {
					filteredMetaDataList.add(metaData);
				}
			}
		}
		Collections.sort(filteredMetaDataList);

		return filteredMetaDataList;
	}

	/**
	 * Takes the document id from the first entry after sorting, so the result depends on
	 * FileMetaData's ordering. For example, requirement 'pan_card.docA.front' gives 'docA'; a
	 * requirement with two or four dot-separated parts gives null.
	 */
	public static String findLatestDocumentId(
			List<FileMetaData> metaDataList, String groupId) {
		List<FileMetaData> filteredMetaDataList = filterMetaData(metaDataList,
				groupId);
		if (filteredMetaDataList != null && filteredMetaDataList.size() > 0) {
			FileMetaData latestData = filteredMetaDataList.get(0);
			// Requirement has the form "groupId.documentId.pageId"
			String[] typeArr = latestData.getRequirement().split("\\.");
			if (typeArr.length == 3) {
				return typeArr[1];
			}
		}
		return null;
	}

	/**
	 * Returns the first entry, in list order, whose requirement equals the page's
	 * group.document.page string ignoring case, or null if none does.
	 */
	private static FileMetaData findMetaData(List<FileMetaData> metaDataList,
			DocumentPageModel page) {
		if (metaDataList != null && page != null) {
			for (FileMetaData metaData : metaDataList) {
				if (page.getDocumentType().equalsIgnoreCase(
						metaData.getRequirement())) {
					return metaData;
				}
			}
		}
		return null;
	}

	/**
	 * The application lookup is retried on every call until it returns non-null, and that result
	 * is then kept.
	 */
	public static DocumentConfigModel getConfig() {
		if (_config == null) {
			_config = MTApplication.getInstance().getDocumentConfig();
		}

		if (_config != null) {
			return _config;
		}

		return null;
	}

	/**
	 * Sorts the caller's list in place before matching, so when several entries match a page, the
	 * first in sorted order wins. Pages with no match keep their current image path.
	 */
	public static void populateImagePath(List<FileMetaData> metaDataList,
			DocumentModel doc) {
		if (metaDataList == null) {
			return;
		}

		Collections.sort(metaDataList);

		if (doc != null && doc.getPages() != null) {
			for (DocumentPageModel page : doc.getPages()) {
				FileMetaData metaData = findMetaData(metaDataList, page);
				if (metaData != null) {
					page.setImagePath(metaData.getUrl());
				}
			}
		}
	}

	private List<String> additionalInstructions;

	private Map<String, String> descriptionMap;

	private String exampleImageUrl;

	private String groupId;

	private String id;

	private List<String> instructions;

	private String instructionsPrefix;

	private List<DocumentPageModel> pages;

	private String title;

	/**
	 * Only pages present at this moment receive the group id; pages set later through setPages do
	 * not, so set the pages before the group.
	 */
	private void setChildGroupId() {
		if (getPages() != null) {
			for (DocumentPageModel page : getPages()) {
				page.setGroupId(getGroupId());
			}
		}
	}

	public List<String> getAdditionalInstructions() {
		return additionalInstructions;
	}

	/**
	 * Returns null when there is no map or no entry for the id.
	 */
	public String getDescription(String id) {
		if (descriptionMap != null) {
			return descriptionMap.get(id);
		}
		return null;
	}

	public Map<String, String> getDescriptionMap() {
		return descriptionMap;
	}

	public String getExampleImageUrl() {
		return exampleImageUrl;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getId() {
		return id;
	}

	public List<String> getInstructions() {
		return instructions;
	}

	public String getInstructionsPrefix() {
		return instructionsPrefix;
	}

	public List<DocumentPageModel> getPages() {
		return pages;
	}

	public String getTitle() {
		return title;
	}

	public boolean hasAdditionalInstructions() {
		return (additionalInstructions != null && additionalInstructions.size() > 0);
	}

	public boolean hasInstructions() {
		return (instructions != null && instructions.size() > 0);
	}

	public void setAdditionalInstructions(List<String> additionalInstructions) {
		this.additionalInstructions = additionalInstructions;
	}

	public void setDescriptionMap(Map<String, String> descriptionMap) {
		this.descriptionMap = descriptionMap;
	}

	public void setExampleImageUrl(String exampleImageUrl) {
		this.exampleImageUrl = exampleImageUrl;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
		setChildGroupId();
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInstructions(List<String> instructions) {
		this.instructions = instructions;
	}

	public void setInstructionsPrefix(String instructionsPrefix) {
		this.instructionsPrefix = instructionsPrefix;
	}

	public void setPages(List<DocumentPageModel> pages) {
		this.pages = pages;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
