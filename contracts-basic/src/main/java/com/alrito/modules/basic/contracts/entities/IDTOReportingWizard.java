/*
 * Declares read methods for a reporting wizard: all field ids, five data-source references and the
 * main table name.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

public interface IDTOReportingWizard {

	java.util.List<String> fetchAllFieldIds();

	EntityReferenceData fetchDataSource1();

	EntityReferenceData fetchDataSource2();

	EntityReferenceData fetchDataSource3();

	EntityReferenceData fetchDataSource4();

	EntityReferenceData fetchDataSource5();

	String fetchMainTable();
}
