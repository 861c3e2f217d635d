/*
 * Three request kinds for a recalled machine: Maintenance, Exchange, Return.
 */
package com.alrito.modules.crm.enums;

public enum MachineRecallRequestType {
	Maintenance, Exchange, Return
}
