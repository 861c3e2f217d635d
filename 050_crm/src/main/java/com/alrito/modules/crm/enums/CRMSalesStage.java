/*
 * Twelve sales stages, with the last two declared after ClosedWon and ClosedLost.
 */
package com.alrito.modules.crm.enums;

public enum CRMSalesStage {
	Prospecting, Qualification, NeedsAnalysis, ValueProposition, DecisionMakers, PerceptionAnalysis, PriceQuote,
	Review, ClosedWon, ClosedLost, ContractPreparation, PriceNegotiation
}
