/*
 * Post-action parameters that add a field value, a parent id, an object index, the field ids to
 * prevalidate and a map of sums to the inherited entity, user, barcode and context data. The
 * public constructor fills everything except the prevalidation list, which starts empty.
 * setFieldsToPrevalidate and the fluent fieldsToPrevalidate replace that list reference rather
 * than adding to it.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.common.flatobjects.GenericValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PerformPostActionParameters extends PostActionParameters {

	private GenericValue fieldValue;
	private String parentId;
	private Integer objectIndex;
	/**
	 * Starts as an empty ArrayList. A setter can replace it with null or with the caller's own
	 * list, which is stored as is, not copied.
	 */
	private List<String> fieldsToPrevalidate = new ArrayList<>();
	private HashMap<String, GenericValue> sums;

	/**
	 * Protected, so only subclasses and classes in this package can create an empty instance.
	 */
	protected PerformPostActionParameters() {
		super();
	}

	public PerformPostActionParameters(String entityType, String userId, Boolean barcodeOn, GenericValue fieldValue, String parentId,
			HashMap<String, GenericValue> contextFields, Integer objectIndex, HashMap<String, GenericValue> sums) {
		super(entityType, userId, barcodeOn, contextFields);
		this.fieldValue = fieldValue;
		this.objectIndex = objectIndex;
		this.parentId = parentId;
		this.sums = sums;
	}

	public GenericValue getFieldValue() {
		return this.fieldValue;
	}

	public void setFieldValue(GenericValue fieldValue) {
		this.fieldValue = fieldValue;
	}

	public Integer getObjectIndex() {
		return objectIndex;
	}

	public void setObjectIndex(Integer objectIndex) {
		this.objectIndex = objectIndex;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	
	public List<String> getFieldsToPrevalidate() {
		return fieldsToPrevalidate;
	}

	public void setFieldsToPrevalidate(List<String> fieldsToPrevalidate) {
		this.fieldsToPrevalidate = fieldsToPrevalidate;
	}

	/**
	 * Fluent form of setFieldsToPrevalidate that returns this so it can be chained after
	 * construction. The declared return type is this class, so a chain started on a subclass
	 * continues as PerformPostActionParameters.
	 */
	public PerformPostActionParameters fieldsToPrevalidate(List<String> fieldsToPrevalidate) {
		setFieldsToPrevalidate(fieldsToPrevalidate);
		return this;
	}

	public HashMap<String, GenericValue> getSums() {
		return sums;
	}

	public void setSums(HashMap<String, GenericValue> sums) {
		this.sums = sums;
	}
}
