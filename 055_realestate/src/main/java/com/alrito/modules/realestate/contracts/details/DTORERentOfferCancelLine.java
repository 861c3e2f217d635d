/*
 * Makes the offer cancel line fields of the superclass an XML root element, bound through
 * properties, and serializable; no members are added.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTORERentOfferCancelLine extends GeneratedDTORERentOfferCancelLine implements Serializable {
}
