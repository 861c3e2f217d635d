/*
 * Holds just an entity id, readable and settable.
 */
package com.alrito.contracts.common.dtos;

public class DTOLocalEntity {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
