/*
 * Concrete JAXB-bindable investment contract line with no members of its own; properties and
 * accessors are inherited from the generated superclass.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAgrInvestmentContractLine extends GeneratedDTOAgrInvestmentContractLine implements Serializable {
}
