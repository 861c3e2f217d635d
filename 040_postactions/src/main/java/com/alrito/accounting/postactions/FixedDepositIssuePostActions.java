/*
 * Supports the fixed deposit issue form. Choosing a deposit, which the lookup limits to the
 * Initial state, fills in its deposit value, its bank account and an interest value summed from
 * the accounting utility service. It then hands currency and rate filling to
 * BankLoanChangingPostActions. Clearing the deposit resets those three fields, and a currency
 * change is handed to the same helper.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.entities.DTOFixedDeposit;
import com.alrito.modules.accounting.contracts.valueobjects.DTOCollectInterestsRequest;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFixedDepositInterestEntry;
import com.alrito.modules.accounting.enums.FixedDepositState;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "FixedDepositIssue" })
public class FixedDepositIssuePostActions {

	// Loads the deposit through the action context, then fetches interest separately by reference,
	// so each selection makes one extra service call. The currency comes from the deposit's
	// subsidiary accounts rather than from the deposit itself.
	@PostActor("fixedDeposit")
	public ListOfGenericValues postLoan(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData depositRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(depositRef)) {
			DTOFixedDeposit dtoDeposit = (DTOFixedDeposit) ActionContextUtils.getReference(actionContext, depositRef);
			values.addValue("depositeValue", dtoDeposit.getDepositeValue());
			values.addValue("interestValue", calcLoanInterestValue(depositRef));
			values.addValue("bankAccount", dtoDeposit.getBankAccount());

			EntityReferenceData currency = dtoDeposit.getSubsidiaryAccounts().getCurrency();
			BankLoanChangingPostActions.fetchCurrencyAndRate(actionContext, values, currency);

		} else {
			values.addValue("depositeValue", BigDecimal.ZERO);
			values.addValue("interestValue", BigDecimal.ZERO);
			values.addValue("bankAccount", null);
		}
		return values;
	}

	// Asks the accounting utility service to collect interests for this deposit and sums each
	// entry's interestValue. A null or empty list gives zero. For example, entries of 12.50 and
	// 7.50 return 20.00.
	private BigDecimal calcLoanInterestValue(EntityReferenceData depositRef) {
		BigDecimal interestVal = BigDecimal.ZERO;
		DTOCollectInterestsRequest request = new DTOCollectInterestsRequest();
		request.setFromFixedDeposit(depositRef);
		AccountingUtilityWS accountservice = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class,
				"accounting");
		SendRequest<DTOCollectInterestsRequest> sendRequest = new SendRequest<DTOCollectInterestsRequest>(request);
		ListResult<DTOFixedDepositInterestEntry> collectInterests = accountservice.collectInterests(sendRequest);
		if (ObjectChecker.isNotEmptyOrNull(collectInterests.getList()))
			for (DTOFixedDepositInterestEntry entry : collectInterests.getList()) {
				interestVal = interestVal.add(entry.getInterestValue());
			}
		return interestVal;
	}

	// Only deposits still in the Initial state can be picked for issue.
	@SearcherContext(fieldId = "fixedDeposit")
	public DTOCriteria filterDeposits(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("status").equal(FixedDepositState.Initial.toString()).build();
	}

	@PostActor("currency")
	public ListOfGenericValues postCurrency(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		BankLoanChangingPostActions.updateCurrencyAndRate(context, values);
		return values;
	}
}
