/*
 * Filled once through the four-argument constructor and then read through getters only; the no-arg
 * form leaves all four fields null.
 */
package com.alrito.contracts.common.dtos.requests;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import com.alrito.common.flatobjects.EntityReferenceData;

/** Asks for the taxes of items in a legal entity on a value date, for one entity type. */
@SuppressWarnings("serial")
public class CollectTaxesReq implements Serializable {

	/**
	 * The list reference is kept as passed, so the caller's later changes to it show through
	 * getItems.
	 */
	private List<EntityReferenceData> items;
	private EntityReferenceData legalEntity;
	/**
	 * java.util.Date is mutable and is stored as passed, so changing the caller's Date afterwards
	 * also changes this request's value date.
	 */
	private Date valueDate;
	private String entityType;

	public CollectTaxesReq() {
	}

	public CollectTaxesReq(List<EntityReferenceData> items, EntityReferenceData legalEntity, Date valueDate, String entityType) {
		this.items = items;
		this.legalEntity = legalEntity;
		this.valueDate = valueDate;
		this.entityType = entityType;
	}

	public List<EntityReferenceData> getItems() {
		return items;
	}

	public EntityReferenceData getLegalEntity() {
		return legalEntity;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public String getEntityType() {
		return entityType;
	}
}
