package com.alrito.modules.accounting.enums;

/**
 * One constant, CashFlow; valueOf accepts only that exact, case-sensitive name.
 */
public enum FSIssueDocType {
	CashFlow
}
