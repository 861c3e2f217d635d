/*
 * Carries a single allowedBookCriteria reference for a document term, bound to XML through its
 * getter and setter pair.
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
public class DTODocumentTermInfo implements Serializable {

	/**
	 * Null until set; the class adds no default.
	 */
	private EntityReferenceData allowedBookCriteria;

	public EntityReferenceData getAllowedBookCriteria() {
		return allowedBookCriteria;
	}

	public void setAllowedBookCriteria(EntityReferenceData allowedBookCriteria) {
		this.allowedBookCriteria = allowedBookCriteria;
	}
}
