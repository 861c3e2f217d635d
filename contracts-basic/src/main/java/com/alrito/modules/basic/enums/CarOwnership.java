/*
 * Holds a single car ownership constant, CompanyOwnership, at ordinal zero.
 */
package com.alrito.modules.basic.enums;

public enum CarOwnership {
	CompanyOwnership
}
