/*
 * Holds the reward still remaining, both as an amount and as points, in exact BigDecimal form. It
 * is Serializable with a fixed version id, so stored or sent copies of the same shape stay
 * readable.
 */
package com.alrito.contracts.common.dtos;

import java.io.Serializable;
import java.math.BigDecimal;

public class DTONamaRewardInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private BigDecimal remainingRewardAmount;
	private BigDecimal remainingRewardPoints;

	public BigDecimal getRemainingRewardAmount() {
		return remainingRewardAmount;
	}

	public void setRemainingRewardAmount(BigDecimal remainingRewardAmount) {
		this.remainingRewardAmount = remainingRewardAmount;
	}

	public BigDecimal getRemainingRewardPoints() {
		return remainingRewardPoints;
	}

	public void setRemainingRewardPoints(BigDecimal remainingRewardPoints) {
		this.remainingRewardPoints = remainingRewardPoints;
	}
}
