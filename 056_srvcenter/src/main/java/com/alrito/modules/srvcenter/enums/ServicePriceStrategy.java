/*
 * Two service price strategies, Normal or MSRP, with no fields.
 */
package com.alrito.modules.srvcenter.enums;

public enum ServicePriceStrategy {
	Normal, MSRP
}
