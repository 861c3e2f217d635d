package com.alrito.erp.gui.core.shared.validation;

import com.alrito.common.flatobjects.GenericValue;

import java.util.HashMap;
import java.util.List;

/**
 * Parameters for prevalidating several fields in one call. The no-argument constructor leaves
 * fieldsToPrevalidate null.
 */
public class BulkPrevalidationParameters extends PostActionParameters {
	private List<String> fieldsToPrevalidate;

	protected BulkPrevalidationParameters() {
		super();
	}

	public BulkPrevalidationParameters(String entityType, String userId,
			Boolean barcodeOn, List<String> fieldsToPrevalidate,
			HashMap<String, GenericValue> contextFields) {
		super(entityType, userId, barcodeOn, contextFields);
		this.fieldsToPrevalidate = fieldsToPrevalidate;
	}

	public List<String> getFieldsToPrevalidate() {
		return fieldsToPrevalidate;
	}

	public void setFieldsToPrevalidate(List<String> fieldsToPrevalidate) {
		this.fieldsToPrevalidate = fieldsToPrevalidate;
	}

}
