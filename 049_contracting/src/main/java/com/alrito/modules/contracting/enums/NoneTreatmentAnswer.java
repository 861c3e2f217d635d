/*
 * Two answers, None or Treatment, declared in that order.
 */
package com.alrito.modules.contracting.enums;

public enum NoneTreatmentAnswer {
	None, Treatment
}
