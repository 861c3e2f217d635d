/*
 * Result of post actions: a ResultDTO from validation, a list of generic values, and per-field
 * states in a PrevalidationResult. It extends ServiceResponse and is Serializable with a fixed
 * serialVersionUID.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.common.ResultDTO;
import com.alrito.common.ServiceResponse;
import com.alrito.contracts.common.dtos.ListOfGenericValues;

import java.io.Serializable;

public class PostActionsResult extends ServiceResponse implements Serializable {
	private static final long serialVersionUID = -379162569338761475L;

	private ResultDTO validationResult;
	private ListOfGenericValues postActionResult;

	/**
	 * Starts as an empty PrevalidationResult, which itself starts as success, so field states can
	 * be added at once.
	 */
	private PrevalidationResult fieldStateList = new PrevalidationResult();

	/**
	 * Starts as a success response. validationResult and postActionResult stay null until set, so
	 * code reading them must handle null.
	 */
	public PostActionsResult() {
		super(ResultDTO.success());
	}

	public ResultDTO getValidationResult() {
		return validationResult;
	}

	public void setValidationResult(ResultDTO validationResult) {
		this.validationResult = validationResult;
	}

	public ListOfGenericValues getPostActionResult() {
		return postActionResult;
	}

	public void setPostActionResult(ListOfGenericValues postActionResult) {
		this.postActionResult = postActionResult;
	}

	public PrevalidationResult getFieldStateList() {
		return this.fieldStateList;
	}

	public void setFieldStateList(PrevalidationResult fieldStateList) {
		this.fieldStateList = fieldStateList;
	}
}
