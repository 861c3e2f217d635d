/*
 * Holds a profit claim against an investment contract as a JAXB-bound bean. It carries buyer,
 * contract and installment-document references, a date pair, lists of paid installment lines and
 * profit lines, and a ledger request id. Reads and writes go only through getter/setter pairs.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.details.DTOAgrInvestContrProfitClaimInstalmentLine;
import com.alrito.modules.realestate.contracts.details.DTOAgrInvestContrProfitClaimLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAgrInvestContrProfitClaim extends DocumentFileDTO implements Serializable{

	/**
	 * Both dates start null, and nothing here enforces any order between fromDate and toDate.
	 */
	private Date fromDate;
	private Date toDate;
	private EntityReferenceData buyer;
	private EntityReferenceData contract;
	private EntityReferenceData installmentDoc;
	/**
	 * Both lists start empty and non-null. The getters return the live list, so adding to
	 * getProfits() changes this claim. The setters swap in the given list reference, null
	 * included.
	 */
	private List<DTOAgrInvestContrProfitClaimInstalmentLine> paidInstallments = new ArrayList<DTOAgrInvestContrProfitClaimInstalmentLine>();
	private List<DTOAgrInvestContrProfitClaimLine> profits = new ArrayList<DTOAgrInvestContrProfitClaimLine>();
	/**
	 * A free String with no format check; null and empty stay distinct.
	 */
	private String ledgerTransReqId;

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public EntityReferenceData getBuyer() {
		return buyer;
	}

	public EntityReferenceData getContract() {
		return contract;
	}

	public EntityReferenceData getInstallmentDoc() {
		return installmentDoc;
	}

	public List<DTOAgrInvestContrProfitClaimInstalmentLine> getPaidInstallments() {
		return paidInstallments;
	}

	public List<DTOAgrInvestContrProfitClaimLine> getProfits() {
		return profits;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public void setBuyer(EntityReferenceData buyer) {
		this.buyer = buyer;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setInstallmentDoc(EntityReferenceData installmentDoc) {
		this.installmentDoc = installmentDoc;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setPaidInstallments(List<DTOAgrInvestContrProfitClaimInstalmentLine> paidInstallments) {
		this.paidInstallments = paidInstallments;
	}

	public void setProfits(List<DTOAgrInvestContrProfitClaimLine> profits) {
		this.profits = profits;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

}
