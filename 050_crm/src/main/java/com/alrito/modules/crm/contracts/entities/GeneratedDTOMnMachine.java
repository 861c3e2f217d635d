/*
 * Describes one machine record for JAXB binding and Java serialization on top of MasterFileDTO. It
 * holds odometer readings and dates, warranty settings, customer, contact, building, floor and
 * room references, and classification links. It also has numbered attachment, flag, number and
 * description slots, and four lists of detail lines: dependent machines, dysfunction warranties,
 * spare parts and tasks. Every getter returns its field as stored and every setter overwrites it,
 * with no validation, copying or cross-field updates, so any rule linking two fields has to be
 * kept by callers. The class is abstract, so it is used through subclasses.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.modules.crm.contracts.details.DTODependentMachineLine;
import com.alrito.modules.crm.contracts.details.DTOMnMachineDysfunctionWarrantyLine;
import com.alrito.modules.crm.contracts.details.DTOMnMachineSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnMachineTaskLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * With PROPERTY access JAXB binds the getter/setter pairs rather than the private fields, so
 * renaming an accessor renames its XML element. Java serialization writes every non-transient
 * field, so any field type added here has to be Serializable, or writing an instance throws
 * NotSerializableException. The serial version id is derived from the class's members, so adding
 * or removing one makes instances serialized earlier fail to deserialize with
 * InvalidClassException.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnMachine extends MasterFileDTO implements Serializable {
	/* Variable Declarations */
	private BigDecimal currentOdometer;
	/**
	 * Both odometer readings are nullable BigDecimals, and neither setter checks one against the
	 * other, so a last reading of 150 next to a current reading of 100 is stored as given. Compare
	 * readings with compareTo rather than equals: new BigDecimal("100.0").equals(new
	 * BigDecimal("100")) is false because equals also compares scale, while compareTo returns 0.
	 */
	private BigDecimal lastOdometer;
	/**
	 * These BigDecimal slots are null until set, and their setters accept any value, including
	 * negatives and any scale.
	 */
	private BigDecimal n10;
	private BigDecimal n6;
	private BigDecimal n7;
	private BigDecimal n8;
	private BigDecimal n9;
	/**
	 * The Boolean slots and hasDependentMachines have three states: null when never set, TRUE and
	 * FALSE. Unboxing an unset one throws NullPointerException; for example, if (dto.getB4())
	 * throws on a fresh instance. Use Boolean.TRUE.equals(...) where null must read as false.
	 */
	private Boolean b10;
	private Boolean b1;
	private Boolean b2;
	private Boolean b3;
	private Boolean b4;
	private Boolean b5;
	private Boolean b6;
	private Boolean b7;
	private Boolean b8;
	private Boolean b9;
	/**
	 * Stored apart from the dependentMachines list: adding two lines to that list leaves this flag
	 * null or at whatever was last set, and setting it TRUE adds no lines.
	 */
	private Boolean hasDependentMachines;
	/**
	 * Ten independent attachment slots; each setter replaces only its own slot and keeps the given
	 * DTOLargeData reference rather than a copy.
	 */
	private DTOLargeData attachment10;
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOLargeData attachment6;
	private DTOLargeData attachment7;
	private DTOLargeData attachment8;
	private DTOLargeData attachment9;
	private DTOLegalDoc warrantyDoc;
	/**
	 * The default warranty start is held both as a period and as a date. Nothing in this class
	 * derives one from the other, or from saleDate or installationDate, so each has to be set
	 * explicitly.
	 */
	private DTOTimePeriod defaultWarrantyStartPeriod;
	private DTOTimePeriod warrantyPeriod;
	/**
	 * The Date fields hold mutable java.util.Date objects by reference: the getters return the
	 * stored instance, so calling setTime on a returned Date changes this DTO's value too.
	 */
	private java.util.Date currentOdometerDate;
	private java.util.Date defaultWarrantyStartDate;
	private java.util.Date installationDate;
	private java.util.Date lastOdometerDate;
	private java.util.Date lastVisitDate;
	private java.util.Date manufacturingDate;
	private java.util.Date saleDate;
	/**
	 * Reference fields are null until set and keep the given EntityReferenceData objects
	 * themselves, so two DTOs given the same instance hold the same object.
	 */
	private EntityReferenceData building;
	private EntityReferenceData classification1;
	private EntityReferenceData classification2;
	private EntityReferenceData classification3;
	private EntityReferenceData classification4;
	private EntityReferenceData classification5;
	private EntityReferenceData contact;
	private EntityReferenceData customer;
	private EntityReferenceData floor;
	private EntityReferenceData item;
	private EntityReferenceData machineCategory;
	private EntityReferenceData machineType;
	/**
	 * Kept separately from contact and customer: setCustomer and setContact leave these values
	 * unchanged, and they stay null until set through their own setters.
	 */
	private EntityReferenceData originalContact;
	private EntityReferenceData originalCustomer;
	/**
	 * Set independently of dependentMachines and hasDependentMachines; this class keeps no link
	 * between a parent reference and any dependent-machine lines.
	 */
	private EntityReferenceData parentMachine;
	private EntityReferenceData room;
	private EntityReferenceData taskTemplate;
	private EntityReferenceData warrantyContract;
	/**
	 * The four detail lists start as empty ArrayLists, so their getters return non-null lists on a
	 * new instance; passing null to a list setter makes that getter return null from then on.
	 */
	private java.util.List<DTODependentMachineLine> dependentMachines=new ArrayList<>();
	private java.util.List<DTOMnMachineDysfunctionWarrantyLine> dysfunctionWarranties=new ArrayList<>();
	private java.util.List<DTOMnMachineSparePartsLine> spareParts=new ArrayList<>();
	private java.util.List<DTOMnMachineTaskLine> tasks=new ArrayList<>();
	/**
	 * altCode and the serial number strings accept any value, including null and empty, and no
	 * format, length or uniqueness rule is applied here.
	 */
	private String altCode;
	private String description10;
	private String description6;
	private String description7;
	private String description8;
	private String description9;
	private String secondSerial;
	private String serialNumber;
	/**
	 * A free string set by callers; it is not computed from warrantyPeriod, warrantyContract or
	 * any of the dates in this class.
	 */
	private String warrantyStatus;

	/*GET Methods */
	public BigDecimal getCurrentOdometer() {
		return currentOdometer;
	}

	public BigDecimal getLastOdometer() {
		return lastOdometer;
	}

	public BigDecimal getN10() {
		return n10;
	}

	public BigDecimal getN6() {
		return n6;
	}

	public BigDecimal getN7() {
		return n7;
	}

	public BigDecimal getN8() {
		return n8;
	}

	public BigDecimal getN9() {
		return n9;
	}

	public Boolean getB1() {
		return b1;
	}

	public Boolean getB10() {
		return b10;
	}

	public Boolean getB2() {
		return b2;
	}

	public Boolean getB3() {
		return b3;
	}

	public Boolean getB4() {
		return b4;
	}

	public Boolean getB5() {
		return b5;
	}

	public Boolean getB6() {
		return b6;
	}

	public Boolean getB7() {
		return b7;
	}

	public Boolean getB8() {
		return b8;
	}

	public Boolean getB9() {
		return b9;
	}

	public Boolean getHasDependentMachines() {
		return hasDependentMachines;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public DTOLargeData getAttachment10() {
		return attachment10;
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

	public DTOLargeData getAttachment6() {
		return attachment6;
	}

	public DTOLargeData getAttachment7() {
		return attachment7;
	}

	public DTOLargeData getAttachment8() {
		return attachment8;
	}

	public DTOLargeData getAttachment9() {
		return attachment9;
	}

	public DTOLegalDoc getWarrantyDoc() {
		return warrantyDoc;
	}

	public DTOTimePeriod getDefaultWarrantyStartPeriod() {
		return defaultWarrantyStartPeriod;
	}

	public DTOTimePeriod getWarrantyPeriod() {
		return warrantyPeriod;
	}

	public java.util.Date getCurrentOdometerDate() {
		return currentOdometerDate;
	}

	public java.util.Date getDefaultWarrantyStartDate() {
		return defaultWarrantyStartDate;
	}

	public java.util.Date getInstallationDate() {
		return installationDate;
	}

	public java.util.Date getLastOdometerDate() {
		return lastOdometerDate;
	}

	public java.util.Date getLastVisitDate() {
		return lastVisitDate;
	}

	public java.util.Date getManufacturingDate() {
		return manufacturingDate;
	}

	public java.util.Date getSaleDate() {
		return saleDate;
	}

	public EntityReferenceData getBuilding() {
		return building;
	}

	public EntityReferenceData getClassification1() {
		return classification1;
	}

	public EntityReferenceData getClassification2() {
		return classification2;
	}

	public EntityReferenceData getClassification3() {
		return classification3;
	}

	public EntityReferenceData getClassification4() {
		return classification4;
	}

	public EntityReferenceData getClassification5() {
		return classification5;
	}

	public EntityReferenceData getContact() {
		return contact;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getFloor() {
		return floor;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public EntityReferenceData getMachineCategory() {
		return machineCategory;
	}

	public EntityReferenceData getMachineType() {
		return machineType;
	}

	public EntityReferenceData getOriginalContact() {
		return originalContact;
	}

	public EntityReferenceData getOriginalCustomer() {
		return originalCustomer;
	}

	public EntityReferenceData getParentMachine() {
		return parentMachine;
	}

	public EntityReferenceData getRoom() {
		return room;
	}

	public EntityReferenceData getTaskTemplate() {
		return taskTemplate;
	}

	public EntityReferenceData getWarrantyContract() {
		return warrantyContract;
	}

	/**
	 * Returns the live list, not a copy: adding or removing lines through the result changes this
	 * DTO directly.
	 */
	public java.util.List<DTODependentMachineLine> getDependentMachines() {
		return dependentMachines;
	}

	public java.util.List<DTOMnMachineDysfunctionWarrantyLine> getDysfunctionWarranties() {
		return dysfunctionWarranties;
	}

	public java.util.List<DTOMnMachineSparePartsLine> getSpareParts() {
		return spareParts;
	}

	public java.util.List<DTOMnMachineTaskLine> getTasks() {
		return tasks;
	}

	public String getAltCode() {
		return altCode;
	}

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

	public String getSecondSerial() {
		return secondSerial;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getWarrantyStatus() {
		return warrantyStatus;
	}

	/* SET Methods */
	public void setAltCode(String altCode) {
		this.altCode=altCode;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1=attachment1;
	}

	public void setAttachment10(DTOLargeData attachment10) {
		this.attachment10=attachment10;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2=attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3=attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4=attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5=attachment5;
	}

	public void setAttachment6(DTOLargeData attachment6) {
		this.attachment6=attachment6;
	}

	public void setAttachment7(DTOLargeData attachment7) {
		this.attachment7=attachment7;
	}

	public void setAttachment8(DTOLargeData attachment8) {
		this.attachment8=attachment8;
	}

	public void setAttachment9(DTOLargeData attachment9) {
		this.attachment9=attachment9;
	}

	public void setB1(Boolean b1) {
		this.b1=b1;
	}

	public void setB10(Boolean b10) {
		this.b10=b10;
	}

	public void setB2(Boolean b2) {
		this.b2=b2;
	}

	public void setB3(Boolean b3) {
		this.b3=b3;
	}

	public void setB4(Boolean b4) {
		this.b4=b4;
	}

	public void setB5(Boolean b5) {
		this.b5=b5;
	}

	public void setB6(Boolean b6) {
		this.b6=b6;
	}

	public void setB7(Boolean b7) {
		this.b7=b7;
	}

	public void setB8(Boolean b8) {
		this.b8=b8;
	}

	public void setB9(Boolean b9) {
		this.b9=b9;
	}

	public void setBuilding(EntityReferenceData building) {
		this.building=building;
	}

	public void setClassification1(EntityReferenceData classification1) {
		this.classification1=classification1;
	}

	public void setClassification2(EntityReferenceData classification2) {
		this.classification2=classification2;
	}

	public void setClassification3(EntityReferenceData classification3) {
		this.classification3=classification3;
	}

	public void setClassification4(EntityReferenceData classification4) {
		this.classification4=classification4;
	}

	public void setClassification5(EntityReferenceData classification5) {
		this.classification5=classification5;
	}

	public void setContact(EntityReferenceData contact) {
		this.contact=contact;
	}

	/**
	 * Updates only the reading; currentOdometerDate keeps its previous value until
	 * setCurrentOdometerDate is called.
	 */
	public void setCurrentOdometer(BigDecimal currentOdometer) {
		this.currentOdometer=currentOdometer;
	}

	public void setCurrentOdometerDate(java.util.Date currentOdometerDate) {
		this.currentOdometerDate=currentOdometerDate;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer=customer;
	}

	public void setDefaultWarrantyStartDate(java.util.Date defaultWarrantyStartDate) {
		this.defaultWarrantyStartDate=defaultWarrantyStartDate;
	}

	public void setDefaultWarrantyStartPeriod(DTOTimePeriod defaultWarrantyStartPeriod) {
		this.defaultWarrantyStartPeriod=defaultWarrantyStartPeriod;
	}

	/**
	 * Keeps the caller's list object, so later edits through either reference appear in both, and
	 * passing null makes getDependentMachines return null. The same holds for the other three list
	 * setters.
	 */
	public void setDependentMachines(java.util.List<DTODependentMachineLine> dependentMachines) {
		this.dependentMachines=dependentMachines;
	}

	public void setDescription10(String description10) {
		this.description10=description10;
	}

	public void setDescription6(String description6) {
		this.description6=description6;
	}

	public void setDescription7(String description7) {
		this.description7=description7;
	}

	public void setDescription8(String description8) {
		this.description8=description8;
	}

	public void setDescription9(String description9) {
		this.description9=description9;
	}

	public void setDysfunctionWarranties(java.util.List<DTOMnMachineDysfunctionWarrantyLine> dysfunctionWarranties) {
		this.dysfunctionWarranties=dysfunctionWarranties;
	}

	public void setFloor(EntityReferenceData floor) {
		this.floor=floor;
	}

	/**
	 * Changes only the flag; dependentMachines is left as it is.
	 */
	public void setHasDependentMachines(Boolean hasDependentMachines) {
		this.hasDependentMachines=hasDependentMachines;
	}

	public void setInstallationDate(java.util.Date installationDate) {
		this.installationDate=installationDate;
	}

	public void setItem(EntityReferenceData item) {
		this.item=item;
	}

	/**
	 * Overwrites only the reading; lastOdometerDate is not updated with it, so the two can
	 * disagree unless both are set.
	 */
	public void setLastOdometer(BigDecimal lastOdometer) {
		this.lastOdometer=lastOdometer;
	}

	public void setLastOdometerDate(java.util.Date lastOdometerDate) {
		this.lastOdometerDate=lastOdometerDate;
	}

	public void setLastVisitDate(java.util.Date lastVisitDate) {
		this.lastVisitDate=lastVisitDate;
	}

	public void setMachineCategory(EntityReferenceData machineCategory) {
		this.machineCategory=machineCategory;
	}

	public void setMachineType(EntityReferenceData machineType) {
		this.machineType=machineType;
	}

	public void setManufacturingDate(java.util.Date manufacturingDate) {
		this.manufacturingDate=manufacturingDate;
	}

	public void setN10(BigDecimal n10) {
		this.n10=n10;
	}

	public void setN6(BigDecimal n6) {
		this.n6=n6;
	}

	public void setN7(BigDecimal n7) {
		this.n7=n7;
	}

	public void setN8(BigDecimal n8) {
		this.n8=n8;
	}

	public void setN9(BigDecimal n9) {
		this.n9=n9;
	}

	public void setOriginalContact(EntityReferenceData originalContact) {
		this.originalContact=originalContact;
	}

	public void setOriginalCustomer(EntityReferenceData originalCustomer) {
		this.originalCustomer=originalCustomer;
	}

	public void setParentMachine(EntityReferenceData parentMachine) {
		this.parentMachine=parentMachine;
	}

	public void setRoom(EntityReferenceData room) {
		this.room=room;
	}

	public void setSaleDate(java.util.Date saleDate) {
		this.saleDate=saleDate;
	}

	public void setSecondSerial(String secondSerial) {
		this.secondSerial=secondSerial;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber=serialNumber;
	}

	public void setSpareParts(java.util.List<DTOMnMachineSparePartsLine> spareParts) {
		this.spareParts=spareParts;
	}

	public void setTaskTemplate(EntityReferenceData taskTemplate) {
		this.taskTemplate=taskTemplate;
	}

	public void setTasks(java.util.List<DTOMnMachineTaskLine> tasks) {
		this.tasks=tasks;
	}

	public void setWarrantyContract(EntityReferenceData warrantyContract) {
		this.warrantyContract=warrantyContract;
	}

	public void setWarrantyDoc(DTOLegalDoc warrantyDoc) {
		this.warrantyDoc=warrantyDoc;
	}

	public void setWarrantyPeriod(DTOTimePeriod warrantyPeriod) {
		this.warrantyPeriod=warrantyPeriod;
	}

	public void setWarrantyStatus(String warrantyStatus) {
		this.warrantyStatus=warrantyStatus;
	}

}
