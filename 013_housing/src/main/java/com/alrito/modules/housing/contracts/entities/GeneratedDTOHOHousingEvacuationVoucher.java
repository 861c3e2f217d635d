/*
 * Declares the housing evacuation voucher as a hosting-document DTO with no fields of its own;
 * every property comes from its superclass.
 */
package com.alrito.modules.housing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOHousingEvacuationVoucher extends DTOAbstractHostingDocument
        implements Serializable {
    public GeneratedDTOHOHousingEvacuationVoucher() {

    }
}
