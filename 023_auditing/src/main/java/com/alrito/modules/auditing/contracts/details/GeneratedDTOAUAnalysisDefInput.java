/*
 * Abstract detail-line base carrying a single account reference, which subclasses inherit and JAXB
 * reads and writes through getAccount and setAccount under PROPERTY access; null is accepted
 * without checks.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAnalysisDefInput extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData account;

	public EntityReferenceData getAccount() {
		return this.account;
	}

	public void setAccount(EntityReferenceData account) {
		this.account = account;
	}

}
