/*
 * Mutable data holder for a production-stage line: finished and material quantities, plus
 * references to an item, a section, a corrugatingFactor, a corrugatingType and ten numbered item
 * classes. Every member is an object reference with a plain getter/setter pair and no checks, so
 * nulls are accepted. Nothing links the two quantities or the references to one another. JAXB
 * binds each pair by property access, so XML names follow the accessor names, from itemClass1
 * through itemClass10.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsCRTNProductionStageLine extends DTODetailLineWithAdditional implements Serializable {
	/**
	 * finishedQty and materialQty are separate DTORawQuantity values; no method here compares them
	 * or derives one from the other.
	 */
	private DTORawQuantity finishedQty;
	private DTORawQuantity materialQty;
	private com.alrito.common.flatobjects.EntityReferenceData corrugatingFactor;
	private com.alrito.common.flatobjects.EntityReferenceData corrugatingType;
	/**
	 * item is an EntityReferenceData, as in the planning item line, not the DTOInvItemRef of the
	 * aggregate production order lines.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData item;
	/**
	 * itemClass10 is declared before itemClass1 because the fields are sorted as text. The number
	 * is only part of each name, and each getItemClassN/setItemClassN pair touches only its own
	 * field, so code that addresses the classes by index has to map the number to the matching
	 * accessor itself.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData itemClass10;
	private com.alrito.common.flatobjects.EntityReferenceData itemClass1;
	private com.alrito.common.flatobjects.EntityReferenceData itemClass2;
	private com.alrito.common.flatobjects.EntityReferenceData itemClass3;
	private com.alrito.common.flatobjects.EntityReferenceData itemClass4;
	private com.alrito.common.flatobjects.EntityReferenceData itemClass5;
	private com.alrito.common.flatobjects.EntityReferenceData itemClass6;
	private com.alrito.common.flatobjects.EntityReferenceData itemClass7;
	private com.alrito.common.flatobjects.EntityReferenceData itemClass8;
	private com.alrito.common.flatobjects.EntityReferenceData itemClass9;
	/**
	 * section, like the other references, is stored as the caller's own object, and the getter
	 * returns that same instance, so edits made through it show in this line.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData section;

	/**
	 * The constructor sets nothing, so a new line has all sixteen members null.
	 */
	public GeneratedDTOAbsCRTNProductionStageLine() {
	}

	public DTORawQuantity getFinishedQty() {
		return this.finishedQty;
	}

	public DTORawQuantity getMaterialQty() {
		return this.materialQty;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCorrugatingFactor() {
		return this.corrugatingFactor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCorrugatingType() {
		return this.corrugatingType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItem() {
		return this.item;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItemClass1() {
		return this.itemClass1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItemClass10() {
		return this.itemClass10;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItemClass2() {
		return this.itemClass2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItemClass3() {
		return this.itemClass3;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItemClass4() {
		return this.itemClass4;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItemClass5() {
		return this.itemClass5;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItemClass6() {
		return this.itemClass6;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItemClass7() {
		return this.itemClass7;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItemClass8() {
		return this.itemClass8;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItemClass9() {
		return this.itemClass9;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSection() {
		return this.section;
	}

	/**
	 * Each setter replaces its stored reference outright; passing null clears it, and the getter
	 * then returns null.
	 */
	public void setCorrugatingFactor(final com.alrito.common.flatobjects.EntityReferenceData corrugatingFactor) {
		this.corrugatingFactor = corrugatingFactor;
	}

	public void setCorrugatingType(final com.alrito.common.flatobjects.EntityReferenceData corrugatingType) {
		this.corrugatingType = corrugatingType;
	}

	/**
	 * setFinishedQty changes only finishedQty; materialQty keeps whatever it held before.
	 */
	public void setFinishedQty(final DTORawQuantity finishedQty) {
		this.finishedQty = finishedQty;
	}

	public void setItem(final com.alrito.common.flatobjects.EntityReferenceData item) {
		this.item = item;
	}

	public void setItemClass1(final com.alrito.common.flatobjects.EntityReferenceData itemClass1) {
		this.itemClass1 = itemClass1;
	}

	public void setItemClass10(final com.alrito.common.flatobjects.EntityReferenceData itemClass10) {
		this.itemClass10 = itemClass10;
	}

	public void setItemClass2(final com.alrito.common.flatobjects.EntityReferenceData itemClass2) {
		this.itemClass2 = itemClass2;
	}

	public void setItemClass3(final com.alrito.common.flatobjects.EntityReferenceData itemClass3) {
		this.itemClass3 = itemClass3;
	}

	public void setItemClass4(final com.alrito.common.flatobjects.EntityReferenceData itemClass4) {
		this.itemClass4 = itemClass4;
	}

	public void setItemClass5(final com.alrito.common.flatobjects.EntityReferenceData itemClass5) {
		this.itemClass5 = itemClass5;
	}

	public void setItemClass6(final com.alrito.common.flatobjects.EntityReferenceData itemClass6) {
		this.itemClass6 = itemClass6;
	}

	public void setItemClass7(final com.alrito.common.flatobjects.EntityReferenceData itemClass7) {
		this.itemClass7 = itemClass7;
	}

	public void setItemClass8(final com.alrito.common.flatobjects.EntityReferenceData itemClass8) {
		this.itemClass8 = itemClass8;
	}

	public void setItemClass9(final com.alrito.common.flatobjects.EntityReferenceData itemClass9) {
		this.itemClass9 = itemClass9;
	}

	public void setMaterialQty(final DTORawQuantity materialQty) {
		this.materialQty = materialQty;
	}

	public void setSection(final com.alrito.common.flatobjects.EntityReferenceData section) {
		this.section = section;
	}
}
