/*
 * Serves the mobile apps' server-side actions. The constructor fills a table from action name to
 * handler, and getHandlers exposes it. Each handler reads HTTP parameters, builds a service
 * request that createRequest stamps with the caller's credentials and mobile flags, calls a
 * backend web service, and writes the answer as JSON. Mobile payloads become DTOs through
 * converter prototypes that doSetup registers per entity type in a static map. Until doSetup has
 * run, every converter lookup takes its fallback class. Most list and lookup actions share
 * listEntity, which merges criteria from configuration, request JSON, field context, report
 * questions and entity-specific rules before paging the query.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.google.maps.model.LatLng;
import com.alrito.basic.postactions.RemarkPostActions;
import com.alrito.common.HasIDUtil;
import com.alrito.common.Pair;
import com.alrito.common.SequentialUUID;
import com.alrito.common.ServiceResponse;
import com.alrito.common.constants.Language;
import com.alrito.common.criteria.CriteriaFromFilterField;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.implementationrepo.IAPPBookConfigLine;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.list.FilterField;
import com.alrito.common.layout.list.QuestionField;
import com.alrito.common.layout.metadata.DTOAbsParamsMapping;
import com.alrito.common.layout.metadata.FieldTooltipInfo;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.layout.metadata.ReportMetadataContainer;
import com.alrito.common.layout.metadata.ReportQuestionFieldMetadata;
import com.alrito.common.layout.metadata.TooltipMetadata;
import com.alrito.common.layout.metadata.UIPreferences;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.Base64;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.CommonDTOClassCalculator;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.DTOConfirmation;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.common.utils.MobileQrResponse;
import com.alrito.common.utils.ServerNamaRep;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.common.utils.TimePeriodUtilsNormal;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.basic.services.DeliveryUtilityWS;
import com.alrito.contracts.basic.services.LegalEntityWS;
import com.alrito.contracts.basic.services.UserWS;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.CurrentLoginInfo;
import com.alrito.contracts.common.dtos.DTODocumentBook;
import com.alrito.contracts.common.dtos.DTOGeneralAnnouncementInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.requests.ApproveRequest;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.ChangePasswordRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.FindMobileFieldCriteriaReq;
import com.alrito.contracts.common.dtos.requests.GUIRunTooltipReq;
import com.alrito.contracts.common.dtos.requests.ListApprovalsRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.MobileAppErrorLogReq;
import com.alrito.contracts.common.dtos.requests.MobileAppUserSettings;
import com.alrito.contracts.common.dtos.requests.RunMobileHTMLTemplateRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;
import com.alrito.contracts.common.dtos.results.UserInfoResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.GenerateAppApiKeyRequest;
import com.alrito.contracts.common.services.ReportingWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.core.server.DownloadServlet;
import com.alrito.erp.gui.core.server.GCCoreServiceImpl;
import com.alrito.erp.gui.core.server.GCLoginServiceImpl;
import com.alrito.erp.gui.core.server.ServletsUtils;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileApprovalRequest;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileCustomer;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileEntityInfo;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileGeneralAnnouncement;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileBasicSCDocument;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileElectronicStockTaking;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileInvItem;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileItemDimensionsQty;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileLocator;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileSalesDoc;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileSalesDocLine;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileStockTransfer;
import com.alrito.erp.gui.core.shared.validation.ContextFieldsCollector;
import com.alrito.erp.gui.core.shared.validation.ContextFieldsCollector.FromGridAction;
import com.alrito.erp.gui.core.shared.validation.IEditPresenter;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.GUIServerEntityTypesUtilImpl;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.common.approval.DTOCriteriaDefinition;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.basic.contracts.UserMobileIdentifierDocumentWS;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.details.DTOAPPMobileDocOrFileConfig;
import com.alrito.modules.basic.contracts.details.DTOAPPMobileSortConfigLine;
import com.alrito.modules.basic.contracts.details.DTOAppsConfigShopRepLine;
import com.alrito.modules.basic.contracts.details.DTOExtraFieldsFilterLines;
import com.alrito.modules.basic.contracts.details.GeneratedDTOAPPMobileDocOrFileConfig;
import com.alrito.modules.basic.contracts.details.GeneratedDTOExtraFieldsFilterLines;
import com.alrito.modules.basic.contracts.details.GeneratedDTOOnlineReadForSavableTypesInMobile;
import com.alrito.modules.basic.contracts.details.IDTOAllowedFieldsInMobileScreen;
import com.alrito.modules.basic.contracts.entities.DTOAbsFormDoc;
import com.alrito.modules.basic.contracts.entities.DTOUserMobileIdentifierDocument;
import com.alrito.modules.basic.contracts.valueobjects.DTOMobileShopCountryConfig;
import com.alrito.modules.commonbasic.contracts.CriteriaDefinitionWS;
import com.alrito.modules.commonbasic.contracts.CustomerWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.entities.DTOPaymentMethod;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTODLVDeliveryEntry;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.GeneratedDTODLVDeliveryEntry;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryDocument;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpAttendanceHistoryRequest;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpAttendanceSysLine;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOMobileAttendanceSummaryRes;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOSalaryDetailSysEntry;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.MobileItemPriceRequest;
import com.alrito.modules.supplychain.contracts.MobileItemPriceResponse;
import com.alrito.modules.supplychain.contracts.MobileSupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesReturnLine;
import com.alrito.modules.supplychain.contracts.dtos.DTOFindInvItemQtyAndPlacesRequest;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeRequest;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOLocator;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesOrder;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsQty;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemQtyRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReqDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceResDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.enums.SalesPriceReqType;
import com.alrito.modules.supplychain.enums.WMSPalletStatus;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.specialserialization.ReflectionScanningUtil;
import com.alrito.specialserialization.ReflectionUtils;
import com.alrito.specialserialization.ScanningUtils;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.fileupload2.core.DiskFileItem;

/**
 * Only the servlet constructor registers any actions. The no-argument constructor leaves the
 * handler table empty and the servlet unset, so getHandlers then returns an empty map.
 */
public class CommonMobileAppsUtil implements IServiceHandlerUtils, ReflectionScanningUtil {
	/**
	 * Maps each action name sent by the app to its handler. It is filled once in the constructor
	 * and handed out by getHandlers. Two names, fetchCustomerByMobileOrCode and
	 * findByBusinessCode, point at the same method and behave identically.
	 */
	private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();

	/**
	 * Holds one pending verification code per user id. login overwrites any earlier code for that
	 * user, and verifyCode removes the entry after a match, so each code works once. A concurrent
	 * map lets parallel requests read and write it.
	 */
	private final Map<String, String> verificationCodes = new ConcurrentHashMap<>();

	/**
	 * Static registry from backend entity type to a prototype mobile converter, shared by every
	 * instance. It is written only in doSetup. Handlers that miss a type fall back to
	 * MobileFileOrDocReference or MobileSalesDoc, depending on the handler.
	 */
	private static final Map<String, MobileBaseEntity<?>> convertersMap = new HashMap<>();

	/**
	 * Passed to DownloadServlet.processRequest by exportEntityPDF. It stays null when the object
	 * is built with the no-argument constructor.
	 */
	private HttpServlet mobileServlet;

	/**
	 * Caches screen metadata per entity type. fetchMetadata fills it lazily, and nothing in this
	 * class removes entries.
	 */
	private static final Map<String, NaMaMetaData> cachedMetadata = new ConcurrentHashMap<>();

	/**
	 * Registers no handlers and leaves mobileServlet null.
	 */
	public CommonMobileAppsUtil() {
	}

	/**
	 * Keeps the servlet for file downloads and binds every action name. Instance-method references
	 * use this object's state, such as the verification codes and the servlet. Static references
	 * need no instance state.
	 */
	public CommonMobileAppsUtil(HttpServlet servlet) {
		this.mobileServlet = servlet;
		handlers.put("testlogin", this::testLogin);
		handlers.put("runQrIntegrator", this::runQrIntegrator);
		handlers.put("mobileLogin", this::loginWithInfoReturn);
		handlers.put("fetchLogo", this::fetchLegalEntityLogo);
		// The fixed-type list actions pass a backend type directly. listEntity may still replace
		// that type with one from a matching configuration line unless the request carries a
		// mobileFieldId.
		handlers.put("listWarehouses", (req, resp) -> listEntity(req, resp, "Warehouse",
				dto -> new MobileFileOrDocReference((BaseEntityDTO) dto)));
		handlers.put("listLocators",
				(req, resp) -> listEntity(req, resp, "Locator", (dto -> new MobileLocator((DTOLocator) dto))));
		handlers.put("listUOMs",
				(req, resp) -> listEntity(req, resp, "UOM", dto -> new MobileFileOrDocReference((BaseEntityDTO) dto)));
		handlers.put("listNamaEntity", CommonMobileAppsUtil::listNamaEntity);
		handlers.put("listEntities", CommonMobileAppsUtil::listEntities);
		handlers.put("listTop5Notifications", this::listTop5Notifications);
		handlers.put("verifyCode", this::verifyCode);
		handlers.put("fetchDefaultPaymentMethod", this::fetchDefaultPaymentMethod);
		handlers.put("fetchCustomerAllowanceDistance", this::fetchCustomerAllowanceDistance);
		handlers.put("saveNamaEntity", this::saveNamaEntity);
		handlers.put("fetchItemByCode", this::fetchItemByCode);
		handlers.put("fetchStockTakingInvItemByCode", this::fetchStockTakingInvItemByCode);
		handlers.put("fetchInvItemByCodeResult", this::fetchInvItemByCodeResult);
		handlers.put("queryItemDetails", this::queryItemDetails);
		handlers.put("customerDetails", this::customerDetails);
		handlers.put("fetchItemLots", this::fetchItemLots);
		handlers.put("fetchCustomerByMobileOrCode", this::findByBusinessCode);
		handlers.put("findByBusinessCode", this::findByBusinessCode);
		handlers.put("findEntityByBusinessCode", this::findEntityByBusinessCode);
		handlers.put("fetchItemDetails", this::listItemDetails);
		handlers.put("shipmentLocation", this::shipmentLocation);
		handlers.put("syncDraftEntities", this::syncDraftEntities);
		handlers.put("createNew", this::createNew);
		handlers.put("driverOrders", this::driverOrders);
		handlers.put("fetchOrderByShipmentOrPhoneNumber", this::fetchOrderByShipmentOrPhoneNumber);
		handlers.put("createDeviceIdentifierDocument", this::createDeviceIdentifierDocument);
		handlers.put("listItemPrices", CommonMobileAppsUtil::listItemPrices);
		handlers.put("updateLinesPrices", CommonMobileAppsUtil::updateLinesPrices);
		handlers.put("allowedVacationTypes", CommonMobileAppsUtil::allowedVacationTypes);
		handlers.put("empAttendanceHistory", CommonMobileAppsUtil::fetchEmpAttendanceHistory);
		handlers.put("suggestAllowedLocatorsFromAllocationFiles",
				CommonMobileAppsUtil::suggestAllowedLocatorsFromAllocationFiles);
		handlers.put("userReports", CommonMobileAppsUtil::userReports);
		handlers.put("calcReportMetaData", CommonMobileAppsUtil::calcReportMetaData);
		handlers.put("printMobileRecord", CommonMobileAppsUtil::printMobileRecord);
		handlers.put("updateDeviceTokens", this::updateDeviceTokens);
		handlers.put("markNotificationsAsRead", this::markNotificationsAsRead);
		handlers.put("deleteSelectedNotifications", this::deleteSelectedNotifications);
		handlers.put("deleteCurrentUserReadNotifications", this::deleteCurrentUserReadNotifications);
		handlers.put("fetchMatchedEntityTypeFromConfiguration", this::fetchMatchedEntityTypeFromConfiguration);
		handlers.put("exportEntityPDF", this::exportEntityPDF);
		handlers.put("changePassword", this::changePassword);
		handlers.put("updateLinePricesCopiedFromDoc", this::updateLinePricesCopiedFromDoc);
		handlers.put("fetchMobileSettingsPin", this::fetchMobileSettingsPin);
		handlers.put("fetchToolTipForEntityType", this::fetchToolTipForEntityType);
		handlers.put("runToolTipAction", this::runToolTipAction);
		handlers.put("approveOrRejectApprovalEntities", this::approveOrRejectApprovalEntities);
		handlers.put("fetchGeneralAnnouncements", this::fetchGeneralAnnouncements);
		handlers.put("fetchMobileAttendanceDashboard", CommonMobileAppsUtil::fetchMobileAttendanceDashboard);
		handlers.put("fetchEmployeeSalaryDocuments", CommonMobileAppsUtil::fetchEmployeeSalaryDocuments);
		handlers.put("fetchSalaryDetails", CommonMobileAppsUtil::fetchSalaryDetails);
		handlers.put("fetchDriverDeliveryStatusSummary", CommonMobileAppsUtil::fetchDriverDeliveryStatusSummary);
	}

	/**
	 * Forwards the scanned QR text to the integrator without createRequest, so no credentials are
	 * attached. On a service fault, the Arabic text of each leaf error is joined with newlines
	 * into a MobileQrResponse failure. Either way the app receives JSON rather than an error
	 * status.
	 */
	private void runQrIntegrator(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String qrText = req.getParameter("qrText");
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		try {
			NamaJSON.write(resp, ws.executeMobileQRIntegrator(new SendRequest<>(qrText)).getData());
		} catch (NaMaServiceExcepption e) {
			List<NaMaError> errors = NaMaError.createErrorsForLeafResults(e.getFaultInfo());
			MobileQrResponse response = MobileQrResponse
					.failure(errors.stream().map(NaMaError::getMessage).map(NaMaText::getArabicText)
							.collect(Collectors.joining("\n")));
			NamaJSON.write(resp, response);
		}
	}

	/**
	 * Builds a throw-away DTO from the app's entity and asks the server for the customer's payment
	 * method. The entity JSON is read into the registered converter class and copied onto a DTO
	 * from createNew. That DTO is flattened and sent to calcMobileCustomerPaymentMethod. Nothing
	 * is saved.
	 */
	private <T extends BaseEntityDTO, Ref> void fetchDefaultPaymentMethod(HttpServletRequest req,
			HttpServletResponse resp) throws IOException {
		DTOAPPMobileDocOrFileConfig config = findMatchedConfigLine(req, resp);
		String entityType = req.getParameter("entityType");
		String employeeId = req.getParameter("employeeId");
		// A matched configuration line decides the backend type. The raw entityType parameter is
		// used only when no line matches.
		String importedEntityType = config != null ? config.getEntityType() : entityType;
		// Uses the runtime class of the prototype so that NamaJSON deserialises into the concrete
		// mobile class. MobileFileOrDocReference is the fallback when the type has no converter.
		@SuppressWarnings("unchecked")
		Class<? extends MobileBaseEntity<T>> type = (Class<? extends MobileBaseEntity<T>>) ObjectChecker.getFirstNotEmptyObj(convertersMap.get(importedEntityType),new MobileFileOrDocReference())
				.getClass();

		MobileBaseEntity<T> entity = NamaJSON.read(ObjectChecker.toStringOrEmpty(req.getParameter("entity")), type);
		EntityService<T, Ref> ws = ServiceUtility.getServiceClient(importedEntityType);
		T dto = ws.createNew(createRequest(req, resp, new CreateNewRequest(importedEntityType)))
				.getData();
		entity.copyTo(dto);
		entity.setEmployeeId(employeeId);
		BasicUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		SendRequest<FlatObject> request = createRequest(req, resp,
				new SendRequest<>(FlatObjectUtilies.createFlatObject(dto)));
		DTOPaymentMethod paymentMethod = utilityWS.calcMobileCustomerPaymentMethod(request).getData();
		NamaJSON.write(req, resp, paymentMethod);
	}

	/**
	 * Reprices one sales-return line that the app copied from an earlier document. The line is
	 * priced against the source document given by fromDocEntityType and fromDocId, run through the
	 * same pricing and tax steps as a normal line, and returned as a mobile line under "salesLine"
	 * with success true.
	 */
	private void updateLinePricesCopiedFromDoc(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		HashMap<String, Object> response = new HashMap<>();
		MobileSalesDocLine mobileSalesLine = NamaJSON.read(ObjectChecker.toStringOrEmpty(req.getParameter("salesLine")),
				MobileSalesDocLine.class);
		// When the payload yields no line, the handler writes a failure map with an error message
		// instead of throwing.
		if (mobileSalesLine == null) {
			response.put("success", false);
			response.put("errorMessage", "Sales return line are required");
			NamaJSON.write(resp, response);
			return;
		}

		DTOSalesReturnLine dtoSalesReturnLine = new DTOSalesReturnLine();
		mobileSalesLine.copyToDTOLine(dtoSalesReturnLine);
		DTOItemSalesPriceReq priceData = createItemSalesPriceReq(req, dtoSalesReturnLine);
		SendRequest<DTOItemSalesPriceReq> priceRequest = createRequest(req, resp, new SendRequest<>());
		priceRequest.setData(priceData);
		SupplyChainUtilityWS scWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		DTOItemSalesPriceRes priceResponse = scWS.getItemSalesPrice(priceRequest).getData();

		// The context names the SalesReturn type and the line item field. The pricing post-actions
		// then treat the call as if the item on a line had just been chosen.
		ActionContext context = ActionContext.create("SalesReturn", req.getParameter("userId"), false);
		context.setFieldId("details.item.item");
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData customer = EntityReferenceData.id("Customer", req.getParameter("customerId"));

		// A matching configuration line is required here, because its term decides the tax plan
		// used in both pricing steps.
		DTOAPPMobileDocOrFileConfig config = findMatchedConfigLine(req, resp);

		EntityReferenceData taxPlan = TaxConfigUtil.findTaxPlan(config.getTerm());

		List<DTOSalesLine> linesList = new ArrayList<>();
		linesList.add(dtoSalesReturnLine);
		// The first step applies the price response to the line. The second recomputes line
		// amounts in the money object. The money object and the values list are scratch outputs
		// and are not returned.
		linesList = SalesOrderInvoicePostActions.updateLinesFromSalesPriceResponse(customer, priceResponse, linesList,
				new ArrayList<>(), values, SalesPriceReqType.All, true, money, context, taxPlan, false);

		DTOMoneyUtils.applyLinePricesInMoney(customer, values, linesList, new ArrayList<>(), money, true, true, true,
				context, taxPlan);

		// The list holds the single line that went in, so its first element is the repriced return
		// line.
		DTOSalesReturnLine updatedLine = (DTOSalesReturnLine) linesList.getFirst();
		MobileSalesDocLine mobileLine = new MobileSalesDocLine(updatedLine);
		response.put("success", true);
		response.put("salesLine", mobileLine);
		NamaJSON.write(resp, response);
	}

	/**
	 * Wraps one detail in a price request tied to the customer, the employee and the source
	 * document. copyDimensionsFromContext and recalcTaxPercentages are switched on, as they are in
	 * listItemPrices.
	 */
	private static DTOItemSalesPriceReq createItemSalesPriceReq(HttpServletRequest req,
			DTOSalesReturnLine dtoSalesReturnLine) {
		List<DTOItemSalesPriceReqDetail> priceDetails = new ArrayList<>();
		priceDetails.add(createItemSalesPriceReqDetail(dtoSalesReturnLine));
		DTOItemSalesPriceReq priceData = new DTOItemSalesPriceReq();
		priceData.setDetails(priceDetails);
		priceData.setCopyDimensionsFromContext(true);
		priceData.setRecalcTaxPercentages(true);
		priceData.setCustomer(EntityReferenceData.id("Customer", req.getParameter("customerId")));
		priceData.setEmployee(new EntityReferenceData("Employee", req.getParameter("employeeId")));
		priceData.setFromDoc(
				new EntityReferenceData(req.getParameter("fromDocEntityType"), req.getParameter("fromDocId")));
		return priceData;
	}

	/**
	 * The detail id is the item id, so the price response can be matched back to the line. The
	 * line must already carry an item and a prime quantity with a unit. Otherwise the getter chain
	 * fails.
	 */
	private static DTOItemSalesPriceReqDetail createItemSalesPriceReqDetail(DTOSalesReturnLine dtoSalesReturnLine) {
		DTOItemSalesPriceReqDetail priceReqDetailLine = new DTOItemSalesPriceReqDetail();
		priceReqDetailLine.setId(dtoSalesReturnLine.getItem().getItem().getId());
		priceReqDetailLine.setItem(dtoSalesReturnLine.getItem().getItem());
		priceReqDetailLine.setUom(dtoSalesReturnLine.getQuantity().getQuantity().getPrimeQty().getUom());
		priceReqDetailLine.setQty(dtoSalesReturnLine.getQuantity().getQuantity().getPrimeQty().getValue());
		priceReqDetailLine.setSpecificDimensions(dtoSalesReturnLine.getSpecificDimensions());
		return priceReqDetailLine;
	}

	/**
	 * Deletes the notification ids sent as a JSON array. An absent or empty array writes a failure
	 * message without calling the service. Otherwise success mirrors the service response.
	 */
	private void deleteSelectedNotifications(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		Map<String, Object> response = new HashMap<>();
		SendListRequest<String> request = createRequest(req, resp, new SendListRequest<>());
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		List<String> notificationsIds = (List<String>) NamaJSON
				.read(ObjectChecker.toStringOrEmpty(req.getParameter("notificationsIds")), List.class);
		if (ObjectChecker.isEmptyOrNull(notificationsIds)) {
			response.put("success", false);
			response.put("message", "No notifications selected");
			NamaJSON.write(resp, response);
			return;
		}
		request.setData(notificationsIds);
		ServiceResponse deletedResponse = ws.deleteSelectedNotifications(request);
		response.put("success", deletedResponse.succeded());
		NamaJSON.write(resp, response);

	}

	/**
	 * Needs no ids. The service works from the user identified by the credentials that
	 * createRequest stamps on the request.
	 */
	private void deleteCurrentUserReadNotifications(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ServiceResponse deletedResponse = ws
				.deleteCurrentUserReadNotifications(createRequest(req, resp, new SendListRequest<>()));
		Map<String, Object> response = new HashMap<>();
		response.put("success", deletedResponse.succeded());
		NamaJSON.write(resp, response);
	}

	/**
	 * Returns the configured allowance distance for customer invoices, or zero when it is not set.
	 */
	private void fetchCustomerAllowanceDistance(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		NamaJSON.write(resp, ObjectChecker.toZeroIfNull(config.getAllowanceDistanceForCustomerInvoice()));
	}

	/**
	 * Re-reads each id the app holds and returns mobile copies of those entities already committed
	 * on the server. The app can use the answer to tell which of its local entities have been
	 * committed.
	 */
	private <T extends BaseEntityDTO, Ref> void syncDraftEntities(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		DTOAPPMobileDocOrFileConfig config = findMatchedConfigLine(req, resp);
		String entityType = config != null ? config.getEntityType() : req.getParameter("entityType");

		List<String> ids = NamaJSON.read(ObjectChecker.toStringOrEmpty(req.getParameter("ids")), List.class);
		// Uses the registered converter for the backend type, with MobileSalesDoc as the fallback.
		MobileBaseEntity<?> converter = convertersMap.get(entityType);

		if (converter == null) {
			converter = new MobileSalesDoc<>(null);
		}

		EntityService<T, Ref> ws = ServiceUtility.getServiceClient(entityType);
		List<MobileBaseEntity> entities = new ArrayList<>();
		for (String id : ids) {
			try {
				FindByIDRequest request = createRequest(req, resp, new FindByIDRequest(entityType, id));
				GetResult<T> result = ws.findByID(request);
				T entity = result.getData();
				// Drafts are skipped, so only committed entities come back.
				if (entity.isCommitedBefore()) {
					entities.add(converter.createMobileDocFromDTO(entity));
				}
			} catch (NaMaServiceExcepption excepption) {
			}
		}
		NamaJSON.write(resp, entities);
	}

	/**
	 * Returns a new blank entity in mobile form, with the server defaults that createNew fills.
	 * The backend type comes from the first configuration line that matches the deviceCode and
	 * entityType parameters. Without a match, the parameter itself is used.
	 */
	private <T extends BaseEntityDTO, Ref> void createNew(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		String deviceCode = req.getParameter("deviceCode");
		String mobileEntityType = req.getParameter("entityType");
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		// Matches on the entityType parameter. findMatchedConfigLine reads mobileEntityType
		// instead.
		DTOAPPMobileDocOrFileConfig configLine = config.getDocOrFileConfigList().stream()
				.filter(l -> l.matched(deviceCode, mobileEntityType)).findFirst().orElse(null);

		findMatchedConfigLine(req, resp);
		String entityType = configLine != null ? configLine.getEntityType() : req.getParameter("entityType");

		EntityService<T, Ref> ws = ServiceUtility.getServiceClient(entityType);
		CreateNewRequest request = createRequest(req, resp, new CreateNewRequest(entityType));
		T dto = ws.createNew(request).getData();
		// Types without a registered converter are rendered through MobileSalesDoc.
		MobileBaseEntity<?> converter = convertersMap.get(entityType);
		if (converter == null) {
			converter = new MobileSalesDoc<>(null);
		}
		NamaJSON.write(req, resp, converter.createMobileDocFromDTO(dto));
	}

	/**
	 * Tells the app which backend type its screen maps to. It writes JSON null when no
	 * configuration line matches.
	 */
	private void fetchMatchedEntityTypeFromConfiguration(HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws IOException {
		DTOAPPMobileDocOrFileConfig config = findMatchedConfigLine(httpServletRequest, httpServletResponse);
		NamaJSON.write(httpServletResponse, config != null ? config.getEntityType() : null);
	}

	/**
	 * Fetches the stored location of a shipment as text, and MobDeliveryAppUtil turns that text
	 * into a LatLng point for the map.
	 */
	private void shipmentLocation(HttpServletRequest req, HttpServletResponse res) throws IOException {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		GetResult<String> location = ws.fetchShipmentLocation(new SendRequest<>(req.getParameter("shipment")));
		LatLng point = MobDeliveryAppUtil.createLatLngPoint(location.getData());
		NamaJSON.write(res, point);
	}

	/**
	 * Lists the driver's planned delivery entries grouped by phone number. Entries sharing a phone
	 * number land in the same list.
	 */
	private void driverOrders(HttpServletRequest req, HttpServletResponse res) throws IOException {
		DeliveryUtilityWS ws = ServiceUtility.getUtilityServiceClient(DeliveryUtilityWS.class);
		ListResult<DTODLVDeliveryEntry> orders = ws
				.fetchPlannedDeliveryEntriesForDriver(new SendRequest<>(req.getParameter("employeeId")));
		Map<String, List<DTODLVDeliveryEntry>> result = CollectionsUtility.mapList(orders.getList(),
				GeneratedDTODLVDeliveryEntry::getPhoneNumber);
		NamaJSON.write(res, result);
	}

	/**
	 * Looks up delivery entries whose shipment or phone number matches the single "criteria"
	 * parameter, and returns them as a flat list.
	 */
	private void fetchOrderByShipmentOrPhoneNumber(HttpServletRequest req, HttpServletResponse res) throws IOException {
		DeliveryUtilityWS ws = ServiceUtility.getUtilityServiceClient(DeliveryUtilityWS.class);
		ListResult<DTODLVDeliveryEntry> orders = ws
				.fetchDeliveryEntriesByShipmentOrPhoneNumber(new SendRequest<>(req.getParameter("criteria")));
		NamaJSON.write(res, orders.getList());
	}

	/**
	 * Returns the item's quantities per dimension and place. Warehouse and locator narrow the
	 * search, and MobileItemDimensionsQty reshapes the rows for the app.
	 */
	private void listItemDetails(HttpServletRequest req, HttpServletResponse res) throws IOException {
		MobileSupplyChainUtilityWS scWS = ServiceUtility.getUtilityServiceClient(MobileSupplyChainUtilityWS.class);
		DTOFindInvItemQtyAndPlacesRequest request = new DTOFindInvItemQtyAndPlacesRequest();
		request.setInvItemId(req.getParameter("itemId"));
		request.setWarehouseId(req.getParameter("warehouseId"));
		request.setLocatorId(req.getParameter("locatorId"));
		ListResult<DTOItemDimensionsQty> listResult = scWS
				.findInvItemQtyAndPlaces(new SendRequest<DTOFindInvItemQtyAndPlacesRequest>(request));
		List<MobileItemDimensionsQty> finalForm = MobileItemDimensionsQty.createFrom(listResult.getList());
		NamaJSON.write(res, finalForm);
	}

	/**
	 * Returns the reports configured for mobile as simple maps of titles, id, URL prefix and
	 * extension.
	 */
	private static void userReports(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOAPPSConfiguration appsConfig = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		NamaJSON.write(req, resp, convertReportLinesInfoToListOfMap(appsConfig.getMobileReportLines()));
	}

	/**
	 * Describes a report's question fields as parameters the app can render. Each parameter gets
	 * its type, required flag, list flag, Arabic and English titles, allowed values and referenced
	 * type. A default value is added when one is configured.
	 */
	private static void calcReportMetaData(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String reportId = req.getParameter("reportId");
		ReportingWS ws = ServiceUtility.getUtilityServiceClient(ReportingWS.class);
		ReportMetadataContainer reportMetadata = ws
				.getReportMetadata(new ByIdRequest<>("ReportDefinition", reportId)).getData();
		List<MobileReportParameter> parameters = new ArrayList<>();
		for (QuestionField questionField : reportMetadata.getMetadata().getQuestionFields()) {

			ReportQuestionFieldMetadata questionMetata = reportMetadata.getMetadata()
					.getReportQuestionFieldMetadata(questionField.getId());
			MobileReportParameter parameter = new MobileReportParameter();
			// A default is parsed only when the field has report metadata with a non-empty
			// default. The parser is told the field type, and
			// TimePeriodUtilsNormal::addTimePeriodToDate is supplied for resolving time periods.
			if (questionMetata != null  && ObjectChecker.isNotEmptyOrNull(questionMetata.getDefaultValue())) {
				parameter.setDefaultValue(FieldTypesUtils.parseString(questionMetata.getDefaultValue(), questionField.getFieldType(),
						TimePeriodUtilsNormal::addTimePeriodToDate));
			}
			parameter.setDefaultCriteria(questionField.getCriteriaExpression());
			parameter.setRequired(questionField.isRequired());
			parameter.setArabicTitle(TranslationUtil.translateTitledId(questionField, null, Language.Arabic));
			parameter.setEnglishTitle(TranslationUtil.translateTitledId(questionField, null, Language.English));
			parameter.setId(questionField.getId());
			parameter.setList(ObjectChecker.isTrue(questionField.getList()));
			parameter.setType(questionField.getMetaData().getFieldType().name());
			// Allowed values are copied only when the field defines them, so a free field sends
			// none.
			if (questionField.getAllowedValues() != null) {
				parameter.setAllowedValues(questionField.getAllowedValues().stream()
						.map(MobileReportParameterAllowedValue::new).collect(Collectors.toList()));
			}
			parameter.setReferenceType(questionField.getMetaData().getReferencedEntityType());

			parameters.add(parameter);
		}
		NamaJSON.write(resp, parameters);
	}

	/**
	 * Reprices a whole sales document. A fresh sales order is created on the server, the mobile
	 * document is copied onto it, and the term is taken from the matched configuration line. The
	 * server updates the prices, and the result is copied back into the mobile object that is
	 * returned.
	 */
	private static void updateLinesPrices(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOAPPMobileDocOrFileConfig config = findMatchedConfigLine(req, resp);
		MobileSalesDoc entity = NamaJSON.read(ObjectChecker.toStringOrEmpty(req.getParameter("entity")),
				MobileSalesDoc.class);
		ServiceRequest request = createRequest(req, resp, new ServiceRequest());
		MobileSupplyChainUtilityWS scWS = ServiceUtility.getUtilityServiceClient(MobileSupplyChainUtilityWS.class);
		DTOSalesOrder dto = scWS.createNewSalesOrder(request).getData();
		entity.copyTo(dto);
		// Requires a matching configuration line, because its term is read without a null check.
		dto.setTerm(config.getTerm());
		DTOSalesOrder dtoSalesOrderResp = scWS.updateSalesDocumentPrices(new SendRequest<>(dto)).getData();
		entity.copyFrom(dtoSalesOrderResp);
		NamaJSON.write(resp, entity);
	}

	/**
	 * Prices one item for the app without saving anything. A single-line price request is built
	 * from the item, unit, quantity, lot, size and color. Every returned detail becomes a sales
	 * line of the detail class for entityType, and the lines run through the same two pricing
	 * steps as real documents. The handler writes the line prices and the first detail's free
	 * items.
	 */
	private static void listItemPrices(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		SendRequest<DTOItemSalesPriceReq> request = createRequest(req, resp, new SendRequest<>());
		DTOItemSalesPriceReq data = new DTOItemSalesPriceReq();
		List<DTOItemSalesPriceReqDetail> details = new ArrayList<>();
		DTOItemSalesPriceReqDetail line = new DTOItemSalesPriceReqDetail();
		details.add(line);
		String itemId = req.getParameter("itemId");
		line.setId(itemId);
		line.setItem(EntityReferenceData.id("InvItem", itemId));
		line.setUom(EntityReferenceData.id("UOM", req.getParameter("unitId")));
		line.setQty(ObjectChecker.tryParseDecimal(req.getParameter("quantity")));
		// A fresh detail has no specific dimensions yet, so a holder is created before the lot,
		// size and color are set.
		if (line.getSpecificDimensions() == null) {
			line.setSpecificDimensions(new DTOItemSpecificDimensions());
		}
		line.getSpecificDimensions().setLotId(req.getParameter("lotId"));
		String size = req.getParameter("size");
		String color = req.getParameter("color");
		// Empty size and color are sent as null rather than as empty text.
		line.getSpecificDimensions().setSize(ObjectChecker.isEmptyOrNull(size) ? null : size);
		line.getSpecificDimensions().setColor(ObjectChecker.isEmptyOrNull(color) ? null : color);
		data.setDetails(details);
		data.setCopyDimensionsFromContext(true);
		data.setRecalcTaxPercentages(true);
		data.setCustomer(EntityReferenceData.id("Customer", req.getParameter("customer")));
		data.setEmployee(EntityReferenceData.id("Employee", req.getParameter("employeeId")));
		request.setData(data);
		SupplyChainUtilityWS scWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		DTOItemSalesPriceRes response = scWS.getItemSalesPrice(request).getData();
		List<DTOSalesLine> list = new ArrayList<>();
		for (DTOItemSalesPriceResDetail detail : response.getDetails()) {
			// The line class depends on the document type. For example, the details class
			// calculated for a sales order rather than a generic line.
			DTOSalesLine salesLine = (DTOSalesLine) ObjectCreatorUtil.creator(
					CommonDTOClassCalculator.calcDetailsClass(req.getParameter("entityType"), "details")).create();
			DTOInvoiceLineMoney lineMoney = new DTOInvoiceLineMoney();
			// updateNulls is called first, because the tax getters below are dereferenced
			// directly.
			lineMoney.updateNulls();
			// Each tax gets the response percent both as its maximum normal percent and as its
			// applied percent.
			lineMoney.getTax1().setMaxNormalPercent(detail.getTax1Percent());
			lineMoney.getTax2().setMaxNormalPercent(detail.getTax2Percent());
			lineMoney.getTax3().setMaxNormalPercent(detail.getTax3Percent());
			lineMoney.getTax4().setMaxNormalPercent(detail.getTax4Percent());
			lineMoney.getTax1().setPercentage(detail.getTax1Percent());
			lineMoney.getTax2().setPercentage(detail.getTax2Percent());
			lineMoney.getTax3().setPercentage(detail.getTax3Percent());
			lineMoney.getTax4().setPercentage(detail.getTax4Percent());
			lineMoney.setPrice(detail.getPrice());
			lineMoney.setCustom(detail.getCustomPrice());
			lineMoney.setUnitPrice(detail.getDefaultPrice());
			// Every line takes the requested quantity and the request's dimensions. Only price
			// data differs per detail.
			salesLine.updatePrimaryQty(line.getQty());
			salesLine.setPrice(lineMoney);
			salesLine.setSpecificDimensions(line.getSpecificDimensions());
			EntityReferenceData id = EntityReferenceData.id("InvItem", itemId);
			salesLine.setItem(DTOInvItemRef.fromItem(id));
			salesLine.setId(detail.getId());
			list.add(salesLine);
		}
		ActionContext context = ActionContext.create(req.getParameter("entityType"), req.getParameter("userId"),
				false);
		context.setFieldId("details.item.item");
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		ListOfGenericValues values = new ListOfGenericValues();
		DTOAPPMobileDocOrFileConfig config = findMatchedConfigLine(req, resp);
		EntityReferenceData customer = EntityReferenceData.id("Customer", req.getParameter("customer"));
		// The first step applies the response to the lines. The second recomputes the money on
		// each line. Both use the tax plan of the configured term, so a matching configuration
		// line is required.
		list = SalesOrderInvoicePostActions.updateLinesFromSalesPriceResponse(customer, response, list,
				new ArrayList<>(), values, SalesPriceReqType.All, true, money, context,
				TaxConfigUtil.findTaxPlan(config.getTerm()), false);
		DTOMoneyUtils.applyLinePricesInMoney(customer, values, list, new ArrayList<>(), money, true, true, true,
				context, TaxConfigUtil.findTaxPlan(config.getTerm()));
		// The prices are returned in the same order as the lines.
		List<DTOInvoiceLineMoney> price = new ArrayList<>();
		for (DTOSalesLine detail : list) {
			price.add(detail.getPrice());
		}
		Map<String, Object> result = new HashMap<>();
		result.put("prices", price);
		// Free items are read only from the first response detail, and the key is left out when
		// there are no details.
		if (ObjectChecker.isNotEmptyOrNull(response.getDetails())) {
			result.put("freeLines", response.getDetails().get(0).getFreeItems());
		}
		NamaJSON.write(resp, result);
	}

	/**
	 * Returns the vacation type ids the employee may request. A missing employeeId ends the
	 * request with nothing written.
	 */
	private static void allowedVacationTypes(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String employeeId = req.getParameter("employeeId");
		if (ObjectChecker.isEmptyOrNull(employeeId)) {
			return;
		}
		HRUtilityWS hrWS = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		List<String> allowedVacationTypeIds = hrWS
				.findEmployeeVacationTypesForMobileApp(new SendRequest<String>(employeeId)).getList();
		NamaJSON.write(resp, allowedVacationTypeIds);
	}

	/**
	 * Returns the employee's attendance lines for the period and page described by
	 * dtoEmpAttendanceHistoryRequest. It writes nothing when that builder returns null.
	 */
	private static void fetchEmpAttendanceHistory(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		DTOEmpAttendanceHistoryRequest data = dtoEmpAttendanceHistoryRequest(req);
		if (data == null)
			return;

		SendRequest<DTOEmpAttendanceHistoryRequest> request = createRequest(req, resp, new SendRequest<>(data));
		HRUtilityWS hrWS = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");

		List<DTOEmpAttendanceSysLine> lines = hrWS.fetchEmpAttendanceHistory(request).getList();

		NamaJSON.write(resp, lines);
	}

	/**
	 * Shared by the attendance and salary handlers. It returns null when employeeId is missing.
	 * Otherwise it fills the dates, page and page size, plus any criteria JSON from the request.
	 */
	private static DTOEmpAttendanceHistoryRequest dtoEmpAttendanceHistoryRequest(HttpServletRequest req)
			throws IOException {
		String employeeId = req.getParameter("employeeId");
		if (ObjectChecker.isEmptyOrNull(employeeId)) {
			return null;
		}

		DTOEmpAttendanceHistoryRequest data = new DTOEmpAttendanceHistoryRequest();
		data.setEmployeeId(employeeId);
		// Dates use the yyyyMMddHHmmss layout of parseToDate. An absent date becomes null.
		data.setFromDate(parseToDate(req.getParameter("fromDate")));
		data.setToDate(parseToDate(req.getParameter("toDate")));
		// Page and page size fall back to zero when they are absent.
		data.setPage(ObjectChecker.toZeroIfNull(ObjectChecker.tryParseInt(req.getParameter("page"))));
		data.setPageSize(ObjectChecker.toZeroIfNull(ObjectChecker.tryParseInt(req.getParameter("pageSize"))));

		// No shop configuration is passed, so only the user and pass parameters count. The
		// configuration argument is also null, so the pending-delivery driver rule is never
		// applied here.
		UserNameAndPass credentials = fetchLoginCredentials(req, null);
		DTOCriteria criteria = new DTOCriteria();
		applyCriteriaFromRequestIfNeeded(req, null, credentials, criteria);
		data.setCriteria(criteria);
		return data;
	}

	/**
	 * Same request as the attendance history, but it returns dashboard summary rows.
	 */
	private static void fetchMobileAttendanceDashboard(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		DTOEmpAttendanceHistoryRequest data = dtoEmpAttendanceHistoryRequest(req);
		if (data == null)
			return;

		SendRequest<DTOEmpAttendanceHistoryRequest> request = createRequest(req, resp, new SendRequest<>(data));
		HRUtilityWS hrWS = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");

		List<DTOMobileAttendanceSummaryRes> summaryItems = hrWS.fetchMobileAttendanceDashboard(request).getList();

		NamaJSON.write(req, resp, summaryItems);
	}

	/**
	 * Reuses the attendance request builder to list the employee's salary documents.
	 */
	private static void fetchEmployeeSalaryDocuments(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		DTOEmpAttendanceHistoryRequest data = dtoEmpAttendanceHistoryRequest(req);
		SendRequest<DTOEmpAttendanceHistoryRequest> request = createRequest(req, resp, new SendRequest<>(data));
		HRUtilityWS hrWS = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");

		List<DTOSalaryDocument> documents = hrWS.fetchEmployeeSalaryDocuments(request).getList();
		NamaJSON.write(resp, documents);
	}

	/**
	 * Returns the salary detail entries of one salary document, whose id is sent as salaryDocId.
	 */
	private static void fetchSalaryDetails(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		SendRequest<String> request = createRequest(req, resp, new SendRequest<>(req.getParameter("salaryDocId")));
		HRUtilityWS hrWS = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");

		List<DTOSalaryDetailSysEntry> details = hrWS.fetchSalaryDetails(request).getList();
		NamaJSON.write(resp, details);
	}

	/**
	 * Suggests locators that can hold the quantity, based on allocation files, with remaining
	 * locator capacity calculated. Without itemId nothing is written. A qty that is missing or not
	 * a decimal makes the BigDecimal constructor throw.
	 */
	private static void suggestAllowedLocatorsFromAllocationFiles(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		if (ObjectChecker.isEmptyOrNull(req.getParameter("itemId"))) {
			return;
		}
		DTOItemQtyRequest request = new DTOItemQtyRequest();
		request.setItem(EntityReferenceData.id("InvItem", req.getParameter("itemId")));
		request.setWarehouse(EntityReferenceData.id("Warehouse", req.getParameter("warehouseId")));
		request.setQtyValue(new BigDecimal(req.getParameter("qty")));
		request.setCalcLocatorRemainingCapacity(true);
		SupplyChainUtilityWS scWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		NamaJSON.write(resp,
				scWS.suggestItemsLocationsFromAllocationFiles(new SendRequest<>(request)).getList());
	}

	/**
	 * Builds credentials from multipart form items instead of query parameters. user becomes the
	 * login id, pass is hashed, and userId is copied. A missing item leaves that field unset.
	 */
	public static CreateNewRequest createRequestFromMultiPartReq(List<DiskFileItem> items) {
		CreateNewRequest request = new CreateNewRequest();
		ServletsUtils.findItem(items, "user", user -> request.setLoginId(user.getString()));
		ServletsUtils.findItem(items, "pass", pass -> request.setPasswordHash(ServerStringUtils.hash(pass.getString())));
		ServletsUtils.findItem(items, "userId", userId -> request.setUserId(userId.getString()));
		return request;
	}

	@Override
	public Map<String, IntegratorServiceHandler> getHandlers() {
		return handlers;
	}

	/**
	 * Writes SUCCESS only when login returns. A failed login leaves through the exception.
	 */
	private void testLogin(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		login(req);
		resp.getWriter().write("SUCCESS");
	}

	/**
	 * Creates the verification code before logging in and passes it to the login service. After
	 * success the code is stored under the returned user id, which is where verifyCode later looks
	 * for it. A later login by the same user replaces the pending code.
	 */
	private CurrentLoginInfo login(HttpServletRequest req) {
		String code = createVerificationCode();
		CurrentLoginInfo login = GCLoginServiceImpl.login(req.getParameter("user"), req.getParameter("pass"), false,
				code, true, req, null, null);
		verificationCodes.put(login.getUserInfo().getId(), code);
		return login;
	}

	/**
	 * Writes true only when the service answers TRUE. A null answer is written as false.
	 */
	private void changePassword(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		CoreUtilitiesWS userWS = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
		String userId = req.getParameter("userId");
		String newPassword = req.getParameter("newPassword");
		String confirmNewPassword = req.getParameter("confirmNewPassword");
		ChangePasswordRequest request = createRequest(req, resp,
				new ChangePasswordRequest(userId, newPassword, confirmNewPassword, true));
		GetResult<Boolean> booleanGetResult = userWS.changePassword(request);
		NamaJSON.write(resp, ObjectChecker.isTrue(booleanGetResult.getData()));
	}

	/**
	 * Writes the configured settings PIN, or false when none is set. The JSON type therefore
	 * differs between the two cases.
	 */
	private void fetchMobileSettingsPin(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		String mobileSettingPin = config.getMobileSettingsPin();
		if (ObjectChecker.isEmptyOrNull(mobileSettingPin)) {
			NamaJSON.write(req, resp, false);
			return;
		}
		NamaJSON.write(req, resp, mobileSettingPin);
	}

	/**
	 * Logs the user in and returns everything the app needs to start. That covers the public legal
	 * entity, loaded modules, app bar, per-entity options drawn from configuration lines, custom
	 * screen fields, a new API key, user settings, translation overrides and a long list of
	 * configuration switches copied one by one.
	 */
	private void loginWithInfoReturn(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		MobileUserInfo info = new MobileUserInfo(login(req));
		LegalEntityWS ws = ServiceUtility.getServiceClient(LegalEntityWS.class);
		ByCodeRequest request = createRequest(req, resp, new ByCodeRequest());
		// The legal entity with business code PUBLIC is looked up. Its id is sent only when it
		// exists.
		request.setCode("PUBLIC");
		EntityReferenceData data = ws.findRefByBusinessCode(request).getData();
		if (data != null) {
			info.setPublicLegalEntityId(data.getId());
		}
		CoreWS coreWS = ServiceUtility.getUtilityServiceClient(CoreWS.class);
		info.setLoadedModules(coreWS.getModules(createRequest(req, resp, new ServiceRequest())).getList());
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		info.setProtectSettingsByPin(ObjectChecker.isNotEmptyOrNull(config.getMobileSettingsPin()));
		// The maximum checkout hours come from configuration, with 24 as the fallback value.
		info.setMaxCheckoutAllowedHours(ObjectChecker.getFirstNotEmptyOrZero(
				config.getNumberOfHoursAllowedBeforePreventingCheckOut(),
				24));
		// Only the configured app bar items that are not empty are kept, in slot order 1 to 4.
		List<String> list = CollectionsUtility.listOfNotEmptyObjects(config.getAppBarItem1(), config.getAppBarItem2(),
				config.getAppBarItem3(), config.getAppBarItem4());
		info.setMobileAppBarItems(list);
		// Collecting through a set removes duplicate mobile types, so the order of this list is
		// not defined.
		info.setOfflineEntities(new ArrayList<>(config.getDocOrFileConfigList().stream()
				.filter(l -> ObjectChecker.isTrue(l.getAllowSaveOffline()))
				.map(GeneratedDTOAPPMobileDocOrFileConfig::getMobileEntityType).collect(Collectors.toSet())));
		info.setPrintRecordsAsReport(new ArrayList<>(config.getDocOrFileConfigList().stream()
				.filter(l -> ObjectChecker.isTrue(l.getPrintRecordAsReport()))
				.map(GeneratedDTOAPPMobileDocOrFileConfig::getMobileEntityType).collect(Collectors.toSet())));
		// Entity info must exist before the other fields are filled. The two screen-field calls
		// share one map, so a field set by the allowed-fields lines is not replaced by a
		// text-field line for the same entity and field.
		updateEntitiesInfo(info, config);
		updateCustomMobileScreenFields(info, config.getAllowedFieldsInMobileScreens());
		updateCustomMobileScreenFields(info, config.getAllowedValuesForTextFields());
		updateAutoSaveEntitiesAsDraft(info, config.getDocOrFileConfigList());
		info.setDeliveryFromDocType(config.getDeliveryDocFromType());
		info.setStockTakingItemCodePattern(config.getItemRegEx());
		info.setStockTakingItemCodePatternErrorMessage(config.getItemRegExErrorMSG());
		info.setDoNotShowDocsSentToNama(config.getDoNotShowDocsSentToNama());
		info.setPreventEditingItemColorAndSizeInElectronicTaking(
				config.getPreventEditingItemColorAndSizeInElectronicTaking());
		info.setPreventChangeItemUnitInStockTakingWhenUsingBarcode(config.getPreventChangeItemUnitInStockTakingWhenUsingBarcode());
		info.setAllowEditFreeLines(config.getAllowEditFreeLines());
		info.setCopyScheduleLinesWithFromDocToReceiptDoc(config.getCopyScheduleLinesWithFromDocToReceiptDoc());
		info.setPrintDocumentsOnSave(config.getPrintDocumentsOnSave());
		info.setReviewPrintingFormBeforePrintingDocument(config.getReviewPrintingFormBeforePrintingDocument());
		info.setDoNotIncrementQtyWithHeaderItem(config.getDoNotIncrementQtyWithHeaderItem());
		info.setCustomSalesReturnLines(config.getCustomSalesReturnLines());
		info.setShowLotIdAndExpireDateInMobileAppLines(config.getShowLotIdAndExpireDateInMobileAppLines());
		info.setTermsAndConditionsArabic(config.getTermsAndConditionsArabic());
		info.setTermsAndConditionsEnglish(config.getTermsAndConditionsEnglish());
		info.setMobileRequestTimeOutInSeconds(config.fetchMobileRequestInSeconds());
		info.setMobileDetailsMaxLength(config.fetchMobileDetailsMaxLength());
		info.setDefaultDeliveryNote(config.getDefaultDeliveryNote());
		info.setFractionDecimalPlacesInMobileApp(config.getFractionDecimalPlacesInMobileApp());
		info.setBiometricsAuthorization(config.getUseBiometricsAuthorizationForElecAttendance());
		info.setAllowanceDistanceForCustomerInvoice(config.getAllowanceDistanceForCustomerInvoice());
		// Empty configuration lines are skipped before the backend type is read.
		info.setOnlineEntities(config.getOnlineReadForSavableTypesInMobile().stream()
				.filter(ObjectChecker::isNotEmptyOrNull).map(GeneratedDTOOnlineReadForSavableTypesInMobile::getEntityType)
				.collect(Collectors.toList()));
		BasicUtilityWS basicWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// Every login generates a fresh API key. The two titles are Arabic and English prefixes
		// for the key's description.
		GenerateAppApiKeyRequest generateAppApiKeyRequest = new GenerateAppApiKeyRequest("Mobile",
				"دخول تطبيق الموبايل لـ ", "Mobile App Access For ");
		info.setApiKey(
				basicWS.generateAppApiKey(createRequest(req, resp, new SendRequest<>(generateAppApiKeyRequest)))
						.getData());
		// User-level settings come from the server after login. The field criteria map, default
		// payment method, screen modifiers, menu and allowed text values below all come from this
		// object.
		MobileAppUserSettings userSettings = basicWS
				.fetchMobileAppUserSettings(createRequest(req, resp, new ServiceRequest())).getData();
		info.setFieldCriteriaMap(userSettings.getMobileFieldCriteria());
		info.setDefaultPaymentMethod(userSettings.getUserDefaultPaymentMethod());
		info.setLoadedModules(userSettings.getLoadedModules());
		info.setCanCreateCustomer(userSettings.getCanCreateCustomer());
		info.setScreenModifiers(userSettings.getScreenModifiers());
		info.setMenuDefinition(userSettings.getMenuDefinition());
		info.setPrinterSDKVersion(config.getMobilePrinterType());
		info.setShowDialogOnItemNotFound(config.getShowDialogOnNotFoundItem());
		info.setPreventNewCRMVisitIfThereAreOpenOne(config.getPreventNewCRMVisitIfThereAreOpenOne());
		info.setSaveAsDraft(config.getShowSaveAsDraftInMobile());
		info.setDisableBiometricLoginInMobile(ObjectChecker.isTrue(config.getDisableBiometricLoginInMobile()));
		info.setHideMobileAttendanceDashboard(ObjectChecker.isTrue(config.getHideMobileAttendanceDashboard()));
		info.setUseWebSockets(config.getUseWebSockets());
		info.setAttendanceOptions(config.fetchAttendanceOptions());
		info.setTextFieldsAllowedValues(userSettings.getTextFieldsAllowedValues());
		// Each of these three lists keeps a mobile type once, even when several configuration
		// lines enable the option for it.
		info.setCopyDetailsEntities(config.getDocOrFileConfigList().stream()
				.filter(DTOAPPMobileDocOrFileConfig::fetchCopyDetailsFromDoc)
				.map(GeneratedDTOAPPMobileDocOrFileConfig::getMobileEntityType).distinct()
				.collect(Collectors.toList()));
		info.setEditableEntities(config.getDocOrFileConfigList().stream()
				.filter(DTOAPPMobileDocOrFileConfig::fetchAllowEditFromMobile)
				.map(GeneratedDTOAPPMobileDocOrFileConfig::getMobileEntityType).distinct()
				.collect(Collectors.toList()));
		info.setAutoAddNewLinesInEntities(config.getDocOrFileConfigList().stream()
				.filter(DTOAPPMobileDocOrFileConfig::fetchAutoAddNewLinesAndSetQtyToOne)
				.map(GeneratedDTOAPPMobileDocOrFileConfig::getMobileEntityType).distinct()
				.collect(Collectors.toList()));

		// The app reads translation overrides under the keys "arabic" and "english".
		Map<String, Map<String, String>> translationOverride = new HashMap<>();
		translationOverride.put("arabic", userSettings.getArabicTranslations());
		translationOverride.put("english", userSettings.getEnglishTranslations());
		info.setTranslationOverride(translationOverride);
		info.setDoNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn(
				config.getDoNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn());

		NamaJSON.write(resp, info);
	}

	/**
	 * Maps each mobile type to its auto-save delay in seconds. Only lines whose delay passes
	 * isNotEmptyOrNegative count, and the first line per type wins. For example, lines for the
	 * same type with 30 and 60 keep 30.
	 */
	private void updateAutoSaveEntitiesAsDraft(MobileUserInfo info,
			List<DTOAPPMobileDocOrFileConfig> docOrFileConfigList) {
		Map<String, BigDecimal> autoSaveEntitiesAsDraft = new HashMap<>();
		for (DTOAPPMobileDocOrFileConfig line : docOrFileConfigList) {
			if (ObjectChecker.isNotEmptyOrNegative(line.getAutoSaveDocAsDraftInSeconds())) {
				autoSaveEntitiesAsDraft.putIfAbsent(line.getMobileEntityType(),
						line.getAutoSaveDocAsDraftInSeconds());
			}
		}
		info.setAutoSaveEntitiesAsDraft(autoSaveEntitiesAsDraft);
	}

	/**
	 * Replaces the entity info map with one entry per configuration line, holding the list and
	 * object HTML formulas. Lines without a mobile type share the key "noEntity", and a later line
	 * for the same key replaces an earlier one.
	 */
	private void updateEntitiesInfo(MobileUserInfo info, DTOAPPSConfiguration config) {
		info.setEntityInfo(new HashMap<>());
		for (DTOAPPMobileDocOrFileConfig line : config.getDocOrFileConfigList()) {
			MobileEntityInfo entityInfo = new MobileEntityInfo();
			info.getEntityInfo().put(ObjectChecker.getFirstNotEmptyObj(line.getMobileEntityType(), "noEntity"),
					entityInfo);
			entityInfo.setListFormula(line.getListHTMLFormula());
			entityInfo.setObjectFormula(line.getObjectHTMLFormula());
		}
	}

	/**
	 * Merges screen-field rules into a two-level map, from entity type to field id to values. The
	 * map is created only when it is missing or empty, so repeated calls add to it.
	 */
	private void updateCustomMobileScreenFields(MobileUserInfo info,
			List<? extends IDTOAllowedFieldsInMobileScreen> lines) {
		if (ObjectChecker.isEmptyOrNull(info.getCustomMobileScreenFields())) {
			info.setCustomMobileScreenFields(new HashMap<>());
		}

		for (IDTOAllowedFieldsInMobileScreen line : lines) {
			List<String> allowedTypes = new ArrayList<>();
			// Lines without a field id are skipped, because they have no key.
			if (ObjectChecker.isEmptyOrNull(line.getFieldId())) {
				continue;
			}
			allowedTypes.add(line.getAllowedValue1());
			allowedTypes.add(line.getAllowedValue2());
			allowedTypes.add(line.getAllowedValue3());
			allowedTypes.add(line.getAllowedValue4());
			allowedTypes.add(line.getAllowedValue5());
			allowedTypes.add(line.getAllowedValue6());
			allowedTypes.add(line.getAllowedValue7());
			allowedTypes.add(line.getAllowedValue8());
			allowedTypes.add(line.getAllowedValue9());
			allowedTypes.add(line.getAllowedValue10());

			// The ten value slots are reduced to the non-empty ones without repeats. For example,
			// slots A, empty, A and B give [A, B].
			allowedTypes = allowedTypes.stream().filter(ObjectChecker::isNotEmptyOrNull).distinct()
					.collect(Collectors.toList());

			// The first rule for an entity and field is kept, and later ones are ignored.
			info.getCustomMobileScreenFields().computeIfAbsent(line.getEntityType(), K -> new HashMap<>()).putIfAbsent(
					line.getFieldId(),
					new MobileUserInfo.MobileScreenFieldValues(ObjectChecker.isTrue(line.getIsLink()), allowedTypes));

		}
	}

	/**
	 * Turns configured report lines into plain maps for the app. The output format falls back to
	 * pdf and is lowercased, so "XLSX" is sent as "xlsx". Each line must reference a report
	 * definition, because its id is read without a check.
	 */
	public static List<Map<String, String>> convertReportLinesInfoToListOfMap(List<DTOAppsConfigShopRepLine> lines) {
		List<Map<String, String>> list = new ArrayList<>();
		for (DTOAppsConfigShopRepLine line : lines) {
			Map<String, String> report = new HashMap<>();
			list.add(report);
			report.put("arabicTitle", line.getReportArabicTitle());
			report.put("englishTitle", line.getReportEnglishTitle());
			report.put("urlPrefix", line.getUrlPrefix());
			report.put("reportId", line.getReportDefinition().getId());
			String format = line.getOutputFormat();
			if (ObjectChecker.isEmptyOrNull(format)) {
				format = "pdf";
			}
			report.put("reportExtension", format.toLowerCase());
		}
		return list;
	}

	/**
	 * Writes the legal entity logo as Base64 text, or nothing when no logo is stored.
	 */
	private void fetchLegalEntityLogo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		AccountingUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class);
		GetResult<String> stringGetResult = utilityWS.fetchLegalEntityLogo(createRequest(req, resp, new SendRequest<>()));
		if(ObjectChecker.isEmptyOrNull(stringGetResult.getData())) {
			return;
		}
		// With useStandardEncoder the stored text is decoded by the project's Base64 helper and
		// re-encoded with the JDK encoder. Without it, the stored text is written as is.
		if(ObjectChecker.isTrue(req.getParameter("useStandardEncoder"))) {
			resp.getWriter().write(java.util.Base64.getEncoder().encodeToString(Base64.fromBase64(stringGetResult.getData())));
		}else {
			resp.getWriter().write(stringGetResult.getData());
		}
	}

	/**
	 * Stamps a service request with the caller's credentials and the mobile flags. A request
	 * parameter wins over a value already on the request, so a request built from multipart items
	 * keeps its login when the query string has none. It also disables remembering login
	 * dimensions, turns on log tracking and marks the request as written from the mobile app.
	 */
	public static <T extends ServiceRequest> T createRequest(HttpServletRequest req, HttpServletResponse resp,
															 T request) {
		request.setLoginId(ObjectChecker.getFirstNotEmptyObj(req.getParameter("user"), request.getLoginId()));
		request.setPasswordHash(
				ObjectChecker.getFirstNotEmptyObj(ServerStringUtils.hash(req.getParameter("pass")), request.getPasswordHash()));
		request.setApiKey(ObjectChecker.getFirstNotEmptyObj(req.getParameter("apiKey"), request.getApiKey()));
		request.setDoNotRememberLoginDimensions(true);
		CommonServerUtils.setCurrentData(req, resp, request);
		request.setTrackLogs(true);
		request.setWritingFromMobileApp(true);
		return request;
	}

	/**
	 * Fills a new document from its book: book reference, code, legal entity, and each of branch,
	 * sector, department and analysis set that the book sets. It does nothing when the book cannot
	 * be resolved. A null context is replaced so the lookup can still run.
	 */
	public static void updateDimensions(DocumentFileDTO data, ActionContext context, EntityReferenceData bookRef) {
		if (context == null) {
			context = new ActionContext();
		}
		DTODocumentBook book = ActionContextUtils.getReference(context, bookRef);
		if (book == null) {
			return;
		}

		data.setBook(bookRef);
		// The code is the book's prefix followed by "000001@draft". For example, a prefix "SO-"
		// gives "SO-000001@draft".
		data.setCode(book.getAutoCodingParams().getPrefix() + "000001@draft");
		data.setLegalEntity(book.getLegalEntity());

		if (DimensionsUtil.isNotNullDimension(book.getBranch())) {
			data.setBranch(book.getBranch());
		}

		if (DimensionsUtil.isNotNullDimension(book.getSector())) {
			data.setSector(book.getSector());
		}

		if (DimensionsUtil.isNotNullDimension(book.getDepartment())) {
			data.setDepartment(book.getDepartment());
		}

		if (DimensionsUtil.isNotNullDimension(book.getAnalysisSet())) {
			data.setAnalysisSet(book.getAnalysisSet());
		}
	}

	/**
	 * Pre-confirms two confirmations, ApprovalDefinition and fromMobileApp, so a save from the app
	 * does not stop to ask about them. Any confirmations already on the request are replaced.
	 */
	public static <T extends BaseEntityDTO> void addApprovalAndFromAppConfirmations(SaveDraftRequest<T> request) {
		List<DTOConfirmation> confirmations = new ArrayList<>();
		confirmations.add(new DTOConfirmation().id("ApprovalDefinition").confirmed());
		confirmations.add(new DTOConfirmation().id("fromMobileApp").confirmed());
		request.setConfirmations(confirmations);
	}

	/**
	 * Always commits, unless the entity is in an approval cycle, and returns the saved id.
	 */
	public static <T extends BaseEntityDTO, Ref> String commitAndGetId(EntityService<T, Ref> ws,
			SaveDraftRequest<T> request, T entity) {
		return saveDraftOrCommitAndGetId(ws, request, entity, false);
	}

	/**
	 * Returns only the id of the saved entity.
	 */
	public static <T extends BaseEntityDTO, Ref> String saveDraftOrCommitAndGetId(EntityService<T, Ref> ws,
			SaveDraftRequest<T> request, T entity, boolean saveAsDraft) {
		return saveDraftOrCommit(ws, request, entity, saveAsDraft).getId();
	}

	/**
	 * Chooses the save path and reports failures to the server. Entities in an approval cycle, and
	 * explicit drafts, go through saveDraft. Everything else is saved and committed. On a service
	 * fault, the leaf errors and server log are sent to the mobile error log with the caller's
	 * authentication, and the original fault is rethrown.
	 */
	public static <T extends BaseEntityDTO, Ref> T saveDraftOrCommit(EntityService<T, Ref> ws,
			SaveDraftRequest<T> request, T entity, boolean saveAsDraft) {
		try {
			if (entity.isInAprrovalCycle() || saveAsDraft) {
				return ws.saveDraft(request).toRequestCommitResult().getData();
			} else {
				return ws.saveAndCommit(request).getData();
			}
		} catch (NaMaServiceExcepption e) {
			String description = NaMaError.toString(NaMaError.createErrorsForLeafResults(e.getFaultInfo()));
			String log = e.getLog();
			BasicUtilityWS basicUtilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
			try {
				MobileAppErrorLogReq logReq = new MobileAppErrorLogReq();
				logReq.setLog(log);
				logReq.setDescription(description);
				logReq.setMobileEntityType(entity.getEntityType());
				// The log request reuses the authentication of the failed request, so the error
				// log entry is written under the same user.
				SendRequest<MobileAppErrorLogReq> logRequest = (SendRequest<MobileAppErrorLogReq>) new SendRequest<>(logReq).copyAuthenticationInfoFrom(request);
				logRequest.setTrackLogs(true);
				basicUtilityWS.createMobileAppErrorLog(logRequest);
			} catch (Exception e2) {
				NaMaLogger.error("*****CRITICAL***** Could Not save mobile error log", e2);
			}
			throw e;
		}
	}

	/**
	 * Lists any backend type as generic code and name references, without configuration-based
	 * criteria or option checks.
	 */
	public static void listNamaEntity(HttpServletRequest req, HttpServletResponse resp)
			throws IOException, ParseException {
		listEntity(req, resp, req.getParameter("entityType"), dto -> new MobileFileOrDocReference((BaseEntityDTO) dto),
				null, null);
	}

	/**
	 * Lists entities in their richest mobile form. A configured backend type may replace the
	 * requested one, and each DTO becomes a new instance of the registered mobile class, or
	 * MobileFileOrDocReference when none is registered.
	 */
	public static void listEntities(HttpServletRequest req, HttpServletResponse resp)
			throws IOException, ParseException {
		String entityType = req.getParameter("entityType");
		entityType = calcEntityTypeFromReqIfNeeded(req, resp, entityType);
		MobileBaseEntity<?> entity = convertersMap.get(entityType);
		if (entity == null) {
			entity = new MobileFileOrDocReference();
		}
		Class<? extends MobileBaseEntity> klass = entity.getClass();
		listEntity(req, resp, entityType, dto -> convertFromDTO((BaseEntityDTO) dto, klass), null, null);
	}

	/**
	 * Creates a new converter instance per DTO, so results never share the registered prototype.
	 */
	private static MobileBaseEntity convertFromDTO(BaseEntityDTO dto, Class<? extends MobileBaseEntity> klass) {
		MobileBaseEntity entity = (MobileBaseEntity) ObjectCreatorUtil.creator(klass).create();
		entity.copyFrom(dto);
		return entity;
	}

	/**
	 * Shortcut with no criteria fetcher and no option fetcher.
	 */
	public static <T extends BaseEntityDTO, E extends MobileBaseEntity> void listEntity(HttpServletRequest req,
			HttpServletResponse resp, String entityType, Converter<T, E> converter)
			throws IOException, ParseException {
		listEntity(req, resp, entityType, converter, null, null);
	}

	/**
	 * Runs the shared query, converts each DTO with the given converter, and writes the list.
	 */
	public static <T extends BaseEntityDTO, E extends MobileBaseEntity> void listEntity(HttpServletRequest req,
			HttpServletResponse resp, String entityType, Converter<T, E> converter,
			Function<DTOAPPSConfiguration, EntityReferenceData> criteriaFetcher,
			Function<DTOAPPSConfiguration, Boolean> optionFetcher) throws IOException, ParseException {
		writeListResult(resp, CollectionsUtility.convert(
				listEntity(req, resp, entityType, criteriaFetcher, optionFetcher, null, null), converter));
	}

	/**
	 * Same query, but it writes the backend DTOs as they are. It can add an extra expression that
	 * is joined into the criteria.
	 */
	public static void listEntityWithoutConvert(HttpServletRequest req, HttpServletResponse resp, String entityType,
			Function<DTOAPPSConfiguration, EntityReferenceData> criteriaFetcher,
			Function<DTOAPPSConfiguration, Boolean> optionFetcher, DTOExpressionBuilder extraBuilder)
			throws IOException, ParseException {
		writeListResult(resp,
				listEntity(req, resp, entityType, criteriaFetcher, optionFetcher, extraBuilder, null));
	}

	/**
	 * When attachments are disabled for mobile, large data such as files is left out of the JSON.
	 */
	private static void writeListResult(HttpServletResponse resp, Object list) throws IOException {
		if(MobileAttachment.disableAttachmentsInMobile()) {
			NamaJSON.writeWithoutLargeData(resp, list);
		}else {
			NamaJSON.write(resp, list);
		}
	}

	/**
	 * Core list pipeline. It resolves the backend type, then builds criteria in a fixed order:
	 * base and configured criteria, request JSON or the driver rule, entity-specific rules, extra
	 * field filters, field-context criteria and report question filters. The paged request then
	 * gets credentials, sorting and the draft option. The call runs with the caller's dimensions
	 * when searching inside a field.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends BaseEntityDTO> List<T> listEntity(HttpServletRequest req, HttpServletResponse resp,
			String entityType, Function<DTOAPPSConfiguration, ?> criteriaFetcher,
			Function<DTOAPPSConfiguration, Boolean> optionFetcher, DTOExpressionBuilder extraBuilder,
			DTOMobileShopCountryConfig mobileConfig) throws IOException, ParseException {
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		entityType = calcEntityTypeFromReqIfNeeded(req, resp, entityType);
		// Without stored configuration an empty one is used, so the configuration getters below
		// still work.
		if (config == null) {
			config = new DTOAPPSConfiguration();
		}
		// An option fetcher that returns true stops the listing and returns an empty list without
		// querying.
		if (optionFetcher != null && ObjectChecker.isTrue(optionFetcher.apply(config))) {
			return new ArrayList<>();
		}

		UserNameAndPass credentials = fetchLoginCredentials(req, mobileConfig);
		DTOCriteria criteria = buildCriteria(req, entityType, criteriaFetcher, extraBuilder, config);
		applyCriteriaFromRequestIfNeeded(req, config, credentials, criteria);
		applyEntityTypeSpecificCriteria(req, entityType, criteria);
		applyExtraFieldCriteria(req, config, criteria);
		applyMobileFieldCriteria(req, entityType, config, criteria);
		applyReportCriteria(req, criteria);
		ListPageMatchingRequest request = createListPageMatchingRequestAndCopyData(req, entityType, criteria, credentials,
				config);

		// The draft option comes from configuration only for screen lists. Searches inside a field
		// leave it as the request's default.
		if (!isSearchInsideField(req)) {
			request.setFindDraft(config.shouldShowDraftDocsInMobile());
		}
		EntityService<T, EntityReferenceData> ws = ServiceUtility.getServiceClient(entityType);
		updateRequestDimensionsIfNeeded(req, request);
		ListResult<T> listResult = ws.listPageMatching(request);
		List<T> list = listResult.getList();
		// With distinct=true, duplicates by DTO equality are dropped while the first occurrence's
		// order is kept.
		if (ObjectChecker.isTrue(req.getParameter("distinct"))) {
			return list.stream().distinct().collect(Collectors.toList());
		}
		return list;
	}

	/**
	 * Returns the server's delivery status summary for the logged-in driver.
	 */
	private static void fetchDriverDeliveryStatusSummary(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		ServiceRequest request = createRequest(req, resp, new ServiceRequest());
		MobileSupplyChainUtilityWS scWS = ServiceUtility.getUtilityServiceClient(MobileSupplyChainUtilityWS.class);
		NamaJSON.write(resp, scWS.fetchDriverDeliveryStatusSummary(request).getData());
	}

	/**
	 * When searching inside a field, the request takes the dimensions of a context built for the
	 * owner entity type and user. The field id is passed along, so the server can narrow the list
	 * to those dimensions.
	 */
	private static void updateRequestDimensionsIfNeeded(HttpServletRequest req, ListPageMatchingRequest request) {
		if (isSearchInsideField(req)) {
			ActionContext context = ActionContext.create(req.getParameter("ownerEntityType"),
					req.getParameter("userId"), false);
			ActionContextUtils.updateRequestDimensions(request, null, req.getParameter("mobileFieldId"),
					req.getParameter("ownerEntityType"), context.dimensionsToList(), context);
		}
	}

	/**
	 * Converts each announcement to its mobile form and writes them in server order.
	 */
	private void fetchGeneralAnnouncements(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		ListResult<DTOGeneralAnnouncementInfo> announcements = new GCCoreServiceImpl()
				.fetchGeneralAnnouncements(createRequest(req, resp, new ServiceRequest()));
		List<MobileGeneralAnnouncement> mobileAnnouncements = new ArrayList<>();
		for (DTOGeneralAnnouncementInfo announcement : announcements.getList()) {
			mobileAnnouncements.add(new MobileGeneralAnnouncement(announcement));
		}
		NamaJSON.write(req, resp, mobileAnnouncements);
	}

	/**
	 * Lists the entity's fields that have mobile tooltips, with their Arabic and English labels
	 * under "fields". The subset flagged as automatic in mobile goes under "autoFields". A linked
	 * map keeps that key order in the JSON.
	 */
	private void fetchToolTipForEntityType(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String entityType = req.getParameter("entityType");
		TooltipMetadata tooltipMetadata = GCCoreServiceImpl.fetchCustomGUIPartsMetadata(new ServiceRequest())
				.getTooltipMetadata();
		List<String> fieldsWithTooltips = tooltipMetadata.fetchFieldsWithMobileTooltips(entityType);
		Map<String, List<Object>> entityTooltips = new LinkedHashMap<>();
		entityTooltips.put("fields", translateFieldsWithTooltips(entityType, fieldsWithTooltips));
		entityTooltips.put("autoFields", fieldsAutomaticInMobile(tooltipMetadata, entityType, fieldsWithTooltips));
		NamaJSON.write(resp, entityTooltips);
	}

	/**
	 * Labels come from translating "entityType.fieldId". For example, "SalesOrder.customer" in
	 * each language.
	 */
	private static List<Object> translateFieldsWithTooltips(String entityType, List<String> fieldsWithTooltips) {
		List<Object> translatedFieldsWithTooltips = new ArrayList<>(fieldsWithTooltips.size());
		for (String f : fieldsWithTooltips) {
			Map<Object, Object> map = new HashMap<>();
			map.put("id", f);
			map.put("ar", TranslationUtil.translate(Language.Arabic, entityType + "." + f));
			map.put("en", TranslationUtil.translate(Language.English, entityType + "." + f));
			translatedFieldsWithTooltips.add(map);
		}
		return translatedFieldsWithTooltips;
	}

	private static List<Object> fieldsAutomaticInMobile(TooltipMetadata tooltipMetadata, String entityType,
			List<String> fieldsWithTooltips) {
		return fieldsWithTooltips.stream()
				.filter(field -> tooltipMetadata.isAutomaticInMobile(entityType, field))
				.collect(Collectors.toList());
	}

	/**
	 * Runs a field tooltip on the app's unsaved entity. The entity JSON is copied onto a fresh DTO
	 * and flattened, and a minimal presenter over the cached metadata collects the context fields
	 * that the tooltip mappings name at the given line. The rendered Arabic and English texts are
	 * written back.
	 */
	private <T extends BaseEntityDTO, Ref> void runToolTipAction(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		String entityType = req.getParameter("entityType");
		String field = req.getParameter("field");
		// lineNumber is required. A missing or non-numeric value makes parseInt throw.
		int lineNumber = Integer.parseInt(req.getParameter("lineNumber"));

		@SuppressWarnings("unchecked")
		Class<? extends MobileBaseEntity<T>> type = (Class<? extends MobileBaseEntity<T>>) ObjectChecker
				.getFirstNotEmptyObj(convertersMap.get(entityType), new MobileFileOrDocReference())
				.getClass();

		MobileBaseEntity<T> entity = NamaJSON.read(ObjectChecker.toStringOrEmpty(req.getParameter("entity")), type);
		EntityService<T, Ref> ws = ServiceUtility.getServiceClient(entityType);
		T dto = ws.createNew(createRequest(req, resp, new CreateNewRequest(entityType))).getData();
		entity.copyTo(dto);

		TooltipMetadata tooltipMetadata = GCCoreServiceImpl.fetchCustomGUIPartsMetadata(new ServiceRequest())
				.getTooltipMetadata();
		List<FieldTooltipInfo> fieldTooltip = tooltipMetadata.getMobileFieldTooltip(entityType, field);
		FlatObject flatObject = FlatObjectUtilies.createFlatObject(dto);
		NaMaMetaData metaData = fetchMetadata(dto);
		IEditPresenter presenter = createPresenter(flatObject, metaData);
		ContextFieldsCollector collector = new ContextFieldsCollector(presenter);

		// The tooltip infos are passed as parameter mappings, so their collectFields results
		// decide which context values are gathered.
		HashMap<String, GenericValue> contextFields = mapParameters(field, lineNumber, (List) fieldTooltip, collector);

		GUIRunTooltipReq request = new GUIRunTooltipReq();
		request.setLineNumber(lineNumber);
		request.setParameters(contextFields);
		request.setRequester(field);
		// The parent detail tells the tooltip which detail table the requesting field belongs to.
		request.setRequesterParentDetail(metaData.getFieldParentDetail(field));
		request.setTargetEntityType(entityType);
		request.setTooltipInfo(fieldTooltip);
		GetResult<NaMaText> response = new GCCoreServiceImpl().runTooltip(new SendRequest<>(request));
		Map<String, String> map = new HashMap<>();
		map.put("arRenderedResult", response.getData().getArabicText());
		map.put("enRenderedResult", response.getData().getEnglishText());
		NamaJSON.write(req, resp, map);
	}

	/**
	 * Applies one decision to every approval request in the JSON list, resolving the service per
	 * entity type. Empty entities or decision text writes a failure without calling anything. An
	 * exception from any approval stops the loop, so earlier approvals stay applied and the later
	 * ones are not attempted.
	 */
	private void approveOrRejectApprovalEntities(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		Map<String, Object> response = new HashMap<>();
		String entities = req.getParameter("entities");
		String decision = req.getParameter("decision");
		if (ObjectChecker.isEmptyOrNull(entities) || ObjectChecker.isEmptyOrNull(decision)) {
			response.put("success", false);
			response.put("errorMessage", "Approval entities and decision are required");
			NamaJSON.write(resp, response);
			return;
		}

		List<MobileApprovalRequest> approvalRequests = NamaJSON.readList(entities, MobileApprovalRequest.class);
		String currentEmployeeId = req.getParameter("employeeId");

		for (MobileApprovalRequest mobileRequest : approvalRequests) {
			mobileRequest.setDecision(decision);
			ApproveRequest approveRequest = mobileRequest.toApprovalRequest(currentEmployeeId);
			EntityService<?, ?> ws = ServiceUtility.getServiceClient(approveRequest.getEntityType());
			ws.approve(approveRequest);
		}

		response.put("success", true);
		NamaJSON.write(resp, response);
	}

	/**
	 * Collects the distinct field ids that all mappings refer to, then lets the collector read
	 * their values from the presenter's object at the given row. No grid action and no sums are
	 * involved.
	 */
	public static HashMap<String, GenericValue> mapParameters(String requester, int lineNumber,
			List<? extends DTOAbsParamsMapping> mappings, ContextFieldsCollector collector) {
		List<String> fields = mappings.stream().map(DTOAbsParamsMapping::collectFields).flatMap(Collection::stream)
				.distinct().collect(Collectors.toList());
		HashMap<String, GenericValue> contextFields = new HashMap<>();
		addContextFieldsToMap(requester, fields, lineNumber, contextFields, FromGridAction.No, null, null, collector);
		return contextFields;
	}

	private static void addContextFieldsToMap(String requester, List<String> allContextFieldsIds, int row,
			HashMap<String, GenericValue> contextFields, FromGridAction fromGridAction, List<String> allSumsIds,
			HashMap<String, GenericValue> sums, ContextFieldsCollector collector) {
		collector.addContextFieldsToMap(requester, allContextFieldsIds, row, contextFields, fromGridAction, allSumsIds,
				sums);
	}

	/**
	 * Adds request-driven filters. For the PendingOrders list, with the configuration switch set,
	 * the app's own criteria JSON is ignored and the list is limited to the current employee as
	 * driver. That filter is added only when an employee id is found. Otherwise the parsed
	 * criteria JSON, if any, is joined.
	 */
	private static void applyCriteriaFromRequestIfNeeded(HttpServletRequest req, DTOAPPSConfiguration config,
			UserNameAndPass credentials, DTOCriteria criteria) throws IOException {
		DTOCriteriaBuilder.DTOExpressionBuilder mobileBuilder = parseCriteriaFromRequestIfNeeded(req, credentials.loginId(),
				credentials.password());
		if (config != null && shouldIgnoreMobileFilterInPendingDeliveryDocs(req, config)) {
			String driverId = fetchCurrentEmployeeId(req, credentials.loginId(), credentials.password());
			if (ObjectChecker.isNotEmptyOrNull(driverId)) {
				criteria.and(DTOCriteriaBuilder.create().field("driver").equal(driverId).build());
			}
		} else if (mobileBuilder != null) {
			criteria.join(mobileBuilder.build());
		}
	}

	/**
	 * A configured backend type replaces the given one, except during a search inside a field.
	 * There the given type is the referenced type of the field and must stay as is.
	 */
	private static String calcEntityTypeFromReqIfNeeded(HttpServletRequest req, HttpServletResponse resp,
			String entityType) {
		DTOAPPMobileDocOrFileConfig line = findMatchedConfigLine(req, resp);
		if (isSearchInsideField(req)) {
			return entityType;
		}
		if (line != null && ObjectChecker.isNotEmptyOrNull(line.getEntityType())) {
			entityType = line.getEntityType();
		}
		return entityType;
	}

	/**
	 * A non-empty mobileFieldId means the list feeds a lookup field on another screen rather than
	 * a screen list. Several steps branch on this.
	 */
	private static boolean isSearchInsideField(HttpServletRequest req) {
		return ObjectChecker.isNotEmptyOrNull(req.getParameter("mobileFieldId"));
	}

	/**
	 * For a lookup field, asks the server for criteria configured for that field and screen. When
	 * the owner entity is sent, it is rebuilt into a DTO and flattened so the server criteria can
	 * depend on its values. Local rules are also added for remark types, locators and sellable
	 * items on sales documents.
	 */
	private static <T extends BaseEntityDTO> void applyMobileFieldCriteria(HttpServletRequest req, String entityType,
			DTOAPPSConfiguration config, DTOCriteria criteria) throws IOException {
		String ownerEntityType = req.getParameter("ownerEntityType");
		if (ObjectChecker.isNotEmptyOrNull(req.getParameter("mobileFieldId"))) {
			FindMobileFieldCriteriaReq criteriaReq = new FindMobileFieldCriteriaReq();
			criteriaReq.setFieldId(req.getParameter("mobileFieldId"));
			criteriaReq.setScreenName(req.getParameter("screenName"));
			BasicUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);

			if (ObjectChecker.isNotEmptyOrNull(ownerEntityType)) {
				// The owner's configuration line is matched without a device code, only by the
				// owner's mobile type.
				DTOAPPMobileDocOrFileConfig ownerEntityConfigLine = config.getDocOrFileConfigList().stream()
						.filter(l -> l.matched(null, ownerEntityType)).findFirst().orElse(null);

				String importedOwnerEntityType = ownerEntityConfigLine != null ? ownerEntityConfigLine.getEntityType()
						: ownerEntityType;

				@SuppressWarnings("unchecked")
				Class<? extends MobileBaseEntity<T>> ownerEntityMobClass = (Class<? extends MobileBaseEntity<T>>) ObjectChecker
						.getFirstNotEmptyObj(convertersMap.get(ownerEntityType), new MobileFileOrDocReference())
						.getClass();
				MobileBaseEntity<T> ownerEntity = NamaJSON.read(ObjectChecker.toStringOrEmpty(req.getParameter("ownerEntity")),
						ownerEntityMobClass);
				@SuppressWarnings("unchecked")
				EntityService<T, EntityReferenceData> ownerWS = ServiceUtility
						.getServiceClient(importedOwnerEntityType);
				// No response object is available on this path, so null is passed to
				// createRequest.
				CreateNewRequest request = createRequest(req, null, new CreateNewRequest(importedOwnerEntityType));
				@SuppressWarnings("unchecked")
				T ownerDTO = (T) ownerWS.createNew(request).getData();
				ownerEntity.copyTo(ownerDTO);
				FlatObject object = FlatObjectUtilies.createFlatObject(ownerDTO);
				criteriaReq.setObject(object);
				// Remark type levels 1 to 5 are filtered by the owner's earlier levels. See
				// addRemarkTypeCriteria.
				if (ObjectChecker.isAnyEqualToFirst(entityType, "RemarkType", "RemarkType2", "RemarkType3",
						"RemarkType4", "RemarkType5")) {
					addRemarkTypeCriteria(entityType, criteria, ownerEntityType, (DTOAbsFormDoc) ownerDTO);
				}
				if (ObjectChecker.areEqual(entityType, "Locator")) {
					addLocatorCriteria(criteria, ownerEntity, criteriaReq);
				}
				// Item lookups on sales documents show only items marked sellable.
				if (ObjectChecker.areEqual(entityType, "InvItem") && ownerEntity instanceof MobileSalesDoc) {
					criteria.and(DTOCriteriaBuilder.create().field("sellable").equal(true).build());
				}
			}
			DTOCriteria fieldCriteria = utilityWS
					.fetchMobileAppFieldCriteria(new SendRequest<FindMobileFieldCriteriaReq>(criteriaReq)).getData();
			if (fieldCriteria != null) {
				criteria.join(fieldCriteria);
			}
		}
	}

	/**
	 * Limits locators to the owner's warehouse. For a stock transfer, the toLocator field uses the
	 * destination warehouse instead. Owners of other types, or with no warehouse, add no filter.
	 */
	private static void addLocatorCriteria(DTOCriteria criteria, MobileBaseEntity<?> ownerEntity,
			FindMobileFieldCriteriaReq criteriaReq) {
		String warehouseId = null;
		if (ownerEntity instanceof MobileBasicSCDocument) {
			MobileBasicSCDocument<?, ?> doc = (MobileBasicSCDocument<?, ?>) ownerEntity;
			warehouseId = doc.fetchWarehouseId();
			if (doc instanceof MobileStockTransfer) {
				MobileStockTransfer stockTransfer = (MobileStockTransfer) doc;
				if (ObjectChecker.areEqual("toLocator", criteriaReq.getFieldId())) {
					warehouseId = stockTransfer.fetchToWarehouseId();
				}
			}
		} else if (ownerEntity instanceof MobileElectronicStockTaking) {
			MobileElectronicStockTaking stockTaking = (MobileElectronicStockTaking) ownerEntity;
			warehouseId = stockTaking.fetchWarehouseId();
		}
		if (warehouseId != null) {
			criteria.and(DTOCriteriaBuilder.create().field("warehouse").equal(warehouseId).build());
		}
	}

	/**
	 * The fetcher may return a criteria definition reference or a ready criteria. A resolvable
	 * definition takes precedence over a given criteria. The result is joined onto the base
	 * criteria from createCriteria, followed by the optional extra expression.
	 */
	private static DTOCriteria buildCriteria(HttpServletRequest req, String entityType,
			Function<DTOAPPSConfiguration, ?> criteriaFetcher, DTOExpressionBuilder extraBuilder,
			DTOAPPSConfiguration config) throws IOException {
		DTOCriteriaDefinition criteriaDefinition = null;
		Object fetched = criteriaFetcher == null ? null : criteriaFetcher.apply(config);
		if (fetched instanceof EntityReferenceData ref) {
			criteriaDefinition = ActionContextUtils.getReference(ref, CriteriaDefinitionWS.class);
		}
		DTOCriteria extraCriteria = fetched instanceof DTOCriteria given ? given : null;
		if (criteriaDefinition != null) {
			extraCriteria = criteriaDefinition.fetchCriteria();
		}
		DTOCriteria criteria = createCriteria(req, entityType, config).join(extraCriteria);
		if (extraBuilder != null) {
			criteria = criteria.join(extraBuilder.build());
		}
		return criteria;
	}

	/**
	 * Public entry for other handlers that only need the criteria JSON of a request. It returns
	 * null when the request has none.
	 */
	public static DTOCriteria criteriaFromRequest(HttpServletRequest req) throws IOException {
		UserNameAndPass credentials = fetchLoginCredentials(req, null);
		DTOExpressionBuilder builder = parseCriteriaFromRequestIfNeeded(req, credentials.loginId(),
				credentials.password());
		return builder == null ? null : builder.build();
	}

	/**
	 * Request user and pass take precedence. A shop configuration fills in its not-logged-in
	 * credentials only when the request lacks them.
	 */
	private static UserNameAndPass fetchLoginCredentials(HttpServletRequest req,
			DTOMobileShopCountryConfig mobileConfig) {
		String loginId = req.getParameter("user");
		String password = req.getParameter("pass");
		if (mobileConfig != null) {
			loginId = ObjectChecker.getFirstNotEmptyObj(loginId, mobileConfig.getNotLoggedInUserName());
			password = ObjectChecker.getFirstNotEmptyObj(password, mobileConfig.getNotLoggedInPassword());
		}
		return new UserNameAndPass(loginId, password);
	}

	/**
	 * For a lookup inside a report question, builds the filter configured on that question from
	 * the values already filled in the other questions. The question id and referenced type come
	 * from the reportQuestionField JSON, and the question definition comes from the report
	 * metadata.
	 */
	private static void applyReportCriteria(HttpServletRequest req, DTOCriteria criteria)
			throws IOException, ParseException {
		if (ObjectChecker.isNotEmptyOrNull(req.getParameter("reportQuestionField"))) {

			Map<String, String> reportQuestionField = NamaJSON.read(req.getParameter("reportQuestionField"), Map.class);
			String reportId = req.getParameter("reportId");
			String allQuestionsStr = req.getParameter("allQuestionsStr");
			ReportingWS reportingWS = ServiceUtility.getUtilityServiceClient(ReportingWS.class);
			ReportMetadataContainer reportMetadata = reportingWS
					.getReportMetadata(new ByIdRequest<>("ReportDefinition", reportId)).getData();

			List<DTOFilledQuestionField> filledQuestionFields = new ArrayList<>();
			if (ObjectChecker.isNotEmptyOrNull(allQuestionsStr)) {
				List<Map> parameters = NamaJSON.read(allQuestionsStr, List.class);
				calcFilledParameterQuestions(filledQuestionFields, parameters);
			}
			// Questions without a value are dropped, so they impose no condition.
			filledQuestionFields.removeIf(l -> ObjectChecker.isEmptyOrNull(l.getValue()));
			DTOCriteria dtoCriteria = CriteriaFromFilterField.create(
					(FilterField) HasIDUtil.find(reportQuestionField.get("id"), reportMetadata.getMetadata().getQuestionFields()),
					filledQuestionFields, reportQuestionField.get("referenceType"));
			criteria.join(dtoCriteria);
		}
	}

	/**
	 * The lookup field id wins. Screen lists fall back to their list view name.
	 */
	private static String fetchFieldIdOrListViewName(HttpServletRequest req) {
		return ObjectChecker.getFirstNotEmptyObj(req.getParameter("mobileFieldId"),
				req.getParameter("mobileListViewName"));
	}

	/**
	 * True only when the switch is on and the list view is exactly "PendingOrders".
	 */
	private static boolean shouldIgnoreMobileFilterInPendingDeliveryDocs(HttpServletRequest req, DTOAPPSConfiguration config) {
		return ObjectChecker.isTrue(config.getIgnoreMobileFilterInPendingDeliveryDocs())
				&& ObjectChecker.areEqual(req.getParameter("mobileListViewName"), "PendingOrders");
	}

	/**
	 * Joins the criteria definitions of every extra-filter line whose screen and field (or list
	 * view) match the request and that names a definition. Definitions that cannot be resolved are
	 * skipped.
	 */
	private static void applyExtraFieldCriteria(HttpServletRequest req, DTOAPPSConfiguration config,
			DTOCriteria criteria) {
		List<DTOExtraFieldsFilterLines> extraFieldsFilterLines = config.getExtraFieldsFilterLines();
		if (extraFieldsFilterLines == null) {
			extraFieldsFilterLines = new ArrayList<>();
		}
		String fieldIdOrListViewName = fetchFieldIdOrListViewName(req);
		List<EntityReferenceData> criteriaDefs = extraFieldsFilterLines.stream()
				.filter(l -> ObjectChecker.areEqual(l.getMobileEntityType(), req.getParameter("screenName"))
						&& ObjectChecker.areEqual(l.getMobileFieldID(), fieldIdOrListViewName)
						&& ObjectChecker.isNotEmptyOrNull(l.getCriteriaDefinition()))
				.map(GeneratedDTOExtraFieldsFilterLines::getCriteriaDefinition).toList();
		for (EntityReferenceData criteriaDef : criteriaDefs) {
			DTOCriteriaDefinition dtoCriteriaDefinition = ActionContextUtils.getReference(criteriaDef, CriteriaDefinitionWS.class);
			if (dtoCriteriaDefinition != null) {
				criteria = criteria.join(dtoCriteriaDefinition.fetchCriteria());
			}
		}
	}

	/**
	 * Built-in filters per backend type. Vacation and loan types hide those flagged
	 * doNotShowInMobileApp. Vacation documents and aggregated vacation documents are limited to
	 * the requesting employee, and in field searches to records still open by the tested field.
	 * Pallets are limited to the Used status.
	 */
	private static void applyEntityTypeSpecificCriteria(HttpServletRequest req, String entityType, DTOCriteria criteria) {
		if (ObjectChecker.areEqual(entityType, "VacationType")) {
			criteria.and(DTOCriteriaBuilder.create().field("doNotShowInMobileApp").isNull().or()
					.field("doNotShowInMobileApp").equal(false).build());
		} else if (ObjectChecker.areEqual(entityType, "VacationDocument")) {
			criteria.and(DTOCriteriaBuilder.create().field("employee").equal(req.getParameter("employeeId")).build());
			if (isSearchInsideField(req)) {
				criteria.and(DTOCriteriaBuilder.create().field("vacationSysLine.actualReturnDate").isNull().build());
			}
		} else if (ObjectChecker.areEqual(entityType, "AggregatedVacationDocument")) {
			criteria.and(DTOCriteriaBuilder.create().field("employee").equal(req.getParameter("employeeId")).build());
			if (isSearchInsideField(req)) {
				criteria.and(DTOCriteriaBuilder.create().field("details.startingDate").isNull().build());
			}
		} else if (ObjectChecker.areEqual(entityType, "WMSPallet")) {
			criteria.and(
					DTOCriteriaBuilder.create().field("palletStatus").equal(WMSPalletStatus.Used).build());
		} else if (ObjectChecker.areEqual(entityType, "HRLoanType")) {
			criteria.and(DTOCriteriaBuilder.create().field("doNotShowInMobileApp").isNull().or()
					.field("doNotShowInMobileApp").equal(false).build());
		}
	}

	/**
	 * Builds the paged request. Sorting comes from configuration, SQL fields are not run in
	 * factories, and the credentials are rehashed. The request also carries the mobile context:
	 * screen or owner type, field id and list view name.
	 */
	private static ListPageMatchingRequest createListPageMatchingRequestAndCopyData(HttpServletRequest req,
			String entityType, DTOCriteria criteria, UserNameAndPass credentials, DTOAPPSConfiguration config) {
		ListPageMatchingRequest request = new ListPageMatchingRequest(entityType, criteria);
		applyMobileSortConfig(req, request, config);
		request.setDoNotRunSqlFieldsInFactories(true);
		request.setLoginId(credentials.loginId);
		request.setPasswordHash(ServerStringUtils.hash(credentials.password));
		request.setApiKey(ObjectChecker.getFirstNotEmptyObj(req.getParameter("apiKey"), request.getApiKey()));
		// The first non-null of screenName, ownerEntityType and mobileEntityType names the mobile
		// type.
		request.setMobileEntityType(ObjectChecker.getFirstNotNullObj(req.getParameter("screenName"),
				req.getParameter("ownerEntityType"), req.getParameter("mobileEntityType")));
		request.setOwnerMobileEntityType(req.getParameter("ownerEntityType"));
		request.setMobileFieldId(req.getParameter("mobileFieldId"));
		request.setMobileListViewName(req.getParameter("mobileListViewName"));
		// A page value that is present but not a number makes parseInt throw.
		if (ObjectChecker.isNotEmptyOrNull(req.getParameter("page"))) {
			request.setPage(Integer.parseInt(req.getParameter("page")));
		}
		// The page size comes from the pageSize parameter, then from the property, then 100. For
		// example, no parameter and no property gives 100, and a property of "50" gives 50.
		int defaultAppPageSize = 100;
		if (ObjectChecker.isNotEmptyOrNull(GeneralSettings.getProperty("mobile-apps-default-page-size"))) {
			defaultAppPageSize = Integer.parseInt(GeneralSettings.getProperty("mobile-apps-default-page-size"));
		}

		request.setPageSize(ObjectChecker.getFirstNotEmptyOrZero(ObjectChecker.tryParseInt(req.getParameter("pageSize")),
				defaultAppPageSize));
		return request;
	}

	/**
	 * The first sort configuration line for the mobile type and field decides the order. Without
	 * one, lists are ordered by lastUpdateDate then creationDate, newest first.
	 */
	private static void applyMobileSortConfig(HttpServletRequest req, ListPageMatchingRequest request,
			DTOAPPSConfiguration config) {
		String mobileEntityType = ObjectChecker.getFirstNotNullObj(req.getParameter("screenName"),
				req.getParameter("ownerEntityType"), req.getParameter("mobileEntityType"));
		String mobileFieldId = req.getParameter("mobileFieldId");
		DTOAPPMobileSortConfigLine sortConfig = config.findMobileSortConfigLine(mobileEntityType, mobileFieldId);
		if (sortConfig != null) {
			request.setOrderBy(sortConfig.getSortByField());
			request.setAsc(ObjectChecker.isTrue(sortConfig.getSortAsc()));
		} else {
			request.setOrderBy("lastUpdateDate,creationDate");
			request.setAsc(false);
		}
	}

	/**
	 * Starts from leaf remark types not marked as used, for the owner type. Each deeper level is
	 * filtered by the values chosen at the shallower levels. For example, RemarkType3 is filtered
	 * by the owner's remarkType and remarkType2.
	 */
	private static void addRemarkTypeCriteria(String entityType, DTOCriteria criteria, String ownerEntityType,
			DTOAbsFormDoc ownerEntity) {
		DTOExpressionBuilder builder = RemarkPostActions.remarkTypeLeafAndNotUsedFalse(ownerEntityType);
		if (ObjectChecker.areEqual(entityType, "RemarkType2")) {
			builder = RemarkPostActions.addRemarkTypeFilter(ownerEntity.getRemarkType(), builder, "remarkType");
		} else if (ObjectChecker.areEqual(entityType, "RemarkType3")) {
			builder = RemarkPostActions.addRemarkTypeFilter(ownerEntity.getRemarkType(), builder, "remarkType");
			builder = RemarkPostActions.addRemarkTypeFilter(ownerEntity.getRemarkType2(), builder, "remarkType2");
		} else if (ObjectChecker.areEqual(entityType, "RemarkType4")) {
			builder = RemarkPostActions.addRemarkTypeFilter(ownerEntity.getRemarkType(), builder, "remarkType");
			builder = RemarkPostActions.addRemarkTypeFilter(ownerEntity.getRemarkType2(), builder, "remarkType2");
			builder = RemarkPostActions.addRemarkTypeFilter(ownerEntity.getRemarkType3(), builder, "remarkType3");
		} else if (ObjectChecker.areEqual(entityType, "RemarkType5")) {
			builder = RemarkPostActions.addRemarkTypeFilter(ownerEntity.getRemarkType(), builder, "remarkType");
			builder = RemarkPostActions.addRemarkTypeFilter(ownerEntity.getRemarkType2(), builder, "remarkType2");
			builder = RemarkPostActions.addRemarkTypeFilter(ownerEntity.getRemarkType3(), builder, "remarkType3");
			builder = RemarkPostActions.addRemarkTypeFilter(ownerEntity.getRemarkType4(), builder, "remarkType4");
		}
		criteria.join(builder.build());
	}

	/**
	 * Turns the app's filled report questions into the filled-question form used for criteria.
	 * Each entry carries id, type, value and list. Entries without a value are skipped. Values
	 * become field-type strings: references from their JSON, dates parsed first, anything else as
	 * text.
	 */
	public static void calcFilledParameterQuestions(List<DTOFilledQuestionField> filledQuestionFields,
			List<Map> parameters) throws IOException, ParseException {
		for (Map parameter : parameters) {
			if (ObjectChecker.isEmptyOrNull(parameter.get("value"))) {
				continue;
			}
			DTOFilledQuestionField param = new DTOFilledQuestionField();
			param.setId((String) parameter.get("id"));
			if (ObjectChecker.isAnyEqualToFirst(parameter.get("type"), FieldType.Reference, FieldType.Genericreference)) {
				if (ObjectChecker.isTrue((Boolean) parameter.get("list"))) {
					calcParameterListValue(parameter, param);
				} else {
					// A single reference is sent as JSON with entityType, namaId and code.
					Map<String, String> value = NamaJSON.read(parameter.get("value").toString(), Map.class);
					EntityReferenceData entityReferenceData = new EntityReferenceData(value.get("entityType"),
							value.get("namaId"), value.get("code"));
					param.setValue(FieldTypesUtils.toString(FieldType.valueOf((String) parameter.get("type")),
							entityReferenceData));
				}
			} else if (ObjectChecker.isAnyEqualToFirst(parameter.get("type"), FieldType.Date, FieldType.DateAndTime)) {
				// Date values must arrive as yyyy-MM-dd HH:mm:ss. Any other layout throws
				// ParseException.
				Date parsedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(parameter.get("value").toString());
				param.setValue(FieldTypesUtils.toString(FieldType.valueOf((String) parameter.get("type")), parsedDate));
			} else {
				param.setValue(FieldTypesUtils.toString(FieldType.valueOf((String) parameter.get("type")),
						parameter.get("value").toString()));
			}
			filledQuestionFields.add(param);
		}
	}

	/**
	 * A list reference value is a JSON array of maps with entityType, namaId, code, name1 and
	 * name2. Each entry becomes a reference string, and the strings are joined with the fixed
	 * separator in the code.
	 */
	private static void calcParameterListValue(Map parameter, DTOFilledQuestionField param) throws IOException {
		List<Map> value = NamaJSON.read(parameter.get("value").toString(), List.class);
		List<EntityReferenceData> refList = new ArrayList<>();
		for (Map<String, String> ref : value) {
			EntityReferenceData entityReferenceData = new EntityReferenceData(ref.get("entityType"), ref.get("namaId"),
					ref.get("code"), "", "", ref.get("name1"), ref.get("name2"));
			refList.add(entityReferenceData);
		}
		param.setValue(refList.stream()
				.map(ref -> FieldTypesUtils.toString(FieldType.valueOf((String) parameter.get("type")), ref))
				.collect(Collectors.joining("@A=@X")));
	}

	/**
	 * Base criteria for every list. Starting from a dummy expression lets each condition begin
	 * with and(). Screen lists hide uncommitted records when drafts are not shown. codeOrName
	 * matches the code, and for master types also both names. The other steps are the incremental
	 * lastReadDate filter and the level filters for shop browsing.
	 */
	public static DTOCriteria createCriteria(HttpServletRequest req, String entityType, DTOAPPSConfiguration config) throws IOException {
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (!isSearchInsideField(req)) {
			if (ObjectChecker.isFalse(config.getShowDraftDocsInMobile())) {
				builder = builder.and().field("commitedBefore").equal("true");
			}
		}
		Date lastReadDate = parseLastReadDate(req);
		String codeOrName = req.getParameter("codeOrName");
		if (ObjectChecker.isNotEmptyOrNull(codeOrName)) {
			// The master-type check reads the entityType parameter, not the resolved backend type.
			String type = req.getParameter("entityType");
			builder = builder.and().openBraket().field("code").contains(codeOrName);
			if (GUIServerEntityTypesUtilImpl.isMaster(type)) {
				builder = builder.or().field("name1").contains(codeOrName).or().field("name2").contains(codeOrName);
			}
			builder = builder.closeBraket();
		}
		// Vacation types skip both the incremental date filter and the parent-level filter.
		if (ObjectChecker.areNotEqual(entityType, "VacationType")) {
			if (lastReadDate != null) {
				builder = builder.and().field("lastUpdateDate").greaterThan(FieldTypesUtils.toString(FieldType.DateAndTime, lastReadDate));
			}
			builder = addParentsCriteria(req, builder, entityType, config);
		}
		return builder.build();
	}

	/**
	 * Tries the app's dateFormat first, then yyyyMMddHHmmssSSS, then yyyyMMddHHmmss, skipping
	 * empty formats. The first successful parse wins. When every format fails, the last
	 * ParseException is wrapped in a RuntimeException. An absent value returns null and adds no
	 * filter.
	 */
	private static Date parseLastReadDate(HttpServletRequest req) {
		String lastReadDate = req.getParameter("lastReadDate");
		List<String> formats = CollectionsUtility.asList(req.getParameter("dateFormat"), "yyyyMMddHHmmssSSS",
				"yyyyMMddHHmmss");
		if (ObjectChecker.isEmptyOrNull(lastReadDate)) {
			return null;
		}
		ParseException lastException = null;
		for (String format : formats) {
			if (ObjectChecker.isEmptyOrNull(format)) {
				continue;
			}
			Pair<Date, ParseException> date = tryParseDate(format, lastReadDate);
			if (date.getX() != null) {
				return date.getX();
			}
			lastException = date.getY();
		}
		if (lastException != null) {
			throw new RuntimeException(lastException);
		}
		return null;
	}

	/**
	 * Parses the criteria JSON. It is a map of groups, each with "anded" and a list of
	 * "expressions". Each item wraps an "expression" that is either a leaf (lhs, operation, rhs)
	 * or another group. For example,
	 * {"g":{"anded":"true","expressions":[{"expression":{"lhs":"status","operation":"=","rhs":"Open"}}]}}
	 * yields dummy AND (status = Open).
	 */
	private static DTOExpressionBuilder parseCriteriaFromRequestIfNeeded(HttpServletRequest req, String loginId,
			String password) throws IOException {
		String criteria = ObjectChecker.toStringOrEmpty(req.getParameter("criteria"));
		if (ObjectChecker.isEmptyOrNull(criteria)) {
			return null;
		}
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();

		Map<String, Object> map = NamaJSON.read(criteria, Map.class);
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			@SuppressWarnings("unchecked")
			Map<String, Object> criteriaMap = (Map<String, Object>) entry.getValue();
			builder = appendBracketedExpressions(req, criteriaMap, builder, loginId, password);
		}
		return builder;
	}

	/**
	 * Each expression is wrapped in brackets and joined by AND when "anded" is true, otherwise by
	 * OR. A group without expressions adds nothing, and computeIfAbsent writes an empty list into
	 * the parsed map.
	 */
	@SuppressWarnings("unchecked")
	private static DTOExpressionBuilder appendBracketedExpressions(HttpServletRequest req, Map<String, Object> group,
			DTOExpressionBuilder builder, String loginId, String password) {
		boolean anded = ObjectChecker.isTrue(ObjectChecker.toStringOrEmpty(group.get("anded")));
		List<Map<String, Object>> expressions = (List<Map<String, Object>>) group.computeIfAbsent("expressions",
				k -> new ArrayList<>());
		for (Map<String, Object> expression : expressions) {
			DTOExpressionBuilder next = anded ? builder.and() : builder.or();
			builder = parseExpressionCriteriaFromRequestIfNeeded(req, expression, next.openBraket(), loginId, password)
					.closeBraket();
		}
		return builder;
	}

	/**
	 * A leaf needs both lhs and operation. Anything else is treated as a nested group and parsed
	 * recursively.
	 */
	@SuppressWarnings("unchecked")
	private static DTOExpressionBuilder parseExpressionCriteriaFromRequestIfNeeded(HttpServletRequest req,
			Map<String, Object> expression, DTOExpressionBuilder builder, String loginId, String password) {

		expression = (Map<String, Object>) expression.get("expression");
		String rightHandSide = ObjectChecker.toStringOrEmpty(expression.get("rhs"));
		String operation = ObjectChecker.toStringOrEmpty(expression.get("operation"));
		String leftHandSide = ObjectChecker.toStringOrEmpty(expression.get("lhs"));
		if (ObjectChecker.areAllNotEmptyOrNull(operation, leftHandSide)) {
			return parseOperationAndRHS(req, operation, rightHandSide,
					builder.field(ObjectChecker.toStringOrEmpty(leftHandSide)), loginId, password);

		} else {
			return appendBracketedExpressions(req, expression, builder, loginId, password);
		}
	}

	/**
	 * The employeeId parameter wins. Otherwise the user with this login id is looked up, and its
	 * employee or its settings' related entity is used, but only when that reference is of type
	 * Employee. Otherwise null.
	 */
	private static String fetchCurrentEmployeeId(HttpServletRequest req, String loginId, String password) {
		String employeeId = req.getParameter("employeeId");
		if(ObjectChecker.isNotEmptyOrNull(employeeId)) {
			return employeeId;
		}
		UserWS ws = ServiceUtility.getServiceClient(UserWS.class);
		ListPageMatchingRequest request = new ListPageMatchingRequest();
		request.setLoginId(loginId);
		request.setPasswordHash(ServerStringUtils.hash(password));
		request.setApiKey(req.getParameter("apiKey"));
		request.setCriteria(DTOCriteriaBuilder.create().field("loginId").equal(loginId).build());
		DTOUser user = (DTOUser) CollectionsUtility.getFirst(ws.listPageMatching(request).getList());
		EntityReferenceData relatedEmployee = null;
		if (user != null && user.getEmployee() != null) {
			relatedEmployee = user.getEmployee();
		}
		if (relatedEmployee == null && user != null && user.getSettings() != null) {
			relatedEmployee = user.getSettings().getRelatedEntity();
		}
		if (relatedEmployee != null && ObjectChecker.areEqual(relatedEmployee.getEntityType(), "Employee")) {
			return relatedEmployee.getId();
		}
		return null;
	}

	/**
	 * Applies the operator to the value. Two placeholders are replaced first. {currentEmployeeId}
	 * becomes the current employee id, and the placeholder stays when none is found. {today}
	 * becomes the current date as dd-MM-yyyy. The "in" operator splits the right side as a CSV
	 * line. An unknown operator throws.
	 */
	private static DTOExpressionBuilder parseOperationAndRHS(HttpServletRequest req, String operation,
			String rightHandSide, DTOExpressionBuilder builder, String loginId, String password) {
		String value = rightHandSide;
		if(ObjectChecker.areEqual("{currentEmployeeId}", rightHandSide)) {
			value = ObjectChecker.getFirstNotEmptyObj(fetchCurrentEmployeeId(req, loginId, password), rightHandSide);
		}else if(ObjectChecker.areEqual(rightHandSide, "{today}")) {
			value = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		}
		switch (operation) {

		case "=":
			return builder.equal(value);

		case "<>":
			return builder.notEqual(value);

		case ">":
			return builder.greaterThan(value);

		case ">=":
			return builder.greaterThanOrEqual(value);

		case "<":
			return builder.lessThan(value);

		case "<=":
			return builder.lessThanOrEqual(value);

		case "contains":
			return builder.contains(value);
			
		case "in":
			return builder.in(StringUtils.csvLineToList(rightHandSide));
			
		default:
			throw new NaMaServiceExcepption("Could not handle operation " + operation);
		}
	}

	/**
	 * Returns the parsed date with null, or null with the exception, so the caller can try the
	 * next format.
	 */
	private static Pair<Date, ParseException> tryParseDate(String format, String dateString) {
		try {
			return new Pair<>(new SimpleDateFormat(format).parse(dateString), null);
		} catch (ParseException e) {
			return new Pair<>(null, e);
		}
	}

	/**
	 * Filters item sections and classes by the parents picked while browsing, using the levels
	 * configured for the user's dimensions and the country. The top level is never filtered. The
	 * second level matches level1PId, and the third level matches both parents. A record whose
	 * parent field is empty also matches.
	 */
	private static DTOExpressionBuilder addParentsCriteria(HttpServletRequest req, DTOExpressionBuilder builder, String entityType,
			DTOAPPSConfiguration config) {
		String country = req.getParameter("country");
		DTOGenericDimensions dimensions = ShoppingAppUtil.fetchUserDimensions(req);
		DTOMobileShopCountryConfig mobileConfig = config.findConfigForCountry(dimensions, country);
		String level1Entity = null;
		String level2Entity = null;
		String level3Entity = null;
		if (mobileConfig != null) {
			level1Entity = mobileConfig.getLevelOne();
			level2Entity = mobileConfig.getLevelTwo();
			level3Entity = mobileConfig.getLevelThree();
		}
		String level1PId = req.getParameter("level1PId");
		String level2PId = req.getParameter("level2PId");

		if (ObjectChecker.areEqual(level1Entity, entityType)) {
			return builder;
		}

		if (ObjectChecker.isNotEmptyOrNull(level1PId) && ObjectChecker.areEqual(level2Entity, entityType)) {
			String parentFieldId = entityToFieldIdForItemSectionsAndClass(level1Entity, entityType);
			return builder.and().openBraket().field(parentFieldId).equal(level1PId).or().field(parentFieldId).isNull()
					.closeBraket();
		}

		if (ObjectChecker.isNotEmptyOrNull(level2PId) && ObjectChecker.areEqual(level3Entity, entityType)) {
			String parentFieldId = entityToFieldIdForItemSectionsAndClass(level1Entity, entityType);
			String grandPaFieldId = entityToFieldIdForItemSectionsAndClass(level2Entity, entityType);
			return builder.and().openBraket().field(parentFieldId).equal(level1PId).or().field(parentFieldId).isNull()
					.closeBraket().and().openBraket().field(grandPaFieldId).equal(level2PId).or().field(grandPaFieldId)
					.isNull().closeBraket();
		}

		return builder;
	}

	/**
	 * Maps a parent type to the field name that holds it on the child. ItemSection gives
	 * "section". An ItemClass directly above its child gives "parent", so ItemClass2 over
	 * ItemClass3 gives "parent". Anything else gives the type with a lowercase first letter, so
	 * ItemClass1 over ItemClass3 gives "itemClass1". entityType must be non-null past the
	 * ItemSection check.
	 */
	private static String entityToFieldIdForItemSectionsAndClass(String entityType, String childEntityType) {
		if (ObjectChecker.areEqual(entityType, "ItemSection")) {
			return "section";
		}
		if (entityType.startsWith("ItemClass") && childEntityType.startsWith("ItemClass")) {
			int parentIndex = Integer.parseInt(StringUtils.substringAfter(entityType, "ItemClass"));
			int childIndex = Integer.parseInt(StringUtils.substringAfter(childEntityType, "ItemClass"));
			if (childIndex - 1 == parentIndex) {
				return "parent";
			}
		}
		return StringUtils.firstLetterLower(entityType);
	}

	/**
	 * Arabic numerals are replaced before parsing with yyyyMMddHHmmss. An empty value gives null,
	 * and an unparsable one throws a RuntimeException.
	 */
	public static Date parseToDate(String stringDate) {
		if (ObjectChecker.isEmptyOrNull(stringDate)) {
			return null;
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		stringDate = StringUtils.replaceArNumerals(stringDate);
		try {
			return dateFormat.parse(stringDate);
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Builds the item price query from the item code and the dimension ids sent by the app.
	 */
	public static MobileItemPriceRequest prepareRequest(HttpServletRequest req, String ordersItemQuery,
			String ordersItemArabicTemplate, String ordersItemEnglishTemplate) {
		MobileItemPriceRequest request = new MobileItemPriceRequest();
		request.setItemCode(req.getParameter("itemCode"));
		request.setLegalEntityId(req.getParameter("legalEntityId"));
		request.setBranchId(req.getParameter("branchId"));
		request.setSectorId(req.getParameter("sectorId"));
		request.setAnalysisSetId(req.getParameter("analysisSetId"));
		request.setDepartmentId(req.getParameter("departmentId"));
		request.setItemPriceQuery(req.getParameter("itemPriceQuery"));
		request.setItemPriceArTemplate(req.getParameter("itemPriceArTemp"));
		request.setItemPriceEnTemplate(req.getParameter("itemPriceEnTemp"));
		request.setItemPriceQuery(ordersItemQuery);
		request.setItemPriceArTemplate(ordersItemArabicTemplate);
		request.setItemPriceEnTemplate(ordersItemEnglishTemplate);
		return request;
	}

	/**
	 * Shortcut that returns the book of the first line matching the device and having no forType.
	 */
	public static EntityReferenceData fetchBookOrTerm(String deviceId, Function<DTOAPPSConfiguration, List<? extends IAPPBookConfigLine>> listFetcher) {
		return fetchBookOrTerm(deviceId, listFetcher, false, null);
	}

	/**
	 * Uses the document-or-file configuration line for the device, mobile type and forType. It
	 * returns the book, or the term when term is true, and null when no line matches.
	 */
	public static EntityReferenceData fetchDocOrFileBookOrTerm(String deviceId, String mobileEntityType, String forType, boolean term) {
		DTOAPPMobileDocOrFileConfig matched = findMatchedConfigLine(deviceId, mobileEntityType, forType);
		if (matched == null) {
			return null;
		}
		return ObjectChecker.isFalseOrNull(term)? matched.getBook() : matched.getTerm();
	}

	/**
	 * Returns the book or term of the first line that fits. A line fits when its device id is
	 * empty or equal to deviceId, and its forType is empty or equal to type after trimming and
	 * lowercasing, so " Sales " fits "sales". Without configuration, or with no fitting line, the
	 * result is null.
	 */
	public static EntityReferenceData fetchBookOrTerm(String deviceId, Function<DTOAPPSConfiguration, List<? extends IAPPBookConfigLine>> listFetcher,
			boolean term, String type) {
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		List<? extends IAPPBookConfigLine> booksList = config == null ? null : listFetcher.apply(config);
		if (booksList == null) {
			booksList = new ArrayList<>();
		}
		for (IAPPBookConfigLine c : booksList) {
			if ((ObjectChecker.isEmptyOrNull(c.getDeviceId()) || ObjectChecker.areEqual(c.getDeviceId(), deviceId))
					&& (ObjectChecker.isEmptyOrNull(c.getForType())
							|| (ObjectChecker.isNotEmptyOrNull(type) && ObjectChecker.areEqual(
									c.getForType().toLowerCase().trim(), type.toLowerCase().trim())))) {
				return ObjectChecker.isFalseOrNull(term)? c.getBook() : c.getTerm();
			}
		}
		return null;
	}

	/**
	 * Returns the user's five latest unread notifications as plain text, with HTML converted for
	 * the app.
	 */
	private void listTop5Notifications(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		String userId = req.getParameter("userId");
		String employeeId = req.getParameter("employeeId");
		ListApprovalsRequest request = new ListApprovalsRequest();
		request.setEmployeeId(employeeId);
		request.setUserId(userId);
		List<String> notifications = new GCCoreServiceImpl().listTop5UnreadNotifications(request).getList();
		List<String> convertedNotifications = new ArrayList<>();
		for (String notification : notifications) {
			convertedNotifications.add(ServerNamaRep.htmlToText(notification));
		}
		NamaJSON.write(resp, convertedNotifications);
	}

	/**
	 * Sets UTF-8 HTML encoding on the response and returns the mobile user info for the request's
	 * credentials.
	 */
	public static UserInfoResult findUserInfo(HttpServletResponse resp, ServiceRequest request) {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		BasicUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		return utilityWS.fetchMobileUserInfo(request);
	}

	/**
	 * Returns null when there is no data or no attachment info.
	 */
	public static String fileID(DTOLargeData banner) {
		if (banner == null) {
			return null;
		}
		if (banner.getAttachmentInfo() == null) {
			return null;
		}
		return banner.getAttachmentInfo().getFileId();
	}

	/**
	 * Wraps Base64 image text as a new attachment with a fresh id, flagged as updated so it is
	 * replicated on save. The flag tells the server which Base64 decoder to use. Empty text gives
	 * null.
	 */
	public static DTOLargeData createFromBase64(String img, Boolean decodeBase64UsingStandardDecoder, String fileName) {
		if (ObjectChecker.isEmptyOrNull(img)) {
			return null;
		}
		DTOLargeData data = new DTOLargeData();
		data.setAttachmentInfo(new DTOFileAttachmentInfo());
		data.getAttachmentInfo().setFileName(fileName);
		data.getAttachmentInfo().setFileId(SequentialUUID.guiUUID());
		data.getAttachmentInfo().setUpdated(true);
		data.getAttachmentInfo().setBase64DataForReplication(img);
		data.getAttachmentInfo().setDecodeBase64UsingStandardLib(decodeBase64UsingStandardDecoder);
		return data;
	}

	/**
	 * Returns the raw item-by-code lookup result without converting it for the app.
	 */
	private void fetchInvItemByCodeResult(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		SupplyChainUtilityWS scWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		FindInvItemByCodeRequest findRequest = FindInvItemByCodeRequest.createRequest(req.getParameter("itemCode"),
				"InvItem", null, null, null, null, null);
		SendRequest<FindInvItemByCodeRequest> sendRequest = new SendRequest<>(findRequest);
		FindInvItemByCodeResult invItemByCode = scWS.findInvItemByCode(sendRequest);
		NamaJSON.write(resp, invItemByCode);
	}

	/**
	 * Runs the configured item query and templates against the item code and dimensions. The JSON
	 * is written straight to the response writer.
	 */
	private void queryItemDetails(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		MobileSupplyChainUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(MobileSupplyChainUtilityWS.class);
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		MobileItemPriceRequest request = prepareRequest(req, config.getItemQuery(), config.getItemArabicTemplate(),
				config.getItemEnglishTemplate());
		GetResult<MobileItemPriceResponse> response = utilityWS
				.findItemPriceForMobileApp(new SendRequest<MobileItemPriceRequest>(request));
		resp.getWriter().write(NamaJSON.toString(response.getData()));
	}

	/**
	 * Resolves a scanned code to an item. The item is loaded in full, and the scanned code, both
	 * serials and the code result are kept. An unknown code writes JSON null.
	 */
	private void fetchItemByCode(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		SupplyChainUtilityWS scWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		FindInvItemByCodeRequest findRequest = FindInvItemByCodeRequest.createRequest(req.getParameter("code"),
				"InvItem", null, null, null, null, null);
		SendRequest<FindInvItemByCodeRequest> sendRequest = new SendRequest<>(findRequest);
		FindInvItemByCodeResult response = scWS.findInvItemByCode(sendRequest);
		MobileInvItem item = null;
		if (response.getInvItemCode() != null) {
			item = new MobileInvItem(
					(DTOInvItem) ActionContextUtils.getReference(response.getInvItemCode().getItem(), InvItemWS.class));
			item.setCode(req.getParameter("code"));
			item.setSerialNumber(response.getInvItemCode().getFirstSerial());
			item.setSecondSerial(response.getInvItemCode().getSecondSerial());
			item.setItemCodeResult(response.getInvItemCode());
		}
		NamaJSON.write(resp, item);
	}

	/**
	 * Uses the stock-taking code lookup with a context for the entity type and user.
	 */
	private void fetchStockTakingInvItemByCode(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String itemCode = req.getParameter("itemCode");
		ActionContext context = ActionContext.create(req.getParameter("entityType"), req.getParameter("userId"), false);
		FindInvItemByCodeResult invItemByCode = BasicSCDocumentPostActions.getInvItemByCode(context, itemCode);
		NamaJSON.write(resp, invItemByCode);
	}

	/**
	 * Suggests lots for the item as a page of tabular rows. The text filter applies, and
	 * warehouse, locator and unit narrow the rows only when they are sent.
	 */
	private void fetchItemLots(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		EntityReferenceData hdrWarehouse = null;
		EntityReferenceData hdrLocator = null;
		EntityReferenceData uom = null;
		EntityReferenceData itemRef = EntityReferenceData.id("InvItem", req.getParameter("itemId"));
		if (ObjectChecker.isNotEmptyOrNull(req.getParameter("headerWarehouseId"))) {
			hdrWarehouse = EntityReferenceData.id("Warehouse", req.getParameter("headerWarehouseId"));
		}
		if (ObjectChecker.isNotEmptyOrNull(req.getParameter("headerLocatorId"))) {
			hdrLocator = EntityReferenceData.id("Locator", req.getParameter("headerLocatorId"));
		}
		if (ObjectChecker.isNotEmptyOrNull(req.getParameter("UOMId"))) {
			uom = EntityReferenceData.id("UOM", req.getParameter("UOMId"));
		}
		ActionContext context = ActionContext.create(req.getParameter("entityType"), req.getParameter("userId"), false);
		context.setFieldId("details.specificDimensions.lotId");
		PagedListResult<DTOTabularResult> listResult = InvTransCommon.suggestPropertyListOfItemAsTabularResult(
				req.getParameter("entityType"), itemRef, req.getParameter("searchText"), "lotId", hdrWarehouse,
				hdrLocator, uom, false, context, null, null);
		NamaJSON.write(resp, listResult.getPage());
	}

	/**
	 * Loads one customer by id, or by code when no id is sent, through listEntity. The user's list
	 * criteria therefore still apply. With withBalance=true the balance is added. No visible match
	 * throws.
	 */
	private void customerDetails(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {
		String customerId = req.getParameter("customerId");
		String code = req.getParameter("code");
		DTOExpressionBuilder byCustomer = ObjectChecker.isNotEmptyOrNull(customerId)
				? DTOCriteriaBuilder.create().field("id").equal(customerId)
				: DTOCriteriaBuilder.create().field("code").equal(code);
		List<DTOCustomer> found = listEntity(req, resp, "Customer", null, null, byCustomer, null);
		if (ObjectChecker.isEmptyOrNull(found)) {
			throw new RuntimeException("Customer not found or not allowed for this user");
		}
		MobileCustomer customer = new MobileCustomer(found.get(0));
		if (ObjectChecker.isTrue(req.getParameter("withBalance"))) {
			BasicUtilityWS basicWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
			customer.setBalance(
					basicWS.fetchCustomerBalance(new ByIdRequest<>("Customer", customer.getNamaId())).getData());
		}
		NamaJSON.write(resp, customer);
	}

	/**
	 * Looks up a customer by the code parameter through the business-code search, whose name
	 * allows a code or a mobile number.
	 */
	private void findByBusinessCode(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		CustomerWS ws = ServiceUtility.getServiceClient(CustomerWS.class);
		String codeOrMobile = req.getParameter("code");
		NamaJSON.write(resp, new MobileCustomer((DTOCustomer) ws
				.findByBusinessCode(new FindByBusinessCodeRequest("Customer", codeOrMobile)).getData()));
	}

	/**
	 * Finds any backend type by business code and converts it with its registered converter.
	 * MobileSalesDoc is the fallback.
	 */
	private void findEntityByBusinessCode(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String entityType = req.getParameter("entityType");
		@SuppressWarnings("unchecked")
		EntityService<BaseEntityDTO, EntityReferenceData> ws = ServiceUtility
				.getServiceClient(entityType);
		String code = req.getParameter("code");
		MobileBaseEntity<?> converter = convertersMap.get(entityType);
		if (converter == null) {
			converter = new MobileSalesDoc<>(null);
		}
		NamaJSON.write(resp, converter
				.createMobileDocFromDTO((BaseEntityDTO) ws
						.findByBusinessCode(new FindByBusinessCodeRequest(entityType, code)).getData()));
	}

	/**
	 * Registers the caller's device by committing a mobile identifier document with the sent
	 * deviceId. The book comes from the matched configuration line, or from the configured
	 * identifier book when no line matches. updateDimensions fills code and dimensions from that
	 * book.
	 */
	private void createDeviceIdentifierDocument(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		createRequest(req, resp, new ServiceRequest());
		UserMobileIdentifierDocumentWS ws = ServiceUtility.getServiceClient("UserMobileIdentifierDocument");
		ActionContext context = new ActionContext();
		DTOUserMobileIdentifierDocument data = ws.createNew(createRequest(req, resp, new CreateNewRequest<>())).getData();
		data.setDeviceId(req.getParameter("deviceId"));
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		DTOAPPMobileDocOrFileConfig matchedLine = findMatchedConfigLine(req, resp);
		EntityReferenceData bookRef;
		if (matchedLine != null) {
			bookRef = matchedLine.getBook();
		}else {
			bookRef = config.getMobileIdentifierDocumentBook();
		}
		updateDimensions(data, context, bookRef);
		SaveDraftRequest<DTOUserMobileIdentifierDocument> request = new SaveDraftRequest<>(data);
		// otherInfo is set to the same fixed value that saveNamaEntity uses.
		request.setOtherInfo("xfetamandoreliance");
		createRequest(req, resp, request);
		addApprovalAndFromAppConfirmations(request);
		commitAndGetId(ws, request, data);
		NamaJSON.write(resp, "success");
	}

	/**
	 * Accepts the code once. A missing userId, no pending code, or a mismatch each throws with its
	 * own message. On a match the code is removed before success is written.
	 */
	private void verifyCode(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String userId = req.getParameter("userId");
		if (ObjectChecker.isEmptyOrNull(userId)) {
			throw new NaMaServiceExcepption("Missing parameter {userId}");
		}
		String code = verificationCodes.get(userId);
		if (ObjectChecker.isEmptyOrNull(code)) {
			throw new NaMaServiceExcepption("Try to request verification code first");
		}
		if (ObjectChecker.areNotEqual(code, req.getParameter("verificationCode"))) {
			throw new NaMaServiceExcepption("Invalid verification code");
		}
		verificationCodes.remove(userId);
		NamaJSON.write(resp, "success");
	}

	/**
	 * A random 30-bit number written in base 32 and uppercased. Each base-32 digit carries 5 bits,
	 * so the code has at most 6 characters. For example, 1023 gives "VV".
	 */
	private static String createVerificationCode() {
		SecureRandom random = new SecureRandom();
		return new BigInteger(30, random).toString(32).toUpperCase();
	}

	/**
	 * Saves an entity sent by the app. Approval cases are passed to the approval service instead
	 * of being saved. An existing record is found by namaId, or a customer by code, and a new one
	 * is created otherwise. Configuration then sets book, term, group and dimensions, and the
	 * app's data is copied over. The entity is saved or committed, and the response returns code,
	 * id and the saved entity in mobile form.
	 */
	@SuppressWarnings("unchecked")
	private <T extends BaseEntityDTO, Ref> void saveNamaEntity(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		DTOAPPMobileDocOrFileConfig config = findMatchedConfigLine(req, resp);
		String entityType = req.getParameter("entityType");
		String employeeId = req.getParameter("employeeId");

		String importedEntityType = config != null ? config.getEntityType() : entityType;

		Class<? extends MobileBaseEntity<T>> type = (Class<? extends MobileBaseEntity<T>>) ObjectChecker.getFirstNotEmptyObj(convertersMap.get(importedEntityType),new MobileFileOrDocReference())
				.getClass();
		MobileBaseEntity<T> entity = NamaJSON.read(ObjectChecker.toStringOrEmpty(req.getParameter("entity")), type);
		entity.setEmployeeId(employeeId);
		// The mobile class decides whether saving from the app is allowed. A false or null answer
		// throws.
		if (ObjectChecker.isFalseOrNull(entity.mobileCanSaveEntityToNama())) {
			throw new NaMaServiceExcepption("You could not save entity ".concat(entityType).concat(" from mobile"));
		}
		if (ObjectChecker.areEqual(entityType, "ApprovalCase")) {
			MobileApprovalRequest request = (MobileApprovalRequest) entity;
			ApproveRequest approvalRequest = request.toApprovalRequest(req.getParameter("employeeId"));
			EntityService<?, ?> entityService = ServiceUtility.getServiceClient(approvalRequest.getEntityType());
			GetResult<?> approve = entityService.approve(approvalRequest);
			Map<String, Object> returnedMap = new HashMap<>();
			returnedMap.put("success", approve.succeded());
			NamaJSON.write(resp, returnedMap);
			return;
		}
		EntityService<T, Ref> ws = ServiceUtility.getServiceClient(importedEntityType);
		T dto = null;
		// A namaId means an edit of an existing record. Customers without one can still be matched
		// by code, so a repeated save updates the same customer.
		if (ObjectChecker.isNotEmptyOrNull(entity.getNamaId())) {
			FindByIDRequest request = createRequest(req, resp, new FindByIDRequest(importedEntityType, entity.getNamaId()));
			dto = ws.findByID(request).getData();
		} else if (entityType.equals("Customer") && ObjectChecker.isNotEmptyOrNull(entity.getCode())) {
			FindByBusinessCodeRequest request = createRequest(req, resp, new FindByBusinessCodeRequest(importedEntityType, entity.getCode()));
			dto = ws.findByBusinessCode(request).getData();
		}
		if (dto == null) {
			CreateNewRequest request = createRequest(req, resp, new CreateNewRequest(importedEntityType));
			dto = ws.createNew(request).getData();
		}
		// The saveAsDraft parameter can only turn drafting on. When it is false or absent, the
		// configuration line can still force a draft.
		boolean saveAsDraft = Boolean.parseBoolean(req.getParameter("saveAsDraft"));
		if (config != null) {
			updateDocDataIfNeeded(dto, config);
			updateFileDataIfNeeded(dto, config);
			if (!saveAsDraft) {
				saveAsDraft = ObjectChecker.isTrue(config.getSaveAsDraft());
			}
			dto.setCheckMobileIdentifierBeforeSave(ObjectChecker.isTrue(config.getCheckMobileIdentifierBeforeSave()));
		}
		// The app's data is copied after the configuration defaults, so values sent from the app
		// win over them.
		entity.copyTo(dto);
		dto.setFromMobileDeviceId(req.getParameter("deviceFingerprint"));
		SaveDraftRequest<T> request = createRequest(req, resp, new SaveDraftRequest<>(dto));
		addApprovalAndFromAppConfirmations(request);
		request.setOtherInfo("xfetamandoreliance");
		T object = saveDraftOrCommit(ws, request, dto, saveAsDraft);
		Map<String, Object> returnedMap = new HashMap<>();
		returnedMap.put("success", true);
		returnedMap.put("code", object.getCode());
		returnedMap.put("entity", entity.createMobileDocFromDTO(object));
		returnedMap.put("id", object.getId());
		NamaJSON.write(resp, returnedMap);
	}

	/**
	 * Applies document and file defaults from the line that matches the device and mobile type,
	 * and returns that line. It returns null and leaves the DTO alone when no line matches.
	 */
	public static DTOAPPMobileDocOrFileConfig updateCommonDataAndReturnConfigLine(BaseEntityDTO dto, String deviceId,
			String mobileEntityType) {
		DTOAPPMobileDocOrFileConfig matched = findMatchedConfigLine(deviceId, mobileEntityType);
		if (matched == null) {
			return null;
		}
		if (dto != null) {
			updateDocDataIfNeeded(dto, matched);
			updateFileDataIfNeeded(dto, matched);
		}
		return matched;
	}

	/**
	 * Matches locally when the configuration says no line for this type and device has dynamic
	 * criteria. Otherwise the server, which can evaluate the criteria for the caller, picks the
	 * line. Either path returns null when nothing matches.
	 */
	private static DTOAPPMobileDocOrFileConfig findMatchedConfigLine(HttpServletRequest req, HttpServletResponse resp) {
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		String deviceCode = req.getParameter("deviceCode");
		String mobileEntityType = req.getParameter("mobileEntityType");
		if (config.docOrFileConfigListDoesNotHaveDynamicCriteria(mobileEntityType, deviceCode)) {
			return config.getDocOrFileConfigList().stream().filter(l -> l.matched(deviceCode, mobileEntityType))
					.findFirst().orElse(null);	
		} else {
			DeliveryUtilityWS ws = ServiceUtility.getUtilityServiceClient(DeliveryUtilityWS.class);
			return ws.findMobileConfigurationMatchedLine(createRequest(req, resp, new SendRequest<>(req.getParameter("mobileEntityType")))).getData();
		}
	}
	
	/**
	 * Matches without a forType restriction.
	 */
	public static DTOAPPMobileDocOrFileConfig findMatchedConfigLine(String deviceId, String mobileEntityType) {
		return findMatchedConfigLine(deviceId, mobileEntityType, null);
	}

	/**
	 * Returns the first line that matched reports for the device, mobile type and forType.
	 */
	public static DTOAPPMobileDocOrFileConfig findMatchedConfigLine(String deviceId, String mobileEntityType,
			String forType) {
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		return config.getDocOrFileConfigList().stream()
				.filter(l -> l.matched(deviceId, mobileEntityType, forType))
				.findFirst().orElse(null);
	}

	/**
	 * Only documents are touched. Book and term always come from the line. A missing value date
	 * becomes now. Uncommitted documents also get code and dimensions from the book.
	 */
	public static void updateDocDataIfNeeded(BaseEntityDTO dto, DTOAPPMobileDocOrFileConfig matched) {
		if (!(dto instanceof DocumentFileDTO doc)) {
			return;
		}

		doc.setBook(matched.getBook());
		doc.setTerm(matched.getTerm());
		if (ObjectChecker.isEmptyOrNull(doc.getValueDate())) {
			doc.setValueDate(new Date());
		}
		if (ObjectChecker.isFalse(doc.isCommitedBefore())) {
			updateDimensions(doc, new ActionContext(), matched.getBook());
		}
	}

	/**
	 * Only master files are touched, and only when no group is set. An existing group is kept.
	 */
	public static void updateFileDataIfNeeded(BaseEntityDTO dto, DTOAPPMobileDocOrFileConfig matched) {
		if (!(dto instanceof MasterFileDTO)) {
			return;
		}
		MasterFileDTO file = (MasterFileDTO) dto;
		if (ObjectChecker.isEmptyOrNull(file.getGroup())) {
			file.setGroup(matched.getMasterGroup());
		}
	}

	/**
	 * Registers converters. Every concrete subtype of MobileBaseEntity is instantiated, and for
	 * each backend type it allows, a separate instance is created, stamped with that type and
	 * stored. When two classes allow the same type, the one stored last wins. A class that fails
	 * to instantiate is logged and skipped.
	 */
	@Override
	public void doSetup() {
		Set<Class<? extends MobileBaseEntity>> types = ScanningUtils.getSubTypesOf(MobileBaseEntity.class);
		ReflectionUtils.removeAbstractClasses(types);
		for (Class<? extends MobileBaseEntity> type : types) {
			try {
				@SuppressWarnings("unchecked")
				MobileBaseEntity<?> entity = (MobileBaseEntity<?>) ObjectCreatorUtil.creator(type).create();
				// Classes that declare no allowed types are not registered.
				if (entity.getAllowedTypes() == null) {
					continue;
				}
				for (String allowedType : entity.getAllowedTypes()) {
					@SuppressWarnings("unchecked")
					MobileBaseEntity<?> base = (MobileBaseEntity<?>) ObjectCreatorUtil.creator(type).create();
					base.setEntityType(allowedType);
					Map<String, MobileBaseEntity<?>> map = convertersMap;
					map.put(allowedType, base);
				}
			} catch (Exception e) {
				NaMaLogger.info("Could not create mobile file for class {0}", type);
			}
		}
	}

	/**
	 * Always 0.
	 */
	public int order() {
		return 0;
	}

	/**
	 * Renders a saved record with the mobile HTML template for the given printer type and output
	 * format, and returns the resulting images under "images". The credentials are set directly on
	 * the template request rather than through createRequest.
	 */
	private static void printMobileRecord(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		CoreWS ws = ServiceUtility.getUtilityServiceClient(CoreWS.class);
		RunMobileHTMLTemplateRequest templateRequest = new RunMobileHTMLTemplateRequest();
		templateRequest.setMobileEntityType(ObjectChecker.toStringOrEmpty(req.getParameter("mobileEntityType")));
		templateRequest.setEntityNamaId(ObjectChecker.toStringOrEmpty(req.getParameter("namaId")));
		templateRequest.setLoginId(ObjectChecker.toStringOrEmpty(req.getParameter("user")));
		templateRequest.setPasswordHash(ServerStringUtils.hash(ObjectChecker.toStringOrEmpty(req.getParameter("pass"))));
		templateRequest.setApiKey(req.getParameter("apiKey"));
		templateRequest.setPrinterType(ObjectChecker.toStringOrEmpty(req.getParameter("printerType")));
		templateRequest.setOutputFormat(ObjectChecker.toStringOrEmpty(req.getParameter("outputFormat")));
		templateRequest.setNamaEntity(req.getParameter("namaEntity"));
		Map<String, Object> map = new HashMap<>();
		map.put("images", ws.printMobileRecord(templateRequest).getList());
		NamaJSON.write(req, resp, map);
	}

	/**
	 * Registers the device's push token for the caller, or removes it when removeToken is true. An
	 * empty token ends the request with nothing written. The response is the service's success
	 * flag.
	 */
	private void updateDeviceTokens(HttpServletRequest req, HttpServletResponse resp) throws IOException {		
		createRequest(req, resp, new ServiceRequest());
		String deviceToken = req.getParameter("deviceToken");
		if(ObjectChecker.isEmptyOrNull(deviceToken)) {
			return;
		}
		BasicUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		SendRequest<String> sendRequest = new SendRequest<>();
		sendRequest.setData(deviceToken);
		ServiceResponse serviceResponse;
		if(ObjectChecker.isTrue(req.getParameter("removeToken"))) {
			serviceResponse = utilityWS.removeFCMMobileTokens(sendRequest);
		}else {
			serviceResponse = utilityWS.updateFCMDeviceTokens(sendRequest);
		}
		NamaJSON.write(req, resp, serviceResponse.succeded());
	}

	/**
	 * The notifications parameter is a JSON array. Each element is turned into a string id before
	 * the ids are marked as read.
	 */
	private void markNotificationsAsRead(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		SendListRequest<String> request = createRequest(req, resp, new SendListRequest<String>());
		CoreWS ws = ServiceUtility.getUtilityServiceClient(CoreWS.class);
		@SuppressWarnings("unchecked")
		List<String> notifications = ((List<Object>) NamaJSON.read(req.getParameter("notifications"), List.class))
				.stream().map(ObjectChecker::toStringOrEmpty).collect(Collectors.toList());
		request.setData(notifications);
		ws.markNotificationsAsReadByIds(request);
		NamaJSON.write(resp, "success");
	}

	/**
	 * Prints the entity to PDF on the server and streams the file as a download through the kept
	 * servlet. A failure while printing writes an internal error page with status 500 instead.
	 */
	private void exportEntityPDF(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ReportingWS ws = ServiceUtility.getUtilityServiceClient(ReportingWS.class);
		GetResult<DTOFileAttachmentInfo> filePath;
		try {
			FindByIDRequest request = createRequest(req, resp, new FindByIDRequest(req.getParameter("entityType"),
					req.getParameter("entityId"), false, null));
			filePath = ws.printMobileEntityPDF(request);
		} catch (Exception e) {
			ServletsUtils.setEncodingToHTMLUTF8(resp);
			ServletsUtils.errorAndExit(resp, req, e, "An error has occurred, please contact us and provide the URL.",
					HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			return;
		}
		// The returned file id is used as the path of the file to stream.
		File file = new File(filePath.getData().getFileId());
		DownloadServlet.processRequest(req, resp, true, file, mobileServlet,
				filePath.getData().getFileName());
	}

	/**
	 * Minimal presenter that lets ContextFieldsCollector read values from a flattened object
	 * outside a screen. It reports no visible fields, row 0 as selection, and no current employee.
	 * The metadata and object are the ones passed in.
	 */
	public static IEditPresenter createPresenter(FlatObject object, NaMaMetaData metadata) {
		ServiceRequest request = new ServiceRequest();
		return new IEditPresenter() {
			@Override
			public List<String> getAllVisibleFields() {
				return List.of();
			}

			@Override
			public int getSelectedRow(String actualColumnId) {
				return 0;
			}

			@Override
			public String getCurrentEmployeeId() {
				return null;
			}

			@Override
			public String getCurrentUserId() {
				return request.getUserId();
			}

			@Override
			public NaMaMetaData fetchMetadata() {
				return metadata;
			}

			@Override
			public FlatObject getObject() {
				return object;
			}
		};
	}

	/**
	 * Login id and raw password as taken from the request or the shop configuration. The password
	 * is hashed only when a request is built.
	 */
	private record UserNameAndPass(String loginId, String password) {
	}

	/**
	 * Returns the screen metadata for the object's entity type. The first call per type fetches
	 * preferences and caches the result for every later call.
	 */
	public static NaMaMetaData fetchMetadata(BaseEntityDTO object) {
		return cachedMetadata.computeIfAbsent(object.getEntityType(),
				entityType -> ((UIPreferences) GCCoreServiceImpl.staticFetchPrefrences(FetchPreferencesRequest.metadata(entityType)).getData()).getMetaData());
	}
}
