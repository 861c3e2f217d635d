/*
 * Four project kinds: CRMOffres, preparement, Training and TroubleTicket.
 */
package com.alrito.modules.crm.enums;

public enum ProjectType {
	CRMOffres, preparement, Training, TroubleTicket
}
