/*
 * Four severity constants, with Feature declared between Major and Critical.
 */
package com.alrito.modules.crm.enums;

public enum TicketSeverity {
	Minor, Major, Feature, Critical
}
