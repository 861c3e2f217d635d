/*
 * Adds to the contract reference a wildcard list of execution lines, readable as
 * DTOAbsContrExecutionLine, with nothing but null addable through it.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.contracting.contracts.details.DTOAbsContrExecutionLine;

import java.util.List;

public interface IDTOContractingExecution extends IDTOContractingDocument {
	List<? extends DTOAbsContrExecutionLine> fetchExecutions();
}
