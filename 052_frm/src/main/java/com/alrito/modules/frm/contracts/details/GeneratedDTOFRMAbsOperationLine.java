/*
 * Abstract base for an operation line that extends DTOFRMAbsPriceListLine. It adds references to
 * an invoice, purchase and sales price lists, a sales element, a salesperson, a subsidiary and two
 * generic refs. It also adds a price, dimensions, an update flag and a source line id. Each field
 * is written only by its setter and read only by its getter. Because no method reads another
 * field, no call order is required, and a fresh instance has every added field null.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With JAXB property access, marshalling goes through the public getter/setter pairs declared here
 * and those inherited from DTOFRMAbsPriceListLine.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMAbsOperationLine extends DTOFRMAbsPriceListLine implements Serializable {

	/**
	 * These private fields belong to this class alone, so their storage is separate from
	 * same-named fields in GeneratedDTOFRMAbsInvoiceLine.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions;
	private com.alrito.common.flatobjects.EntityReferenceData firstAuthor;
	private com.alrito.common.flatobjects.EntityReferenceData invoice;
	/**
	 * ignoreUpdate is a boxed Boolean, so null is possible and differs from false. Testing it with
	 * a plain if throws a NullPointerException when it is null.
	 */
	private java.lang.Boolean ignoreUpdate;
	/**
	 * purchasePriceList and salesPriceList are two separate references. Setting one never touches
	 * the other, and nothing checks whether they point to the same list.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData purchasePriceList;
	/**
	 * The price object is held by reference. getPrice hands back the same instance that setPrice
	 * received.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price;
	private com.alrito.common.flatobjects.EntityReferenceData ref1;
	private com.alrito.common.flatobjects.EntityReferenceData ref2;
	private com.alrito.common.flatobjects.EntityReferenceData salesElement;
	private com.alrito.common.flatobjects.EntityReferenceData salesMan;
	private com.alrito.common.flatobjects.EntityReferenceData salesPriceList;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;

	/**
	 * Stored exactly as given, including an empty string or null.
	 */
	private java.lang.String sourceLineId;

	public GeneratedDTOFRMAbsOperationLine() {
		super();
	}

	/**
	 * Returns the boxed flag as stored, which may be null.
	 */
	public java.lang.Boolean getIgnoreUpdate() {
		return ignoreUpdate;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFirstAuthor() {
		return firstAuthor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInvoice() {
		return invoice;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPurchasePriceList() {
		return purchasePriceList;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return ref2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesElement() {
		return salesElement;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesPriceList() {
		return salesPriceList;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public java.lang.String getSourceLineId() {
		return sourceLineId;
	}

	public void setFirstAuthor(com.alrito.common.flatobjects.EntityReferenceData firstAuthor) {
		this.firstAuthor = firstAuthor;
	}

	public void setGenericDimensions(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	/**
	 * Passing null here puts the flag back into its unset state.
	 */
	public void setIgnoreUpdate(java.lang.Boolean ignoreUpdate) {
		this.ignoreUpdate = ignoreUpdate;
	}

	public void setInvoice(com.alrito.common.flatobjects.EntityReferenceData invoice) {
		this.invoice = invoice;
	}

	public void setPrice(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price) {
		this.price = price;
	}

	public void setPurchasePriceList(com.alrito.common.flatobjects.EntityReferenceData purchasePriceList) {
		this.purchasePriceList = purchasePriceList;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setSalesElement(com.alrito.common.flatobjects.EntityReferenceData salesElement) {
		this.salesElement = salesElement;
	}

	public void setSalesMan(com.alrito.common.flatobjects.EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}

	public void setSalesPriceList(com.alrito.common.flatobjects.EntityReferenceData salesPriceList) {
		this.salesPriceList = salesPriceList;
	}

	public void setSourceLineId(java.lang.String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

}
