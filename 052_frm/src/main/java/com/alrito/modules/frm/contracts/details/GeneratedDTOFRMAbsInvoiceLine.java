/*
 * Abstract base that holds the shared fields of an invoice line. These are references to parties,
 * ports, commodity, container, currency and service item, plus quantity, rate, price, dimensions,
 * remarks and an attachment. Data enters only by setters and leaves only by getters. No method
 * computes from or checks another field, so any combination of values, including all null, is a
 * valid state here. The purchase and sales invoice line classes in this package extend
 * DTOFRMAbsInvoiceLine and add their own amounts.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Under JAXB property access the XML shape comes from the public getter/setter pairs below. A
 * property is bound only while both its getter and setter keep matching names and types.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMAbsInvoiceLine extends
		com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {

	/**
	 * The setter stores the caller's reference as is, so the line and the caller hold the same
	 * attachment object.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	/**
	 * Boxed Boolean, so it has three states: null when never set, true and false. A caller that
	 * unboxes it to boolean gets a NullPointerException on null.
	 */
	private Boolean committedBefore;
	private com.alrito.common.flatobjects.EntityReferenceData commodity;
	private com.alrito.common.flatobjects.EntityReferenceData container;
	/**
	 * The currency reference is kept apart from the price object, and nothing here checks that the
	 * two agree.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData currency;
	/**
	 * Held by reference: getGenericDimensions returns this same object rather than a copy.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions;
	private com.alrito.common.flatobjects.EntityReferenceData firstAuthor;
	private com.alrito.common.flatobjects.EntityReferenceData frmServiceItem;
	private com.alrito.common.flatobjects.EntityReferenceData gateInPort;
	private com.alrito.common.flatobjects.EntityReferenceData gateOutPort;
	private com.alrito.common.flatobjects.EntityReferenceData loadingPoint;
	private com.alrito.common.flatobjects.EntityReferenceData portOfDischarge;
	private com.alrito.common.flatobjects.EntityReferenceData portOfLoading;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price;
	/**
	 * Quantity and rate are independent BigDecimals stored with their scale, so 10.00 stays scale
	 * 2. No total is derived from them here.
	 */
	private java.math.BigDecimal quantity;
	private com.alrito.common.flatobjects.EntityReferenceData ref1;
	private com.alrito.common.flatobjects.EntityReferenceData ref2;
	private com.alrito.common.flatobjects.EntityReferenceData salesMan;
	private com.alrito.common.flatobjects.EntityReferenceData serviceProvider;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;

	/**
	 * rate is declared apart from the other numbers, and its accessors sit at the end of the
	 * class, but it binds like every other getter/setter pair.
	 */
	private java.math.BigDecimal rate;
	private java.lang.String remarks;
	/**
	 * sourceLineId is a plain string with no format check, so empty and null are both kept as
	 * given.
	 */
	private java.lang.String sourceLineId;

	public GeneratedDTOFRMAbsInvoiceLine() {
		super();
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return attachment;
	}

	/**
	 * Returns the boxed value, which is null until setCommittedBefore is called with a non-null
	 * argument.
	 */
	public Boolean getCommittedBefore() {
		return committedBefore;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCommodity() {
		return commodity;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getContainer() {
		return container;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrency() {
		return currency;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFirstAuthor() {
		return firstAuthor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFrmServiceItem() {
		return frmServiceItem;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getGateInPort() {
		return gateInPort;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getGateOutPort() {
		return gateOutPort;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLoadingPoint() {
		return loadingPoint;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPortOfDischarge() {
		return portOfDischarge;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPortOfLoading() {
		return portOfLoading;
	}

	/**
	 * Returns the stored price object itself, so both the line and the caller hold the same
	 * reference.
	 */
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public java.math.BigDecimal getQuantity() {
		return quantity;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return ref2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getServiceProvider() {
		return serviceProvider;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public java.lang.String getRemarks() {
		return remarks;
	}

	public java.lang.String getSourceLineId() {
		return sourceLineId;
	}

	/**
	 * Each setter is a plain assignment with no null check or validation, so a later call simply
	 * overwrites the earlier value.
	 */
	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setCommittedBefore(Boolean committedBefore) {
		this.committedBefore = committedBefore;
	}

	public void setCommodity(com.alrito.common.flatobjects.EntityReferenceData commodity) {
		this.commodity = commodity;
	}

	public void setContainer(com.alrito.common.flatobjects.EntityReferenceData container) {
		this.container = container;
	}

	public void setCurrency(com.alrito.common.flatobjects.EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setFirstAuthor(com.alrito.common.flatobjects.EntityReferenceData firstAuthor) {
		this.firstAuthor = firstAuthor;
	}

	public void setFrmServiceItem(com.alrito.common.flatobjects.EntityReferenceData frmServiceItem) {
		this.frmServiceItem = frmServiceItem;
	}

	public void setGateInPort(com.alrito.common.flatobjects.EntityReferenceData gateInPort) {
		this.gateInPort = gateInPort;
	}

	public void setGateOutPort(com.alrito.common.flatobjects.EntityReferenceData gateOutPort) {
		this.gateOutPort = gateOutPort;
	}

	/**
	 * The parameter is wrapped onto a second line only for width. This is still the ordinary
	 * setter that JAXB pairs with getGenericDimensions.
	 */
	public void setGenericDimensions(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public void setLoadingPoint(com.alrito.common.flatobjects.EntityReferenceData loadingPoint) {
		this.loadingPoint = loadingPoint;
	}

	public void setPortOfDischarge(com.alrito.common.flatobjects.EntityReferenceData portOfDischarge) {
		this.portOfDischarge = portOfDischarge;
	}

	public void setPortOfLoading(com.alrito.common.flatobjects.EntityReferenceData portOfLoading) {
		this.portOfLoading = portOfLoading;
	}

	public void setPrice(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price) {
		this.price = price;
	}

	public void setQuantity(java.math.BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRemarks(java.lang.String remarks) {
		this.remarks = remarks;
	}

	public void setSalesMan(com.alrito.common.flatobjects.EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}

	public void setServiceProvider(com.alrito.common.flatobjects.EntityReferenceData serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public void setSourceLineId(java.lang.String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	/**
	 * Returns null until setRate is called, since the constructor only calls super().
	 */
	public java.math.BigDecimal getRate() {
		return rate;
	}

	public void setRate(java.math.BigDecimal rate) {
		this.rate = rate;
	}

}
