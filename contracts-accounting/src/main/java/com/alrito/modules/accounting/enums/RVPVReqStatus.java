package com.alrito.modules.accounting.enums;

/**
 * Two constants, Accepted and Rejected, with ordinals zero and one.
 */
public enum RVPVReqStatus {
	Accepted, Rejected
}
