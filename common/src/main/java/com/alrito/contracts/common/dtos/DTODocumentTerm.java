/*
 * Describes a document term as a MasterFileDTO, adding its document type, a typed term-info value
 * object and a free-form term configuration held as a FlatObject. The books IDs arrive as one
 * string, which is read-only here, and this class does no splitting or parsing of it.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTODocumentTermInfo;

public class DTODocumentTerm extends MasterFileDTO {
    private String documentType;
    private DTODocumentTermInfo termInfo;
    private FlatObject termConfig;
    private String booksIDs;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public DTODocumentTermInfo getTermInfo() {
        return termInfo;
    }

    public void setTermInfo(DTODocumentTermInfo termInfo) {
        this.termInfo = termInfo;
    }

    public FlatObject getTermConfig() {
        return termConfig;
    }

    public void setTermConfig(FlatObject termConfig) {
        this.termConfig = termConfig;
    }

    public String getBooksIDs() {
        return booksIDs;
    }
}
