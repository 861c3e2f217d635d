/*
 * Extends the shared purchase document for a contracting purchase request. It adds links to a
 * contract, an item and a requester, plus two line lists: request details and scheduled payments.
 * JAXB binds all of these through their getter and setter pairs.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOContractingPurchaseRequestLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingPurchaseRequestPayLine;
import com.alrito.modules.supplychain.contracts.entities.DTOPurchaseDocument;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement 
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingPurchaseRequest extends DTOPurchaseDocument implements Serializable {

	// Entity References
	private EntityReferenceData contract;
	/**
	 * Like contract, the item and requester references are null until their setters run.
	 */
	private EntityReferenceData item;
	private EntityReferenceData requester;

	/**
	 * Both lists start empty and are returned live, so lines added through getDetails or
	 * getScheduleLines land directly on this request.
	 */
	private List<DTOContractingPurchaseRequestLine> details = new ArrayList<>();
	private List<DTOContractingPurchaseRequestPayLine> scheduleLines = new ArrayList<>();

	public EntityReferenceData getContract() {
		return this.contract;
	}

	public EntityReferenceData getItem() {
		return this.item;
	}

	public EntityReferenceData getRequester() {
		return this.requester;
	}

	public List<DTOContractingPurchaseRequestLine> getDetails() {
		return this.details;
	}

	public List<DTOContractingPurchaseRequestPayLine> getScheduleLines() {
		return this.scheduleLines;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	/**
	 * Swaps in the caller's list itself, so later changes the caller makes to that list also
	 * change this request.
	 */
	public void setDetails(List<DTOContractingPurchaseRequestLine> details) {
		this.details = details;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public void setRequester(EntityReferenceData requester) {
		this.requester = requester;
	}

	public void setScheduleLines(List<DTOContractingPurchaseRequestPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

}
