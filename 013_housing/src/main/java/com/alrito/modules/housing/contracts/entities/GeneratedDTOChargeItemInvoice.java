/*
 * Holds the header data of a charge item invoice for JAXB XML binding and Java serialization: cost
 * totals, tax flags, money, and references to the customer, salesman, subsidiary and tax plan. It
 * also holds three line collections for details, payments and responses, plus transaction
 * identifiers. All state lives in plain fields reached only through the getter and setter pairs,
 * with no logic between them.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.housing.contracts.details.DTOChargeInvoiceResponse;
import com.alrito.modules.housing.contracts.details.DTOChargeItemInvoiceLine;
import com.alrito.modules.housing.contracts.details.DTOChargeItemInvoicePaymentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * With property access, JAXB reads and writes through each getter and setter pair, so renaming or
 * removing one changes the bound XML. Being abstract, only subclasses are ever instantiated.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOChargeItemInvoice extends DTOBasicSCDocument   implements Serializable {
	private BigDecimal totalCost;
	private BigDecimal totalCostIncludeTax;
	private BigDecimal totalCostTax;
	/**
	 * These flags are Boolean wrappers, so null is a third state apart from false, and unboxing a
	 * null value throws NullPointerException.
	 */
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean modifiableTax;
	private Boolean taxable;
	private DTOInvoiceMoney money;
	private EntityReferenceData customer;
	private EntityReferenceData salesMan;
	private EntityReferenceData subsidiary;
	private EntityReferenceData taxPlan;
	/**
	 * The three lists start empty, so a newly built object returns empty lists rather than null
	 * until a setter replaces them.
	 */
	private List<DTOChargeInvoiceResponse> responseLines = new ArrayList<DTOChargeInvoiceResponse>();
	private List<DTOChargeItemInvoiceLine> details = new ArrayList<DTOChargeItemInvoiceLine>();
	private List<DTOChargeItemInvoicePaymentLine> paymentLines = new ArrayList<DTOChargeItemInvoicePaymentLine>();
	private String ledgerTransReqId;
	private String paymentTransactionType;
	private String transactionId;

	public GeneratedDTOChargeItemInvoice() {
	}

	public BigDecimal getTotalCost() {
		return totalCost;
	}

	public BigDecimal getTotalCostIncludeTax() {
		return totalCostIncludeTax;
	}

	public BigDecimal getTotalCostTax() {
		return totalCostTax;
	}

	public Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails;
	}

	public Boolean getModifiableTax() {
		return modifiableTax;
	}

	public Boolean getTaxable() {
		return taxable;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	/**
	 * The getter returns the stored list itself, not a copy, so adding to or removing from it
	 * changes this object directly.
	 */
	public List<DTOChargeInvoiceResponse> getResponseLines() {
		return responseLines;
	}

	public List<DTOChargeItemInvoiceLine> getDetails() {
		return details;
	}

	public List<DTOChargeItemInvoicePaymentLine> getPaymentLines() {
		return paymentLines;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public String getPaymentTransactionType() {
		return paymentTransactionType;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	/**
	 * The setter keeps the caller's list reference and does not check it, so later edits to that
	 * list show here and a null argument replaces the empty default.
	 */
	public void setDetails(List<DTOChargeItemInvoiceLine> details) {
		this.details = details;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setPaymentLines(List<DTOChargeItemInvoicePaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	public void setPaymentTransactionType(String paymentTransactionType) {
		this.paymentTransactionType = paymentTransactionType;
	}

	public void setResponseLines(List<DTOChargeInvoiceResponse> responseLines) {
		this.responseLines = responseLines;
	}

	public void setSalesMan(EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

	/**
	 * The totals are stored independently: setting totalCost to 100 and totalCostTax to 14 leaves
	 * totalCostIncludeTax at whatever was last set, because nothing here derives one total from
	 * the others.
	 */
	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

	public void setTotalCostIncludeTax(BigDecimal totalCostIncludeTax) {
		this.totalCostIncludeTax = totalCostIncludeTax;
	}

	public void setTotalCostTax(BigDecimal totalCostTax) {
		this.totalCostTax = totalCostTax;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}


}
