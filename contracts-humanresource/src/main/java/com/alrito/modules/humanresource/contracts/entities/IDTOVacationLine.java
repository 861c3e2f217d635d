/*
 * A read-only view of one vacation line: start and return dates, a BigDecimal period, and type,
 * document and employee references.
 */
package com.alrito.modules.humanresource.contracts.entities;

public interface IDTOVacationLine {

	java.util.Date getReturnDate();

	java.util.Date getStartDate();

	com.alrito.common.flatobjects.EntityReferenceData getVacationDocument();

	java.math.BigDecimal getVacationPeriod();

	com.alrito.common.flatobjects.EntityReferenceData getVacationType();

	com.alrito.common.flatobjects.EntityReferenceData fetchEmployee();
}
