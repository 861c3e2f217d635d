/*
 * Declares getters only, for two entity references and a from and to date, with no setters.
 */
package com.alrito.modules.fixedassets.contracts.details;

public interface IDTOCustodianLine {

	com.alrito.common.flatobjects.EntityReferenceData getCustodyPer();

	com.alrito.common.flatobjects.EntityReferenceData getEmployee();

	java.util.Date getFromDate();

	java.util.Date getToDate();
}
