/*
 * Fixed set of two call directions: Incoming and Outgoing.
 */
package com.alrito.modules.crm.enums;

public enum CRMCallDirection {
	Incoming, Outgoing
}
