/*
 * Adds to the contract reference a wildcard list of detail lines, readable as
 * DTOAbsContrExtractLine, with nothing but null addable through it.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.contracting.contracts.details.DTOAbsContrExtractLine;

import java.util.List;

public interface IDTOContractingExtract extends IDTOContractingDocument {
	List<? extends DTOAbsContrExtractLine> fetchDetails();
}
