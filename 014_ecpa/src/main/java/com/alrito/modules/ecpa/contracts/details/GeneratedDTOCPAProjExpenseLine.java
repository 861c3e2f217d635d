/*
 * Extends the abstract expense line with reqLineId, a string identifier that nothing here links to
 * the inherited expenseReq reference.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjExpenseLine extends DTOAbstractExpenseLine implements Serializable {

    /**
     * Stored as given, so null or empty text is accepted.
     */
    private String reqLineId;

    public String getReqLineId() {
        return this.reqLineId;
    }

    public void setReqLineId(String paramValue) {
        this.reqLineId = paramValue;
    }

}
