/*
 * Extends the execution line from DTOAbsContrExecutionLine with one reference to a contractor
 * contract, held as EntityReferenceData through a plain getter and setter pair that JAXB binds
 * under PROPERTY access; it is null until set.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * DTO class for {@link ContractorContrExeLine}
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorContrExeLine extends DTOAbsContrExecutionLine implements Serializable {

	private EntityReferenceData contractorContract;



	public EntityReferenceData getContractorContract() {
		return contractorContract;
	}

	public void setContractorContract(EntityReferenceData contractorContract) {
		this.contractorContract = contractorContract;
	}

}
