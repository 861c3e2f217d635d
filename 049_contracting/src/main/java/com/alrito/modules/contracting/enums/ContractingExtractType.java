/*
 * Extract stages Initial, Ongoing and Final, in declaration order.
 */
package com.alrito.modules.contracting.enums;

public enum ContractingExtractType {
	Initial, Ongoing, Final
}
