/*
 * Base DTO for post-action parameters: the entity type, the user id, a boxed barcode flag and a
 * map of context fields from String keys to GenericValue. Subclasses add data specific to each
 * action.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.common.NaMaDTO;
import com.alrito.common.flatobjects.GenericValue;

import java.util.HashMap;

public class PostActionParameters  extends NaMaDTO{

	private String entityType;
	private String userId;
	/**
	 * Boxed, so it is null after the no-argument constructor or when null is passed in.
	 */
	private Boolean barCodeOn;
	private HashMap<String, GenericValue> contextFields;

	public PostActionParameters() {
	}

	/**
	 * Stores the caller's context map reference itself, so later changes to that map show here.
	 * The parameter is named barcodeOn, while the field and its accessors use barCodeOn.
	 */
	public PostActionParameters(String entityType, String userId, Boolean barcodeOn, HashMap<String, GenericValue> contextFields) {
		this.entityType = entityType;
		this.contextFields = contextFields;
		this.userId = userId;
		this.barCodeOn = barcodeOn;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public HashMap<String, GenericValue> getContextFields() {
		return contextFields;
	}

	public void setContextFields(HashMap<String, GenericValue> contextFields) {
		this.contextFields = contextFields;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Boolean getBarCodeOn() {
		return barCodeOn;
	}

	public void setBarCodeOn(Boolean barCodeOn) {
		this.barCodeOn = barCodeOn;
	}
	
	

}
