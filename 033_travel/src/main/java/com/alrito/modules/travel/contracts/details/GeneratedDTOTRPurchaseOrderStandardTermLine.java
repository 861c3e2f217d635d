/*
 * Separate abstract type over DTOAbsTRStandardTermLine with no members of its own; JAXB handles it
 * through getter and setter properties.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRPurchaseOrderStandardTermLine extends DTOAbsTRStandardTermLine implements Serializable {

}
