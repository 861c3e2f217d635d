/*
 * Abstract, memberless subclass of DTOAbsPurchaseTermsLine whose only additions are JAXB
 * root-element binding through getters and setters and the Serializable marker.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrPurchaseInvTermsLine extends DTOAbsPurchaseTermsLine implements Serializable {

}
