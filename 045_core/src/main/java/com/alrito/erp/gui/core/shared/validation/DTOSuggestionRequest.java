/*
 * Serializable holder for a suggestion request: the post-action parameters, the text currently
 * entered, the field id, the entity type used when the field is a generic reference, and an extra
 * filter string. It has no behaviour beyond plain getters and setters, so every field may be null.
 */
package com.alrito.erp.gui.core.shared.validation;

import java.io.Serializable;

public class DTOSuggestionRequest implements Serializable {
	private PerformPostActionParameters parameters;
	private String currentText;
	private String entityTypeForGenericReference;
	private String fieldId;
	private String placeExtraFilter;

	public PerformPostActionParameters getParameters() {
		return parameters;
	}

	public void setParameters(PerformPostActionParameters parameters) {
		this.parameters = parameters;
	}

	public String getCurrentText() {
		return currentText;
	}

	public void setCurrentText(String currentText) {
		this.currentText = currentText;
	}

	public String getEntityTypeForGenericReference() {
		return entityTypeForGenericReference;
	}

	public void setEntityTypeForGenericReference(String entityTypeForGenericReference) {
		this.entityTypeForGenericReference = entityTypeForGenericReference;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getPlaceExtraFilter() {
		return placeExtraFilter;
	}

	public void setPlaceExtraFilter(String placeExtraFilter) {
		this.placeExtraFilter = placeExtraFilter;
	}

	
}
