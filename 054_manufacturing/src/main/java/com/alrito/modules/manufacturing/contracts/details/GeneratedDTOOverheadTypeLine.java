/*
 * Describes one overhead type line as a mutable bean: a BigDecimal value, a DTOGenericDimensions
 * value, fifteen EntityReferenceData references and three strings, added to the
 * DTODetailLineWithAdditional base. Getters return fields as stored and setters overwrite them
 * without checks, so every field starts null and nothing is derived. It has value, dimentions,
 * creditSide, debtSide, name, overheadCalcuationType and scriptStatment with the same names and
 * types as the close line type, though neither class extends the other, so those fields are
 * declared twice and changes to one class do not carry over to the other.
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
abstract public class GeneratedDTOOverheadTypeLine extends DTODetailLineWithAdditional implements Serializable {
	private BigDecimal value;
	private DTOGenericDimensions dimentions;
	private EntityReferenceData creditSide;
	private EntityReferenceData debtSide;
	private EntityReferenceData finishedProduct;
	/**
	 * The ten fpItemClass references are independent slots; nothing here requires them to be
	 * filled in order or to be distinct, and each may stay null.
	 */
	private EntityReferenceData fpItemClass10;
	private EntityReferenceData fpItemClass1;
	private EntityReferenceData fpItemClass2;
	private EntityReferenceData fpItemClass3;
	private EntityReferenceData fpItemClass4;
	private EntityReferenceData fpItemClass5;
	private EntityReferenceData fpItemClass6;
	private EntityReferenceData fpItemClass7;
	private EntityReferenceData fpItemClass8;
	private EntityReferenceData fpItemClass9;
	private EntityReferenceData fpSection;
	private EntityReferenceData invItem;
	private String name;
	private String overheadCalcuationType;
	/**
	 * Kept as plain text, as on the close line; nothing in this class parses or evaluates it.
	 */
	private String scriptStatment;

	/**
	 * Returns the stored BigDecimal unchanged, or null if it was never set; no default of zero is
	 * supplied.
	 */
	public BigDecimal getValue() {
		return value;
	}

	/**
	 * Accessor names keep the spelling Dimentions, and PROPERTY access takes the XML name from
	 * them, so renaming breaks binding of existing XML for this line.
	 */
	public DTOGenericDimensions getDimentions() {
		return dimentions;
	}

	public EntityReferenceData getCreditSide() {
		return creditSide;
	}

	public EntityReferenceData getDebtSide() {
		return debtSide;
	}

	public EntityReferenceData getFinishedProduct() {
		return finishedProduct;
	}

	public EntityReferenceData getFpItemClass1() {
		return fpItemClass1;
	}

	public EntityReferenceData getFpItemClass10() {
		return fpItemClass10;
	}

	public EntityReferenceData getFpItemClass2() {
		return fpItemClass2;
	}

	public EntityReferenceData getFpItemClass3() {
		return fpItemClass3;
	}

	public EntityReferenceData getFpItemClass4() {
		return fpItemClass4;
	}

	public EntityReferenceData getFpItemClass5() {
		return fpItemClass5;
	}

	public EntityReferenceData getFpItemClass6() {
		return fpItemClass6;
	}

	public EntityReferenceData getFpItemClass7() {
		return fpItemClass7;
	}

	public EntityReferenceData getFpItemClass8() {
		return fpItemClass8;
	}

	public EntityReferenceData getFpItemClass9() {
		return fpItemClass9;
	}

	public EntityReferenceData getFpSection() {
		return fpSection;
	}

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public String getName() {
		return name;
	}

	public String getOverheadCalcuationType() {
		return overheadCalcuationType;
	}

	public String getScriptStatment() {
		return scriptStatment;
	}

	/**
	 * creditSide and debtSide are set independently; nothing stops both from naming the same
	 * reference or leaving one null.
	 */
	public void setCreditSide(EntityReferenceData creditSide) {
		this.creditSide = creditSide;
	}

	public void setDebtSide(EntityReferenceData debtSide) {
		this.debtSide = debtSide;
	}

	public void setDimentions(DTOGenericDimensions dimentions) {
		this.dimentions = dimentions;
	}

	public void setFinishedProduct(EntityReferenceData finishedProduct) {
		this.finishedProduct = finishedProduct;
	}

	public void setFpItemClass1(EntityReferenceData fpItemClass1) {
		this.fpItemClass1 = fpItemClass1;
	}

	public void setFpItemClass10(EntityReferenceData fpItemClass10) {
		this.fpItemClass10 = fpItemClass10;
	}

	public void setFpItemClass2(EntityReferenceData fpItemClass2) {
		this.fpItemClass2 = fpItemClass2;
	}

	public void setFpItemClass3(EntityReferenceData fpItemClass3) {
		this.fpItemClass3 = fpItemClass3;
	}

	public void setFpItemClass4(EntityReferenceData fpItemClass4) {
		this.fpItemClass4 = fpItemClass4;
	}

	public void setFpItemClass5(EntityReferenceData fpItemClass5) {
		this.fpItemClass5 = fpItemClass5;
	}

	public void setFpItemClass6(EntityReferenceData fpItemClass6) {
		this.fpItemClass6 = fpItemClass6;
	}

	public void setFpItemClass7(EntityReferenceData fpItemClass7) {
		this.fpItemClass7 = fpItemClass7;
	}

	public void setFpItemClass8(EntityReferenceData fpItemClass8) {
		this.fpItemClass8 = fpItemClass8;
	}

	public void setFpItemClass9(EntityReferenceData fpItemClass9) {
		this.fpItemClass9 = fpItemClass9;
	}

	public void setFpSection(EntityReferenceData fpSection) {
		this.fpSection = fpSection;
	}

	/**
	 * Overwrites the previous reference; the old one is simply dropped.
	 */
	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOverheadCalcuationType(String overheadCalcuationType) {
		this.overheadCalcuationType = overheadCalcuationType;
	}

	public void setScriptStatment(String scriptStatment) {
		this.scriptStatment = scriptStatment;
	}

	/**
	 * Accepts any BigDecimal, including null, zero or negative, with no scale or rounding applied.
	 */
	public void setValue(BigDecimal value) {
		this.value = value;
	}

}
