/*
 * Describes a fine against a contractor contract, adding to the fine-document base a contractor
 * reference, a contract reference and a list of fine lines, each behind a plain getter and setter
 * pair for JAXB.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOContractorContrFineLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorContractFine extends DTOAbsFineDocument implements java.io.Serializable {

	private EntityReferenceData contractor;
	private EntityReferenceData contractorContract;
	/**
	 * Initialised empty, so a new fine has no lines but a non-null list until setFineLines(null)
	 * is called.
	 */
	private List<DTOContractorContrFineLine> fineLines = new ArrayList<DTOContractorContrFineLine>();

	public EntityReferenceData getContractor() {
		return contractor;
	}

	public EntityReferenceData getContractorContract() {
		return contractorContract;
	}

	public List<DTOContractorContrFineLine> getFineLines() {
		return fineLines;
	}

	public void setContractor(EntityReferenceData contractor) {
		this.contractor = contractor;
	}

	public void setContractorContract(EntityReferenceData contractorContract) {
		this.contractorContract = contractorContract;
	}

	/**
	 * Keeps the passed list itself, so the caller and this object share one list.
	 */
	public void setFineLines(List<DTOContractorContrFineLine> fineLines) {
		this.fineLines = fineLines;
	}

}
