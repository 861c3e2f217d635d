/*
 * Lists the two ways a car delivery can be made.
 */
package com.alrito.modules.srvcenter.enums;

public enum SICarDeliveryMethod {
    TrustReceipt,// تسليم امانة
    BankLetter// رسالة بنكية

}
