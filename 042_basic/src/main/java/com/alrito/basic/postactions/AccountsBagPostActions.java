/*
 * Builds lookup filters and a post action for the AccountsBag screen. One search-context method
 * serves the mainAccount and account1 to account20 subsidiary slots, plus the details and
 * currency-line account fields. It receives the form's subsidiary type and line currency and
 * returns criteria that narrow the account search. The post actor copies the chosen account's
 * currency onto its currency line.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.entities.DTOAccount;
import com.alrito.modules.commonbasic.enums.SubsidiaryAccountType;

@ActionsClass(entityTypes = "AccountsBag")
public class AccountsBagPostActions {

	/**
	 * Each entry passes subsidiaryType and then subsidiaryAccounts.currency, matching the
	 * entityType and currency parameters in that order. A new subsidiaryAccounts slot also needs a
	 * SubsidiaryAccountType constant matching its suffix, because the method below looks the
	 * constant up by name.
	 */
	@SearcherContexts({
			@SearcherContext(fieldId = "subsidiaryAccounts.mainAccount", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account1", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account2", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account3", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account4", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account5", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account6", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account7", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account8", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account9", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account10", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account11", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account12", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account13", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account14", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account15", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account16", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account17", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account18", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account19", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "subsidiaryAccounts.account20", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "details.account", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }),
			@SearcherContext(fieldId = "currencyAccountLines.account", contextFields = { "subsidiaryType",
					"subsidiaryAccounts.currency" }), })
	public DTOCriteria subsidiaryAccountSearchContext(ActionContext context, String entityType,
			EntityReferenceData currency) {
		// The form's subsidiaryType value arrives as entityType, so every lookup is first
		// restricted to accounts of that subsidiary type.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("subsidiaryType").equal(entityType);
		DTOGlobalConfig globalConfig = ActionContextUtils.fetchModuleConfig("basic",
				DTOGlobalConfig.class);
		// The config is read on every call. The currency condition is added only when the line has
		// a currency and this flag checks as true, so any other flag value leaves accounts of
		// every currency searchable.
		Boolean subsidiaryCurrencyShouldMatchAccountsCurrency = globalConfig.getInfo()
				.getSubsidiaryCurrencyShouldMatchAccountsCurrency();
		if (ObjectChecker.isNotEmptyOrNull(currency)
				&& ObjectChecker.isTrue(subsidiaryCurrencyShouldMatchAccountsCurrency)) {
			criteria = criteria.and().field("currency.id").equal(currency.getId());
		}
		// Only the subsidiaryAccounts slots get the usage filter below; details.account and
		// currencyAccountLines.account keep just the type and currency conditions.
		String fieldId = context.getFieldId();
		if (fieldId.contains("subsidiaryAccounts")) {
			// The bracket keeps the OR group from mixing with the earlier AND conditions. An
			// account qualifies when useInAccountsBag is null, empty or equal to the slot's type.
			// For "subsidiaryAccounts.account3", the substring after the dot is "account3", which
			// goes through firstLetterUpper before valueOf. valueOf throws
			// IllegalArgumentException when no constant has the resulting name.
			criteria = criteria.and().openBraket().field("useInAccountsBag").isNull().or().field("useInAccountsBag")
					.equal("").or().field("useInAccountsBag").equal(
							SubsidiaryAccountType.valueOf(StringUtils.firstLetterUpper(fieldId.substring("subsidiaryAccounts".length() + 1))))
					.closeBraket();
		}
		return criteria.build();
	}

	/**
	 * Runs when an account is picked on a currency line and returns the values the form should set
	 * on that line.
	 */
	@PostActor("currencyAccountLines.account")
	public ListOfGenericValues postKeywordTeplate(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The field value is cast to a reference and resolved to the full account, so the
		// account's currency can be read.
		DTOAccount account = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		// When nothing resolves, the empty list leaves the line's currency unchanged.
		if (ObjectChecker.isNotEmptyOrNull(account)) {
			values.addValue("currencyAccountLines.currency", account.getCurrency());
		}
		return values;
	}

}
