/*
 * Twenty-three constants: Account1 to Account20 come first, so AccountN has ordinal N-1, followed
 * by FromBag, FromBagWithCurrency and MainAccount.
 */
package com.alrito.modules.commonbasic.enums;

public enum SubsidiaryAccountType {
	Account1, Account2, Account3, Account4, Account5, Account6, Account7, Account8, Account9, Account10, Account11, Account12, Account13, Account14, Account15, Account16, Account17, Account18, Account19, Account20, FromBag, FromBagWithCurrency, MainAccount
}
