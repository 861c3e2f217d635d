package com.alrito.modules.mc.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.mc.contracts.details.DTOMCMainCTRCancelledEquipment;
import com.alrito.modules.mc.contracts.details.DTOMCMainCTRCancelledOperation;
import com.alrito.modules.mc.contracts.details.DTOMCMainContractCancelledLabor;
import com.alrito.modules.mc.contracts.details.DTOMCMainContractConsumedItem;
import com.alrito.modules.mc.contracts.details.DTOMCMainContractEditOperation;
import com.alrito.modules.mc.contracts.details.DTOMCMainContractEquipmentLine;
import com.alrito.modules.mc.contracts.details.DTOMCMainContractItemsLine;
import com.alrito.modules.mc.contracts.details.DTOMCMainContractLaborLine;
import com.alrito.modules.mc.contracts.details.DTOMCMainContractOperationLine;
import com.alrito.modules.mc.contracts.details.DTOMCMainContractWorksLine;
import com.alrito.modules.mc.contracts.valueobjects.DTOMCTenderValues;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * JAXB binds this class through getter and setter pairs because access is PROPERTY. Renaming
 * either half of a pair changes or drops that XML element. The class is abstract, so only a
 * concrete subclass is instantiated.
 */
@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCMainContract extends DocumentFileDTO implements Serializable {

	/** Getter for Attachment1 */
	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	/** Getter for Attachment2 */
	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	/** Getter for Attachment3 */
	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	/** Getter for Attachment4 */
	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	/** Getter for Attachment5 */
	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	/** Getter for MCTenderValues */
	public DTOMCTenderValues getValues() {
		return values;
	}

	/** Getter for Main Contract Period */
	public DTOTimePeriod getMainContractPeriod() {
		// The time period objects are returned and stored by reference. Changing a returned period
		// changes this DTO.
		return mainContractPeriod;
	}

	/** Getter for Preparement Period */
	public DTOTimePeriod getPreparementPeriod() {
		return preparementPeriod;
	}

	/** Getter for Actual Start Date */
	public Date getActualStartDate() {
		// java.util.Date is mutable and is stored and returned by reference. Altering the Date
		// passed to the setter, or the one this getter returns, changes this DTO's value.
		return actualStartDate;
	}

	/** Getter for Planned Start Date */
	public Date getPlannedStartDate() {
		return plannedStartDate;
	}

	/** Getter for Currency */
	public EntityReferenceData getCurrency() {
		return currency;
	}

	/** Getter for Edited Term */
	public EntityReferenceData getEditedTerm() {
		return editedTerm;
	}

	/** Getter for MC Tender */
	public EntityReferenceData getMcTender() {
		return mcTender;
	}

	/** Getter for Old Edited Term */
	public EntityReferenceData getOldEditedTerm() {
		// The old edited term and the edited term are held independently. Setting one never
		// updates the other.
		return oldEditedTerm;
	}

	/** Getter for Labor Cost */
	public EntityReferenceData getTenderLaborCost() {
		return tenderLaborCost;
	}

	/** Getter for Cancelled Equipments */
	public List<DTOMCMainCTRCancelledEquipment> getCancelledEquipments() {
		// List getters return the live list, not a copy. Changes through the returned list act on
		// this DTO.
		return cancelledEquipments;
	}

	/** Getter for Cancelled Operations */
	public List<DTOMCMainCTRCancelledOperation> getCancelledOperations() {
		return cancelledOperations;
	}

	/** Getter for Cancelled Labors */
	public List<DTOMCMainContractCancelledLabor> getCancelledLabors() {
		return cancelledLabors;
	}

	/** Getter for Consumed Items */
	public List<DTOMCMainContractConsumedItem> getConsumedItemLines() {
		return consumedItemLines;
	}

	/** Getter for Edited Operations */
	public List<DTOMCMainContractEditOperation> getEditedOperationLines() {
		return editedOperationLines;
	}

	/** Getter for Equipments */
	public List<DTOMCMainContractEquipmentLine> getEquipmentLines() {
		return equipmentLines;
	}

	/** Getter for Items */
	public List<DTOMCMainContractItemsLine> getItemsLines() {
		return itemsLines;
	}

	/** Getter for Labors */
	public List<DTOMCMainContractLaborLine> getLaborLines() {
		return laborLines;
	}

	/** Getter for Operations */
	public List<DTOMCMainContractOperationLine> getOperationLines() {
		return operationLines;
	}

	/** Getter for Works */
	public List<DTOMCMainContractWorksLine> getWorksLines() {
		return worksLines;
	}

	/** Getter for Equipment Status */
	public String getEquipmentStatus() {
		// The status and update-type fields are plain strings. Nothing in this class checks them
		// against a fixed set of values.
		return equipmentStatus;
	}

	/** Getter for Equipments Update Type */
	public String getEquipmentUpdateType() {
		return equipmentUpdateType;
	}

	/** Getter for Labor Status */
	public String getLaborStatus() {
		return laborStatus;
	}

	/** Getter for Labor Update Target */
	public String getLaborUpdateTarget() {
		return laborUpdateTarget;
	}

	/** Getter for Labor Update Type */
	public String getLaborUpdateType() {
		return laborUpdateType;
	}

	/** Getter for Operation Status */
	public String getOperationStatus() {
		return operationStatus;
	}

	/** Getter for Operation Update Type */
	public String getOperationUpdateType() {
		return operationUpdateType;
	}

	/** Getter for Status */
	public String getStatus() {
		return status;
	}

	/** Setter for Actual Start Date */
	public void setActualStartDate(Date actualStartDate) {
		// The given Date is kept as is, not copied. A null argument clears the value.
		this.actualStartDate = actualStartDate;
	}

	/** Setter for Attachment1 */
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	/** Setter for Attachment2 */
	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	/** Setter for Attachment3 */
	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	/** Setter for Attachment4 */
	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	/** Setter for Attachment5 */
	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	/** Setter for Cancelled Equipments */
	public void setCancelledEquipments(List<DTOMCMainCTRCancelledEquipment> cancelledEquipments) {
		// The caller's list is stored by reference. Passing null replaces the default empty list,
		// and the matching getter then returns null.
		this.cancelledEquipments = cancelledEquipments;
	}

	/** Setter for Cancelled Labors */
	public void setCancelledLabors(List<DTOMCMainContractCancelledLabor> cancelledLabors) {
		this.cancelledLabors = cancelledLabors;
	}

	/** Setter for Cancelled Operations */
	public void setCancelledOperations(List<DTOMCMainCTRCancelledOperation> cancelledOperations) {
		this.cancelledOperations = cancelledOperations;
	}

	/** Setter for Consumed Items */
	public void setConsumedItemLines(List<DTOMCMainContractConsumedItem> consumedItemLines) {
		this.consumedItemLines = consumedItemLines;
	}

	/** Setter for Currency */
	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	/** Setter for Edited Operations */
	public void setEditedOperationLines(List<DTOMCMainContractEditOperation> editedOperationLines) {
		this.editedOperationLines = editedOperationLines;
	}

	/** Setter for Edited Term */
	public void setEditedTerm(EntityReferenceData editedTerm) {
		this.editedTerm = editedTerm;
	}

	/** Setter for Equipments */
	public void setEquipmentLines(List<DTOMCMainContractEquipmentLine> equipmentLines) {
		this.equipmentLines = equipmentLines;
	}

	/** Setter for Equipment Status */
	public void setEquipmentStatus(String equipmentStatus) {
		this.equipmentStatus = equipmentStatus;
	}

	/** Setter for Equipments Update Type */
	public void setEquipmentUpdateType(String equipmentUpdateType) {
		this.equipmentUpdateType = equipmentUpdateType;
	}

	/** Setter for Items */
	public void setItemsLines(List<DTOMCMainContractItemsLine> itemsLines) {
		this.itemsLines = itemsLines;
	}

	/** Setter for Labors */
	public void setLaborLines(List<DTOMCMainContractLaborLine> laborLines) {
		this.laborLines = laborLines;
	}

	/** Setter for Labor Status */
	public void setLaborStatus(String laborStatus) {
		this.laborStatus = laborStatus;
	}

	/** Setter for Labor Update Target */
	public void setLaborUpdateTarget(String laborUpdateTarget) {
		this.laborUpdateTarget = laborUpdateTarget;
	}

	/** Setter for Labor Update Type */
	public void setLaborUpdateType(String laborUpdateType) {
		this.laborUpdateType = laborUpdateType;
	}

	/** Setter for Main Contract Period */
	public void setMainContractPeriod(DTOTimePeriod mainContractPeriod) {
		this.mainContractPeriod = mainContractPeriod;
	}

	/** Setter for MC Tender */
	public void setMcTender(EntityReferenceData mcTender) {
		this.mcTender = mcTender;
	}

	/** Setter for Old Edited Term */
	public void setOldEditedTerm(EntityReferenceData oldEditedTerm) {
		this.oldEditedTerm = oldEditedTerm;
	}

	/** Setter for Operations */
	public void setOperationLines(List<DTOMCMainContractOperationLine> operationLines) {
		this.operationLines = operationLines;
	}

	/** Setter for Operation Status */
	public void setOperationStatus(String operationStatus) {
		this.operationStatus = operationStatus;
	}

	/** Setter for Operation Update Type */
	public void setOperationUpdateType(String operationUpdateType) {
		this.operationUpdateType = operationUpdateType;
	}

	/** Setter for Planned Start Date */
	public void setPlannedStartDate(Date plannedStartDate) {
		this.plannedStartDate = plannedStartDate;
	}

	/** Setter for Preparement Period */
	public void setPreparementPeriod(DTOTimePeriod preparementPeriod) {
		this.preparementPeriod = preparementPeriod;
	}

	/** Setter for Status */
	public void setStatus(String status) {
		this.status = status;
	}

	/** Setter for Labor Cost */
	public void setTenderLaborCost(EntityReferenceData tenderLaborCost) {
		this.tenderLaborCost = tenderLaborCost;
	}

	/** Setter for MCTenderValues */
	public void setValues(DTOMCTenderValues values) {
		this.values = values;
	}

	/** Setter for Works */
	public void setWorksLines(List<DTOMCMainContractWorksLine> worksLines) {
		this.worksLines = worksLines;
	}
	/**
	 * None of these fields is transient. For Java serialization to succeed, every field value must
	 * itself be serializable.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOMCTenderValues values;
	private DTOTimePeriod mainContractPeriod;
	private DTOTimePeriod preparementPeriod;
	/**
	 * The dates, periods, references and strings all start null. A new contract DTO has no start
	 * dates or currency until they are set.
	 */
	private Date actualStartDate;
	private Date plannedStartDate;
	private EntityReferenceData currency;
	private EntityReferenceData editedTerm;
	private EntityReferenceData mcTender;
	private EntityReferenceData oldEditedTerm;
	private EntityReferenceData tenderLaborCost;
	/**
	 * All ten line lists start empty so callers can append lines without a null check. Only
	 * passing null to a setter brings back null.
	 */
	private List<DTOMCMainCTRCancelledEquipment> cancelledEquipments = new ArrayList<>();
	private List<DTOMCMainCTRCancelledOperation> cancelledOperations = new ArrayList<>();
	private List<DTOMCMainContractCancelledLabor> cancelledLabors = new ArrayList<>();
	private List<DTOMCMainContractConsumedItem> consumedItemLines = new ArrayList<>();
	private List<DTOMCMainContractEditOperation> editedOperationLines = new ArrayList<>();
	private List<DTOMCMainContractEquipmentLine> equipmentLines = new ArrayList<>();
	private List<DTOMCMainContractItemsLine> itemsLines = new ArrayList<>();
	private List<DTOMCMainContractLaborLine> laborLines = new ArrayList<>();
	private List<DTOMCMainContractOperationLine> operationLines = new ArrayList<>();
	private List<DTOMCMainContractWorksLine> worksLines = new ArrayList<>();
	private String equipmentStatus;
	private String equipmentUpdateType;
	private String laborStatus;
	private String laborUpdateTarget;
	private String laborUpdateType;
	private String operationStatus;
	private String operationUpdateType;
	private String status;
}
