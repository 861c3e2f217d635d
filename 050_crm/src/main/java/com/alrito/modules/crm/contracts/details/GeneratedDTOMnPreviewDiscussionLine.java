/*
 * Abstract detail line on DTODetailLineWithAdditional that holds a check flag and a preview-checks
 * text, each with a plain getter and setter that JAXB binds as a property.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnPreviewDiscussionLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * A Boolean wrapper, so the flag is null until set; the getter name getIsChecked yields the
	 * bean property isChecked.
	 */
	private Boolean isChecked;
	private String previewChecks;

	public Boolean getIsChecked() {
		return isChecked;
	}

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
