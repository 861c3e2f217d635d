/*
 * A JAXB-bound contractor material issue request. Its only addition is fetchLines, which exposes
 * the detail lines to supply-chain document code.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorMaterialIssueRequest extends GeneratedDTOContractorMaterialIssueRequest implements Serializable {

	public DTOContractorMaterialIssueRequest() {
	}

	/**
	 * The unchecked raw cast returns the detail list reference under a new type, not a copy.
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		return (List<? extends DTOBasicSCDocumentLine>) (List) getDetails();
	}

}
