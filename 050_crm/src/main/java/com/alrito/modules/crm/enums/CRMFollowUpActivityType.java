/*
 * Five follow-up activity channels, declared from SMS to WhatsApp.
 */
package com.alrito.modules.crm.enums;

public enum CRMFollowUpActivityType {
	SMS, Call, Meeting, Email, WhatsApp
}
