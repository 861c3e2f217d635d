/*
 * Extends DTOREPaymentLine with a fullyPaid flag and a fromDoc reference, held as plain bean
 * properties. JAXB binds them through the getter/setter pairs, and nothing is computed.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentInstalmentLedgerLine extends DTOREPaymentLine implements Serializable {

	/**
	 * Boolean with a null state; nothing here links fullyPaid to any paid or remaining amount, so
	 * callers set it separately.
	 */
	private Boolean fullyPaid;
	private EntityReferenceData fromDoc;

	public Boolean getFullyPaid() {
		return fullyPaid;
	}

	public EntityReferenceData getFromDoc() {
		return fromDoc;
	}

	public void setFromDoc(EntityReferenceData fromDoc) {
		this.fromDoc = fromDoc;
	}

	public void setFullyPaid(Boolean fullyPaid) {
		this.fullyPaid = fullyPaid;
	}
	
	
	
	
	
}
