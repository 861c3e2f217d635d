/*
 * Three mail retention actions; the trailing semicolon only closes an empty body.
 */
package com.alrito.modules.frm.enums;

public enum IPSMailRetentionActionType {
	Retention,Confiscation,Release;
	
}
