/*
 * Holds one application-form line as a JAXB-bindable data object with a reference, a master row id
 * and a title, each reached through its own plain getter/setter pair with no checks or derived
 * values.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOAbsApplicationFormLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * The property is bound under the name elemnt, taken from the getElemnt/setElemnt pair.
	 */
	private EntityReferenceData elemnt;
	private String masterRowId;
	private String title;

	public GeneratedDTOAbsApplicationFormLine() {
	};

	public EntityReferenceData getElemnt() {
		return this.elemnt;
	}

	public String getMasterRowId() {
		return this.masterRowId;
	}

	public String getTitle() {
		return this.title;
	}

	public void setElemnt(EntityReferenceData elemnt) {
		this.elemnt = elemnt;
	}

	public void setMasterRowId(String masterRowId) {
		this.masterRowId = masterRowId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
