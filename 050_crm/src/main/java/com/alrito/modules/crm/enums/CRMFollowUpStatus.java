/*
 * Three follow-up status constants, whose declaration order sets each ordinal.
 */
package com.alrito.modules.crm.enums;

public enum CRMFollowUpStatus {
	StartAction, Ongoing, Interested
}
