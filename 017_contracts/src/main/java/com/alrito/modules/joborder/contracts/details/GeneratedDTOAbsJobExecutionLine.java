/*
 * Abstract, JAXB-bound execution line that extends DTOBasicSCDocumentLine with quantity and area
 * figures, executed and remaining counts (both direct and from operations), a single operation
 * plus fifteen numbered operation slots, a sales order reference and three string codes. Every
 * accessor only reads or writes its own field, so no value is derived here: remainingQty is not
 * reduced when executedQty rises, and operationsNumber is not counted from the filled slots. Code
 * that fills a line must therefore set each related figure itself. Code that reads one figure must
 * not assume the others agree with it.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.joborder.contracts.valueobjects.DTOOperationValueObject;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * PROPERTY access binds XML through the accessor pairs. Serializable carries every referenced
 * operation and entity object into Java serialization along with the line.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsJobExecutionLine extends DTOBasicSCDocumentLine implements Serializable {

	private BigDecimal accountingQty;
	private BigDecimal area;
	private BigDecimal areaWithQty;
	/**
	 * Executed and remaining quantities are stored side by side with no link between them. For
	 * example, setting executedQty to 4 on a line whose remainingQty is 10 leaves remainingQty at
	 * 10 until it is set too.
	 */
	private BigDecimal executedQty;
	private BigDecimal executedQtyFromOperations;
	/**
	 * A count held as BigDecimal, so it may carry a fraction or a scale. It is null until set and
	 * is not kept in step with how many of operation1 to operation15 are non-null.
	 */
	private BigDecimal operationsNumber;
	private BigDecimal remainingQty;
	private BigDecimal remainingQtyFromOperations;
	/**
	 * The numbered slots are separate fields with no list behind them. Unset ones stay null and
	 * filled ones need not be contiguous, so each must be tested before use.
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
	 * This field is separate from the numbered slots. Setting it does not fill operation1 or any
	 * other slot, and setting a slot does not change it.
	 */
	private DTOOperationValueObject operation;
	/**
	 * A reference object, while sourceOrderLine below is a plain string. The two are set
	 * independently and nothing checks that they point at the same order.
	 */
	private EntityReferenceData salesOrder;
	private String sourceOrderLine;
	private String specificCode;
	private String standNumber;
	

	public BigDecimal getAccountingQty() {
		return accountingQty;
	}

	public BigDecimal getArea() {
		return area;
	}

	public BigDecimal getAreaWithQty() {
		return areaWithQty;
	}

	public BigDecimal getExecutedQty() {
		return executedQty;
	}

	public BigDecimal getExecutedQtyFromOperations() {
		return executedQtyFromOperations;
	}

	public BigDecimal getOperationsNumber() {
		return operationsNumber;
	}

	public BigDecimal getRemainingQty() {
		return remainingQty;
	}

	public BigDecimal getRemainingQtyFromOperations() {
		return remainingQtyFromOperations;
	}

	/**
	 * Returns the stored object itself, so edits made through the returned value change this line.
	 */
	public DTOOperationValueObject getOperation() {
		return operation;
	}
	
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

	public EntityReferenceData getSalesOrder() {
		return salesOrder;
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

	public String getSourceOrderLine() {
		return sourceOrderLine;
	}

	public String getSpecificCode() {
		return specificCode;
	}
	
	public String getStandNumber() {
		return standNumber;
	}
	/**
	 * Property accountingQty.
	 */
	public void setAccountingQty(BigDecimal accountingQty) {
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
	 * Property executedQty.
	 */
	public void setExecutedQty(BigDecimal executedQty) {
		// Stores the value as given: negative and zero values are not rejected, and no other
		// quantity field changes.
		this.executedQty = executedQty;
	}
	/**
	 * Property executedQtyFromOperations.
	 */
	public void setExecutedQtyFromOperations(BigDecimal executedQtyFromOperations) {
		this.executedQtyFromOperations = executedQtyFromOperations;
	}
	/**
	 * Property operation.
	 */
	public void setOperation(DTOOperationValueObject operation) {
		this.operation = operation;
	}
	/**
	 * Property operation1.
	 */
	public void setOperation1(DTOOperationValueObject operation1) {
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
	 * Property operationsNumber.
	 */
	public void setOperationsNumber(BigDecimal operationsNumber) {
		this.operationsNumber = operationsNumber;
	}
	/**
	 * Property remainingQty.
	 */
	public void setRemainingQty(BigDecimal remainingQty) {
		// Replaces only remainingQty; executedQty and remainingQtyFromOperations keep their old
		// values. For example, a line with executedQty 4 and remainingQty 6 that gets
		// setRemainingQty(2) then reports 4 and 2.
		this.remainingQty = remainingQty;
	}
	/**
	 * Property remainingQtyFromOperations.
	 */
	public void setRemainingQtyFromOperations(BigDecimal remainingQtyFromOperations) {
		this.remainingQtyFromOperations = remainingQtyFromOperations;
	}
	/**
	 * Property salesOrder.
	 */
	public void setSalesOrder(EntityReferenceData salesOrder) {
		this.salesOrder = salesOrder;
	}
	/**
	 * Property sourceOrderLine.
	 */
	public void setSourceOrderLine(String sourceOrderLine) {
		this.sourceOrderLine = sourceOrderLine;
	}
	/**
	 * Property specificCode.
	 */
	public void setSpecificCode(String specificCode) {
		this.specificCode = specificCode;
	}
	/**
	 * Property standNumber.
	 */
	public void setStandNumber(String standNumber) {
		// Any string, including empty or null, is stored as given.
		this.standNumber = standNumber;
	}
	
}
