package com.alrito.modules.humanresource.contracts.details;

public interface IDTOHasEmployeeLine {

	com.alrito.common.flatobjects.EntityReferenceData getEmployee();

	java.lang.String getId();

	void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee);
}
