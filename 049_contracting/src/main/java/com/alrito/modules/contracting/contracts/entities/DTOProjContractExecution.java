/*
 * Exposes the generated project contract execution through IDTOContractingExecution, so code
 * written against that interface reads the contract reference and the execution lines straight
 * from the inherited getters.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrExecutionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProjContractExecution extends GeneratedDTOProjContractExecution implements Serializable, IDTOContractingExecution {

	@Override
	public EntityReferenceData fetchContract() {
		return getContract();
	}

	/**
	 * The wildcard return type lets callers read lines as DTOAbsContrExecutionLine but not add any
	 * through this signature.
	 */
	@Override
	public List<? extends DTOAbsContrExecutionLine> fetchExecutions() {
		return getExecutions();
	}

}
