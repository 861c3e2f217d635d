/*
 * Holds a fund finance addition document on top of the inherited document fields. It adds
 * references to an investment fund and a main investor, a list of detail lines, a ledger request
 * id, a commission percentage and a flag. JAXB binds it through its getter and setter pairs, and
 * the detail list travels as one of those properties. Nothing here computes or checks the
 * percentage, so a value of 150 or -5 is stored as given.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.details.DTOREFundFinanceAdditionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREFundFinanceAddition extends DocumentFileDTO implements Serializable {

	public GeneratedDTOREFundFinanceAddition() {
		super();
	}

	private EntityReferenceData investmentFund;
	private EntityReferenceData mainInvestor;
	/**
	 * Starts as an empty list, so getDetails returns non-null on a fresh object. setDetails stores
	 * the caller's list reference and getDetails hands back that same list, so adding to it
	 * changes this object.
	 */
	private List<DTOREFundFinanceAdditionLine> details = new ArrayList<DTOREFundFinanceAdditionLine>();
	private String ledgerTransReqId;
	private BigDecimal mainInvestorCommissionPercentage;
	private Boolean doNotDeductManagementPercentage;

	public BigDecimal getMainInvestorCommissionPercentage() {
		return mainInvestorCommissionPercentage;
	}

	public Boolean getDoNotDeductManagementPercentage() {
		return doNotDeductManagementPercentage;
	}

	public EntityReferenceData getInvestmentFund() {
		return investmentFund;
	}

	public EntityReferenceData getMainInvestor() {
		return mainInvestor;
	}

	public List<DTOREFundFinanceAdditionLine> getDetails() {
		return details;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public void setDetails(List<DTOREFundFinanceAdditionLine> details) {
		this.details = details;
	}

	public void setDoNotDeductManagementPercentage(Boolean doNotDeductManagementPercentage) {
		this.doNotDeductManagementPercentage = doNotDeductManagementPercentage;
	}

	public void setInvestmentFund(EntityReferenceData investmentFund) {
		this.investmentFund = investmentFund;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMainInvestor(EntityReferenceData mainInvestor) {
		this.mainInvestor = mainInvestor;
	}

	public void setMainInvestorCommissionPercentage(BigDecimal mainInvestorCommissionPercentage) {
		this.mainInvestorCommissionPercentage = mainInvestorCommissionPercentage;
	}

}
