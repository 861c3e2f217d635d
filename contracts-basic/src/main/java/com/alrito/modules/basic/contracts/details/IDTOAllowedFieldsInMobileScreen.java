package com.alrito.modules.basic.contracts.details;

public interface IDTOAllowedFieldsInMobileScreen {

	Boolean getAllowedValue1();

	Boolean getAllowedValue10();

	Boolean getAllowedValue2();

	Boolean getAllowedValue3();

	Boolean getAllowedValue4();

	Boolean getAllowedValue5();

	Boolean getAllowedValue6();

	Boolean getAllowedValue7();

	Boolean getAllowedValue8();

	Boolean getAllowedValue9();

	String getEntityType();

	String getFieldId();

	Boolean getIsLink();
}
