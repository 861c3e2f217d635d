/*
 * Fills an investment refund document from the investment allocation that the user picks. The
 * allocation's fund, project, total amount and date range are copied into the form. This follows
 * the pattern of the investment end handler, but uses the project in place of the company. The
 * date fields are always disabled, so their values come only from the allocation.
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
import com.alrito.modules.accounting.contracts.entities.DTOIPInvestmentAllocation;

@ActionsClass(entityTypes = "IPInvestmentRefund")
public class IPInvestmentRefundPostActions {
	@PostActor("investmentAllocation")
	public ListOfGenericValues postStart(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData allocationRef = (EntityReferenceData) actionContext.fieldValue();
		// The field holds a reference, so the allocation is loaded through the context before its
		// values are read.
		DTOIPInvestmentAllocation investmentAllocation = ActionContextUtils.getReference(actionContext, allocationRef);
		values.addValue("ipInvestmentFund", investmentAllocation.getIpInvestmentFund());
		// The project is copied here where the end document copies the investment company.
		values.addValue("project", investmentAllocation.getProject());
		values.addValue("totalAmount", investmentAllocation.getTotalAmount());
		values.addValue("fromDate", investmentAllocation.getFromDate());
		values.addValue("toDate", investmentAllocation.getToDate());
		return values;
	}

	/**
	 * Both date fields are disabled in every case, so they keep the values taken from the
	 * allocation.
	 */
	@PreValidators({ @PreValidator("fromDate"), @PreValidator("toDate") })
	public WidgetState preValidateDates(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
}
