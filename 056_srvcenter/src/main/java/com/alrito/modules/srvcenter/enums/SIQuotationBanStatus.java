/*
 * Two-valued status recording whether a quotation has a ban or not.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIQuotationBanStatus {
    HasBan, // عنده باند
    WithoutBan, // بدون باند
}
