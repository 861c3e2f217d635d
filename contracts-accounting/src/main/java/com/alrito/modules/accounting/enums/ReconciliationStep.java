package com.alrito.modules.accounting.enums;

/**
 * Finished is declared first, so its ordinal is zero and it sorts before CollectData.
 */
public enum ReconciliationStep {
	Finished, CollectData, Reconciliation
}
