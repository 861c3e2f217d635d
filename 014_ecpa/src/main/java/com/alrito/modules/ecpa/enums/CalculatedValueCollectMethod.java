/*
 * Two fixed values; valueOf requires the exact case-sensitive spelling.
 */
package com.alrito.modules.ecpa.enums;

public enum CalculatedValueCollectMethod {
	CollectOnlyApproved, CollectAll;
}
