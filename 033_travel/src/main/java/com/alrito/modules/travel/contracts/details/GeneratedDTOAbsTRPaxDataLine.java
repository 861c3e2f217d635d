/*
 * Abstract pax data line DTO that adds a net amount, three DTOLargeData attachments, a platform
 * reference and String fields for confirmation code, pax name, pax status and phone number to
 * DTODetailLineWithAdditional. Getters return the field and setters assign it with no checks or
 * defaults, so every property starts null and keeps exactly what was last set.
 * XmlAccessType.PROPERTY makes JAXB bind each value through its getter and setter pair.
 */
package com.alrito.modules.travel.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOAbsTRPaxDataLine extends DTODetailLineWithAdditional implements Serializable { 	
		

		
	/**
	 * Stored exactly as passed, with no scale or rounding applied, and null is accepted.
	 */
	private BigDecimal net;
	public BigDecimal getNet() {
		return this.net;
	}
	
	/**
	 * The three attachment slots are independent: setting attachment2 or attachment3 does not
	 * require attachment1 to be filled first.
	 */
	private DTOLargeData attachment1;
	public DTOLargeData getAttachment1() {
		return this.attachment1;
	}
	
	private DTOLargeData attachment2;
	public DTOLargeData getAttachment2() {
		return this.attachment2;
	}
	
	private DTOLargeData attachment3;
	public DTOLargeData getAttachment3() {
		return this.attachment3;
	}
	
	private EntityReferenceData platform;
	public EntityReferenceData getPlatform() {
		return this.platform;
	}
	
	private String confirmationCode;
	public String getConfirmationCode() {
		return this.confirmationCode;
	}
	
	private String paxName;
	public String getPaxName() {
		return this.paxName;
	}
	
	/**
	 * Free text; no list of allowed status values is enforced here.
	 */
	private String paxStatus;
	public String getPaxStatus() {
		return this.paxStatus;
	}
	
	private String phoneNumber;
	public String getPhoneNumber() {
		return this.phoneNumber;
	}
	
	
				

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 =attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 =attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 =attachment3;
	}

	public void setConfirmationCode(String confirmationCode) {
		this.confirmationCode =confirmationCode;
	}

	public void setNet(BigDecimal net) {
		this.net =net;
	}

	public void setPaxName(String paxName) {
		this.paxName =paxName;
	}

	public void setPaxStatus(String paxStatus) {
		this.paxStatus =paxStatus;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber =phoneNumber;
	}

	public void setPlatform(EntityReferenceData platform) {
		this.platform =platform;
	}


}
