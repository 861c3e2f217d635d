/*
 * When a fund is picked on a purchase, sale or price update form, the fund is loaded and the form
 * receives its subsidiary account currency, that currency's rate, and the fund's current document
 * count, total, unit price and bank account.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.modules.accounting.contracts.entities.DTOInvestmentDocumentFund;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "InvestmentDocumentPriceUpdate", "InvestmentDocumentPurchase", "InvestmentDocumentSale" })
public class InvestmentDocumentsPostActions {

	@PostActor(value = "investmentDocumentFund")
	public ListOfGenericValues postFund(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();

		DTOInvestmentDocumentFund fund = ActionContextUtils
				.getReference(context, (EntityReferenceData) context.fieldValue());

		// An unresolved fund returns no values, so the form fields stay unchanged.
		if (fund == null) {
			return values;
		}
		// An empty owner is substituted when none is set, so the currency and rate lookups below
		// read from an object rather than a null reference.
		if (ObjectChecker.isEmptyOrNull(fund.getSubsidiaryAccounts())) {
			fund.setSubsidiaryAccounts(new DTOSubsidiaryOwner());
		}
		values.addValue("currency", fund.getSubsidiaryAccounts().getCurrency());
		values.addValue("rate", CurrencyUtils.getCurrencyRate(context, fund.getSubsidiaryAccounts().getCurrency()));
		// The count is converted from its integer value to BigDecimal to match the form's numeric
		// field type.
		values.addValue("currentCount", BigDecimal.valueOf(fund.getCurrentDocsCount().intValue()));
		values.addValue("currentTotal", fund.getCurrentTotal());
		values.addValue("currentUnitPrice", fund.getCurrentUnitPrice());
		values.addValue("bankAccount", fund.getBankAccount());
		return values;
	}

}
