/*
 * Server-side GUI handlers for bank and subsidiary reconciliation documents: field post-actions,
 * widget prevalidators, buttons and a searcher filter. In the Collect Data step, ledger lines are
 * gathered into the system grid, or a bank or subsidiary statement file is imported into the
 * subsidiary grid, and unmatched lines from a previous reconciliation can be carried over. In the
 * Reconciliation step, lines are paired either by the accounting utility service (automatic or
 * manual matching) or locally from the 1-based matchedWith and reverseOf lists typed into the
 * unmatched grids. Each handler returns the whole grids it changed, so the client replaces those
 * grids. Totals and a journal entry for a selected unmatched line are also built here.
 */
package com.alrito.accounting.postactions;

import static com.alrito.common.layout.edit.NaMaText.text;
import static com.alrito.common.utilities.DimensionsUtil.isNullDimension;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.comparing;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalse;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utils.translation.TranslationUtil.translatedText;

import com.alrito.baseimporter.importerimpl.CSVImportDataManager;
import com.alrito.baseimporter.importerimpl.ExcelImportDataManager;
import com.alrito.common.HasIDUtil;
import com.alrito.common.constants.DateWrapper;
import com.alrito.common.constants.DownloadPurpose;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Filter;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.importer.parser.ImportDataManager;
import com.alrito.common.utils.importer.parser.ImporterSupportedFormats;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CalcFiscalPeriodAndYearRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.CalculatedFiscalYearAndPeriod;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.ExportHelperImpl;
import com.alrito.erp.gui.server.ExportHelperImpl.FileInfo;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.JournalEntryWS;
import com.alrito.modules.accounting.contracts.details.DTOAbstractLedgerLine;
import com.alrito.modules.accounting.contracts.details.DTOBRCBankLine;
import com.alrito.modules.accounting.contracts.details.DTOBRCSystemLine;
import com.alrito.modules.accounting.contracts.details.DTOBRCUnMatchedBankLine;
import com.alrito.modules.accounting.contracts.details.DTOBRCUnMatchedSystemLine;
import com.alrito.modules.accounting.contracts.details.DTOJournalEntryLine;
import com.alrito.modules.accounting.contracts.details.DTOLedgerTransLine;
import com.alrito.modules.accounting.contracts.details.DTOSRCSystemLine;
import com.alrito.modules.accounting.contracts.details.DTOSRCUnMatchedSubsidiaryLine;
import com.alrito.modules.accounting.contracts.details.DTOSRCUnMatchedSystemLine;
import com.alrito.modules.accounting.contracts.details.DTOUnmatchedReconcilatedLine;
import com.alrito.modules.accounting.contracts.details.GeneratedDTOAbstractLedgerLine;
import com.alrito.modules.accounting.contracts.entities.DTOAbstractReconciliation;
import com.alrito.modules.accounting.contracts.entities.DTOJournalEntry;
import com.alrito.modules.accounting.contracts.valueobjects.DTOBRCStringLine;
import com.alrito.modules.accounting.contracts.valueobjects.DTOImportBRCBankLinesReq;
import com.alrito.modules.accounting.contracts.valueobjects.DTOReconciliationMatchingRequest;
import com.alrito.modules.accounting.contracts.valueobjects.DTOReconciliationMatchingResult;
import com.alrito.modules.accounting.enums.ReconciliationStep;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.io.IOUtils;

/**
 * Every handler below serves both entity types unless its own annotation narrows entityTypes, so
 * branches on actionContext.getEntityType() pick the line classes and messages.
 */
@ActionsClass(entityTypes = { "BankReconciliation", "SubsidiaryReconciliation" })
public class ReconciliationPostActions {

	// Runs when a line's reverseOf cell changes in any of the four grids, so a line never keeps a
	// reversal and a match at the same time.
	@PostActors({ @PostActor("systemLines.reverseOf"), @PostActor("unmatchedSystemLines.reverseOf"),
			@PostActor("subsidiaryLines.reverseOf"), @PostActor("unmatchedSubsidiaryLines.reverseOf") })
	public ListOfGenericValues postReverseOfAction(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Clearing reverseOf leaves the sibling fields as they are; only a non-empty value resets
		// them.
		if (isNotEmptyOrNull(actionContext.fieldValue())) {
			// The sibling field is derived from the edited field's id, e.g.
			// "unmatchedSystemLines.reverseOf" becomes "unmatchedSystemLines.fromReverse" (set
			// false) and "unmatchedSystemLines.matchedWith" (set empty).
			listOfGenericValues.addValue(actionContext.getFieldId().replace("reverseOf", "fromReverse"), false);
			listOfGenericValues.addValue(actionContext.getFieldId().replace("reverseOf", "matchedWith"), "");
		}
		return listOfGenericValues;
	}

	// Mirror of postReverseOfAction: entering matchedWith clears the same line's reverseOf and
	// resets fromReverse to false.
	@PostActors({ @PostActor("systemLines.matchedWith"), @PostActor("unmatchedSystemLines.matchedWith"),
			@PostActor("subsidiaryLines.matchedWith"), @PostActor("unmatchedSubsidiaryLines.matchedWith") })
	public ListOfGenericValues postMatchedWithAction(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		if (isNotEmptyOrNull(actionContext.fieldValue())) {
			listOfGenericValues.addValue(actionContext.getFieldId().replace("matchedWith", "fromReverse"), false);
			listOfGenericValues.addValue(actionContext.getFieldId().replace("matchedWith", "reverseOf"), "");
		}
		return listOfGenericValues;
	}

	// Locks the step field once the document reaches the Finished step; every other step leaves it
	// editable.
	@PreValidator(value = "reconciliationStep", contextFields = { "reconciliationStep" })
	public WidgetState postReconciliationStep(ActionContext actionContext, String step) {
		if (areEqual(step, ReconciliationStep.Finished)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// Bank variant of Collect Data; the bank account is passed on as the subsidiary reference, so
	// ledger lines are filtered on their subsidiary field equal to the bank account id.
	@GUIAction(entityTypes = "BankReconciliation", id = "CollectData", contextFields = { "prevReconciliation",
			"reconciliationStep", "bankAccount", "account", "fromDate", "toDate", "collectSysLinesInLocal" })
	public GUIActionResult collectBankData(ActionContext actionContext, EntityReferenceData prevDocument, String step,
			EntityReferenceData bankAccount, EntityReferenceData account, Date fromDate, Date toDate,
			Boolean collectSysLinesInLocal) {
		return collectSubsidiaryAndSysLines(actionContext, prevDocument, step, bankAccount, account, fromDate, toDate,
				collectSysLinesInLocal);
	}

	// Subsidiary variant of Collect Data, sharing the same helper as the bank variant.
	@GUIAction(entityTypes = "SubsidiaryReconciliation", id = "CollectData", contextFields = { "prevReconciliation",
			"reconciliationStep", "subsidiary", "account", "fromDate", "toDate", "collectSysLinesInLocal" })
	public GUIActionResult collectSubsidiaryData(ActionContext actionContext, EntityReferenceData prevDocument,
			String step, EntityReferenceData subsidiaryRef, EntityReferenceData account, Date fromDate, Date toDate,
			Boolean collectSysLinesInLocal) {
		return collectSubsidiaryAndSysLines(actionContext, prevDocument, step, subsidiaryRef, account, fromDate, toDate,
				collectSysLinesInLocal);
	}

	// Pair of column paths on the ledger line that supply the debit and credit amounts: local
	// amounts or the foreign transaction value amounts.
	private static class CreditDebitFields {
		/**
		 * Used both as a requested search column and as the key to read back from each
		 * DTOTabularResult row, so both uses must stay the same string.
		 */
		private String debitField;
		private String creditField;

		private CreditDebitFields(String debitField, String creditField) {
			this.debitField = debitField;
			this.creditField = creditField;
		}

		/**
		 * Chosen when collectSysLinesInLocal is true.
		 */
		public static CreditDebitFields local() {
			return new CreditDebitFields("debit.localAmount", "credit.localAmount");
		}

		/**
		 * Default choice when collectSysLinesInLocal is false or missing.
		 */
		public static CreditDebitFields foreign() {
			return new CreditDebitFields("debit.value.amount", "credit.value.amount");
		}

	}

	// Validates the header, queries posted ledger lines for the account and subsidiary within the
	// context dimensions and date range, appends the previous document's unmatched lines, and
	// returns the sorted system and subsidiary grids.
	private GUIActionResult collectSubsidiaryAndSysLines(ActionContext actionContext, EntityReferenceData prevDocument,
			String step, EntityReferenceData subsidiaryRef, EntityReferenceData account, Date fromDate, Date toDate,
			Boolean collectSysLinesInLocal) {
		GUIActionResult result = new GUIActionResult();
		// Checks run in this order and the first failure is returned, so a wrong step is reported
		// before a missing bank, subsidiary or account.
		if (areNotEqual(step, ReconciliationStep.CollectData)) {
			return result.failure(text("المرحلة يجب أن تكون تجميع البيانات", "Step must be Collect Data"));
		}
		// The missing-reference message depends on entity type; both checks guard the getId() call
		// on subsidiaryRef further down.
		if (isEmptyOrNull(subsidiaryRef) && areEqual(actionContext.getEntityType(), "BankReconciliation")) {
			return result.failure(text("يجب اختيار حساب بنكي", "Bank must be filled"));
		}
		if (isEmptyOrNull(subsidiaryRef) && areEqual(actionContext.getEntityType(), "SubsidiaryReconciliation")) {
			return result.failure(text("يجب اختيار ذمة", "Subsidiary must be filled"));
		}
		if (account == null) {
			return result.failure(text("يجب اختيار حساب", "Account must be filled"));
		}

		// The selected pair decides both which columns are fetched and which values
		// updateLineValues copies into each line's amounts.
		CreditDebitFields fields = CreditDebitFields.foreign();
		if (isTrue(collectSysLinesInLocal)) {
			fields = CreditDebitFields.local();
		}

		// These column names are the keys updateLineValues reads, so adding a field to the line
		// means adding it here too.
		List<String> columnsToget = Arrays.asList("id", "account", "analysisSet", "branch", fields.debitField,
				fields.creditField, "department", "entityDimension", "narration", "sector", "subsidiary", "valueDate",
				"originType", "originId", "originCode");

		// Account, legal entity and subsidiary are always filtered; the conditions added after
		// this are optional.
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("account").equal(account.getId()).and()
				.field("legalEntity").equal(actionContext.getLegalEntity().getId()).and().field("subsidiary")
				.equal(subsidiaryRef.getId());

		// Each dimension narrows the search only when the document context carries a real value
		// for it; a null dimension adds no condition.
		if (!isNullDimension(actionContext.getAnalysisSet())) {
			criteria = criteria.and().field("analysisSet").equal(actionContext.getAnalysisSet().getId());
		}
		if (!isNullDimension(actionContext.getBranch())) {
			criteria = criteria.and().field("branch").equal(actionContext.getBranch().getId());
		}
		if (!isNullDimension(actionContext.getDepartment())) {
			criteria = criteria.and().field("department").equal(actionContext.getDepartment().getId());
		}
		if (!isNullDimension(actionContext.getSector())) {
			criteria = criteria.and().field("sector").equal(actionContext.getSector().getId());
		}
		// Both date bounds are inclusive and independent: with only toDate set, every earlier
		// ledger line up to that date is collected.
		if (isNotEmptyOrNull(fromDate)) {
			criteria = criteria.and().field("valueDate").greaterThanOrEqual(FieldTypesUtils.toString(FieldType.Date, fromDate));
		}
		if (isNotEmptyOrNull(toDate)) {
			criteria = criteria.and().field("valueDate").lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, toDate));
		}
		List<DTOTabularResult> retList = null;
		// The search passes @_NO_ORDER_@ as its ordering argument, so line order is settled by the
		// sort below rather than by the query.
		retList = ServiceUtility.searchFor("accounting", DTOLedgerTransLine.class.getName(), columnsToget,
				criteria.build(), -1, "@_NO_ORDER_@");

		// The line class is picked from the entity type, so bank documents get DTOBRCSystemLine
		// objects and subsidiary documents DTOSRCSystemLine objects.
		List<? extends DTOAbstractLedgerLine> systemLines = createListFromTabularResult(retList,
				actionContext.getEntityType(), fields);
		// Starts empty; it only receives lines carried over from the previous reconciliation.
		List<? extends DTOAbstractLedgerLine> subsidiaryLines = new ArrayList<>();

		// Unmatched subsidiary lines of the previous document go into subsidiaryLines and its
		// unmatched system lines are appended to the freshly queried systemLines.
		addPrevouseDocUnmatchedLines(actionContext, prevDocument, subsidiaryLines, systemLines);

		// Sorting after the merge places carried-over lines among the new ones by value date
		// instead of leaving them at the end.
		systemLines.sort(comparing(GeneratedDTOAbstractLedgerLine::getValueDate));
		subsidiaryLines.sort(comparing(GeneratedDTOAbstractLedgerLine::getValueDate));

		// Whole collections are sent, so the client grids are replaced rather than appended to.
		result.addUpdatedValues("systemLines", FlatObjectUtilies.processCollection(systemLines, "systemLines"));
		result.addUpdatedValues("subsidiaryLines",
				FlatObjectUtilies.processCollection(subsidiaryLines, "subsidiaryLines"));
		return result;
	}

	// Copies the unmatched lines of a referenced earlier reconciliation into the two given lists;
	// the first list takes the unmatched subsidiary lines and the second the unmatched system
	// lines.
	private <T extends DTOAbstractLedgerLine, H extends DTOAbstractLedgerLine> void addPrevouseDocUnmatchedLines(
			ActionContext actionContext, EntityReferenceData bankReconciliationRef, List<T> bankLines,
			List<H> systemLines) {
		// No previous reconciliation selected means nothing is carried over and both lists stay as
		// passed.
		if (isEmptyOrNull(bankReconciliationRef))
			return;

		// Loads the full previous document so its unmatched grids can be read.
		DTOAbstractReconciliation prevReconciliation = ActionContextUtils.getReference(actionContext,
				bankReconciliationRef);

		addUnMatchedLines(prevReconciliation.fetchUnmatchedSubsidiaryLines(), bankLines);
		addUnMatchedLines(prevReconciliation.fetchUnmatchedSystemLines(), systemLines);

	}

	// Converts each unmatched line into a ledger line of the matching class and appends it; a null
	// or empty source list leaves currentLines unchanged.
	private <H extends DTOAbstractLedgerLine> void addUnMatchedLines(List<? extends DTOUnmatchedReconcilatedLine> unmatchedPrevLines,
			List<H> currentLines) {
		if (isNotEmptyOrNull(unmatchedPrevLines)) {
			for (DTOUnmatchedReconcilatedLine unMatchedPrevLine : unmatchedPrevLines) {
				DTOAbstractLedgerLine newLine = createLine(unMatchedPrevLine);
				// The fromPrevDoc flag is what updateUnmatchedPrevLines later filters on to
				// refresh only carried-over lines.
				newLine.setFromPrevDoc(Boolean.TRUE);
				currentLines.add((H) newLine);
			}
		}
	}

	// Builds one system line per search row; the concrete class follows the entity type, for bank
	// documents DTOBRCSystemLine and for subsidiary documents DTOSRCSystemLine.
	private <T extends DTOAbstractLedgerLine> List<T> createListFromTabularResult(List<DTOTabularResult> tabularResults,
			String contextType, CreditDebitFields fields) {
		List<T> list = new ArrayList<>();
		if (isNotEmptyOrNull(tabularResults)) {
			for (DTOTabularResult tabularResult : tabularResults) {
				T object = null;
				// For any other entity type object stays null and is passed on as is.
				if (areEqual(contextType, "BankReconciliation")) {
					object = (T) new DTOBRCSystemLine();
				} else if (areEqual(contextType, "SubsidiaryReconciliation")) {
					object = (T) new DTOSRCSystemLine();
				}
				updateLineValues(tabularResult, object, fields);
				list.add(object);
			}
		}
		return list;
	}

	// Copies one ledger search row onto a line, replacing its amounts with new DTOTransactionMoney
	// objects; used both when collecting and when refreshing carried-over lines.
	private void updateLineValues(DTOTabularResult tabularResult, DTOAbstractLedgerLine systemLine,
			CreditDebitFields fields) {
		systemLine.setSourceLedgerLine(tabularResult.get("id"));
		systemLine.setAccount(tabularResult.get("account"));
		systemLine.setAnalysisSet(tabularResult.get("analysisSet"));
		systemLine.setBranch(tabularResult.get("branch"));
		systemLine.setCredit(new DTOTransactionMoney());
		// Whichever column pair was chosen, the value is stored as localAmount, so in foreign mode
		// the grid's local amount fields hold the foreign transaction amounts.
		systemLine.getCredit().setLocalAmount(tabularResult.get(fields.creditField));
		systemLine.setDebit(new DTOTransactionMoney());
		systemLine.getDebit().setLocalAmount(tabularResult.get(fields.debitField));
		systemLine.setDepartment(tabularResult.get("department"));
		systemLine.setEntityDimension(tabularResult.get("entityDimension"));
		systemLine.setNarration(tabularResult.get("narration"));
		systemLine.setSector(tabularResult.get("sector"));
		systemLine.setSubsidiary(tabularResult.get("subsidiary"));

		// The origin reference is rebuilt from the three origin columns, with the origin code
		// supplied for two of its parts.
		EntityReferenceData originRef = new EntityReferenceData(tabularResult.get("originType"),
				tabularResult.get("originId"), tabularResult.get("originCode"), tabularResult.<String>get("originCode"));
		systemLine.setOriginDoc(originRef);

		// valueDate arrives as a DateWrapper in the tabular result and is unwrapped to a Date for
		// the line.
		DateWrapper dateWrapper = tabularResult.get("valueDate");
		systemLine.setValueDate(dateWrapper.toDate());
	}

	// Asks the accounting service to pair lines on its own, using the allowed day gap, the
	// narration match sequence and the value tolerance from the header.
	@GUIAction(id = "AutomaticMatch", contextFields = { "reconciliationStep", "subsidiaryLines", "systemLines",
			"matchFromSubsidiaryLines", "allowedDifferenceInDate", "narrationMatchSequence", "toleranceInValue" })
	public GUIActionResult automaticMatch(ActionContext actionContext, String step,
			List<DTOAbstractLedgerLine> subsidiaryLines, List<DTOAbstractLedgerLine> systemLines,
			Boolean matchFromSubsidiaryLines, Integer daysBetween, Integer narrationMatchSequence,
			BigDecimal toleranceValue) {
		// Matching is only offered in the Reconciliation step; other steps get a failure message
		// and no grid changes.
		if (areNotEqual(step, ReconciliationStep.Reconciliation)) {
			return new GUIActionResult().failure(text("المرحلة يجب أن تكون تسوية", "Step must be Reconciliation"));

		}
		// isTrue turns the nullable header flag into the primitive the helper expects.
		return matchLines(subsidiaryLines, systemLines, true, isTrue(matchFromSubsidiaryLines), daysBetween,
				narrationMatchSequence, toleranceValue, actionContext.getEntityType());
	}

	// Shared by automatic and manual matching: sends both grids and the matching settings to the
	// accounting service and returns the four grids it computes.
	private GUIActionResult matchLines(List<DTOAbstractLedgerLine> subsidiaryLines,
			List<DTOAbstractLedgerLine> systemLines, boolean automatic, boolean matchFromBankLines, Integer daysBetween,
			Integer narrationMatchSequence, BigDecimal toleranceValue, String entityType) {
		GUIActionResult result = new GUIActionResult();

		// Client for the accounting module's utility service, which does the actual matching.
		AccountingUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class,
				"accounting");
		DTOReconciliationMatchingRequest request = new DTOReconciliationMatchingRequest();
		request.setAutomatic(automatic);
		request.setSubsidiaryLines(subsidiaryLines);
		request.setDaysBetween(daysBetween);
		request.setMatchFromSubsidiaryLines(matchFromBankLines);
		request.setNarrationMatchSequence(narrationMatchSequence);
		request.setSystemLines(systemLines);
		request.setSourceEntity(entityType);
		request.setToleranceInValue(toleranceValue);
		// The automatic flag set above is the only difference between the two buttons' requests.
		GetResult<DTOReconciliationMatchingResult> getResult = utilityWS.matchBRCLines(new SendRequest(request));
		// Grids are updated only when the service call succeeded and returned data; otherwise an
		// empty result is returned and the client grids stay as they were.
		if (getResult != null && getResult.getResult().isSucceded() && getResult.getData() != null) {
			result.addUpdatedValues("subsidiaryLines", FlatObjectUtilies
					.processCollection(getResult.getData().getSubsidiaryLines(), "subsidiaryLines"));
			result.addUpdatedValues("systemLines",
					FlatObjectUtilies.processCollection(getResult.getData().getSystemLines(), "systemLines"));
			result.addUpdatedValues("unmatchedSubsidiaryLines", FlatObjectUtilies
					.processCollection(getResult.getData().getUnmatchedSubsidiaryLines(), "unmatchedSubsidiaryLines"));
			result.addUpdatedValues("unmatchedSystemLines",
					FlatObjectUtilies.processCollection(getResult.getData().getUnmatchedSystemLines(), "unmatchedSystemLines"));
		}

		return result;
	}

	// Same request as AutomaticMatch but with automatic set to false; the direction flag arrives
	// here as a primitive boolean.
	@GUIAction(id = "ManualMatch", contextFields = { "reconciliationStep", "subsidiaryLines", "systemLines",
			"matchFromSubsidiaryLines", "allowedDifferenceInDate", "narrationMatchSequence", "toleranceInValue" })
	public GUIActionResult manualMatch(ActionContext actionContext, String step,
			List<DTOAbstractLedgerLine> subsidiaryLines, List<DTOAbstractLedgerLine> systemLines,
			boolean matchFromSubsidiaryLines, Integer daysBetween, Integer narrationMatchSequence,
			BigDecimal toleranceValue) {
		if (areNotEqual(step, ReconciliationStep.Reconciliation)) {
			return new GUIActionResult().failure(text("المرحلة يجب أن تكون تسوية", "Step must be Reconciliation"));
		}
		// Passes false for automatic; every other setting goes through unchanged.
		return matchLines(subsidiaryLines, systemLines, false, matchFromSubsidiaryLines, daysBetween,
				narrationMatchSequence, toleranceValue, actionContext.getEntityType());
	}

	// Local matching: the user enters 1-based line numbers in the matchedWith or reverseOf cells
	// of the unmatched grids, and this action moves those lines into the matched grids and links
	// them.
	@GUIAction(id = "match", contextFields = { "reconciliationStep", "subsidiaryLines", "systemLines",
			"unmatchedSubsidiaryLines", "unmatchedSystemLines", "matchFromSubsidiaryLines" })
	public GUIActionResult match(ActionContext actionContext, String step,
			List<? extends DTOAbstractLedgerLine> bankLines, List<? extends DTOAbstractLedgerLine> systemLines,
			List<? extends DTOUnmatchedReconcilatedLine> unmatchedBankLines, List<? extends DTOUnmatchedReconcilatedLine> unmatchedSystemLines,
			boolean matchFromBankLines) {
		GUIActionResult result = new GUIActionResult();
		if (areNotEqual(step, ReconciliationStep.Reconciliation)) {
			return new GUIActionResult().failure(text("المرحلة يجب أن تكون تسوية", "Step must be Reconciliation"));
		}
		// The direction flag decides which side is the source: when matching from bank lines, bank
		// lines are the source and system lines the target, otherwise the other way round.
		List<? extends DTOAbstractLedgerLine> originalLines = isTrue(matchFromBankLines) ? bankLines : systemLines;
		List<? extends DTOAbstractLedgerLine> originalToBeMatchedLines = isTrue(matchFromBankLines) ? systemLines : bankLines;

		// The unmatched lists follow the same direction as the matched lists chosen above, so each
		// source or target pair refers to the same side.
		List<? extends DTOUnmatchedReconcilatedLine> sourceLines = isTrue(matchFromBankLines) ? unmatchedBankLines
				: unmatchedSystemLines;
		List<? extends DTOUnmatchedReconcilatedLine> toBeMatchedLines = isTrue(matchFromBankLines) ? unmatchedSystemLines
				: unmatchedBankLines;

		// Mutates all four lists in place; the returned grids below are the same list objects
		// after that change.
		matchUnMatchedLines(originalLines, originalToBeMatchedLines, sourceLines, toBeMatchedLines);

		// Results go back under the subsidiary grid names, since bankLines holds the
		// subsidiaryLines grid.
		result.addUpdatedValues("subsidiaryLines", FlatObjectUtilies.processCollection(bankLines, "subsidiaryLines"));
		result.addUpdatedValues("systemLines", FlatObjectUtilies.processCollection(systemLines, "systemLines"));
		result.addUpdatedValues("unmatchedSubsidiaryLines", FlatObjectUtilies.processCollection(unmatchedBankLines, "unmatchedSubsidiaryLines"));
		result.addUpdatedValues("unmatchedSystemLines", FlatObjectUtilies.processCollection(unmatchedSystemLines, "unmatchedSystemLines"));
		return result;
	}

	// Moves linked unmatched lines into the matched lists: source lines with matchedWith are
	// paired across sides, source and target lines with reverseOf are paired within their own
	// side, then every linked line is removed from the unmatched lists.
	private <T extends DTOAbstractLedgerLine, H extends DTOAbstractLedgerLine> void matchUnMatchedLines(
			List<T> originalLines, List<H> originalToBeMatched,
			List<? extends DTOUnmatchedReconcilatedLine> sourceLines, List<? extends DTOUnmatchedReconcilatedLine> toBeMatched) {

		// For a source line, matchedWith takes precedence; reverseOf is used only when no match is
		// entered and the line has not already been flagged as the reversing partner of another
		// line.
		for (int i = sourceLines.size() - 1; i >= 0; i--) {
			DTOUnmatchedReconcilatedLine sourceLine = sourceLines.get(i);
			if (isNotEmptyOrNull(sourceLine.getMatchedWith())) {
				processMatchingWith(originalLines, originalToBeMatched, toBeMatched, sourceLine);
			} else if (isFalse(sourceLine.getFromReverse()) && isNotEmptyOrNull(sourceLine.getReverseOf())) {
				processReverseOf(sourceLines, originalLines, sourceLine);
			}
		}
		// Target-side lines have no matchedWith handling, since matches are always entered from
		// the source side; only reversals are processed for them.
		for (int i = 0; i < toBeMatched.size(); i++) {
			DTOUnmatchedReconcilatedLine sourceLine = toBeMatched.get(i);
			// processReverseOf flags the referenced partner with fromReverse true, so when the
			// loop reaches that partner it fails this check and the pair is not processed a second
			// time.
			if (isFalse(sourceLine.getFromReverse())) {
				processReverseOf(toBeMatched, originalToBeMatched, sourceLine);
			}
		}

		// Runs after all linking, because the 1-based numbers in matchedWith and reverseOf are
		// positions in these lists and removing lines earlier would shift them.
		clearMatchedLines(sourceLines);
		clearMatchedLines(toBeMatched);

	}

	// Links one source line to each target line listed in its matchedWith, creating matched-grid
	// lines for any side that has none yet, and records the link on the target unmatched line and
	// on both matched lines.
	private <T extends DTOAbstractLedgerLine, H extends DTOAbstractLedgerLine> void processMatchingWith(
			List<T> originalLines, List<H> originalToBeMatched,
			List<? extends DTOUnmatchedReconcilatedLine> toBeMatched, DTOUnmatchedReconcilatedLine sourceLine) {
		// matchedWith is a comma-separated list of 1-based positions in the target unmatched list;
		// for "2,3" the targets are toBeMatched.get(1) and toBeMatched.get(2).
		List<String> indecis = StringUtils.csvLineToList(sourceLine.getMatchedWith());
		for (String num : indecis) {
			Integer matchTo = Integer.parseInt(num);
			// A number outside 1..size of the target list makes get throw, ending the whole
			// action.
			DTOUnmatchedReconcilatedLine tobeMatchedLine = toBeMatched.get(matchTo - 1);
			Integer sourceLineNum = sourceLine.getSourceLineNumber();
			T originalLine = null;
			// A source line number of -1 is treated as position 0 of the matched list.
			if (sourceLineNum == -1) {
				sourceLineNum = 0;
			}
			// When a position is present the existing matched line is used; otherwise a matched
			// line is built from the unmatched line, appended, and its new index is used instead.
			if (isNotEmptyOrNull(sourceLineNum)) {
				originalLine = originalLines.get(sourceLineNum);
			} else {
				originalLine = (T) createLine(sourceLine);
				originalLines.add(originalLine);
				sourceLineNum = originalLines.size() - 1;
			}
			// The same lookup-or-create step is repeated for the target side, which lives in the
			// other matched list.
			Integer originalTobeMatchedIndex = tobeMatchedLine.getSourceLineNumber();
			if (originalTobeMatchedIndex == -1) {
				originalTobeMatchedIndex = 0;
			}
			if (isEmptyOrNull(originalTobeMatchedIndex)) {
				DTOAbstractLedgerLine originaltoBeMatchedLine = createLine(tobeMatchedLine);
				originalToBeMatched.add((H) originaltoBeMatchedLine);
				originalTobeMatchedIndex = originalToBeMatched.size() - 1;
			}

			// The target unmatched line records the source's 0-based index, while the two matched
			// lines below record 1-based positions (index + 1), e.g. index 4 is stored as 5 on the
			// other matched line.
			tobeMatchedLine.addToMatchWith(sourceLineNum);
			originalLine.addToMatchWith(originalTobeMatchedIndex + 1);

			// Fetched by index after a possible append, so this is either the existing matched
			// line or the one just created.
			DTOAbstractLedgerLine originalToBeMatchedLine = originalToBeMatched.get(originalTobeMatchedIndex);
			originalToBeMatchedLine.addToMatchWith(sourceLineNum + 1);

		}
	}

	// Links a line with each line listed in its reverseOf, both taken from the same unmatched list
	// and both placed in the same matched list, and marks the partners as reversing lines.
	private <T extends DTOAbstractLedgerLine> void processReverseOf(
			List<? extends DTOUnmatchedReconcilatedLine> sourceLines, List<T> originalLines,
			DTOUnmatchedReconcilatedLine sourceLine) {
		List<String> indecis = StringUtils.csvLineToList(sourceLine.getReverseOf());
		for (String num : indecis) {
			Integer matchTo = Integer.parseInt(num);
			// reverseOf holds 1-based positions in the same list as the line itself; "1" refers to
			// sourceLines.get(0).
			DTOUnmatchedReconcilatedLine reverseLine = sourceLines.get(matchTo - 1);
			Integer sourceLineNum = sourceLine.getSourceLineNumber();
			T originalLine = null;
			if (sourceLineNum == -1) {
				sourceLineNum = 0;
			}
			if (isNotEmptyOrNull(sourceLineNum)) {
				originalLine = originalLines.get(sourceLineNum);
			} else {
				originalLine = (T) createLine(sourceLine);
				originalLines.add(originalLine);
				sourceLineNum = originalLines.size() - 1;
			}
			// The partner's matched position is resolved like the line's own: -1 maps to 0, and a
			// missing position makes a new matched line appended to the same list.
			Integer originalTobeMatchedIndex = reverseLine.getSourceLineNumber();
			if (originalTobeMatchedIndex == -1) {
				originalTobeMatchedIndex = 0;
			}
			T originalToBeMatchedLine = null;
			// Only the newly created line is kept here; the existing case is read back from the
			// list below.
			if (isEmptyOrNull(originalTobeMatchedIndex)) {
				originalToBeMatchedLine = (T) createLine(reverseLine);
				originalLines.add(originalToBeMatchedLine);
				originalTobeMatchedIndex = originalLines.size() - 1;
			}

			// Both the unmatched partner and its matched counterpart get fromReverse true, which
			// keeps later loop passes from reversing them again.
			reverseLine.addToReverse(sourceLineNum);
			reverseLine.setFromReverse(true);
			originalLine.addToReverse(originalTobeMatchedIndex + 1);
			// Reads the partner by index so the same code covers a freshly appended line and one
			// that already existed.
			originalToBeMatchedLine = originalLines.get(originalTobeMatchedIndex);
			originalToBeMatchedLine.setFromReverse(true);
			originalToBeMatchedLine.addToReverse(sourceLineNum + 1);
		}
	}

	// Removes every line that now carries a matchedWith or reverseOf value, leaving only lines
	// still unmatched.
	private void clearMatchedLines(List<? extends DTOUnmatchedReconcilatedLine> lines) {
		// Walks backwards so that removing by index never shifts lines not yet checked.
		for (int i = lines.size() - 1; i >= 0; i--) {
			if (isNotEmptyOrNull(lines.get(i).getMatchedWith()) || isNotEmptyOrNull(lines.get(i).getReverseOf())) {
				lines.remove(i);
			}
		}
	}

	// Builds a matched-grid line of the class that corresponds to the unmatched line's class and
	// copies its ledger fields.
	private DTOAbstractLedgerLine createLine(DTOUnmatchedReconcilatedLine sourceLine) {
		DTOAbstractLedgerLine result = null;
		// Only the system-line branches keep the source ledger line id, which updateLines later
		// uses to reload values from the ledger.
		if (sourceLine instanceof DTOBRCUnMatchedSystemLine) {
			result = new DTOBRCSystemLine();
			result.setSourceLedgerLine(sourceLine.getSourceLedgerLine());
		} else if (sourceLine instanceof DTOBRCUnMatchedBankLine) {
			result = new DTOBRCBankLine();
		} else if (sourceLine instanceof DTOSRCUnMatchedSubsidiaryLine) {
			result = new DTOBRCBankLine();
		} else if (sourceLine instanceof DTOSRCUnMatchedSystemLine) {
			result = new DTOSRCSystemLine();
			result.setSourceLedgerLine(sourceLine.getSourceLedgerLine());
		}

		// Amount, dimension and origin values are passed over as the objects the unmatched line
		// holds.
		result.setAccount(sourceLine.getAccount());
		result.setAnalysisSet(sourceLine.getAnalysisSet());
		result.setBranch(sourceLine.getBranch());
		result.setCredit(sourceLine.getCredit());
		result.setDebit(sourceLine.getDebit());
		result.setDepartment(sourceLine.getDepartment());
		result.setEntityDimension(sourceLine.getEntityDimension());
		result.setNarration(sourceLine.getNarration());
		result.setSector(sourceLine.getSector());
		result.setSubsidiary(sourceLine.getSubsidiary());
		result.setValueDate(sourceLine.getValueDate());
		result.setOriginDoc(sourceLine.getOriginDoc());
		return result;
	}

	// Returns no values; the annotation's fieldsToPrevalidate makes the client re-run the
	// prevalidators of the listed matchedWith and satisfiedValue cells whenever the direction flag
	// changes.
	@PostActor(value = "matchFromSubsidiaryLines", fieldsToPrevalidate = { "subsidiaryLines.matchedWith",
			"systemLines.matchedWith", "unmatchedSubsidiaryLines.matchedWith",
			"unmatchedSystemLines.matchedWith", "subsidiaryLines.matchedWith", "unmatchedSubsidiaryLines.matchedWith",
			"unmatchedSubsidiaryLines.satisfiedValue", "subsidiaryLines.satisfiedValue", "systemLines.satisfiedValue",
			"unmatchedSystemLines.satisfiedValue" })
	public ListOfGenericValues postMatchFromSubsidiaryLines(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	// Opposite of prevalidateSubsidiaryMatchedWith: system-side matching cells are editable only
	// when matching does not start from subsidiary lines, so exactly one side accepts input.
	@PreValidators({ @PreValidator(value = "systemLines.matchedWith", contextFields = { "matchFromSubsidiaryLines" }),
			@PreValidator(value = "systemLines.satisfiedValue", contextFields = { "matchFromSubsidiaryLines" }),
			@PreValidator(value = "unmatchedSystemLines.matchedWith", contextFields = { "matchFromSubsidiaryLines" }),
			@PreValidator(value = "unmatchedSystemLines.satisfiedValue", contextFields = {
					"matchFromSubsidiaryLines", }) })
	public WidgetState prevalidateSystemMatchedWith(ActionContext actionContext, Boolean matchFromBankLines) {
		if (isTrue(matchFromBankLines)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// Subsidiary-side matching cells are editable only when matching starts from subsidiary lines.
	@PreValidators({
			@PreValidator(value = "subsidiaryLines.matchedWith", contextFields = { "matchFromSubsidiaryLines" }),
			@PreValidator(value = "unmatchedSubsidiaryLines.matchedWith", contextFields = { "matchFromSubsidiaryLines" }),
			@PreValidator(value = "unmatchedSubsidiaryLines.satisfiedValue", contextFields = {
					"matchFromSubsidiaryLines", }),
			@PreValidator(value = "subsidiaryLines.satisfiedValue", contextFields = { "matchFromSubsidiaryLines" }) })
	public WidgetState prevalidateSubsidiaryMatchedWith(ActionContext actionContext,
			Boolean matchFromSubsidiaryLines) {
		if (isTrue(matchFromSubsidiaryLines)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// Locks carried-over flags, every ledger-sourced cell of the system grids and all
	// unSatisfiedValue cells, since these values come from the ledger or from matching rather than
	// user input.
	@PreValidators({ @PreValidator("subsidiaryLines.fromPrevDoc"), @PreValidator("systemLines.fromPrevDoc"),
			@PreValidator("systemLines.account"), @PreValidator("systemLines.valueDate"),
			@PreValidator("systemLines.analysisSet"), @PreValidator("systemLines.branch"),
			@PreValidator("systemLines.debit.localAmount"), @PreValidator("systemLines.credit.localAmount"),
			@PreValidator("systemLines.department"), @PreValidator("systemLines.entityDimension"),
			@PreValidator("systemLines.narration"), @PreValidator("systemLines.originDoc"),
			@PreValidator("systemLines.sector"), @PreValidator("systemLines.subsidiary"),
			@PreValidator("unmatchedSystemLines.account"), @PreValidator("unmatchedSystemLines.valueDate"),
			@PreValidator("unmatchedSystemLines.analysisSet"), @PreValidator("unmatchedSystemLines.branch"),
			@PreValidator("unmatchedSystemLines.debit.localAmount"),
			@PreValidator("unmatchedSystemLines.credit.localAmount"),
			@PreValidator("unmatchedSystemLines.department"), @PreValidator("unmatchedSystemLines.entityDimension"),
			@PreValidator("unmatchedSystemLines.narration"), @PreValidator("unmatchedSystemLines.originDoc"),
			@PreValidator("unmatchedSystemLines.sector"), @PreValidator("unmatchedSystemLines.subsidiary"),
			@PreValidator("unmatchedSubsidiaryLines.unSatisfiedValue"),
			@PreValidator("subsidiaryLines.unSatisfiedValue"), @PreValidator("systemLines.unSatisfiedValue"),
			@PreValidator("unmatchedSystemLines.unSatisfiedValue"), })
	public WidgetState prevalidateSystemLines(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// When the account, subsidiary or value date of a subsidiary-side line is edited, the line's
	// four dimensions are reset to the document's context dimensions.
	@PostActors({
			@PostActor("subsidiaryLines.account"), @PostActor("subsidiaryLines.subsidiary"),
			@PostActor("subsidiaryLines.valueDate"), @PostActor("unmatchedSubsidiaryLines.account"),
			@PostActor("unmatchedSubsidiaryLines.subsidiary"), @PostActor("unmatchedSubsidiaryLines.valueDate") })
	public ListOfGenericValues postLineUpdateDimensions(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// The grid name is the part of the field id before the first dot, e.g.
		// "unmatchedSubsidiaryLines.valueDate" gives "unmatchedSubsidiaryLines".
		String grid = actionContext.getFieldId().substring(0, actionContext.getFieldId().indexOf('.'));
		genericValues.addValue(grid + ".analysisSet", actionContext.getAnalysisSet());
		genericValues.addValue(grid + ".branch", actionContext.getBranch());
		genericValues.addValue(grid + ".department", actionContext.getDepartment());
		genericValues.addValue(grid + ".sector", actionContext.getSector());
		return genericValues;
	}

	// Bank statement import button; delegates to the shared import with the selected formula id
	// passed as the bank name.
	@GUIAction(id = "importBankLines", contextFields = { "attachment", "subsidiaryFormulaID", "importFromDate",
			"importToDate", "prevReconciliation" })
	public GUIActionResult importBankLines(ActionContext actionContext, FlatObject flatAttachment, String bankName,
			Date fromDate, Date toDate, EntityReferenceData prevDocumentRef) {
		return importSystemLines(actionContext, flatAttachment, bankName, fromDate, toDate, prevDocumentRef);
	}

	// Subsidiary statement import button; identical delegation to the bank variant.
	@GUIAction(id = "importSubsidiaryLines", contextFields = { "attachment", "subsidiaryFormulaID", "importFromDate",
			"importToDate", "prevReconciliation" })
	public GUIActionResult importSubSidaryLines(ActionContext actionContext, FlatObject flatAttachment,
			String bankName, Date fromDate, Date toDate, EntityReferenceData prevDocumentRef) {
		return importSystemLines(actionContext, flatAttachment, bankName, fromDate, toDate, prevDocumentRef);
	}

	// Copies the uploaded file to a temporary file, reads it row by row with a CSV or Excel
	// reader, lets the accounting service turn the raw rows into bank lines, and returns them
	// after any lines carried over from the previous reconciliation.
	public GUIActionResult importSystemLines(ActionContext actionContext, FlatObject flatAttachment, String bankName,
			Date fromDate, Date toDate, EntityReferenceData prevDocumentRef) {
		GUIActionResult result = new GUIActionResult();

		String entityType = actionContext.getEntityType();
		// A missing attachment or formula id stops the import with a message worded for the entity
		// type.
		if (isAnyEmptyOrNull(flatAttachment, bankName)) {
			return result.failure(areEqual(entityType, "BankReconciliation")
					? text("يجب اختيار ملف و اسم البنك", "Attachment and Bank name must be filled")
					: text("يجب اختيار ملف  و  الذمة", "Attachment and Subsidiary name must be filled"));
		}
		// The attachment field arrives as a flat object and must convert to DTOLargeData with
		// attachment info, otherwise the same message is returned.
		DTOLargeData data = (DTOLargeData) FlatObjectUtilies.toRealObject(flatAttachment,
				DTOLargeData.class.getName());
		if (data == null || data.getAttachmentInfo() == null) {
			return result.failure(areEqual(entityType, "BankReconciliation")
					? text("يجب اختيار ملف و اسم البنك", "Attachment and Bank name must be filled")
					: text("يجب اختيار ملف الذمة و  الذمة", "Attachment and Subsidiary name must be filled"));
		}

		AccountingUtilityWS utilityServiceClient = ServiceUtility
				.getUtilityServiceClient(AccountingUtilityWS.class, "accounting");
		DTOImportBRCBankLinesReq bankLinesReq = new DTOImportBRCBankLinesReq();
		bankLinesReq.setBankName(bankName);
		bankLinesReq.setEntityType(entityType);

		// Fetches the stored file content by its file id for this entity type.
		FileInfo fileInfo = ExportHelperImpl.getFile(data.getAttachmentInfo().getFileId(), entityType,
				data.getAttachmentInfo().isUpdated(), DownloadPurpose.DOWNLOAD);

		// The reader type is chosen from the uploaded file's extension.
		ImporterSupportedFormats format = ImporterSupportedFormats.typeOf(data.getAttachmentInfo().getFileName());
		ImportDataManager dataManager = null;
		try {
			// The temporary file is only used to learn the temp directory and is deleted right
			// away; the data is written to a separate file named from the file id and the uploaded
			// name.
			File file = File.createTempFile("nama", "tmp");
			// only the last path segment of the uploaded name is used, so the copy stays in the temp folder
			File renamedImportFile = new File(file.getParent(),
					data.getAttachmentInfo().getFileId() + "-" + new File(data.getAttachmentInfo().getFileName()).getName());
			file.delete();
			// try-with-resources closes both streams before a reader opens the copy.
			try (InputStream in = fileInfo.data.getInputStream();
					FileOutputStream fos = new FileOutputStream(renamedImportFile)) {
				IOUtils.copy(in, fos);
			}

			// csv and txt use the CSV reader, xls and xlsx the Excel reader; any other format
			// leaves dataManager null and leads to the corrupted-attachment failure below.
			switch (format) {
			case csv:
			case txt:
				dataManager = new CSVImportDataManager(renamedImportFile.getAbsolutePath());
				break;
			case xls:
			case xlsx:
				// Date parsing in Excel cells is turned off when the service reports that the
				// selected formula ignores date parsing.
				dataManager = ExcelImportDataManager.reader(renamedImportFile.getAbsolutePath());
				((ExcelImportDataManager) dataManager).setTryParsingDates(!(utilityServiceClient
						.doesBRCFormulaIgnoresDateParsing(new SendRequest(bankLinesReq)).getData()));
				break;
			default:
				break;
			}
			// The copy is deleted right after the reader is set up.
			renamedImportFile.delete();
		} catch (Exception e) {
			NaMaLogger.error(e);

		}

		List<DTOBRCStringLine> readedLines = new ArrayList<>();
		// A null reader here covers both an unsupported extension and an exception raised before
		// the reader was assigned.
		if (dataManager == null) {
			return result.failure(NaMaText.resource("AttachmentCorruptedOrExtensionIsIncorrect"));
		}
		// Rows are read until nextLine returns null, each wrapped unchanged as a string line for
		// the service to interpret.
		List<String> currentLine = dataManager.nextLine();
		while (notEmptyLine(currentLine)) {
			DTOBRCStringLine dtobrcStringLine = new DTOBRCStringLine();
			dtobrcStringLine.setLine(currentLine);
			readedLines.add(dtobrcStringLine);
			currentLine = dataManager.nextLine();
		}
		// Called once all rows are read.
		dataManager.finish();
		bankLinesReq.setBankStringLines(readedLines);
		bankLinesReq.setFromDate(fromDate);
		bankLinesReq.setToDate(toDate);

		// The service parses the raw rows with the bank name formula and the import date range.
		ListResult<DTOBRCBankLine> resultList = utilityServiceClient.importBRCBankLines(new SendRequest(bankLinesReq));
		if (resultList != null && resultList.getList() != null) {
			// A failed service result is returned as is; a null result or null list skips the grid
			// update and returns an empty result.
			if (!resultList.getResult().isSucceded()) {
				return result.failure(resultList.getResult());
			}
			// Lines carried over from the previous document come first, then the imported lines;
			// unmatched system lines are collected into a throwaway list and dropped.
			List<DTOBRCBankLine> bankLines = new ArrayList<>();
			if (areEqual(actionContext.getEntityType(), "BankReconciliation")) {
				addPrevouseDocUnmatchedLines(actionContext, prevDocumentRef, bankLines, new ArrayList<>());
			} else {
				addPrevouseDocUnmatchedLines(actionContext, prevDocumentRef, bankLines, new ArrayList<>());
			}
			bankLines.addAll(resultList.getList());

			result.addUpdatedValues("subsidiaryLines", FlatObjectUtilies.processCollection(bankLines, "subsidiaryLines"));
		}
		return result;
	}

	// Only null ends the read loop; a row with no cells still counts as a line.
	private boolean notEmptyLine(List<String> currentLine) {
		return currentLine != null;
	}

	// Copies the header from-date into the import from-date field so the import range follows the
	// collection range.
	@PostActor("fromDate")
	public ListOfGenericValues postFromDate(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue("importFromDate", actionContext.fieldValue());
		return listOfGenericValues;
	}

	// Copies the header to-date into the import to-date field.
	@PostActor("toDate")
	public ListOfGenericValues postToDate(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue("importToDate", actionContext.fieldValue());
		return listOfGenericValues;
	}

	// Limits the previous-reconciliation picker to documents with the same formula id that are not
	// edit-restricted, and further to the same account and bank account or subsidiary when those
	// are set.
	@SearcherContext(fieldId = "prevReconciliation", contextFields = { "account", "bankAccount", "subsidiaryFormulaID",
			"subsidiary" })
	public DTOCriteria filterReconciliations(ActionContext actionContext, EntityReferenceData account, EntityReferenceData bankAccount, String formulaID, EntityReferenceData subsidiary) {
		// Starts from a dummy expression so every condition can be added with and() regardless of
		// which ones apply.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (isNotEmptyOrNull(account)) {
			criteria = criteria.and().field("account").equal(account.getId());
		}
		// The formula id condition is always added; restrictEdit must be "false" or null, grouped
		// in brackets so the or stays inside.
		criteria = criteria.and().field("subsidiaryFormulaID").equal(formulaID).and().openBraket().field("restrictEdit")
				.equal(Boolean.FALSE.toString()).or().field("restrictEdit").isNull().closeBraket();
		// A bank document with a bank account filters on bankAccount; otherwise, including a bank
		// document without one, the subsidiary filter applies when a subsidiary is set.
		if (areEqual(actionContext.getEntityType(), "BankReconciliation") && isNotEmptyOrNull(bankAccount)) {
			criteria = criteria.and().field("bankAccount").equal(bankAccount.getId());
		} else if (isNotEmptyOrNull(subsidiary)) {
			criteria = criteria.and().field("subsidiary").equal(subsidiary.getId());

		}
		return criteria.build();
	}

	// Reloads the carried-over system lines from the ledger so their values match current
	// postings; the header account context field arrives as the bankAccount parameter.
	@GUIAction(id = "updateUnmatchedPrevLines", contextFields = { "systemLines", "reconciliationStep", "account", "collectSysLinesInLocal" })
	public GUIActionResult updateUnmatchedPrevLines(ActionContext actionContext, List<DTOBRCSystemLine> systemLines, String step, EntityReferenceData bankAccount, Boolean collectSysLinesInLocal) {
		GUIActionResult result = new GUIActionResult();
		if (areNotEqual(step, ReconciliationStep.CollectData)) {
			return result.failure(text("المرحلة يجب أن تكون تجميع البيانات", "Step must be Collect Data"));
		}
		// Same local or foreign choice as in Collect Data, so refreshed amounts use the same
		// columns as collected ones.
		CreditDebitFields fields = CreditDebitFields.foreign();
		if (isTrue(collectSysLinesInLocal)) {
			fields = CreditDebitFields.local();
		}
		// Only lines with fromPrevDoc true are refreshed; lines collected in this document are
		// left unchanged.
		List<DTOBRCSystemLine> prevouseDocLines = CollectionsUtility.filter(systemLines, new Filter<DTOBRCSystemLine>() {
			@Override
			public boolean include(DTOBRCSystemLine object) {
				return isTrue(object.getFromPrevDoc());
			}
		});
		// updateLines changes the filtered lines in place, and they are the same objects held in
		// systemLines, so the full grid returned below carries the refreshed values.
		updateLines(prevouseDocLines, bankAccount, fields);

		result.addUpdatedValues("systemLines", FlatObjectUtilies.processCollection(systemLines, "systemLines"));
		return result;
	}

	// Refreshes each line from the ledger line whose id it stores, then, when that ledger line
	// sits on an account other than bankAccount, replaces its values with the line of the same
	// origin document posted to bankAccount if one exists.
	public void updateLines(List<? extends DTOAbstractLedgerLine> systemLines, EntityReferenceData bankAccount,
			CreditDebitFields fields) {
		if (isEmptyOrNull(systemLines))
			return;
		// Lines without a source ledger line id cannot be reloaded and are left as they are.
		List<String> ledgerLinesIds = new ArrayList<>();
		for (DTOAbstractLedgerLine systemLine : systemLines) {
			if (isNotEmptyOrNull(systemLine.getSourceLedgerLine())) {
				ledgerLinesIds.add(systemLine.getSourceLedgerLine());
			}
		}
		// One query fetches every referenced ledger line; when it returns nothing no line is
		// touched.
		List<DTOTabularResult> tabularList = findLinesFromDatabase(ledgerLinesIds);
		if (isEmptyOrNull(tabularList))
			return;
		for (DTOAbstractLedgerLine systemLine : systemLines) {
			// Rows are matched back to lines by id; a line whose ledger row is no longer found is
			// skipped unchanged.
			DTOTabularResult dtoResult = tabularList.stream()
					.filter(e -> areEqual(e.get("id"), systemLine.getSourceLedgerLine())).findFirst().orElse(null);
			if (dtoResult == null)
				continue;
			updateLineValues(dtoResult, systemLine, fields);
			// Example: a carried-over line pointing to the expense side of a journal is swapped
			// for that journal's ledger line on the bank account.
			if (areNotEqual(systemLine.getAccount(), bankAccount)) {
				if (systemLine.getOriginDoc() != null) {
					// Looks up all ledger lines of the same origin document, one query per such
					// line.
					List<DTOTabularResult> ledgerFromDoc = findLinesFromDatabase(
							DTOCriteriaBuilder.create().field("originId").equal(systemLine.getOriginDoc().getId()));
					if (isNotEmptyOrNull(ledgerFromDoc)) {
						// The first row on bankAccount in the creationDate-ordered result wins;
						// with none, the first refresh stays.
						DTOTabularResult sourceLine = ledgerFromDoc.stream()
								.filter(e -> areEqual(e.get("account"), bankAccount)).findFirst().orElse(null);
						if (sourceLine != null) {
							updateLineValues(sourceLine, systemLine, fields);
						}
					}
				}
			}
		}
	}

	// Looks up ledger lines by a list of ids.
	private List<DTOTabularResult> findLinesFromDatabase(List<String> ledgerLinesIds) {
		return findLinesFromDatabase(DTOCriteriaBuilder.create().field("id").in(ledgerLinesIds));
	}

	private List<DTOTabularResult> findLinesFromDatabase(DTOExpressionBuilder criteria) {
		// Both local and foreign amount columns are fetched so updateLineValues finds its keys in
		// either mode.
		List<String> columnsToget = Arrays.asList("id", "account", "analysisSet", "branch", "credit.localAmount",
				"debit.localAmount", "credit.value.amount", "debit.value.amount", "department", "entityDimension",
				"narration", "sector", "subsidiary", "valueDate", "originType", "originId", "originCode");
		// Results are ordered by creationDate, which decides which row the origin-document lookup
		// in updateLines finds first.
		List<DTOTabularResult> retList = ServiceUtility.searchFor("accounting", DTOLedgerTransLine.class.getName(),
				columnsToget, criteria.build(), -1, "creationDate");
		return retList;
	}

	// Opens a new journal entry in a popup, prefilled from the unmatched subsidiary line selected
	// in the grid.
	@GUIAction(id = "createJournalEntry", contextFields = { "reconciliationStep",
			"____SELECTED_LINE___unmatchedSubsidiaryLines", "bankAccount", "account",
			"unmatchedSubsidiaryLines" })
	public GUIActionResult createJournalEntry(ActionContext actionContext, String step, FlatObject selectedLine,
			EntityReferenceData bankAcc, EntityReferenceData account, List allDetails) {
		GUIActionResult result = new GUIActionResult();

		if (areNotEqual(step, ReconciliationStep.Reconciliation)) {
			return result.failure(translatedText("You must be in reconcilation step"));
		}
		// With no selected line, or one whose id is not found among the grid's lines, the action
		// returns an empty result and opens nothing.
		String id = "";
		if (isNotEmptyOrNull(selectedLine)) {
			id = selectedLine.getFieldValue_Str("id");
			// The selected row carries only flat values, so its id is used to find the full line
			// object in the grid list.
			DTOUnmatchedReconcilatedLine line = (DTOUnmatchedReconcilatedLine) HasIDUtil.find(id,
					allDetails);
			if (isNotEmptyOrNull(line)) {
				DTOTransactionMoney credit = line.getCredit();
				DTOTransactionMoney debit = line.getDebit();
				JournalEntryWS webservice = (JournalEntryWS) ServiceUtility.getServiceClient("JournalEntry");
				// A new entry is created through the journal entry service so it starts with that
				// service's defaults.
				DTOJournalEntry journalEntry = webservice.createNew(new CreateNewRequest("JournalEntry")).getData();

				// Fiscal year and period are computed for the legal entity at the line's value
				// date.
				CalcFiscalPeriodAndYearRequest request = new CalcFiscalPeriodAndYearRequest(actionContext.getLegalEntity(), line.getValueDate());
				CoreUtilitiesWS coreUtilitiesWS = ServiceUtility.getServiceClient(CoreUtilitiesWS.class);

				GetResult<CalculatedFiscalYearAndPeriod> fiscalPeriodAndYear = coreUtilitiesWS.calcaulateFiscalPeriodAndYear(request);
				EntityReferenceData fiscalPeriod = fiscalPeriodAndYear.getData().getFiscalPeriod();
				EntityReferenceData fiscalYear = fiscalPeriodAndYear.getData().getFiscalYear();


				journalEntry.setFiscalYear(fiscalYear);
				journalEntry.setFiscalPeriod(fiscalPeriod);
				journalEntry.setValueDate(line.getValueDate());
				DTOJournalEntryLine entryLine = new DTOJournalEntryLine();
				entryLine.setAccount(line.getAccount());
				// The entry gets one line: the unmatched line's account, the bank account as
				// subsidiary, and the same credit and debit money objects as the unmatched line.
				entryLine.setSubsidiary(bankAcc);
				journalEntry.getLines().add(entryLine);
				entryLine.setCredit(credit);
				entryLine.setDebit(debit);
				// The entry is not saved here; it is returned as a new record shown in a popup.
				return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(journalEntry));
			}
		}
		// Reached only when no line was selected or found; returns an empty result with no
		// changes.
		return result;
	}

	// Recomputes the header totals of debit and credit for each of the four grids and the total
	// difference of the subsidiary grid.
	@GUIAction(id = "calcTotals", contextFields = { "systemLines", "subsidiaryLines", "unmatchedSystemLines",
			"unmatchedSubsidiaryLines" })
	public GUIActionResult calcTotals(ActionContext actionContext, List<DTOBRCSystemLine> systemLines,
			List<DTOBRCBankLine> subsidiaryLines, List<DTOBRCUnMatchedSystemLine> unmatchedSystemLines,
			List<DTOBRCUnMatchedBankLine> unmatchedSubsidiaryLines) {
		GUIActionResult result = new GUIActionResult();
		// Amounts are local amounts; a missing money object or amount counts as zero, so debits of
		// 100, missing and 50 give 150.
		Function<DTOAbstractLedgerLine, BigDecimal> debit = l -> l.getDebit() == null ? BigDecimal.ZERO
				: ObjectChecker.toZeroIfNull(l.getDebit().getLocalAmount());
		Function<DTOAbstractLedgerLine, BigDecimal> credit = l -> l.getCredit() == null ? BigDecimal.ZERO
				: ObjectChecker.toZeroIfNull(l.getCredit().getLocalAmount());
		// Difference totals use the same zero-for-missing rule.
		Function<DTOAbstractLedgerLine, BigDecimal> diff = l -> ObjectChecker.toZeroIfNull(l.getDifference());

		updateTotals("systemTotalDebit", systemLines, result, debit);
		updateTotals("systemTotalCredit", systemLines, result, credit);
		updateTotals("subsidiaryTotalDebit", subsidiaryLines, result, debit);
		updateTotals("subsidiaryTotalCredit", subsidiaryLines, result, credit);
		updateTotals("unmatchedSysTotalDebit", unmatchedSystemLines, result, debit);
		updateTotals("unmatchedSysTotalCredit", unmatchedSystemLines, result, credit);
		updateTotals("unmatchedSubsidTotalDebit", unmatchedSubsidiaryLines, result, debit);
		updateTotals("unmatchedSubsidTotalCredit", unmatchedSubsidiaryLines, result, credit);
		// Only the subsidiary grid's differences are summed into totalDiff.
		updateTotals("totalDiff", subsidiaryLines, result, diff);
		return result;
	}

	// Sums the fetched value of every line into the given header field.
	private void updateTotals(String fieldId, List<? extends DTOAbstractLedgerLine> lines, GUIActionResult result,
			Function<DTOAbstractLedgerLine, BigDecimal> valueFetcher) {
		// Starts from zero, so an empty grid sets the total to zero rather than leaving it
		// unchanged.
		result.addUpdatedValues(fieldId,
				lines.stream().map(valueFetcher).reduce(BigDecimal.ZERO, BigDecimal::add));
	}

}
