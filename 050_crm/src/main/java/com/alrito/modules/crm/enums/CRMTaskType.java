/*
 * Five task type constants, two of them lowercase: exercise and preparement.
 */
package com.alrito.modules.crm.enums;

public enum CRMTaskType {
	Visit, Call, Support, exercise,preparement
}
