/*
 * Holds one inspection point as a JAXB-bindable, serializable master-file record: five optional
 * large-data attachment slots and two free-text strings, each read and written through a plain
 * getter/setter pair with no checks.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Property access makes JAXB map each getter/setter pair, so the XML element names come from the
 * accessor names (attachment2, defaultFinding and so on), and renaming an accessor changes the
 * wire format. Because the class is abstract, only a concrete subclass can be instantiated.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCInspectionPoint extends MasterFileDTO implements Serializable {

	/**
	 * The five attachment slots are independent: any of them may be null, and nothing requires
	 * filling them in order.
	 */
	private DTOLargeData attachment;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private java.lang.String defaultFinding;
	private java.lang.String options;


	public GeneratedDTOSrvCInspectionPoint() {
	}	


	public DTOLargeData getAttachment() {
		return this.attachment;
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

	public java.lang.String getDefaultFinding() {
		return this.defaultFinding;
	}

	public java.lang.String getOptions() {
		return this.options;
	}





	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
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

	public void setDefaultFinding(java.lang.String defaultFinding) {
		this.defaultFinding = defaultFinding;
	}

	public void setOptions(java.lang.String options) {
		this.options = options;
	}


}
