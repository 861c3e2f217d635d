/*
 * Five appointment states, declared from Booked to Rescheduled.
 */
package com.alrito.modules.crm.enums;

public enum TechnicianAppointmentStatus {
	Booked, Executed, Cancelled, NoShow, Rescheduled
}
