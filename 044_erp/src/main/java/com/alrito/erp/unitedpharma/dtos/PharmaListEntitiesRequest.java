/*
 * Extends PharmaListRequest with two plain string fields, an entity type and a search text,
 * exposed through getters and setters.
 */
package com.alrito.erp.unitedpharma.dtos;

public class PharmaListEntitiesRequest extends PharmaListRequest {
	private String entityType;
	private String searchByInCodeOrNames;

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getSearchByInCodeOrNames() {
		return searchByInCodeOrNames;
	}

	public void setSearchByInCodeOrNames(String searchByInCodeOrNames) {
		this.searchByInCodeOrNames = searchByInCodeOrNames;
	}

}
