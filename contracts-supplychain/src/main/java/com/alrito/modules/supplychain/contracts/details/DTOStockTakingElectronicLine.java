/*
 * Line for an electronic stock taking that records one counted item: the item, a unit, a quantity,
 * a locator, a department, lot, serial and revision identifiers, two dates, and size and color.
 * Several values appear both as an entity reference and as text: item with itemCode and itemName,
 * and department with departmentCode. The class stores each field on its own without syncing or
 * validating them.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockTakingElectronicLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * color and size are free text, not references to color or size entities as in
	 * DTOSizeColorCollectionLine.
	 */
	private String color;
	/**
	 * department and departmentCode are separate fields; setting one leaves the other as it was,
	 * so a line can hold a code that does not match the reference.
	 */
	private EntityReferenceData department;
	private String departmentCode;
	/**
	 * Both Date fields keep the caller's mutable instance, and nothing checks that expiryDate
	 * falls after productionDate.
	 */
	private Date expiryDate;
	private EntityReferenceData item;
	private String itemCode;
	private String itemName;
	private EntityReferenceData locator;
	private String lotId;
	private Date productionDate;
	/**
	 * A plain BigDecimal rather than the DTOUserQuantity object other lines here use, so it
	 * carries no unit of its own; the separate uom reference is the only unit-related field.
	 */
	private BigDecimal quantity;
	private String revisionId;
	private String secondSerial;
	private String serialNumber;
	private String size;
	private EntityReferenceData uom;

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public EntityReferenceData getDepartment() {
		return department;
	}

	public void setDepartment(EntityReferenceData department) {
		this.department = department;
	}

	public String getDepartmentCode() {
		return departmentCode;
	}

	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public EntityReferenceData getLocator() {
		return locator;
	}

	public void setLocator(EntityReferenceData locator) {
		this.locator = locator;
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public String getRevisionId() {
		return revisionId;
	}

	public void setRevisionId(String revisionId) {
		this.revisionId = revisionId;
	}

	public String getSecondSerial() {
		return secondSerial;
	}

	public void setSecondSerial(String secondSerial) {
		this.secondSerial = secondSerial;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public EntityReferenceData getUom() {
		return uom;
	}

	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
	}
}
