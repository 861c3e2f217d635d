package com.alrito.common.flatobjects;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import com.alrito.specialserialization.GenericValueAssistantImpl;

/**
 * One field's value as it travels between the GUI and the handlers: the field id, the kind of data, and
 * the data. Lists are held as a FlatObjectList whose parent detail tells which detail they fill: a detail's
 * lines (FLATOBJECTLIST) or the values of one column of a detail (NORMALLIST, GUI2List).
 */
public class GenericValue implements Serializable {

	private static final long serialVersionUID = 1L;

	/** JSON and DTO services of the running layer; installed by the layer at start. */
	public static GenericValueAssistantImpl assistant;

	private String fieldId;
	private DataTypes dataType;
	private Object data;
	private int row = -1;

	/** The detail row the value is for, -1 for none. */
	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public GenericValue() {
	}

	public GenericValue(String fieldId, Object value) {
		this.fieldId = fieldId;
		setValue(value);
	}

	public void setValue(Object value) {
		this.dataType = DataTypes.of(value);
		this.data = value instanceof List<?> list ? new FlatObjectList(list) : value;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public DataTypes getDataType() {
		return dataType;
	}

	public void setDataType(DataTypes dataType) {
		this.dataType = dataType;
	}

	/** The value as given. */
	public Object fieldValue() {
		return data;
	}

	/** The value in the form handlers take it: a detail's flat list as it is, the values of a column list, else the value itself. */
	public Object calcFieldValue() {
		if (data instanceof FlatObjectList list && dataType != DataTypes.FLATOBJECTLIST)
			return list.getList();
		return data;
	}

	public FlatObjectList getListData() {
		return data instanceof FlatObjectList list ? list : null;
	}

	public String getTextData() {
		return data == null ? null : data.toString();
	}

	public Date getDateData() {
		return data instanceof Date d ? d : null;
	}

	public EntityReferenceData getReferenceData() {
		return data instanceof EntityReferenceData r ? r : null;
	}

	public Date dateData_asDate() {
		return getDateData();
	}

	public FlatObject getFlatObject() {
		return data instanceof FlatObject fo ? fo : null;
	}

	/** A value sent as JSON text. */
	public String getJsonData() {
		return data instanceof CharSequence ? data.toString() : null;
	}

	@Override
	public String toString() {
		return fieldId + "=" + data;
	}
}
