/*
 * Carries two strings, a date field name and an entity type, as an abstract, serializable bean
 * bound to XML through its getter and setter pairs, with no checks on either value.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPDemandDocsDateLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Both are free text and null by default; nothing here matches them against any known list.
	 */
	private String dateField;
	private String entityType;

	public String getDateField() {
		return this.dateField;
	}

	public String getEntityType() {
		return this.entityType;
	}

	public void setDateField(String dateField) {
		this.dateField = dateField;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
}
