/*
 * Describes one document type with its title, images, category, pages, instruction lists and
 * per-key descriptions. Setting the group id copies it onto every page currently in the pages
 * list, so those pages carry the group of their document.
 */
package com.belleria.models.config.app.docconfig;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DocumentModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String title;

    /**
     * id of group to which this document belongs
     */
    private String groupId;
    private String localImagePath;
    private String exampleImageUrl;

    private KycDocumentCategory documentCategory;

    private List<DocumentPageModel> pages;

    /**
     * Ordered lines of instructions; hasInstructions reports whether any exist.
     */
    private List<String> instructions;

    private List<String> additionalInstructions;

    private String instructionsPrefix;

    /**
     * Keys are the lookup values passed to getDescription.
     */
    private Map<String, String> descriptionMap;

    /**
     * Reaches only the pages present when it is called. Pages assigned later by setPages do not
     * receive the group id, so set pages before the group id.
     */
    private void setChildGroupId() {
        if (getPages() != null) {
            for (DocumentPageModel page : getPages()) {
                page.setGroupId(getGroupId());
            }
        }
    }

    /**
     * description looked up in the description map by the given key
     */
    public String getDescription(String lang) {
        // Returns null when the map is missing or has no entry for the key.
        return descriptionMap != null ? descriptionMap.get(lang) : null;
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

    public String getLocalImagePath() {
        return localImagePath;
    }

    public List<DocumentPageModel> getPages() {
        return pages;
    }

    public String getTitle() {
        return title;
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

    public void setGroupId(String groupId) {
        this.groupId = groupId;
        // This call must come after the field is stored, because setChildGroupId reads the new
        // value through getGroupId.
        setChildGroupId();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public void setPages(List<DocumentPageModel> pages) {
        // Stores the list as given; the existing group id is not copied onto these pages.
        this.pages = pages;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getInstructions() {
        return instructions;
    }

    public void setInstructions(List<String> instructions) {
        this.instructions = instructions;
    }

    public boolean hasInstructions() {
        // True only for a non-null list with at least one entry; an empty list counts the same as
        // none.
        return instructions != null && instructions.size() > 0;
    }

    public List<String> getAdditionalInstructions() {
        return additionalInstructions;
    }

    public void setAdditionalInstructions(List<String> additionalInstructions) {
        this.additionalInstructions = additionalInstructions;
    }

    public boolean hasAdditionalInstructions() {
        // Same rule as hasInstructions, applied to the additional list.
        return additionalInstructions != null && additionalInstructions.size() > 0;
    }

    public String getInstructionsPrefix() {
        return instructionsPrefix;
    }

    public void setInstructionsPrefix(String instructionsPrefix) {
        this.instructionsPrefix = instructionsPrefix;
    }
}
