/*
 * Five measurement request states, from Initial through Confirmed, plus Reraise.
 */
package com.alrito.modules.contracting.enums;

public enum MeasurementsRequestStatus {
	Initial, InProgress, MeasurementsTaken, Confirmed, Reraise
}
