package com.alrito.modules.realestate.enums;

/**
 * 
 * <p>
 * طريقة رد المبالغ: Issue: إصدار, DiscountFromContractInstallments:
 * خصم من دفعات العقد
 */
public enum REReturnPaymentMethod {

	/**
	 * valueOf() needs the exact name DiscountFromContractInstallments, case included.
	 */
	Issue, DiscountFromContractInstallments

}
