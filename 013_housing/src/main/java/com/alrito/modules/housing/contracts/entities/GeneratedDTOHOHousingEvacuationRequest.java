/*
 * Names the housing evacuation request as a hosting document that adds no fields, inheriting all
 * of its data from the abstract hosting-document DTO.
 */
package com.alrito.modules.housing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOHousingEvacuationRequest extends DTOAbstractHostingDocument
        implements Serializable {
    public GeneratedDTOHOHousingEvacuationRequest() {

    }
}
