/*
 * Carries the inputs of a GUI action. Beyond the inherited entity type, user id, barcode flag and
 * context-field map, it holds an action id, an object index and edit and list view names. The full
 * constructor fills everything except the two view names, which stay null until their setters run.
 * The no-argument constructor leaves these fields null.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.IGUIActionParameters;

import java.util.HashMap;
import java.util.Map;

public class GUIActionParameters extends PostActionParameters implements IGUIActionParameters {
	private String actionId;
	private Integer objectIndex;
	private String editViewName;
	private String listViewName;

	public GUIActionParameters(String actionId, String userId, String entityType, Boolean barcodeOn, HashMap<String, GenericValue> contextFields,
			Integer index) {
		// This constructor takes userId before entityType, but the superclass takes entityType
		// first, so the two are swapped when passed up.
		super(entityType, userId, barcodeOn, contextFields);
		this.actionId = actionId;
		this.objectIndex = index;
	}

	public GUIActionParameters() {
	}

	@Override
	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	@Override
	public Integer getObjectIndex() {
		return objectIndex;
	}

	public void setObjectIndex(Integer objectIndex) {
		this.objectIndex = objectIndex;
	}

	/**
	 * Returns the inherited map object itself, not a copy, so changes made through it reach this
	 * instance. It returns null when no map was set.
	 */
	@Override
	public Map<String, GenericValue> fetchContextFields() {
		return getContextFields();
	}
	
	public String getEditViewName() {
		return this.editViewName;
	}
	public void setEditViewName(String editViewName) {
		this.editViewName = editViewName;
	}
	
	public String getListViewName() {
		return this.listViewName;
	}
	public void setListViewName(String listViewName) {
		this.listViewName = listViewName;
	}

}
