/*
 * Recomputes the derived price fields on an investment opportunity detail line whenever its
 * current price changes. The quantity or value and the currency rate come in as context fields
 * from the same line.
 */
package com.alrito.accounting.postactions.investment;

import com.alrito.common.utilities.NaMaMath;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "IPInvestmentOpportunity")
public class IPInvestmentOpportunityPostAction {
	@PostActor(value = "details.currentPrice", contextFields = { "details.quantityOrValue", "details.currencyRate" })
	public ListOfGenericValues postCurrentAmounts(ActionContext context, BigDecimal quantityOrValue, BigDecimal currencyRate) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal currentPrice = (BigDecimal) context.fieldValue();
		// For example, a price of 12.5 and a quantity of 4 give a current total of 50.
		BigDecimal currentTotal = NaMaMath.multiply(currentPrice, quantityOrValue);
		values.addValue("details.currentTotal", currentTotal);
		// With the same price of 12.5, a currency rate of 3 gives a local price of 37.5.
		BigDecimal currentLocalPrice = NaMaMath.multiply(currentPrice, currencyRate);
		values.addValue("details.currentLocalPrice", currentLocalPrice);
		return values;
	}
}
