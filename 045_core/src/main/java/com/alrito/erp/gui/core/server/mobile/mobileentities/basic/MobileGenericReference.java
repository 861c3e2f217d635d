package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import java.io.Serializable;

/**
 * A reference to a record of any entity type: type and id.
 */
public class MobileGenericReference implements Serializable {

	private String entityType;
	private String id;

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
