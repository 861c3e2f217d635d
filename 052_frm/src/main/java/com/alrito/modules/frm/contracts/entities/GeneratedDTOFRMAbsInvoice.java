/*
 * Carries an invoice's header values as a mutable bean built on DTOBasicSCDocument, adding party
 * references, tax flags, a money object, an attachment and per-currency totals. Each field is
 * reached only through its getter and setter, and the PROPERTY access type makes JAXB bind through
 * those pairs rather than the fields. No method checks, converts or derives anything, so a value
 * read back is exactly the value last set. Being abstract, only subclasses are instantiated.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMAbsInvoice extends DTOBasicSCDocument implements Serializable {

	/**
	 * Date is mutable and the setter keeps the caller's instance, so changing that Date after the
	 * call also changes the value this object reports.
	 */
	private Date actualDateSailing;
	/**
	 * The Boolean wrappers can hold null as well as true or false; unboxing a null one into a
	 * boolean throws NullPointerException, so readers should test for null first.
	 */
	private Boolean allowEditingHdrTaxInDetails;
	private DTOLargeData attachment;
	private EntityReferenceData customer;
	private String ledgerTransReqId;
	private Boolean modifiableTax;
	/**
	 * Money is held as a single object reference, so changes made through getMoney() are seen by
	 * every holder of this DTO.
	 */
	private DTOInvoiceMoney money;
	private BigDecimal n10;
	private BigDecimal n6;
	private BigDecimal n7;
	private BigDecimal n8;
	private BigDecimal n9;
	private EntityReferenceData operationOrder;
	private EntityReferenceData salesMan;
	private EntityReferenceData subsidiary;
	/**
	 * Totals keep whatever scale the caller supplies: BigDecimal.equals counts scale, so 10.0 and
	 * 10.00 are not equal even though compareTo returns 0.
	 */
	private BigDecimal totalOfCurrency1;
	private BigDecimal totalOfCurrency2;
	private BigDecimal totalOfCurrency3;
	private BigDecimal totalOfCurrency4;
	private BigDecimal totalOfCurrency5;
	private BigDecimal totalOfLocalCurrency;
	private EntityReferenceData taxPlan;
	private Boolean taxable;

	/**
	 * Each getter returns the stored reference unchanged, which is null until its setter has been
	 * called.
	 */
	public Date getActualDateSailing() {
		return actualDateSailing;
	}

	public Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public Boolean getModifiableTax() {
		return modifiableTax;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public BigDecimal getN10() {
		return n10;
	}

	public BigDecimal getN6() {
		return n6;
	}

	public BigDecimal getN7() {
		return n7;
	}

	public BigDecimal getN8() {
		return n8;
	}

	public BigDecimal getN9() {
		return n9;
	}

	public EntityReferenceData getOperationOrder() {
		return operationOrder;
	}

	public EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public BigDecimal getTotalOfCurrency1() {
		return totalOfCurrency1;
	}

	public BigDecimal getTotalOfCurrency2() {
		return totalOfCurrency2;
	}

	public BigDecimal getTotalOfCurrency3() {
		return totalOfCurrency3;
	}

	public BigDecimal getTotalOfCurrency4() {
		return totalOfCurrency4;
	}

	public BigDecimal getTotalOfCurrency5() {
		return totalOfCurrency5;
	}

	public BigDecimal getTotalOfLocalCurrency() {
		return totalOfLocalCurrency;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public Boolean getTaxable() {
		return taxable;
	}

	/**
	 * Stores the given reference with no copy and no null check.
	 */
	public void setActualDateSailing(Date actualDateSailing) {
		this.actualDateSailing = actualDateSailing;
	}

	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}

	/**
	 * A null argument is accepted and simply clears the money object.
	 */
	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setN10(BigDecimal n10) {
		this.n10 = n10;
	}

	public void setN6(BigDecimal n6) {
		this.n6 = n6;
	}

	public void setN7(BigDecimal n7) {
		this.n7 = n7;
	}

	public void setN8(BigDecimal n8) {
		this.n8 = n8;
	}

	public void setN9(BigDecimal n9) {
		this.n9 = n9;
	}

	public void setOperationOrder(EntityReferenceData operationOrder) {
		this.operationOrder = operationOrder;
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

	/**
	 * Passing null leaves the taxable state unset rather than false.
	 */
	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

	public void setTotalOfCurrency1(BigDecimal totalOfCurrency1) {
		this.totalOfCurrency1 = totalOfCurrency1;
	}

	public void setTotalOfCurrency2(BigDecimal totalOfCurrency2) {
		this.totalOfCurrency2 = totalOfCurrency2;
	}

	public void setTotalOfCurrency3(BigDecimal totalOfCurrency3) {
		this.totalOfCurrency3 = totalOfCurrency3;
	}

	public void setTotalOfCurrency4(BigDecimal totalOfCurrency4) {
		this.totalOfCurrency4 = totalOfCurrency4;
	}

	public void setTotalOfCurrency5(BigDecimal totalOfCurrency5) {
		this.totalOfCurrency5 = totalOfCurrency5;
	}

	/**
	 * Stores the amount without rounding or rescaling, so any scale normalisation must happen
	 * before this call.
	 */
	public void setTotalOfLocalCurrency(BigDecimal totalOfLocalCurrency) {
		this.totalOfLocalCurrency = totalOfLocalCurrency;
	}

}
