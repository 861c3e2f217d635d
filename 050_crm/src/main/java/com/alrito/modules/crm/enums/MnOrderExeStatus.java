/*
 * Three execution states for an order: InProgress, Finished and ReOpen.
 */
package com.alrito.modules.crm.enums;

public enum MnOrderExeStatus {
	InProgress, Finished, ReOpen
}
