/*
 * Declares the housing request type, which adds no fields and takes every property from the
 * abstract hosting-document DTO it extends.
 */
package com.alrito.modules.housing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOHousingRequest extends DTOAbstractHostingDocument
        implements Serializable {
    public GeneratedDTOHOHousingRequest() {

    }
}
