/*
 * Three task states, declared in the order Planned, Finished, InProgress.
 */
package com.alrito.modules.crm.enums;

public enum CRMTaskStatus {
	Planned, Finished, InProgress
}
