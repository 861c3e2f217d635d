package com.alrito.modules.accounting.enums;

/**
 * Twelve constants; their declared order gives them ordinals 0 through 11.
 */
public enum FPStatus {
	Created, Cancelled, Received, Endorsed, Portfolioed, Agio, Issued, PostponedPortfolioed, TemporaryBounced, PartialPaid, FinallyBounced, PartialCancel
}
