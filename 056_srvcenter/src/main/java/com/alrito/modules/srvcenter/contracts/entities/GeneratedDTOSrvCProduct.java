/*
 * Holds a product master record: odometer readings and their dates, insurance figures, dates and a
 * time period, many entity references such as owners, requester, brand, model and item, identifier
 * strings such as chassis, engine and serial numbers, and status fields. Each setter stores its
 * argument as is and each getter returns it, so fields that look related are never synchronised in
 * this class. All fields start as null, and JAXB reads and writes them through the property
 * accessor pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Under XmlAccessType.PROPERTY the bound names come from the getter/setter pairs, so renaming a
 * getter and its setter renames that XML property. The class declares no serialVersionUID, so
 * adding a field changes the value Java serialization computes.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCProduct extends MasterFileDTO implements Serializable {

	/**
	 * currentOdometer and lastOdometer are separate values. setCurrentOdometer(15000) does not
	 * move the previous reading into lastOdometer, and neither setter touches currentOdometerDate
	 * or lastOdometerDate.
	 */
	private BigDecimal currentOdometer;
	private BigDecimal insuranceKM;
	/**
	 * Stored as given. Nothing here computes it from the readings and their dates, so with
	 * readings of 12000 and 15000 thirty days apart it stays null unless it is set explicitly.
	 */
	private BigDecimal kmAvgDailyConsumption;
	private BigDecimal lastOdometer;
	/**
	 * Five independent attachment slots, named attachment and attachment2 through attachment5.
	 */
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOLargeData attachment;
	/**
	 * insurancePeriod is kept apart from insuranceStartDate and insuranceEndDate. Setting the
	 * period leaves both dates as they were, and setting either date leaves the period unchanged.
	 */
	private DTOTimePeriod insurancePeriod;
	/**
	 * Date values are held by reference with no copy, so mutating a Date passed to a setter or
	 * returned by a getter alters this DTO. No ordering is enforced, so insuranceEndDate may come
	 * before insuranceStartDate.
	 */
	private Date currentOdometerDate;
	private Date insuranceEndDate;
	private Date insuranceStartDate;
	private Date lastOdometerDate;
	/**
	 * setStatus does not stamp statusChangeDateTime. The two are set separately, so a status
	 * change with no matching timestamp call leaves the old time in place.
	 */
	private Date statusChangeDateTime;
	/**
	 * Each reference is a separate, nullable EntityReferenceData. initialOwner and currentOwner
	 * are not linked, nor are lastRequester and lastRequesterContact, so changing one leaves the
	 * other as it was.
	 */
	private EntityReferenceData accessories;
	private EntityReferenceData brand;
	private EntityReferenceData currentOwner;
	private EntityReferenceData initialContact;
	private EntityReferenceData initialOwner;
	private EntityReferenceData insuranceCompany;
	private EntityReferenceData item;
	private EntityReferenceData lastRequester;
	private EntityReferenceData lastRequesterContact;
	private EntityReferenceData model;
	private EntityReferenceData recallCampaign;
	private EntityReferenceData serviceContract;
	private EntityReferenceData subItem;
	private EntityReferenceData warrantyCompany;
	/**
	 * A boxed Integer that defaults to null, so unboxing getProductionYear() into an int before it
	 * is set throws a NullPointerException. No range check is applied.
	 */
	private Integer productionYear;
	/**
	 * The three plate strings are independent. Setting carPlateNum does not fill carPlateNumChars
	 * or carPlateNumNums, and setting those two does not rebuild carPlateNum.
	 */
	private String carPlateNum;
	private String carPlateNumChars;
	private String carPlateNumNums;
	/**
	 * Identifier strings are stored without trimming or validation, and an empty string and null
	 * are kept as distinct values.
	 */
	private String chassisNo;
	private String color;
	/**
	 * status and contractStatus are free strings with no check against a fixed set, and setting
	 * one does not change the other.
	 */
	private String contractStatus;
	private String engineNo;
	private String gearBox;
	private String secondSerial;
	private String serialNumber;
	private String status;
	private String supplierCode;

	/**
	 * Subclasses chain to this constructor, which leaves every field null.
	 */
	public GeneratedDTOSrvCProduct() {
		super();
	}

	public BigDecimal getCurrentOdometer() {
		return currentOdometer;
	}

	public BigDecimal getInsuranceKM() {
		return insuranceKM;
	}

	public BigDecimal getKmAvgDailyConsumption() {
		return kmAvgDailyConsumption;
	}

	public BigDecimal getLastOdometer() {
		return lastOdometer;
	}

	public DTOLargeData getAttachment() {
		return attachment;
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

	public DTOTimePeriod getInsurancePeriod() {
		return insurancePeriod;
	}

	public Date getCurrentOdometerDate() {
		return currentOdometerDate;
	}

	public Date getInsuranceEndDate() {
		return insuranceEndDate;
	}

	public Date getInsuranceStartDate() {
		return insuranceStartDate;
	}

	public Date getLastOdometerDate() {
		return lastOdometerDate;
	}

	public Date getStatusChangeDateTime() {
		return statusChangeDateTime;
	}

	public EntityReferenceData getAccessories() {
		return accessories;
	}

	public EntityReferenceData getBrand() {
		return brand;
	}

	public EntityReferenceData getCurrentOwner() {
		return currentOwner;
	}

	public EntityReferenceData getInitialContact() {
		return initialContact;
	}

	public EntityReferenceData getInitialOwner() {
		return initialOwner;
	}

	public EntityReferenceData getInsuranceCompany() {
		return insuranceCompany;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public EntityReferenceData getLastRequester() {
		return lastRequester;
	}

	public EntityReferenceData getLastRequesterContact() {
		return lastRequesterContact;
	}

	public EntityReferenceData getModel() {
		return model;
	}

	public EntityReferenceData getRecallCampaign() {
		return recallCampaign;
	}

	public EntityReferenceData getServiceContract() {
		return serviceContract;
	}

	public EntityReferenceData getSubItem() {
		return subItem;
	}

	public EntityReferenceData getWarrantyCompany() {
		return warrantyCompany;
	}

	public Integer getProductionYear() {
		return productionYear;
	}

	public String getCarPlateNum() {
		return carPlateNum;
	}

	public String getCarPlateNumChars() {
		return carPlateNumChars;
	}

	public String getCarPlateNumNums() {
		return carPlateNumNums;
	}

	public String getChassisNo() {
		return chassisNo;
	}

	public String getColor() {
		return color;
	}

	public String getContractStatus() {
		return contractStatus;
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

	public void setAccessories(EntityReferenceData accessories) {
		this.accessories = accessories;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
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

	public void setBrand(EntityReferenceData brand) {
		this.brand = brand;
	}

	public void setCarPlateNum(String carPlateNum) {
		this.carPlateNum = carPlateNum;
	}

	public void setCarPlateNumChars(String carPlateNumChars) {
		this.carPlateNumChars = carPlateNumChars;
	}

	public void setCarPlateNumNums(String carPlateNumNums) {
		this.carPlateNumNums = carPlateNumNums;
	}

	public void setChassisNo(String chassisNo) {
		this.chassisNo = chassisNo;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setContractStatus(String contractStatus) {
		this.contractStatus = contractStatus;
	}

	/**
	 * Accepts any BigDecimal, including a negative value or one below lastOdometer, because no
	 * comparison is made.
	 */
	public void setCurrentOdometer(BigDecimal currentOdometer) {
		this.currentOdometer = currentOdometer;
	}

	public void setCurrentOdometerDate(Date currentOdometerDate) {
		this.currentOdometerDate = currentOdometerDate;
	}

	public void setCurrentOwner(EntityReferenceData currentOwner) {
		this.currentOwner = currentOwner;
	}

	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}

	public void setGearBox(String gearBox) {
		this.gearBox = gearBox;
	}

	public void setInitialContact(EntityReferenceData initialContact) {
		this.initialContact = initialContact;
	}

	public void setInitialOwner(EntityReferenceData initialOwner) {
		this.initialOwner = initialOwner;
	}

	public void setInsuranceCompany(EntityReferenceData insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}

	public void setInsuranceEndDate(Date insuranceEndDate) {
		this.insuranceEndDate = insuranceEndDate;
	}

	public void setInsuranceKM(BigDecimal insuranceKM) {
		this.insuranceKM = insuranceKM;
	}

	public void setInsurancePeriod(DTOTimePeriod insurancePeriod) {
		this.insurancePeriod = insurancePeriod;
	}

	public void setInsuranceStartDate(Date insuranceStartDate) {
		this.insuranceStartDate = insuranceStartDate;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public void setKmAvgDailyConsumption(BigDecimal kmAvgDailyConsumption) {
		this.kmAvgDailyConsumption = kmAvgDailyConsumption;
	}

	public void setLastOdometer(BigDecimal lastOdometer) {
		this.lastOdometer = lastOdometer;
	}

	public void setLastOdometerDate(Date lastOdometerDate) {
		this.lastOdometerDate = lastOdometerDate;
	}

	public void setLastRequester(EntityReferenceData lastRequester) {
		this.lastRequester = lastRequester;
	}

	public void setLastRequesterContact(EntityReferenceData lastRequesterContact) {
		this.lastRequesterContact = lastRequesterContact;
	}

	public void setModel(EntityReferenceData model) {
		this.model = model;
	}

	public void setProductionYear(Integer productionYear) {
		this.productionYear = productionYear;
	}

	public void setRecallCampaign(EntityReferenceData recallCampaign) {
		this.recallCampaign = recallCampaign;
	}

	public void setSecondSerial(String secondSerial) {
		this.secondSerial = secondSerial;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setServiceContract(EntityReferenceData serviceContract) {
		this.serviceContract = serviceContract;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusChangeDateTime(Date statusChangeDateTime) {
		this.statusChangeDateTime = statusChangeDateTime;
	}

	public void setSubItem(EntityReferenceData subItem) {
		this.subItem = subItem;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public void setWarrantyCompany(EntityReferenceData warrantyCompany) {
		this.warrantyCompany = warrantyCompany;
	}

}
