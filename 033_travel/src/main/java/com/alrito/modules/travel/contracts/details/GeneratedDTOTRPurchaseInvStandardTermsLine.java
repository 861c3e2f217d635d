/*
 * Declares an empty abstract line type under DTOAbsTRStandardTermLine, bound to XML through its
 * inherited getter and setter properties and serializable.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRPurchaseInvStandardTermsLine extends DTOAbsTRStandardTermLine implements Serializable {

}
