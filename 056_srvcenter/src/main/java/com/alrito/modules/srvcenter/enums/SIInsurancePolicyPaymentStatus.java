/*
 * Lists payment states for an insurance policy, covering customer payment and settlement with the
 * supplier.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIInsurancePolicyPaymentStatus {

    FullyPaid, //دفع كامل
    PartiallyPaid, //دفع جزئي
    Unpaid, //لم يدفع بعد
    PaidToSupplier, //مدفوع للمورد
    RefundedFromSupplier //مرددات من المورد
    ;

}
