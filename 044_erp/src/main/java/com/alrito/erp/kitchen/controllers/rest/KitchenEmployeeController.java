/*
 * Exposes the employee REST API under /api/employee as a thin layer over KitchenNetService. Each
 * handler takes a JSON body bound by Spring and passes it, with the Api-Key header value, straight
 * to one service method. It returns that method's result unchanged, so checks and persistence live
 * in the service. The controller keeps no state beyond the injected service. The login response
 * type has an apiKey field, and every other handler here receives a value under the Api-Key
 * header.
 */
package com.alrito.erp.kitchen.controllers.rest;

import com.alrito.erp.apps.common.DeviceTokenRequest;
import com.alrito.erp.kitchen.dtos.EmployeeLoginInfo;
import com.alrito.erp.kitchen.dtos.KitchenApprovalListResponse;
import com.alrito.erp.kitchen.dtos.KitchenApprovalRequest;
import com.alrito.erp.kitchen.dtos.KitchenMaintenanceVisit;
import com.alrito.erp.kitchen.dtos.KitchenMeasurementVisit;
import com.alrito.erp.kitchen.dtos.KitchenNotificationResponse;
import com.alrito.erp.kitchen.dtos.KitchenUser;
import com.alrito.erp.kitchen.dtos.ListEntitiesRequest;
import com.alrito.erp.kitchen.services.KitchenNetService;
import com.alrito.modules.crm.contracts.common.KitNetUpdateSalesOrderStatusRequest;
import com.alrito.modules.crm.contracts.common.KitchenDashboard;
import com.alrito.modules.crm.contracts.common.KitchenDashboardRequest;
import com.alrito.modules.crm.contracts.common.KitchenNotificationsRequest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Employee endpoints; all but login expect the "Api-Key" header.
 */

@RestController
@RequestMapping("/api/employee")
public class KitchenEmployeeController {

   /**
    * The only collaborator: every handler delegates to it.
    */
   @Autowired
   private KitchenNetService kitchenNetService;

   /**
    * Declares no Api-Key header, so Spring does not reject it for lacking one. The posted
    * KitchenUser is forwarded as it is.
    */
   @PostMapping(value = "/login")
   public EmployeeLoginInfo login(@RequestBody KitchenUser user) {
      return kitchenNetService.login(user);
   }

   @PostMapping(value = "/saveCrmVisit")
   public KitchenMeasurementVisit saveCrmVisit(@RequestBody KitchenMeasurementVisit visit, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.saveCrmVisit(visit, apiKey);
   }

   /**
    * Same flow as saveCrmVisit, but for the maintenance visit type, routed to the service's
    * saveMnVisit.
    */
   @PostMapping(value = "/saveMnVisit")
   public KitchenMaintenanceVisit saveMnVisit(@RequestBody KitchenMaintenanceVisit visit, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.saveMnVisit(visit, apiKey);
   }

   /**
    * Returns void, so a successful call gives an empty 200 response. A failure reaches the client
    * only as an exception from the service.
    */
   @PostMapping(value = "/updateSalesOrderStatus")
   public void updateSalesOrderStatus(@RequestBody KitNetUpdateSalesOrderStatusRequest request, @RequestHeader("Api-Key") String apiKey) {
      kitchenNetService.updateSalesOrderStatus(request, apiKey);
   }

   /**
    * The wildcard List lets the service choose the element type for each ListEntitiesRequest. The
    * JSON shape of the elements therefore depends on the request, not on this signature.
    */
   @PostMapping(value = "/listEntities")
   public List<?> listEntities(@RequestBody ListEntitiesRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.listEntities(req, apiKey);
   }

   @PostMapping(value = "/updateDeviceTokens")
   public void updateDeviceTokens(@RequestBody DeviceTokenRequest req, @RequestHeader("Api-Key") String apiKey) {
      kitchenNetService.updateDeviceTokens(req, apiKey);
   }

   /**
    * The body is a bare JSON array of notification id strings, not a wrapper object. An empty
    * array is forwarded as an empty list.
    */
   @PostMapping("/markNotificationsAsRead")
   public void markNotificationsAsRead(@RequestBody List<String> notificationIds, @RequestHeader("Api-Key") String apiKey) {
      kitchenNetService.markNotificationsAsRead(notificationIds, apiKey);
   }

   /**
    * Routed to the service's employee-specific reader. The request type is shared with the two
    * count endpoints and listApprovals.
    */
   @PostMapping(value = "/readNotifications")
   public KitchenNotificationResponse readNotifications(@RequestBody KitchenNotificationsRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.readEmployeeNotifications(req, apiKey);
   }

   /**
    * The count is returned as the String the service produces, not as a number.
    */
   @PostMapping(value = "/fetchNotificationsCount")
   public String fetchNotificationsCount(@RequestBody KitchenNotificationsRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.fetchEmployeeNotificationsCount(req, apiKey);
   }

   /**
    * The URL path is fetchApprovalsCount while the Java method is fetchApprovalCount; clients
    * reach it by the path.
    */
   @PostMapping(value = "/fetchApprovalsCount")
   public String fetchApprovalCount(@RequestBody KitchenNotificationsRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.fetchEmployeeApprovalsCount(req, apiKey);
   }

   /**
    * Takes the same KitchenNotificationsRequest as the count endpoints. Returns a page-shaped
    * KitchenApprovalListResponse with totals and a page number.
    */
   @PostMapping(value = "/listApprovals")
   public KitchenApprovalListResponse listApprovals(@RequestBody KitchenNotificationsRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.listEmployeeApprovals(req, apiKey);
   }

   /**
    * Returns the service's boxed Boolean as is.
    */
   @PostMapping(value = "/submitApproval")
   public Boolean submitApproval(@RequestBody KitchenApprovalRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.submitApproval(req, apiKey);
   }

   /**
    * The dashboard handlers from here down share one signature, KitchenDashboardRequest in and
    * KitchenDashboard out. They differ only in which fetch method of the service they call.
    */
   @PostMapping(value = "/contractsDashboard")
   public KitchenDashboard contractsDashboard(@RequestBody KitchenDashboardRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.fetchContractsDashboard(req, apiKey);
   }

   @PostMapping(value = "/maintenanceDashboard")
   public KitchenDashboard maintenanceDashboard(@RequestBody KitchenDashboardRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.fetchMaintenanceDashboard(req, apiKey);
   }

   @PostMapping(value = "/measurementsDashboard")
   public KitchenDashboard measurementsDashboard(@RequestBody KitchenDashboardRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.fetchMeasurementsDashboard(req, apiKey);
   }

   /**
    * The path receiptsDashboard maps to the electronic receipts fetch, which is separate from
    * receiptVouchersDashboard below.
    */
   @PostMapping(value = "/receiptsDashboard")
   public KitchenDashboard electronicReceiptsDashboard(@RequestBody KitchenDashboardRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.fetchElectronicReceiptsDashboard(req, apiKey);
   }

   @PostMapping(value = "/rvRequestsDashboard")
   public KitchenDashboard rvRequestsDashboard(@RequestBody KitchenDashboardRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.fetchRVRequestsDashboard(req, apiKey);
   }

   @PostMapping(value = "/receiptVouchersDashboard")
   public KitchenDashboard receiptVouchersDashboard(@RequestBody KitchenDashboardRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.fetchReceiptVouchersDashboard(req, apiKey);
   }

   @PostMapping(value = "/reviewsDashboard")
   public KitchenDashboard reviewsDashboard(@RequestBody KitchenDashboardRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.fetchReviewsDashboard(req, apiKey);
   }

   @PostMapping(value = "/potentialCustomersDashboard")
   public KitchenDashboard potentialCustomersDashboard(@RequestBody KitchenDashboardRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.fetchPotentialCustomersDashboard(req, apiKey);
   }

   @PostMapping(value = "/dayVisitsDashboard")
   public KitchenDashboard dayVisitsDashboard(@RequestBody KitchenDashboardRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.fetchDayVisitsDashboard(req, apiKey);
   }

   @PostMapping(value = "/recommendedCustomersDashboard")
   public KitchenDashboard recommendedCustomersDashboard(@RequestBody KitchenDashboardRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.fetchRecommendedCustomersDashboard(req, apiKey);
   }

   @PostMapping(value = "/kitchenDesignsDashboard")
   public KitchenDashboard kitchenDesignsDashboard(@RequestBody KitchenDashboardRequest req, @RequestHeader("Api-Key") String apiKey) {
      return kitchenNetService.fetchKitchenDesignsDashboard(req, apiKey);
   }

}
