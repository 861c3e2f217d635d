package com.alrito.common.flatobjects;

import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldType;

/** Between field values as handlers hold them and as they travel in flat form. */
public class CommonUtils {

	/** A reference as a flat object; other values stay as they are. */
	public static Object convertToFlatObjectIfNeeded(Object value) {
		return value instanceof EntityReferenceData ref ? com.alrito.specialserialization.FlatObjectUtilies.createFlatObject(ref) : value;
	}

	/** A flat value of a reference field as a reference; other values stay as they are. */
	public static Object convertFromFlatObjectIfNeeded(Object value, FieldMetaData field) {
		if (value instanceof FlatObject flat && field != null
				&& (field.getFieldType() == FieldType.Reference || field.getFieldType() == FieldType.Genericreference))
			return flatToEntityReference(flat);
		return value;
	}

	public static EntityReferenceData flatToEntityReference(FlatObject flat) {
		if (flat == null)
			return null;
		Object real = com.alrito.specialserialization.FlatObjectUtilies.toRealObject(flat);
		if (real instanceof EntityReferenceData ref)
			return ref;
		EntityReferenceData ref = new EntityReferenceData(flat.getFieldValue_Str("entityType"), flat.getFieldValue_Str("id"),
				flat.getFieldValue_Str("code"));
		ref.setName1(flat.getFieldValue_Str("name1"));
		ref.setName2(flat.getFieldValue_Str("name2"));
		return ref;
	}

	/** The text a value is sent to the back-end as: a reference by its id, a date serialized, else its text. */
	public static String getObjectStringValue(Object value) {
		if (value == null)
			return null;
		if (value instanceof EntityReferenceData ref)
			return ref.getId();
		if (value instanceof FlatObject flat)
			return flat.getFieldValue_Str("id");
		if (value instanceof GenericValue v)
			return getObjectStringValue(v.calcFieldValue());
		return FieldTypesUtils.toString((FieldType) null, value);
	}
}
