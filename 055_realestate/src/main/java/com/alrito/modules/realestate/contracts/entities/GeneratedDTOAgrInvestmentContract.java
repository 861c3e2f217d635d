/*
 * Holds an investment contract as a JAXB-bound bean. It carries a contract value and period, an
 * installment start date, and references to buyer, category, estate, editByContract and
 * editedContract. It also holds two line lists and the contractStatus and type strings. The class
 * has no logic, and every field is reached through its getter/setter pair.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.details.DTOAgrInvestmentContrInstInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAgrInvestmentContractLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAgrInvestmentContract extends DocumentFileDTO implements Serializable{

	/**
	 * contractValue is kept apart from details and installmentInfoLines. Nothing here derives it
	 * from the lines or checks it against them.
	 */
	private BigDecimal contractValue;
	/**
	 * The period object is held by reference, so edits made through getContractPeriod reach this
	 * contract.
	 */
	private DTOTimePeriod contractPeriod;
	private Date installmentsStartIn;
	private EntityReferenceData buyer;
	private EntityReferenceData contractCategory;
	/**
	 * These two references are independent. Nothing here stops them from naming the same record.
	 */
	private EntityReferenceData editByContract;
	private EntityReferenceData editedContract;
	private EntityReferenceData estate;
	/**
	 * Both lists start empty. The getters return the live list, and the setters replace it with
	 * the caller's reference, null included, after which the getter returns null.
	 */
	private List<DTOAgrInvestmentContrInstInfoLine> installmentInfoLines = new ArrayList<DTOAgrInvestmentContrInstInfoLine>();
	private List<DTOAgrInvestmentContractLine> details = new ArrayList<DTOAgrInvestmentContractLine>();
	/**
	 * contractStatus and type are free strings with no check against a fixed set, so a misspelt
	 * value is stored and bound as given.
	 */
	private String contractStatus;
	private String type;

	public BigDecimal getContractValue() {
		return contractValue;
	}

	public DTOTimePeriod getContractPeriod() {
		return contractPeriod;
	}

	public Date getInstallmentsStartIn() {
		return installmentsStartIn;
	}

	public EntityReferenceData getBuyer() {
		return buyer;
	}

	public EntityReferenceData getContractCategory() {
		return contractCategory;
	}

	public EntityReferenceData getEditByContract() {
		return editByContract;
	}

	public EntityReferenceData getEditedContract() {
		return editedContract;
	}

	public EntityReferenceData getEstate() {
		return estate;
	}

	public List<DTOAgrInvestmentContrInstInfoLine> getInstallmentInfoLines() {
		return installmentInfoLines;
	}

	public List<DTOAgrInvestmentContractLine> getDetails() {
		return details;
	}

	public String getContractStatus() {
		return contractStatus;
	}

	public String getType() {
		return type;
	}

	public void setBuyer(EntityReferenceData buyer) {
		this.buyer = buyer;
	}

	public void setContractCategory(EntityReferenceData contractCategory) {
		this.contractCategory = contractCategory;
	}

	public void setContractPeriod(DTOTimePeriod contractPeriod) {
		this.contractPeriod = contractPeriod;
	}

	public void setContractStatus(String contractStatus) {
		this.contractStatus = contractStatus;
	}

	public void setContractValue(BigDecimal contractValue) {
		this.contractValue = contractValue;
	}

	public void setDetails(List<DTOAgrInvestmentContractLine> details) {
		this.details = details;
	}

	public void setEditByContract(EntityReferenceData editByContract) {
		this.editByContract = editByContract;
	}

	public void setEditedContract(EntityReferenceData editedContract) {
		this.editedContract = editedContract;
	}

	public void setEstate(EntityReferenceData estate) {
		this.estate = estate;
	}

	public void setInstallmentInfoLines(List<DTOAgrInvestmentContrInstInfoLine> installmentInfoLines) {
		this.installmentInfoLines = installmentInfoLines;
	}

	public void setInstallmentsStartIn(Date installmentsStartIn) {
		this.installmentsStartIn = installmentsStartIn;
	}

	public void setType(String type) {
		this.type = type;
	}

}
