package com.alrito.common.flatobjects;

/** The kind of data a GenericValue holds. */
public enum DataTypes {
	TEXT, DECIMAL, INTEGER, BOOLEAN, DATE, ENTITYREFERENCE, FLATOBJECT, FLATOBJECTLIST, NORMALLIST, GUI2List, OBJECT;

	/** The data type for a field value as handlers pass it. */
	public static DataTypes of(Object value) {
		if (value == null || value instanceof CharSequence || value instanceof Enum<?>)
			return TEXT;
		if (value instanceof java.math.BigDecimal || value instanceof Double || value instanceof Float)
			return DECIMAL;
		if (value instanceof Number)
			return INTEGER;
		if (value instanceof Boolean)
			return BOOLEAN;
		if (value instanceof java.util.Date)
			return DATE;
		if (value instanceof EntityReferenceData)
			return ENTITYREFERENCE;
		if (value instanceof FlatObjectList)
			return FLATOBJECTLIST;
		if (value instanceof java.util.List<?>)
			return NORMALLIST;
		if (value instanceof FlatObject)
			return FLATOBJECT;
		return OBJECT;
	}
}
