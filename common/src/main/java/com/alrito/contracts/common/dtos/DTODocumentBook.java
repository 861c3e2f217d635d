/*
 * Describes a document book as a MasterFileDTO, adding the document type it serves, untyped view,
 * update and usage capabilities, auto-coding parameters and book settings. Only the document type
 * can be set here; every other field is read-only and starts null.
 */
package com.alrito.contracts.common.dtos;

public class DTODocumentBook extends MasterFileDTO {
    private String documentType;
    private Object viewCapability;
    private Object updateCapability;
    private Object usageCapability;
    private DTOAutoCodingParams autoCodingParams;
    private DTODocumentBookInfo bookInfo;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public Object getViewCapability() {
        return viewCapability;
    }

    public Object getUpdateCapability() {
        return updateCapability;
    }

    public Object getUsageCapability() {
        return usageCapability;
    }

    public DTOAutoCodingParams getAutoCodingParams() {
        return autoCodingParams;
    }

    public DTODocumentBookInfo getBookInfo() {
        return bookInfo;
    }
}
