/*
 * Carries a tender record with the most state of these DTOs: a month count and a value object,
 * five attachment slots, currency, labor-cost and term references, nine line lists split into
 * current, cancelled and edited entries, and eight status or update-type strings. The fields are
 * independent, and no setter reads or changes another field, so current and cancelled lists, or
 * editedTerm and oldEditedTerm, stay exactly as callers set them. JAXB binds everything through
 * the getter and setter pairs.
 */
package com.alrito.modules.mc.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.mc.contracts.details.DTOMCEditTenderOperationLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderCancelledEquipment;
import com.alrito.modules.mc.contracts.details.DTOMCTenderCancelledLaborLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderCancelledOperation;
import com.alrito.modules.mc.contracts.details.DTOMCTenderConsumedItemLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderEquipmentLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderLaborLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderOperationLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderTermLine;
import com.alrito.modules.mc.contracts.valueobjects.DTOMCTenderValues;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCTender extends MasterFileDTO implements Serializable {

	public BigDecimal getCountOfMonths() {
		return this.countOfMonths;
	}

	/**
	 * The five attachment slots are separate fields rather than a list, so each has its own getter
	 * and setter, and a sixth slot would need a new pair; unused slots stay null.
	 */
	public DTOLargeData getAttachment1() {
		return this.attachment1;
	}

	public DTOLargeData getAttachment2() {
		return this.attachment2;
	}

	public DTOLargeData getAttachment3() {
		return this.attachment3;
	}

	public DTOLargeData getAttachment4() {
		return this.attachment4;
	}

	public DTOLargeData getAttachment5() {
		return this.attachment5;
	}

	/**
	 * values is a single object reference, and the getter returns that same object, so mutating it
	 * changes this tender.
	 */
	public DTOMCTenderValues getValues() {
		return this.values;
	}

	public EntityReferenceData getCurrency() {
		return this.currency;
	}

	/**
	 * editedTerm and oldEditedTerm are two plain references, and setting one leaves the other
	 * untouched.
	 */
	public EntityReferenceData getEditedTerm() {
		return this.editedTerm;
	}

	public EntityReferenceData getOldEditedTerm() {
		return this.oldEditedTerm;
	}

	/**
	 * tenderLaborCost is a reference that is set and read independently of laborLines.
	 */
	public EntityReferenceData getTenderLaborCost() {
		return this.tenderLaborCost;
	}

	/**
	 * List getters return the live list, so a caller that adds to it changes this tender without
	 * any setter call.
	 */
	public List<DTOMCEditTenderOperationLine> getEditedOperationLines() {
		return this.editedOperationLines;
	}

	public List<DTOMCTenderCancelledEquipment> getCancelledEquipments() {
		return this.cancelledEquipments;
	}

	public List<DTOMCTenderCancelledLaborLine> getCancelledLabors() {
		return this.cancelledLabors;
	}

	public List<DTOMCTenderCancelledOperation> getCancelledOperations() {
		return this.cancelledOperations;
	}

	public List<DTOMCTenderConsumedItemLine> getConsumedItemLines() {
		return this.consumedItemLines;
	}

	public List<DTOMCTenderEquipmentLine> getEquipmentLines() {
		return this.equipmentLines;
	}

	public List<DTOMCTenderLaborLine> getLaborLines() {
		return this.laborLines;
	}

	public List<DTOMCTenderOperationLine> getOperationLines() {
		return this.operationLines;
	}

	/**
	 * terms holds term lines while editedTerm holds one reference, and this class does not link
	 * the two.
	 */
	public List<DTOMCTenderTermLine> getTerms() {
		return this.terms;
	}

	/**
	 * The eight status and update-type values are free strings, and no setter checks them against
	 * a fixed set, so any text, empty or null, is stored.
	 */
	public String getEquipmentStatus() {
		return this.equipmentStatus;
	}

	public String getEquipmentUpdateType() {
		return this.equipmentUpdateType;
	}

	public String getLaborStatus() {
		return this.laborStatus;
	}

	public String getLaborUpdateTarget() {
		return this.laborUpdateTarget;
	}

	public String getLaborUpdateType() {
		return this.laborUpdateType;
	}

	public String getOperationStatus() {
		return this.operationStatus;
	}

	public String getOperationUpdateType() {
		return this.operationUpdateType;
	}

	public String getStatus() {
		return this.status;
	}

	/**
	 * countOfMonths starts null; unlike the lists, it gets no default.
	 */
	private BigDecimal countOfMonths;

	private DTOLargeData attachment1;

	private DTOLargeData attachment2;

	private DTOLargeData attachment3;

	private DTOLargeData attachment4;

	private DTOLargeData attachment5;

	private DTOMCTenderValues values;

	private EntityReferenceData currency;

	private EntityReferenceData editedTerm;

	private EntityReferenceData oldEditedTerm;

	private EntityReferenceData tenderLaborCost;

	/**
	 * Each of the nine list fields gets a new empty ArrayList from the block that follows it.
	 * These blocks run at construction before any constructor body, so the getters on a fresh
	 * instance return an empty list, not null.
	 */
	private List<DTOMCEditTenderOperationLine> editedOperationLines;
	{
		this.editedOperationLines = new ArrayList<DTOMCEditTenderOperationLine>();
	}

	/**
	 * Cancelled entries live in lists apart from the active ones, and nothing here moves an entry
	 * from one to the other.
	 */
	private List<DTOMCTenderCancelledEquipment> cancelledEquipments;
	{
		this.cancelledEquipments = new ArrayList<DTOMCTenderCancelledEquipment>();
	}

	private List<DTOMCTenderCancelledLaborLine> cancelledLabors;
	{
		this.cancelledLabors = new ArrayList<DTOMCTenderCancelledLaborLine>();
	}

	private List<DTOMCTenderCancelledOperation> cancelledOperations;
	{
		this.cancelledOperations = new ArrayList<DTOMCTenderCancelledOperation>();
	}

	private List<DTOMCTenderConsumedItemLine> consumedItemLines;
	{
		this.consumedItemLines = new ArrayList<DTOMCTenderConsumedItemLine>();
	}

	private List<DTOMCTenderEquipmentLine> equipmentLines;
	{
		this.equipmentLines = new ArrayList<DTOMCTenderEquipmentLine>();
	}

	private List<DTOMCTenderLaborLine> laborLines;
	{
		this.laborLines = new ArrayList<DTOMCTenderLaborLine>();
	}

	private List<DTOMCTenderOperationLine> operationLines;
	{
		this.operationLines = new ArrayList<DTOMCTenderOperationLine>();
	}

	private List<DTOMCTenderTermLine> terms;
	{
		this.terms = new ArrayList<DTOMCTenderTermLine>();
	}

	private String equipmentStatus;

	private String equipmentUpdateType;

	private String laborStatus;

	private String laborUpdateTarget;

	private String laborUpdateType;

	private String operationStatus;

	private String operationUpdateType;

	private String status;

	/**
	 * Attachment setters store the reference as given, so passing null clears the slot.
	 */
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

	/**
	 * List setters keep the caller's list itself rather than a copy. A null argument replaces the
	 * empty default, so the getter returns null afterward.
	 */
	public void setCancelledEquipments(List<DTOMCTenderCancelledEquipment> cancelledEquipments) {
		this.cancelledEquipments = cancelledEquipments;
	}

	public void setCancelledLabors(List<DTOMCTenderCancelledLaborLine> cancelledLabors) {
		this.cancelledLabors = cancelledLabors;
	}

	public void setCancelledOperations(List<DTOMCTenderCancelledOperation> cancelledOperations) {
		this.cancelledOperations = cancelledOperations;
	}

	public void setConsumedItemLines(List<DTOMCTenderConsumedItemLine> consumedItemLines) {
		this.consumedItemLines = consumedItemLines;
	}

	public void setCountOfMonths(BigDecimal countOfMonths) {
		this.countOfMonths = countOfMonths;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setEditedOperationLines(List<DTOMCEditTenderOperationLine> editedOperationLines) {
		this.editedOperationLines = editedOperationLines;
	}

	/**
	 * Setting editedTerm does not copy its prior value into oldEditedTerm, so oldEditedTerm
	 * changes only through its own setter.
	 */
	public void setEditedTerm(EntityReferenceData editedTerm) {
		this.editedTerm = editedTerm;
	}

	public void setEquipmentLines(List<DTOMCTenderEquipmentLine> equipmentLines) {
		this.equipmentLines = equipmentLines;
	}

	public void setEquipmentStatus(String equipmentStatus) {
		this.equipmentStatus = equipmentStatus;
	}

	public void setEquipmentUpdateType(String equipmentUpdateType) {
		this.equipmentUpdateType = equipmentUpdateType;
	}

	public void setLaborLines(List<DTOMCTenderLaborLine> laborLines) {
		this.laborLines = laborLines;
	}

	public void setLaborStatus(String laborStatus) {
		this.laborStatus = laborStatus;
	}

	public void setLaborUpdateTarget(String laborUpdateTarget) {
		this.laborUpdateTarget = laborUpdateTarget;
	}

	public void setLaborUpdateType(String laborUpdateType) {
		this.laborUpdateType = laborUpdateType;
	}

	public void setOldEditedTerm(EntityReferenceData oldEditedTerm) {
		this.oldEditedTerm = oldEditedTerm;
	}

	public void setOperationLines(List<DTOMCTenderOperationLine> operationLines) {
		this.operationLines = operationLines;
	}

	public void setOperationStatus(String operationStatus) {
		this.operationStatus = operationStatus;
	}

	public void setOperationUpdateType(String operationUpdateType) {
		this.operationUpdateType = operationUpdateType;
	}

	/**
	 * status is stored unchecked and is separate from the per-kind statuses for equipment, labor
	 * and operations.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setTenderLaborCost(EntityReferenceData tenderLaborCost) {
		this.tenderLaborCost = tenderLaborCost;
	}

	public void setTerms(List<DTOMCTenderTermLine> terms) {
		this.terms = terms;
	}

	/**
	 * Replaces the whole value object; no field-by-field merge happens.
	 */
	public void setValues(DTOMCTenderValues values) {
		this.values = values;
	}

}
