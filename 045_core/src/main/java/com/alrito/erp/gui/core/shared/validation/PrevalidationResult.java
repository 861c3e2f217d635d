/*
 * Collects one SinglePrevalidationResult per added field id and widget state, inside a service
 * response that starts as success.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.common.ResultDTO;
import com.alrito.common.ServiceResponse;
import com.alrito.common.layout.WidgetState;

import java.util.ArrayList;
import java.util.List;

public class PrevalidationResult extends ServiceResponse {

	private List<SinglePrevalidationResult> states = new ArrayList<SinglePrevalidationResult>();

	private SinglePrevalidationResult dummy;

	public PrevalidationResult() {
		super(ResultDTO.success());
	}

	public List<SinglePrevalidationResult> getStates() {
		return this.states;
	}

	/**
	 * Stores the given list itself, so later addFieldState calls append to the caller's list.
	 */
	public void setStates(List<SinglePrevalidationResult> singleFieldStates) {
		this.states = singleFieldStates;
	}

	/**
	 * Appends without checking for duplicates, so adding the same id twice gives two entries.
	 * Throws NullPointerException if setStates stored null.
	 */
	public void addFieldState(String id, WidgetState state) {
		states.add(new SinglePrevalidationResult(id, state));
	}

}
