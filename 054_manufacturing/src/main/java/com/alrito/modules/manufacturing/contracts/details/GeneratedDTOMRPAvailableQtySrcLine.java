/*
 * Describes one source line for available quantity as a flat, abstract, serializable bean:
 * twenty-one entity references, among them an item, a warehouse, a locator, a section, a brand,
 * five categories and ten item classes, plus a free-text quantity type. Every value is
 * independent, has no default and stays null until its setter runs. The class neither validates
 * nor derives anything, so nothing here requires any reference to be set or any two references to
 * agree.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds each property through its public getter and setter, so a new field needs both
 * accessors to appear in the XML form.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPAvailableQtySrcLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Each reference is its own property: setting category2 leaves category1 as it was, and a null
	 * reference only means no value was given.
	 */
	private EntityReferenceData brand;
	private EntityReferenceData category1;
	private EntityReferenceData category2;
	private EntityReferenceData category3;
	private EntityReferenceData category4;
	private EntityReferenceData category5;
	private EntityReferenceData criteriaDefinition;
	private EntityReferenceData invItem;
	/**
	 * itemClass10 is declared between itemClass1 and itemClass2, following a text sort of the
	 * names; the order has no effect on access, and the numbered classes are separate properties
	 * rather than a list, so an eleventh would need a new field with its own getter and setter.
	 */
	private EntityReferenceData itemClass1;
	private EntityReferenceData itemClass10;
	private EntityReferenceData itemClass2;
	private EntityReferenceData itemClass3;
	private EntityReferenceData itemClass4;
	private EntityReferenceData itemClass5;
	private EntityReferenceData itemClass6;
	private EntityReferenceData itemClass7;
	private EntityReferenceData itemClass8;
	private EntityReferenceData itemClass9;
	private EntityReferenceData locator;
	private EntityReferenceData section;
	private EntityReferenceData warehouse;

	/**
	 * A plain String, so any text or null is accepted; no set of allowed values is enforced here.
	 */
	private String qtyType;

	/**
	 * Each getter returns the stored reference itself, or null when the matching setter has not
	 * been called.
	 */
	public EntityReferenceData getBrand() {
		return this.brand;
	}

	public EntityReferenceData getCategory1() {
		return this.category1;
	}

	public EntityReferenceData getCategory2() {
		return this.category2;
	}

	public EntityReferenceData getCategory3() {
		return this.category3;
	}

	public EntityReferenceData getCategory4() {
		return this.category4;
	}

	public EntityReferenceData getCategory5() {
		return this.category5;
	}

	public EntityReferenceData getCriteriaDefinition() {
		return this.criteriaDefinition;
	}

	public EntityReferenceData getInvItem() {
		return this.invItem;
	}

	public EntityReferenceData getItemClass1() {
		return this.itemClass1;
	}

	public EntityReferenceData getItemClass10() {
		return this.itemClass10;
	}

	public EntityReferenceData getItemClass2() {
		return this.itemClass2;
	}

	public EntityReferenceData getItemClass3() {
		return this.itemClass3;
	}

	public EntityReferenceData getItemClass4() {
		return this.itemClass4;
	}

	public EntityReferenceData getItemClass5() {
		return this.itemClass5;
	}

	public EntityReferenceData getItemClass6() {
		return this.itemClass6;
	}

	public EntityReferenceData getItemClass7() {
		return this.itemClass7;
	}

	public EntityReferenceData getItemClass8() {
		return this.itemClass8;
	}

	public EntityReferenceData getItemClass9() {
		return this.itemClass9;
	}

	public EntityReferenceData getLocator() {
		return this.locator;
	}

	public EntityReferenceData getSection() {
		return this.section;
	}

	public EntityReferenceData getWarehouse() {
		return this.warehouse;
	}

	public String getQtyType() {
		return this.qtyType;
	}

	/**
	 * Setters overwrite without checks, so passing null clears a value that was set before.
	 */
	public void setBrand(EntityReferenceData brand) {
		this.brand = brand;
	}

	public void setCategory1(EntityReferenceData category1) {
		this.category1 = category1;
	}

	public void setCategory2(EntityReferenceData category2) {
		this.category2 = category2;
	}

	public void setCategory3(EntityReferenceData category3) {
		this.category3 = category3;
	}

	public void setCategory4(EntityReferenceData category4) {
		this.category4 = category4;
	}

	public void setCategory5(EntityReferenceData category5) {
		this.category5 = category5;
	}

	public void setCriteriaDefinition(EntityReferenceData criteriaDefinition) {
		this.criteriaDefinition = criteriaDefinition;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public void setItemClass1(EntityReferenceData itemClass1) {
		this.itemClass1 = itemClass1;
	}

	public void setItemClass10(EntityReferenceData itemClass10) {
		this.itemClass10 = itemClass10;
	}

	public void setItemClass2(EntityReferenceData itemClass2) {
		this.itemClass2 = itemClass2;
	}

	public void setItemClass3(EntityReferenceData itemClass3) {
		this.itemClass3 = itemClass3;
	}

	public void setItemClass4(EntityReferenceData itemClass4) {
		this.itemClass4 = itemClass4;
	}

	public void setItemClass5(EntityReferenceData itemClass5) {
		this.itemClass5 = itemClass5;
	}

	public void setItemClass6(EntityReferenceData itemClass6) {
		this.itemClass6 = itemClass6;
	}

	public void setItemClass7(EntityReferenceData itemClass7) {
		this.itemClass7 = itemClass7;
	}

	public void setItemClass8(EntityReferenceData itemClass8) {
		this.itemClass8 = itemClass8;
	}

	public void setItemClass9(EntityReferenceData itemClass9) {
		this.itemClass9 = itemClass9;
	}

	public void setLocator(EntityReferenceData locator) {
		this.locator = locator;
	}

	public void setQtyType(String qtyType) {
		this.qtyType = qtyType;
	}

	public void setSection(EntityReferenceData section) {
		this.section = section;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}
}
