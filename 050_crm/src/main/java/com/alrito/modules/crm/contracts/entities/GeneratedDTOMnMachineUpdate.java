/*
 * Carries one machine's record for an update document. It holds odometer readings with their
 * dates, warranty terms, lifecycle dates, references to location, owner and classification
 * records, and extra numeric and text slots. Each field is a plain holder with a getter and a
 * setter, with no validation, defaults or cross-field checks. Every field therefore starts null
 * and keeps whatever a caller last stored. JAXB binds it through its getter/setter pairs, and the
 * rest of its state is inherited from DocumentFileDTO.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

/**
 * The class is abstract, so only a concrete subclass is ever created. With PROPERTY access, JAXB
 * maps each public getter/setter pair to an XML element named after the property, so renaming
 * either half of a pair changes or drops that element in the marshalled XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnMachineUpdate extends DocumentFileDTO implements Serializable {

	/**
	 * The current and last odometer readings are stored independently of each other and of their
	 * dates. No setter checks that the current reading is at least the last one, or that a date
	 * comes with a reading, so any such rule must be kept by whoever fills this object.
	 */
	private java.math.BigDecimal currentOdometer;
	private java.math.BigDecimal lastOdometer;
	/**
	 * The fields n6 through n10 sit beside description6 through description10. Nothing in this
	 * class relates them to each other or to any other field; their values are simply passed
	 * through.
	 */
	private java.math.BigDecimal n10;
	private java.math.BigDecimal n6;
	private java.math.BigDecimal n7;
	private java.math.BigDecimal n8;
	private java.math.BigDecimal n9;
	/**
	 * Warranty data is split across independent fields: the legal document, two time periods, a
	 * start date, a status string and a contract reference. Nothing here derives one from another,
	 * so setting warrantyPeriod leaves defaultWarrantyStartDate and warrantyStatus unchanged.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc warrantyDoc;
	private com.alrito.contracts.common.dtos.DTOTimePeriod defaultWarrantyStartPeriod;
	private com.alrito.contracts.common.dtos.DTOTimePeriod warrantyPeriod;
	/**
	 * Each Date is a mutable java.util.Date, and the getter and setter pass the reference straight
	 * through. A caller that later changes a Date it passed in, or one it got back, also changes
	 * the value held by this DTO.
	 */
	private Date currentOdometerDate;
	private Date defaultWarrantyStartDate;
	private Date installationDate;
	private Date lastOdometerDate;
	private Date lastVisitDate;
	private Date manufacturingDate;
	private Date saleDate;
	/**
	 * Related records are held as EntityReferenceData references only. The class does not check
	 * that they agree, for example that room lies on floor or floor in building.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData building;
	private com.alrito.common.flatobjects.EntityReferenceData classification1;
	private com.alrito.common.flatobjects.EntityReferenceData classification2;
	private com.alrito.common.flatobjects.EntityReferenceData classification3;
	private com.alrito.common.flatobjects.EntityReferenceData classification4;
	private com.alrito.common.flatobjects.EntityReferenceData classification5;
	private com.alrito.common.flatobjects.EntityReferenceData contact;
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	private com.alrito.common.flatobjects.EntityReferenceData floor;
	private com.alrito.common.flatobjects.EntityReferenceData item;
	private com.alrito.common.flatobjects.EntityReferenceData machine;
	private com.alrito.common.flatobjects.EntityReferenceData machineCategory;
	private com.alrito.common.flatobjects.EntityReferenceData machineType;
	/**
	 * originalContact and originalCustomer are separate from contact and customer. No accessor
	 * copies one pair into the other, so each pair must be set explicitly when both are needed.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData originalContact;
	private com.alrito.common.flatobjects.EntityReferenceData originalCustomer;
	private com.alrito.common.flatobjects.EntityReferenceData room;
	private com.alrito.common.flatobjects.EntityReferenceData warrantyContract;
	private String altCode;
	private String description10;
	private String description6;
	private String description7;
	private String description8;
	private String description9;
	/**
	 * warrantyStatus is a free String, so any value is accepted, including null or empty.
	 */
	private String serialNumber;
	private String warrantyStatus;

	/**
	 * Returns the stored BigDecimal as-is. BigDecimal is immutable, so handing out the reference
	 * cannot let callers alter the reading.
	 */
	public java.math.BigDecimal getCurrentOdometer() {
		return currentOdometer;
	}

	public java.math.BigDecimal getLastOdometer() {
		return lastOdometer;
	}

	public java.math.BigDecimal getN10() {
		return n10;
	}

	public java.math.BigDecimal getN6() {
		return n6;
	}

	public java.math.BigDecimal getN7() {
		return n7;
	}

	public java.math.BigDecimal getN8() {
		return n8;
	}

	public java.math.BigDecimal getN9() {
		return n9;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getWarrantyDoc() {
		return warrantyDoc;
	}

	public com.alrito.contracts.common.dtos.DTOTimePeriod getDefaultWarrantyStartPeriod() {
		return defaultWarrantyStartPeriod;
	}

	public com.alrito.contracts.common.dtos.DTOTimePeriod getWarrantyPeriod() {
		return warrantyPeriod;
	}

	public Date getCurrentOdometerDate() {
		return currentOdometerDate;
	}

	public Date getDefaultWarrantyStartDate() {
		return defaultWarrantyStartDate;
	}

	public Date getInstallationDate() {
		return installationDate;
	}

	public Date getLastOdometerDate() {
		return lastOdometerDate;
	}

	public Date getLastVisitDate() {
		return lastVisitDate;
	}

	public Date getManufacturingDate() {
		return manufacturingDate;
	}

	public Date getSaleDate() {
		return saleDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBuilding() {
		return building;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getClassification1() {
		return classification1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getClassification2() {
		return classification2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getClassification3() {
		return classification3;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getClassification4() {
		return classification4;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getClassification5() {
		return classification5;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getContact() {
		return contact;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return customer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFloor() {
		return floor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItem() {
		return item;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMachine() {
		return machine;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMachineCategory() {
		return machineCategory;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMachineType() {
		return machineType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOriginalContact() {
		return originalContact;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOriginalCustomer() {
		return originalCustomer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRoom() {
		return room;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getWarrantyContract() {
		return warrantyContract;
	}

	public String getAltCode() {
		return altCode;
	}

	/**
	 * Getters are grouped by type and then sorted by name as strings, not paired with setters.
	 * That is why description10 comes before description6.
	 */
	public String getDescription10() {
		return description10;
	}

	public String getDescription6() {
		return description6;
	}

	public String getDescription7() {
		return description7;
	}

	public String getDescription8() {
		return description8;
	}

	public String getDescription9() {
		return description9;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getWarrantyStatus() {
		return warrantyStatus;
	}

	/**
	 * Setters are listed alphabetically and assign the argument directly, with no null or format
	 * checks. Passing null clears the field, and JAXB by default leaves null properties out when
	 * marshalling.
	 */
	public void setAltCode(String altCode) {
		this.altCode = altCode;
	}

	public void setBuilding(com.alrito.common.flatobjects.EntityReferenceData building) {
		this.building = building;
	}

	public void setClassification1(com.alrito.common.flatobjects.EntityReferenceData classification1) {
		this.classification1 = classification1;
	}

	public void setClassification2(com.alrito.common.flatobjects.EntityReferenceData classification2) {
		this.classification2 = classification2;
	}

	public void setClassification3(com.alrito.common.flatobjects.EntityReferenceData classification3) {
		this.classification3 = classification3;
	}

	public void setClassification4(com.alrito.common.flatobjects.EntityReferenceData classification4) {
		this.classification4 = classification4;
	}

	public void setClassification5(com.alrito.common.flatobjects.EntityReferenceData classification5) {
		this.classification5 = classification5;
	}

	public void setContact(com.alrito.common.flatobjects.EntityReferenceData contact) {
		this.contact = contact;
	}

	public void setCurrentOdometer(java.math.BigDecimal currentOdometer) {
		this.currentOdometer = currentOdometer;
	}

	public void setCurrentOdometerDate(Date currentOdometerDate) {
		this.currentOdometerDate = currentOdometerDate;
	}

	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDefaultWarrantyStartDate(Date defaultWarrantyStartDate) {
		this.defaultWarrantyStartDate = defaultWarrantyStartDate;
	}

	public void setDefaultWarrantyStartPeriod(com.alrito.contracts.common.dtos.DTOTimePeriod defaultWarrantyStartPeriod) {
		this.defaultWarrantyStartPeriod = defaultWarrantyStartPeriod;
	}

	public void setDescription10(String description10) {
		this.description10 = description10;
	}

	public void setDescription6(String description6) {
		this.description6 = description6;
	}

	public void setDescription7(String description7) {
		this.description7 = description7;
	}

	public void setDescription8(String description8) {
		this.description8 = description8;
	}

	public void setDescription9(String description9) {
		this.description9 = description9;
	}

	public void setFloor(com.alrito.common.flatobjects.EntityReferenceData floor) {
		this.floor = floor;
	}

	public void setInstallationDate(Date installationDate) {
		this.installationDate = installationDate;
	}

	public void setItem(com.alrito.common.flatobjects.EntityReferenceData item) {
		this.item = item;
	}

	public void setLastOdometer(java.math.BigDecimal lastOdometer) {
		this.lastOdometer = lastOdometer;
	}

	public void setLastOdometerDate(Date lastOdometerDate) {
		this.lastOdometerDate = lastOdometerDate;
	}

	public void setLastVisitDate(Date lastVisitDate) {
		this.lastVisitDate = lastVisitDate;
	}

	public void setMachine(com.alrito.common.flatobjects.EntityReferenceData machine) {
		this.machine = machine;
	}

	public void setMachineCategory(com.alrito.common.flatobjects.EntityReferenceData machineCategory) {
		this.machineCategory = machineCategory;
	}

	public void setMachineType(com.alrito.common.flatobjects.EntityReferenceData machineType) {
		this.machineType = machineType;
	}

	public void setManufacturingDate(Date manufacturingDate) {
		this.manufacturingDate = manufacturingDate;
	}

	public void setN10(java.math.BigDecimal n10) {
		this.n10 = n10;
	}

	public void setN6(java.math.BigDecimal n6) {
		this.n6 = n6;
	}

	public void setN7(java.math.BigDecimal n7) {
		this.n7 = n7;
	}

	public void setN8(java.math.BigDecimal n8) {
		this.n8 = n8;
	}

	public void setN9(java.math.BigDecimal n9) {
		this.n9 = n9;
	}

	public void setOriginalContact(com.alrito.common.flatobjects.EntityReferenceData originalContact) {
		this.originalContact = originalContact;
	}

	public void setOriginalCustomer(com.alrito.common.flatobjects.EntityReferenceData originalCustomer) {
		this.originalCustomer = originalCustomer;
	}

	public void setRoom(com.alrito.common.flatobjects.EntityReferenceData room) {
		this.room = room;
	}

	public void setSaleDate(Date saleDate) {
		this.saleDate = saleDate;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setWarrantyContract(com.alrito.common.flatobjects.EntityReferenceData warrantyContract) {
		this.warrantyContract = warrantyContract;
	}

	public void setWarrantyDoc(com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc warrantyDoc) {
		this.warrantyDoc = warrantyDoc;
	}

	public void setWarrantyPeriod(com.alrito.contracts.common.dtos.DTOTimePeriod warrantyPeriod) {
		this.warrantyPeriod = warrantyPeriod;
	}

	public void setWarrantyStatus(String warrantyStatus) {
		this.warrantyStatus = warrantyStatus;
	}
}
