/*
 * Holds a document's disposal lines and a ledger request id on top of the inherited
 * DocumentFileDTO state. JAXB binds each getter/setter pair as an XML property because the access
 * type is PROPERTY. The class is abstract, so a concrete subclass is needed to create an instance.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOMFGMoldDisposalLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMFGMoldDisposal extends DocumentFileDTO implements Serializable {

	// Starts details as an empty list, so callers can add lines without a null check.
	public GeneratedDTOMFGMoldDisposal() {
		details = new ArrayList<>();
	}		
	
	private List<DTOMFGMoldDisposalLine> details;
	private String ledgerTransReqId;
	
	public List<DTOMFGMoldDisposalLine> getDetails() {
		return this.details;
	}
	public String getLedgerTransReqId() {
		return this.ledgerTransReqId;
	}
	public void setDetails(List<DTOMFGMoldDisposalLine> val) {
		this.details = val;
	}
	public void setLedgerTransReqId(String val) {
		this.ledgerTransReqId = val;
	}
}
