/*
 * Abstract generated base that extends the common term configuration with a single status
 * reference, exposed through a plain getter and setter for JAXB property binding.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOOProcessingDocsTermConfig extends DTOTermConfig implements Serializable {
    /******
    This Class Attributes must be defined here
    
     ******/
    private EntityReferenceData status;

    /**
     * Returns null until setStatus has been called, because the field has no initializer.
     */
    public EntityReferenceData getStatus() {
        return this.status;
    }

    public void setStatus(EntityReferenceData status) {
        this.status = status;
    }
}
