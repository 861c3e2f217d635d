/*
 * Serves the kitchen customer app's REST endpoints under /api/customer. The inherited
 * AbsCustomerController supplies the version, mobile lookup, OTP login, token refresh and revoke,
 * and device-token routes, typed to KitchenCustomer. service() hands it the injected
 * KitchenNetService, so those routes and the ones declared here all land on that one service. Each
 * endpoint declared here forwards its path variable or JSON body unchanged. It returns whatever
 * the service returns, or nothing for void routes.
 */
package com.alrito.erp.kitchen.controllers.rest;

import com.alrito.erp.apps.common.AbsCustomerController;
import com.alrito.erp.apps.common.CustomerAppService;
import com.alrito.erp.kitchen.dtos.ItemPriceRequest;
import com.alrito.erp.kitchen.dtos.ItemPriceResponse;
import com.alrito.erp.kitchen.dtos.KitchenCRMCall;
import com.alrito.erp.kitchen.dtos.KitchenCustomer;
import com.alrito.erp.kitchen.dtos.KitchenDesign;
import com.alrito.erp.kitchen.dtos.KitchenElectronicReceipt;
import com.alrito.erp.kitchen.dtos.KitchenMaintenanceVisit;
import com.alrito.erp.kitchen.dtos.KitchenMeasurementVisit;
import com.alrito.erp.kitchen.dtos.KitchenNetConfig;
import com.alrito.erp.kitchen.dtos.KitchenNotificationResponse;
import com.alrito.erp.kitchen.dtos.KitchenPaymentAndVisitRequest;
import com.alrito.erp.kitchen.dtos.KitchenQuestion;
import com.alrito.erp.kitchen.dtos.KitchenReview;
import com.alrito.erp.kitchen.dtos.ListEntitiesRequest;
import com.alrito.erp.kitchen.services.KitchenNetService;
import com.alrito.modules.basic.contracts.valueobjects.DTOChatConversation;
import com.alrito.modules.basic.contracts.valueobjects.StartKitNetGroupConversationRequest;
import com.alrito.modules.crm.contracts.common.KitNetBranchAndSector;
import com.alrito.modules.crm.contracts.common.KitNetSalesOrderOtpRequest;
import com.alrito.modules.crm.contracts.common.KitNetUpdateCustomerEmailRequest;
import com.alrito.modules.crm.contracts.common.KitNetWishListRequest;
import com.alrito.modules.crm.contracts.common.KitchenNotificationsRequest;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetChatConfigLine;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level prefix joins each inherited and declared path, so the base class's /validateOtp
 * is served at /api/customer/validateOtp.
 */
@RestController
@RequestMapping("/api/customer")
public class KitchenCustomerController extends AbsCustomerController<KitchenCustomer> {

    /**
     * Field-injected by Spring; service() reads it, so the inherited endpoints work only once
     * injection has set it.
     */
    @Autowired
    private KitchenNetService kitchenNetService;

    /**
     * This return compiles only because KitchenNetService is a CustomerAppService of
     * KitchenCustomer, which ties the generic OTP and token flow to kitchen customers.
     */
    @Override
    protected CustomerAppService<KitchenCustomer> service() {
        return kitchenNetService;
    }

    /**
     * A GET with no parameters: the guest customer comes entirely from the service, not from the
     * request.
     */
    @GetMapping("/fetchGuestLoginCustomer")
    public KitchenCustomer fetchGuestLoginCustomer() {
        return kitchenNetService.fetchGuestLoginCustomer();
    }

    @PostMapping("/sendSalesOrderOtp")
    public void sendSalesOrderOtp(@RequestBody KitNetSalesOrderOtpRequest otpRequest) {
        kitchenNetService.sendSalesOrderOtp(otpRequest);
    }

    /**
     * The order id comes only from the path; the POST carries no body.
     */
    @PostMapping("/verifySalesOrderByCustomer/{salesOrderId}")
    public void verifySalesOrderByCustomer(@PathVariable("salesOrderId") String salesOrderId) {
        kitchenNetService.verifySalesOrderByCustomer(salesOrderId);
    }

    /**
     * The response is the customer the service returns, not the posted body.
     */
    @PostMapping("/createNewCustomer")
    public KitchenCustomer createNewCustomer(@RequestBody KitchenCustomer kitchenCustomer) {
        return kitchenNetService.createNewCustomer(kitchenCustomer);
    }

    @PostMapping("/updateCustomerEmail")
    public KitchenCustomer updateCustomerEmail(@RequestBody KitNetUpdateCustomerEmailRequest request) {
        return kitchenNetService.updateCustomerEmail(request);
    }

    /**
     * The id to mark comes from the path as given by the caller; the route returns nothing.
     */
    @PostMapping("/markCustomerAsDeleted/{customerId}")
    public void markCustomerAsDeleted(@PathVariable("customerId") String customerId) {
        kitchenNetService.markCustomerAsDeleted(customerId);
    }

    /**
     * The list is untyped, so its element type depends on what the request asks the service for;
     * null fills the service's second parameter.
     */
    @PostMapping("/listEntities")
    public List<?> listEntities(@RequestBody ListEntitiesRequest req) {
        return kitchenNetService.listEntities(req, null);
    }

    @GetMapping("/fetchConfiguration")
    public KitchenNetConfig fetchConfiguration() {
        return kitchenNetService.fetchConfiguration();
    }

    /**
     * Adding and removing share KitNetWishListRequest as the body; only the service method called
     * differs.
     */
    @PostMapping("/addToWishList")
    public void addToWishList(@RequestBody KitNetWishListRequest wishListRequest) {
        kitchenNetService.addToWishList(wishListRequest);
    }

    @PostMapping("/removeFromWishList")
    public void removeFromWishList(@RequestBody KitNetWishListRequest wishListRequest) {
        kitchenNetService.removeFromWishList(wishListRequest);
    }

    @PostMapping("/saveKitchenReview")
    public KitchenReview saveKitchenReview(@RequestBody KitchenReview review) {
        return kitchenNetService.saveKitchenReview(review);
    }

    /**
     * As with listEntities, saveMnVisit and saveCrmVisit, this route fills the service's second
     * parameter with null.
     */
    @PostMapping("/saveKitchenDesign")
    public KitchenDesign saveKitchenDesign(@RequestBody KitchenDesign kitchenDesign) {
        return kitchenNetService.saveKitchenDesign(kitchenDesign, null);
    }

    /**
     * The route is /fetchKitchenQuestions while the service method is
     * fetchKitchenDesignTemplateQuestions; clients use the shorter path.
     */
    @GetMapping("/fetchKitchenQuestions")
    public List<KitchenQuestion> fetchKitchenDesignTemplateQuestions() {
        return kitchenNetService.fetchKitchenDesignTemplateQuestions();
    }

    @PostMapping("/saveMnVisit")
    public KitchenMaintenanceVisit saveMnVisit(@RequestBody KitchenMaintenanceVisit visit) {
        return kitchenNetService.saveMnVisit(visit, null);
    }

    @PostMapping("/saveCrmVisit")
    public KitchenMeasurementVisit saveCrmVisit(@RequestBody KitchenMeasurementVisit visit) {
        return kitchenNetService.saveCrmVisit(visit, null);
    }

    /**
     * Payment and measurement visit arrive in one body and reach the service in a single call,
     * which returns the measurement visit.
     */
    @PostMapping("/saveCrmVisitWithPayment")
    public KitchenMeasurementVisit saveCrmVisitWithPayment(@RequestBody KitchenPaymentAndVisitRequest request) {
        return kitchenNetService.saveCrmVisitWithPayment(request);
    }

    @PostMapping("/saveElectronicReceipt")
    public KitchenElectronicReceipt saveElectronicReceipt(@RequestBody KitchenElectronicReceipt receipt) {
        return kitchenNetService.saveElectronicReceipt(receipt);
    }

    @PostMapping("/fetchItemPrice")
    public ItemPriceResponse fetchItemPrice(@RequestBody ItemPriceRequest request) {
        return kitchenNetService.fetchItemPrice(request);
    }

    /**
     * The body is a JSON array of notification id strings; an empty array is forwarded as is.
     */
    @PostMapping("/markNotificationsAsRead")
    public void markNotificationsAsRead(@RequestBody List<String> notificationIds) {
        kitchenNetService.markNotificationsAsRead(notificationIds, null);
    }

    /**
     * The /readNotifications route is served by readCustomerNotifications and returns the
     * service's notification response.
     */
    @PostMapping("/readNotifications")
    public KitchenNotificationResponse readNotifications(@RequestBody KitchenNotificationsRequest req) {
        return kitchenNetService.readCustomerNotifications(req);
    }

    /**
     * The count is returned as a String exactly as the service yields it, so clients must parse it
     * themselves.
     */
    @PostMapping("/fetchNotificationsCount")
    public String fetchNotificationsCount(@RequestBody KitchenNotificationsRequest req) {
        return kitchenNetService.fetchCustomerNotificationsCount(req);
    }

    @PostMapping("/requestBranchCall")
    public KitchenCRMCall requestBranchCall(@RequestBody KitchenCRMCall crmCall) {
        return kitchenNetService.requestBranchCall(crmCall);
    }

    @GetMapping("/fetchBranchesAndSectors")
    public List<KitNetBranchAndSector> fetchBranchesAndSectors() {
        return kitchenNetService.fetchBranchesAndSectors();
    }

    /**
     * The branch id comes from the path; the result is the list of chat configuration lines for
     * that branch.
     */
    @GetMapping("/fetchChatConfigByCustomerBranchId/{branchId}")
    public List<DTOKitchenNetChatConfigLine> fetchChatConfigByCustomerBranchId(@PathVariable("branchId") String branchId) {
        return kitchenNetService.fetchChatConfigByCustomerBranchId(branchId);
    }

    /**
     * The service decides whether a conversation is started or resumed; this route only forwards
     * the request.
     */
    @PostMapping("/startOrResumeChatGroupConversation")
    public DTOChatConversation startOrResumeChatGroupConversation(
            @RequestBody StartKitNetGroupConversationRequest request) {
        return kitchenNetService.startOrResumeChatGroupConversation(request);
    }
}
