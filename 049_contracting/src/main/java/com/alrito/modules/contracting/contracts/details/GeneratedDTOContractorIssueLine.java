package com.alrito.modules.contracting.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOAbsContractorMaterialLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * DTO class for {@link ContractorIssueLine}
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorIssueLine extends DTOAbsContractorMaterialLine implements Serializable {


}
