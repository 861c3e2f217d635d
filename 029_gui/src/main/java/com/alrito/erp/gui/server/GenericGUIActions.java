/*
 * Provides the entity-independent GUI actions, suggestion providers, searcher contexts and quick
 * creators, each bound by its annotation and called with an ActionContext plus the named context
 * fields and question answers. Bulk actions drop duplicate ids and hand the per-id work to a
 * ListProcessingTask, whose run builds the GUIActionResult. Imports and the list exports fill a
 * request object and submit ImportExportUtils work through GUIAsyncTasks; the exports pass through
 * a chain of exportList overloads that ends in an ExportRecordIterator. The remaining actions
 * build related records, open popup list views, or forward one request to a utility web service.
 */
package com.alrito.erp.gui.server;

import com.alrito.baseimporter.importerimpl.ExportRecordIterator;
import com.alrito.common.Pair;
import com.alrito.common.ResultDTO;
import com.alrito.common.SequentialUUID;
import com.alrito.common.ServiceResponse;
import com.alrito.common.constants.DownloadPurpose;
import com.alrito.common.constants.Language;
import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.constants.ViewMode;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.edit.EditScreenList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.NaMaKeyValuePairsTokenizer.KeyValuePair;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentBook;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOMasterGroup;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.DTOUserFavouritesRequest;
import com.alrito.contracts.common.dtos.requests.EntityOperationRequest;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.RequestCommitRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.requests.TabularRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.QuickCreator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.gui.utils.ExportEntitiesRequest;
import com.alrito.erp.gui.utils.ImportEntitiesRequest;
import com.alrito.erp.gui.utils.ImportExportUtils;
import com.alrito.erp.gui.utils.NamaJSON;
import com.alrito.erp.gui.utils.TempFilesUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.common.approval.DTOCriteriaDefinition;
import com.alrito.modules.basic.contracts.DMSDocumentWS;
import com.alrito.modules.basic.contracts.DetailedRemarkWS;
import com.alrito.modules.basic.contracts.EmployeeAgendaWS;
import com.alrito.modules.basic.contracts.MeetingRemarkWS;
import com.alrito.modules.basic.contracts.RemarkWS;
import com.alrito.modules.basic.contracts.RevisionDocWS;
import com.alrito.modules.basic.contracts.ScreenModifierWS;
import com.alrito.modules.basic.contracts.details.DTOEmployeeAgendaLine;
import com.alrito.modules.basic.contracts.details.DTORevisionDocLine;
import com.alrito.modules.basic.contracts.entities.DTODMSDocument;
import com.alrito.modules.basic.contracts.entities.DTODetailedRemark;
import com.alrito.modules.basic.contracts.entities.DTOEmployeeAgenda;
import com.alrito.modules.basic.contracts.entities.DTOFilesExportMenu;
import com.alrito.modules.basic.contracts.entities.DTOGoPayConfiguration;
import com.alrito.modules.basic.contracts.entities.DTOMeetingRemark;
import com.alrito.modules.basic.contracts.entities.DTORemark;
import com.alrito.modules.basic.contracts.entities.DTORevisionDoc;
import com.alrito.modules.basic.contracts.entities.DTOScreenModifier;
import com.alrito.modules.basic.enums.ExporetdFields;
import com.alrito.modules.basic.enums.RevisionType;
import com.alrito.modules.commonbasic.contracts.entities.DTODocCategory;
import com.alrito.modules.commonbasic.contracts.entities.DTOUserFavourites;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGoPayRequestLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOPreparePaymentURLRequest;
import com.alrito.modules.commonbasic.enums.ScreenModifierApplicability;
import com.alrito.specialserialization.FlatObjectUtilies;

import jakarta.activation.DataHandler;
import jakarta.activation.FileDataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

import static com.alrito.common.constants.PlaceTokens.tokenize;
import static com.alrito.common.layout.edit.NaMaText.resource;
import static com.alrito.common.utilities.NaMaKeyValuePairsTokenizer.pair;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyObj;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isAnyTrue;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.toStringOrEmpty;
import static com.alrito.erp.gui.server.ActionContextUtils.createEntity;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.erp.guiserver.ServiceUtility.getServiceClient;
import static com.alrito.erp.guiserver.ServiceUtility.getServiceClientWrapper;
import static com.alrito.erp.guiserver.ServiceUtility.getUtilityServiceClient;
import static com.alrito.specialserialization.FlatObjectUtilies.convertToListOfFlatObjects;
import static com.alrito.specialserialization.FlatObjectUtilies.createFlatObject;
import static java.util.Arrays.asList;

/**
 * Holds no instance state: every action reads its inputs from the ActionContext and its arguments
 * and obtains service clients per call, so one instance serves any entity type. In every action
 * here the parameters after the ActionContext line up with the annotation's contextFields and then
 * its questions, in declared order, so reordering either list means reordering the parameters too.
 */
public class GenericGUIActions {

	/**
	 * Question ids and enum values for the four export actions; the same constants name the
	 * questions, their metadata and the allowed values, so the annotations and the code reading
	 * the answers cannot drift apart.
	 */
	private static final String INCLUDE_ID_FIELD = "includeIdField";

	private static final String EXPORT_DETAILS_IN_SEPERATE_SHEETS = "exportDetailsInSeperateSheets";

	private static final String EXPORTING_TYPE = "exportingType";

	private static final String EXCEL = "EXCEL";

	private static final String XML = "XML";

	private static final String JSON = "JSON";

	private static final String IGNORE_ATTACHMENTS = "ignoreAttachments";

	private static final String INCLUDE_LINES_IDS = "includeLinesIds";

	private static final String EXPORT_DRAFTS = "exportDraftVersion";

	private static final String EXPORT_ALL_FIELDS = "exportAllFields";
	/**
	 * Public, and also the default answer of the exported-fields question, so an export includes
	 * only the visible fields unless the user picks EXPORT_ALL_FIELDS.
	 */
	public static final String EXPORT_ONLY_VISIBLE_FIELDS = "exportOnlyVisibleFields";
	private static final String EXPORTED_FIELDS = "exportedFields";
	/**
	 * ELEMENT_TYPE and its three allowed values belong to the favourites actions; the chosen value
	 * is passed unchanged into the favourites request as its element type.
	 */
	private static final String ELEMENT_TYPE = "elementType";
	private static final String CREATE_NEW = "CreateNew";
	private static final String LIST_VIEW = "ListView";
	private static final String RECORD = "Record";

	private static final String EXPORTED_FIELDS_LIST = "exportedFieldsList";
	private static final String TRIM_EXTRA_SPACES = "trimExtraSpaces";

	/**
	 * Used both as the question id and as the referenced entity type of that question, and as the
	 * field id whose searcher filterFilesExportMenu supplies.
	 */
	private static final String FILES_EXPORT_MENU = "FilesExportMenu";

	private static final String EDITOR_TYPE = "editorType";
	/**
	 * Editor types offered by generateScreenModifierAndOpenEditor. NormalView counts the same as
	 * no editor type when codes and names are built, while QuickCreator and MobileView set the
	 * matching view flags on the screen modifier and in the editor link.
	 */
	private static final String MobileView = "mobileView";
	private static final String QuickCreator = "quickCreator";
	private static final String NormalView = "normalView";
	private static final String StopWithFirstError = "stopWithFirstError";

	@GUIAction(genericActor = true, id = "createListViewCriteria", contextFields = "listViewCriteria")
	public GUIActionResult createListViewCriteria(ActionContext context, FlatObject flatCriteria) {
		// The flat criteria is turned back into a DTOCriteria; a null result or one with no
		// expressions goes to the failure branch, so an empty filter never yields a definition.
		DTOCriteria criteria = FlatObjectUtilies.toRealObject(flatCriteria);
		if (criteria != null && !ObjectChecker.isEmptyOrNull(criteria.getExpressions())) {
			// The new CriteriaDefinition is tied to the current entity type and flagged for list
			// use; this method makes no save call, it only returns the record in a popup as a new
			// record.
			DTOCriteriaDefinition def = (DTOCriteriaDefinition) createEntity("CriteriaDefinition");
			def.setCriteria(criteria);
			def.setForType(context.getEntityType());
			def.setUseInList(true);
			return GUIActionResult.create().newRecordInPopup(createFlatObject(def));
		} else {
			return GUIActionResult.create().failure(NaMaText.resource("pleaseSpecifyCriteria"));
		}
	}

	@GUIAction(id = "deleteSelected", contextFields = "listViewSelectedIds",
			questions = { "yesConfirmDelete", "stopWithFirstError" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "yesConfirmDelete", type = FieldType.Boolean),
					@GuiField(id = "stopWithFirstError", type = FieldType.Boolean) }),
			genericActor = true)
	public GUIActionResult deleteSelected(ActionContext context, List<String> ids, Boolean confirmation, Boolean stopWithFirstError) {
		// A null or false confirmation returns an empty result and deletes nothing; the emptiness
		// of the ids is only checked once the user has confirmed.
		if (isFalseOrNull(confirmation))
			return GUIActionResult.create();
		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}

		// Dropping duplicates keeps to one delete call and one progress step per record; order of
		// first appearance is kept by distinct.
		ids = ids.stream().distinct()
				.collect(Collectors.toList()); // INFO removing duplicate values

		final String entityType = context.getEntityType();
		// The client is looked up by the context's entity type and cast to a raw EntityService so
		// delete can be called without knowing the DTO type.
		EntityService<?, EntityReferenceData> serviceClient = (EntityService) getServiceClient(entityType);

		// The stop-on-first-error answer goes to stopWithErrorRunner as given, null included, and
		// each id becomes one delete request for the entity type with an empty third argument.
		return new ListProcessingTask<String>(ids)
				.fromGuiAction(context)
				.stopWithErrorRunner(stopWithFirstError, id -> serviceClient.delete(new EntityOperationRequest(entityType, id, ""))).run();

	}

	/**
	 * Turns a map of per-key failures into a single failure result. Keys are rendered by type: a
	 * String as is, an EntityReferenceData as its code, anything else through toStringOrEmpty. For
	 * a key "A1" and a reference with code "B2" the joined text is "A1,B2".
	 */
	public static <K> GUIActionResult exceptionsToGUIResult(Map<K, Exception> exceptions) {
		List<NaMaError> errors = new ArrayList<>();
		final String codesSeparatedByComma = exceptions.keySet().stream().map(v -> {
			return switch (v) {
				case String str -> str;
				case EntityReferenceData ref-> ref.getCode();
				default -> toStringOrEmpty(v);
			};

		}).collect(Collectors.joining(","));

		// The bilingual summary listing the failing codes is added only when more than one record
		// failed; with one failure only that record's own errors are returned.
		if (exceptions.size() > 1)
			errors.add(NaMaError
					.error(NaMaText.text("أكواد السجلات التي بها أخطاء:\n" + codesSeparatedByComma, "Records with errors codes:\n " + codesSeparatedByComma)));
		for (Exception exception : exceptions.values()) {
			// A service exception with fault info expands into one error per leaf result; any
			// other exception, including a service exception without fault info, becomes a single
			// error built from the throwable.
			if (exception instanceof NaMaServiceExcepption && ((NaMaServiceExcepption) exception).getFaultInfo() != null) {
				errors.addAll(NaMaError.createErrorsForLeafResults(((NaMaServiceExcepption) exception).getFaultInfo()));
			}

			else
				errors.add(NaMaError.fromThrowable(exception));
		}
		return GUIActionResult.failure(errors);
	}

	@GUIAction(id = "ChangeValueDateForSelectedDocuments", contextFields = "listViewSelectedIds",
			questions = { "valueDate", }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "valueDate", type = FieldType.Date) }), genericActor = true)
	public GUIActionResult changeValueDateForSelectedDocuments(ActionContext context, List<String> ids, Date valueDate) {
		// The date is checked before the ids, so a missing date fails even when no rows are
		// selected.
		if (isEmptyOrNull(valueDate)) {
			return GUIActionResult.create().failure(ResultDTO.fail("من فضلك اختر تاريخ", "Please select a date"));
		}

		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		ids = ids.stream().distinct()
				.collect(Collectors.toList()); // INFO removing duplicate values
		var serviceClient = (EntityService<DocumentFileDTO, EntityReferenceData>) getServiceClient(context.getEntityType());

		// The task is created before its runner is set because the runner lambda reads
		// task.current() and task.size() for its progress messages.
		ListProcessingTask<String> task = new ListProcessingTask<>(ids).fromGuiAction(context);
		task.setVoidRunner(id -> {
			// current() is treated as zero-based: with three ids, the second one reports "Fetching
			// record 2 of 3".
			int current = task.current() + 1;
			task.updateProgress("Fetching record " + current + " of " + task.size());
			DocumentFileDTO dto = serviceClient.findByID(new FindByIDRequest(context.getEntityType(), id)).getData();
			task.updateProgress("Saving record " + current + " with code " + dto.getCode() + " of " + task.size());
			dto.setValueDate(valueDate);
			// Each record gets the new value date and the flag for guessing fiscal period and year
			// before it is saved.
			dto.setGuessFiscalPeriodAndYearIfNeeded(true);

			// A record committed before is saved and committed again, so the committed version
			// carries the new date; a record never committed is only saved as a draft.
			if (dto.isCommitedBefore())
				serviceClient.saveAndCommit(new SaveDraftRequest(dto));
			else
				serviceClient.saveDraft(new SaveDraftRequest(dto));
		});

		return task.run();

	}

	@GUIAction(id = "openScreenModifierForListView", genericActor = true)
	public GUIActionResult openScreenModifierForListView(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		// A null editor type gives the same code as the normal editor view, so this action and
		// generateScreenModifierAndOpenEditor with normalView find and open the same screen
		// modifier.
		String code = createScreenModifierCode(context, null);
		DTOScreenModifier screenModifier = fetchScreenModifierByCodeIfExist(code);
		// An existing modifier is opened in the edit view in a new window; otherwise one is
		// created and committed first and then opened through the same edit token built from its
		// new id.
		if (isNotEmptyOrNull(screenModifier)) {
			result.internalOrExternalUrl(tokenize("edit", new KeyValuePair[] { pair("id", screenModifier.getId()), pair("entity", screenModifier.getEntityType()), pair("view", ViewMode.EDIT), pair("pgid", 4) }));
			result.setInNewWindow(true);
			return result;
		}
		screenModifier = createAndSaveScreenModifier(context, null, code);

		result.internalOrExternalUrl(tokenize("edit", new KeyValuePair[] { pair("id", screenModifier.getId()), pair("entity", screenModifier.getEntityType()), pair("view", ViewMode.EDIT), pair("pgid", 4) }));
		result.setInNewWindow(true);
		return result;
	}

	/**
	 * Looks the modifier up by business code. Any NaMaServiceExcepption from the lookup is
	 * swallowed and reported as null, which both callers treat as the signal to create a new
	 * modifier.
	 */
	private static DTOScreenModifier fetchScreenModifierByCodeIfExist(String code) {
		ScreenModifierWS ws = ServiceUtility.getServiceClient(ScreenModifierWS.class);
		DTOScreenModifier generatedScreenModifier;
		try {
			generatedScreenModifier = ws.findByBusinessCode(new FindByBusinessCodeRequest("ScreenModifier", code)).getData();
		} catch (NaMaServiceExcepption e) {
			generatedScreenModifier = null;
		}
		return generatedScreenModifier;
	}

	@GUIAction(id = "generateScreenModifierAndOpenEditor", genericActor = true,
			questions = { "editorType" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "editorType", type = FieldType.Enum, allowedValues = { MobileView, QuickCreator, NormalView }, defaultValue = NormalView) }))
	public GUIActionResult generateScreenModifierAndOpenEditor(ActionContext context, String editorType) {
		GUIActionResult result = new GUIActionResult();
		// The code includes the editor type, so each entity and view can have separate modifiers
		// for the mobile view, the quick creator and the normal view.
		String code = createScreenModifierCode(context, editorType);
		DTOScreenModifier screenModifier = fetchScreenModifierByCodeIfExist(code);
		if (isNotEmptyOrNull(screenModifier)) {
			openScreenModifierInEditor(context, result, screenModifier, editorType);
			return result;
		}
		screenModifier = createAndSaveScreenModifier(context, editorType, code);

		openScreenModifierInEditor(context, result, screenModifier, editorType);
		return result;
	}

	private static DTOScreenModifier createAndSaveScreenModifier(ActionContext context, String editorType, String code) {
		ScreenModifierWS ws = ServiceUtility.getServiceClient(ScreenModifierWS.class);
		// The entity type is translated into both languages for the two names; for an entity whose
		// resource reads Item in English and editor type mobileView, name2 becomes "Screen
		// Modifier for - Item - " followed by the English translation of mobileView.
		String translationArOfEntityType = TranslationUtil.translate(resource(context.getEntityType()), Language.Arabic);
		String translationEnOfEntityType = TranslationUtil.translate(resource(context.getEntityType()), Language.English);

		String translationArOfEditorType = "";
		String translationEnOfEditorType = "";
		// Blank or normalView editor types add no suffix, matching createScreenModifierCode, which
		// adds no code suffix for them either.
		if (isNotEmptyOrNull(editorType) && areNotEqual(editorType, NormalView)) {
			translationArOfEditorType = " - " + TranslationUtil.translate(resource(editorType), Language.Arabic);

			translationEnOfEditorType = " - " + TranslationUtil.translate(resource(editorType), Language.English);
		}

		DTOScreenModifier screenModifier = (DTOScreenModifier) createEntity("ScreenModifier");
		// The group is cleared and the modifier applies by entity type to the context's entity,
		// with a fixed priority of 10000.
		screenModifier.setGroup(null);
		screenModifier.setCode(code);
		screenModifier.setName1("تعديل شاشة - " + translationArOfEntityType + translationArOfEditorType);
		screenModifier.setName2("Screen Modifier for - " + translationEnOfEntityType + translationEnOfEditorType);
		screenModifier.setApplicableFor(ScreenModifierApplicability.EntityType.name());
		screenModifier.setForType(context.getEntityType());
		screenModifier.setPriority(10000);
		// The modified layout id is the list view name from the context, or an empty string when
		// there is none.
		screenModifier.setModifiedLayoutId(toStringOrEmpty(context.getGuiActionListViewName()));
		screenModifier.setForQuickCreatorView(areEqual(editorType, QuickCreator));
		screenModifier.setForMobileView(areEqual(editorType, MobileView));

		// saveAndCommit returns the stored record, and the returned copy replaces the local one so
		// callers get the id they put into the editor link.
		screenModifier = ws.saveAndCommit(new SaveDraftRequest(screenModifier)).getData();
		return screenModifier;
	}

	/**
	 * Builds the business code of a generated modifier. The edit view name wins over the list view
	 * name; the view name "default" and the editor type normalView add nothing. For entity Item,
	 * view compact and editor mobileView the code is Sys-Item-compact-mobileView; for the default
	 * view and normal editor it is Sys-Item.
	 */
	private static String createScreenModifierCode(ActionContext context, String editorType) {
		String extraCode = "";
		String editViewName = (String) getFirstNotEmptyObj(context.getGuiActionEditViewName(), context.getGuiActionListViewName());
		if (isNotEmptyOrNull(editViewName) && areNotEqual(editViewName, "default")) {
			extraCode = "-" + editViewName;
		}

		if (isNotEmptyOrNull(editorType) && areNotEqual(editorType, NormalView)) {
			extraCode = extraCode + "-" + editorType;
		}

		return "Sys-" + context.getEntityType() + extraCode;
	}

	private static void openScreenModifierInEditor(ActionContext context, GUIActionResult result, DTOScreenModifier screenModifier, String editorType) {
		// The link to the layout editor page carries the locale ar or en from the context, the
		// entity, the modifier id, both view flags and the layout to edit, taking the modifier's
		// layoutId and falling back to its modifiedLayoutId.
		final String url = "./vue.html?locale=" + (context.isArabic() ? "ar" : "en")
				+ PlaceTokens.tokenize("layouteditor", new KeyValuePair[] { pair("entity", context.getEntityType()), pair("id", screenModifier.getId()), pair("forQuickCreatorView", areEqual(editorType, QuickCreator)), pair("forMobileView", areEqual(editorType, MobileView)), pair("eview",
						getFirstNotEmptyObj(screenModifier.getLayoutId(), screenModifier.getModifiedLayoutId())) });
		// The result opens the link in a new window; the caller returns this same result object,
		// which the method fills in place.
		result.setInNewWindow(true);
		result.internalOrExternalUrl(url);
	}

	@GUIAction(id = "ReReplicateRecord", contextFields = "id", genericActor = true)
	public GUIActionResult reReplicate(ActionContext context, String id) {
		// The single-record action wraps its id in a list so it shares the bulk path, including
		// the empty check and the task-based processing.
		return reReplicate(context, asList(id));
	}

	@GUIAction(id = "ReReplicate", contextFields = "listViewSelectedIds", genericActor = true)
	public GUIActionResult reReplicate(ActionContext context, List<String> ids) {

		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}

		ids = ids.stream().distinct()
				.collect(Collectors.toList()); // INFO removing duplicate values
		EntityService<?, ?> serviceClient = (EntityService) getServiceClient(context.getEntityType());

		// Each distinct id gets one reReplicate call through the entity's service; no
		// stop-on-first-error question is asked, so setVoidRunner is used directly.
		ListProcessingTask<String> task = new ListProcessingTask<String>(ids)
				.fromGuiAction(context)
				.setVoidRunner(id -> serviceClient.reReplicate(new EntityOperationRequest(context.getEntityType(), id, "")));

		return task.run();

	}

	@GUIActions({
			@GUIAction(id = "preventUsage", contextFields = "listViewSelectedIds", genericActor = true),
			@GUIAction(id = "allowUsage", contextFields = "listViewSelectedIds", genericActor = true) })
	@GUIAction(id = "preventUsage", contextFields = "listViewSelectedIds", genericActor = true)
	public GUIActionResult markAsPrevented(ActionContext context, List<String> ids) {
		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		ids = ids.stream().distinct()
				.collect(Collectors.toList()); // INFO removing duplicate values
		var serviceClient = (EntityService<BaseEntityDTO, EntityReferenceData>) getServiceClient(context.getEntityType());

		ListProcessingTask<String> task = new ListProcessingTask<String>(ids)
				.fromGuiAction(context)
				.setVoidRunner(id -> {
					BaseEntityDTO dto = serviceClient.findByID(new FindByIDRequest(context.getEntityType(), id)).getData();
					// Both preventUsage and allowUsage land in this method; the flag is true
					// unless the triggering field id is allowUsage, so allowUsage clears the
					// prevention and preventUsage sets it. Each record is fetched, changed and
					// committed with saveAndCommit.
					dto.setPreventUsage(areNotEqual(context.getFieldId(), "allowUsage"));
					serviceClient.saveAndCommit(new SaveDraftRequest(dto));
				});

		return task.run();
	}

	@GUIAction(id = "ReCommitRecord", contextFields = "id", genericActor = true)
	public GUIActionResult reCommitRecord(ActionContext context, String id) {
		// The single-record action passes false for stop-on-first-error; with one id this does not
		// change which records are processed.
		return reCommit(context, Collections.singletonList(id), false);
	}

	@GUIAction(id = "ReCommit", contextFields = "listViewSelectedIds", genericActor = true, questions = "stopWithFirstError", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "stopWithFirstError", type = FieldType.Boolean)
	}))
	public GUIActionResult reCommit(ActionContext context, List<String> ids, Boolean stopWithFirstError) {

		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}

		ids = ids.stream().distinct()
				.collect(Collectors.toList()); // INFO removing duplicate values

		String entityType = context.getEntityType();
		EntityService<?, EntityReferenceData> serviceClient = (EntityService) getServiceClient(entityType);

		// Each id becomes one reCommit request; the answer on stopping at the first error is
		// passed as given to stopWithErrorRunner.
		ListProcessingTask<String> task = new ListProcessingTask<String>(ids)
				.stopWithErrorRunner(stopWithFirstError, id -> serviceClient.reCommit(new EntityOperationRequest(entityType, id, "")))
				.fromGuiAction(context);

		return task.run();

	}

	@GUIAction(id = "ReGenAccountingEffects", contextFields = "listViewSelectedIds", genericActor = true)
	public GUIActionResult regenAccountingEffects(ActionContext context, List<String> ids) {

		// The ids are first passed through context.entityIdOrSelectedIds, and only its result is
		// checked for emptiness, deduplicated and processed.
		ids = context.entityIdOrSelectedIds(ids);

		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}

		ids = ids.stream().distinct()
				.collect(Collectors.toList()); // INFO removing duplicate values
		// One utility client serves every id; each id becomes one regenAccEffect request for the
		// context's entity type.
		BasicUtilityWS ws = getUtilityServiceClient(BasicUtilityWS.class);
		return new ListProcessingTask<String>(ids).fromGuiAction(context)
				.setVoidRunner(id -> ws.regenAccEffect(new EntityOperationRequest(context.getEntityType(), id, ""))).run();

	}

	@GUIAction(id = "ReGenInventoryEffects", contextFields = "listViewSelectedIds", genericActor = true)
	public GUIActionResult regenInventoryEffects(ActionContext context, List<String> ids) {

		ids = context.entityIdOrSelectedIds(ids);

		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		ids = ids.stream().distinct()
				.collect(Collectors.toList()); // INFO removing duplicate values

		// Same shape as the accounting action above, calling regenInventoryEffects per id instead.
		BasicUtilityWS ws = getUtilityServiceClient(BasicUtilityWS.class);
		ListProcessingTask<String> task = new ListProcessingTask<String>(ids).fromGuiAction(context)
				.setVoidRunner(id -> ws.regenInventoryEffects(new EntityOperationRequest(context.getEntityType(), id, "")));

		return task.run();
	}

	/**
	 * Converts a service response's result tree into one error per leaf result.
	 */
	public static GUIActionResult handleFailureResult(ServiceResponse response) {
		return GUIActionResult.failure(NaMaError.createErrorsForLeafResults(response.getResult()));
	}

	public static GUIActionResult handleException(Exception e) {
		// Only the message of the error built from the throwable is kept in the failure result.
		return GUIActionResult.create().failure(NaMaError.fromThrowable(e).getMessage());
	}

	public static GUIActionResult handleNamaServiceExcption(NaMaServiceExcepption e) {
		// Prefers the structured fault info; without it the exception falls back to the
		// message-only failure of handleException.
		if (e.getFaultInfo() != null)
			return GUIActionResult.failure(NaMaError.createErrorsForLeafResults(e.getFaultInfo()));
		else
			return handleException(e);
	}

	@SuggestionProvider(fieldId = EXPORTED_FIELDS_LIST, generic = true)
	public SuggestionList suggestFieldsList(ActionContext context) {
		// Suggests field ids of the current entity type for the exported-fields-list question.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(context.getEntityType(), null, context);
	}

	@SearcherContext(fieldId = FILES_EXPORT_MENU, genericSearcher = true)
	public DTOCriteria filterFilesExportMenu(ActionContext context) {
		// Restricts the files export menu reference to menus whose exportedEntityType equals the
		// current entity type, so menus built for other entities are not offered.
		return DTOCriteriaBuilder.create()
				.field("exportedEntityType").equal(context.getEntityType())
				.build();
	}

	@GUIAction(id = "exportSelected",
			questions = { EXPORTED_FIELDS, EXPORTED_FIELDS_LIST, INCLUDE_ID_FIELD, EXPORT_DETAILS_IN_SEPERATE_SHEETS, EXPORTING_TYPE, IGNORE_ATTACHMENTS, INCLUDE_LINES_IDS, FILES_EXPORT_MENU, EXPORT_DRAFTS },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = EXPORTED_FIELDS, type = FieldType.Enum, allowedValues = { EXPORT_ALL_FIELDS, EXPORT_ONLY_VISIBLE_FIELDS }, defaultValue = EXPORT_ONLY_VISIBLE_FIELDS),
					@GuiField(id = EXPORTED_FIELDS_LIST, type = FieldType.FieldID),
					@GuiField(id = INCLUDE_ID_FIELD, type = FieldType.Boolean, defaultValue = "false"),
					@GuiField(id = EXPORT_DETAILS_IN_SEPERATE_SHEETS, type = FieldType.Boolean, defaultValue = "true"),
					@GuiField(id = EXPORTING_TYPE, type = FieldType.Enum, allowedValues = { EXCEL, XML, JSON }, defaultValue = EXCEL),
					@GuiField(id = IGNORE_ATTACHMENTS, type = FieldType.Boolean),
					@GuiField(id = EXPORT_DRAFTS, type = FieldType.Boolean),
					@GuiField(id = INCLUDE_LINES_IDS, type = FieldType.Boolean, defaultValue = "true"),
					@GuiField(id = FILES_EXPORT_MENU, type = FieldType.Reference, referenceEntityType = FILES_EXPORT_MENU),
			}), contextFields = "listViewSelectedIds", genericActor = true)
	public GUIActionResult exportSelected(ActionContext context, List<String> ids, String exportedFields, String exportedFieldsList, Boolean includeIdField,
			Boolean exportDetailsInSeperateSheets, String exportingType, Boolean ignoreAttachments, Boolean includeLinesIDs, EntityReferenceData filesExportMenu,
			Boolean exportDrafts) {

		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}

		// Selected ids are deduplicated so no record is exported twice; exportPage passes its ids
		// as received.
		ids = ids.stream().distinct()
				.collect(Collectors.toList()); // INFO removing duplicate values

		// The Boolean answers for including ids, separate detail sheets, ignoring attachments and
		// including line ids are unboxed into boolean parameters of exportList, so they must be
		// non-null when they arrive; exportDrafts stays a Boolean.
		return exportList(context, exportedFields, context.getEntityType(), ids, exportedFieldsList, includeIdField, exportDetailsInSeperateSheets, exportingType,
				ignoreAttachments, includeLinesIDs, filesExportMenu, exportDrafts);

	}

	@GUIAction(id = "exportCurrent",
			questions = { EXPORTED_FIELDS, EXPORTED_FIELDS_LIST, INCLUDE_ID_FIELD, EXPORT_DETAILS_IN_SEPERATE_SHEETS, EXPORTING_TYPE, IGNORE_ATTACHMENTS, INCLUDE_LINES_IDS, FILES_EXPORT_MENU, EXPORT_DRAFTS },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = EXPORTED_FIELDS, type = FieldType.Enum, allowedValues = { EXPORT_ALL_FIELDS, EXPORT_ONLY_VISIBLE_FIELDS }, defaultValue = EXPORT_ONLY_VISIBLE_FIELDS),
					@GuiField(id = EXPORTED_FIELDS_LIST, type = FieldType.FieldID),
					@GuiField(id = INCLUDE_ID_FIELD, type = FieldType.Boolean, defaultValue = "false"),
					@GuiField(id = EXPORT_DETAILS_IN_SEPERATE_SHEETS, type = FieldType.Boolean, defaultValue = "true"),
					@GuiField(id = EXPORTING_TYPE, type = FieldType.Enum, allowedValues = { EXCEL, XML, JSON }, defaultValue = EXCEL),
					@GuiField(id = IGNORE_ATTACHMENTS, type = FieldType.Boolean),
					@GuiField(id = EXPORT_DRAFTS, type = FieldType.Boolean),
					@GuiField(id = INCLUDE_LINES_IDS, type = FieldType.Boolean, defaultValue = "true"),
					@GuiField(id = FILES_EXPORT_MENU, type = FieldType.Reference, referenceEntityType = FILES_EXPORT_MENU),
			}), contextFields = "id", genericActor = true, mustBeSaved = true)
	public GUIActionResult exportCurrentRecord(ActionContext context, String id, String exportedFields, String exportedFieldsList, Boolean includeIdField,
			Boolean exportDetailsInSeperateSheets, String exportingType,
			Boolean ignoreAttachments, Boolean includeLinesIDs, EntityReferenceData filesExportMenu, Boolean exportDrafts) {
		// The one record id becomes a single-element list so the current record follows the same
		// export path as a selection.
		if (isEmptyOrNull(id)) {
			return GUIActionResult.pleaseSelectRows();
		}
		return exportList(context, exportedFields, context.getEntityType(), Arrays.asList(id), exportedFieldsList, includeIdField,
				exportDetailsInSeperateSheets, exportingType, ignoreAttachments, includeLinesIDs, filesExportMenu, exportDrafts);
	}

	@GUIAction(id = "SaveDraftRecords", contextFields = "listViewSelectedIds", questions = { "stopWithFirstError" }, questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "stopWithFirstError", type = FieldType.Boolean) }), genericActor = true)
	public GUIActionResult saveDraftDoc(ActionContext context, List<String> ids, Boolean stopWithFirstError) {
		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		ids = ids.stream().distinct()
				.collect(Collectors.toList()); // INFO removing duplicate values
		var ws = (EntityService<BaseEntityDTO, EntityReferenceData>) getServiceClientWrapper(context.getEntityType());

		ListProcessingTask<String> task = new ListProcessingTask<>(ids)
				.fromGuiAction(context)
				.stopWithErrorRunner(stopWithFirstError, id -> {
					BaseEntityDTO baseEntityDTO = ws.findByID(new FindByIDRequest(context.getEntityType(), id)).getData();
					if (!baseEntityDTO.isCommitedBefore()) {
						ws.requestCommit(new RequestCommitRequest(baseEntityDTO.getEntityType(), baseEntityDTO.getId(), baseEntityDTO.getCode()));
					}
				});
		return task.run();
	}

	@GUIAction(id = "importRecords",
			questions = { "file", "attachments", "add", "update", "ignoreUnfoundRefs", "continueOnErrors", TRIM_EXTRA_SPACES,
					"saveAsDraft",
					"useUserDimensions", "addToCurrentLines" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "file", enabled = true, calculated = false, type = FieldType.Binary),
					@GuiField(id = "attachments", enabled = true, calculated = false, type = FieldType.Binary),
					@GuiField(id = "add", type = FieldType.Boolean, defaultValue = "true"),
					@GuiField(id = "update", type = FieldType.Boolean, defaultValue = "true"),
					@GuiField(id = "ignoreUnfoundRefs", type = FieldType.Boolean, defaultValue = "false"),
					@GuiField(id = "continueOnErrors", type = FieldType.Boolean, defaultValue = "true"),
					@GuiField(id = TRIM_EXTRA_SPACES, type = FieldType.Boolean, defaultValue = "true"),
					@GuiField(id = "saveAsDraft", type = FieldType.Boolean, defaultValue = "false"),
					@GuiField(id = "useUserDimensions", type = FieldType.Boolean, defaultValue = "false"),
					@GuiField(id = "addToCurrentLines", type = FieldType.Boolean, defaultValue = "false"),

			}), genericActor = true)
	public GUIActionResult importRecords(ActionContext context, DTOFileAttachmentInfo file, DTOFileAttachmentInfo attachments, boolean add, boolean update, boolean ignoreUnfoundRefs, Boolean continueOnErrors,
			Boolean trimExtraSpaces, Boolean saveAsDraft, Boolean useUserDimensions, Boolean addToCurrentLines) throws Exception {
		// Every answer is copied into the import request. add and update are primitives, so they
		// always carry a value; the other flags stay Boolean and are passed through as received.
		ImportEntitiesRequest request = new ImportEntitiesRequest();
		request.setAddToCurrentLines(addToCurrentLines);
		request.setAddRecord(add);
		request.setContinueOnErrors(continueOnErrors);
		request.setIgnoredUnFoundRefs(ignoreUnfoundRefs);
		request.setUpdateRecord(update);
		request.setTrimExtraSpaces(trimExtraSpaces);
		request.setSaveAsDraft(saveAsDraft);
		request.setContext(context);
		request.setUseUserDimension(useUserDimensions);
		request.setDetails(new ArrayList<>());
		// The details list holds one pair: the data file first and the attachments file second,
		// each wrapped in a DTOLargeData.
		request.getDetails().add(new Pair<DTOLargeData, DTOLargeData>(new DTOLargeData(file), new DTOLargeData(attachments)));

		final ImportExportUtils utils = ImportExportUtils.importInstance(request);
		// submitTask receives the import work, the callback that stores its pending result, the
		// task id already created inside the utils instance, and the label Importing, and its
		// return value is what the action returns.
		return GUIAsyncTasks.submitTask(utils::importRecords, utils::setPendingActionResult, utils.task().getTaskId(), "Importing");
	}

	@GUIAction(id = "exportPage",
			questions = { EXPORTED_FIELDS, EXPORTED_FIELDS_LIST, INCLUDE_ID_FIELD, EXPORT_DETAILS_IN_SEPERATE_SHEETS, EXPORTING_TYPE, IGNORE_ATTACHMENTS, INCLUDE_LINES_IDS, FILES_EXPORT_MENU, EXPORT_DRAFTS },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = EXPORTED_FIELDS, type = FieldType.Enum, allowedValues = { EXPORT_ALL_FIELDS, EXPORT_ONLY_VISIBLE_FIELDS }, defaultValue = EXPORT_ONLY_VISIBLE_FIELDS),
					@GuiField(id = EXPORTED_FIELDS_LIST, type = FieldType.FieldID),
					@GuiField(id = INCLUDE_ID_FIELD, type = FieldType.Boolean, defaultValue = "false"),
					@GuiField(id = EXPORT_DETAILS_IN_SEPERATE_SHEETS, type = FieldType.Boolean, defaultValue = "true"),
					@GuiField(id = EXPORTING_TYPE, type = FieldType.Enum, allowedValues = { EXCEL, XML, JSON }, defaultValue = EXCEL),
					@GuiField(id = IGNORE_ATTACHMENTS, type = FieldType.Boolean),
					@GuiField(id = EXPORT_DRAFTS, type = FieldType.Boolean),
					@GuiField(id = INCLUDE_LINES_IDS, type = FieldType.Boolean, defaultValue = "true"),
					@GuiField(id = FILES_EXPORT_MENU, type = FieldType.Reference, referenceEntityType = FILES_EXPORT_MENU),
			}), contextFields = "listViewPageIds", genericActor = true)
	public GUIActionResult exportPage(ActionContext context, List<String> ids, String exportedFields, String exportedFieldsList, Boolean includeIdField,
			Boolean exportDetailsInSeperateSheets, String exportingType, Boolean ignoreAttachments, Boolean includeLinesIDs, EntityReferenceData filesExportMenu,
			Boolean exportDrafts) {

		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}

		// Page ids are exported without deduplication and without the stop-on-error choice;
		// everything else matches exportSelected.
		return exportList(context, exportedFields, context.getEntityType(), ids, exportedFieldsList, includeIdField, exportDetailsInSeperateSheets, exportingType,
				ignoreAttachments, includeLinesIDs, filesExportMenu, exportDrafts);

	}

	@GUIAction(id = "exportAll",
			questions = { EXPORTED_FIELDS, EXPORTED_FIELDS_LIST, INCLUDE_ID_FIELD, EXPORT_DETAILS_IN_SEPERATE_SHEETS, EXPORTING_TYPE, IGNORE_ATTACHMENTS, INCLUDE_LINES_IDS, FILES_EXPORT_MENU, EXPORT_DRAFTS },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = EXPORTED_FIELDS, type = FieldType.Enum, allowedValues = { EXPORT_ALL_FIELDS, EXPORT_ONLY_VISIBLE_FIELDS }, defaultValue = EXPORT_ONLY_VISIBLE_FIELDS),
					@GuiField(id = EXPORTED_FIELDS_LIST, type = FieldType.FieldID),
					@GuiField(id = INCLUDE_ID_FIELD, type = FieldType.Boolean, defaultValue = "false"),
					@GuiField(id = EXPORT_DETAILS_IN_SEPERATE_SHEETS, type = FieldType.Boolean, defaultValue = "true"),
					@GuiField(id = EXPORTING_TYPE, type = FieldType.Enum, allowedValues = { EXCEL, XML, JSON }, defaultValue = EXCEL),
					@GuiField(id = IGNORE_ATTACHMENTS, type = FieldType.Boolean),
					@GuiField(id = INCLUDE_LINES_IDS, type = FieldType.Boolean, defaultValue = "true"),
					@GuiField(id = EXPORT_DRAFTS, type = FieldType.Boolean),
					@GuiField(id = FILES_EXPORT_MENU, type = FieldType.Reference, referenceEntityType = FILES_EXPORT_MENU),
			}), genericActor = true)
	public GUIActionResult exportAll(ActionContext context, String exportedFields, String exportedFieldsList, Boolean includeIdField,
			Boolean exportDetailsInSeperateSheets, String exportingType,
			Boolean ignoreAttachments, Boolean includeLinesIDs, EntityReferenceData filesExportMenu, Boolean exportDrafts) {

		// Instead of an id list, a SimpleExportRecordIterator pages through all records of the
		// entity type, narrowed by the chosen export menu; the default file handler is passed
		// explicitly because this call goes straight to the iterator overload.
		return exportList(context, exportedFields, context.getEntityType(), new SimpleExportRecordIterator(context, filesExportMenu, exportDrafts), exportedFieldsList,
				includeIdField, exportDetailsInSeperateSheets, exportingType, defaultExportFileHandler(), ignoreAttachments, includeLinesIDs, filesExportMenu);

	}

	public static GUIActionResult exportList(ActionContext context, String exportFields, String entityType, List<String> ids, String exportedFieldsList,
			boolean includeIdField, boolean exportDetailsInSeperateSheets, String exportingType, boolean ignoreAttachments,
			boolean includeLinesIDs, EntityReferenceData filesExportMenu, Boolean exportDrafts) {

		// Convenience overload that supplies the default download handler and otherwise forwards
		// every argument.
		return exportList(context, exportFields, entityType, ids, exportedFieldsList, includeIdField, exportDetailsInSeperateSheets, exportingType,
				defaultExportFileHandler(), ignoreAttachments, includeLinesIDs, filesExportMenu, exportDrafts);
	}

	public static ExportFileHandler defaultExportFileHandler() {
		// The default handler turns the produced file into a one-time download link through
		// prepareDownload.
		return GenericGUIActions::prepareDownload;
	}

	public static GUIActionResult exportList(ActionContext context, String exportFields, String entityType, List<String> ids, String exportedFieldsList,
			boolean includeIdField, boolean exportDetailsInSeperateSheets, String exportingType,
			ExportFileHandler exportFileHandler, boolean ignoreAttachments,
			boolean includeLinesIDs, EntityReferenceData filesExportMenu, Boolean exportDrafts) {
		// A null context is replaced with a fresh ActionContext, so the export steps below always
		// have a context to read from.
		if (context == null)
			context = new ActionContext();

		// The ids become a lazy iterator that fetches each record only when the export asks for
		// it.
		ExportRecordIterator<FlatObject> iterator = idsListIterator(entityType, ids, exportDrafts);

		return exportList(context, exportFields, entityType, iterator, exportedFieldsList, includeIdField, exportDetailsInSeperateSheets, exportingType, exportFileHandler, ignoreAttachments,
				includeLinesIDs, filesExportMenu);

	}

	public static GUIActionResult exportList(ActionContext context, String exportFields, String entityType, ExportRecordIterator<FlatObject> iterator, String exportedFieldsList,
			boolean includeIdField, boolean exportDetailsInSeperateSheets, String exportingType,
			ExportFileHandler exportFileHandler, boolean ignoreAttachments,
			boolean includeLinesIDs, EntityReferenceData filesExportMenu) {
		// Last step of the export chain. A chosen files export menu overrides the field list and
		// the exporting type given in the questions and marks the request as coming from the menu;
		// without a menu the question answers are used.
		boolean fromFileExportMenu = false;
		final DTOFilesExportMenu exportMenu = getReference(context, filesExportMenu);
		if (exportMenu != null) {
			exportedFieldsList = exportMenu.getExportedFieldsList();
			exportingType = exportMenu.getImportingExportingType();
			fromFileExportMenu = true;
		}
		// When the basic module config asks for it, each exported record adds an export entry to
		// its own action history through BasicUtilityWS; otherwise the callback stays null.
		DTOGlobalConfig globalConfig = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		boolean addExport = isTrue(globalConfig.getInfo().getAddExportToActionHistory());
		Consumer<FlatObject> onRecordExported = addExport ? (record -> {
			BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
			EntityReferenceData ref = EntityReferenceData.id(Fields.entityType(record), Fields.id(record));
			ws.addExportActionHistory(new SendRequest(ref));
		}) : null;
		ExportEntitiesRequest request = new ExportEntitiesRequest();
		request.setExportedUniqueEntityType(entityType);
		request.setExportedFieldsList(exportedFieldsList);
		request.setIncludeIdField(includeIdField);
		request.setExportDetailsInSeperateSheets(exportDetailsInSeperateSheets);
		request.setIgnoreAttachments(ignoreAttachments);
		request.setIncludeLinesIDs(includeLinesIDs);
		request.setFromFilesExportMenu(fromFileExportMenu);
		request.setOnRecordExported(onRecordExported);
		request.setExportHandler(exportFileHandler);
		request.setExportedUniqueEntityType(entityType);
		request.setExportingType(exportingType);
		request.setExportedFields(exportFields);
		request.setExportMenu(exportMenu);

		// The export is built around the iterator and submitted like the import, under the utils
		// instance's task id and the label Exporting.
		final ImportExportUtils utils = ImportExportUtils.exportInstance(context, request, iterator);
		return GUIAsyncTasks.submitTask(utils::exportRecords, utils::setPendingActionResult, utils.task().getTaskId(), "Exporting");

	}

	/**
	 * The file at the given path is exposed through a DataHandler, given a freshly generated file
	 * id and the display name, and registered for one-time download; the result links to that file
	 * with the name as title.
	 */
	public static GUIActionResult prepareDownload(String entityType, String file, String fileName) {
		DTOLargeData data = new DTOLargeData();
		data.setData(new DataHandler(new FileDataSource(file)));
		data.setAttachmentInfo(new DTOFileAttachmentInfo());
		data.getAttachmentInfo().setFileId(SequentialUUID.geenerateStrUUID(0, 19));
		data.getAttachmentInfo().setFileName(fileName);
		DTOFileAttachmentInfo attachmentInfo = data.getAttachmentInfo();

		TempFilesUtils.prepareOneTimeDownload(data);
		return GUIActionResult.success()
				.internalUrlWithTitle(PlaceTokens.linkToFile(attachmentInfo.getFileId(), attachmentInfo, entityType), fileName, entityType);
	}

	/**
	 * Wraps an id list as an ExportRecordIterator that loads each record only when next is called.
	 * Drafts are requested when the caller asks for them or when the basic module config exports
	 * the draft version by default.
	 */
	private static ExportRecordIterator<FlatObject> idsListIterator(String entityType, List<String> ids, Boolean exportDrafts) {
		@SuppressWarnings("rawtypes") EntityService<?, ?> serviceClient = (EntityService) getServiceClient(entityType);
		Iterator<String> idsIterator = ids.iterator();
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		Boolean findDrafts = isAnyTrue(exportDrafts, config.getInfo().getExportDraftVersion());
		return new ExportRecordIterator<>() {
			private Long count;

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}

			@Override
			public FlatObject next() {
				// Each call fetches one record by id, with the draft flag, and flattens it;
				// calling next after the last id fails in the id list's own iterator.
				FindByIDRequest request = new FindByIDRequest(entityType, idsIterator.next());
				request.setFindDraft(findDrafts);
				GetResult<?> record = serviceClient.findByID(request);
				return FlatObjectUtilies.createFlatObject(record.getData());
			}

			@Override
			public boolean hasNext() {
				return idsIterator.hasNext();
			}

			@Override
			public long getTotalRecords() {
				// The total is the list size, computed on first use and cached; duplicate ids in
				// the list count as separate records.
				if (count == null) {
					count = Long.valueOf(ids.size());
				}
				return count;
			}

			@Override
			public String getEntityType() {
				return entityType;
			}

			@Override
			public List<String> fetchExportedIds() {
				// Returns the caller's list itself.
				return ids;
			}
		};
	}

	@GUIAction(genericActor = true, id = "setAsTemplate", contextFields = { "_WHOLE_ENTITY__", "_____VISIBLE_FIELDS___" })
	public GUIActionResult createTemplate(ActionContext actionContext, FlatObject object, List<String> visibleFields) {
		GUIActionResult guiActionResult = new GUIActionResult();
		// The template is built from the whole record restricted to the visible fields; an empty
		// template leaves the result without a new record.
		FlatObject createdTemplate = new TemplateFromObjectCreator(object, actionContext.getEntityType(), visibleFields).createTemplate();
		if (isNotEmptyOrNull(createdTemplate))
			guiActionResult.newRecord(createdTemplate);
		return guiActionResult;
	}

	@GUIAction(genericActor = true, id = "recordAuditTrail")
	public GUIActionResult viewRecordAuditTrail(ActionContext actionContext) {
		GUIActionResult guiActionResult = new GUIActionResult();
		// Opens the recordAuditTrail list view of entity type User in a collapsible popup, with
		// "id" as its question field id; the other view actions below follow this same pattern
		// with their own entity type, list view and question field.
		EditScreenList screenList = new EditScreenList()
				.questionFieldId("id")
				.listViewEntityType("User")
				.listViewId("recordAuditTrail")
				.collapsible()
				.title(resource("recordAuditTrail"));
		guiActionResult.popupListView(screenList);
		return guiActionResult;
	}

	@GUIAction(genericActor = true, id = "recordDetailedAuditTrail")
	public GUIActionResult viewRecordDetailedAuditTrail(ActionContext actionContext) {
		GUIActionResult guiActionResult = new GUIActionResult();
		EditScreenList screenList = new EditScreenList()
				.questionFieldId("id")
				.listViewEntityType("User")
				.listViewId("recordDetailedAuditTrail")
				.collapsible()
				.title(resource("recordDetailedAuditTrail"));
		guiActionResult.popupListView(screenList);
		return guiActionResult;
	}

	@GUIAction(genericActor = true, id = "compareTwoVersions", questions = { "startVersion", "endVersion" }, questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "startVersion", type = FieldType.Integer, enabled = true, calculated = false),
			@GuiField(id = "endVersion", type = FieldType.Integer, enabled = true, calculated = false) }))
	public GUIActionResult compareTwoVersions(ActionContext actionContext, Integer startVersion, Integer endVersion) {
		GUIActionResult guiActionResult = new GUIActionResult();
		// Both version numbers are passed to the popup list as overridden questions, each with its
		// text form and raw value; a null version becomes an empty string, and openByDefault
		// expands the list at once.
		List<DTOFilledQuestionField> questions = new ArrayList<>();
		questions.add(new DTOFilledQuestionField("startVersion", toStringOrEmpty(startVersion), startVersion));
		questions.add(new DTOFilledQuestionField("endVersion", toStringOrEmpty(endVersion), endVersion));
		EditScreenList screenList = new EditScreenList()
				.questionFieldId("id,entityType")
				.listViewEntityType("User")
				.listViewId("compareTwoVersions")
				.collapsible()
				.title(resource("compareTwoVersions"))
				.addOverriddenQuestions(questions)
				.openByDefault();
		guiActionResult.popupListView(screenList);
		return guiActionResult;
	}

	@GUIAction(genericActor = true, id = "installmentPayments")
	public GUIActionResult viewInstallmentPayments(ActionContext actionContext) {
		GUIActionResult guiActionResult = new GUIActionResult();
		EditScreenList screenList = new EditScreenList()
				.questionFieldId("doc")
				.listViewEntityType("DocumentBook")
				.listViewId("installmentPayments")
				.collapsible()
				.title(resource("installmentPayments"));
		guiActionResult.popupListView(screenList);
		return guiActionResult;
	}

	@GUIAction(genericActor = true, id = "relatedDMSDocuments", relatedToFeature = "DMSDocument")
	public GUIActionResult viewDocumentsArchive(ActionContext actionContext) {
		GUIActionResult guiActionResult = new GUIActionResult();
		EditScreenList screenList = new EditScreenList()
				.questionFieldId("relatedTo")
				.listViewEntityType("DMSDocument")
				.listViewId("RelatedDMSDocuments")
				.collapsible()
				.title(resource("relatedDMSDocuments"));
		guiActionResult.popupListView(screenList);
		return guiActionResult;
	}

	@GUIAction(genericActor = true, id = "createDMSDocument", contextFields = "$this", relatedToFeature = "DMSDocument")
	public GUIActionResult createDMSDocument(ActionContext actionContext, EntityReferenceData $this) {
		// The new document comes from the service's createNew with the current record as owner.
		// The basic config decides whether it opens in a popup or as a full new record; this
		// method saves nothing.
		DMSDocumentWS ws = (DMSDocumentWS) getServiceClient("DMSDocument");
		DTODMSDocument doc = (DTODMSDocument) ws.createNew(new CreateNewRequest("DMSDocument")).getData();
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		doc.setOwner($this);
		if (isTrue(config.getInfo().getCreateDMSDocInPopUpWindow()))
			return new GUIActionResult().newRecordInPopup(createFlatObject(doc));
		return new GUIActionResult().newRecord(createFlatObject(doc));
	}

	@GUIAction(genericActor = true, id = "createRevisionDoc", contextFields = "$this", relatedToFeature = "RevisionDoc")
	public GUIActionResult createRevisionDoc(ActionContext actionContext, EntityReferenceData $this) {
		return createRevisionDocOrUnRevisionDoc($this, RevisionType.Revise.name());
	}

	/**
	 * Shared by the revise and un-revise actions: a new revision document gets one detail line
	 * pointing at the current record and the revision type name, and is shown unsaved in a popup.
	 */
	private GUIActionResult createRevisionDocOrUnRevisionDoc(EntityReferenceData $this, String revisionType) {
		RevisionDocWS ws = (RevisionDocWS) getServiceClient("RevisionDoc");
		DTORevisionDoc doc = (DTORevisionDoc) ws.createNew(new CreateNewRequest("RevisionDoc")).getData();
		DTORevisionDocLine revisionDocLine = new DTORevisionDocLine();
		revisionDocLine.setRevisedRecord($this);
		doc.getDetails().add(revisionDocLine);
		doc.setRevisionType(revisionType);
		return new GUIActionResult().newRecordInPopup(createFlatObject(doc));
	}

	@GUIAction(genericActor = true, id = "createUnRevisionDoc", contextFields = "$this", relatedToFeature = "RevisionDoc")
	public GUIActionResult createUnrevisionDoc(ActionContext actionContext, EntityReferenceData $this) {
		return createRevisionDocOrUnRevisionDoc($this, RevisionType.UnRevise.name());
	}

	@GUIAction(genericActor = true, id = "RelatedRemarks", relatedToFeature = "Remark")
	public GUIActionResult viewRelatedRemarks(ActionContext actionContext) {
		GUIActionResult guiActionResult = new GUIActionResult();
		EditScreenList screenList = new EditScreenList()
				.questionFieldId("relatedTo")
				.listViewEntityType("Remark")
				.listViewId("RelatedRemarks")
				.collapsible()
				.title(resource("RelatedRemarks"));
		guiActionResult.popupListView(screenList);
		return guiActionResult;
	}

	@GUIAction(genericActor = true, id = "relatedDetailedRemarks", relatedToFeature = "DetailedRemark")
	public GUIActionResult viewRelatedDetailedRemarks(ActionContext actionContext) {
		GUIActionResult guiActionResult = new GUIActionResult();
		EditScreenList screenList = new EditScreenList()
				.questionFieldId("relatedTo")
				.listViewEntityType("DetailedRemark")
				.listViewId("RelatedDetailedRemarks")
				.collapsible()
				.title(resource("relatedDetailedRemarks"));
		guiActionResult.popupListView(screenList);
		return guiActionResult;
	}

	@GUIAction(genericActor = true, id = "relatedMeetingRemarks", relatedToFeature = "MeetingRemark")
	public GUIActionResult viewRelatedMeetingRemarks(ActionContext actionContext) {
		GUIActionResult guiActionResult = new GUIActionResult();
		EditScreenList screenList = new EditScreenList()
				.questionFieldId("relatedTo")
				.listViewEntityType("MeetingRemark")
				.listViewId("RelatedMeetingRemarks")
				.collapsible()
				.title(resource("relatedMeetingRemarks"));
		guiActionResult.popupListView(screenList);
		return guiActionResult;
	}

	@GUIAction(genericActor = true, id = "viewRevisionDocs", relatedToFeature = "RevisionDoc")
	public GUIActionResult viewRevisionDocs(ActionContext actionContext) {
		GUIActionResult guiActionResult = new GUIActionResult();
		EditScreenList screenList = new EditScreenList()
				.questionFieldId("relatedTo")
				.listViewEntityType("RevisionDoc")
				.listViewId("RelatedRevisionDocs")
				.collapsible()
				.title(resource("viewRevisionDocs"));
		guiActionResult.popupListView(screenList);
		return guiActionResult;
	}

	@GUIAction(genericActor = true, id = "createRemark", contextFields = "$this", relatedToFeature = "Remark")
	public GUIActionResult createRemark(ActionContext actionContext, EntityReferenceData $this) {
		// The remark is created through its service, linked to the current record as related
		// entity and shown unsaved in a popup; the detailed and meeting remark actions below do
		// the same with their own services.
		RemarkWS ws = (RemarkWS) getServiceClient("Remark");
		DTORemark remark = (DTORemark) ws.createNew(new CreateNewRequest("Remark")).getData();
		remark.setRelatedEntity1($this);
		return new GUIActionResult().newRecordInPopup(createFlatObject(remark));
	}

	@GUIAction(genericActor = true, id = "createDetailedRemark", contextFields = "$this", relatedToFeature = "DetailedRemark")
	public GUIActionResult createDetailedRemark(ActionContext actionContext, EntityReferenceData $this) {
		DetailedRemarkWS ws = (DetailedRemarkWS) getServiceClient("DetailedRemark");
		DTODetailedRemark remark = (DTODetailedRemark) ws.createNew(new CreateNewRequest("DetailedRemark")).getData();
		remark.setRelatedEntity1($this);
		return new GUIActionResult().newRecordInPopup(createFlatObject(remark));
	}

	@GUIAction(genericActor = true, id = "createMeetingRemark", contextFields = "$this", relatedToFeature = "MeetingRemark")
	public GUIActionResult createMeetingRemark(ActionContext actionContext, EntityReferenceData $this) {
		MeetingRemarkWS ws = (MeetingRemarkWS) getServiceClient("MeetingRemark");
		DTOMeetingRemark remark = (DTOMeetingRemark) ws.createNew(new CreateNewRequest("MeetingRemark")).getData();
		remark.setRelatedEntity1($this);
		return new GUIActionResult().newRecordInPopup(createFlatObject(remark));
	}

	@GUIAction(genericActor = true, id = "addToAgenda", contextFields = "$this", relatedToFeature = "EmployeeAgenda")
	public GUIActionResult addDocToAgenda(ActionContext actionContext, EntityReferenceData $this) {
		CoreUtilitiesWS coreUtilitiesWS = ServiceUtility.getServiceClient(CoreUtilitiesWS.class);
		// The agenda belongs to the employee record linked to the current user, fetched by user id
		// through CoreUtilitiesWS.
		EntityReferenceData userEmp = (EntityReferenceData) coreUtilitiesWS.fetchUserEmployee(new SendRequest(actionContext.getUserId())).getData();
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("employee").equal(userEmp.getId()).build();
		EmployeeAgendaWS ws = (EmployeeAgendaWS) getServiceClient("EmployeeAgenda");
		// A one-row page sorted by creationDate descending picks the most recent agenda of that
		// employee, returning only its id.
		TabularRequest request = new TabularRequest("CPATimeSheet", "creationDate", asList("id"));
		request.setPageSize(1);
		request.setCriteria(criteria);
		request.setAsc(false);
		PagedDTOTabularResult tabularListPage = ws.tabularListPage(request);
		DTOEmployeeAgenda dtoEmployeeAgenda = null;
		// The found id is loaded in full; with no rows, or a null result, the agenda stays null
		// and a new one is made below.
		if (isNotEmptyOrNull(tabularListPage) && isNotEmptyOrNull(tabularListPage.getList())) {
			String id = ((DTOTabularResult) tabularListPage.getList().get(0)).getStr("id");
			GetResult<DTOEmployeeAgenda> dtoEmployeeAgendaGetResult = ws.findByID(new FindByIDRequest("EmployeeAgenda", id));
			dtoEmployeeAgenda = dtoEmployeeAgendaGetResult.getData();
		}
		if (dtoEmployeeAgenda == null) {
			// A new agenda gets a generated id, the user's employee and an empty lines list, so
			// the line can be added the same way as for an existing agenda.
			dtoEmployeeAgenda = (DTOEmployeeAgenda) ws.createNew(new CreateNewRequest("EmployeeAgenda")).getData();
			dtoEmployeeAgenda.setId(SequentialUUID.guiUUID());
			dtoEmployeeAgenda.setEmployee(userEmp);
			dtoEmployeeAgenda.setLines(new ArrayList<>());
		}
		DTOEmployeeAgendaLine agendaLine = new DTOEmployeeAgendaLine();
		// Each line gets its own generated id and points at the current record; the agenda is
		// returned as a new record to edit, not saved here.
		agendaLine.setId(SequentialUUID.guiUUID());
		agendaLine.setRelatedDocument($this);
		dtoEmployeeAgenda.getLines().add(agendaLine);
		return new GUIActionResult().newRecord(createFlatObject(dtoEmployeeAgenda));
	}

	@GUIAction(genericActor = true, id = "revokeApprovalRequest", contextFields = "listViewSelectedIds")
	public GUIActionResult revokeApprovalRequest(ActionContext actionContext, List<String> ids) {
		CoreUtilitiesWS ws = getUtilityServiceClient(CoreUtilitiesWS.class);
		// Ids are not deduplicated here; each id gets its own revoke call, and an exception from
		// any call ends the loop with the earlier revocations already sent. The result refreshes
		// the view.
		for (String id : actionContext.entityIdOrSelectedIds(ids)) {
			ws.revokeApprovalRequest(new ByIdRequest(actionContext.getEntityType(), id));
		}
		return GUIActionResult.success().refresh();
	}

	@QuickCreator(generic = true, fieldId = "docCategory")
	public Object quickCreateDocCategory(ActionContext context) {
		// Quick creators receive the object being created and tie it to the current entity type:
		// categories and master groups through forType, books and terms through documentType.
		DTODocCategory cat = (DTODocCategory) context.getCreatedObject();
		cat.setForType(context.getEntityType());
		return cat;
	}

	@QuickCreator(generic = true, fieldId = "book")
	public Object quickCreateBook(ActionContext context) {
		DTODocumentBook cat = (DTODocumentBook) context.getCreatedObject();
		cat.setDocumentType(context.getEntityType());
		return cat;
	}

	@QuickCreator(generic = true, fieldId = "term")
	public Object quickCreateTerm(ActionContext context) {
		DTODocumentTerm cat = (DTODocumentTerm) context.getCreatedObject();
		cat.setDocumentType(context.getEntityType());
		return cat;
	}

	@QuickCreator(generic = true, fieldId = "group")
	public Object quickCreateGroup(ActionContext context) {
		DTOMasterGroup cat = (DTOMasterGroup) context.getCreatedObject();
		cat.setForType(context.getEntityType());
		return cat;
	}

	@GUIAction(genericActor = true, id = "exportSelectedFilesImagesithCode", contextFields = "listViewSelectedIds")
	public GUIActionResult exportSelectedFilesWithCode(ActionContext actionContext, List<String> ids) {
		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		ids = ids.stream().distinct()
				.collect(Collectors.toList()); // INFO removing duplicate values
		try {
			File file;
			// The zip is written to a temporary file whose path is kept in file so it can be
			// offered for download after the stream is finished.
			try (ZipOutputStream zipFile = new ZipOutputStream(new FileOutputStream(file = File.createTempFile("nama", "FilesPic")))) {
				for (String id : ids) {
					// Ids without an attachment, or whose file info has no data, are skipped, so
					// the zip may hold fewer entries than ids or none at all.
					ExportHelperImpl.FileInfo fileInfo = ExportHelperImpl.getFile(null, actionContext.getEntityType(), false, DownloadPurpose.DOWNLOAD, id);
					if (fileInfo == null || isAnyEmptyOrNull(fileInfo, fileInfo.data))
						continue;
					EntityReferenceData entity = ActionContextUtils.findRefById(actionContext.getEntityType(), id);
					// Entries are named code_fileName, for example INV001_scan.pdf for code INV001
					// and file scan.pdf; if two ids yield the same name, putNextEntry throws
					// ZipException, which the IOException handler turns into a failure.
					String entryName = entity.getCode() + "_" + fileInfo.fileName;
					zipFile.putNextEntry(new ZipEntry(entryName));
					InputStream inputStream = fileInfo.data.getInputStream();
					IOUtils.copy(inputStream, zipFile);
					inputStream.close();
				}
				// The stream is flushed and closed before the download is prepared so the zip is
				// complete on disk; the try-with-resources close that follows has nothing left to
				// write.
				zipFile.flush();
				zipFile.close();
				// The download name is the entity type, "Images", a timestamp to the minute and
				// .zip.
				return prepareDownload(actionContext.getEntityType(), file.getAbsolutePath(),
						actionContext.getEntityType() + "Images" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date()) + ".zip");
			}
		} catch (IOException e) {
			// Any I/O failure is logged and returned as a single error carrying the exception
			// message.
			NaMaLogger.error(e);
			return GUIActionResult.failure(asList(NaMaError.error(e.getMessage())));
		}
	}

	@GUIAction(genericActor = true, id = "addToCurrentUserFavourites", contextFields = "$this",
			questions = { "orderInMenu", "arabic", "english", "currentUserFavouriteParentGroupCode", ELEMENT_TYPE, "viewName", "criteria" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "orderInMenu", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "arabic", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "english", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "currentUserFavouriteParentGroupCode", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = ELEMENT_TYPE, type = FieldType.Enum, allowedValues = { CREATE_NEW, LIST_VIEW, RECORD }, defaultValue = RECORD),
					@GuiField(id = "viewName", type = FieldType.Text, enabled = true, calculated = false, defaultValue = "$$$$$current__view_name@@@@"),
					@GuiField(id = "criteria", referenceEntityType = "CriteriaDefinition", type = FieldType.Reference, enabled = true, calculated = false) }))
	public GUIActionResult addToCurrentUserFavourite(ActionContext context, EntityReferenceData $this, Integer orderInMenu, String arabic, String english,
			String parentGroupCode, String elementType, String viewName, EntityReferenceData criteria) {
		// No specific favourites record is passed, so the entry goes to the current user's
		// favourites.
		return addToCurrentOrSpecificUserFavourites($this, orderInMenu, arabic, english, parentGroupCode, null, elementType, viewName, criteria);
	}

	@GUIAction(genericActor = true, id = "addToSpecificFavourites", contextFields = "$this",
			questions = { "orderInMenu", "arabic", "english", "userFavourites", "specificFavouriteParentGroupCode", ELEMENT_TYPE, "viewName", "criteria" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "orderInMenu", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "arabic", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "english", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "userFavourites", referenceEntityType = "UserFavourites", type = FieldType.Reference, enabled = true, calculated = false),
					@GuiField(id = "specificFavouriteParentGroupCode", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = ELEMENT_TYPE, type = FieldType.Enum, allowedValues = { CREATE_NEW, LIST_VIEW, RECORD }, defaultValue = RECORD),
					@GuiField(id = "viewName", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "criteria", referenceEntityType = "CriteriaDefinition", type = FieldType.Reference, enabled = true, calculated = false) }))
	public GUIActionResult addToSpecificFavourite(ActionContext context, EntityReferenceData $this, Integer orderInMenu, String arabic, String english,
			EntityReferenceData userFavourite, String parentGroupCode, String elementType, String viewName, EntityReferenceData criteria) {
		// The specific variants need a favourites record; without one they fail with a translated
		// message before any service call.
		if (isEmptyOrNull(userFavourite))
			return new GUIActionResult().failure(resource("userFavouritesCanNotBeEmpty"));
		return addToCurrentOrSpecificUserFavourites($this, orderInMenu, arabic, english, parentGroupCode, userFavourite, elementType, viewName, criteria);
	}

	@GUIAction(genericActor = true, id = "listViewAddToCurrentUserFavourites",
			questions = { "orderInMenu", "arabic", "english", "currentUserFavouriteParentGroupCode", ELEMENT_TYPE, "viewName", "criteria" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "orderInMenu", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "arabic", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "english", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "currentUserFavouriteParentGroupCode", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = ELEMENT_TYPE, type = FieldType.Enum, allowedValues = { CREATE_NEW, LIST_VIEW, RECORD }, defaultValue = LIST_VIEW),
					@GuiField(id = "viewName", type = FieldType.Text, enabled = true, calculated = false, defaultValue = "$$$$$current__view_name@@@@"),
					@GuiField(id = "criteria", referenceEntityType = "CriteriaDefinition", type = FieldType.Reference, enabled = true, calculated = false) }))
	public GUIActionResult listViewAddToCurrentUserFavourite(ActionContext context, Integer orderInMenu, String arabic, String english, String parentGroupCode,
			String elementType, String viewName, EntityReferenceData criteria) {
		// List view variants reference the entity type with a null id, so the favourite points at
		// the list rather than at one record.
		return addToCurrentOrSpecificUserFavourites(EntityReferenceData.id(context.getEntityType(), null), orderInMenu, arabic, english, parentGroupCode, null,
				elementType, viewName, criteria);
	}

	@GUIAction(genericActor = true, id = "addSelectedDocsToLinesOfCurrentUserFavourite", contextFields = "listViewSelectedIds",
			questions = { "orderInMenu", "currentUserFavouriteParentGroupCode", ELEMENT_TYPE, "viewName", "criteria" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "orderInMenu", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "currentUserFavouriteParentGroupCode", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = ELEMENT_TYPE, type = FieldType.Enum, allowedValues = { CREATE_NEW, LIST_VIEW, RECORD }, defaultValue = RECORD),
					@GuiField(id = "viewName", type = FieldType.Text, enabled = true, calculated = false, defaultValue = "$$$$$current__view_name@@@@"),
					@GuiField(id = "criteria", referenceEntityType = "CriteriaDefinition", type = FieldType.Reference, enabled = true, calculated = false) }))
	public GUIActionResult addSelectedDocsToLinesOfCurrentUserFavourite(ActionContext context, List<String> ids, Integer orderInMenu, String parentGroupCode,
			String elementType, String viewName, EntityReferenceData criteria) {
		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		ids = ids.stream().distinct()
				.collect(Collectors.toList()); // INFO removing duplicate values
		for (String id : ids) {
			// Each selected record is added separately with empty Arabic and English names; the
			// per-call results are ignored and the action reports success.
			addToCurrentOrSpecificUserFavourites(EntityReferenceData.id(context.getEntityType(), id), orderInMenu, "", "", parentGroupCode, null, elementType,
					viewName, criteria);
		}
		return GUIActionResult.success();
	}

	@GUIAction(genericActor = true, id = "listViewAddToSpecificFavourites",
			questions = { "orderInMenu", "arabic", "english", "userFavourites", "specificFavouriteParentGroupCode", ELEMENT_TYPE, "viewName", "criteria" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "orderInMenu", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "arabic", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "english", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "userFavourites", referenceEntityType = "UserFavourites", type = FieldType.Reference, enabled = true, calculated = false),
					@GuiField(id = "specificFavouriteParentGroupCode", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = ELEMENT_TYPE, type = FieldType.Enum, allowedValues = { CREATE_NEW, LIST_VIEW, RECORD }, defaultValue = LIST_VIEW),
					@GuiField(id = "viewName", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "criteria", referenceEntityType = "CriteriaDefinition", type = FieldType.Reference, enabled = true, calculated = false) }))
	public GUIActionResult listViewAddToSpecificFavourite(ActionContext context, Integer orderInMenu, String arabic, String english,
			EntityReferenceData userFavourite, String parentGroupCode, String elementType, String viewName, EntityReferenceData criteria) {
		if (isEmptyOrNull(userFavourite))
			return new GUIActionResult().failure(resource("userFavouritesCanNotBeEmpty"));
		return addToCurrentOrSpecificUserFavourites(EntityReferenceData.id(context.getEntityType(), null), orderInMenu, arabic, english, parentGroupCode,
				userFavourite, elementType, viewName, criteria);
	}

	/**
	 * Fills one favourites request from the answers; a non-empty userFavourite targets that
	 * favourites record by id, otherwise the request is flagged for the current user. The service
	 * result is not inspected here.
	 */
	private GUIActionResult addToCurrentOrSpecificUserFavourites(EntityReferenceData $this, Integer orderInMenu, String arabic, String english,
			String parentGroupCode, EntityReferenceData userFavourite, String elementType, String viewName, EntityReferenceData criteria) {
		BasicUtilityWS ws = getUtilityServiceClient(BasicUtilityWS.class);
		DTOUserFavouritesRequest request = new DTOUserFavouritesRequest();
		request.setEntityId($this.getId());
		request.setEntityType($this.getEntityType());
		request.setOrderInMenu(orderInMenu);
		request.setArabic(arabic);
		request.setEnglish(english);
		request.setParenGroupCode(parentGroupCode);
		request.setElementType(elementType);
		request.setViewName(viewName);
		request.setCriteria(criteria);
		if (isNotEmptyOrNull(userFavourite)) {
			request.setForCurrentUser(false);
			request.setFavouriteId(userFavourite.getId());
		} else {
			request.setForCurrentUser(true);
		}
		ws.addToUserFavourite(request);
		return GUIActionResult.success();
	}

	@GUIAction(genericActor = true, id = "removeFromCurrentUserFavourites", contextFields = "$this")
	public GUIActionResult removeFromCurrentUserFavourite(ActionContext context, EntityReferenceData $this) {
		return removeFromCurrentOrSpecificUserFavourites($this, null);
	}

	@GUIAction(genericActor = true, id = "removeFromSpecificFavourites", contextFields = "$this", questions = { "userFavourites" }, questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "userFavourites", referenceEntityType = "UserFavourites", type = FieldType.Reference, enabled = true, calculated = false) }))
	public GUIActionResult removeFromSpecificFavourite(ActionContext context, EntityReferenceData $this, EntityReferenceData userFavourite) {
		return removeFromCurrentOrSpecificUserFavourites($this, userFavourite);
	}

	/**
	 * Mirrors the add path for removal but checks the service result, returning its failure when
	 * the removal failed.
	 */
	private GUIActionResult removeFromCurrentOrSpecificUserFavourites(EntityReferenceData $this, EntityReferenceData userFavourites) {
		BasicUtilityWS ws = getUtilityServiceClient(BasicUtilityWS.class);
		DTOUserFavouritesRequest request = new DTOUserFavouritesRequest();
		request.setEntityType($this.getEntityType());
		request.setEntityId($this.getId());
		if (isNotEmptyOrNull(userFavourites)) {
			request.setForCurrentUser(false);
			request.setFavouriteId(userFavourites.getId());
		} else {
			request.setForCurrentUser(true);
		}
		ServiceResponse serviceResponse = ws.removeFromUserFavourite(request);
		ResultDTO result = serviceResponse.getResult();
		if (result.isFailed())
			return GUIActionResult.create().failure(result);
		return GUIActionResult.success();
	}

	@SuggestionProvider(generic = true, fieldId = "currentUserFavouriteParentGroupCode")
	public SuggestionList suggestCurrentUserParentCode(ActionContext context) {
		BasicUtilityWS ws = getUtilityServiceClient(BasicUtilityWS.class);
		// Loads the current user's favourites and offers its group lines as parent codes.
		GetResult<DTOUserFavourites> response = ws.findFavouritesOfCurrentUser(new ServiceRequest());
		DTOUserFavourites userFavourites = response.getData();
		return suggestFavouriteParentCode(context, userFavourites);
	}

	@SuggestionProvider(generic = true, fieldId = "specificFavouriteParentGroupCode", contextFields = "userFavourites")
	public SuggestionList suggestSpecificUserParentCode(ActionContext context, EntityReferenceData favourite) {
		// Resolves the favourites record chosen in the userFavourites question and offers its
		// group lines.
		DTOUserFavourites favouriteDTO = getReference(context, favourite);
		return suggestFavouriteParentCode(context, favouriteDTO);
	}

	private SuggestionList suggestFavouriteParentCode(ActionContext context, DTOUserFavourites favourite) {
		SuggestionList suggestionList = new SuggestionList();
		// With no favourites record the empty list is returned; otherwise group lines without a
		// code are skipped, each remaining line yields its code and both names, and the list is
		// narrowed by the text typed in the field.
		if (isEmptyOrNull(favourite))
			return suggestionList;
		List<SuggestionProvidedItem> parentCodes = favourite.getGroupsLines().stream()
				.filter(l -> isNotEmptyOrNull(l.getCode()))
				.map(l -> new SuggestionProvidedItem(l.getCode(), l.getName1(), l.getName2()))
				.collect(Collectors.toList());
		suggestionList.getSuggestions().addAll(parentCodes);
		suggestionList.filter(context.fieldValueStr());
		return suggestionList;
	}

	@GUIAction(genericActor = true, id = "addManualCodingPrefix", contextFields = "code")
	public GUIActionResult addManualCodingPrefix(ActionContext actionContext, String code) {
		GUIActionResult result = GUIActionResult.success();
		// Returns the code with a fixed prefix put in front as an updated value of the code field;
		// nothing is saved.
		result.addUpdatedValues("code", "N@M@xXyYzZ" + code);
		return result;
	}

	@GUIAction(id = "PayPartOfInvoice", genericActor = true, relatedToModule = "basic-payment-gateway", contextFields = "money.remaining", questions = "invoicePaymentValue", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "invoicePaymentValue", type = FieldType.Decimal) }))
	public GUIActionResult payPartOfInvoice(ActionContext actionContext, BigDecimal remaining, BigDecimal invoicePaymentValue) {
		GUIActionResult result = GUIActionResult.success();
		// Validation order: nothing remaining, no payment value, then payment over remaining. With
		// remaining 100, a payment of 150 fails the last check while exactly 100 passes, since
		// only compareTo greater than zero is rejected.
		if (isEmptyOrZero(remaining)) {
			result.failure(NaMaText.text("ليس هناك مبلغ لم يتم دفعه بالفاتورة", "There is no value to be paid"));
			return result;
		}
		if (isEmptyOrZero(invoicePaymentValue)) {
			result.failure(NaMaText.text("من فضلك أدخل الميلغ المراد دفعه", "Please enter payment value"));
			return result;
		}
		if (invoicePaymentValue.compareTo(remaining) > 0) {
			result.failure(NaMaText.text("الميلغ المراد دفعه لا يمكن أن يكون أكبر من المتبقي", "Payment value cannot be more than remaining"));
			return result;
		}
		return GUIActionResult.success();
	}

	@GUIAction(id = "PayInvoice", genericActor = true, relatedToModule = "basic-payment-gateway")
	public GUIActionResult PayInvoice(ActionContext actionContext) {
		return GUIActionResult.success();
	}

	@GUIAction(id = "PayWithGeidea", genericActor = true, relatedToModule = "basic-payment-gateway")
	public GUIActionResult payWithGeidea(ActionContext actionContext) {
		return GUIActionResult.success();
	}

	@GUIAction(id = "PayWithTamara", genericActor = true, relatedToModule = "basic-payment-gateway")
	public GUIActionResult payWithTamara(ActionContext actionContext) {
		return GUIActionResult.success();
	}

	@GUIAction(id = "FetchLastTerminalPayTrnx", genericActor = true, relatedToModule = "basic-payment-gateway")
	public GUIActionResult fetchLastTerminalPayTrnx(ActionContext actionContext) {
		return GUIActionResult.success();
	}

	@GUIAction(id = "readFirstWeight", genericActor = true, relatedToModule = "supplychain-inventory")
	public GUIActionResult readFirstWeight(ActionContext actionContext) {
		return GUIActionResult.success();
	}

	@GUIAction(id = "readSecondWeight", genericActor = true, relatedToModule = "supplychain-inventory")
	public GUIActionResult readSecondWeight(ActionContext actionContext) {
		return GUIActionResult.success();
	}

	/**
	 * Pages through every record of the context's entity type for exportAll, narrowed by the files
	 * export menu when one is set. hasNext must run before each next, because next only reads from
	 * the page that hasNext loaded and currentPage starts as null.
	 */
	private static class SimpleExportRecordIterator implements ExportRecordIterator<FlatObject> {
		private final ActionContext context;
		private Long count;
		private int currentRecord = 0;
		private int currentPageNumber = 0;
		private List<FlatObject> currentPage = null;
		private final EntityService<?, ?> serviceClient;
		private final DTOFilesExportMenu exportMenu;
		private final boolean exportDraftVersion;

		private SimpleExportRecordIterator(ActionContext context, EntityReferenceData exportMenu, Boolean exportDrafts) {
			this.context = context;
			serviceClient = (EntityService) getServiceClient(context.getEntityType());
			this.exportMenu = getReference(context, exportMenu);
			DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
			// Drafts are listed when the export question asks for them or the basic module config
			// exports the draft version by default.
			exportDraftVersion = isAnyTrue(exportDrafts, config.getInfo().getExportDraftVersion());
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		@Override
		public FlatObject next() {
			// Returns the record at the cursor and advances it; it never fetches a page itself.
			FlatObject next = currentPage.get(currentRecord);
			currentRecord++;
			return next;
		}

		@Override
		public boolean hasNext() {
			final int pageSize = 2;
			// A new page is fetched on first use, or when the current page is used up and was
			// full. With a page size of 2 and 5 records the pages hold 2, 2 and 1; after the short
			// page no fetch happens and hasNext returns false. With 4 records a third, empty page
			// is fetched and ends the iteration.
			if (currentPage == null || currentRecord == currentPage.size() && currentPage.size() == pageSize) {
				currentRecord = 0;
				ListPageMatchingRequest request = createListPageMatchingRequest();
				request.setPage(currentPageNumber);
				request.setPageSize(pageSize);
				// Pages are ordered by code so consecutive pages continue one another.
				request.setOrderBy("code");
				request.setFindDraft(exportDraftVersion);
				currentPage = convertToListOfFlatObjects(serviceClient
						.listPageMatching(request)
						.getList());
				currentPageNumber++;
			}
			return currentRecord < currentPage.size();
		}

		@Override
		public long getTotalRecords() {
			if (count == null) {
				// The count uses the same menu criteria, is fetched once on first use and cached.
				count = (Long) serviceClient.countRecordsMatching(createListPageMatchingRequest()).getData();
			}
			return count;
		}

		/**
		 * Builds the request for the entity type; only with an export menu does it get criteria,
		 * started from a dummy expression so every filter below can be added with and().
		 */
		protected ListPageMatchingRequest createListPageMatchingRequest() {
			ListPageMatchingRequest request = new ListPageMatchingRequest(context.getEntityType());
			if (exportMenu != null) {
				DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
				builder = addFilesExportMenuFilters(exportMenu, builder);
				request.setCriteria(builder.build());
			}
			return request;
		}

		@Override
		public String getEntityType() {
			return context.getEntityType();
		}
	}

	/**
	 * Starts a fresh dummy expression and applies the menu's filters to it.
	 */
	public static DTOExpressionBuilder addFilesExportMenuFilters(DTOFilesExportMenu m) {
		return addFilesExportMenuFilters(m, DTOCriteriaBuilder.create().dummy());
	}

	/**
	 * Adds an inclusive range on each dimension the menu sets; a null menu or an unset bound
	 * leaves the builder unchanged. From book B01 and to book B05 yield book.code >= B01 and
	 * book.code <= B05.
	 */
	public static DTOExpressionBuilder addFilesExportMenuFilters(DTOFilesExportMenu m, DTOExpressionBuilder builder) {
		if (m == null)
			return builder;
		builder = addFromFilter(m.getFromBook(), "book", builder);
		builder = addToFilter(m.getToBook(), "book", builder);

		builder = addFromFilter(m.getFromGroup(), "group", builder);
		builder = addToFilter(m.getToGroup(), "group", builder);

		builder = addFromFilter(m.getFromTerm(), "term", builder);
		builder = addToFilter(m.getToTerm(), "term", builder);

		builder = addFromFilter(m.getFromLegalEntity(), "legalEntity", builder);
		builder = addToFilter(m.getToLegalEntity(), "legalEntity", builder);

		builder = addFromFilter(m.getFromDepartment(), "department", builder);
		builder = addToFilter(m.getToDepartment(), "department", builder);

		builder = addFromFilter(m.getFromSector(), "sector", builder);
		builder = addToFilter(m.getToSector(), "sector", builder);

		// Dates compare the valueDate field itself in serialized form, while references compare
		// the code of the referenced record.
		builder = addFromFilter(m.getFromDate(), "valueDate", builder);
		builder = addToFilter(m.getToDate(), "valueDate", builder);

		builder = addFromFilter(m.getFromBranch(), "branch", builder);
		builder = addToFilter(m.getToBranch(), "branch", builder);

		return builder;
	}

	private static DTOExpressionBuilder addFromFilter(EntityReferenceData from, String fieldId, DTOExpressionBuilder builder) {
		if (isEmptyOrNull(from))
			return builder;
		// Reference bounds compare the field's code path, built as fieldId plus ".code".
		return builder.and().field(fieldId + ".code").greaterThanOrEqual(from.getCode());
	}

	private static DTOExpressionBuilder addToFilter(EntityReferenceData to, String fieldId, DTOExpressionBuilder builder) {
		if (isEmptyOrNull(to))
			return builder;
		return builder.and().field(fieldId + ".code").lessThanOrEqual(to.getCode());
	}

	private static DTOExpressionBuilder addFromFilter(Date from, String fieldId, DTOExpressionBuilder builder) {
		if (isEmptyOrNull(from))
			return builder;
		// Date bounds are serialized through DateFieldUtils before they go into the criteria.
		return builder.and().field(fieldId).greaterThanOrEqual(DateFieldUtils.serializedDate(from));
	}

	private static DTOExpressionBuilder addToFilter(Date to, String fieldId, DTOExpressionBuilder builder) {
		if (isEmptyOrNull(to))
			return builder;
		return builder.and().field(fieldId).lessThanOrEqual(DateFieldUtils.serializedDate(to));
	}

	@GUIAction(genericActor = true, id = "targetPayReceiptEntries")
	public GUIActionResult viewTargetPayReceiptEntries(ActionContext context) {
		GUIActionResult guiActionResult = new GUIActionResult();
		EditScreenList screenList = new EditScreenList()
				.questionFieldId("id")
				.listViewEntityType("DocumentBook")
				.listViewId("targetPayReceiptEntries")
				.collapsible()
				.title(resource("targetPayReceiptEntries"));
		guiActionResult.popupListView(screenList);
		return guiActionResult;
	}

	@GUIAction(genericActor = true, id = "payOnline", relatedToModule = "basic-online-payment", mustBeSaved = true, questions = "onlinePaymentConfig", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "onlinePaymentConfig", type = FieldType.Reference, referenceEntityType = "OnlinePaymentConfig", enabled = true, calculated = false) }))
	public GUIActionResult payOnline(ActionContext context, EntityReferenceData onlinePaymentConfig) {
		GUIActionResult result = new GUIActionResult();
		// The request pairs the chosen payment config with a reference to the current record,
		// built from the context's entity type and id.
		DTOPreparePaymentURLRequest info = new DTOPreparePaymentURLRequest();
		info.setConfig(onlinePaymentConfig);
		info.setDoc(EntityReferenceData.id(context.getEntityType(), context.getEntityId()));
		BasicUtilityWS ws = getUtilityServiceClient(BasicUtilityWS.class);
		// A fixed marker string is put in front of the URL returned by the service before it is
		// passed to internalUrl.
		result.internalUrl("$$%%OpenInNewWindow%^^&#" + ws.prepareOnlinePaymentUrl(new SendRequest(info)).getData());
		return result;
	}

	@GUIAction(genericActor = true, relatedToModule = "basic-go-pay-ksa", id = "uploadInvoiceToGoPay", mustBeSaved = true, contextFields = "id",
			questions = { "GoPayConfiguration", "expiryDate" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "GoPayConfiguration", type = FieldType.Reference, referenceEntityType = "GoPayConfiguration", enabled = true),
					@GuiField(id = "expiryDate", type = FieldType.Date) }))
	public GUIActionResult goPayUploadSimpleInvoice(ActionContext context, String id, EntityReferenceData config, Date expiryDate) {
		// The config reference is loaded in full because its recurring-invoicing setting is needed
		// below; an unresolvable reference fails like an empty one.
		final DTOGoPayConfiguration goPayConfig = getReference(context, config);
		if (isEmptyOrNull(goPayConfig)) {
			return new GUIActionResult()
					.failure(ResultDTO.fail("يجب تحديد ملف الإعدادات", "You must enter configuration file"));
		}
		if (isEmptyOrNull(expiryDate)) {
			return new GUIActionResult()
					.failure(ResultDTO.fail("يجب إدخال تاريخ انتهاء الصلاحية", "You must enter expiry date"));
		}
		// The expiry date must lie after the current moment unless the config uses recurring
		// invoicing; a date equal to now also fails because after is strict.
		if (!expiryDate.after(new Date()) && isFalseOrNull(goPayConfig.getUseRecurringInvoicing())) {
			return new GUIActionResult()
					.failure(ResultDTO.fail("يجب ان يكون تاريخ انتهاء الصلاحية بعد تاريخ اليوم", "Expiry date must be after the current date"));
		}
		DTOGoPayRequestLine request = new DTOGoPayRequestLine();
		request.setEntityType(context.getEntityType());
		request.setInvoiceId(id);
		request.setGoPayConfiguration(config);
		request.setExpiryDate(expiryDate);
		BasicUtilityWS ws = getUtilityServiceClient(BasicUtilityWS.class);
		// The upload result is not inspected; an empty result is returned once the call completes.
		ws.uploadOneTimeInvoiceToGoPay(new SendRequest(request));

		return new GUIActionResult();

	}

	@GUIAction(genericActor = true, relatedToModule = "basic-go-pay-ksa", id = "cancelInvoiceInGoPay", mustBeSaved = true, contextFields = "id",
			questions = { "GoPayConfiguration" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "GoPayConfiguration", type = FieldType.Reference, referenceEntityType = "GoPayConfiguration", enabled = true) }))
	public GUIActionResult goPayCancelInvoice(ActionContext context, String id, EntityReferenceData config) {
		// Cancelling checks only that a config reference was given, without loading it, and sends
		// the invoice id with it.
		if (isEmptyOrNull(config)) {
			return new GUIActionResult()
					.failure(ResultDTO.fail("يجب تحديد ملف الإعدادات", "You must enter configuration file"));
		}
		DTOGoPayRequestLine request = new DTOGoPayRequestLine();
		request.setEntityType(context.getEntityType());
		request.setInvoiceId(id);
		request.setGoPayConfiguration(config);
		BasicUtilityWS ws = getUtilityServiceClient(BasicUtilityWS.class);
		ws.cancelInvoiceFromGoPay(new SendRequest(request));

		return new GUIActionResult();

	}

	@GUIAction(genericActor = true, relatedToModule = "basic-go-pay-ksa", id = "uploadBulkInvoicesToGoPay", contextFields = "listViewSelectedIds",
			questions = { "GoPayConfiguration", "expiryDate" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "GoPayConfiguration", type = FieldType.Reference, referenceEntityType = "GoPayConfiguration", enabled = true),
					@GuiField(id = "expiryDate", type = FieldType.Date) }))
	public GUIActionResult goPayUploadBulkInvoice(ActionContext context, List<String> ids, EntityReferenceData config, Date expiryDate) {
		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		if (isEmptyOrNull(expiryDate)) {
			return new GUIActionResult()
					.failure(ResultDTO.fail("يجب إدخال تاريخ انتهاء الصلاحية", "You must enter expiry date"));
		}

		// The bulk upload always requires a future expiry date, with no recurring-invoicing
		// exception, and it checks the date before the config.
		if (!expiryDate.after(new Date())) {
			return new GUIActionResult()
					.failure(ResultDTO.fail("يجب ان يكون تاريخ انتهاء الصلاحية بعد تاريخ اليوم", "Expiry date must be after the current date"));
		}

		if (isEmptyOrNull(config)) {
			return new GUIActionResult()
					.failure(ResultDTO.fail("يجب تحديد ملف الإعدادات", "You must enter configuration file"));
		}

		DTOGoPayRequestLine request = new DTOGoPayRequestLine();
		request.setGoPayConfiguration(config);
		request.setExpiryDate(expiryDate);
		request.setEntityType(context.getEntityType());
		// All selected ids go in one request as they were received, without deduplication.
		request.setInvoicesIds(ids);

		BasicUtilityWS ws = getUtilityServiceClient(BasicUtilityWS.class);
		ws.uploadBulkInvoicesToGoPay(new SendRequest(request));
		return new GUIActionResult();

	}

	@GUIAction(genericActor = true, id = "discardDraft", confirmationResourceId = "AreYouSureYouWantToDiscard", mustBeSaved = true)
	public GUIActionResult discardDraft(ActionContext context) {
		BasicUtilityWS ws = getUtilityServiceClient(BasicUtilityWS.class);
		// The draft of the current record is discarded through the utility service and the view is
		// refreshed.
		ws.discardDraft(new ByIdRequest(context.getEntityType(), context.getEntityId()));
		return new GUIActionResult().refresh();
	}

	@GUIAction(genericActor = true, id = "importIntoRecordInternal", contextFields = { "internalImportIntoEntityType", "internalImportIntoJSON", "internalImportIntoReference" })
	public GUIActionResult importIntoRecordInternal(ActionContext context, String importIntoEntityType, String json, EntityReferenceData importIntoReference) {
		FlatObject object;
		try {
			// Builds the record from the JSON without saving. A NaMaServiceExcepption is rethrown
			// unchanged and any other exception is wrapped in one, so callers only see the service
			// exception type.
			object = ServerRecordImporter.importIntoRecordWithoutSave(json, importIntoEntityType, importIntoReference);
		} catch (Exception e) {
			if (e instanceof NaMaServiceExcepption nse)
				throw nse;
			throw new NaMaServiceExcepption(e);
		}
		return GUIActionResult.create().newRecordInPopup(object);
	}

	@GUIAction(genericActor = true, id = "importIntoCurrentRecord", contextFields = { "_WHOLE_ENTITY__" }, questions = { "JSON", "addToCurrentLines" }, questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "JSON", type = FieldType.BigText),
			@GuiField(id = "addToCurrentLines", type = FieldType.Boolean, defaultValue = "false")
	}))
	public GUIActionResult importIntoCurrentRecord(ActionContext context, FlatObject object, String json, Boolean addToCurrentLines) {
		try {
			// The current record is filled in place from the JSON, optionally adding to its
			// existing lines, and then replaces the record on screen unsaved.
			ServerRecordImporter.importIntoRecordWithoutSave(object, json, addToCurrentLines);
		} catch (Exception e) {
			if (e instanceof NaMaServiceExcepption nse)
				throw nse;
			throw new NaMaServiceExcepption(e);
		}
		return GUIActionResult.create().replaceCurrentRecord(object);
	}

	@GUIAction(genericActor = true, id = "simpleExportForDocs", contextFields = "_WHOLE_ENTITY__",
			questions = { "includeCodeAndNames", "includeDimensions" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "includeCodeAndNames", type = FieldType.Boolean, defaultValue = "false"),
					@GuiField(id = "includeDimensions", type = FieldType.Boolean, defaultValue = "false"), }))

	public GUIActionResult simpleExportForDocs(ActionContext context, FlatObject object, Boolean includeCodeAndNames, Boolean includeDimensions) {
		// Configures a JSON export of the visible fields of the one record, without ids,
		// attachments or line ids, with formatted output.
		ExportEntitiesRequest request = new ExportEntitiesRequest();
		request.setExportedUniqueEntityType(context.getEntityType());
		request.setIncludeIdField(false);
		request.setExportDetailsInSeperateSheets(true);
		request.setExportedFields(ExporetdFields.ExportOnlyVisibleFields.name());
		request.setIgnoreAttachments(true);
		request.setIncludeLinesIDs(false);
		request.setFromFilesExportMenu(false);
		request.setExportFormattedJson(true);
		request.setJsonWriter((formatJson,
		                       map, helper) -> {
			// The writer takes the record list stored under the entity type key and works on its
			// first entry, the one record being exported.
			List<Map<String, Object>> records = (List<Map<String, Object>>) map.get(context.getEntityType());
			Map<String, Object> record = records.getFirst();
			// Code and names, and separately the dimension fields, are removed unless their
			// question is true; null counts as false.
			if (isFalseOrNull(includeCodeAndNames)) {
				record.remove("code");
				record.remove("name1");
				record.remove("name2");
				record.remove("altCode");
			}
			if (isFalseOrNull(includeDimensions)) {
				record.remove("legalEntity");
				record.remove("sector");
				record.remove("branch");
				record.remove("department");
				record.remove("analysisSet");
			}

			// The trimmed record is returned as formatted JSON text to copy rather than as a
			// downloaded file.
			return GUIActionResult.create().textToCopy(NamaJSON.toStringWithFormat(record));
		});

		request.setExportedUniqueEntityType(context.getEntityType());
		request.setExportingType(JSON);

		final ImportExportUtils utils = ImportExportUtils.exportInstance(context, request, ExportRecordIterator.singleObject(object));
		// Unlike the other exports, this one runs in the request itself: exportRecords is called
		// directly on a single-object iterator instead of going through GUIAsyncTasks.
		return utils.exportRecords();
	}
}
