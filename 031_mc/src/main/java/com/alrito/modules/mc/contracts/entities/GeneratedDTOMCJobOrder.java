package com.alrito.modules.mc.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.mc.contracts.details.DTOMCJobOrderCancelledEquipment;
import com.alrito.modules.mc.contracts.details.DTOMCJobOrderCancelledLaborLine;
import com.alrito.modules.mc.contracts.details.DTOMCJobOrderCancelledOperation;
import com.alrito.modules.mc.contracts.details.DTOMCJobOrderConsumedItemLine;
import com.alrito.modules.mc.contracts.details.DTOMCJobOrderEditOperationLine;
import com.alrito.modules.mc.contracts.details.DTOMCJobOrderEquipmentLine;
import com.alrito.modules.mc.contracts.details.DTOMCJobOrderLaborLine;
import com.alrito.modules.mc.contracts.details.DTOMCJobOrderOperationLine;
import com.alrito.modules.mc.contracts.valueobjects.DTOMCTenderValues;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * JAXB binds this class through its getter and setter pairs because access is PROPERTY, not
 * through the fields below. Renaming or removing either half of a pair changes or drops that XML
 * element. The class is abstract, so only a concrete subclass can be instantiated and
 * unmarshalled.
 */
@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCJobOrder extends DocumentFileDTO implements Serializable {

	/** Getter for Attachment1 */
	public DTOLargeData getAttachment1() {
		// The five attachment slots are independent and nullable. An unused slot stays null rather
		// than holding an empty value.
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
		// This is the same DTOMCTenderValues type the main contract DTO carries. Nothing here
		// copies between the two, so each document holds its own instance.
		return values;
	}

	/** Getter for Edited Term */
	public EntityReferenceData getEditedTerm() {
		return editedTerm;
	}

	/** Getter for Job Order Req. */
	public EntityReferenceData getMcJobOrderReq() {
		return mcJobOrderReq;
	}

	/** Getter for Main Contract */
	public EntityReferenceData getMcMainContract() {
		return mcMainContract;
	}

	/** Getter for Work Area */
	public EntityReferenceData getMcWorkArea() {
		return mcWorkArea;
	}

	/** Getter for Labor Cost */
	public EntityReferenceData getTenderLaborCost() {
		return tenderLaborCost;
	}

	/** Getter for Cancelled Equipments */
	public List<DTOMCJobOrderCancelledEquipment> getCancelledEquipments() {
		// List getters return the live list, not a copy. Adding or removing lines through the
		// returned list changes this DTO directly.
		return cancelledEquipments;
	}

	/** Getter for Cancelled Labors */
	public List<DTOMCJobOrderCancelledLaborLine> getCancelledLabors() {
		return cancelledLabors;
	}

	/** Getter for Cancelled Operations */
	public List<DTOMCJobOrderCancelledOperation> getCancelledOperations() {
		return cancelledOperations;
	}

	/** Getter for Consumed Items */
	public List<DTOMCJobOrderConsumedItemLine> getConsumedItemLines() {
		return consumedItemLines;
	}

	/** Getter for Edited Operations */
	public List<DTOMCJobOrderEditOperationLine> getEditedOperationLines() {
		return editedOperationLines;
	}

	/** Getter for Equipments */
	public List<DTOMCJobOrderEquipmentLine> getEquipmentLines() {
		return equipmentLines;
	}

	/** Getter for Labors */
	public List<DTOMCJobOrderLaborLine> getLaborLines() {
		return laborLines;
	}

	/** Getter for Operations */
	public List<DTOMCJobOrderOperationLine> getOperationLines() {
		return operationLines;
	}

	/** Getter for Equipment Status */
	public String getEquipmentStatus() {
		// The status and update-type fields are plain strings. Nothing in this class checks them
		// against a fixed set of values, so any text, including null, is kept as given.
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

	/** Getter for Job Order Status */
	public String getMcJobOrderStatus() {
		return mcJobOrderStatus;
	}

	/** Getter for Narration */
	public String getNarration() {
		return narration;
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
	public void setCancelledEquipments(List<DTOMCJobOrderCancelledEquipment> cancelledEquipments) {
		// The caller's list is stored by reference, not copied, so later changes made by the
		// caller show up here. Passing null replaces the default empty list, and the matching
		// getter then returns null.
		this.cancelledEquipments = cancelledEquipments;
	}

	/** Setter for Cancelled Labors */
	public void setCancelledLabors(List<DTOMCJobOrderCancelledLaborLine> cancelledLabors) {
		this.cancelledLabors = cancelledLabors;
	}

	/** Setter for Cancelled Operations */
	public void setCancelledOperations(List<DTOMCJobOrderCancelledOperation> cancelledOperations) {
		this.cancelledOperations = cancelledOperations;
	}

	/** Setter for Consumed Items */
	public void setConsumedItemLines(List<DTOMCJobOrderConsumedItemLine> consumedItemLines) {
		this.consumedItemLines = consumedItemLines;
	}

	/** Setter for Edited Operations */
	public void setEditedOperationLines(List<DTOMCJobOrderEditOperationLine> editedOperationLines) {
		this.editedOperationLines = editedOperationLines;
	}

	/** Setter for Edited Term */
	public void setEditedTerm(EntityReferenceData editedTerm) {
		this.editedTerm = editedTerm;
	}

	/** Setter for Equipments */
	public void setEquipmentLines(List<DTOMCJobOrderEquipmentLine> equipmentLines) {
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

	/** Setter for Labors */
	public void setLaborLines(List<DTOMCJobOrderLaborLine> laborLines) {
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

	/** Setter for Job Order Request */
	public void setMcJobOrderReq(EntityReferenceData mcJobOrderReq) {
		this.mcJobOrderReq = mcJobOrderReq;
	}

	/** Setter for Job Order Status */
	public void setMcJobOrderStatus(String mcJobOrderStatus) {
		this.mcJobOrderStatus = mcJobOrderStatus;
	}

	/** Setter for Main Contract */
	public void setMcMainContract(EntityReferenceData mcMainContract) {
		this.mcMainContract = mcMainContract;
	}

	/** Setter for Work Area */
	public void setMcWorkArea(EntityReferenceData mcWorkArea) {
		this.mcWorkArea = mcWorkArea;
	}

	/** Setter for Narration */
	public void setNarration(String narration) {
		this.narration = narration;
	}

	/** Setter for Operations */
	public void setOperationLines(List<DTOMCJobOrderOperationLine> operationLines) {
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
	/**
	 * None of these fields is transient. For Java serialization of this DTO to succeed, every
	 * field value must itself be serializable.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOMCTenderValues values;
	private EntityReferenceData editedTerm;
	private EntityReferenceData mcJobOrderReq;
	private EntityReferenceData mcMainContract;
	private EntityReferenceData mcWorkArea;
	private EntityReferenceData tenderLaborCost;
	/**
	 * The line lists start empty so callers can add lines without a null check. Only a setter call
	 * with null undoes this.
	 */
	private List<DTOMCJobOrderCancelledEquipment> cancelledEquipments = new ArrayList<>();
	private List<DTOMCJobOrderCancelledLaborLine> cancelledLabors = new ArrayList<>();
	private List<DTOMCJobOrderCancelledOperation> cancelledOperations = new ArrayList<>();
	private List<DTOMCJobOrderConsumedItemLine> consumedItemLines = new ArrayList<>();
	private List<DTOMCJobOrderEditOperationLine> editedOperationLines = new ArrayList<>();
	private List<DTOMCJobOrderEquipmentLine> equipmentLines = new ArrayList<>();
	private List<DTOMCJobOrderLaborLine> laborLines = new ArrayList<>();
	private List<DTOMCJobOrderOperationLine> operationLines = new ArrayList<>();
	/**
	 * The string fields and single references start null until set. Code reading them must allow
	 * for null on a freshly created DTO.
	 */
	private String equipmentStatus;
	private String equipmentUpdateType;
	private String laborStatus;
	private String laborUpdateTarget;
	private String laborUpdateType;
	private String mcJobOrderStatus;
	private String narration;
	private String operationStatus;
	private String operationUpdateType;
	private String status;
}
