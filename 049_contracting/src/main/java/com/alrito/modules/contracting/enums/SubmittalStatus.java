/*
 * Four submittal statuses, declared in order as A, B, C and D.
 */
package com.alrito.modules.contracting.enums;

public enum SubmittalStatus {
	A, B, C, D
}
