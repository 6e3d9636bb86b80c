/*
 * Describes one uploadable document (id, group, pages, titles, instructions) and carries static
 * helpers used around document upload. The helpers take a list of FileMetaData records for
 * uploaded files and filter it by purpose or by a requirement key of the form group.document.page.
 * They sort the result with FileMetaData's natural order and take the first hit. Rejected-state
 * helpers map a group id to an upload purpose through FileMetaData.getUploadPurposeForGroupId,
 * then read or clear matching flags in the app preferences. Templates come from a
 * DocumentConfigModel cached in a static field on the first successful load.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.docs;

import android.text.TextUtils;

import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.model.FileMetaData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DocumentModel implements Serializable
{

	  /**
	   * Group ids. Several are compared against FileMetaData documentType or requirement strings,
	   * and GROUP_PAN_CARD also marks the PAN item inside the ID_PROOF purpose.
	   */
	  public static final String GROUP_ID_PROOF = "id_proof";

	  public static final String GROUP_RESIDENCE_ADDRESS_PROOF = "residence_address_proof";

	  public static final String GROUP_SELF_CURRENT_ADDRESS_PROOF = "self_current_address_proof";

	  public static final String GROUP_SELF_PERMANENT_ADDRESS_PROOF = "self_permanent_address_proof";

	  public static final String GROUP_PREFERRED_DOCUMENTS = "preferred_documents";

	  public static final String GROUP_GENERIC_DOCUMENTS = "generic_documents";

	  public static final String GROUP_PAN_CARD = "pan_card";

	  public static final String GROUP_RELATIONSHIP_PROOF = "relationship_proof";

	  public static final String GROUP_RELATIVE_CURRENT_ADDRESS_PROOF = "relative_current_address_proof";

	  public static final String GROUP_ALTERNATIVE_DOCUMENTS = "alternative_documents";

	  public static final String GROUP_UTILITY_DOCUMENTS = "utility_documents";

	  public static final String PAGE_DOCUMENT = "document";

	  public static final String ID_AADHAAR_CARD = "aadhaar_card";

	  public static final String GROUP_KYC_ID_PROOF="kyc_id_proof";

	  public static final String GROUP_CPV_PROOF="CPV_PROOF";

	  private static final long serialVersionUID = 1L;

	  /**
	   * Shared by all instances without locking; filled by getConfig and never reset in this
	   * class.
	   */
	  private static DocumentConfigModel _config;

	  /**
	   * Only clears flags. The pan_card item of ID_PROOF clears the PAN flag, any other ID_PROOF
	   * item clears the ID proof flag, and the four residence-type purposes clear the residence
	   * flag; other purposes change nothing.
	   */
	  public static void clearRejectedStateForDocReupload(String groupId, String docItemId)
	  {
	    //Resetting the rejected state for all reupload document flow
	    String docType=FileMetaData.getUploadPurposeForGroupId(groupId);
	    // The PAN check and the following if/else are separate, so a pan_card item also reaches
	    // the else-if, which cannot match because its purpose is ID_PROOF.
	    if(docType.equals("ID_PROOF")&&GROUP_PAN_CARD.contentEquals(docItemId))
	    {
	      MTApplication.getInstance().getPreferences().setPanRejected(false);
	    }
	    if(docType.equals("ID_PROOF")&&!GROUP_PAN_CARD.contentEquals(docItemId))
	    {
	      MTApplication.getInstance().getPreferences().setIDProofDocumentRejected(false);
	    }
	    else if(docType.equals("self_current_address_proof")||docType.equals("self_permanent_address_proof")||docType.equals("residence_address_proof")||docType.equals("RESIDENCE_PROOF"))
	    {
	      MTApplication.getInstance().getPreferences().setResidenceProofRejected(false);
	    }

	  }

    /**
     * Returns null when no document config is available or the id is unknown; otherwise a fresh
     * copy from DocumentConfigModel.createDocumentById.
     */
    public static DocumentModel createDocumentById(String id)
    {
        DocumentModel document = null;
        DocumentConfigModel documentConfigModel = getConfig();
        if (documentConfigModel != null) {
            document = documentConfigModel.createDocumentById(id);
        }
        return document;
    }

    /**
     * Delegates to the partner bank configuration and returns null when that configuration is not
     * loaded.
     */
    public static List<DocumentModel> createDocumentsForGroups(String groupId)
    {
        PartnerBank partnerBankConfiguration =
            ConfigurationManager.getInstance().getPartnerBankConfiguration();
        List<DocumentModel> documentModelList = null;
        if (partnerBankConfiguration != null) {
            documentModelList = partnerBankConfiguration.createDocumentsForGroup(groupId);
        }
        return documentModelList;
    }

	  /**
	   * Keeps items whose purpose equals the given one ignoring case, then sorts them; a null list
	   * or empty purpose gives an empty list, never null.
	   */
	  private static List<FileMetaData> filterByPurpose(List<FileMetaData> fileMetaDataList,
	      String purpose)
	  {
	    List<FileMetaData> filteredList = new ArrayList<FileMetaData>();
	    if (fileMetaDataList != null && !TextUtils.isEmpty(purpose))
	    {
	      for (FileMetaData metadata : fileMetaDataList)
	      {
	        String itemPurpose = metadata.getPurpose();
	        if (itemPurpose != null && itemPurpose.equalsIgnoreCase(purpose))
	        {
	          filteredList.add(metadata);
	        }
	      }
	    }
	    Collections.sort(filteredList);
	    return filteredList;
	  }

	  private static List<FileMetaData> filterMetaData(List<FileMetaData> filterData,
	      String prefix)
	  {
	    List<FileMetaData> filteredList = new ArrayList<FileMetaData>();
	    if (filterData != null && !TextUtils.isEmpty(prefix))
	    {
	      for (FileMetaData metadata : filterData)
	      {
	        String requirement = metadata.getRequirement();
	        // Appending the dot stops a prefix from matching a longer group name, so prefix
	        // id_proof matches id_proof.pan_card.document but not id_proof_extra.x.y.
	        if (requirement != null && requirement.startsWith(prefix + "."))
	        {
	          filteredList.add(metadata);
	        }
	      }
	    }
	    Collections.sort(filteredList);
	    return filteredList;
	  }

	  /**
	   * Returns the id of the first matching item after sorting, or an empty string when nothing
	   * matches.
	   */
	  public static String findLatestDocumentIDByPurpose(List<FileMetaData> filterData,
	      String purpose)
	  {

	    List<FileMetaData> filteredList = filterByPurpose(filterData, purpose);
	    if (filteredList != null && filteredList.size() > 0)
	    {
	      return filteredList.get(0).getId();
	    }
	    return "";
	  }

	  /**
	   * Unlike the purpose helpers, this returns null rather than an empty string when nothing
	   * matches or when the requirement does not have exactly three dot-separated parts.
	   */
	  public static String findLatestDocumentId(List<FileMetaData> metaDataList, String prefix)
	  {
	    List<FileMetaData> filteredList = filterMetaData(metaDataList, prefix);
	    if (filteredList != null && filteredList.size() > 0)
	    {
	      // requirement has the form group.document.page; return the document part
	      FileMetaData fileMetaData = filteredList.get(0);
	      String[] split = fileMetaData.getRequirement().split("\\.");
	      if (split.length == 3)
	      {
	        // For id_proof.aadhaar_card.document the result is aadhaar_card.
	        return split[1];
	      }
	    }
	    return null;
	  }

	  /**
	   * Picks the first ID_PROOF item whose documentType is pan_card, or an empty string when
	   * there is none.
	   */
	  public static String findLatestDocumentPanCardId(List<FileMetaData> filterData)
	  {
	    List<FileMetaData> filteredList = filterByPurpose(filterData, "ID_PROOF");
	    if (filteredList != null && filteredList.size() > 0)
	    {
	      for(FileMetaData metadata : filteredList) {
	        if(metadata.getDocumentType() != null &&  GROUP_PAN_CARD.contentEquals(metadata.getDocumentType()))
	          return metadata.getId();
	      }
	    }
	    return "";
	  }

	  /**
	   * Returns the type of the first item whose type is non-null and not pan_card, so PAN uploads
	   * are skipped when ID_PROOF holds both.
	   */
	  public static String findLatestDocumentTypeByPurpose(List<FileMetaData> filterData, String purpose)
	  {
	    List<FileMetaData> filteredList = filterByPurpose(filterData, purpose);
	    if (filteredList != null && filteredList.size() > 0)
	    {
	     for(FileMetaData metadata:filteredList)
	     {
	       if(metadata.getDocumentType() != null && !GROUP_PAN_CARD.contentEquals(metadata.getDocumentType())){
	         return metadata.getDocumentType();
	       }
	     }
	    }
	    return "";
	  }

	  /**
	   * Uses the same filter as findLatestDocumentTypeByPurpose with ID_PROOF, but returns the
	   * item's id.
	   */
	  public static String findLatestIdProofDocumentId(List<FileMetaData> filterData)
	  {
	    List<FileMetaData> filteredList = filterByPurpose(filterData, "ID_PROOF");
	    if (filteredList != null && filteredList.size() > 0)
	    {
	      for(FileMetaData metadata:filteredList)
	      {
	        if(metadata.getDocumentType() != null && !GROUP_PAN_CARD.contentEquals(metadata.getDocumentType())){
	          return metadata.getId();
	        }
	      }
	    }
	    return "";
	  }

	  /**
	   * Sorts the caller's list in place. It then returns the id of the first item whose purpose
	   * contains SELFIE (case-sensitive), or an empty string.
	   */
	  public static String findLatestSelfie(List<FileMetaData> metaDataList)
	  {

	    if (metaDataList != null)
	    {
	      Collections.sort(metaDataList);
	      for (FileMetaData metadata : metaDataList)
	      {
	        String itemPurpose = metadata.getPurpose();
	        if (itemPurpose != null && itemPurpose.contains("SELFIE"))
	        {
	          return metadata.getId();
	        }
	      }
	    }
	    return "";
	  }

	  /**
	   * Matches the page's group.document.page key against each requirement ignoring case and
	   * returns the first hit in list order, or null.
	   */
	  private static FileMetaData findMetaData(List<FileMetaData> metaDataList,
	      DocumentPageModel documentPage)
	  {
	    FileMetaData metaData = null;
	    if (metaDataList != null && documentPage != null)
	    {
	      for (FileMetaData meta : metaDataList)
	      {
	        if (documentPage.getDocumentType().equalsIgnoreCase(meta.getRequirement()))
	        {
	          metaData = meta;
	          break;
	        }
	      }

	    }
	    return metaData;
	  }

    /**
     * Caches only a non-null config, so a failed load is retried on the next call. A config that
     * did load is kept even if ConfigurationManager later holds a different one.
     */
    public static DocumentConfigModel getConfig()
    {
        if (_config == null) {
            _config = ConfigurationManager.getInstance().getDocumentConfig();
        }
        if (_config != null) {
            return _config;
        }
        return null;
    }

	  	/**
	  	 * Only ID_PROOF and the four residence-type purposes have flags here; every other group
	  	 * returns false, and the PAN flag is not consulted.
	  	 */
	  	public static boolean isRejectedStateByGroupID(String docId) {
		String docType=FileMetaData.getUploadPurposeForGroupId(docId);
	    if(docType.equals("ID_PROOF")) {
	        return MTApplication.getInstance().getPreferences().getIDProofDocumentRejected();
	    }

	    else if(docType.equals("self_current_address_proof") || docType.equals("self_permanent_address_proof") || docType.equals("residence_address_proof") || docType.equals("RESIDENCE_PROOF")) {
	        return MTApplication.getInstance().getPreferences().getResidenceProofDocumentRejected();
	    }
		return false;
	}

    /**
     * Sorts the caller's list in place, so when several records share a page's key, the first in
     * sorted order supplies the URL. Pages with no matching record keep their current imagePath. A
     * null document or null page list is a no-op.
     */
    public static void populateImagePath(List<FileMetaData> metaDataList, DocumentModel document)
    {
        if (metaDataList == null) {
            return;
        }

        Collections.sort(metaDataList);
        if (document != null) {
            if (document.getPages() != null) {
                for (DocumentPageModel documentPage : document.getPages()) {
                    FileMetaData metaData = findMetaData(metaDataList, documentPage);
                    if (metaData != null) {
                        documentPage.setImagePath(metaData.getUrl());
                    }
                }
            }
        }
    }

	  /**
	   * Relative address proof and relationship proof are checked by exact group id before the
	   * purpose mapping. Other groups fall back to the ID or residence reasons, else an empty
	   * string.
	   */
	  public static String rejectedReasonByGroupID(String docId) {
		  if(docId.equals(DocumentModel.GROUP_RELATIVE_CURRENT_ADDRESS_PROOF)){

		    return MTApplication.getInstance().getPreferences().getRelativeProofRejectedReason();

		  }
		  if(docId.equals(DocumentModel.GROUP_RELATIONSHIP_PROOF)){

		    return MTApplication.getInstance().getPreferences().getRelationProofRejectedReason();

		  }
		  String docType=FileMetaData.getUploadPurposeForGroupId(docId);
	      if(docType.equals("ID_PROOF")) {
	    	        return MTApplication.getInstance().getPreferences().getIdProofRejectedReason();
	    	    }

                  else if(docType.equals("self_current_address_proof") || docType.equals("self_permanent_address_proof") || docType.equals("residence_address_proof") || docType.equals("RESIDENCE_PROOF")) {
	    	        return MTApplication.getInstance().getPreferences().getResidenceProofRejectedReason();
	    	    }
			return "";
		}

    /**
     * Edits the passed list in place, returns it and keeps the first document of each id. For ids
     * a, b, a, a: at i=0, j=2 removes an a, j steps back to 2, the next a is removed, leaving a,
     * b.
     */
    public static List<DocumentModel> removeDuplicates(List<DocumentModel> documentlist)
    {
        if (documentlist != null && documentlist.size() != 0) {
            for (int i = 0; i < documentlist.size(); i++) {
                DocumentModel documentModel1 = documentlist.get(i);
                for (int j = i + 1; j < documentlist.size(); j++) {
                    DocumentModel documentModel2 = documentlist.get(j);
                    if (documentModel1.getId().contentEquals(documentModel2.getId())) {
                        documentlist.remove(documentModel2);
                        // Removal shifts later items left, so stepping j back keeps the next one
                        // from being skipped.
                        j--;
                    }
                }
            }
        }

        return documentlist;
    }

    private List<String> additionalInstructions;
    /**
     * Read per key by getDescription, which returns null when the map is absent or lacks the key.
     */
    private Map<String, String> descriptionMap;

    private KycDocumentCategory documentCategory;

    private String exampleImageUrl;
    private String groupId;

    private String id;

    private String instructionsPrefix;
    private String localImagePath;
    private List<DocumentPageModel> pages;

    private String title;

    /**
     * Copies this document's groupId onto every page, so each page's document type key starts with
     * it.
     */
    private void setChildGroupId()
    {
        if (getPages() != null) {
            for (DocumentPageModel documentPageModel : getPages()) {
                documentPageModel.setGroupId(getGroupId());
            }
        }
    }

    public List<String> getAdditionalInstructions() {
        return additionalInstructions;
    }

    public String getDescription(String key) {
        String description = null;
        if (descriptionMap != null) {
            description = descriptionMap.get(key);
        }
        return description;
    }

    public Map<String, String> getDescriptionMap() {
        return descriptionMap;
    }

    public KycDocumentCategory getDocumentCategory() {
        return documentCategory;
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

    public String getInstructionsPrefix() {
        return instructionsPrefix;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public List<DocumentPageModel> getPages() {
        return pages;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasAdditionalInstructions() {
        return getAdditionalInstructions() != null && getAdditionalInstructions().size() > 0;
    }


    public boolean hasInstructions() {
        return getInstructions() != null && getInstructions().size() > 0;
    }

    public void setAdditionalInstructions(List<String> additionalInstructions) {
        this.additionalInstructions = additionalInstructions;
    }

    public void setDescriptionMap(Map<String, String> descriptionMap) {
        this.descriptionMap = descriptionMap;
    }

    public void setDocumentCategory(KycDocumentCategory documentCategory) {
        this.documentCategory = documentCategory;
    }

    public void setExampleImageUrl(String exampleImageUrl) {
        this.exampleImageUrl = exampleImageUrl;
    }

    /**
     * Pages receive the group id only here, so when both are set, setPages must come first; pages
     * set afterward keep their old group id.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
        setChildGroupId();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstructionsPrefix(String instructionsPrefix) {
        this.instructionsPrefix = instructionsPrefix;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public void setPages(List<DocumentPageModel> pages) {
        this.pages = pages;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    private List<String> instructions;

    public List<String> getInstructions() {
        return instructions;
    }

    public void setInstructions(List<String> instructions) {
        this.instructions = instructions;
    }

}
