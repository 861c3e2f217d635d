/*
 * Makes the contractor material issue request term settings an abstract, Serializable XML root
 * type. It adds no fields, so all its settings come from DTOAbsContractorMaterialTermConfig.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOAbsContractorMaterialTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorMaterialIssueRequestTermConfig extends DTOAbsContractorMaterialTermConfig implements Serializable {
	


}
