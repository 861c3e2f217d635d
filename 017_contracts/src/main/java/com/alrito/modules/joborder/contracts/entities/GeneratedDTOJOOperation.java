/*
 * A mutable bean for one operation record: quantity, sales price and unit cost as BigDecimal,
 * fifteen numbered Boolean flags, two entity references, a list of thickness lines and a type
 * string. Each field is reached only through a plain getter and setter pair. With
 * XmlAccessType.PROPERTY, JAXB reads and writes these pairs rather than the fields, so a property
 * without both methods drops out of the XML mapping. The class is abstract and adds no logic; a
 * concrete subclass supplies instances, and the other fields come from MasterFileDTO.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.joborder.contracts.details.DTOThicknessLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOOperation extends MasterFileDTO implements Serializable {

	/**
	 * The amounts are BigDecimal, so equals compares scale as well as value (2.0 and 2.00 differ);
	 * use compareTo when checking them. All three start null, not zero.
	 */
	private BigDecimal quantity;
	private BigDecimal salesPrice;
	private BigDecimal unitCost;
	/**
	 * Fifteen nullable flags, declared in name-sorted order (10 to 15 before 1 to 9); that order
	 * carries no meaning in this class. A null flag unboxed to boolean throws
	 * NullPointerException.
	 */
	private Boolean usedWithOperation10;
	private Boolean usedWithOperation11;
	private Boolean usedWithOperation12;
	private Boolean usedWithOperation13;
	private Boolean usedWithOperation14;
	private Boolean usedWithOperation15;
	private Boolean usedWithOperation1;
	private Boolean usedWithOperation2;
	private Boolean usedWithOperation3;
	private Boolean usedWithOperation4;
	private Boolean usedWithOperation5;
	private Boolean usedWithOperation6;
	private Boolean usedWithOperation7;
	private Boolean usedWithOperation8;
	private Boolean usedWithOperation9;
	private EntityReferenceData calculationFormula;
	private EntityReferenceData uom;
	/**
	 * Starts as an empty list, so getThicknesses never returns null on a fresh object; only
	 * setThicknesses(null) can make it null.
	 */
	private List<DTOThicknessLine> thicknesses = new ArrayList<>();
	private String operationType;

	/**
	 * Leaves every field null except thicknesses. JAXB needs a no-arg constructor like this to
	 * create instances of concrete subclasses when unmarshalling.
	 */
	public GeneratedDTOJOOperation() {
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getSalesPrice() {
		return salesPrice;
	}

	public BigDecimal getUnitCost() {
		return unitCost;
	}

	/**
	 * Returns the wrapper as stored, which is null when the flag was never set; the getters for
	 * flags 2 to 15 behave the same way.
	 */
	public Boolean getUsedWithOperation1() {
		return usedWithOperation1;
	}

	public Boolean getUsedWithOperation10() {
		return usedWithOperation10;
	}

	public Boolean getUsedWithOperation11() {
		return usedWithOperation11;
	}

	public Boolean getUsedWithOperation12() {
		return usedWithOperation12;
	}

	public Boolean getUsedWithOperation13() {
		return usedWithOperation13;
	}

	public Boolean getUsedWithOperation14() {
		return usedWithOperation14;
	}

	public Boolean getUsedWithOperation15() {
		return usedWithOperation15;
	}

	public Boolean getUsedWithOperation2() {
		return usedWithOperation2;
	}

	public Boolean getUsedWithOperation3() {
		return usedWithOperation3;
	}

	public Boolean getUsedWithOperation4() {
		return usedWithOperation4;
	}

	public Boolean getUsedWithOperation5() {
		return usedWithOperation5;
	}

	public Boolean getUsedWithOperation6() {
		return usedWithOperation6;
	}

	public Boolean getUsedWithOperation7() {
		return usedWithOperation7;
	}

	public Boolean getUsedWithOperation8() {
		return usedWithOperation8;
	}

	public Boolean getUsedWithOperation9() {
		return usedWithOperation9;
	}

	public EntityReferenceData getCalculationFormula() {
		return this.calculationFormula;
	}

	public EntityReferenceData getUom() {
		return this.uom;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing lines through it changes this
	 * object directly.
	 */
	public List<DTOThicknessLine> getThicknesses() {
		return this.thicknesses;
	}

	public String getOperationType() {
		return operationType;
	}

	public void setCalculationFormula(EntityReferenceData calculationFormula) {
		this.calculationFormula = calculationFormula;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setSalesPrice(BigDecimal salesPrice) {
		this.salesPrice = salesPrice;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show up here and the
	 * reverse. Passing null replaces the default empty list with null.
	 */
	public void setThicknesses(List<DTOThicknessLine> thicknesses) {
		this.thicknesses = thicknesses;
	}

	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
	}

	public void setUsedWithOperation1(Boolean usedWithOperation1) {
		this.usedWithOperation1 = usedWithOperation1;
	}

	public void setUsedWithOperation10(Boolean usedWithOperation10) {
		this.usedWithOperation10 = usedWithOperation10;
	}

	public void setUsedWithOperation11(Boolean usedWithOperation11) {
		this.usedWithOperation11 = usedWithOperation11;
	}

	public void setUsedWithOperation12(Boolean usedWithOperation12) {
		this.usedWithOperation12 = usedWithOperation12;
	}

	public void setUsedWithOperation13(Boolean usedWithOperation13) {
		this.usedWithOperation13 = usedWithOperation13;
	}

	public void setUsedWithOperation14(Boolean usedWithOperation14) {
		this.usedWithOperation14 = usedWithOperation14;
	}

	public void setUsedWithOperation15(Boolean usedWithOperation15) {
		this.usedWithOperation15 = usedWithOperation15;
	}

	public void setUsedWithOperation2(Boolean usedWithOperation2) {
		this.usedWithOperation2 = usedWithOperation2;
	}

	public void setUsedWithOperation3(Boolean usedWithOperation3) {
		this.usedWithOperation3 = usedWithOperation3;
	}

	public void setUsedWithOperation4(Boolean usedWithOperation4) {
		this.usedWithOperation4 = usedWithOperation4;
	}

	public void setUsedWithOperation5(Boolean usedWithOperation5) {
		this.usedWithOperation5 = usedWithOperation5;
	}

	public void setUsedWithOperation6(Boolean usedWithOperation6) {
		this.usedWithOperation6 = usedWithOperation6;
	}

	public void setUsedWithOperation7(Boolean usedWithOperation7) {
		this.usedWithOperation7 = usedWithOperation7;
	}

	public void setUsedWithOperation8(Boolean usedWithOperation8) {
		this.usedWithOperation8 = usedWithOperation8;
	}

	public void setUsedWithOperation9(Boolean usedWithOperation9) {
		this.usedWithOperation9 = usedWithOperation9;
	}

}
