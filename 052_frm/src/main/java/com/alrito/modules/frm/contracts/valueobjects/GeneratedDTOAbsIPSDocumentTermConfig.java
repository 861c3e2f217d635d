/*
 * Abstract generated base that adds an event reference and an effect type string to the inherited
 * term configuration, each behind a plain getter and setter with no checks.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB binds through getter and setter pairs, so a new field is marshalled
 * only once both of its accessors exist.
 */
@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsIPSDocumentTermConfig extends DTOTermConfig implements Serializable {
    /******
    This Class Attributes must be defined here
    
     ******/
    private EntityReferenceData event;

    private String effectType;

    public EntityReferenceData getEvent() {
        return this.event;
    }

    public String getEffectType() {
        return this.effectType;
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    public void setEvent(EntityReferenceData event) {
        this.event = event;
    }
}
