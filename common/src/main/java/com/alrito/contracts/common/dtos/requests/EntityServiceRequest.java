package com.alrito.contracts.common.dtos.requests;

/** A request about records of one entity type. */
public class EntityServiceRequest extends ServiceRequest {

	private static final long serialVersionUID = 1L;
	private String entityType;

	public EntityServiceRequest() {
	}

	public EntityServiceRequest(String entityType) {
		this.entityType = entityType;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
}
