/*
 * Concrete, serializable profit-claim instalment line with nothing declared here; every property
 * and accessor is inherited from its generated superclass.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAgrInvestContrProfitClaimInstalmentLine extends GeneratedDTOAgrInvestContrProfitClaimInstalmentLine implements Serializable {
}
