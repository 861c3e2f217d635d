/*
 * Twelve lead status constants, with Initial declared last.
 */
package com.alrito.modules.crm.enums;

public enum CRMLeadStatus {
	AttemptedToContact, Cold, ContactInFuture, Contacted, Hot, JunkLead, LostLead, NotContacted, PreQualified,
	Qualified, Warm, Initial
}
