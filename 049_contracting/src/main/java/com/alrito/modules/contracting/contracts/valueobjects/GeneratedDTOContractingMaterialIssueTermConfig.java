/*
 * Abstract JAXB-bound type declared with no members, so its bound properties are exactly those of
 * DTOAbsContactingMaterialTermConfig from the supply chain module.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOAbsContactingMaterialTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingMaterialIssueTermConfig
		extends DTOAbsContactingMaterialTermConfig implements Serializable {

}
