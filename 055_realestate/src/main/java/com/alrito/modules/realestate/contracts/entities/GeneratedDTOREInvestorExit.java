/*
 * Holds an investor exit document: the inherited document fields, a reference to an investment
 * fund, and a list of exit detail lines, each bound by JAXB through its getter and setter pair.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.details.DTOREInvestorExitLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREInvestorExit extends DocumentFileDTO implements Serializable {

	public GeneratedDTOREInvestorExit() {
		super();
	}

	/**
	 * Starts empty, so getDetails is non-null on a new object. The getter returns this same list
	 * and the setter stores the caller's list, not a copy.
	 */
	private List<DTOREInvestorExitLine> details = new ArrayList<DTOREInvestorExitLine>();
	private EntityReferenceData investmentFund;

	public List<DTOREInvestorExitLine> getDetails() {
		return details;
	}

	public EntityReferenceData getInvestmentFund() {
		return investmentFund;
	}

	public void setDetails(List<DTOREInvestorExitLine> details) {
		this.details = details;
	}

	public void setInvestmentFund(EntityReferenceData investmentFund) {
		this.investmentFund = investmentFund;
	}

}
