/*
 * Lets an implementer expose its test lines as one list.
 */
package com.alrito.modules.hms.contracts.details;

public interface IDTOHMSHasAbsTestDetails {

	java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSAbsTestLine> fetchLabTestLines();
}
