/*
 * Investment contract profit claim DTO, XML-bound through its properties, that adds nothing to its
 * generated base class.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAgrInvestContrProfitClaim extends GeneratedDTOAgrInvestContrProfitClaim implements Serializable {

}
