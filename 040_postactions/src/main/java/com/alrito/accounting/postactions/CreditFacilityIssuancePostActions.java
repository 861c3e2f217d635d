/*
 * Fills a credit facility issuance form from the chosen credit facility, copying its value, bank,
 * interest, fees and dates. The picker offers only facilities that have not started.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.entities.DTOCreditFacility;
import com.alrito.modules.accounting.enums.CreditFacilityStatus;

@ActionsClass(entityTypes = "CreditFacilityIssuance")
public class CreditFacilityIssuancePostActions {
	
	@PostActor(value = "creditFacility", contextFields = { "creditFacility" })
	public ListOfGenericValues postCreditFacility(ActionContext context, EntityReferenceData facility) {
		DTOCreditFacility dtoFacility = ActionContextUtils.getReference(context, facility);
		// If the reference does not resolve, an empty result leaves every form field unchanged.
		if (dtoFacility == null) return new ListOfGenericValues();
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("creditFacilityValue", dtoFacility.getCreditFacilityValue());
		values.addValue("bank", dtoFacility.getBank());
		values.addValue("bankAccount", dtoFacility.getBankAccount());
		values.addValue("interestPercentage", dtoFacility.getInterestPercentage());
		values.addValue("expectedInterestValue", dtoFacility.getExpectedInterestValue());
		values.addValue("feesPercentage", dtoFacility.getFeesPercentage());
		values.addValue("feesValue", dtoFacility.getFeesValue());
		values.addValue("startDate", dtoFacility.getStartDate());
		values.addValue("endDate", dtoFacility.getEndDate());
		return values;
	}
	
	@SearcherContext(fieldId = "creditFacility")
	public DTOCriteria filterCreditFacility(ActionContext context) {
		// The status filter is the only criterion, so any facility in another status cannot be
		// picked here.
		return DTOCriteriaBuilder.create()
				.field("status")
				.equal(CreditFacilityStatus.NotStarted)
				.build();
	}
}
