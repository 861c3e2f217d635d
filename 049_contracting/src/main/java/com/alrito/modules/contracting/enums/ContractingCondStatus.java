/*
 * Contracting condition status: NotCompleted or Completed, in that ordinal order.
 */
package com.alrito.modules.contracting.enums;

public enum ContractingCondStatus {
	NotCompleted, Completed;
}
