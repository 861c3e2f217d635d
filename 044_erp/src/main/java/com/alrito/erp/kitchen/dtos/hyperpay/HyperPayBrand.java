/*
 * Maps each payment brand to its gateway entity id: the three card brands share one, and ApplePay
 * has its own.
 */
package com.alrito.erp.kitchen.dtos.hyperpay;

public enum HyperPayBrand {
	Visa, Master, Mada, ApplePay;

	public String getEntityId(HyperPayConfig hyperPayConfig) {
		return switch (this) {
		case Visa, Master, Mada -> hyperPayConfig.getCardEntityId();
		case ApplePay -> hyperPayConfig.getApplePayEntityId();
		};
	}
}
