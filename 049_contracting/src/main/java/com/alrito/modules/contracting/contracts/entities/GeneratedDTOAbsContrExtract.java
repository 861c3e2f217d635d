/*
 * Carries the data of one extract document as a plain bean for transfer and XML binding: monetary
 * totals, tax rates, flags, five attachment slots, references to related records and a due date.
 * Each private field has one getter and one setter that read or replace it directly, with no logic
 * of its own. Every figure therefore arrives already computed by the caller, and setting a rate or
 * a component total never updates any other field. Concrete subclasses supply the instantiable
 * type, since this class is abstract.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * PROPERTY access makes JAXB read and write through the getter/setter pairs below rather than the
 * fields, so XML element names follow the accessor names (getTotalDueValue gives totalDueValue).
 * Renaming an accessor renames the element, and a field added without both accessors is not bound.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOAbsContrExtract extends DocumentFileDTO implements Serializable {

	/**
	 * Stored as given and not recomputed from the two actual-cost totals below. After changing
	 * totalActualCostInAllExtracts or totalActualCostInCostDocs, the caller must set this value
	 * again or it goes stale.
	 */
	private BigDecimal diffExtractsCostDocsCost;
	/**
	 * Every amount here is a BigDecimal wrapper that starts as null, not zero. Code summing them
	 * must check for null before calling add, or it throws NullPointerException.
	 */
	private BigDecimal netAfterTaxes;
	private BigDecimal netBeforeTaxes;
	private BigDecimal netTaxesValue;
	/**
	 * Rates and their totals are independent: setting tax1Percent to 14 leaves totalTax1
	 * unchanged, so whoever fills the bean keeps each rate and its total consistent.
	 */
	private BigDecimal tax1Percent;
	private BigDecimal tax2Percent;
	private BigDecimal totalActualCostInAllExtracts;
	private BigDecimal totalActualCostInCostDocs;
	private BigDecimal totalAfterTaxes;
	private BigDecimal totalBeforeTaxes;
	private BigDecimal totalConditionTaxes;
	private BigDecimal totalConditionsAfterTaxes;
	private BigDecimal totalConditionsBeforeTaxes;
	private BigDecimal totalCost;
	private BigDecimal totalDueValue;
	private BigDecimal totalFines;
	private BigDecimal totalMaterialDiscount;
	private BigDecimal totalTax1;
	private BigDecimal totalTax2;

	/**
	 * Nullable Boolean values held with no logic; unboxing an unset one, as in if (dto.getB1()),
	 * throws NullPointerException.
	 */
	private Boolean b1;
	private Boolean b2;
	private Boolean b3;
	private Boolean b4;

	private Boolean b5;
	/**
	 * Nothing in this class checks this flag against the tax fields, so a bean with taxable set to
	 * false can still hold non-zero totalTax1 and totalTax2.
	 */
	private Boolean taxable;
	/**
	 * Held alongside the BigDecimal totals but not linked to them; changing one side leaves the
	 * other as it was.
	 */
	private DTOInvoiceMoney money;
	/**
	 * Five independent attachment slots; each setter replaces only its own slot, and passing null
	 * empties it.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;

	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	/**
	 * getDueDate returns the same mutable Date instance the setter received, so changing that
	 * instance afterwards changes the value this object holds; pass a copy when that matters.
	 */
	private Date dueDate;
	/**
	 * References to related records are stored as passed, with no lookup or validation, and any of
	 * them may be null.
	 */
	private EntityReferenceData customer;
	private EntityReferenceData project;
	private EntityReferenceData responsibleEngineer;
	private EntityReferenceData responsibleSales;
	private EntityReferenceData taxPlan;
	/**
	 * Nullable Integer; unboxing it to int while unset throws NullPointerException.
	 */
	private Integer extractsNumber;
	private String ledgerTransReqId;

	/**
	 * Any string is accepted, including null or empty; no fixed set of values is enforced here.
	 */
	private String type;
	
	public BigDecimal getDiffExtractsCostDocsCost() {
		return diffExtractsCostDocsCost;
	}

	public BigDecimal getNetAfterTaxes() {
		return netAfterTaxes;
	}

	public BigDecimal getNetBeforeTaxes() {
		return netBeforeTaxes;
	}

	public BigDecimal getNetTaxesValue() {
		return netTaxesValue;
	}

	public BigDecimal getTax1Percent() {
		return tax1Percent;
	}

	public BigDecimal getTax2Percent() {
		return tax2Percent;
	}

	public BigDecimal getTotalActualCostInAllExtracts() {
		return totalActualCostInAllExtracts;
	}

	public BigDecimal getTotalActualCostInCostDocs() {
		return totalActualCostInCostDocs;
	}

	public BigDecimal getTotalAfterTaxes() {
		return totalAfterTaxes;
	}

	public BigDecimal getTotalBeforeTaxes() {
		return totalBeforeTaxes;
	}

	public BigDecimal getTotalConditionTaxes() {
		return totalConditionTaxes;
	}

	public BigDecimal getTotalConditionsAfterTaxes() {
		return totalConditionsAfterTaxes;
	}

	public BigDecimal getTotalConditionsBeforeTaxes() {
		return totalConditionsBeforeTaxes;
	}

	public BigDecimal getTotalCost() {
		return totalCost;
	}

	public BigDecimal getTotalDueValue() {
		return totalDueValue;
	}

	public BigDecimal getTotalFines() {
		return totalFines;
	}

	public BigDecimal getTotalMaterialDiscount() {
		return totalMaterialDiscount;
	}

	public BigDecimal getTotalTax1() {
		return totalTax1;
	}

	public BigDecimal getTotalTax2() {
		return totalTax2;
	}

	public Boolean getB1() {
		return b1;
	}

	public Boolean getB2() {
		return b2;
	}

	public Boolean getB3() {
		return b3;
	}

	public Boolean getB4() {
		return b4;
	}

	public Boolean getB5() {
		return b5;
	}

	public Boolean getTaxable() {
		return taxable;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getProject() {
		return project;
	}

	public EntityReferenceData getResponsibleEngineer() {
		return responsibleEngineer;
	}

	public EntityReferenceData getResponsibleSales() {
		return responsibleSales;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public Integer getExtractsNumber() {
		return extractsNumber;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public String getType() {
		return type;
	}

	/**
	 * Setters are plain assignments with no validation, copying or change notification, so the
	 * last call wins and no order between setters is required.
	 */
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setB1(Boolean b1) {
		this.b1 = b1;
	}

	public void setB2(Boolean b2) {
		this.b2 = b2;
	}

	public void setB3(Boolean b3) {
		this.b3 = b3;
	}

	public void setB4(Boolean b4) {
		this.b4 = b4;
	}

	public void setB5(Boolean b5) {
		this.b5 = b5;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDiffExtractsCostDocsCost(BigDecimal diffExtractsCostDocsCost) {
		this.diffExtractsCostDocsCost = diffExtractsCostDocsCost;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public void setExtractsNumber(Integer extractsNumber) {
		this.extractsNumber = extractsNumber;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setNetAfterTaxes(BigDecimal netAfterTaxes) {
		this.netAfterTaxes = netAfterTaxes;
	}

	public void setNetBeforeTaxes(BigDecimal netBeforeTaxes) {
		this.netBeforeTaxes = netBeforeTaxes;
	}

	public void setNetTaxesValue(BigDecimal netTaxesValue) {
		this.netTaxesValue = netTaxesValue;
	}

	public void setProject(EntityReferenceData project) {
		this.project = project;
	}

	public void setResponsibleEngineer(EntityReferenceData responsibleEngineer) {
		this.responsibleEngineer = responsibleEngineer;
	}

	public void setResponsibleSales(EntityReferenceData responsibleSales) {
		this.responsibleSales = responsibleSales;
	}

	public void setTax1Percent(BigDecimal tax1Percent) {
		this.tax1Percent = tax1Percent;
	}

	public void setTax2Percent(BigDecimal tax2Percent) {
		this.tax2Percent = tax2Percent;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

	public void setTotalActualCostInAllExtracts(BigDecimal totalActualCostInAllExtracts) {
		this.totalActualCostInAllExtracts = totalActualCostInAllExtracts;
	}

	public void setTotalActualCostInCostDocs(BigDecimal totalActualCostInCostDocs) {
		this.totalActualCostInCostDocs = totalActualCostInCostDocs;
	}

	public void setTotalAfterTaxes(BigDecimal totalAfterTaxes) {
		this.totalAfterTaxes = totalAfterTaxes;
	}

	public void setTotalBeforeTaxes(BigDecimal totalBeforeTaxes) {
		this.totalBeforeTaxes = totalBeforeTaxes;
	}

	public void setTotalConditionTaxes(BigDecimal totalConditionTaxes) {
		this.totalConditionTaxes = totalConditionTaxes;
	}

	public void setTotalConditionsAfterTaxes(BigDecimal totalConditionsAfterTaxes) {
		this.totalConditionsAfterTaxes = totalConditionsAfterTaxes;
	}

	public void setTotalConditionsBeforeTaxes(BigDecimal totalConditionsBeforeTaxes) {
		this.totalConditionsBeforeTaxes = totalConditionsBeforeTaxes;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

	/**
	 * Not derived from the before/after totals, fines or material discount; it holds whatever the
	 * last call passed.
	 */
	public void setTotalDueValue(BigDecimal totalDueValue) {
		this.totalDueValue = totalDueValue;
	}

	public void setTotalFines(BigDecimal totalFines) {
		this.totalFines = totalFines;
	}

	public void setTotalMaterialDiscount(BigDecimal totalMaterialDiscount) {
		this.totalMaterialDiscount = totalMaterialDiscount;
	}

	public void setTotalTax1(BigDecimal totalTax1) {
		this.totalTax1 = totalTax1;
	}

	public void setTotalTax2(BigDecimal totalTax2) {
		this.totalTax2 = totalTax2;
	}

	/**
	 * Changing type does not reset or check any other field, so amounts set under one type remain
	 * after switching to another.
	 */
	public void setType(String type) {
		this.type = type;
	}

	
}
