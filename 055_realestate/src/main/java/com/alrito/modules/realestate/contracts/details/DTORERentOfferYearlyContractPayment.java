/*
 * Makes the yearly contract payment fields of the superclass an XML root element, bound through
 * getters and setters, and serializable; it declares no members.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTORERentOfferYearlyContractPayment extends GeneratedDTORERentOfferYearlyContractPayment implements Serializable {
}
