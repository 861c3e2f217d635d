/*
 * Form actions for exchange-rate update documents, where the same account and subsidiary logic
 * serves both the header fields and their copies under "updateRange.". Picking an account fills in
 * its currency and current rate and, when no subsidiary is set, the subsidiary type. Picking a
 * subsidiary without an account first fills in the subsidiary's main account and then runs the
 * same account step. The id of the field that fired decides the prefix of the returned values.
 * Searcher contexts narrow the lookups, and PreviewResults asks the accounting service to compute
 * balances for the saved document.
 */
package com.alrito.accounting.postactions.util;

import com.alrito.accounting.postactions.AccCommonPostActors;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.erp.gui.utils.AccountsUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.details.DTOExchangeRateUpdateResult;
import com.alrito.modules.accounting.contracts.entities.DTOAccount;
import com.alrito.modules.accounting.enums.AccountType;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;

import static com.alrito.accounting.postactions.util.AccountingUtilities.getAccountCurrency;
import static com.alrito.common.utilities.ObjectChecker.*;

@ActionsClass(entityTypes = { "ExchangeRateUpdate" })
public class ExchangeRateUpdatePostAction {

	// The document must be saved so that its id can be sent to calcBalancesReq; the returned rows
	// are flattened into the lines value.
	@GUIAction(id = "PreviewResults", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult previewResults(ActionContext context, String id) {
		GUIActionResult result = new GUIActionResult();
		AccountingUtilityWS utilityWs = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class, "accounting");
		ListResult<DTOExchangeRateUpdateResult> listResult = utilityWs.calcBalancesReq(new SendRequest(id));

		result.addUpdatedValues("lines", FlatObjectUtilies.processCollection(listResult.getList(), "lines"));

		return result;
	}

	@PostActors({ @PostActor(value = "account", contextFields = { "subsidiary" }),
			@PostActor(value = "updateRange.account", contextFields = { "updateRange.subsidiary" }) })
	public ListOfGenericValues postAccount(ActionContext context, EntityReferenceData subsidiary) {
		// The account is read from the field that fired, so one method serves both account and
		// updateRange.account, and subsidiary comes from the matching context field.
		EntityReferenceData account = (EntityReferenceData) context.fieldValue();
		return accountPostAction(context, account, subsidiary, prefix(context.getFieldId()), new ListOfGenericValues());
	}

	private ListOfGenericValues accountPostAction(ActionContext context, EntityReferenceData account,
			EntityReferenceData subsidiary, String prefix, ListOfGenericValues values) {
		if (isNotEmptyOrNull(account)) {
			updateCurrencyAndRate(context, account, prefix, values);

			// The entity type is taken from the loaded account only when no subsidiary is set, so
			// an existing choice is not overwritten.
			if (isEmptyOrNull(subsidiary)) {
				DTOAccount dtoAccount = ActionContextUtils.getReference(context, account);
				values.addValue(prefix + "subsidiary.entityType", dtoAccount.getSubsidiaryType());
			}
		} else {
			// An empty account clears the currency and sets the rate to zero under the same
			// prefix.
			values.addValue(prefix + "currencyRate", BigDecimal.ZERO);
			values.addValue(prefix + "currency", null);
		}
		return values;
	}

	private void updateCurrencyAndRate(ActionContext context, EntityReferenceData account, String prefix,
			ListOfGenericValues values) {
		// The currency comes from the accounting service for the form's legal entity; when it is
		// empty, neither currency nor rate is written.
		EntityReferenceData accountCurrency = getAccountCurrency(account, context.getLegalEntity());
		if (isNotEmptyOrNull(accountCurrency)) {
			values.addValue(prefix + "currency", accountCurrency);
		}

		if (areAllNotEmptyOrNull(accountCurrency)) {
			// The rate is looked up for that currency and legal entity, with the remaining
			// arguments null.
			BigDecimal currencyRate = GUICurrencyUtils.getCurrencyRate(accountCurrency, context.getLegalEntity(), null, null, null);
			values.addValue(prefix + "currencyRate", currencyRate);
		}
	}

	@PostActors({
			@PostActor(value = "subsidiary", contextFields = { "account", "fiscalYear", "fiscalPeriod", "valueDate" }),
			@PostActor(value = "updateRange.subsidiary", contextFields = { "updateRange.account", "fiscalYear",
					"fiscalPeriod", "valueDate" }) })
	public ListOfGenericValues postSubsidiary(ActionContext context, EntityReferenceData account,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		String prefix = prefix(context.getFieldId());
		EntityReferenceData subsidiary = (EntityReferenceData) context.fieldValue();
		// The account is filled from the subsidiary only when no account is set yet; the main
		// account found also feeds the account step, so currency and rate follow in the same
		// response.
		if (isEmptyOrNull(account) && isNotEmptyOrNull(subsidiary)) {
			Object actualSubsidiary = ActionContextUtils.getReference(context, subsidiary);
			if (isNotEmptyOrNull(actualSubsidiary) && actualSubsidiary instanceof DTOHasSubsidiaryAccounts) {
				DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(context,
						(DTOHasSubsidiaryAccounts) actualSubsidiary);
				if (isNotEmptyOrNull(subsidiaryAccounts)) {
					account = subsidiaryAccounts.getMainAccount();
					values.addValue(prefix + "account", subsidiaryAccounts.getMainAccount());
				}
			}
		}

		return accountPostAction(context, account, subsidiary, prefix, values);
	}

	// "updateRange.subsidiary" gives "updateRange.", so values land in fields such as
	// "updateRange.currency", while "subsidiary" gives "" and targets the header fields.
	private String prefix(String fieldId) {
		String prefix = "";
		if (fieldId.contains("updateRange")) {
			prefix = "updateRange.";
		}
		return prefix;
	}

	@SearcherContext(fieldId = "mediatorAccount")
	public DTOCriteria mediatorAccountSearcherContext(ActionContext context) {
		// Mediator account lookups list only accounts whose type is Detail.
		return DTOCriteriaBuilder.create().field("type").equal(AccountType.Detail.toString()).build();
	}

	@SearcherContexts({ @SearcherContext(fieldId = "subsidiary", contextFields = { "account", "dimensions.legalEntity" }),
			@SearcherContext(fieldId = "updateRange.subsidiary", contextFields = { "updateRange.account",
					"updateRange.dimensions.legalEntity" }) })
	public DTOCriteria subsidiarySearcherContext(ActionContext context, EntityReferenceData account,
			EntityReferenceData lineLegalEntity) {
		// Each variant passes its own account and legal entity, so the updateRange subsidiary is
		// filtered by the updateRange values.
		return AccCommonPostActors.subsidiarySearchContext(account, lineLegalEntity);
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "account", contextFields = { "subsidiary", "dimensions.legalEntity" }),
			@SearcherContext(fieldId = "updateRange.account", contextFields = { "updateRange.subsidiary",
					"updateRange.dimensions.legalEntity" }) })
	public DTOCriteria accountSearcherContext(ActionContext context, EntityReferenceData subsidiary,
			EntityReferenceData lineLegalEntity) {
		return AccCommonPostActors.accSearchContext(context, subsidiary, lineLegalEntity);
	}

}
