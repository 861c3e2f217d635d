/*
 * Declares two read methods, one for the service lines and one for the medical-supplies lines of
 * an implementing type.
 */
package com.alrito.modules.hms.contracts.entities;

public interface IDTOHMSType {

	java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSAbsServiceInvoiceLine> fetchServices();

	java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSAbsMedicalSuppliesLine> fetchSuppliesLines();
}
