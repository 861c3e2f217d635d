/*
 * Carries one job-order operation line. It holds quantities, prices and costs as BigDecimal, three
 * Boolean state flags, references to the operation, its unit of measure and its calculation
 * formula, and a thickText string. Unlike the term configurations, it extends no base class, so
 * these fields are its whole state. Every field is set and read through plain accessors that
 * neither compute nor validate anything.
 */
package com.alrito.modules.joborder.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOOperationValueObject implements Serializable  {

	/**
	 * None of these amounts is derived here. totalCost is not computed from unitCost and
	 * operationQty, and totalSalesPrice is not computed from salesPrice. For example, unitCost 2.5
	 * and operationQty 4 still leave totalCost null until someone sets it to 10. minSalesQty is
	 * not enforced against operationQty either.
	 */
	private BigDecimal	minSalesQty;
	private BigDecimal	operationQty;
	private BigDecimal	salesPrice;
	private BigDecimal	totalCost;
	private BigDecimal	totalSalesPrice;
	private BigDecimal	unitCost;

	/**
	 * Boolean wrappers, so each flag can be null as well as true or false. Unboxing an unset flag
	 * throws NullPointerException.
	 */
	private Boolean	executed;
	private Boolean	freeJOOperation;
	private Boolean	underProcedure;

	/**
	 * EntityReferenceData handles are stored exactly as given. Nothing here looks up or checks the
	 * referenced operation, uom or formula.
	 */
	private EntityReferenceData	calculationFormula;
	private EntityReferenceData	operation;
	private EntityReferenceData	uom;

	private String	thickText;

	/**
	 * Chains only to Object, so every field starts null, including the numeric ones. Arithmetic on
	 * a fresh instance therefore needs null checks.
	 */
	public GeneratedDTOOperationValueObject() {
		super();
	}
	public BigDecimal getMinSalesQty() {
		return this.minSalesQty;
	}

	public BigDecimal getOperationQty() {
		return this.operationQty;
	}

	public BigDecimal getSalesPrice() {
		return this.salesPrice;
	}

	public BigDecimal getTotalCost() {
		return this.totalCost;
	}

	public BigDecimal getTotalSalesPrice() {
		return this.totalSalesPrice;
	}

	public BigDecimal getUnitCost() {
		return this.unitCost;
	}

	public Boolean getExecuted() {
		return this.executed;
	}

	public Boolean getFreeJOOperation() {
		return this.freeJOOperation;
	}

	public Boolean getUnderProcedure() {
		return this.underProcedure;
	}

	public EntityReferenceData getCalculationFormula() {
		return this.calculationFormula;
	}

	public EntityReferenceData getOperation() {
		return this.operation;
	}

	public EntityReferenceData getUom() {
		return this.uom;
	}

	public String getThickText() {
		return this.thickText;
	}

	public void setCalculationFormula(EntityReferenceData calculationFormula) {
		this.calculationFormula = calculationFormula;
	}

	public void setExecuted(Boolean executed) {
		this.executed = executed;
	}

	public void setFreeJOOperation(Boolean freeJOOperation) {
		this.freeJOOperation = freeJOOperation;
	}

	public void setMinSalesQty(BigDecimal minSalesQty) {
		this.minSalesQty = minSalesQty;
	}

	public void setOperation(EntityReferenceData operation) {
		this.operation = operation;
	}

	public void setOperationQty(BigDecimal operationQty) {
		this.operationQty = operationQty;
	}

	public void setSalesPrice(BigDecimal salesPrice) {
		this.salesPrice = salesPrice;
	}

	public void setThickText(String thickText) {
		this.thickText = thickText;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

	public void setTotalSalesPrice(BigDecimal totalSalesPrice) {
		this.totalSalesPrice = totalSalesPrice;
	}

	public void setUnderProcedure(Boolean underProcedure) {
		this.underProcedure = underProcedure;
	}

	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
	}

}
