/*
 * Describes one bill-of-materials line on top of the filter flags inherited from
 * DTOAbstractAssemblyBOMLine. It holds the component and item references, the warehouse and
 * locator to issue from, the assembled quantity and unit, a quantities object and measures, and
 * the chosen color, size and revision with display names. Every member is a plain JAXB-bound
 * getter or setter. No method here computes, converts or validates anything, so consistency
 * between fields rests entirely on the code that fills the line.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOBOMLineQuantities;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAssemblyBOMLine extends DTOAbstractAssemblyBOMLine implements Serializable {

	/**
	 * Stored apart from assembledUOM, and nothing here converts between units, so the number only
	 * makes sense together with that unit reference.
	 */
	private BigDecimal assembledQty;
	private EntityReferenceData assembledUOM;
	/**
	 * Codes and display names are separate fields, as are size with sizeName and revisionId with
	 * revisionName; setting one never updates its partner, so both must be set together to stay in
	 * step.
	 */
	private String color;
	private String colorName;
	/**
	 * component and item are two independent references; the class neither requires one of them
	 * nor relates them to each other.
	 */
	private EntityReferenceData component;
	private EntityReferenceData issueLocator;
	private EntityReferenceData issueWarehouse;
	private EntityReferenceData item;
	private EntityReferenceData materialClassification;
	private DTOMeasures measures;
	private DTOBOMLineQuantities quantities;
	/**
	 * Boxed flag that may be null. Setting it changes no stored quantity here: assembledQty and
	 * the quantities object are kept exactly as given.
	 */
	private Boolean quantityAlwaysInteger;
	private String revisionId;
	private String revisionName;
	private String size;
	private String sizeName;
	/**
	 * Holds only an entity reference, so no nested BOM content is carried inside this object.
	 */
	private EntityReferenceData subAssemblyBom;

	public BigDecimal getAssembledQty() {
		return assembledQty;
	}

	public void setAssembledQty(BigDecimal assembledQty) {
		this.assembledQty = assembledQty;
	}

	public EntityReferenceData getAssembledUOM() {
		return assembledUOM;
	}

	public void setAssembledUOM(EntityReferenceData assembledUOM) {
		this.assembledUOM = assembledUOM;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public EntityReferenceData getComponent() {
		return component;
	}

	public void setComponent(EntityReferenceData component) {
		this.component = component;
	}

	public EntityReferenceData getIssueLocator() {
		return issueLocator;
	}

	public void setIssueLocator(EntityReferenceData issueLocator) {
		this.issueLocator = issueLocator;
	}

	public EntityReferenceData getIssueWarehouse() {
		return issueWarehouse;
	}

	public void setIssueWarehouse(EntityReferenceData issueWarehouse) {
		this.issueWarehouse = issueWarehouse;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public EntityReferenceData getMaterialClassification() {
		return materialClassification;
	}

	public void setMaterialClassification(EntityReferenceData materialClassification) {
		this.materialClassification = materialClassification;
	}

	public DTOMeasures getMeasures() {
		return measures;
	}

	public void setMeasures(DTOMeasures measures) {
		this.measures = measures;
	}

	public DTOBOMLineQuantities getQuantities() {
		return quantities;
	}

	public void setQuantities(DTOBOMLineQuantities quantities) {
		this.quantities = quantities;
	}

	public Boolean getQuantityAlwaysInteger() {
		return quantityAlwaysInteger;
	}

	public void setQuantityAlwaysInteger(Boolean quantityAlwaysInteger) {
		this.quantityAlwaysInteger = quantityAlwaysInteger;
	}

	public String getRevisionId() {
		return revisionId;
	}

	public void setRevisionId(String revisionId) {
		this.revisionId = revisionId;
	}

	public String getRevisionName() {
		return revisionName;
	}

	public void setRevisionName(String revisionName) {
		this.revisionName = revisionName;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public EntityReferenceData getSubAssemblyBom() {
		return subAssemblyBom;
	}

	public void setSubAssemblyBom(EntityReferenceData subAssemblyBom) {
		this.subAssemblyBom = subAssemblyBom;
	}
}
