/*
 * Adds a single service reference to a dysfunction line. The value is stored and returned as is,
 * including null, and JAXB binds it through the accessor pair.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvAbsDysFunctionLine extends DTOAbsDysFunctionLine implements Serializable {
    private EntityReferenceData service;

    public GeneratedDTOMnSrvAbsDysFunctionLine() {
        super();
    }

    public EntityReferenceData getService() {
        return this.service;
    }

    public void setService(final EntityReferenceData parameter) {
        this.service = parameter;
    }
}
