package com.alrito.contracts.common.dtos.requests;

/** An operation (such as delete) on one record, with a comment. */
public class EntityOperationRequest extends ByIdRequest<Object> {

	private static final long serialVersionUID = 1L;
	private String comment;

	public EntityOperationRequest() {
	}

	public EntityOperationRequest(String entityType, String id, String comment) {
		super(entityType, id);
		this.comment = comment;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
