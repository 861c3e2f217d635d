/*
 * Two answers, Ok or Treatment, declared in that order.
 */
package com.alrito.modules.contracting.enums;

public enum OKTreatmentAnswer {
	Ok, Treatment
}
