/*
 * Carries a record id beside the entity type, which the two-argument constructor passes to the
 * parent constructor.
 */
package com.alrito.contracts.common.dtos.requests;

/** Names one record by entity type and id. */
public class ByIdRequest<T> extends EntityServiceRequest {

	private static final long serialVersionUID = 1L;
	private String id;

	public ByIdRequest() {
	}

	public ByIdRequest(String entityType, String id) {
		super(entityType);
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
