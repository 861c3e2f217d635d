/*
 * Handles the screen actions, field post-actors, suggestion lists and search filters for the
 * MAGMagentoSite entity, dispatched by the annotations on each method. Most members fetch a fresh
 * MagentoUtilityWs client from ServiceUtility on every call, wrap the input in a SendRequest,
 * SendListRequest, ByIdRequest or ServiceRequest, and turn the call into a GUIActionResult,
 * SuggestionList or ListOfGenericValues. The class holds no fields, so calls share no state and
 * need no order. The exception is requestAuthToken, which makes no service call and instead builds
 * an OAuth authorization URL for the client to open.
 */
package com.alrito.magento.postactions.util;

import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.ecommerce.AmazonMarketplaces;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.NaMaLayersConnector;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.ReprocessInfo;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.magento.contracts.MagentoUtilityWs;
import com.alrito.modules.magento.contracts.details.DTOEcommerceGraphQLLine;
import com.alrito.modules.magento.contracts.valueobjects.DTOReadAccessTokenRequest;
import com.alrito.modules.magento.contracts.valueobjects.DTOReadSalesOrderOrReturnRequest;
import com.alrito.modules.magento.contracts.valueobjects.MagentoUpdateQtyListRequest;
import com.alrito.modules.magento.enums.MagEcommerceSiteType;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Registered for the MAGMagentoSite entity type, so every action here runs with that record's
 * context, and context.getEntityId() is the site id.
 */
@ActionsClass(entityTypes = "MAGMagentoSite")
public class MagentoSitePostActions {

	/**
	 * mustBeSaved requires a persisted record, because createRequest reads the site id from the
	 * context. A null fromDate leaves the starting point to the service.
	 */
	@GUIAction(id = "readSales", mustBeSaved = true)
	public GUIActionResult readSales(ActionContext actionContext) {
		return readFromMagento(createRequest(actionContext, true, null));
	}

	/**
	 * Packs the site id, the sales-or-returns flag and an optional start date into one request.
	 * readSales yields (id, true, null), readReturns yields (id, false, null) and
	 * readSalesFromDate yields (id, true, chosenDate).
	 */
	private DTOReadSalesOrderOrReturnRequest createRequest(ActionContext context, boolean forSales, Date fromDate) {
		DTOReadSalesOrderOrReturnRequest request = new DTOReadSalesOrderOrReturnRequest();
		request.setSiteId(context.getEntityId());
		request.setForSales(forSales);
		request.setFromDate(fromDate);
		return request;
	}

	/**
	 * The fromDate question is shown as a date-time field, and the user's answer arrives as the
	 * fromDate parameter.
	 */
	@GUIAction(id = "readSalesFromDate", mustBeSaved = true, questions = "fromDate", questionsMetadata = @GUIFields(fields = @GuiField(id = "fromDate" , type = FieldType.DateAndTime , calculated = false , enabled = true)))
	public GUIActionResult readSalesFromDate(ActionContext actionContext , Date fromDate) {
		return readFromMagento(createRequest(actionContext, true , fromDate));
	}

	@GUIAction(id = "readReturns", mustBeSaved = true)
	public GUIActionResult readReturns(ActionContext actionContext) {
		return readFromMagento(createRequest(actionContext, false , null));
	}

	/**
	 * Sends the read request to the "magento" utility service and reports success without
	 * inspecting the service's response.
	 */
	public GUIActionResult readFromMagento(DTOReadSalesOrderOrReturnRequest request) {
		MagentoUtilityWs client = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class, "magento");
		client.readSalesOrderOrReturn(new SendRequest(request));
		return GUIActionResult.success();
	}

	/**
	 * Works on the rows selected in the list view. With no selection it returns the
	 * please-select-rows result before any service call.
	 */
	@GUIAction(id = "ReReadOrders", contextFields = { "listViewSelectedIds" })
	public GUIActionResult reReadOrder(ActionContext context, List<String> ids) {
		if (ObjectChecker.isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();			
		}
		MagentoUtilityWs client = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class, "magento");
		ReprocessInfo info = new ReprocessInfo(ids);
		GetResult<String> response = client.reReadSalesOrders(new SendRequest(info));
		String data = response.getData();
		// The service returns the literal text "Succeeded" on success. Any other string is treated
		// as a resource key and shown as the failure message, and the list is refreshed in both
		// cases.
		if(data.equals("Succeeded"))
			return GUIActionResult.success().refresh();
		return GUIActionResult.create().failure(NaMaText.resource(data)).refresh();
	}

	/**
	 * The resendType answer picks between pushing only the first matched entry per item
	 * ("FirstMatchedOne") and all of them ("ALL"). The site id comes from the context field "id".
	 */
	@GUIAction(id = "updateAllQtys", contextFields = "id", questions = "resendType", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "resendType", type = FieldType.Enum, allowedValues = { "FirstMatchedOne", "ALL" }, calculated = false, enabled = true),
	}))
	public GUIActionResult updateAllItemQtys(ActionContext context, String id, String resendType) {
		MagentoUtilityWs client = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class, "magento");
		MagentoUpdateQtyListRequest request = new MagentoUpdateQtyListRequest();
		request.setMagentoSiteId(id);
		// Only the exact value "FirstMatchedOne" sets firstMatched. "ALL", null or anything else
		// leaves it false.
		request.setFirstMatched(ObjectChecker.areEqual("FirstMatchedOne", resendType));
		client.updateAllQtys(new SendRequest(request));
		return GUIActionResult.success();
	}

	/**
	 * Suggests each field name reported by the service, prefixed with "$integrationTarget." so
	 * that a field "status" becomes "$integrationTarget.status". The list is then narrowed by what
	 * the user has typed so far.
	 */
	@SuggestionProvider(fieldId = "updateOrderStatusTo.fieldsUpdateMap")
	public SuggestionList suggestFieldsUpdateMap(ActionContext context) {
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		ListResult<String> result = ws.fetchSalesDataOrderInterfaceFields(new SendRequest());
		return new SuggestionList().addItems(result.getList().stream().map(s -> "$integrationTarget." + s).collect(Collectors.toList())).filter(context.fieldValueStr());
	}

	/**
	 * The three delete-finished actions differ only in which service method the lambda calls.
	 * deleteMagentoChangeRequests supplies the client and the refreshed success result.
	 */
	@GUIAction(id = "priceDeleteFinishedRequests")
	public GUIActionResult deleteFinishedPriceChangeRequests(ActionContext context) {
		return deleteMagentoChangeRequests(ws -> ws.deleteFinishedPriceRequests(new ServiceRequest()));
	}

	@GUIAction(id = "qtyDeleteFinishedRequests")
	public GUIActionResult deleteFinishedQtyChangeRequests(ActionContext context) {
		return deleteMagentoChangeRequests(ws -> ws.deleteFinishedQtyRequests(new ServiceRequest()));
	}

	@GUIAction(id = "itemDeleteFinishedRequests")
	public GUIActionResult deleteFinishedItemChangeRequests(ActionContext context) {
		return deleteMagentoChangeRequests(ws -> ws.deleteFinishedItemRequests(new ServiceRequest()));
	}
	
	/**
	 * "deleteAll" is sent as an empty id list and "deleteSelected" as the selected ids. Choosing
	 * "deleteSelected" with nothing selected stops with the please-select-rows result.
	 */
	@GUIAction(id = "qtyDeleteRequests", contextFields = "listViewSelectedIds", questions = "delete", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "delete", type = FieldType.Enum, allowedValues = { "deleteAll", "deleteSelected" }), }))
	public GUIActionResult qtyDeleteRequests(ActionContext context, List<String> ids, String deleteType) {
		if (ObjectChecker.areEqual(deleteType, "deleteSelected") && ObjectChecker.isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		// The selection is discarded for deleteAll, so rows the user happened to select are not
		// sent alongside the delete-all choice.
		if (ObjectChecker.areEqual(deleteType, "deleteAll"))
			ids = new ArrayList<>();
		SendListRequest<String> request = new SendListRequest<>();
		request.setData(ids);
		return deleteMagentoChangeRequests(ws -> ws.deleteQtyRequests(request));
	}

	/**
	 * Uses the same checks as qtyDeleteRequests and calls the same deleteQtyRequests service
	 * method, but is registered under its own action id.
	 */
	@GUIAction(id = "qtyDeleteRequestsUpdater", contextFields = "listViewSelectedIds", questions = "delete", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "delete", type = FieldType.Enum, allowedValues = { "deleteAll", "deleteSelected" }), }))
	public GUIActionResult qtyDeleteRequestsUpdater(ActionContext context, List<String> ids, String deleteType) {
		if (ObjectChecker.areEqual(deleteType, "deleteSelected") && ObjectChecker.isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		if (ObjectChecker.areEqual(deleteType, "deleteAll"))
			ids = new ArrayList<>();
		SendListRequest<String> request = new SendListRequest<>();
		request.setData(ids);
		return deleteMagentoChangeRequests(ws -> ws.deleteQtyRequests(request));
	}

	/**
	 * Applies the given service call to a fresh client, ignores its ServiceResponse, and always
	 * answers success with a refresh so the list reflects the deletion.
	 */
	private static GUIActionResult deleteMagentoChangeRequests(Function<MagentoUtilityWs, ServiceResponse> utilityMethod) {
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		utilityMethod.apply(ws);
		return GUIActionResult.success().refresh();
	}

    /**
     * Each retry action passes the selected ids to processIds, which checks the selection before
     * the lambda builds the SendListRequest and calls the matching retry method.
     */
    @GUIAction(id = "priceRetrySelectedLines" , contextFields = "listViewSelectedIds")
    public GUIActionResult retryPriceChangeRequests(ActionContext context , List<String> selectedIds){
        return processIds(selectedIds, ws -> ws.retryPriceRequests(new SendListRequest<>(selectedIds)));
    }

    @GUIAction(id = "qtyRetrySelectedLines" , contextFields = "listViewSelectedIds")
    public GUIActionResult retryQtyChangeRequests(ActionContext context , List<String> selectedIds){
		return processIds(selectedIds, ws -> ws.retryQtyRequests(new SendListRequest<>(selectedIds)));
    }

	@GUIAction(id = "itemRetrySelectedLines" , contextFields = "listViewSelectedIds")
	public GUIActionResult retryItemChangeRequests(ActionContext context , List<String> selectedIds){
		return processIds(selectedIds, ws -> ws.retryItemRequests(new SendListRequest<>(selectedIds)));
	}

	/**
	 * Guards against an empty or null selection before creating a client, so the lambda passed in
	 * is only applied when at least one id exists.
	 */
	private static GUIActionResult processIds(List<String> ids, Function<MagentoUtilityWs, ServiceResponse> utilityMethod) {
		if (ObjectChecker.isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		utilityMethod.apply(ws);
		return GUIActionResult.success().refresh();
	}

    /**
     * The confirmation resource makes the client ask the user before the selected site errors are
     * deleted through processIds.
     */
    @GUIAction(id = "deleteError"  , contextFields = "listViewSelectedIds" , confirmationResourceId = "yesConfirmDelete")
    public GUIActionResult deleteErrors(ActionContext context , List<String> ids){
		return processIds(ids, ws -> ws.deleteSiteErrors(new SendListRequest<>(ids)));
    }

	/**
	 * Restricts the book and term searchers in the order, return, request and document-generation
	 * sections by the importAs value of the same section, which arrives as the importAs parameter.
	 */
	@SearcherContexts(value = {
            @SearcherContext(fieldId = "orderInfo.book", contextFields = "orderInfo.importAs"),
            @SearcherContext(fieldId = "orderInfo.term", contextFields = "orderInfo.importAs"),
            @SearcherContext(fieldId = "returnInfo.book", contextFields = "returnInfo.importAs"),
            @SearcherContext(fieldId = "returnInfo.term", contextFields = "returnInfo.importAs"),
            @SearcherContext(fieldId = "requestInfo.book", contextFields = "requestInfo.importAs"),
            @SearcherContext(fieldId = "requestInfo.term", contextFields = "requestInfo.importAs"),
            @SearcherContext(fieldId = "documentGenerationInfoLines.generationInfo.book", contextFields = "documentGenerationInfoLines.generationInfo.importAs"),
			@SearcherContext(fieldId = "documentGenerationInfoLines.generationInfo.term", contextFields = "documentGenerationInfoLines.generationInfo.importAs"),
})
    public DTOCriteria filterMAGOrderInfoBookAndTerm(ActionContext context, String importAs) {
        // Without an importAs value the method returns null instead of a criteria object.
        if (ObjectChecker.isEmptyOrNull(importAs)) {
            return null;
        }
        // Keeps only non-system books and terms whose documentType equals importAs. For example,
        // importAs "SalesInvoice" matches documentType "SalesInvoice" with systemBookOrTerm false.
        return DTOCriteriaBuilder.create()
                .field("systemBookOrTerm").equal(false)
                .and().field("documentType").equal(importAs)
                .build();
    }

	/**
	 * Checks the selection itself and then reuses deleteMagentoChangeRequests for the call and the
	 * refreshed success result.
	 */
	@GUIAction(id = "deleteItemEntries", contextFields = "listViewSelectedIds")
	public GUIActionResult deleteItemEntries(ActionContext context, List<String> ids) {
		if (ObjectChecker.isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		return deleteMagentoChangeRequests(ws -> ws.deleteMagentoItemEntry(new SendListRequest<>(ids)));
	}

	/**
	 * Asks the service to fetch the site's access token, identifying the site by entity type and
	 * saved id.
	 */
	@GUIAction(id = "readEcommerceAccessToken", mustBeSaved = true)
	public GUIActionResult readEcommerceAccessToken(ActionContext context) {
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		ws.readEcommerceAccessTokenFromGateway(new ByIdRequest("MAGMagentoSite", context.getEntityId()));
		return GUIActionResult.success().refresh();
	}

	/**
	 * Builds an OAuth authorization link for SallaCommerce or ZidCommerceSite sites from the
	 * form's gatewayUrl, siteType, username and redirectUrl plus the useGatewayServer answer. The
	 * username serves as client_id.
	 */
	@GUIAction(id = "requestAuthToken", mustBeSaved = true, contextFields = {"gatewayUrl", "siteType", "username", "redirectUrl"}, questions = "useGatewayServer", questionsMetadata = @GUIFields(fields = @GuiField(id = "useGatewayServer", type = FieldType.Boolean)))
	public GUIActionResult requestAuthToken(ActionContext context, String gatewayUrl, String type, String userName, String redirectUrl, Boolean useGatewayServer) {
		GUIActionResult result = GUIActionResult.success();
		// Every site type other than the two supported ones is rejected with a bilingual failure
		// message.
		if (ObjectChecker.NOTisAnyEqualToFirst(type, MagEcommerceSiteType.SallaCommerce.name(), MagEcommerceSiteType.ZidCommerceSite.name()))
			return GUIActionResult.create().failure(NaMaText.text("لا يمكن استخدام الزرار الا لمتجر زد وسلة"
					, "You can use this button only with zid and salla"
					));
		// Falls back to a fixed default redirect address when the form's redirectUrl is empty.
		redirectUrl = (String) ObjectChecker.getFirstNotEmptyObj(redirectUrl, "https://www.erp-vendor.example/googleauth.html");
		boolean sallaSite = ObjectChecker.areEqual(type, MagEcommerceSiteType.SallaCommerce.name());
		// Derives the gateway base by appending the "erp" segment to gatewayUrl. The result is
		// checked only when useGatewayServer is true.
		String guiGatewayUrl = ObjectChecker.appendToUrl(gatewayUrl, "erp");
		if (ObjectChecker.isTrue(useGatewayServer)) {
			if (ObjectChecker.isEmptyOrNull(guiGatewayUrl)) {
				return GUIActionResult.create().failure(NaMaText.text("من فضلك ادخل قيمه الحقل Gateway URL", "Please fill field Gateway URL"));
			}
			// With the gateway enabled, the redirect goes to the gateway base plus "salla" or
			// "zid", overriding both the form value and the default.
			redirectUrl = ObjectChecker.appendToUrl(guiGatewayUrl, sallaSite ? "salla" : "zid");
		}
		Map<String, String> browseParams = new HashMap<>();
		// A trailing slash is ensured first, so that the appended suffixes "oauth.html?type=salla"
		// or "zid/local" form a proper path under the GUI server URL.
		String sendResponseToUrl = NaMaLayersConnector.getInstance().getGuiServerURL();
		if (!sendResponseToUrl.endsWith("/")) {
			sendResponseToUrl += "/";
		}
		// The two providers use different parameter names for the redirect: SallaCommerce takes
		// redirect_uri plus scope and approval_prompt, while ZidCommerceSite takes redirectUri.
		if (sallaSite) {
			browseParams.put("redirect_uri", redirectUrl);
			sendResponseToUrl += "oauth.html?type=salla";
			browseParams.put("scope", "offline_access");
			browseParams.put("approval_prompt", "auto");
		} else {
			browseParams.put("redirectUri", redirectUrl);
			sendResponseToUrl += "zid/local";
		}
		// With the gateway enabled, the address that receives the response is replaced by the same
		// gateway endpoint as the redirect.
		if (ObjectChecker.isTrue(useGatewayServer)) {
			sendResponseToUrl = ObjectChecker.appendToUrl(guiGatewayUrl, sallaSite ? "salla" : "zid");
		}
		// The state value carries the site id and the response address joined by a comma. For id
		// "S1" and address "X/zid/local" it is "S1,X/zid/local".
		browseParams.put("state", context.getEntityId() + "," + sendResponseToUrl);
		browseParams.put("response_type", "code");
		browseParams.put("client_id", userName);
		String url = "https://accounts.salla.sa/oauth2/auth?";
		// The authorization endpoint defaults to the SallaCommerce one and switches only for
		// ZidCommerceSite, the only other type past the earlier check.
		if (ObjectChecker.areEqual(type, MagEcommerceSiteType.ZidCommerceSite.name())) {
			url = "https://oauth.zid.sa/oauth/authorize?";
		}
		// Appends each parameter as key=value with the value URL-encoded in UTF-8 and followed by
		// "&". HashMap iteration order decides the order of the parameters.
		for (Map.Entry<String, String> entry : browseParams.entrySet()) {
			url = url
					.concat(entry.getKey())
					.concat("=")
					.concat(URLEncoder.encode(ObjectChecker.toStringOrEmpty(entry.getValue()), StandardCharsets.UTF_8))
					.concat("&");
		}
		// The URL is handed back with a fixed prefix string in front, through
		// internalOrExternalUrl.
		result.internalOrExternalUrl("$$%%OpenInNewWindow%^^&#" + url);
		return result;
	}


	/**
	 * Runs when siteType changes and returns the field values to fill in. For SallaCommerce and
	 * ZidCommerceSite it sets the API url and the gateway redirectUrl.
	 */
	@PostActor(value = "siteType")
	public ListOfGenericValues postSiteType(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		String siteType = context.fieldValueStr();
		// For other types no values are returned, except for Salasa, which clears url to an empty
		// string.
		if (ObjectChecker.NOTisAnyEqualToFirst((String) context.fieldValue(), MagEcommerceSiteType.SallaCommerce.name(), MagEcommerceSiteType.ZidCommerceSite.name())) {
			if (ObjectChecker.areEqual(siteType, MagEcommerceSiteType.Salasa.name()))
				return values.addValue("url", "");
			return values;
		}
		// The gateway endpoint gains "/salla" or "/zid", matching the suffix that requestAuthToken
		// appends when useGatewayServer is on.
		String gatewayListenerEndpoint = "https://gateway.erp-vendor.example/erp";
		if (ObjectChecker.areEqual(siteType, MagEcommerceSiteType.SallaCommerce.name())) {
			values.addValue("url", "https://api.salla.dev/");
			gatewayListenerEndpoint += "/salla";
		}
		if (ObjectChecker.areEqual(siteType, MagEcommerceSiteType.ZidCommerceSite.name())) {
			values.addValue("url", "https://api.zid.sa/");
			gatewayListenerEndpoint += "/zid";
		}
		values.addValue("redirectUrl", gatewayListenerEndpoint);
		return values;
	}

	@GUIAction(id = "registerWebhooks", mustBeSaved = true)
	public GUIActionResult registerWebhooks(ActionContext context) {
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		ws.registerWebhooks(new SendRequest(context.getEntityId()));
		return GUIActionResult.success().refresh();
	}

	/**
	 * Fills two status fields with the statuses listed by the site's service. For every site type
	 * other than SallaCommerce it returns an empty list.
	 */
	@SuggestionProviders(value = {
			@SuggestionProvider(fieldId = "orderComparedStatuses", contextFields = "siteType"),
			@SuggestionProvider(fieldId = "readOrdersStatusesAsReturn", contextFields = "siteType")
	})
	public SuggestionList suggestOrderStatus(ActionContext context, String siteType) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.areNotEqual(siteType, MagEcommerceSiteType.SallaCommerce))
			return list;
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		List<SuggestionProvidedItem> items = ws.listOrderStatusFromEcommerceSite(new SendRequest(context.getEntityId())).getList();

		// When the field already has text, each suggestion's code is prefixed with it and a comma,
		// so picking one extends the list. For example, current "paid" and item "shipped" give
		// "paid,shipped".
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValueStr()))
			items.forEach(i -> i.getText().setCode(context.fieldValueStr().concat(",").concat(i.getText().getCode())));
		list.getSuggestions().addAll(items);
		return list;
	}

	/**
	 * Offers store location ids as warehouse choices only for ZidCommerceSite sites. For other
	 * types it returns an empty list without calling the service.
	 */
	@SuggestionProvider(fieldId = "ecommerceWarehouseLines.ecommerceWarehouseId", contextFields = "siteType")
	public SuggestionList suggestEcommerceWarehouseOrStoreLocations(ActionContext context, String siteType) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.areNotEqual(siteType, MagEcommerceSiteType.ZidCommerceSite))
			return list;
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		List<SuggestionProvidedItem> items = ws.listStoreLocationIds(new SendRequest(context.getEntityId())).getList();
		list.getSuggestions().addAll(items);
		return list;
	}

	/**
	 * Fills a GraphQL line's query and variables map with the service defaults when an operation
	 * is chosen. This happens only for ShopifySite sites that have useGraphQL set and a non-empty
	 * operation.
	 */
	@PostActor(value = "graphQLLines.ecommerceGraphEntityOperation" , contextFields = {"siteType" ,"useGraphQL"})
	public ListOfGenericValues postGraphOperation(ActionContext context,String siteType,Boolean useGraphQl) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.areNotEqual(siteType, MagEcommerceSiteType.ShopifySite))
			return values;

		if(ObjectChecker.isFalse(useGraphQl))
			return values;

		String fieldValue = context.fieldValueStr();
		if(ObjectChecker.isEmptyOrNull(fieldValue))
			return values;
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		// The service returns untyped data, which is cast to DTOEcommerceGraphQLLine before its
		// two fields are copied into the line.
		DTOEcommerceGraphQLLine line = (DTOEcommerceGraphQLLine)ws.getDefaultGraphQueryAndVariablesMapForType(new SendRequest(fieldValue)).getData();
		values.addValue("graphQLLines.graphQuery", line.getGraphQuery());
		values.addValue("graphQLLines.variablesFieldsMapASJson", line.getVariablesFieldsMapASJson());
		return values;
	}

	/**
	 * Sets the site's url from the chosen marketplace id, only for the AmazonSPAPI and
	 * AmazonSandboxAPI site types.
	 */
	@PostActor(value = "amazonMarketplaceId", contextFields = "siteType")
	public ListOfGenericValues postMarketplace(ActionContext context, String siteType) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.NOTisAnyEqualToFirst(siteType, MagEcommerceSiteType.AmazonSPAPI, MagEcommerceSiteType.AmazonSandboxAPI))
			return values;
		String marketplaceId = context.fieldValueStr();
		if (ObjectChecker.isEmptyOrNull(marketplaceId)) {
			return values;
		}
		// An id that fromMarketplaceId cannot resolve produces no values. Otherwise getBaseUrl
		// receives true only for AmazonSandboxAPI, which selects its sandbox variant.
		AmazonMarketplaces marketplace = AmazonMarketplaces.fromMarketplaceId(marketplaceId);
		if (marketplace != null) {
			values.addValue("url", marketplace.getBaseUrl(ObjectChecker.areEqual(siteType, MagEcommerceSiteType.AmazonSandboxAPI)));
		}
		return values;
	}

	/**
	 * Lists every AmazonMarketplaces constant for the two Amazon site types and narrows the list
	 * by the text typed into the field.
	 */
	@SuggestionProvider(fieldId = "amazonMarketplaceId", contextFields = "siteType")
	public SuggestionList suggestAmazonMarketplace(ActionContext context, String siteType) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.NOTisAnyEqualToFirst(siteType, MagEcommerceSiteType.AmazonSPAPI, MagEcommerceSiteType.AmazonSandboxAPI))
			return list;
		for (AmazonMarketplaces marketplace : AmazonMarketplaces.values()) {
			// Each label has the form countryName(marketplaceId), such as "Egypt(ID)". The
			// marketplace id is the stored value and the label is used for both display strings.
			String name = marketplace.getCountryName() + "(" + marketplace.getMarketplaceId() + ")";
			list.addItem(new SuggestionProvidedItem(marketplace.getMarketplaceId(), name, name, null));
		}
		return list.filter(context.fieldValueStr());
	}

	/**
	 * Asks for a refresh token in a large text field and passes it, with the saved site id, to the
	 * service's addRefreshToken.
	 */
	@GUIAction(id = "addRefreshToken", mustBeSaved = true, contextFields = "siteType", questions = "refreshToken", questionsMetadata = @GUIFields(fields =
			@GuiField(id = "refreshToken", type = FieldType.BigText)))
	public GUIActionResult addRefreshToken(ActionContext context, String siteType, String refreshToken) {
		// Other site types return success at once, without a service call and without storing the
		// token.
		if (ObjectChecker.NOTisAnyEqualToFirst(siteType, MagEcommerceSiteType.AmazonSPAPI, MagEcommerceSiteType.AmazonSandboxAPI))
			return GUIActionResult.success();
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		DTOReadAccessTokenRequest dto = new DTOReadAccessTokenRequest();
		SendRequest<DTOReadAccessTokenRequest> request = new SendRequest<>(dto);
		dto.setSiteId(context.getEntityId());
		dto.setRefreshToken(refreshToken);
		ws.addRefreshToken(request);
		return GUIActionResult.success();
	}
}
