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
	 * Subclasses return their own term lines; the caller names the line type it reads them as.
	 */
	public abstract <T extends DTOAbsContrTermLine> List<T> fetchTerms();

	/**
	 * Same for condition lines.
	 */
	public abstract <T extends DTOAbsContrConditionLine> List<T> fetchConditions();

	
}
