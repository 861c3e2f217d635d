/*
 * Holds gate-pass term settings: seven Boolean permissions covering a missing job order and
 * customer, insurance and warranty invoices that are missing or have something remaining, plus a
 * target product status string and two entity references. Each getter returns the stored value and
 * each setter replaces it, with no checks between fields. JAXB binds them through these pairs
 * since the access type is PROPERTY.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCGatePassTermConfig extends DTOTermConfig 
 implements Serializable
{

 /**
  * Each of the three invoice kinds gets two flags: one for an invoice with something remaining and
  * one for no invoice at all. The flags are independent, so allowing one does not imply the other,
  * and any of them may be null.
  */
 private Boolean allowGatePassWithRemainingInCustomerInvoice;     
 private Boolean allowGatePassWithRemainingInInsuranceInvoice;     
 private Boolean allowGatePassWithRemainingInWarrantyInvoice;     
 private Boolean allowGatePassWithoutCustomerInvoice;     
 private Boolean allowGatePassWithoutInsuranceInvoice;     
 private Boolean allowGatePassWithoutJobOrder;     
 private Boolean allowGatePassWithoutWarrantyInvoice;   
 /**
  * Both fields are EntityReferenceData references and are null when not configured. The class does
  * not check that changeProductStatusTo is set when they are.
  */
 private EntityReferenceData changeStatusOnlyWhenCriteriaMatches;   
 private EntityReferenceData notifyOnStatusChange;     
 /**
  * This is a free-form String, not an enum or a reference, so any value set here is kept as is,
  * including null or an empty string.
  */
 private String changeProductStatusTo;  

 public  Boolean getAllowGatePassWithRemainingInCustomerInvoice() {
     return  allowGatePassWithRemainingInCustomerInvoice  ;
 }

 public  Boolean getAllowGatePassWithRemainingInInsuranceInvoice() {
     return  allowGatePassWithRemainingInInsuranceInvoice  ;
 }

 public  Boolean getAllowGatePassWithRemainingInWarrantyInvoice() {
     return  allowGatePassWithRemainingInWarrantyInvoice  ;
 }

 public  Boolean getAllowGatePassWithoutCustomerInvoice() {
     return  allowGatePassWithoutCustomerInvoice  ;
 }

 public  Boolean getAllowGatePassWithoutInsuranceInvoice() {
     return  allowGatePassWithoutInsuranceInvoice  ;
 }

 public  Boolean getAllowGatePassWithoutJobOrder() {
     return  allowGatePassWithoutJobOrder  ;
 }

 public  Boolean getAllowGatePassWithoutWarrantyInvoice() {
     return  allowGatePassWithoutWarrantyInvoice  ;
 }

 public  EntityReferenceData getChangeStatusOnlyWhenCriteriaMatches() {
     return  changeStatusOnlyWhenCriteriaMatches  ;
 }

 public  EntityReferenceData getNotifyOnStatusChange() {
     return  notifyOnStatusChange  ;
 }

 public  String getChangeProductStatusTo() {
     return  changeProductStatusTo  ;
 }

 public  void setAllowGatePassWithRemainingInCustomerInvoice(Boolean param) {
      allowGatePassWithRemainingInCustomerInvoice = param ;
 }

 public  void setAllowGatePassWithRemainingInInsuranceInvoice(Boolean param) {
      allowGatePassWithRemainingInInsuranceInvoice = param ;
 }

 public  void setAllowGatePassWithRemainingInWarrantyInvoice(Boolean param) {
      allowGatePassWithRemainingInWarrantyInvoice = param ;
 }

 public  void setAllowGatePassWithoutCustomerInvoice(Boolean param) {
      allowGatePassWithoutCustomerInvoice = param ;
 }

 public  void setAllowGatePassWithoutInsuranceInvoice(Boolean param) {
      allowGatePassWithoutInsuranceInvoice = param ;
 }

 public  void setAllowGatePassWithoutJobOrder(Boolean param) {
      allowGatePassWithoutJobOrder = param ;
 }

 public  void setAllowGatePassWithoutWarrantyInvoice(Boolean param) {
      allowGatePassWithoutWarrantyInvoice = param ;
 }

 /**
  * Stores the status text without validation; the code that reads it decides which values are
  * accepted.
  */
 public  void setChangeProductStatusTo(String param) {
      changeProductStatusTo = param ;
 }

 public  void setChangeStatusOnlyWhenCriteriaMatches(EntityReferenceData param) {
      changeStatusOnlyWhenCriteriaMatches = param ;
 }

 public  void setNotifyOnStatusChange(EntityReferenceData param) {
      notifyOnStatusChange = param ;
 }
}
