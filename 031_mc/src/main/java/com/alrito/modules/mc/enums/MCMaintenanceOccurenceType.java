/*
 * Declares four constants, spelled as written, including Perodic, for valueOf lookups.
 */
package com.alrito.modules.mc.enums;

public enum MCMaintenanceOccurenceType {
	Preventive, Perodic, Incidental, Other;
}
