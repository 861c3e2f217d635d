/*
 * Carries one close line's data as a mutable bean: five BigDecimal amounts, a DTOGenericDimensions
 * value, five EntityReferenceData references and six strings, added to what
 * DTODetailLineWithAdditional holds. Every getter returns its field as stored and every setter
 * overwrites it, so nothing is computed, checked or defaulted here and any field stays null until
 * set. The class is abstract, so callers work through a concrete subclass. Under PROPERTY access,
 * JAXB reads and writes these values through the getter and setter pairs, not through the private
 * fields.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOOrderCloseLine extends DTODetailLineWithAdditional implements Serializable {
	/**
	 * The five amounts are independent fields: no method here relates value, actualValue,
	 * elementValue, overheadValue or indirectCostDeviation to one another, so any sum or
	 * difference among them must be kept by the code that fills the line.
	 */
	private BigDecimal actualValue;
	private BigDecimal elementValue;
	private BigDecimal indirectCostDeviation;
	private BigDecimal overheadValue;
	private BigDecimal value;
	/**
	 * The XML name of this property follows the accessor spelling getDimentions and setDimentions,
	 * so renaming either method changes the mapped name and stops existing XML from binding to it.
	 */
	private DTOGenericDimensions dimentions;
	private EntityReferenceData creditSide;
	private EntityReferenceData debtSide;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private String lotId;
	private String name;
	private String overheadCalcuationType;
	private String remarks;
	/**
	 * Held only as text; nothing in this class parses or runs it.
	 */
	private String scriptStatment;
	private String sourceLineId;

	public BigDecimal getActualValue() {
		return actualValue;
	}

	public BigDecimal getElementValue() {
		return elementValue;
	}

	public BigDecimal getIndirectCostDeviation() {
		return indirectCostDeviation;
	}

	public BigDecimal getOverheadValue() {
		return overheadValue;
	}

	public BigDecimal getValue() {
		return value;
	}

	public DTOGenericDimensions getDimentions() {
		return dimentions;
	}

	public EntityReferenceData getCreditSide() {
		return creditSide;
	}

	public EntityReferenceData getDebtSide() {
		return debtSide;
	}

	public EntityReferenceData getRef1() {
		return ref1;
	}

	public EntityReferenceData getRef2() {
		return ref2;
	}

	public EntityReferenceData getRef3() {
		return ref3;
	}

	public String getLotId() {
		return lotId;
	}

	public String getName() {
		return name;
	}

	public String getOverheadCalcuationType() {
		return overheadCalcuationType;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getScriptStatment() {
		return scriptStatment;
	}

	public String getSourceLineId() {
		return sourceLineId;
	}

	public void setActualValue(BigDecimal actualValue) {
		this.actualValue = actualValue;
	}

	public void setCreditSide(EntityReferenceData creditSide) {
		this.creditSide = creditSide;
	}

	public void setDebtSide(EntityReferenceData debtSide) {
		this.debtSide = debtSide;
	}

	/**
	 * Stores the reference it is given, without copying, so later changes to that same
	 * DTOGenericDimensions object show through this line.
	 */
	public void setDimentions(DTOGenericDimensions dimentions) {
		this.dimentions = dimentions;
	}

	public void setElementValue(BigDecimal elementValue) {
		this.elementValue = elementValue;
	}

	public void setIndirectCostDeviation(BigDecimal indirectCostDeviation) {
		this.indirectCostDeviation = indirectCostDeviation;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOverheadCalcuationType(String overheadCalcuationType) {
		this.overheadCalcuationType = overheadCalcuationType;
	}

	public void setOverheadValue(BigDecimal overheadValue) {
		this.overheadValue = overheadValue;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setScriptStatment(String scriptStatment) {
		this.scriptStatment = scriptStatment;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

}
