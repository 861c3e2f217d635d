package com.alrito.contracts.common.dtos.requests;

/** Asks that a saved record be committed; names it by type, id and code. */
public class RequestCommitRequest extends ByIdRequest<Object> {

	private static final long serialVersionUID = 1L;
	private String code;

	public RequestCommitRequest() {
	}

	public RequestCommitRequest(String entityType, String id, String code) {
		super(entityType, id);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
