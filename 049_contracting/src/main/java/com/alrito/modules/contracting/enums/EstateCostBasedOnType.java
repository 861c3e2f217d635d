/*
 * Estate cost basis, one of two choices: unit area or estimated cost.
 */
package com.alrito.modules.contracting.enums;

public enum EstateCostBasedOnType {
	UnitArea, EstimatedCost;
}
