/*
 * Three kinds of change to an appointment period: Add, Edit and Delete.
 */
package com.alrito.modules.crm.enums;

public enum TechnicianAppointmentPeriodChangeType {
	Add, Edit, Delete
}
