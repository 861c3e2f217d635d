/*
 * Holds the fields of a raw material change document: a raw material and an alternative one,
 * from/to pairs of bill of materials and manufactured item, and detail lines. It extends
 * DocumentFileDTO, and JAXB binds each value through its getter and setter pair.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTORawMaterialChangeLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORawMaterialChangeDoc extends DocumentFileDTO implements Serializable {

	/**
	 * The references come in from/to pairs. Nothing here checks that both sides of a pair are set
	 * or that they differ.
	 */
	private EntityReferenceData altRawMaterial;
	private EntityReferenceData fromBom;
	private EntityReferenceData fromManufacturedItem;
	private EntityReferenceData rawMaterial;
	private EntityReferenceData toBom;
	private EntityReferenceData toManufacturedItem;
	/**
	 * details starts as an empty list. setDetails replaces the reference rather than copying, so
	 * the caller's list becomes this document's list.
	 */
	private List<DTORawMaterialChangeLine> details = new ArrayList<>();
	public GeneratedDTORawMaterialChangeDoc() {
		
	}

	/**
	 * Each getter returns the stored reference unchanged, null included.
	 */
	public EntityReferenceData getAltRawMaterial() {
		return altRawMaterial;
	}
	
	public EntityReferenceData getFromBom() {
		return fromBom;
	}
	
	public EntityReferenceData getFromManufacturedItem() {
		return fromManufacturedItem;
	}
	
	public EntityReferenceData getRawMaterial() {
		return rawMaterial;
	}
	
	public EntityReferenceData getToBom() {
		return toBom;
	}
	
	public EntityReferenceData getToManufacturedItem() {
		return toManufacturedItem;
	}
	
	public List<DTORawMaterialChangeLine> getDetails() {
		return details;
	}
	
	public void setAltRawMaterial(EntityReferenceData altRawMaterial) {
		this.altRawMaterial = altRawMaterial;
	}
	public void setDetails(List<DTORawMaterialChangeLine> details) {
		this.details = details;
	}
	public void setFromBom(EntityReferenceData fromBom) {
		this.fromBom = fromBom;
	}
	public void setFromManufacturedItem(EntityReferenceData fromManufacturedItem) {
		this.fromManufacturedItem = fromManufacturedItem;
	}
	public void setRawMaterial(EntityReferenceData rawMaterial) {
		this.rawMaterial = rawMaterial;
	}
	public void setToBom(EntityReferenceData toBom) {
		this.toBom = toBom;
	}
	public void setToManufacturedItem(EntityReferenceData toManufacturedItem) {
		this.toManufacturedItem = toManufacturedItem;
	}
	
}
