/*
 * Abstract visit preview-discussion line that adds a checked flag and a preview-checks text to
 * DTODetailLineWithAdditional.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnVisitPreviewDiscussionLine extends DTODetailLineWithAdditional
		implements Serializable {

	// Checked
	private Boolean isChecked;
	// Preview Checks
	private String previewChecks;

	/**
	 * Checked
	 */
	public Boolean getIsChecked() {
		// This is a Boolean wrapper, so the flag can be null as well as true or false. Unboxing a
		// null into a boolean throws NullPointerException. Because the getter is named
		// getIsChecked, JAXB exposes the property as isChecked.
		return this.isChecked;
	}

	/**
	 * Preview Checks
	 */
	public String getPreviewChecks() {
		return this.previewChecks;
	}

	public void setIsChecked(Boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setPreviewChecks(String previewChecks) {
		this.previewChecks = previewChecks;
	}

}
