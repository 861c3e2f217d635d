package com.alrito.contracts.common.dtos.requests;

/** A request that lists records for a field: the entity and field that the search runs inside. */
public interface IListOrTabularRequest {

	String getSearchInsideEntity();

	void setSearchInsideEntity(String searchInsideEntity);

	String getSearchInsideFieldId();

	void setSearchInsideFieldId(String searchInsideFieldId);
}
