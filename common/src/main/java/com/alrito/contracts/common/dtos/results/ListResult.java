package com.alrito.contracts.common.dtos.results;

import java.util.ArrayList;
import java.util.List;

import com.alrito.common.ServiceResponse;

/** The answer of a back-end call that returns a list. */
public class ListResult<T> extends ServiceResponse {

	private static final long serialVersionUID = 1L;
	private List<T> list = new ArrayList<>();

	public ListResult() {
	}

	public ListResult(List<T> list) {
		this.list = list;
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}
}
