/*
 * Read-only view of an entity type, a field id, a link flag and ten allowed-value slots. It
 * declares no setters, so implementers decide how the values are stored.
 */
package com.alrito.modules.basic.contracts.details;

public interface IDTOAllowedFieldsInMobileScreen {

	String getAllowedValue1();

	String getAllowedValue10();

	String getAllowedValue2();

	String getAllowedValue3();

	String getAllowedValue4();

	String getAllowedValue5();

	String getAllowedValue6();

	String getAllowedValue7();

	String getAllowedValue8();

	String getAllowedValue9();

	String getEntityType();

	String getFieldId();

	Boolean getIsLink();
}
