/*
 * Four status constants: Initial, Finished, Escalated and Closed.
 */
package com.alrito.modules.crm.enums;

public enum CompliantStatus {
	Initial,Finished,Escalated,Closed
}
