/*
 * Adds one customer reference to the inherited MasterFileDTO record, bound by JAXB through its
 * getter and setter under property access; it is null until set and never validated here.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnTroubleLevel extends MasterFileDTO implements Serializable {

    private EntityReferenceData customer;

    public EntityReferenceData getCustomer() {
        return this.customer;
    }

    public void setCustomer(EntityReferenceData customer) {
        this.customer = customer;
    }
}
