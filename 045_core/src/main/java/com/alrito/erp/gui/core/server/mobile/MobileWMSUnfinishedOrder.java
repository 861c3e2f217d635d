/*
 * Holds the type, id and code of an order as plain strings that can be serialized for the
 * warehouse app; the second constructor copies them from an entity reference and leaves that
 * reference's names behind.
 */
package com.alrito.erp.gui.core.server.mobile;

import java.io.Serializable;

import com.alrito.common.flatobjects.EntityReferenceData;

/**
 * An order that the warehouse app has still to finish: its type, id and code.
 */
public class MobileWMSUnfinishedOrder implements Serializable {

	private String entityType;
	private String namaId;
	private String code;

	public MobileWMSUnfinishedOrder() {
	}

	/**
	 * The reference must not be null, since its getters are called with no check first, unlike the
	 * reference constructor of MobileBaseEntity.
	 */
	public MobileWMSUnfinishedOrder(EntityReferenceData order) {
		this.entityType = order.getEntityType();
		this.namaId = order.getId();
		this.code = order.getCode();
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getNamaId() {
		return namaId;
	}

	public void setNamaId(String namaId) {
		this.namaId = namaId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
