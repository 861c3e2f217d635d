/*
 * Request form of the material issue document, bindable by JAXB and serializable. Its fetchLines
 * exposes the inherited details as shared supply-chain document lines.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

/**
 * PROPERTY access makes JAXB read and write the inherited getter/setter pairs instead of fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractingMaterialIssueReq extends GeneratedDTOContractingMaterialIssueReq implements Serializable {
	
	public DTOContractingMaterialIssueReq() {
		super();

	}

	/**
	 * Reuses the details list without copying.
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		return getDetails();
	}
}
