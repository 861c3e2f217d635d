/*
 * Cost distribution modes: estimated cost, actual cost, or estate cost entries.
 */
package com.alrito.modules.contracting.enums;

public enum DistributeCostType {
	EstimatedCost, ActualCost, CreateEstateCostEntries
}
