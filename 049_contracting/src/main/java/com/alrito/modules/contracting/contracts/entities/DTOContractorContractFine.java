/*
 * A JAXB-bound contractor fine document. It hands its fine lines to fine-processing code through
 * fetchFines and reports the contractor as its subsidiary.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOAbsFineLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

/**
 * Represents Contractor Contract Fine object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorContractFine extends GeneratedDTOContractorContractFine implements Serializable {

	public DTOContractorContractFine() {
	}
	
	@Override
	public List<? extends DTOAbsFineLine> fetchFines() {
		return getFineLines();
	}

	/**
	 * Subsidiary lookups return the contractor reference from getContractor.
	 */
	public EntityReferenceData fetchSubsidiary() {
		return getContractor();
	}

}
