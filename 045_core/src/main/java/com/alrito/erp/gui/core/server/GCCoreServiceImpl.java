/*
 * Server-side GUI service that forwards most client requests to remote core, module and utility
 * web services and adds local logic around a few of them. It caches GUI start flags, the custom
 * GUI components metadata and an entity-type lookup list in static fields. The flags and metadata
 * are cleared by evictCachedStuff, and most of them also by an event-bus handler that listens for
 * changes to GUI-related entities. The class also builds a global search from a query's
 * entity-type prefix and text, assembles the start-up GUI configuration from the basic and
 * supplychain module configs, writes uploads and exports to temporary files, and maps payment
 * gateway responses onto sales payment lines.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.baseimporter.importerimpl.ExcelImportDataManager;
import com.alrito.common.ActionResult;
import com.alrito.common.ReloginInfo;
import com.alrito.common.ResultDTO;
import com.alrito.common.SequentialUUID;
import com.alrito.common.ServiceResponse;
import com.alrito.common.Triple;
import com.alrito.common.constants.Language;
import com.alrito.common.constants.Operator;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.hijri.HijriInfo;
import com.alrito.common.layout.edit.EditScreenLayout;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.list.ListViewQuickFilterGroupVal;
import com.alrito.common.layout.metadata.CustomGUIComponentsMetadata;
import com.alrito.common.layout.metadata.CustomGUIPartsReponse;
import com.alrito.common.layout.metadata.CustomReportsMetadata;
import com.alrito.common.layout.metadata.CustomizedFieldsInfo;
import com.alrito.common.layout.metadata.DTOCmnFontInfo;
import com.alrito.common.layout.metadata.DTOInvItemLevelLine;
import com.alrito.common.layout.metadata.EditScreensMap;
import com.alrito.common.layout.metadata.EntitiesMainFileInfo;
import com.alrito.common.layout.metadata.EntityTypeMetaData;
import com.alrito.common.layout.metadata.FieldsAllowedValuesMetadata;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.layout.metadata.TooltipMetadata;
import com.alrito.common.layout.metadata.UIPreferences;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.common.utils.ReplicationSiteSettings;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOAppsDefaultSettings;
import com.alrito.contracts.common.dtos.DTOEntitySystemEntry;
import com.alrito.contracts.common.dtos.DTOGeneralAnnouncementInfo;
import com.alrito.contracts.common.dtos.DTONaMaFileSystemInfo;
import com.alrito.contracts.common.dtos.DTONaMaLayout;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.LoginResult;
import com.alrito.contracts.common.dtos.ModuleDescription;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.config.DTOAccountDimensionConfigurations;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.config.DTOMeasuresConfiguration;
import com.alrito.contracts.common.dtos.requests.ActionRequest;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CalculateDimensionsRequest;
import com.alrito.contracts.common.dtos.requests.EInvoiceSignReq;
import com.alrito.contracts.common.dtos.requests.EInvoiceSignResponse;
import com.alrito.contracts.common.dtos.requests.EntityServiceRequest;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.GUIRunTooltipReq;
import com.alrito.contracts.common.dtos.requests.ListApprovalsRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.ListRequest;
import com.alrito.contracts.common.dtos.requests.LogInByGrantIdRequest;
import com.alrito.contracts.common.dtos.requests.LoginRequest;
import com.alrito.contracts.common.dtos.requests.PaymentGatewayReq;
import com.alrito.contracts.common.dtos.requests.PerformActionReq;
import com.alrito.contracts.common.dtos.requests.PutRequest;
import com.alrito.contracts.common.dtos.requests.RunTooltipReq;
import com.alrito.contracts.common.dtos.requests.SavePreferencesRequest;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.requests.ValidateFieldReuest;
import com.alrito.contracts.common.dtos.results.DTOAutoDashboardsAndReports;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;
import com.alrito.contracts.common.dtos.results.ValidateFieldResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.common.actions.WizardClassificationSuggester;
import com.alrito.erp.gui.core.server.actions.ActionsManager;
import com.alrito.erp.gui.core.server.actions.GCFieldManipulationUtility;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.core.server.mobile.GCMobileApp;
import com.alrito.erp.gui.core.shared.validation.FlatSavePreferencesRequest;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GenericGUIActions;
import com.alrito.erp.gui.utils.GUIServerEntityTypesUtilImpl;
import com.alrito.erp.gui.utils.ImportExportUtils;
import com.alrito.erp.gui.utils.LoginUtils;
import com.alrito.erp.gui.utils.TempFilesUtils;
import com.alrito.erp.guiserver.NamaGUIAppConfig;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.eventbus.AggregatedFilter;
import com.alrito.eventbus.EventFilter;
import com.alrito.eventbus.EventIdFilter;
import com.alrito.eventbus.EventPropertyFilter;
import com.alrito.eventbus.NaMaEvent2;
import com.alrito.eventbus.NaMaEventBus;
import com.alrito.eventbus.NaMaEventHandler;
import com.alrito.eventbus.NaMaEventUtils;
import com.alrito.modules.basic.contracts.DashBoardWS;
import com.alrito.modules.basic.contracts.PGWMethodGroupWS;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.entities.DTOPGWMethodGroup;
import com.alrito.modules.commonbasic.contracts.details.DTOPGWMethodGroupLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTODiscussionRecord;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOEmailSendRequest;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGlobalConfigInfo;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOPGWProperties;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSearchAll;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTimedQueryResult;
import com.alrito.modules.commonbasic.enums.CapabilityType;
import com.alrito.modules.supplychain.contracts.details.DTOItemLevelLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPaymentLine;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOAbsItemLevelLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.codec.binary.Base64;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class GCCoreServiceImpl {
	/**
	 * Monitor guarding customGUIComponentsMetadata and the registeredEvicter flag; the event
	 * handler also takes it when it clears cached values, so a fetch and an eviction never
	 * interleave.
	 */
	private static final Object lock = new Object();
	/**
	 * Lazily fetched flag: null means not yet read (or just evicted), and the next getter call
	 * asks CoreWS again. The same holds for the three flags below.
	 */
	private static Boolean startAlwaysByNewGui = null;
	private static Boolean startInMobileByNewGui = null;
	private static Boolean alwaysUseNewGUI = null;
	private static Boolean isGUI2Enabled = null;

	/**
	 * Each triple is an entity type, then its English and Arabic translations, both lower-cased;
	 * guessEntityTypes matches query prefixes against all three.
	 */
	private static List<Triple<String, String, String>> allEntities;
	/**
	 * Config instance the entity list was built from; when NamaGUIAppConfig.instance() returns a
	 * different object the list is rebuilt.
	 */
	private static NamaGUIAppConfig allEntitiesSource;

	/**
	 * Cached remote metadata shared by all callers; null means fetch on next use. Note that
	 * callers receive and may mutate the cached data object itself.
	 */
	private static GetResult<CustomGUIComponentsMetadata> customGUIComponentsMetadata = null;

	/**
	 * Set once, under lock, so the event-bus evicter is added only one time per class load.
	 */
	private static boolean registeredEvicter = false;

	/**
	 * Reads the flag from CoreWS only while the cache is null. On any exception it logs and
	 * returns the cached value, which is still null after a first failure, so callers must accept
	 * a null Boolean; the next call retries.
	 */
	public static Boolean getStartAlwaysByNewGui() {
		try {
			if (startAlwaysByNewGui == null) {
				CoreWS ws = ServiceUtility.getServiceClient(CoreWS.class);
				startAlwaysByNewGui = ws.shouldStartAlwaysByNewGui(new ServiceRequest()).getData();

			}
			return startAlwaysByNewGui;
		} catch (Exception e) {
			NaMaLogger.guiError(e);
			return startAlwaysByNewGui;
		}
	}

	/**
	 * Same lazy fetch-and-cache pattern as getStartAlwaysByNewGui, with null returned when the
	 * first remote read fails.
	 */
	public static Boolean getStartInMobileByNewGui() {
		try {
			if (startInMobileByNewGui == null) {
				CoreWS ws = ServiceUtility.getServiceClient(CoreWS.class);
				startInMobileByNewGui = ws.shouldStartInMobileByNewGui(new ServiceRequest()).getData();

			}
			return startInMobileByNewGui;
		} catch (Exception e) {
			NaMaLogger.guiError(e);
			return startInMobileByNewGui;
		}
	}

	/**
	 * Same lazy pattern; this flag is cleared both by evictCachedStuff and by the entity-change
	 * handler.
	 */
	public static Boolean getAlwaysUseNewGUI() {
		try {
			if (alwaysUseNewGUI == null) {
				CoreWS ws = ServiceUtility.getServiceClient(CoreWS.class);
				alwaysUseNewGUI = ws.shouldAlwaysUseNewGUI(new ServiceRequest()).getData();

			}
			return alwaysUseNewGUI;
		} catch (Exception e) {
			NaMaLogger.guiError(e);
			return alwaysUseNewGUI;
		}
	}

	/**
	 * Same lazy pattern, but isGUI2Enabled is cleared only by evictCachedStuff, not by the
	 * entity-change handler registered below.
	 */
	public static Boolean isNewGUIEnabled() {
		try {
			if (isGUI2Enabled == null) {
				CoreWS ws = ServiceUtility.getServiceClient(CoreWS.class);
				isGUI2Enabled = ws.isNewGUIEnabled(new ServiceRequest()).getData();

			}
			return isGUI2Enabled;
		} catch (Exception e) {
			NaMaLogger.guiError(e);
			return isGUI2Enabled;
		}
	}

	/**
	 * Like most methods here, builds a fresh CoreWS client per call and returns the remote result
	 * unchanged, with no caching or checks of its own.
	 */
	public GetResult<DTONaMaLayout> getFileById(ByIdRequest request) {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.getFileById(request);
	}

	public GetResult<DTONaMaLayout> getFileByPath(ByCodeRequest request) {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.getFileByPath(request);
	}

	public GetResult<DTONaMaLayout> saveFile(PutRequest<DTONaMaLayout> request) throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.saveFile(request);
	}

	/**
	 * After a successful read the module list is pushed into GUIServerEntityTypesUtilImpl so
	 * entity type metadata stays in step; a null or failed result skips that update and is
	 * returned as is.
	 */
	public ListResult<ModuleDescription> getAvailableModules(ServiceRequest serviceRequest)
			throws NaMaServiceExcepption {
		ListResult<ModuleDescription> availableModules = readAvailableModules(serviceRequest);
		if (availableModules != null && availableModules.getResult().isSucceded()) {
			GUIServerEntityTypesUtilImpl.updateEntityTypesMetadata(availableModules.getList());
		}

		return availableModules;
	}

	/**
	 * Unlike getAvailableModules, this only loads the modules and does not refresh the entity type
	 * metadata.
	 */
	public ListResult<ModuleDescription> readAvailableModules(ServiceRequest serviceRequest) {
		return NamaGUIAppConfig.instance().loadAvailableModules(serviceRequest);
	}

	public ActionResult performAction(ActionRequest request) throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.performAction(request);
	}

	/**
	 * Goes through the static variant so static callers and this instance method share the same
	 * metaData merge.
	 */
	public GetResult<UIPreferences> fetchPreferences(FetchPreferencesRequest request) throws NaMaServiceExcepption {
		return staticFetchPrefrences(request);
	}

	/**
	 * A failed remote result is returned untouched. When "metaData" is among the requested
	 * properties, an empty NaMaMetaData is created if the server sent none, so the merge always
	 * has a target, then ActionsManager merges data derived from the edit layout for the request's
	 * owner into it.
	 */
	public static GetResult<UIPreferences> staticFetchPrefrences(FetchPreferencesRequest request) {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		GetResult<UIPreferences> fetchPreferences = webService.fetchPreferences(request);
		if (!fetchPreferences.getResult().isSucceded()) {
			return fetchPreferences;
		}
		// getProperties() is dereferenced without a check, so the request must carry a non-null
		// properties collection.
		if (request.getProperties().contains("metaData")) {
			if (fetchPreferences.getData().getMetaData() == null)
				fetchPreferences.getData().setMetaData(new NaMaMetaData());
			ActionsManager.mergeMetaData(fetchPreferences.getData().getMetaData(),
					fetchPreferences.getData().getEditLayout(), request.getOwner().getOwnerId());
		}

		return fetchPreferences;
	}

	public GetResult<UIPreferences> savePreferences(SavePreferencesRequest request) throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.savePreferences(request);
	}

	public ValidateFieldResult validateField(ValidateFieldReuest request) throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.validateField(request);
	}

	public LoginResult login(LoginRequest request) throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.login(request);
	}

	public ServiceResponse removeGrantedDevice(ByIdRequest request) throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.removeGrantedDevice(request);
	}

	public LoginResult loginByGrantId(LogInByGrantIdRequest request) throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.loginByGrantId(request);
	}

	public ListResult<DTONaMaFileSystemInfo> listAllFiles(ServiceRequest request) throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.listAllFiles(request);
	}

	public ListResult<EntityReferenceData> calculateDimensions(CalculateDimensionsRequest request)
			throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.calculateDimensions(request);
	}

	public GetResult<FlatObject> fetchPreferencesFlat(FetchPreferencesRequest request) throws NaMaServiceExcepption {
		// Raw GetResult lets the typed UIPreferences data be swapped for its FlatObject form in
		// place.
		GetResult result = fetchPreferences(request);
		result.setData(FlatObjectUtilies.createFlatObject(result.getData()));
		return result;
	}

	public GetResult<FlatObject> savePreferencesFlat(FlatSavePreferencesRequest request) throws NaMaServiceExcepption {
		// Rebuilds a real SavePreferencesRequest from the flat one: authentication info is copied
		// first, then the flat preferences are converted back to UIPreferences before the normal
		// save runs.
		SavePreferencesRequest request2 = new SavePreferencesRequest();
		request.copyAuthenticationInfoTo(request2);
		request2.setPreferences((UIPreferences) FlatObjectUtilies.toRealObject(request.getPreferences()));
		request2.setOwner(request.getOwner());
		request2.setProperties(request.getProperties());

		GetResult result = savePreferences(request2);
		// The saved preferences come back in flat form, matching fetchPreferencesFlat.
		result.setData(FlatObjectUtilies.createFlatObject(result.getData()));
		return result;
	}

	public GetResult<Boolean> isMasterEntity(EntityServiceRequest request) throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.isMasterEntity(request);
	}

	public GetResult<Boolean> isDocumentEntity(EntityServiceRequest request) throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.isDocumentEntity(request);
	}

	public GetResult<EditScreensMap> fetchTermConfigScreens(ServiceRequest request) throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.fetchTermConfigScreens(request);
	}

	public GetResult<DTOAccountDimensionConfigurations> getDimensionConfigurations(ServiceRequest request)
			throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.getDimensionConfigurations(request);
	}

	public GetResult<DTOMeasuresConfiguration> getMeasuresConfigurations(ServiceRequest request)
			throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.getMeasuresConfigurations(request);
	}

	public GetResult<EditScreensMap> fetchConfigurationScreens(ServiceRequest request) throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.fetchConfigurationScreens(request);
	}

	public GetResult<EditScreenLayout> fetchSingleConfigEntryScreen(SendRequest<String> request)
			throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.fetchSingleConfigEntryScreen(request);
	}

	public GetResult<EditScreenLayout> fetchSingleTermConfigScreen(SendRequest<String> request)
			throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.fetchSingleTermConfigScreen(request);
	}

	/**
	 * Global search. A UUID query matches the system entry's targetId directly; otherwise the text
	 * before ':' picks entity types and the text after it is matched against code, altCode, name1
	 * and name2. Matching system entries are turned into full references; when none match, alias
	 * search is used instead. An empty or null query returns an empty page without any remote
	 * call.
	 */
	public PagedListResult<EntityReferenceData> searchAll(SendRequest<DTOSearchAll> request)
			throws NaMaServiceExcepption {
		String query = request.getData().getQuery();

		PagedListResult<EntityReferenceData> pagedListResult = new PagedListResult<>();
		pagedListResult.setPage(new ArrayList<>());

		if (ObjectChecker.isEmptyOrNull(query))
			return pagedListResult;

		List<String> entityTypes = guessEntityTypes(query, request.getUserId());
		// For "customer:ali" the searched text is "ali"; a query without a colon searches its
		// whole text.
		String codeOrName = query.contains(":") ? StringUtils.substringAfter(query, ":") : query;

		// Starts from a placeholder expression so every following clause can be appended with
		// and() without special-casing the first one.
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();

		if (ServerStringUtils.checkIfStrIsUUID(query)) {
			expression = expression.and().field("targetId").equal(query);
		} else {
			// An empty guessed-type list leaves the search unrestricted by type rather than
			// returning nothing.
			if (ObjectChecker.isNotEmptyOrNull(entityTypes))
				expression = expression.and().field("targetType").in(entityTypes);

			if (ObjectChecker.isNotEmptyOrNull(codeOrName)) {
				expression = expression.and().openBraket();
				// Each space becomes '%', so "ali smith" is sent as "ali%smith" to all four
				// fields, grouped in brackets and joined by or().
				expression = expression.field("code").contains(codeOrName.replace(' ', '%'));
				expression = expression.or().field("altCode").contains(codeOrName.replace(' ', '%'));
				expression = expression.or().field("name1").contains(codeOrName.replace(' ', '%'));
				expression = expression.or().field("name2").contains(codeOrName.replace(' ', '%'));
				expression = expression.closeBraket();
			}

		}

		ModuleWS basic = ServiceUtility.getModuleServiceClient("basic");
		SearchRequest req = SearchRequest.createValueObjectSearchRequest(DTOEntitySystemEntry.class,
				expression.build(), Arrays.asList("targetType", "targetId"), 5);

		// Paging comes from the client request; a page size of zero or less falls back to 25.
		req.getSearchResultSettings().getPageData().setPageSize(request.getData().getPageSize());
		req.getSearchResultSettings().getPageData().setPageNumber(request.getData().getStartPage());
		if (req.getSearchResultSettings().getPageData().getPageSize() <= 0)
			req.getSearchResultSettings().getPageData().setPageSize(25);

		PagedDTOTabularResult searchResult = basic.searchFor(req);

		// No system entry matched, so a second search runs over aliases with only the code and
		// entity type conditions (no name fields), reusing the same request and paging; its result
		// replaces the empty page.
		if (ObjectChecker.isEmptyOrNull(searchResult.getList())) {
			DTOCriteriaBuilder.DTOExpressionBuilder aliasCriteria = DTOCriteriaBuilder.create().dummy();
			if (ObjectChecker.isNotEmptyOrNull(codeOrName)) {
				aliasCriteria = aliasCriteria.and().field("code").contains(codeOrName.replace(' ', '%'));
			}
			if (ObjectChecker.isNotEmptyOrNull(entityTypes)) {
				aliasCriteria = aliasCriteria.and().field("entityType").in(entityTypes);
			}
			req.setCriteria(aliasCriteria.build());
			pagedListResult = basic.searchInAliases(req);
			return pagedListResult;
		}
		// Each hit is resolved through the service of its own entity type. Descriptors are
		// appended in brackets, so name1 "Ali" with descriptor1 "Riyadh" becomes "Ali (Riyadh)".
		// Only NaMaServiceExcepption is swallowed, so a page can hold fewer entries than the page
		// size; other exceptions propagate.
		for (DTOTabularResult result : searchResult.getList()) {
			try {
				EntityService<BaseEntityDTO, EntityReferenceData> ws = ServiceUtility
						.getServiceClient(result.getStr("targetType"));
				EntityReferenceData refById = ws.findRefById(
						new ByIdRequest(result.getStr("targetType"), result.getStr("targetId")))
						.getData();
				if (ObjectChecker.isNotEmptyOrNull(refById.getDescriptor1()))
					refById.setName1(refById.getName1() + " (" + refById.getDescriptor1() + ")");
				if (ObjectChecker.isNotEmptyOrNull(refById.getDescriptor2()))
					refById.setName2(refById.getName2() + " (" + refById.getDescriptor2() + ")");
				pagedListResult.getPage().add(refById);
			} catch (NaMaServiceExcepption e) {
				// records that cannot be loaded are skipped
			}
		}
		return pagedListResult;
	}

	/**
	 * Returns a single type as soon as the prefix exactly equals a type name or one of its
	 * translations and the user may list it; otherwise collects every type whose name or
	 * translation contains the prefix. For prefix "cust", all permitted types containing "cust"
	 * are returned.
	 */
	private List<String> guessEntityTypes(String query, String userId) {
		createAllEntities();
		ArrayList<String> list = new ArrayList<>();
		// The lower-cased text before ':' is what all matching uses; if it is empty the list stays
		// empty and searchAll applies no type filter.
		String entityPart = StringUtils.substringBefore(query, ":").toLowerCase();
		if (ObjectChecker.isEmptyOrNull(entityPart))
			return list;
		ActionContext actionContext = ActionContext.create(null, userId, null);
		for (Triple<String, String, String> entity : allEntities) {
			if (ObjectChecker.isAnyEqualToFirst(entityPart, entity.getX().toLowerCase(), entity.getY().toLowerCase(),
					entity.getZ().toLowerCase()) && userCanSearch(entity.getX(), actionContext)) {
				return Arrays.asList(entity.getX());
			}
			if ((entity.getX().toLowerCase().contains(entityPart) || entity.getY().contains(entityPart)
					|| entity.getZ().contains(entityPart)) && userCanSearch(entity.getX(), actionContext))
				list.add(entity.getX());
		}
		return list;
	}

	/**
	 * True when the current user, or any of the user's alternative users, has the ListView
	 * capability for the entity type. The full profile is fetched from CoreWS on every call, so
	 * one remote call is made per candidate type.
	 */
	private boolean userCanSearch(String x, ActionContext actionContext) {
		CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
		DTOUser user = coreWS.findCurrentUserFullProfile(new ServiceRequest()).getData();

		boolean userCan = user.userCan(x, CapabilityType.ListView.name());
		if (userCan)
			return true;
		for (DTOUser alternateUser : user.getAlternativeUsers()) {
			if (alternateUser.userCan(x, CapabilityType.ListView.name()))
				return true;
		}
		return false;
	}

	/**
	 * Synchronized so concurrent searches build the list once. The list is filled in a local
	 * variable and published only when complete, so readers of allEntities never see a half-built
	 * list. It is rebuilt only when it is still null or the config instance has changed.
	 */
	public static synchronized void createAllEntities() {
		NamaGUIAppConfig config = NamaGUIAppConfig.instance();
		if (allEntities != null && allEntitiesSource == config)
			return;
		List<Triple<String, String, String>> entities = new ArrayList<>();
		for (ModuleDescription moduleDescription : config.getAvailableModules()) {
			List<EntityTypeMetaData> entitiesMetaData = moduleDescription.getEntitiesMetaData().getEntityTypesMetaData();
			for (EntityTypeMetaData entityTypeMetaData : entitiesMetaData) {
				entities.add(new Triple<>(entityTypeMetaData.getEntityType(),
						TranslationUtil.translate(Language.English, entityTypeMetaData.getEntityType()).toLowerCase(),
						TranslationUtil.translate(Language.Arabic, entityTypeMetaData.getEntityType()).toLowerCase()));
			}
		}
		allEntities = entities;
		allEntitiesSource = config;
	}

	@SuppressWarnings("unused")
	private DTOCriteriaBuilder.DTOExpressionBuilder fieldLike(DTOCriteriaBuilder.DTOExpressionBuilder expression,
			String[] parts, String field) {
		expression = expression.openBraket();
		for (String part : parts) {
			if (part != parts[0])
				expression = expression.and();
			expression = expression.field(field).contains(part);
		}
		expression = expression.closeBraket().or();
		return expression;
	}

	/**
	 * Counts come from ApprovalAndNotificationsCountCache, which evictCachedStuff resets.
	 */
	public GetResult<Triple<Long, Long, Long>> countApprovalsAndNotifications(ListApprovalsRequest request)
			throws NaMaServiceExcepption {
		return new GetResult<>(ApprovalAndNotificationsCountCache.countApprovalsAndNotifications(request));
	}

	public ServiceResponse relogin(SendRequest<ReloginInfo> request) throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		// The dimension ids are stored in the session under this fixed key before the remote
		// relogin runs, so they are present whatever the call returns.
		CommonServerUtils.setInSession("*-pqrstuvwxyz", request.getDimensionsIds());
		return webService.relogin(request);
	}

	/**
	 * Produces count sequential UUID strings tagged with this replication site's sequence; a count
	 * of zero yields an empty list.
	 */
	public ListResult<String> createUniqueIds(Integer count) {
		List<String> list = new ArrayList<>(count );
		for(int i = 0; i < count; i++) {
			list.add(SequentialUUID.geenerateStrUUID(ReplicationSiteSettings.getSiteSequence(), 19));}
		
		return new ListResult<>(list);
	}
	
	public GetResult<DTOTimedQueryResult> executeTimedQuery(SendRequest<String> request) {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		// The flag is set on the caller's request object before it is forwarded, so the request is
		// changed for the caller as well.
		request.setDoNotRememberLoginDimensions(true);
		return webService.executeTimedQuery(request);
	}

	@SuppressWarnings("unused")
	public ServiceResponse markAsReadTop5Notification(ListApprovalsRequest request) {
		CoreWS ws = CommonServerUtils.createServiceClient(CoreWS.class);
		return ws.markAsReadTop5Notification(request);
	}
	
	@SuppressWarnings("unused")
	public ListResult<String> listTop5UnreadNotifications(ListApprovalsRequest request) throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.listTop5UnreadNotifications(request);
	}

	@SuppressWarnings("unused")
	public ListResult<DTOTabularResult> listTop5UnreadNotificationsWithExtraContent(ListApprovalsRequest request)
			throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.listTop5UnreadNotificationsWithExtraContent(request);
	}

	public ListResult<DTOTabularResult> listTop5UnreadApprovals(ListApprovalsRequest request)
			throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.listTop5UnreadApprovals(request);
	}

	public ListResult<DTOGeneralAnnouncementInfo> fetchGeneralAnnouncements(ServiceRequest request)
			throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.fetchGeneralAnnouncements(request);
	}

	public ListResult<ListViewQuickFilterGroupVal> fetchQuickFilterValues(ListRequest request)
			throws NaMaServiceExcepption {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		return webService.fetchQuickFilterValues(request);
	}

	public String findOrCreateCurrentUserThemeId() {
		CoreWS ws = CommonServerUtils.createServiceClient(CoreWS.class);
		// The remote data is returned directly, without checking the result status.
		return ws.findOrCreateCurrentUserThemeId(new ServiceRequest()).getData();
	}

	/**
	 * Clears every local cache, including isGUI2Enabled, which the event handler leaves alone, and
	 * tells the other GUI caches to evict theirs. allEntities is not cleared here; it is rebuilt
	 * only when the config instance changes.
	 */
	public static void evictCachedStuff() {
		ApprovalAndNotificationsCountCache.resetCache();
		GeneralSettings.reset();
		customGUIComponentsMetadata = null;
		startAlwaysByNewGui = null;
		startInMobileByNewGui = null;
		alwaysUseNewGUI = null;
		isGUI2Enabled = null;
		ActionContextUtils.evictCachedStuff();
		ActionsManager.clearFiltersMap();
		GCMobileApp.evictCachedStuff();
		ImportExportUtils.evictCachedData();
		WizardClassificationSuggester.evictCachedData();
	}

	/**
	 * Returns the cached result as it stands, which is null before the first fetch or after an
	 * eviction; it never triggers a fetch.
	 */
	public static GetResult<CustomGUIComponentsMetadata> getCustomGUIComponentsMetadata() {
		return customGUIComponentsMetadata;
	}

	/**
	 * Assembles the start-up GUI configuration: custom component metadata, approval decision
	 * options, Hijri calendar data, critical system messages, grid colours, sounds and modules
	 * from CoreWS and the basic global config, plus item-level buttons from the supplychain config
	 * when present.
	 */
	public GetResult<CustomGUIPartsReponse> getCustomGUIComponentsMetadata(ServiceRequest request) {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		// This is the cached metadata object, so the two setters below change the shared cache
		// that later callers receive, not a copy.
		CustomGUIComponentsMetadata metadata = fetchCustomGUIPartsMetadata(request);
		DTOGlobalConfig globalConfig = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		// Defaults used when the basic module config is missing: the reject, return and escalation
		// decisions are enabled and printing in a browser window is off.
		Boolean useRejectDecision = true, useReturnDecision = true, openPrintInBrowserWindow = false,
				useEscalateToSupervisor = true, useEscalateToSpecificEmployee = true, useReturnToPreviousStep = true;
		if (globalConfig != null) {
			useRejectDecision = globalConfig.getInfo().getUseRejectDecision();
			useReturnDecision = globalConfig.getInfo().getUseReturnDecision();
			useEscalateToSupervisor = globalConfig.getInfo().getUseEscalateToSupervisor();
			useEscalateToSpecificEmployee = globalConfig.getInfo().getUseEscalateToSpecificEmployee();
			useReturnToPreviousStep = globalConfig.getInfo().getUseReturnToPreviousStep();
			openPrintInBrowserWindow = globalConfig.getInfo().getOpenPrintInBrowserWindow();
			metadata
					.setAllowDisablingCodeFieldWithSecurity(
							globalConfig.getInfo().getAllowDisablingCodeFieldWithSecurity());
			metadata.setFixMenuAsSideBar(globalConfig.getInfo().getFixMenuAsSideBar());
		} else {
			// Without the basic module's configuration the rest reads an empty one.
			globalConfig = new DTOGlobalConfig();
			globalConfig.setInfo(new DTOGlobalConfigInfo());
		}
		// The Hijri call is not guarded, so its failure fails the whole request, while a failure
		// reading critical errors only logs and leaves an empty message list.
		GetResult<HijriInfo> hijriInfo = webService.getHijriInfo(new ServiceRequest());
		ListResult<NaMaError> criticalErrors = new ListResult<NaMaError>(new ArrayList<NaMaError>());
		try {
			criticalErrors = webService.getCriticalErrors(new ServiceRequest());
		} catch (Exception e) {
			NaMaLogger.error(e);
		}
		// Most colours are passed as configured, possibly null; only the sent and invalid-sent row
		// styles fall back to "#00FF00" and "#FF0000" when empty.
		Map<String, String> colorsMap = new HashMap<>();
		colorsMap.put("dataGridL3Row", globalConfig.getInfo().getGridLevel3Color());
		colorsMap.put("dataGridL2Row", globalConfig.getInfo().getGridLevel2Color());
		colorsMap.put("dataGridL1Row", globalConfig.getInfo().getGridLevel1Color());
		colorsMap.put("dataGridFreeLine", globalConfig.getInfo().getFreeLineColor());
		colorsMap.put("dataGridSlaveLine", globalConfig.getInfo().getSlaveLineColor());
		colorsMap.put("dataGridReturnedRow", globalConfig.getInfo().getReturnedItemColor());
		colorsMap.put("dataGridSentRow", ObjectChecker
				.getFirstNotEmptyObj(globalConfig.getInfo().getSentLineStyle(), "#00FF00"));
		colorsMap.put("dataGridInvalidSentRow",
				ObjectChecker.getFirstNotEmptyObj(globalConfig.getInfo().getInValidSentLineStyle(),
						"#FF0000"));
		colorsMap.put("legacyUIExtraStyles", globalConfig.getInfo().getLegacyUIExtraStyles());
		// The constructor is positional, so the argument order here must match
		// CustomGUIPartsReponse exactly; the decision flags are the local defaults or the
		// configured values.
		GetResult<CustomGUIPartsReponse> response = new GetResult<>(new CustomGUIPartsReponse(metadata,
				webService.getUserTemplates(new ServiceRequest()).getList(), useRejectDecision,
				openPrintInBrowserWindow, useReturnDecision, hijriInfo.getData().getHijrTable(),
				hijriInfo.getData().getHijriFormatter(), hijriInfo.getData().getHijriFields(),
				globalConfig.getInfo().getRateFractionalDecimalPlaces(),
				globalConfig.getInfo().getPercentageFractionalDecimalPlaces(),
				globalConfig.getInfo().getUseBackgroundImage(), globalConfig.getInfo().getDoNotUseDescriptorsInFields(),
				useEscalateToSupervisor, useEscalateToSpecificEmployee, useReturnToPreviousStep,
				globalConfig.getInfo().getLinesCountInGrids(), colorsMap, globalConfig.getInfo().getPrintUsingNamaServer(), globalConfig.getInfo().getDoNotShowDocumentCodeInNamaServerPrintingLog()));
		response.getData().setUseReturnToSpecificStep(globalConfig.getInfo().getUseReturnToSpecificStep());
		response.getData()
				.setUseEscalateToDirectSupervisor(globalConfig.getInfo().getUseEscalateToDirectSupervisor());
		response.getData().setCriticalSystemMessages(criticalErrors.getList());
		response.getData().setShowOldBarcodeMenu(globalConfig.getInfo().getShowOldBarcodeMenu());
		response.getData().setSearchWithConnectedNamesInRefs(globalConfig.getInfo().getSearchWithConnectedNamesInRefs());
		response.getData().setShouldRedirectEditView(globalConfig.getInfo().getShouldRedirectEditView());
		response.getData().setModules(webService.getModules(new ServiceRequest()).getList());
		response.getData().setAudioSpeechContextLanguage(globalConfig.getInfo().getAudioSpeechContextLanguage());
		response.getData().setUseSignatureInApprovalAttachment(globalConfig.getInfo().getUseSignatureInApprovalAttachment());
		response.getData().setApprovalsSound(globalConfig.getInfo().getApprovalsSound());
		response.getData().setNotificationsSound(globalConfig.getInfo().getNotificationsSound());
		response.getData().setTaskEndedSound(globalConfig.getInfo().getTaskEndedSound());
		response.getData().setMessagesSound(globalConfig.getInfo().getMessagesSound());
		// Without the supplychain config none of the item-level or item-button settings below are
		// set, including showCompanyNameNextToLogo, although that one comes from the global
		// config.
		DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig(
				"supplychain", DTOSupplyChainConfigurations.class);
		if (config != null) {
			CustomGUIPartsReponse responseData = response.getData();
			List<DTOItemLevelLine> itemLevels = config.getItemLevels();
			// Filtering runs only when levels exist and the option is on. The distinct non-empty
			// level-one favourites are sent to the server, which returns those allowed by the
			// current dimensions and security. Lines whose level one was not returned are dropped,
			// and lines without a level one are kept: for levels A, B and one with none, a reply
			// of [A] keeps A and the empty line.
			if (ObjectChecker.isNotEmptyOrNull(itemLevels) && ObjectChecker.isTrue(config.getFilterItemLevelLinesByUserDimensions())) {
				ListResult<EntityReferenceData> filtered = webService
						.filterReferencesBasedOnCurrentDimensionsAndSecurity(new SendListRequest<>(itemLevels.stream()
								.map(GeneratedDTOAbsItemLevelLine::getFavouritesLevel1).filter(ObjectChecker::isNotEmptyOrNull).distinct().collect(Collectors.toList())));
				// Copied before removeIf so the module config's own list is not changed.
				itemLevels = new ArrayList<>(itemLevels);
				itemLevels.removeIf(l -> {
					if (l.getFavouritesLevel1() == null)
						return false;
					if (!filtered.getList().contains(l.getFavouritesLevel1()))
						return true;
					return false;
				});
			}
			// Each kept line is copied into the GUI-side DTOInvItemLevelLine with its five
			// favourite levels.
			responseData.setItemLevels(CollectionsUtility.convert(itemLevels, item -> {
				DTOItemLevelLine object = (DTOItemLevelLine) item;
				DTOInvItemLevelLine line = new DTOInvItemLevelLine();
				line.setFavouritesLevel1(object.getFavouritesLevel1());
				line.setFavouritesLevel2(object.getFavouritesLevel2());
				line.setFavouritesLevel3(object.getFavouritesLevel3());
				line.setFavouritesLevel4(object.getFavouritesLevel4());
				line.setFavouritesLevel5(object.getFavouritesLevel5());
				return line;
			}));
			responseData.setItemButtonHeight(config.getItemButtonHeight());
			responseData.setItemButtonWidth(config.getItemButtonWidth());
			responseData.setShowItemsAsButtonsInLastSearchLevel(config.getShowItemsAsButtonsInLastSearchLevel());
			responseData.setShowCompanyNameNextToLogo(globalConfig.getInfo().getShowCompanyNameNextToLogo());
			responseData.setMaxItemButtonsToShowInSearch(config.getMaxItemButtonsToShowInSearch());
		}

		return response;
	}

	/**
	 * Under the lock, registers the evicter once and fetches from CoreWS only when nothing is
	 * cached. A null remote reply is replaced by a default metadata object, so later calls do not
	 * fetch again until eviction. The result is captured inside the lock, so an eviction right
	 * after it cannot make this call return from a cleared field.
	 */
	@SuppressWarnings("deprecation")
	public static CustomGUIComponentsMetadata fetchCustomGUIPartsMetadata(ServiceRequest request) {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		GetResult<CustomGUIComponentsMetadata> result;
		synchronized (lock) {
			registerTooltipMetadataEvicter();
			if (customGUIComponentsMetadata == null) {
				customGUIComponentsMetadata = webService.getCustomGUIComponentsMetadata(request);
				if (customGUIComponentsMetadata == null)
					customGUIComponentsMetadata = new GetResult<>(
							new CustomGUIComponentsMetadata(new CustomReportsMetadata(), new TooltipMetadata(),
									new HashMap<>(), 1, false,
									new FieldsAllowedValuesMetadata(), new CustomizedFieldsInfo(), new EntitiesMainFileInfo(),
									false, new HashMap<>(), new DTOCmnFontInfo(), "", "", "", CostOutType.AVERAGE.name(),null,
									0, "", new HashMap<>(), false, false, true));
			}
			result = customGUIComponentsMetadata;
		}
		return result.getData();
	}

	/**
	 * Called only inside the lock, so checking and setting registeredEvicter cannot race.
	 */
	private static void registerTooltipMetadataEvicter() {
		if (registeredEvicter)
			return;
		registeredEvicter = true;
		NaMaEventBus.instance().addHandler(new NaMaEventHandler() {
			private EventFilter filter = null;

			@Override
			public boolean isInterestedInEvent(NaMaEvent2 event) {
				return NaMaEventUtils.isEventInteresting(event, getFilter());
			}

			// Built once per handler: matches only "entityChange" events whose entityType is one
			// of the listed GUI-related types.
			private EventFilter getFilter() {
				if (filter == null)
					filter = AggregatedFilter.all(EventIdFilter.create("entityChange"),
							EventPropertyFilter.anyValue("entityType", "TooltipDefinition",
									"CustomReportMenu", "ConfigEntry", "GenericReferenceOverrider", "EntityTypeList",
									"DefaultValuesTemplate", "GUIPostActions"));
				return filter;
			}

			@Override
			public void handleEvent(NaMaEvent2 event) {
				synchronized (lock) {
					customGUIComponentsMetadata = null;
					startAlwaysByNewGui = null;
					startInMobileByNewGui = null;
					alwaysUseNewGUI = null;
				}
			}
		});
	}

	/**
	 * Runs a tooltip on the module that owns the target entity type. The parameters are processed
	 * in place, then serialized per field; the field order is fixed once from the key set and the
	 * loop pairs the i-th field with the i-th serialized value, so both lists must follow the same
	 * order.
	 */
	public GetResult<NaMaText> runTooltip(SendRequest<GUIRunTooltipReq> request) throws NaMaServiceExcepption {
		GUIRunTooltipReq data = request.getData();
		String module = NamaGUIAppConfig.instance().getEntityModuleId(data.getTargetEntityType());
		ModuleWS moduleWS = ServiceUtility.getModuleServiceClient(module);

		HashMap<String, GenericValue> parameters = data.getParameters();
		GCFieldManipulationUtility.processContext(parameters);
		ArrayList<String> fields = new ArrayList<>(parameters.keySet());
		List<String> serializedContext = GCFieldManipulationUtility.getSerializedContext(data.getRequester(),
				parameters, fields, data.getLineNumber(), data.getRequesterParentDetail());
		HashMap<String, String> serializedParameters = new HashMap<>();
		for (int i = 0; i < serializedContext.size(); i++) {
			serializedParameters.put(fields.get(i), serializedContext.get(i));
		}

		return moduleWS.runTooltip(new SendRequest<RunTooltipReq>(new RunTooltipReq(data.getTargetEntityType(),
				data.getTooltipInfo(), serializedParameters, data.getRecordId(), data.getFieldsToFetch())));

	}

	/**
	 * Stores a base64 data URL as a temporary upload under the given file id and returns that id
	 * for later reference. It refuses unauthenticated callers, missing content and content that
	 * decodes to zero bytes.
	 */
	public GetResult<String> uploadFileByDataURL(String fileName, String fileId, String dataURL)
			throws NaMaServiceExcepption {
		if (!LoginUtils.isAuthenticated()) {
			throw new NaMaServiceExcepption("Cannot upload " + fileName + ", you are not logged in");
		}

		String encodingPrefix = "base64,";
		if (ObjectChecker.isEmptyOrNull(dataURL))
			throw new NaMaServiceExcepption("Cannot upload " + fileName + ", no content was received");
		// For "data:image/png;base64,XYZ" the prefix starts at 15, so decoding starts at 22. When
		// the prefix is missing, indexOf gives -1 and the index is 6, which is not past the prefix
		// length, so the whole string is decoded as raw base64.
		int contentStartIndex = dataURL.indexOf(encodingPrefix) + encodingPrefix.length();
		byte[] data = Base64.decodeBase64(
				contentStartIndex <= encodingPrefix.length() ? dataURL : dataURL.substring(contentStartIndex));
		if (data.length == 0)
			throw new NaMaServiceExcepption("Cannot upload " + fileName + ", its content is empty");

		// TempFilesUtils calls this writer with the target file; it writes the decoded bytes as
		// they are.
		TempFilesUtils.FileWriter writer = file -> {
			FileOutputStream out = new FileOutputStream(file);
			out.write(data);
			out.close();
		};
		TempFilesUtils.prepareTempUploadedFile(fileId, fileName, data.length, false, writer);
		return new GetResult<>(fileId);
	}

	/**
	 * One or zero targets go to the remote action in a single call. For several, the action runs
	 * once per record by replacing the target list with a one-element view of the original list,
	 * so the caller's request ends up holding only the last record.
	 */
	public GetResult<GUIActionResult> runCustomAction(SendRequest<PerformActionReq> request) {
		CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
		if (request.getData().getTargetRecords().size() < 2)
			return ws.runCustomAction(request);

		List<EntityReferenceData> targetRecords = request.getData().getTargetRecords();
		GUIActionResult lastResult = GUIActionResult.create();
		Map<String, Exception> exceptions = new HashMap<>();
		for (int i = 0; i < targetRecords.size(); i++) {
			try {
				request.getData().setTargetRecords(targetRecords.subList(i, i + 1));
				lastResult = ws.runCustomAction(request).getData();
			} catch (Exception e) {
				// Failures are keyed by the record's code, or by its id when the code is empty,
				// and the loop continues with the next record.
				exceptions.put(ObjectChecker.getFirstNotEmptyObj(targetRecords.get(i).getCode(), targetRecords.get(i).getId()), e);
			}
		}
		// Any failure replaces the whole result with the combined exception report, dropping
		// results of records that succeeded; without failures only the last record's result is
		// returned, so with three records the third one's result comes back.
		if (ObjectChecker.isNotEmptyOrNull(exceptions))
			return new GetResult<>(GenericGUIActions.exceptionsToGUIResult(exceptions));
		return new GetResult<>(lastResult);
	}

	/**
	 * Writes the rows to a single-sheet workbook, makes the first row bold, sizes every used
	 * column, saves it to a temporary .xlsx file and returns an internal download URL for it.
	 */
	public GetResult<String> exportToExcel(List<List<String>> data, String fileName) throws NaMaServiceExcepption {
		Workbook workbook = new XSSFWorkbook();
		Sheet sheet = workbook.createSheet();

		CellStyle style = workbook.createCellStyle();
		Font font = workbook.createFont();
		font.setBold(true);
		style.setFont(font);

		// Tracks the highest column index seen across all rows, so ragged rows still get every
		// used column sized; for rows of lengths 2 and 4 it ends at 3.
		int maxColumn = 0;
		for (int r = 0; r < data.size(); r++) {
			Row excelRow = sheet.createRow(r);
			List<String> row = data.get(r);
			for (int c = 0; c < row.size(); c++) {
				Cell cell = excelRow.createCell(c);
				cell.setCellValue(row.get(c));
				if (r == 0)
					cell.setCellStyle(style);

				maxColumn = Math.max(maxColumn, c);
			}
		}

		for (int i = 0; i <= maxColumn; i++) {
			sheet.autoSizeColumn(i);
		}

		ExcelImportDataManager.addExcelStyles(workbook);

		String filePath;
		try (Workbook workbookToClose = workbook) {
			// createTempFile only reserves a unique name; the ".xlsx" path derived from it is
			// written, and the empty placeholder is deleted.
			File tempFile = File.createTempFile("nama", "export");
			filePath = tempFile.getAbsolutePath() + ".xlsx";
			tempFile.delete();
			try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
				workbook.write(outputStream);
			}
		} catch (IOException e) {

			throw new NaMaServiceExcepption(e);
		}
		// The download is registered under the caller's file name, not the temporary one.
		return new GetResult<>(GenericGUIActions.prepareDownload("Currency", filePath, fileName).getInternalURL());
	}

	/**
	 * Saves the text as UTF-8 in a temporary .txt file named from the customer name and the
	 * current time, and returns an internal download URL.
	 */
	public GetResult<String> exportToTextDoc(String data) throws NaMaServiceExcepption {
		String fileName = GeneralSettings.getCustomerName() + "-"
				+ new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()) + ".txt";

		String filePath;
		try {
			File tempFile = File.createTempFile("nama", "export");
			filePath = tempFile.getAbsolutePath() + ".txt";
			tempFile.delete();
			try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
				outputStream.write(data.getBytes(StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			throw new NaMaServiceExcepption(e);
		}
		return new GetResult<>(GenericGUIActions.prepareDownload("Currency", filePath, fileName).getInternalURL());
	}

	/**
	 * Null until createAllEntities has run once.
	 */
	public static List<Triple<String, String, String>> getAllEntities() {
		return allEntities;
	}

	public ServiceResponse addDiscussion(SendRequest<DTODiscussionRecord> request) {
		// Each of the four attachment slots is passed through TempFilesUtils.readAttachments
		// before the discussion is sent to the utility service.
		TempFilesUtils.readAttachments(request.getData().getAttachment1());
		TempFilesUtils.readAttachments(request.getData().getAttachment2());
		TempFilesUtils.readAttachments(request.getData().getAttachment3());
		TempFilesUtils.readAttachments(request.getData().getAttachment4());
		CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
		return ws.addDiscussion(request);
	}

	public ServiceResponse sendEmailWithResult(SendRequest<DTOEmailSendRequest> request) {

		CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);

		return ws.sendEmailWithReportResult(request);
	}

	/**
	 * Collects the dashboards of each requested group. A reference whose entity type is the
	 * literal "entityType" is matched by the group hierarchy path, any other by the groupIds
	 * field, in both cases with dashes removed from the id, so "ab-cd" is searched as "abcd".
	 */
	public ListResult<EntityReferenceData> getDashboardGroupItems(SendListRequest<EntityReferenceData> request) {
		List<EntityReferenceData> list = new ArrayList<>();
		DashBoardWS ws = ServiceUtility.getServiceClient("DashBoard");

		for (EntityReferenceData ref : request.getData()) {
			DTOCriteria criteria;
			if (ObjectChecker.areEqual(ref.getEntityType(), "entityType"))
				criteria = DTOCriteriaBuilder.create().field("group.fullHierarchyPath")
						.contains(ref.getId().replace("-", "")).build();
			else
				criteria = DTOCriteriaBuilder.create().field("groupIds").contains(ref.getId().replace("-", "")).build();
			ListResult<EntityReferenceData> dashboards = ws
					.listPageMatchingRef(new ListPageMatchingRequest("DashBoard", criteria));
			for (EntityReferenceData dashboard : dashboards.getList()) {
				// Tags each dashboard with the group it was found under; a dashboard found under
				// two groups appears twice, once per group.
				dashboard.put("details.dashBoardGroup", ref.getId());
			}
			list.addAll(dashboards.getList());
		}

		return new ListResult<>(list);
	}

	public GetResult<DTOAutoDashboardsAndReports> getAutoDashboardsAndReportsGroups(ServiceRequest request) {
		return ServiceUtility.getServiceClient(CoreUtilitiesWS.class).fetchAutoDashboardAndReportGroups(request);
	}
	
	/**
	 * Parses the gateway JSON into a sales payment line and sets the amount to pay. With a
	 * terminal id it marks the line as paid from a terminal, copies the auth code into the
	 * authorization number and picks the payment method from the first line of the terminal's
	 * method group whose nine gateway properties all match. A JSON read failure logs and returns
	 * null.
	 */
	public DTOSalesPaymentLine preparePaymentLineData(SendRequest<PaymentGatewayReq> request) {
		try {
			PaymentGatewayReq data = request.getData();
			String terminalId = data.getTerminalID();
			NaMaLogger.info("Received the Payment Gateway Response for terminal {0}", terminalId);
			DTOSalesPaymentLine line = NamaJSON.read(data.getJsonRespFromGateway(), DTOSalesPaymentLine.class);

			NaMaLogger.info("Parsed the Payment Gateway Response for terminal {0}", terminalId);
			line.setPaymentValue(data.getValueToPaid());

			// Without a terminal id the parsed line is returned with only the payment value set.
			if (ObjectChecker.isEmptyOrNull(terminalId))
				return line;
			if (ObjectChecker.isEmptyOrNull(line.getPgwProperties()))
				line.setPgwProperties(new DTOPGWProperties());
			line.getPgwProperties().setPaidFromTerminal(true);
			String authCode = line.getPgwProperties().getAuthCode();
			line.setAuthorizationNumber(authCode);
			EntityReferenceData terminal = ActionContextUtils.findRefById("PaymentTerminal", terminalId);
			// The method group id is read from the terminal reference's extra data.
			String methodGroupId = (String) terminal.getExtraData().get("methodGroup.id");
			PGWMethodGroupWS pgwMethodGroupWS = ServiceUtility
					.getServiceClient(PGWMethodGroupWS.class);
			DTOPGWMethodGroup methodGroup = (DTOPGWMethodGroup) pgwMethodGroupWS
					.findByID(new FindByIDRequest("PGWMethodGroup", methodGroupId)).getData();
			DTOPGWMethodGroupLine dtoMethodGroupLine = methodGroup
					.getDetails().stream().filter(l -> isMatchedProperty(
							line.getPgwProperties().getEcrRefNum(), l.getPgwProperties().getEcrRefNum(),
							l.getEcrRefNumOperator())
							&& isMatchedProperty(line.getPgwProperties().getPanNum(),
									l.getPgwProperties().getPanNum(), l.getPanNumOperator())
							&& isMatchedProperty(line.getPgwProperties().getSchemeId(),
									l.getPgwProperties().getSchemeId(), l.getSchemeIdOperator())
							&& isMatchedProperty(line.getPgwProperties().getMerchantId(),
									l.getPgwProperties().getMerchantId(), l.getMerchantIdOperator())
							&& isMatchedProperty(line.getPgwProperties().getTerminalId(),
									l.getPgwProperties().getTerminalId(), l.getTerminalIdOperator())
							&& isMatchedProperty(line.getPgwProperties().getStanNum(),
									l.getPgwProperties().getStanNum(), l.getStanNumOperator())
							&& isMatchedProperty(line.getPgwProperties().getDe55Response(),
									l.getPgwProperties().getDe55Response(), l.getDe55ResponseOperator())
							&& isMatchedProperty(line.getPgwProperties().getCardType(),
									l.getPgwProperties().getCardType(), l.getCardTypeOperator())
							&& isMatchedProperty(line.getPgwProperties().getMaskedCardNumber(),
									l.getPgwProperties().getMaskedCardNumber(), l.getMaskedCardNumberOperator()))
					.findFirst().orElse(null);
			// If no group line matches, the line keeps whatever payment method the JSON gave it.
			if (dtoMethodGroupLine == null)
				return line;
			line.setPaymentMethod(dtoMethodGroupLine.getPaymentMethod());
			return line;

		} catch (IOException e) {

			NaMaLogger.error(e);
			return null;
		}

	}

	/**
	 * An empty rule value matches anything. Otherwise both values are lower-cased, null becoming
	 * empty, and compared by the rule's operator, defaulting to Contains when the operator is
	 * empty or unknown. Example: response "ABC123", rule "abc" with StartsWith gives true.
	 */
	private boolean isMatchedProperty(String respProp, String lineProp, String operator) {
		if (ObjectChecker.isEmptyOrNull(lineProp))
			return true;
		lineProp = ObjectChecker.toStringOrEmpty(lineProp).toLowerCase();
		respProp = ObjectChecker.toStringOrEmpty(respProp).toLowerCase();

		if (ObjectChecker.isEmptyOrNull(operator))
			operator = Operator.Contains.name();
		if (ObjectChecker.areEqual(operator, Operator.Contains.name()))
			return respProp.contains(lineProp);
		else if (ObjectChecker.areEqual(operator, Operator.StartsWith.name()))
			return respProp.startsWith(lineProp);
		else if (ObjectChecker.areEqual(operator, Operator.EndsWith.name()))
			return respProp.endsWith(lineProp);
		else if (ObjectChecker.areEqual(operator, Operator.Equal.name()))
			return ObjectChecker.areEqual(respProp, lineProp);
		else
			return respProp.contains(lineProp);
	}

	/**
	 * Returns the apps module's default email, printing SDK version and server URL; the default
	 * admin PIN is included only for admin users.
	 */
	public GetResult<DTOAppsDefaultSettings> fetchAppConfiguration(ServiceRequest request) {
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", null);
		DTOAppsDefaultSettings defaultSettings = new DTOAppsDefaultSettings();
		defaultSettings.setDefaultEmail(config.getDefaultEmail());
		if(isCurrentUserAdmin())
			defaultSettings.setDefaultAdminPin(config.getDefaultAdminPin());
		defaultSettings.setDefaultPrintingSdkVersion(config.getDefaultPrintingSdkVersion());
		defaultSettings.setServerUrl(config.getServerUrl());
		return new GetResult<>(defaultSettings);
	}

	private static boolean isCurrentUserAdmin() {
		// errorIfNotAdmin is given a consumer that ignores the error, and its negated result is
		// used as the admin check.
		return !LoginUtils.errorIfNotAdmin((x) -> {});
	}

	/**
	 * Forwards the signing request to the basic utility service's signDocumentsSignatures.
	 */
	public GetResult<String> singDocumentsSignatures(SendRequest<EInvoiceSignReq> request) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		return ws.signDocumentsSignatures(request);
	}

	public ListResult<EInvoiceSignResponse> validateTaxAuthorityDocsCalcAndGetJson(
			SendRequest<EInvoiceSignReq> request) {
		return ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class)
				.validateTaxAuthorityDocsCalcAndGetJson(request);
	}
	
	/**
	 * The wizard methods below forward their string payload to CoreWS unchanged; applyWizard maps
	 * to applyWizardData.
	 */
	public GetResult<String> findWizardMetaData(SendRequest<String> request) {
		return CommonServerUtils.createServiceClient(CoreWS.class).findWizardMetaData(request);
	}
	
	public GetResult<ResultDTO> validateWizardStep(SendRequest<String> request) {
		return CommonServerUtils.createServiceClient(CoreWS.class).validateWizardStep(request);
	}
	
	public ServiceResponse applyWizard(SendRequest<String> request) {
		return CommonServerUtils.createServiceClient(CoreWS.class).applyWizardData(request);
	}
	
	public ServiceResponse saveWizardData(SendRequest<String> request) {
		return CommonServerUtils.createServiceClient(CoreWS.class).saveWizardData(request);
	}
}
