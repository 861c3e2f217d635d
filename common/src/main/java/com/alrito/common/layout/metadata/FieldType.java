package com.alrito.common.layout.metadata;

/** The kind of a field on a screen. */
public enum FieldType {
	ID, Text, BigText, Integer, Long, Decimal, Boolean, Date, DateAndTime, Time, Reference, Genericreference, Enum, Binary,
	Detail, FieldID, EntityType, Color, Email, Link, Password, PhoneNumber
}
