/*
 * Makes the rental asset line a serializable JAXB root element; it has no body, so its members
 * come from GeneratedDTORentalAssetLine.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORentalAssetLine extends GeneratedDTORentalAssetLine implements Serializable {

}
