/*
 * Two plan task kinds, Visit and Call, with no extra data.
 */
package com.alrito.modules.crm.enums;

public enum CRMPlanTaskType {
	Visit, Call
}
