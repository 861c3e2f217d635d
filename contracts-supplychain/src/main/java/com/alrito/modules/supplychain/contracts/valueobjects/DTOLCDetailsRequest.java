/*
 * Carries a request naming a source document and a target type held as a string. JAXB marshals it
 * through its getter and setter pairs because property access is chosen, and it is also
 * Java-serializable.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOLCDetailsRequest implements Serializable {

	private String copyToType;
	/**
	 * Both fields start null, and nothing here checks that either is set, so a receiver gets null
	 * for any property left unset.
	 */
	private EntityReferenceData fromDoc;

	public String getCopyToType() {
		return copyToType;
	}

	public void setCopyToType(String copyToType) {
		this.copyToType = copyToType;
	}

	public EntityReferenceData getFromDoc() {
		return fromDoc;
	}

	public void setFromDoc(EntityReferenceData fromDoc) {
		this.fromDoc = fromDoc;
	}
}
