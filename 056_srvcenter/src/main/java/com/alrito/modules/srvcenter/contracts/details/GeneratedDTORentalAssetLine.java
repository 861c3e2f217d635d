/*
 * Adds no members to DTOAbsRentalAssetLine, so it has the same properties as the rental asset
 * class line while being a separate JAXB-annotated type.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORentalAssetLine extends DTOAbsRentalAssetLine implements Serializable {

}
