package com.alrito.contracts.common.dtos.requests;

/** A request that carries one piece of data. */
public class SendRequest<T> extends ServiceRequest {

	private static final long serialVersionUID = 1L;
	private T data;

	public SendRequest() {
	}

	public SendRequest(T data) {
		this.data = data;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
