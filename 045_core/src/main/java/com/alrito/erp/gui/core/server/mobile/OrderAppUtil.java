/*
 * Serves the orders mobile app by mapping action names to handlers that read servlet request
 * parameters, call backend entity and utility services, and write JSON or plain text back to the
 * response. The constructor fills the name-to-handler map once, and getHandlers exposes it. The
 * largest path is saveNamaOrder. It parses a posted order, merges the "apps" module settings with
 * the first matching per-device config line, and loads or creates a supply-chain document. It then
 * fills the document's warehouse, address, customer, signatures and item lines, saves it as a
 * draft or commits it, and writes back the id. The other handlers only look things up: items,
 * prices, customer-field flags and the legal-entity logo.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOCustomerUpdaterRequest;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.gui.core.server.ServletsUtils;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileCustomer;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileInvItem;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.details.DTOAPPBookWarehouseConfigLine;
import com.alrito.modules.commonbasic.contracts.CustomerWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.supplychain.contracts.DTOCustomerFieldsToDisplayResp;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.MobileItemPriceRequest;
import com.alrito.modules.supplychain.contracts.MobileItemPriceResponse;
import com.alrito.modules.supplychain.contracts.MobileSupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.ReflectionUtils;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotNullObj;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.tryParseDecimal;
import static com.alrito.erp.gui.core.server.mobile.CommonMobileAppsUtil.addApprovalAndFromAppConfirmations;
import static com.alrito.erp.gui.core.server.mobile.CommonMobileAppsUtil.parseToDate;
import static com.alrito.erp.gui.core.server.mobile.CommonMobileAppsUtil.saveDraftOrCommitAndGetId;
import static com.alrito.erp.gui.server.ActionContextUtils.fetchModuleConfig;
import static com.alrito.erp.guiserver.ServiceUtility.getServiceClient;
import static com.alrito.erp.guiserver.ServiceUtility.getUtilityServiceClient;

/**
 * Each handler takes the raw request and response and writes its own output, so the response
 * format differs per action.
 */
public class OrderAppUtil implements IServiceHandlerUtils {

	/**
	 * Keyed by the action name the app sends. It is filled only in the constructor, and
	 * getHandlers returns this same instance.
	 */
	private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();

	/**
	 * Registers seven actions. Keys do not always match method names: "fetchItem" runs
	 * fetchInvItemByCode and "fetchOrdersLegalEntityLogo" runs fetchLegalEntityLogo.
	 */
	public OrderAppUtil() {
		handlers.put("saveNamaOrder", this::saveNamaOrder);
		handlers.put("fetchItem", this::fetchInvItemByCode);
		handlers.put("fetchInvItemByBarCodeForOrders", this::fetchInvItemByBarCodeForOrders);
		handlers.put("fetchCustomerFieldsToDisplay", this::fetchCustomerFieldsToDisplay);
		// Both list actions delegate to listEntity with the entity type, a converter to the mobile
		// shape, and a criteria built from the config for the device in the "deviceId" parameter.
		handlers.put("listItemsForOrdersApp", (req,
				resp) -> CommonMobileAppsUtil.listEntity(req, resp, "InvItem", e -> new MobileInvItem((DTOInvItem) e),
						c -> c.ordersItemsSendingCriteria(req.getParameter("deviceId")), null));
		handlers.put("listCustomersForOrdersApp", (req,
				resp) -> CommonMobileAppsUtil.listEntity(req, resp, "Customer", e -> new MobileCustomer((DTOCustomer) e),
						c -> c.ordersCustomersSendingCriteria(req.getParameter("deviceId")), null));
		handlers.put("fetchOrdersLegalEntityLogo", this::fetchLegalEntityLogo);
	}

	/**
	 * Calls the accounting utility service with an empty SendRequest and writes the returned
	 * string as plain text, not as JSON.
	 */
	private void fetchLegalEntityLogo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		AccountingUtilityWS utilityWS = getUtilityServiceClient(AccountingUtilityWS.class);
		@SuppressWarnings("unchecked")
		GetResult<String> stringGetResult = (GetResult<String>) utilityWS.fetchOrdersLegalEntityLogo(new SendRequest());
		resp.getWriter().write(ObjectChecker.toStringOrEmpty(stringGetResult.getData()));
	}

	/**
	 * Reports which optional customer fields and signatures the app should show. Each boolean is
	 * normalised through isTrue before copying, while the two allowed-values settings are passed
	 * on unchanged.
	 */
	private void fetchCustomerFieldsToDisplay(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOAPPSConfiguration config = fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		DTOCustomerFieldsToDisplayResp customerFieldsToDisplayResp = new DTOCustomerFieldsToDisplayResp();
		customerFieldsToDisplayResp.setAddCustomerShippingStreet(isTrue(config.getAddCustomerShippingStreet()));
		customerFieldsToDisplayResp.setAddCustomerShippingAddress(isTrue(config.getAddCustomerShippingAddress()));
		customerFieldsToDisplayResp.setAddCustomerShippingAddress1(isTrue(config.getAddCustomerShippingAddress1()));
		customerFieldsToDisplayResp.setAddCustomerShippingArea(isTrue(config.getAddCustomerShippingArea()));
		customerFieldsToDisplayResp.setAddCustomerShippingCity(isTrue(config.getAddCustomerShippingCity()));
		customerFieldsToDisplayResp.setAddCustomerShippingCountry(isTrue(config.getAddCustomerShippingCountry()));
		customerFieldsToDisplayResp.setAddCustomerShippingState(isTrue(config.getAddCustomerShippingState()));
		customerFieldsToDisplayResp.setAddCustomerDescription1(isTrue(config.getAddCustomerDescription1()));
		customerFieldsToDisplayResp.setAddCustomerDescription2(isTrue(config.getAddCustomerDescription2()));
		customerFieldsToDisplayResp.setCustomerDesc1AllowedValues(config.getCustomerDesc1AllowedValues());
		customerFieldsToDisplayResp.setCustomerDesc2AllowedValues(config.getCustomerDesc2AllowedValues());
		customerFieldsToDisplayResp.setAddCustomerSignature(isTrue(config.getAddCustomerSignatureToOrdersApp()));
		customerFieldsToDisplayResp.setAddSalesManSignature(isTrue(config.getAddSalesManSignatureToOrdersApp()));
		NamaJSON.write(req, resp, customerFieldsToDisplayResp);
	}

	@Override
	public Map<String, IntegratorServiceHandler> getHandlers() {
		return handlers;
	}

	/**
	 * Builds one document from the app's order and persists it. The steps run in this order:
	 * settings merge, load or create, header fields, customer, attachments, lines, copied ids,
	 * then save.
	 */
	private <T extends DTOBasicSCDocumentLine> void saveNamaOrder(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		CommonMobileAppsUtil.createRequest(req, resp, new ServiceRequest());
		// The whole order arrives as JSON in the single "namaOrder" request parameter.
		MobileNamaOrder namaOrder = NamaJSON.read(req.getParameter("namaOrder"), MobileNamaOrder.class);
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps",
				DTOAPPSConfiguration.class);
		String importAs = config.getOrdersImportAs();
		String ordersCopyDeviceIdTo = config.getOrdersCopyDeviceIdTo();
		String ordersCopyDocCodeTo = config.getOrdersCopyDocCodeTo();
		Boolean ordersSaveAsDraft = config.getOrdersSaveAsDraft();
		Boolean genCustomerIfNotExist = config.getOrdersGenCustomerIfNotExist();
		String customerCalculatedFields = config.getOrdersCustomerCalculatedFields();
		// Takes the first config line whose deviceId equals the order's device or is blank, so
		// list order matters. With lines [blank, "D1"] and device "D1", the blank line is chosen.
		DTOAPPBookWarehouseConfigLine configLine = config.getOrdersConfigLines().stream().filter(
				orderLine -> areEqual(orderLine.getDeviceId(), namaOrder.getDeviceId()) || isEmptyOrNull(orderLine.getDeviceId()))
				.findFirst().orElse(null);
		// String settings from the line replace the global ones only when non-empty. The two flags
		// work the other way: the line is consulted only when the global flag is false or null.
		// For example, global draft=true with line draft=false stays true, while global null with
		// line true becomes true.
		if (isNotEmptyOrNull(configLine)) {
			if (isNotEmptyOrNull(configLine.getOrdersImportAs()))
				importAs = configLine.getOrdersImportAs();
			if (isNotEmptyOrNull(configLine.getOrdersCopyDeviceIdTo()))
				ordersCopyDeviceIdTo = configLine.getOrdersCopyDeviceIdTo();
			if (isNotEmptyOrNull(configLine.getOrdersCopyDocCodeTo()))
				ordersCopyDocCodeTo = configLine.getOrdersCopyDocCodeTo();
			if (isNotEmptyOrNull(configLine.getOrdersCustomerCalculatedFields()))
				customerCalculatedFields = configLine.getOrdersCustomerCalculatedFields();
			if (isFalseOrNull(ordersSaveAsDraft))
				ordersSaveAsDraft = configLine.getOrdersSaveAsDraft();
			if (isFalseOrNull(genCustomerIfNotExist))
				genCustomerIfNotExist = configLine.getOrdersGenCustomerIfNotExist();
		}
		// importAs names the entity type. It selects the service client and is also the type used
		// by findByID below.
		BaseEntityServiceProxy ws = (BaseEntityServiceProxy) getServiceClient(importAs);
		ActionContext context = new ActionContext();
		DTOBasicSCDocument data;
		// With no namaId, a fresh document is created and given the device's book dimensions and
		// term. Otherwise the existing document is loaded by id, so resending an order edits it.
		if (ObjectChecker.isEmptyOrNull(namaOrder.getNamaId())) {
			data = (DTOBasicSCDocument) ws.createNew(CommonMobileAppsUtil.createRequest(req, resp, new CreateNewRequest()))
					.getData();
			EntityReferenceData bookRef = CommonMobileAppsUtil.fetchBookOrTerm(namaOrder.getDeviceId(),
					c -> c.getOrdersConfigLines());
			CommonMobileAppsUtil.updateDimensions(data, context, bookRef);
			data.setTerm(CommonMobileAppsUtil.fetchBookOrTerm(namaOrder.getDeviceId(), c -> c.getOrdersConfigLines(), true,
					null));
		} else {
			data = (DTOBasicSCDocument) ws.findByID(new FindByIDRequest(importAs, namaOrder.getNamaId())).getData();
		}
		SaveDraftRequest<DTOBasicSCDocument> draftRequest = new SaveDraftRequest<>(data);
		draftRequest.setOtherInfo("<APPS_SECRET_KEY>");
		// The config line's default warehouse is applied first so that an explicit warehouseId
		// from the order overrides it.
		if (isNotEmptyOrNull(configLine))
			data.setWarehouse(configLine.getDefaultWarehouse());
		if (isNotEmptyOrNull(namaOrder.getWarehouseId()))
			data.setWarehouse(new EntityReferenceData("Warehouse", namaOrder.getWarehouseId()));
		// Address fields shift by one: CustomerShippingAddress goes to address1 and
		// CustomerShippingAddress1 to address2. The same object is reused for a newly generated
		// customer.
		DTOAddress shippingAddress = new DTOAddress();
		shippingAddress.setCountry(namaOrder.getCustomerShippingCountry());
		shippingAddress.setCity(namaOrder.getCustomerShippingCity());
		shippingAddress.setState(namaOrder.getCustomerShippingState());
		shippingAddress.setStreet(namaOrder.getCustomerShippingStreet());
		shippingAddress.setAddress1(namaOrder.getCustomerShippingAddress());
		shippingAddress.setAddress2(namaOrder.getCustomerShippingAddress1());
		shippingAddress.setArea(namaOrder.getCustomerShippingArea());

		// Only sales documents carry a shipping address; other document types do not receive it.
		if (data instanceof DTOSalesDocument)
			((DTOSalesDocument) data).setShippingAddress(shippingAddress);
		data.setDescription1(namaOrder.getCustomerDescription1());
		data.setDescription2(namaOrder.getCustomerDescription2());
		// The customer may be null when the order has neither id nor code. In that case the
		// document's customer is left as it was.
		DTOCustomer customer = fetchOrCreateDocCustomer(namaOrder, genCustomerIfNotExist, customerCalculatedFields,
				shippingAddress);
		if (isNotEmptyOrNull(customer))
			ReflectionUtils.setProperty(data, "customer", customer.toRef());
		// Signatures are base64 strings from the app. They are stored as PNG-titled attachments in
		// attachment1 and attachment2.
		DTOLargeData attach1 = createAttach(namaOrder.getCustomerSignature(), "client-signature.png");
		DTOLargeData attach2 = createAttach(namaOrder.getEmployeeSignature(), "employee-signature.png");
		ReflectionUtils.setProperty(data, "attachment1", attach1);
		ReflectionUtils.setProperty(data, "attachment2", attach2);
		// Each order line becomes a new document line appended to the document's lines. Existing
		// lines of a reloaded document are not removed here.
		for (MobileStockTakingLine line : namaOrder.getDetails()) {
			@SuppressWarnings("unchecked")
			DTOBasicSCDocumentLine docLine = new DTOBasicSCDocumentLine();
			InvItemWS itemWS = (InvItemWS) getServiceClient("InvItem");
			// The item is resolved from its business code to a reference, one service call per
			// line.
			EntityReferenceData itemRef = (EntityReferenceData) itemWS
					.findRefByBusinessCode(new ByCodeRequest("InvItem", line.getItemCode())).getData();
			docLine.setItem(DTOInvItemRef.fromItem(itemRef));
			docLine.setQuantity(new DTOUserQuantity());
			docLine.getQuantity().updateNulls();
			docLine.getQuantity().getQuantity().getPrimeQty().setUom(new EntityReferenceData("UOM", line.getUomId()));
			// The quantity text is parsed with tryParseDecimal into the prime quantity, with the
			// unit taken from the line's uomId.
			docLine.getQuantity().getQuantity().getPrimeQty().setValue(tryParseDecimal(line.getQuantity()));
			docLine.setProductionDate(parseToDate(line.getProductionDate()));
			// Specific dimensions may be absent on a new line. They are created first so that
			// setting the locator does not hit a null.
			if (docLine.getSpecificDimensions() == null)
				docLine.setSpecificDimensions(new DTOItemSpecificDimensions());
			docLine.getSpecificDimensions().setLocator(new EntityReferenceData("Locator", line.getLocatorId()));
			docLine.setExpiryDate(parseToDate(line.getExpiryDate()));
			// lotId is set by property name only when the app sent one.
			if (line.getLotId() != null)
				ReflectionUtils.setProperty(docLine, "lotId", line.getLotId());
			data.fetchLines().add(docLine);
		}
		data.setRemarks(namaOrder.getRemarks());
		// The target property names come from the merged settings, so the device id and the app's
		// document code land in whatever fields the configuration names.
		ReflectionUtils.setProperty(data, ordersCopyDeviceIdTo, namaOrder.getDeviceId());
		ReflectionUtils.setProperty(data, ordersCopyDocCodeTo, namaOrder.getCode());
		// The save request is completed only after the document is fully built. Approval and
		// from-app confirmations are added, then the draft flag decides between draft save and
		// commit, and the resulting id is written as plain text.
		CommonMobileAppsUtil.createRequest(req, resp, draftRequest);
		addApprovalAndFromAppConfirmations(draftRequest);
		resp.getWriter()
				.write(saveDraftOrCommitAndGetId(ws, draftRequest, data, isTrue(ordersSaveAsDraft)));
	}

	/**
	 * Passes false as the second flag to createFromBase64, together with the attachment title.
	 */
	private DTOLargeData createAttach(String signature, String title) {
		return CommonMobileAppsUtil.createFromBase64(signature, false, title);
	}

	/**
	 * Resolves the order's customer by id first, then by business code, and returns null if
	 * neither is given. A new customer is generated only when the code lookup throws and
	 * generation is enabled.
	 */
	private DTOCustomer fetchOrCreateDocCustomer(MobileNamaOrder namaOrder, Boolean genCustomerIfNotExist,
			String customerCalculatedFields, DTOAddress shippingAddress) {
		CustomerWS customerWS = (CustomerWS) getServiceClient("Customer");
		DTOCustomer customer = null;
		// The lookup by id is outside the try, so any failure propagates to the caller.
		if (ObjectChecker.isNotEmptyOrNull(namaOrder.getCustomerId())) {
			customer = (DTOCustomer) customerWS.findByID(new FindByIDRequest("Customer", namaOrder.getCustomerId()))
					.getData();
		} else if (ObjectChecker.isNotEmptyOrNull(namaOrder.getCustomerCode())) {
			try {
				customer = (DTOCustomer) customerWS
						.findByBusinessCode(new FindByBusinessCodeRequest("Customer", namaOrder.getCustomerCode()))
						.getData();
				// A found customer returns at once. An empty result without an exception falls
				// through and is returned as is.
				if (ObjectChecker.isNotEmptyOrNull(customer))
					return customer;
			} catch (Exception e) {
				// lookup by code failed: create the customer from the order data when allowed
				if (ObjectChecker.isTrue(genCustomerIfNotExist)) {
					// The create request is flagged as written from the mobile app.
					CreateNewRequest createCustomerRequest = new CreateNewRequest("Customer");
					createCustomerRequest.setWritingFromMobileApp(true);
					customer = (DTOCustomer) customerWS.createNew(createCustomerRequest).getData();
					// The mobile number becomes the new customer's code, and the single customer
					// name fills both name fields.
					customer.setCode(namaOrder.getCustomerMobile());
					customer.setName1(namaOrder.getCustomerName());
					customer.setName2(namaOrder.getCustomerName());
					DTOContactInfo contactInfo = new DTOContactInfo();
					contactInfo.setMobile(namaOrder.getCustomerMobile());
					customer.setContactInfo(contactInfo);
					customer.setShippingAddress(shippingAddress);
					customer.setDescription1(namaOrder.getCustomerDescription1());
					customer.setDescription2(namaOrder.getCustomerDescription2());
					// When calculated-field rules are configured, the utility service returns an
					// updated customer, which replaces the local one before saving.
					if (isNotEmptyOrNull(customerCalculatedFields)) {
						CoreUtilitiesWS ws = ServiceUtility
								.getUtilityServiceClient(CoreUtilitiesWS.class);
						customer = (DTOCustomer) ws
								.updateCustomerCalculatedFields(
										new SendRequest<>(new DTOCustomerUpdaterRequest(customer, customerCalculatedFields)))
								.getData();
					}
					customerWS.saveAndCommit(new SaveDraftRequest<>(customer));
				} else {
					// With generation disabled, the lookup failure is rethrown, so the whole order
					// save fails.
					throw e;
				}
			}
		}
		return customer;
	}

	/**
	 * Registered as "fetchItem". It looks the item up by the "itemCode" parameter and writes it as
	 * a MobileInvItem in JSON.
	 */
	private void fetchInvItemByCode(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String itemCode = req.getParameter("itemCode");
		InvItemWS invItemWS = (InvItemWS) getServiceClient("InvItem");
		DTOInvItem dtoInvItem = (DTOInvItem) invItemWS
				.findByBusinessCode(new FindByBusinessCodeRequest("InvItem", itemCode)).getData();
		NamaJSON.write(resp, new MobileInvItem(dtoInvItem));
	}

	/**
	 * Looks up an item's price for the orders app, using a query and Arabic and English templates
	 * that can be set per device.
	 */
	private void fetchInvItemByBarCodeForOrders(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		// Unlike the other handlers, the config here is fetched with a null class argument.
		DTOAPPSConfiguration config = fetchModuleConfig("apps", null);
		// Uses the same device-or-blank first-match rule as saveNamaOrder, driven by the
		// "deviceId" request parameter.
		DTOAPPBookWarehouseConfigLine configLine = config.getOrdersConfigLines().stream()
				.filter(bookLine -> areEqual(bookLine.getDeviceId(), req.getParameter("deviceId"))
						|| isEmptyOrNull(bookLine.getDeviceId()))
				.findFirst().orElse(null);
		String ordersItemQuery = config.getOrdersItemQuery();
		String ordersItemArabicTemplate = config.getOrdersItemArabicTemplate();
		String ordersItemEnglishTemplate = config.getOrdersItemEnglishTemplate();
		// For a matched line, each value comes from getFirstNotNullObj with the line's value first
		// and the global value as fallback. Without a match, the global values stay.
		if (isNotEmptyOrNull(configLine)) {
			ordersItemQuery = (String) getFirstNotNullObj(configLine.getOrdersItemQuery(), config.getOrdersItemQuery());
			ordersItemArabicTemplate = (String) getFirstNotNullObj(configLine.getOrdersItemArabicTemplate(),
					config.getOrdersItemArabicTemplate());
			ordersItemEnglishTemplate = (String) getFirstNotNullObj(configLine.getOrdersItemEnglishTemplate(),
					config.getOrdersItemEnglishTemplate());
		}
		MobileItemPriceRequest request = CommonMobileAppsUtil.prepareRequest(req, ordersItemQuery, ordersItemArabicTemplate,
				ordersItemEnglishTemplate);
		MobileSupplyChainUtilityWS utilityWS = getUtilityServiceClient(
				MobileSupplyChainUtilityWS.class);
		@SuppressWarnings("unchecked")
		GetResult<MobileItemPriceResponse> response = (GetResult<MobileItemPriceResponse>) utilityWS
				.findItemPriceForMobileApp(new SendRequest(request));
		// Only the data part of the service result is serialised and written as the response body.
		resp.getWriter().write(NamaJSON.toString(response.getData()));
	}

}
