/*
 * Two program sources, BankProgram or InternalProgram, with no fields.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIProgramSource {
	BankProgram, InternalProgram
}
