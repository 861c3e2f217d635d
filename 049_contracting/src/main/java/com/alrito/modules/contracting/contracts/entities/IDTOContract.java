/*
 * Declares read access to a contract's term lines, condition lines and two budget references; the
 * wildcard lists let implementers return subtype lists, which callers can read but not add to.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;

import java.util.List;

public interface IDTOContract {
	public List<? extends DTOAbsContrTermLine> fetchContractTerms();

	public List<? extends DTOAbsContrConditionLine> fetchContractConditions();

	public EntityReferenceData fetchExecutiveBudget();

	public EntityReferenceData fetchEstimatedBudget();
}
