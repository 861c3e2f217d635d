/*
 * Carries an opening-cost document built on DocumentFileDTO: a list of DTOREEstateOpeningCostLine
 * rows and a ledger transaction request id, bound by JAXB through getter/setter pairs.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.details.DTOREEstateOpeningCostLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREEstateOpeningCost extends DocumentFileDTO implements Serializable{

	/**
	 * Starts as an empty ArrayList; getDetails hands out this same list, so changes made through
	 * it land here.
	 */
	private List<DTOREEstateOpeningCostLine> details = new ArrayList<DTOREEstateOpeningCostLine>();
	private String ledgerTransReqId;
	public List<DTOREEstateOpeningCostLine> getDetails() {
		return details;
	}
	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}
	/**
	 * Swaps in the given list as is, without copying; a null argument leaves getDetails returning
	 * null.
	 */
	public void setDetails(List<DTOREEstateOpeningCostLine> details) {
		this.details = details;
	}
	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}
}
