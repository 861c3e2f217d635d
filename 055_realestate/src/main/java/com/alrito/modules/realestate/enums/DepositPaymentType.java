/*
 * Sets whether a deposit is paid in one installment or spread across installments.
 */
package com.alrito.modules.realestate.enums;

public enum DepositPaymentType {

    OneInstallment, DistributedToInstallments;

}
