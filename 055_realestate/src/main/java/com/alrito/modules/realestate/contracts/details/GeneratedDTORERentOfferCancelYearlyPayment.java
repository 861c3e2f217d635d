/*
 * Abstract, serializable subclass of DTOAbsREYearlyContractPaymentLine adding no members; its
 * annotations make JAXB treat it as a root element bound through properties.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentOfferCancelYearlyPayment extends DTOAbsREYearlyContractPaymentLine implements Serializable{ 

}
