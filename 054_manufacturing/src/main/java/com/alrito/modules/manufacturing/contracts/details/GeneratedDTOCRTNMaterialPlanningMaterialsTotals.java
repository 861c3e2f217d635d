/*
 * Holds one totals line of material-planning data as an abstract bean bound by JAXB. It keeps a
 * raw quantity, two item-class references and a box text, each in a private field behind a getter
 * and setter pair.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB reads and writes through the getter and setter pairs rather than the
 * fields, so renaming one of them renames or drops its XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNMaterialPlanningMaterialsTotals extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * All four fields stay null until set.
	 */
	private DTORawQuantity quantity;
	private EntityReferenceData itemClass1;
	private EntityReferenceData itemClass2;
	private String box;

	public DTORawQuantity getQuantity() {
		return quantity;
	}

	public EntityReferenceData getItemClass1() {
		return itemClass1;
	}

	public EntityReferenceData getItemClass2() {
		return itemClass2;
	}

	public String getBox() {
		return this.box;
	}

	public void setBox(String box) {
		this.box = box;
	}

	public void setItemClass1(EntityReferenceData itemClass1) {
		this.itemClass1 = itemClass1;
	}

	public void setItemClass2(EntityReferenceData itemClass2) {
		this.itemClass2 = itemClass2;
	}

	public void setQuantity(DTORawQuantity quantity) {
		this.quantity = quantity;
	}

	
}
