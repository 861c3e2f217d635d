/*
 * Handles the user-interface actions for the TaxAuthoritySubmissionDoc entity type, passing almost
 * all of the work to a BasicUtilityWS client fetched on each call and turning the reply into a
 * GUIActionResult. The form's toSubmitLines grid is the state these handlers share. Collecting
 * merges lines found by the server into that grid. The select-all actions set its selectedLine
 * column, and the export and recalculate actions require at least one selected line. The document
 * searcher and the document post actor build the same collect request as the collect action, so
 * their filters stay alike. Changing value dates rewrites each linked document and then saves the
 * submission document again, all under a tracked task that can be killed.
 */
package com.alrito.basic.postactions;

import static com.alrito.common.layout.edit.NaMaText.text;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.equalsPredicate;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyObj;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotNullObj;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;

import com.alrito.common.ResultDTO;
import com.alrito.common.SequentialUUID;
import com.alrito.common.TaskTracker;
import com.alrito.common.constants.Language;
import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.DTOGUITask;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.EInvoiceCollectDocsRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GenericGUIActions;
import com.alrito.erp.gui.utils.TempFilesUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTOTaxAuthoritySubmissionLine;
import com.alrito.modules.commonbasic.contracts.details.GeneratedDTOTaxAuthoritySubmissionLine;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxAuthoritySubmissionDoc;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPayerConfiguration;
import com.alrito.modules.commonbasic.enums.TaxAuthorityEntityStatusType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The class has no fields, so each handler is stateless and builds its own service client and
 * request on every call.
 */
@ActionsClass(entityTypes = { "TaxAuthoritySubmissionDoc" })
public class TaxAuthoritySubmissionDocPostActions {

	// The context fields are listed in the same order as the parameters that follow the context. A
	// new filter therefore goes into both lists at the same position.
	@GUIAction(id = "collectTaxAuthDocs", contextFields = { "toSubmitLines", "minDateToCollectDocs",
			"maxDateToCollectDocs", "minCreationDateTimeToCollectDocs", "maxCreationDateTimeToCollectDocs",
			"collectFromDoc", "collectToDoc", "taxConfiguration", "collectOnlyEntityType", "fromLegalEntity",
			"toLegalEntity", "fromBranch", "toBranch", "fromDepartment", "toDepartment", "fromSector", "toSector",
			"fromAnalysisSet", "toAnalysisSet", "maxNumberOfLinesWhenCollectTaxAuthDocs",

	})
	public GUIActionResult collectTaxAuthorityDocuments(ActionContext context,
			List<DTOTaxAuthoritySubmissionLine> allLines, Date minDate, Date maxDate, Date minCreationDateTime,
			Date maxCreationDateTime, EntityReferenceData collectFromDoc, EntityReferenceData collectToDoc,
			EntityReferenceData taxConfiguration, String collectOnlyEntityType, EntityReferenceData fromLegalEntity,
			EntityReferenceData toLegalEntity, EntityReferenceData fromBranch, EntityReferenceData toBranch,
			EntityReferenceData fromDepartment, EntityReferenceData toDepartment, EntityReferenceData fromSector, EntityReferenceData toSector,
			EntityReferenceData fromAnalysisSet, EntityReferenceData toAnalysisSet, Integer maxNumberOfLinesWhenCollectTaxAuthDocs) {
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);

		// The request carries the user's from/to ranges and date windows as given, including
		// nulls.
		EInvoiceCollectDocsRequest request = new EInvoiceCollectDocsRequest();
		request.setMinDateToCollectDoc(minDate);
		request.setMaxDateToCollectDoc(maxDate);
		request.setMinCreationDateTimeToCollectDoc(minCreationDateTime);
		request.setMaxCreationDateTimeToCollectDoc(maxCreationDateTime);
		request.setCollectFromDoc(collectFromDoc);
		// The current legal entity, branch, sector, department and analysis set are read from the
		// action context and sent apart from the from/to ranges typed on the form.
		request.setLegalEntity(context.getLegalEntity());
		request.setBranch(context.getBranch());
		request.setSector(context.getSector());
		request.setDepartment(context.getDepartment());
		request.setAnalysisSet(context.getAnalysisSet());
		request.setCollectToDoc(collectToDoc);
		request.setTaxPayerConfig(taxConfiguration);
		request.setFilteredType(collectOnlyEntityType);
		request.setFromLegalEntity(fromLegalEntity);
		request.setToLegalEntity(toLegalEntity);
		request.setFromBranch(fromBranch);
		request.setToBranch(toBranch);
		request.setFromDepartment(fromDepartment);
		request.setToDepartment(toDepartment);
		request.setFromSector(fromSector);
		request.setToSector(toSector);
		request.setFromAnalysisSet(fromAnalysisSet);
		request.setToAnalysisSet(toAnalysisSet);
		request.setMaxNumberOfLinesWhenCollectTaxAuthDocs(maxNumberOfLinesWhenCollectTaxAuthDocs);
		// The server's candidate lines are read through getList. The lines already in the grid are
		// not sent with the request.
		var lines = ws.collectTaxAuthorityDocs(new SendRequest(request)).getList();

		// A server line is skipped when any line already in allLines has the same document.
		// Because accepted lines are added to allLines, repeats inside the server reply are also
		// dropped. Example: the grid holds A and B, and the server returns B, C and C. Only the
		// first C is added, giving A, B, C. Existing lines keep their own values, such as
		// selection and status.
		for (DTOTaxAuthoritySubmissionLine line : lines) {
			boolean equalDocument = allLines.stream().anyMatch(equalsPredicate(line.getDocument(),
					GeneratedDTOTaxAuthoritySubmissionLine::getDocument));
			if (equalDocument) {
				continue;
			}

			allLines.add(line);
	
		}


		// The filter runs after the merge, so lines without a document are removed whether they
		// came from the grid or from the server.
		allLines.removeIf(line -> isEmptyOrNull(line.getDocument()));
		// The lines are ordered by value date using natural ordering. A line whose value date is
		// null makes this comparator throw a NullPointerException.
		allLines.sort(Comparator.comparing(GeneratedDTOTaxAuthoritySubmissionLine::getValueDate));

		GUIActionResult result = new GUIActionResult();
		// The whole merged list is flattened and sent back as the new value of toSubmitLines, so
		// the grid is replaced rather than appended to.
		return result.addUpdatedValues("toSubmitLines", FlatObjectUtilies.processCollection(allLines, "toSubmitLines"));
	}

	// This export and the three after it share one guard: an empty or null line list, or a missing
	// entity id, returns pleaseSelectRows. So does a grid where no line is selected. Only the
	// entity id is then sent to the server, not the lines.
	@GUIAction(id = "exportCurrentEInvoiceDataForSelectedLines", mustBeSaved = true, contextFields = "toSubmitLines")
	public GUIActionResult exportCurrentEInvoiceDataForSelectedLines(ActionContext context,
			List<DTOTaxAuthoritySubmissionLine> lines) {
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		if (isAnyEmptyOrNull(lines, context.getEntityId()))
			return GUIActionResult.pleaseSelectRows();
		if (areThereNoSelectedLines(lines))
			return GUIActionResult.pleaseSelectRows();

		DTOLargeData largeData = ws
				.exportCurrentEInvoiceDataForSelectedLinesFromTaxAuthSubmissionDoc(new SendRequest(context.getEntityId()))
				.getData();
		// The file is registered for a single download before the link is built. The returned
		// internal URL then points at that prepared file.
		TempFilesUtils.prepareOneTimeDownload(largeData);
		// The link is built from the attachment's file id and info. This export also passes the
		// context entity type, while the other three exports pass null.
		return new GUIActionResult().internalUrl(PlaceTokens.linkToFile(largeData.getAttachmentInfo().getFileId(),
				largeData.getAttachmentInfo(), context.getEntityType()));
	}

	// The checks are the same as the current e-invoice export, but the server call asks for the
	// data that was last sent.
	@GUIAction(id = "exportLastSentDataForSelectedLines", mustBeSaved = true, contextFields = "toSubmitLines")
	public GUIActionResult exportLastSentDataForSelectedLines(ActionContext context,
			List<DTOTaxAuthoritySubmissionLine> lines) {
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		if (isAnyEmptyOrNull(lines, context.getEntityId()))
			return GUIActionResult.pleaseSelectRows();
		if (areThereNoSelectedLines(lines))
			return GUIActionResult.pleaseSelectRows();

		DTOLargeData largeData = ws
				.exportLastSentDataForSelectedLinesFromTaxAuthSubmissionDoc(new SendRequest(context.getEntityId()))
				.getData();
		TempFilesUtils.prepareOneTimeDownload(largeData);
		return new GUIActionResult().internalUrl(
				PlaceTokens.linkToFile(largeData.getAttachmentInfo().getFileId(), largeData.getAttachmentInfo(), null));
	}

	// The checks are the same, but the server call asks for the cleared or sent XML of the saved
	// document.
	@GUIAction(id = "exportClearedOrSentXmlForSelectedLines", mustBeSaved = true, contextFields = "toSubmitLines")
	public GUIActionResult exportClearedOrSentXmlForSelectedLines(ActionContext context,
			List<DTOTaxAuthoritySubmissionLine> lines) {
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		if (isAnyEmptyOrNull(lines, context.getEntityId()))
			return GUIActionResult.pleaseSelectRows();
		if (areThereNoSelectedLines(lines))
			return GUIActionResult.pleaseSelectRows();

		DTOLargeData largeData = ws
				.exportClearedOrSentXmlForSelectedLinesFromTaxAuthSubmissionDoc(new SendRequest(context.getEntityId()))
				.getData();
		TempFilesUtils.prepareOneTimeDownload(largeData);
		return new GUIActionResult().internalUrl(
				PlaceTokens.linkToFile(largeData.getAttachmentInfo().getFileId(), largeData.getAttachmentInfo(), null));
	}

	// The checks are the same, but the server call asks for the current XML of the saved document.
	@GUIAction(id = "exportCurrentXmlForSelectedLines", mustBeSaved = true, contextFields = "toSubmitLines")
	public GUIActionResult exportCurrentXmlForSelectedLines(ActionContext context,
			List<DTOTaxAuthoritySubmissionLine> lines) {
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		if (isAnyEmptyOrNull(lines, context.getEntityId()))
			return GUIActionResult.pleaseSelectRows();

		if (areThereNoSelectedLines(lines))
			return GUIActionResult.pleaseSelectRows();

		DTOLargeData largeData = ws
				.exportCurrentXmlForSelectedLinesFromTaxAuthSubmissionDoc(new SendRequest(context.getEntityId()))
				.getData();
		TempFilesUtils.prepareOneTimeDownload(largeData);
		return new GUIActionResult().internalUrl(
				PlaceTokens.linkToFile(largeData.getAttachmentInfo().getFileId(), largeData.getAttachmentInfo(), null));
	}

	// This passes the same selection guard as the exports, but it creates no file. The server
	// call's reply is ignored, and success is returned unless the call throws.
	@GUIAction(id = "recalculateEInvoiceJsonForSelectedLines", mustBeSaved = true, contextFields = "toSubmitLines")
	public GUIActionResult recalculateEInvoiceJsonForSelectedLines(ActionContext context,
			List<DTOTaxAuthoritySubmissionLine> lines) {
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		if (isAnyEmptyOrNull(lines, context.getEntityId()))
			return GUIActionResult.pleaseSelectRows();
		if (areThereNoSelectedLines(lines))
			return GUIActionResult.pleaseSelectRows();

		ws.recalculateEInvoiceJsonForSelectedLinesFromTaxAuthSubmissionDoc(new SendRequest(context.getEntityId()));
		return GUIActionResult.success();
	}

	// Returns true when no line has selectedLine equal to true, so a null flag counts as not
	// selected. An empty list also gives true, because noneMatch holds on an empty stream.
	public static boolean areThereNoSelectedLines(List<DTOTaxAuthoritySubmissionLine> lines) {
		return lines.stream().noneMatch(l -> isTrue(l.getSelectedLine()));
	}

	// This is a list-view action: entityIdOrSelectedIds picks between the open record's id and the
	// ids selected in the list. The service reply is not inspected.
	@GUIAction(id = "recalculateEInvoiceJson", mustBeSaved = true, contextFields = "listViewSelectedIds")
	public GUIActionResult recalculateEInvoiceJson(ActionContext context, List<String> ids) {
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ids = context.entityIdOrSelectedIds(ids);
		ws.recalculateEInvoiceJsonFromTaxAuthSubmissionDoc(new SendListRequest(ids));
		return GUIActionResult.success();
	}

	@GUIAction(id = "selectAll")
	public GUIActionResult selectAll(ActionContext context) {
		// The dotted path sets selectedLine on every row of the grid at once, with no server call.
		return GUIActionResult.success().addUpdatedValues("toSubmitLines.selectedLine", true);
	}

	@GUIAction(id = "deselectAll")
	public GUIActionResult deselectAll(ActionContext context) {
		// This mirrors selectAll with false, clearing the flag on every row.
		return GUIActionResult.success().addUpdatedValues("toSubmitLines.selectedLine", false);
	}

	@GUIAction(id = "sendSelectedLines", mustBeSaved = true)
	public GUIActionResult sendSelectedLines(ActionContext context) {
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// Only the saved entity id is sent, which is why the action is marked mustBeSaved.
		ResultDTO result = ws.sendTaxAuthDocs(new SendRequest(context.getEntityId())).getData();
		// A failed result is thrown whole as a NaMaServiceExcepption, so its messages reach the
		// user through the exception path.
		if (result.isFailed()) {
			throw new NaMaServiceExcepption(result);
		}
		if (result.isWarning()) {
			// Each leaf warning's message is translated twice, once into Arabic and once into
			// English, and each set is joined with newlines. Example: two warnings give two lines
			// in each language. The joined text is shown as a success message, followed by a
			// refresh.
			var warnings = NaMaError.createErrorsForLeafResults(result);
			String ar = warnings.stream().map(NaMaError::getMessage)
					.map(m -> TranslationUtil.translate(m, Language.Arabic)).collect(Collectors.joining("\n"));
			String en = warnings.stream().map(NaMaError::getMessage)
					.map(m -> TranslationUtil.translate(m, Language.English)).collect(Collectors.joining("\n"));
			return new GUIActionResult().success(text(ar, en)).refresh();
		}
		// With no failure and no warning, the form is only refreshed and no message is shown.
		return new GUIActionResult().refresh();
	}

	@GUIAction(id = "sendNotSentDocuments", mustBeSaved = true, contextFields = "listViewSelectedIds")
	public GUIActionResult sendNotSentDocuments(ActionContext context, List<String> selectedDocs) {
		// A null or empty selection becomes an empty list before entityIdOrSelectedIds is called,
		// so that call always gets a non-null list.
		selectedDocs = getFirstNotEmptyObj(selectedDocs, new ArrayList<>());
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		selectedDocs = context.entityIdOrSelectedIds(selectedDocs);
		// The handling of failures and warnings below matches sendSelectedLines line for line.
		ResultDTO result = ws.sendNotSentTaxAuthDocuments(new SendListRequest(selectedDocs)).getData();
		if (result.isFailed()) {
			throw new NaMaServiceExcepption(result);
		}
		if (result.isWarning()) {
			var warnings = NaMaError.createErrorsForLeafResults(result);
			String ar = warnings.stream().map(NaMaError::getMessage)
					.map(m -> TranslationUtil.translate(m, Language.Arabic)).collect(Collectors.joining("\n"));
			String en = warnings.stream().map(NaMaError::getMessage)
					.map(m -> TranslationUtil.translate(m, Language.English)).collect(Collectors.joining("\n"));
			return new GUIActionResult().success(text(ar, en)).refresh();
		}
		return new GUIActionResult().refresh();
	}

	@GUIAction(id = "validateTaxAuthDocs", contextFields = { "taxConfiguration", "toSubmitLines" })
	public GUIActionResult validateTaxAuthDocs(ActionContext context, EntityReferenceData headerConfig,
			List<DTOTaxAuthoritySubmissionLine> lines) {
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// Each line without its own tax configuration takes the header's. The lines are changed in
		// place before they are sent. Lines that already have a configuration keep it.
		for (DTOTaxAuthoritySubmissionLine line : lines) {
			line.setTaxConfiguration(getFirstNotNullObj(line.getTaxConfiguration(), headerConfig));
		}
		// The validation reply is not read. The action reports success unless the call throws.
		ws.validateTaxAuthorityDocs(new SendListRequest(lines));
		return GUIActionResult.success();
	}

	@GUIAction(id = "previewTaxAuthDocsBeforeSent")
	public GUIActionResult previewTaxAuthDocsBeforeSent(ActionContext context) {
		// The entity id is appended as the taxSubmitDocId parameter. A record that has not been
		// saved yet sends whatever getEntityId returns.
		return GUIActionResult.create().internalUrl("$$%%OpenInNewWindow%^^&#taxAuthRender?taxSubmitDocId="
				+ context.getEntityId());
	}

	// Each listed grid column is given WidgetState.Disabled by the method below, so users cannot
	// edit these columns directly.
	@PreValidators({
			@PreValidator("toSubmitLines.taxAuthErrors"),
			@PreValidator("toSubmitLines.taxAuthEntityStatusType"),
			@PreValidator("toSubmitLines.submissionUUID"),
			@PreValidator("toSubmitLines.temporaryId"),
			@PreValidator("toSubmitLines.statusInTaxAuthority"),
			@PreValidator("toSubmitLines.receiver"),
			@PreValidator("toSubmitLines.totalPrice"),
			@PreValidator("toSubmitLines.totalTaxValue"),
			@PreValidator("toSubmitLines.netValue"),
			@PreValidator("toSubmitLines.finalNetValue"),
			@PreValidator("toSubmitLines.taxAuthUUID"),

	})
	public WidgetState prevalidateTaxFields(ActionContext context) {
		return WidgetState.Disabled;
	}

	@GUIAction(id = "checkDocsStatus", contextFields = { "toSubmitLines" })
	public GUIActionResult checkDocumentsResult(ActionContext context, List<DTOTaxAuthoritySubmissionLine> lines) {
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// Lines whose status is NotSent are left out of the status check. All other lines, with
		// their current grid values, are sent as one list.
		ResultDTO data = ws.checkDocumentsStatus(new SendListRequest(lines.stream()
				.filter(l -> areNotEqual(l.getTaxAuthEntityStatusType(), TaxAuthorityEntityStatusType.NotSent))
				.collect(Collectors.toList()))).getData();
		// A null reply is treated as success. Only a non-null result that did not succeed is
		// returned as a failure.
		if (data != null) {
			if (!data.isSucceded()) {
				return GUIActionResult.create().failure(data);
			}
		}
		return GUIActionResult.success().refresh();

	}
	
	
	@GUIAction(id = "SignDocuments", mustBeSaved = true)
	public GUIActionResult SignDocuments(ActionContext actionContext) {
		return GUIActionResult.success();

	}
	
	@GUIAction(id = "SignSelectedDocuments", mustBeSaved = true)
	public GUIActionResult signSelectedDocuments(ActionContext actionContext) {
		return GUIActionResult.success();
	}
	
	// This restricts which records the document column's searcher offers. The context fields again
	// line up in order with the parameters after the context, starting with the line's own tax
	// configuration and then the header's.
	@SearcherContext(fieldId = "toSubmitLines.document", contextFields = { "toSubmitLines.taxConfiguration",
			"taxConfiguration", "minDateToCollectDocs", "maxDateToCollectDocs", "minCreationDateTimeToCollectDocs",
			"maxCreationDateTimeToCollectDocs", "collectFromDoc", "collectToDoc", "collectOnlyEntityType", "fromLegalEntity", 
			"toLegalEntity", "fromBranch", "toBranch", "fromDepartment", "toDepartment", "fromSector", "toSector",
			"fromAnalysisSet", "toAnalysisSet"})
	public DTOCriteria filterEInvoices(ActionContext context, EntityReferenceData taxConfig,
			EntityReferenceData headerTaxConfig, Date minDate, Date maxDate,
			Date minCreationDateTime, Date maxCreationDateTime, EntityReferenceData collectFromDoc,
			EntityReferenceData collectToDoc, String collectOnlyEntityType,
			EntityReferenceData fromLegalEntity, EntityReferenceData toLegalEntity,
			EntityReferenceData fromBranch, EntityReferenceData toBranch,
			EntityReferenceData fromDepartment, EntityReferenceData toDepartment,
			EntityReferenceData fromSector, EntityReferenceData toSector,
			EntityReferenceData fromAnalysisSet, EntityReferenceData toAnalysisSet) {
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		EInvoiceCollectDocsRequest request = new EInvoiceCollectDocsRequest();
		// The row's tax configuration wins over the header's when it is not empty. Example: a row
		// with no configuration falls back to the header configuration.
		request.setTaxPayerConfig(getFirstNotEmptyObj(taxConfig, headerTaxConfig));

		request.setFilteredType(
				getFirstNotEmptyObj(context.getFilteredTypeForSearcherContext(), collectOnlyEntityType));
		request.setMinDateToCollectDoc(minDate);
		request.setMaxDateToCollectDoc(maxDate);
		request.setMinCreationDateTimeToCollectDoc(minCreationDateTime);
		request.setMaxCreationDateTimeToCollectDoc(maxCreationDateTime);
		request.setCollectFromDoc(collectFromDoc);
		request.setCollectToDoc(collectToDoc);
		request.setFromLegalEntity(fromLegalEntity);
		request.setToLegalEntity(toLegalEntity);
		request.setFromBranch(fromBranch);
		request.setToBranch(toBranch);
		request.setFromDepartment(fromDepartment);
		request.setToDepartment(toDepartment);
		request.setFromSector(fromSector);
		request.setToSector(toSector);
		request.setFromAnalysisSet(fromAnalysisSet);
		request.setToAnalysisSet(toAnalysisSet);
		List<String> list = ws.applicableEInvoiceDocIds(new SendRequest(request)).getList();
		if (isEmptyOrNull(list)) {
			// a fresh id that matches no record, so the searcher shows nothing
			list = new ArrayList<>();
			list.add(SequentialUUID.guiUUID());
		}
		// The searcher is limited to an "id in list" criterion, so every other filter is applied
		// on the server when it computes the list.
		return DTOCriteriaBuilder.create().field("id").in(list).build();
	}

	// When a document is picked in a grid row, that one document is collected by using it as both
	// the from and the to bound.
	@PostActor("toSubmitLines.document")
	public ListOfGenericValues postDocument(ActionContext context) {
		var values = new ListOfGenericValues();
		// An empty selection returns an empty value list, so the row's other columns are left as
		// they are.
		if (isEmptyOrNull(context.fieldValue()))
			return values;
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);

		EInvoiceCollectDocsRequest request = new EInvoiceCollectDocsRequest();
		request.setCollectFromDoc(context.fieldValue());
		request.setCollectToDoc(context.fieldValue());

		var lines = ws.collectTaxAuthorityDocs(new SendRequest(request)).getList();
		// Only the first collected line is used. When the server returns nothing, the row is left
		// unchanged.
		DTOTaxAuthoritySubmissionLine line = CollectionsUtility.getFirst(lines);

		if (line == null)
			return values;
		// Each field is written back to the same row under its toSubmitLines path. This includes
		// the document itself, which may be replaced by the server's reference.
		values.addValue("toSubmitLines.valueDate", line.getValueDate());
		values.addValue("toSubmitLines.totalDiscount", line.getTotalDiscount());
		values.addValue("toSubmitLines.netValue", line.getNetValue());
		values.addValue("toSubmitLines.totalPrice", line.getTotalPrice());
		values.addValue("toSubmitLines.totalTax1Value", line.getTotalTax1Value());
		values.addValue("toSubmitLines.totalTax2Value", line.getTotalTax2Value());
		values.addValue("toSubmitLines.totalTaxValue", line.getTotalTaxValue());
		values.addValue("toSubmitLines.finalNetValue", line.getFinalNetValue());
		values.addValue("toSubmitLines.document", line.getDocument());
		values.addValue("toSubmitLines.receiver", line.getReceiver());
		values.addValue("toSubmitLines.taxAuthErrors", line.getTaxAuthErrors());
		values.addValue("toSubmitLines.taxAuthEntityStatusType", line.getTaxAuthEntityStatusType());
		values.addValue("toSubmitLines.taxConfiguration", line.getTaxConfiguration());
		values.addValue("toSubmitLines.namaStyle", line.getNamaStyle());
		values.addValue("toSubmitLines.statusInTaxAuthority", line.getStatusInTaxAuthority());
		values.addValue("toSubmitLines.submissionUUID", line.getSubmissionUUID());
		values.addValue("toSubmitLines.taxAuthUUID", line.getTaxAuthUUID());
		values.addValue("toSubmitLines.temporaryId", line.getTemporaryId());
		values.addValue("toSubmitLines.submissionUUIDURL", line.getSubmissionUUIDURL());
		values.addValue("toSubmitLines.taxAuthUUIDURL", line.getTaxAuthUUIDURL());
		values.addValue("toSubmitLines.temporaryIdURL", line.getTemporaryIdURL());
		return values;
	}
	
	// The user is asked for a UUID or submission id and a tax payer configuration before the
	// handler runs.
	@GUIAction(id = "linkEInvoiceWithNamaInvoice", mustBeSaved = true, questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "uuidOrSubmissionId", calculated = false, enabled = true),
			@GuiField(id = "taxConfiguration", calculated = false, enabled = true, type = FieldType.Reference, referenceEntityType = "TaxPayerConfiguration")
	}), questions = { "uuidOrSubmissionId", "taxConfiguration" })
	public GUIActionResult linkEInvoiceWithNamaInvoice(ActionContext context, String uuidOrSubmissionId, EntityReferenceData configRef) {
		// An empty identifier ends the action quietly with success and makes no server call.
		if (isEmptyOrNull(uuidOrSubmissionId))
			return GUIActionResult.success();
		
		// The configuration record is loaded from the chosen reference. A missing reference or
		// record gives the bilingual failure below.
		DTOTaxPayerConfiguration config = ActionContextUtils.getReference(context, configRef);
		if (config == null)
			return GUIActionResult.create().failure(text("إعدادات مصلة الضرائب مطلوبة", "Tax Payer Configuration is required"));
		// The identifier is attached to the loaded configuration, and the whole configuration is
		// sent as the link request.
		config.setUuidOrSubId(uuidOrSubmissionId);
		
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.linkEInvoiceWithNamaInvoice(new SendRequest(config));
		return GUIActionResult.success().refresh();
	}
	
	@GUIAction(id = "changeValueDateForSelectedLines", mustBeSaved = true, contextFields = "toSubmitLines",
			questions = "newValueDate", questionsMetadata = @GUIFields(fields = @GuiField(id = "newValueDate", type = FieldType.Date)))
	public GUIActionResult changeValueDateForSelectedLines(ActionContext context, List<DTOTaxAuthoritySubmissionLine> lines, Date newValueDate) {
		// The date check comes first, so a missing date fails before the selection is looked at.
		if (isEmptyOrNull(newValueDate))
			return GUIActionResult.create().failure(ResultDTO.fail("من فضلك اختر تاريخ", "Please select a date"));
		
		// Only rows whose selectedLine is true are processed. A null flag counts as not selected.
		List<DTOTaxAuthoritySubmissionLine> selectedLines = lines.stream()
				.filter(l -> isTrue(l.getSelectedLine()))
				.collect(Collectors.toList());
		
		if (isEmptyOrNull(selectedLines))
			return GUIActionResult.pleaseSelectRows();
		
		// The task lets the user watch progress and request a stop. It is removed in the finally
		// block below, whatever the outcome.
		DTOGUITask task = ServiceUtility.addTask("Bulk Change Value Date");
		try {
			for (int i = 0; i < selectedLines.size(); i++) {
				// The kill flag is checked before each line. A stop therefore takes effect between
				// records, and the documents already committed stay changed.
				if (task.isMarkedForKill())
					throw NaMaServiceExcepption.markedForKill();
				
				DTOTaxAuthoritySubmissionLine line = selectedLines.get(i);
				EntityReferenceData docRef = line.getDocument();
				// The date is set on the line object read from the context. The grid itself is
				// updated only by the refresh at the end.
				line.setValueDate(newValueDate);
				
				// Lines without a document reference or id get only the in-memory date change and
				// produce no save.
				if (!isEmptyOrNull(docRef) && !isEmptyOrNull(docRef.getId())) {
					// The progress text counts from one. Example: the third of five lines shows
					// "Fetching record 3 of 5".
					task.updateProgress("Fetching record " + (i + 1) + " of " + selectedLines.size());
					
					// The service is resolved from the document's own entity type, so lines
					// pointing at different document kinds each use their own service.
					EntityService<DocumentFileDTO, EntityReferenceData> serviceClient = ServiceUtility.getServiceClient(docRef.getEntityType());
					DocumentFileDTO docDto = serviceClient.findByID(new FindByIDRequest(docRef.getEntityType(), docRef.getId())).getData();
					
					task.updateProgress("Saving record " + (i + 1) + " with code " + docDto.getCode() + " of " + selectedLines.size());
					
					docDto.setValueDate(newValueDate);
					docDto.setGuessFiscalPeriodAndYearIfNeeded(true);
					// Each document is committed on its own. A failure on a later line leaves the
					// earlier documents saved with the new date.
					serviceClient.saveAndCommit(new SaveDraftRequest(docDto));
				}
			}
			
			// After every document is saved, the submission document is loaded again from the
			// server and saved unchanged. This is done through a service resolved from the context
			// entity type.
			EntityService<DocumentFileDTO, EntityReferenceData> taxAuthServiceClient = ServiceUtility.getServiceClient(context.getEntityType());
			DTOTaxAuthoritySubmissionDoc taxAuthDocDto = (DTOTaxAuthoritySubmissionDoc) taxAuthServiceClient.findByID(new FindByIDRequest(context.getEntityType(), context.getEntityId())).getData();
			taxAuthServiceClient.saveAndCommit(new SaveDraftRequest(taxAuthDocDto));
			
		} catch (NaMaServiceExcepption e) {
			// Service errors, including the kill exception thrown above, are turned into a result
			// here rather than propagated.
			return GenericGUIActions.handleNamaServiceExcption(e);
		} catch (Exception e) {
			// Any other exception is also turned into a GUIActionResult, so the action always
			// returns a result to the caller.
			return GenericGUIActions.handleException(e);
		} finally {
			TaskTracker.removeTask(task);
		}
		
		// A refresh is returned so the grid reloads from the saved record, which is how the new
		// value dates become visible.
		return GUIActionResult.success().refresh();
	}

}
