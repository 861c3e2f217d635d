package com.alrito.modules.accounting.enums;

/**
 * One constant, Simple, which is a different value from LoanInterestType.Simple despite the shared
 * name.
 */
public enum InterestType {
	Simple
}
