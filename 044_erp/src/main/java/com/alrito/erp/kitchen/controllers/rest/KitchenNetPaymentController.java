/*
 * Serves the payment API under /api/payment, delegating to KitchenNetPaymentService for HyperPay
 * checkout, payment status, gateway settings and the bank account for transfers. Only checkout
 * reads the caller's identity, which KitchenCustomerTokenInterceptor takes from the servlet
 * request rather than from the body.
 */
package com.alrito.erp.kitchen.controllers.rest;

import com.alrito.common.SequentialUUID;
import com.alrito.erp.kitchen.dtos.KitchenBankAccount;
import com.alrito.erp.kitchen.dtos.hyperpay.HyperPayBrand;
import com.alrito.erp.kitchen.dtos.hyperpay.HyperPayCheckoutRequest;
import com.alrito.erp.kitchen.dtos.hyperpay.HyperPayCheckoutResponse;
import com.alrito.erp.kitchen.dtos.hyperpay.HyperPayConfig;
import com.alrito.erp.kitchen.dtos.hyperpay.HyperPayPaymentStatus;
import com.alrito.erp.kitchen.security.KitchenCustomerTokenInterceptor;
import com.alrito.erp.kitchen.services.KitchenNetPaymentService;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Payment endpoint for HyperPay checkout and bank transfer details
 */

@RestController
@RequestMapping("/api/payment")
public class KitchenNetPaymentController {

   @Autowired
   private KitchenNetPaymentService paymentService;

   /**
    * The customer id comes from authenticatedCustomerId on the servlet request, so the service
    * gets it separately from anything in the posted JSON.
    */
   @PostMapping(value = "/checkout")
   public HyperPayCheckoutResponse prepareCheckout(@RequestBody HyperPayCheckoutRequest request, HttpServletRequest httpRequest) {
      return paymentService.prepareCheckout(request, KitchenCustomerTokenInterceptor.authenticatedCustomerId(httpRequest));
   }

   /**
    * Both the checkoutId path segment and the brand query parameter are required. Spring answers
    * 400 when brand is missing or cannot be converted to HyperPayBrand.
    */
   @GetMapping("/status/{checkoutId}")
   public HyperPayPaymentStatus getPaymentStatus(@PathVariable("checkoutId") String checkoutId, @RequestParam("brand") HyperPayBrand brand) {
      return paymentService.getPaymentStatus(checkoutId, brand);
   }

   /**
    * Exposes only liveMode and currency from HyperPayConfig. Map.of rejects null values, so a null
    * currency makes this call throw instead of returning the map.
    */
   @GetMapping("/fetchHyperPayConfig")
   public Map<String, Object> getPaymentConfig() {
      HyperPayConfig config = paymentService.getHyperPayConfig();
      return Map.of("liveMode", config.isLiveMode(),
                    "currency", config.getCurrency());
   }

   @GetMapping("/fetchBankTransferAccount")
   public KitchenBankAccount fetchBankAccountForTransfer() {
      return paymentService.fetchBankAccountForTransfer();
   }

   /**
    * Returns the value of SequentialUUID.guiUUID without calling the payment service.
    */
   @GetMapping("/createPaymentId")
   public String createPaymentId() {
      return SequentialUUID.guiUUID();
   }

}
