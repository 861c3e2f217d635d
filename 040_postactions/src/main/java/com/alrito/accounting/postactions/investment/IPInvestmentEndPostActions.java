/*
 * Fills an investment end document from the investment start that the user picks. The start's
 * fund, company, total amount and date range are copied into the form. The date fields are always
 * disabled, so they can only get their values from the chosen start.
 */
package com.alrito.accounting.postactions.investment;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.entities.DTOIPInvestmentStart;

@ActionsClass(entityTypes = "IPInvestmentEnd")
public class IPInvestmentEndPostActions {
	@PostActor("investmentStart")
	public ListOfGenericValues postStart(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Unlike the treasury bill handler, this method does no empty check before loading the
		// reference.
		EntityReferenceData startRef = (EntityReferenceData) actionContext.fieldValue();
		DTOIPInvestmentStart investmentStart = ActionContextUtils.getReference(actionContext, startRef);
		values.addValue("ipInvestmentFund", investmentStart.getIpInvestmentFund());
		// The start's investment company goes into the form field named "investment".
		values.addValue("investment", investmentStart.getInvestmentCompany());
		values.addValue("totalAmount", investmentStart.getTotalAmount());
		values.addValue("fromDate", investmentStart.getFromDate());
		values.addValue("toDate", investmentStart.getToDate());
		return values;
	}

	/**
	 * Both date fields are disabled in every case, whatever the context holds.
	 */
	@PreValidators({ @PreValidator("fromDate"), @PreValidator("toDate") })
	public WidgetState preValidateDates(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
}
