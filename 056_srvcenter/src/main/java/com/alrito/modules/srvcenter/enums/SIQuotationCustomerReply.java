/*
 * Lists a customer's possible replies to a quotation, from accepting or staying under follow-up to
 * buying elsewhere, paying cash or cancelling.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIQuotationCustomerReply {
    Accepted, // موافق
    UnderFollowUp, // تحت المتابعة
    ReceivedFromAnotherBank, // تم الاستلام من بنك اخر
    ReceivedFromAnotherShowroom, // مشتراة من معرض اخر
    PaidInCash, // اشترى[دفع] نقدًا
    ReceivedFromAnotherDeal, // تم الاستلام من صفقة أخرى
    Cancellation
}
