/*
 * Holds the flat set of values for one delivery-document line, on top of what
 * DTODetailLineWithAdditional already carries, so the line can be bound to XML and serialized.
 * Every member is a private field paired with a plain getter and setter. No method validates,
 * converts or derives anything, so the object returns exactly what callers put in, and null for
 * anything never set. Nothing ties one field to another, so calls may come in any order. The class
 * is abstract, so only a concrete subclass can be created.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB binds each public getter and setter pair rather than the private
 * fields. Renaming an accessor therefore changes the XML element name, while renaming a field does
 * not.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsMobDeliveryDocLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Seven separate numeric slots that are all handled the same way. None is summed with or
	 * compared to another here, and each stays null until its setter is called.
	 */
	private java.math.BigDecimal package1;
	private java.math.BigDecimal package2;
	private java.math.BigDecimal package3;
	private java.math.BigDecimal package4;
	private java.math.BigDecimal package5;
	private java.math.BigDecimal package6;
	private java.math.BigDecimal package7;
	/**
	 * These are wrapper Booleans, not primitives, so each has three states: true, false, or null
	 * when never set. Callers that unbox them must handle null. Under JavaBeans naming,
	 * getIsCommitedBefore and getIsSelected yield the property names isCommitedBefore and
	 * isSelected.
	 */
	private java.lang.Boolean isCommitedBefore;
	private java.lang.Boolean isSelected;
	/**
	 * Nested objects are held by reference. The instance passed to the setter is the one returned
	 * later, so changing it after the call also changes what this line reports.
	 */
	private com.alrito.contracts.common.dtos.DTOAddress shippingAddress;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions;
	private com.alrito.contracts.common.dtos.DTOLargeData voiceAttachment;
	/**
	 * Three independent Date values: setting one never updates the others. Any split between
	 * calendar day and time of day is left to callers. java.util.Date is mutable and is stored as
	 * given, so a caller who later changes that Date changes this line too.
	 */
	private java.util.Date arrivalDate;
	private java.util.Date arrivalDateTime;
	private java.util.Date arrivalTime;
	private java.util.Date valueDate;
	/**
	 * Each reference to another record is an EntityReferenceData kept exactly as passed, with null
	 * allowed.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData courier;
	private com.alrito.common.flatobjects.EntityReferenceData deliverTo;
	private com.alrito.common.flatobjects.EntityReferenceData deliveredDoc;
	private com.alrito.common.flatobjects.EntityReferenceData mobDoc;
	private com.alrito.common.flatobjects.EntityReferenceData region;
	private com.alrito.common.flatobjects.EntityReferenceData salesInvoice;
	private com.alrito.common.flatobjects.EntityReferenceData salesMan;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * Free-text fields are stored unchanged, with no length, format or empty-string check. remark
	 * and remarks are two distinct properties with their own accessors, so filling one leaves the
	 * other as it was.
	 */
	private java.lang.String courierRemarks;
	private java.lang.String customerAddress1;
	private java.lang.String customerMobile;
	private java.lang.String deliveredDocRemarks;
	private java.lang.String deliveryState;
	private java.lang.String externalCustomerCode;
	private java.lang.String externalCustomerName;
	private java.lang.String mapLocation;
	private java.lang.String receiverCode;
	private java.lang.String receiverName;
	private java.lang.String remark;
	private java.lang.String remarks;
	private java.lang.String salesRetFromDocCode;

	/**
	 * Getters return the stored field directly with no default, so an unset value comes back as
	 * null.
	 */
	public java.math.BigDecimal getPackage1() {
		return package1;
	}

	public java.math.BigDecimal getPackage2() {
		return package2;
	}

	public java.math.BigDecimal getPackage3() {
		return package3;
	}

	public java.math.BigDecimal getPackage4() {
		return package4;
	}

	public java.math.BigDecimal getPackage5() {
		return package5;
	}

	public java.math.BigDecimal getPackage6() {
		return package6;
	}

	public java.math.BigDecimal getPackage7() {
		return package7;
	}

	public java.lang.Boolean getIsCommitedBefore() {
		return isCommitedBefore;
	}

	public java.lang.Boolean getIsSelected() {
		return isSelected;
	}

	public com.alrito.contracts.common.dtos.DTOAddress getShippingAddress() {
		return shippingAddress;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getVoiceAttachment() {
		return voiceAttachment;
	}

	public java.util.Date getArrivalDate() {
		return arrivalDate;
	}

	public java.util.Date getArrivalDateTime() {
		return arrivalDateTime;
	}

	public java.util.Date getArrivalTime() {
		return arrivalTime;
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCourier() {
		return courier;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDeliverTo() {
		return deliverTo;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDeliveredDoc() {
		return deliveredDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMobDoc() {
		return mobDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRegion() {
		return region;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesInvoice() {
		return salesInvoice;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public java.lang.String getCourierRemarks() {
		return courierRemarks;
	}

	public java.lang.String getCustomerAddress1() {
		return customerAddress1;
	}

	public java.lang.String getCustomerMobile() {
		return customerMobile;
	}

	public java.lang.String getDeliveredDocRemarks() {
		return deliveredDocRemarks;
	}

	public java.lang.String getDeliveryState() {
		return deliveryState;
	}

	public java.lang.String getExternalCustomerCode() {
		return externalCustomerCode;
	}

	public java.lang.String getExternalCustomerName() {
		return externalCustomerName;
	}

	public java.lang.String getMapLocation() {
		return mapLocation;
	}

	public java.lang.String getReceiverCode() {
		return receiverCode;
	}

	public java.lang.String getReceiverName() {
		return receiverName;
	}

	public java.lang.String getRemark() {
		return remark;
	}

	public java.lang.String getRemarks() {
		return remarks;
	}

	public java.lang.String getSalesRetFromDocCode() {
		return salesRetFromDocCode;
	}

	/**
	 * Setters are listed alphabetically, not in field order. Each overwrites only its own field
	 * with the argument, including null, and touches nothing else.
	 */
	public void setArrivalDate(java.util.Date arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public void setArrivalDateTime(java.util.Date arrivalDateTime) {
		this.arrivalDateTime = arrivalDateTime;
	}

	public void setArrivalTime(java.util.Date arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setCourier(com.alrito.common.flatobjects.EntityReferenceData courier) {
		this.courier = courier;
	}

	public void setCourierRemarks(java.lang.String courierRemarks) {
		this.courierRemarks = courierRemarks;
	}

	public void setCustomerAddress1(java.lang.String customerAddress1) {
		this.customerAddress1 = customerAddress1;
	}

	public void setCustomerMobile(java.lang.String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public void setDeliverTo(com.alrito.common.flatobjects.EntityReferenceData deliverTo) {
		this.deliverTo = deliverTo;
	}

	public void setDeliveredDoc(com.alrito.common.flatobjects.EntityReferenceData deliveredDoc) {
		this.deliveredDoc = deliveredDoc;
	}

	public void setDeliveredDocRemarks(java.lang.String deliveredDocRemarks) {
		this.deliveredDocRemarks = deliveredDocRemarks;
	}

	public void setDeliveryState(java.lang.String deliveryState) {
		this.deliveryState = deliveryState;
	}

	public void setDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public void setExternalCustomerCode(java.lang.String externalCustomerCode) {
		this.externalCustomerCode = externalCustomerCode;
	}

	public void setExternalCustomerName(java.lang.String externalCustomerName) {
		this.externalCustomerName = externalCustomerName;
	}

	/**
	 * Passing null clears the flag back to the unset state, not to false.
	 */
	public void setIsCommitedBefore(java.lang.Boolean isCommitedBefore) {
		this.isCommitedBefore = isCommitedBefore;
	}

	public void setIsSelected(java.lang.Boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setMapLocation(java.lang.String mapLocation) {
		this.mapLocation = mapLocation;
	}

	public void setMobDoc(com.alrito.common.flatobjects.EntityReferenceData mobDoc) {
		this.mobDoc = mobDoc;
	}

	/**
	 * BigDecimal values are stored without rounding or rescaling, so 1.50 keeps its scale of 2.
	 */
	public void setPackage1(java.math.BigDecimal package1) {
		this.package1 = package1;
	}

	public void setPackage2(java.math.BigDecimal package2) {
		this.package2 = package2;
	}

	public void setPackage3(java.math.BigDecimal package3) {
		this.package3 = package3;
	}

	public void setPackage4(java.math.BigDecimal package4) {
		this.package4 = package4;
	}

	public void setPackage5(java.math.BigDecimal package5) {
		this.package5 = package5;
	}

	public void setPackage6(java.math.BigDecimal package6) {
		this.package6 = package6;
	}

	public void setPackage7(java.math.BigDecimal package7) {
		this.package7 = package7;
	}

	public void setReceiverCode(java.lang.String receiverCode) {
		this.receiverCode = receiverCode;
	}

	public void setReceiverName(java.lang.String receiverName) {
		this.receiverName = receiverName;
	}

	public void setRegion(com.alrito.common.flatobjects.EntityReferenceData region) {
		this.region = region;
	}

	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}

	public void setRemarks(java.lang.String remarks) {
		this.remarks = remarks;
	}

	public void setSalesInvoice(com.alrito.common.flatobjects.EntityReferenceData salesInvoice) {
		this.salesInvoice = salesInvoice;
	}

	public void setSalesMan(com.alrito.common.flatobjects.EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}

	public void setSalesRetFromDocCode(java.lang.String salesRetFromDocCode) {
		this.salesRetFromDocCode = salesRetFromDocCode;
	}

	public void setShippingAddress(com.alrito.contracts.common.dtos.DTOAddress shippingAddress) {
		this.shippingAddress = shippingAddress;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}

	/**
	 * The large-data object is kept by reference and not copied, so its contents stay only as
	 * stable as the caller keeps them.
	 */
	public void setVoiceAttachment(com.alrito.contracts.common.dtos.DTOLargeData voiceAttachment) {
		this.voiceAttachment = voiceAttachment;
	}

}
