/*
 * Declares one constant, ReadyForVoting, as the price voting status.
 */
package com.alrito.modules.supplychain.enums;

public enum PriceVotingStatus {
	ReadyForVoting
}
