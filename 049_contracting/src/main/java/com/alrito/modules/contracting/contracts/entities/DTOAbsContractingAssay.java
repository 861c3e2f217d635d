package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.contracting.contracts.details.DTOAbsContrConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

/**
* Contract for ready work performance assays.
**/@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsContractingAssay extends GeneratedDTOAbsContractingAssay implements Serializable{

	/**
	 * Subclasses return their own term lines; the wildcard lets each return a list of its concrete
	 * line type.
	 */
	public abstract List<? extends DTOAbsContrTermLine> fetchTerms();

	/**
	 * Same for condition lines, read-only through the wildcard.
	 */
	public abstract List<? extends DTOAbsContrConditionLine> fetchConditions();

	
}
