/*
 * Six document states in declaration order, UnderProcedure first and Finished last.
 */
package com.alrito.modules.joborder.enums;

public enum JODocStatus {
	UnderProcedure, UnderExecuted, TotalyExecuted, PartialReceipt, TotalyReceipt, Finished;
}
