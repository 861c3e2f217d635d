package com.alrito.common;

import java.io.Serializable;

/** The answer of a back-end operation that returns no data: its result. */
public class ServiceResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	private ResultDTO result = new ResultDTO();

	public ServiceResponse() {
	}

	public ServiceResponse(ResultDTO result) {
		this.result = result;
	}

	public ResultDTO getResult() {
		return result;
	}

	public void setResult(ResultDTO result) {
		this.result = result;
	}

	public boolean succeded() {
		return result == null || result.isSucceded();
	}
}
