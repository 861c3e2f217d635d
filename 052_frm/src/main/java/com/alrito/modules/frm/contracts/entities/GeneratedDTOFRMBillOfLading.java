/*
 * Holds a bill of lading document on top of DocumentFileDTO state: parties with their address
 * text, ports, vessel and voyage, dates, cargo conditions, five attachment slots and a list of
 * line details. Each field has a getter and setter that return or replace it without checks, and
 * JAXB marshals the class through those accessor pairs. Among the fields declared here, only the
 * detail list starts with a value; every other field is null until set. The class is abstract, so
 * a concrete subclass is what gets created and bound.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.frm.contracts.details.DTOFRMBillOfLadingLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * PROPERTY access makes the accessor pairs the XML binding, so renaming a getter or setter changes
 * or drops the matching XML content.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMBillOfLading extends DocumentFileDTO implements Serializable {

	/**
	 * Both dates are mutable Date instances that the getters return as stored. Nothing here checks
	 * that the estimated arrival comes after the sailing date.
	 */
	private Date actualSailingDate;
	/**
	 * Five fixed attachment slots rather than a list; each is independent and may be null.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private String billOfLadingNumber;
	private EntityReferenceData billOfLadingType;
	private String carrierBookingNo;
	private EntityReferenceData commodity;
	/**
	 * Each party reference has its own free-text address field. Setting the reference does not
	 * fill in or change the address, so the caller must keep the two in step.
	 */
	private EntityReferenceData consignee;
	private String consigneeAddress;
	/**
	 * The container count is stored on its own and is not derived from the size of details, so it
	 * can differ from the number of lines.
	 */
	private BigDecimal containersCount;
	/**
	 * Because the list starts as an empty ArrayList, getDetails on a fresh object returns an empty
	 * list, and callers can add lines without a null check.
	 */
	private List<DTOFRMBillOfLadingLine> details = new ArrayList<>();
	private Date estimatedArrivalDate;
	private String freightType;
	private String humidity;
	/**
	 * notify and notify2 are two parallel party slots, each paired with its own address string
	 * below.
	 */
	private EntityReferenceData notify;
	private EntityReferenceData notify2;
	private String notify2Address;
	private String notifyAddress;
	private EntityReferenceData oceanVessel;
	private EntityReferenceData portOfDischarge;
	private EntityReferenceData portOfLoading;
	private EntityReferenceData shipper;
	private String shipperAddress;
	/**
	 * Temperature, humidity and ventilation are free text rather than numbers, so no unit or range
	 * is enforced.
	 */
	private String temperature;
	private String ventilation;
	private String voyage;

	public Date getActualSailingDate() {
		return actualSailingDate;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public String getBillOfLadingNumber() {
		return billOfLadingNumber;
	}

	public EntityReferenceData getBillOfLadingType() {
		return billOfLadingType;
	}

	public String getCarrierBookingNo() {
		return carrierBookingNo;
	}

	public EntityReferenceData getCommodity() {
		return commodity;
	}

	public EntityReferenceData getConsignee() {
		return consignee;
	}

	public String getConsigneeAddress() {
		return consigneeAddress;
	}

	public BigDecimal getContainersCount() {
		return containersCount;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing lines through the result changes
	 * this document directly.
	 */
	public List<DTOFRMBillOfLadingLine> getDetails() {
		return details;
	}

	public Date getEstimatedArrivalDate() {
		return estimatedArrivalDate;
	}

	public String getFreightType() {
		return freightType;
	}

	public String getHumidity() {
		return humidity;
	}

	public EntityReferenceData getNotify() {
		return notify;
	}

	public EntityReferenceData getNotify2() {
		return notify2;
	}

	public String getNotify2Address() {
		return notify2Address;
	}

	public String getNotifyAddress() {
		return notifyAddress;
	}

	public EntityReferenceData getOceanVessel() {
		return oceanVessel;
	}

	public EntityReferenceData getPortOfDischarge() {
		return portOfDischarge;
	}

	public EntityReferenceData getPortOfLoading() {
		return portOfLoading;
	}

	public EntityReferenceData getShipper() {
		return shipper;
	}

	public String getShipperAddress() {
		return shipperAddress;
	}

	public String getTemperature() {
		return temperature;
	}

	public String getVentilation() {
		return ventilation;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setActualSailingDate(Date actualSailingDate) {
		this.actualSailingDate = actualSailingDate;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setBillOfLadingNumber(String billOfLadingNumber) {
		this.billOfLadingNumber = billOfLadingNumber;
	}

	public void setBillOfLadingType(EntityReferenceData billOfLadingType) {
		this.billOfLadingType = billOfLadingType;
	}

	public void setCarrierBookingNo(String carrierBookingNo) {
		this.carrierBookingNo = carrierBookingNo;
	}

	public void setCommodity(EntityReferenceData commodity) {
		this.commodity = commodity;
	}

	public void setConsignee(EntityReferenceData consignee) {
		this.consignee = consignee;
	}

	public void setConsigneeAddress(String consigneeAddress) {
		this.consigneeAddress = consigneeAddress;
	}

	public void setContainersCount(BigDecimal containersCount) {
		this.containersCount = containersCount;
	}

	/**
	 * Replaces the list reference outright, so the previous list is no longer seen by this object.
	 * The caller's list is shared, not copied, and a null argument makes getDetails return null.
	 */
	public void setDetails(List<DTOFRMBillOfLadingLine> details) {
		this.details = details;
	}

	public void setEstimatedArrivalDate(Date estimatedArrivalDate) {
		this.estimatedArrivalDate = estimatedArrivalDate;
	}

	public void setFreightType(String freightType) {
		this.freightType = freightType;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public void setNotify(EntityReferenceData notify) {
		this.notify = notify;
	}

	public void setNotify2(EntityReferenceData notify2) {
		this.notify2 = notify2;
	}

	public void setNotify2Address(String notify2Address) {
		this.notify2Address = notify2Address;
	}

	public void setNotifyAddress(String notifyAddress) {
		this.notifyAddress = notifyAddress;
	}

	public void setOceanVessel(EntityReferenceData oceanVessel) {
		this.oceanVessel = oceanVessel;
	}

	public void setPortOfDischarge(EntityReferenceData portOfDischarge) {
		this.portOfDischarge = portOfDischarge;
	}

	public void setPortOfLoading(EntityReferenceData portOfLoading) {
		this.portOfLoading = portOfLoading;
	}

	public void setShipper(EntityReferenceData shipper) {
		this.shipper = shipper;
	}

	public void setShipperAddress(String shipperAddress) {
		this.shipperAddress = shipperAddress;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public void setVentilation(String ventilation) {
		this.ventilation = ventilation;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

}
