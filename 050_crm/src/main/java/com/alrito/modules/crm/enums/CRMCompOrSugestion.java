/*
 * Three constants classifying an entry: Complaint, sugestion and Remark.
 */
package com.alrito.modules.crm.enums;

public enum CRMCompOrSugestion {
	Complaint,sugestion,Remark
}
