package com.alrito.modules.accounting.enums;

/**
 * Three constants: LetterOfGuarantee, BankLC and BankLoan, with ordinals 0 to 2.
 */
public enum FacilityType {
	LetterOfGuarantee, BankLC, BankLoan
}
