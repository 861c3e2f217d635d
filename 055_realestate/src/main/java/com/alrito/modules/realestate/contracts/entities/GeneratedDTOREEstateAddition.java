/*
 * Carries an addition document built on DocumentFileDTO: one investment fund reference plus a list
 * of DTOREEstateAdditionLine rows, exposed to JAXB through getter/setter pairs.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.details.DTOREEstateAdditionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREEstateAddition extends DocumentFileDTO implements Serializable{

	private EntityReferenceData investmentFund;
	/**
	 * Starts as an empty list, so callers can add rows before any setter runs.
	 */
	private List<DTOREEstateAdditionLine> details = new ArrayList<DTOREEstateAdditionLine>();
	public EntityReferenceData getInvestmentFund() {
		return investmentFund;
	}
	/**
	 * Returns the live list, not a copy, so adding or removing rows on it edits this object.
	 */
	public List<DTOREEstateAdditionLine> getDetails() {
		return details;
	}
	/**
	 * Replaces the list reference outright; passing null makes getDetails return null from then
	 * on.
	 */
	public void setDetails(List<DTOREEstateAdditionLine> details) {
		this.details = details;
	}
	public void setInvestmentFund(EntityReferenceData investmentFund) {
		this.investmentFund = investmentFund;
	}
}
