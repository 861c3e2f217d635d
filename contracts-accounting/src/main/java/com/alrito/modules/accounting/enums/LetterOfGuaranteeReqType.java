package com.alrito.modules.accounting.enums;

/**
 * One constant, Rejected, so values() returns a single-element array.
 */
public enum LetterOfGuaranteeReqType {
	Rejected
}
