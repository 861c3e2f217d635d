package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.FlatObject;

public class DTODocumentTerm extends MasterFileDTO {
    private String documentType;
    private FlatObject termConfig;
    private String booksIDs;
    private Object termInfo;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public FlatObject getTermConfig() {
        return termConfig;
    }

    public String getBooksIDs() {
        return booksIDs;
    }

    public Object getTermInfo() {
        return termInfo;
    }
}
