/*
 * Backs the PurgeConfig screen: actions call BasicUtilityWS to run a purge, fill the purge grids
 * or create missing indexes, and turn each service result into a GUIActionResult. Warnings from a
 * purge are gathered from the leaf results and shown as one text in Arabic and one in English. The
 * remaining methods keep the record-count fields read-only and narrow the searchers for the
 * period, book and term fields by fixed criteria.
 */
package com.alrito.basic.postactions;

import com.alrito.common.ResultDTO;
import com.alrito.common.constants.Language;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.enums.FiscalPeriodType;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

@ActionsClass(entityTypes= {"PurgeConfig"})
public class PurgeConfigPostActions {
	
	// The purge runs on the saved record's id, and only after the user confirms.
	@GUIAction(id = "runPurge", mustBeSaved = true, confirmationResourceId = "confirmContinueAction")
	public GUIActionResult runPurge(ActionContext context) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ResultDTO res = ws.runPurge(new SendRequest(context.getEntityId())).getResult();
		// A failed result is reported as failure. Only a result flagged as warning adds text. A null
		// result or any other result gives plain success with a refresh.
		if (res != null && res.isFailed()) {
			return new GUIActionResult().failure(res);
		}
		if (res == null || !res.isWarning()) {
			return GUIActionResult.success().refresh();
		}
		return new GUIActionResult().success(warningsText(res)).refresh();
	}

	// Builds a two-language text from every leaf result: the Arabic and English versions each hold
	// all warnings.
	private static NaMaText warningsText(ResultDTO result) {
		List<NaMaError> errors = NaMaError.createErrorsForLeafResults(result);
		return NaMaText.text(joinWarnings(errors, Language.Arabic), joinWarnings(errors, Language.English));
	}

	private static String joinWarnings(List<NaMaError> errors, Language lang) {
		// Each message is translated into the given language and the messages are joined by
		// newlines, so two warnings give two lines.
		final Function<NaMaText, String> translator = s -> TranslationUtil.translate(s, lang);
		return errors.stream().map(NaMaError::getMessage).map(translator).collect(Collectors.joining("\n"));
	}

	@GUIAction(id = "populatePurgeGrids", mustBeSaved = true)
	public GUIActionResult populatePurgeGrids(ActionContext context) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		GetResult<FlatObject> res = ws.populatePurgeConfigGrids(new SendRequest(context.getEntityId()));
		FlatObject data = res.getData();
		// With no data, only the first leaf result message is reported as the failure.
		if(data == null) {
			return new GUIActionResult().failure(NaMaError.createErrorsForLeafResults(res.getResult()).getFirst().getMessage());
		}
		GUIActionResult actionResult = new GUIActionResult();
		// The two grid values are taken by key from the returned object's value map and passed on
		// unchanged.
		actionResult.addUpdatedValues("purgedDocuments", data.getValuesMap().get("purgedDocuments"));
		actionResult.addUpdatedValues("documentsToDelete", data.getValuesMap().get("documentsToDelete"));
		
		return actionResult;
	}
	
	@GUIAction(id = "createPurgeIndexes")
	public GUIActionResult createPurgeIndexes(ActionContext context) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		GetResult<String> res = ws.createMissingPurgeIndexes(new ServiceRequest());
		GUIActionResult actionResult = new GUIActionResult();
		if(res.getResult()!=null && res.getResult().isFailed()) {
			return actionResult.failure(res.getResult());
		}
		// The returned string is shown as both the Arabic and the English text of the success
		// message.
		return actionResult.success(NaMaText.text(res.getData(), res.getData()));
	}

	@GUIAction(id = "openPurgeMonitor", mustBeSaved = true)
	public GUIActionResult openPurgeMonitor(ActionContext context) {
		// Moves the client to the purge monitor for this record; for id 15 the place is
		// "utils/purge/15".
		return GUIActionResult.success().place("utils/purge/"+ context.getEntityId());
	}
	
	@PreValidator("purgedDocuments.recordsCount")
	public WidgetState disablePurgedDocumentsRecordsCount(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
	
	@PreValidator("documentsToDelete.recordsCount")
	public WidgetState disableDocumentsToDeleteRecordsCount(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	@SearcherContext(fieldId = "upToPeriod")
	public DTOCriteria filterUpToPeriod(ActionContext context) {
		// Only fiscal periods whose type is PurgePeriod can be picked as the period to purge up
		// to.
		return DTOCriteriaBuilder.create().field("periodType").equal(FiscalPeriodType.PurgePeriod.name()).build();
	}
	
	@SearcherContexts(value = {
			@SearcherContext(fieldId = "journalEntriesBook"),
			@SearcherContext(fieldId = "journalEntriesTerm"),								   
								   })
	public DTOCriteria filterJournalBookOrTerm(ActionContext context) {
		// Books and terms for journal entries are limited to system ones of document type
		// PurgeJournal.
		return DTOCriteriaBuilder.create().field("documentType").equal("PurgeJournal").and().field("systemBookOrTerm").equal(true).build();		
	}
	
	@SearcherContexts(value = {
			@SearcherContext(fieldId = "stockReceiptBook"),
			@SearcherContext(fieldId = "stockReceiptTerm"),								   
								   })
	public DTOCriteria filterStockReceiptBookOrTerm(ActionContext context) {
		// Books and terms for stock receipts are limited to system ones of document type
		// PurgeStockReceipt.
		return DTOCriteriaBuilder.create().field("documentType").equal("PurgeStockReceipt").and().field("systemBookOrTerm").equal(true).build();		
	}
}
