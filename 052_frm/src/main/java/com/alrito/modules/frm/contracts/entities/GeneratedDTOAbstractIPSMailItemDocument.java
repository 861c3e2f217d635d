/*
 * Carries a mail item document as a plain bean on top of DocumentFileDTO state, with fifteen
 * private fields that each have a getter and a setter which return or replace the value without
 * any check. JAXB marshals it through those accessor pairs, and Serializable lets it pass through
 * Java serialization. The class is abstract, so a concrete subclass must be created to use it, and
 * no call order is required.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Under PROPERTY access the public getter and setter pairs, not the private fields, make up the
 * XML content, so a new field needs both accessors to be bound.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractIPSMailItemDocument extends DocumentFileDTO
		implements Serializable {

	/**
	 * The five attachment slots are separate fields rather than a collection, and each stays null
	 * until its own setter is called.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private String description;
	private BigDecimal ipsTotalMailItemWeight;
	private String newSealNo;
	/**
	 * The three office and source references keep the instance the caller passed in, so later
	 * changes to that object show through these getters.
	 */
	private EntityReferenceData nextOffice;
	private EntityReferenceData receivedFrom;
	private EntityReferenceData receivedIn;
	private String text1;
	private String text2;
	private String text3;
	private BigDecimal totalMailItemCount;

	public DTOLargeData getAttachment1() {
		return attachment1;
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

	public String getDescription() {
		return description;
	}

	public BigDecimal getIpsTotalMailItemWeight() {
		return ipsTotalMailItemWeight;
	}

	public String getNewSealNo() {
		return newSealNo;
	}

	public EntityReferenceData getNextOffice() {
		return nextOffice;
	}

	public EntityReferenceData getReceivedFrom() {
		return receivedFrom;
	}

	public EntityReferenceData getReceivedIn() {
		return receivedIn;
	}

	public String getText1() {
		return text1;
	}

	public String getText2() {
		return text2;
	}

	public String getText3() {
		return text3;
	}

	public BigDecimal getTotalMailItemCount() {
		return totalMailItemCount;
	}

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

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIpsTotalMailItemWeight(BigDecimal ipsTotalMailItemWeight) {
		this.ipsTotalMailItemWeight = ipsTotalMailItemWeight;
	}

	public void setNewSealNo(String newSealNo) {
		this.newSealNo = newSealNo;
	}

	public void setNextOffice(EntityReferenceData nextOffice) {
		this.nextOffice = nextOffice;
	}

	public void setReceivedFrom(EntityReferenceData receivedFrom) {
		this.receivedFrom = receivedFrom;
	}

	public void setReceivedIn(EntityReferenceData receivedIn) {
		this.receivedIn = receivedIn;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	public void setText3(String text3) {
		this.text3 = text3;
	}

	public void setTotalMailItemCount(BigDecimal totalMailItemCount) {
		this.totalMailItemCount = totalMailItemCount;
	}

}
