/*
 * Holds a shipping record as a document: weight, cost, an attachment, sender and receiving
 * dimensions, three dates, references to the sender, receiving and shipment sides, and free-text
 * shipment fields. Each field has its own getter and setter, with no checks or conversion, so
 * values stay exactly as a caller or JAXB set them. Because the class is abstract, a concrete
 * subclass is needed to create instances.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.housing.contracts.valueobjects.DTOShippingDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With PROPERTY access, JAXB maps each getter/setter pair, so XML element names come from the
 * accessor names, not the field names; an abstract class cannot be instantiated, so unmarshalling
 * needs a concrete subclass.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsShippingDocument extends DocumentFileDTO   implements Serializable {
	/**
	 * Stored as given: nothing here checks its scale or sign, so a null or negative weight passes
	 * through unchanged.
	 */
	private BigDecimal weight;
	private DTOLargeData attachment;
	private DTOMoney cost;
	private DTOShippingDimensions receivingDimensions;
	private DTOShippingDimensions senderDimensions;
	/**
	 * The three dates are mutable java.util.Date objects held by reference: getters return the
	 * stored instance and setters keep the caller's instance. Changing a returned date therefore
	 * changes this DTO, and nothing checks their order against one another.
	 */
	private Date expectedReceivingDate;
	private Date sendingDate;
	private Date shipmentSideHandlingDate;
	/**
	 * The upper-case field name does not reach the XML, because under PROPERTY access the name
	 * comes from getReceivingSide/setReceivingSide, which gives receivingSide.
	 */
	private EntityReferenceData ReceivingSide;
	private EntityReferenceData senderSide;
	private EntityReferenceData shipmentSide;
	private String ledgerTransReqId;
	private String shipmentCode;
	private String shipmentContents;
	private String shipmentRemarks;
	private String shipmentType;

	/**
	 * Leaves every field null; JAXB and subclass constructors use this no-argument form to create
	 * an empty instance that the setters then fill.
	 */
	public GeneratedDTOAbsShippingDocument() {
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public DTOMoney getCost() {
		return cost;
	}

	public DTOShippingDimensions getReceivingDimensions() {
		return receivingDimensions;
	}

	public DTOShippingDimensions getSenderDimensions() {
		return senderDimensions;
	}

	public Date getExpectedReceivingDate() {
		return expectedReceivingDate;
	}

	public Date getSendingDate() {
		return sendingDate;
	}

	public Date getShipmentSideHandlingDate() {
		return shipmentSideHandlingDate;
	}

	public EntityReferenceData getReceivingSide() {
		return ReceivingSide;
	}

	public EntityReferenceData getSenderSide() {
		return senderSide;
	}

	public EntityReferenceData getShipmentSide() {
		return shipmentSide;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public String getShipmentCode() {
		return shipmentCode;
	}

	public String getShipmentContents() {
		return shipmentContents;
	}

	public String getShipmentRemarks() {
		return shipmentRemarks;
	}

	public String getShipmentType() {
		return shipmentType;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setCost(DTOMoney cost) {
		this.cost = cost;
	}

	public void setExpectedReceivingDate(Date expectedReceivingDate) {
		this.expectedReceivingDate = expectedReceivingDate;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setReceivingDimensions(DTOShippingDimensions receivingDimensions) {
		this.receivingDimensions = receivingDimensions;
	}

	public void setReceivingSide(EntityReferenceData ReceivingSide) {
		this.ReceivingSide = ReceivingSide;
	}

	public void setSenderDimensions(DTOShippingDimensions senderDimensions) {
		this.senderDimensions = senderDimensions;
	}

	public void setSenderSide(EntityReferenceData senderSide) {
		this.senderSide = senderSide;
	}

	public void setSendingDate(Date sendingDate) {
		this.sendingDate = sendingDate;
	}

	public void setShipmentCode(String shipmentCode) {
		this.shipmentCode = shipmentCode;
	}

	public void setShipmentContents(String shipmentContents) {
		this.shipmentContents = shipmentContents;
	}

	public void setShipmentRemarks(String shipmentRemarks) {
		this.shipmentRemarks = shipmentRemarks;
	}

	public void setShipmentSide(EntityReferenceData shipmentSide) {
		this.shipmentSide = shipmentSide;
	}

	public void setShipmentSideHandlingDate(Date shipmentSideHandlingDate) {
		this.shipmentSideHandlingDate = shipmentSideHandlingDate;
	}

	public void setShipmentType(String shipmentType) {
		this.shipmentType = shipmentType;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}


}
