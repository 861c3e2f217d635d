/*
 * Abstract mail-item document DTO for sorting postal parcels from a receptacle. It stores three
 * item counts, a flag, three attachments and two signatures as DTOLargeData, non-delivery measure
 * and reason references, receiver details, a receptacle id, and two lists: sorted lines and
 * missing items. The attachment accessors override methods declared in a supertype, while the rest
 * are new properties. JAXB reaches all of them through getter and setter pairs under property
 * access.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.frm.contracts.details.DTOIPSPostalParcelsSortLine;
import com.alrito.modules.frm.contracts.details.DTOIPSPostalParcelsSortMissingItems;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOIPSPostalParcelsSort extends DTOAbstractIPSMailItemDocument
        implements Serializable {

	/**
	 * Stored as supplied, and no code here derives it from gridMailItemsCount and
	 * receptacleMailItemsCount. For example, setting those counts to 10 and 8 leaves this field
	 * unchanged, so callers must set it themselves.
	 */
	private BigDecimal diffBetweenGridAndIPSMailItemsCount;
	private BigDecimal gridMailItemsCount;
	private BigDecimal receptacleMailItemsCount;
	/**
	 * A Boolean object, so it has three states: null, true and false. Unboxing it to a boolean
	 * while it is null throws NullPointerException.
	 */
	private Boolean doNotFetchDataFromIPS;
	/**
	 * Backing fields for the overriding attachment accessors below, so reads and writes made
	 * through the supertype's methods land in these fields.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData clientSignature;
	private DTOLargeData employeeSignature;
	private EntityReferenceData nonDeliveryMeasure;
	private EntityReferenceData nonDeliveryReason;
	/**
	 * Both lists start empty, so their getters never return null on a fresh instance. The setters
	 * store the passed reference without copying it.
	 */
	private List<DTOIPSPostalParcelsSortLine> details =
			new ArrayList<DTOIPSPostalParcelsSortLine>();
	private List<DTOIPSPostalParcelsSortMissingItems> receptacleMissingMailItems =
			new ArrayList<DTOIPSPostalParcelsSortMissingItems>();
	private String civilNumber;
	private String receiverName;
	private String receptacleId;

	public BigDecimal getDiffBetweenGridAndIPSMailItemsCount() {
		return this.diffBetweenGridAndIPSMailItemsCount;
	}

	public BigDecimal getGridMailItemsCount() {
		return this.gridMailItemsCount;
	}

	public BigDecimal getReceptacleMailItemsCount() {
		return this.receptacleMailItemsCount;
	}

	/**
	 * Returns the wrapper itself, which may be null. Callers using it as a condition need a null
	 * check first.
	 */
	public Boolean getDoNotFetchDataFromIPS() {
		return this.doNotFetchDataFromIPS;
	}

	@Override
	public DTOLargeData getAttachment1() {
		return this.attachment1;
	}

	@Override
	public DTOLargeData getAttachment2() {
		return this.attachment2;
	}

	@Override
	public DTOLargeData getAttachment3() {
		return this.attachment3;
	}

	public DTOLargeData getClientSignature() {
		return this.clientSignature;
	}

	public DTOLargeData getEmployeeSignature() {
		return this.employeeSignature;
	}

	public EntityReferenceData getNonDeliveryMeasure() {
		return this.nonDeliveryMeasure;
	}

	public EntityReferenceData getNonDeliveryReason() {
		return this.nonDeliveryReason;
	}

	public String getCivilNumber() {
		return this.civilNumber;
	}

	public String getReceiverName() {
		return this.receiverName;
	}

	public String getReceptacleId() {
		return this.receptacleId;
	}

	/**
	 * Setter counterparts of the overriding getters. Under property access, JAXB needs both halves
	 * of each pair to read and write an attachment.
	 */
	@Override
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	@Override
	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	@Override
	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setCivilNumber(String civilNumber) {
		this.civilNumber = civilNumber;
	}

	public void setClientSignature(DTOLargeData clientSignature) {
		this.clientSignature = clientSignature;
	}

	public void setDiffBetweenGridAndIPSMailItemsCount(BigDecimal diffBetweenGridAndIPSMailItemsCount) {
		this.diffBetweenGridAndIPSMailItemsCount = diffBetweenGridAndIPSMailItemsCount;
	}

	public void setDoNotFetchDataFromIPS(Boolean doNotFetchDataFromIPS) {
		this.doNotFetchDataFromIPS = doNotFetchDataFromIPS;
	}

	public void setEmployeeSignature(DTOLargeData employeeSignature) {
		this.employeeSignature = employeeSignature;
	}

	public void setGridMailItemsCount(BigDecimal gridMailItemsCount) {
		this.gridMailItemsCount = gridMailItemsCount;
	}

	public void setNonDeliveryMeasure(EntityReferenceData nonDeliveryMeasure) {
		this.nonDeliveryMeasure = nonDeliveryMeasure;
	}

	public void setNonDeliveryReason(EntityReferenceData nonDeliveryReason) {
		this.nonDeliveryReason = nonDeliveryReason;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public void setReceptacleId(String receptacleId) {
		this.receptacleId = receptacleId;
	}

	public void setReceptacleMailItemsCount(BigDecimal receptacleMailItemsCount) {
		this.receptacleMailItemsCount = receptacleMailItemsCount;
	}

	public List<DTOIPSPostalParcelsSortLine> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOIPSPostalParcelsSortLine> details) {
		this.details = details;
	}

	/**
	 * Returns the live list, kept separate from details. Adding to it does not change what
	 * getDetails returns.
	 */
	public List<DTOIPSPostalParcelsSortMissingItems> getReceptacleMissingMailItems() {
		return this.receptacleMissingMailItems;
	}

	/**
	 * Passing null here makes the getter return null afterwards, because nothing restores an empty
	 * list.
	 */
	public void setReceptacleMissingMailItems(
	        List<DTOIPSPostalParcelsSortMissingItems> receptacleMissingMailItems) {
		this.receptacleMissingMailItems = receptacleMissingMailItems;
	}

}
