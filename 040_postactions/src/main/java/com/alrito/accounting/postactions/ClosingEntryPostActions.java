/*
 * Form behaviour for closing entries. Searchers limit the fiscal period to open adjustment or
 * closing periods and the profit and loss account to balance-sheet detail accounts. Books and
 * terms are limited to active journal-entry ones. A GUI action checks the chosen start period
 * against the entry's own period, then asks the accounting utility service to check the data
 * before closing.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.details.DTOCheckDataBeforeClosingReq;
import com.alrito.modules.accounting.enums.AccountChartClass;
import com.alrito.modules.accounting.enums.AccountType;
import com.alrito.modules.basic.contracts.entities.DTOFiscalPeriod;
import com.alrito.modules.basic.enums.FiscalPeriodStatus;
import com.alrito.modules.basic.enums.FiscalPeriodType;

@ActionsClass(entityTypes = {"ClosingEntry"})
public class ClosingEntryPostActions {

	@SearcherContext(fieldId = "fiscalPeriod")
	public DTOCriteria filterPeriod(ActionContext context) {
		return DTOCriteriaBuilder.create().//
				field("periodStatus").equal(FiscalPeriodStatus.Opened.name()).and().//
				field("periodType").in(new String[] {FiscalPeriodType.Adjustment.name(), FiscalPeriodType.Closing.name()})//
				.build();
	}

	// Only balance-sheet detail accounts can be picked.
	@SearcherContext(fieldId = "profitLossAccount")
	public DTOCriteria filterAccount(ActionContext context) {
		return DTOCriteriaBuilder.create().//
				field("chartClass").equal(AccountChartClass.BalanceSheet.name()).and().//
				field("type").equal(AccountType.Detail.name()).//
				build();
	}
	
	// One filter shared by the entry's book and term fields and by the posted book and term in a
	// DocumentTerm's configuration.
	@SearcherContexts({ @SearcherContext(fieldId = "entryBook"), //
			@SearcherContext(fieldId = "entryTerm"), //
			@SearcherContext(entityTypes = { "DocumentTerm" }, fieldId = "termConfig.postedEntryBook"), //
			@SearcherContext(entityTypes = { "DocumentTerm" }, fieldId = "termConfig.postedEntryTerm") })
	public DTOCriteria filterBookAndTerm(ActionContext context) {
		// The inactive flag is compared with the string "false", not a boolean.
		return DTOCriteriaBuilder.create().//
				field("documentType").equal("JournalEntry").and().//
				field("inActive").equal("false")//
				.build();
	}
	
	// The entry must be saved first, because its id is sent to the service. The user is asked for
	// an optional start period.
	@GUIAction(id = "checkDataBeforeClosing", mustBeSaved = true, //
			questions = { "fromPeriod" }, //
			questionsMetadata = @GUIFields(fields = { //
					@GuiField(id = "fromPeriod", type = FieldType.Reference, referenceEntityType = "FiscalPeriod") }))
	public GUIActionResult checkDataBeforeClosing(ActionContext actionContext, EntityReferenceData fromPeriodRef) {
		
		// Validate Periods
		if (ObjectChecker.isNotEmptyOrNull(fromPeriodRef)) {
			// The entry's own fiscal period acts as the To Period.
			DTOFiscalPeriod fiscalPeriod = ActionContextUtils.getReference(actionContext.getFiscalPeriod());
			DTOFiscalPeriod fromPeriod = ActionContextUtils.getReference(fromPeriodRef);
			// For example, a From Period starting in March fails against a To Period starting in
			// January. Equal start dates pass.
			if(fromPeriod.getStartDate().after(fiscalPeriod.getStartDate())) {
				return GUIActionResult.create().failure(TranslationUtil.translatedText("From Period can not be after To Period"));
			}
			// Both periods must share the same fiscal year.
			if(ObjectChecker.areNotEqual(fromPeriod.getYear(), fiscalPeriod.getYear())) {
				return GUIActionResult.create().failure(TranslationUtil.translatedText("From Period and To Period must have the same Calender"));
			}
		}
		
		// Validate Data
		AccountingUtilityWS ws = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class);
		// With no From Period the checks above are skipped and a null start period is sent.
		DTOCheckDataBeforeClosingReq req = new DTOCheckDataBeforeClosingReq();
		req.setStartPeriod(fromPeriodRef);
		req.setClosingEntryId(actionContext.getEntityId());
		// The service's response is not read. The action reports success once this call returns.
		ws.checkDataBeforeClosing(new SendRequest(req));
		
		return GUIActionResult.success();
	}

}
