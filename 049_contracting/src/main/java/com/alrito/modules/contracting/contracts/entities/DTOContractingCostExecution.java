/*
 * Cost execution DTO that exposes its execution lines and contract reference through
 * IDTOContractingExecution. Code written against that interface can therefore read this document
 * without knowing its concrete type.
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
public class DTOContractingCostExecution extends GeneratedDTOContractingCostExecution implements Serializable,IDTOContractingExecution {
	
	public DTOContractingCostExecution() {
		super();

	}


	/**
	 * Forwards to getExecutions(), so the returned list is whatever the getter holds, including
	 * null.
	 */
	@Override
	public List<? extends DTOAbsContrExecutionLine> fetchExecutions() {
		return getExecutions();
	}
	
	@Override
	public EntityReferenceData fetchContract() {
		return getContract();
	}
	
	
	
	
	
}
