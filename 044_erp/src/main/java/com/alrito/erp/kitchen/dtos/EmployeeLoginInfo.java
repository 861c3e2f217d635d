/*
 * Carries the result of the employee login endpoint: the user record, the apiKey string and a
 * SimpleKitchenSecurityConfig, with plain accessors and no logic.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.common.SimpleKitchenSecurityConfig;

public class EmployeeLoginInfo {
   private KitchenUser kitchenUser;
   private String apiKey;
   private SimpleKitchenSecurityConfig securityConfig;

   public KitchenUser getKitchenUser() {
      return kitchenUser;
   }

   public void setKitchenUser(KitchenUser kitchenUser) {
      this.kitchenUser = kitchenUser;
   }

   public String getApiKey() {
      return apiKey;
   }

   public void setApiKey(String apiKey) {
      this.apiKey = apiKey;
   }

   public SimpleKitchenSecurityConfig getSecurityConfig() {
      return securityConfig;
   }

   public void setSecurityConfig(SimpleKitchenSecurityConfig securityConfig) {
      this.securityConfig = securityConfig;
   }
}
