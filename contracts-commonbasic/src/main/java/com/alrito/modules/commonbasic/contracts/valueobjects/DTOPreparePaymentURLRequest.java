/*
 * Bundles two entity references, a configuration and a document, into one request object; both are
 * nullable, unchecked properties that JAXB maps through their getter and setter pairs.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPreparePaymentURLRequest implements Serializable {

	private EntityReferenceData config;
	private EntityReferenceData doc;

	public EntityReferenceData getConfig() {
		return config;
	}

	public void setConfig(EntityReferenceData config) {
		this.config = config;
	}

	public EntityReferenceData getDoc() {
		return doc;
	}

	public void setDoc(EntityReferenceData doc) {
		this.doc = doc;
	}
}
