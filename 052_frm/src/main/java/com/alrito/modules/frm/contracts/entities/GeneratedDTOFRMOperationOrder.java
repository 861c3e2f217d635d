/*
 * Holds the header data of an operation order as a mutable bean that callers fill and read through
 * getters and setters. JAXB binds it to XML through those accessor pairs, and it implements
 * Serializable. Its scalar fields hold parties, ports, dates, flags, amounts and free text, and
 * eleven typed lists hold the detail lines, each starting as an empty ArrayList. No method
 * validates, copies or derives anything: each getter returns the stored reference and each setter
 * overwrites it. Callers therefore share state with the object, and nothing in the class keeps
 * related fields consistent.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.frm.contracts.details.DTOFRMCommodityLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOCertificateAndFormLine;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMOOCourierLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOCustomClearanceLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOODimensionsLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOGensetLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOLoadingPointsLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOOceanFreightLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOOtherLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOTransportLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOTruckingLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With no name given, JAXB takes the root element name from the class name by its default naming.
 * Because the class is abstract, Java only allows instances of concrete subclasses, so this
 * mapping applies through those subclasses.
 */
@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOperationOrder extends DocumentFileDTO implements Serializable{
	/**
	 * Reference fields like this one start null and stay null until their setter runs; nothing
	 * here checks that a required party or place is present.
	 */
	private  com.alrito.common.flatobjects.EntityReferenceData agent ;
	/**
	 * java.util.Date is mutable, and the accessors pass the same instance in and out, so changing
	 * a Date obtained from a getter changes this object's value as well.
	 */
	private  java.util.Date actualDateSailing ;
	/**
	 * Wrapper Boolean fields have three states, null, TRUE and FALSE, and all start null. Unboxing
	 * a null one in a condition such as if (dto.getTaxable()) throws NullPointerException, whereas
	 * Boolean.TRUE.equals(dto.getTaxable()) treats null as false.
	 */
	private  java.lang.Boolean allowEditingHdrTaxInDetails;
	/**
	 * Six large-data slots, attachment plus attachment1 to attachment5, are independent fields. No
	 * list or index links them, so each is read and written only through its own accessor pair.
	 */
	private  com.alrito.contracts.common.dtos.DTOLargeData attachment ;
	private  com.alrito.contracts.common.dtos.DTOLargeData attachment1 ;
	private  com.alrito.contracts.common.dtos.DTOLargeData attachment2 ;
	private  com.alrito.contracts.common.dtos.DTOLargeData attachment3 ;
	private  com.alrito.contracts.common.dtos.DTOLargeData attachment4 ;
	private  com.alrito.contracts.common.dtos.DTOLargeData attachment5 ;
	/**
	 * Twenty Boolean slots b1 to b20 are declared in string order (b1, b10 to b19, b2, b20, b3 to
	 * b9) rather than numeric order. Each is separate, starts null and has no default.
	 */
	private  java.lang.Boolean b1;
	private  java.lang.Boolean b10;
	private  java.lang.Boolean b11;
	private  java.lang.Boolean b12;
	private  java.lang.Boolean b13;
	private  java.lang.Boolean b14;
	private  java.lang.Boolean b15;
	private  java.lang.Boolean b16;
	private  java.lang.Boolean b17;
	private  java.lang.Boolean b18;
	private  java.lang.Boolean b19;
	private  java.lang.Boolean b2;
	private  java.lang.Boolean b20;
	private  java.lang.Boolean b3;
	private  java.lang.Boolean b4;
	private  java.lang.Boolean b5;
	private  java.lang.Boolean b6;
	private  java.lang.Boolean b7;
	private  java.lang.Boolean b8;
	private  java.lang.Boolean b9;
	private  com.alrito.common.flatobjects.EntityReferenceData billOfLadingType ;
	/**
	 * BigDecimal fields such as this start null. BigDecimal.equals compares scale as well as
	 * value: 2.0 and 2.00 are unequal under equals, yet compareTo returns 0 for them.
	 */
	private  java.math.BigDecimal capacity;
	private  com.alrito.common.flatobjects.EntityReferenceData careOf ;
	private  java.lang.String carrierBookingNo;
	/**
	 * Each detail list starts as an empty ArrayList, so a fresh object returns an empty list
	 * rather than null. That lasts only until a setter stores null or a different list.
	 */
	private  java.util.List<DTOFRMOOCertificateAndFormLine> certificatesAndFormsDetails = new java.util.ArrayList<DTOFRMOOCertificateAndFormLine>();
	/**
	 * Nothing links collectNo to isCollect, or prepaidNo to isPrepaid. Any combination can be
	 * stored, including a number while its flag is null or FALSE.
	 */
	private  java.math.BigDecimal collectNo;
	private  com.alrito.common.flatobjects.EntityReferenceData commodity ;
	private  java.util.List<DTOFRMCommodityLine> commodityDetails = new java.util.ArrayList<DTOFRMCommodityLine>();
	private  com.alrito.common.flatobjects.EntityReferenceData consignee ;
	private  com.alrito.common.flatobjects.EntityReferenceData container ;
	private  java.lang.String containerNumber;
	private  com.alrito.common.flatobjects.EntityReferenceData country ;
	private  java.util.List<DTOFRMOOCourierLine> courierDetails = new java.util.ArrayList<DTOFRMOOCourierLine>();
	private  java.lang.String courierNotes;
	private  com.alrito.common.flatobjects.EntityReferenceData currentOperator ;
	private  java.util.List<DTOFRMOOCustomClearanceLine> customClearanceDetails = new java.util.ArrayList<DTOFRMOOCustomClearanceLine>();
	private  java.util.Date cutOffTime ;
	private  java.util.List<DTOFRMOODimensionsLine> dimensionsLines = new java.util.ArrayList<DTOFRMOODimensionsLine>();
	private  java.util.Date estimatedDateDeparture ;
	private  java.util.Date estimatedDatePOD ;
	private  java.util.Date estimatedDatePOL ;
	private  com.alrito.common.flatobjects.EntityReferenceData gateInPort ;
	private  com.alrito.common.flatobjects.EntityReferenceData gateOutPort ;
	private  java.util.List<DTOFRMOOGensetLine> gensetDetails = new java.util.ArrayList<DTOFRMOOGensetLine>();
	private  java.lang.String humidity;
	/**
	 * The is-prefixed flags are independent Booleans. isImport and isExport, for instance, can
	 * both be TRUE or both null, because no setter looks at the others.
	 */
	private  java.lang.Boolean isAgent;
	private  java.lang.Boolean isCollect;
	private  java.lang.Boolean isCourier;
	private  java.lang.Boolean isCustomClearance;
	private  java.lang.Boolean isExport;
	private  java.lang.Boolean isGenset;
	private  java.lang.Boolean isImport;
	private  java.lang.Boolean isMultimodal;
	private  java.lang.Boolean isOceanFreight;
	private  java.lang.Boolean isOther;
	private  java.lang.Boolean isPrepaid;
	private  java.lang.Boolean isShippingLine;
	private  java.lang.Boolean isTelexReleased;
	private  java.lang.Boolean isTrucking;
	private  java.lang.String ledgerTransReqId;
	private  com.alrito.common.flatobjects.EntityReferenceData loadingPoint ;
	private  java.util.List<DTOFRMOOLoadingPointsLine> loadingPointsDetails = new java.util.ArrayList<DTOFRMOOLoadingPointsLine>();
	private  java.lang.Boolean modifiableTax;
	/**
	 * money is a single DTOInvoiceMoney reference stored exactly as passed to setMoney.
	 */
	private  com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money ;
	private  com.alrito.common.flatobjects.EntityReferenceData notify ;
	private  com.alrito.common.flatobjects.EntityReferenceData notify2 ;
	private  java.util.List<DTOFRMOOOceanFreightLine> oceanFreightDetails = new java.util.ArrayList<DTOFRMOOOceanFreightLine>();
	private  com.alrito.common.flatobjects.EntityReferenceData oceanVessel ;
	/**
	 * operationStatus is a plain String kept apart from the status reference further down. The two
	 * are set independently and can hold conflicting values.
	 */
	private  java.lang.String operationStatus;
	private  java.util.List<DTOFRMOOOtherLine> otherDetails = new java.util.ArrayList<DTOFRMOOOtherLine>();
	private  com.alrito.common.flatobjects.EntityReferenceData portOfDischarge ;
	private  com.alrito.common.flatobjects.EntityReferenceData portOfFinalDestination ;
	private  com.alrito.common.flatobjects.EntityReferenceData portOfLoading ;
	private  java.math.BigDecimal prepaidNo;
	private  java.math.BigDecimal sailingDays;
	private  java.lang.String serviceContractType;
	private  com.alrito.common.flatobjects.EntityReferenceData shipper ;
	private  com.alrito.common.flatobjects.EntityReferenceData shippingLine ;
	private  com.alrito.common.flatobjects.EntityReferenceData shippingType ;
	private  com.alrito.common.flatobjects.EntityReferenceData status ;
	private  com.alrito.common.flatobjects.EntityReferenceData subsidiary ;
	private  com.alrito.common.flatobjects.EntityReferenceData taxPlan ;
	private  java.lang.Boolean taxable;
	private  java.lang.String temperature;
	/**
	 * Ten free-text slots, text1 to text10, are again declared in string order. They accept null,
	 * empty or any-length values, since no setter trims or checks them.
	 */
	private  java.lang.String text1;
	private  java.lang.String text10;
	private  java.lang.String text2;
	private  java.lang.String text3;
	private  java.lang.String text4;
	private  java.lang.String text5;
	private  java.lang.String text6;
	private  java.lang.String text7;
	private  java.lang.String text8;
	private  java.lang.String text9;
	/**
	 * totalContainerNo is stored as given. It is not computed from containerNumber, container or
	 * any detail list, so it can differ from the size of every list.
	 */
	private  java.math.BigDecimal totalContainerNo;
	private  java.util.List<DTOFRMOOTransportLine> transportDetails = new java.util.ArrayList<DTOFRMOOTransportLine>();
	private  java.util.List<DTOFRMOOTruckingLine> truckingDetails = new java.util.ArrayList<DTOFRMOOTruckingLine>();
	private  java.lang.String ventilation;
	private  java.lang.String voyage;
				
	/**
	 * BigDecimal is immutable, so returning the field directly lets callers read the stored number
	 * but not alter it.
	 */
	public java.math.BigDecimal getCapacity() {
			return capacity;
	}
				
	public java.math.BigDecimal getCollectNo() {
			return collectNo;
	}
				
	public java.math.BigDecimal getPrepaidNo() {
			return prepaidNo;
	}
				
	public java.math.BigDecimal getSailingDays() {
			return sailingDays;
	}
				
	public java.math.BigDecimal getTotalContainerNo() {
			return totalContainerNo;
	}
				
	/**
	 * Returns the wrapper as stored, possibly null. Each caller decides how a null counts.
	 */
	public java.lang.Boolean getAllowEditingHdrTaxInDetails() {
			return allowEditingHdrTaxInDetails;
	}
				
	/**
	 * Returns the slot as stored. Unset slots come back null, not FALSE.
	 */
	public java.lang.Boolean getB1() {
			return b1;
	}
				
	public java.lang.Boolean getB10() {
			return b10;
	}
				
	public java.lang.Boolean getB11() {
			return b11;
	}
				
	public java.lang.Boolean getB12() {
			return b12;
	}
				
	public java.lang.Boolean getB13() {
			return b13;
	}
				
	public java.lang.Boolean getB14() {
			return b14;
	}
				
	public java.lang.Boolean getB15() {
			return b15;
	}
				
	public java.lang.Boolean getB16() {
			return b16;
	}
				
	public java.lang.Boolean getB17() {
			return b17;
	}
				
	public java.lang.Boolean getB18() {
			return b18;
	}
				
	public java.lang.Boolean getB19() {
			return b19;
	}
				
	public java.lang.Boolean getB2() {
			return b2;
	}
				
	public java.lang.Boolean getB20() {
			return b20;
	}
				
	public java.lang.Boolean getB3() {
			return b3;
	}
				
	public java.lang.Boolean getB4() {
			return b4;
	}
				
	public java.lang.Boolean getB5() {
			return b5;
	}
				
	public java.lang.Boolean getB6() {
			return b6;
	}
				
	public java.lang.Boolean getB7() {
			return b7;
	}
				
	public java.lang.Boolean getB8() {
			return b8;
	}
				
	public java.lang.Boolean getB9() {
			return b9;
	}
				
	/**
	 * The getIsX naming is what a Boolean wrapper needs for the JavaBeans and JAXB property
	 * isAgent to pair with setIsAgent. An isAgent() accessor is recognised only for primitive
	 * boolean.
	 */
	public java.lang.Boolean getIsAgent() {
			return isAgent;
	}
				
	public java.lang.Boolean getIsCollect() {
			return isCollect;
	}
				
	public java.lang.Boolean getIsCourier() {
			return isCourier;
	}
				
	public java.lang.Boolean getIsCustomClearance() {
			return isCustomClearance;
	}
				
	public java.lang.Boolean getIsExport() {
			return isExport;
	}
				
	public java.lang.Boolean getIsGenset() {
			return isGenset;
	}
				
	public java.lang.Boolean getIsImport() {
			return isImport;
	}
				
	public java.lang.Boolean getIsMultimodal() {
			return isMultimodal;
	}
				
	public java.lang.Boolean getIsOceanFreight() {
			return isOceanFreight;
	}
				
	public java.lang.Boolean getIsOther() {
			return isOther;
	}
				
	public java.lang.Boolean getIsPrepaid() {
			return isPrepaid;
	}
				
	public java.lang.Boolean getIsShippingLine() {
			return isShippingLine;
	}
				
	public java.lang.Boolean getIsTelexReleased() {
			return isTelexReleased;
	}
				
	public java.lang.Boolean getIsTrucking() {
			return isTrucking;
	}
				
	public java.lang.Boolean getModifiableTax() {
			return modifiableTax;
	}
				
	public java.lang.Boolean getTaxable() {
			return taxable;
	}
				
	/**
	 * Returns the stored DTOInvoiceMoney itself. If that type is mutable, changes made through the
	 * returned object show up in this order.
	 */
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getMoney() {
			return money;
	}
				
	/**
	 * Returns the stored DTOLargeData reference without loading or copying anything. The result is
	 * null when the slot was never set or was set to null.
	 */
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
			return attachment;
	}
				
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
			return attachment1;
	}
				
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
			return attachment2;
	}
				
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
			return attachment3;
	}
				
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
			return attachment4;
	}
				
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
			return attachment5;
	}
				
	/**
	 * Hands out the stored Date itself. Copying it, for example with new Date(d.getTime()), keeps
	 * later edits from reaching this order.
	 */
	public java.util.Date getActualDateSailing() {
			return actualDateSailing;
	}
				
	public java.util.Date getCutOffTime() {
			return cutOffTime;
	}
				
	public java.util.Date getEstimatedDateDeparture() {
			return estimatedDateDeparture;
	}
				
	public java.util.Date getEstimatedDatePOD() {
			return estimatedDatePOD;
	}
				
	public java.util.Date getEstimatedDatePOL() {
			return estimatedDatePOL;
	}
				
	/**
	 * Returns the reference as set; no lookup or resolution happens in this class.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getAgent() {
			return agent;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getBillOfLadingType() {
			return billOfLadingType;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getCareOf() {
			return careOf;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getCommodity() {
			return commodity;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getConsignee() {
			return consignee;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getContainer() {
			return container;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getCountry() {
			return country;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getCurrentOperator() {
			return currentOperator;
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
				
	public com.alrito.common.flatobjects.EntityReferenceData getNotify() {
			return notify;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getNotify2() {
			return notify2;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getOceanVessel() {
			return oceanVessel;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getPortOfDischarge() {
			return portOfDischarge;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getPortOfFinalDestination() {
			return portOfFinalDestination;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getPortOfLoading() {
			return portOfLoading;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getShipper() {
			return shipper;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getShippingLine() {
			return shippingLine;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getShippingType() {
			return shippingType;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getStatus() {
			return status;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
			return subsidiary;
	}
				
	public com.alrito.common.flatobjects.EntityReferenceData getTaxPlan() {
			return taxPlan;
	}
				
	/**
	 * Returns the live list, not a copy. Adding a line to the returned list adds it to this order,
	 * so callers can fill detail lines without calling the setter.
	 */
	public java.util.List<DTOFRMCommodityLine> getCommodityDetails(){
		return commodityDetails ;
	}
				
	public java.util.List<DTOFRMOOCertificateAndFormLine> getCertificatesAndFormsDetails(){
		return certificatesAndFormsDetails ;
	}
				
	public java.util.List<DTOFRMOOCourierLine> getCourierDetails(){
		return courierDetails ;
	}
				
	public java.util.List<DTOFRMOOCustomClearanceLine> getCustomClearanceDetails(){
		return customClearanceDetails ;
	}
				
	/**
	 * This list property is named dimensionsLines rather than ending in Details, so by PROPERTY
	 * access its XML element carries that name.
	 */
	public java.util.List<DTOFRMOODimensionsLine> getDimensionsLines(){
		return dimensionsLines ;
	}
				
	public java.util.List<DTOFRMOOGensetLine> getGensetDetails(){
		return gensetDetails ;
	}
				
	public java.util.List<DTOFRMOOLoadingPointsLine> getLoadingPointsDetails(){
		return loadingPointsDetails ;
	}
				
	public java.util.List<DTOFRMOOOceanFreightLine> getOceanFreightDetails(){
		return oceanFreightDetails ;
	}
				
	public java.util.List<DTOFRMOOOtherLine> getOtherDetails(){
		return otherDetails ;
	}
				
	public java.util.List<DTOFRMOOTransportLine> getTransportDetails(){
		return transportDetails ;
	}
				
	public java.util.List<DTOFRMOOTruckingLine> getTruckingDetails(){
		return truckingDetails ;
	}
				
	/**
	 * String getters return the stored value unchanged. An empty string and null stay distinct
	 * states here.
	 */
	public java.lang.String getCarrierBookingNo() {
			return carrierBookingNo;
	}
				
	public java.lang.String getContainerNumber() {
			return containerNumber;
	}
				
	public java.lang.String getCourierNotes() {
			return courierNotes;
	}
				
	public java.lang.String getHumidity() {
			return humidity;
	}
				
	public java.lang.String getLedgerTransReqId() {
			return ledgerTransReqId;
	}
				
	public java.lang.String getOperationStatus() {
			return operationStatus;
	}
				
	public java.lang.String getServiceContractType() {
			return serviceContractType;
	}
				
	public java.lang.String getTemperature() {
			return temperature;
	}
				
	/**
	 * Returns text1 as stored; the free-text slots are not joined or indexed anywhere in this
	 * class.
	 */
	public java.lang.String getText1() {
			return text1;
	}
				
	public java.lang.String getText10() {
			return text10;
	}
				
	public java.lang.String getText2() {
			return text2;
	}
				
	public java.lang.String getText3() {
			return text3;
	}
				
	public java.lang.String getText4() {
			return text4;
	}
				
	public java.lang.String getText5() {
			return text5;
	}
				
	public java.lang.String getText6() {
			return text6;
	}
				
	public java.lang.String getText7() {
			return text7;
	}
				
	public java.lang.String getText8() {
			return text8;
	}
				
	public java.lang.String getText9() {
			return text9;
	}
				
	public java.lang.String getVentilation() {
			return ventilation;
	}
				
	public java.lang.String getVoyage() {
			return voyage;
	}
				
	/**
	 * Stores the caller's Date instance itself, so the caller can still change this order's date
	 * through its own reference afterwards.
	 */
	public void setActualDateSailing(java.util.Date actualDateSailing) {
			this.actualDateSailing=actualDateSailing;
	}
				
	public void setAgent(com.alrito.common.flatobjects.EntityReferenceData agent) {
			this.agent=agent;
	}
				
	public void setAllowEditingHdrTaxInDetails(java.lang.Boolean allowEditingHdrTaxInDetails) {
			this.allowEditingHdrTaxInDetails=allowEditingHdrTaxInDetails;
	}
				
	/**
	 * Overwrites only this slot and leaves attachment1 to attachment5 untouched. Passing null
	 * clears it.
	 */
	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment) {
			this.attachment=attachment;
	}
				
	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
			this.attachment1=attachment1;
	}
				
	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
			this.attachment2=attachment2;
	}
				
	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
			this.attachment3=attachment3;
	}
				
	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4) {
			this.attachment4=attachment4;
	}
				
	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment5) {
			this.attachment5=attachment5;
	}
				
	/**
	 * Accepts null as well as TRUE and FALSE. Passing null returns the slot to its initial unset
	 * state.
	 */
	public void setB1(java.lang.Boolean b1) {
			this.b1=b1;
	}
				
	public void setB10(java.lang.Boolean b10) {
			this.b10=b10;
	}
				
	public void setB11(java.lang.Boolean b11) {
			this.b11=b11;
	}
				
	public void setB12(java.lang.Boolean b12) {
			this.b12=b12;
	}
				
	public void setB13(java.lang.Boolean b13) {
			this.b13=b13;
	}
				
	public void setB14(java.lang.Boolean b14) {
			this.b14=b14;
	}
				
	public void setB15(java.lang.Boolean b15) {
			this.b15=b15;
	}
				
	public void setB16(java.lang.Boolean b16) {
			this.b16=b16;
	}
				
	public void setB17(java.lang.Boolean b17) {
			this.b17=b17;
	}
				
	public void setB18(java.lang.Boolean b18) {
			this.b18=b18;
	}
				
	public void setB19(java.lang.Boolean b19) {
			this.b19=b19;
	}
				
	public void setB2(java.lang.Boolean b2) {
			this.b2=b2;
	}
				
	public void setB20(java.lang.Boolean b20) {
			this.b20=b20;
	}
				
	public void setB3(java.lang.Boolean b3) {
			this.b3=b3;
	}
				
	public void setB4(java.lang.Boolean b4) {
			this.b4=b4;
	}
				
	public void setB5(java.lang.Boolean b5) {
			this.b5=b5;
	}
				
	public void setB6(java.lang.Boolean b6) {
			this.b6=b6;
	}
				
	public void setB7(java.lang.Boolean b7) {
			this.b7=b7;
	}
				
	public void setB8(java.lang.Boolean b8) {
			this.b8=b8;
	}
				
	public void setB9(java.lang.Boolean b9) {
			this.b9=b9;
	}
				
	public void setBillOfLadingType(com.alrito.common.flatobjects.EntityReferenceData billOfLadingType) {
			this.billOfLadingType=billOfLadingType;
	}
				
	/**
	 * No range check is made: negative, zero or any scale is stored as given, so new
	 * BigDecimal("-1.50") keeps its sign and scale 2.
	 */
	public void setCapacity(java.math.BigDecimal capacity) {
			this.capacity=capacity;
	}
				
	public void setCareOf(com.alrito.common.flatobjects.EntityReferenceData careOf) {
			this.careOf=careOf;
	}
				
	public void setCarrierBookingNo(java.lang.String carrierBookingNo) {
			this.carrierBookingNo=carrierBookingNo;
	}
				
	/**
	 * Replaces the whole list reference, dropping the previous list rather than merging into it. A
	 * null argument makes getCertificatesAndFormsDetails return null until another list is set, so
	 * code that iterates it then needs a null check.
	 */
	public void setCertificatesAndFormsDetails(java.util.List<DTOFRMOOCertificateAndFormLine> certificatesAndFormsDetails) {
			this.certificatesAndFormsDetails=certificatesAndFormsDetails;
	}
				
	public void setCollectNo(java.math.BigDecimal collectNo) {
			this.collectNo=collectNo;
	}
				
	public void setCommodity(com.alrito.common.flatobjects.EntityReferenceData commodity) {
			this.commodity=commodity;
	}
				
	/**
	 * Storing an unmodifiable list, such as one from List.of, makes later add calls on
	 * getCommodityDetails throw UnsupportedOperationException, because the getter returns whatever
	 * list was stored.
	 */
	public void setCommodityDetails(java.util.List<DTOFRMCommodityLine> commodityDetails) {
			this.commodityDetails=commodityDetails;
	}
				
	public void setConsignee(com.alrito.common.flatobjects.EntityReferenceData consignee) {
			this.consignee=consignee;
	}
				
	public void setContainer(com.alrito.common.flatobjects.EntityReferenceData container) {
			this.container=container;
	}
				
	public void setContainerNumber(java.lang.String containerNumber) {
			this.containerNumber=containerNumber;
	}
				
	public void setCountry(com.alrito.common.flatobjects.EntityReferenceData country) {
			this.country=country;
	}
				
	public void setCourierDetails(java.util.List<DTOFRMOOCourierLine> courierDetails) {
			this.courierDetails=courierDetails;
	}
				
	public void setCourierNotes(java.lang.String courierNotes) {
			this.courierNotes=courierNotes;
	}
				
	public void setCurrentOperator(com.alrito.common.flatobjects.EntityReferenceData currentOperator) {
			this.currentOperator=currentOperator;
	}
				
	public void setCustomClearanceDetails(java.util.List<DTOFRMOOCustomClearanceLine> customClearanceDetails) {
			this.customClearanceDetails=customClearanceDetails;
	}
				
	public void setCutOffTime(java.util.Date cutOffTime) {
			this.cutOffTime=cutOffTime;
	}
				
	public void setDimensionsLines(java.util.List<DTOFRMOODimensionsLine> dimensionsLines) {
			this.dimensionsLines=dimensionsLines;
	}
				
	public void setEstimatedDateDeparture(java.util.Date estimatedDateDeparture) {
			this.estimatedDateDeparture=estimatedDateDeparture;
	}
				
	public void setEstimatedDatePOD(java.util.Date estimatedDatePOD) {
			this.estimatedDatePOD=estimatedDatePOD;
	}
				
	public void setEstimatedDatePOL(java.util.Date estimatedDatePOL) {
			this.estimatedDatePOL=estimatedDatePOL;
	}
				
	public void setGateInPort(com.alrito.common.flatobjects.EntityReferenceData gateInPort) {
			this.gateInPort=gateInPort;
	}
				
	public void setGateOutPort(com.alrito.common.flatobjects.EntityReferenceData gateOutPort) {
			this.gateOutPort=gateOutPort;
	}
				
	public void setGensetDetails(java.util.List<DTOFRMOOGensetLine> gensetDetails) {
			this.gensetDetails=gensetDetails;
	}
				
	public void setHumidity(java.lang.String humidity) {
			this.humidity=humidity;
	}
				
	/**
	 * Pairs with getIsAgent to form the property isAgent. Both halves share that name, so JAXB
	 * reads and writes the same element.
	 */
	public void setIsAgent(java.lang.Boolean isAgent) {
			this.isAgent=isAgent;
	}
				
	public void setIsCollect(java.lang.Boolean isCollect) {
			this.isCollect=isCollect;
	}
				
	public void setIsCourier(java.lang.Boolean isCourier) {
			this.isCourier=isCourier;
	}
				
	public void setIsCustomClearance(java.lang.Boolean isCustomClearance) {
			this.isCustomClearance=isCustomClearance;
	}
				
	public void setIsExport(java.lang.Boolean isExport) {
			this.isExport=isExport;
	}
				
	public void setIsGenset(java.lang.Boolean isGenset) {
			this.isGenset=isGenset;
	}
				
	public void setIsImport(java.lang.Boolean isImport) {
			this.isImport=isImport;
	}
				
	public void setIsMultimodal(java.lang.Boolean isMultimodal) {
			this.isMultimodal=isMultimodal;
	}
				
	public void setIsOceanFreight(java.lang.Boolean isOceanFreight) {
			this.isOceanFreight=isOceanFreight;
	}
				
	public void setIsOther(java.lang.Boolean isOther) {
			this.isOther=isOther;
	}
				
	public void setIsPrepaid(java.lang.Boolean isPrepaid) {
			this.isPrepaid=isPrepaid;
	}
				
	public void setIsShippingLine(java.lang.Boolean isShippingLine) {
			this.isShippingLine=isShippingLine;
	}
				
	public void setIsTelexReleased(java.lang.Boolean isTelexReleased) {
			this.isTelexReleased=isTelexReleased;
	}
				
	public void setIsTrucking(java.lang.Boolean isTrucking) {
			this.isTrucking=isTrucking;
	}
				
	public void setLedgerTransReqId(java.lang.String ledgerTransReqId) {
			this.ledgerTransReqId=ledgerTransReqId;
	}
				
	public void setLoadingPoint(com.alrito.common.flatobjects.EntityReferenceData loadingPoint) {
			this.loadingPoint=loadingPoint;
	}
				
	public void setLoadingPointsDetails(java.util.List<DTOFRMOOLoadingPointsLine> loadingPointsDetails) {
			this.loadingPointsDetails=loadingPointsDetails;
	}
				
	public void setModifiableTax(java.lang.Boolean modifiableTax) {
			this.modifiableTax=modifiableTax;
	}
				
	/**
	 * Stores the caller's DTOInvoiceMoney reference. Later changes the caller makes to that
	 * object, if it allows any, appear here too.
	 */
	public void setMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money) {
			this.money=money;
	}
				
	public void setNotify(com.alrito.common.flatobjects.EntityReferenceData notify) {
			this.notify=notify;
	}
				
	public void setNotify2(com.alrito.common.flatobjects.EntityReferenceData notify2) {
			this.notify2=notify2;
	}
				
	public void setOceanFreightDetails(java.util.List<DTOFRMOOOceanFreightLine> oceanFreightDetails) {
			this.oceanFreightDetails=oceanFreightDetails;
	}
				
	public void setOceanVessel(com.alrito.common.flatobjects.EntityReferenceData oceanVessel) {
			this.oceanVessel=oceanVessel;
	}
				
	public void setOperationStatus(java.lang.String operationStatus) {
			this.operationStatus=operationStatus;
	}
				
	public void setOtherDetails(java.util.List<DTOFRMOOOtherLine> otherDetails) {
			this.otherDetails=otherDetails;
	}
				
	public void setPortOfDischarge(com.alrito.common.flatobjects.EntityReferenceData portOfDischarge) {
			this.portOfDischarge=portOfDischarge;
	}
				
	public void setPortOfFinalDestination(com.alrito.common.flatobjects.EntityReferenceData portOfFinalDestination) {
			this.portOfFinalDestination=portOfFinalDestination;
	}
				
	public void setPortOfLoading(com.alrito.common.flatobjects.EntityReferenceData portOfLoading) {
			this.portOfLoading=portOfLoading;
	}
				
	public void setPrepaidNo(java.math.BigDecimal prepaidNo) {
			this.prepaidNo=prepaidNo;
	}
				
	public void setSailingDays(java.math.BigDecimal sailingDays) {
			this.sailingDays=sailingDays;
	}
				
	public void setServiceContractType(java.lang.String serviceContractType) {
			this.serviceContractType=serviceContractType;
	}
				
	public void setShipper(com.alrito.common.flatobjects.EntityReferenceData shipper) {
			this.shipper=shipper;
	}
				
	public void setShippingLine(com.alrito.common.flatobjects.EntityReferenceData shippingLine) {
			this.shippingLine=shippingLine;
	}
				
	public void setShippingType(com.alrito.common.flatobjects.EntityReferenceData shippingType) {
			this.shippingType=shippingType;
	}
				
	/**
	 * Changing status leaves operationStatus untouched. Keeping the two in step is left to the
	 * caller.
	 */
	public void setStatus(com.alrito.common.flatobjects.EntityReferenceData status) {
			this.status=status;
	}
				
	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
			this.subsidiary=subsidiary;
	}
				
	public void setTaxPlan(com.alrito.common.flatobjects.EntityReferenceData taxPlan) {
			this.taxPlan=taxPlan;
	}
				
	public void setTaxable(java.lang.Boolean taxable) {
			this.taxable=taxable;
	}
				
	public void setTemperature(java.lang.String temperature) {
			this.temperature=temperature;
	}
				
	public void setText1(java.lang.String text1) {
			this.text1=text1;
	}
				
	public void setText10(java.lang.String text10) {
			this.text10=text10;
	}
				
	public void setText2(java.lang.String text2) {
			this.text2=text2;
	}
				
	public void setText3(java.lang.String text3) {
			this.text3=text3;
	}
				
	public void setText4(java.lang.String text4) {
			this.text4=text4;
	}
				
	public void setText5(java.lang.String text5) {
			this.text5=text5;
	}
				
	public void setText6(java.lang.String text6) {
			this.text6=text6;
	}
				
	public void setText7(java.lang.String text7) {
			this.text7=text7;
	}
				
	public void setText8(java.lang.String text8) {
			this.text8=text8;
	}
				
	public void setText9(java.lang.String text9) {
			this.text9=text9;
	}
				
	public void setTotalContainerNo(java.math.BigDecimal totalContainerNo) {
			this.totalContainerNo=totalContainerNo;
	}
				
	/**
	 * Like the other list setters, this stores the given list itself, so the caller and this order
	 * share it from then on.
	 */
	public void setTransportDetails(java.util.List<DTOFRMOOTransportLine> transportDetails) {
			this.transportDetails=transportDetails;
	}
				
	public void setTruckingDetails(java.util.List<DTOFRMOOTruckingLine> truckingDetails) {
			this.truckingDetails=truckingDetails;
	}
				
	public void setVentilation(java.lang.String ventilation) {
			this.ventilation=ventilation;
	}
				
	/**
	 * Like every setter here, this assigns without validation, so the order is only as consistent
	 * as the code that fills it.
	 */
	public void setVoyage(java.lang.String voyage) {
			this.voyage=voyage;
	}
							
}
