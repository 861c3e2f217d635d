package com.alrito.common.layout.metadata;

public enum FieldType {
    Boolean, Date, Enum, FieldID, Reference, Binary, Integer, Text, Decimal, BigText, DateAndTime, Genericreference, Time, ID, Detail, Password, PhoneNumber, Color, Long, EntityType, Link, Email;
}
