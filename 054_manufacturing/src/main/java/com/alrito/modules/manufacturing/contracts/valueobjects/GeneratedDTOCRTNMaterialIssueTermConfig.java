/*
 * Abstract subtype of the supplychain DTOInvDocTermConfig rather than DTOTermConfig, so it
 * inherits that inventory-document configuration. It adds a book and a term reference exposed as
 * getter/setter pairs for JAXB.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvDocTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNMaterialIssueTermConfig extends DTOInvDocTermConfig implements Serializable {
    /**
     * Both start null and are set independently of each other.
     */
    private EntityReferenceData genRMIBook;
    private EntityReferenceData genRMITerm;

    public EntityReferenceData getGenRMIBook() {
        return genRMIBook;
    }

    public EntityReferenceData getGenRMITerm() {
        return genRMITerm;
    }

    public void setGenRMIBook(EntityReferenceData genRMIBook) {
        this.genRMIBook = genRMIBook;
    }

    public void setGenRMITerm(EntityReferenceData genRMITerm) {
        this.genRMITerm = genRMITerm;
    }
}
