/*
 * Single mobile vacation type, VacationDocument; other valueOf names throw.
 */
package com.alrito.modules.basic.enums;

public enum MobileVacationType {
	VacationDocument
}
