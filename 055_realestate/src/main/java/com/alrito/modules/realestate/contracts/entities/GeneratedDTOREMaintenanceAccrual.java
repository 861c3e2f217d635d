/*
 * Holds a maintenance accrual document: the inherited document fields, a maintenance fund
 * reference, several BigDecimal amounts, an accrual basis string, a ledger request id and a list
 * of accrual lines. Every field is bound by JAXB through its getter and setter pair, and the class
 * does no arithmetic of its own. Totals and differences are therefore stored exactly as supplied
 * and may disagree with the detail lines or with each other.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.details.DTOREMaintenanceAccrualLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREMaintenanceAccrual extends DocumentFileDTO implements Serializable {

	public GeneratedDTOREMaintenanceAccrual() {
		super();
	}

	private EntityReferenceData maintenanceFund;
	private BigDecimal annualMaintenanceValue;
	private BigDecimal collectedMaintenanceValue;
	/**
	 * Free-form string; no set of allowed values is checked here.
	 */
	private String accrualBasis;
	/**
	 * Empty on construction, so getDetails is non-null until setDetails is given null. The getter
	 * hands out this same list, so callers can add lines in place.
	 */
	private List<DTOREMaintenanceAccrualLine> details = new ArrayList<DTOREMaintenanceAccrualLine>();
	private String ledgerTransReqId;
	private BigDecimal maintenanceCostBasis;
	/**
	 * Not derived from annualMaintenanceValue and collectedMaintenanceValue: with annual 1000 and
	 * collected 800, maintenanceDifference holds whatever was set, whether 200, -200 or null.
	 */
	private BigDecimal maintenanceDifference;
	private BigDecimal previousYearSpentMaintenance;
	/**
	 * tax1Total and tax2Total are not summed from the detail lines, so adding a line through
	 * getDetails leaves both totals as they were.
	 */
	private BigDecimal tax1Total;
	private BigDecimal tax2Total;
	/**
	 * No unit or positivity check; zero is accepted as is.
	 */
	private BigDecimal totalProjectArea;

	public BigDecimal getAnnualMaintenanceValue() {
		return annualMaintenanceValue;
	}

	public BigDecimal getCollectedMaintenanceValue() {
		return collectedMaintenanceValue;
	}

	public BigDecimal getMaintenanceCostBasis() {
		return maintenanceCostBasis;
	}

	public BigDecimal getMaintenanceDifference() {
		return maintenanceDifference;
	}

	public BigDecimal getPreviousYearSpentMaintenance() {
		return previousYearSpentMaintenance;
	}

	public BigDecimal getTax1Total() {
		return tax1Total;
	}

	public BigDecimal getTax2Total() {
		return tax2Total;
	}

	public BigDecimal getTotalProjectArea() {
		return totalProjectArea;
	}

	public EntityReferenceData getMaintenanceFund() {
		return maintenanceFund;
	}

	public List<DTOREMaintenanceAccrualLine> getDetails() {
		return details;
	}

	public String getAccrualBasis() {
		return accrualBasis;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public void setAccrualBasis(String accrualBasis) {
		this.accrualBasis = accrualBasis;
	}

	public void setAnnualMaintenanceValue(BigDecimal annualMaintenanceValue) {
		this.annualMaintenanceValue = annualMaintenanceValue;
	}

	public void setCollectedMaintenanceValue(BigDecimal collectedMaintenanceValue) {
		this.collectedMaintenanceValue = collectedMaintenanceValue;
	}

	public void setDetails(List<DTOREMaintenanceAccrualLine> details) {
		this.details = details;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMaintenanceCostBasis(BigDecimal maintenanceCostBasis) {
		this.maintenanceCostBasis = maintenanceCostBasis;
	}

	public void setMaintenanceDifference(BigDecimal maintenanceDifference) {
		this.maintenanceDifference = maintenanceDifference;
	}

	public void setMaintenanceFund(EntityReferenceData maintenanceFund) {
		this.maintenanceFund = maintenanceFund;
	}

	public void setPreviousYearSpentMaintenance(BigDecimal previousYearSpentMaintenance) {
		this.previousYearSpentMaintenance = previousYearSpentMaintenance;
	}

	public void setTax1Total(BigDecimal tax1Total) {
		this.tax1Total = tax1Total;
	}

	public void setTax2Total(BigDecimal tax2Total) {
		this.tax2Total = tax2Total;
	}

	public void setTotalProjectArea(BigDecimal totalProjectArea) {
		this.totalProjectArea = totalProjectArea;
	}

}
