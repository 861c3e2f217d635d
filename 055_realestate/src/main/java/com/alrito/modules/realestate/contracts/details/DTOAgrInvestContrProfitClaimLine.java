/*
 * Concrete JAXB-bindable profit-claim line; it contributes no members, so all state and accessors
 * sit in the generated superclass.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAgrInvestContrProfitClaimLine extends GeneratedDTOAgrInvestContrProfitClaimLine implements Serializable {
}
