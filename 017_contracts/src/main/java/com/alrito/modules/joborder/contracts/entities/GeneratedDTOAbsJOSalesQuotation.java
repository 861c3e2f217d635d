/*
 * Holds the quotation-level data of a job-order sales document as plain properties on top of
 * DTOSalesDocument: money and quantity totals, down-payment and suggested-price figures, fifteen
 * operation slots, ten item reference slots, project and usedIn references, a delivery date and
 * several text fields. Nothing is computed or checked here. Every getter returns exactly what its
 * matching setter last stored, or null if it was never set. The class is abstract, so values live
 * in subclass instances. With PROPERTY access, JAXB reads and writes the getter and setter pairs
 * rather than the fields.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.joborder.contracts.valueobjects.DTOOperationValueObject;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * DTOAbsJOSalesQuotation
 */

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsJOSalesQuotation extends DTOSalesDocument implements Serializable{
	
	

	/**
	 * Down payment and suggested price each come as a percentage and value pair that nothing here
	 * keeps in step, so setting downPaymentPercentage to 10 leaves downPaymentValue at whatever it
	 * held before, and the caller must update both.
	 */
	private BigDecimal downPaymentPercentage;
	private BigDecimal downPaymentValue;
	private BigDecimal suggestedPricePercentage;
	private BigDecimal suggestedPriceValue;
	/**
	 * Every total is a BigDecimal that starts as null, so readers must handle null before doing
	 * arithmetic. Compare totals with compareTo rather than equals, because new
	 * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false while compareTo returns 0.
	 */
	private BigDecimal totalAccountQtyForMainLines;
	private BigDecimal totalAccountingQty;
	/**
	 * The ForMainLines fields are separate from the plain totals and no code here derives one from
	 * the other, so totalArea and totalAreaForMainLines hold whatever the code that fills them
	 * sets.
	 */
	private BigDecimal totalArea;
	private BigDecimal totalAreaForMainLines;
	private BigDecimal totalAreaWithQtyForMainLines;
	private BigDecimal totalCost;
	private BigDecimal totalMeasureQty;
	private BigDecimal totalMeasureQtyForMainLines;
	private BigDecimal totalPrices;
	private BigDecimal totalProductCost;
	private BigDecimal totalQty;
	private BigDecimal totalSalesPricesOperations;
	/**
	 * These two use a plural "totals" prefix, unlike totalPrices and totalSalesPricesOperations.
	 * Property names follow the getter names, so callers and XML must use these exact spellings.
	 */
	private BigDecimal totalsSalesItems;
	private BigDecimal totalsSalesPrices;
	/**
	 * Operations and, below, items are fixed numbered slots rather than lists. The 10 to 15 slots
	 * are declared before slot 1, but callers reach each slot only through its numbered getter and
	 * setter, so declaration order does not change which value a slot holds.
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
	/**
	 * The setter keeps the caller's DTOUserQuantity instance rather than a copy, so later changes
	 * to that object show through getQuantity.
	 */
	private DTOUserQuantity quantity;
	/**
	 * A mutable java.util.Date stored and returned by reference, so calling setTime on the
	 * returned value changes the date held here.
	 */
	private Date orderDeliveryDate;
	private EntityReferenceData item10;
	private EntityReferenceData item1;
	private EntityReferenceData item2;
	private EntityReferenceData item3;
	private EntityReferenceData item4;
	private EntityReferenceData item5;
	private EntityReferenceData item6;
	private EntityReferenceData item7;
	private EntityReferenceData item8;
	private EntityReferenceData item9;
	private EntityReferenceData project;
	private EntityReferenceData usedIn;
	/**
	 * Strings are stored exactly as given, with no trimming, parsing or length check.
	 * doubleThickness is text, not a Boolean, so any string is accepted.
	 */
	private String customerReqNumber;
	private String doubleThickness;
	private String joBarcode;
	private String joSalesType;
	private String lineWithOriginalDetailsId;
	private String operationsNotUnderProcedure;
	private String taxRegNo;
	private String termRemarks;
	
	
	
	/**
	 * Getters do no defaulting, so a total that was never set comes back as null, not zero.
	 */
	public BigDecimal getDownPaymentPercentage() {
		return downPaymentPercentage;
	}
	public BigDecimal getDownPaymentValue() {
		return downPaymentValue;
	}
	public BigDecimal getSuggestedPricePercentage() {
		return suggestedPricePercentage;
	}
	public BigDecimal getSuggestedPriceValue() {
		return suggestedPriceValue;
	}
	public BigDecimal getTotalAccountQtyForMainLines() {
		return totalAccountQtyForMainLines;
	}
	public BigDecimal getTotalAccountingQty() {
		return totalAccountingQty;
	}
	public BigDecimal getTotalArea() {
		return totalArea;
	}
	public BigDecimal getTotalAreaForMainLines() {
		return totalAreaForMainLines;
	}
	public BigDecimal getTotalAreaWithQtyForMainLines() {
		return totalAreaWithQtyForMainLines;
	}
	public BigDecimal getTotalCost() {
		return totalCost;
	}
	public BigDecimal getTotalMeasureQty() {
		return totalMeasureQty;
	}
	public BigDecimal getTotalMeasureQtyForMainLines() {
		return totalMeasureQtyForMainLines;
	}
	public BigDecimal getTotalPrices() {
		return totalPrices;
	}
	public BigDecimal getTotalProductCost() {
		return totalProductCost;
	}
	public BigDecimal getTotalQty() {
		return totalQty;
	}
	public BigDecimal getTotalSalesPricesOperations() {
		return totalSalesPricesOperations;
	}
	public BigDecimal getTotalsSalesItems() {
		return totalsSalesItems;
	}
	public BigDecimal getTotalsSalesPrices() {
		return totalsSalesPrices;
	}
	/**
	 * Operation getters run in text order (1, 10 to 15, then 2 to 9) rather than numeric order.
	 * Each one still returns its own same-numbered field.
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
	public DTOUserQuantity getQuantity() {
		return quantity;
	}
	public Date getOrderDeliveryDate() {
		return orderDeliveryDate;
	}
	/**
	 * Item getters follow the same text ordering. Each returns its own same-numbered reference, or
	 * null if the slot was never filled.
	 */
	public EntityReferenceData getItem1() {
		return item1;
	}
	public EntityReferenceData getItem10() {
		return item10;
	}
	public EntityReferenceData getItem2() {
		return item2;
	}
	public EntityReferenceData getItem3() {
		return item3;
	}
	public EntityReferenceData getItem4() {
		return item4;
	}
	public EntityReferenceData getItem5() {
		return item5;
	}
	public EntityReferenceData getItem6() {
		return item6;
	}
	public EntityReferenceData getItem7() {
		return item7;
	}
	public EntityReferenceData getItem8() {
		return item8;
	}
	public EntityReferenceData getItem9() {
		return item9;
	}
	public EntityReferenceData getProject() {
		return project;
	}
	public EntityReferenceData getUsedIn() {
		return usedIn;
	}
	public String getCustomerReqNumber() {
		return customerReqNumber;
	}
	public String getDoubleThickness() {
		return doubleThickness;
	}
	public String getJoBarcode() {
		return joBarcode;
	}
	public String getJoSalesType() {
		return joSalesType;
	}
	public String getLineWithOriginalDetailsId() {
		return lineWithOriginalDetailsId;
	}
	public String getOperationsNotUnderProcedure() {
		return operationsNotUnderProcedure;
	}
	public String getTaxRegNo() {
		return taxRegNo;
	}
	public String getTermRemarks() {
		return termRemarks;
	}
	/**
	 * Setters accept any value, including null, zero or negative amounts, without validation, and
	 * the last call wins.
	 */
	public void setCustomerReqNumber(String customerReqNumber) {
		this.customerReqNumber = customerReqNumber;
	}
	public void setDoubleThickness(String doubleThickness) {
		this.doubleThickness = doubleThickness;
	}
	public void setDownPaymentPercentage(BigDecimal downPaymentPercentage) {
		this.downPaymentPercentage = downPaymentPercentage;
	}
	public void setDownPaymentValue(BigDecimal downPaymentValue) {
		this.downPaymentValue = downPaymentValue;
	}
	/**
	 * Filling item slots out of sequence is allowed. For example, setting item3 while item1 and
	 * item2 are null leaves a gap that readers must tolerate.
	 */
	public void setItem1(EntityReferenceData item1) {
		this.item1 = item1;
	}
	public void setItem10(EntityReferenceData item10) {
		this.item10 = item10;
	}
	public void setItem2(EntityReferenceData item2) {
		this.item2 = item2;
	}
	public void setItem3(EntityReferenceData item3) {
		this.item3 = item3;
	}
	public void setItem4(EntityReferenceData item4) {
		this.item4 = item4;
	}
	public void setItem5(EntityReferenceData item5) {
		this.item5 = item5;
	}
	public void setItem6(EntityReferenceData item6) {
		this.item6 = item6;
	}
	public void setItem7(EntityReferenceData item7) {
		this.item7 = item7;
	}
	public void setItem8(EntityReferenceData item8) {
		this.item8 = item8;
	}
	public void setItem9(EntityReferenceData item9) {
		this.item9 = item9;
	}
	public void setJoBarcode(String joBarcode) {
		this.joBarcode = joBarcode;
	}
	public void setJoSalesType(String joSalesType) {
		this.joSalesType = joSalesType;
	}
	public void setLineWithOriginalDetailsId(String lineWithOriginalDetailsId) {
		this.lineWithOriginalDetailsId = lineWithOriginalDetailsId;
	}
	/**
	 * Operation setters keep the caller's DTOOperationValueObject reference, so an instance placed
	 * in two slots is shared by both.
	 */
	public void setOperation1(DTOOperationValueObject operation1) {
		this.operation1 = operation1;
	}
	public void setOperation10(DTOOperationValueObject operation10) {
		this.operation10 = operation10;
	}
	public void setOperation11(DTOOperationValueObject operation11) {
		this.operation11 = operation11;
	}
	public void setOperation12(DTOOperationValueObject operation12) {
		this.operation12 = operation12;
	}
	public void setOperation13(DTOOperationValueObject operation13) {
		this.operation13 = operation13;
	}
	public void setOperation14(DTOOperationValueObject operation14) {
		this.operation14 = operation14;
	}
	public void setOperation15(DTOOperationValueObject operation15) {
		this.operation15 = operation15;
	}
	public void setOperation2(DTOOperationValueObject operation2) {
		this.operation2 = operation2;
	}
	public void setOperation3(DTOOperationValueObject operation3) {
		this.operation3 = operation3;
	}
	public void setOperation4(DTOOperationValueObject operation4) {
		this.operation4 = operation4;
	}
	public void setOperation5(DTOOperationValueObject operation5) {
		this.operation5 = operation5;
	}
	public void setOperation6(DTOOperationValueObject operation6) {
		this.operation6 = operation6;
	}
	public void setOperation7(DTOOperationValueObject operation7) {
		this.operation7 = operation7;
	}
	public void setOperation8(DTOOperationValueObject operation8) {
		this.operation8 = operation8;
	}
	public void setOperation9(DTOOperationValueObject operation9) {
		this.operation9 = operation9;
	}
	public void setOperationsNotUnderProcedure(String operationsNotUnderProcedure) {
		this.operationsNotUnderProcedure = operationsNotUnderProcedure;
	}
	/**
	 * Passing null clears the delivery date. No check ties it to any other date.
	 */
	public void setOrderDeliveryDate(Date orderDeliveryDate) {
		this.orderDeliveryDate = orderDeliveryDate;
	}
	public void setProject(EntityReferenceData project) {
		this.project = project;
	}
	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}
	public void setSuggestedPricePercentage(BigDecimal suggestedPricePercentage) {
		this.suggestedPricePercentage = suggestedPricePercentage;
	}
	public void setSuggestedPriceValue(BigDecimal suggestedPriceValue) {
		this.suggestedPriceValue = suggestedPriceValue;
	}
	public void setTaxRegNo(String taxRegNo) {
		this.taxRegNo = taxRegNo;
	}
	public void setTermRemarks(String termRemarks) {
		this.termRemarks = termRemarks;
	}
	/**
	 * Setting one total never recomputes or checks another. For example, setTotalQty(5) leaves
	 * totalAccountingQty and totalMeasureQty unchanged.
	 */
	public void setTotalAccountQtyForMainLines(BigDecimal totalAccountQtyForMainLines) {
		this.totalAccountQtyForMainLines = totalAccountQtyForMainLines;
	}
	public void setTotalAccountingQty(BigDecimal totalAccountingQty) {
		this.totalAccountingQty = totalAccountingQty;
	}
	public void setTotalArea(BigDecimal totalArea) {
		this.totalArea = totalArea;
	}
	public void setTotalAreaForMainLines(BigDecimal totalAreaForMainLines) {
		this.totalAreaForMainLines = totalAreaForMainLines;
	}
	public void setTotalAreaWithQtyForMainLines(BigDecimal totalAreaWithQtyForMainLines) {
		this.totalAreaWithQtyForMainLines = totalAreaWithQtyForMainLines;
	}
	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}
	public void setTotalMeasureQty(BigDecimal totalMeasureQty) {
		this.totalMeasureQty = totalMeasureQty;
	}
	public void setTotalMeasureQtyForMainLines(BigDecimal totalMeasureQtyForMainLines) {
		this.totalMeasureQtyForMainLines = totalMeasureQtyForMainLines;
	}
	public void setTotalPrices(BigDecimal totalPrices) {
		this.totalPrices = totalPrices;
	}
	public void setTotalProductCost(BigDecimal totalProductCost) {
		this.totalProductCost = totalProductCost;
	}
	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}
	public void setTotalSalesPricesOperations(BigDecimal totalSalesPricesOperations) {
		this.totalSalesPricesOperations = totalSalesPricesOperations;
	}
	public void setTotalsSalesItems(BigDecimal totalsSalesItems) {
		this.totalsSalesItems = totalsSalesItems;
	}
	public void setTotalsSalesPrices(BigDecimal totalsSalesPrices) {
		this.totalsSalesPrices = totalsSalesPrices;
	}
	/**
	 * Like project, usedIn can be cleared by passing null, after which getUsedIn returns null.
	 */
	public void setUsedIn(EntityReferenceData usedIn) {
		this.usedIn = usedIn;
	}

}
