/*
 * Holds one sort rule for a mobile entity type: a field id, the field to sort by, and a sortAsc
 * value. The four accessor pairs only store and return values, and JAXB maps them as XML
 * properties.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAPPMobileSortConfigLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * fieldId and sortByField are separate strings; setting one leaves the other untouched, and
	 * nothing requires them to match.
	 */
	private String fieldId;
	private String mobileEntityType;
	/**
	 * sortAsc holds an EntityReferenceData rather than a boolean, so the direction is whatever
	 * that reference carries. This class turns it into no flag.
	 */
	private EntityReferenceData sortAsc;
	private String sortByField;

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getMobileEntityType() {
		return mobileEntityType;
	}

	public void setMobileEntityType(String mobileEntityType) {
		this.mobileEntityType = mobileEntityType;
	}

	public EntityReferenceData getSortAsc() {
		return sortAsc;
	}

	public void setSortAsc(EntityReferenceData sortAsc) {
		this.sortAsc = sortAsc;
	}

	public String getSortByField() {
		return sortByField;
	}

	public void setSortByField(String sortByField) {
		this.sortByField = sortByField;
	}
}
