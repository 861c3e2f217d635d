/*
 * Declares one constant, Rejected, so values() has length one.
 */
package com.alrito.modules.humanresource.enums;

public enum JobOfferState {
	Rejected
}
