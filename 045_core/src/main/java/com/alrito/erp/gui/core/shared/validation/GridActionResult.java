/*
 * Service response for a grid action: a list of generic values as its result, plus a
 * PrevalidationResult with per-field states.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.common.ServiceResponse;
import com.alrito.contracts.common.dtos.ListOfGenericValues;

public class GridActionResult extends ServiceResponse {
	private ListOfGenericValues gridActionResult;
	/**
	 * Starts as an empty PrevalidationResult, so callers can add field states without a null
	 * check. The setter may still replace it with null.
	 */
	private PrevalidationResult fieldStateList = new PrevalidationResult();

	public ListOfGenericValues getGridActionResult() {
		return this.gridActionResult;
	}

	public void setGridActionResult(ListOfGenericValues gridActionResult) {
		this.gridActionResult = gridActionResult;
	}

	public PrevalidationResult getFieldStateList() {
		return this.fieldStateList;
	}

	public void setFieldStateList(PrevalidationResult fieldStateList) {
		this.fieldStateList = fieldStateList;
	}

}
