/*
 * A generic request holding one list. It exposes the list under two names, list and data, and both
 * name pairs read and write the same field.
 */
package com.alrito.contracts.common.dtos.requests;

import java.util.ArrayList;
import java.util.List;

/** A request that carries a list. */
public class SendListRequest<T> extends ServiceRequest {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty ArrayList, so the no-argument constructor never leaves the list null.
	 */
	private List<T> list = new ArrayList<>();

	public SendListRequest() {
	}

	public SendListRequest(List<T> list) {
		// Stores the given list by reference. A null argument leaves the field null.
		this.list = list;
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	/**
	 * Another name for getList, returning the same field.
	 */
	public List<T> getData() {
		return list;
	}

	public void setData(List<T> data) {
		this.list = data;
	}
}
