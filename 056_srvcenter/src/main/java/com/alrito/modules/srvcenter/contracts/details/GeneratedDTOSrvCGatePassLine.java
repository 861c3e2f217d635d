/*
 * Carries the values of one gate pass detail line as a plain data holder: vehicle identity
 * strings, odometer and insurance figures, dates, and references to related entities such as
 * customer, owner, work center and job order. Every getter returns its field as stored and every
 * setter overwrites it, with no checks, conversion or computation between fields, so keeping the
 * fields consistent with each other is up to the caller. JAXB reads and writes the line through
 * these getter and setter pairs, and concrete subclasses supply the instances, since the class is
 * abstract.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOTimePeriod;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * PROPERTY access makes JAXB bind each getter and setter pair rather than the private fields, so
 * renaming an accessor changes the XML element name, and a field without a matching pair is not
 * written to XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCGatePassLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Nothing here derives this value: changing currentOdometer or lastOdometer leaves it as it
	 * was, so whoever sets the two readings must also set this one.
	 */
	private BigDecimal currentOdoVSLastOdoMeter;
	/**
	 * The odometer readings are BigDecimal, so a fractional reading keeps its exact decimal value;
	 * each reading has its own date field, and nothing links a reading to its date.
	 */
	private BigDecimal currentOdometer;
	private BigDecimal insuranceKM;
	private BigDecimal km;
	private BigDecimal lastOdometer;
	private BigDecimal workCenterHourPrice;
	/**
	 * The insurance period object and the separate insurance start and end dates are stored
	 * independently; setting one does not update the others, so they can disagree if only one is
	 * set.
	 */
	private DTOTimePeriod insurancePeriod;
	private Date currentOdometerDate;
	private Date insuranceEndDate;
	private Date insuranceStartDate;
	private Date jobOrderDate;
	private Date lastOdometerDate;
	/**
	 * Reservation date and reservation time are two separate Date fields, and nothing here merges
	 * them into one instant.
	 */
	private Date reservationDate;
	private Date reservationTime;
	/**
	 * Each related entity is held as an EntityReferenceData value and stays null until its setter
	 * is called.
	 */
	private EntityReferenceData accessories;
	private EntityReferenceData brand;
	private EntityReferenceData currentContact;
	private EntityReferenceData currentOwner;
	private EntityReferenceData customer;
	private EntityReferenceData initialOwner;
	private EntityReferenceData insuranceCompany;
	private EntityReferenceData model;
	private EntityReferenceData product;
	private EntityReferenceData recallCampaign;
	private EntityReferenceData receptionEngineer;
	private EntityReferenceData srvCJobOrder;
	private EntityReferenceData visitType;
	private EntityReferenceData warrantyCompany;
	private EntityReferenceData wipLocator;
	private EntityReferenceData wipWareHouse;
	private EntityReferenceData workCenter;
	/**
	 * This is a boxed Integer, so the year stays null until set instead of defaulting to 0, and
	 * unboxing it while null throws NullPointerException.
	 */
	private Integer productionYear;
	/**
	 * Identity and status values are free strings; the setters accept any text, including empty or
	 * null, with no trimming or format checks.
	 */
	private String carPlateNum;
	private String chassisNo;
	private String color;
	private String engineNo;
	private String gearBox;
	private String secondSerial;
	private String serialNumber;
	private String status;
	private String supplierCode;

	public BigDecimal getCurrentOdoVSLastOdoMeter() {
		return currentOdoVSLastOdoMeter;
	}

	public BigDecimal getCurrentOdometer() {
		return currentOdometer;
	}

	public BigDecimal getInsuranceKM() {
		return insuranceKM;
	}

	public BigDecimal getKm() {
		return km;
	}

	public BigDecimal getLastOdometer() {
		return lastOdometer;
	}

	public BigDecimal getWorkCenterHourPrice() {
		return workCenterHourPrice;
	}

	public DTOTimePeriod getInsurancePeriod() {
		return insurancePeriod;
	}

	/**
	 * The getter returns the stored Date instance, not a copy, so calling setTime on the returned
	 * Date also changes this line's value; java.util.Date here is the same type as the imported
	 * Date.
	 */
	public java.util.Date getCurrentOdometerDate() {
		return currentOdometerDate;
	}

	public java.util.Date getInsuranceEndDate() {
		return insuranceEndDate;
	}

	public java.util.Date getInsuranceStartDate() {
		return insuranceStartDate;
	}

	public java.util.Date getJobOrderDate() {
		return jobOrderDate;
	}

	public java.util.Date getLastOdometerDate() {
		return lastOdometerDate;
	}

	public java.util.Date getReservationDate() {
		return reservationDate;
	}

	public java.util.Date getReservationTime() {
		return reservationTime;
	}

	/**
	 * Reference getters hand back the held EntityReferenceData as is, or null when its setter was
	 * never called.
	 */
	public EntityReferenceData getAccessories() {
		return accessories;
	}

	public EntityReferenceData getBrand() {
		return brand;
	}

	public EntityReferenceData getCurrentContact() {
		return currentContact;
	}

	public EntityReferenceData getCurrentOwner() {
		return currentOwner;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getInitialOwner() {
		return initialOwner;
	}

	public EntityReferenceData getInsuranceCompany() {
		return insuranceCompany;
	}

	public EntityReferenceData getModel() {
		return model;
	}

	public EntityReferenceData getProduct() {
		return product;
	}

	public EntityReferenceData getRecallCampaign() {
		return recallCampaign;
	}

	public EntityReferenceData getReceptionEngineer() {
		return receptionEngineer;
	}

	public EntityReferenceData getSrvCJobOrder() {
		return srvCJobOrder;
	}

	public EntityReferenceData getVisitType() {
		return visitType;
	}

	public EntityReferenceData getWarrantyCompany() {
		return warrantyCompany;
	}

	public EntityReferenceData getWipLocator() {
		return wipLocator;
	}

	public EntityReferenceData getWipWareHouse() {
		return wipWareHouse;
	}

	public EntityReferenceData getWorkCenter() {
		return workCenter;
	}

	public Integer getProductionYear() {
		return productionYear;
	}

	public String getCarPlateNum() {
		return carPlateNum;
	}

	public String getChassisNo() {
		return chassisNo;
	}

	public String getColor() {
		return color;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public String getGearBox() {
		return gearBox;
	}

	public String getSecondSerial() {
		return secondSerial;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getStatus() {
		return status;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	/**
	 * Setters only assign their own field; they accept null, do no validation and leave every
	 * related field untouched.
	 */
	public void setAccessories(EntityReferenceData accessories) {
		this.accessories = accessories;
	}

	public void setBrand(EntityReferenceData brand) {
		this.brand = brand;
	}

	public void setCarPlateNum(String carPlateNum) {
		this.carPlateNum = carPlateNum;
	}

	public void setChassisNo(String chassisNo) {
		this.chassisNo = chassisNo;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setCurrentContact(EntityReferenceData currentContact) {
		this.currentContact = currentContact;
	}

	public void setCurrentOdoVSLastOdoMeter(BigDecimal currentOdoVSLastOdoMeter) {
		this.currentOdoVSLastOdoMeter = currentOdoVSLastOdoMeter;
	}

	public void setCurrentOdometer(BigDecimal currentOdometer) {
		this.currentOdometer = currentOdometer;
	}

	/**
	 * The Date passed in is kept by reference, so later changes the caller makes to that object
	 * show up in this line.
	 */
	public void setCurrentOdometerDate(java.util.Date currentOdometerDate) {
		this.currentOdometerDate = currentOdometerDate;
	}

	public void setCurrentOwner(EntityReferenceData currentOwner) {
		this.currentOwner = currentOwner;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}

	public void setGearBox(String gearBox) {
		this.gearBox = gearBox;
	}

	public void setInitialOwner(EntityReferenceData initialOwner) {
		this.initialOwner = initialOwner;
	}

	public void setInsuranceCompany(EntityReferenceData insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}

	public void setInsuranceEndDate(java.util.Date insuranceEndDate) {
		this.insuranceEndDate = insuranceEndDate;
	}

	public void setInsuranceKM(BigDecimal insuranceKM) {
		this.insuranceKM = insuranceKM;
	}

	public void setInsurancePeriod(DTOTimePeriod insurancePeriod) {
		this.insurancePeriod = insurancePeriod;
	}

	public void setInsuranceStartDate(java.util.Date insuranceStartDate) {
		this.insuranceStartDate = insuranceStartDate;
	}

	public void setJobOrderDate(java.util.Date jobOrderDate) {
		this.jobOrderDate = jobOrderDate;
	}

	public void setKm(BigDecimal km) {
		this.km = km;
	}

	public void setLastOdometer(BigDecimal lastOdometer) {
		this.lastOdometer = lastOdometer;
	}

	public void setLastOdometerDate(java.util.Date lastOdometerDate) {
		this.lastOdometerDate = lastOdometerDate;
	}

	public void setModel(EntityReferenceData model) {
		this.model = model;
	}

	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	public void setProductionYear(Integer productionYear) {
		this.productionYear = productionYear;
	}

	public void setRecallCampaign(EntityReferenceData recallCampaign) {
		this.recallCampaign = recallCampaign;
	}

	public void setReceptionEngineer(EntityReferenceData receptionEngineer) {
		this.receptionEngineer = receptionEngineer;
	}

	public void setReservationDate(java.util.Date reservationDate) {
		this.reservationDate = reservationDate;
	}

	public void setReservationTime(java.util.Date reservationTime) {
		this.reservationTime = reservationTime;
	}

	public void setSecondSerial(String secondSerial) {
		this.secondSerial = secondSerial;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setSrvCJobOrder(EntityReferenceData srvCJobOrder) {
		this.srvCJobOrder = srvCJobOrder;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public void setVisitType(EntityReferenceData visitType) {
		this.visitType = visitType;
	}

	public void setWarrantyCompany(EntityReferenceData warrantyCompany) {
		this.warrantyCompany = warrantyCompany;
	}

	public void setWipLocator(EntityReferenceData wipLocator) {
		this.wipLocator = wipLocator;
	}

	public void setWipWareHouse(EntityReferenceData wipWareHouse) {
		this.wipWareHouse = wipWareHouse;
	}

	public void setWorkCenter(EntityReferenceData workCenter) {
		this.workCenter = workCenter;
	}

	/**
	 * Like the other prices and readings, the hour price is stored exactly as passed, with no
	 * scale or rounding applied.
	 */
	public void setWorkCenterHourPrice(BigDecimal workCenterHourPrice) {
		this.workCenterHourPrice = workCenterHourPrice;
	}

}
