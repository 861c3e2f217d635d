package com.alrito.modules.mc.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds this class through getter and setter pairs, the same way as the job order DTO, so
 * renaming either half of a pair changes the XML. The class is abstract, so only a concrete
 * subclass is instantiated.
 */
@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCJobOrderReq extends DocumentFileDTO implements Serializable {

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

	/** Getter for Main Contract */
	public EntityReferenceData getMcMainContract() {
		// The main contract and work area references here are separate objects from those on any
		// job order. Nothing in this class links or copies them.
		return mcMainContract;
	}

	/** Getter for Work Area */
	public EntityReferenceData getMcWorkArea() {
		return mcWorkArea;
	}

	/** Getter for Job Order Status */
	public String getMcJobOrderStatus() {
		return mcJobOrderStatus;
	}

	/** Getter for Narration */
	public String getNarration() {
		return narration;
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
	/**
	 * Every field starts null, including all five attachment slots. A new request carries no
	 * contract, work area or status until the setters are called. For Java serialization to
	 * succeed, each field value must be serializable.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private EntityReferenceData mcMainContract;
	private EntityReferenceData mcWorkArea;
	private String mcJobOrderStatus;
	private String narration;
}
