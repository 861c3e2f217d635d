package com.alrito.contracts.common.dtos.requests;

/** A request about records of one entity type. */
public class EntityServiceRequest extends ServiceRequest {

	private static final long serialVersionUID = 1L;
	private String entityType;
	private Boolean fromAutoSaveWithInput;
	private String searchInsideEntity;
	private String searchInsideFieldId;

	public EntityServiceRequest() {
	}

	public EntityServiceRequest(String entityType) {
		this.entityType = entityType;
	}

	/** Whether the client saves on its own after the user typed (auto-save), not on the user's command. */
	public Boolean getFromAutoSaveWithInput() {
		return fromAutoSaveWithInput;
	}

	public void setFromAutoSaveWithInput(Boolean fromAutoSaveWithInput) {
		this.fromAutoSaveWithInput = fromAutoSaveWithInput;
	}

	/** For the requests that list records for a field (IListOrTabularRequest): the entity searched inside. */
	public String getSearchInsideEntity() {
		return searchInsideEntity;
	}

	public void setSearchInsideEntity(String searchInsideEntity) {
		this.searchInsideEntity = searchInsideEntity;
	}

	public String getSearchInsideFieldId() {
		return searchInsideFieldId;
	}

	public void setSearchInsideFieldId(String searchInsideFieldId) {
		this.searchInsideFieldId = searchInsideFieldId;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
}
