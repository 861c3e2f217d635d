/*
 * Makes material return term settings an abstract, Serializable XML root type on top of
 * DTOAbsContractorMaterialTermConfig. It declares no fields, so every setting it carries is
 * inherited.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOAbsContractorMaterialTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorMaterialReturnTermConfig extends DTOAbsContractorMaterialTermConfig implements Serializable {
	


}
