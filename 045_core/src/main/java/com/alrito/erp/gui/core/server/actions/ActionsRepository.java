/*
 * Builds a registry of annotated action methods and GUI field descriptions by reflection scanning,
 * then uses that registry to run those actions at runtime. The annotation kinds are
 * pre-validators, prefixed pre-validators, post actors, GUI actions, grid actors, suggestion
 * providers, searcher contexts and quick creators. process() first installs global JSON and
 * layer-connector hooks and optionally runs the scanning setup classes. It then gathers the
 * methods for each annotation kind and its container annotation, checks each method with
 * ActionMethodChecker, and resolves the object to call it on. Each method is filed under an entity
 * type and field id, or under a generic set that applies to every entity. At runtime the static
 * execute methods look up the FieldActions or GUIActionMethod for an entity and field, folding in
 * the generic entries, and delegate to it. A single static repository is replaced by reProcess and
 * reached through Instance().
 */
package com.alrito.erp.gui.core.server.actions;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.alrito.accounting.postactions.HasSubsidiaryAccountsSearcherContextPostActions;
import com.alrito.accounting.postactions.util.HasInvoiceMoneyPostActions;
import com.alrito.basic.postactions.HasStandardTermsDocumentPostActions;
import com.alrito.common.IBaseEntityDTO;
import com.alrito.common.constants.DBTranslationResp;
import com.alrito.common.constants.Language;
import com.alrito.common.constants.ModuleEntities;
import com.alrito.common.constants.OutputFormat;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.IServiceRequest;
import com.alrito.common.flatobjects.JSONAndDTOProvider;
import com.alrito.common.layout.GuiFieldDescription;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.EntityGUIActions;
import com.alrito.common.layout.metadata.GUIActionInfo;
import com.alrito.common.layout.metadata.ReportMetadata;
import com.alrito.common.urlutils.ReportQuestions;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.LoggingConfigurator;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SimpleEntry;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.common.utils.NaMaLayersConnector;
import com.alrito.common.utils.TomcatLibLoader;
import com.alrito.common.utils.translation.MessageTranslator;
import com.alrito.common.utils.translation.MessageTranslatorFromDB;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GridActors;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.IGUIActionDefaultsProvider;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.PrefixedPreValidator;
import com.alrito.erp.gui.actions.annotations.PrefixedPreValidators;
import com.alrito.erp.gui.actions.annotations.QuickCreator;
import com.alrito.erp.gui.actions.annotations.QuickCreators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.common.actions.GenericSearchContexts;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.core.shared.validation.GUIActionParameters;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.NamaGUIAppConfig;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.IDTOHasStandardTermLines;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoice;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIAbsPurchaseDoc;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIAbsSalesDoc;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOIssueDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOPurchaseDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;
import com.alrito.specialserialization.GenericValueAssistantImpl;
import com.alrito.specialserialization.ReflectionScanningUtil;
import com.alrito.specialserialization.ReflectionUtils;
import com.alrito.specialserialization.ScanningUtils;
import com.alrito.srvcenter.postactions.SubItemDocsCommonPostActions;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions2;
import com.alrito.supplychain.inventory.postactions.InvIssueDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.InvoicesPostActions;
import com.alrito.supplychain.inventory.postactions.PaymentCommonPostActions;
import com.alrito.supplychain.inventory.postactions.SalesPostActions;
import com.alrito.supplychain.purchases.postactions.PurchaseOrderInvoicePostActions;
import com.alrito.supplychain.purchases.postactions.PurchasePostActions;
import com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/**
 * Holds every registration map for one scan; all maps are filled by process() on the calling
 * thread and read afterwards through the static lookup methods.
 */
public class ActionsRepository {
	/**
	 * Replaced wholesale by reProcess, so code that kept an older reference keeps reading the maps
	 * of the previous scan.
	 */
	private static ActionsRepository instance = new ActionsRepository();
	/**
	 * Ids of every registered GUI action, each stored once in first-seen order; it is static, and
	 * reProcess resets it alongside the instance.
	 */
	private static List<String> definedGUIActions = new ArrayList<>();
	/**
	 * Lazily filled cache of generic plus entity-specific GUI actions per entity type, built by
	 * getEntityGUIActions; process() never writes to it.
	 */
	private final ConcurrentHashMap<String, EntityGUIActions> mergedGUIActions = new ConcurrentHashMap<String, EntityGUIActions>();
	/**
	 * Entity type to field id to FieldActions, filled only by non-generic actors; generic ones go
	 * to genericFieldsWithActions instead.
	 */
	private final ConcurrentHashMap<String, ConcurrentHashMap<String, FieldActions>> fieldsWithActions = new ConcurrentHashMap<>();
	/**
	 * Field id to FieldActions for generic actors, whose FieldActions carry a null entity type;
	 * these are folded into entity maps at lookup time.
	 */
	private final ConcurrentHashMap<String, FieldActions> genericFieldsWithActions = new ConcurrentHashMap<>();
	/**
	 * Generic GUI actions, always stored under the empty-string key because addGUIAction turns a
	 * null entity type into "".
	 */
	private final ConcurrentHashMap<String, EntityGUIActions> genericGUIActions = new ConcurrentHashMap<>();
	/**
	 * Entity type to the GUI actions declared specifically for that entity.
	 */
	private final ConcurrentHashMap<String, EntityGUIActions> entitiesGUIActions = new ConcurrentHashMap<>();
	/**
	 * One instance per declaring class, created on first need, so every non-static annotated
	 * method of a class is invoked on the same object.
	 */
	private final ConcurrentHashMap<Class, Object> createdInstances = new ConcurrentHashMap<Class, Object>();
	/**
	 * Maps each GUIActionInfo object built in addGUIAction to the method and entity type that
	 * execute it; executeGUIAction reads it.
	 */
	private final ConcurrentHashMap<GUIActionInfo, GUIActionMethod> guiActionMethods = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, ConcurrentHashMap<String, GuiFieldDescription>> guiFields = new ConcurrentHashMap<>();
	/**
	 * When true, the connector's getDBTranslators returns an empty list without calling the core
	 * service.
	 */
	public static boolean doNotUseServerTranslations;

	/**
	 * Runs a full scan with ActionMethodChecker in mock mode, loading Tomcat libraries first if
	 * required; on failure it prints a marker line to the console and rethrows the exception
	 * unchanged.
	 */
	public static void main(String[] args) {
		ActionMethodChecker.mockMode = true;
		TomcatLibLoader.loadTomcatLibIfNeeded();
		try {
			// reProcess is used rather than Instance().process() so that the scan starts from
			// fresh maps and a fresh list of defined ids.
			reProcess();
		} catch (Exception e) {
			System.out.println("*************POST_ACTORS_CONFLICT***************");
			throw e;
		}
	}

	/**
	 * The new instance is published before process() runs, so Instance() returns the repository
	 * that is still filling during the scan, and it stays published even if process() throws.
	 */
	public static void reProcess() {
		instance = new ActionsRepository();
		definedGUIActions = new ArrayList<>();
		instance.process();
	}

	/**
	 * Like the other getters below, this returns the live map itself, so changes made by a caller
	 * are seen by every later lookup.
	 */
	public ConcurrentHashMap<String, ConcurrentHashMap<String, FieldActions>> getFieldsWithActions() {
		return fieldsWithActions;
	}

	public ConcurrentHashMap<String, FieldActions> getGenericFieldsWithActions() {
		return genericFieldsWithActions;
	}

	public ConcurrentHashMap<GUIActionInfo, GUIActionMethod> getGuiActionMethods() {
		return guiActionMethods;
	}

	public ConcurrentHashMap<String, EntityGUIActions> getGenericGUIActions() {
		return genericGUIActions;
	}

	public ConcurrentHashMap<String, EntityGUIActions> getEntitiesGUIActions() {
		return entitiesGUIActions;
	}

	/**
	 * Full scan including the ReflectionScanningUtil setup step.
	 */
	public void process() {
		process(true);
	}

	/**
	 * Install the global hooks, run the setup step, then register every annotation kind;
	 * GenericValue.assistant and the connector are statics, so each call replaces them for the
	 * whole process.
	 */
	public void process(boolean runScanningUtils) {
		// The provider passed to the assistant maps entity types to DTO classes through
		// DTOClassCalculator and does all JSON work through NamaJSON.
		GenericValue.assistant = new GenericValueAssistantImpl(new JSONAndDTOProvider() {
			@Override
			public Class getDTOClassFor(String entityType) {
				return DTOClassCalculator.getDTOClassFor(entityType);
			}

			@Override
			public Object readJSON(String jsonData, Class klass) throws IOException {
				return NamaJSON.read(jsonData, klass);
			}

			@Override
			public Object readJSONFromFile(String fileName, Class klass) throws IOException {
				// Enables AUTO_CLOSE_SOURCE on the mapper returned by NamaJSON.instance() before
				// reading the file into the requested class.
				return NamaJSON.instance().configure(JsonParser.Feature.AUTO_CLOSE_SOURCE, true).readValue(new File(fileName), klass);
			}

			@Override
			public String toJSON(Object o) {
				return NamaJSON.toString(o);
			}

			@Override
			public Object readListJSON(String jsonData, Class listElementsClass) throws IOException {
				// Builds an ArrayList type with the given element class so Jackson creates typed
				// elements rather than generic maps.
				CollectionType type = NamaJSON.instance().getTypeFactory().constructCollectionType(ArrayList.class, listElementsClass);
				return NamaJSON.instance().readValue(jsonData, type);
			}

			@Override
			public void writeAsJSONToFile(Object o, File file) throws IOException {
				NamaJSON.instance().writeValue(file, o);
			}

			@Override
			public void writeAsPrettyJSONToFile(Object o, File file) throws IOException {
				NamaJSON.instance().writerWithDefaultPrettyPrinter().writeValue(file, o);
			}

			@Override
			public void setCurrentLoginInfoFromRequest(IServiceRequest request) {
				// The request is cast to ServiceRequest, so any other IServiceRequest
				// implementation raises ClassCastException here.
				CommonServerUtils.setCurrentServiceRequest((ServiceRequest) request);
			}

			@Override
			public void cleanupCurrentLoginInfo() {
				CommonServerUtils.cleanup();
			}
		});
		// Most connector methods here do nothing or return null or false; the working ones cover
		// translations, the GUI server URL, module checks, item and reference lookups, the French
		// flag and reference builders.
		NaMaLayersConnector.setInstance(new NaMaLayersConnector() {

			@Override
			public void registerClosable(Closeable closeable) {

			}

			@Override
			public Long nextMessageSequence() {
				return null;
			}

			@Override
			public List<MessageTranslator> getDBTranslators() {
				if (doNotUseServerTranslations) {
					return new ArrayList<>();
				}
				// Each DB translation row becomes one translator; a null or empty list from the
				// core service gives an empty result.
				ArrayList<MessageTranslator> translators = new ArrayList<>();
				CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
				ListResult<DBTranslationResp> dbTranslations = coreWS.getDBTranslations(new ServiceRequest());
				if (ObjectChecker.isNotEmptyOrNull(dbTranslations.getList())) {
					for (DBTranslationResp dbTranslation : dbTranslations.getList()) {
						// Every DB order is shifted up by 100 before it is passed to the
						// translator, so a row with order 5 is given 105.
						translators.add(new MessageTranslatorFromDB(dbTranslation.getArabic(), dbTranslation.getEnglish(), dbTranslation.getReplacements(), dbTranslation.getOrder()
								.longValue() + 100L));
					}
				}
				return translators;
			}

			@Override
			public SimpleEntry<EntityReferenceData, ReportMetadata> findReportMetadataById(String id) {
				return null;
			}

			@Override
			public SimpleEntry<EntityReferenceData, ReportMetadata> findReportMetadataByCode(String code) {
				return null;
			}

			@Override
			public boolean canDisplay(Object o) {
				return false;
			}

			@Override
			public List runSQLQuery(String query, Object... parameters) {
				return null;
			}

			@Override
			public InputStream getFile(Object id) {
				return null;
			}

			@Override
			public String audit(Object entityType, Object id, Object versionNumber, Object actionType, Language language, OutputFormat outputFormat) {
				return null;
			}

			@Override
			public String toHijri(Date date) {
				return null;
			}

			@Override
			public String getGuiServerURL() {
				// URL resolution order: the configured URL without fallback; then the current
				// request's otherInfo, but only when both a service request and an HTTP request
				// are bound and otherInfo contains "://"; otherwise the superclass default.
				if (ObjectChecker.isNotEmptyOrNull(GeneralSettings.getGuiServerURLWithoutFallBack())) {
					return appendSlashIfNeeded(GeneralSettings.getGuiServerURLWithoutFallBack());
				}
				if (CommonServerUtils.getCurrentServiceRequest() != null && CommonServerUtils.getCurrentHTTPRequest() != null) {
					if (ObjectChecker.toStringOrEmpty(CommonServerUtils.getCurrentServiceRequest().getOtherInfo()).contains("://")) {
						return appendSlashIfNeeded(CommonServerUtils.getCurrentServiceRequest().getOtherInfo());
					}
				}
				return super.getGuiServerURL();
			}

			@Override
			public boolean isModuleLoaded(String moduleName) {
				// A module counts as loaded exactly when the application config has a description
				// registered for its name.
				return NamaGUIAppConfig.instance().getModuleDescription(moduleName) != null;
			}

			@Override
			public BigDecimal getVacation1RemainderBalance(Object empCodeOrId) {
				return null;
			}

			@Override
			public BigDecimal getVacationRemainderBalance(Object empCodeOrId, Object vacationTypeIdOrCode, Object atDate) {
				return null;
			}

			@Override
			public BigDecimal getVacation2RemainderBalance(Object empCodeOrId) {
				return null;
			}

			@Override
			public BigDecimal getVacation3RemainderBalance(Object empCodeOrId) {
				return null;
			}

			@Override
			public EntityReferenceData findItemByCode(String code) {
				ModuleWS ws = ServiceUtility.getModuleServiceClient("basic");
				// Searches the basic module's DTOInvItemCode value objects for an exact code
				// match, asking only for the "item" column.
				PagedDTOTabularResult pagedDTOTabularResult = ws
						.searchFor(SearchRequest.createValueObjectSearchRequest(
								"com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode",
								DTOCriteriaBuilder.create().field("code").equal(code).build(), Collections.singletonList("item"), 1));

				// No result or an empty list gives null; otherwise the "item" column of the first
				// row is returned as the reference.
				if (ObjectChecker.isEmptyOrNull(pagedDTOTabularResult) || ObjectChecker.isEmptyOrNull(pagedDTOTabularResult.getList()))
					return null;
				return (EntityReferenceData) ((DTOTabularResult) pagedDTOTabularResult.getList().getFirst()).get("item");
			}

			@Override
			public Object getValueFromModuleConfig(String moduleId, String fieldId) {
				return null;
			}

			@Override
			public <T extends IBaseEntityDTO> T fetchReference(EntityReferenceData ref) {
				// Resolves the reference with an empty action context, and the result is cast
				// unchecked to the caller's type T.
				return (T) ActionContextUtils.getReference(ActionContext.empty(), ref);
			}

			@Override
			public boolean usingFrench() {
				// Reads the basic module's global config and reports ObjectChecker.isTrue on its
				// useFrenchInsteadOfEnglish flag.
				DTOGlobalConfig globalConfig = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
				return ObjectChecker.isTrue(globalConfig.getInfo().getUseFrenchInsteadOfEnglish());
			}

			@Override
			public BigDecimal findCurrencyExchangeRate(Object targetCurrency, Object amountCurrency, Object date, Object rateKind) {
				return null;
			}

			@Override
			public EntityReferenceData refByCode(String entityType, String code) {
				return EntityReferenceData.code(entityType, code);
			}

			@Override
			public EntityReferenceData refById(String entityType, String id) {
				return EntityReferenceData.id(entityType, id);
			}

			@Override
			public EntityReferenceData findByIdOrCode(String entityType, Object id) {
				// The value is first pre-processed by ReportQuestions and turned into a string or
				// null, then looked up with findRefById.
				return ActionContextUtils.findRefById(entityType, ObjectChecker.toStringOrNull(ReportQuestions.preProcessValue(id)));
			}
		});

		// Setup classes run before the annotation scan begins.
		runScanningUtils(runScanningUtils);

		// Each kind merges the methods carrying the single annotation with those carrying its
		// container annotation, and the sort moves methods that allow conflict bypass to the end
		// of the list.
		List<Method> preActorMethods = sortMethodsBasedOnBypass(ScanningUtils.getMethodsAnnotatedWith(PreValidator.class),
				ScanningUtils.getMethodsAnnotatedWith(PreValidators.class));
		List<Method> prefixedPreActorMethods = sortMethodsBasedOnBypass(ScanningUtils.getMethodsAnnotatedWith(PrefixedPreValidator.class),
				ScanningUtils.getMethodsAnnotatedWith(PrefixedPreValidators.class));
		List<Method> postActorMethods = sortMethodsBasedOnBypass(ScanningUtils.getMethodsAnnotatedWith(PostActor.class),
				ScanningUtils.getMethodsAnnotatedWith(PostActors.class));
		List<Method> guiActionMethods = sortMethodsBasedOnBypass(ScanningUtils.getMethodsAnnotatedWith(GUIAction.class),
				ScanningUtils.getMethodsAnnotatedWith(GUIActions.class));
		List<Method> gridActorMethods = sortMethodsBasedOnBypass(ScanningUtils.getMethodsAnnotatedWith(GridActor.class),
				ScanningUtils.getMethodsAnnotatedWith(GridActors.class));
		List<Method> suggestionMethods = sortMethodsBasedOnBypass(ScanningUtils.getMethodsAnnotatedWith(SuggestionProvider.class),
				ScanningUtils.getMethodsAnnotatedWith(SuggestionProviders.class));
		List<Method> searcherContextMethods = sortMethodsBasedOnBypass(ScanningUtils.getMethodsAnnotatedWith(SearcherContext.class),
				ScanningUtils.getMethodsAnnotatedWith(SearcherContexts.class));
		List<Method> quickCreatorMethods = sortMethodsBasedOnBypass(ScanningUtils.getMethodsAnnotatedWith(QuickCreator.class),
				ScanningUtils.getMethodsAnnotatedWith(QuickCreators.class));
		Set<Class<?>> guiFieldsClasses = ScanningUtils.getTypesAnnotatedWith(GUIFields.class);
		// Errors are gathered rather than thrown, so one bad method does not stop the rest from
		// registering; they are all reported together after the loops.
		List<Exception> exceptions = new ArrayList<>();

		for (Method method : preActorMethods) {
			try {
				// A method may carry both the single and the container annotation, and both are
				// processed; one PreValidator can expand into several PrevalidatorInfo entries.
				PreValidator preActor = (PreValidator) getAnnotaionOfType(method, PreValidator.class);
				if (preActor != null)
					for (PrevalidatorInfo info : PrevalidatorInfo.fromAnnotation(preActor))
						processPreActor(info, method);
				PreValidators preActors = (PreValidators) getAnnotaionOfType(method, PreValidators.class);
				if (preActors != null) {
					for (int i = 0; i < preActors.value().length; i++) {
						for (PrevalidatorInfo info : PrevalidatorInfo.fromAnnotation(preActors.value()[i]))
							processPreActor(info, method);
					}
				}
			} catch (Exception e) {
				exceptions.add(e);
			}
		}

		for (Method method : prefixedPreActorMethods) {
			try {
				// Prefixed pre-validators are expanded into ordinary pre-validator registrations
				// inside processPrefixedPreActor.
				PrefixedPreValidator preActor = (PrefixedPreValidator) getAnnotaionOfType(method, PrefixedPreValidator.class);
				if (preActor != null)
					processPrefixedPreActor(preActor, method);
				PrefixedPreValidators preActors = (PrefixedPreValidators) getAnnotaionOfType(method, PrefixedPreValidators.class);
				if (preActors != null) {
					for (int i = 0; i < preActors.value().length; i++) {
						processPrefixedPreActor(preActors.value()[i], method);
					}
				}
			} catch (Exception e) {
				exceptions.add(e);
			}
		}

		for (Method method : postActorMethods) {
			try {
				// Each PostActor, whether single or inside PostActors, is checked and registered
				// separately against the same method.
				PostActor postActor = (PostActor) getAnnotaionOfType(method, PostActor.class);
				if (postActor != null) {
					processPostActor(postActor, method);
				}
				PostActors postActors = (PostActors) getAnnotaionOfType(method, PostActors.class);
				if (postActors != null) {
					for (int i = 0; i < postActors.value().length; i++) {
						processPostActor(postActors.value()[i], method);
					}
				}
			} catch (Exception e) {
				exceptions.add(e);
			}
		}

		for (Method method : guiActionMethods) {
			try {
				// processGUIAction also records the action ids in the static definedGUIActions
				// list.
				GUIAction guiActor = (GUIAction) getAnnotaionOfType(method, GUIAction.class);
				if (guiActor != null) {
					processGUIAction(guiActor, method);
				}
				GUIActions guiActions = (GUIActions) getAnnotaionOfType(method, GUIActions.class);
				if (guiActions != null) {
					for (int i = 0; i < guiActions.value().length; i++) {
						processGUIAction(guiActions.value()[i], method);
					}
				}
			} catch (Exception e) {
				exceptions.add(e);
			}
		}

		for (Method method : gridActorMethods) {
			try {
				// Grid actors are stored in the same FieldActions objects as post actors, in their
				// own grid-action slot.
				GridActor actor = (GridActor) getAnnotaionOfType(method, GridActor.class);
				if (actor != null) {
					processGridActor(actor, method);
				}
				GridActors actors = (GridActors) getAnnotaionOfType(method, GridActors.class);
				if (actors != null) {
					for (int i = 0; i < actors.value().length; i++) {
						processGridActor(actors.value()[i], method);
					}
				}
			} catch (Exception e) {
				exceptions.add(e);
			}
		}

		for (Method method : suggestionMethods) {
			try {
				// Suggestion providers decide between generic and per-entity registration from
				// generic(), not from genericActor().
				SuggestionProvider actor = (SuggestionProvider) getAnnotaionOfType(method, SuggestionProvider.class);
				if (actor != null) {
					processSuggestionProvider(actor, method);
				}
				SuggestionProviders actors = (SuggestionProviders) getAnnotaionOfType(method, SuggestionProviders.class);
				if (actors != null) {
					for (int i = 0; i < actors.value().length; i++) {
						processSuggestionProvider(actors.value()[i], method);
					}
				}
			} catch (Exception e) {
				exceptions.add(e);
			}
		}

		for (Method method : searcherContextMethods) {
			try {
				// Searcher contexts follow the same single-plus-container pattern, and their
				// checker also receives this repository.
				SearcherContext searcherContext = (SearcherContext) getAnnotaionOfType(method, SearcherContext.class);
				if (searcherContext != null) {
					processSearcherContext(searcherContext, method);
				}
				SearcherContexts searcherContexts = (SearcherContexts) getAnnotaionOfType(method, SearcherContexts.class);
				if (searcherContexts != null) {
					for (int i = 0; i < searcherContexts.value().length; i++) {
						processSearcherContext(searcherContexts.value()[i], method);
					}
				}
			} catch (Exception e) {
				exceptions.add(e);
			}
		}

		for (Method method : quickCreatorMethods) {
			try {
				// Quick creators likewise pass this repository to their checker.
				QuickCreator quickCreator = (QuickCreator) getAnnotaionOfType(method, QuickCreator.class);
				if (quickCreator != null) {
					processQuickCreator(quickCreator, method);
				}
				QuickCreators quickCreators = (QuickCreators) getAnnotaionOfType(method, QuickCreators.class);
				if (quickCreators != null) {
					for (int i = 0; i < quickCreators.value().length; i++) {
						processQuickCreator(quickCreators.value()[i], method);
					}
				}
			} catch (Exception e) {
				exceptions.add(e);
			}
		}

		// For GUI fields the entity types come only from the class's @ActionsClass annotation; a
		// class without it, or with an empty list, is recorded as an error and skipped.
		for (Class klass : guiFieldsClasses) {
			GUIFields guiFields = (GUIFields) klass.getAnnotation(GUIFields.class);
			String[] entitTypes = getTargetEntitiesForActionsClass(klass);
			if (entitTypes == null || entitTypes.length == 0) {
				exceptions.add(new RuntimeException("Entity Types not defined for class " + klass.getSimpleName()));
				continue;
			}
			// Every field is registered for every entity type, and a later field with the same id
			// replaces the earlier description for that entity.
			for (String entitType : entitTypes) {
				for (int j = 0; j < guiFields.fields().length; j++) {
					try {
						processGUIField(guiFields.fields()[j], entitType);
					} catch (Exception e) {
						exceptions.add(e);
					}
				}
			}
		}

		// Everything that registered successfully stays in the maps; the single exception only
		// signals that some registration failed, after each cause has been logged and printed.
		if (ObjectChecker.isNotEmptyOrNull(exceptions)) {
			for (Exception exception : exceptions) {
				NaMaLogger.error(exception);
				exception.printStackTrace();
			}
			throw new RuntimeException("Exception while processing post actors");
		}

		// The consistency report on common post-action classes runs in debug mode only and writes
		// warnings without failing.
		if (LoggingConfigurator.isInDebugMode()) {
			checkCommonPostActions();
		}
	}

	/**
	 * Builds each concrete ReflectionScanningUtil subtype and calls doSetup on it; failures are
	 * logged and do not abort the scan or add to the collected errors.
	 */
	private static void runScanningUtils(boolean runScanningUtils) {
		if (!runScanningUtils)
			return;
		Set<Class<? extends ReflectionScanningUtil>> scanningUtils = ScanningUtils.getSubTypesOf(ReflectionScanningUtil.class);
		ReflectionUtils.removeAbstractClasses(scanningUtils);
		for (Class<? extends ReflectionScanningUtil> scanningUtil : scanningUtils) {
			try {
				ReflectionScanningUtil reflectionScanningUtil = ReflectionUtils.constructObject(scanningUtil);
				reflectionScanningUtil.doSetup();
			} catch (Exception e) {
				NaMaLogger.error(e);
			}
		}
	}

	/**
	 * Returns the union of both sets with methods that allow conflict bypass moved to the end;
	 * List.sort is stable, so other methods keep their order, e.g. [A(bypass), B, C(bypass), D]
	 * becomes [B, D, A, C].
	 */
	private List<Method> sortMethodsBasedOnBypass(Set<Method> methods, Set<Method> aggregateMethods) {
		List<Method> sorted = new ArrayList<>(methods);
		// A method found in both sets is added only once, because of the contains check.
		aggregateMethods.stream().filter(m -> !sorted.contains(m)).forEach(sorted::add);
		Comparator<Method> comp = (Method m1, Method m2) -> {
			// The ActionMethod is built with a null instance only so the checker can inspect the
			// method.
			boolean m1Bypass = ActionMethodChecker.methodAllowsConflictBypass(new ActionMethod(m1, null));
			boolean m2Bypass = ActionMethodChecker.methodAllowsConflictBypass(new ActionMethod(m2, null));
			if (m1Bypass && m2Bypass)
				return 0;
			if (m1Bypass)
				return 1;
			if (m2Bypass)
				return -1;
			return 0;
		};
		sorted.sort(comp);
		return sorted;
	}

	/**
	 * Each call checks that every concrete DTO subtype of the given type is listed in the entity
	 * types of the post-action class, naming entity types that are deliberately left out.
	 */
	private void checkCommonPostActions() {
		checkActionClass(DTOHasSubsidiaryAccounts.class, HasSubsidiaryAccountsSearcherContextPostActions.class);
		checkActionClass(DTOSIAbsPurchaseDoc.class, SubItemDocsCommonPostActions.class);
		checkActionClass(DTOSIAbsSalesDoc.class, SubItemDocsCommonPostActions.class);
		checkActionClass(IDTOInvoice.class, InvoicesPostActions.class);
		checkActionClass(IDTOInvoice.class, HasInvoiceMoneyPostActions.class);
		checkActionClass(IDTOInvoice.class, PaymentCommonPostActions.class);
		checkActionClass(DTOBasicSCDocument.class, BasicSCDocumentPostActions.class);
		checkActionClass(DTOBasicSCDocument.class, BasicSCDocumentPostActions2.class);
		checkActionClass(DTOSalesDocument.class, SalesOrderInvoicePostActions.class, "GlassJobOrderReq", "GlassJobOrder");
		checkActionClass(DTOSalesDocument.class, SalesPostActions.class);
		checkActionClass(DTOPurchaseDocument.class, PurchaseOrderInvoicePostActions.class, "ConsolidatedPurchaseReq");
		checkActionClass(DTOPurchaseDocument.class, PurchasePostActions.class);
		checkActionClass(IDTOHasStandardTermLines.class, HasStandardTermsDocumentPostActions.class);
		checkActionClass(DTOIssueDocument.class, InvIssueDocumentPostActions.class, "ProductReturn");
	}

	private void checkActionClass(Class dtoClass, Class actionClass, String... ignorededEntities) {
		List<String> hasSubsidiaryPostActions = Arrays.asList(((ActionsClass) actionClass.getAnnotation(ActionsClass.class)).entityTypes());
		Set<Class<? extends DTOHasSubsidiaryAccounts>> hasSubsidiarySubTypes = ScanningUtils.getSubTypesOf(dtoClass);
		ReflectionUtils.removeAbstractClasses(hasSubsidiarySubTypes);
		List<String> notAdded = new ArrayList<String>();
		Map<String, Class> entityClass = new ConcurrentHashMap<String, Class>();
		// Maps each name that classFieldsToList returns for a ModuleEntities subtype to that
		// subtype; when a name appears in two subtypes, the last one put wins.
		ScanningUtils.getSubTypesOf(ModuleEntities.class).forEach(c -> ReflectionUtils.classFieldsToList(c).forEach(e -> entityClass.put(e, c)));
		List<String> ignored = Arrays.asList(ignorededEntities);
		for (Class<? extends DTOHasSubsidiaryAccounts> hasSubsidiarySubType : hasSubsidiarySubTypes) {
			// The entity type is the DTO simple name minus its first three characters, so DTOFoo
			// gives Foo.
			String entityType = hasSubsidiarySubType.getSimpleName().substring(3);
			if (!hasSubsidiaryPostActions.contains(entityType) && !ignored.contains(entityType)) {
				Class aClass = entityClass.get(entityType);
				// The entry is prefixed with the declaring ModuleEntities class name when one is
				// known, e.g. SomeEntities.Foo, and is otherwise the bare name.
				notAdded.add((aClass == null ? "" : aClass.getSimpleName() + ".") + entityType);
			}
		}
		if (ObjectChecker.isNotEmptyOrNull(notAdded)) {
			System.err.println("Please add " + String.join(",", notAdded) + " to the class " + actionClass.getSimpleName());
		}
	}

	/**
	 * Expands into one pre-validator per field id and prefix index; field prefix i is paired with
	 * context prefix i, so two field ids and two prefixes give four registrations.
	 */
	private void processPrefixedPreActor(PrefixedPreValidator preActor, Method method) {
		String[] fieldIdPrefixes = preActor.fieldIdPrefixes();
		String[] contextFieldsPrefixes = preActor.contextFieldsPrefixes();
		String[] excludeEntities = preActor.excludeEntities();
		String[] entityTypes = preActor.entityTypes();
		String[] contextFields = preActor.contextFields();
		boolean genericActor = preActor.genericActor();
		// Without explicit context prefixes the field prefixes are reused; when both are given,
		// the two arrays must be the same length or the method is rejected.
		if (contextFieldsPrefixes.length == 0) {
			contextFieldsPrefixes = fieldIdPrefixes;
		} else {
			if (fieldIdPrefixes.length != contextFieldsPrefixes.length) {
				throw new RuntimeException("Check this out " + method);
			}
		}
		for (String fieldId : preActor.fieldId()) {
			for (int i = 0; i < fieldIdPrefixes.length; i++) {
				processPreActor(PrefixedPrevalidatorInfo.fromPrefix(fieldIdPrefixes[i], contextFieldsPrefixes[i], fieldId, genericActor, entityTypes, excludeEntities, contextFields),
						method);
			}
		}
	}

	private void processGUIField(GuiField guiField, String entityType) {
		ConcurrentHashMap<String, GuiFieldDescription> map = getEntityTypeGUIFieldsMap(entityType);
		// describeGUIField is shared with addGUIAction, which uses it for action question
		// metadata.
		GuiFieldDescription description = describeGUIField(guiField);
		map.put(description.getFieldId(), description);
	}

	private GuiFieldDescription describeGUIField(GuiField guiField) {
		GuiFieldDescription description = new GuiFieldDescription();
		description.setEnabled(guiField.enabled());
		description.setFieldId(guiField.id());
		description.setDefaultValue(guiField.defaultValue());
		description.setReferenceEntityType(guiField.referenceEntityType());
		description.setType(guiField.type());
		description.setCalculated(guiField.calculated());
		// allowedValues is copied into a mutable ArrayList.
		description.setAllowedValues(new ArrayList<String>(Arrays.asList(guiField.allowedValues())));
		description.setRelatedToFeature(guiField.relatedToFeature());
		description.setDefaultEntityType(guiField.defaultEntityType());
		description.setEnumTypeName(guiField.enumTypeName());
		description.setList(guiField.list());
		description.setOnListOkRunAction(guiField.onListOkRunAction());
		description.setOnOkKeepSelectedItemsOnly(guiField.onOkKeepSelectedItemsOnly());
		return description;
	}

	private ConcurrentHashMap<String, GuiFieldDescription> getEntityTypeGUIFieldsMap(String entityType) {
		// computeIfAbsent creates the per-entity map at most once for each entity type.
		return guiFields.computeIfAbsent(entityType, k -> new ConcurrentHashMap<>());
	}

	/**
	 * The method is checked before any instance is created, so a rejected method never reaches
	 * getCallingObject.
	 */
	private void processPreActor(IPrevalidatorInfo preActor, Method method) {
		ActionMethodChecker.checkPrevalidationMethod(preActor, method);
		Object instance = getCallingObject(method);
		if (preActor.genericActor()) {
			addGenericPreValidationToMap(preActor, method, instance);
		} else {
			addEntitiesPreValidationToMap(preActor, method, instance);
		}
	}

	private void addGenericPreValidationToMap(IPrevalidatorInfo preActor, Method method, Object instance) {
		ActionMethod actionMethod = new ActionMethod(method, instance);
		// Generic pre-validators pass a null entity type, which ends up stored on their
		// FieldActions.
		addPrevalidationAction(null, preActor, actionMethod, genericFieldsWithActions);
	}

	/**
	 * Each target entity gets its own ActionMethod, but all of them share the same calling
	 * instance.
	 */
	private void addEntitiesPreValidationToMap(IPrevalidatorInfo preActor, Method method, Object instance) {
		String[] entities = getTargetEntities(preActor.entityTypes(), preActor.excludeEntities(), method);
		for (String entity : entities) {
			ActionMethod actionMethod = new ActionMethod(method, instance);
			addPreValidationToMap(entity, preActor, actionMethod);
		}
	}

	/**
	 * Post actors go through the same check, resolve-instance and generic-or-entity split as
	 * pre-validators.
	 */
	private void processPostActor(PostActor postActor, Method method) {
		ActionMethodChecker.checkPostActorMethod(postActor, method);
		Object instance = getCallingObject(method);
		if (postActor.genericActor()) {
			addGenericPostValidationToMap(postActor, method, instance);
		} else {
			addEntitiesPostValidationToMap(postActor, method, instance);
		}
	}

	/**
	 * The ids are added to definedGUIActions even for generic actions.
	 */
	private void processGUIAction(GUIAction guiAction, Method method) {
		ActionMethodChecker.checkGUIActionMethod(guiAction, method);
		Object instance = getCallingObject(method);
		if (guiAction.genericActor()) {
			addGenericGUIActionToMap(guiAction, method, instance);
		} else {
			addEntitiesGUIActionsToMap(guiAction, method, instance);
		}
		addGuiAction(guiAction.id());
	}

	private void processGridActor(GridActor actor, Method method) {
		ActionMethodChecker.checkGridActorMethod(actor, method);
		Object instance = getCallingObject(method);
		if (actor.genericActor()) {
			addGenericGridActorToMap(actor, method, instance);
		} else {
			addEntitiesGridActorToMap(actor, method, instance);
		}
	}

	private void processSuggestionProvider(SuggestionProvider actor, Method method) {
		ActionMethodChecker.checkSuggestionProviderMethod(actor, method);
		Object instance = getCallingObject(method);
		if (actor.generic()) {
			addGenericSuggestionProviderToMap(actor, method, instance);
		} else {
			addEntitiesSuggestionProviderToMap(actor, method, instance);
		}
	}

	/**
	 * A null annotation is ignored; the checker receives this repository along with the annotation
	 * and method.
	 */
	private void processSearcherContext(SearcherContext searcherContext, Method method) {
		if (searcherContext == null) {
			return;
		}
		ActionMethodChecker.checkSearcherContextMethod(this, searcherContext, method);
		Object instance = getCallingObject(method);
		if (searcherContext.genericSearcher()) {
			addGenericSearcherContextToMap(searcherContext, method, instance);
		} else {
			addEntitiesSearcherContextToMap(searcherContext, method, instance);
		}
	}

	/**
	 * The quick creator checker likewise receives this repository; generic() chooses where the
	 * method is stored.
	 */
	private void processQuickCreator(QuickCreator quickCreator, Method method) {
		ActionMethodChecker.checkQuickCreatorMethod(this, quickCreator, method);
		Object instance = getCallingObject(method);
		if (quickCreator.generic()) {
			addGenericQuickCreatorToMap(quickCreator, method, instance);
		} else {
			addEntitiesQuickCreatorToMap(quickCreator, method, instance);
		}
	}

	private void addGenericPostValidationToMap(PostActor postActor, Method method, Object instance) {
		ActionMethod actionMethod = new ActionMethod(method, instance);
		addPostValidationAction(null, postActor, actionMethod, genericFieldsWithActions);
	}

	/**
	 * A null entity type becomes the "" key inside addGUIAction, which is where
	 * getEntityGUIActions reads generic actions.
	 */
	private void addGenericGUIActionToMap(GUIAction postActor, Method method, Object instance) {
		ActionMethod actionMethod = new ActionMethod(method, instance);
		addGUIAction(null, postActor, actionMethod, genericGUIActions);
	}

	private void addGenericGridActorToMap(GridActor actor, Method method, Object instance) {
		ActionMethod actionMethod = new ActionMethod(method, instance);
		addGridAction(null, actor, actionMethod, genericFieldsWithActions);
	}

	private void addEntitiesGridActorToMap(GridActor actor, Method method, Object instance) {
		String[] entities = getTargetEntities(actor.entityTypes(), actor.excludeEntities(), method);
		for (String entity : entities) {
			ActionMethod actionMethod = new ActionMethod(method, instance);
			addGridActorToMap(entity, actor, actionMethod);
		}
	}

	private void addGenericSuggestionProviderToMap(SuggestionProvider actor, Method method, Object instance) {
		ActionMethod actionMethod = new ActionMethod(method, instance);
		addSuggestionProvider(null, actor, actionMethod, genericFieldsWithActions);
	}

	private void addEntitiesSuggestionProviderToMap(SuggestionProvider actor, Method method, Object instance) {
		String[] entities = getTargetEntities(actor.entityTypes(), actor.excludeEntities(), method);
		for (String entity : entities) {
			ActionMethod actionMethod = new ActionMethod(method, instance);
			addSuggestionProvider(entity, actor, actionMethod);
		}
	}

	/**
	 * The entity list comes from getTargetEntities, which throws when neither the annotation nor
	 * its class names any entities.
	 */
	private void addEntitiesPostValidationToMap(PostActor actor, Method method, Object instance) {
		String[] entities = getTargetEntities(actor.entityTypes(), actor.excludeEntities(), method);
		for (String entity : entities) {
			ActionMethod actionMethod = new ActionMethod(method, instance);
			addPostValidationToMap(entity, actor, actionMethod);
		}
	}

	private void addEntitiesGUIActionsToMap(GUIAction actor, Method method, Object instance) {
		String[] entities = getTargetEntities(actor.entityTypes(), actor.excludeEntities(), method);
		for (String entity : entities) {
			ActionMethod actionMethod = new ActionMethod(method, instance);
			addGUIActionToMap(entity, actor, actionMethod);
		}
	}

	private void addGenericSearcherContextToMap(SearcherContext searcherContext, Method method, Object instance) {
		ActionMethod actionMethod = new ActionMethod(method, instance);
		addSearcherContextAction(null, searcherContext, actionMethod, genericFieldsWithActions);
	}

	private void addEntitiesSearcherContextToMap(SearcherContext actor, Method method, Object instance) {
		String[] entities = getTargetEntities(actor.entityTypes(), actor.excludeEntities(), method);
		for (String entity : entities) {
			ActionMethod actionMethod = new ActionMethod(method, instance);
			addSearcherContextToMap(entity, actor, actionMethod);
		}
	}

	private void addGenericQuickCreatorToMap(QuickCreator quickCreator, Method method, Object instance) {
		ActionMethod actionMethod = new ActionMethod(method, instance);
		addQuickCreatorAction(null, quickCreator, actionMethod, genericFieldsWithActions);
	}

	private void addEntitiesQuickCreatorToMap(QuickCreator actor, Method method, Object instance) {
		String[] entities = getTargetEntities(actor.entityTypes(), actor.excludeEntities(), method);
		for (String entity : entities) {
			ActionMethod actionMethod = new ActionMethod(method, instance);
			addQuickCreatorToMap(entity, actor, actionMethod);
		}
	}

	/**
	 * Creates the entity's field map on first use and then applies the same rules as for generic
	 * pre-validators.
	 */
	private void addPreValidationToMap(String entityType, IPrevalidatorInfo preActor, ActionMethod actionMethod) {
		ConcurrentHashMap<String, FieldActions> entityMap = fieldsWithActions.computeIfAbsent(entityType, k -> new ConcurrentHashMap<>());
		addPrevalidationAction(entityType, preActor, actionMethod, entityMap);
	}

	/**
	 * Only one field id is taken from value(); when the checker keeps the existing method, the new
	 * context fields are not added either.
	 */
	private void addPrevalidationAction(String entityType, IPrevalidatorInfo preActor, ActionMethod actionMethod, ConcurrentHashMap<String, FieldActions> entityMap) {
		String fieldId = getTargetFieldId(preActor.value(), actionMethod.getMethod());
		FieldActions fieldActions = getFieldAction(entityType, entityMap, fieldId);
		if (ActionMethodChecker.checkActionMethodAndReturnTrueIfNewMethodShouldNotReplace(fieldActions.getPreValidationMethod(), actionMethod, fieldId, entityType)) {
			return;
		}
		// Context fields are added to any already present, while the method itself is replaced.
		fieldActions.addPreValidationContextFields(preActor.contextFields());
		fieldActions.setPreValidationMethod(actionMethod);
	}

	private void addPostValidationToMap(String entityType, PostActor postActor, ActionMethod actionMethod) {
		ConcurrentHashMap<String, FieldActions> entityMap = fieldsWithActions.computeIfAbsent(entityType, k -> new ConcurrentHashMap<>());
		addPostValidationAction(entityType, postActor, actionMethod, entityMap);
	}

	/**
	 * The GUI action is stored in entitiesGUIActions under the entity type, and addGUIAction also
	 * builds its info and method record.
	 */
	private void addGUIActionToMap(String entityType, GUIAction postActor, ActionMethod actionMethod) {
		EntityGUIActions entityActions = entitiesGUIActions.get(entityType);
		if (entityActions == null) {
			entityActions = new EntityGUIActions();
			entitiesGUIActions.put(entityType, entityActions);
		}
		addGUIAction(entityType, postActor, actionMethod, entitiesGUIActions);
	}

	private void addGridActorToMap(String entityType, GridActor postActor, ActionMethod actionMethod) {
		ConcurrentHashMap<String, FieldActions> entityMap = fieldsWithActions.computeIfAbsent(entityType, k -> new ConcurrentHashMap<>());
		addGridAction(entityType, postActor, actionMethod, entityMap);
	}

	private void addSuggestionProvider(String entityType, SuggestionProvider actor, ActionMethod actionMethod) {
		ConcurrentHashMap<String, FieldActions> entityMap = fieldsWithActions.computeIfAbsent(entityType, k -> new ConcurrentHashMap<>());
		addSuggestionProvider(entityType, actor, actionMethod, entityMap);
	}

	private void addSearcherContextToMap(String entityType, SearcherContext searcherContext,ActionMethod actionMethod) {
		ConcurrentHashMap<String, FieldActions> entityMap = fieldsWithActions.computeIfAbsent(entityType, k -> new ConcurrentHashMap<>());
		addSearcherContextAction(entityType, searcherContext, actionMethod, entityMap);
	}

	private void addQuickCreatorToMap(String entityType, QuickCreator quickCreator, ActionMethod actionMethod) {
		ConcurrentHashMap<String, FieldActions> entityMap = fieldsWithActions.computeIfAbsent(entityType, k -> new ConcurrentHashMap<>());
		addQuickCreatorAction(entityType, quickCreator, actionMethod, entityMap);
	}

	/**
	 * Each field listed in value() gets its own registration; context fields, sums and fields to
	 * pre-validate are added to what is already there, but the grid validation field is
	 * overwritten.
	 */
	private void addPostValidationAction(String entityType, PostActor postActor, ActionMethod actionMethod, ConcurrentHashMap<String, FieldActions> entityMap) {
		for (String fieldId : postActor.value()) {
			fieldId = getTargetFieldId(fieldId, actionMethod.getMethod());
			FieldActions fieldActions = getFieldAction(entityType, entityMap, fieldId);
			if (ActionMethodChecker.checkActionMethodAndReturnTrueIfNewMethodShouldNotReplace(fieldActions.getPostActionMethod(), actionMethod, fieldId, entityType)) {
				continue;
			}
			fieldActions.addPostActionContextFields(postActor.contextFields());
			fieldActions.addSumsFields(postActor.sums());
			fieldActions.setPostActionMethod(actionMethod);
			fieldActions.addPrevalidatFields(postActor.fieldsToPrevalidate());
			fieldActions.getFieldInformation().setGridValidationField(postActor.gridValidationField());
		}
	}

	/**
	 * For each id a new GUIActionInfo is added to the entity's action list and registered in
	 * guiActionMethods; the same method can therefore serve several ids.
	 */
	private void addGUIAction(String entityType, GUIAction postActor, ActionMethod actionMethod, ConcurrentHashMap<String, EntityGUIActions> entityMap) {
		entityType = ObjectChecker.toStringOrEmpty(entityType);
		if (!entityMap.containsKey(entityType)) {
			entityMap.put(entityType, new EntityGUIActions());
		}
		EntityGUIActions entityGUIActions = entityMap.get(entityType);
		for (String id : postActor.id()) {
			GUIActionInfo info = new GUIActionInfo();
			entityGUIActions.getActions().add(info);
			info.setContextFields(l(postActor.contextFields()));
			info.setMustBeSaved(postActor.mustBeSaved());
			info.setQuestions(l(postActor.questions()));
			info.setConfirmationResourceId(fetchConfirmationResourceId(postActor, id, actionMethod));
			String relatedToFeature = postActor.relatedToFeature();
			// Entity takes precedence over module, which takes precedence over feature, giving
			// "e:" plus the entity or "m:" plus the module, e.g. relatedToModule "X" gives "m:X".
			if (ObjectChecker.isNotEmptyOrNull(postActor.relatedToEntity())) {
				relatedToFeature = "e:" + postActor.relatedToEntity();
			} else if (ObjectChecker.isNotEmptyOrNull(postActor.relatedToModule())) {
				relatedToFeature = "m:" + postActor.relatedToModule();
			}
			// Setting more than one of the three relation attributes is rejected rather than
			// silently resolved by the precedence above.
			if (Stream.of(postActor.relatedToFeature(), postActor.relatedToEntity(), postActor.relatedToModule()).filter(ObjectChecker::isNotEmptyOrNull).count() > 1) {
				throw new RuntimeException("GUI Action " + id + " has more than value set in "
						+ "relatedToFeature,relatedToEntity,relatedToModule" + " - " + actionMethod.getMethod().getDeclaringClass().getSimpleName() + "::" + actionMethod.getMethod()
						.getName());
			}
			info.setRelatedtoFeature(relatedToFeature);
			info.setGeneric(postActor.genericActor());
			// IGUIActionDefaultsProvider itself marks that no defaults provider is set, so only a
			// concrete provider's class name is stored.
			if (postActor.defaultsProvider() != IGUIActionDefaultsProvider.class) {
				info.setActionInitializerClassName(postActor.defaultsProvider().getName());
			}
			// Question metadata is built from the nested @GUIFields annotations, using the same
			// field description as class-level GUI fields.
			for (GUIFields guiFields : postActor.questionsMetadata())
				for (GuiField guiField : guiFields.fields()) {
					info.getQuestionsMetadata().add(ActionsManager.createFieldMetaData(describeGUIField(guiField)));
				}
			info.setId(id);
			GUIActionMethod guiActionMethod = new GUIActionMethod();
			guiActionMethod.setActionMethod(actionMethod);
			guiActionMethod.setEntityType(entityType);
			guiActionMethod.setInfo(info);
			// The key is this info object, which is also placed in the entity's action list;
			// executeGUIAction finds the method through the info taken from that list.
			guiActionMethods.put(info, guiActionMethod);
		}
	}

	/**
	 * Returns null when no confirmation id is set, and the id itself when the action has no
	 * questions; having both is an error in debug mode and otherwise the confirmation is logged
	 * and dropped.
	 */
	private static String fetchConfirmationResourceId(GUIAction guiAction, String id, ActionMethod actionMethod) {
		String confirmationResourceId = guiAction.confirmationResourceId();
		if (ObjectChecker.isEmptyOrNull(confirmationResourceId)) {
			return null;
		}
		if (guiAction.questions().length == 0) {
			return confirmationResourceId;
		}
		String error = "GUI Action " + id + " has both questions and confirmationResourceId" + " - " + actionMethod.getMethod().getDeclaringClass().getSimpleName() + "::" + actionMethod
				.getMethod().getName();
		if (LoggingConfigurator.isInDebugMode()) {
			throw new RuntimeException(error);
		} else {
			NaMaLogger.error(error + ", the confirmation is ignored");
			return null;
		}
	}

	/**
	 * Returns a mutable ArrayList holding the varargs items, so callers may add to it later.
	 */
	public static <T> List<T> l(T... items) {
		return new ArrayList<>(Arrays.asList(items));
	}

	/**
	 * Works like the post actor registration but fills the grid-action slot, adding context
	 * fields, sums and grid actions to those already there.
	 */
	private void addGridAction(String entityType, GridActor actor, ActionMethod actionMethod, ConcurrentHashMap<String, FieldActions> entityMap) {
		for (String fieldId : actor.fieldId()) {
			fieldId = getTargetFieldId(fieldId, actionMethod.getMethod());
			FieldActions fieldActions = getFieldAction(entityType, entityMap, fieldId);
			if (ActionMethodChecker.checkActionMethodAndReturnTrueIfNewMethodShouldNotReplace(fieldActions.getGridActionMethod(), actionMethod, fieldId, entityType)) {
				continue;
			}
			fieldActions.addGridActionContextFields(actor.contextFields());
			fieldActions.addSumsFields(actor.sums());
			fieldActions.setGridActionMethod(actionMethod);
			fieldActions.addGridActions(actor.actions());
		}
	}

	/**
	 * Suggestion providers only add context fields and set the method for each listed field.
	 */
	private void addSuggestionProvider(String entityType, SuggestionProvider actor, ActionMethod actionMethod, ConcurrentHashMap<String, FieldActions> entityMap) {
		for (String fieldId : actor.fieldId()) {
			fieldId = getTargetFieldId(fieldId, actionMethod.getMethod());
			FieldActions fieldActions = getFieldAction(entityType, entityMap, fieldId);
			if (ActionMethodChecker.checkActionMethodAndReturnTrueIfNewMethodShouldNotReplace(fieldActions.getSuggestionProviderMethod(), actionMethod, fieldId, entityType)) {
				continue;
			}
			fieldActions.addSuggestionProviderContextFields(actor.contextFields());
			fieldActions.setSuggestionProviderMethod(actionMethod);
		}
	}

	/**
	 * Searcher context fields stored here are what executeSearchContextAction later extracts from
	 * the request.
	 */
	private void addSearcherContextAction(String entityType, SearcherContext searcherContext, ActionMethod actionMethod, ConcurrentHashMap<String, FieldActions> entityMap) {
		for (String fieldId : searcherContext.fieldId()) {
			fieldId = getTargetFieldId(fieldId, actionMethod.getMethod());
			FieldActions fieldActions = getFieldAction(entityType, entityMap, fieldId);
			if (ActionMethodChecker.checkActionMethodAndReturnTrueIfNewMethodShouldNotReplace(fieldActions.getSearcherContextMethod(), actionMethod, fieldId, entityType)) {
				continue;
			}
			fieldActions.addSearcherContextActionContextFields(searcherContext.contextFields());
			fieldActions.setSearcherContextMethod(actionMethod);
		}
	}

	/**
	 * Quick creator context fields are what executeQuickCreatorAction later extracts from the
	 * request.
	 */
	private void addQuickCreatorAction(String entityType, QuickCreator quickCreator, ActionMethod actionMethod, ConcurrentHashMap<String, FieldActions> entityMap) {
		for (String fieldId : quickCreator.fieldId()) {
			fieldId = getTargetFieldId(fieldId, actionMethod.getMethod());
			FieldActions fieldActions = getFieldAction(entityType, entityMap, fieldId);
			if (ActionMethodChecker.checkActionMethodAndReturnTrueIfNewMethodShouldNotReplace(fieldActions.getQuickCreatorMethod(), actionMethod, fieldId, entityType)) {
				continue;
			}
			fieldActions.addQuickCreatorActionContextFields(quickCreator.contextFields());
			fieldActions.setQuickCreatorMethod(actionMethod);
		}
	}

	/**
	 * Returns the existing FieldActions or creates, labels and stores a new one; get-then-put is
	 * not atomic, which registration allows because it runs on one thread inside process().
	 */
	private FieldActions getFieldAction(String entityType, ConcurrentHashMap<String, FieldActions> entityMap, String fieldId) {
		FieldActions fieldActions = entityMap.get(fieldId);
		if (fieldActions == null) {
			fieldActions = new FieldActions();
			fieldActions.setEntityType(entityType);
			fieldActions.setFieldId(fieldId);
			entityMap.put(fieldId, fieldActions);
		}
		return fieldActions;
	}

	/**
	 * value must not be null; an empty value falls back to the method name with underscores turned
	 * into dots, so a method named lines_qty targets "lines.qty".
	 */
	private String getTargetFieldId(String value, Method method) {
		if (!value.equals("")) {
			return value;
		} else
			return method.getName().replace("_", ".");
	}

	/**
	 * Static methods get a null instance; otherwise the declaring class is built once through its
	 * no-arg constructor and reused.
	 */
	private Object getCallingObject(Method method) {
		if (Modifier.isStatic(method.getModifiers()))
			return null;
		Class<?> declaringClass = method.getDeclaringClass();
		Object returnedObject = createdInstances.get(declaringClass);
		if (returnedObject == null) {
			try {
				returnedObject = declaringClass.newInstance();
				createdInstances.put(declaringClass, returnedObject);
			} catch (Exception e) {
				NaMaLogger.warn(ActionMethodChecker.getMethodFullName(method) + " cannot create instance");
				e.printStackTrace();
			}
		}
		return returnedObject;
	}

	private String[] getTargetEntities(String[] entityTypes, String[] excludeEntities, Method method) {
		if (entityTypes.length > 0) {
			return subtractExcluded(entityTypes, excludeEntities);
		}
		Class<?> declaringClass = method.getDeclaringClass();
		String[] targetEntitiesForActionsClass = getTargetEntitiesForActionsClass(declaringClass);
		if (targetEntitiesForActionsClass == null) {
			throw new RuntimeException("The class " + declaringClass.getName() + " does not have actionclass annotation");
		}
		return subtractExcluded(targetEntitiesForActionsClass, excludeEntities);
	}

	/**
	 * A null exclusion array counts as empty, and each exclusion entry may hold several names
	 * separated by ":", so "A:B" removes both A and B.
	 */
	private String[] subtractExcluded(String[] entityTypes, String[] excludeEntities) {
		if (excludeEntities == null)
			excludeEntities = new String[0];
		List<String> excluded = new ArrayList<String>();
		for (String e : excludeEntities) {
			Collections.addAll(excluded, e.split(":"));
		}
		return CollectionsUtility.subtractTwoLists(Arrays.asList(entityTypes), excluded).toArray(new String[0]);
	}

	private String[] getTargetEntitiesForActionsClass(Class<?> declaringClass) {
		ActionsClass actionsClass = getActionsClassAnnotation(declaringClass);
		if (actionsClass == null) {
			return null;
		}
		return actionsClass.entityTypes();
	}

	private ActionsClass getActionsClassAnnotation(Class klass) {
		return (ActionsClass) klass.getAnnotation(ActionsClass.class);
	}

	private Annotation getAnnotaionOfType(Method method, Class annotationClass) {
		return method.getAnnotation(annotationClass);
	}

	/**
	 * Returns whichever repository reProcess published most recently.
	 */
	public static ActionsRepository Instance() {
		return instance;
	}

	/**
	 * A null entity type is looked up as "". A stored entity map is returned as is, while an
	 * unknown entity gets a new map that holds only the generic actions and is never stored.
	 */
	private static ConcurrentHashMap<String, FieldActions> searchEntityActions(String entityType) {
		entityType = ObjectChecker.toStringOrEmpty(entityType);
		ConcurrentHashMap<String, FieldActions> hashMap = Instance().fieldsWithActions.get(entityType);
		if (hashMap == null) {
			hashMap = new ConcurrentHashMap<>();
			addGenericFieldsActions(hashMap);
		}
		return hashMap;
	}

	/**
	 * Generic entries missing from the entity map are added as the same FieldActions objects;
	 * entries already present are merged into the entity's own object, which changes that stored
	 * object.
	 */
	private static void addGenericFieldsActions(ConcurrentHashMap<String, FieldActions> entityActions) {
		for (Map.Entry<String, FieldActions> entry : Instance().genericFieldsWithActions.entrySet()) {
			FieldActions fieldActions = entityActions.get(entry.getKey());
			if (fieldActions == null) {
				entityActions.put(entry.getKey(), entry.getValue());
			} else {
				fieldActions.mergeWithOtherActions(entry.getValue());
			}
		}
	}

	/**
	 * The generic actions are folded into the map on every call, so a stored entity map keeps the
	 * merged entries afterwards.
	 */
	public static ConcurrentHashMap<String, FieldActions> getEntityActions(String entityType) {
		ConcurrentHashMap<String, FieldActions> entityActions = searchEntityActions(entityType);
		addGenericFieldsActions(entityActions);
		return entityActions;
	}

	/**
	 * Builds the list once per entity type with generic actions first and then specific ones;
	 * putIfAbsent makes concurrent first calls settle on one cached object, which is never rebuilt
	 * for that repository.
	 */
	public static EntityGUIActions getEntityGUIActions(String entityType) {
		EntityGUIActions actions = Instance().mergedGUIActions.get(entityType);
		if (actions == null) {
			actions = new EntityGUIActions();
			actions.setEntityType(entityType);
			EntityGUIActions generic = Instance().genericGUIActions.get("");
			if (generic != null) {
				actions.getActions().addAll(generic.getActions());
			}
			EntityGUIActions specific = Instance().entitiesGUIActions.get(entityType);
			if (specific != null) {
				actions.getActions().addAll(specific.getActions());
			}
			EntityGUIActions existing = Instance().mergedGUIActions.putIfAbsent(entityType, actions);
			if (existing != null) {
				actions = existing;
			}
		}
		return actions;
	}

	/**
	 * Generic actions are always present for an entity without its own map. For an entity that has
	 * one, they are present only after getEntityActions has merged them into it.
	 */
	public static FieldActions getFieldActionsFor(String entityType, String id) {
		ConcurrentHashMap<String, FieldActions> entityMap = searchEntityActions(entityType);
		return entityMap.get(id);
	}

	public static ListOfGenericValues executePostAction(ActionContext actionContext, String entityType, String fieldId, Integer objectIndex, Object fieldValue,
			List<?> postActionContextFields) {
		// With no actions for the field the result is null, and the action context is not touched.
		FieldActions fieldActions = getFieldActionsFor(entityType, fieldId);
		if (fieldActions == null)
			return null;
		return fieldActions.executePostAction(actionContext, fieldValue, postActionContextFields, objectIndex);
	}

	public static ListOfGenericValues executeGridAction(ActionContext actionContext, String entityType, String fieldId, Integer objectIndex, List<?> postActionContextFields) {
		FieldActions fieldActions = getFieldActionsFor(entityType, fieldId);
		if (fieldActions == null)
			return null;
		// Grid actions pass only the context fields and row index, with no field value.
		return fieldActions.executeGridAction(actionContext, postActionContextFields, objectIndex);
	}

	/**
	 * The caller's action context is changed before delegation: it receives the entity type for
	 * generic references and the map of context field values.
	 */
	public static SuggestionList executeSuggestionProvider(ActionContext actionContext, String entityType, String fieldId, Integer objectIndex, String text,
			List<?> contextFields, String entityTypeForGenericReference, HashMap<String, GenericValue> contextFieldsMap) {
		FieldActions fieldActions = getFieldActionsFor(entityType, fieldId);
		if (fieldActions == null)
			return null;
		actionContext.setSuggestionEntityType(entityTypeForGenericReference);
		actionContext.setContextFields(contextFieldsMap);
		return fieldActions.executeSuggestionProvider(actionContext, text, contextFields, objectIndex);
	}

	public static DTOCriteria executeSearchContextAction(ActionContext actionContext, String entityType, String fieldId, Integer objectIndex, Object fieldValue,
			HashMap<String, GenericValue> contextFileds, String parentFieldId) {
		// The fromDoc restriction is computed first, so it still applies when the field has no
		// searcher context of its own.
		DTOCriteria fromDocCriteria = createFromDocCriteriaIfNeeded(actionContext);
		FieldActions fieldActions = getFieldActionsFor(entityType, fieldId);
		if (fieldActions == null)
			return fromDocCriteria;
		// The searcher context receives only the context fields that its registration listed,
		// extracted from the request map for the given row and parent field.
		return DTOCriteria.join(fromDocCriteria, fieldActions.executeSearchContextAction(actionContext, fieldValue,
				GCFieldManipulationUtility.extractContextFields(fieldId, contextFileds, fieldActions.getFieldInformation().getSearchContextFields(), null, null, objectIndex, parentFieldId),
				objectIndex));
	}

	/**
	 * Only for the "fromDoc" field, when both the edited entity and the searched type are
	 * documents, does this return the criteria that keep documents from being used as their own
	 * fromDoc; otherwise it returns null.
	 */
	private static DTOCriteria createFromDocCriteriaIfNeeded(ActionContext context) {
		if (!ObjectChecker.areNotEqual(context.getFieldId(), "fromDoc")) {
			if (DTOClassCalculator.isDocument(context.getEntityType()) && DTOClassCalculator.isDocument(context.getFilteredTypeForSearcherContext())) {
				return GenericSearchContexts.createPreventUseAsFromDocToCriteria();
			}
		}
		return null;
	}

	/**
	 * Without actions the given object is returned unchanged; otherwise it is placed on the
	 * context as the created object and the creator's result is returned.
	 */
	public static Object executeQuickCreatorAction(ActionContext actionContext, String entityType, String fieldId, Integer objectIndex, Object fieldValue,
			HashMap<String, GenericValue> contextFileds, String parentFieldId, Object object) {
		FieldActions fieldActions = getFieldActionsFor(entityType, fieldId);
		if (fieldActions == null)
			return object;
		actionContext.setCreatedObject(object);
		return fieldActions.executeQuickCreatorAction(actionContext, fieldValue,
				GCFieldManipulationUtility.extractContextFields(fieldId, contextFileds, fieldActions.getFieldInformation().getQuickCreatorFields(), null, null, objectIndex, parentFieldId),
				objectIndex, object);
	}

	public static WidgetState executePreValidate(ActionContext actionContext, String entityType, String fieldId, Integer objectIndex, Object fieldValue, List<?> postActionContextFields) {
		FieldActions fieldActions = getFieldActionsFor(entityType, fieldId);
		if (fieldActions == null)
			return null;
		// Returns null when the field has no actions at all; otherwise pre-validation produces the
		// widget state.
		return fieldActions.executePrevalidation(actionContext, fieldValue, postActionContextFields, objectIndex);
	}

	public static ConcurrentHashMap<String, GuiFieldDescription> getGuiFieldsMap(String entityType) {
		return Instance().guiFields.get(entityType);
	}

	public static GUIActionResult executeGUIAction(GUIActionParameters parameters) {
		// The action is found through the merged list for the entity, so generic actions resolve
		// too; the action id must exist for that entity.
		GUIActionMethod guiActionMethod = Instance().guiActionMethods.get(getEntityGUIActions(parameters.getEntityType()).getActionWithId(parameters.getActionId()));
		return guiActionMethod.execute(parameters);
	}

	/**
	 * Returns the live static list, not a copy.
	 */
	public static List<String> getDefinedGUIActions() {
		return definedGUIActions;
	}

	/**
	 * Skips ids already present, so each id is stored once and the list keeps the order of first
	 * registration.
	 */
	public static void addGuiAction(String[] ids) {
		for (String id : ids) {
			if (definedGUIActions.contains(id)) {
				continue;
			}
			definedGUIActions.add(id);
		}
	}

}
