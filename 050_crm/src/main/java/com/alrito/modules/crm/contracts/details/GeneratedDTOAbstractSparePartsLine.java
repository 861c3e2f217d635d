/*
 * Holds one spare-parts line. It carries references to the part, sub item, uom, warehouse,
 * location and origin document, along with a quantity and a DTOInvoiceLineMoney price. It also
 * holds a foreign currency with its rate and unit price, and tracking text such as lot, serial
 * numbers, revision, size, colour and box, plus numbered extra slots. Each private field is read
 * and written only through its public getter and setter, which pass values straight through
 * without checks. Nothing computes one value from another, so price, quantity and currency figures
 * agree only if callers set them that way.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

/**
 * JAXB binds the class through its public getter and setter pairs because the access type is
 * PROPERTY.
 */
@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractSparePartsLine extends DTODetailLineWithAdditional implements java.io.Serializable {

	/**
	 * Returns the rate exactly as set. This class never multiplies it by foreignUnitPrice or
	 * checks it against foreignCurrency, so a null or zero rate passes through unchanged.
	 */
	public BigDecimal getCurrencyRate() {
		return currencyRate;
	}

	public BigDecimal getForeignUnitPrice() {
		return foreignUnitPrice;
	}

	public BigDecimal getN1() {
		return n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	/**
	 * The quantity is not validated, so zero, negative or null values are stored and returned as
	 * given.
	 */
	public BigDecimal getQuantity() {
		return quantity;
	}

	/**
	 * The price is a separate object and is not recalculated when quantity or the foreign figures
	 * change.
	 */
	public DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public Date getDate1() {
		return date1;
	}

	public Date getDate2() {
		return date2;
	}

	/**
	 * The foreign currency reference is held apart from currencyRate, so one may be set while the
	 * other is null.
	 */
	public EntityReferenceData getForeignCurrency() {
		return foreignCurrency;
	}

	public EntityReferenceData getLocation() {
		return location;
	}

	public EntityReferenceData getOriginDoc() {
		return originDoc;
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

	public EntityReferenceData getRef4() {
		return ref4;
	}

	public EntityReferenceData getRef5() {
		return ref5;
	}

	public EntityReferenceData getSparePart() {
		return sparePart;
	}

	public EntityReferenceData getSubItem() {
		return subItem;
	}

	public EntityReferenceData getUom() {
		return uom;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	/**
	 * activePerc is a String, not a number. No parsing or range check happens here, so "12.5" and
	 * an empty string are both kept as is.
	 */
	public String getActivePerc() {
		return activePerc;
	}

	public String getBox() {
		return box;
	}

	public String getColor() {
		return color;
	}

	public String getDescription1() {
		return description1;
	}

	public String getDescription2() {
		return description2;
	}

	public String getDescription3() {
		return description3;
	}

	public String getDescription4() {
		return description4;
	}

	public String getDescription5() {
		return description5;
	}

	/**
	 * inactivePerc is also plain text, and nothing ties its value to activePerc.
	 */
	public String getInactivePerc() {
		return inactivePerc;
	}

	public String getLotId() {
		return lotId;
	}

	public String getMeasures() {
		return measures;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getRevisionId() {
		return revisionId;
	}

	public String getSecondSerial() {
		return secondSerial;
	}

	/**
	 * serialNumber and secondSerial are independent strings; this class checks neither uniqueness
	 * nor format.
	 */
	public String getSerialNumber() {
		return serialNumber;
	}

	public String getSize() {
		return size;
	}

	/**
	 * sourceLineId is kept as text rather than as an EntityReferenceData like originDoc, so it is
	 * not resolved here.
	 */
	public String getSourceLineId() {
		return sourceLineId;
	}

	public void setActivePerc(String activePerc) {
		this.activePerc = activePerc;
	}

	public void setBox(String box) {
		this.box = box;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setCurrencyRate(BigDecimal currencyRate) {
		this.currencyRate = currencyRate;
	}

	public void setDate1(Date date1) {
		this.date1 = date1;
	}

	public void setDate2(Date date2) {
		this.date2 = date2;
	}

	public void setDescription1(String description1) {
		this.description1 = description1;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public void setDescription3(String description3) {
		this.description3 = description3;
	}

	public void setDescription4(String description4) {
		this.description4 = description4;
	}

	public void setDescription5(String description5) {
		this.description5 = description5;
	}

	public void setForeignCurrency(EntityReferenceData foreignCurrency) {
		this.foreignCurrency = foreignCurrency;
	}

	public void setForeignUnitPrice(BigDecimal foreignUnitPrice) {
		this.foreignUnitPrice = foreignUnitPrice;
	}

	public void setInactivePerc(String inactivePerc) {
		this.inactivePerc = inactivePerc;
	}

	public void setLocation(EntityReferenceData location) {
		this.location = location;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public void setMeasures(String measures) {
		this.measures = measures;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public void setOriginDoc(EntityReferenceData originDoc) {
		this.originDoc = originDoc;
	}

	/**
	 * Stores the caller's price instance itself, not a copy; later changes to that instance show
	 * through getPrice.
	 */
	public void setPrice(DTOInvoiceLineMoney price) {
		this.price = price;
	}

	/**
	 * Accepts any BigDecimal, including null, with no check against uom or stock.
	 */
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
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

	public void setRef4(EntityReferenceData ref4) {
		this.ref4 = ref4;
	}

	public void setRef5(EntityReferenceData ref5) {
		this.ref5 = ref5;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setRevisionId(String revisionId) {
		this.revisionId = revisionId;
	}

	public void setSecondSerial(String secondSerial) {
		this.secondSerial = secondSerial;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public void setSparePart(EntityReferenceData sparePart) {
		this.sparePart = sparePart;
	}

	public void setSubItem(EntityReferenceData subItem) {
		this.subItem = subItem;
	}

	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}

	/**
	 * Every field starts as null; no constructor or initializer assigns a default.
	 */
	private BigDecimal currencyRate;
	private BigDecimal foreignUnitPrice;
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal quantity;
	private DTOInvoiceLineMoney price;
	private Date date1;
	private Date date2;
	private EntityReferenceData foreignCurrency;
	private EntityReferenceData location;
	private EntityReferenceData originDoc;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;
	private EntityReferenceData sparePart;
	private EntityReferenceData subItem;
	private EntityReferenceData uom;
	private EntityReferenceData warehouse;
	/**
	 * The remaining text fields are stored exactly as passed, with no trimming, length limit or
	 * format rule.
	 */
	private String activePerc;
	private String box;
	private String color;
	private String description1;
	private String description2;
	private String description3;
	private String description4;
	private String description5;
	private String inactivePerc;
	private String lotId;
	private String measures;
	private String remarks;
	private String revisionId;
	private String secondSerial;
	private String serialNumber;
	private String size;
	private String sourceLineId;

}
