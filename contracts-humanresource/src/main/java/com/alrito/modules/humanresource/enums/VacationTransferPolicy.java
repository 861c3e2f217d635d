/*
 * Two policies, Migrated and Repaid, in declaration order.
 */
package com.alrito.modules.humanresource.enums;

public enum VacationTransferPolicy {
	Migrated, Repaid
}
