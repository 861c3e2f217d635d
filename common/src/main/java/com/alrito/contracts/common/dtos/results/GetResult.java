package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ResultDTO;
import com.alrito.common.ServiceResponse;

/** The answer of a back-end call that returns one piece of data. */
public class GetResult<T> extends ServiceResponse {

	private static final long serialVersionUID = 1L;
	private T data;

	public GetResult() {
	}

	public GetResult(T data) {
		this.data = data;
	}

	public GetResult(T data, ResultDTO result) {
		super(result);
		this.data = data;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
