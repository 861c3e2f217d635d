/*
 * Extends the abstract invoice line with one String, updateProjectStatusTo, and exposes it to JAXB
 * through its getter/setter pair.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjInvoiceLine extends DTOAbstractCPAInvoiceLine implements Serializable {

    /**
     * Only holds the text: setting it changes no project status, and any value or null is
     * accepted.
     */
    private String updateProjectStatusTo;

    public String getUpdateProjectStatusTo() {
        return this.updateProjectStatusTo;
    }

    public void setUpdateProjectStatusTo(String paramValue) {
        this.updateProjectStatusTo = paramValue;
    }

}
