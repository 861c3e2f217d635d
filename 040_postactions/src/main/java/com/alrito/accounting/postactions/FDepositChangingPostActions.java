/*
 * Supports the fixed-deposit changing document. It limits the deposit picker to deposits in the
 * Initial or InProgress state, and it copies the chosen deposit's value, interest percentage and
 * date range onto the document.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.entities.DTOFixedDeposit;
import com.alrito.modules.accounting.enums.FixedDepositState;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "FixedDepositChangingDoc" })
public class FDepositChangingPostActions {

	@SearcherContext(fieldId = "fixedDeposit")
	public DTOCriteria filterDepsit(ActionContext actionContext) {
		// The criteria are an OR of the two states. A deposit in any other state cannot be picked.
		return DTOCriteriaBuilder.create().field("status").equal(FixedDepositState.Initial.toString()).or()
				.field("status").equal(FixedDepositState.InProgress.toString()).build();
	}

	@PostActor(value = "fixedDeposit")
	public ListOfGenericValues postFixedDeposit(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData depositRef = (EntityReferenceData) actionContext.fieldValue();
		// The field value is read straight from the context, and the deposit is loaded only when a
		// reference is present.
		if (ObjectChecker.isNotEmptyOrNull(depositRef)) {
			DTOFixedDeposit dtoFixedDeposit = (DTOFixedDeposit) ActionContextUtils.getReference(actionContext,
					depositRef);
			values.addValue("depositeValue", dtoFixedDeposit.getDepositeValue());
			values.addValue("interestsPercent", dtoFixedDeposit.getInterestsPercent());
			values.addValue("fromDate", dtoFixedDeposit.getFromDate());
			values.addValue("toDate", dtoFixedDeposit.getToDate());
		} else {
			// Clearing the deposit resets the copied fields to zero and null so that figures from
			// the previous deposit do not remain.
			values.addValue("depositeValue", BigDecimal.ZERO);
			values.addValue("interestsPercent", BigDecimal.ZERO);
			values.addValue("fromDate", null);
			values.addValue("toDate", null);
		}
		return values;
	}
}
