/*
 * Four inspection decisions: rejected, accepted, accepted with condition, or partially rejected.
 */
package com.alrito.modules.supplychain.enums;

public enum InspectionDecsion {
	Rejected, Accepted, AcceptedWithCondition, PartiallyRejected
}
