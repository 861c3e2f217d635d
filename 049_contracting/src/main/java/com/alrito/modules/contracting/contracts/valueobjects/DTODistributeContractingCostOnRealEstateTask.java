/*
 * Serializable JAXB root-element subclass of GeneratedDTODistributeContractingCostOnRealEstateTask
 * that adds no state, so every property binds through the superclass's getters and setters.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODistributeContractingCostOnRealEstateTask extends GeneratedDTODistributeContractingCostOnRealEstateTask
		implements Serializable {

}
