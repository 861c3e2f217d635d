/*
 * Nine service kinds; their declaration order fixes each constant's ordinal value.
 */
package com.alrito.modules.hms.enums;

public enum HMSPriceRequestType {
	Accommodation, Supervision, Attendant, Surgery, PhysicalTherapy, Radiology, LabTest, PatientCheck, Supplies
}
