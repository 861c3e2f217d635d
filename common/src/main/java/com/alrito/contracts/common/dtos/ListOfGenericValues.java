package com.alrito.contracts.common.dtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alrito.common.flatobjects.GenericValue;

/**
 * The field values that a handler sends back to the screen. A field given twice keeps the last value.
 * Besides values it names post actors the screen is to call next and a GUI action it is to perform.
 */
public class ListOfGenericValues implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<GenericValue> details = new ArrayList<>();
	private List<String> callPostActorsForFields = new ArrayList<>();
	private Map<String, Integer> callPostActorsRows = new HashMap<>();
	private String guiActionToPerform;
	private String autoSaveBehavior;

	public ListOfGenericValues() {
	}

	public ListOfGenericValues(List<GenericValue> details) {
		this.details = details;
	}

	public ListOfGenericValues addValue(String fieldId, Object value) {
		return addValue(new GenericValue(fieldId, value));
	}

	public ListOfGenericValues addValue(GenericValue value) {
		remove(value.getFieldId());
		details.add(value);
		return this;
	}

	public ListOfGenericValues addValue(ListOfGenericValues values) {
		return addAll(values);
	}

	public ListOfGenericValues addValueIfNotNull(String fieldId, Object value) {
		return value == null ? this : addValue(fieldId, value);
	}

	public ListOfGenericValues updateValue(String fieldId, Object value) {
		return addValue(fieldId, value);
	}

	/** Sets each field to null. */
	public ListOfGenericValues addNulls(String... fieldIds) {
		for (String fieldId : fieldIds)
			addValue(fieldId, null);
		return this;
	}

	/** Sets the lines of a slave detail that belong to the master row. */
	public ListOfGenericValues addSlaveFields(String slaveFieldId, String masterRowId, Object lines) {
		GenericValue value = new GenericValue(slaveFieldId, lines);
		if (value.getListData() != null)
			value.getListData().setParantDetail(masterRowId);
		return addValue(value);
	}

	public ListOfGenericValues addAll(ListOfGenericValues values) {
		if (values != null)
			addAll(values.getDetails());
		return this;
	}

	public ListOfGenericValues addAll(List<GenericValue> values) {
		if (values != null)
			for (GenericValue value : values)
				addValue(value);
		return this;
	}

	/** Takes over the values and the post actors to call of the other list; from itself, there is nothing to take. */
	public ListOfGenericValues updateValuesFrom(ListOfGenericValues values) {
		if (values != null && values != this) {
			addAll(values.getDetails());
			callPostActorsForFields.addAll(values.getCallPostActorsForFields());
		}
		return this;
	}

	public GenericValue findGenericValue(String fieldId) {
		for (GenericValue value : details)
			if (fieldId.equals(value.getFieldId()))
				return value;
		return null;
	}

	@SuppressWarnings("unchecked")
	public <T> T findValue(String fieldId) {
		GenericValue value = findGenericValue(fieldId);
		return value == null ? null : (T) value.calcFieldValue();
	}

	public boolean remove(String fieldId) {
		return details.removeIf(v -> fieldId != null && fieldId.equals(v.getFieldId()));
	}

	public ListOfGenericValues addCalledPostActor(String fieldId) {
		callPostActorsForFields.add(fieldId);
		return this;
	}

	/** Calls the post actor of a grid field at the given row rather than the current one. */
	public ListOfGenericValues addCalledPostActor(String fieldId, int row) {
		callPostActorsRows.put(fieldId, row);
		return addCalledPostActor(fieldId);
	}

	public ListOfGenericValues performGUIAction(String actionId) {
		this.guiActionToPerform = actionId;
		return this;
	}

	/** Puts these values in the result's update list. */
	public GUIActionResult addTo(GUIActionResult result) {
		return result.updateList(this);
	}

	public List<GenericValue> getDetails() {
		return details;
	}

	public void setDetails(List<GenericValue> details) {
		this.details = details;
	}

	public List<String> getCallPostActorsForFields() {
		return callPostActorsForFields;
	}

	public Map<String, Integer> getCallPostActorsRows() {
		return callPostActorsRows;
	}

	public String getGuiActionToPerform() {
		return guiActionToPerform;
	}

	public int size() {
		return details.size();
	}

	private String focusFieldAfterAutoSave;
	private String pendingResponseId;
	private boolean forceCallAutoSave;
	private String addLineToGridAfterAutoSave;

	/** Sets the field only when its current value is empty. */
	public ListOfGenericValues setIfCurrentEmpty(String fieldId, Object current, Object value) {
		return com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(current) ? addValue(fieldId, value) : this;
	}

	public String getFocusFieldAfterAutoSave() {
		return focusFieldAfterAutoSave;
	}

	public void setFocusFieldAfterAutoSave(String focusFieldAfterAutoSave) {
		this.focusFieldAfterAutoSave = focusFieldAfterAutoSave;
	}

	public String getPendingResponseId() {
		return pendingResponseId;
	}

	public void setPendingResponseId(String pendingResponseId) {
		this.pendingResponseId = pendingResponseId;
	}

	public boolean isForceCallAutoSave() {
		return forceCallAutoSave;
	}

	public void setForceCallAutoSave(boolean forceCallAutoSave) {
		this.forceCallAutoSave = forceCallAutoSave;
	}

	public String getAddLineToGridAfterAutoSave() {
		return addLineToGridAfterAutoSave;
	}

	public void setAddLineToGridAfterAutoSave(String addLineToGridAfterAutoSave) {
		this.addLineToGridAfterAutoSave = addLineToGridAfterAutoSave;
	}

	/** How the screen saves after these values, by the name of the behaviour (AutoSaveBehavior). */
	public String getAutoSaveBehavior() {
		return autoSaveBehavior;
	}

	public void setAutoSaveBehavior(Object autoSaveBehavior) {
		this.autoSaveBehavior = autoSaveBehavior == null ? null : autoSaveBehavior.toString();
	}
}
