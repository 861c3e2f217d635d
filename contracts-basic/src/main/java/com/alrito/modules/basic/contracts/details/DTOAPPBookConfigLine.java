/*
 * Holds one configuration line that links a book reference and a term reference to a device id, a
 * forType string and two document-type strings. Each getter returns its field and each setter
 * stores its argument with no checks, so null or empty values are kept exactly as given.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.implementationrepo.IAPPBookConfigLine;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAPPBookConfigLine extends DTODetailLineWithAdditional implements Serializable, IAPPBookConfigLine {

	private EntityReferenceData book;
	/**
	 * generatedDocType and takingDocType are two separate free strings; nothing here checks them
	 * against a set of codes or against each other.
	 */
	private String generatedDocType;
	private EntityReferenceData term;
	private String deviceId;
	private String forType;
	private String takingDocType;

	public EntityReferenceData getBook() {
		return book;
	}

	public void setBook(EntityReferenceData book) {
		this.book = book;
	}

	public String getGeneratedDocType() {
		return generatedDocType;
	}

	public void setGeneratedDocType(String generatedDocType) {
		this.generatedDocType = generatedDocType;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getForType() {
		return forType;
	}

	public void setForType(String forType) {
		this.forType = forType;
	}

	public String getTakingDocType() {
		return takingDocType;
	}

	public void setTakingDocType(String takingDocType) {
		this.takingDocType = takingDocType;
	}
}
