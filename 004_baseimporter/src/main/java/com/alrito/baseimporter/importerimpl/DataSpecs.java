/*
 * Describes how one imported block of columns maps to fields: either a record of an entity type or
 * a detail section identified by an id. The two static factories are the only way to build one,
 * since the constructor is private. Each factory copies the given field list. record() also looks
 * for a field whose trimmed name starts with "$", stores that name without the marker as the
 * finder field, and puts the bare name back in its place in the copied list.
 */
package com.alrito.baseimporter.importerimpl;

import java.util.ArrayList;
import java.util.List;

public class DataSpecs {

	private DataSpecsType type;
	private String entityType;
	private String detailId;
	private List<String> fieldOrder;
	private String finderField;

	private DataSpecs() {
		super();
	}

	/**
	 * Example: [" name", " $code "] gives fieldOrder ["name"... wait, only marked fields are
	 * rewritten, so the result is [" name", "code"] with finderField "code". If several fields
	 * carry "$", the last one wins the finder field, but all of them lose the marker.
	 */
	public static DataSpecs record(String entityType, List<String> fieldOrder) {
		DataSpecs dataSpecs = new DataSpecs();
		dataSpecs.setType(DataSpecsType.Record);
		dataSpecs.setEntityType(entityType);
		// The list is copied first so that rewriting a marked field at index i leaves the caller's
		// list untouched.
		dataSpecs.setFieldOrder(new ArrayList<>(fieldOrder));
		for (int i = 0; i < fieldOrder.size(); i++) {
			String field = fieldOrder.get(i);
			if (field.trim().startsWith("$")) {
				dataSpecs.setFinderField(field.trim().substring(1));
				dataSpecs.getFieldOrder().set(i, dataSpecs.getFinderField());
			}
		}
		return dataSpecs;
	}

	public static DataSpecs detail(String detailId, List<String> fieldOrder) {
		DataSpecs dataSpecs = new DataSpecs();
		dataSpecs.setType(DataSpecsType.Detail);
		dataSpecs.setDetailId(detailId);
		dataSpecs.setFieldOrder(new ArrayList<>(fieldOrder));
		return dataSpecs;
	}

	public DataSpecsType getType() {
		return type;
	}

	public void setType(DataSpecsType type) {
		this.type = type;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public List<String> getFieldOrder() {
		return fieldOrder;
	}

	public void setFieldOrder(List<String> fieldOrder) {
		this.fieldOrder = fieldOrder;
	}

	public String getDetailId() {
		return detailId;
	}

	public void setDetailId(String detailId) {
		this.detailId = detailId;
	}

	public String getFinderField() {
		return finderField;
	}

	public void setFinderField(String finderField) {
		this.finderField = finderField;
	}

}
