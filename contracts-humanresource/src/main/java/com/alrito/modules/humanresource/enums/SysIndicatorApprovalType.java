/*
 * Declares no constants, so values() returns an empty array and valueOf always throws.
 */
package com.alrito.modules.humanresource.enums;

public enum SysIndicatorApprovalType {
	
}
