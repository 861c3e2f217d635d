/*
 * Pairs a field id with one WidgetState and, optionally, a list of per-column states.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.common.NaMaDTO;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;

import java.util.List;

public class SinglePrevalidationResult extends NaMaDTO {

	private String fieldId;
	private WidgetState state;
	private List<WidgetState> columnsStates;

	public SinglePrevalidationResult() {
	}

	/**
	 * columnsStates stays null here, so toString prints the single state until column states are
	 * set.
	 */
	public SinglePrevalidationResult(String id, WidgetState state) {
		this.state = state;
		this.fieldId = id;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public WidgetState getState() {
		return this.state;
	}

	public void setState(WidgetState state) {
		this.state = state;
	}
	
	

	public List<WidgetState> getColumnsStates() {
		return columnsStates;
	}

	public void setColumnsStates(List<WidgetState> columnStates) {
		this.columnsStates = columnStates;
	}

	/**
	 * Starts with fieldId. If ObjectChecker reports the column list empty or null, it appends ':'
	 * and the single state. Otherwise it appends ',' before each column state and ignores the
	 * single state. For example, id qty with column states [A, B] gives qty,A,B, while no column
	 * states and state S gives qty:S.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getFieldId());
		if (ObjectChecker.isEmptyOrNull(getColumnsStates())) {
			builder.append(":").append(getState());
		}else {
			for (WidgetState myState : getColumnsStates()) {
				builder.append(",").append(myState);
			}
		}
		
		return builder.toString();
	}

}
