/*
 * Extends a service line with references to a service and an order execution document. Both are
 * plain stored fields with no validation, exposed to JAXB as properties named after their getters.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvAbsLine extends DTOMnSrvAbstractLine implements Serializable {
    /**
     * Set separately from service: neither setter changes the other reference, and either may stay
     * null.
     */
    private EntityReferenceData orderExecutionDoc;
    private EntityReferenceData service;
    
    public GeneratedDTOMnSrvAbsLine() {
        super();
    }

    public EntityReferenceData getOrderExecutionDoc() {
        return this.orderExecutionDoc;
    }

    public EntityReferenceData getService() {
        return this.service;
    }

    public void setOrderExecutionDoc(final EntityReferenceData parameter) {
        this.orderExecutionDoc = parameter;
    }

    public void setService(final EntityReferenceData parameter) {
        this.service = parameter;
    }

}
