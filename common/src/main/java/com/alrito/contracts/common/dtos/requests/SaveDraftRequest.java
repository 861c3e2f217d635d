package com.alrito.contracts.common.dtos.requests;

/** Asks to save a record (as draft, or saved and committed). */
public class SaveDraftRequest<T> extends SendRequest<T> {

	private static final long serialVersionUID = 1L;

	public SaveDraftRequest() {
	}

	public SaveDraftRequest(T data) {
		super(data);
	}
}
