/*
 * Holds the values of one detail line as a plain bean of number, flag, date, text, attachment,
 * money and entity-reference slots on top of DTODetailLineWithAdditional. Each slot has a getter
 * and setter pair with no checks, defaults or derived values. Every slot starts as null and stays
 * null until its setter is called. The class is abstract, so it is only used through subclasses
 * that add their own slots. JAXB binds it by property access, so the accessor pairs, not the field
 * declarations, decide what appears in the XML.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * With PROPERTY access, only getter/setter pairs are bound. A new field given no accessor pair
 * would be left out of the XML, and renaming an accessor renames its element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnAbsServiceLine extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * BigDecimal keeps the scale it was set with, so 1.50 reads back as 1.50, not 1.5. Nothing in
	 * this class rounds or compares these values.
	 */
	private BigDecimal n1;
	private BigDecimal n2;
	/**
	 * Boxed Booleans have three states: null, TRUE and FALSE. Code that unboxes an unset flag into
	 * a plain boolean throws NullPointerException.
	 */
	private Boolean b1;
	private Boolean b2;
	private Boolean b3;
	/**
	 * Held as a single object reference. This class never computes it from quantity or any other
	 * slot, so callers must keep it consistent themselves.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price;
	/**
	 * Attachments are stored by reference exactly as passed; nothing here loads, copies or
	 * size-checks them.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	/**
	 * Nothing ties this period to warrantyPeriodType or warrantyContract; any of the three may be
	 * set while the others stay null.
	 */
	private com.alrito.contracts.common.dtos.DTOTimePeriod warrantyPeriod;
	/**
	 * Date is mutable and the setters keep the caller's instance. Changing that Date after
	 * setDate1 also changes what getDate1 returns.
	 */
	private java.util.Date date1;
	private java.util.Date date2;
	/**
	 * Each reference is independent and unchecked; for example, mnContract and warrantyContract
	 * may both be set, both be null, or disagree.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData item;
	private com.alrito.common.flatobjects.EntityReferenceData machine;
	private com.alrito.common.flatobjects.EntityReferenceData mnContract;
	private com.alrito.common.flatobjects.EntityReferenceData originDoc;
	private com.alrito.common.flatobjects.EntityReferenceData ref1;
	private com.alrito.common.flatobjects.EntityReferenceData ref2;
	private com.alrito.common.flatobjects.EntityReferenceData ref3;
	private com.alrito.common.flatobjects.EntityReferenceData service;
	private com.alrito.common.flatobjects.EntityReferenceData warrantyContract;
	private com.alrito.common.flatobjects.EntityReferenceData warrantyPeriodType;
	/**
	 * Integer holds whole numbers only, so a quantity of 2.5 cannot be stored here. An unset
	 * quantity reads as null, not 0.
	 */
	private Integer quantity;
	/**
	 * Five free-text slots with no length or emptiness check; an empty string and null are kept as
	 * distinct values.
	 */
	private String description1;
	private String description2;
	private String description3;
	private String description4;
	private String description5;
	/**
	 * Plain String stored as given; no format or uniqueness is enforced here.
	 */
	private String sourceLineId;

	/**
	 * Each getter returns the stored reference itself, never a copy or substitute, so an unset
	 * slot yields null.
	 */
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return attachment3;
	}

	public Boolean getB1() {
		return b1;
	}

	public Boolean getB2() {
		return b2;
	}

	public Boolean getB3() {
		return b3;
	}

	public java.util.Date getDate1() {
		return date1;
	}

	public java.util.Date getDate2() {
		return date2;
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

	public com.alrito.common.flatobjects.EntityReferenceData getItem() {
		return item;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMachine() {
		return machine;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMnContract() {
		return mnContract;
	}

	public BigDecimal getN1() {
		return n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOriginDoc() {
		return originDoc;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney getPrice() {
		return price;
	}

	/**
	 * Returns null when never set; callers doing arithmetic must handle that before unboxing.
	 */
	public Integer getQuantity() {
		return quantity;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return ref2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef3() {
		return ref3;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getService() {
		return service;
	}

	public String getSourceLineId() {
		return sourceLineId;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getWarrantyContract() {
		return warrantyContract;
	}

	public com.alrito.contracts.common.dtos.DTOTimePeriod getWarrantyPeriod() {
		return warrantyPeriod;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getWarrantyPeriodType() {
		return warrantyPeriodType;
	}

	/**
	 * Each setter accepts any value, including null, which clears the slot; there is no validation
	 * and no change notification.
	 */
	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setB1(Boolean b1) {
		this.b1 = b1;
	}

	public void setB2(Boolean b2) {
		this.b2 = b2;
	}

	public void setB3(Boolean b3) {
		this.b3 = b3;
	}

	/**
	 * Stores the caller's Date instance without copying it (see the note on date1).
	 */
	public void setDate1(java.util.Date date1) {
		this.date1 = date1;
	}

	public void setDate2(java.util.Date date2) {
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

	public void setItem(com.alrito.common.flatobjects.EntityReferenceData item) {
		this.item = item;
	}

	public void setMachine(com.alrito.common.flatobjects.EntityReferenceData machine) {
		this.machine = machine;
	}

	public void setMnContract(com.alrito.common.flatobjects.EntityReferenceData mnContract) {
		this.mnContract = mnContract;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public void setOriginDoc(com.alrito.common.flatobjects.EntityReferenceData originDoc) {
		this.originDoc = originDoc;
	}

	public void setPrice(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price) {
		this.price = price;
	}

	/**
	 * Negative or zero values are accepted as is; no range is enforced.
	 */
	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRef3(com.alrito.common.flatobjects.EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public void setService(com.alrito.common.flatobjects.EntityReferenceData service) {
		this.service = service;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public void setWarrantyContract(com.alrito.common.flatobjects.EntityReferenceData warrantyContract) {
		this.warrantyContract = warrantyContract;
	}

	public void setWarrantyPeriod(com.alrito.contracts.common.dtos.DTOTimePeriod warrantyPeriod) {
		this.warrantyPeriod = warrantyPeriod;
	}

	public void setWarrantyPeriodType(com.alrito.common.flatobjects.EntityReferenceData warrantyPeriodType) {
		this.warrantyPeriodType = warrantyPeriodType;
	}

}
