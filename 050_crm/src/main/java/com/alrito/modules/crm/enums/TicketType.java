/*
 * Three ticket kinds: Addition, Error and Modification.
 */
package com.alrito.modules.crm.enums;

public enum TicketType {
	Addition, Error, Modification
}
