/*
 * Grid-action variant of the post-action parameters without a field value. Its constructor passes
 * null for that value and then sets the list of fields to prevalidate.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.common.flatobjects.GenericValue;

import java.util.HashMap;
import java.util.List;

public class PerformGridActionParameters extends PerformPostActionParameters {

	public PerformGridActionParameters() {
	}

	public PerformGridActionParameters(String entityType, String usrId, Boolean barcodeOn, String parentId, List<String> fieldsToPrevalidate,
			HashMap<String, GenericValue> contextFields, HashMap<String, GenericValue> sums, Integer objectIndex) {
		// Arguments are reordered for the superclass: fieldValue is passed as null, and
		// objectIndex comes before sums.
		super(entityType, usrId, barcodeOn, null, parentId, contextFields, objectIndex, sums);
		setFieldsToPrevalidate(fieldsToPrevalidate);
	}

}
