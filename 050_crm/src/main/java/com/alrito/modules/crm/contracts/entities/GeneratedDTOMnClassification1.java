/*
 * Adds no state of its own: an abstract, serializable MasterFileDTO subclass whose only member
 * delegates to the superclass constructor.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Marks it as an XML root type bound through inherited properties.
 */
@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnClassification1 extends MasterFileDTO implements Serializable {

    public GeneratedDTOMnClassification1() {
        super();
    }
}
