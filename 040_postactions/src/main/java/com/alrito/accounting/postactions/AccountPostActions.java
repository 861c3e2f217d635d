/*
 * Server-side GUI handlers for the Account form, wired to fields by annotations. Post-actors
 * return lists of field values to push back into the form after a field changes. Pre-validators
 * decide whether widgets are enabled, and searcher contexts build the lookup criteria for
 * reference fields. GUI actions call the accounting utility service to update balance currencies,
 * and suggestion providers fill pick lists. The debit and credit chart handlers share
 * chartPostAction. Choosing a category sets naturalSide, which in turn narrows the category
 * searchers.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.constants.SubModuleNames;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.common.actions.WizardClassificationSuggester;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.AccountsChartWS;
import com.alrito.modules.accounting.contracts.entities.DTOAccountCategory;
import com.alrito.modules.accounting.contracts.entities.DTOAccountTaxCategory;
import com.alrito.modules.accounting.contracts.entities.DTOAccountsChart;
import com.alrito.modules.accounting.enums.AccountType;
import com.alrito.specialserialization.ReflectionUtils;

import java.util.List;

@ActionsClass(entityTypes = { "Account" })
public class AccountPostActions {

	@PostActor(value = "chartWhenDebit", contextFields = { "chartWhenCredit", "chartType", "chartClass",
			"naturalSide" })
	public ListOfGenericValues chartWhenDebitPostAction(ActionContext actionContext,
			EntityReferenceData whenCredit, EntityReferenceData chartType, String chartClass,
			String naturalSide) {
		// Only the changed field's own value comes from the context; the other chart, chartType,
		// chartClass and naturalSide arrive as the context fields listed in the annotation.
		EntityReferenceData whenDebit = (EntityReferenceData) actionContext.fieldValue();
		// Targets "chartWhenCredit", so a debit chart is copied to the credit side when that side
		// is still empty.
		return chartPostAction("chartWhenCredit", whenDebit, whenCredit, chartType,
				chartClass, naturalSide);

	}

	@PostActor(value = "chartWhenCredit", contextFields = { "chartWhenDebit", "chartType", "chartClass",
			"naturalSide" })
	public ListOfGenericValues chartWhenCreditPostAction(ActionContext actionContext,
			EntityReferenceData whenDebit, EntityReferenceData chartType, String chartClass,
			String naturalSide) {
		EntityReferenceData whenCredit = (EntityReferenceData) actionContext.fieldValue();
		// Mirror of the debit handler with the roles swapped, so whichever side is set first fills
		// the other.
		return chartPostAction("chartWhenDebit", whenCredit, whenDebit, chartType,
				chartClass, naturalSide);

	}

	// chart is the value just chosen and otherChart the opposite side. The returned list holds
	// only values to write back, and an empty list leaves the form unchanged.
	private ListOfGenericValues chartPostAction(String fieldName, EntityReferenceData chart,
			EntityReferenceData otherChart, EntityReferenceData chartType,
			String chartClass, String naturalSide) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		// Example: debit set to chart X with credit empty adds chartWhenCredit=X. If both sides
		// are empty, the empty chart value is written to the other side.
		if (ObjectChecker.isEmptyOrNull(otherChart)) {
			fieldGenericValueList.addValue(new GenericValue(fieldName, chart));
		}
		// The chart is fetched only when chartType or chartClass is missing. If both are already
		// set, naturalSide is not filled here even when it is empty.
		if (ObjectChecker.isNotEmptyOrNull(chart) && ObjectChecker.isAnyEmptyOrNull(chartType, chartClass)) {
			AccountsChartWS accountsChartWS = (AccountsChartWS) ServiceUtility.getServiceClient("AccountsChart");
			GetResult<DTOAccountsChart> accountsChart = accountsChartWS
					.findByID(new FindByIDRequest(chart.getEntityType(), chart.getId()));
			// A null result or a failed lookup adds nothing more, so the dependent fields simply
			// stay as they were.
			if (accountsChart != null && accountsChart.getResult().isSucceded()) {
				// Each field is filled only when empty, so values the user already entered are
				// kept.
				if (ObjectChecker.isEmptyOrNull(chartType)) {
					fieldGenericValueList.addValue("chartType", accountsChart.getData().getChartType());
				}
				if (ObjectChecker.isEmptyOrNull(chartClass)) {
					fieldGenericValueList.addValue("chartClass", accountsChart.getData().getChartClass());
				}
				if (ObjectChecker.isEmptyOrNull(naturalSide)) {
					fieldGenericValueList.addValue("naturalSide", accountsChart.getData().getNaturalSide());
				}
			}
		}
		return fieldGenericValueList;
	}

	@PostActor(value = "type", fieldsToPrevalidate = { "subsidiaryType", "subsidiaryType2", "subsidiaryType3",
			"subsidiaryType4", "subsidiaryType5" })
	public ListOfGenericValues postAccountType(ActionContext actionContext) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		String type = (String) actionContext.fieldValue();
		// Any type other than Subsidiary, null included, blanks all five subsidiary type fields.
		// These are the same five fields that preSubsidiaryType is registered for.
		if (ObjectChecker.areNotEqual(AccountType.Subsidiary, type)) {
			fieldGenericValueList.addValue("subsidiaryType", "");
			fieldGenericValueList.addValue("subsidiaryType2", "");
			fieldGenericValueList.addValue("subsidiaryType3", "");
			fieldGenericValueList.addValue("subsidiaryType4", "");
			fieldGenericValueList.addValue("subsidiaryType5", "");
		}

		return fieldGenericValueList;
	}

	@PreValidators({ @PreValidator(value = "subsidiaryType", contextFields = { "type" }),
			@PreValidator(value = "subsidiaryType2", contextFields = { "type" }),
			@PreValidator(value = "subsidiaryType3", contextFields = { "type" }),
			@PreValidator(value = "subsidiaryType4", contextFields = { "type" }),
			@PreValidator(value = "subsidiaryType5", contextFields = { "type" }),
			@PreValidator(value = "useInAccountsBag", contextFields = { "type" }) })

	public WidgetState preSubsidiaryType(ActionContext actionContext, String type) {

		// Only Detail disables these widgets. Subsidiary, null and any other type leave them
		// enabled, even where postAccountType has just blanked them.
		if (ObjectChecker.areEqual(type, AccountType.Detail)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// Disabled for every context, because the field is only filled by chartPostAction.
	@PreValidator("chartClass")
	public WidgetState preChartClass(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Disabled for every context; no input is consulted.
	@PreValidator("debitChartTree")
	public WidgetState preDebChart(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	@SearcherContext(fieldId = "accountCategory", contextFields = "naturalSide")
	public DTOCriteria filterAcountCategory(ActionContext actionContext, String naturalSide) {
		// Only leaf categories are offered, and isLeaf is compared with the string "true".
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().field("isLeaf").equal(Boolean.toString(true));
		// The naturalSide condition is added only when set. With naturalSide "D" the criteria are
		// isLeaf=true and naturalSide=D; with it empty, only isLeaf=true.
		if (ObjectChecker.isNotEmptyOrNull(naturalSide)) {
			expression = expression.and().field("naturalSide").equal(naturalSide);
		}
		return expression.build();
	}
	@SearcherContext(fieldId = "accountTaxCategory", contextFields = "naturalSide")
	public DTOCriteria filterAcountTaxCategory(ActionContext actionContext, String naturalSide) {
		// Same criteria as the account category searcher, applied to tax categories.
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().field("isLeaf").equal(Boolean.toString(true));
		if (ObjectChecker.isNotEmptyOrNull(naturalSide)) {
			expression = expression.and().field("naturalSide").equal(naturalSide);
		}
		return expression.build();
	}

	@SearcherContexts({ @SearcherContext(fieldId = "chartWhenDebit", contextFields = "chartType"),
			@SearcherContext(fieldId = "chartWhenCredit", contextFields = "chartType") })
	public DTOCriteria filterChartWhenCreditAndWhenDebit(ActionContext actionContext, EntityReferenceData chartType) {
		// chartType is matched by the id of its reference. Without a chart type, both chart
		// lookups fall back to leaf charts only.
		if (ObjectChecker.isNotEmptyOrNull(chartType))
			return DTOCriteriaBuilder.create().field("chartType").equal(chartType.getId()).and().field("isLeaf")
					.equal(Boolean.toString(true)).build();
		return DTOCriteriaBuilder.create().field("isLeaf").equal(Boolean.toString(true)).build();
	}

	@PostActor("accountCategory")
	public ListOfGenericValues postAccountCateg(ActionContext actionContext) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		EntityReferenceData accCateg = (EntityReferenceData) actionContext.fieldValue();
		// Clearing the category adds nothing, so naturalSide keeps its previous value.
		if (ObjectChecker.isNotEmptyOrNull(accCateg)) {
			// Loads the full category from its reference to read naturalSide. That value then
			// narrows the category searchers above.
			DTOAccountCategory category = ActionContextUtils.getReference(actionContext, accCateg);
			fieldGenericValueList.addValue("naturalSide", category.getNaturalSide());
		}
		return fieldGenericValueList;
	}
	
	@PostActor("accountTaxCategory")
	public ListOfGenericValues postAccountTaxCategory(ActionContext actionContext) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		EntityReferenceData accountTaxCategoryRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(accountTaxCategoryRef)) {
			// Same flow as postAccountCateg, reading naturalSide from the tax category.
			DTOAccountTaxCategory taxCategory = ActionContextUtils.getReference(actionContext, accountTaxCategoryRef);
			fieldGenericValueList.addValue("naturalSide", taxCategory.getNaturalSide());
		}
		return fieldGenericValueList;
	}
	// Runs after the user confirms, using the confirmContinueAction resource. It updates balances
	// for the single open account, identified by its id context field.
	@GUIAction(id = "updateBalancesCurrency", contextFields = { "id" }, confirmationResourceId = "confirmContinueAction")
	public GUIActionResult updateBalancesCurrency(ActionContext context, String id) {
		AccountingUtilityWS accountingUtilityWS = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class);
		accountingUtilityWS.updateBalancesCurrency(new ByIdRequest("Account", id));
		return GUIActionResult.success();
	}
	@GUIAction(id = "updateBalancesCurrencyList", contextFields = { "listViewSelectedIds" }, confirmationResourceId = "confirmContinueAction")
	public GUIActionResult updateBalancesCurrencyList(ActionContext context, List<String> ids) {
		AccountingUtilityWS accountingUtilityWS = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class);
		// One service call per selected id, in selection order. An exception from any call stops
		// the loop and leaves the later ids unprocessed.
		for (String id: ids) {
			accountingUtilityWS.updateBalancesCurrency(new ByIdRequest("Account", id));
		}
		return GUIActionResult.success();
	}

	@SuggestionProvider(fieldId = "wizardClassification")
	public SuggestionList suggestWizardClassification(ActionContext context) {
		SuggestionList list = new SuggestionList();
		// Every template is added as an item first, then the list is narrowed by the text
		// currently typed in the field.
		WizardClassificationSuggester.templates().forEach(l -> list.addItem(l.toSuggestItem()));
		return list.filter(context.fieldValueStr());
	}
	
	@SuggestionProvider(fieldId = "relatedToSubModule")
	public SuggestionList suggestRelatedToSubModule(ActionContext context) {
		SuggestionList list = new SuggestionList();
		// Items come from the fields of SubModuleNames as listed by ReflectionUtils, then are
		// narrowed by the typed text.
		ReflectionUtils.classFieldsToList(SubModuleNames.class).forEach(list::addItem);
		return list.filter(context.fieldValueStr());
	}
}
