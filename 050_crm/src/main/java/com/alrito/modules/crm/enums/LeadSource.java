/*
 * Sixteen lead source constants, with Other declared last as the catch-all.
 */
package com.alrito.modules.crm.enums;

public enum LeadSource {
	ColdCall, ExistingCustomer, SelfGenerated, Employee, Partner, PublicRelations, DirectMail, Conference, TradeShow,
	Website, WordOfMouth, Campaign, Mediator, Grant, SocialNetworks, Other
}
