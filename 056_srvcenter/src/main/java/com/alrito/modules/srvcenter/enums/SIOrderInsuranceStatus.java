/*
 * Lists who, if anyone, provides insurance on an order: customer, company or bank.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIOrderInsuranceStatus {
    InsuranceByCustomer, // تأمين من قبل العميل
    WithoutInsurance, // بدون تأمين
    InsuranceByCompany, // تامين عن طريق الشركة
    InsuranceByBank // تأمين عن طريق البنك
}
