/*
 * Describes a filter on one field. It holds a criteria reference, two free-form strings for
 * dynamic context fields and the dynamic filter, the field id, the filtered type and two flags. It
 * only stores and returns these values and never parses or checks the strings. XML binding runs
 * through the accessor pairs.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOUserFieldFilterLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData criteria;
	/**
	 * Both dynamic strings are kept as opaque text, and nothing here checks their format against
	 * fieldId or filteredType.
	 */
	private String dynamicContextFields;
	private String dynamicFilter;
	private String fieldId;
	private String filteredType;
	/**
	 * Both flags are Boolean wrappers, so each can be null as well as true or false. Unboxing a
	 * null into a boolean throws NullPointerException.
	 */
	private Boolean hasIndirectFields;
	private Boolean useTempo;

	public EntityReferenceData getCriteria() {
		return criteria;
	}

	public void setCriteria(EntityReferenceData criteria) {
		this.criteria = criteria;
	}

	public String getDynamicContextFields() {
		return dynamicContextFields;
	}

	public void setDynamicContextFields(String dynamicContextFields) {
		this.dynamicContextFields = dynamicContextFields;
	}

	public String getDynamicFilter() {
		return dynamicFilter;
	}

	public void setDynamicFilter(String dynamicFilter) {
		this.dynamicFilter = dynamicFilter;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getFilteredType() {
		return filteredType;
	}

	public void setFilteredType(String filteredType) {
		this.filteredType = filteredType;
	}

	public Boolean getHasIndirectFields() {
		return hasIndirectFields;
	}

	public void setHasIndirectFields(Boolean hasIndirectFields) {
		this.hasIndirectFields = hasIndirectFields;
	}

	public Boolean getUseTempo() {
		return useTempo;
	}

	public void setUseTempo(Boolean useTempo) {
		this.useTempo = useTempo;
	}
}
