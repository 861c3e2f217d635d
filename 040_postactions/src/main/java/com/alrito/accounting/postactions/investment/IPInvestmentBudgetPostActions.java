/*
 * Controls the in and out amounts on each budget detail line through its term type. Each amount
 * field is enabled only when the line's term type equals the matching constant, and disabled
 * otherwise. Changing the term type makes both fields re-run these checks, and clearing it resets
 * both amounts to zero.
 */
package com.alrito.accounting.postactions.investment;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.accounting.enums.IPTermType;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "IPInvestmentBudget")
public class IPInvestmentBudgetPostActions {

	@PreValidator(value = "details.inValue", contextFields = "details.termType")
	public WidgetState preValidateInValue(ActionContext actionContext, String termType) {
		// The term type arrives as a String from the detail line and is compared against the enum
		// constant.
		if (ObjectChecker.areEqual(termType, IPTermType.InValue)) {
			return WidgetState.Enabled;
		} else {
			return WidgetState.Disabled;
		}
	}

	@PreValidator(value = "details.outValue", contextFields = "details.termType")
	public WidgetState preValidateOutValue(ActionContext actionContext, String termType) {
		if (ObjectChecker.areEqual(termType, IPTermType.OutValue)) {
			return WidgetState.Enabled;
		} else {
			return WidgetState.Disabled;
		}
	}

	/**
	 * Listing both amount fields here re-runs their pre-validators after the term type changes, so
	 * their enabled state follows the new value.
	 */
	@PostActor(value = "details.termType", fieldsToPrevalidate = { "details.inValue", "details.outValue" })
	public ListOfGenericValues postTermType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		String termType = (String) actionContext.fieldValue();
		// Zeroing happens only when the term type is cleared. A new non-empty type leaves existing
		// amounts as they are.
		if (ObjectChecker.isEmptyOrNull(termType)) {
			values.addValue("details.inValue", BigDecimal.ZERO);
			values.addValue("details.outValue", BigDecimal.ZERO);
		}
		return values;
	}
}
