/*
 * A JAXB-bound contractor contract execution. Through the contracting-execution interface it
 * exposes its contract reference and its execution lines, each passed straight through from the
 * generated getter.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrExecutionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

/**
 * Represents Contracting Execution object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorContractExecution extends GeneratedDTOContractorContractExecution implements Serializable, IDTOContractingExecution {

	/**
	 * A public no-arg constructor that JAXB uses to create instances while unmarshalling.
	 */
	public DTOContractorContractExecution() {
	}

	@Override
	public EntityReferenceData fetchContract() {
		return getContract();
	}

	@Override
	public List<? extends DTOAbsContrExecutionLine> fetchExecutions() {
		return getExecutions();
	}
}
