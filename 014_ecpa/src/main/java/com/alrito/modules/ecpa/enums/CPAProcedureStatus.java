/*
 * Seven fixed values; valueOf requires the exact case-sensitive spelling.
 */
package com.alrito.modules.ecpa.enums;

public enum CPAProcedureStatus {
	UnderProcessing,Finished,PostPoned,NotStarted,NotResponsible,Other,OpeningDate;
}
