/*
 * Three project states, declared as Planned, Excuting and Excuted.
 */
package com.alrito.modules.crm.enums;

public enum ProjectStatus {
	Planned, Excuting, Excuted
}
