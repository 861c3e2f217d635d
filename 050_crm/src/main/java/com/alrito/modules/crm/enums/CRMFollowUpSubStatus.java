/*
 * Seven sub-status constants for a follow-up, from Follow to NotReached.
 */
package com.alrito.modules.crm.enums;

public enum CRMFollowUpSubStatus {
	Follow, NoAnswer, ExpectedVisit, Hold, Negotiation, Cancel, NotReached
}
