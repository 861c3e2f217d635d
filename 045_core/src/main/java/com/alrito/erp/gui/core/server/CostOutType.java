/*
 * Declares two constants, FIFO and AVERAGE, selecting a cost-out method.
 */
package com.alrito.erp.gui.core.server;

public enum CostOutType {
	FIFO, AVERAGE
}
