/*
 * Holds the flat state of an abstract maintenance document on top of DocumentFileDTO: twenty
 * Boolean flags, eleven DTOLargeData attachments, a warranty document and period, thirty-four
 * EntityReferenceData references, a serial number and seven visit type strings. Every field is
 * private and reached only through its own public getter and setter, which read or overwrite that
 * one field and do nothing else. No field depends on another, so calls may come in any order. A
 * field that is never set stays null, and JAXB carries the state through the accessors while Java
 * serialization carries it through the fields.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMaintenanceAbsDocument extends DocumentFileDTO implements Serializable {
	
	/**
	 * These are Boolean wrappers rather than boolean, so each flag has three states: null when
	 * never set, true, or false. Code that unboxes a getter result into a boolean throws
	 * NullPointerException on an unset flag.
	 */
	private Boolean b10;
	private Boolean b11;
	private Boolean b12;
	private Boolean b13;
	private Boolean b14;
	private Boolean b15;
	private Boolean b16;
	private Boolean b17;
	private Boolean b18;
	private Boolean b19;
	private Boolean b1;
	private Boolean b20;
	private Boolean b2;
	private Boolean b3;
	private Boolean b4;
	private Boolean b5;
	private Boolean b6;
	private Boolean b7;
	private Boolean b8;
	private Boolean b9;
	/**
	 * There are eleven DTOLargeData slots: the unnumbered attachment plus attachment1 to
	 * attachment10. Each slot is independent, and filling one does not shift or clear another.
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
	private DTOLargeData attachment;
	/**
	 * The warranty document and the warranty period are separate objects. Nothing here checks one
	 * against the other, and setting one leaves the other as it was.
	 */
	private DTOLegalDoc warrantyDoc;
	private DTOTimePeriod warrantyPeriod;
	/**
	 * References to other entities are kept as EntityReferenceData values, so this DTO stores only
	 * what that type carries for each reference. Numbered groups such as machineCategory1 to
	 * machineCategory5 are separate fields beside the unnumbered machineCategory, not a list or
	 * array.
	 */
	private EntityReferenceData contact;
	private EntityReferenceData customer;
	private EntityReferenceData issueLocator;
	private EntityReferenceData issueWarehouse;
	private EntityReferenceData locator;
	private EntityReferenceData machineCategory1;
	private EntityReferenceData machineCategory2;
	private EntityReferenceData machineCategory3;
	private EntityReferenceData machineCategory4;
	private EntityReferenceData machineCategory5;
	private EntityReferenceData machineCategory;
	private EntityReferenceData machineClassification1;
	private EntityReferenceData machineClassification2;
	private EntityReferenceData machineClassification3;
	private EntityReferenceData machineClassification4;
	private EntityReferenceData machineClassification5;
	private EntityReferenceData machineType;
	private EntityReferenceData maintenanceGroup;
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;
	private EntityReferenceData receiptLocator;
	private EntityReferenceData receiptWarehouse;
	/**
	 * The fields ref6 to ref10 are five independent references, handled the same way as the named
	 * ones.
	 */
	private EntityReferenceData ref10;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	private EntityReferenceData ref8;
	private EntityReferenceData ref9;
	private EntityReferenceData salesMan;
	private EntityReferenceData taskTemplate;
	private EntityReferenceData technician;
	private EntityReferenceData warehouse;
	/**
	 * These are plain strings with no format check, so whatever text the setters receive is kept,
	 * empty or null included.
	 */
	private String serialNumber;
	private String visitType1;
	private String visitType2;
	private String visitType3;
	private String visitType4;
	private String visitType5;
	private String visitType6;
	private String visitType7;
	
	/**
	 * Getters return the stored reference, not a copy. If the object is mutable, a caller that
	 * changes the returned value changes this DTO too. The Boolean and String fields are
	 * immutable, so this cannot happen for them.
	 */
	public Boolean getB1() {
		return b1;
	}
	public Boolean getB10() {
		return b10;
	}
	public Boolean getB11() {
		return b11;
	}
	public Boolean getB12() {
		return b12;
	}
	public Boolean getB13() {
		return b13;
	}
	public Boolean getB14() {
		return b14;
	}
	public Boolean getB15() {
		return b15;
	}
	public Boolean getB16() {
		return b16;
	}
	public Boolean getB17() {
		return b17;
	}
	public Boolean getB18() {
		return b18;
	}
	public Boolean getB19() {
		return b19;
	}
	public Boolean getB2() {
		return b2;
	}
	public Boolean getB20() {
		return b20;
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
	public DTOLargeData getAttachment() {
		return attachment;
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
	/**
	 * Returns the warranty document exactly as last set. Nothing in this class derives it from the
	 * warranty period.
	 */
	public DTOLegalDoc getWarrantyDoc() {
		return warrantyDoc;
	}
	public DTOTimePeriod getWarrantyPeriod() {
		return warrantyPeriod;
	}
	public EntityReferenceData getContact() {
		return contact;
	}
	public EntityReferenceData getCustomer() {
		return customer;
	}
	public EntityReferenceData getIssueLocator() {
		return issueLocator;
	}
	public EntityReferenceData getIssueWarehouse() {
		return issueWarehouse;
	}
	public EntityReferenceData getLocator() {
		return locator;
	}
	public EntityReferenceData getMachineCategory() {
		return machineCategory;
	}
	public EntityReferenceData getMachineCategory1() {
		return machineCategory1;
	}
	public EntityReferenceData getMachineCategory2() {
		return machineCategory2;
	}
	public EntityReferenceData getMachineCategory3() {
		return machineCategory3;
	}
	public EntityReferenceData getMachineCategory4() {
		return machineCategory4;
	}
	public EntityReferenceData getMachineCategory5() {
		return machineCategory5;
	}
	public EntityReferenceData getMachineClassification1() {
		return machineClassification1;
	}
	public EntityReferenceData getMachineClassification2() {
		return machineClassification2;
	}
	public EntityReferenceData getMachineClassification3() {
		return machineClassification3;
	}
	public EntityReferenceData getMachineClassification4() {
		return machineClassification4;
	}
	public EntityReferenceData getMachineClassification5() {
		return machineClassification5;
	}
	public EntityReferenceData getMachineType() {
		return machineType;
	}
	public EntityReferenceData getMaintenanceGroup() {
		return maintenanceGroup;
	}
	public EntityReferenceData getPriceClassifier1() {
		return priceClassifier1;
	}
	public EntityReferenceData getPriceClassifier2() {
		return priceClassifier2;
	}
	public EntityReferenceData getPriceClassifier3() {
		return priceClassifier3;
	}
	public EntityReferenceData getPriceClassifier4() {
		return priceClassifier4;
	}
	public EntityReferenceData getPriceClassifier5() {
		return priceClassifier5;
	}
	public EntityReferenceData getReceiptLocator() {
		return receiptLocator;
	}
	public EntityReferenceData getReceiptWarehouse() {
		return receiptWarehouse;
	}
	public EntityReferenceData getRef10() {
		return ref10;
	}
	public EntityReferenceData getRef6() {
		return ref6;
	}
	public EntityReferenceData getRef7() {
		return ref7;
	}
	public EntityReferenceData getRef8() {
		return ref8;
	}
	public EntityReferenceData getRef9() {
		return ref9;
	}
	public EntityReferenceData getSalesMan() {
		return salesMan;
	}
	public EntityReferenceData getTaskTemplate() {
		return taskTemplate;
	}
	public EntityReferenceData getTechnician() {
		return technician;
	}
	public EntityReferenceData getWarehouse() {
		return warehouse;
	}
	/**
	 * Returns the serial number text exactly as last set, with no trimming or normalization.
	 */
	public String getSerialNumber() {
		return serialNumber;
	}
	public String getVisitType1() {
		return visitType1;
	}
	public String getVisitType2() {
		return visitType2;
	}
	public String getVisitType3() {
		return visitType3;
	}
	public String getVisitType4() {
		return visitType4;
	}
	public String getVisitType5() {
		return visitType5;
	}
	public String getVisitType6() {
		return visitType6;
	}
	public String getVisitType7() {
		return visitType7;
	}
	/**
	 * Setters overwrite their field unconditionally, with no validation, null check or change
	 * notification. A second call replaces the first value. For example, setAttachment(x) followed
	 * by setAttachment(null) leaves getAttachment() returning null.
	 */
	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}
	public void setAttachment10(DTOLargeData attachment10) {
		this.attachment10 = attachment10;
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
	public void setAttachment6(DTOLargeData attachment6) {
		this.attachment6 = attachment6;
	}
	public void setAttachment7(DTOLargeData attachment7) {
		this.attachment7 = attachment7;
	}
	public void setAttachment8(DTOLargeData attachment8) {
		this.attachment8 = attachment8;
	}
	public void setAttachment9(DTOLargeData attachment9) {
		this.attachment9 = attachment9;
	}
	/**
	 * Accepts null as well as true or false. setB1(null) puts the flag back in the same state as a
	 * fresh instance.
	 */
	public void setB1(Boolean b1) {
		this.b1 = b1;
	}
	public void setB10(Boolean b10) {
		this.b10 = b10;
	}
	public void setB11(Boolean b11) {
		this.b11 = b11;
	}
	public void setB12(Boolean b12) {
		this.b12 = b12;
	}
	public void setB13(Boolean b13) {
		this.b13 = b13;
	}
	public void setB14(Boolean b14) {
		this.b14 = b14;
	}
	public void setB15(Boolean b15) {
		this.b15 = b15;
	}
	public void setB16(Boolean b16) {
		this.b16 = b16;
	}
	public void setB17(Boolean b17) {
		this.b17 = b17;
	}
	public void setB18(Boolean b18) {
		this.b18 = b18;
	}
	public void setB19(Boolean b19) {
		this.b19 = b19;
	}
	public void setB2(Boolean b2) {
		this.b2 = b2;
	}
	public void setB20(Boolean b20) {
		this.b20 = b20;
	}
	public void setB3(Boolean b3) {
		this.b3 = b3;
	}
	public void setB4(Boolean b4) {
		this.b4 = b4;
	}
	public void setB5(Boolean b5) {
		this.b5 = b5;
	}
	public void setB6(Boolean b6) {
		this.b6 = b6;
	}
	public void setB7(Boolean b7) {
		this.b7 = b7;
	}
	public void setB8(Boolean b8) {
		this.b8 = b8;
	}
	public void setB9(Boolean b9) {
		this.b9 = b9;
	}
	/**
	 * Stores the reference object itself. Building or resolving the EntityReferenceData is left to
	 * the caller.
	 */
	public void setContact(EntityReferenceData contact) {
		this.contact = contact;
	}
	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}
	public void setIssueLocator(EntityReferenceData issueLocator) {
		this.issueLocator = issueLocator;
	}
	public void setIssueWarehouse(EntityReferenceData issueWarehouse) {
		this.issueWarehouse = issueWarehouse;
	}
	public void setLocator(EntityReferenceData locator) {
		this.locator = locator;
	}
	public void setMachineCategory(EntityReferenceData machineCategory) {
		this.machineCategory = machineCategory;
	}
	public void setMachineCategory1(EntityReferenceData machineCategory1) {
		this.machineCategory1 = machineCategory1;
	}
	public void setMachineCategory2(EntityReferenceData machineCategory2) {
		this.machineCategory2 = machineCategory2;
	}
	public void setMachineCategory3(EntityReferenceData machineCategory3) {
		this.machineCategory3 = machineCategory3;
	}
	public void setMachineCategory4(EntityReferenceData machineCategory4) {
		this.machineCategory4 = machineCategory4;
	}
	public void setMachineCategory5(EntityReferenceData machineCategory5) {
		this.machineCategory5 = machineCategory5;
	}
	/**
	 * Each machineClassification setter writes only its own numbered field. For example,
	 * setMachineClassification3(r) leaves fields 1, 2, 4 and 5 untouched.
	 */
	public void setMachineClassification1(
			EntityReferenceData machineClassification1) {
		this.machineClassification1 = machineClassification1;
	}
	public void setMachineClassification2(
			EntityReferenceData machineClassification2) {
		this.machineClassification2 = machineClassification2;
	}
	public void setMachineClassification3(
			EntityReferenceData machineClassification3) {
		this.machineClassification3 = machineClassification3;
	}
	public void setMachineClassification4(
			EntityReferenceData machineClassification4) {
		this.machineClassification4 = machineClassification4;
	}
	public void setMachineClassification5(
			EntityReferenceData machineClassification5) {
		this.machineClassification5 = machineClassification5;
	}
	/**
	 * The single references such as machineType, maintenanceGroup, taskTemplate and technician
	 * follow the same replace-on-set rule as the numbered groups.
	 */
	public void setMachineType(EntityReferenceData machineType) {
		this.machineType = machineType;
	}
	public void setMaintenanceGroup(EntityReferenceData maintenanceGroup) {
		this.maintenanceGroup = maintenanceGroup;
	}
	public void setPriceClassifier1(EntityReferenceData priceClassifier1) {
		this.priceClassifier1 = priceClassifier1;
	}
	public void setPriceClassifier2(EntityReferenceData priceClassifier2) {
		this.priceClassifier2 = priceClassifier2;
	}
	public void setPriceClassifier3(EntityReferenceData priceClassifier3) {
		this.priceClassifier3 = priceClassifier3;
	}
	public void setPriceClassifier4(EntityReferenceData priceClassifier4) {
		this.priceClassifier4 = priceClassifier4;
	}
	public void setPriceClassifier5(EntityReferenceData priceClassifier5) {
		this.priceClassifier5 = priceClassifier5;
	}
	public void setReceiptLocator(EntityReferenceData receiptLocator) {
		this.receiptLocator = receiptLocator;
	}
	public void setReceiptWarehouse(EntityReferenceData receiptWarehouse) {
		this.receiptWarehouse = receiptWarehouse;
	}
	public void setRef10(EntityReferenceData ref10) {
		this.ref10 = ref10;
	}
	public void setRef6(EntityReferenceData ref6) {
		this.ref6 = ref6;
	}
	public void setRef7(EntityReferenceData ref7) {
		this.ref7 = ref7;
	}
	public void setRef8(EntityReferenceData ref8) {
		this.ref8 = ref8;
	}
	public void setRef9(EntityReferenceData ref9) {
		this.ref9 = ref9;
	}
	public void setSalesMan(EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public void setTaskTemplate(EntityReferenceData taskTemplate) {
		this.taskTemplate = taskTemplate;
	}
	public void setTechnician(EntityReferenceData technician) {
		this.technician = technician;
	}
	/**
	 * Visit type values are free text. Nothing ties visitType1 to visitType7 together or checks
	 * them against a fixed set.
	 */
	public void setVisitType1(String visitType1) {
		this.visitType1 = visitType1;
	}
	public void setVisitType2(String visitType2) {
		this.visitType2 = visitType2;
	}
	public void setVisitType3(String visitType3) {
		this.visitType3 = visitType3;
	}
	public void setVisitType4(String visitType4) {
		this.visitType4 = visitType4;
	}
	public void setVisitType5(String visitType5) {
		this.visitType5 = visitType5;
	}
	public void setVisitType6(String visitType6) {
		this.visitType6 = visitType6;
	}
	public void setVisitType7(String visitType7) {
		this.visitType7 = visitType7;
	}
	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}
	/**
	 * Stores the DTOLegalDoc reference as given. If that object is mutable, later changes made
	 * through it show through getWarrantyDoc.
	 */
	public void setWarrantyDoc(DTOLegalDoc warrantyDoc) {
		this.warrantyDoc = warrantyDoc;
	}
	/**
	 * Replaces the whole DTOTimePeriod reference. A null argument leaves getWarrantyPeriod
	 * returning null.
	 */
	public void setWarrantyPeriod(DTOTimePeriod warrantyPeriod) {
		this.warrantyPeriod = warrantyPeriod;
	}
}
