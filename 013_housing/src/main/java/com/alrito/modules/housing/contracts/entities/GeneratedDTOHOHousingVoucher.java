/*
 * Declares the housing voucher as a hosting document with no fields of its own, relying entirely
 * on the inherited DTO properties.
 */
package com.alrito.modules.housing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOHousingVoucher extends DTOAbstractHostingDocument
        implements Serializable {
    public GeneratedDTOHOHousingVoucher() {

    }
}
