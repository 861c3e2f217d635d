/*
 * Lets callers read an employee document's vacation lines, employee reference and start date, plus
 * a Boolean from vacationDocument().
 */
package com.alrito.modules.humanresource.contracts.entities;

public interface IDTOHREmployeeDoc {

	java.util.List<com.alrito.modules.humanresource.contracts.entities.IDTOVacationLine> fetchDetails();

	com.alrito.common.flatobjects.EntityReferenceData fetchEmployee();

	java.util.Date fetchStartDate();

	java.lang.Boolean vacationDocument();
}
