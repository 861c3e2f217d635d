/*
 * Abstract, serializable yearly contract payment line with no members of its own; subclasses
 * provide the concrete type JAXB instantiates.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsREYearlyContractPaymentLine extends GeneratedDTOAbsREYearlyContractPaymentLine implements Serializable {
}
