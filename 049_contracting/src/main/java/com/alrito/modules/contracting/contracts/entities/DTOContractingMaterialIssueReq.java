/*
 * Material issue request DTO that hands its detail lines to supply-chain code as
 * DTOBasicSCDocumentLine through fetchLines().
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
public class DTOContractingMaterialIssueReq extends GeneratedDTOContractingMaterialIssueReq implements Serializable {
	
	public DTOContractingMaterialIssueReq() {
		super();

	}

	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		// Casting through raw List bypasses the generic type check. Each element of getDetails()
		// is taken to extend DTOBasicSCDocumentLine, and one that does not fails when a reader
		// uses it.
		return (List<? extends DTOBasicSCDocumentLine>) (List) getDetails();
	}
}
