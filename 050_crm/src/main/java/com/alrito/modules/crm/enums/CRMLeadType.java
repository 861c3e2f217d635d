/*
 * Five lead type constants, three of which are the generic Other slots.
 */
package com.alrito.modules.crm.enums;

public enum CRMLeadType {
	Fresh, ColdCall, Other1, Other2, Other3
}
