/*
 * Serves a kitchen mobile app by turning its calls into requests against ERP web services, mapping
 * results between app-side Kitchen* objects and server DTOs. init reads the server address and a
 * default API key, builds the customer ERP connection and fills a static table of converters keyed
 * by entity type, which the listing path later uses to turn fetched DTOs into app objects. Most
 * outgoing requests pass through copyAuthInfo, which uses the caller's API key when one is given
 * and the configured customer key otherwise. Saves go through saveEntity, which loads or creates
 * the server record, copies the app object onto it, saves it and copies the stored result back.
 * Many methods first fetch the kitchen configuration record, which supplies templates, filter
 * criteria, sort order, pricing inputs and defaults.
 */
package com.alrito.erp.kitchen.services;

import com.alrito.common.SimpleKitchenSecurityConfig;
import com.alrito.common.Triple;
import com.alrito.common.constants.Language;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.Owner;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.common.utils.ServerNamaRep;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.basic.services.ChatUtilityWS;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOLocalEntity;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.requests.ApproveRequest;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListApprovalsRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.ListRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListEntityResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.GenerateAppApiKeyRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.apps.common.CommonCustomerAppsUtil;
import com.alrito.erp.apps.common.CustomerAppService;
import com.alrito.erp.apps.common.DeviceTokenRequest;
import com.alrito.erp.apps.common.ErpConnection;
import com.alrito.erp.gui.core.server.GCCoreServiceImpl;
import com.alrito.erp.gui.core.server.mobile.CommonMobileAppsUtil;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.gui.utils.GUIServerEntityTypesUtilImpl;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.erp.kitchen.dtos.EmployeeLoginInfo;
import com.alrito.erp.kitchen.dtos.ItemPriceRequest;
import com.alrito.erp.kitchen.dtos.ItemPriceResponse;
import com.alrito.erp.kitchen.dtos.KitchenApprovalListResponse;
import com.alrito.erp.kitchen.dtos.KitchenApprovalRequest;
import com.alrito.erp.kitchen.dtos.KitchenBaseEntity;
import com.alrito.erp.kitchen.dtos.KitchenCRMCall;
import com.alrito.erp.kitchen.dtos.KitchenCustomer;
import com.alrito.erp.kitchen.dtos.KitchenDesign;
import com.alrito.erp.kitchen.dtos.KitchenElectronicReceipt;
import com.alrito.erp.kitchen.dtos.KitchenFileOrDocReference;
import com.alrito.erp.kitchen.dtos.KitchenMaintenanceVisit;
import com.alrito.erp.kitchen.dtos.KitchenMeasurementVisit;
import com.alrito.erp.kitchen.dtos.KitchenNetConfig;
import com.alrito.erp.kitchen.dtos.KitchenNotificationResponse;
import com.alrito.erp.kitchen.dtos.KitchenPaymentAndVisitRequest;
import com.alrito.erp.kitchen.dtos.KitchenQuestion;
import com.alrito.erp.kitchen.dtos.KitchenReview;
import com.alrito.erp.kitchen.dtos.KitchenUser;
import com.alrito.erp.kitchen.dtos.ListEntitiesRequest;
import com.alrito.erp.kitchen.utils.KitchenUrlBuilder;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.basic.contracts.details.DTOAPPMobileDocOrFileConfig;
import com.alrito.modules.basic.contracts.valueobjects.DTOChatConversation;
import com.alrito.modules.basic.contracts.valueobjects.StartKitNetGroupConversationRequest;
import com.alrito.modules.basic.enums.QuestionResponseType;
import com.alrito.modules.commonbasic.contracts.ApprovalDefinitionWS;
import com.alrito.modules.commonbasic.contracts.CustomerWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOUserNotification;
import com.alrito.modules.crm.contracts.common.KitNetBranchAndSector;
import com.alrito.modules.crm.contracts.common.KitNetCustomerLoginResult;
import com.alrito.modules.crm.contracts.common.KitNetSalesManQuestionairsRequest;
import com.alrito.modules.crm.contracts.common.KitNetSalesOrderOtpRequest;
import com.alrito.modules.crm.contracts.common.KitNetUpdateCustomerEmailRequest;
import com.alrito.modules.crm.contracts.common.KitNetUpdateSalesOrderStatusRequest;
import com.alrito.modules.crm.contracts.common.KitNetValidateOtpRequest;
import com.alrito.modules.crm.contracts.common.KitNetWishListRequest;
import com.alrito.modules.crm.contracts.common.KitchenDashboard;
import com.alrito.modules.crm.contracts.common.KitchenDashboardRequest;
import com.alrito.modules.crm.contracts.common.KitchenNetUtilityWs;
import com.alrito.modules.crm.contracts.common.KitchenNotificationsRequest;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetChatConfigLine;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestion;
import com.alrito.modules.crm.contracts.entities.DTOKitchenNetConfiguration;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReqDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceResDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.specialserialization.ReflectionUtils;
import com.alrito.specialserialization.ScanningUtils;

import jakarta.annotation.PostConstruct;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Service;

import static com.alrito.common.utilities.ObjectChecker.areAllNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyObj;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.toStringOrEmpty;
import static com.alrito.common.utilities.ObjectChecker.tryParseLong;

/**
 * Spring service bean that also implements the customer-app contract for KitchenCustomer; its
 * fields are set once in init and read by every remote call.
 */
@Service
public class KitchenNetService implements CustomerAppService<KitchenCustomer> {
	/**
	 * One prototype converter per entity type name, filled once by scanForKitNetConverters and
	 * read by convertToKitchenEntities; being static, it is shared by all instances of the
	 * service.
	 */
	private static final Map<String, KitchenBaseEntity<?>> convertersMap = new HashMap<>();
	/**
	 * Base address for the web service clients, read from general settings in init.
	 */
	private String serverAddress;
	/**
	 * Default API key from the "kit-net-api-key" property; copyAuthInfo falls back to it whenever
	 * the caller passes no key.
	 */
	private String customerApiKey;
	/**
	 * Connection used by the customer-login helpers (OTP, tokens, device tokens); built from the
	 * address and customer key, so both must be read first.
	 */
	private ErpConnection erpConnection;

	/**
	 * Runs once after construction; the order matters because the connection and the auth fallback
	 * need the address and key read in the first two steps.
	 */
	@PostConstruct
	public void init() {
		serverAddress = GeneralSettings.getServerAddress();
		customerApiKey = GeneralSettings.getProperty("kit-net-api-key");
		erpConnection = new ErpConnection(serverAddress, customerApiKey);
		// Fills the static converter table before any listing call can need it; the scan returns
		// at once if the table is already filled.
		scanForKitNetConverters();
		new DTOClassCalculator().doSetup(); // the entity types' record classes, as the GUI server fills them at start
		// Download URLs built later in fetchConfiguration depend on this GUI server URL being set
		// here.
		KitchenUrlBuilder.setGuiServerUrl(GeneralSettings.getGuiServerURL());
		// Registers copyAuthInfo as the login-info initializer of ServiceRequest; since it falls
		// back to customerApiKey, that field must already be set at this point.
		ServiceRequest.setLoginInfoInitializer(this::copyAuthInfo);
	}

	/**
	 * Saves a measurement visit with the caller's key, or with the customer key when apiKey is
	 * null.
	 */
	public KitchenMeasurementVisit saveCrmVisit(KitchenMeasurementVisit visit, String apiKey) {
		return saveEntity(visit, apiKey);
	}

	public KitchenMaintenanceVisit saveMnVisit(KitchenMaintenanceVisit visit, String apiKey) {
		return saveEntity(visit, apiKey);
	}

	/**
	 * Before saving, points the design at the design template named in the kitchen configuration;
	 * when the configuration has no template the design keeps whatever template it already
	 * carries.
	 */
	public KitchenDesign saveKitchenDesign(KitchenDesign design, String apiKey) {
		DTOKitchenNetConfiguration config = fetchKitchenConfiguration();
		if (ObjectChecker.isNotEmptyOrNull(config.getKitchenDesignTemplate())) {
			design.setKitchenDesignTemplate(new KitchenFileOrDocReference(config.getKitchenDesignTemplate()));
		}
		return saveEntity(design, apiKey);
	}

	/**
	 * Loads the questions of the configured kitchen design template and converts each one into a
	 * KitchenQuestion.
	 */
	public List<KitchenQuestion> fetchKitchenDesignTemplateQuestions() {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		List<DTOCRMQuestion> questions = ws.fetchKitchenDesignTemplateQuestions(copyAuthInfo(new ServiceRequest()))
				.getList();

		// Treats both a null and an empty question list as a missing template and fails with an
		// English and an Arabic message.
		if (ObjectChecker.isEmptyOrNull(questions)) {
			throw new KitchenAppException("Kitchen design template not found", "قالب تصميم المطبخ غير موجود");
		}

		List<KitchenQuestion> kitchenQuestions = new ArrayList<>();
		for (DTOCRMQuestion question : questions) {
			KitchenQuestion kitchenQuestion = new KitchenQuestion();
			// createKitchenDocFromDTO returns the converted object, so the result replaces the
			// empty instance made on the line above.
			kitchenQuestion = (KitchenQuestion) kitchenQuestion.createKitchenDocFromDTO(question);
			kitchenQuestions.add(kitchenQuestion);
		}
		return kitchenQuestions;
	}

	public <T extends BaseEntityDTO, Ref> KitchenReview saveKitchenReview(KitchenReview review) {
		// we are putting this code here to prevent creating review with same relatedTo and customer
		review.setCode(
				review.getCustomer().getNamaId().replace("-", "") + review.getRelatedTo().getNamaId().replace("-", ""));
		// Looks up an existing review with the same derived code; for example customer id "a-1"
		// and related id "b-2" give code "a1b2". When found, its id is copied onto the review so
		// the save below updates that record instead of creating another.
		try {
			EntityService<T, Ref> ws = ServiceUtility.getServiceClient(review.getEntityType(), serverAddress);
			ByCodeRequest request = copyAuthInfo(new ByCodeRequest(review.getEntityType(), review.getCode()));
			GetResult<Ref> refByBusinessCode = ws.findRefByBusinessCode(request);
			if (refByBusinessCode != null && refByBusinessCode.getData() != null) {
				review.setNamaId(((EntityReferenceData) refByBusinessCode.getData()).getId());
			}
		} catch (Exception ignored) {
		}
		return saveEntity(review, null);
	}

	/**
	 * Resolves the real server entity type through the mobile config line matching the app entity
	 * type, then loads or creates the DTO, applies the line's doc and file data, copies the app
	 * fields on top, and saves as draft or commits. Returns the same entity instance, refreshed
	 * from the saved DTO.
	 */
	private <T extends BaseEntityDTO, Ref, K extends KitchenBaseEntity<T>> K saveEntity(K entity, String apiKey) {
		DTOAPPMobileDocOrFileConfig config = CommonMobileAppsUtil.findMatchedConfigLine("", entity.getMobileEntityType());
		// Without a matching config line the entity's own type is used and the DTO is committed,
		// since saveAsDraft stays false.
		String actualEntityType = config != null ? config.getEntityType() : entity.getEntityType();
		EntityService<T, Ref> ws = ServiceUtility.getServiceClient(actualEntityType, serverAddress);
		T dto = getOrCreateEntity(entity, actualEntityType, ws, apiKey);
		boolean saveAsDraft = false;
		if (config != null) {
			CommonMobileAppsUtil.updateDocDataIfNeeded(dto, config);
			CommonMobileAppsUtil.updateFileDataIfNeeded(dto, config);
			saveAsDraft = isTrue(config.getSaveAsDraft());
		}
		// Copying the app fields after the config updates means values set by the app override
		// those the config line filled in.
		entity.copyTo(dto);

		SaveDraftRequest<T> request = copyAuthInfo(new SaveDraftRequest<T>(dto), apiKey);
		CommonMobileAppsUtil.addApprovalAndFromAppConfirmations(request);
		// Whether this drafts or commits is decided solely by saveAsDraft; the stored DTO it
		// returns carries server-assigned values such as the id.
		T savedEntity = CommonMobileAppsUtil.saveDraftOrCommit(ws, request, dto, saveAsDraft);
		// Copies the saved state back so callers, for example saveCrmVisitWithPayment, can read
		// the new id right away.
		entity.copyFrom(savedEntity);
		return entity;
	}

	/**
	 * A non-empty id means an update, so the current server record is fetched; otherwise the
	 * server's createNew supplies a fresh DTO with its default values.
	 */
	private <T extends BaseEntityDTO, Ref, K extends KitchenBaseEntity<T>> T getOrCreateEntity(K entity,
			String entityType, EntityService<T, Ref> ws, String apiKey) {
		T dto;
		if (isNotEmptyOrNull(entity.getNamaId())) {
			FindByIDRequest findRequest = copyAuthInfo(new FindByIDRequest(entityType, entity.getNamaId()), apiKey);
			dto = ws.findByID(findRequest).getData();
		} else {
			CreateNewRequest createRequest = copyAuthInfo(new CreateNewRequest(entityType), apiKey);
			dto = ws.createNew(createRequest).getData();
		}
		return dto;
	}

	/**
	 * Interface entry point; passing a null key makes the employee path fall back to the customer
	 * key.
	 */
	@Override
	public void updateDeviceTokens(DeviceTokenRequest req) {
		updateDeviceTokens(req, null);
	}

	/**
	 * A request carrying a customer id is handled as a customer device token through the ERP
	 * connection; any other request is treated as an employee token.
	 */
	public void updateDeviceTokens(DeviceTokenRequest req, String apiKey) {
		if (isNotEmptyOrNull(req.getCustomerId()))
			updateCustomerDeviceTokens(req);
		else
			updateEmployeeDeviceTokens(req, apiKey);
	}

	public void updateCustomerDeviceTokens(DeviceTokenRequest req) {
		CommonCustomerAppsUtil.updateCustomerDeviceTokens(erpConnection, req);
	}

	/**
	 * Sends the user's token through the basic utility service; a true remove flag deletes it,
	 * while false or null registers or updates it.
	 */
	public void updateEmployeeDeviceTokens(DeviceTokenRequest req, String apiKey) {
		BasicUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		SendRequest<String> sendRequest = copyAuthInfo(new SendRequest<>(), apiKey);
		sendRequest.setData(req.getUserToken());
		if (isTrue(req.getRemove())) {
			utilityWS.removeFCMMobileTokens(sendRequest);
		} else {
			utilityWS.updateFCMDeviceTokens(sendRequest);
		}
	}

	/**
	 * Builds the guest session: the configured guest customer record is loaded, converted, and
	 * given a freshly issued customer token. Fails with a bilingual message if the configuration
	 * lacks the guest customer or the record cannot be found.
	 */
	public KitchenCustomer fetchGuestLoginCustomer() {
		DTOKitchenNetConfiguration config = fetchKitchenConfiguration();
		if (config == null || isEmptyOrNull(config.getGuestLoginCustomer()))
			throw new KitchenAppException("Guest login customer is not configured", "عميل تسجيل الدخول كضيف غير مُعرّف");
		String customerId = config.getGuestLoginCustomer().getId();
		CustomerWS ws = ServiceUtility.getServiceClient("Customer", serverAddress);
		DTOCustomer dtoCustomer = ws.findByID(copyAuthInfo(new FindByIDRequest("Customer", customerId))).getData();
		if (isEmptyOrNull(dtoCustomer))
			throw new KitchenAppException("Guest login customer not found", "عميل تسجيل الدخول كضيف غير موجود");
		KitchenCustomer kitchenCustomer = new KitchenCustomer();
		kitchenCustomer.copyFrom(dtoCustomer);
		kitchenCustomer.setCustomerToken(issueGuestCustomerToken());
		return kitchenCustomer;
	}

	/**
	 * Fails when the server returns no result or a result with an empty token, so callers never
	 * receive a guest customer without a token.
	 */
	private String issueGuestCustomerToken() {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		KitNetCustomerLoginResult guestLogin = ws.issueGuestCustomerToken(copyAuthInfo(new ServiceRequest())).getData();
		if (guestLogin == null || isEmptyOrNull(guestLogin.getCustomerToken()))
			throw new KitchenAppException("Could not start a guest session", "تعذر بدء جلسة الضيف");
		return guestLogin.getCustomerToken();
	}

	@Override
	public KitchenCustomer fetchCustomerByMobile(String mobile) {
		DTOCustomer dtoCustomer = CommonCustomerAppsUtil.findCustomerByMobile(erpConnection, mobile);
		KitchenCustomer kitchenCustomer = new KitchenCustomer();
		if (ObjectChecker.isEmptyOrNull(dtoCustomer))
			throw new KitchenAppException("Customer not found", "العميل غير موجود");
		kitchenCustomer.copyFrom(dtoCustomer);
		return kitchenCustomer;
	}

	@Override
	public void sendOtpToCustomer(KitchenCustomer kitchenCustomer) {
		DTOCustomer dtoCustomer = new DTOCustomer();
		kitchenCustomer.copyTo(dtoCustomer);
		CommonCustomerAppsUtil.sendCustomerLoginOtp(erpConnection, dtoCustomer, "KitchenNetConfiguration");
	}

	@Override
	public KitNetCustomerLoginResult validateCustomerToken(String rawToken) {
		return CommonCustomerAppsUtil.validateCustomerToken(erpConnection, rawToken);
	}

	@Override
	public KitNetCustomerLoginResult refreshCustomerToken(String rawToken) {
		return CommonCustomerAppsUtil.refreshCustomerToken(erpConnection, rawToken);
	}

	@Override
	public void revokeCustomerToken(String rawToken) {
		CommonCustomerAppsUtil.revokeCustomerToken(erpConnection, rawToken);
	}

	@Override
	public KitNetCustomerLoginResult validateOtp(KitNetValidateOtpRequest otpRequest) {
		return CommonCustomerAppsUtil.validateCustomerLoginOtp(erpConnection, otpRequest);
	}

	public void sendSalesOrderOtp(KitNetSalesOrderOtpRequest otpRequest) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		ws.sendSalesOrderOtp(copyAuthInfo(new SendRequest<>(otpRequest)));
	}

	public void verifySalesOrderByCustomer(String salesOrderId) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		ws.verifySalesOrderByCustomer(copyAuthInfo(new SendRequest<>(salesOrderId)));
	}

	/**
	 * Forwards the status change with the caller's key, so the change is made as that employee
	 * rather than with the customer key.
	 */
	public void updateSalesOrderStatus(KitNetUpdateSalesOrderStatusRequest request, String apiKey) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		ws.updateSalesOrderStatus(copyAuthInfo(new SendRequest<>(request), apiKey));
	}

	/**
	 * Starts from the server's createNew template so defaults are filled in, overlays the app's
	 * fields, then has the kitchen utility service create the customer; the created record is
	 * copied back into the same object.
	 */
	public KitchenCustomer createNewCustomer(KitchenCustomer kitchenCustomer) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		CustomerWS customerWS = ServiceUtility.getServiceClient("Customer", serverAddress);
		DTOCustomer dtoCustomer = customerWS.createNew(copyAuthInfo(new CreateNewRequest("Customer"), null)).getData();
		kitchenCustomer.copyTo(dtoCustomer);
		kitchenCustomer.copyFrom(ws.createNewCustomer(copyAuthInfo(new SendRequest<>(dtoCustomer))).getData());
		return kitchenCustomer;
	}

	/**
	 * Returns a new app customer built from the DTO the server sends back after the email change.
	 */
	public KitchenCustomer updateCustomerEmail(KitNetUpdateCustomerEmailRequest request) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		DTOCustomer dtoCustomer = ws.updateCustomerEmail(copyAuthInfo(new SendRequest<>(request))).getData();
		KitchenCustomer kitchenCustomer = new KitchenCustomer();
		kitchenCustomer.copyFrom(dtoCustomer);
		return kitchenCustomer;
	}

	public void markCustomerAsDeleted(String customerId) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		ws.markCustomerAsDeleted(copyAuthInfo(new SendRequest<>(customerId)));
	}

	/**
	 * Lists records of the requested entity type for the app. Salesman questionnaire lookups go to
	 * a dedicated service call; everything else becomes a paged list request whose criteria, extra
	 * filter id and ordering depend on the entity type and on who is asking. Duplicate DTOs are
	 * removed by equals before conversion.
	 */
	public <T extends BaseEntityDTO, K extends KitchenBaseEntity<T>> List<K> listEntities(ListEntitiesRequest req,
			String apiKey) {
		if (isSalesManQuestionairsRequest(req)) {
			return convertToKitchenEntities(req, fetchSalesManQuestionairs(req, apiKey));
		}
		EntityService<T, EntityReferenceData> ws = ServiceUtility.getServiceClient(req.getEntityType(), serverAddress);
		DTOKitchenNetConfiguration config = fetchKitchenConfiguration();
		ListPageMatchingRequest listPageMatching = createListPageRequest(req, apiKey, config);
		listPageMatching.setCriteria(createCriteria(req, config));
		// Each of these three helpers acts for one entity type only (InvItem, CRMVisit,
		// ItemClass2), so at most one of them sets the extra criteria id.
		applyItemFilterCriteriaIfNeeded(req, listPageMatching, config);
		applyMeasurementVisitFilterCriteriaIfNeeded(req, listPageMatching, config);
		applyItemClassFilterCriteriaIfNeeded(req, listPageMatching, config);
		List<T> list = ws.listPageMatching(listPageMatching).getList();
		return convertToKitchenEntities(req, list.stream().distinct().toList());
	}

	/**
	 * True only for CRMQuestionair requests that name an employee but no customer, that is, a
	 * salesman browsing questionnaires.
	 */
	private boolean isSalesManQuestionairsRequest(ListEntitiesRequest req) {
		return areEqual(req.getEntityType(), "CRMQuestionair") && isEmptyOrNull(req.getCustomerId())
				&& isNotEmptyOrNull(req.getEmployeeId());
	}

	/**
	 * Passes the salesman, template, search text and paging straight to the kitchen utility
	 * service, which does its own filtering and paging.
	 */
	private <T extends BaseEntityDTO> List<T> fetchSalesManQuestionairs(ListEntitiesRequest req, String apiKey) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		KitNetSalesManQuestionairsRequest data = new KitNetSalesManQuestionairsRequest();
		data.setSalesManId(req.getEmployeeId());
		data.setTemplateId(req.getCrmQuestionairTemplateId());
		data.setSearchKey(req.getSearchByInCodeOrNames());
		data.setPage(req.getPage());
		data.setPageSize(req.getPageSize());
		return ws.listSalesManQuestionairs(copyAuthInfo(new SendRequest<>(data), apiKey)).getList();
	}

	/**
	 * For ItemClass2 lists, applies the item class filter criteria named in the configuration,
	 * when one is set and has an id.
	 */
	private void applyItemClassFilterCriteriaIfNeeded(ListEntitiesRequest req,
			ListPageMatchingRequest listPageMatching, DTOKitchenNetConfiguration config) {
		if (areNotEqual(req.getEntityType(), "ItemClass2")) {
			return;
		}
		if (config != null && config.getItemClassFilterCriteria() != null) {
			String criteriaId = config.getItemClassFilterCriteria().getId();
			if (isNotEmptyOrNull(criteriaId)) {
				listPageMatching.setExtraCriteriaId(criteriaId);
			}
		}
	}

	/**
	 * For CRMVisit lists, applies the measurement visit filter criteria from the configuration,
	 * when present.
	 */
	private void applyMeasurementVisitFilterCriteriaIfNeeded(ListEntitiesRequest req,
			ListPageMatchingRequest listPageMatching, DTOKitchenNetConfiguration config) {
		if (areNotEqual(req.getEntityType(), "CRMVisit")) {
			return;
		}
		if (config != null && config.getMeasurementVisitFilterCriteria() != null) {
			String criteriaId = config.getMeasurementVisitFilterCriteria().getId();
			if (isNotEmptyOrNull(criteriaId)) {
				listPageMatching.setExtraCriteriaId(criteriaId);
			}
		}
	}

	/**
	 * For InvItem lists, applies the item filter criteria from the configuration, when present.
	 */
	private void applyItemFilterCriteriaIfNeeded(ListEntitiesRequest req, ListPageMatchingRequest listPageMatching,
			DTOKitchenNetConfiguration config) {
		if (areNotEqual(req.getEntityType(), "InvItem")) {
			return;
		}
		if (config != null && config.getItemFilterCriteria() != null) {
			String criteriaId = config.getItemFilterCriteria().getId();
			if (isNotEmptyOrNull(criteriaId)) {
				listPageMatching.setExtraCriteriaId(criteriaId);
			}
		}
	}

	/**
	 * The builder starts from a dummy expression so every later clause can begin with and(). A
	 * customer id takes precedence: employee criteria are added only when no customer id is given.
	 */
	private DTOCriteria createCriteria(ListEntitiesRequest req, DTOKitchenNetConfiguration config) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();

		if (isNotEmptyOrNull(req.getSearchByInCodeOrNames())) {
			builder = addSearchByInCodeOrNamesCriteria(req, builder);
		}

		if (isNotEmptyOrNull(req.getCustomerId())) {
			builder = applyCustomerCriteria(req, builder);
		} else if (isNotEmptyOrNull(req.getEmployeeId())) {
			builder = applyEmployeeCriteria(req, builder);
		}

		builder = applyEntityBaseCriteria(req, builder, config);
		return builder.build();
	}

	/**
	 * Produces commitedBefore = true AND (code contains key OR ...). For example a
	 * KitchenNetReview search for "ali" also matches customer.name1 or customer.name2 containing
	 * "ali", and a master entity type also matches its own name1 or name2.
	 */
	private DTOCriteriaBuilder.DTOExpressionBuilder addSearchByInCodeOrNamesCriteria(ListEntitiesRequest req,
			DTOCriteriaBuilder.DTOExpressionBuilder builder) {
		String searchKey = req.getSearchByInCodeOrNames();
		builder = builder.and().field("commitedBefore").equal("true");
		builder = builder.and().openBraket().field("code").contains(searchKey);
		new GCCoreServiceImpl().getAvailableModules(new ServiceRequest());
		// Only master entity types are searched by their own names; other types match on code and
		// the customer-name clauses below.
		if (GUIServerEntityTypesUtilImpl.isMaster(req.getEntityType()))
			builder = builder.or().field("name1").contains(searchKey).or().field("name2").contains(searchKey);

		if (areEqual(req.getEntityType(), "KitchenNetReview")) {
			builder = builder.or().field("customer" + ".name1").contains(searchKey).or()
					.field("customer" + ".name2").contains(searchKey);
		}

		if (areEqual(req.getEntityType(), "KitchenNetWishList")) {
			builder = builder.or().field("customer" + ".name1").contains(searchKey).or()
					.field("customer" + ".name2").contains(searchKey);
		}

		// Closes the bracket opened with the code clause, so the OR alternatives stay grouped
		// under the commitedBefore condition.
		builder = builder.closeBraket();
		return builder;
	}

	/**
	 * Adds rules tied to the entity type alone: CRMQuestion lists only active questions of Choice
	 * response type, reviews can be narrowed to one related record, and branches are restricted to
	 * the customer's sector plus the configured fallback sector and branch.
	 */
	private DTOCriteriaBuilder.DTOExpressionBuilder applyEntityBaseCriteria(ListEntitiesRequest req,
			DTOCriteriaBuilder.DTOExpressionBuilder builder, DTOKitchenNetConfiguration config) {
		if (areEqual(req.getEntityType(), "CRMQuestion")) {
			builder = builder.and().field("responseType").equal(QuestionResponseType.Choice).and().field("inActive")
					.equal(false);
		} else if (areEqual(req.getEntityType(), "KitchenNetReview") && isNotEmptyOrNull(req.getReviewId())) {
			builder = builder.and().field("relatedTo").equal(req.getReviewId());
		} else if (areEqual(req.getEntityType(), "Branch")
				&& areAllNotEmptyOrNull(req.getCustomerSectorId(), config.getOtherSector(), config.getOtherBranch())) {
			builder = builder.and().openBraket().field("sector" + ".id").equal(req.getCustomerSectorId()).or()
					.field("sector" + ".id").equal(config.getOtherSector().getId()).or().field("id")
					.equal(config.getOtherBranch().getId()).closeBraket();
		}
		return builder;
	}

	/**
	 * Limits lists to the employee's own records, using the field that links each entity type to
	 * an employee; types not listed here get no employee filter.
	 */
	private static DTOCriteriaBuilder.DTOExpressionBuilder applyEmployeeCriteria(ListEntitiesRequest req,
			DTOCriteriaBuilder.DTOExpressionBuilder builder) {
		if (areEqual(req.getEntityType(), "CRMVisit")) {
			builder = builder.and().field("assignee" + ".id").equal(req.getEmployeeId());
		} else if (areEqual(req.getEntityType(), "MnNotice")) {
			builder = builder.and().field("responsibleEmployee").equal(req.getEmployeeId());
		} else if (areEqual(req.getEntityType(), "SalesOrder")) {
			builder = builder.and().field("salesMan").equal(req.getEmployeeId());
		} else if (areEqual(req.getEntityType(), "KitchenNetWishList")) {
			builder = builder.and().field("customer" + ".salesMan.id").equal(req.getEmployeeId());
		} else if (areEqual(req.getEntityType(), "KitchenNetReview")) {
			builder = builder.and().field("customer" + ".salesMan.id").equal(req.getEmployeeId());
		} else if (areEqual(req.getEntityType(), "RVRequest")) {
			builder = builder.and().openBraket().field("to" + ".id").equal(req.getEmployeeId()).or()
					.field("firstAuthor" + ".id").equal(req.getUserId()).closeBraket();
		}
		return builder;
	}

	/**
	 * Limits lists to the customer's records by the field each entity type uses for the customer.
	 * InvItem and ItemClass2 are narrowed by item ids, section and item classes instead of the
	 * customer id.
	 */
	private static DTOCriteriaBuilder.DTOExpressionBuilder applyCustomerCriteria(ListEntitiesRequest req,
			DTOCriteriaBuilder.DTOExpressionBuilder builder) {
		if (areEqual(req.getEntityType(), "CRMVisit")) {
			builder = builder.and().field("relatedTo").equal(req.getCustomerId());
		} else if (areEqual(req.getEntityType(), "MnNotice")) {
			builder = builder.and().field("customer").equal(req.getCustomerId());
		} else if (areEqual(req.getEntityType(), "KitchenNetWishList")) {
			builder = builder.and().field("customer").equal(req.getCustomerId());
		} else if (areEqual(req.getEntityType(), "InvItem")) {
			List<String> itemsIds = req.getItemsIds();
			if (isNotEmptyOrNull(itemsIds)) {
				builder = builder.and().field("id").in(itemsIds);
			}
			if (isNotEmptyOrNull(req.getItemSectionId())) {
				builder = builder.and().field("section" + ".id").equal(req.getItemSectionId());
			}
			if (isNotEmptyOrNull(req.getItemClassIds())) {
				builder = builder.and().field("itemClass2" + ".id").in(req.getItemClassIds());
			}
		} else if (areEqual(req.getEntityType(), "ItemClass2")) {
			builder = builder.and().field("section" + ".id").equal(req.getItemSectionId());
		} else if (areEqual(req.getEntityType(), "SalesOrder")) {
			builder = builder.and().field("customer").equal(req.getCustomerId());
		} else if (areEqual(req.getEntityType(), "ElectronicReceiptVoucher")) {
			builder = builder.and().field("relatedSubsidiary" + ".id").equal(req.getCustomerId());
		} else if (areEqual(req.getEntityType(), "RVRequest")) {
			builder = builder.and().field("from" + ".id").equal(req.getCustomerId());
		} else if (areEqual(req.getEntityType(), "ReceiptVoucher")) {
			builder = builder.and().field("relatedSubsidiary" + ".id").equal(req.getCustomerId());
		}
		return builder;
	}

	/**
	 * Page size defaults to 10 and page to 0 when the request gives null or zero; ordering starts
	 * descending and may be changed by the order-by helper.
	 */
	private ListPageMatchingRequest createListPageRequest(ListEntitiesRequest req, String apiKey,
			DTOKitchenNetConfiguration config) {
		ListPageMatchingRequest listPageMatching = new ListPageMatchingRequest(req.getEntityType());

		listPageMatching.setPageSize(getFirstNotEmptyOrZero(req.getPageSize(), 10));
		listPageMatching.setPage(getFirstNotEmptyOrZero(req.getPage(), 0));
		listPageMatching.setAsc(false);

		applyOrderByBasedOnEntityType(req, config, listPageMatching);
		// Asks the server not to run SQL-computed fields while building the DTOs.
		listPageMatching.setDoNotRunSqlFieldsInFactories(true);

		// A customer must see their own draft visits and maintenance notices, so drafts are
		// included for those two types when a customer id is present.
		if (isNotEmptyOrNull(req.getCustomerId())
				&& isAnyEqualToFirst(req.getEntityType(), "CRMVisit", "MnNotice"))
			listPageMatching.setFindDraft(true);

		return copyAuthInfo(listPageMatching, apiKey);
	}

	/**
	 * Later branches override earlier ones. The default "lastUpdateDate,creationDate" descending
	 * becomes "rating,lastUpdateDate,creationDate" for reviews ordered by rating, "valueDate" for
	 * MnNotice, CRMVisit and SalesOrder, "questionDisplayOrder" ascending for CRMQuestion, and the
	 * configured sort field ascending for InvItem.
	 */
	private static void applyOrderByBasedOnEntityType(ListEntitiesRequest req, DTOKitchenNetConfiguration config,
			ListPageMatchingRequest listPageMatching) {
		String orderBy = "lastUpdateDate,creationDate";

		if (isTrue(req.getOrderReviewByRating()) && areEqual(req.getEntityType(), "KitchenNetReview")) {
			orderBy = "rating," + orderBy;
		}

		if (isAnyEqualToFirst(req.getEntityType(), "MnNotice", "CRMVisit", "SalesOrder"))
			orderBy = "valueDate";

		if (areEqual(req.getEntityType(), "CRMQuestion")) {
			// CRMQuestion ignores the caller's paging, using page size -1 and page 0 together with
			// the display order.
			listPageMatching.setPageSize(-1);
			listPageMatching.setPage(0);
			orderBy = "questionDisplayOrder";
			listPageMatching.setAsc(true);
		}

		if (config != null && isNotEmptyOrNull(config.getSortItemBy())
				&& areEqual(req.getEntityType(), "InvItem")) {
			orderBy = config.getSortItemBy();
			listPageMatching.setAsc(true);
		}
		listPageMatching.setOrderBy(orderBy);
	}

	/**
	 * Uses the converter registered for the entity type, or a KitchenFileOrDocReference when none
	 * is registered; the cast to K is unchecked, so the caller's expected type must match the
	 * converter. An empty list gives an empty result.
	 */
	private static <T extends BaseEntityDTO, K extends KitchenBaseEntity<T>> List<K> convertToKitchenEntities(
			ListEntitiesRequest req, List<T> list) {
		List<K> kitchenEntities = new ArrayList<>();
		for (T entity : list) {
			KitchenBaseEntity<?> converter = convertersMap.get(req.getEntityType());
			if (converter == null) {
				converter = new KitchenFileOrDocReference();
			}
			K kitchenEntity = (K) converter.createKitchenDocFromDTO(entity);
			kitchenEntities.add(kitchenEntity);
		}
		return kitchenEntities;
	}

	/**
	 * Builds the app's configuration view from the kitchen configuration record, failing with a
	 * bilingual message when no record exists. Media files become download URLs through
	 * KitchenUrlBuilder, which relies on the GUI server URL set in init.
	 */
	public KitchenNetConfig fetchConfiguration() {
		KitchenNetConfig config = new KitchenNetConfig();
		DTOKitchenNetConfiguration dtoConfig = fetchKitchenConfiguration();
		if (dtoConfig == null)
			throw new KitchenAppException("No configuration file for kitchen app",
					"لا يوجد ملف اعدادات لتطبيق المطابخ");
		config.setSplashVideoUrl(dtoConfig.getSplashVideoCDNURL(), dtoConfig.getSplashVideo());
		config.setAboutCompanyUrlVideo(dtoConfig.getAboutCompanyCDNURl(), dtoConfig.getAboutCompanyVideo());
		config.updateKitchenCategories(dtoConfig.getKitchenCategories());
		config.updateKitchenOffers(dtoConfig.getKitchenOffers());
		config.updateTrendingKitchens(dtoConfig.getTrendingKitchens());
		config.updateBeforeAndAfterList(dtoConfig.getKitchenBeforeAndAfterList());
		config.updateCatalogs(dtoConfig.getCatalogs());
		config.setBranchesAndVisitCost(dtoConfig.getBranchesAndVisitCost());
		config.updateAppliancesIds(dtoConfig.getAppliances());
		config.setKitchenNetFAQS(dtoConfig.getKitchenNetFAQS());
		config.setFacebookUrl(dtoConfig.getKitchenNetFacebookURL());
		config.setInstagramUrl(dtoConfig.getKitchenNetInstagramURL());
		config.setTikTokUrl(dtoConfig.getKitchenNetTikTokURL());
		config.setAboutCompanyArticle(dtoConfig.getAboutCompanyArticle());
		config.updateRefundPolicyRules(dtoConfig.getRefundPolicyRules());
		config.setSnapChatUrl(dtoConfig.getKitchenNetSnapChatUrl());
		config.setSplashImageUrl(KitchenUrlBuilder.buildDownloadUrl(dtoConfig.getSplashImage()));
		config.setOnBoardingImage1(KitchenUrlBuilder.buildDownloadUrl(dtoConfig.getKitchenNetOnBoardingImage1()));
		config.setOnBoardingImage2(KitchenUrlBuilder.buildDownloadUrl(dtoConfig.getKitchenNetOnBoardingImage2()));
		config.setOnBoardingImage3(KitchenUrlBuilder.buildDownloadUrl(dtoConfig.getKitchenNetOnBoardingImage3()));
		config.setOnBoardingImage4(KitchenUrlBuilder.buildDownloadUrl(dtoConfig.getKitchenNetOnBoardingImage4()));
		config.setLoginImage(KitchenUrlBuilder.buildDownloadUrl(dtoConfig.getKitchenNetLoginImage()));
		config.setEmployeeLoginImage(KitchenUrlBuilder.buildDownloadUrl(dtoConfig.getKitchenNetEmployeeLoginImage()));
		config.updateCrmQuestionairTemplateId(dtoConfig.getKitchenDesignTemplate());
		config.updateOtherBranchId(dtoConfig.getOtherBranch());
		config.updateOtherSectorId(dtoConfig.getOtherSector());
		// Both flags pass through isTrue, so an unset value in the configuration yields false.
		config.setDisableBiometricLoginForEmployee(isTrue(dtoConfig.getDisableBiometricLoginForEmployee()));
		config.setDisableImagesShadow(ObjectChecker.isTrue(dtoConfig.getDisableImagesShadow()));
		return config;
	}

	/**
	 * Refuses the request unless the chosen chat config line belongs to the customer's branch and
	 * names a chat user group; the request itself is forwarded unchanged to the chat service.
	 */
	public DTOChatConversation startOrResumeChatGroupConversation(StartKitNetGroupConversationRequest request) {
		DTOKitchenNetChatConfigLine configLine = findChatConfigLine(request);
		if (configLine == null || isEmptyOrNull(configLine.getChatUserGroup()))
			throw new KitchenAppException("Chat group configuration not found",
					"إعدادات مجموعة الدردشة غير موجودة");
		ChatUtilityWS chatWS = ServiceUtility.getUtilityServiceClient(ChatUtilityWS.class, serverAddress);
		return chatWS.startOrResumeKitNetGroupConversation(copyAuthInfo(new SendRequest<>(request))).getData();
	}

	/**
	 * Matches the requested line id among the branch's lines and returns null when there is no
	 * match.
	 */
	private DTOKitchenNetChatConfigLine findChatConfigLine(StartKitNetGroupConversationRequest request) {
		return fetchChatConfigByCustomerBranchId(request.getCustomerBranchId()).stream()
				.filter(line -> areEqual(line.getId(), request.getChatGroupConfigLineId())).findFirst().orElse(null);
	}

	public List<DTOKitchenNetChatConfigLine> fetchChatConfigByCustomerBranchId(String branchId) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		List<DTOKitchenNetChatConfigLine> lines = ws
				.fetchKitchenNetChatConfigLines(copyAuthInfo(new SendRequest<>(branchId))).getList();
		// A null list from the server becomes an empty list, so callers can stream it without a
		// null check.
		return lines == null ? new ArrayList<>() : lines;
	}

	public void addToWishList(KitNetWishListRequest wishListRequest) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		ws.addItemToWishList(copyAuthInfo(new SendRequest<>(wishListRequest)));
	}

	public void removeFromWishList(KitNetWishListRequest wishListRequest) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		ws.removeFromWishList(copyAuthInfo(new SendRequest<>(wishListRequest)));
	}

	/**
	 * Employee login: the credentials first produce an API key, and that key is then used both to
	 * load the user's full profile into the given KitchenUser and to fetch the user's security
	 * config. The returned info carries the key for later calls.
	 */
	public EmployeeLoginInfo login(KitchenUser user) {
		String apiKey = generateEmployeeApiKey(user);
		CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class, serverAddress);
		DTOUser dtoUser = coreWS.findCurrentUserFullProfile(copyAuthInfo(new ServiceRequest(), apiKey)).getData();
		user.copyFrom(dtoUser);
		EmployeeLoginInfo employeeLoginInfo = new EmployeeLoginInfo();
		employeeLoginInfo.setApiKey(apiKey);
		employeeLoginInfo.setKitchenUser(user);
		employeeLoginInfo.setSecurityConfig(fetchCurrentUserSecurityConfig(apiKey));
		return employeeLoginInfo;
	}

	/**
	 * Requests an app API key created with the "Kit" prefix and bilingual access labels,
	 * authenticating with the username and a hash of the password.
	 */
	private String generateEmployeeApiKey(KitchenUser user) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, serverAddress);
		SendRequest<GenerateAppApiKeyRequest> request = new SendRequest<GenerateAppApiKeyRequest>(
				new GenerateAppApiKeyRequest("Kit", "دخول تطبيق المطابخ لـ ", "Kitchen Net Access For "));
		request.userAndPasswordIfNotEmpty(user.getUsername(), ServerStringUtils.hash(user.getPassword()));
		// Clears any API key on the request so that only the username and hashed password set
		// above accompany it.
		request.setApiKey(null);
		try {
			return ws.generateAppApiKey(request).getData();
		} catch (NaMaServiceExcepption e) {
			throw new KitchenAppException("Username and password do not match",
					"اسم المستخم و كلمةالمرور غير متطابقين");
		}
	}

	private <T extends ServiceRequest> T copyAuthInfo(T request) {
		return copyAuthInfo(request, null);
	}

	/**
	 * getFirstNotEmptyObj picks the caller's key when it is not empty and the configured customer
	 * key otherwise; the request is changed in place and returned so calls can be chained.
	 */
	private <T extends ServiceRequest> T copyAuthInfo(T request, String apiKey) {
		request.setApiKey(getFirstNotEmptyObj(apiKey, customerApiKey));
		return request;
	}

	/**
	 * Instantiates every non-abstract KitchenBaseEntity subtype once to read its allowed entity
	 * types, then stores a separate instance per allowed type with that type set. If two classes
	 * claim the same type, the one put last replaces the earlier.
	 */
	public void scanForKitNetConverters() {
		if (!convertersMap.isEmpty()) {
			return;
		}
		Set<Class<? extends KitchenBaseEntity>> types = ScanningUtils.getSubTypesOf(KitchenBaseEntity.class);
		ReflectionUtils.removeAbstractClasses(types);
		for (Class<? extends KitchenBaseEntity> type : types) {
			try {
				KitchenBaseEntity<?> entity = (KitchenBaseEntity<?>) ObjectCreatorUtil.creator(type).create();
				for (String allowedType : entity.getAllowedTypes()) {
					KitchenBaseEntity<?> base = (KitchenBaseEntity<?>) ObjectCreatorUtil.creator(type).create();
					base.setEntityType(allowedType);
					convertersMap.put(allowedType, base);
				}
			} catch (Exception e) {
				NaMaLogger.info("Could not create mobile file for class {0}", type);
			}
		}
	}

	/**
	 * Prices one unit of an item for a customer through the supply chain service, then applies the
	 * item's discount percentage. Each detail's price is raised by 0.15 of itself (100 becomes
	 * 115), the discount value for that percentage is taken from it, and the remainder is the net
	 * value.
	 */
	public ItemPriceResponse fetchItemPrice(ItemPriceRequest req) {
		SendRequest<DTOItemSalesPriceReq> request = createItemSalesPriceRequest(req.getItemId(), req.getCustomerId());
		SupplyChainUtilityWS scWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, serverAddress);
		DTOItemSalesPriceRes salesPriceRes = scWS.getItemSalesPrice(request).getData();
		BigDecimal itemDiscountPercentage = fetchItemDiscountPercentage(req.getItemId());
		ItemPriceResponse response = new ItemPriceResponse();
		// The response holds one set of fields, so each detail's values replace the previous ones;
		// with no details it comes back with its fields unset.
		for (DTOItemSalesPriceResDetail detail : salesPriceRes.getDetails()) {
			BigDecimal unitPrice = detail.getPrice();
			BigDecimal priceAfterTax = unitPrice.multiply(BigDecimal.valueOf(0.15)).add(unitPrice);

			BigDecimal itemDiscountValue = NaMaMath.calcPercentageValue(priceAfterTax, itemDiscountPercentage);
			BigDecimal netValue = priceAfterTax.subtract(itemDiscountValue);
			response.setPrice(priceAfterTax);
			response.setDiscount1Percentage(itemDiscountPercentage);
			response.setNetValue(netValue);
		}
		return response;
	}

	/**
	 * Reads the discount percentage from the item's getN4 value, giving zero when the item is not
	 * found or the value is null.
	 */
	private BigDecimal fetchItemDiscountPercentage(String itemId) {
		InvItemWS itemWS = ServiceUtility.getServiceClient("InvItem", serverAddress);
		DTOInvItem item = itemWS.findByID(copyAuthInfo(new FindByIDRequest("InvItem", itemId))).getData();
		if (item == null)
			return BigDecimal.ZERO;
		return ObjectChecker.toZeroIfNull(item.getN4());
	}

	/**
	 * Wraps a single-line price request for the item in a SendRequest carrying the customer key.
	 */
	private SendRequest<DTOItemSalesPriceReq> createItemSalesPriceRequest(String itemId, String customerId) {
		SendRequest<DTOItemSalesPriceReq> request = copyAuthInfo(new SendRequest<>());
		List<DTOItemSalesPriceReqDetail> details = new ArrayList<>();
		DTOItemSalesPriceReq data = createItemSalesPriceReq(customerId);
		details.add(createItemSalesPriceReqDetailLine(itemId));
		data.setDetails(details);
		request.setData(data);
		return request;
	}

	/**
	 * The line's own id is set to the item id, and empty specific dimensions are supplied when the
	 * new line has none.
	 */
	private DTOItemSalesPriceReqDetail createItemSalesPriceReqDetailLine(String itemId) {
		DTOItemSalesPriceReqDetail line = new DTOItemSalesPriceReqDetail();
		line.setId(itemId);
		line.setItem(EntityReferenceData.id("InvItem", itemId));
		line.setQty(BigDecimal.ONE);
		if (line.getSpecificDimensions() == null)
			line.setSpecificDimensions(new DTOItemSpecificDimensions());
		return line;
	}

	/**
	 * Asks the server to recalculate tax percentages and takes the dimensions and the five price
	 * classifiers from the kitchen configuration, so prices follow whatever the configuration
	 * currently holds.
	 */
	private DTOItemSalesPriceReq createItemSalesPriceReq(String customerId) {
		DTOItemSalesPriceReq data = new DTOItemSalesPriceReq();
		data.setRecalcTaxPercentages(true);
		data.setCustomer(EntityReferenceData.id("Customer", customerId));
		DTOKitchenNetConfiguration config = fetchKitchenConfiguration();
		data.setDimensions(config.getDimensions());
		data.setPriceClassifier1(config.getPriceClassifier1());
		data.setPriceClassifier2(config.getPriceClassifier2());
		data.setPriceClassifier3(config.getPriceClassifier3());
		data.setPriceClassifier4(config.getPriceClassifier4());
		data.setPriceClassifier5(config.getPriceClassifier5());
		return data;
	}

	/**
	 * Each call is a fresh remote request using the customer key; listEntities fetches it once and
	 * passes it to its helpers instead of fetching again.
	 */
	private DTOKitchenNetConfiguration fetchKitchenConfiguration() {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);

		return ws.fetchKitchenNetConfiguration(copyAuthInfo(new ServiceRequest())).getData();
	}

	/**
	 * Returns the subjects of all fetched notifications but only the ids of unviewed ones. For
	 * example three notifications with one already viewed give three subjects and two ids; the
	 * page number is echoed from the request.
	 */
	public KitchenNotificationResponse readCustomerNotifications(KitchenNotificationsRequest req) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		List<DTOUserNotification> notifications = ws.fetchCustomerNotifications(copyAuthInfo(new SendRequest<>(req)))
				.getList();
		KitchenNotificationResponse response = new KitchenNotificationResponse();
		if (notifications == null)
			notifications = new ArrayList<>();

		response.setPageNumber(req.getPage());
		response.setRecordsSize(notifications.size());
		response.setSubjects(notifications.stream().map(n -> n.getSubject()).collect(Collectors.toList()));
		response.setIds(notifications.stream().filter(n -> isEmptyOrNull(n.getViewedOn()))
				.map(DTOLocalEntity::getId).collect(Collectors.toList()));
		return response;
	}

	/**
	 * Returns the server's unread count as text for the customer named in the request.
	 */
	public String fetchCustomerNotificationsCount(KitchenNotificationsRequest req) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		return ws.countUnreadCustomerNotifications(copyAuthInfo(new SendRequest<>(req.getCustomerId()))).getData()
				.toString();
	}

	/**
	 * Marks the given notification ids as read using the caller's key, through a CoreWS client
	 * created without the service's server address.
	 */
	public void markNotificationsAsRead(List<String> notificationIds, String apiKey) {
		SendListRequest<String> request = copyAuthInfo(new SendListRequest<>(), apiKey);
		request.setData(notificationIds);
		CoreWS ws = ServiceUtility.getUtilityServiceClient(CoreWS.class);
		ws.markNotificationsAsReadByIds(request);
	}

	/**
	 * Reads an employee's notifications from the "employeeReadNotifications" list of
	 * ApprovalDefinition, newest submission first, and reshapes the rows for the app.
	 */
	public KitchenNotificationResponse readEmployeeNotifications(KitchenNotificationsRequest req, String apiKey) {
		ListRequest request = createListRequest(req, apiKey);
		ApprovalDefinitionWS ws = ServiceUtility.getServiceClient("ApprovalDefinition", serverAddress);
		ListEntityResult result = ws.list(request);
		return createKitchenNotificationResponse(result);
	}

	@NotNull
	private static KitchenNotificationResponse createKitchenNotificationResponse(ListEntityResult result) {
		KitchenNotificationResponse response = new KitchenNotificationResponse();
		List<DTOTabularResult> resultList = result.getPage();
		if (resultList == null)
			resultList = new ArrayList<>();
		response.setTotalRecordsCount(result.getTotalRecordsCount());
		response.setPageNumber(result.getPageNumber());
		response.setRecordsSize(resultList.size());
		response.setSubjects(resultList.stream().map(t -> t.getValues().get("subject"))
				.collect(Collectors.toList()));
		response.setIds(resultList.stream()
				.filter(l -> isEmptyOrNull(l.getValues().get("viewedOn")))
				.map(t -> toStringOrEmpty(t.getValues().get("id"))).collect(Collectors.toList()));
		return response;
	}

	@NotNull
	private ListRequest createListRequest(KitchenNotificationsRequest req, String apiKey) {
		ListRequest request = copyAuthInfo(new ListRequest("ApprovalDefinition"), apiKey);
		request.setQuestionFields(new ArrayList<DTOFilledQuestionField>());
		request.getQuestionFields()
				.add(new DTOFilledQuestionField("employee", req.getEmployeeId(), null));
		request.getQuestionFields()
				.add(new DTOFilledQuestionField("userId", req.getUserId(), null));
		request.setListId("employeeReadNotifications");
		request.setStartPage(req.getPage());
		request.setPageSize(req.getPageSize());
		request.setOwner(Owner.entity("ApprovalDefinition"));
		request.setGuessMissingMetaData(false);
		request.setOrderBy("submittedOn");
		request.setAscending(false);
		return request;
	}

	/**
	 * The counts come back as a triple whose Y value is used here as the notification count.
	 */
	public String fetchEmployeeNotificationsCount(KitchenNotificationsRequest req, String apiKey) {
		Triple<Long, Long, Long> data = fetchApprovalAndNotificationCount(req, apiKey);
		return data.getY().toString();
	}

	/**
	 * Uses the X value of the same triple as the count of approvals awaiting the employee.
	 */
	public String fetchEmployeeApprovalsCount(KitchenNotificationsRequest req, String apiKey) {
		Triple<Long, Long, Long> date = fetchApprovalAndNotificationCount(req, apiKey);
		return date.getX().toString();
	}

	/**
	 * Makes one call that counts both pending approvals and notifications for the employee and
	 * user; login dimensions are not remembered for this request.
	 */
	private Triple<Long, Long, Long> fetchApprovalAndNotificationCount(KitchenNotificationsRequest req, String apiKey) {
		ListApprovalsRequest request = copyAuthInfo(new ListApprovalsRequest(), apiKey);
		request.setEmployeeId(req.getEmployeeId());
		request.setUserId(req.getUserId());
		request.setDoNotRememberLoginDimensions(true);
		CoreWS webService = ServiceUtility.getServiceClient(CoreWS.class);
		return webService.countAwaitingApprovalsAndNotifications(request).getData();
	}

	/**
	 * Converts the app's approval into an approve request, routes it to the service of the entity
	 * type it names, and returns whether the server reported success.
	 */
	public Boolean submitApproval(KitchenApprovalRequest req, String apiKey) {
		ApproveRequest approveRequest = copyAuthInfo(req.toApprovalRequest(), apiKey);
		EntityService<?, ?> entityService = ServiceUtility.getServiceClient(approveRequest.getEntityType(),
				serverAddress);
		GetResult<?> approve = entityService.approve(approveRequest);
		return approve.succeded();
	}

	/**
	 * Same list setup as the notifications request but on the "employeeApprovals" list, with no
	 * explicit ordering; each row is converted into a KitchenApprovalRequest.
	 */
	public KitchenApprovalListResponse listEmployeeApprovals(KitchenNotificationsRequest req, String apiKey) {
		ListRequest request = copyAuthInfo(new ListRequest("ApprovalDefinition"), apiKey);
		request.setQuestionFields(new ArrayList<>());
		request.getQuestionFields().add(new DTOFilledQuestionField("employee", req.getEmployeeId(), null));
		request.getQuestionFields().add(new DTOFilledQuestionField("userId", req.getUserId(), null));
		request.setListId("employeeApprovals");
		request.setStartPage(req.getPage());
		request.setPageSize(req.getPageSize());
		request.setOwner(Owner.entity("ApprovalDefinition"));
		request.setGuessMissingMetaData(false);
		ApprovalDefinitionWS ws = ServiceUtility.getServiceClient("ApprovalDefinition", serverAddress);
		ListEntityResult result = ws.list(request);
		return createKitchenApprovalListResponse(result);
	}

	/**
	 * A null page becomes an empty list, so the record count is then zero while the total comes
	 * from the server.
	 */
	private static KitchenApprovalListResponse createKitchenApprovalListResponse(ListEntityResult result) {
		KitchenApprovalListResponse response = new KitchenApprovalListResponse();
		List<DTOTabularResult> resultList = result.getPage();
		if (resultList == null)
			resultList = new ArrayList<>();
		response.setTotalRecordsCount(result.getTotalRecordsCount());
		response.setPageNumber(result.getPageNumber());
		response.setRecordsSize(resultList.size());
		response.setValues(resultList.stream()
				.map(KitchenNetService::toKitchenApprovalRequest).collect(Collectors.toList()));
		return response;
	}

	/**
	 * Copies the row's values into an approval: the summary both as stored and as plain text from
	 * htmlToText, the next step parsed as a long, the approved element's reference fields, and its
	 * entity type translated into Arabic and English names.
	 */
	private static KitchenApprovalRequest toKitchenApprovalRequest(DTOTabularResult tabular) {
		HashMap<String, Object> values = tabular.getValues();
		KitchenApprovalRequest approval = new KitchenApprovalRequest();
		approval.setNamaId(toStringOrEmpty(values.get("id")));
		Object summary = values.get("summary");
		approval.setSummary(toStringOrEmpty(summary));
		approval.setSummaryText(ServerNamaRep.htmlToText(summary));
		approval.setState(toStringOrEmpty(values.get("state")));
		Object nextStepSequence = values.get("nextStepSequence");
		// The step value is converted to text and parsed with tryParseLong, so it may arrive as a
		// number or a string.
		if (nextStepSequence != null) {
			approval.setNextStepSequence(tryParseLong(nextStepSequence.toString()));
		}
		EntityReferenceData approvedElement = (EntityReferenceData) values
				.get("approvedElement");
		if (approvedElement != null) {
			approval.setApprovedElementId(approvedElement.getId());
			approval.setApprovedElementEntity(approvedElement.getEntityType());
			approval.setApprovedElementCode(approvedElement.getCode());
			approval.setApprovedElementName1(approvedElement.getName1());
			approval.setApprovedElementName2(approvedElement.getName2());
			approval.setArEntityType(
					TranslationUtil.translate(NaMaText.resource(approvedElement.getEntityType()), Language.Arabic));
			approval.setEnEntityType(
					TranslationUtil.translate(NaMaText.resource(approvedElement.getEntityType()), Language.English));
		}
		String initiator = (String) values.get("initiator");
		approval.setInitiator(initiator);
		return approval;
	}

	/**
	 * A call request is saved like other entities, with the customer key.
	 */
	public KitchenCRMCall requestBranchCall(KitchenCRMCall crmCall) {
		return saveEntity(crmCall, null);
	}

	/**
	 * Returns the branches and sectors list exactly as the kitchen utility service sends it.
	 */
	public List<KitNetBranchAndSector> fetchBranchesAndSectors() {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		return ws.fetchKitchenNetBranchesAndSectors(copyAuthInfo(new ServiceRequest())).getList();
	}

	/**
	 * Fetched with the caller's key, so the config returned belongs to the user that key
	 * identifies; login calls this with the key it just created.
	 */
	public SimpleKitchenSecurityConfig fetchCurrentUserSecurityConfig(String apiKey) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		return ws.fetchCurrentUserKitchenNetConfig(copyAuthInfo(new ServiceRequest(), apiKey)).getData();
	}

	/**
	 * Defaults the receipt's currency from the configuration when the app sent none. After saving,
	 * a receipt created from an RVRequest marks that request as paid.
	 */
	public KitchenElectronicReceipt saveElectronicReceipt(KitchenElectronicReceipt receipt) {
		DTOKitchenNetConfiguration dtoConfig = fetchKitchenConfiguration();
		if (isEmptyOrNull(receipt.getCurrency())) {
			receipt.setCurrency(new KitchenFileOrDocReference(dtoConfig.getCurrency()));
		}
		KitchenElectronicReceipt savedReceipt = saveEntity(receipt, null);
		updateRVRequestPaymentStatus(savedReceipt.getFromDoc());
		return savedReceipt;
	}

	/**
	 * Receipts from any other document type leave the source document untouched.
	 */
	private void updateRVRequestPaymentStatus(KitchenFileOrDocReference fromDoc) {
		if (areNotEqual(fromDoc.getEntityType(), "RVRequest"))
			return;
		AccountingUtilityWS ws = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class, serverAddress);
		ws.updateRVRequestPaymentStatusToPaid(copyAuthInfo(new SendRequest<>(fromDoc.getNamaId())));
	}

	/**
	 * Saves the visit first to obtain its id, links the receipt to it and saves the receipt, then
	 * saves the visit again holding a reference to the receipt. The second save finds the visit by
	 * its new id, so it updates the same record; a visit without a payment status is recorded as
	 * "Paid".
	 */
	public KitchenMeasurementVisit saveCrmVisitWithPayment(KitchenPaymentAndVisitRequest request) {
		KitchenMeasurementVisit visit = request.getVisit();
		KitchenElectronicReceipt receipt = request.getReceipt();
		if (isEmptyOrNull(visit.getPaymentStatus())) {
			visit.setPaymentStatus("Paid");
		}
		KitchenMeasurementVisit savedVisit = saveCrmVisit(visit, null);
		receipt.setFromDoc(new KitchenFileOrDocReference(createEntityRef(savedVisit)));
		KitchenElectronicReceipt savedReceipt = saveElectronicReceipt(receipt);
		savedVisit.setPaymentReceipt(new KitchenFileOrDocReference(createEntityRef(savedReceipt)));
		savedVisit = saveCrmVisit(savedVisit, null);
		return savedVisit;
	}

	/**
	 * Returns null for a null entity or one with no id yet, which is why the visit and the receipt
	 * are saved before each is referenced.
	 */
	private EntityReferenceData createEntityRef(KitchenBaseEntity<?> entity) {
		if (entity != null && !isEmptyOrNull(entity.getNamaId())) {
			return EntityReferenceData.id(entity.getEntityType(), entity.getNamaId());
		}
		return null;
	}
	/**
	 * Each dashboard method fetches one dashboard from the kitchen utility service with the
	 * caller's key; the request is forwarded unchanged and the service's result is returned as is.
	 */
	public KitchenDashboard fetchContractsDashboard(KitchenDashboardRequest req, String apiKey) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		return ws.fetchSalesOrderDashboard(copyAuthInfo(new SendRequest<>(req), apiKey)).getData();
	}
	public KitchenDashboard fetchMaintenanceDashboard(KitchenDashboardRequest req, String apiKey) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		return ws.fetchMaintenanceDashboard(copyAuthInfo(new SendRequest<>(req), apiKey)).getData();
	}
	public KitchenDashboard fetchMeasurementsDashboard(KitchenDashboardRequest req, String apiKey) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		return ws.fetchMeasurementsDashboard(copyAuthInfo(new SendRequest<>(req), apiKey)).getData();
	}
	public KitchenDashboard fetchElectronicReceiptsDashboard(KitchenDashboardRequest req, String apiKey) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		return ws.fetchElectronicReceiptsDashboard(copyAuthInfo(new SendRequest<>(req), apiKey)).getData();
	}
	/**
	 * Dashboard of RVRequest documents, fetched with the same pattern as the other dashboards.
	 */
	public KitchenDashboard fetchRVRequestsDashboard(KitchenDashboardRequest req, String apiKey) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		return ws.fetchRVRequestsDashboard(copyAuthInfo(new SendRequest<>(req), apiKey)).getData();
	}
	public KitchenDashboard fetchReceiptVouchersDashboard(KitchenDashboardRequest req, String apiKey) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		return ws.fetchReceiptVouchersDashboard(copyAuthInfo(new SendRequest<>(req), apiKey)).getData();
	}
	public KitchenDashboard fetchReviewsDashboard(KitchenDashboardRequest req, String apiKey) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		return ws.fetchReviewsDashboard(copyAuthInfo(new SendRequest<>(req), apiKey)).getData();
	}
	/**
	 * Dashboard of potential customers; filtering and counting are left to the utility service.
	 */
	public KitchenDashboard fetchPotentialCustomersDashboard(KitchenDashboardRequest req, String apiKey) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		return ws.fetchPotentialCustomersDashboard(copyAuthInfo(new SendRequest<>(req), apiKey)).getData();
	}
	public KitchenDashboard fetchDayVisitsDashboard(KitchenDashboardRequest req, String apiKey) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		return ws.fetchDayVisitsDashboard(copyAuthInfo(new SendRequest<>(req), apiKey)).getData();
	}
	public KitchenDashboard fetchRecommendedCustomersDashboard(KitchenDashboardRequest req, String apiKey) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		return ws.fetchRecommendedCustomersDashboard(copyAuthInfo(new SendRequest<>(req), apiKey)).getData();
	}
	/**
	 * Dashboard of kitchen designs, the records that saveKitchenDesign creates.
	 */
	public KitchenDashboard fetchKitchenDesignsDashboard(KitchenDashboardRequest req, String apiKey) {
		KitchenNetUtilityWs ws = ServiceUtility.getUtilityServiceClient(KitchenNetUtilityWs.class, serverAddress);
		return ws.fetchKitchenDesignsDashboard(copyAuthInfo(new SendRequest<>(req), apiKey)).getData();
	}
}
