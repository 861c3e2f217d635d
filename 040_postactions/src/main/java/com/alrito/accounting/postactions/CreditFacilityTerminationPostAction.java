/*
 * Copies the bank, bank account and supplier from a selected credit facility onto a termination
 * document. It also restricts the facility pickers on the termination and credit-facility payment
 * forms so that they leave out terminated facilities.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.entities.DTOCreditFacility;
import com.alrito.modules.accounting.enums.CreditFacilityStatus;

@ActionsClass(entityTypes = { "CreditFacilityTermination" })
public class CreditFacilityTerminationPostAction {

	@PostActor(value = "creditFacility", contextFields = { "creditFacility" })
	public ListOfGenericValues postCreditFacility(ActionContext context, EntityReferenceData facility) {

		DTOCreditFacility creditFacility = (DTOCreditFacility) ActionContextUtils.getReference(context, facility);
		// If the reference does not resolve to a facility, an empty result is returned and the
		// current field values stay as they are.
		if (creditFacility == null) {
			return new ListOfGenericValues();
		}

		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("bank", creditFacility.getBank());
		values.addValue("bankAccount", creditFacility.getBankAccount());
		values.addValue("supplier", creditFacility.getSupplier());
		return values;
	}

	// A single criteria method serves three pickers: the header creditFacility field on both
	// entity types, and the creditFacility field of payment detail lines.
	@SearcherContexts(
			value = { @SearcherContext(fieldId = "creditFacility", entityTypes = {"CreditFacilityTermination", "CreditFacilityPayment"}),
					@SearcherContext(fieldId = "details.creditFacility", entityTypes =  "CreditFacilityPayment")})
	public DTOCriteria filterFacility(ActionContext context) {
		// The status is compared against the enum constant's name, so stored statuses must use
		// that exact spelling.
		return DTOCriteriaBuilder.create().field("status").notEqual(CreditFacilityStatus.Terminated.name()).build();
	}
}
