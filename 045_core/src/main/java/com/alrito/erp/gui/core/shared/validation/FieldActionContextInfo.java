/*
 * JAXB-bound serializable description of the field that triggered an action: its id, entity type,
 * line number, value, parent id, an extra filter, filtering parameters and the collected context
 * values keyed by field id. Besides accessors, copySearchInsideFieldAndEntityToRequest copies the
 * source entity type and field id into a list or tabular request, so a search can be scoped to the
 * field that started it.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.list.CmnFieldFilteringParams;
import com.alrito.contracts.common.dtos.requests.IListOrTabularRequest;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.HashMap;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement()
public class FieldActionContextInfo implements Serializable {

	private String sourceFieldId;
	private String sourceEntityType;
	/**
	 * Boxed Integer so the line number can be left null.
	 */
	private Integer souceLineLinumber;
	private GenericValue sourceFieldValue;
	private String sourcFieldParentId;
	private String placeExtraFilter;
	private CmnFieldFilteringParams filteringParams;
	
	/**
	 * The same HashMap<String, GenericValue> shape that ContextFieldsCollector fills; it is typed
	 * as HashMap, so the setter accepts no other Map.
	 */
	private HashMap<String, GenericValue> contextFields;

	public String getSourceFieldId() {
		return sourceFieldId;
	}

	public void setSourceFieldId(String sourceFieldId) {
		this.sourceFieldId = sourceFieldId;
	}

	public String getSourceEntityType() {
		return sourceEntityType;
	}

	public void setSourceEntityType(String sourceEntityType) {
		this.sourceEntityType = sourceEntityType;
	}

	public Integer getSouceLineLinumber() {
		return souceLineLinumber;
	}

	public void setSouceLineLinumber(Integer souceLineLinumber) {
		this.souceLineLinumber = souceLineLinumber;
	}

	public GenericValue getSourceFieldValue() {
		return sourceFieldValue;
	}

	public void setSourceFieldValue(GenericValue sourceFieldValue) {
		this.sourceFieldValue = sourceFieldValue;
	}

	public HashMap<String, GenericValue> getContextFields() {
		return contextFields;
	}

	public void setContextFields(HashMap<String, GenericValue> contextFields) {
		this.contextFields = contextFields;
	}

	public String getSourcFieldParentId() {
		return sourcFieldParentId;
	}

	public void setSourcFieldParentId(String sourcFieldParentId) {
		this.sourcFieldParentId = sourcFieldParentId;
	}

	public String getPlaceExtraFilter() {
		return placeExtraFilter;
	}

	public void setPlaceExtraFilter(String placeExtraFilter) {
		this.placeExtraFilter = placeExtraFilter;
	}

	/**
	 * A null request is ignored; otherwise both search-inside values are overwritten, even when
	 * the source values are null.
	 */
	public void copySearchInsideFieldAndEntityToRequest(IListOrTabularRequest request) {
		if (request == null) {
			return;
		}
		request.setSearchInsideEntity(getSourceEntityType());
		request.setSearchInsideFieldId(getSourceFieldId());
	}

	public CmnFieldFilteringParams getFilteringParams() {
		return filteringParams;
	}

	public void setFilteringParams(CmnFieldFilteringParams filteringParams) {
		this.filteringParams = filteringParams;
	}
	
}
