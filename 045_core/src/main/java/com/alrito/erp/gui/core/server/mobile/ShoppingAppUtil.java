/*
 * Serves the HTTP actions of a mobile shopping app and returns JSON or plain text. The constructor
 * maps action names to private handler methods, and getHandlers exposes that map. Most handlers
 * follow the same steps: read the country code and resolve the user's dimensions, look up the shop
 * configuration for that country, build backend requests that sign in with the country's
 * not-logged-in account, call the backend services, and write the result. Item prices are fetched
 * in one batched sales-price request and then copied back onto the items by id. Profile images
 * arrive in several requests, and their parts are collected in a shared map keyed by upload UUID
 * until the final part comes in.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.alrito.common.ResultDTO;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.Owner;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.CurrentLoginInfo;
import com.alrito.contracts.common.dtos.DTOAutoCodingParams;
import com.alrito.contracts.common.dtos.DTOMasterGroup;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.requests.ChangePasswordRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListApprovalsRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.ListRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.ListEntityResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.GCLoginServiceImpl;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileMasterFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileMasterFileItem;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.common.approval.DTOCriteriaDefinition;
import com.alrito.modules.basic.contracts.MobileAppActionWS;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.details.DTOAppsConfigShopBranchLine;
import com.alrito.modules.basic.contracts.entities.DTOMobileAppAction;
import com.alrito.modules.basic.contracts.valueobjects.DTOMobileShopCountryConfig;
import com.alrito.modules.basic.enums.MobileAppActionType;
import com.alrito.modules.commonbasic.contracts.ApprovalDefinitionWS;
import com.alrito.modules.commonbasic.contracts.CriteriaDefinitionWS;
import com.alrito.modules.commonbasic.contracts.details.GeneratedDTOAbsMobileShoppingLine;
import com.alrito.modules.commonbasic.contracts.entities.DTOShoppingMobAppConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.crm.contracts.CRMComplaintWS;
import com.alrito.modules.crm.contracts.entities.DTOCRMComplaint;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;
import com.alrito.modules.supplychain.contracts.entities.IDTOIsItemClass;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReqDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceResDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.GeneratedDTOSalesDiscountResultUnit;
import com.alrito.modules.supplychain.enums.SalesPriceReqType;
import com.alrito.specialserialization.ObjectCreatorUtil;

import jakarta.activation.DataHandler;
import jakarta.mail.util.ByteArrayDataSource;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * One instance holds the action table and the partial image uploads. The upload map lives on the
 * instance, so every request handled by the same instance sees the same pending uploads.
 */
public class ShoppingAppUtil implements IServiceHandlerUtils {

    /**
     * Filled only in the constructor. After that this class only reads it, through getHandlers.
     */
    private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();
    /**
     * Keyed by the client's imageUUID. It is a concurrent map because the parts of one image come
     * in on separate HTTP requests. An entry is removed when its final part is processed or when a
     * check on the part count fails; until then it stays here between requests.
     */
    private final Map<String, ImagePartInfo> imagesPart = new ConcurrentHashMap<>();

    /**
     * Each key is the action name a client sends, bound to a method with the (request, response)
     * shape of IntegratorServiceHandler. To add an action, write another such private method and
     * register it here.
     */
    public ShoppingAppUtil() {
        handlers.put("kasLogin", this::login);
        handlers.put("mobileShopping", this::findShoppingConfig);
        handlers.put("makeOrder", this::saveMobileOrder);
        handlers.put("listLevelOneData", this::listCategoriesLevelOneData);
        handlers.put("listLevelTwoData", this::listCategoriesLevelTwoData);
        handlers.put("listLevelThreeData", this::listCategoriesLevelThreeData);
        handlers.put("listItemsData", this::listItemsData);
        handlers.put("contactPhone", this::findContactPhone);
        handlers.put("kasRegister", this::userRegister);
        handlers.put("forgetPassword", this::forgetPassword);
        handlers.put("listKASNotifications", this::listKASNotifications);
        handlers.put("changeMobileNumber", this::changeMobileNumber);
        handlers.put("kasChangePassword", this::changePassword);
        handlers.put("changeUserImage", this::changeUserImage);
        handlers.put("suggestOrComplain", this::suggestOrComplain);
        handlers.put("kasUserInfo", this::kasUserInfo);
        handlers.put("kasTopUnreadNotifications", this::listTop5UnreadKASNotifications);
        handlers.put("fetchKasUserInfo", this::fetchKasUserInfo);
        handlers.put("rateProduct", this::rateProduct);
    }

    /**
     * Logs in with the "user" and "pass" parameters through GCLoginServiceImpl. The JSON reply
     * carries only the user's profile image file id, under "imageId".
     */
    private void login(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        CurrentLoginInfo info = GCLoginServiceImpl.login(req.getParameter("user"), req.getParameter("pass"), false, "", true, req, null, null);
        Map<String, Object> response = new HashMap<>();
        response.put("imageId", this.imageIdFromLoginInfo(info));
        NamaJSON.write(resp, response);
    }

    /**
     * Walks login info, user info, main file and attachment info, and returns null at the first
     * missing link. A user with no profile picture therefore gets "imageId": null rather than an
     * error.
     */
    private String imageIdFromLoginInfo(CurrentLoginInfo info) {
        if (info == null) {
            return null;
        }
        if (info.getUserInfo() == null) {
            return null;
        }
        if (info.getUserInfo().getMainFile() == null) {
            return null;
        }
        if (info.getUserInfo().getMainFile().getAttachmentInfo() == null) {
            return null;
        }
        return info.getUserInfo().getMainFile().getAttachmentInfo().getFileId();
    }

    @Override
    public Map<String, IntegratorServiceHandler> getHandlers() {
        return handlers;
    }

    /**
     * Builds the home-screen payload. The steps are: find the user's dimensions, pick the country
     * configuration, load the applicable shopping app configuration, turn it into a
     * ShoppingMobileResponse, price every item shown in new arrivals, banners and slider images in
     * one request, and copy those prices back into the three sections.
     */
    private void findShoppingConfig(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String countryCode = req.getParameter("countryCode");
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        DTOMobileShopCountryConfig config = fetchShoppingConfigForCountry(dimensions, countryCode);

        // Two requests are built because one carries a price request and the other carries the
        // country code as a String. Both get the same not-logged-in credentials from the country
        // configuration.
        SendRequest<DTOItemSalesPriceReq> kasRequest = CommonMobileAppsUtil.createRequest(req, resp,  createKASRequest(config, SendRequest.class));
        SendRequest<String> request = CommonMobileAppsUtil.createRequest(req, resp,  createKASRequest(config, SendRequest.class));
        request.setData(countryCode);
        BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
        DTOShoppingMobAppConfig data = ws.findApplicableShoppingMobAppConfig(request).getData();
        // With no shopping app configuration the handler stops here, before any price lookup.
        if (data == null) {
            throw new NaMaServiceExcepption("Cannot find ShoppingMobAppConfig file for this user");
        }
        ShoppingMobileResponse response = ShoppingMobileResponse.fromShoppingMobAppConfig(config, data);
        
        SupplyChainUtilityWS scWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
        
        // The customer is set only when the caller's related entity is a Customer, so anonymous or
        // non-customer users get prices without a customer.
        DTOItemSalesPriceReq salesPriceReq = createPriceRequest(response, findCurrentUserRelatedCustomer(ws, request));
        Stream<EntityReferenceData> arrivalStream = data.getNewArrivals().stream().map(GeneratedDTOAbsMobileShoppingLine::getItem);
        Stream<EntityReferenceData> bannerStream = data.getBanners().stream().map(GeneratedDTOAbsMobileShoppingLine::getItem);
        Stream<EntityReferenceData> sliderStream = data.getSliderImages().stream().map(GeneratedDTOAbsMobileShoppingLine::getItem);
        // Collecting into a Set removes items that appear in more than one section, as far as
        // EntityReferenceData equality allows. Each remaining item then gets a single price line.
        Set<EntityReferenceData> allItems = Stream.concat(Stream.concat(arrivalStream, bannerStream), sliderStream).collect(Collectors.toSet());
        for (EntityReferenceData item : allItems) {
            // Sections with no item are left out of the price request.
            if (item == null) {
                continue;
            }
            // The detail id is set to the item id so that copyPricesToItemInfos and
            // copyPricesToItems can find the matching result line by comparing it with the item's
            // namaId.
            DTOItemSalesPriceReqDetail line = new DTOItemSalesPriceReqDetail();
            salesPriceReq.getDetails().add(line);
            // A quantity of one makes the returned price a per-unit price.
            line.setQty(BigDecimal.ONE);
            line.setItem(item);
            line.setId(item.getId());
        }
        kasRequest.setData(salesPriceReq);
        DTOItemSalesPriceRes priceRes = scWS.getItemSalesPrice(kasRequest).getData();
        // All three sections read the same price response. An item that appears in two sections
        // gets the same figures in both.
        copyPricesToItemInfos(response.getBanners(), priceRes, data.getLegalEntity());
        copyPricesToItemInfos(response.getNewArrivals(), priceRes, data.getLegalEntity());
        copyPricesToItemInfos(response.getSliderImages(), priceRes, data.getLegalEntity());

        NamaJSON.write(resp, response);
    }

    /**
     * Builds the shared part of a sales-price request from the response's price classifiers. The
     * customer may be null. The invoice classification id is set only when the response has one.
     * The details list starts empty, and the caller adds one line per item. Dimensions are taken
     * from the request context rather than from here.
     */
    private static DTOItemSalesPriceReq createPriceRequest(ShoppingMobileResponse response, EntityReferenceData customer) {
        final DTOItemSalesPriceReq req;
        req = new DTOItemSalesPriceReq();
        req.setCustomer(customer);
        EntityReferenceData invoiceClassification = response.getInvoiceClassification();
        if (invoiceClassification != null) {
            req.setInvoiceClassification(invoiceClassification.getId());
        }
        req.setPriceClassifier1(response.getPriceClassifier1());
        req.setPriceClassifier2(response.getPriceClassifier2());
        req.setPriceClassifier3(response.getPriceClassifier3());
        req.setPriceClassifier4(response.getPriceClassifier4());
        req.setPriceClassifier5(response.getPriceClassifier5());
        req.setRequestType(SalesPriceReqType.All.name());
        req.setDetails(new ArrayList<>());
        req.setCopyDimensionsFromContext(true);
        return req;
    }

    /**
     * Creates a sales order, or adds to an existing one, from the JSON in the "orderdata"
     * parameter, then commits it and writes the document id as plain text. The entity type, book
     * and term of the order all come from the country configuration.
     */
    private void saveMobileOrder(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        BasicUtilityWS basicWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        DTOMobileShopCountryConfig config = fetchShoppingConfigForCountry(dimensions, req.getParameter("countryCode"));
        ServiceRequest serviceRequest = CommonMobileAppsUtil.createRequest(req, resp,  createKASRequest(config, ServiceRequest.class));
        MobileOrderDataReq orderData = NamaJSON.read(req.getParameter("orderdata"), MobileOrderDataReq.class);
        // Stops with a failure result before any document is created or loaded if either the order
        // book or the order term is not configured.
        if (ObjectChecker.isAnyEmptyOrNull(config.getOrderBook(), config.getOrderTerm())) {
            throw new NaMaServiceExcepption(ResultDTO.fail("Please contact administrator to config order book and term"));
        }
        // The service client is chosen by the entity type name configured for orders.
        BaseEntityServiceProxy<DTOSalesDocument,?> ws = ServiceUtility.getServiceClient(config.getOrderEntityType());
        DTOSalesDocument doc;
        // An empty namaId means a new order. The new document takes its book, term, customer and
        // dimensions from the configuration and the caller.
        if (ObjectChecker.isEmptyOrNull(orderData.getNamaId())) {
            doc = ws.createNew(CommonMobileAppsUtil.createRequest(req, resp, new CreateNewRequest())).getData();
            doc.setBook(config.getOrderBook());
            doc.setTerm(config.getOrderTerm());
            doc.setCustomer(findCurrentUserRelatedCustomer(basicWS, serviceRequest));
            // Dimensions are copied from the order book.
            CommonMobileAppsUtil.updateDimensions(doc, null, config.getOrderBook());
        } else {
            // For an existing order, updateOrderData adds the posted lines after the lines the
            // document already has.
            doc = ws.findByID(new FindByIDRequest(config.getOrderEntityType(), orderData.getNamaId())).getData();
        }

        SaveDraftRequest<DTOSalesDocument> request = updateOrderData(req, resp, doc, orderData);
        // The id from commitAndGetId is written as raw text, not JSON.
        resp.getWriter().write(CommonMobileAppsUtil.commitAndGetId(ws, request, doc));
    }

    /**
     * Level one always goes through the AsRef variant, which lists the configured entity type with
     * no fallback to items. Each entity is wrapped as a MobileFileOrDocReference.
     */
    private void listCategoriesLevelOneData(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String country = req.getParameter("countryCode");
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        listCategoryLevelOrItemAsRef(req, resp, config -> config.fetchLevelOne(dimensions, country), entity -> new MobileFileOrDocReference((BaseEntityDTO) entity),
                config -> config.fetchLevelOneCriteria(dimensions, country));
    }

    /**
     * Level two falls back to the plain item list when the configuration names no level-two entity
     * type. Otherwise each entity becomes a MobileMasterFile through GCMobileItemLevelsUtil.
     */
    private void listCategoriesLevelTwoData(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {
        String country = req.getParameter("countryCode");
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        listCategoryLevelOrItem(req, resp, config -> config.fetchLevelTwo(dimensions, country), object -> {
            GCMobileItemLevelsUtil util = new GCMobileItemLevelsUtil();
            return util.createLevel2(dimensions, country, (MasterFileDTO & IDTOIsItemClass) object);
        }, config -> config.fetchLevelTwoCriteria(dimensions, country));
    }

    /**
     * Same as level two, but uses the level-three entity type, criteria and converter.
     */
    private void listCategoriesLevelThreeData(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {
        String country = req.getParameter("countryCode");
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        listCategoryLevelOrItem(req, resp, config -> config.fetchLevelThree(dimensions, country), object -> {
            GCMobileItemLevelsUtil util = new GCMobileItemLevelsUtil();
            return util.createLevel3(dimensions, country, (MasterFileDTO & IDTOIsItemClass) object);
        }, config -> config.fetchLevelThreeCriteria(dimensions, country));
    }

    /**
     * Lists InvItem records filtered by the item criteria for the country and by the parent ids of
     * levels one to three. Each record is converted to a MobileMasterFileItem, all items are
     * priced in one batched request, and the priced list is written as JSON.
     */
    private void listItemsData(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {
        String level1PId = req.getParameter("level1PId");
        String level2PId = req.getParameter("level2PId");
        String level3PId = req.getParameter("level3PId");
        String countryCode = req.getParameter("countryCode");
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        DTOMobileShopCountryConfig countryConfig = fetchShoppingConfigForCountry(dimensions, countryCode);
        DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
        // The country configuration is passed on to CommonMobileAppsUtil.listEntity, and the level
        // criteria come from the "apps" module configuration.
        List<MasterFileDTO> list = CommonMobileAppsUtil.listEntity(req, resp, "InvItem", c -> {
            return c.fetchItemsCriteria(dimensions, countryCode);
        }, null, config.itemLevelsCriteria(dimensions, countryCode, level1PId, level2PId, level3PId), countryConfig);
        List<MobileMasterFileItem> items = CollectionsUtility.convert(list, object -> {
            GCMobileItemLevelsUtil util = new GCMobileItemLevelsUtil();
            return util.createMobileMasterFileItems(dimensions, countryCode, (MasterFileDTO) object);
        });
        SupplyChainUtilityWS scWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
        BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
        // As in findShoppingConfig, one request carries the price query and another carries the
        // country code. Both use the not-logged-in credentials.
        SendRequest<DTOItemSalesPriceReq> request = CommonMobileAppsUtil.createRequest(req, resp, createKASRequest(countryConfig, SendRequest.class));
        SendRequest<String> sendRequest = CommonMobileAppsUtil.createRequest(req, resp, createKASRequest(countryConfig, SendRequest.class));
        sendRequest.setData(countryCode);
        // The shopping app configuration is loaded only to get the invoice classification and
        // price classifiers for the price request.
        DTOShoppingMobAppConfig data = ws.findApplicableShoppingMobAppConfig(sendRequest).getData();
        ShoppingMobileResponse response = ShoppingMobileResponse.fromShoppingMobAppConfig(countryConfig, data);
        
        DTOItemSalesPriceReq salesPriceReq = createPriceRequest(response, findCurrentUserRelatedCustomer(ws, request));
        // Each line is keyed by the item's namaId, and copyPricesToItems matches on that key.
        for (MobileMasterFileItem item : items) {
            if (item == null) {
                continue;
            }
            DTOItemSalesPriceReqDetail line = new DTOItemSalesPriceReqDetail();
            salesPriceReq.getDetails().add(line);
            line.setQty(BigDecimal.ONE);
            line.setItem(EntityReferenceData.id(item.getEntityType(), item.getNamaId()));
            line.setId(item.getNamaId());
        }
        request.setData(salesPriceReq);
        
        // Items with no price result, or a price close to zero, keep whatever price the converter
        // gave them.
        copyPricesToItems(items, scWS.getItemSalesPrice(request).getData());
        NamaJSON.write(resp, items);
    }

    /**
     * Writes the configured contact phone, or JSON null when the country has no configuration.
     */
    private void findContactPhone(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        DTOMobileShopCountryConfig config = fetchShoppingConfigForCountry(dimensions, req.getParameter("countryCode"));
        NamaJSON.write(resp, config == null ? null : config.getContactPhone());
    }

    /**
     * Reads the "apps" module configuration and picks the entry that matches both the dimensions
     * and the country code. When there is no match it logs an error and returns null. Among the
     * handlers here, only findContactPhone checks that null.
     */
    public static DTOMobileShopCountryConfig fetchShoppingConfigForCountry(DTOGenericDimensions dimensions, String countryCode) {
        DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
        DTOMobileShopCountryConfig configForCountry = config.findConfigForCountry(dimensions, countryCode);
        if (configForCountry == null) {
            NaMaLogger.error("Shopping APP Critical Event: Could not find configuration for country code {0}", countryCode);
        }
        return configForCountry;
    }

    /**
     * Creates an empty request of the given type and fills it with the country's not-logged-in
     * user name and hashed password. It also marks the request as coming from the mobile app.
     * Handlers then pass it through CommonMobileAppsUtil.createRequest before sending it.
     */
    public static <T extends ServiceRequest> T createKASRequest(DTOMobileShopCountryConfig config, Class<T> klass) {
        T request = ObjectCreatorUtil.creator(klass).create();
        request.setLoginId(config.getNotLoggedInUserName());
        request.setPasswordHash(ServerStringUtils.hash(config.getNotLoggedInPassword()));
        request.setWritingFromMobileApp(true);
        return request;
    }

    /**
     * Asks the backend which entity is linked to the signed-in user. That entity is returned only
     * when its type is exactly "Customer"; otherwise the result is null.
     */
    private EntityReferenceData findCurrentUserRelatedCustomer(BasicUtilityWS ws, ServiceRequest request) {
        EntityReferenceData relatedEntity = ws.fetchCurrentUserRelatedEntity(request).getData();
        if (relatedEntity == null) {
            return null;
        }
        if (ObjectChecker.areNotEqual(relatedEntity.getEntityType(), "Customer")) {
            return null;
        }
        return relatedEntity;
    }

    /**
     * For each section line, this first copies the unit price onto the nested item, then fills the
     * line's price details from the matching result. Original price is the result price; discount
     * value is the sum of all discount units; net price is original minus discount. Example: price
     * 100 with discounts of 5 and 10 gives a discount value of 15 and a net price of 85. The
     * discount percentage is rounded to the decimal places of the legal entity's currency.
     */
    private void copyPricesToItemInfos(List<MobileShoppingLine> infoLines, DTOItemSalesPriceRes result, EntityReferenceData legalEntity) {
        for (MobileShoppingLine line : infoLines) {
        
            ItemInfoLine itemInfo = line.getItemInfo();
            MobileMasterFileItem item = itemInfo.getItem();
            // Reuses the list-based copier by wrapping the single item in a list.
            copyPricesToItems(Collections.singletonList(item), result);
            DTOItemSalesPriceResDetail detail = result.getDetails().stream()
                                                      .filter(l -> item != null && ObjectChecker.areEqual(l.getId(), item.getNamaId())).findFirst()
                                                      .orElse(null);
            // With no matching result, or a price close to zero, the line keeps the values set by
            // fromShoppingMobAppConfig.
            if (detail == null || NaMaMath.probableZero(detail.getPrice())) {
                continue;
            }
            itemInfo.setOriginalPrice(detail.getPrice());
            itemInfo.setDiscountValue(detail.getDiscounts().stream().map(GeneratedDTOSalesDiscountResultUnit::getDiscountValue).reduce(BigDecimal.ZERO, BigDecimal::add));
            EntityReferenceData legalEntityCurrency = CurrencyUtils.getCurrencyOfLegalEntity(legalEntity);
            // places starts at 0 when the legal entity has no currency. The call that follows then
            // falls back to 2 when the value is empty or zero.
            Integer places = legalEntityCurrency == null ? Integer.valueOf(0) : (Integer) legalEntityCurrency.get("fractionDecimalPlaces");
            places = (Integer) ObjectChecker.getFirstNotEmptyOrZero(places,2);
            itemInfo.setDiscountPercent(NaMaMath.calcPercentage(itemInfo.getOriginalPrice(), itemInfo.getDiscountValue(), places));
            // The net price is computed from the two values just set, so it always equals original
            // price minus the summed discounts.
            itemInfo.setNetPrice(itemInfo.getOriginalPrice().subtract(itemInfo.getDiscountValue()));
        }
    }

    /**
     * Wraps the document in a save-draft request and adds one sales line for each posted order
     * line. Each line gets the item reference, the primary quantity and unit, the unit price, a
     * total price of unit price times quantity, and discount 1 of per-unit discount times
     * quantity. Example: unit price 12.5, quantity 4 and discount 1 give a price of 50 and a
     * discount value of 4.
     */
    private <T extends DTOSalesLine> SaveDraftRequest<DTOSalesDocument> updateOrderData(HttpServletRequest req, HttpServletResponse resp, DTOSalesDocument doc,
            MobileOrderDataReq orderData) {
        SaveDraftRequest<DTOSalesDocument> request = new SaveDraftRequest<>(doc);
        CommonMobileAppsUtil.createRequest(req, resp, request);

        for (MobileOrderDataLine line : orderData.getItems()) {
            DTOSalesLine docLine = doc.createSalesLine();
            // The line is added to the document before its fields are filled.
            doc.fetchLines().add(docLine);
            // The item is resolved by the posted namaId. Its primary unit id is then read from
            // that reference's "primaryUOM.baseUnit.id" value.
            EntityReferenceData itemRef = ActionContextUtils.findRefById("InvItem", line.getNamaId());
            docLine.setItem(DTOInvItemRef.fromItem(itemRef));
            docLine.updatePrimaryQty(line.getQuantity());
            docLine.setPrimQtyUom(EntityReferenceData.id("UOM", (String) itemRef.get("primaryUOM.baseUnit.id")));
            docLine.setPrice(new DTOInvoiceLineMoney());
            // Fills the price object's nested parts before the unit price and discount are set on
            // it below.
            docLine.getPrice().updateNulls();
            docLine.getPrice().setUnitPrice(line.getUnitPrice());
            docLine.getPrice().setPrice(line.getUnitPrice().multiply(line.getQuantity()));
            docLine.getPrice().getDiscount1().setValue(line.getDiscountValue().multiply(line.getQuantity()));
            // The discount percentage is taken relative to the line total, not the unit price.
            docLine.getPrice().getDiscount1().setPercentage(NaMaMath.calcPercentage(docLine.getPrice().getPrice(), docLine.getPrice().getDiscount1().getValue()));
        }

        // Approval and from-app confirmations are added to the request before it is returned for
        // commit.
        CommonMobileAppsUtil.addApprovalAndFromAppConfirmations(request);
        return request;
    }

    /**
     * Looks up the entity type for the level from the "apps" configuration and lists it. Unlike
     * listCategoryLevelOrItem, it never falls back to items, even when that type is empty.
     */
    private <T extends MasterFileDTO & IDTOIsItemClass> void listCategoryLevelOrItemAsRef(HttpServletRequest req, HttpServletResponse resp,
            Function<DTOAPPSConfiguration, String> levelEntity,
            Converter<T, MobileFileOrDocReference> levelConverter,
            Function<DTOAPPSConfiguration, EntityReferenceData> levelCriteria) throws IOException {
        DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
        String level = levelEntity.apply(config);
        listLevelEntity(req, resp, level, levelConverter, levelCriteria);

    }

    /**
     * Lists the configured level entity when its type is set. When it is not set, it runs
     * listItemsData on the same request instead, which reads the level parent ids from the request
     * parameters.
     */
    private <T extends MasterFileDTO & IDTOIsItemClass> void listCategoryLevelOrItem(HttpServletRequest req, HttpServletResponse resp, Function<DTOAPPSConfiguration, String> levelEntity,
            Converter<T, MobileMasterFile> levelConverter,
            Function<DTOAPPSConfiguration, EntityReferenceData> levelCriteria) throws IOException, ParseException {
        DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
        String level = levelEntity.apply(config);
        if (ObjectChecker.isNotEmptyOrNull(level)) {
            listLevelEntity(req, resp, level, levelConverter, levelCriteria);
        } else {
            listItemsData(req, resp);
        }
    }

    /**
     * Matches each item to a price result by id. A match sets both unit price and price to the
     * result price as a double. The discount is the price minus the custom price when a custom
     * price is present and not zero; otherwise it is 0. Example: price 20 and custom price 18 give
     * a discount of 2. Items with no result, or a price close to zero, are left unchanged.
     */
    private void copyPricesToItems(List<MobileMasterFileItem> items, DTOItemSalesPriceRes result) {
        for (MobileMasterFileItem item : items) {
            DTOItemSalesPriceResDetail resultDetail = result.getDetails().stream().filter(d -> item != null && ObjectChecker.areEqual(d.getId(), item.getNamaId())).findFirst()
                                                            .orElse(null);
            if (resultDetail == null || NaMaMath.probableZero(resultDetail.getPrice())) {
                continue;
            }
            // A missing price is treated as zero before the BigDecimal is turned into a double.
            item.setUnitPrice(NaMaMath.zeroIfNull(resultDetail.getPrice()).doubleValue());
            item.setPrice(item.getUnitPrice());
            if (ObjectChecker.isNotEmptyOrZero(NaMaMath.zeroIfNull(resultDetail.getCustomPrice()))) {
                item.setDiscount(item.getPrice() - NaMaMath.zeroIfNull(resultDetail.getCustomPrice()).doubleValue());
            } else {
                item.setDiscount(0.0d);
            }
        }
    }

    /**
     * Lists one page of the given entity type and writes the converted results as JSON. The
     * credentials are the request's "user" and "pass" when present, or the country's not-logged-in
     * account otherwise. When a criteria fetcher is given, the stored criteria definition it
     * points to is loaded and joined to the base criteria built from the request.
     */
    private <T extends MasterFileDTO & IDTOIsItemClass> void listLevelEntity(HttpServletRequest req, HttpServletResponse resp, String entityType, Converter<T, ?> converter, Function<DTOAPPSConfiguration, EntityReferenceData> criteriaFetcher) throws IOException {
        DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
        // With no "apps" configuration, an empty one is used, so the criteria fetcher and
        // createCriteria run against default values.
        if (config == null) {
            config = new DTOAPPSConfiguration();
        }
        DTOCriteriaDefinition criteriaDefinition = null;
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        DTOMobileShopCountryConfig mobileConfig = fetchShoppingConfigForCountry(dimensions, req.getParameter("countryCode"));
        // The request parameter wins over the configured anonymous user name. The same choice is
        // made for the password on the next line, and the chosen value is hashed there.
        String loginId = ObjectChecker.getFirstNotEmptyObj(req.getParameter("user"), mobileConfig.getNotLoggedInUserName());
        String pass = ServerStringUtils.hash(ObjectChecker.getFirstNotEmptyObj(req.getParameter("pass"), mobileConfig.getNotLoggedInPassword()));
        if (criteriaFetcher != null) {
            CriteriaDefinitionWS criteriaDefinitionWS = ServiceUtility.getServiceClient(CriteriaDefinitionWS.class);
            // The fetcher turns the configuration into the reference of a criteria definition,
            // which is then read with the same credentials as the listing.
            FindByIDRequest criteriaByIdRequest = new FindByIDRequest(criteriaFetcher.apply(config));
            criteriaByIdRequest.setLoginId(loginId);
            criteriaByIdRequest.setPasswordHash(pass);
            criteriaDefinition = criteriaDefinitionWS.findByID(criteriaByIdRequest).getData();
        }
        DTOCriteria extraCriteria = null;
        if (criteriaDefinition != null) {
            extraCriteria = criteriaDefinition.fetchCriteria();
        }
        EntityService<T, EntityReferenceData> ws = ServiceUtility.getServiceClient(entityType);
        ListPageMatchingRequest request = new ListPageMatchingRequest(entityType, CommonMobileAppsUtil.createCriteria(req, entityType, config).join(extraCriteria));
        // Results are ordered by lastUpdateDate, then by creationDate.
        request.setOrderBy("lastUpdateDate,creationDate");
        request.setLoginId(loginId);
        request.setPasswordHash(pass);
        // Only the first 100 matches are returned. No paging parameter from the client is read
        // here.
        request.setPage(0);
        request.setPageSize(100);
        NamaJSON.write(resp, CollectionsUtility.convert(ws.listPageMatching(request).getList(), converter));
    }

    /**
     * Records a registration as a mobile app action. It creates the action with the not-logged-in
     * credentials, puts it in the configured file group, gives it a draft code, copies company,
     * country, city, customer name, phone and action type from the request, commits it, and writes
     * the new id as text.
     */
    private void userRegister(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        DTOMobileShopCountryConfig config = fetchShoppingConfigForCountry(dimensions, req.getParameter("countryCode"));
        CreateNewRequest kasRequest = createKASRequest(config, CreateNewRequest.class);
        CommonMobileAppsUtil.createRequest(req, resp, kasRequest);
        MobileAppActionWS ws = ServiceUtility.getServiceClient(MobileAppActionWS.class);
        DTOMobileAppAction data = ws.createNew(kasRequest).getData();
        data.setGroup(config.getMobileAppActionFileGroup());
        // The group is loaded to read its auto-coding settings. When the group cannot be found, no
        // code is set.
        DTOMasterGroup group = ActionContextUtils.getReference(new ActionContext(), data.getGroup());
        if (group != null) {
            DTOAutoCodingParams params = group.getAutoCodingParams();
            // The draft code is the group prefix followed by a placeholder padded on the left with
            // zeros, sized from the group's suffix length minus one.
            data.setCode(params.getPrefix() + StringUtils.PadLeft("1@draft", "0", params.getSuffixLength() - 1));
        }
        data.setCompany(req.getParameter("companyName"));
        data.setCountry(req.getParameter("countryName"));
        data.setCity(req.getParameter("governorateName"));
        data.setCustomerName(req.getParameter("customerName"));
        data.setPhoneNumber(req.getParameter("mobileNumber"));
        // The action type is stored exactly as posted. forgetPassword, by contrast, passes it
        // through the MobileAppActionType enum first.
        data.setActionType(req.getParameter("actionType"));

        // Saving uses its own request with fresh credentials, separate from the create request
        // above.
        SaveDraftRequest<DTOMobileAppAction> saveDraftRequest = createKASRequest(config, SaveDraftRequest.class);
        CommonMobileAppsUtil.createRequest(req, resp, saveDraftRequest);
        saveDraftRequest.setData(data);
        resp.getWriter().write(ws.saveAndCommit(saveDraftRequest).getData().getId());
    }

    /**
     * Finds the caller's dimensions from the backend. Without a "user" parameter it signs in as
     * the country's not-logged-in account. If that country has no configuration, it logs an error
     * and sends an empty ServiceRequest with no credentials. With a "user" parameter it sends that
     * user and the hashed "pass" parameter.
     */
    public static DTOGenericDimensions fetchUserDimensions(HttpServletRequest req) {
        DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
        String countryCode = req.getParameter("countryCode");
        ServiceRequest request = new ServiceRequest();
        if (ObjectChecker.isEmptyOrNull(req.getParameter("user"))) {
            // The lookup uses only the country code, because the dimensions are what this method
            // is trying to compute.
            DTOMobileShopCountryConfig configForCountry = config.findConfigForCountry(countryCode);
            if (configForCountry == null) {
                NaMaLogger.error("Shopping APP Critical Event: Could not find configuration for country code {0}", countryCode);
            } else {
                request = createKASRequest(configForCountry, ServiceRequest.class);
            }
        } else { 
            request.setLoginId(req.getParameter("user"));
            request.setPasswordHash(ServerStringUtils.hash(req.getParameter("pass")));
        }
        BasicUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
        return utilityWS.getCurrentUserDimensions(request).getData();
    }

    /**
     * Records a forgotten-password request as a mobile app action, in the same way as
     * userRegister, but stores only the phone number, user name and action type.
     */
    private void forgetPassword(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        DTOMobileShopCountryConfig config = fetchShoppingConfigForCountry(dimensions, req.getParameter("countryCode"));
        CreateNewRequest kasRequest = createKASRequest(config, CreateNewRequest.class);
        CommonMobileAppsUtil.createRequest(req, resp, kasRequest);
        MobileAppActionWS ws = ServiceUtility.getServiceClient(MobileAppActionWS.class);
        DTOMobileAppAction data = ws.createNew(kasRequest).getData();
        data.setGroup(config.getMobileAppActionFileGroup());
        DTOMasterGroup group = ActionContextUtils.getReference(new ActionContext(), data.getGroup());
        if (group != null) {
            DTOAutoCodingParams params = group.getAutoCodingParams();
            data.setCode(params.getPrefix() + StringUtils.PadLeft("1@draft", "0", params.getSuffixLength() - 1));
        }
        data.setPhoneNumber(req.getParameter("mobileNumber"));
        data.setUserName(req.getParameter("userName"));
        // MobileAppActionType.valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException when "actionType" is missing, so the action is never saved in those
        // cases.
        data.setActionType(MobileAppActionType.valueOf(req.getParameter("actionType")).name());

        SaveDraftRequest<DTOMobileAppAction> saveDraftRequest = createKASRequest(config, SaveDraftRequest.class);
        CommonMobileAppsUtil.createRequest(req, resp, saveDraftRequest);
        saveDraftRequest.setData(data);
        resp.getWriter().write(ws.saveAndCommit(saveDraftRequest).getData().getId());
    }

    /**
     * Lists the user's notifications through the "employeeReadNotifications" list of
     * ApprovalDefinition, filtered by the userId question field. Results are ordered by
     * submittedOn, newest first. The JSON holds the total record count and the subject of each row
     * on the requested page.
     */
    private void listKASNotifications(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String userId = req.getParameter("userId");
        String startPage = req.getParameter("startPage");
        String pageSize = req.getParameter("pageSize");
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        DTOMobileShopCountryConfig config = fetchShoppingConfigForCountry(dimensions, req.getParameter("countryCode"));
        ListRequest request = createKASRequest(config, ListRequest.class);
        CommonMobileAppsUtil.createRequest(req, resp, request);
        request.setEntityType("ApprovalDefinition");
        request.setQuestionFields(new ArrayList<>());
        request.getQuestionFields().add(new DTOFilledQuestionField("userId", userId, null));
        request.setListId("employeeReadNotifications");
        // Integer.parseInt throws NumberFormatException when startPage or pageSize is missing or
        // not a number.
        request.setStartPage(Integer.parseInt(startPage));
        request.setPageSize(Integer.parseInt(pageSize));
        request.setOwner(Owner.entity("ApprovalDefinition"));
        request.setGuessMissingMetaData(false);
        request.setOrderBy("submittedOn");
        request.setAscending(false);
        ApprovalDefinitionWS ws = ServiceUtility.getServiceClient("ApprovalDefinition");
        ListEntityResult result = ws.list(request);
        Long totalRecordsCount = result.getTotalRecordsCount();
        List<DTOTabularResult> resultList = result.getPage();
        List<Object> subjects = new ArrayList<>();
        // A null page gives an empty subjects list. The total count is still written as returned,
        // which may be null.
        if (resultList != null) {
            subjects = resultList.stream().map(t -> t.getValues().get("subject")).collect(Collectors.toList());
        }
        Map<String, Object> notificationsMap = new HashMap<>();
        notificationsMap.put("notificationsCount", totalRecordsCount);
        notificationsMap.put("notifications", subjects);
        NamaJSON.write(resp, notificationsMap);
    }

    /**
     * The count written here is the size of the returned list, so it reflects at most the five
     * notifications returned, not the total number unread.
     */
    private void listTop5UnreadKASNotifications(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        DTOMobileShopCountryConfig config = fetchShoppingConfigForCountry(dimensions, req.getParameter("countryCode"));
        ListApprovalsRequest request = createKASRequest(config, ListApprovalsRequest.class);
        CommonMobileAppsUtil.createRequest(req, resp, request);
        request.setEntityType("ApprovalDefinition");
        request.setUserId(req.getParameter("userId"));
        CoreWS ws = ServiceUtility.getUtilityServiceClient(CoreWS.class);
        ListResult<String> result = ws.listTop5UnreadNotifications(request);
        Map<String, Object> notificationsMap = new HashMap<>();
        notificationsMap.put("newNotificationsCount", result.getList().size());
        notificationsMap.put("notifications", result.getList());
        // This is the only handler here that uses the three-argument NamaJSON.write, which also
        // takes the request.
        NamaJSON.write(req, resp, notificationsMap);
    }

    /**
     * Changes the user's mobile number by sending a ChangePasswordRequest that carries only the
     * new number and the user id. The reply is written as the result data's toString.
     */
    private void changeMobileNumber(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        DTOMobileShopCountryConfig config = fetchShoppingConfigForCountry(dimensions, req.getParameter("countryCode"));
        ChangePasswordRequest request = createKASRequest(config, ChangePasswordRequest.class);
        CommonMobileAppsUtil.createRequest(req, resp, request);
        request.setMobileNumber(req.getParameter("mobileNumber"));
        request.setUserIdToChangePasswordFor(req.getParameter("userId"));
        CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
        resp.getWriter().write(ws.changePassword(request).getData().toString());
    }

    /**
     * The confirmation is set from the same parameter as the new password, so the two always match
     * in the request.
     */
    private void changePassword(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        ChangePasswordRequest request = createChangeUserInfoRequest(req, resp);
        request.setNewPassword(req.getParameter("newPassword"));
        request.setConfirmPassword(req.getParameter("newPassword"));
        request.setUserIdToChangePasswordFor(req.getParameter("userId"));
        CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
        resp.getWriter().write(ws.changePassword(request).getData().toString());
    }

    /**
     * Shared by changePassword and changeUserImage. It builds a ChangePasswordRequest that carries
     * the not-logged-in credentials for the caller's country.
     */
    private ChangePasswordRequest createChangeUserInfoRequest(HttpServletRequest req, HttpServletResponse resp) {
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        DTOMobileShopCountryConfig config = fetchShoppingConfigForCountry(dimensions, req.getParameter("countryCode"));
        return CommonMobileAppsUtil.createRequest(req, resp, createKASRequest(config, ChangePasswordRequest.class));
    }

    /**
     * Takes one part of a chunked profile image. Parts that are not final get an empty reply. The
     * final part checks the count, joins the parts, decodes them and sends the image. Example with
     * partsCount 3: parts one and two reach received counts 1 and 2 and get empty replies. A third
     * part marked finalPart reaches 3, which equals 3, so the image is sent. A third part without
     * finalPart also reaches 3, which is at least 3, so the upload is dropped as invalid.
     */
    private void changeUserImage(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String imageUUID = req.getParameter("imageUUID");
        boolean end = appendImagePartAndCheckEndOfImageForUUID(req, imageUUID);
        ImagePartInfo image = imagesPart.get(imageUUID);
        // partsCount comes only from the first request for this UUID. A missing or zero count
        // drops the upload at once.
        if (ObjectChecker.isEmptyOrZero(image.partsCount)) {
            imagesPart.remove(imageUUID);
            throw new NaMaServiceExcepption("image parts should be more than or equal one");
        } else if (ObjectChecker.isFalse(end)) {
            // Too many parts without a final marker drops the upload and fails.
            if (image.receivedParts >= image.partsCount) {
                imagesPart.remove(imageUUID);
                throw new NaMaServiceExcepption("invalid image data");
            }
            resp.getWriter().write("");
            return;
        }
        // The entry is removed before the count check, so a failed final part also ends the
        // upload. A retry then starts a new entry.
        imagesPart.remove(imageUUID);
        // Integer objects are compared with equals rather than ==, so counts above the small
        // cached range still compare correctly.
        if (!image.receivedParts.equals(image.partsCount)) {
            throw new NaMaServiceExcepption("invalid image data");
        }
        ChangePasswordRequest request = createChangeUserInfoRequest(req, resp);
        // Parts are joined in the order they arrived and decoded with the URL-safe Base64
        // alphabet. Invalid Base64 makes the decoder throw IllegalArgumentException.
        String imageContent = image.getImageContent().toString();
        if (ObjectChecker.isEmptyOrNull(imageContent)) {
            resp.getWriter().write("");
            return;
        }
        request.setImageData(new DataHandler(new ByteArrayDataSource(Base64.getUrlDecoder().decode(imageContent), "image")));
        // When no "imagename" parameter is given, the file name defaults to "profilepic.jpeg".
        request.setImageName(ObjectChecker.getFirstNotEmptyObj(req.getParameter("imagename"), "profilepic.jpeg"));
        request.setUserIdToChangePasswordFor(req.getParameter("userId"));
        CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
        resp.getWriter().write(ws.changePassword(request).getData().toString());
    }

    // The image arrives in several requests sharing one imageUUID; the last one carries "finalPart"
    private boolean appendImagePartAndCheckEndOfImageForUUID(HttpServletRequest req, String imageUUID) {
        // computeIfAbsent creates the entry once per UUID, so only the first part's partsCount is
        // kept. A missing imagePart parameter is still counted, and StringBuilder appends it as
        // the text "null".
        imagesPart.computeIfAbsent(imageUUID, k -> new ImagePartInfo(req)).appendToImage(req.getParameter("imagePart"));
        // Any value of "finalPart", including an empty one, marks the last part. Only the
        // parameter's absence means more parts will follow.
        return req.getParameter("finalPart") != null;
    }

    /**
     * Files a suggestion or complaint as a CRMComplaint. The remarks and type come from the
     * request, and the dimensions come from the configured suggest-or-complain book. The handler
     * commits it and writes the new id as text.
     */
    private void suggestOrComplain(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        DTOMobileShopCountryConfig config = fetchShoppingConfigForCountry(dimensions, req.getParameter("countryCode"));

        CreateNewRequest kasRequest = createKASRequest(config, CreateNewRequest.class);
        CommonMobileAppsUtil.createRequest(req, resp, kasRequest);
        CRMComplaintWS ws = ServiceUtility.getServiceClient("CRMComplaint");
        DTOCRMComplaint data = ws.createNew(kasRequest).getData();
        CommonMobileAppsUtil.updateDimensions(data, new ActionContext(), config.getSuggestOrComplainBook());
        data.setRemarks(req.getParameter("suggest"));
        data.setType(req.getParameter("suggestType"));
        SaveDraftRequest<DTOCRMComplaint> saveDraftRequest = createKASRequest(config, SaveDraftRequest.class);
        CommonMobileAppsUtil.createRequest(req, resp, saveDraftRequest);
        saveDraftRequest.setData(data);
        resp.getWriter().write(ws.saveAndCommit(saveDraftRequest).getData().getId());
    }

    /**
     * Builds app info from the "apps" module configuration without calling any backend service.
     * The reply holds the store links, the report lines, and the branch lines for the requested
     * country. The client reads the JSON keys exactly as they are spelled here.
     */
    private void kasUserInfo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOAPPSConfiguration appsConfig = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
        Map<String, Object> map = new HashMap<>();

        map.put("iosAppLink", appsConfig.getIosKASAppLink());
        map.put("andriodAppLink", appsConfig.getAndroidKASAppLink());
        List<Map<String, String>> branches = new ArrayList<>();
        map.put("branches", branches);
        map.put("reports", CommonMobileAppsUtil.convertReportLinesInfoToListOfMap(appsConfig.getReportLines()));

        // Branch lines for other countries are skipped. Each kept line becomes a map of its name,
        // phone, address and social links.
        for (DTOAppsConfigShopBranchLine line : appsConfig.getBranchLines()) {
            if (ObjectChecker.areNotEqual(line.getCountry(), req.getParameter("countryCode"))) {
                continue;
            }
            Map<String, String> branch = new HashMap<>();
            branches.add(branch);
            branch.put("name", line.getBranchName());
            branch.put("phone", line.getBranchPhone());
            branch.put("address", line.getBranchAddress());
            branch.put("locationLink", line.getBranchLocationLink());
            branch.put("facebookPageLink", line.getBranchFaceBookLink());
            branch.put("telegramLink", line.getBranchTelegramLink());
            branch.put("whatsappLink", line.getBranchWhatsAppLink());
            branch.put("youtubeLink", line.getBranchYoutubeLink());
        }

        NamaJSON.write(resp, map);
    }

    /**
     * Returns the user info that CommonMobileAppsUtil.findUserInfo finds for a request carrying
     * the country's not-logged-in credentials.
     */
    private void fetchKasUserInfo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        DTOMobileShopCountryConfig config = fetchShoppingConfigForCountry(dimensions, req.getParameter("countryCode"));
        NamaJSON.write(resp, CommonMobileAppsUtil.findUserInfo(resp, CommonMobileAppsUtil.createRequest(req, resp, createKASRequest(config, ServiceRequest.class))));
    }

    /**
     * Stores a rating in the N1 field of one line of an existing order, then commits the order
     * with approval and from-app confirmations. With no "orderId", nothing is written to the
     * response.
     */
    private <T extends DTOSalesDocument> void rateProduct(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String orderId = req.getParameter("orderId");
        if (orderId == null) {
            return;
        }

        DTOGenericDimensions dimensions = fetchUserDimensions(req);
        DTOMobileShopCountryConfig config = fetchShoppingConfigForCountry(dimensions, req.getParameter("countryCode"));
        EntityService<T, EntityReferenceData> ws = ServiceUtility.getServiceClient(config.getOrderEntityType());
        // The order lookup request is built without the credentials that the save request below
        // receives.
        T order = ws.findByID(new FindByIDRequest(EntityReferenceData.id(config.getOrderEntityType(), orderId))).getData();
        if (order == null) {
            NamaJSON.write(resp, "can not find order with id " + orderId);
            return;
        }

        // lineIndex counts from zero into the order's details list. The rate is parsed as a
        // decimal.
        DTOSalesLine line = (DTOSalesLine) order.getDetails().get(ObjectChecker.tryParseInt(req.getParameter("lineIndex")));
        line.setN1(ObjectChecker.tryParseDecimal(req.getParameter("rate")));
        SaveDraftRequest saveDraftRequest = CommonMobileAppsUtil.createRequest(req, resp, createKASRequest(config, SaveDraftRequest.class));
        CommonMobileAppsUtil.addApprovalAndFromAppConfirmations(saveDraftRequest);
        saveDraftRequest.setData(order);
        // The save result is not inspected, so "success" is written whenever the commit does not
        // throw.
        ws.saveAndCommit(saveDraftRequest);

        NamaJSON.write(resp, "success");
    }

    /**
     * Holds one chunked upload: the Base64 text received so far, the expected number of parts, and
     * how many parts have come in.
     */
    private static class ImagePartInfo {
        /**
         * Grows by one appended part per request. It is read as a whole only when the final part
         * arrives.
         */
        private StringBuilder imageContent = new StringBuilder();
        /**
         * Set once from the first request's "partsCount". It may be null when that parameter is
         * missing or not a number.
         */
        private Integer partsCount;
        /**
         * Starts at 0 and goes up once per appended part, whatever that part contains.
         */
        private Integer receivedParts = 0;

        /**
         * Parses "partsCount" from the request that opens the upload.
         */
        public ImagePartInfo(HttpServletRequest req) {
            this.partsCount = ObjectChecker.tryParseInt(req.getParameter("partsCount"));
        }

        public StringBuilder getImageContent() {
            return imageContent;
        }

        public void setImageContent(StringBuilder imageContent) {
            this.imageContent = imageContent;
        }

        public Integer getPartsCount() {
            return partsCount;
        }

        public void setPartsCount(Integer partsCount) {
            this.partsCount = partsCount;
        }

        /**
         * The counter goes up before the text is appended, so every call counts as one part, even
         * an empty one.
         */
        public void appendToImage(String imagePart) {
            receivedParts++;
            imageContent.append(imagePart);
        }

        public Integer getReceivedParts() {
            return receivedParts;
        }

        public void setReceivedParts(Integer receivedParts) {
            this.receivedParts = receivedParts;
        }
    }

}
