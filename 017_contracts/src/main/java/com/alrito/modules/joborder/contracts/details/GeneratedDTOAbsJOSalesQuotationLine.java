/*
 * Abstract, JAXB-bound sales-line DTO that extends DTOSalesLine with quantity and area figures,
 * price and cost totals, fifteen numbered operation slots, owner and term references, and a set of
 * string codes, remarks and a JSON text. Each getter returns its field and each setter stores the
 * value as given; none computes, rounds or checks anything. Totals such as salesTotal or
 * totalUnitPrice are therefore whatever the filling code last set, and they may disagree with the
 * quantities. Because JAXB uses PROPERTY access, each getter/setter pair defines one XML element,
 * and the fifteen slots travel as fifteen separate properties rather than a list.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.joborder.contracts.valueobjects.DTOOperationValueObject;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable extends to every field, so Java serialization of a line also writes its operation
 * value objects and entity references. PROPERTY access binds through the accessor pairs below, so
 * renaming one side breaks that property.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsJOSalesQuotationLine extends DTOSalesLine implements Serializable {

	/**
	 * Quantity and money fields are BigDecimal and start as null, not zero, so arithmetic on them
	 * needs a null check first. BigDecimal.equals also compares scale, so 1.0 and 1.00 are not
	 * equal, while compareTo treats them as equal.
	 */
	private BigDecimal accountingQty;
	private BigDecimal area;
	private BigDecimal areaWithQty;
	private BigDecimal joOperationsCost;
	private BigDecimal minSalesQty;
	private BigDecimal salesTotal;
	private BigDecimal totalSalesPriceOperations;
	private BigDecimal totalUnitPrice;
	/**
	 * A Boolean wrapper, so the flag has three states: true, false, or null when never set.
	 */
	private Boolean minSalesMultiples;
	/**
	 * Fifteen independent slots with no array or count behind them. A slot left unset stays null
	 * and nothing here requires the filled ones to be contiguous, so readers must check each slot
	 * for null. Adding a sixteenth slot means a new field plus a getter and setter pair.
	 */
	private DTOOperationValueObject operation10;
	private DTOOperationValueObject operation11;
	private DTOOperationValueObject operation12;
	private DTOOperationValueObject operation13;
	private DTOOperationValueObject operation14;
	private DTOOperationValueObject operation15;
	private DTOOperationValueObject operation1;
	private DTOOperationValueObject operation2;
	private DTOOperationValueObject operation3;
	private DTOOperationValueObject operation4;
	private DTOOperationValueObject operation5;
	private DTOOperationValueObject operation6;
	private DTOOperationValueObject operation7;
	private DTOOperationValueObject operation8;
	private DTOOperationValueObject operation9;
	private EntityReferenceData owner;
	private EntityReferenceData standardTerm;
	/**
	 * An Integer wrapper, so it is null when never set, and unboxing it to int then throws
	 * NullPointerException.
	 */
	private Integer serialLineNumber;
	private String damageReason;
	private String damageType;
	private String joLineCode;
	private String joSalesType;
	private String lineOperations;
	private String lineType;
	private String lineWithOriginalDetailsId;
	/**
	 * Held as a plain String; this class neither parses nor validates it, so malformed JSON is
	 * stored and returned unchanged.
	 */
	private String originalLinesJSON;
	private String specificCode;
	private String termCode;
	private String termRemarks;

	public BigDecimal getAccountingQty() {
		return accountingQty;
	}

	public BigDecimal getArea() {
		return area;
	}

	public BigDecimal getAreaWithQty() {
		return areaWithQty;
	}
	public BigDecimal getJoOperationsCost() {
		return joOperationsCost;
	}

	public BigDecimal getMinSalesQty() {
		return minSalesQty;
	}

	public BigDecimal getSalesTotal() {
		return salesTotal;
	}

	public BigDecimal getTotalSalesPriceOperations() {
		return totalSalesPriceOperations;
	}
	public BigDecimal getTotalUnitPrice() {
		return totalUnitPrice;
	}
	public Boolean getMinSalesMultiples() {
		return minSalesMultiples;
	}

	/**
	 * Returns the stored object itself, not a copy, so changes made through it alter this line.
	 */
	public DTOOperationValueObject getOperation1() {
		return operation1;
	}

	public DTOOperationValueObject getOperation10() {
		return operation10;
	}

	public DTOOperationValueObject getOperation11() {
		return operation11;
	}

	public DTOOperationValueObject getOperation12() {
		return operation12;
	}
	
	public DTOOperationValueObject getOperation13() {
		return operation13;
	}

	public DTOOperationValueObject getOperation14() {
		return operation14;
	}

	public DTOOperationValueObject getOperation15() {
		return operation15;
	}

	public DTOOperationValueObject getOperation2() {
		return operation2;
	}

	public DTOOperationValueObject getOperation3() {
		return operation3;
	}

	public DTOOperationValueObject getOperation4() {
		return operation4;
	}

	public DTOOperationValueObject getOperation5() {
		return operation5;
	}

	public DTOOperationValueObject getOperation6() {
		return operation6;
	}

	public DTOOperationValueObject getOperation7() {
		return operation7;
	}

	public DTOOperationValueObject getOperation8() {
		return operation8;
	}

	public DTOOperationValueObject getOperation9() {
		return operation9;
	}

	public EntityReferenceData getOwner() {
		return owner;
	}

	public EntityReferenceData getStandardTerm() {
		return standardTerm;
	}

	public Integer getSerialLineNumber() {
		return serialLineNumber;
	}
	public String getDamageReason() {
		return damageReason;
	}

	public String getDamageType() {
		return damageType;
	}

	public String getJoLineCode() {
		return joLineCode;
	}

	public String getJoSalesType() {
		return joSalesType;
	}

	public String getLineOperations() {
		return lineOperations;
	}
	
	public String getLineType() {
		return lineType;
	}
	
	public String getLineWithOriginalDetailsId() {
		return lineWithOriginalDetailsId;
	}

	public String getOriginalLinesJSON() {
		return originalLinesJSON;
	}

	public String getSpecificCode() {
		return specificCode;
	}

	public String getTermCode() {
		return termCode;
	}
	public String getTermRemarks() {
		return termRemarks;
	}
	
	/**
	 * Property accountingQty.
	 */
	public void setAccountingQty(BigDecimal accountingQty) {
		// No validation is done here: null, negative and zero values are all stored as given.
		this.accountingQty = accountingQty;
	}
	/**
	 * Property area.
	 */
	public void setArea(BigDecimal area) {
		this.area = area;
	}
	/**
	 * Property areaWithQty.
	 */
	public void setAreaWithQty(BigDecimal areaWithQty) {
		this.areaWithQty = areaWithQty;
	}
	/**
	 * Property damageReason.
	 */
	public void setDamageReason(String damageReason) {
		this.damageReason = damageReason;
	}
	/**
	 * Property damageType.
	 */
	public void setDamageType(String damageType) {
		this.damageType = damageType;
	}
	/**
	 * Property joLineCode.
	 */
	public void setJoLineCode(String joLineCode) {
		this.joLineCode = joLineCode;
	}
	/**
	 * Property joOperationsCost.
	 */
	public void setJoOperationsCost(BigDecimal joOperationsCost) {
		this.joOperationsCost = joOperationsCost;
	}
	/**
	 * Property joSalesType.
	 */
	public void setJoSalesType(String joSalesType) {
		this.joSalesType = joSalesType;
	}
	/**
	 * Property lineOperations.
	 */
	public void setLineOperations(String lineOperations) {
		this.lineOperations = lineOperations;
	}
	
	/**
	 * A plain assignment like every other setter; any string, including null, replaces the
	 * previous line type.
	 */
	public void setLineType(String lineType) {
		this.lineType = lineType;
	}
	
	/**
	 * Property lineWithOriginalDetailsId.
	 */
	public void setLineWithOriginalDetailsId(String lineWithOriginalDetailsId) {
		this.lineWithOriginalDetailsId = lineWithOriginalDetailsId;
	}
	/**
	 * Property minSalesMultiples.
	 */
	public void setMinSalesMultiples(Boolean minSalesMultiples) {
		this.minSalesMultiples = minSalesMultiples;
	}
	/**
	 * Property minSalesQty.
	 */
	public void setMinSalesQty(BigDecimal minSalesQty) {
		this.minSalesQty = minSalesQty;
	}
	/**
	 * Property operation1.
	 */
	public void setOperation1(DTOOperationValueObject operation1) {
		// Replaces this slot's object reference; passing null clears the slot, and the other
		// fourteen slots are left untouched.
		this.operation1 = operation1;
	}
	/**
	 * Property operation10.
	 */
	public void setOperation10(DTOOperationValueObject operation10) {
		this.operation10 = operation10;
	}
	/**
	 * Property operation11.
	 */
	public void setOperation11(DTOOperationValueObject operation11) {
		this.operation11 = operation11;
	}
	/**
	 * Property operation12.
	 */
	public void setOperation12(DTOOperationValueObject operation12) {
		this.operation12 = operation12;
	}
	/**
	 * Property operation13.
	 */
	public void setOperation13(DTOOperationValueObject operation13) {
		this.operation13 = operation13;
	}
	/**
	 * Property operation14.
	 */
	public void setOperation14(DTOOperationValueObject operation14) {
		this.operation14 = operation14;
	}
	/**
	 * Property operation15.
	 */
	public void setOperation15(DTOOperationValueObject operation15) {
		this.operation15 = operation15;
	}
	/**
	 * Property operation2.
	 */
	public void setOperation2(DTOOperationValueObject operation2) {
		this.operation2 = operation2;
	}
	/**
	 * Property operation3.
	 */
	public void setOperation3(DTOOperationValueObject operation3) {
		this.operation3 = operation3;
	}
	/**
	 * Property operation4.
	 */
	public void setOperation4(DTOOperationValueObject operation4) {
		this.operation4 = operation4;
	}
	/**
	 * Property operation5.
	 */
	public void setOperation5(DTOOperationValueObject operation5) {
		this.operation5 = operation5;
	}
	/**
	 * Property operation6.
	 */
	public void setOperation6(DTOOperationValueObject operation6) {
		this.operation6 = operation6;
	}
	/**
	 * Property operation7.
	 */
	public void setOperation7(DTOOperationValueObject operation7) {
		this.operation7 = operation7;
	}
	/**
	 * Property operation8.
	 */
	public void setOperation8(DTOOperationValueObject operation8) {
		this.operation8 = operation8;
	}
	/**
	 * Property operation9.
	 */
	public void setOperation9(DTOOperationValueObject operation9) {
		this.operation9 = operation9;
	}
	/**
	 * Property originalLinesJSON.
	 */
	public void setOriginalLinesJSON(String originalLinesJSON) {
		this.originalLinesJSON = originalLinesJSON;
	}
	/**
	 * Property owner.
	 */
	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}
	/**
	 * Property salesTotal.
	 */
	public void setSalesTotal(BigDecimal salesTotal) {
		// salesTotal is not recomputed from quantity or price; it holds exactly the value passed
		// here until it is set again.
		this.salesTotal = salesTotal;
	}
	/**
	 * Property serialLineNumber.
	 */
	public void setSerialLineNumber(Integer serialLineNumber) {
		// Any Integer is accepted, including null, zero or a negative number, and uniqueness
		// across lines is not checked here.
		this.serialLineNumber = serialLineNumber;
	}
	/**
	 * Property specificCode.
	 */
	public void setSpecificCode(String specificCode) {
		this.specificCode = specificCode;
	}
	/**
	 * Property standardTerm.
	 */
	public void setStandardTerm(EntityReferenceData standardTerm) {
		// Stores only the reference object; termCode and termRemarks are separate fields, and this
		// setter does not fill them from it.
		this.standardTerm = standardTerm;
	}
	/**
	 * Property termCode.
	 */
	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}
	/**
	 * Property termRemarks.
	 */
	public void setTermRemarks(String termRemarks) {
		this.termRemarks = termRemarks;
	}
	/**
	 * Property totalSalesPriceOperations.
	 */
	public void setTotalSalesPriceOperations(BigDecimal totalSalesPriceOperations) {
		this.totalSalesPriceOperations = totalSalesPriceOperations;
	}
	
	/**
	 * Like salesTotal, the value is stored as given with no rounding or scale change, so the
	 * caller's BigDecimal scale carries through to the getter and to serialized output.
	 */
	public void setTotalUnitPrice(BigDecimal totalUnitPrice) {
		this.totalUnitPrice = totalUnitPrice;
	}
}
