/*
 * Static, process-wide helpers for GUI server actions: cached lookups of module configuration,
 * document-term fields, field filtering parameters, data models and themes, plus copying
 * dimensions into service requests and fetching entity references. The caches are static fields
 * filled lazily from remote service clients on first use, and some of them are guarded by one
 * shared lock object. The first config or filter-parameter fetch registers two event-bus handlers,
 * which clear those two caches when matching entityChange events arrive; the evict methods clear
 * caches explicitly. updateRequestDimensions ties several pieces together: it reads filter
 * parameters, copies allowed dimensions from the action context into the request, and substitutes
 * public dimensions where login dimensions are to be ignored.
 */
package com.alrito.erp.gui.server;

import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.eventbus.AggregatedFilter.all;
import static com.alrito.eventbus.EventIdFilter.create;
import static com.alrito.eventbus.EventPropertyFilter.anyValue;
import static com.alrito.eventbus.NaMaEventUtils.isEventInteresting;
import static com.alrito.specialserialization.FlatObjectUtilies.toRealObject;

import com.alrito.common.ResultDTO;
import com.alrito.common.constants.GUIDevMode;
import com.alrito.common.constants.Language;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.list.CmnFieldFilteringParams;
import com.alrito.common.layout.metadata.DTOGuiThemeResp;
import com.alrito.common.layout.metadata.DTOVueGUITheme;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.LoggingConfigurator;
import com.alrito.common.utils.NaMaLayersConnector;
import com.alrito.common.utils.dm.pojo.DMPersister;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.eventbus.EventFilter;
import com.alrito.eventbus.NaMaEvent2;
import com.alrito.eventbus.NaMaEventBus;
import com.alrito.eventbus.NaMaEventHandler;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOFieldFilteringParams;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOFieldFilteringParamsRes;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.enums.TransferType;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public class ActionContextUtils {

	/**
	 * Sentinel stored in place of null, because ConcurrentHashMap rejects null values; it lets a
	 * looked-up null be cached and told apart from a missing key.
	 */
	private static final Object NULL_VALUE = new Object();

	/**
	 * Module configurations keyed by key(...), holding NULL_VALUE for modules whose config read
	 * back as null; cleared by evictConfigCache and by the ConfigEntry event handler.
	 */
	private static ConcurrentHashMap<String, Object> configsMap = new ConcurrentHashMap<>();
	/**
	 * Term configuration field values keyed as term id + "---" + field id, with NULL_VALUE
	 * standing for null values; cleared only by evictTermCache.
	 */
	private static ConcurrentHashMap<String, Object> termFieldMap = new ConcurrentHashMap<>();
	private static ConcurrentHashMap<String, GUIActionResult> pendingGUIActionResults = new ConcurrentHashMap<>();
	private static ConcurrentHashMap<String, Object> pendingGUIActionResultsTempStorage = new ConcurrentHashMap<>();
	private static ConcurrentHashMap<String, DTOGuiThemeResp> themesColors = new ConcurrentHashMap<>();
	private static List<DTOVueGUITheme> vueThemes;

	/**
	 * Both getters return the live static maps themselves, so every caller reads and writes the
	 * same shared pending results.
	 */
	public static ConcurrentHashMap<String, GUIActionResult> getPendingGUIActionResults() {
		return pendingGUIActionResults;
	}

	public static ConcurrentHashMap<String, Object> getPendingGUIActionResultsTempStorage() {
		return pendingGUIActionResultsTempStorage;
	}

	/**
	 * Guards configsMap, the cached field filter parameters and the public dimensions;
	 * fetchModuleConfigWithUserAndPass and fetchFieldFilterParams hold it across their remote
	 * calls, so those calls run one at a time.
	 */
	private static final Object lock = new Object();

	/**
	 * Clears the local config map and the layers connector cache in one locked step, so a config
	 * fetch holding the same lock cannot refill the map between the two.
	 */
	public static void evictConfigCache() {
		synchronized (lock) {
			configsMap.clear();
			NaMaLayersConnector.getInstance().evictCache();
		}
	}

	/**
	 * Filled together with cachedPublicDimensions from a single service response; null means not
	 * loaded yet or evicted.
	 */
	private static HashMap<String, DTOFieldFilteringParams> cachedFieldFilterParams = null;
	private static DTOGenericDimensions cachedPublicDimensions = null;

	/**
	 * Returns the cached map when present; otherwise registers the evicters, calls CoreUtilitiesWS
	 * once, and caches both the params map and the public dimensions from that same response. The
	 * returned map is the cached instance itself.
	 */
	public static HashMap<String, DTOFieldFilteringParams> fetchFieldFilterParams() {
		synchronized (lock) {
			if (cachedFieldFilterParams != null) {
				return cachedFieldFilterParams;
			}
			registerCacheEvicters();
			CoreUtilitiesWS coreUtilitiesWS = ServiceUtility.getServiceClient(CoreUtilitiesWS.class);
			GetResult<DTOFieldFilteringParamsRes> fieldsDimsFiltering = coreUtilitiesWS
					.getFieldsDimsFiltering(new ServiceRequest());
			cachedPublicDimensions = fieldsDimsFiltering.getData().getPublicDimenions();
			return cachedFieldFilterParams = fieldsDimsFiltering.getData().getParamsMap();
		}

	}

	/**
	 * Makes registration happen once: compareAndSet lets only the first caller through, so the
	 * handlers are not added twice to the event bus.
	 */
	private static AtomicBoolean cacheEvictionRegistered = new AtomicBoolean(false);

	private static void registerCacheEvicters() {
		if (!cacheEvictionRegistered.compareAndSet(false, true))
			return;

		_registerConfigEntryCacheEvicter();
		_registerFieldFilterParamsCacheEvicter();

	}

	/**
	 * Registers a handler that nulls cachedFieldFilterParams on entityChange events for
	 * FieldFiltering; cachedPublicDimensions is left as is and gets replaced on the next fetch.
	 */
	private static void _registerFieldFilterParamsCacheEvicter() {
		NaMaEventBus.instance().addHandler(new NaMaEventHandler() {
			private EventFilter filter = null;

			@Override
			public boolean isInterestedInEvent(NaMaEvent2 event) {
				return isEventInteresting(event, getFilter());
			}

			private EventFilter getFilter() {
				// The filter is built lazily on the first check and then reused for every later
				// event.
				if (filter == null) {
					filter = all(create("entityChange"),
							anyValue("entityType", "FieldFiltering"));
				}
				return filter;
			}

			@Override
			public void handleEvent(NaMaEvent2 event) {
				synchronized (lock) {
					cachedFieldFilterParams = null;
				}
			}

		});
	}

	/**
	 * Same pattern for ConfigEntry changes: the whole config map is cleared under the lock, so the
	 * next fetchModuleConfig reads fresh data.
	 */
	private static void _registerConfigEntryCacheEvicter() {
		NaMaEventBus.instance().addHandler(new NaMaEventHandler() {
			private EventFilter filter = null;

			@Override
			public boolean isInterestedInEvent(NaMaEvent2 event) {
				return isEventInteresting(event, getFilter());
			}

			private EventFilter getFilter() {
				if (filter == null) {
					filter = all(create("entityChange"),
							anyValue("entityType", "ConfigEntry"));
				}
				return filter;
			}

			@Override
			public void handleEvent(NaMaEvent2 event) {
				synchronized (lock) {
					configsMap.clear();
				}
			}

		});
	}


	/**
	 * Takes the field id, entity type and dimensions from the action context itself.
	 */
	public static void updateRequestDimensions(ServiceRequest request, CmnFieldFilteringParams fieldFilteringParams, ActionContext context) {
		updateRequestDimensions(request, fieldFilteringParams, context.getFieldId(), context.getEntityType(), context.dimensionsToList(), context);
	}

	/**
	 * Looks up filter params by source entity type and field id and falls back to the given
	 * CmnFieldFilteringParams. It then copies each usable dimension into the request's dimension
	 * ids unless its type is prevented, and a LegalEntity also needs
	 * shouldCopyLegalEntityFromContext. Last, login dimensions flagged as ignored are replaced by
	 * public ones.
	 */
	public static void updateRequestDimensions(ServiceRequest request, CmnFieldFilteringParams fieldFilteringParams,
			String sourceFieldId, String sourceEntityType_,
			List<?> dimensions, ActionContext context) {
		DTOFieldFilteringParams filterParams = null;
		final HashMap<String, DTOFieldFilteringParams> fieldFilterParams = fetchFieldFilterParams();
		if (isNotEmptyOrNull(fieldFilterParams))
			filterParams = fieldFilterParams.get(sourceEntityType_ + "." + sourceFieldId);
		if (filterParams == null && fieldFilteringParams != null)
			filterParams = DTOFieldFilteringParams.create(fieldFilteringParams);
		for (Object object : dimensions) {
			// Null or empty entries and null dimensions are skipped, so they set nothing on the
			// request.
			if (isNotEmptyOrNull(object) && !DimensionsUtil.isNullDimension((EntityReferenceData) object)) {
				EntityReferenceData dim = (EntityReferenceData) object;
				// A prevented type is not copied at all, leaving the request's value for that
				// dimension untouched.
				if (isPreventedInFiltering(filterParams, dim.getEntityType()))
					continue;
				// Only these five types are copied; any other entity type in the list is ignored.
				if (areEqual(dim.getEntityType(), "AnalysisSet")) {
					request.getDimensionsIds().setAnalysisSet(dim);
				} else if (areEqual(dim.getEntityType(), "Department")) {
					request.getDimensionsIds().setDepartment(dim);
				} else if (areEqual(dim.getEntityType(), "Branch")) {
					request.getDimensionsIds().setBranch(dim);
				} else if (areEqual(dim.getEntityType(), "Sector")) {
					request.getDimensionsIds().setSector(dim);
				} else if (areEqual(dim.getEntityType(), "LegalEntity")
						&& shouldCopyLegalEntityFromContext(sourceEntityType_, context)) {
					request.getDimensionsIds().setLegalEntity(dim);
				}

			}
		}
		setDimensionsPublicIfIgnored(filterParams, request);
		// Set on every call, even when no dimension was copied.
		request.setDoNotRememberLoginDimensions(true);
	}

	/**
	 * Decides whether a LegalEntity dimension may be copied. It never may for
	 * InterCompanyTransfer. For the three stock transfer types with a term transferType of
	 * NormalGlobal, it may only if the context field id lacks the substring "to" (e.g.
	 * "toWarehouse" is refused). Otherwise it always may. It reads the context's own field id and
	 * term, not the sourceFieldId argument.
	 */
	private static boolean shouldCopyLegalEntityFromContext(String sourceEntityType, ActionContext context) {
		if(areEqual(sourceEntityType, "InterCompanyTransfer")) {
			return false;
		}else if (isAnyEqualToFirst(sourceEntityType,"StockTransfer", "IssueStockTransfer", "ReceiptStockTransfer")) {
			return areEqual(getTermCachedField(context, "termConfig.transferType"), TransferType.NormalGlobal) ? !context.getFieldId().contains("to") : true;
		}
		return true;
	}

	/**
	 * Calls fetchFieldFilterParams only for its side effect of loading cachedPublicDimensions on
	 * first use.
	 */
	private static DTOGenericDimensions fetchPublicDimensions() {
		fetchFieldFilterParams();
		return cachedPublicDimensions;
	}

	/**
	 * For each dimension whose ignore-login flag is true, hands the matching public dimension to
	 * the request; with no filter params nothing changes.
	 */
	private static void setDimensionsPublicIfIgnored(DTOFieldFilteringParams filterParams, ServiceRequest request) {
		if (isNotEmptyOrNull(filterParams)) {
			if (isTrue(filterParams.getIgnoreLoginAnalysisSet())) {
				request.getDimensionsIds().ignoreLoginAnalysisSet(fetchPublicDimensions().getAnalysisSet());
			}

			if (isTrue(filterParams.getIgnoreLoginSector())) {
				request.getDimensionsIds().ignoreLoginSector(fetchPublicDimensions().getSector());
			}

			if (isTrue(filterParams.getIgnoreLoginBranch())) {
				request.getDimensionsIds().ignoreLoginBranch(fetchPublicDimensions().getBranch());
			}

			if (isTrue(filterParams.getIgnoreLoginDepartment())) {
				request.getDimensionsIds().ignoreLoginDepartment(fetchPublicDimensions().getDepartment());
			}
			if (isTrue(filterParams.getIgnoreLoginLegalEntity())) {
				request.getDimensionsIds().ignoreLoginLegalEntity(fetchPublicDimensions().getLegalEntity());
			}

		}

	}

	/**
	 * Maps a dimension type to its prevent flag; no params or an unknown type means not prevented.
	 */
	private static boolean isPreventedInFiltering(DTOFieldFilteringParams filterParams, String dimType) {
		if (isNotEmptyOrNull(filterParams)) {

			switch (dimType) {
			case "AnalysisSet":
				return filterParams.getPreventFilterByAnalysisSet();
			case "Department":
				return filterParams.getPreventFilterByDept();
			case "Branch":
				return filterParams.getPreventFilterByBranch();
			case "Sector":
				return filterParams.getPreventFilterBySector();
			case "LegalEntity":
				return filterParams.getPreventFilterByLegalEntity();
			default:
				return false;
			}
		}
		return false;
	}

	/**
	 * Without a context there is no entity cache, so each call goes to the service.
	 */
	public static <DTO extends BaseEntityDTO> DTO getReference(EntityReferenceData ref) {
		return getReference(null, ref);
	}

	public static <DTO extends BaseEntityDTO> DTO getReference(ActionContext actionContext,
			EntityReferenceData ref) {
		if (isEmptyOrNull(ref))
			return null;
		// The service class is resolved from the reference's entity type.
		Class<EntityService> entityServiceClass = ServiceUtility.getEntityServiceClass(ref.getEntityType());
		return getReference(actionContext, ref, entityServiceClass);
	}

	/**
	 * Checks the context's entity cache first. On a miss it fetches from the service and adds the
	 * record found to that cache; a reference to no saved record gives null. With no context it always goes to the service.
	 */
	@SuppressWarnings("unchecked")
	public static <DTO extends BaseEntityDTO, WS extends EntityService> DTO getReference(ActionContext actionContext,
			EntityReferenceData ref, Class<WS> serviceClass) {
		if (isEmptyOrNull(ref))
			return null;
		DTO object = null;
		if (actionContext != null)
			object = (DTO) actionContext.getCachedEntity(ref);

		if (object == null) {
			object = getReference(ref, serviceClass);
			if (actionContext != null && object != null)
				actionContext.addEntityToCahche(object);
		}
		return object;
	}

	/**
	 * Fetches by id through the service client chosen by the reference's entity type, flags the
	 * request as coming from an action, and casts the returned data to the caller's DTO type.
	 */
	@SuppressWarnings("unchecked")
	public static <DTO extends BaseEntityDTO> DTO getReference(EntityReferenceData ref,
			Class<? extends EntityService> serviceClass) {
		if (isEmptyOrNull(ref))
			return null;
		EntityService service = ServiceUtility.getServiceClient(ref.getEntityType());
		FindByIDRequest id = new FindByIDRequest(ref);
		id.setFromAction(true);
		return (DTO) service.findByID(id).getData();
	}

	/**
	 * Ensures the evicters are registered before reading through the cache, so later ConfigEntry
	 * changes clear what gets cached here.
	 */
	public static <Config> Config fetchModuleConfig(String moduleId, Class<Config> klass) {
		registerCacheEvicters();
		return fetchModuleConfigWithUserAndPass(moduleId, klass, null, null);
	}

	/**
	 * Builds a request for the module and adds the optional user id and password hash. It answers
	 * from configsMap when the key exists; otherwise it reads the configuration from the module's
	 * service, converts it with toRealObject and caches it, storing NULL_VALUE for null so a
	 * missing config is not fetched again.
	 */
	@SuppressWarnings("unchecked")
	public static <Config> Config fetchModuleConfigWithUserAndPass(String moduleId, Class<Config> klass, String userLoginId,
			String passwordHash) {
		synchronized (lock) {
			SendRequest<String> request = new SendRequest<String>(moduleId);
			if (userLoginId != null)
				request.setUserId(userLoginId);
			if (passwordHash != null)
				request.setPasswordHash(passwordHash);
			// containsKey is used rather than a null check on get, because a cached NULL_VALUE
			// must end the lookup too.
			if (configsMap.containsKey(key(request, moduleId))) {
				Object value = configsMap.get(key(request, moduleId));
				if (value == NULL_VALUE)
					return null;
				else
					return (Config) value;
			}

			ModuleWS moduleWS = ServiceUtility.getModuleServiceClient(moduleId);
			Config config = (Config) toRealObject(moduleWS.readConfiguration(request).getData());
			if (config == null)
				configsMap.put(key(request, moduleId), NULL_VALUE);
			else
				configsMap.put(key(request, moduleId), config);
			return config;
		}
	}

	/**
	 * Joins moduleId, two literal zeros and the request's legal entity id; e.g. "basic" with no
	 * legal entity gives "basic_0_0_". The user id and password hash set on the request do not
	 * enter the key.
	 */
	private static String key(ServiceRequest request, String moduleId) {
		String id = (request.getDimensionsIds() != null && request.getDimensionsIds().getLegalEntity() != null)
				? request.getDimensionsIds().getLegalEntity().getId()
				: "";
		return moduleId + "_" + 0 + "_" + 0 + "_" + id;
	}

	/**
	 * Returns null when either argument is empty; otherwise asks the entity type's service for a
	 * reference by id.
	 */
	@SuppressWarnings("unchecked")
	public static <WS extends EntityService> EntityReferenceData findRefById(String entityType, String id) {
		if (isAnyEmptyOrNull(id, entityType))
			return null;

		WS service = (WS) ServiceUtility.getServiceClient(entityType);
		return (EntityReferenceData) service.findRefById(new ByIdRequest(entityType, id)).getData();
	}

	/**
	 * Reads the cached global config of the "basic" module; a missing config, info or value falls
	 * back to the default.
	 */
	public static int getPercentageSacle() {
		DTOGlobalConfig globalCOnfig = fetchModuleConfig("basic", DTOGlobalConfig.class);
		if (globalCOnfig != null && globalCOnfig.getInfo() != null
				&& globalCOnfig.getInfo().getPercentageFractionalDecimalPlaces() != null)
			return globalCOnfig.getInfo().getPercentageFractionalDecimalPlaces();
		return 2; // default value is 2
	}

	/**
	 * Same lookup as getPercentageSacle, but for rate decimal places.
	 */
	public static int getRateScale() {
		DTOGlobalConfig globalCOnfig = fetchModuleConfig("basic", DTOGlobalConfig.class);
		if (globalCOnfig != null && globalCOnfig.getInfo() != null
				&& globalCOnfig.getInfo().getRateFractionalDecimalPlaces() != null)
			return globalCOnfig.getInfo().getRateFractionalDecimalPlaces();
		return 4; // default value is 4
	}

	/**
	 * Fixed value; no config is consulted.
	 */
	public static int getContractingQtyDecimalPlaces() {
		return 2;
	}

	/**
	 * Asks the entity type's service client for a new instance via createNew and returns its data.
	 */
	public static <T> T createEntity(String entityType) {
		EntityService<T, EntityReferenceData> service = ServiceUtility.getServiceClientWrapper(entityType);
		return service.createNew(new CreateNewRequest(entityType)).getData();

	}

	/**
	 * Uses the context's current term, so the context must not be null.
	 */
	public static <T> T getTermCachedField(ActionContext context, String fieldId) {
		return getTermCachedField(context, context.getTerm(), fieldId);
	}

	/**
	 * Returns a term configuration field value, caching it under the term id and field id. It
	 * gives null when the term reference is empty, the term is not found or the term has no term
	 * config.
	 */
	public static <T> T getTermCachedField(ActionContext context, EntityReferenceData termRef, String fieldId) {

		if (isEmptyOrNull(termRef))
			return null;

		// The prefix is optional, so "termConfig.transferType" and "transferType" name the same
		// field and share one cache key.
		String prefix = "termConfig.";
		if (fieldId.startsWith(prefix))
			fieldId = fieldId.substring(prefix.length());

		// E.g. term id "T1" and field "transferType" give the key "T1---transferType".
		String key = termRef.getId() + "---" + fieldId;
		if (termFieldMap.contains(key))
			return (T) termFieldMap.get(key);

		@SuppressWarnings("unchecked")
		DTODocumentTerm term = getReference(context, termRef);
		if (term == null)
			return null;

		if (term.getTermConfig() == null)
			return null;

		Object value = term.getTermConfig().getFieldValue(fieldId);
		// Null values are stored as NULL_VALUE because the map cannot hold null.
		if (value == null) {
			termFieldMap.put(key, NULL_VALUE);
		} else if (value == NULL_VALUE) {
			return null;
		} else {
			termFieldMap.put(key, value);
		}
		return (T) value;

	}

	public static void evictTermCache() {
		termFieldMap.clear();
	}

	/**
	 * Returns a Date on the epoch day whose GMT time of day equals the current local wall-clock
	 * time, by formatting in the default zone and parsing back as GMT. E.g. 14:30:00 local in a
	 * UTC+3 zone gives 1970-01-01 14:30:00 GMT.
	 */
	public static Date gmtAdjustedNow() {
		SimpleDateFormat parse = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		parse.setTimeZone(TimeZone.getTimeZone("GMT"));
		try {
			return parse.parse(format.format(new Date()));
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Shifts the current time by the global config's added hours, taken as zero when the config,
	 * its info or the value is missing.
	 */
	public static Date adjustedNow() {
		Date adjustedNow = new Date();
		DTOGlobalConfig globalConfig = ActionContextUtils.fetchModuleConfig("basic",
				DTOGlobalConfig.class);
		BigDecimal addedHours = toZeroIfNull(globalConfig != null && globalConfig.getInfo() != null
				? globalConfig.getInfo().getAddedHoursToTime()
				: null);
		// Hours become milliseconds: 1.5 hours × 3,600,000 adds 5,400,000 ms, and a negative value
		// moves the time back. longValue drops any fraction of a millisecond.
		adjustedNow.setTime(adjustedNow.getTime() + addedHours.multiply(BigDecimal.valueOf(3600 * 1000)).longValue());
		return adjustedNow;
	}

	/**
	 * Clears the filter params, term field, config and user field filter caches; themes, Vue
	 * themes, data models and the invoice entity list are not cleared here.
	 */
	public static void evictCachedStuff() {
		cachedFieldFilterParams = null;
		ActionContextUtils.evictTermCache();
		ActionContextUtils.evictConfigCache();
		UserFieldFilterUtil.evictCache();
	}

	/**
	 * An empty currency reference falls back to 2 decimal places; otherwise the value comes from
	 * the reference's fractionDecimalPlaces entry.
	 */
	public static Integer getCurrencyScale(EntityReferenceData currency) {
		if (isEmptyOrNull(currency))
			return 2;
		return currency.get("fractionDecimalPlaces");
	}

	/**
	 * Null when the reference is empty or not found, or when the loaded DTO is not an instance of
	 * klass.
	 */
	public static <T> T getReferenceIfInstanceOf(ActionContext actionContext, EntityReferenceData reference, Class<T> klass) {
		BaseEntityDTO ref = getReference(actionContext, reference);
		if (ref == null)
			return null;
		if (klass.isInstance(ref))
			return (T) ref;
		else
			return null;

	}

	/**
	 * Builds a failed, non-warning field validation result for a detail line. It carries Arabic
	 * and English translations of the message key formatted with args, the untranslated key, the
	 * line number, and the field id as source.
	 */
	public static ResultDTO createDetailLineFailure(String fieldId, int lineNumber, String errorMessage,
			Object... args) {
		ResultDTO result = new ResultDTO();
		result.setArabicMessage(TranslationUtil.translate(Language.Arabic, errorMessage, args));
		result.setEnglishMessage(TranslationUtil.translate(Language.English, errorMessage, args));
		result.setOriginalMessage(errorMessage);
		result.setSucceded(false);
		result.setWarning(false);
		result.setErrorType("FIELD_VALIDATION");
		result.setSourceLineNumber(lineNumber);
		result.setSource(fieldId);
		return result;
	}

	/**
	 * Lazily filled, sorted and read-only once set; it is never reset in this class.
	 */
	private static List<String> invoiceEntitiesWithMoneyObject_Sorted = null;

	/**
	 * On the first call it fetches the list from the utility service and treats a null list as
	 * empty. It then sorts the list in natural String order and wraps it read-only before caching.
	 */
	public static List<String> findInvoiceEntitiesWithMoneyObject_Sorted() {

		if (invoiceEntitiesWithMoneyObject_Sorted == null) {
			CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
			List<String> list = ws.findInvoiceEntitiesWithMoneyObject(new ServiceRequest()).getList();
			if (list == null)
				list = new ArrayList<>();
			list.sort(Comparator.naturalOrder());
			invoiceEntitiesWithMoneyObject_Sorted = Collections.unmodifiableList(list);
		}
		return invoiceEntitiesWithMoneyObject_Sorted;
	}

	/**
	 * Returns the live shared map after making sure it is filled.
	 */
	public static ConcurrentHashMap<String, DTOGuiThemeResp> fetchThemesColors() {
		fillThemesColorsIfNeeded();
		return themesColors;
	}

	/**
	 * In production mode, meaning no GUI base path or not in debug mode, a non-empty map is
	 * reused. Otherwise the built-in themes and the database themes are written again on every
	 * call, so database changes are picked up each time.
	 */
	public static void fillThemesColorsIfNeeded() {
		boolean inProduction = isEmptyOrNull(GUIDevMode.GUI_BASE_PATH) || !LoggingConfigurator.isInDebugMode();
		if (inProduction && isNotEmptyOrNull(themesColors))
			return;
		// The built-in themes share one CSS layout and differ only in primary and warning colours,
		// code and names.
		themesColors.put("default", new DTOGuiThemeResp().css(":root {\n" + "--primary: #ff6200;\n"
				+ "--warning: #FFA10F;\n" + "--secondary: #8B8B8B;\n" + "--light: #efefef;\n" + "--darkgrey: #a9a9a9;\n"
				+ "--white: #fff;\n" + "--black: #000;\n}").code("default").name1("Default").name2("Default")
						.primaryColor("#ff6200").warningColor("#FFA10F").secondaryColor("#8B8B8B").whiteColor("#fff"));
		themesColors.put("default-dark", new DTOGuiThemeResp().css(":root {\n" + "--primary: #ff6200;\n"
				+ "--warning: #FFA10F;\n" + "--secondary: #8B8B8B;\n" + "--light: #efefef;\n" + "--darkgrey: #a9a9a9;\n"
				+ "--white: #fff;\n" + "--black: #000;\n}").code("default-dark").name1("Default Dark")
						.name2("Default Dark").primaryColor("#ff6200").warningColor("#FFA10F")
						.secondaryColor("#8B8B8B").whiteColor("#fff"));
		themesColors
				.put("blue",
						new DTOGuiThemeResp().css(
								":root {\n" + "--primary: #0056C7;\n" + "--warning: #0077FF;\n" + "--secondary: #8B8B8B;\n"
										+ "--light: #efefef;\n" + "--darkgrey: #a9a9a9;\n" + "--white: #fff;\n"
										+ "--black: #000;\n}")
								.code("blue").name1("Blue").name2("Blue").primaryColor("#0056C7").warningColor("#0077FF")
								.secondaryColor("#8B8B8B").whiteColor("#fff"));
		themesColors.put("green",
				new DTOGuiThemeResp().css(":root {\n" + "--primary: #00B20C;\n" + "--warning: #24F131;\n"
						+ "--secondary: #8B8B8B;\n" + "--light: #efefef;\n" + "--darkgrey: #a9a9a9;\n"
						+ "--white: #fff;\n" + "--black: #000;\n}").code("green").name1("Green").name2("Green")
								.primaryColor("#00B20C").warningColor("#24F131").secondaryColor("#8B8B8B")
								.whiteColor("#fff"));
		themesColors
				.put("dark-blue",
						new DTOGuiThemeResp().css(
								":root {\n" + "--primary: #002bfe;\n" + "--warning: #5495fd;\n" + "--secondary: #8B8B8B;\n"
										+ "--light: #efefef;\n" + "--darkgrey: #a9a9a9;\n" + "--white: #fff;\n"
										+ "--black: #000;\n}")
								.code("dark-blue").name1("Dark Blue").name2("Dark Blue").primaryColor("#002bfe")
								.warningColor("#5495fd").secondaryColor("#8B8B8B").whiteColor("#fff"));
		themesColors.put("dark-yellow", new DTOGuiThemeResp().css(":root {\n" + "--primary: #d0b010;\n"
				+ "--warning: #e2cb5e;\n" + "--secondary: #8B8B8B;\n" + "--light: #efefef;\n" + "--darkgrey: #a9a9a9;\n"
				+ "--white: #fff;\n" + "--black: #000;\n}").code("dark-yellow").name1("Dark Yellow")
						.name2("Dark Yellow").primaryColor("#d0b010").warningColor("#e2cb5e")
						.secondaryColor("#8B8B8B").whiteColor("#fff"));
		themesColors.put("dark-green", new DTOGuiThemeResp().css(":root {\n" + "--primary: #00a27d;\n"
				+ "--warning: #85d3c3;\n" + "--secondary: #8B8B8B;\n" + "--light: #efefef;\n" + "--darkgrey: #a9a9a9;\n"
				+ "--white: #fff;\n" + "--black: #000;\n}").code("dark-green").name1("Dark Green")
						.name2("Dark Green").primaryColor("#00a27d").warningColor("#85d3c3")
						.secondaryColor("#8B8B8B").whiteColor("#fff"));
		themesColors.put("dark-red", new DTOGuiThemeResp().css(":root {\n" + "--primary: #cf1031;\n"
				+ "--warning: #f15771;\n" + "--secondary: #8B8B8B;\n" + "--light: #efefef;\n" + "--darkgrey: #a9a9a9;\n"
				+ "--white: #fff;\n" + "--black: #000;\n}").code("dark-red").name1("Dark Red").name2("Dark Red")
						.primaryColor("#cf1031").warningColor("#f15771").secondaryColor("#8B8B8B").whiteColor("#fff"));

		// Database themes are written last and keyed by lower-cased code, so a database theme with
		// code "Blue" replaces the built-in "blue". Entries are only added here, never removed,
		// until evictThemesCache clears the map.
		CoreWS webService = ServiceUtility.getServiceClient(CoreWS.class);
		ListResult<DTOGuiThemeResp> themesFromDB = webService.findThemesFromDB(new SendRequest());
		for (DTOGuiThemeResp e : themesFromDB.getList()) {
			themesColors.put(e.getCode().toLowerCase(), e);
		}

	}

	/**
	 * Clears both theme caches; the next fetch reloads them from the services.
	 */
	public static void evictThemesCache() {
		vueThemes = null;
		themesColors.clear();

	}


	/**
	 * A map used as a concurrent set: each refresher is both key and value, so adding the same
	 * refresher twice keeps one entry.
	 */
	private static final Map<Consumer<Object>, Consumer<Object>> GUI_TRANSIENT_FIELDS_REFRESHER = new ConcurrentHashMap<>();

	public static void addGuiTransientFieldsRefresher(Consumer<Object> refresher) {
		GUI_TRANSIENT_FIELDS_REFRESHER.put(refresher, refresher);
	}

	/**
	 * Calls every registered refresher with the object, in the map's iteration order, which is not
	 * defined.
	 */
	public static void refreshGUITransientFields(Object object) {
		for (Consumer<Object> consumer : GUI_TRANSIENT_FIELDS_REFRESHER.keySet()) {
			consumer.accept(object);
		}
	}

	/**
	 * Fetched on first use and then kept for the life of the class.
	 */
	private static DMPersister dmPersister;

	public static DMPersister fetchDMPersister() {
		if (dmPersister != null)
			return dmPersister;
		return dmPersister = ServiceUtility.getServiceClient(CoreUtilitiesWS.class).fetchDataModels(new ServiceRequest()).getData();

	}
	
	
	private static final String NAMA_DEFAULT_THEME_CODE = "namaDefaultTheme";

	/**
	 * Loads all Vue themes once and caches them. Each call then keeps the themes with no owner
	 * plus those owned by currentUserId, and returns them as a new unmodifiable list.
	 */
	public static List<DTOVueGUITheme> fetchVueGUIThemes(String currentUserId) {
		if(vueThemes == null) {
			vueThemes = ServiceUtility.getServiceClient(CoreWS.class).findVueJSThemesFromDB(new ServiceRequest()).getList();
		}
		return vueThemes.stream().filter(t -> isEmptyOrNull(t.getOnlyForUserId()) || areEqual(t.getOnlyForUserId(), currentUserId)).toList();
	}

	/**
	 * An empty code gives an empty Optional without loading themes; otherwise the result is the
	 * first visible theme with exactly that code.
	 */
	public static Optional<DTOVueGUITheme> findVueGUIThemeByCode(String currentUserId, String code) {
		if(isEmptyOrNull(code)) {
			return Optional.empty();
		}
		return fetchVueGUIThemes(currentUserId).stream().filter(t -> areEqual(t.getCode(), code)).findFirst();
	}
	
	/**
	 * With no user id, falls back to the global config's default theme code; otherwise asks CoreWS
	 * for the current user's default theme code.
	 */
	public static String fetchAssignedThemeCode(String currentUserId) {
		if(isEmptyOrNull(currentUserId)) {
			return fetchGlobalConfigDefaultThemeCode();
		}
		return ServiceUtility.getServiceClient(CoreWS.class).findCurrentUserDefaultTheme(new ServiceRequest()).getData();
	}

	/**
	 * True only for a non-empty code that differs from the global default; e.g. an assigned code
	 * equal to the global default counts as not assigned.
	 */
	public static boolean isAssignedToUserOrSecurityProfile(String assignedThemeCode) {
		return isNotEmptyOrNull(assignedThemeCode) && areNotEqual(assignedThemeCode, fetchGlobalConfigDefaultThemeCode());
	}
	
	/**
	 * Picks, in order: the first theme private to the user, the theme with the assigned code, the
	 * first theme flagged as default, the theme with code namaDefaultTheme, else null. Each later
	 * step runs only if the earlier ones found nothing.
	 */
	public static DTOVueGUITheme fetchDefaultVueGUITheme(String currentUserId, String assignedThemeCode) {
		List<DTOVueGUITheme> themes = fetchVueGUIThemes(currentUserId);

		DTOVueGUITheme userPrivateTheme = isEmptyOrNull(currentUserId) ? null : themes.stream().filter(t -> areEqual(t.getOnlyForUserId(), currentUserId)).findFirst().orElse(null);
		if(userPrivateTheme != null) {
			return userPrivateTheme;
		}

		return findVueGUIThemeByCode(currentUserId, assignedThemeCode)
				.or(() -> themes.stream().filter(t -> isTrue(t.getDefaultTheme())).findFirst())
				.or(() -> findVueGUIThemeByCode(currentUserId, NAMA_DEFAULT_THEME_CODE)).orElse(null);
	}
	
	/**
	 * Returns the code of the default GUI theme from the "basic" global config, or null when any
	 * level is missing.
	 */
	private static String fetchGlobalConfigDefaultThemeCode() {
		DTOGlobalConfig globalConfig = fetchModuleConfig("basic", DTOGlobalConfig.class);
		if(globalConfig != null && globalConfig.getInfo() != null && globalConfig.getInfo().getDefaultGUITheme() != null) {
			return globalConfig.getInfo().getDefaultGUITheme().getCode();
		}
		return null;
	}
}
