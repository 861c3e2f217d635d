package com.alrito.modules.accounting.enums;

/**
 * Two constants, TreasuryBonds then CompanyBonds, with ordinals zero and one.
 */
public enum InvestmentDocType {
	TreasuryBonds, CompanyBonds
}
