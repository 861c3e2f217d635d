package com.alrito.contracts.common.dtos;

public class DTODocumentTerm {
    private String documentType;
    private boolean termConfig;
    private String booksIDs;
    private boolean termInfo;
    private Object id;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public boolean getTermConfig() {
        return termConfig;
    }

    public String getBooksIDs() {
        return booksIDs;
    }

    public boolean getTermInfo() {
        return termInfo;
    }

    public Object getId() {
        return id;
    }
}
